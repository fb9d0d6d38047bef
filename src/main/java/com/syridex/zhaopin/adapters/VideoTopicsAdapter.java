/*
 * Shows topic names as tappable labels and styles chosen topics differently according to each
 * item's choice flag. During binding each label stores its position as a view tag. The adapter,
 * acting as click listener, reads that tag back and forwards the position to an optional listener.
 * The backing list can be read directly, replaced, appended to or cleared.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTopicsAdapter extends RecyclerView.Adapter<VideoTopicsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Never null after construction, because a null argument becomes an empty list. A non-null
     * list is used directly, so getData and the mutators expose and change the caller's list.
     */
    private ArrayList<VideoTopicsModel.DetailsBean> datas;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public VideoTopicsAdapter(Context context, ArrayList<VideoTopicsModel.DetailsBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.layoutInflater = LayoutInflater.from(this.context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.item_video_topic, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TextView tv_remind_topic = (TextView) holder.getView(R.id.tv_remind_topic);

        VideoTopicsModel.DetailsBean detailsBean = getItem(position);
        tv_remind_topic.setText(detailsBean.getName());

        // Both branches set the background and the text colour, so a recycled label never keeps
        // the previous topic's chosen styling.
        if (detailsBean.isChoice()){
            tv_remind_topic.setBackgroundResource(R.drawable.biaoqian_tv_shape4);
            tv_remind_topic.setTextColor(Color.parseColor("#Fb6749"));
        }else {
            tv_remind_topic.setBackgroundResource(R.drawable.bg_collection);
            tv_remind_topic.setTextColor(Color.parseColor("#333333"));
        }

        // The tag holds the adapter position from this bind, and onClick casts it back to an int.
        tv_remind_topic.setTag(position);
        tv_remind_topic.setOnClickListener(this);

    }

    public ArrayList<VideoTopicsModel.DetailsBean> getData() {
        return datas;
    }

    public VideoTopicsModel.DetailsBean getItem(int pos) {
        return datas.get(pos);
    }

    /**
     * Clears and refills the same list in place; null input is ignored.
     */
    public void updateRes(List<VideoTopicsModel.DetailsBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoTopicsModel.DetailsBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            // The start index is the old size. Example: 5 existing items plus 3 new ones give a
            // size of 8, so the start is 8 - 3 = 5 with a count of 3, and only rows 5 to 7 are
            // announced as inserted.
            notifyItemRangeInserted(this.datas.size() - datas.size(), datas.size());
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        // Only label clicks are handled, and a click with no listener set does nothing.
        if (v.getId() == R.id.tv_remind_topic) {
            int position = (int) v.getTag();

            if (onItemClickListener != null) {

                onItemClickListener.onItemClick(position);

            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);

        }


        /**
         * Caches each lookup by id, so findViewById runs once per id for the holder's lifetime.
         */
        public View getView(int id) {
            if (mCatchView.containsKey(id)) {
                return mCatchView.get(id);
            } else {
                View view = itemView.findViewById(id);
                mCatchView.put(id, view);
                return view;
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
