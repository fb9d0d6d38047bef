/*
 * Binds one list row per announcement item, showing the viewer's avatar, name, sought position,
 * gender, age, degree, experience, the viewed job and a relative time. A cache entry keyed by the
 * item's creation time plus id marks a row as already checked, which switches every coloured part
 * to a single muted colour and drops the highlight spans. Each call to bindData recomputes all
 * views from the item alone, so recycled rows never keep an earlier row's state.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexCompanyAnnouncement;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SyridexCompanyAnnouncementAdapter extends SingleBaseAdapter<SyridexCompanyAnnouncement.ResultsBean> {
    /**
     * Kept so Glide can be started from this context in bindData.
     */
    private Context context;
    private ACache aCache;
    /**
     * Muted colour applied to every text field of a row whose cache key is present.
     */
    private int textColorCheck;
    private  int color3;
    private final int color6;
    private int color_red;

    public SyridexCompanyAnnouncementAdapter(Context context, List<SyridexCompanyAnnouncement.ResultsBean> items, int layoutId) {
        super(context, items, layoutId);
        this.context = context;
        textColorCheck = context.getResources().getColor(R.color.color_9c9fa6);
        aCache = ACache.get(context);
        color3 = context.getResources().getColor(R.color.text3);
        color_red = context.getResources().getColor(R.color.bg_red);
        color6 = context.getResources().getColor(R.color.text);

    }

    @Override
    protected void bindData(ViewHolder holder, SyridexCompanyAnnouncement.ResultsBean item) {
        // A row is checked when the cache returns any string for the key made by concatenating
        // creation time and id; a missing entry gives null and the unchecked styling.
        boolean isCheck = aCache.getAsString(item.getCreateTime() + item.getId()) != null;
        ImageView head = holder.getView(R.id.img_item_com_head);
        TextView name = holder.getView(R.id.tv_item_user_name_announce);
        TextView position=holder.getView(R.id.tv_position_finding);
        TextView time = holder.getView(R.id.tv_item_com_time);
        TextView tv_sex = holder.getView(R.id.tv_sex);
        TextView tv_age = holder.getView(R.id.tv_item_age);
        TextView tv_degree = holder.getView(R.id.tv_item_com_degree_announce);
        TextView tv_nesExpe = holder.getView(R.id.tv_item_com_experience_announce);
        TextView tv_desc = holder.getView(R.id.tv_item_discription_announce);
        if (isCheck) {
            name.setTextColor(textColorCheck);
            tv_sex.setTextColor(textColorCheck);
            tv_age.setTextColor(textColorCheck);
            tv_degree.setTextColor(textColorCheck);
            tv_nesExpe.setTextColor(textColorCheck);
        }else {
            name.setTextColor(color3);
            tv_sex.setTextColor(color6);
            tv_age.setTextColor(color6);
            tv_degree.setTextColor(color6);
            tv_nesExpe.setTextColor(color6);

        }
        Glide.with(context).load(item.getResume().getHead()).apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ban_sister)).into(head);
        name.setText(item.getResume().getName());
        List<SyridexCompanyAnnouncement.ResultsBean.ResumeExpectPositionsBean> resumeExpectPositions = item.getResumeExpectPositions();
        String position_name = "在找：";
        // Picks the first expected position equal to the item's position; when none match, the
        // loop's last pass falls back to the first entry. Example: entries [A, B] with item
        // position B show "在找：B", with item position C show "在找：A".
        if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
            int size = resumeExpectPositions.size();
            for (int i = 0; i < size; i++) {
                SyridexCompanyAnnouncement.ResultsBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(i);
                String position1 = bean.getPosition1();
                if (TextUtils.equals(position1, item.getPosition())) {
                    position_name = "在找：" + position1;
                    break;
                }else {
                    if (i==size-1){
                        position_name = "在找：" + resumeExpectPositions.get(0).getPosition1();
                    }
                }
            }
        }else {
            // With a null or empty list the item's own position is shown instead.
            position_name="在找："+item.getPosition();
        }

        if (isCheck) {
            position.setText(position_name);
        }else {
            SpannableString spannableString = new SpannableString(position_name);
            // Start index 3 is the length of the "在找：" prefix, so only the position text is
            // coloured.
            spannableString.setSpan(new ForegroundColorSpan(color3),3, position_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            position.setText(spannableString);

        }


        // Gender 0 maps to 男 and any other value to 女.
        tv_sex.setText(item.getResume().getGender()==0?"男":"女");
        tv_age.setText(item.getResume().getAge()+"岁");
        tv_degree.setText(item.getResume().getDegreeStr());
        tv_nesExpe.setText(item.getResume().getExpStr()+"经验");

        item.getJobType();
        String jobName=item.getJobName();
        String desc = "查看了你 "+jobName+" 的工作";
        if (isCheck) {
            tv_desc.setText(desc);
        } else {
            SpannableString spannableString = new SpannableString(desc);
            // The red span starts after the "查看了你 " prefix and covers exactly the job name; an
            // empty or null name gives a zero-length span, so nothing is coloured.
            spannableString.setSpan(new ForegroundColorSpan(color_red), "查看了你 ".length(),"查看了你 ".length()+ (TextUtils.isEmpty(jobName)?0:jobName.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_desc.setText(spannableString);
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            String createTime = item.getCreateTime();
            //将String 转换成 Date(可以不这样做)
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat date = new SimpleDateFormat("HH:mm");
            // Formatting now and parsing it back with the same pattern drops milliseconds, so both
            // dates are compared at whole-second precision.
            SimpleDateFormat nowSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowTime = nowSdf.format(new Date(System.currentTimeMillis()));
            try {
                Date trueCreateTime = sdf.parse(createTime);
                Date trueNowTime = sdf.parse(nowTime);
                String createtime1 = date.format(trueCreateTime);
                // differentDays chooses the calendar-day wording, while diff, in seconds, decides
                // the under-an-hour case and the hour count.
                int differentDays = SyridexUtil.differentDays(trueCreateTime, trueNowTime);
                long diff = (trueNowTime.getTime() - trueCreateTime.getTime()) / 1000;
                // Under 3600 seconds gives 刚刚 whatever the day difference; on the same day the
                // hours are truncated, so 7200 seconds gives 2小时前. One day gives 昨天, two gives 前天,
                // 3 to 30 give the day count, up to 60 gives 1个月前, up to 90 gives 2个月前, and
                // anything above 90 gives 3个月前. For example, 45 days gives 1个月前.
                String timeStr = diff < 3600 ? "刚刚" : differentDays == 0 ? (diff / 60 / 60) + "小时前" : differentDays == 1 ? "昨天" : differentDays == 2 ? "前天" : differentDays > 2 && differentDays <= 30 ? differentDays + "天前" : differentDays <= 60 ? "1个月前" : differentDays <= 90 ? "2个月前" : "3个月前";
                time.setText(timeStr);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
