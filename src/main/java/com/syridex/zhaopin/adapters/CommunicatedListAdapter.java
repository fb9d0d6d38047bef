/*
 * Fills each row of the list of employers who have viewed the user, from one announcement record.
 * A row shows the company avatar and name, who viewed, the job name and pay, the job type, and a
 * relative post time. Read state comes from ACache: a stored value under createTime plus id turns
 * the row's text grey, otherwise job fields are red. Part-time job details are applied after
 * full-time ones, so when both are present the part-time values win. The post time is parsed with
 * the yyyy-MM-dd HH:mm:ss pattern, compared with the current time, and shown as a bucket such as
 * hours ago, yesterday or days ago.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexUserAnnouncement2;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 已沟通列表adapter
 */
public class CommunicatedListAdapter extends SingleBaseAdapter<SyridexUserAnnouncement2.ResultsBean> {
    /**
     * The colours are resolved once in the constructor so that bindData does not look them up on
     * every row.
     */
    private Context context;
    private ACache aCache;
    private int color3;
    private int color_red;
    /**
     * Grey used for every text field of a row already marked as read.
     */
    private int textColorCheck;

    public CommunicatedListAdapter(Context context, List<SyridexUserAnnouncement2.ResultsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
        aCache = ACache.get(context);
        textColorCheck = context.getResources().getColor(R.color.color_9c9fa6);
        color3 = context.getResources().getColor(R.color.text3);
        color_red = context.getResources().getColor(R.color.bg_red);
    }

    @Override
    protected void bindData(ViewHolder holder, SyridexUserAnnouncement2.ResultsBean item) {

        boolean isChecked = false;
        // The key joins createTime and id as strings, so a createTime T with id 12 looks up "T12".
        // Any non-null cached value counts as read.
        if (aCache.getAsString(item.getCreateTime() + item.getId()) != null) {
            isChecked = true;
        }

        ImageView head = holder.getView(R.id.img_item_com_head);
        TextView tv_item_com_name = holder.getView(R.id.tv_item_com_name);//公司名
        TextView tv_item_com_time = holder.getView(R.id.tv_item_com_time);//发布时间
        TextView tv_position_name = holder.getView(R.id.tv_position_name); // 岗位名称
        TextView tv_position_salary = holder.getView(R.id.tv_position_salary); //岗位薪资
        TextView tv_position_salary_yuan = holder.getView(R.id.tv_position_salary_yuan); //岗位薪资 的元
        TextView tv_who_see = holder.getView(R.id.tv_who_see); // xxx查看了你
        TextView tv_job_type = holder.getView(R.id.tv_job_type);// 工作类型
        TextView tv_settlementCycleStr = holder.getView(R.id.tv_settlementCycleStr);// 结算周期
        LinearLayout ll_partjob_info = holder.getView(R.id.ll_partjob_info);// 岗位信息布局

        //标记读取与未读取
        if (isChecked) {
            //说明已读
            tv_item_com_name.setTextColor(textColorCheck);
            tv_position_name.setTextColor(textColorCheck);
            tv_position_salary.setTextColor(textColorCheck);
            tv_position_salary_yuan.setTextColor(textColorCheck);
            tv_settlementCycleStr.setTextColor(textColorCheck);
        } else {
            // Unread: the company name uses the normal text colour and the job fields use red. The
            // viewer line and time are never recoloured.
            tv_item_com_name.setTextColor(color3);
            tv_position_name.setTextColor(color_red);
            tv_position_salary.setTextColor(color_red);
            tv_position_salary_yuan.setTextColor(color_red);
            tv_settlementCycleStr.setTextColor(color_red);
        }

        // Avatar, company name and viewer line are only set when an enterprise is attached.
        if (item.getEnterprise() != null) {
            // Shows a placeholder while loading and crops the avatar to a circle.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ban_sister)
                    .transform(new CircleCrop());

            Glide.with(context)
                    .load(item.getEnterprise().getHead())
                    .apply(options)
                    .into(head);
            tv_item_com_name.setText(item.getEnterprise().getFullName());

            // Joins position, name and a fixed suffix. A position P and name N give "P N 查看了你".
            tv_who_see.setText(item.getEnterprise().getEnterprisePosition() + " " + item.getEnterprise().getName() + " 查看了你");
        }
        if (item.getJob() != null) {
            tv_position_name.setText(item.getJob().getJobName());
            // Full-time pay is shown as minimum-maximum, so 3000 and 5000 give "3000-5000".
            tv_position_salary.setText(item.getJob().getSalaryMinimum() + "-" + item.getJob().getSalaryHighest() + "");

            // The part-time info block is hidden for full-time jobs.
            ll_partjob_info.setVisibility(View.GONE);
        }

        // Checked after the full-time branch, so a part-time job overrides its name and salary and
        // shows the block again.
        if (item.getPartTimeJob() != null) {
            ll_partjob_info.setVisibility(View.VISIBLE);
            tv_position_name.setText(item.getPartTimeJob().getJobName());
            // A salary of 100 with type string X gives "100 元/X".
            tv_position_salary.setText(item.getPartTimeJob().getSalary() + " 元/" + item.getPartTimeJob().getSalaryTypeStr());

            tv_settlementCycleStr.setText(item.getPartTimeJob().getSettlementCycleStr());

        }

        // Only 2 is labelled part-time. Every other value, including 0, shows full-time.
        if (item.getJobType() == 2) {
            tv_job_type.setText("兼职");
        } else {
            tv_job_type.setText("全职");
        }

        // An empty or null createTime leaves the time text unchanged.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            String s = item.getCreateTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and parsed back, which drops milliseconds so both
            // dates have whole-second precision.
            String changeTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            Date currentTime = null;
            Date beginTime = null;

            try {
                beginTime = simpleDateFormat.parse(s);
                currentTime = simpleDateFormat.parse(changeTime);

                // Day buckets use this count, while the hour count below uses the raw millisecond
                // difference.
                int dayCount = SyridexUtil.differentDays(beginTime, currentTime);

                long diff = currentTime.getTime() - beginTime.getTime();
                long sec = diff / 1000;
                // Whole hours elapsed. A difference of 7,200,000 ms gives sec 7200, then 2, shown
                // as "2小时前".
                long hisCount = sec / 60 / 60;
                // Checked first, so anything under an hour shows "刚刚" even if dayCount is not 0.
                if (sec < 3600) {
                    tv_item_com_time.setText("刚刚");
                } else if (dayCount == 0) {
                    tv_item_com_time.setText(hisCount + "小时前");
                } else if (dayCount == 1) {
                    tv_item_com_time.setText("昨天");
                } else if (dayCount == 2) {
                    tv_item_com_time.setText("前天");
                } else if (dayCount > 2 && dayCount <= 30) {
                    tv_item_com_time.setText(dayCount + "天前");
                } else if (dayCount <= 60) {
                    tv_item_com_time.setText("1个月前");
                } else if (dayCount <= 90) {
                    tv_item_com_time.setText("2个月前");
                } else {
                    tv_item_com_time.setText("3个月前");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }
}
