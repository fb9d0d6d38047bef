/*
 * Shows demo videos as cards, each holding a video player fed with the item's video URL and a
 * blurred, downscaled cover image. A CardAdapterHelper is configured once in the constructor and
 * then called on every view creation and bind, so it can adjust card layout. Each card's root view
 * carries its bound position as a tag. onClick reduces that position modulo the list size before
 * passing it to the listener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.RecordVideoDemoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper;
import com.syridex.zhaopin.views.GlideBlurTransformation;
import com.syridex.zhaopin.views.SSBBaseVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbHuanjingAdapter extends RecyclerView.Adapter<SsbHuanjingAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<RecordVideoDemoModel.ResultsBean> datas;
    private OnItemClickListener itemClickListener;
    /**
     * Configured once in the constructor with a page padding and a left-card width of 10. The
     * units are whatever CardAdapterHelper uses.
     */
    private CardAdapterHelper mCardAdapterHelper;

    public SsbHuanjingAdapter(Context context, List<RecordVideoDemoModel.ResultsBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.layoutInflater = LayoutInflater.from(context);

        mCardAdapterHelper = new CardAdapterHelper();
        mCardAdapterHelper.setPagePadding(10);
        mCardAdapterHelper.setShowLeftCardWidth(10);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_layout_image, parent, false);
        // Lets the helper adjust the freshly inflated card against its parent before the holder is
        // built.
        mCardAdapterHelper.onCreateViewHolder(parent, view);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The helper gets the position together with the total count so it can treat cards
        // differently by their place in the list.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        SSBBaseVideoView mVideoView = (SSBBaseVideoView) holder.getView(R.id.video_my_resume);
        String video = getItem(position).getVideo();
        String imgUrl = getItem(position).getPhoto();
        // When the item has no video, the player is not set up and no cover is loaded.
        if (!TextUtils.isEmpty(video)) {  //有视频
            mVideoView.setUp(video, 0, "", 0d, 1, "");
            // Records which list index this player belongs to.
            mVideoView.positionInList = position; //list的位置

            RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context, 6, 1)).placeholder(R.drawable.icon_video_default);
            // Loads the photo with a resize query appended, blurs it, and shows icon_video_default
            // until it arrives, all into the player's thumbnail view.
            Glide.with(context).load(imgUrl + "?x-oss-process=image/resize,p_50").apply(requestOptions).into(mVideoView.thumb);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps the count safe to ask even though the constructor
        // always sets a list.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //ViewHolder 缓存View
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

    public List<RecordVideoDemoModel.ResultsBean> getData() {
        return datas;
    }

    public RecordVideoDemoModel.ResultsBean getItem(int position) {
        return datas.get(position);
    }

    public void updateRes(List<RecordVideoDemoModel.ResultsBean> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<RecordVideoDemoModel.ResultsBean> data) {
        if (data != null) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // The size check guards the modulo, since % 0 would throw. For example, with 5 items a tag
        // of 7 gives 2 and a tag of 3 stays 3.
        if (itemClickListener != null && datas != null && datas.size() > 0) {
            //当前条数
            int i = position % datas.size();
            //点击当前条目
            itemClickListener.onItemClick(i);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
