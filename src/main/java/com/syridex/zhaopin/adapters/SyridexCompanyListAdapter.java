/*
 * Binds a list of job-seeker results into one card layout and routes taps on those cards.
 * onBindViewHolder fills each card: it shows or hides the avatar, VIP badge, video covers,
 * distance and phone icon, and puts the candidate's expected positions matching the employer's
 * saved jobs first. Taps on the card body, video block and avatar are passed to a listener or open
 * the avatar image. A tap on the talk button runs jumpToTalk, which checks account state and job
 * counts from SyridexUtil and SyridexPreferenceManager. It then asks the messaging SDK for recent
 * contacts and either opens an existing chat or calls choosePosToChat. jumpToTalk stores allJobs,
 * JobId and companyReleaseModel in fields, and the asynchronous callback reads them later.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves a single view type and is its own click listener, so every clickable view in a row
 * carries its adapter position as a tag that onClick reads back.
 */
public class SyridexCompanyListAdapter extends RecyclerView.Adapter<SyridexCompanyListAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    private String area;
    private List<SyridexTalentInofModel.Results> datas;
    private static final int TYPE_ITEM = 0;

    private OnItemClickListener onItemClickListener;
    /**
     * Read once in the constructor and parsed to an int in jumpToTalk; a non-numeric value makes
     * that parse throw, which is caught there and the talk action stops.
     */
    private String eid;
    /**
     * Set by jumpToTalk only when no specific job is selected, and later read by choosePosToChat
     * to match or pick a job.
     */
    private SyridexCompanyReleaseModel companyReleaseModel;
    /**
     * True when neither the channel job id nor the enterprise job id is set, which sends
     * choosePosToChat down the job-matching branch.
     */
    private boolean allJobs;
    /**
     * Job id handed to the chat session; 0 means no job has been chosen yet.
     */
    private int JobId;

    /**
     * 多条目列表页面点击
     */
    public interface OnItemClickListener {
        void onListItemVideoClick(int position);

        void onListItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 传入区域
     *
     * @param area
     */
    public void setAreaData(String area) {
        this.area = area;
    }


    /**
     * A null list becomes an empty ArrayList, so getItemCount and the mutators never hit a null
     * list. A non-null list is kept as given, not copied, so changes the caller makes to it show
     * up here.
     */
    public SyridexCompanyListAdapter(Context mContext, List<SyridexTalentInofModel.Results> datas) {
        this.mContext = mContext;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        eid = SyridexUtil.getEid(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_home_page3, parent, false);
        return new ViewHolder(view);
    }

    public List<SyridexTalentInofModel.Results> getData() {
        return datas;
    }

    public SyridexTalentInofModel.Results getItem(int position) {

        return datas.get(position);
    }

    /**
     * Replaces the contents in place rather than swapping the reference; a null argument leaves
     * the data and the display unchanged.
     */
    public void updateRes(List<SyridexTalentInofModel.Results> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging; a full notifyDataSetChanged rebinds every row, not just the new ones.
     */
    public void addRes(List<SyridexTalentInofModel.Results> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        View linItem = holder.getView(R.id.lin_item);
        // The position is stored as the plain tag, and onClick casts it back to int for the
        // item-click callback.
        linItem.setTag(position);
        linItem.setOnClickListener(this);


        /*头像*/
        ImageView imgHead = (ImageView) holder.getView(R.id.img_company_head);
        /*黄金vip*/
        ImageView img_company_head_member = (ImageView) holder.getView(R.id.img_company_head_member);
        /*手机*/
        TextView phone = (TextView) holder.getView(R.id.img_pubUserPhone);
        /*视频*/
        View rel_video_show = holder.getView(R.id.rel_video_show);
        // Same plain-tag scheme as the card body, read by the video branch of onClick.
        rel_video_show.setTag(position);
        rel_video_show.setOnClickListener(this);
        /*视频封面3*/
        ImageView img_video_cover3 = (ImageView) holder.getView(R.id.img_video_cover3);
        /*视频封面2*/
        ImageView img_video_cover2 = (ImageView) holder.getView(R.id.img_video_cover2);
        /*视频封面1*/
        ImageView img_video_cover1 = (ImageView) holder.getView(R.id.img_video_cover1);
        /*姓名*/
        TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
        /*距离*/
        TextView tv_position_distance = (TextView) holder.getView(R.id.tv_position_distance);
        /*性别*/
        TextView tv_company_sex = (TextView) holder.getView(R.id.tv_company_sex);
        /*年龄*/
        TextView tv_company_age = (TextView) holder.getView(R.id.tv_company_age);
        /*经验*/
        TextView tv_company_experience = (TextView) holder.getView(R.id.tv_company_experience);
        /*学历*/
        TextView tv_company_education = (TextView) holder.getView(R.id.tv_company_education);
        /*期望职位一*/
        TextView tv_expect_position1 = (TextView) holder.getView(R.id.tv_expect_position1);
        final TextView tv_expect_position2 = (TextView) holder.getView(R.id.tv_expect_position2);
        /*期望职位背景*/
        RelativeLayout rel_recommend_reason = (RelativeLayout) holder.getView(R.id.rel_recommend_reason);
        /*推荐理由图标*/
        holder.getView(R.id.img_recommend_reason);
        /*沟通距离公司*/
        TextView tv_distance_company = (TextView) holder.getView(R.id.tv_distance_company);
        /*线*/
        holder.getView(R.id.tv_line);
        /*工作经历*/
        TextView tv_ever_position = (TextView) holder.getView(R.id.tv_ever_position);
        /*期望内容*/
        TextView expectContent = (TextView) holder.getView(R.id.tv_company_expect_content);
        /*沟通*/
        TextView talk = (TextView) holder.getView(R.id.tv_company_talk);

        //数据源
        SyridexTalentInofModel.Results results = datas.get(position);

        // Views are looked up and the row's data is read first, but nothing is loaded into them
        // without a context, because Glide and the resource lookups below need one.
        if (mContext == null) {
            return;
        }
        // The placeholder shows while the head URL loads, and CircleCrop makes the avatar round.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_default_head)
                .transform(new CircleCrop());
        Glide.with(mContext).
                load(results.getHead()).
                apply(requestOptions).
                into(imgHead);


        /*判断是否是黄金vip*/
        if (results.getApplyJobMemberLevelId() == 1) {
            /*是黄金vip*/
            img_company_head_member.setVisibility(View.VISIBLE);
        } else {
            img_company_head_member.setVisibility(View.GONE);
        }

        // The avatar uses a keyed tag (R.id.head_tag) rather than the plain tag, and onClick reads
        // it with the same key.
        imgHead.setTag(R.id.head_tag, position);
        imgHead.setOnClickListener(this);
        // These three flags record whether the video block, the distance text and the phone icon
        // are visible; together they decide how wide the name may be.
        boolean isShowVideo = true;
        boolean isShowDistance1 = true;
        boolean isShowDistance2 = true;

        /*视频*/
        if (results.getVideoCount() > 0) {
            //显示视频
            rel_video_show.setVisibility(View.VISIBLE);
            // All three cover views get the first photo URL, so they show the same image; if the
            // list is null or empty the covers keep whatever the recycled view last showed.
            List<String> photoList = results.getPhotoList();
            if (photoList != null && photoList.size() > 0) {
                String cover = photoList.get(0);/*取第一个视频封面*/
                loadVideoCover(cover, img_video_cover1);
                loadVideoCover(cover, img_video_cover2);
                loadVideoCover(cover, img_video_cover3);
            }
        } else {
            //不显示视频
            isShowVideo = false;
            // INVISIBLE rather than GONE keeps the block's space, so the layout of the card does
            // not shift between candidates with and without video.
            rel_video_show.setVisibility(View.INVISIBLE);
        }

        /*get距离*/
        String distance = SyridexUtil.getShowDistance(results.getDistance());
        // An empty formatted distance hides the field and clears the distance flag used for the
        // name width.
        if (TextUtils.isEmpty(distance)) {
            tv_position_distance.setVisibility(View.GONE);
            isShowDistance1 = false;
        } else {
            tv_position_distance.setVisibility(View.VISIBLE);
            tv_position_distance.setText(distance);
        }

        /*姓名*/
        tv_company_name.setText(results.getName());

        /*手机*/
        if (results.getPubUserPhone() == 1) {
            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.home_icon_iphone_n);
            rightDrawable.setBounds(0, 0, SyridexDensityUtil.dip2px(mContext, 10), SyridexDensityUtil.dip2px(mContext, 10));
            phone.setCompoundDrawables(rightDrawable, null, null, null);
            phone.setVisibility(View.VISIBLE);
            // Despite its name, this flag tracks the phone icon, not a distance.
            isShowDistance2 = true;
        } else {
            phone.setVisibility(View.GONE);
            isShowDistance2 = false;
        }

        /*当出现手机图标 视频 距离时 姓名显示4个汉字...*/
        if (isShowDistance1 && isShowDistance2 && isShowVideo) {
            // Only when distance, phone icon and video are all shown is the name capped at 4 ems;
            // if any is missing it may use 6. For example, with video but no phone icon the cap is
            // 6.
            tv_company_name.setMaxEms(4);
        } else {
            tv_company_name.setMaxEms(6);
        }

        /*性别*/
        if (results.getGender() == 0) {
            // Gender 0 gets the first label and any other value gets the second.
            tv_company_sex.setText("男");
        } else {
            tv_company_sex.setText("女");
        }


        /*年龄*/
        tv_company_age.setText(results.getAge() + "岁");
        /*经验*/
        if (results.getExpStr() != null) {
            String experience = results.getExpStr();
            // The suffix is appended only when the string equals that exact value; any other
            // experience text is shown unchanged.
            experience = experience + (TextUtils.equals(experience, "无") ? "经验" : "");
            tv_company_experience.setText(experience);
        }
        /*学历*/
        if (results.getDegreeStr() != null) {
            tv_company_education.setText(results.getDegreeStr());
        }


        // A job id from the channel takes priority; if it is 0 the saved enterprise job id is used
        // instead, and 0 from both means no specific job.
        int JobIdChannel = SyridexPreferenceManager.getInstance().getJobIdChannel();
        if (JobIdChannel == 0) {
            JobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
        }
        // The employer's full job list, used to find which expected positions match one of its
        // jobs.
        SyridexCompanyReleaseModel allJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
        /*期望职位*/
        if (results.getResumeExpectPositions() != null && results.getResumeExpectPositions().size() != 0) {

            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = results.getResumeExpectPositions();

            //企业的职位列表--优先匹配
            List<SyridexCompanyReleaseModel.ResultsBean> allPosition = allJobs == null ? null : allJobs.getResults();
            // For each company job, every expected position with the same positionId1 is marked
            // allMatch and moved to slot hasSameNum, so matches collect at the front. Example:
            // company job with positionId1 7 and expectations [A(5), B(7)]: B matches at j=1,
            // which is greater than 0, so B moves to index 0 and the list becomes [B, A] with
            // hasSameNum 1.
            if (allPosition != null && allPosition.size() > 0) {
                int hasSameNum = 0;
                for (int i = 0, size = allPosition.size(); i < size; i++) {
                    int size2 = resumeExpectPositions.size();
                    for (int j = 0; j < size2; j++) {
                        if (allPosition.get(i).getPositionId1() == resumeExpectPositions.get(j).getPositionId1()) {
                            SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(j);
                            bean.setAllMatch(true);
                            //将期望职位贴上标签"标准"并放在具体位置
                            if (j > hasSameNum) {
                                // Removing at j and inserting at a lower index shifts the elements
                                // in between up by one, so the loop keeps the same size
                                // throughout.
                                resumeExpectPositions.remove(j);
                                resumeExpectPositions.add(hasSameNum, bean);
                            }
                            // Counts matches, including those already at or before their slot, so
                            // the next match goes just after them.
                            hasSameNum++;
                        }
                        // A positionId match also moves the entry toward slot hasSameNum, but it
                        // does not set allMatch or advance the counter.
                        if (allPosition.get(i).getPositionId() == resumeExpectPositions.get(j).getPositionId()) {
                            SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(j);
                            //将期望职位放在具体位置
                            if (j > hasSameNum) {
                                resumeExpectPositions.remove(j);
                                resumeExpectPositions.add(hasSameNum, bean);
                            }
                        }
                    }
                }
            }

            //某个具体职位的企业id--第二匹配
            if (JobIdChannel != 0) {
                // A single job id moves the first expectation whose positionId1 equals it to index
                // 0 and marks it singleMatch. Continuing the example, a channel id of 5 turns [B,
                // A] into [A, B].
                int size2 = resumeExpectPositions.size();
                for (int j = 0; j < size2; j++) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(j);
                    if (JobIdChannel == resumeExpectPositions.get(j).getPositionId1()) {
                        bean.setSingleMatch(true);
                        //去掉对应的option
                        resumeExpectPositions.remove(j);
                        //这个是最重要匹配的通道--所以给到第一个
                        resumeExpectPositions.add(0, bean);
                        // Only the first match is moved; the loop stops so the index it just
                        // changed is not walked again.
                        break;
                    }
                }
            }

            //最多显示前两个期望职位
            tv_expect_position2.setVisibility(View.GONE);
            // Only indices 0 and 1 are drawn, and the loop stops at index 2; position2 was hidden
            // first so a one-entry list leaves it hidden.
            for (int i = 0, size = resumeExpectPositions.size(); i < size; i++) {
                if (i == 0) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(0);
                    // The first position uses the darker colour if it matched either the single
                    // job or any company job, and the grey colour otherwise.
                    if (bean.isSingleMatch() || bean.isAllMatch()) {
                        tv_expect_position1.setTextColor(Color.parseColor("#222222"));
                    } else {
                        tv_expect_position1.setTextColor(Color.parseColor("#999999"));
                    }
                    //期望职位只显示1个
                    tv_expect_position1.setText(bean.getPosition1());
                }
                if (i == 1) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(1);
                    //期望职位只显示2个
                    tv_expect_position2.setVisibility(View.VISIBLE);
                    // The second position is dark only when no specific job is selected and it
                    // matched a company job; when a job id is set, the second slot is always grey.
                    if (JobIdChannel != 0 || !bean.isAllMatch()) {
                        tv_expect_position2.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tv_expect_position2.setTextColor(Color.parseColor("#222222"));
                    }
                    tv_expect_position2.setText(bean.getPosition1());
                }
                if (i == 2) {
                    break;
                }
            }
        } else {
            // Clearing the text and hiding the second view stops a recycled row from showing the
            // previous candidate's positions.
            tv_expect_position1.setText("");
            tv_expect_position2.setVisibility(View.GONE);
        }

        /*沟通*/
        talk.setTag(position);
        talk.setOnClickListener(this);
    }

    /**
     * Applies CenterCrop and then 10dp RoundedCorners in that order, so the image fills the view
     * before its corners are rounded.
     */
    private void loadVideoCover(String url, ImageView imageView) {
        Glide.with(mContext).
                load(url).
                apply(new RequestOptions().
                        transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(mContext,10)))).
                into(imageView);
    }

    /**
     * Always returns 0, matching the single layout inflated in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {

        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // The view id decides the action, and each branch reads the tag that onBindViewHolder set
        // on that view.
        switch (v.getId()) {
            case R.id.rel_video_show:/*视频*/
                if (onItemClickListener != null) {
                    int position1 = (int) v.getTag();
                    onItemClickListener.onListItemVideoClick(position1);
                }
                break;
            case R.id.img_company_head:
                try {
                    // Any failure here, such as a missing tag or a position outside the list, is
                    // caught and printed, so the avatar tap simply does nothing.
                    int position6 = (int) v.getTag(R.id.head_tag);
                    SyridexTalentInofModel.Results results1 = getItem(position6);
                    SyridexUtil.showBigImage(mContext, results1.getHead());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_item:
                if (onItemClickListener != null) {
                    int position = (int) v.getTag();
                    onItemClickListener.onListItemClick(position);
                }
                break;
            case R.id.tv_company_talk:
                // Rapid repeat taps are dropped before any state checks or SDK query run.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                int position2 = (int) v.getTag();
                final SyridexTalentInofModel.Results item = getItem(position2);
                if (item != null) {
                    jumpToTalk(item);
                }
                break;
        }
    }

    /**
     * Checks run in order: frozen account, then auth state, then total job count, then active job
     * count, then self-chat. Only when every check passes is the messaging SDK queried. A
     * non-numeric auth state or eid makes Integer.parseInt throw, and the exception is caught
     * below.
     */
    private void jumpToTalk(SyridexTalentInofModel.Results item) {
        try {
            int completed = SyridexUtil.getEnterpriseCompleted(mContext);
            String authmsgState = SyridexUtil.getAuthmsgState(mContext);
            int state = Integer.parseInt(authmsgState);

            //发消息时进行岗位规则判断
            if (SyridexPreferenceManager.getInstance().getJobIdChannel() == 0) {
                // Sets the fields that choosePosToChat reads when the callback fires: the all-jobs
                // mode loads the job list, and the other two cases take the enterprise job id.
                if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
                    allJobs = true;
                    JobId = 0;
                    companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                } else {
                    allJobs = false;
                    JobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                }
            } else {
                allJobs = false;
                JobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
            }

            // These are declared final so the anonymous callback below can capture them.
            final int uid = item.getUid();
            final int eidInt = Integer.parseInt(eid);
            final String userId = item.getuImName();


            // Any completed value other than 2 or 1 falls through to the release-position prompt
            // at the end.
            if (completed == 2) {/*冻结*/
                ToastUtil.showCenter(mContext, "当前企业已被冻结，请联系客服解冻");
            } else if (completed == 1) {/*激活*/
                // Auth states 1 and 3 count as passed. States 0, 2 and 4 lead to the certification
                // prompt, 5 shows a toast, and any other value does nothing.
                boolean authPassed = state == 1 || state == 3;
                if (authPassed) {
                    int allJobCount = SyridexUtil.getAllJobCount();
                    if (allJobCount > 0) {
                        int jobCount = SyridexUtil.getJobCount(mContext);
                        if (jobCount > 0) {

                            // Compares the target's chat account with the current user's account,
                            // so an employer cannot open a chat with itself.
                            if (TextUtils.equals(userId, SyridexUtil.getUserYunxinCount())) {
                                ToastUtil.showCenter(mContext, "请不要和自己聊天");
                                return;
                            }


                            // The query is asynchronous, so choosePosToChat runs later and reads
                            // allJobs, JobId and companyReleaseModel as they stand at that time.
                            NIMClient.getService(MsgService.class).queryRecentContacts()
                                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                        @Override
                                        public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                                            if (recents != null) {
                                                int size = recents.size();
                                                if (size == 0) {
                                                    choosePosToChat(item, userId, uid, eidInt);
                                                } else {
                                                    // If the target is among the recent contacts, the
                                                    // existing session opens and the loop stops. If no
                                                    // contact matches by the last index, choosePosToChat
                                                    // runs once.
                                                    for (int i = 0; i < size; i++) {
                                                        String contactId = recents.get(i).getContactId();
                                                        if (TextUtils.equals(userId, contactId)) {
                                                            SessionHelper.startP2PSession(mContext, userId);
                                                            break;
                                                        }
                                                        if (i == size - 1) {
                                                            choosePosToChat(item, userId, uid, eidInt);
                                                        }
                                                    }
                                                }
                                            } else {
                                                choosePosToChat(item, userId, uid, eidInt);
                                            }
                                        }
                                    });

                        } else {
                            // Jobs exist overall but none is currently active, so the dialog
                            // offers a route to PositionManagementActivity.
                            SyridexUtil.showUnPassed(mContext, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                        }
                    } else {/*去发布职位*/
                        SyridexUtil.showReleasePositionNew(mContext, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                } else if (state == 0 || state == 2 || state == 4) {/*去企业认证*/
                    SyridexUtil.showUnPassed(mContext, SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                } else if (state == 5) {/*认证审核中*/
                    Toast.makeText(mContext, "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                }


            } else {/*去发布职位*/
                // Also reached for any completed value other than 1 or 2.
                SyridexUtil.showReleasePositionNew(mContext, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
            }

        } catch (NumberFormatException e) {
            // Both catches only print the trace, so a bad auth state or eid ends the talk action
            // without feedback.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches each findViewById result by id, so later binds of the same holder skip the tree
     * search.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<Integer, View>();
        }

        public View getView(int id) {
            View view = null;
            // containsKey is checked rather than a null result, so an id that resolved to null is
            // cached too and is not looked up again.
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

    /**
     * In single-job mode the chat opens with the JobId already set. In all-jobs mode a second
     * expected position marked allMatch means several jobs may fit, so the employer picks one in a
     * dialog. Otherwise the last company job sharing a positionId1 with any expectation supplies
     * JobId, and the dialog is the fallback when none matches.
     */
    private void choosePosToChat(SyridexTalentInofModel.Results item, String userId, int uid, int eidInt) {
        //具体岗位进入--这里要选择具体岗位which一个
        if (allJobs) {
            if (item.getResumeExpectPositions() != null) {
                // A null or empty expectation list in all-jobs mode does nothing: no chat opens
                // and no dialog shows.
                if (item.getResumeExpectPositions().size() > 1 && item.getResumeExpectPositions().get(1).isAllMatch()) {
                    SyridexUtil.choosePositionDialog(mContext, companyReleaseModel, userId, item.getName(), uid);
                } else if (item.getResumeExpectPositions().size() > 0) {
                    List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = item.getResumeExpectPositions();
                    List<SyridexCompanyReleaseModel.ResultsBean> resultsBeen = companyReleaseModel != null ? companyReleaseModel.getResults() : null;

                    if (resultsBeen != null && resultsBeen.size() > 0) {
                        // The break leaves only the inner loop, so a later company job that also
                        // matches overwrites JobId; the last matching job wins.
                        for (int i = 0, size = resultsBeen.size(); i < size; i++) {
                            int size2 = resumeExpectPositions.size();
                            for (int j = 0; j < size2; j++) {
                                if (resultsBeen.get(i).getPositionId1() == resumeExpectPositions.get(j).getPositionId1()) {
                                    JobId = resultsBeen.get(i).getId();
                                    break;
                                }
                            }
                        }
                    }
                    // JobId was reset to 0 in jumpToTalk for this mode, so a positive value means
                    // a match was found in the loop above.
                    if (JobId > 0) {
                        SessionHelper.startP2PSession(mContext, userId, null, 1, uid, eidInt, JobId, item.getName());
                    } else {
                        SyridexUtil.choosePositionDialog(mContext, companyReleaseModel, userId, item.getName(), uid);
                    }
                }
            }
        } else {/*具体某个岗位进入*/
            // Uses the JobId taken from preferences in jumpToTalk; it is passed even when that id
            // is 0.
            SessionHelper.startP2PSession(mContext, userId, null, 1, uid, eidInt, JobId, item.getName());
        }
    }


}
