/*
 * Lists credit records, each showing its source text, a signed score and a date. Records that
 * share a calendar day with the record just before them hide the date and show a divider line
 * instead, so each day's date shows only on its first record. The day is the part of createTime
 * before the first space, shown with '-' turned into '.'. Any exception while binding a row is
 * caught and printed, so a bad record leaves the row partly bound rather than stopping the list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.models.SyridexCreditsRecordModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 积分记录的适配器
 */
public class SyridexCreditsRecordAdapter extends SyridexBaseAdapter {
    /**
     * Scratch reference to the holder of the row being bound.
     */
    private ViewHolder holder;
    private List<SyridexCreditsRecordModel.ResultsBean> mList;

    public SyridexCreditsRecordAdapter(Context context, List<SyridexCreditsRecordModel.ResultsBean> mList) {

        // context is the field inherited from SyridexBaseAdapter, where the row layout is inflated
        // from.
        this.context = context;
        this.mList = mList;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getCount() {

        // If mList is null, the size call throws inside the try and the count stays 0, so an empty
        // list is shown.
        int count = 0;
        try {
            count = mList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_credits_record2, null);
            holder = new ViewHolder();
            holder.credit_title = (TextView) view.findViewById(R.id.credit_title);  //积分记录的名称
            holder.credit_time = (TextView) view.findViewById(R.id.credit_time);  //积分记录的时间
            holder.credit_score = (TextView) view.findViewById(R.id.credit_score); //积分记录的分数值
            holder.tv_line = (TextView) view.findViewById(R.id.tv_line);  //积分记录的分界线
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 把数据设到控件上
        if (null != mList) {
            try {
                String createTimeStr_tmp = mList.get(i).getCreateTime();
                // Defaults to one empty string so a record without a time still has a first
                // element to compare with the previous record's day.
                String[] createTimeStr = {""};
                if (!TextUtils.isEmpty(createTimeStr_tmp)) {
                    createTimeStr = createTimeStr_tmp.split(" ");
                    // A value shaped like yyyy-MM-dd HH:mm:ss splits at the space, and the day
                    // part is shown as yyyy.MM.dd.
                    String s = createTimeStr[0].replaceAll("-", ".");
                    holder.credit_time.setText(s);
                }
                if (i == 0) {
                    holder.credit_time.setVisibility(View.VISIBLE);
                    holder.tv_line.setVisibility(View.GONE);
                } else if (i > 0) {
                    String creatTime_i_tmp = mList.get(i - 1).getCreateTime();
                    // Both sides are compared in the raw dash form, because createTimeStr[0] is
                    // the unconverted day; equal days mean this record continues the previous
                    // record's day group.
                    if (creatTime_i_tmp.split(" ")[0].equals(createTimeStr[0])) {
                        holder.credit_time.setVisibility(View.GONE);
                        holder.tv_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.credit_time.setVisibility(View.VISIBLE);
                        holder.tv_line.setVisibility(View.GONE);
                    }
                }

                String fromStr = mList.get(i).getFromStr();
                int score = mList.get(i).getScore();

                if (!TextUtils.isEmpty(fromStr)) {
                    holder.credit_title.setText(fromStr);
                }
                // Zero and positive scores get a plus sign, e.g. 5 becomes "+5" and 0 becomes
                // "+0", while -3 is shown as "-3".
                if (score >= 0) {
                    holder.credit_score.setText("+" + score);
                } else {
                    holder.credit_score.setText(String.valueOf(score));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }


    /**
     * Holds the four text views of one credit row.
     */
    class ViewHolder {
        private TextView credit_title;
        private TextView credit_time;
        private TextView credit_score;
        private TextView tv_line;
    }
}
