/*
 * Looks up each annotated view of SsbJobDetailsActivity by its id in a root view, assigns it to
 * the matching field and clears those fields when unbound.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SsbJobDetailsActivity_ViewBinding implements Unbinder {
  private SsbJobDetailsActivity target;

  @UiThread
  public SsbJobDetailsActivity_ViewBinding(SsbJobDetailsActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbJobDetailsActivity_ViewBinding(SsbJobDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or has a different view type, so
    // layout and field errors show up at bind time.
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    // rl_back is declared as a plain View, so no type cast or type check is needed.
    target.rl_back = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.img_back_work_details = Utils.findRequiredViewAsType(source, R.id.img_back_work_details, "field 'img_back_work_details'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.share_jobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'share_jobdetails'", ImageView.class);
    target.report_jobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'report_jobdetails'", ImageView.class);
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
    target.vp_job_details = Utils.findRequiredViewAsType(source, R.id.vp_job_details, "field 'vp_job_details'", ViewPager.class);
    target.img_hint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'img_hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbJobDetailsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding holds no reference to the
    // activity afterwards.
    this.target = null;

    target.rel_title = null;
    target.rl_back = null;
    target.img_back_work_details = null;
    target.tv_pos_name = null;
    target.share_jobdetails = null;
    target.report_jobdetails = null;
    target.img_collection = null;
    target.vp_job_details = null;
    target.img_hint = null;
  }
}
