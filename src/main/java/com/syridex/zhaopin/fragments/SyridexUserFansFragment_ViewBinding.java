/*
 * Finds the fans list's refresh layout, recycler view and empty-text view by id and assigns them
 * to SyridexUserFansFragment, then nulls them on unbind.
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

/**
 * Wires the three views of SyridexUserFansFragment, found by id in the inflated layout.
 */
public class SyridexUserFansFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() relies on it being null to reject a
   * second call.
   */
  private SyridexUserFansFragment target;

  /**
   * Each lookup throws if its id is missing from source or has a different view type. A layout
   * that lacks any of the three ids therefore fails here, not later in the fragment.
   */
  @UiThread
  public SyridexUserFansFragment_ViewBinding(SyridexUserFansFragment target, View source) {
    this.target = target;

    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexUserFansFragment target = this.target;
    // A second unbind() on the same binding throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_list = null;
    target.recycler_list = null;
    target.empty_view = null;
  }
}
