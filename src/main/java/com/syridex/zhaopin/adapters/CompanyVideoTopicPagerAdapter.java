/*
 * Pages through company video topics, one fragment per topic. The page count comes from topicId.
 * Each page is a SsbCompanyVideoListFragment built from the topic id and name at that index plus
 * uid and origin, and tab titles come from topicName. The two lists are read in parallel by index,
 * so topicName needs at least as many entries as topicId.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.syridex.zhaopin.fragments.SsbCompanyVideoListFragment;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 公司视频主题列表页适配器
 */

public class CompanyVideoTopicPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {

    private ArrayList<String>  topicName;//主题名称
    private ArrayList<Integer> topicId;//主题id
    private String             uid;//用户id
    private String             origin;
    private Context            context;

    public CompanyVideoTopicPagerAdapter(FragmentManager fm,
                                          Context context,
                                          ArrayList<String> topicName,
                                          ArrayList<Integer> topicId,
                                          String uid,
                                          String origin) {
        super(fm);
        this.context = context;
        this.topicName = topicName;
        this.topicId = topicId;
        this.uid = uid;
        this.origin = origin;
    }

    @Override
    public int getCount() {
        // The count follows topicId only. getItem and getPageTitle index topicName at the same
        // positions and throw if it is shorter.
        return topicId.size();
    }

    @Override
    public Fragment getItem(int position) {
        //在适配器中要在每一个子Fragment中设置参数。设置主题的id。
        return SsbCompanyVideoListFragment.newInstance(topicId.get(position), topicName.get(position), uid, origin);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view belongs to an object when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //提供每个Tab的标题
        return topicName.get(position);
    }

    @Override
    public void onCurrentTabClicked(int position) {
        getItem(position);
    }
}
