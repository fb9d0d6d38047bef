/*
 * Pages through applicant resumes, one SsbCompanySeeResumeFragment per applicant, taken from one
 * of two lists that flag picks. setJobId, setFrom and setFlag must be called before pages are
 * created, because getItem passes their current values to each new fragment. The update methods
 * replace a list and the add methods append to it, and each notifies the pager; null input is
 * ignored.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.syridex.zhaopin.fragments.SsbCompanySeeResumeFragment;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CompanySeeResumeAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {

    private Context context;
    private List<SyridexTalentInofModel.Results> datas;
    private int jobId;
    private String from;
    private int flag; //0使用datas，其他值使用partDatas

    private List<SsbCompanyPartTimeJobListModel.ResultsBean> partDatas;

    public CompanySeeResumeAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        datas = new ArrayList<>();
        partDatas = new ArrayList<>();
    }


    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment. An index past the end of the selected list throws.
        return SsbCompanySeeResumeFragment.newInstance(flag == 0 ? datas.get(position).getUid() : partDatas.get(position).getUserId(), jobId, from, flag);
    }

    @Override
    public int getCount() {
        // Counts only the list that flag currently selects.
        return flag == 0 ? (datas != null ? datas.size() : 0) : (partDatas != null ? partDatas.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view when the fragment's root view is that same view.
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void onCurrentTabClicked(int position) {
        getItem(position);
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Replaces datas and refreshes the pager; a null list leaves the current pages unchanged.
     */
    public void updataRes(List<SyridexTalentInofModel.Results> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to datas, keeping the existing pages in order ahead of the new ones.
     */
    public void addDataRes(List<SyridexTalentInofModel.Results> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * Same as updataRes, but for the part-time list used when flag is not 0.
     */
    public void updataRes2(List<SsbCompanyPartTimeJobListModel.ResultsBean> res) {
        if (res != null) {
            partDatas.clear();
            partDatas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void addDataRes2(List<SsbCompanyPartTimeJobListModel.ResultsBean> res) {
        if (res != null) {
            partDatas.addAll(res);
            notifyDataSetChanged();
        }
    }

}
