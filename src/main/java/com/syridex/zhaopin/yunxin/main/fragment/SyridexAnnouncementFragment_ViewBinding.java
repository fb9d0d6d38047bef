/*
 * Connects the notices fragment's fields to the views of its inflated layout, then disconnects
 * them again. The constructor looks up each view by id under the given root and stores it in the
 * fragment. unbind is the matching teardown. It must be called once, after binding, so that the
 * fragment no longer holds views from a layout it has let go.
 */
package com.syridex.zhaopin.yunxin.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

/** The views of the notices list ("who viewed me") that ButterKnife.bind(this, view) sets. */
public class SyridexAnnouncementFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private SyridexAnnouncementFragment target;

  /**
   * Each lookup fails straight away, with the quoted field name in its message, if the id is
   * missing under source or the view has another type. A layout change therefore shows up at bind
   * time rather than as a null later.
   */
  @UiThread
  public SyridexAnnouncementFragment_ViewBinding(SyridexAnnouncementFragment target, View source) {
    this.target = target;

    target.refaLay = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'refaLay'", AutoRefreshLayout.class);
    target.list_v = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'list_v'", ListView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.tv_seek_no_data = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data, "field 'tv_seek_no_data'", TextView.class);
    target.btn_goto = Utils.findRequiredViewAsType(source, R.id.btn_goto, "field 'btn_goto'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexAnnouncementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind stops at the check above
    // instead of working on a fragment it no longer owns.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so it holds none
    // of those views once they are gone.
    target.refaLay = null;
    target.list_v = null;
    target.rel_img_fragment_no_data = null;
    target.btn_refresh = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.tv_seek_no_data = null;
    target.btn_goto = null;
    target.rel_seek_no_data = null;
    target.animationView = null;
    target.lin_loading = null;
  }
}
