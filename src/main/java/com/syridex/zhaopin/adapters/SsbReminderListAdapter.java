/*
 * Binds a list of reminder records into RecyclerView rows. Each row shows a person's avatar,
 * profile fields, up to two expected positions, a highlighted reminder sentence and a relative
 * creation time. While a row is bound, the record's expected-position list is reordered in place
 * so that positions matching the enterprise's stored jobs, or the current job id from
 * SyridexPreferenceManager, come first. Read state is looked up in ACache and sets the row
 * background. Row taps are passed to an OnItemClickListener as the bound position kept in the view
 * tag.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.ReminderListModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbReminderListAdapter extends RecyclerView.Adapter<SsbReminderListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * When the caller passes a list, the adapter keeps that same list, so updateRes, addRes and
     * clear also change the caller's list. It is never null after construction.
     */
    private ArrayList<ReminderListModel.DetailsBean> datas;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Cache whose entries mark reminders as read; this adapter only reads from it.
     */
    private ACache aCache;

    public SsbReminderListAdapter(Context context, ArrayList<ReminderListModel.DetailsBean> data) {
        this.context = context;
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }
        aCache = ACache.get(context);

        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_video_reminder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Views come through the holder's cache, so findViewById runs only on the first bind of
        // each holder.
        View rel_remind = viewHolder.getView(R.id.rel_remind);
        ImageView img_head = (ImageView) viewHolder.getView(R.id.img_head);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_company_sex = (TextView) viewHolder.getView(R.id.tv_company_sex);
        TextView tv_company_age = (TextView) viewHolder.getView(R.id.tv_company_age);
        TextView tv_company_education = (TextView) viewHolder.getView(R.id.tv_company_education);
        TextView tv_company_experience = (TextView) viewHolder.getView(R.id.tv_company_experience);
        TextView tv_expect_position1 = (TextView) viewHolder.getView(R.id.tv_expect_position1);
        TextView tv_expect_position2 = (TextView) viewHolder.getView(R.id.tv_expect_position2);
        TextView tv_remind = (TextView) viewHolder.getView(R.id.tv_remind);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);

        ReminderListModel.DetailsBean videoJobInfoBean = getItem(position);
        if (videoJobInfoBean != null) {

            boolean isRead = false;
            // A reminder counts as read when any string is cached under its creation time text
            // followed directly by its id.
            if (aCache.getAsString(videoJobInfoBean.getCreateTime() + videoJobInfoBean.getId()) != null) {
                isRead = true;
            }

            // 头像
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default_head)
                    .circleCrop();

            // The placeholder shows until the image loads, and circleCrop makes the avatar round.
            Glide.with(context).load(videoJobInfoBean.getHead()).apply(requestOptions).into(img_head);

            // 姓名
            tv_name.setText(videoJobInfoBean.getName());

            // 性别
            tv_company_sex.setText(videoJobInfoBean.getGender() == 0 ? "男" : "女");

            // 年龄
            tv_company_age.setText(videoJobInfoBean.getAgeStr());

            // 学历
            tv_company_education.setText(videoJobInfoBean.getDegreeStr());

            // 经验
            tv_company_experience.setText(videoJobInfoBean.getExpStr());

            // 期望职位：匹配企业职位的排在前面，最多显示2个
            String single_match;
            String all_match;

            // A non-zero channel job id takes precedence; otherwise the enterprise's own job id is
            // used. A value of 0 after both means there is no current job.
            int jobIdChannel = SyridexPreferenceManager.getInstance().getJobIdChannel();

            if (jobIdChannel == 0) {
                jobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
            }

            SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();

            // This is the model's own list. It is reordered and flagged in place, so the order and
            // the allMatch and singleMatch flags carry into later binds of the same record.
            List<ReminderListModel.DetailsBean.ResumeExpectPositionsBean> resumeExpectPositions = videoJobInfoBean.getResumeExpectPositions();

            if (resumeExpectPositions != null && resumeExpectPositions.size() != 0) {
                // 存在的职位列表
                List<SyridexCompanyReleaseModel.ResultsBean> results = null;

                if (enterpriseAllJobs != null) {
                    results = enterpriseAllJobs.getResults();
                }

                // 如果求职者的期望职位存在于企业职位中,置为 “是” 并排到前面
                if (results != null && results.size() > 0) {
                    int num_allMatch = results.size(); // 总数

                    int count_allMatch = 0;

                    // For each enterprise job in turn, the first expected position with the same
                    // positionId1 is flagged allMatch and moved to slot count_allMatch. For
                    // example, expected [A,B,C] with enterprise jobs [C,A] becomes [C,A,B]: C
                    // moves from index 2 to 0, then A is found at index 1, which is already its
                    // slot.
                    for (int i = 0; i < num_allMatch; i++) {
                        // The size is read again on each pass, but removing and re-adding keeps it
                        // the same, so the bound stays valid.
                        int num_resumeExpectPositions = resumeExpectPositions.size();

                        for (int j = 0; j < num_resumeExpectPositions; j++) {
                            if (results.get(i).getPositionId1() == resumeExpectPositions.get(j).getPositionId1()) {
                                ReminderListModel.DetailsBean.ResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositions.get(j);
                                resumeExpectPositionsBean.setAllMatch(true);
                                // An item already at or before its target slot stays where it is;
                                // only items further back are moved forward.
                                if (j > count_allMatch) {
                                    resumeExpectPositions.remove(j);
                                    resumeExpectPositions.add(count_allMatch, resumeExpectPositionsBean);
                                }
                                count_allMatch = count_allMatch + 1;
                                // Stops at the first match, so one enterprise job moves at most
                                // one expected position.
                                break;
                            }
                        }
                    }
                }

                // 如果求职者的期望职位存在当前要投职位中,置为 “是” 并排到第一位
                if (jobIdChannel != 0) {
                    // The first expected position equal to the current job id is flagged
                    // singleMatch and moved to index 0, ahead of the enterprise matches placed
                    // above.
                    int num_resumeExpectPositions = resumeExpectPositions.size();
                    for (int j = 0; j < num_resumeExpectPositions; j++) {
                        int jobIdChannel2 = jobIdChannel;
                        if (jobIdChannel2 == resumeExpectPositions.get(j).getPositionId1()) {
                            ReminderListModel.DetailsBean.ResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositions.get(j);
                            resumeExpectPositionsBean.setSingleMatch(true);
                            // Removing and then inserting at 0 shifts the earlier items down by
                            // one and keeps their relative order.
                            resumeExpectPositions.remove(j);
                            resumeExpectPositions.add(0, resumeExpectPositionsBean);
                            break;
                        }
                    }
                }

                // Hidden first so a recycled row does not keep a second position from an earlier
                // record. It is shown again only when a second entry exists.
                tv_expect_position2.setVisibility(View.GONE);

                int size = resumeExpectPositions.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        ReminderListModel.DetailsBean.ResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositions.get(0);

                        single_match = resumeExpectPositionsBean.isSingleMatch() ? "是" : "否"; // 是否在当前要投职位中
                        all_match = resumeExpectPositionsBean.isAllMatch() ? "是" : "否"; // 是否在企业职位中

                        // The first position is drawn darker (#666666) when it matches the current
                        // job or any enterprise job, and lighter (#999999) otherwise.
                        if (single_match.equals("是") || all_match.equals("是")) {
                            tv_expect_position1.setTextColor(Color.parseColor("#666666"));
                        } else {
                            tv_expect_position1.setTextColor(Color.parseColor("#999999"));
                        }

                        String position1 = resumeExpectPositionsBean.getPosition1();

                        tv_expect_position1.setText(position1);
                    }

                    if (i == 1) {
                        ReminderListModel.DetailsBean.ResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositions.get(1);
                        tv_expect_position2.setVisibility(View.VISIBLE);
                        all_match = resumeExpectPositionsBean.isAllMatch() ? "是" : "否"; // 是否在企业职位中
                        // The second position is darkened only when no current job id is set and
                        // it matches an enterprise job.
                        if (jobIdChannel == 0 && all_match.equals("是")) {
                            tv_expect_position2.setTextColor(Color.parseColor("#666666"));
                        } else {
                            tv_expect_position2.setTextColor(Color.parseColor("#999999"));
                        }

                        String position2 = resumeExpectPositionsBean.getPosition1();
                        tv_expect_position2.setText(position2);
                    }

                    // Only indices 0 and 1 are displayed, so the loop stops at the third entry.
                    if (i == 2) {
                        break;
                    }
                }
            } else {
                // With no expected positions, the first text is cleared and the second hidden, so
                // a recycled row shows nothing left over.
                tv_expect_position1.setText("");
                tv_expect_position2.setVisibility(View.GONE);
            }

            // 提醒拍摄文字：提醒你拍摄 主题1、主题2等 视频（多于2个主题用“等”）
            String topicStr = videoJobInfoBean.getTopicStr();

            // Topics are split on "、". When there are more than two, only the first two are kept,
            // followed by "等"; for example "A、B、C" becomes "A、B等".
            String[] topics = topicStr.split("、");

            if (topics.length > 2) {
                topicStr = topics[0] + "、" + topics[1] + "等";
            }

            String remindPre = "提醒你拍摄 ";

            String proRemind = remindPre + topicStr + " 视频";

            SpannableStringBuilder spanColor = new SpannableStringBuilder(proRemind);

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
            // The prefix "提醒你拍摄 " is six characters long, so a span from 6 to 6 plus the topic
            // length covers exactly the topic text. SPAN_EXCLUSIVE_INCLUSIVE lets the span grow
            // over text inserted at its end.
            spanColor.setSpan(span, 6, 6 + topicStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_remind.setText(spanColor);


            String createTime = videoJobInfoBean.getCreateTime();

            if (!TextUtils.isEmpty(createTime)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The current time is formatted and then parsed with the same pattern, so both
                // dates have whole-second precision, as createTime does.
                String nowTime = sdf.format(new Date(System.currentTimeMillis()));
                try {
                    Date createTimeDate = sdf.parse(createTime);

                    Date nowTimeDate = sdf.parse(nowTime);

                    // The day difference comes from SyridexUtil and drives every branch after the
                    // first-hour check.
                    int difTime = SyridexUtil.differentDays(createTimeDate, nowTimeDate);


                    // Despite its name, this holds elapsed seconds, which the next line compares
                    // with 3600, one hour.
                    long hours = (nowTimeDate.getTime() - createTimeDate.getTime()) / (1000);

                    if (hours < 3600) { // 一个小时
                        tv_time.setText("刚刚");
                    } else if (difTime == 0) {
                        // Converts seconds to whole hours; for example 7200 seconds gives
                        // 7200/60/60 = 2, shown as "2小时前".
                        String hourBef = hours / 60 / 60 + "小时前";
                        tv_time.setText(hourBef);
                    } else if (difTime == 1) {
                        tv_time.setText("昨天");
                    } else if (difTime == 2) {
                        tv_time.setText("前天");
                    } else if (difTime > 2 && difTime <= 30) {
                        // From 3 to 30 days the count is shown, e.g. "15天前". The later branches
                        // show one month for up to 60 days, two months for up to 90, and "3个月前"
                        // for anything older.
                        tv_time.setText(difTime + "天前");
                    } else if (difTime <= 60) {
                        tv_time.setText("1个月前");
                    } else if (difTime <= 90) {
                        tv_time.setText("2个月前");
                    } else {
                        tv_time.setText("3个月前");
                    }
                } catch (ParseException e) {
                    // When createTime does not match the pattern, tv_time keeps whatever text an
                    // earlier bind left in it.
                    e.printStackTrace();
                }
            }

            // Read rows get a grey background and unread rows a white one.
            if (isRead) {// 已读
                rel_remind.setBackgroundColor(Color.parseColor("#F4F4F4"));
            } else {
                rel_remind.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // The bind-time position is stored as the tag and read back in onClick.
            rel_remind.setTag(position);
            rel_remind.setOnClickListener(this);
        }
    }

    public ArrayList<ReminderListModel.DetailsBean> getData() {
        return datas;
    }

    public ReminderListModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    // 刷新数据
    public void updateRes(List<ReminderListModel.DetailsBean> resList) {
        // A null list is ignored; otherwise the contents are replaced and every row is redrawn.
        if (resList != null) {
            datas.clear();
            datas.addAll(resList);
            notifyDataSetChanged();
        }
    }

    // 添加数据
    public void addRes(List<ReminderListModel.DetailsBean> resList) {
        if (resList != null) {
            datas.addAll(resList);
            // The range starts at the old size. For example, 10 existing items plus 5 new gives
            // size 15 and range (10, 5), so only the new rows are bound.
            notifyItemRangeInserted((datas.size() - resList.size()), resList.size());
        }
    }

    // 清空数据
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_remind:
                // Unboxes the Integer position set as the tag in onBindViewHolder.
                int position = (int) v.getTag();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                break;

            default:
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches findViewById results per holder, keyed by view id. An id that is not found is
         * cached as null too, because containsKey is checked rather than the value.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int res) {
            View view = null;

            if (!mCatchView.containsKey(res)) {
                view = itemView.findViewById(res);
                mCatchView.put(res, view);
            } else {
                view = mCatchView.get(res);
            }

            return view;
        }
    }
}
