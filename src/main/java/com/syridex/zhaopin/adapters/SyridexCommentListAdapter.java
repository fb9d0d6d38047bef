/*
 * Lists video comments, with each row showing the commenter, the decoded text, a label for a reply
 * or a new comment, a relative time and the video cover. Data enters through the constructor,
 * updateRes or addRes, and each of these ends in notifyDataSetChanged. onBindViewHolder fills the
 * views through the holder's id cache. Row clicks come back through the adapter's onClick, which
 * reads the position tag set at bind time and forwards it to the listener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.MyVideoCommentListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexCommentListAdapter extends RecyclerView.Adapter<SyridexCommentListAdapter.ViewHolder> implements View.OnClickListener {

    private List<MyVideoCommentListModel.ResultsBean> datas;
    private Context context;

    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * A null list is replaced by an empty ArrayList, so datas is never null. A given list is kept
     * by reference.
     */
    public SyridexCommentListAdapter(Context context, List<MyVideoCommentListModel.ResultsBean> data) {
        this.context = context;
        if (data == null) {
           datas = new ArrayList<>();
        }else {
            datas = data;
        }
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_comment_layout, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click tag and listener are set before the null check, so a row still reports its
        // position when its item is null.
        View comment_view = holder.getView(R.id.rel_comment_item);
        comment_view.setTag(position);
        comment_view.setOnClickListener(this);
        ImageView head = (ImageView) holder.getView(R.id.img_head);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_content);
        TextView  tv_date_time = (TextView) holder.getView(R.id.tv_date_time);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        ImageView img_video_cover = (ImageView) holder.getView(R.id.img_video_cover);

        MyVideoCommentListModel.ResultsBean resultsBean = getItem(position);
        if (resultsBean != null) {
            String head_str = resultsBean.getHead();
            Glide.with(context).load(head_str)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_head).transforms(new CircleCrop())).into(head);
            String name_str = resultsBean.getName();

            // Type 1 shows only the name. Other types append a middle dot and the enterprise
            // position, but only when that position is non-empty.
            if (resultsBean.getType() == 1){
                name.setText(name_str);
            }else {
                String enterprisePosition = resultsBean.getEnterprisePosition();
                if (!TextUtils.isEmpty(enterprisePosition)) {
                    name.setText(name_str + "·" + enterprisePosition);
                } else {
                    name.setText(name_str);
                }
            }

            String content = resultsBean.getContent();
            tv_comment.setText(Uri.decode(content));
            // A non-zero parentId marks a reply and picks the first fixed label. A parentId of 0
            // picks the second.
            if (resultsBean.getParentId() != 0){
                tv_date_time.setText("回复了你的评论");
            }else {
                tv_date_time.setText("评论了你的作品");
            }

            String createTime = resultsBean.getCreateTime();
            setTime(createTime, tv_time);

            String cover = resultsBean.getPhoto();
            // The color resource is shown as a placeholder while the cover loads.
            Glide.with(context).load(cover).apply(new RequestOptions().placeholder(R.color.bitmap1)).into(img_video_cover);
        }


    }


    /**
     * Expects createTime as "yyyy-MM-dd HH:mm". SyridexUtil.differentDays picks the format: 0
     * → "HH:mm", 1 → yesterday prefix + "HH:mm", 2 → day-before-yesterday prefix + "HH:mm", -1 →
     * last-year prefix + "MM-dd HH:mm", anything else → "MM-dd HH:mm".
     */
    private void setTime(String strTime, TextView tv_time) {
        SimpleDateFormat format_yyyy = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat format_hh_ss = new SimpleDateFormat("HH:mm");
        try {
            // Parsing stops after the minutes, so trailing seconds are ignored. A string that does
            // not match the pattern throws ParseException, which is logged and leaves tv_time's
            // text and visibility unchanged.
            Date date = format_yyyy.parse(strTime);
            // For example, a comment created at 14:05 with days equal to 1 shows the yesterday
            // prefix followed by 14:05. With days equal to 5, it shows the month-day form with the
            // same time.
            int days = SyridexUtil.differentDays(date, new Date(System.currentTimeMillis()));
            tv_time.setVisibility(View.VISIBLE);
            if (days == 0) {
                tv_time.setText(format_hh_ss.format(date));
            } else if (days == 1) {
                tv_time.setText("昨天 " + format_hh_ss.format(date));
            } else if (days == 2) {
                tv_time.setText("前天 " + format_hh_ss.format(date));
            } else if (days == -1) {
                tv_time.setText("去年" + format.format(date).toString());
            } else {
                tv_time.setText(format.format(date).toString());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public List<MyVideoCommentListModel.ResultsBean> getData() {
        return datas;
    }

    public MyVideoCommentListModel.ResultsBean getItem(int position) {

        // There is no size check, so an out-of-range position throws from List.get, and this
        // method never returns null for an empty list.
        return datas.get(position);

    }

    /**
     * Ignores null. Otherwise it replaces the contents of datas in place and rebinds every row.
     */
    public void updateRes(List<MyVideoCommentListModel.ResultsBean> resultsBeanList) {
        if (resultsBeanList != null) {
            datas.clear();
            datas.addAll(resultsBeanList);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<MyVideoCommentListModel.ResultsBean> resultsBeanList) {
        if (resultsBeanList != null) {
            datas.addAll(resultsBeanList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the row container is dispatched. Its position was stored by onBindViewHolder and is
        // refreshed on each notifyDataSetChanged.
        switch (id) {
            case R.id.rel_comment_item:
                int pos = (int) v.getTag();
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(pos);
                }

                break;

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches each child view by id, including null lookups, so findViewById runs at most once
         * per id for this holder.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View view;
            if (mCatchView.containsKey(viewId)) {
                view = mCatchView.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mCatchView.put(viewId, view);

            }
            return view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

}
