/*
 * Looks up each of the nine view fields of a SyridexSameCityFragment in its inflated layout by
 * resource id and assigns them, and nulls them again in unbind(). The constructor runs once on the
 * UI thread, and unbind() succeeds only once.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

/**
 * Binds the views a SyridexSameCityFragment declares and clears them again in unbind().
 */
public class SyridexSameCityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings were already cleared.
   */
  private SyridexSameCityFragment target;

  @UiThread
  public SyridexSameCityFragment_ViewBinding(SyridexSameCityFragment target, View source) {
    this.target = target;

    // ButterKnife throws, naming the quoted field, if an id is missing or the view has a different
    // type, so layout mismatches fail at bind time.
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // Found without a type because the fragment declares lin_switch_city as a plain View.
    target.lin_switch_city = Utils.findRequiredView(source, R.id.lin_switch_city, "field 'lin_switch_city'");
    target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.ll_paise_bottom = Utils.findRequiredViewAsType(source, R.id.ll_paise_bottom, "field 'll_paise_bottom'", LinearLayout.class);
    target.rl_tip_video = Utils.findRequiredViewAsType(source, R.id.rl_tip_video, "field 'rl_tip_video'", RelativeLayout.class);
    target.iv_paishe = Utils.findRequiredViewAsType(source, R.id.iv_paishe, "field 'iv_paishe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexSameCityFragment target = this.target;
    // A repeated unbind() throws here instead of touching a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled.
    this.target = null;

    target.refresh_list = null;
    target.recycler_list = null;
    target.tv_city = null;
    target.lin_switch_city = null;
    target.rel_empty_view = null;
    target.fab = null;
    target.ll_paise_bottom = null;
    target.rl_tip_video = null;
    target.iv_paishe = null;
  }
}
