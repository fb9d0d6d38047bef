/*
 * Finds each view that DeliveryRecordCActivity uses, including the empty-state tip and the
 * add-position button, and assigns it to the activity's fields by resource id. The one-argument
 * constructor searches from the window's decor view through the two-argument one. unbind later
 * nulls every field so the activity no longer refers to its views, and it may run once per
 * instance.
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

public class DeliveryRecordCActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to detect a repeated
   * call.
   */
  private DeliveryRecordCActivity target;

  @UiThread
  public DeliveryRecordCActivity_ViewBinding(DeliveryRecordCActivity target) {
    // Searching from the decor view needs setContentView to have run first, as
    // DeliveryRecordCActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordCActivity_ViewBinding(DeliveryRecordCActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the quoted field name appears in that
    // exception's message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
    // These two views back the empty-state message and the button whose text onClick checks.
    target.tv_null_tip = Utils.findRequiredViewAsType(source, R.id.tv_null_tip, "field 'tv_null_tip'", TextView.class);
    target.tv_add_position = Utils.findRequiredViewAsType(source, R.id.tv_add_position, "field 'tv_add_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordCActivity target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must be kept in step
    // when a view is added.
    target.img_back = null;
    target.mAutoRefresh = null;
    target.mListView = null;
    target.lin_loading = null;
    target.animationView = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.rel_empty = null;
    target.tv_null_tip = null;
    target.tv_add_position = null;
  }
}
