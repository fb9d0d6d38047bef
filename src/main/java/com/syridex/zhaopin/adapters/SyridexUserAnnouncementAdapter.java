/*
 * Binds each announcement result into a list row: the company avatar, names and position, job or
 * part-time salary, a full-time or part-time tag, and a relative creation time. The adapter
 * supplies views through the holder and calls bindData once per item. Within bindData, the
 * enterprise, job and part-time job blocks run in that order and all write the same "who saw" text
 * view, so the last non-null block wins. The tag section then picks between the part-time and
 * full-time layouts by jobType alone.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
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

public class SyridexUserAnnouncementAdapter  extends SingleBaseAdapter<SyridexUserAnnouncement2.ResultsBean> {


    private Context context;
    private int color3,color_red;

    private int textColorCheck;
    private ACache aCache;

    /**
     * The list is passed raw to the base adapter, so nothing here checks that its elements are
     * ResultsBean. Glide later loads images with the stored context.
     */
    public SyridexUserAnnouncementAdapter(Context context, List datas, int itemResId) {
        super(context, datas, itemResId);
        this.context = context;
        aCache = ACache.get(context);
        textColorCheck = context.getResources().getColor(R.color.color_9c9fa6);
        color3 = context.getResources().getColor(R.color.text3);
        color_red = context.getResources().getColor(R.color.bg_red);

    }

    @Override
    protected void bindData(ViewHolder holder, SyridexUserAnnouncement2.ResultsBean item) {
        aCache.getAsString(item.getCreateTime() + item.getId());
        //头像
        ImageView img_head = (ImageView) holder.getView(R.id.img_item_com_head);
        TextView tv_com_name = (TextView) holder.getView(R.id.tv_item_com_name);
        TextView tv_com_time = (TextView) holder.getView(R.id.tv_item_com_time);
        TextView tv_position_name = (TextView) holder.getView(R.id.tv_position_name);
        TextView tv_position_salary = (TextView) holder.getView(R.id.tv_position_salary);
        TextView tv_position_salary_yuan = (TextView) holder.getView(R.id.tv_position_salary_yuan);
        TextView tv_who_see = (TextView) holder.getView(R.id.tv_who_see);
        TextView tv_job_type = (TextView) holder.getView(R.id.tv_job_type);
        TextView tv_salary_full = (TextView) holder.getView(R.id.tv_salary_full);
        TextView tv_salary_part = (TextView) holder.getView(R.id.tv_salary_part);
        TextView tv_partsalary_unit = (TextView) holder.getView(R.id.tv_partsalary_unit);
        TextView tv_settlementCycleStr = (TextView) holder.getView(R.id.tv_settlementCycleStr);
        LinearLayout ll_partjob_info = (LinearLayout) holder.getView(R.id.ll_partjob_info);
        LinearLayout ll_part = (LinearLayout) holder.getView(R.id.ll_part);


        // When the enterprise is null, the avatar, company name, position and "who saw" views are
        // not set in this block.
        if (item.getEnterprise()!=null) {
            //Glide加载圆形图片
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ban_sister)
                    .transform(new CircleCrop());
            Glide.with(context).load(item.getEnterprise().getHead()).apply(requestOptions).into(img_head);

            //公司名称
            tv_com_name.setText(item.getEnterprise().getName());

            //名字
            tv_position_name.setText(item.getEnterprise().getFullName());
            //职位
            tv_position_salary.setText(item.getEnterprise().getEnterprisePosition());
            tv_who_see.setText(item.getEnterprise().getEnterprisePosition() + " " + item.getEnterprise().getName() + " 查看了你");
        }
        // The part-time info area starts visible and is hidden only when a job object is present.
        ll_partjob_info.setVisibility(View.VISIBLE);
        if (item.getJob()!=null) {
            ll_partjob_info.setVisibility(View.GONE);
            //名字
            tv_who_see.setText(item.getJob().getJobName());
            tv_salary_full.setText(item.getJob().getSalaryMinimum() + "-" + item.getJob().getSalaryHighest() + "元");
        }

        if (item.getPartTimeJob()!=null) {

            // If both job and part-time job are present, this block writes last, so the part-time
            // job name replaces the job name.
            tv_position_salary_yuan.setVisibility(View.GONE);
            tv_settlementCycleStr.setText(item.getPartTimeJob().getSettlementCycleStr());

            tv_who_see.setText(item.getPartTimeJob().getJobName());
            // Builds text such as trimmed salary + "元/" + salary type string. The settlement cycle
            // string is written to two separate views.
            tv_salary_part.setText(SyridexUtil.trimZero(String.valueOf(item.getPartTimeJob().getSalary())) + "元/" + item.getPartTimeJob().getSalaryTypeStr());
            tv_partsalary_unit.setText(item.getPartTimeJob().getSettlementCycleStr());
        }

        //兼职                                               全职
        if (item.getJobType() == 2) {
            ll_part.setVisibility(View.VISIBLE);
            tv_salary_full.setVisibility(View.GONE);
            tv_job_type.setText("兼职");
            tv_job_type.setTextColor(Color.parseColor("#00c69d"));
            tv_job_type.setBackgroundResource(R.drawable.biaoqian_tv_shape_job_00c69d);
        } else {
            ll_part.setVisibility(View.GONE);
            tv_salary_full.setVisibility(View.VISIBLE);
            tv_job_type.setText("全职");
            tv_job_type.setTextColor(Color.parseColor("#ff521a"));
            tv_job_type.setBackgroundResource(R.drawable.biaoqian_tv_shape_job_ff521a);
        }


        if (!TextUtils.isEmpty(item.getCreateTime())) {

            String createAt = item.getCreateTime();
            // createTime must match this exact pattern. Otherwise parse throws, the trace is
            // printed, and the time view is left unset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获取当前系统时间
            String sysTime = sdf.format(new Date(System.currentTimeMillis()));
            try {
                //将格式化后的字符串时间转换为Date
                Date date1 = sdf.parse(createAt);
                Date date2 = sdf.parse(sysTime);
                //两时间差距天数
                int differentDays = SyridexUtil.differentDays(date1, date2);
                //两时间差距毫秒数
                long diffseconds = date2.getTime() - date1.getTime();
                //毫秒转秒
                long diffhornrs = diffseconds / 1000;
                String time;
                // Times under one hour show "刚刚". For example, 30 minutes gives 1800 s, which is
                // below 3600. A future creation time gives a negative difference and also lands
                // here. Otherwise the day count from SyridexUtil.differentDays picks the label.
                if (diffhornrs < 60 * 60) {
                    time = "刚刚";
                } else if (differentDays == 0) {
                    // Whole hours, truncated. For example, 5.5 hours gives 19800 / 3600 = 5, shown
                    // as "5小时前".
                    time = (diffhornrs / 60 / 60) + "小时前";
                } else if (differentDays == 1) {
                    time = "昨天";
                } else if (differentDays == 2) {
                    time = "前天";
                } else if (differentDays > 2 && differentDays <= 30) {
                    time = differentDays + "天前";
                } else if (differentDays <= 60) {
                    time = "1个月前";
                } else if (differentDays <= 90) {
                    time = "2个月前";
                } else {
                    time = "3个月前";
                }

                tv_com_time.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }


}
