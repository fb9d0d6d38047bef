/*
 * Lists other jobs held in a SyridexOtherWorkModel. Each row shows the job name, a salary range as
 * "min-max元", one line joining experience, education, city and district, and the update time. A
 * divider shows only under the last row. getCount returns 0 when the model or its result list is
 * null, and getItem and getItemId give no real data, returning null and 0.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexOtherWorkModel;
import com.syridex.zhaopin.partactivity.R;

public class OtherPositionForFamousAdapter extends BaseAdapter {


    private Context context;

    private SyridexOtherWorkModel otherWorkModel;


    public OtherPositionForFamousAdapter(Context context , SyridexOtherWorkModel otherWorkModel) {
        this.context = context;
        this.otherWorkModel = otherWorkModel;

    }

    /**
     * A null model or null result list yields 0 rows, so getView is never called in those cases.
     */
    @Override
    public int getCount() {


        if(otherWorkModel != null){

            if(otherWorkModel.getResults()!=null){

                return otherWorkModel.getResults().size();
            }else{
                return 0;
            }
        }else{
            return 0;
        }


    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        // A new row inflates its layout and keeps its five views in a ViewHolder tag; a reused row
        // reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_other_position_famous, null);
            holder = new ViewHolder();

            holder.text_jobname = (TextView) convertView.findViewById(R.id.text_jobname);
            holder.text_salary = (TextView) convertView.findViewById(R.id.text_salary);
            holder.text_city_zhuanye = (TextView) convertView.findViewById(R.id.text_city_zhuanye);
            holder.text_date = (TextView) convertView.findViewById(R.id.text_date);
            holder.line_bottom = (TextView) convertView.findViewById(R.id.line_bottom);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the result list is null the row is returned without setting any text.
        if(otherWorkModel.getResults() != null){


            // Only the last position makes the bottom line visible; every other row hides it, so
            // reused rows drop it.
            if(position == otherWorkModel.getResults().size()-1){

                holder.line_bottom.setVisibility(View.VISIBLE);
            }else{

                holder.line_bottom.setVisibility(View.GONE);

            }

            holder.text_jobname.setText(otherWorkModel.getResults().get(position).getJobName());
            holder.text_salary.setText(otherWorkModel.getResults().get(position).getSalaryMinimum()+"-"+otherWorkModel.getResults().get(position).getSalaryHighest()+"元");


            String experienceStr = otherWorkModel.getResults().get(position).getExperienceStr();
            String educationStr = otherWorkModel.getResults().get(position).getEducationStr();
            String workCityStr = otherWorkModel.getResults().get(position).getWorkCityStr();
            String workDistrictStr = otherWorkModel.getResults().get(position).getWorkDistrictStr();

            // Empty parts are skipped; experience and education carry a " | " separator, while
            // city and district are joined directly. For example experience "A", empty education,
            // city "C" and district "D" give "A | CD".
            holder.text_city_zhuanye.setText(
                    (TextUtils.isEmpty(experienceStr) ? "" : experienceStr + " | ") +
                            (TextUtils.isEmpty(educationStr) ? "" : educationStr + " | ") +
                            (TextUtils.isEmpty(workCityStr) ? "" : workCityStr ) +
                            (TextUtils.isEmpty(workDistrictStr) ? "" :workDistrictStr)
            );


            holder.text_date.setText(otherWorkModel.getResults().get(position).getUpdateTime());

        }


        return convertView;
    }

    /**
     * Scratch holder, reassigned on every getView call.
     */
    private ViewHolder holder;

    static class ViewHolder {
        TextView text_jobname, text_salary, text_city_zhuanye, text_date, line_bottom;
    }
}
