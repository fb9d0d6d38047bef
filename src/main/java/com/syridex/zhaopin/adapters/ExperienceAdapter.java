/*
 * Shows either the work experience entries or the personal honors of one resume detail in a
 * ListView, as chosen by a flag. The flag "experience" selects the work experiences, "honer"
 * selects the honors, and any other value gives zero rows. Both use the item_resume_experience
 * layout with ButterKnife-bound name and time views. Experience rows print a start–finish month
 * range, with a special finish date shown as 至今. Honor rows print the honor name and its date with
 * dots.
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

public class ExperienceAdapter extends BaseAdapter {
    private Context context;
    private SyridexMyResumeModelNew.DetailBean resumeWorkExperiences;
    private ViewHolder holder;
    /**
     * Selects the data source by exact string match; getCount and getView both branch on it.
     */
    private String flag;

    public ExperienceAdapter(Context context, SyridexMyResumeModelNew.DetailBean resumeWorkExperiences, String flag) {
        this.context = context;
        this.resumeWorkExperiences = resumeWorkExperiences;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // A null detail gives zero rows, but the selected list itself must not be null.
        if (TextUtils.equals(flag, "experience")) {
            return resumeWorkExperiences != null ? resumeWorkExperiences.getResumeWorkExperiences().size() : 0;
        } else if (TextUtils.equals(flag, "honer")) {
            return resumeWorkExperiences != null ? resumeWorkExperiences.getResumeHonors().size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object; rows are built straight from the detail in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated without attaching to the parent, and the new holder is stored in the tag
            // for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_experience, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (flag.equals("experience")) {
            //工作经验
            if (resumeWorkExperiences != null && resumeWorkExperiences.getResumeWorkExperiences().size() > 0) {
                if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeWorkExperiences().get(position).getEnterpriseName())) {
                    holder.tvEnterpriseName.setText(resumeWorkExperiences.getResumeWorkExperiences().get(position).getEnterpriseName());
                }
                // The range is written only when create, start and finish dates are all non-empty.
                if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeWorkExperiences().get(position).getCreateTime())
                        && !TextUtils.isEmpty(resumeWorkExperiences.getResumeWorkExperiences().get(position).getStartDate())
                        && !TextUtils.isEmpty(resumeWorkExperiences.getResumeWorkExperiences().get(position).getFinishDate())) {
                    // Keeps the date part before the first space and splits it on '-'. Example:
                    // "2018-03-01 00:00:00" gives ["2018","03","01"], printed as 2018.03.
                    String s = resumeWorkExperiences.getResumeWorkExperiences().get(position).getStartDate().split(" ")[0];
                    String[] split = s.split("-");

                    String s1 = resumeWorkExperiences.getResumeWorkExperiences().get(position).getFinishDate().split(" ")[0];
                    String[] split1 = s1.split("-");

                    // A finish date whose date part is 1970-11-11 is treated as still ongoing and
                    // shown as "2018.03—至今".
                    if (resumeWorkExperiences.getResumeWorkExperiences().get(position).getFinishDate().split(" ")[0].equals("1970-11-11")) {
                        holder.tvTime.setText(split[0] + "."+split[1]+"—至今");

                    }else {
                        holder.tvTime.setText(split[0] + "."+split[1]+"—" + split1[0] + "."+split1[1]);
                    }

                }
            }
        }
        if (flag.equals("honer")) {
            //个人荣誉
            if (resumeWorkExperiences != null && resumeWorkExperiences.getResumeHonors().size() > 0) {
                if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeHonors().get(position).getName())) {
                    holder.tvEnterpriseName.setText(resumeWorkExperiences.getResumeHonors().get(position).getName());
                }
                if (!TextUtils.isEmpty(resumeWorkExperiences.getResumeHonors().get(position).getAppGetTime())) {
                    // Example: an award date "2019-06" is shown as "2019.06".
                    holder.tvTime.setText(resumeWorkExperiences.getResumeHonors().get(position).getAppGetTime().replace("-", "."));
                }

            }
        }


        return convertView;
    }

    /**
     * Holds the name, time and arrow views; they are filled by ButterKnife when the holder is
     * created.
     */
    static class ViewHolder {
        @BindView(R.id.tv_enterprise_name)
        TextView tvEnterpriseName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_arrow6)
        ImageView ivArrow6;

        /**
         * Binds the annotated fields from the inflated row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
