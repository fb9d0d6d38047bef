/*
 * Adapts resume template entries to a ListView, using the usual convertView reuse with a holder
 * stored in the view's tag. Each row loads a cover image with Glide, sets the title, and shows
 * either a member-level block or the content text depending on the entry's type. A usage count is
 * formatted into a short label.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.ResumeListModel;
import com.syridex.zhaopin.partactivity.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 简历模板列表适配器
 */
public class ResumeListAdapter extends BaseAdapter {
    List<ResumeListModel.ObjBean> list;
    private Context context;
    private ViewHolder viewHolder;

    public ResumeListAdapter(Context context, List<ResumeListModel.ObjBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        int i = 0;
        // A null list makes size() throw. The exception is caught and the count stays 0, so an
        // empty or null list shows no rows. Each call is logged.
        try {
            i = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("-----getCount", i + "");
        return i;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_list, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_fengmian = (ImageView) convertView.findViewById(R.id.iv_fengmian);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            viewHolder.tv_member = (TextView) convertView.findViewById(R.id.tv_member);
            viewHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.ll_member=(LinearLayout) convertView.findViewById(R.id.ll_member);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // DiskCacheStrategy.RESOURCE keeps the decoded and transformed image on disk rather than
        // the original download.
        Glide.with(context )
                .load(list.get(position).getFirstUrl())
                .apply( new RequestOptions()
                        .diskCacheStrategy( DiskCacheStrategy.RESOURCE) )
                .into(viewHolder.iv_fengmian);
        viewHolder.tv_title.setText(list.get(position).getName());
        // Type 1 hides the content text and shows the member block with "V" plus the member type,
        // for example "V2". Every other type does the reverse. Both branches set visibility
        // because a reused row may carry the other state.
        if(list.get(position).getType()==1){
            viewHolder.tv_content.setVisibility(View.GONE);
            viewHolder.ll_member.setVisibility(View.VISIBLE);
            viewHolder.tv_level.setText("V"+list.get(position).getMemberType());
        }else{
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            viewHolder.ll_member.setVisibility(View.GONE);
        }
        viewHolder.tv_count.setText(intChange2Str(list.get(position).getUserCount()));

        return convertView;
    }

    static class ViewHolder {
        ImageView iv_fengmian;
        TextView tv_title, tv_content,tv_member,tv_count,tv_level;
        LinearLayout ll_member;

    }

    /**
     * Zero or negative counts give an empty string, and counts under 10000 give the plain number
     * followed by 次使用. Larger counts are divided by 10000 and rounded half-up to one decimal. For
     * example, 12345 becomes 1.2345, then 1.2, giving "1.2万次使用"; 100000 gives "10.0万次使用".
     */
    private String intChange2Str(int i) {
        String countStr = "";
        if (i <= 0) {
            countStr = "";
        } else if (i < 10000) {
            countStr = i + "次使用";
        } else {
            // The cast happens before the division, so the fraction is kept.
            BigDecimal bd1 = new BigDecimal((double) i / 10000);
            bd1 = bd1.setScale(1, BigDecimal.ROUND_HALF_UP);
            countStr = bd1.doubleValue() + "万次使用";
        }
        return countStr;
    }
}
