/*
 * Binds the three views of SyridexFansEnterpriseFragment from the inflated layout, and clears
 * those fields again on unbind.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

public class SyridexFansEnterpriseFragment_ViewBinding implements Unbinder {
  private SyridexFansEnterpriseFragment target;

  @UiThread
  public SyridexFansEnterpriseFragment_ViewBinding(SyridexFansEnterpriseFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexFansEnterpriseFragment target = this.target;
    // A second unbind is an error, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes unbind work only once and releases the
    // fragment.
    this.target = null;

    target.refresh_list = null;
    target.recycler_list = null;
    target.empty_view = null;
  }
}
