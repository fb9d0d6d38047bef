/*
 * Feeds a tab strip with one fragment per HomepageVideoAndJobsTab value. Each fragment is obtained
 * from its tab enum and given two arguments: a user id and the fixed source type "enterpriseUser".
 * The id comes from an explicit enterprise id or from the user inside a video details bean,
 * depending on which constructor was used. Page titles come from each tab's string resource.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.zhaopin.models.HomepageVideoAndJobsTab;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip;

/**
 * 视频列表主页tab切换下界面切换加载fragment管理
 */
public class VideoListHomepagePagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.OnTabClickListener {
    private Context context;
	/**
	 * Set only by the first constructor, and read only when eid is 0.
	 */
	private VideoListPLayModel.DetailsBean detailsBean;
    /**
     * Left at 0 by the first constructor, which makes getItem fall back to the details bean's user
     * id.
     */
    private int eid;

	public VideoListHomepagePagerAdapter(FragmentManager fm, Context context, VideoListPLayModel.DetailsBean detailsBean) {
		super(fm);
        this.context = context;
		this.detailsBean = detailsBean;
    }

	public VideoListHomepagePagerAdapter(FragmentManager fm, Context context, int eid) {
		super(fm);
		this.context = context;
		this.eid = eid;
	}

    @Override
    public int getCount() {
        return HomepageVideoAndJobsTab.values().length;
    }

    @Override
    public Fragment getItem(int position) {

		Fragment fragment = HomepageVideoAndJobsTab.fromTabIndex(position).fragment();

		Bundle bundle=new Bundle();
		// Example: built with eid 12, every tab gets euid 12; built from a details bean, eid stays
		// 0 and the bean's user id is used.
		bundle.putInt("euid",eid==0?detailsBean.getUser().getId():eid);
		bundle.putString("fromType","enterpriseUser");

		fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        //刷新时重新创建所有页面，避免数据与页面错位
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches a page by comparing the fragment's root view with the given view.
        return ((Fragment) o).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        HomepageVideoAndJobsTab tab = HomepageVideoAndJobsTab.fromTabIndex(position);
        // A null tab or a zero resource id yields an empty title.
        int resId = tab != null ? tab.resId : 0;
        return  resId != 0 ? context.getText(resId) : "";
    }

    @Override
    public void onCurrentTabClicked(int position) {
        getItem(position);
     }
}
