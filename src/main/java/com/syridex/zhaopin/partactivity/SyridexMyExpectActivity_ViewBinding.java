/*
 * Attaches SyridexMyExpectActivity's view fields to views in its layout and detaches them again.
 * Construction with only the activity searches from the window's decor view. Construction with an
 * explicit source searches that view's tree instead. unbind nulls each assigned field and the
 * target.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

public class SyridexMyExpectActivity_ViewBinding implements Unbinder {
	/**
	 * Set on construction and cleared by unbind; null means the bindings are gone.
	 */
	private SyridexMyExpectActivity target;

	@UiThread
	public SyridexMyExpectActivity_ViewBinding(SyridexMyExpectActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SyridexMyExpectActivity_ViewBinding(SyridexMyExpectActivity target, View source) {
		this.target = target;

		// A missing id or a view of another class throws IllegalStateException with the quoted
		// field name, so the activity's layout must contain all thirteen of these views.
		target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
		target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
		target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
		// Both flow_layout and custom_welfare must be SyridexFlowlayoutUtils views in the
		// layout. Any other view class fails the type check.
		target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", SyridexFlowlayoutUtils.class);
		target.edit_custom = Utils.findRequiredViewAsType(source, R.id.edit_custom, "field 'edit_custom'", EditText.class);
		// The field named line is declared as a TextView, so the view with this id must be a
		// TextView or a subclass of it.
		target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
		target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
		target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
		target.tv_custom_label = Utils.findRequiredViewAsType(source, R.id.tv_custom_label, "field 'tv_custom_label'", TextView.class);
		target.ll_custom_label = Utils.findRequiredViewAsType(source, R.id.ll_custom_label, "field 'll_custom_label'", LinearLayout.class);
		target.custom_welfare = Utils.findRequiredViewAsType(source, R.id.custom_welfare, "field 'custom_welfare'", SyridexFlowlayoutUtils.class);
		target.tv_add_label = Utils.findRequiredViewAsType(source, R.id.tv_add_label, "field 'tv_add_label'", TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SyridexMyExpectActivity target = this.target;
		// Calling unbind a second time throws here because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Mirrors the assignments in the constructor field for field, so the two lists must be
		// kept in step.
		target.img_title_backup1 = null;
		target.text_top_title1 = null;
		target.text_top_right1 = null;
		target.flow_layout = null;
		target.edit_custom = null;
		target.line = null;
		target.tv_word_count = null;
		target.tv_background = null;
		target.tv_custom_label = null;
		target.ll_custom_label = null;
		target.custom_welfare = null;
		target.tv_add_label = null;
		target.tv_title = null;
	}
}
