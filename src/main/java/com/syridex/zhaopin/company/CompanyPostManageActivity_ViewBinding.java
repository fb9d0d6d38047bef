/*
 * Binds the views of CompanyPostManageActivity's layout to its fields: a list, title bar, refresh
 * controls, loading and empty-state views and a Lottie animation. unbind nulls them again. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first; a missing or mistyped view makes construction throw. A second unbind throws
 * IllegalStateException.
 */
package com.syridex.zhaopin.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.partactivity.R;

public class CompanyPostManageActivity_ViewBinding implements Unbinder {
  private CompanyPostManageActivity target;

  @UiThread
  public CompanyPostManageActivity_ViewBinding(CompanyPostManageActivity target) {
    // Searches the whole decor view, so all ids below must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPostManageActivity_ViewBinding(CompanyPostManageActivity target, View source) {
    this.target = target;

    // The quoted field name is what the exception names if this id is missing or is not a
    // ListView.
    target.com_post_manage = Utils.findRequiredViewAsType(source, R.id.com_post_manage, "field 'com_post_manage'", ListView.class);
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.rel_refresh_position = Utils.findRequiredViewAsType(source, R.id.rel_refresh_position, "field 'rel_refresh_position'", RelativeLayout.class);
    target.tv_refresh_position = Utils.findRequiredViewAsType(source, R.id.tv_refresh_position, "field 'tv_refresh_position'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.btn_fabu_position = Utils.findRequiredViewAsType(source, R.id.btn_fabu_position, "field 'btn_fabu_position'", Button.class);
    // findRequiredView checks only that the view exists, not its class, so these two fields
    // receive plain Views.
    target.img_no_position = Utils.findRequiredView(source, R.id.img_no_position, "field 'img_no_position'");
    target.tv_add_position = Utils.findRequiredView(source, R.id.tv_add_position, "field 'tv_add_position'");
    target.rel_logout_item = Utils.findRequiredViewAsType(source, R.id.rel_logout_item, "field 'rel_logout_item'", RelativeLayout.class);
    // The layout id is animation_view while the field is animationView; both must change together.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.tv_auto_refresh = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh, "field 'tv_auto_refresh'", TextView.class);
    target.img_dayu = Utils.findRequiredViewAsType(source, R.id.img_dayu, "field 'img_dayu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPostManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind is caught by the check above.
    this.target = null;

    // Every field bound above is nulled, 14 in all, so the activity holds no views after
    // unbinding.
    target.com_post_manage = null;
    target.img_title_backup2 = null;
    target.img_top_share2 = null;
    target.text_top_title2 = null;
    target.rel_refresh_position = null;
    target.tv_refresh_position = null;
    target.lin_loading = null;
    target.btn_fabu_position = null;
    target.img_no_position = null;
    target.tv_add_position = null;
    target.rel_logout_item = null;
    target.animationView = null;
    target.tv_auto_refresh = null;
    target.img_dayu = null;
  }
}
