/*
 * Backs the small job list inside a well-known-enterprise card, showing the first three jobs at
 * most, each with its name, the enterprise's district and a salary range in yuan.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexWellKnownCompanyModel2;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SyridexFamousOtherPositionsAdapter extends BaseAdapter {

    private ViewHolder holder;
    private Context context;
    private List<SyridexWellKnownCompanyModel2.ResultsBean.EnterpriseBean.JobsBean> jobsBeanList;
    private String district;

    public SyridexFamousOtherPositionsAdapter(Context context, List<SyridexWellKnownCompanyModel2.ResultsBean.EnterpriseBean.JobsBean> jobsBeanList, String district) {
        this.context = context;
        this.jobsBeanList = jobsBeanList;
        this.district = district;
    }

    @Override
    public int getCount() {
        // Caps the rows at three: 5 jobs give 3 rows, 2 give 2, and a null list gives 0.
        int count = jobsBeanList != null ? jobsBeanList.size() > 3 ? 3 : jobsBeanList.size() : 0;
        return count;

    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row, so the item click handler in SyridexFamousAdapter reads the
        // job from its own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; the holder travels in the view's
        // tag so a reused row skips the findViewById calls, and the holder field refers only to
        // the row being bound in this call.
        if (null==convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_famous_list,null);
            holder =new ViewHolder();
            holder.text_job_name = convertView.findViewById(R.id.text_job_name);
            holder.text_job_address = convertView.findViewById(R.id.text_job_address);
            holder.text_job_time = convertView.findViewById(R.id.text_job_time);
            holder.text_salary = convertView.findViewById(R.id.text_salary);
            holder.lin_look_more = convertView.findViewById(R.id.lin_look_more);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
            holder.text_job_name.setText(jobsBeanList.get(position).getJobName());
            holder.text_job_address.setText(district);
        holder.text_salary.setText(jobsBeanList.get(position).getSalaryMinimum() + "-" + jobsBeanList.get(position).getSalaryHighest() + "元");
        // With three or fewer jobs, look more is hidden and only the last row loses its divider:
        // with 2 jobs, row 0 shows the line and row 1 hides it. With more than three jobs, neither
        // visibility is touched here.
        if (jobsBeanList.size() <= 3) {
            holder.lin_look_more.setVisibility(View.GONE);
            if (position == jobsBeanList.size()-1) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    class ViewHolder{
        private TextView text_job_name;
        private TextView text_job_address;
        private TextView text_job_time;
        private TextView text_salary;
        private LinearLayout lin_look_more;
        private View view_line;
    }
}
