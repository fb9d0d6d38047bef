/*
 * Shows demo videos as a list of cover images and marks each checked item with a red-line view.
 * The adapter handles clicks on every item view itself: it asks the RecyclerView for the clicked
 * view's adapter position and forwards it to the registered listener. The list can be replaced,
 * appended to or shortened by one item, and each change notifies the RecyclerView.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.models.VideoDemoModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRecordDemoAdapter extends RecyclerView.Adapter<VideoRecordDemoAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Never null, because a null constructor argument becomes an empty list, so updateRes and
     * addRes can always mutate it. A non-null list is kept as is, so changes made here also show
     * in the caller's list.
     */
    private List<VideoDemoModel> datas;
    private LayoutInflater mInflater;
    /**
     * Used by onClick to map a clicked item view back to its adapter position.
     */
    private RecyclerView mRecyclerView;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public VideoRecordDemoAdapter(Context context, List<VideoDemoModel> resultsBeans, RecyclerView recyclerView) {

        if (resultsBeans != null) {
            this.datas = resultsBeans;
        } else {
            this.datas = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = recyclerView;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_video_record_demo, parent, false);
        // The adapter is the single listener for all item views, and the position is resolved at
        // click time rather than captured at bind, so it stays correct after removals.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ImageView img_video_demo_image = (ImageView) holder.getView(R.id.img_video_demo_image);
        ImageView img_video_demo_redLine= (ImageView) holder.getView(R.id.img_video_demo_redLine);
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // an earlier item's state.
        if (getItem(position).isCheck()){
            img_video_demo_redLine.setVisibility(View.VISIBLE);
        }else {
            img_video_demo_redLine.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(getItem(position).getCover()).into(img_video_demo_image);
    }

    public VideoDemoModel getItem(int pos) {
        return datas.get(pos);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Clears and refills the same list in place; a null argument leaves the list and the view
     * unchanged.
     */
    public void updateRes(List<VideoDemoModel> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoDemoModel> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        datas.remove(position);
        // Only the removed row is animated out, and the rows after it shift up one position.
        notifyItemRemoved(position);
    }

    @Override
    public void onClick(View v) {
        int position = mRecyclerView.getChildAdapterPosition(v);
        mOnItemClickListener.onItemClick(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCacheView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            // Caches each lookup by id, including a null result, so findViewById runs at most once
            // per id for this holder.
            if (mCacheView.containsKey(id)) {
                return mCacheView.get(id);
            } else {
                View view = itemView.findViewById(id);
                mCacheView.put(id, view);
                return view;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
