/*
 * Looks up each view field of a SyridexRecommendFragment in the inflated layout by resource id and
 * writes it straight into the fragment, then nulls the same fields in unbind(). The constructor
 * fills all eleven fields in one pass on the UI thread. unbind() can succeed once only, because it
 * drops its target reference first.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.ScrollRecyclerView;

/**
 * Binds the views a SyridexRecommendFragment declares and clears them again in unbind(). Each
 * instance serves one fragment view, from binding until unbind().
 */
public class SyridexRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private SyridexRecommendFragment target;

  @UiThread
  public SyridexRecommendFragment_ViewBinding(SyridexRecommendFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the layout, and the quoted field name goes into
    // that error message, so a bad layout fails here rather than at first use.
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.recycler_hot_topic = Utils.findRequiredViewAsType(source, R.id.recycler_hot_topic, "field 'recycler_hot_topic'", ScrollRecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Looked up without a type, so rel_empty_view is stored as a plain View.
    target.rel_empty_view = Utils.findRequiredView(source, R.id.rel_empty_view, "field 'rel_empty_view'");
    target.lin_switch_city = Utils.findRequiredViewAsType(source, R.id.lin_switch_city, "field 'lin_switch_city'", LinearLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    target.ll_paise_bottom = Utils.findRequiredViewAsType(source, R.id.ll_paise_bottom, "field 'll_paise_bottom'", LinearLayout.class);
    target.rl_tip_video = Utils.findRequiredViewAsType(source, R.id.rl_tip_video, "field 'rl_tip_video'", RelativeLayout.class);
    target.iv_paishe = Utils.findRequiredViewAsType(source, R.id.iv_paishe, "field 'iv_paishe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexRecommendFragment target = this.target;
    // A second unbind() fails fast with this exception instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the fragment is not held by this
    // binding after unbind().
    this.target = null;

    target.refresh_list = null;
    target.recycler_list = null;
    target.recycler_hot_topic = null;
    target.fab = null;
    target.rel_empty_view = null;
    target.lin_switch_city = null;
    target.appbar_layout = null;
    target.ll_topic = null;
    target.ll_paise_bottom = null;
    target.rl_tip_video = null;
    target.iv_paishe = null;
  }
}
