/*
 * Copies the eight views that the activity's layout declares into the activity's fields, and
 * clears them again on unbind. Each lookup must find a view of the right type.
 */
package com.syridex.zhaopin.company;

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

public class AutoRefreshPositionActivity_ViewBinding implements Unbinder {
  private AutoRefreshPositionActivity target;

  @UiThread
  public AutoRefreshPositionActivity_ViewBinding(AutoRefreshPositionActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoRefreshPositionActivity_ViewBinding(AutoRefreshPositionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The quoted field
    // name appears in that error.
    target.com_post_manage = Utils.findRequiredViewAsType(source, R.id.com_post_manage, "field 'com_post_manage'", ListView.class);
    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.rel_refresh_position = Utils.findRequiredViewAsType(source, R.id.rel_refresh_position, "field 'rel_refresh_position'", RelativeLayout.class);
    target.tv_refresh_position = Utils.findRequiredViewAsType(source, R.id.tv_refresh_position, "field 'tv_refresh_position'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRefreshPositionActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the views once they are unbound.
    target.com_post_manage = null;
    target.img_title_backup1 = null;
    target.rel_refresh_position = null;
    target.tv_refresh_position = null;
    target.lin_loading = null;
    target.text_top_right1 = null;
    target.text_top_title1 = null;
    target.animationView = null;
  }
}
