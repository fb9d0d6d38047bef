/*
 * Fills RelatedJobActivity's view fields: each one is looked up by id under a root view, which is
 * the window's decor view by default, checked against its declared type, and assigned. unbind sets
 * all of them back to null.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class RelatedJobActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RelatedJobActivity target;

  @UiThread
  public RelatedJobActivity_ViewBinding(RelatedJobActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedJobActivity_ViewBinding(RelatedJobActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has a different type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
    target.tv_null_tip = Utils.findRequiredViewAsType(source, R.id.tv_null_tip, "field 'tv_null_tip'", TextView.class);
    target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    target.rl_select_all = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rl_select_all'", RelativeLayout.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedJobActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a repeat call hits the
    // check above.
    this.target = null;

    target.img_back = null;
    target.mAutoRefresh = null;
    target.mListView = null;
    target.lin_loading = null;
    target.animationView = null;
    target.rel_empty = null;
    target.tv_null_tip = null;
    target.cb_select_all = null;
    target.rl_select_all = null;
    target.tv_done = null;
  }
}
