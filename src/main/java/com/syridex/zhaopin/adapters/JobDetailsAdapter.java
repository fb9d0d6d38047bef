/*
 * Supplies the pages of a ViewPager, one SsbJobDetailsFragment per job, from either the full-time
 * or the part-time result list. flag picks the list. getCount and getItem both read flag, so the
 * chosen list governs both the page count and each page's id. The update methods replace a list
 * and make the pager rebuild its pages. The add methods append items and leave existing pages in
 * place.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.syridex.zhaopin.fragments.SsbJobDetailsFragment;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {

    private List<SyridexWorkListRootModel.ResultsBean> datas;
    private Context context;
    /**
     * Passed unchanged to every page fragment, along with its position and flag.
     */
    private String from;
    /**
     * 0 selects datas; any other value selects partDatas.
     */
    private int flag;
    private List<SsbUserPartTimeJobListModel.ResultsBean> partDatas;
    /**
     * True only during the notifyDataSetChanged call inside the update methods. ViewPager calls
     * getItemPosition during that call, which is why the flag is reset right after it.
     */
    private boolean replacing;

    public JobDetailsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        datas = new ArrayList<>();
        partDatas = new ArrayList<>();
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getCount() {
        if (flag == 0) {
            return datas != null ? datas.size() : 0;
        }
        return partDatas != null ? partDatas.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with flag 0 and position 2, the fragment gets datas.get(2).getId(), from, 2 and
        // 0.
        return SsbJobDetailsFragment.newInstance(flag == 0 ? datas.get(position).getId() : partDatas.get(position).getId(), from, position, flag);
    }

    /**
     * Pages are rebuilt only while updataRes/updataRes2 replace the list; appended pages keep the
     * existing ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return replacing ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects are the Fragments from getItem. A page matches the view its fragment's
        // getView returns.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void onCurrentTabClicked(int position) {
        // Builds a fragment for the tapped position; this method neither keeps nor shows the
        // result.
        getItem(position);
    }

    public void updataRes(List<SyridexWorkListRootModel.ResultsBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            replacing = true;
            notifyDataSetChanged();
            replacing = false;
        }
    }

    public void updataRes2(List<SsbUserPartTimeJobListModel.ResultsBean> list) {
        if (list != null) {
            partDatas.clear();
            partDatas.addAll(list);
            replacing = true;
            notifyDataSetChanged();
            replacing = false;
        }
    }

    /**
     * replacing stays false here, so existing pages report POSITION_UNCHANGED and only the new
     * positions are created.
     */
    public void addDataRes(List<SyridexWorkListRootModel.ResultsBean> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addDataRes2(List<SsbUserPartTimeJobListModel.ResultsBean> list) {
        if (list != null) {
            partDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

}
