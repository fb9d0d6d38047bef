/*
 * Binds the fragment's two view fields from its inflated layout and clears them again. The
 * constructor looks up each id in the source view and fails if it is absent or of another type.
 * unbind nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SyridexComDetailPositionFragment_ViewBinding implements Unbinder {
  private SyridexComDetailPositionFragment target;

  @UiThread
  public SyridexComDetailPositionFragment_ViewBinding(
      SyridexComDetailPositionFragment target, View source) {
    this.target = target;

    target.ll_job_detail_related = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_related, "field 'll_job_detail_related'", LinearLayout.class);
    target.rel_img_no_inteview = Utils.findRequiredViewAsType(source, R.id.rel_img_no_inteview, "field 'rel_img_no_inteview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexComDetailPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_job_detail_related = null;
    target.rel_img_no_inteview = null;
  }
}
