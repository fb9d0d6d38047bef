/*
 * Fills SyridexMyFansActivity's six bound view fields from its layout and clears them on unbind.
 * When no source view is passed, it uses the window's decor view as the search root.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class SyridexMyFansActivity_ViewBinding implements Unbinder {
	private SyridexMyFansActivity target;

	@UiThread
	public SyridexMyFansActivity_ViewBinding(SyridexMyFansActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SyridexMyFansActivity_ViewBinding(SyridexMyFansActivity target, View source) {
		this.target = target;

		// Each typed lookup throws IllegalStateException naming the quoted field if the id is
		// missing or the view has another class.
		target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
		target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
		target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
		target.refresh_fans = Utils.findRequiredViewAsType(source, R.id.refresh_fans, "field 'refresh_fans'", SmartRefreshLayout.class);
		target.recycler_fans = Utils.findRequiredViewAsType(source, R.id.recycler_fans, "field 'recycler_fans'", RecyclerView.class);
		// rel_empty is declared as a plain View, so only its presence is checked: findRequiredView
		// throws if the id is missing but accepts any view class.
		target.rel_empty = Utils.findRequiredView(source, R.id.rel_empty, "field 'rel_empty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		SyridexMyFansActivity target = this.target;
		// Only one unbind per binding is allowed; a repeat call finds target already null and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img_title_backup = null;
		target.text_top_title = null;
		target.text_top_regist = null;
		target.refresh_fans = null;
		target.recycler_fans = null;
		target.rel_empty = null;
	}
}
