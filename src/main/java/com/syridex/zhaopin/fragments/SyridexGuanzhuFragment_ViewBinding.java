/*
 * Binds twelve views of a SyridexGuanzhuFragment's layout into the matching fields of that
 * fragment. No click listeners are attached, so unbind only has to null the fields.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class SyridexGuanzhuFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it becomes null after the first unbind, which
   * makes a second call throw.
   */
  private SyridexGuanzhuFragment target;

  /**
   * Must run on the UI thread. Each lookup throws an IllegalStateException naming the quoted field
   * if the id is absent from source or the view has the wrong class.
   */
  @UiThread
  public SyridexGuanzhuFragment_ViewBinding(SyridexGuanzhuFragment target, View source) {
    this.target = target;

    // The fragment's onCreateView relies on these assignments to use mListView, mAutoRefresh and
    // the panels right after binding.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.btnDeleteCollection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btnDeleteCollection'", TextView.class);
    target.relDeleteCollection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'relDeleteCollection'", LinearLayout.class);
    target.imgFragmentNoData = Utils.findRequiredViewAsType(source, R.id.img_fragment_no_data, "field 'imgFragmentNoData'", ImageView.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so that the fragment, which can keep its rootView across view
   * recreation, holds no stale references between a view's destruction and the next bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexGuanzhuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mAutoRefresh = null;
    target.btnDeleteCollection = null;
    target.relDeleteCollection = null;
    target.imgFragmentNoData = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btnRefresh = null;
    target.rel_img_fragment_no_data = null;
    target.rel_seek_no_data = null;
    target.animationView = null;
    target.lin_loading = null;
  }
}
