/*
 * Lists the honor entries of a resume DetailBean in an AdapterView, one row per item of
 * getResumeHonors(), showing each honor's name and time. getView reuses rows through a ViewHolder
 * stored as the row's tag. ButterKnife binds the holder's views when the holder is created.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.partactivity.R;

public class HonerAdapter extends BaseAdapter {
    private Context context;
    private SyridexMyResumeModelNew.DetailBean resumeWorkExperiences;
    /**
     * Holds the holder of the row most recently handed out by getView. It is reassigned on every
     * call and read only within that call.
     */
    private HonerAdapter.ViewHolder holder;

    public HonerAdapter(Context context, SyridexMyResumeModelNew.DetailBean resumeWorkExperiences) {
        this.context = context;
        this.resumeWorkExperiences = resumeWorkExperiences;
    }

    @Override
    public int getCount() {
        return resumeWorkExperiences == null ? 0 : resumeWorkExperiences.getResumeHonors().size();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so neither identifies a row.
     */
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
        if (convertView == null) {
            // The row is inflated with a null parent, so it is built without the list's layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_experience, null, false);
            holder = new HonerAdapter.ViewHolder(convertView);
            // The holder is kept as the view's tag, so a recycled convertView skips both inflation
            // and ButterKnife binding.
            convertView.setTag(holder);
        } else {
            holder = (HonerAdapter.ViewHolder) convertView.getTag();
        }

        if (resumeWorkExperiences != null && resumeWorkExperiences.getResumeHonors().size() > 0) {
            // An empty name or time clears the text, so a recycled row does not keep the previous
            // entry's text.
            if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeHonors().get(position).getName())) {
                holder.tvEnterpriseName.setText(resumeWorkExperiences.getResumeHonors().get(position).getName());
            } else {
                holder.tvEnterpriseName.setText("");
            }
            if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeHonors().get(position).getAppGetTime())) {
                holder.tvTime.setText(resumeWorkExperiences.getResumeHonors().get(position).getAppGetTime());
            } else {
                holder.tvTime.setText("");
            }
        }
        return convertView;
    }

    /**
     * The fields are package-visible so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_enterprise_name)
        TextView tvEnterpriseName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_arrow6)
        ImageView ivArrow6;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
