/*
 * Shows a list of job seekers who sent applications, one ListView row each. The constructor loads
 * the list through updateData or addData. getView inflates item_delivery_recordc only when no
 * recycled row is given, and keeps the row's views in a ViewHolder stored in the view tag. For
 * each row it picks the normal or the error panel by work status and turns the create time into a
 * relative label. It then fills sex, age, education, experience or student status, job name, name
 * and a circular avatar, and makes the phone icon call that row's phone number.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.DeliveryModelC;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryRecordAdapterC extends BaseAdapter {
    private Context context;
    private List<DeliveryModelC.DetailsBean> mData;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private ViewHolder holder;

    /**
     * A flag of 0 replaces the contents through updateData and any other value appends through
     * addData; both call notifyDataSetChanged.
     */
    public DeliveryRecordAdapterC(Context context, List<DeliveryModelC.DetailsBean> mData, int flag) {
        this.context = context;
        this.mData = new ArrayList<>();
        if (flag == 0) {
            updateData(mData);
        } else {
            addData(mData);
        }
        this.mData = mData;
    }

    public List<DeliveryModelC.DetailsBean> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        if (null != mData)
            return mData.size();
        return 0;
    }

    /**
     * Appends without a null check, so mList must not be null; duplicates are kept as separate
     * rows.
     */
    public void addData(List mList) {
        mData.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * A null mList is ignored and leaves the current rows unchanged; any exception is printed and
     * swallowed.
     */
    public void updateData(List mList) {
        try {
            if (null != mList) {
                mData.clear();
                mData.addAll(mList);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public DeliveryModelC.DetailsBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            // Inflated with a null parent; the view lookups below run only for new rows, and
            // recycled rows reuse the holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_recordc, null);
            holder = new ViewHolder();
            holder.lin_bg_color = (LinearLayout) convertView.findViewById(R.id.lin_bg_color);
            holder.img_position_head = (ImageView) convertView.findViewById(R.id.img_position_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.tv_education = (TextView) convertView.findViewById(R.id.tv_education);
            holder.tv_experience = (TextView) convertView.findViewById(R.id.tv_experience);
            holder.tv_job_apply = (TextView) convertView.findViewById(R.id.tv_job_apply);
            holder.iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            holder.rl_correct = (RelativeLayout) convertView.findViewById(R.id.rl_correct);
            holder.lin_error = (LinearLayout) convertView.findViewById(R.id.lin_error);
            holder.tip = (TextView) convertView.findViewById(R.id.tip);
            holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The work status only chooses which panel is visible: 1 shows the normal panel, 2 and 3
        // show the error panel with their own tip text.
        int workStatus = mData.get(position).getWorkStatus();//1 正常  2 简历异常    3 已找到工作
        switch (workStatus) {
            case 1:
                holder.rl_correct.setVisibility(View.VISIBLE);
                holder.lin_error.setVisibility(View.GONE);
                break;
            case 2:
                holder.rl_correct.setVisibility(View.GONE);
                holder.lin_error.setVisibility(View.VISIBLE);
                holder.tip.setText("该求职者简历状态异常");
                break;
            case 3:
                holder.rl_correct.setVisibility(View.GONE);
                holder.lin_error.setVisibility(View.VISIBLE);
                holder.tip.setText("该求职者已找到工作");
                break;
            // Any unknown status, such as 0, falls back to the normal panel.
            default:
                holder.rl_correct.setVisibility(View.VISIBLE);
                holder.lin_error.setVisibility(View.GONE);
                break;
        }

        // Cleared first so a recycled row never keeps an older time when createTime is empty or
        // fails to parse.
        holder.tv_time.setText("");
        if (!TextUtils.isEmpty(mData.get(position).getCreateTime())) {
            String createTime = mData.get(position).getCreateTime();
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");

            // The current time is formatted and parsed back with the same pattern, which drops its
            // milliseconds so both dates have whole-second precision.
            String format2 = dateformat.format(new Date(System.currentTimeMillis()));
            try {
                Date old = dateformat.parse(createTime);
                Date old2 = dateformat.parse(format2);
                String format1 = dateFormat1.format(old);
                int i = SyridexUtil.differentDays(old, old2);
                // The value is in seconds, not minutes.
                long miniute = (old2.getTime() - old.getTime()) / 1000; //秒
                String timeStr = "";
                // Anything under 3600 seconds, that is under one hour, is shown as 刚刚 whatever the
                // day count.
                if (miniute < 3600) {
                    timeStr = "刚刚";
                } else {
                    if (i == 0) {
                        // Example: created 18000 seconds ago with a day difference of 0 gives
                        // 18000 / 60 / 60 = 5, shown as 5小时前.
                        timeStr = miniute / 60 / 60 + "小时前";
                    } else if (i == 1) {
                        timeStr = "昨天";
                    } else if (i == 2) {
                        timeStr = "前天";
                    } else if (i > 2 && i <= 30) {
                        timeStr = i + "天前";
                    } else if (i <= 60) {
                        timeStr = "1个月前";
                    } else if (i <= 90) {
                        timeStr = "2个月前";
                    } else {
                        timeStr = "3个月前";
                    }
                }
                holder.tv_time.setText(timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        DeliveryModelC.DetailsBean models = mData.get(position);
        // Only gender 1 shows 女; 0 and every other value show 男.
        if (models.getGender() == 1) {
            holder.tv_sex.setText("女");
        } else {
            holder.tv_sex.setText("男");
        }
        // Each text field is set to "" when its value is empty, so a recycled row does not show
        // another person's data.
        if (!TextUtils.isEmpty(models.getAgeStr())) {
            holder.tv_age.setText(models.getAgeStr());
        } else {
            holder.tv_age.setText("");
        }
        if (!TextUtils.isEmpty(models.getDegreeStr())) {
            holder.tv_education.setText(models.getDegreeStr());
        } else {
            holder.tv_education.setText("");
        }
        if (!TextUtils.isEmpty(models.getExpStr())) {
            holder.tv_experience.setText(models.getExpStr());
        } else {
            holder.tv_experience.setText("");
        }
        // Experience text stays when jid is positive or social identity is 0. Otherwise, for a
        // part-time job id, identity 1 shows 在校生 and 2 shows 已毕业.
        if (models.getJid() > 0 || models.getSocialIdentity() == 0) {
            if (!TextUtils.isEmpty(models.getExpStr())) {
                holder.tv_experience.setText(models.getExpStr());
            }
        } else if (models.getPartTimeJobId() > 0) {
            if (models.getSocialIdentity() == 1) {
                holder.tv_experience.setText("在校生");
            } else if (models.getSocialIdentity() == 2) {
                holder.tv_experience.setText("已毕业");
            }
        }
        if (!TextUtils.isEmpty(models.getJobName())) {
            holder.tv_job_apply.setText(models.getJobName());
        } else {
            holder.tv_job_apply.setText("");
        }
        // The avatar is cropped to a circle, with img_no_head shown while it loads.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.img_no_head);

        Glide.with(context).load(models.getHead()).apply(options).into(holder.img_position_head);
        holder.tv_name.setText(models.getName());
        holder.tv_name2.setText(models.getName());

        // The position is stored on the icon, and the click handler reads it from the tag to look
        // up the row's current item.
        holder.iv_phone.setTag(position);
        holder.iv_phone.setOnClickListener(v -> {
            DeliveryModelC.DetailsBean item = getItem((int) v.getTag());
            String phone = item.getPhone();
            // callPhone receives the phone string exactly as stored, which may be null or empty.
            SyridexUtil.callPhone(context, phone);
        });

        return convertView;
    }

    /**
     * Holds the row's view references so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        ImageView img_position_head, iv_phone;
        TextView tv_name, tv_time, tv_sex, tv_age, tv_education, tv_experience, tv_job_apply, tv_name2;
        LinearLayout lin_bg_color, lin_error;
        RelativeLayout rl_correct;
        TextView tip;
    }
}
