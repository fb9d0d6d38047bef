/*
 * Connects a SyridexNearPsoitionActivity's fields to the widgets of its layout, and later
 * disconnects them, under the Butter Knife Unbinder contract. The constructor looks up each widget
 * by resource id beneath a root view and writes it straight into the activity's fields. unbind
 * sets those same fields to null. The binding holds the activity reference between the two calls
 * and clears it in unbind, which is how a repeated unbind is detected.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class SyridexNearPsoitionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SyridexNearPsoitionActivity target;

  @UiThread
  public SyridexNearPsoitionActivity_ViewBinding(SyridexNearPsoitionActivity target) {
    // Uses the window's decor view as the search root, which finds nothing unless the activity's
    // content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id under source, or a view that cannot be cast to the
   * requested class, throws IllegalStateException whose message includes the quoted field
   * description.
   */
  @UiThread
  public SyridexNearPsoitionActivity_ViewBinding(SyridexNearPsoitionActivity target,
      View source) {
    this.target = target;

    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    // include_sift is fetched without a class argument, so it is stored as a plain View and no
    // cast check is made.
    target.include_sift = Utils.findRequiredView(source, R.id.include_sift, "field 'include_sift'");
    target.rel_position = Utils.findRequiredViewAsType(source, R.id.rel_position, "field 'rel_position'", RelativeLayout.class);
    target.filtrate_position = Utils.findRequiredViewAsType(source, R.id.filtrate_position, "field 'filtrate_position'", CheckBox.class);
    target.filtrate_position_triangle = Utils.findRequiredViewAsType(source, R.id.filtrate_position_triangle, "field 'filtrate_position_triangle'", CheckBox.class);
    target.rel_more = Utils.findRequiredViewAsType(source, R.id.rel_more, "field 'rel_more'", RelativeLayout.class);
    target.filtrate_more = Utils.findRequiredViewAsType(source, R.id.filtrate_more, "field 'filtrate_more'", CheckBox.class);
    target.filtrate_more_triangle = Utils.findRequiredViewAsType(source, R.id.filtrate_more_triangle, "field 'filtrate_more_triangle'", CheckBox.class);
    // The id refresh_lay_video is bound to the field mRefresh, of the project's AutoRefreshLayout
    // type. The message text uses the field name, not the id.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay_video, "field 'mRefresh'", AutoRefreshLayout.class);
    target.list_video = Utils.findRequiredViewAsType(source, R.id.list_video, "field 'list_video'", ListView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.tv_workplaza_title = Utils.findRequiredViewAsType(source, R.id.tv_workplaza_title, "field 'tv_workplaza_title'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.rel_no_location = Utils.findRequiredViewAsType(source, R.id.rel_no_location, "field 'rel_no_location'", RelativeLayout.class);
    target.tv_open_location = Utils.findRequiredViewAsType(source, R.id.tv_open_location, "field 'tv_open_location'", TextView.class);
    target.rel_screen_choice = Utils.findRequiredViewAsType(source, R.id.rel_screen_choice, "field 'rel_screen_choice'", RelativeLayout.class);
    // screen_choice is cast to RecyclerView, while list_video above is a ListView. Each field must
    // match the class requested for it.
    target.screen_choice = Utils.findRequiredViewAsType(source, R.id.screen_choice, "field 'screen_choice'", RecyclerView.class);
    target.tv_more_choice_reset = Utils.findRequiredViewAsType(source, R.id.tv_more_choice_reset, "field 'tv_more_choice_reset'", TextView.class);
    // animationView likewise comes from a differently spelled id, animation_view.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexNearPsoitionActivity target = this.target;
    // Repeated calls throw here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor. Each field added there needs a
    // matching line here so that the widget can be released.
    target.rel_title = null;
    target.image_back = null;
    target.include_sift = null;
    target.rel_position = null;
    target.filtrate_position = null;
    target.filtrate_position_triangle = null;
    target.rel_more = null;
    target.filtrate_more = null;
    target.filtrate_more_triangle = null;
    target.mRefresh = null;
    target.list_video = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.tv_workplaza_title = null;
    target.lin_loading = null;
    target.rel_no_location = null;
    target.tv_open_location = null;
    target.rel_screen_choice = null;
    target.screen_choice = null;
    target.tv_more_choice_reset = null;
    target.animationView = null;
  }
}
