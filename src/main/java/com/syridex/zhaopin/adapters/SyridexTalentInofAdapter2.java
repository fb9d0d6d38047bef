/*
 * Binds each talent search result into one list row: avatar, member badge, video covers, phone
 * flag, distance, sex, age, experience, degree and up to two expected positions. Before display,
 * the expected positions are reordered against the employer's jobs cached in
 * SyridexPreferenceManager, so matching ones come first and are drawn in darker text. Tapping the
 * chat button checks freeze state, certification state and job counts, then queries recent NIM
 * contacts to reopen an existing conversation or falls through to choosePosToChat. The click
 * handler writes the allJobs, jobId and companyReleaseModel fields that choosePosToChat reads
 * afterwards, so those fields hold the state of the most recent tap on any row.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import java.util.List;

/**
 * <p>人才页面数据适配器
 */
public class SyridexTalentInofAdapter2 extends SingleBaseAdapter<SyridexTalentInofModel.Results> {

    /**
     * Kept from the constructor and used for Glide loads, starting activities, toasts and dialogs,
     * from both bindData and the click callbacks.
     */
    private Context context;
    /**
     * Written on each chat tap from SyridexUtil; only the freeze state and the auth state below
     * are branched on.
     */
    private boolean enterpriseCompleted;
    private int mEnterpriseCompleted;
    /**
     * Certification state parsed from a string on each chat tap; the switch in the chat handler
     * acts only on values 1 to 5.
     */
    private int auth ;
    /**
     * True when neither the channel job id nor the enterprise job id is set, meaning no single job
     * is selected; choosePosToChat then has to find or ask for a job.
     */
    private boolean allJobs;
    /**
     * Enterprise job id from preferences, used directly as the session's job when allJobs is
     * false.
     */
    private int jobId;
    /**
     * Job id found by choosePosToChat's own matching scan; reset to 0 before each scan, and 0
     * means no match was found.
     */
    private int JobId;
    /**
     * Snapshot of all the enterprise's jobs, taken only when allJobs becomes true; passed to the
     * position-choosing dialog and scanned for a matching job.
     */
    private SyridexCompanyReleaseModel companyReleaseModel;
    private int pipei;
    private String area;

