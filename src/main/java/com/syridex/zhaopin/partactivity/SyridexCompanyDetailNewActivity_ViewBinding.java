/*
 * Connects the activity's annotated view fields to its layout and clears them again. The
 * constructor looks up each view by id in the given root and assigns it to the matching field, and
 * unbind sets every field back to null.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class SyridexCompanyDetailNewActivity_ViewBinding implements Unbinder {
  private SyridexCompanyDetailNewActivity target;

  @UiThread
  public SyridexCompanyDetailNewActivity_ViewBinding(
      SyridexCompanyDetailNewActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, which holds
    // the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexCompanyDetailNewActivity_ViewBinding(
      SyridexCompanyDetailNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message, so a layout that does not match fails here and not at first use.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.rel_company_logo = Utils.findRequiredViewAsType(source, R.id.rel_company_logo, "field 'rel_company_logo'", CardView.class);
    target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.text_enterprise_name = Utils.findRequiredViewAsType(source, R.id.text_enterprise_name, "field 'text_enterprise_name'", TextView.class);
    target.lin_hangye_guimo = Utils.findRequiredViewAsType(source, R.id.lin_hangye_guimo, "field 'lin_hangye_guimo'", LinearLayout.class);
    target.text_hangye = Utils.findRequiredViewAsType(source, R.id.text_hangye, "field 'text_hangye'", TextView.class);
    target.text_scale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'text_scale'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", Toolbar.class);
    target.driving_tabs = Utils.findRequiredViewAsType(source, R.id.driving_tabs, "field 'driving_tabs'", PagerSlidingTabStrip.class);
    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", ViewPager.class);
    target.ll_job_details_loading = Utils.findRequiredViewAsType(source, R.id.ll_job_details_loading, "field 'll_job_details_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexCompanyDetailNewActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object itself is still
    // referenced.
    target.appBar = null;
    target.iv_bg = null;
    target.rel_company_logo = null;
    target.img_company_logo = null;
    target.text_enterprise_name = null;
    target.lin_hangye_guimo = null;
    target.text_hangye = null;
    target.text_scale = null;
    target.tabs = null;
    target.driving_tabs = null;
    target.vp_fragment = null;
    target.ll_job_details_loading = null;
    target.animationView = null;
  }
}
