/*
 * Shows hot topics as image tiles in a RecyclerView, loading each topic's image URL with Glide
 * through a GlideRoundTransform. Binding stores the row position on the image under the
 * R.id.head_tag key. onClick reads it back under that key and passes it to
 * OnItemClickListener.onItemClickHot. update swaps in a new list and redraws every row.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.HotTopicModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.GlideRoundTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Held by reference and may be null, in which case getItemCount reports no rows.
     */
    List<HotTopicModel.DetailsBean> beanList;
    private LayoutInflater layoutInflater;
    /**
     * Both fields are overwritten on each bind and hold the views of the last bound row.
     */
    private TextView line_first;
    private ImageView ivTopic;

    public HotTopicAdapter(Context context, List<HotTopicModel.DetailsBean> topicList) {
        this.context = context;
        this.beanList = topicList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference itself rather than copying its items. Passing null leaves zero
     * rows.
     */
    public void update(List<HotTopicModel.DetailsBean> topicList) {
        this.beanList = topicList;
        notifyDataSetChanged();
    }

    @Override
    public HotTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_hot_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotTopicAdapter.ViewHolder holder, int position) {
        ivTopic = (ImageView) holder.getView(R.id.iv_pic);
        line_first = (TextView) holder.getView(R.id.line_first);
        // onClick reads the position back under this same key.
        ivTopic.setTag(R.id.head_tag, position);
        // An empty or null URL starts no load, and the image view is not cleared.
        if (!TextUtils.isEmpty(beanList.get(position).getImage())) {
            Glide.with(context).load(beanList.get(position).getImage()).apply(new RequestOptions().transform(new GlideRoundTransform(context, 10))).into(ivTopic);
        }
        ivTopic.setOnClickListener(this);
    }



    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each id is searched with findViewById only on its first request. The result, null
         * included, is kept in mCatchView for later calls.
         */
        public View getView(int viewId) {
            View nowView = null;
            if (mCatchView.containsKey(viewId)) {
                nowView = mCatchView.get(viewId);
            } else {
                nowView = itemView.findViewById(viewId);
                mCatchView.put(viewId, nowView);
            }
            return nowView;
        }
    }
    /*点击*/
    public interface OnItemClickListener {
        void onItemClickHot(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
                int position = (int) v.getTag(R.id.head_tag);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickHot(position);
                }
                break;
        }
    }
}
