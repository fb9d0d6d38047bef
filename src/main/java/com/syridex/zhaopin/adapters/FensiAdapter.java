/*
 * Backs a list of candidate rows: getView fills each row from mData with a round head image, video
 * and phone markers, name, a formatted distance, expected region, gender, age, experience,
 * education and up to two expected positions. Those positions are compared with the company jobs
 * and job id read from SyridexPreferenceManager, and matching ones are moved to the front and
 * drawn in #FB6749. Ticked rows live in two maps keyed by position, which setSelect toggles and
 * updateData clears. setShowCB decides whether the checkboxes appear. Each change to rows, ticks
 * or checkbox visibility calls notifyDataSetChanged so the list redraws.
 */
package com.syridex.zhaopin.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FensiAdapter extends BaseAdapter {

    /**
     * Rows shown by the adapter. When the constructor gets a non-null list, this field ends up
     * holding that same list object, so later addData and updateData calls change the caller's
     * list.
     */
    private List<SyridexTalentInofModel.Results> mData = new ArrayList<>();
    private Context context;
    private boolean isShowCB;

    private boolean allJobs;

    /**
     * Positions whose checkbox is ticked. getView reads only the keys, so the stored true carries
     * no other meaning.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Maps each ticked position to getFid() of the row at that position. It is filled and emptied
     * together with map, and getSelected hands out this live map.
     */
    private Map<Integer, Integer> selectedMap = new HashMap<>();
    /**
     * Holder of the row currently being bound. getView reassigns it on every call before using it.
     */
    private ViewHolder holder;
    private String area;
    private boolean enterpriseCompleted;//企业是否有岗位
    private SyridexCompanyReleaseModel companyReleaseModel;//企业岗位
    private int jobId;//企业发布单个岗位id
    /**
     * A value of 0 makes the constructor replace the rows through updateData. Any other value
     * makes it append through addData.
     */
    private int type;
    private int auth;
    private List<SyridexTalentInofModel.Results> results;
    private int mEnterpriseCompletedStatus;

    public FensiAdapter(Context context, List<SyridexTalentInofModel.Results> results, boolean isShowCB, int type) {
        this.context = context;

        this.results = results;

        this.isShowCB = isShowCB;
        this.type = type;
        if (type == 0) {
            updateData(results);
        } else if (results != null)
            addData(results);
        // Whichever branch ran above, a non-null list then becomes mData itself, replacing the
        // internal list that was just filled.
        if (results != null)
            mData = results;
    }


    public void setAreaData(String area) {
        this.area = area;
    }

    public List<SyridexTalentInofModel.Results> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // mData keeps its empty list when the constructor was given null, so the count is then 0.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed. getView reads mData by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public void setShowCB(boolean showCB) {
        isShowCB = showCB;
        notifyDataSetChanged();
    }

    /**
     * Appends without touching the selection maps, so rows already ticked keep their positions and
     * ticks.
     */
    public void addData(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows and clears both selection maps, because positions from the old data would
     * point at different rows. A null list leaves the rows and ticks as they were.
     */
    public void updateData(List list) {
        try {
            if (list != null) {
                mData.clear();
                map.clear();
                selectedMap.clear();
                Log.e("FensiAdapter", "updateData: " + list.size());
                mData.addAll(list);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map getSelected() {
        return selectedMap;
    }

    /**
     * Toggles a row. Both maps are keyed by position, not by id, and updateData clears them when
     * the data is replaced.
     */
    public void setSelect(int position) {
        // For example, calling setSelect(2) on an unticked row stores 2→true and 2→fid of row 2.
        // Calling it again removes both entries.
        if (map.containsKey(position)) {
            map.remove(position);
            selectedMap.remove(position);
        } else {
            map.put(position, true);
            selectedMap.put(position, mData.get(position).getFid());
        }
        notifyDataSetChanged();
    }


    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fensie, null);
            holder = new ViewHolder();
            holder.companyHead = convertView.findViewById(R.id.img_company_head);
            holder.videoPlay = convertView.findViewById(R.id.img_video_play);
            holder.companyName = convertView.findViewById(R.id.tv_company_name);
            holder.img_pubUserPhone = convertView.findViewById(R.id.img_pubUserPhone);
            holder.imgDistance = convertView.findViewById(R.id.img_distance);
            holder.companyDistance = convertView.findViewById(R.id.tv_position_distance);
            holder.positionArea = convertView.findViewById(R.id.tv_com_position_area);
            holder.companySex = convertView.findViewById(R.id.tv_company_sex);
            holder.companyAge = convertView.findViewById(R.id.tv_company_age);
            holder.companyExperience = convertView.findViewById(R.id.tv_company_experience);
            holder.companyEducation = convertView.findViewById(R.id.tv_company_education);
            holder.expectPosition1 = convertView.findViewById(R.id.tv_expect_position1);
            holder.expectPosition2 = convertView.findViewById(R.id.tv_expect_position2);
            holder.companyExpect = convertView.findViewById(R.id.tv_company_expect_content);
            holder.check_delete = convertView.findViewById(R.id.check_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Checked state and visibility are set on every bind, because a reused convertView still
        // carries the previous row's checkbox state.
        if (map != null && map.containsKey(position)) {
            holder.check_delete.setChecked(true);
        } else {
            holder.check_delete.setChecked(false);
        }
        if (isShowCB) {
            holder.check_delete.setVisibility(View.VISIBLE);
        } else {
            holder.check_delete.setVisibility(View.GONE);
        }

        // The head image is cropped to a circle, and img_no_head is shown until the image loads.
        RequestOptions options = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.img_no_head);
        Glide.with(context).load(mData.get(position).getHead()).apply(options).into(holder.companyHead);
        try {
            // Tapping the head opens the same image URL full size through
            // SyridexUtil.showBigImage.
            holder.companyHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SyridexUtil.showBigImage(context, mData.get(position).getHead());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mData.get(position).getVideoCount() > 0) {
            holder.videoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.videoPlay.setVisibility(View.GONE);
        }
        // The phone indicator shows only when getPubUserPhone() is exactly 1.
        if (mData.get(position).getPubUserPhone() == 1) {
            holder.img_pubUserPhone.setVisibility(View.VISIBLE);
        } else {
            holder.img_pubUserPhone.setVisibility(View.GONE);
        }
        holder.companyName.setText(mData.get(position).getName());

        float distance = (float) mData.get(position).getDistance();//距离，为0或超过500km时不显示
        String result = "";
        // Distance is in meters, and 0 or anything over 500000 hides the view with empty text. For
        // example, 850.7 gives "850m-". 3456 becomes 3.456 km rounded to two decimals, "3.46km-".
        // 23456 is rounded to one decimal, "23.5km-". 123456 becomes a whole number, "123km-".
        if (distance == 0 || distance > 500000) {
            holder.companyDistance.setVisibility(View.GONE);
            result = "";
        } else {
            if (distance < 1000) {
                holder.companyDistance.setVisibility(View.VISIBLE);
                result = (int) distance + "m-";
            } else if (distance >= 1000 && distance < 1000 * 10) {
                holder.companyDistance.setVisibility(View.VISIBLE);
                distance = distance / 1000;
                result = Math.round(distance * 100) / 100.00 + "km-";
            } else if (distance >= 1000 * 10 && distance < 1000 * 100) {
                holder.companyDistance.setVisibility(View.VISIBLE);
                distance = distance / 1000;
                result = Math.round(distance * 10) / 10.00 + "km-";
            } else {
                holder.companyDistance.setVisibility(View.VISIBLE);
                distance = distance / 1000;
                result = Math.round(distance) + "km-";
            }
        }
        holder.companyDistance.setText(result);

        List<SyridexMyResumeModel.DetailBean.ResumeExpectRegionsBean> districtStr = mData.get(position).getResumeExpectRegions();
        // One region with an empty name shows 全市, one named region shows its name, and several
        // regions show the first name followed by "...". With no regions the text is empty.
        if (districtStr != null && districtStr.size() > 0) {
            if (districtStr.size() == 1 && TextUtils.isEmpty(districtStr.get(0).getDistrictStr())) {
                holder.positionArea.setText("全市");
            } else if (districtStr.size() == 1) {
                holder.positionArea.setText(districtStr.get(0).getDistrictStr());
            } else {
                holder.positionArea.setText(districtStr.get(0).getDistrictStr() + "...");
            }
        } else {
            holder.positionArea.setText("");
        }
        // Gender 0 shows 男, and every other value shows 女.
        if (mData.get(position).getGender() == 0) {
            holder.companySex.setText("男");
        } else {
            holder.companySex.setText("女");
        }
        holder.companyAge.setText(mData.get(position).getAge() + "岁");

        // Null experience or degree sets empty text, so a reused row does not keep the previous
        // candidate's values.
        if (mData.get(position).getExpStr() != null) {
            holder.companyExperience.setText(mData.get(position).getExpStr() + "经验");
        } else {
            holder.companyExperience.setText("");
        }
        if (mData.get(position).getDegreeStr() != null) {
            holder.companyEducation.setText(mData.get(position).getDegreeStr());
        } else {
            holder.companyEducation.setText("");
        }

        //匹配期望并标红
        int jobIdChannel = SyridexPreferenceManager.getInstance().getJobIdChannel();//推广的jobId
        if (jobIdChannel == 0) {//普通的招聘
            jobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
        }
        SyridexCompanyReleaseModel releaseModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();//公司的所有职位

        // The match steps below reorder and flag the candidate's own lists inside mData. The new
        // order and the flags therefore stay in the model after this bind.
        List<SyridexCompanyReleaseModel.ResultsBean> jobResult = null;
        if (mData.get(position).getResumeExpectPositions() == null || mData.get(position).getResumeExpectPositions().size() == 0) {
            holder.expectPosition1.setText("");
            holder.expectPosition2.setText("");
            holder.expectPosition2.setVisibility(View.GONE);
        } else {
            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumePosition = mData.get(position).getResumeExpectPositions();//应聘者的应聘职位

            if (releaseModel != null) {
                jobResult = releaseModel.getResults();//公司的职位

            }
            // Each company job, in order, claims the first expected position with the same
            // positionId1. That position is flagged allMatch and moved to index count, so matches
            // gather at the front in company-job order. For example, jobs [5,7] and positions
            // [3,7,5] give [5,3,7] after job 5, then [5,7,3] after job 7.
            if (jobResult != null && jobResult.size() > 0) {
                int jobSize = jobResult.size();//公司职位数量
                int count = 0;
                for (int j = 0; j < jobSize; j++) {
                    int resumeSize = resumePosition.size();//应聘者的应聘职位数量
                    for (int i = 0; i < resumeSize; i++) {
                        if (jobResult.get(j).getPositionId1() == resumePosition.get(i).getPositionId1()) {
                            SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean res = resumePosition.get(i);
                            res.setAllMatch(true);
                            if (i > count) {
                                resumePosition.remove(i);
                                resumePosition.add(count, res);
                            }
                            count++;
                            break;
                        }
                    }
                }
            }
            // The first position whose positionId1 equals jobIdChannel is flagged singleMatch and
            // moved to index 0, ahead of any allMatch entries.
            if (jobIdChannel != 0) {
                int resumeSize = resumePosition.size();//应聘者的应聘职位数量
                for (int i = 0; i < resumeSize; i++) {
                    if (jobIdChannel == resumePosition.get(i).getPositionId1()) {
                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean res = resumePosition.get(i);
                        res.setSingleMatch(true);
                        resumePosition.remove(i);
                        resumePosition.add(0, res);
                        break;
                    }
                }
            }
            // Only the first two positions are shown. The second view is hidden first and made
            // visible only when a second entry exists. The first position is highlighted for
            // either flag, but the second only for allMatch and only when jobIdChannel is 0.
            holder.expectPosition2.setVisibility(View.GONE);
            for (int i = 0; i < resumePosition.size(); i++) {
                if (i == 0) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean res = resumePosition.get(0);
                    if (res.isSingleMatch() || res.isAllMatch()) {//公司发布全部职位，匹配发布单个岗位，单个匹配
                        holder.expectPosition1.setTextColor(Color.parseColor("#FB6749"));
                    } else {
                        holder.expectPosition1.setTextColor(Color.parseColor("#666666"));
                    }
                    holder.expectPosition1.setText(res.getPosition1());
                }
                if (i == 1) {
                    SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean res = resumePosition.get(1);
                    holder.expectPosition2.setVisibility(View.VISIBLE);
                    if (jobIdChannel == 0) {//公司发布全部职位,全部匹配
                        if (res.isAllMatch()) {
                            holder.expectPosition2.setTextColor(Color.parseColor("#FB6749"));
                        } else {
                            holder.expectPosition2.setTextColor(Color.parseColor("#666666"));
                        }
                    } else {//不能匹配第二个职位
                        holder.expectPosition2.setTextColor(Color.parseColor("#666666"));
                    }
                    holder.expectPosition2.setText(res.getPosition1());
                }
                // Stops at index 2, since indices above 1 set no view.
                if (i == 2) {
                    break;
                }
            }
        }


        //曾经的工作经历，类似上边那样执行
        List<SyridexTalentInofModel.ResumeEverPositions> everPositions = mData.get(position).getResumeEverPositions();
        // Past positions go through the same two steps as the expected positions: allMatch
        // ordering against the company jobs, then singleMatch against jobIdChannel, changing only
        // the model's list and flags.
        if (everPositions == null || everPositions.size() == 0) {
        } else {
            List<SyridexCompanyReleaseModel.ResultsBean> jobResult2 = null;
            if (releaseModel != null) {
                jobResult2 = releaseModel.getResults();//公司的职位

            }

            if (jobResult2 != null && jobResult2.size() > 0) {
                int jobSize = jobResult2.size();//公司职位数量
                int count = 0;
                for (int j = 0; j < jobSize; j++) {
                    int resumeSize = everPositions.size();//应聘者的应聘职位数量
                    for (int i = 0; i < resumeSize; i++) {
                        if (jobResult2.get(j).getPositionId1() == everPositions.get(i).getPositionId1()) {
                            SyridexTalentInofModel.ResumeEverPositions res = everPositions.get(i);
                            res.setAllMatch(true);
                            if (i > count) {
                                everPositions.remove(i);
                                everPositions.add(count, res);
                            }
                            count++;
                            break;
                        }
                    }
                }
            }
            if (jobIdChannel != 0) {
                int resumeSize = everPositions.size();
                for (int i = 0; i < resumeSize; i++) {
                    if (jobIdChannel == everPositions.get(i).getPositionId1()) {
                        SyridexTalentInofModel.ResumeEverPositions res = everPositions.get(i);
                        res.setSingleMatch(true);
                        everPositions.remove(i);
                        everPositions.add(0, res);
                        break;
                    }
                }
            }


        }


        return convertView;
    }


    /**
     * Caches the row's child views on the convertView tag, so findViewById runs only when a row is
     * first inflated.
     */
    class ViewHolder {
        ImageView companyHead, videoPlay, imgDistance, img_gener;
        TextView companyName, img_pubUserPhone, companyDistance, positionArea, companySex, companyAge;
        TextView companyExperience, companyEducation, expectPosition1, expectPosition2, companyExpect;
        CheckBox check_delete;

    }

}
