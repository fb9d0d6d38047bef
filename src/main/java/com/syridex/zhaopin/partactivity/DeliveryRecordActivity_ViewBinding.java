/*
 * Looks up each view that DeliveryRecordActivity uses from a root view by resource id, assigns it
 * to the activity's matching field, and nulls those fields again in unbind. The one-argument
 * constructor roots the lookup at the activity window's decor view and hands off to the
 * two-argument constructor. findRequiredViewAsType throws if an id is absent or the view is of
 * another class, so binding fails outright on a layout that lacks any of these ids. Each instance
 * can be unbound only once.
 */
package com.syridex.zhaopin.partactivity;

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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class DeliveryRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; setting it to null in unbind also records that the
   * bindings were cleared.
   */
  private DeliveryRecordActivity target;

  @UiThread
  public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target) {
    // The decor view is the window's root, so ids anywhere in the content view are found; the
    // content view must already be set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the id is missing or
    // the view has a different type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.rel_delete_collection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    target.btn_delete_collection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btn_delete_collection'", TextView.class);
    target.text_finish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'text_finish'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding stops holding the activity.
    this.target = null;

    // Nulling every view field drops the activity's references into the view tree.
    target.img_back = null;
    target.mAutoRefresh = null;
    target.mListView = null;
    target.rel_delete_collection = null;
    target.btn_delete_collection = null;
    target.text_finish = null;
    target.lin_loading = null;
    target.animationView = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.rel_empty = null;
  }
}
