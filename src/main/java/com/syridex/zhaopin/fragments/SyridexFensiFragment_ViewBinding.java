/*
 * Binds the views of a SyridexFensiFragment's layout into that fragment's fields and routes clicks
 * on two of them to its onViewClicked method. The constructor looks up each id in the source view,
 * casts it to the field's type and stores it on the target. It also keeps the two clickable views
 * so unbind can detach their listeners. unbind must run at most once: it nulls every bound field
 * and drops the listeners, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class SyridexFensiFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private SyridexFensiFragment target;

  /**
   * The rel_delete_collection view, kept only so unbind can remove the click listener attached to
   * it.
   */
  private View view7f0a0975;

  /**
   * The btn_goto view, kept for the same reason as view7f0a0975.
   */
  private View view7f0a00f6;

  /**
   * Must run on the UI thread, and every id looked up here has to exist in source; otherwise the
   * lookup throws an IllegalStateException naming the quoted field.
   */
  @UiThread
  public SyridexFensiFragment_ViewBinding(final SyridexFensiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also throws if the view found is not of the requested class, so the
    // layout types must match the fragment's field types.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.btnDeleteCollection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btnDeleteCollection'", TextView.class);
    // The lookup and the cast are split because the raw view is needed twice: once for the field
    // and once to hang the listener on.
    view = Utils.findRequiredView(source, R.id.rel_delete_collection, "field 'rel_delete_collection' and method 'onViewClicked'");
    target.rel_delete_collection = Utils.castView(view, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    view7f0a0975 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // and it passes the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onViewClicked receives clicks from both views, with the clicked view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    target.imgFragmentNoData = Utils.findRequiredViewAsType(source, R.id.img_fragment_no_data, "field 'imgFragmentNoData'", ImageView.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.imgSeekNoData = Utils.findRequiredViewAsType(source, R.id.img_seek_no_data, "field 'imgSeekNoData'", ImageView.class);
    target.tvSeekNoData = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data, "field 'tvSeekNoData'", TextView.class);
    target.tvSeekNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data2, "field 'tvSeekNoData2'", TextView.class);
    // Same pattern as rel_delete_collection: the one view becomes the btnGoto field, is kept in
    // view7f0a00f6 and gets its own listener.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btnGoto' and method 'onViewClicked'");
    target.btnGoto = Utils.castView(view, R.id.btn_goto, "field 'btnGoto'", TextView.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  /**
   * Clears the fragment's references to its views so they can be released after the fragment's
   * view is gone; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexFensiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mAutoRefresh = null;
    target.btnDeleteCollection = null;
    target.rel_delete_collection = null;
    target.imgFragmentNoData = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btnRefresh = null;
    target.rel_img_fragment_no_data = null;
    target.imgSeekNoData = null;
    target.tvSeekNoData = null;
    target.tvSeekNoData2 = null;
    target.btnGoto = null;
    target.rel_seek_no_data = null;
    target.animationView = null;
    target.lin_loading = null;

    // The anonymous listeners capture target, so they are detached here to stop the views from
    // keeping the fragment reachable.
    view7f0a0975.setOnClickListener(null);
    view7f0a0975 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
