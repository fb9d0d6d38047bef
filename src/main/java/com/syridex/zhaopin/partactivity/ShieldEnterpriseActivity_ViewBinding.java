/*
 * Looks up the activity's views by id, stores them in its fields and attaches click handling to
 * the back image, the add button and the refresh text. All three clicks go to onViewClicked, which
 * tells them apart by id. The three clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared the activity's fields.
 */
package com.syridex.zhaopin.partactivity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class ShieldEnterpriseActivity_ViewBinding implements Unbinder {
  private ShieldEnterpriseActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View imgBackClick;

  private View btnAddShieldClick;

  private View btnRefreshClick;

  @UiThread
  public ShieldEnterpriseActivity_ViewBinding(ShieldEnterpriseActivity target) {
    // The window's decor view is the root of the activity's whole layout, so every id can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldEnterpriseActivity_ViewBinding(final ShieldEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Filters rapid repeated taps, then forwards the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines the lookup and the type check, and fails if the view is missing or is of another
    // class.
    target.tvMyFavority = Utils.findRequiredViewAsType(source, R.id.tv_my_favority, "field 'tvMyFavority'", TextView.class);
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.listV = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'listV'", ListView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_shield, "field 'btnAddShield' and method 'onViewClicked'");
    target.btnAddShield = Utils.castView(view, R.id.btn_add_shield, "field 'btnAddShield'", Button.class);
    btnAddShieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFragmentNoData = Utils.findRequiredViewAsType(source, R.id.img_fragment_no_data, "field 'imgFragmentNoData'", ImageView.class);
    target.tvFragmentNoData = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tvFragmentNoData'", TextView.class);
    target.tvFragmentNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tvFragmentNoData2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relImgFragmentNoData = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'relImgFragmentNoData'", RelativeLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldEnterpriseActivity target = this.target;
    // A second unbind call fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.imgBack = null;
    target.tvMyFavority = null;
    target.relMyFavorityTitle = null;
    target.rlCompanyCommentTitle = null;
    target.listV = null;
    target.mAutoRefresh = null;
    target.btnAddShield = null;
    target.imgFragmentNoData = null;
    target.tvFragmentNoData = null;
    target.tvFragmentNoData2 = null;
    target.btnRefresh = null;
    target.relImgFragmentNoData = null;
    target.imgEmpty = null;
    target.relEmpty = null;
    target.animationView = null;
    target.linLoading = null;

    // Detaching each listener stops the views from holding anonymous listeners that still refer to
    // the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnAddShieldClick.setOnClickListener(null);
    btnAddShieldClick = null;
    btnRefreshClick.setOnClickListener(null);
    btnRefreshClick = null;
  }
}
