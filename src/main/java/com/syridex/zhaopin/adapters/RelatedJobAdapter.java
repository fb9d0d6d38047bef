/*
 * Adapts company positions to a ListView. Each row shows the job name, a full-time or part-time
 * badge, salary text and a summary line. getView ignores the convertView it is passed and keeps
 * one inflated row per position in lmap, so each position keeps its own views and holder.
 * setSelect toggles a selection by position and records the chosen job ids. updataView sets the
 * check box of a row that is on screen without rebinding it. The holder field always points to the
 * holder of the row last built by getView.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联职位adapter
 */
public class RelatedJobAdapter extends BaseAdapter {
    List<CompanyPositionResults> details;
    private ViewHolder holder;

    /**
     * Maps a position to its inflated row. It grows with each new position and setData does not
     * clear it, so after new data a position's old row is reused and bound again.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private Context context;
    /**
     * map marks the selected positions (the value is always true). selectedMap keeps each selected
     * position's job id.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private Map<Integer, Integer> selectedMap = new HashMap<>();


    public RelatedJobAdapter(Context context, List<CompanyPositionResults> details) {
        this.context = context;
        this.details = details;
    }


    public void setData(List<CompanyPositionResults> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    //设置标记 选择过的直接删除
    public void setSelect(int position) {
        // Toggles a position. For example, position 3 whose job id is 57: the first call stores
        // 3→true and 3→57, and a second call removes both. Keys are positions, so they refer to
        // the list as it was when chosen.
        if (map.containsKey(position)) {
            map.remove(position);
            selectedMap.remove(position);
        } else {
            map.put(position, true);
            selectedMap.put(position, details.get(position).getId());
        }
    }


    public List<CompanyPositionResults> getmData() {
        return details;
    }


    @Override
    public int getCount() {
        int size = 0;
        if (details != null)
            size = details.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (lmap.get(i) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_related_job, null);
            holder = new ViewHolder(convertView);
            lmap.put(i, convertView);
            convertView.setTag(holder);
        } else {
            convertView = lmap.get(i);
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 1 and type 2 fill the badge, salary and content. Any other type sets only the job
        // name, so a reused row keeps its earlier badge and salary text.
        int positionType = details.get(i).getType();
        String p1 = "";
        String p2 = "";
        String p3 = "";
        String p4 = "";
        double salary = 0;
        holder.tv_job_name.setText(details.get(i).getJobName());
        switch (positionType) {
            case 1:
                //全职
                holder.tv_job_type.setText("全职");
                holder.tv_job_type.setTextColor(Color.parseColor("#25d085"));
                holder.tv_job_type.setBackgroundResource(R.drawable.bg_role_green);

                // Shows the minimum and maximum salary, for example 5000-8000元. The content line
                // joins work city, experience and education with "/".
                holder.tv_salary.setText(details.get(i).getSalaryMinimum() + "-" + details.get(i).getSalaryHighest() + "元");
                p2 = details.get(i).getWorkCityStr();
                p3 = details.get(i).getExperienceStr();
                p4 = details.get(i).getEducationStr();
                holder.tvContent.setText(p2 + "/" + p3 + "/" + p4);
                break;
            case 2:
                //兼职
                holder.tv_job_type.setText("兼职");
                holder.tv_job_type.setTextColor(Color.parseColor("#fb6749"));
                holder.tv_job_type.setBackgroundResource(R.drawable.bg_role_red);
                // Here p1 to p4 hold the start hour, end hour, cycle type text and custom cycle.
                // They are passed with the cycle type, part-time type and short-work times to
                // SyridexUtil.setPartJobWorkTime, which fills tvContent.
                p1 = details.get(i).getWorkHoursBegin();
                p2 = details.get(i).getWorkHoursEnd();
                p3 = details.get(i).getWorkCycleTypeStr();
                p4 = details.get(i).getCustomCycle();
                int workCycleType = details.get(i).getWorkCycleType();
                int workMode = details.get(i).getPartTimeType();
                String shortWorkBeginTime = details.get(i).getShortWorkBeginTime();
                String shortWorkEndTime = details.get(i).getShortWorkEndTime();
                SyridexUtil.setPartJobWorkTime(holder.tvContent, workCycleType, workMode, shortWorkBeginTime, shortWorkEndTime, p1, p2, p3, p4);

                // p1 and p2 are reused for the salary type and settlement cycle. A double salary
                // of 150 prints as "150.0元/" + type + "-" + cycle.
                salary = details.get(i).getSalary();
                p1 = details.get(i).getSalaryTypeStr();
                p2 = details.get(i).getSettlementCycleStr();
                holder.tv_salary.setText(salary + "元/" + p1 + "-" + p2);
                break;
            default:
        }
        return convertView;
    }

    /**
     * Changes the button drawable of whichever row getView built last, not of a chosen position.
     */
    public void setChecked() {
        holder.ck_select.setButtonDrawable(R.drawable.icon_gghj_d);
    }

    /**
     * Returns early for positions off screen. Otherwise the child index is i minus the first
     * visible position; for example, first visible 4 and i = 6 give child 2.
     */
    public void updataView(int i, ListView lv_related_job, boolean ck_Flag) {
        //得到第一个可显示控件的位置，
        int visiblePosition = lv_related_job.getFirstVisiblePosition();
        //只有在可看见的位置才刷新，不可见的时候结束
        if (i < visiblePosition || i > lv_related_job.getLastVisiblePosition()) {
            return;
        }
        //得到要更新的item的view
        View view = lv_related_job.getChildAt(i - visiblePosition);
        //调用adapter更新
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.ck_select.setChecked(ck_Flag);
    }

    static class ViewHolder {
        @BindView(R.id.tv_salary)
        TextView tv_salary;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_job_name)
        TextView tv_job_name;
        @BindView(R.id.tv_job_type)
        TextView tv_job_type;
        @BindView(R.id.ck_select)
        CheckBox ck_select;
        @BindView(R.id.bottom)
        TextView bottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
