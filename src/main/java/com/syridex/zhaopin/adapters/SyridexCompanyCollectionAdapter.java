/*
 * Binds a list of job-seeker records into list-view rows, each showing an avatar, a membership
 * badge, video covers, name, distance, gender, age, experience, education and up to two expected
 * positions. getView reorders each record's expected positions in place against the employer's
 * cached jobs and current job id from SyridexPreferenceManager, then shows matched positions in a
 * darker color. The chat button runs a chain of login, enterprise-status, certification and
 * job-count checks, then queries recent NetEase IM contacts and either reopens an existing session
 * or hands off to choosePosToChat. The click handler stores its decision in instance fields that
 * choosePosToChat reads later, so those fields must be set before it runs.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from mData; getItem and getItemId return placeholders, so callers that need the record
 * behind a row read it through getmData instead.
 */
public class SyridexCompanyCollectionAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to load images with Glide, and to start activities and dialogs from
     * click handlers.
     */
    Context context;
    /**
     * Holds the holder of whichever row was bound most recently; click listeners capture the row
     * position, not this field.
     */
    private ViewHolder holder;
    private List<SyridexTalentInofModel.Results> results;
    private boolean isShowCB;// 是否显示check box
    /**
     * Only read by the constructor, where 0 selects replacing the contents and any other value
     * selects appending.
     */
    private int type;
    /**
     * Keys are row positions, not record ids; setSelect toggles a key in this map and in
     * selectedMap together, so both always hold the same keys.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Maps each selected row position to that record's fid; getSelected hands this live map to
     * callers.
     */
    private Map<Integer, Integer> selectedMap = new HashMap<>();
    private List<SyridexTalentInofModel.Results> mData = new ArrayList<>();

    /**
     * Fields from here to companyReleaseModel are filled by the chat-button handler on each click;
     * choosePosToChat reads allJobs, jobId and companyReleaseModel, which may run later from an
     * async IM callback.
     */
    private int auth;
    private boolean enterpriseCompleted;
    private int mEnterpriseCompletedStatus;
    private int jobId;
    private boolean allJobs;
    private SyridexCompanyReleaseModel companyReleaseModel;
    private String area;

    /**
     * Whichever branch runs, mData is finally pointed at the passed list itself, so the adapter
     * and the caller share one list and the reordering done in getView changes the caller's data.
     */
    public SyridexCompanyCollectionAdapter(Context context, List<SyridexTalentInofModel.Results> results, boolean
            isShowCb, int type) {
        this.context = context;
        this.results = results;
        this.isShowCB = isShowCb;
        this.type = type;
        // With type 0 the contents are replaced through updateData, which also ignores a null
        // list; otherwise a non-null list is appended.
        if (type == 0) {
            updateData(results);
        } else if (results != null) {
            addData(results);
        }

        this.mData = results;
    }


    public void setAreaData(String area) {
        this.area = area;
    }

    public List<SyridexTalentInofModel.Results> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // Reports 0 when mData is null, which happens when the constructor received a null list.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Triggers a full rebind so every visible row picks up the new flag.
     */
    public void setShowCB(boolean isShowCB) {
        this.isShowCB = isShowCB;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current mData and refreshes; duplicates are not filtered.
     */
    public void addData(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of mData rather than the reference, creating a list if mData is null;
     * a null argument leaves the data untouched, and any exception is only printed.
     */
    public void updateData(List list) {
        try {
            if (list == null) {
                return;
            }
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.clear();
            Log.e("SyridexCompanyCollectionAdapter", "updateData: " + list.size());
            mData.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map of position to fid, not a copy, so later setSelect calls change what
     * the caller holds.
     */
    public Map getSelected() {
        return selectedMap;
    }

    /**
     * 设置位置的选中状态
     */
    public void setSelect(int position) {
        // A second call on the same position deselects it. Because keys are positions, the
        // selection follows the row index, not the record, if the data is replaced.
        if (map.containsKey(position)) {
            map.remove(position);
            selectedMap.remove(position);
        } else {
            map.put(position, true);
            selectedMap.put(position, mData.get(position).getFid());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates and looks up child views only for a new row; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_home_page3, null);
            holder = new ViewHolder();
            holder.companyHead = (ImageView) convertView.findViewById(R.id.img_company_head);
            holder.img_company_head_member = (ImageView) convertView.findViewById(R.id.img_company_head_member);
            holder.rel_video_show = convertView.findViewById(R.id.rel_video_show);
            holder.img_video_cover3 = (ImageView) convertView.findViewById(R.id.img_video_cover3);
            holder.img_video_cover2 = (ImageView) convertView.findViewById(R.id.img_video_cover2);
            holder.img_video_cover1 = (ImageView) convertView.findViewById(R.id.img_video_cover1);
            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.img_pubUserPhone = (TextView) convertView.findViewById(R.id.img_pubUserPhone);
            holder.companyDistance = (TextView) convertView.findViewById(R.id.tv_position_distance);
            holder.companySex = (TextView) convertView.findViewById(R.id.tv_company_sex);
            holder.companyAge = (TextView) convertView.findViewById(R.id.tv_company_age);
            holder.companyExperience = (TextView) convertView.findViewById(R.id.tv_company_experience);
            holder.companyEducation = (TextView) convertView.findViewById(R.id.tv_company_education);
            holder.expectPosition1 = (TextView) convertView.findViewById(R.id.tv_expect_position1);
            holder.expectPosition2 = (TextView) convertView.findViewById(R.id.tv_expect_position2);
            holder.companyExpect = (TextView) convertView.findViewById(R.id.tv_company_expect_content);
            holder.rel_recommend_reason = (RelativeLayout) convertView.findViewById(R.id.rel_recommend_reason);
            holder.tv_line = convertView.findViewById(R.id.tv_line);
            holder.tv_ever_position = (TextView) convertView.findViewById(R.id.tv_ever_position);
            holder.tv_distance_company = (TextView) convertView.findViewById(R.id.tv_distance_company);
            holder.companyTalk = (TextView) convertView.findViewById(R.id.tv_company_talk);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar is cropped to a circle, and img_no_head shows while it loads or when the URL
        // is absent.
        final RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.img_no_head);
        Glide.with(context)
                .load(mData.get(position).getHead())
                .apply(options)
                .into(holder.companyHead);

        try {
            // The listener is reset on every bind, so a recycled row always enlarges the avatar of
            // its current position.
            holder.companyHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SyridexUtil.showBigImage(context, mData.get(position).getHead());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only member level 1 shows the badge; every other level hides it, and GONE also frees its
        // space in the layout.
        if (mData.get(position).getApplyJobMemberLevelId() == 1) {
            holder.img_company_head_member.setVisibility(View.VISIBLE);
        } else {
            holder.img_company_head_member.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the video strip's space in the row when there is no
        // video.
        if (mData.get(position).getVideoCount() > 0) {
            holder.rel_video_show.setVisibility(View.VISIBLE);

            final List<String> videoUrl = mData.get(position).getPhotoList();
            if (videoUrl != null && videoUrl.size() > 0) {
                // All three cover views load the same first photo URL, and the covers keep their
                // previous images if the photo list is null or empty.
                String url1 = videoUrl.get(0);
                loadVideoCover(url1, holder.img_video_cover1);
                loadVideoCover(url1, holder.img_video_cover2);
                loadVideoCover(url1, holder.img_video_cover3);
            }
        } else {
            holder.rel_video_show.setVisibility(View.INVISIBLE);
        }
        if (mData.get(position).getPubUserPhone() == 1) {
            holder.img_pubUserPhone.setVisibility(View.VISIBLE);
        } else {
            holder.img_pubUserPhone.setVisibility(View.GONE);
        }
        holder.companyName.setText(mData.get(position).getName());

        // An empty string from getShowDistance hides the distance view instead of showing blank
        // text.
        String distanceStr = SyridexUtil.getShowDistance((float) mData.get(position).getDistance());
        if (TextUtils.isEmpty(distanceStr)) {
            holder.companyDistance.setVisibility(View.GONE);
        } else {
            holder.companyDistance.setVisibility(View.VISIBLE);
            holder.companyDistance.setText(distanceStr);
        }
        // Gender 0 shows male text and any other value shows female text.
        if (mData.get(position).getGender() == 0) {
            holder.companySex.setText("男");
        } else {
            holder.companySex.setText("女");
        }
        holder.companyAge.setText(mData.get(position).getAge() + "岁");

        // A null experience or degree leaves the recycled view's previous text in place.
        if (mData.get(position).getExpStr() != null) {
            holder.companyExperience.setText(mData.get(position).getExpStr() + "经验");
        }
        if (mData.get(position).getDegreeStr() != null) {
            holder.companyEducation.setText(mData.get(position).getDegreeStr());
        }

        // The job id of the current channel takes priority; when it is 0, the enterprise's own job
        // id is used, and a result of 0 means no single job is targeted.
        int jobIdChannel = SyridexPreferenceManager.getInstance().getJobIdChannel();


        if (jobIdChannel == 0) {
            jobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
        }
        SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
        // The reordering below changes the record's own expected-position list, so its order and
        // match flags remain on later rebinds.
        if (mData.get(position).getResumeExpectPositions() != null && mData.get(position).getResumeExpectPositions()
                .size() != 0) {
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = mData.get
                (position).getResumeExpectPositions();
            List<SyridexCompanyReleaseModel.ResultsBean> allJobs = null;
            if (enterpriseAllJobs != null) {
                allJobs = enterpriseAllJobs.getResults();
            }
            // For each enterprise job in turn, the first expected position with the same
            // positionId1 is flagged allMatch and moved to slot j, so matches gather at the front
            // in job order. Example: expected ids [5,7,9] and jobs [9,7]; 9 is found at k=2 and
            // moved to 0, giving [9,5,7] and j=1; then 7 at k=2 moves to 1, giving [9,7,5].
            if (allJobs != null && allJobs.size() > 0) {
                int allJob = allJobs.size();
                int j = 0;
                for (int i = 0; i < allJob; i++) {
                    int allJobChild = resumeExpectPositions.size();
                    for (int k = 0; k < allJobChild; k++) {
                        if (allJobs.get(i).getPositionId1() == resumeExpectPositions.get(k).getPositionId1()) {
                            SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(k);
                            bean.setAllMatch(true);
                            // No move is needed when the match already sits at or before slot j; j
                            // still advances so the next match lands after it.
                            if (k > j) {
                                resumeExpectPositions.remove(k);
                                resumeExpectPositions.add(j, bean);
                            }
                            j++;
                            // Only the first expected position matching this job is taken.
                            break;
                        }
                    }
                }
            }

            // The expected position equal to the targeted job is flagged singleMatch and moved
            // ahead of everything, including the allMatch group; only the first such entry is
            // moved.
            if (jobIdChannel != 0) {
                int size = resumeExpectPositions.size();
                for (int i = 0; i < size; i++) {
                    if (jobIdChannel == resumeExpectPositions.get(i).getPositionId1()) {
                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions.get(i);
                        bean.setSingleMatch(true);
                        // Removing and then inserting at 0 shifts the earlier entries back by one,
                        // keeping their relative order.
                        resumeExpectPositions.remove(i);
                        resumeExpectPositions.add(0, bean);
                        break;
                    }
                }
            }

            // Hidden first so that a recycled row with only one expected position does not keep a
            // stale second label.
            holder.expectPosition2.setVisibility(View.GONE);

            int resumeExpectPositionsSize = resumeExpectPositions.size();
            // At most the first two positions are shown; the loop stops on reaching index 2.
            for (int i = 0; i < resumeExpectPositionsSize; i++) {
                if (i == 0) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean expectPosition1 = resumeExpectPositions.get(0);
                    // The first label is darker (#666666) when it matches either the targeted job
                    // or any enterprise job, and lighter (#999999) otherwise.
                    if (expectPosition1.isSingleMatch() || expectPosition1.isAllMatch()) {
                        holder.expectPosition1.setTextColor(Color.parseColor("#666666"));
                    } else {
                        holder.expectPosition1.setTextColor(Color.parseColor("#999999"));
                    }
                    holder.expectPosition1.setText(expectPosition1.getPosition1());
                }
                if (i == 1) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean expectPosition2 = resumeExpectPositions.get(1);
                    holder.expectPosition2.setVisibility(View.VISIBLE);
                    // With no targeted job, the second label is darker only for an allMatch entry;
                    // with a targeted job it is always lighter, even if it matches an enterprise
                    // job.
                    if (jobIdChannel == 0) {
                        if (expectPosition2.isAllMatch()) {
                            holder.expectPosition2.setTextColor(Color.parseColor("#666666"));
                        } else {
                            holder.expectPosition2.setTextColor(Color.parseColor("#999999"));
                        }
                        holder.expectPosition2.setText(expectPosition2.getPosition1());
                    } else {
                        holder.expectPosition2.setTextColor(Color.parseColor("#999999"));
                        holder.expectPosition2.setText(expectPosition2.getPosition1());
                    }
                }
                if (i == 2) {
                    break;
                }
            }
        } else {
            // Labels are cleared so a recycled row shows nothing for a record without expected
            // positions.
            holder.expectPosition1.setText("");
            holder.expectPosition2.setText("");
            holder.expectPosition2.setVisibility(View.GONE);
        }

        // Opens the video page for this record's uid as enterprise id, with an empty video list
        // and first-page, first-item paging values.
        holder.rel_video_show.setOnClickListener((v) -> {
            Intent intent = new Intent(context, SyridexVideoAndHomepageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("videoList", null);
            bundle.putInt("passPosition", 0);
            bundle.putInt("pageIndex", 1);
            bundle.putInt("loadType", 0);
            bundle.putInt("enterpriseId", mData.get(position).getUid());
            bundle.putString("fromType", "positionInfoCom");
            bundle.putString("origin", "list");

            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        holder.companyTalk.setOnClickListener((v) -> {
            // Repeated taps within the fast-double-click window are dropped before any check runs.
            if (SyridexUtil.isFastDoubleClick()) {
                return;
            }
            try {
                if (SyridexUtil.checkLogin(context)) {
                    enterpriseCompleted = SyridexUtil.getEnterpriseInfoIsCompleted(context);
                    mEnterpriseCompletedStatus = SyridexUtil.getEnterpriseCompleted(context);
                    // The auth state is stored as a string; a non-numeric value throws
                    // NumberFormatException, which the catch below only prints, so the click then
                    // does nothing.
                    auth = Integer.parseInt(SyridexUtil.getAuthmsgState(context));
                    // allJobs is true only when both the channel job id and the enterprise job id
                    // are 0; then the cached list of all enterprise jobs is kept for the position
                    // picker. In every other case jobId takes the enterprise job id, even when a
                    // channel job id is set.
                    if (SyridexPreferenceManager.getInstance().getJobIdChannel() == 0) {
                        if (SyridexPreferenceManager.getInstance().getEnterpriseJobId() == 0) {
                            //没有职位id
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
                    // positionId carries the candidate's uid, and empId is parsed from the stored
                    // enterprise id string.
                    final int positionId = mData.get(position).getUid();
                    final int empId = Integer.parseInt(SyridexUtil.getEid(context));
                    final String uImName = mData.get(position).getuImName();
                    // Status 2 blocks chatting with a frozen-account toast, status 1 continues the
                    // checks, and any other status prompts the employer to publish a position.
                    if (mEnterpriseCompletedStatus == 2) {
                        ToastUtil.showCenter(context,
                                "当前企业已被冻结，请联系客服解冻");
                    } else if (mEnterpriseCompletedStatus == 1) {//企业信息完善了

                        // Auth states 1 and 3 may chat; 2 and 4 get the certification prompt, 5
                        // gets the under-review toast, and any other value does nothing.
                        if (auth == 1 || auth == 3) {

                            // Chat also needs at least one job currently recruiting; otherwise the
                            // prompt depends on whether the enterprise has any jobs at all,
                            // leading either to job management or to publishing.
                            if (SyridexUtil.getJobCount(context) > 0) {
                                // Chatting is refused when the candidate's IM account equals the
                                // logged-in user's own account.
                                if (TextUtils.equals(uImName, SyridexUtil.getUserYunxinCount())) {
                                    ToastUtil.showCenter(context, "请不要和自己聊天");
                                    return;
                                }

                                //聊天之前，如果和这该用户聊天过，那么直接进入之前的聊天界面
                                NIMClient.getService(MsgService.class).queryRecentContacts()
                                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                            @Override
                                            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                                // A null or empty contact list means no prior
                                                // conversation, so the position-choosing path is
                                                // taken.
                                                if (recents != null) {
                                                    int recentsSize = recents.size();
                                                    if (recentsSize == 0) {
                                                        choosePosToChat(positionId, empId, uImName, position);
                                                    } else {
                                                        // A match opens the existing P2P session and stops;
                                                        // otherwise choosePosToChat runs only after the last
                                                        // contact has been checked, so it runs at most once.
                                                        for (int i = 0; i < recentsSize; i++) {
                                                            String contactId = recents.get(i).getContactId();
                                                            if (TextUtils.equals(uImName, contactId)) {
                                                                SessionHelper.startP2PSession(context, uImName);
                                                                break;
                                                            } else {
                                                                if (i == recentsSize - 1) {
                                                                    choosePosToChat(positionId, empId, uImName, position);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    choosePosToChat(positionId, empId, uImName, position);
                                                }
                                            }

                                        });

                            } else {
                                if (SyridexUtil.getAllJobCount() > 0) {
                                    SyridexUtil.showUnPassed(context, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");

                                } else {
                                    SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!",
                                            "立刻发布");
                                }
                            }

                        } else {
                            switch (auth) {
                                case 2:
                                case 4:
                                    SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "沟通求职者需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                    break;

                                case 5://审核中
                                    ToastUtil.showCenter(context, "您提交的企业认证正在审核，请耐心等待");
                                    break;
                            }
                        }

                    } else {
                        SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!",
                                "立刻发布");
                    }

                } else {
                    SyridexUtil.showLoginDialog(context);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        return convertView;
    }

    /**
     * When no job id was available, the employer picks one from the cached job list in a dialog,
     * or sees a toast if that list was never cached. Otherwise a P2P session opens with the
     * candidate's uid, the enterprise id, jobId and the candidate's name.
     */
    final void choosePosToChat(final int positionId, final int empId, final String uImName, final int position) {
        if (allJobs) {//没有传职位id
            if (companyReleaseModel != null) {
                SyridexUtil.choosePositionDialog(context, companyReleaseModel, uImName, mData.get(position).getName(), positionId);
            } else {
                Toast.makeText(context, "请选择职位", Toast.LENGTH_LONG).show();
            }
        } else {
            SessionHelper.startP2PSession(context, uImName, null, 1, positionId, empId, jobId, mData.get
                    (position).getName());
        }
    }

    /**
     * Center-crops the image first, then rounds its corners by 10 dp converted to pixels, so the
     * rounding applies to the cropped frame.
     */
    private void loadVideoCover(String videoUrl, ImageView imageView) {
        Glide.with(context)
                .load(videoUrl)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(context, 10))))
                .into(imageView);
    }

    /**
     * Caches the child views looked up once per inflated row, and is stored in that row's tag for
     * reuse.
     */
    class ViewHolder {
        ImageView companyHead, img_gener;
        ImageView img_video_cover1, img_video_cover2, img_video_cover3;
        View rel_video_show;
        TextView img_pubUserPhone, companyName, companyDistance, companySex, companyAge, companyExperience,
                companyEducation, expectPosition1,
                expectPosition2, companyExpect;
        View tv_line;
        TextView tv_ever_position;
        TextView tv_distance_company, companyTalk;
        RelativeLayout rel_recommend_reason;
        CheckBox check_delete;
        ImageView img_company_head_member;
    }
}
