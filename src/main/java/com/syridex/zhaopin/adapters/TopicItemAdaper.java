/*
 * Binds one thumbnail per video entry, loading each photo through Glide and showing the line_first
 * view only on the first item. The adapter itself is the click listener for every thumbnail:
 * onBindViewHolder stores the item's position on the image under R.id.head_tag, and onClick reads
 * it back to build the launch Bundle. That Bundle carries the whole list as a Parcelable ArrayList
 * with passPosition, pageIndex 1 and fromType "topic".
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horizontal strip of video thumbnails for one topic. Tapping one opens
 * SyridexVideoAndHomepageActivity with the whole list, starting at the tapped item.
 */
public class TopicItemAdaper extends RecyclerView.Adapter<TopicItemAdaper.ViewHolder> implements View.OnClickListener {
    List<VideoListPLayModel.DetailsBean> list;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Scratch fields overwritten on every bind; after a bind they point at the most recently bound
     * item's views only.
     */
    private ImageView ivTopic;
    private TextView line_first;

    public TopicItemAdaper(Context context, List<VideoListPLayModel.DetailsBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache from view id to view so findViewById runs once per id; a lookup that
         * finds nothing stores null, and later calls return that null from the cache.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * 通过ID查找View并缓存
         */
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

    @Override
    public TopicItemAdaper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        TopicItemAdaper.ViewHolder viewHolder = new TopicItemAdaper.ViewHolder(layoutInflater.inflate(R.layout.item_topic_nei, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopicItemAdaper.ViewHolder holder, int position) {
        ivTopic = (ImageView) holder.getView(R.id.iv_pic);
        line_first = (TextView) holder.getView(R.id.line_first);
        // Visibility is set in both branches because a holder first bound at position 0 can be
        // reused for a later position.
        if (position == 0) {
            line_first.setVisibility(View.VISIBLE);
        } else {
            line_first.setVisibility(View.GONE);
        }
        // Glide loads only when the entry has a non-empty photo URL.
        if (list != null && list.size() > 0) {
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                Glide.with(context).load(list.get(position).getPhoto()).into(ivTopic);

            }
        }
        // One listener serves every thumbnail, so the position travels with the view as a tag and
        // is read back in onClick.
        ivTopic.setTag(R.id.head_tag, position);
        ivTopic.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the iv_pic image are handled; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_pic:
                // The tag holds the position from the last bind of this image and is unboxed from
                // Integer here.
                int position = (int) view.getTag(R.id.head_tag);
                if (list != null) {
                    VideoListPLayModel.DetailsBean detailsBean = list.get(position);
                    Intent intent = new Intent(context, SyridexVideoAndHomepageActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast is checked at runtime only as ArrayList, so a list of another List
                    // type throws ClassCastException here; the elements must be Parcelable when
                    // the Bundle is written.
                    bundle.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) list);
                    bundle.putInt("passPosition", position);
                    bundle.putInt("pageIndex", 1);
                    bundle.putString("fromType","topic");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
        }
    }
}
