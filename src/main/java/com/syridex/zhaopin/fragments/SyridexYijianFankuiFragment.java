/*
 * Shows a fragment that only inflates a fixed layout and adds no behaviour of its own.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.partactivity.R;

public class SyridexYijianFankuiFragment extends SyridexBaseFragment {
	String toChatUsername;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_yijian_fankui, null);
	}

	/**
	 * Only delegates to the base class, so teardown behaves exactly as in SyridexBaseFragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