    /**
     * Passes the row data and layout to the base adapter and keeps the context for the later loads
     * and launches.
     */
    public SyridexTalentInofAdapter2(Context context, List<SyridexTalentInofModel.Results> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * 拿到二次过滤的筛选项数据
     *
     * @param area
     */
    public void setAreaData(String area) {
        // Only stores the value.
        this.area = area;
    }

    /**
     * Called once for each row to fill its views and attach click listeners. It reorders the
     * result's expected-position list in place, and choosePosToChat later relies on that order.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, final SyridexTalentInofModel.Results results) {
        ImageView companyHead = (ImageView) viewHolder.getView(R.id.img_company_head);
        ImageView companyHeadMember = (ImageView) viewHolder.getView(R.id.img_company_head_member);
        ImageView img_gener = (ImageView) viewHolder.getView(R.id.img_gener);
        TextView img_pubUserPhone = (TextView) viewHolder.getView(R.id.img_pubUserPhone);
        View rlt_video_show = viewHolder.getView(R.id.rel_video_show);
        ImageView mCoverImage3 = (ImageView) viewHolder.getView(R.id.img_video_cover3);
        ImageView mCoverImage2 = (ImageView) viewHolder.getView(R.id.img_video_cover2);
        ImageView mCoverImage = (ImageView) viewHolder.getView(R.id.img_video_cover1);
        TextView tv_company_name = (TextView) viewHolder.getView(R.id.tv_company_name);
        TextView tv_position_distance = (TextView) viewHolder.getView(R.id.tv_position_distance);
        TextView tv_company_sex = (TextView) viewHolder.getView(R.id.tv_company_sex);
        TextView tv_company_age = (TextView) viewHolder.getView(R.id.tv_company_age);
        TextView tv_company_experience = (TextView) viewHolder.getView(R.id.tv_company_experience);
        TextView tv_company_education = (TextView) viewHolder.getView(R.id.tv_company_education);
        TextView tv_expect_position1 = (TextView) viewHolder.getView(R.id.tv_expect_position1);
        TextView tv_expect_position2 = (TextView) viewHolder.getView(R.id.tv_expect_position2);
        RelativeLayout rel_recommend_reason = (RelativeLayout) viewHolder.getView(R.id.rel_recommend_reason);
        viewHolder.getView(R.id.img_recommend_reason);
        TextView tv_distance_company = (TextView) viewHolder.getView(R.id.tv_distance_company);
        viewHolder.getView(R.id.tv_line);
        TextView tv_ever_position = (TextView) viewHolder.getView(R.id.tv_ever_position);
        TextView tv_company_expect_content = (TextView) viewHolder.getView(R.id.tv_company_expect_content);
        TextView tv_company_talk = (TextView) viewHolder.getView(R.id.tv_company_talk);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_no_head);
        // Circle crop for the avatar; no placeholder is applied to this request.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new CircleCrop());
        // The appended query asks the image storage service for a copy resized to 50 percent, so
        // the small avatar downloads less data than the full image.
        Glide.with(context).load(results.getHead() + "?x-oss-process=image/resize,p_50").apply(myOptions).into(companyHead);
        try {
            // Tapping the avatar shows the original URL, without the resize query, so the enlarged
            // view gets full resolution.
            companyHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                            SyridexUtil.showBigImage(context, results.getHead());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The member badge appears only when the level id is exactly 1; every other value hides it
        // with GONE, which frees its space.
        if (results.getApplyJobMemberLevelId() == 1) {
            companyHeadMember.setVisibility(View.VISIBLE);
        } else {
            companyHeadMember.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the row layout the same size whether or not there are
        // videos.
        if (results.getVideoCount() > 0) {
            rlt_video_show.setVisibility(View.VISIBLE);
            List<String> videos = results.getPhotoList();
            // All three cover slots load the same first photo URL. When the count is positive but
            // the photo list is null or empty, the covers are not reloaded and keep whatever they
            // last showed.
            if (videos != null && videos.size() > 0) {
                String coverUrl = videos.get(0);
                loadVideoCover(coverUrl, mCoverImage);
                loadVideoCover(coverUrl, mCoverImage2);
                loadVideoCover(coverUrl, mCoverImage3);
            }
        } else {
            rlt_video_show.setVisibility(View.INVISIBLE);
        }
        // The phone indicator shows only when the flag equals 1.
        if(results.getPubUserPhone()==1){
            img_pubUserPhone.setVisibility(View.VISIBLE);
        }else{
            img_pubUserPhone.setVisibility(View.GONE);
        }

        tv_company_name.setText(results.getName());
        // SyridexUtil formats the raw distance; an empty result hides the label entirely instead
        // of showing a blank.
        String distrance = SyridexUtil.getShowDistance(results.getDistance());
        if (TextUtils.isEmpty(distrance)) {
            tv_position_distance.setVisibility(View.GONE);
        } else {
            tv_position_distance.setVisibility(View.VISIBLE);
            tv_position_distance.setText(distrance);
        }
        // Gender 0 maps to male; every other value, including unexpected ones, maps to female.
        if(results.getGender()==0){
            tv_company_sex.setText("男");
        }else{
            tv_company_sex.setText("女");
        }
        tv_company_age.setText(results.getAge()+"岁");
        // When the experience or degree string is null, the label is not reset, so it keeps its
        // previous text.
        if(results.getExpStr()!=null){
            tv_company_experience.setText(results.getExpStr()+"经验");
        }
        if(results.getDegreeStr()!=null){
            tv_company_education.setText(results.getDegreeStr());
        }
        // The channel job id takes priority. When it is 0, the enterprise job id is used, so 0
        // here means neither is set.
        int jobIdChannel = SyridexPreferenceManager.getInstance().getJobIdChannel();
        if(jobIdChannel==0){
            jobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
        }
        SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
        // Both labels are cleared and the second is hidden before matching, so a result with no
        // expected positions shows blank labels.
        tv_expect_position1.setText("");
        tv_expect_position2.setText("");
        tv_expect_position2.setVisibility(View.GONE);
        if((results.getResumeExpectPositions()!=null&&results.getResumeExpectPositions().size()!=0)) {//期望职位为null 或者 大小为0就不进行匹配

            // This is the model's own list. The reordering and the allMatch and singleMatch flags
            // below are written into it and persist after this row is bound.
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositionsBeans = results.getResumeExpectPositions();
            List<SyridexCompanyReleaseModel.ResultsBean> resultsBeans =null;
            if(enterpriseAllJobs!=null){
                resultsBeans = enterpriseAllJobs.getResults();
            }
            // Each enterprise job, in cache order, claims the first expected position with the
            // same positionId1, which is then moved to slot pipeiCount. Example: positions [A,B,C]
            // and jobs [C,A]. Job C matches index 2 and is moved to 0, giving [C,A,B] with count
            // 1. Job A matches index 1, which is not above 1, so it stays and the count becomes 2.
            // C and A are flagged allMatch.
            if (resultsBeans != null && resultsBeans.size() > 0) {
                int resultSize = resultsBeans.size();
                // 核心代码，用于实现期望职位的排序
                int pipeiCount = 0;//记录已匹配的个数，匹配到的职位依次移到列表前面
                for (int i = 0; i < resultSize;i++){
                    int pipeiSize = resumeExpectPositionsBeans.size();
                    for (int j = 0; j < pipeiSize; j++) {
                        if (resultsBeans.get(i).getPositionId1() == resumeExpectPositionsBeans.get(j).getPositionId1()) {
                            SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean =
                                    resumeExpectPositionsBeans.get(j);
                            resumeExpectPositionsBean.setAllMatch(true);
                            // A match already at or before the next free slot stays where it is.
                            // The counter still advances for every job that finds a match,
                            // including two jobs with the same positionId1.
                            if (j > pipeiCount) {
                                resumeExpectPositionsBeans.remove(j);
                                resumeExpectPositionsBeans.add(pipeiCount, resumeExpectPositionsBean);
                            }
                            pipeiCount++;
                            break;
                        }
                    }
                }
            }

            // When a specific job is selected, the first position whose positionId1 equals it is
            // moved to the front and flagged singleMatch. This runs after the all-jobs ordering,
            // so it overrides which position shows first.
            if(jobIdChannel!=0){
                int positionSize = resumeExpectPositionsBeans.size();
                for(int i=0;i<positionSize;i++){
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositionsBeans.get(i);
                    if(jobIdChannel== resumeExpectPositionsBeans.get(i).getPositionId1()){
                        resumeExpectPositionsBean.setSingleMatch(true);
                        resumeExpectPositionsBeans.remove(i);
                        resumeExpectPositionsBeans.add(0,resumeExpectPositionsBean);
                        break;
                    }
                }
            }
            tv_expect_position2.setVisibility(View.GONE);


            // 最后给职位赋值
            for (int i = 0,size = resumeExpectPositionsBeans.size(); i < size; i++) {
                if (i == 0) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean b = resumeExpectPositionsBeans.get(0);
                    if(b.isSingleMatch()||b.isAllMatch()) {
                        tv_expect_position1.setTextColor(Color.parseColor("#222222"));
                    }else{
                        tv_expect_position1.setTextColor(Color.parseColor("#999999"));
                    }
                    tv_expect_position1.setText(b.getPosition1());
                }
                if (i == 1) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean b = resumeExpectPositionsBeans.get(1);
                    tv_expect_position2.setVisibility(View.VISIBLE);
                    if(jobIdChannel==0&&b.isAllMatch()) {
                        tv_expect_position2.setTextColor(Color.parseColor("#222222"));
                    }else{
                        tv_expect_position2.setTextColor(Color.parseColor("#999999"));
                    }
                    tv_expect_position2.setText(b.getPosition1());
                }
                if (i == 2) {
                    break;
                }
            }
        }

        rlt_video_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the candidate's video and homepage screen from the first page at position
                // 0, with no preloaded video list. The candidate's uid is passed under the
                // enterpriseId key.
                Intent intent = new Intent(context, SyridexVideoAndHomepageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("videoList", null);
                bundle.putInt("passPosition", 0);
                bundle.putInt("pageIndex", 1);
                bundle.putInt("loadType", 0);
                bundle.putInt("enterpriseId", results.getUid());
                bundle.putString("fromType", "positionInfoCom");
                bundle.putString("origin", "list");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        tv_company_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are ignored, so a double tap does not start two queries or
                // dialogs.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                try {
                    // All state is re-read on every tap rather than cached at bind time, so
                    // changes in certification or jobs apply to the next tap.
                    enterpriseCompleted = SyridexUtil.getEnterpriseInfoIsCompleted(context);//完善认证信息与否
                    mEnterpriseCompleted = SyridexUtil.getEnterpriseCompleted(context);//是否被冻结
                    auth = Integer.parseInt(SyridexUtil.getAuthmsgState(context));
                    // Decides allJobs and jobId for choosePosToChat. Note that when a channel job
                    // id is set, jobId still takes the enterprise job id, not the channel value.
                    if (SyridexPreferenceManager.getInstance().getJobIdChannel() == 0) {
                        if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
                            allJobs = true;
                            companyReleaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                            } else {
                            allJobs = false;
                            jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                            }
                        } else {
                        allJobs = false;
                        jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                        }
                    // These values are captured by the asynchronous NIM callback below, which is
                    // why they are locals computed before the query.
                    int uid = results.getUid();
                            int companyMemberId =results.getId();
                            // The enterprise id is parsed from a string; a non-numeric value
                            // throws and is handled by the catch blocks, so the tap does nothing.
                            int enterpriseId = Integer.parseInt(SyridexUtil.getEid(context));
                            final String userId = results.getuImName();

                            // Freeze state 2 blocks chatting, and 1 allows it to continue. Any
                            // other value is treated as incomplete information and shows the
                            // publish-a-position prompt.
                            if (mEnterpriseCompleted == 2) { //被冻结
                                ToastUtil.showCenter(context, "当前企业已被冻结，请联系客服解冻");
                            } else if (mEnterpriseCompleted == 1) { // 没被冻结
                                switch (auth) {
                                    case 1: // 企业认证待提交
                                        // Chatting needs at least one job overall and at least one
                                        // job counted for this context. The two failures lead to
                                        // different prompts: manage existing jobs, or publish a
                                        // first one.
                                        if(SyridexUtil.getAllJobCount()>0){
                                            if(SyridexUtil.getJobCount(context)>0){
                                                // The candidate's IM account is compared with the
                                                // current user's, so an employer cannot open a chat
                                                // with their own account.
                                                if(TextUtils.equals(userId, SyridexUtil.getUserYunxinCount())){
                                                    ToastUtil.showCenter(context, "请不要和自己聊天");
                                                }else{
                                                    // The recent-contacts query is asynchronous. The
                                                    // decision about how to open the chat is made in the
                                                    // callback, after this click handler has returned.
                                                    NIMClient.getService(MsgService.class).queryRecentContacts() // 最近联系人列表查询
                                                            .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                                                @Override
                                                                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                                                                    // recents参数即为最近联系人列表（最近会话列表）
                                                                    if(recents!=null){
                                                                        int listSize = recents.size();
                                                                        if(listSize==0){
                                                                            choosePosToChat(uid,enterpriseId,userId,results);
                                                                        }else{
                                                                            for(int i=0;i<listSize;i++){
                                                                                String userIdList = recents.get(i).getContactId();
                                                                                if(TextUtils.equals(userId,userIdList)){

                                                                                    SessionHelper.startP2PSession(context,userId);
                                                                                    break;
                                                                                }
                                                                                if(i==listSize-1){
                                                                                    choosePosToChat(uid,enterpriseId,userId,results);
                                                                                }
                                                                            }
                                                                        }

                                                                    }else{
                                                                        choosePosToChat(uid,enterpriseId,userId,results);
                                                                    }
                                                                }
                                                            });
                                                }

                                            }else{
                                                SyridexUtil.showUnPassed(context, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                            }
                                        }else{
                                            SyridexUtil.showReleasePositionNew(context,SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!","立刻发布");
                                        }

                                        break;
                                    // States 2 and 4 both send the employer to certification with
                                    // the same prompt, and no chat is opened.
                                    case 2: // 认证不通过，需修改再次提交
                                        SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                        break;
                                    case 3: // 认证通过
                                        // Certified employers follow the same job-count, self-chat
                                        // and recent-contact checks as state 1.
                                        if(SyridexUtil.getAllJobCount()>0){
                                            if(SyridexUtil.getJobCount(context)>0){
                                                if(TextUtils.equals(userId, SyridexUtil.getUserYunxinCount())){
                                                    ToastUtil.showCenter(context, "请不要和自己聊天");
                                                }else{
                                                    NIMClient.getService(MsgService.class).queryRecentContacts() // 最近联系人列表查询
                                                            .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                                                @Override
                                                                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                                                                    // recents参数即为最近联系人列表（最近会话列表）
                                                                    if(recents!=null){
                                                                        int listSize = recents.size();
                                                                        if(listSize==0){
                                                                            choosePosToChat(uid,enterpriseId,userId,results);
                                                                        }else{
                                                                            for(int i=0;i<listSize;i++){
                                                                                String userIdList = recents.get(i).getContactId();
                                                                                if(TextUtils.equals(userId,userIdList)){

                                                                                    SessionHelper.startP2PSession(context,userId);
                                                                                    break;
                                                                                }
                                                                                if(i==listSize-1){
                                                                                    choosePosToChat(uid,enterpriseId,userId,results);
                                                                                }
                                                                            }
                                                                        }

                                                                    }else{
                                                                        choosePosToChat(uid,enterpriseId,userId,results);
                                                                    }
                                                                }
                                                            });
                                                }

                                            }else{
                                                SyridexUtil.showUnPassed(context, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                            }
                                        }else{
                                            SyridexUtil.showReleasePositionNew(context,SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!","立刻发布");
                                        }
                                        break;
                                    case 4: // 认证未通过

                                        SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");

                                        break;
                                    // While certification is under review, only a toast is shown.
                                    case 5: // 企业认证审核中。
                                        Toast.makeText(context, "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            } else { // 未完善信息
                                SyridexUtil.showReleasePositionNew(context,SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!","立刻发布");
                            }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a new chat tied to a job. It reads allJobs, jobId and companyReleaseModel as set by
     * the latest tap, and the position order and flags that bindData left in the result.
     */
    private void choosePosToChat(int uid,int enterpriseId,String userId,SyridexTalentInofModel.Results results) {
        if (allJobs) {
            // With no expected positions there is nothing to match, so no chat or dialog is
            // opened.
            if (results.getResumeExpectPositions() == null) {
                return;
            }
            // After bindData's reordering, a flagged second position means at least two positions
            // matched enterprise jobs. The employer is then asked to pick one in a dialog instead
            // of the code choosing.
            if (results.getResumeExpectPositions().size() > 1 && results.getResumeExpectPositions().get(1).isAllMatch()) {
                SyridexUtil.choosePositionDialog(context, companyReleaseModel, userId, results.getName(), uid);

            } else {
                // An empty position list falls through without opening anything.
                if (results.getResumeExpectPositions() != null && results.getResumeExpectPositions().size() > 0) {
                    List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositionsBeans = results.getResumeExpectPositions();
                    List<SyridexCompanyReleaseModel.ResultsBean> resultsBeans = null;
                    if(companyReleaseModel!=null){
                        resultsBeans= companyReleaseModel.getResults();
                    }
                    JobId = 0;
                    if (resultsBeans != null && resultsBeans.size() > 0) {
                        int resultSize = resultsBeans.size();
                        // The break leaves only the inner loop, so the scan goes on through every
                        // job, and JobId ends as the id of the last job in cache order that
                        // matches any position. Example: jobs X (position C, id 7) and Y (position
                        // A, id 9) with positions [C,A] give JobId 9.
                        for (int i = 0; i < resultSize;i++){
                            int pipeiSize = resumeExpectPositionsBeans.size();
                            for (int j = 0; j < pipeiSize; j++) {
                                if (resultsBeans.get(i).getPositionId1() == resumeExpectPositionsBeans.get(j).getPositionId1()) {

                                    JobId = resultsBeans.get(i).getId();
                                    break;
                                }
                            }
                        }
                    }

                    // A positive id opens the session bound to that job; otherwise the employer
                    // chooses a job in the dialog.
                    if (JobId > 0) {
                        SessionHelper.startP2PSession(context, userId, null, 1, uid, enterpriseId, JobId, results.getName());
                    } else {
                        SyridexUtil.choosePositionDialog(context, companyReleaseModel, userId, results.getName(), uid);

                    }
                }
            }
        } else {
            // A specific job is selected, so the session uses the enterprise job id captured on
            // the tap without any matching.
            SessionHelper.startP2PSession(context, userId, null, 1, uid, enterpriseId, jobId, results.getName());
        }
    }
    /**
     * 加载视频封面
     * @param coverUrl
     * @param imageView
     */
    private void loadVideoCover(String coverUrl, ImageView imageView) {
        // The center crop runs before the rounding, so the 10 dp corners, converted to pixels for
        // this screen, are cut on the final cropped image.
        Glide.with(context).load(coverUrl).apply((new RequestOptions().transforms(
                new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(context, 10))))).into(imageView);
    }
}
