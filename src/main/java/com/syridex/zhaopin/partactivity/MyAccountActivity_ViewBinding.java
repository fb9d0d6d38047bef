/*
 * Binds the account screen's views from a layout root onto fields of a MyAccountActivity, and
 * sends clicks on five of them to the activity's onViewClicked. The two-argument constructor looks
 * up each view by id, checks its type and assigns it to the matching field. The one-argument
 * constructor uses the activity window's decor view as that root. The five clickable views are
 * also kept in this object so that unbind can detach their listeners. unbind nulls every bound
 * field and listener, and calling it a second time throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.MyGridView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a null value here means the
   * bindings are already cleared.
   */
  private MyAccountActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later; the activity's own
   * fields for the same views are nulled separately.
   */
  private View imgBackClickView;
  private View accountDetailsClickView;
  private View wechatClickView;
  private View aliClickView;
  private View goToPayClickView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout or the view has the wrong type, so a layout missing this id fails here at
    // construction.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled. Every clickable view here delegates to the same onViewClicked, which tells the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or hold state need no listener, so they are found and type-checked
    // in a single call.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_details, "field 'tvAccountDetails' and method 'onViewClicked'");
    target.tvAccountDetails = Utils.castView(view, R.id.tv_account_details, "field 'tvAccountDetails'", TextView.class);
    accountDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTipIos = Utils.findRequiredViewAsType(source, R.id.tv_tip_ios, "field 'tvTipIos'", TextView.class);
    target.gridScoreType = Utils.findRequiredViewAsType(source, R.id.grid_score_type, "field 'gridScoreType'", MyGridView.class);
    target.tvTipPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_tip_pay_style, "field 'tvTipPayStyle'", TextView.class);
    target.rlChoice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    target.ivTipWechat = Utils.findRequiredViewAsType(source, R.id.iv_tip_wechat, "field 'ivTipWechat'", ImageView.class);
    target.radioWechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTipAli = Utils.findRequiredViewAsType(source, R.id.iv_tip_ali, "field 'ivTipAli'", ImageView.class);
    target.radioAli = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radioAli'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    aliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipRecharge = Utils.findRequiredViewAsType(source, R.id.tip_recharge, "field 'tipRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    goToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup in this constructor is required, so one missing id stops the whole binding
    // rather than leaving a null field.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field nulling below can
    // still reach the activity.
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else means a repeated unbind hits the check above
    // instead of nulling fields twice.
    this.target = null;

    target.imgBack = null;
    target.tvPayTitle = null;
    target.tvAccountDetails = null;
    target.relMyFavorityTitle = null;
    target.rlCompanyCommentTitle = null;
    target.tvScore = null;
    target.tvTipIos = null;
    target.gridScoreType = null;
    target.tvTipPayStyle = null;
    target.rlChoice = null;
    target.ivTipWechat = null;
    target.radioWechat = null;
    target.rlWechat = null;
    target.ivTipAli = null;
    target.radioAli = null;
    target.rlAli = null;
    target.tipRecharge = null;
    target.tvGoToPay = null;
    target.animationView = null;
    target.lin_loading = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    accountDetailsClickView.setOnClickListener(null);
    accountDetailsClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    aliClickView.setOnClickListener(null);
    aliClickView = null;
    goToPayClickView.setOnClickListener(null);
    goToPayClickView = null;
  }
}
