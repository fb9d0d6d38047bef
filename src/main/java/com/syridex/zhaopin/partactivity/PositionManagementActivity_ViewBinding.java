/*
 * Looks up the twenty views that PositionManagementActivity uses by resource id and stores them in
 * its fields, and unbind later nulls those same fields. The two-argument constructor does the
 * lookup against a given root view. The one-argument form uses the activity window's decor view,
 * so it must run after the activity's content view has been set. Both are meant for the UI thread,
 * and unbind may be called only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class PositionManagementActivity_ViewBinding implements Unbinder {
  /**
   * Held only so the bindings can be cleared later; unbind sets it to null so that a second unbind
   * can be detected.
   */
  private PositionManagementActivity target;

  @UiThread
  public PositionManagementActivity_ViewBinding(PositionManagementActivity target) {
    // Delegates with the decor view as the search root, so every id below is searched across the
    // whole window; if setContentView has not run yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionManagementActivity_ViewBinding(PositionManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from source
    // or the view is not of the stated class, so layout changes must keep these ids and types in
    // step with the activity's field declarations.
    target.imgTitleBackup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'imgTitleBackup2'", ImageView.class);
    target.textTopTitle2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'textTopTitle2'", TextView.class);
    target.imgTopShare2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'imgTopShare2'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvRefreshPosition = Utils.findRequiredViewAsType(source, R.id.tv_refresh_position, "field 'tvRefreshPosition'", TextView.class);
    target.imgDayu = Utils.findRequiredViewAsType(source, R.id.img_dayu, "field 'imgDayu'", ImageView.class);
    target.tvAutoRefresh = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh, "field 'tvAutoRefresh'", TextView.class);
    target.relRefreshPosition = Utils.findRequiredViewAsType(source, R.id.rel_refresh_position, "field 'relRefreshPosition'", RelativeLayout.class);
    target.drivingTabs = Utils.findRequiredViewAsType(source, R.id.driving_tabs, "field 'drivingTabs'", PagerSlidingTabStrip.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpPositionManagement = Utils.findRequiredViewAsType(source, R.id.vp_position_management, "field 'vpPositionManagement'", ViewPager.class);
    target.btnFabuPosition = Utils.findRequiredViewAsType(source, R.id.btn_fabu_position, "field 'btnFabuPosition'", Button.class);
    target.rlPostJob = Utils.findRequiredViewAsType(source, R.id.rl_post_job, "field 'rlPostJob'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
    target.imgSeekNoData = Utils.findRequiredViewAsType(source, R.id.img_seek_no_data, "field 'imgSeekNoData'", ImageView.class);
    target.tvSeekNoData = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data, "field 'tvSeekNoData'", TextView.class);
    target.tvSeekNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data2, "field 'tvSeekNoData2'", TextView.class);
    target.tvAddPosition = Utils.findRequiredViewAsType(source, R.id.tv_add_position, "field 'tvAddPosition'", TextView.class);
    // Bound as a RelativeLayout despite its name, so the layout element with this id has to be a
    // RelativeLayout.
    target.imgNoPosition = Utils.findRequiredViewAsType(source, R.id.img_no_position, "field 'imgNoPosition'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionManagementActivity target = this.target;
    // Guards against a double unbind: the target reference is cleared before the fields, so a
    // repeated call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view hierarchy from the activity; after this the activity
    // must not read any of these fields.
    target.imgTitleBackup2 = null;
    target.textTopTitle2 = null;
    target.imgTopShare2 = null;
    target.relTitle = null;
    target.tvRefreshPosition = null;
    target.imgDayu = null;
    target.tvAutoRefresh = null;
    target.relRefreshPosition = null;
    target.drivingTabs = null;
    target.rlTab = null;
    target.vpPositionManagement = null;
    target.btnFabuPosition = null;
    target.rlPostJob = null;
    target.animationView = null;
    target.linLoading = null;
    target.imgSeekNoData = null;
    target.tvSeekNoData = null;
    target.tvSeekNoData2 = null;
    target.tvAddPosition = null;
    target.imgNoPosition = null;
  }
}
