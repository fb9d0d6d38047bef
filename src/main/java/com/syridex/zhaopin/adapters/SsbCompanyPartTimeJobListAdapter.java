/*
 * Shows a company-side RecyclerView list of part-time job seekers and starts a chat with one of
 * them from each row. onBindViewHolder fills a row from a ResultsBean. It also reorders the
 * seeker's expected positions so those matching the company's posted part-time jobs, or the
 * preference-stored channel job, come first. Row and video taps go to an OnItemClickListener
 * through the position stored in each view's tag. The talk button runs jumpToTalk, then an
 * asynchronous recent-contact query, then choosePosToChat. jumpToTalk writes the jobId and allJobs
 * fields before the query, and choosePosToChat reads them when the callback fires.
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
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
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
 * The adapter is its own click listener for three views; onClick tells them apart by view id and
 * reads the row position from the view's tag.
 */
public class SsbCompanyPartTimeJobListAdapter extends RecyclerView.Adapter<SsbCompanyPartTimeJobListAdapter.ViewHolder> implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private List<SsbCompanyPartTimeJobListModel.ResultsBean> datas;
    private Context mContext;
    /**
     * Kept as the string read once at construction; jumpToTalk parses it to an int on each tap.
     */
    private String eid;//企业ID

    /**
     * A null list becomes a new empty list. Otherwise the caller's list object itself is kept, so
     * updateRes, addRes and clear also change that caller's list.
     */
    public SsbCompanyPartTimeJobListAdapter(Context context, List<SsbCompanyPartTimeJobListModel.ResultsBean> srb){
        this.mContext = context;
        if (srb == null){
            datas = new ArrayList<>();
        }else{
            datas = srb;
        }
        eid = SyridexUtil.getEid(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout params of the row root are resolved.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_company_home_page3, parent, false);
        return  new ViewHolder(root);
    }

    public List<SsbCompanyPartTimeJobListModel.ResultsBean> getData() {
        return datas;
    }

    /**
     * Uses List.get directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public SsbCompanyPartTimeJobListModel.ResultsBean getItem(int postion){
        return datas.get(postion);
    }

    /**
     * Replaces the contents in place rather than swapping the list. A null argument leaves the
     * current rows and does not notify.
     */
    public void updateRes(List<SsbCompanyPartTimeJobListModel.ResultsBean> newData){
        if (newData != null){
            datas.clear();
            datas.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging, then refreshes the whole list instead of notifying only the inserted
     * range.
     */
    public void addRes(List<SsbCompanyPartTimeJobListModel.ResultsBean> newData){
        if (newData != null){
            datas.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        View itemRoot = holder.getView(R.id.lin_item);
        // The position is stored as a boxed Integer, and onClick unboxes it with an int cast, so a
        // tag of any other type would fail there.
        itemRoot.setTag(position);
        itemRoot.setOnClickListener(this);

        View jtImgFlag = holder.getView(R.id.img_company_head_member);//会员标记图标
        ImageView comHead = (ImageView) holder.getView(R.id.img_company_head);//头像
        TextView comName = (TextView) holder.getView(R.id.tv_company_name);//求职者昵称
        TextView comPhone = (TextView) holder.getView(R.id.img_pubUserPhone);//公开手机号图标标记
        TextView comDistance = (TextView) holder.getView(R.id.tv_position_distance);//距离

        TextView sex = (TextView) holder.getView(R.id.tv_company_sex);
        TextView age = (TextView) holder.getView(R.id.tv_company_age);
        TextView education = (TextView) holder.getView(R.id.tv_company_education);
        View lineThird = holder.getView(R.id.tv_line3);//第三个竖线
        final TextView stuInDex = (TextView) holder.getView(R.id.tv_company_experience);//在校生/已毕业

        View rlVideoShow = holder.getView(R.id.rel_video_show);//视频经历显示的控件
        ImageView imgVideoCover1 = (ImageView) holder.getView(R.id.img_video_cover1);
        ImageView imgVideoCover2 = (ImageView) holder.getView(R.id.img_video_cover2);
        ImageView imgVideoCover3 = (ImageView) holder.getView(R.id.img_video_cover3);

        TextView expectPosition1 = (TextView) holder.getView(R.id.tv_expect_position1);//期望职位
        TextView expectPosition2 = (TextView) holder.getView(R.id.tv_expect_position2);//期望职位

        // The talk button gets its own tag and listener so its tap goes to jumpToTalk rather than
        // the row click.
        View tvCompanyTalk = holder.getView(R.id.tv_company_talk);//立即沟通
        tvCompanyTalk.setTag(position);
        tvCompanyTalk.setOnClickListener(this);

        // When the bean is null, every field of the recycled row keeps what it showed for its
        // previous item.
        SsbCompanyPartTimeJobListModel.ResultsBean mData = getItem(position);
        if (mData != null) {
            SsbCompanyPartTimeJobListModel.ResultsBean.UserBean mUser = mData.getUser();
            // The three flags record whether the video block, the distance and the public-phone
            // icon are all shown for this row. They decide the name width further down.
            boolean isPart1 = false;
            boolean isPart2 = false;
            boolean isPart3 = false;
            if (mUser != null){
                //判断求职者会员等级
                int isJtJobSeeker = mUser.getApplyJobMemberLevelId();
                // Only member level 1 shows the badge; every other level hides it with GONE.
                if (isJtJobSeeker == 1) {// 是
                    jtImgFlag.setVisibility(View.VISIBLE);
                } else {
                    jtImgFlag.setVisibility(View.GONE);
                }
                // The placeholder shows while the head image loads, and CircleCrop renders the
                // avatar as a circle.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_default_head)
                        .transform(new CircleCrop());
                Glide.with(mContext).load(mUser.getHead()).apply(options).into(comHead);
                comName.setText(mUser.getName());
                //公开手机号
                if (mUser.getPubUserPhone()==1){
                    Drawable iphone = mContext.getResources().getDrawable(R.drawable.home_icon_iphone_n);
                    // A resource drawable has no bounds of its own, so setCompoundDrawables needs
                    // explicit 10dp by 10dp bounds to draw the icon.
                    iphone.setBounds(0, 0, SyridexDensityUtil.dip2px(mContext, 10f),SyridexDensityUtil.dip2px(mContext, 10f));
                    comPhone.setCompoundDrawables(iphone,null,null,null);
                    comPhone.setVisibility(View.VISIBLE);
                    isPart3 = true;
                }else{
                    comPhone.setVisibility(View.GONE);
                }
                //性别
                if (mUser.getGender()==0){
                    // Gender 0 shows the male label, and any other value shows the female label.
                    sex.setText("男");
                }else {
                    sex.setText("女");
                }

                age.setText(mUser.getAge()+"岁");
                int socialIdxInt = mUser.getSocialIdentity();
                // Social identity 0 hides both the status text and the divider before it. Values 1
                // and 2 pick the student or graduate label. Any other nonzero value shows the view
                // with whatever text it last had.
                if (socialIdxInt == 0){
                    lineThird.setVisibility(View.GONE);
                    stuInDex.setVisibility(View.GONE);
                }else{
                    lineThird.setVisibility(View.VISIBLE);
                    stuInDex.setVisibility(View.VISIBLE);
                    if (socialIdxInt == 1){ //  在校生
                        stuInDex.setText("在校生");
                    }else if (socialIdxInt == 2){ // 已毕业
                        stuInDex.setText("已毕业");
                    }
                }
            }

            //距离
            String distance = SyridexUtil.getShowDistance(mData.getDistance());
            // An empty string from getShowDistance hides the distance view; otherwise it is shown
            // and counts toward the name-width rule.
            if (TextUtils.isEmpty(distance)){
                comDistance.setVisibility(View.GONE);
            }else{
                isPart2 = true;
                comDistance.setVisibility(View.VISIBLE);
                comDistance.setText(distance);
            }

            //视频经历
            int videoCount = mData.getVideoCount();
            // Each of the three cover images loads the first photo of the list. If there are no
            // photos, the covers keep their previous images while the block is still shown.
            if (videoCount > 0){
                rlVideoShow.setVisibility(View.VISIBLE);
                List<String> photos = mData.getPhotos();
                if (photos != null && photos.size() > 0){
                    loadVideoCover(photos.get(0),imgVideoCover1);
                    loadVideoCover(photos.get(0),imgVideoCover2);
                    loadVideoCover(photos.get(0),imgVideoCover3);
                }
                rlVideoShow.setTag(position);
                rlVideoShow.setOnClickListener(this);
                isPart1 = true;
            }else{
                // INVISIBLE keeps the space of the video block in the layout, unlike GONE.
                rlVideoShow.setVisibility(View.INVISIBLE);
            }

            // When video, distance and phone icon all show, the name is limited to 4 ems, for
            // example; in every other case the limit is 6 ems.
            if (isPart1 == true && isPart2 == true && isPart3 == true){
                comName.setMaxEms(4);
            }else{
                comName.setMaxEms(6);
            }

            //求职者学历
            String degree = mData.getDegreeStr();
            // An empty degree is set to "" so a recycled row does not keep the old degree.
            if (!TextUtils.isEmpty(degree)){
                education.setText(degree);
            }else{
                education.setText("");
            }
            // A channelJobId of 0 means no channel job is selected. The id and the company's
            // posted part-time jobs both come from the preference manager on every bind.
            int channelJobId = SyridexPreferenceManager.getInstance().getPartTimeChannelJobId();
            ReleasePartTimeJobsModel companyJobs = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
            //需求
            expectPosition1.setVisibility(View.GONE);
            // Both position labels start hidden and are shown below only for the indexes that
            // exist, so a recycled row never keeps old labels.
            expectPosition2.setVisibility(View.GONE);
            // Every step below reorders expectPosition in place and sets flags on its beans. A
            // later bind of the same item starts from that order.
            if (mData.getPartTimeResumeExpectPositions() != null && mData.getPartTimeResumeExpectPositions().size() != 0){
                List<SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean> expectPosition = mData.getPartTimeResumeExpectPositions();

                List<ReleasePartTimeJobsModel.ResultsBean> releasePartTimes = null;
                if (companyJobs != null){
                    releasePartTimes = companyJobs.getResults();
                }
                if (releasePartTimes != null && releasePartTimes.size() > 0){
                    int size1 = releasePartTimes.size();
                    // cIdx marks the end of the matched block at the front of the list. Each match
                    // found is moved to index cIdx, then cIdx grows by one.
                    int cIdx = 0;
                    for (int j = 0; j < size1; j++){
                        int size2 = expectPosition.size();
                        for (int k = 0; k < size2; k++) {
                            // Example: posted positionSecond values [5], expected [3,5,7]. At k=1
                            // the 5 is flagged allMatch and moved to index 0, giving [5,3,7] with
                            // cIdx 1.
                            if (releasePartTimes.get(j).getPositionSecond() == expectPosition.get(k).getPositionSecond()){
                                SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean epb = expectPosition.get(k);
                                epb.setAllMatch(true);
                                if (k > cIdx) {
                                    expectPosition.remove(k);
                                    expectPosition.add(cIdx, epb);
                                }
                                cIdx ++;
                            }
                            // After a move, index k holds the element shifted in from k-1. In the
                            // example this is 3, which does not equal 5, so nothing moves again.
                            if (releasePartTimes.get(j).getPositionSecond() == expectPosition.get(k).getPositionSecond()){
                                SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean epb = expectPosition.get(k);
                                if (k > cIdx) {
                                    expectPosition.remove(k);
                                    expectPosition.add(cIdx, epb);
                                }
                            }
                        }
                    }
                }
                // The first expected position equal to the channel job is flagged singleMatch and
                // moved to index 0. It goes ahead of any allMatch block, and only one is moved
                // because of the break.
                if (channelJobId != 0){
                    int size3 = expectPosition.size();
                    for (int k = 0; k < size3; k++) {
                        SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean epb = expectPosition.get(k);
                        if (channelJobId == expectPosition.get(k).getPositionSecond()){
                            epb.setSingleMatch(true);
                            expectPosition.remove(k);
                            expectPosition.add(0, epb);
                            break;
                        }
                    }
                }

                // Only indexes 0 and 1 are shown; the loop stops on reaching index 2.
                int size = expectPosition.size();
                for (int i = 0; i < size; i++){
                    if (i == 0){
                        SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean tmp1 = expectPosition.get(0);
                        expectPosition1.setVisibility(View.VISIBLE);
                        // The first label is dark (#222222) when it matches either the channel job
                        // or a posted job, and gray (#999999) otherwise.
                        if (tmp1.isSingleMatch() || tmp1.isAllMatch()){
                            expectPosition1.setTextColor(Color.parseColor("#222222"));
                        }else{
                            expectPosition1.setTextColor(Color.parseColor("#999999"));
                        }
                        // A positionSecond of 9999 shows the fixed all-positions text instead of
                        // the bean's own name.
                        if (tmp1.getPositionSecond() == 9999){
                            expectPosition1.setText("全部职位");
                        }else{
                            expectPosition1.setText(tmp1.getPositionSecondName());
                        }
                    }
                    if (i == 1){
                        SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean tmp1 = expectPosition.get(1);
                        expectPosition2.setVisibility(View.VISIBLE);
                        // The second label is dark only when no channel job is set and it matches
                        // a posted job. With a channel job set, it is always gray.
                        if (channelJobId == 0){
                            if (tmp1.isAllMatch()){
                                expectPosition2.setTextColor(Color.parseColor("#222222"));
                            }else{
                                expectPosition2.setTextColor(Color.parseColor("#999999"));
                            }
                        }else{
                            expectPosition2.setTextColor(Color.parseColor("#999999"));
                        }

                        expectPosition2.setText(tmp1.getPositionSecondName());
                    }
                    if (i == 2){
                        break;
                    }
                }
            }
        }

    }

    /**
     * Video covers are center-cropped, then given 10dp rounded corners. Applying the transforms in
     * that order rounds the cropped image.
     */
    private void loadVideoCover(String url,ImageView imageView){
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(SyridexDensityUtil.dip2px(mContext,10))))
                .into(imageView);
    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // The cases for the row and the video block do nothing without a listener. The talk case
        // needs no listener.
        switch (v.getId()){
            case R.id.lin_item:
                if (onItemClickListener != null){
                    int position = (int) v.getTag();
                    onItemClickListener.onListItemClick(position);
                }
                break;
            case R.id.rel_video_show: //视频经历
                if (onItemClickListener != null){
                    int position = (int) v.getTag();
                    onItemClickListener.onListItemVideoClick(position);
                }
                break;
            case R.id.tv_company_talk: //立即沟通
                // A second tap that comes too soon is dropped, so it cannot open two chats or
                // dialogs.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                int position = (int) v.getTag();
                SsbCompanyPartTimeJobListModel.ResultsBean mData = getItem(position);
                if (mData != null){
                    jumpToTalk(mData);
                }
                break;
        }
    }

    /**
     * jobId and allJobs are set in jumpToTalk and read later in choosePosToChat, which runs inside
     * the asynchronous contact-query callback. In the all-jobs branch, choosePosToChat may
     * overwrite jobId with a matched posted job id.
     */
    private int jobId;//当前兼职职位ID
    private boolean allJobs;//是否为全部职位
    //立即沟通跳转逻辑
    private void jumpToTalk(final SsbCompanyPartTimeJobListModel.ResultsBean mData){
        // Every exception is only printed, so a failed tap shows nothing. This includes parsing
        // the stored auth state or eid, and a missing user bean.
        try{
            int completed = SyridexUtil.getEnterpriseCompleted(mContext);
            int authState = Integer.parseInt(SyridexUtil.getAuthmsgState(mContext));
            jobId = SyridexPreferenceManager.getInstance().getPartTimeJobId();
            if (jobId == 0){
                allJobs = true;
            }else {
                allJobs = false;
            }
            final int uid = mData.getUserId();
            // The eid parsed here is passed down as the enterprise id for the chat session.
            final int eid = Integer.parseInt(this.eid);
            final String yxId = mData.getUser().getUImName();
            // Enterprise state 2 blocks chatting with a frozen-account toast. State 1 goes through
            // the auth checks. Any other value shows the publish-a-position prompt.
            if (completed == 2){ //账号被冻结
                ToastUtil.showCenter(mContext, "当前企业已被冻结，请联系客服解冻");
            }else{
                if (completed == 1){ //账号未被冻结
                    // Auth states 0, 2 and 4 lead to the certification dialog, 1 and 3 continue,
                    // and 5 gets a review-pending toast. Any other value does nothing.
                    switch (authState) {
                        case 0: //未认证
                        case 2: //审核失败
                        case 4:
                            SyridexUtil.showUnPassed(mContext, SyridexCompanyCheckTwoActivity.class,
                                    "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立即认证");
                            break;
                        case 1: //审核通过
                        case 3: //审核已跳过
                            // The user needs at least one part-time job ever posted, or gets the
                            // publish prompt. Then at least one job must be currently recruiting,
                            // or the user gets a dialog linking to position management.
                            int allJons = SyridexUtil.getAllPartTimeJobCount();
                            if (allJons > 0){
                                int partTimeCount = SyridexUtil.getPartTimeJobCount();
                                if (partTimeCount > 0){
                                    // The seeker's Yunxin account is compared with the user's own
                                    // account, so a user cannot open a chat with themselves.
                                    if (TextUtils.equals(yxId,SyridexUtil.getUserYunxinCount())) { //如果自己和自己聊天
                                        ToastUtil.showCenter(mContext, "请不要和自己聊天");
                                        return;
                                    }
                                    query(mData, yxId, uid, eid);
                                }else{
                                    SyridexUtil.showUnPassed(mContext, PositionManagementActivity.class,
                                            "您现在还没有正在招聘的职位奥", "取消", "去管理");
                                }
                            }else{
                                SyridexUtil.showReleasePositionNew(mContext, SyridexHaveDoneActivity.class,
                                        "您离成功招聘，就差一个职位啦!", "立刻发布");
                            }
                            break;
                        case 5: //审核中
                            Toast.makeText(mContext, "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else{ //未发布过职位
                    // This branch runs for any enterprise state other than 1 or 2.
                    SyridexUtil.showReleasePositionNew(mContext, SyridexHaveDoneActivity.class,
                            "您离成功招聘，就差一个职位啦!", "立刻发布");
                }
            }
        } catch (NumberFormatException e) {
            // A parse failure leaves jobId and allJobs as set before the failing line, or as they
            // were from an earlier tap.
            e.printStackTrace();
        } catch (Exception e1){
            e1.printStackTrace();
        }
    }

    /**
     * Looks up the existing conversations so a seeker already chatted with opens straight into
     * that session and skips choosing a position.
     */
    private void query(final SsbCompanyPartTimeJobListModel.ResultsBean mData, final String yxId,
                       final int uid, final int eid){
        // queryRecentContacts returns at once; everything else happens in onResult, after
        // jumpToTalk has returned.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // A null or empty contact list both mean no earlier chat, so the flow goes
                        // straight to choosePosToChat. The result code and throwable are not
                        // checked.
                        if (recents != null){
                            int size = recents.size();
                            if (size == 0){ // 没有聊过天
                                choosePosToChat(mData,yxId,uid,eid);
                            }else{ //聊过天
                                // The loop breaks on a matching contact id. choosePosToChat runs
                                // only when the last index is reached without a match, so it is
                                // called at most once.
                                for (int i = 0; i < size; i++) {
                                    String contactId = recents.get(i).getContactId();
                                    if (TextUtils.equals(yxId,contactId)){ // 聊过
                                        SessionHelper.startP2PSession(mContext,yxId);
                                        break;
                                    }
                                    // This is checked after the equality test, so a match on the
                                    // last contact breaks first and never falls through.
                                    if (i == size - 1){
                                        // 没聊过
                                        choosePosToChat(mData,yxId,uid,eid);
                                    }
                                }
                            }
                        }else{ // 没聊过天
                            choosePosToChat(mData,yxId,uid,eid);
                        }
                    }
                });
    }

    /**
     * With a job already selected (allJobs false), it opens a session for the stored jobId.
     * Otherwise it either picks a posted job that matches the seeker's expectations or shows the
     * position-picker dialog.
     */
    private void choosePosToChat(SsbCompanyPartTimeJobListModel.ResultsBean mData, String yxId, int uid, int eid){
        if (allJobs){
            ReleasePartTimeJobsModel companyJobs = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
            if (mData.getPartTimeResumeExpectPositions() != null){
                // When the second expected position is flagged allMatch, more than one posted job
                // can match, so the user is asked to choose.
                if (mData.getPartTimeResumeExpectPositions().size() > 1 && mData.getPartTimeResumeExpectPositions().get(1).isAllMatch()){
                    SyridexUtil.choosePartTimePositionDialog(mContext,companyJobs,yxId,mData.getUser().getName(),uid);
                }else if (mData.getPartTimeResumeExpectPositions().size() > 0){
                    List<SsbCompanyPartTimeJobListModel.ResultsBean.PartTimeResumeExpectPositionsBean> psb = mData.getPartTimeResumeExpectPositions();
                    List<ReleasePartTimeJobsModel.ResultsBean> releasePartTimes = null;
                    if (companyJobs != null){
                        releasePartTimes = companyJobs.getResults();
                    }
                    if (releasePartTimes != null && releasePartTimes.size() > 0){
                        int jSize = releasePartTimes.size();
                        // The inner break only leaves the loop over the seeker's positions. The
                        // outer loop goes on, so the last posted job with any match sets jobId.
                        // Example: posted jobs A(second 3) and B(second 5), seeker [5,3], so jobId
                        // becomes B's id.
                        for (int i = 0; i < jSize; i++){
                            int tmpSize = psb.size();
                            for (int k = 0; k < tmpSize; k++) {
                                if (releasePartTimes.get(i).getPositionSecond() == psb.get(k).getPositionSecond()){
                                    jobId = releasePartTimes.get(i).getId();
                                    break;
                                }
                            }
                        }
                    }
                    // jobId was 0 on entry to this branch, because allJobs is true only then. A
                    // positive value therefore means the loop found a match.
                    if (jobId > 0){ // 拥有的职位中有相同的需求
                        SessionHelper.startP2PSession(mContext,yxId, null, 1, uid,eid, jobId,mData.getUser().getName(),1);
                    }else{ //没有相同的需求
                        SyridexUtil.choosePartTimePositionDialog(mContext,companyJobs,yxId,mData.getUser().getName(),uid);
                    }
                }else{
                    SyridexUtil.choosePartTimePositionDialog(mContext,companyJobs,yxId,mData.getUser().getName(),uid);
                }
            }else{
                SyridexUtil.choosePartTimePositionDialog(mContext,companyJobs,yxId,mData.getUser().getName(),uid);
            }
        }else{ //已选定职位
            // jobId here is the preference-stored job read in jumpToTalk, which is nonzero in this
            // branch.
            SessionHelper.startP2PSession(mContext,yxId, null, 1, uid,eid, jobId,mData.getUser().getName(),1);
        }
    }

    /**
     * Only row and video taps are reported to the host; the talk button is handled inside the
     * adapter.
     */
    public interface OnItemClickListener{
        void onListItemClick(int position);

        void onListItemVideoClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The cache belongs to one holder and so to one row view, so each id is looked up with
         * findViewById at most once per row.
         */
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();
        public ViewHolder(View itemView) {
            super(itemView);
        }
        public View getView(int id) {
            View view = null;
            // containsKey is used instead of a null check, so an id not found in the row caches
            // null and is not searched for again.
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }

    }
}
