/*
 * Backs a list of topic rows: each row shows the topic name wrapped in # marks, a formatted view
 * count, and a horizontal RecyclerView of that topic's videos driven by its own TopicItemAdaper.
 * Rows come from the list given to the constructor, which update() replaces and addData() extends,
 * and both notify the host list to redraw. getView reuses rows through a ViewHolder kept as the
 * view's tag. Tapping the topic header opens TopicDetailActivity with the row's name, content, see
 * count, id and video-shoot flag. getItem and getItemId return null and 0, so row data is read
 * only through the list field.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.TopicListAndVideoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list object itself, not a copy, so update() and addData()
     * also change the caller's list.
     */
    List<TopicListAndVideoModel.DetailsBean> list = new ArrayList<>();
    /**
     * Shared by all getView calls; it only holds the holder of the row currently being bound.
     */
    private ViewHolder holder;
    private Context context;
    private LinearLayoutManager linearLayoutManager;
    TopicItemAdaper topicItemAdaper;

    public TopicAdapter(Context context, List<TopicListAndVideoModel.DetailsBean> list) {
        this.context = context;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }

    }

    public void clear() {

    }

    public void update(List<TopicListAndVideoModel.DetailsBean> list) {
        // Copying first matters when the caller passes the very list held here: clearing this.list
        // would otherwise empty the source before addAll runs.
        List<TopicListAndVideoModel.DetailsBean> copy = new ArrayList<>(list);
        this.list.clear();
        this.list.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = list == null ? 0 : list.size();
        return count;
    }

    public void addData(List<TopicListAndVideoModel.DetailsBean> list) {
        // Appends the given entries after the existing ones; a null argument makes addAll throw.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * These fields are set by ButterKnife.bind through the matching
     * TopicAdapter$ViewHolder_ViewBinding and match the ids in item_topic.
     */
    static class ViewHolder {
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(com.netease.nim.uikit.R.id.line)
        TextView line;
        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.recycler_topic)
        RecyclerView recycler_topic;
        @BindView(R.id.rl_topic)
        RelativeLayout rl_topic;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent the layout is inflated detached, so the root's layout_*
            // attributes from item_topic are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call builds a new layout manager and a new inner adapter, even for a recycled row,
        // so the inner strip always shows the current position's videos; these two fields only
        // keep the last ones made.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        topicItemAdaper = new TopicItemAdaper(context, list.get(position).getVideoList());

        holder.recycler_topic.setLayoutManager(linearLayoutManager);
        holder.recycler_topic.setAdapter(topicItemAdaper);
        // The bottom area is shown only when the topic has at least one video; a null or empty
        // video list hides it.
        if (list.get(position).getVideoList() != null && list.get(position).getVideoList().size() > 0) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }
        // The listener captures the final position and reads the list when clicked, so it sends
        // whatever entry is at that index at click time.
        holder.rl_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topic", list.get(position).getName());
                intent.putExtra("contentTopic", list.get(position).getContent());
                intent.putExtra("count", list.get(position).getSeeCount());
                intent.putExtra("topicId", list.get(position).getId());
                intent.putExtra("isVideoShoot", list.get(position).isVideoShoot());
                context.startActivity(intent);
            }
        });
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            // Names longer than 10 characters are cut: a 12-character name "abcdefghijkl" shows as
            // "#abcdefghij#". An empty or null name leaves tv_topic's current text untouched.
            if (list.get(position).getName().length() > 10) {
                holder.tv_topic.setText("#" + list.get(position).getName().substring(0, 10) + "#");
            } else {
                holder.tv_topic.setText("#" + list.get(position).getName() + "#");
            }

        }
        SyridexUtil.FormatCount(list.get(position).getSeeCount(), holder.tv_count);

        return convertView;
    }

    /**
     * Gives each item of a RecyclerView a right gap of mSpace pixels and 2 pixels above and below.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            outRect.bottom = 2;
            outRect.top=2;

        }
    }
}
