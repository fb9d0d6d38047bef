/*
 * Generated ButterKnife binding for the company detail fragment. The constructor looks up each
 * bound view in the inflated source by id and assigns it to the matching fragment field. Each
 * lookup fails with an exception if the view is absent or has the wrong type. unbind clears those
 * same fields again.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SyridexCompanyDetailNewFragment_ViewBinding implements Unbinder {
  private SyridexCompanyDetailNewFragment target;

  @UiThread
  public SyridexCompanyDetailNewFragment_ViewBinding(SyridexCompanyDetailNewFragment target,
      View source) {
    // Kept so unbind can null the same fields later.
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.text_enterprise_name = Utils.findRequiredViewAsType(source, R.id.text_enterprise_name, "field 'text_enterprise_name'", TextView.class);
    target.text_hangye = Utils.findRequiredViewAsType(source, R.id.text_hangye, "field 'text_hangye'", TextView.class);
    target.text_scale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'text_scale'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexCompanyDetailNewFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call. Clearing the fields
    // drops the fragment's references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.iv_bg = null;
    target.text_enterprise_name = null;
    target.text_hangye = null;
    target.text_scale = null;
    target.tabs = null;
  }
}
