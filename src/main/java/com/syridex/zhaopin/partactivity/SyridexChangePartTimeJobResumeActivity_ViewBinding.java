/*
 * Connects the part-time resume activity's fields to views in its layout and later clears them, in
 * the form ButterKnife generates. The constructor looks up each view by resource ID and stores it
 * straight into the activity's package-visible fields, so those fields must exist with matching
 * types. unbind drops every reference and can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

public class SyridexChangePartTimeJobResumeActivity_ViewBinding implements Unbinder {
  private SyridexChangePartTimeJobResumeActivity target;

  @UiThread
  public SyridexChangePartTimeJobResumeActivity_ViewBinding(
      SyridexChangePartTimeJobResumeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangePartTimeJobResumeActivity_ViewBinding(
      SyridexChangePartTimeJobResumeActivity target, View source) {
    this.target = target;

    target.tv_getJob_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'tv_getJob_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_change_workcity, "field 'tv_city'", TextView.class);
    target.tv_work_city = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'tv_work_city'", TextView.class);
    target.flowlayoutUtils = Utils.findRequiredViewAsType(source, R.id.flowlayout_change_qiwang_bq, "field 'flowlayoutUtils'", SyridexFlowlayoutUtils.class);
    // Bound as a plain View with no cast, so a widget of any class at this ID is accepted.
    target.changeExpView = Utils.findRequiredView(source, R.id.rel_change_exp1, "field 'changeExpView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangePartTimeJobResumeActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_getJob_title = null;
    target.tv_save = null;
    target.img_back = null;
    target.tv_city = null;
    target.tv_work_city = null;
    target.flowlayoutUtils = null;
    target.changeExpView = null;
  }
}
