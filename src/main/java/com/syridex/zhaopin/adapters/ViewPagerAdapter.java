/*
 * Pages through a fixed list of pre-built views, adding each view to the container when its page
 * is shown and removing it when the page is destroyed. The view itself serves as the page key.
 */
package com.syridex.zhaopin.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public ViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inserted at index 0 of the container, and returning the same view lets isViewFromObject
		// match by identity.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
