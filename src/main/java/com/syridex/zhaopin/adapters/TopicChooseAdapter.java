/*
 * Lists topics to choose from, with one extra leading row for choosing no topic. getCount reports
 * the data size plus one; row 0 shows the llNone area and hides llBottom, and every other row p
 * shows data entry p-1 with its name in # marks, a play count scaled by size, and its content
 * text. Rows are reused through a ViewHolder stored as the view's tag. getItem and getItemId
 * return null and 0, so callers read entries through data.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.TopicListChooseModel;
import com.syridex.zhaopin.partactivity.R;

import java.text.DecimalFormat;
import java.util.List;

public class TopicChooseAdapter extends BaseAdapter {

    List<TopicListChooseModel.DetailsBean> data;
    private ViewHolder holder;
    private Context context;

    public TopicChooseAdapter(Context context,
                              List<TopicListChooseModel.DetailsBean> data) {
        this.context = context;
        // The list is kept without a copy or null check; getCount calls size() on it, so data must
        // be non-null.
        this.data = data;
    }

    public void addData(List list) {
    }

    @Override
    public int getCount() {
        // The extra row is the leading "none" entry: 3 topics give 4 rows, and position 3 shows
        // data.get(2).
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clear() {

    }

    static class ViewHolder {
        @BindView(R.id.ll_none)
        LinearLayout llNone;
        @BindView(R.id.iv_topic1)
        ImageView ivTopic1;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.rl_topic)
        RelativeLayout rlTopic;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_choose, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the visibility of both areas, since a recycled view may arrive from
        // the other kind of row.
        if (position == 0) {
            holder.llNone.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.GONE);
        } else {
            holder.llNone.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
            if (!android.text.TextUtils.isEmpty(data.get(position - 1).getName())) {
                holder.tvTopic.setText("#" + data.get(position - 1).getName() + "#");
            }
            // Counts below 10000 are shown whole, for example 9999 gives "9999次播放"; up to
            // 100000000 they are divided by 10000 with one decimal, so 123456 gives "12.3万次播放";
            // above that they are divided by 100000000, so 250000000 gives "2.5亿次播放". Exactly
            // 10000 lands in the middle branch as "1.0万次播放".
            if (data.get(position - 1).getSeeCount() < 10000) {
                holder.tvCount.setText(data.get(position - 1).getSeeCount() + "次播放");
            } else if (data.get(position - 1).getSeeCount() < 100000000) {
                DecimalFormat df = new DecimalFormat("0.0");
                String count = df.format((double) data.get(position - 1).getSeeCount() / 10000);
                holder.tvCount.setText(count + "万次播放");
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                String count = df.format((double) data.get(position - 1).getSeeCount() / 100000000);
                holder.tvCount.setText(count + "亿次播放");
            }
            // Content is cleared when empty so a reused row does not keep the previous topic's
            // text.
            if (!android.text.TextUtils.isEmpty(data.get(position - 1).getContent())) {
                holder.tvContent.setText(data.get(position - 1).getContent());
            } else {
                holder.tvContent.setText("");
            }

        }

        return convertView;
    }
}
