/*
 * Binds the fragment's single RecyclerView field from its layout on construction and clears it on
 * unbind. Unbinding twice throws because the stored target is already null.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SsbSeeCompanyVideoFragment_ViewBinding implements Unbinder {
  private SsbSeeCompanyVideoFragment target;

  @UiThread
  public SsbSeeCompanyVideoFragment_ViewBinding(SsbSeeCompanyVideoFragment target, View source) {
    this.target = target;

    // Throws if recycler_list is missing from the layout or is not a RecyclerView.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbSeeCompanyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
  }
}
