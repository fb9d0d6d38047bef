/*
 * Binds the views of the prop payment screen's layout into the fields of a PropPayActivity and
 * wires seven of them to that activity's single onViewClicked handler. The constructor does all
 * lookups in one pass and fails fast if any id is missing or has the wrong view class. unbind
 * undoes the work: it nulls every activity field and removes the click listeners, and it may be
 * called only once per binding instance. Construction must happen on the UI thread after the
 * activity's content view exists, because the lookups search the window's view tree.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;

public class PropPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses the null value to detect
   * that bindings were already cleared.
   */
  private PropPayActivity target;

  /**
   * Each bound* field keeps the exact view that received a click listener, separate from the
   * activity's own field, so unbind can still reach it after the activity field has been set to
   * null.
   */
  private View boundImgBack;

  private View boundRlTaocan1;

  private View boundRlTaocan2;

  private View boundRlTaocan3;

  private View boundRlWechat;

  private View boundRlAli;

  private View boundTvGoToPay;

  /**
   * Searches the whole window by using the decor view as the root, so setContentView must already
   * have been called on the activity.
   */
  @UiThread
  public PropPayActivity_ViewBinding(PropPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropPayActivity_ViewBinding(final PropPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException whose message is built from this description
    // when the id is absent; castView then throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    boundImgBack = view;
    // The debouncing listener ignores further clicks on any bound view until the reset it posts to
    // the main thread after a click has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler and pass themselves as the argument, so
        // the activity must branch on the view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup and the typed cast, used for views that
    // only need a field and no listener.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.ivBiao = Utils.findRequiredViewAsType(source, R.id.iv_biao, "field 'ivBiao'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFuTitle = Utils.findRequiredViewAsType(source, R.id.tv_fu_title, "field 'tvFuTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvCount100 = Utils.findRequiredViewAsType(source, R.id.tv_count_100, "field 'tvCount100'", TextView.class);
    target.rlOne100 = Utils.findRequiredViewAsType(source, R.id.rl_one_100, "field 'rlOne100'", RelativeLayout.class);
    target.tvYuan100 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_100, "field 'tvYuan100'", TextView.class);
    target.tvPropMoney100 = Utils.findRequiredViewAsType(source, R.id.tv_prop_money_100, "field 'tvPropMoney100'", TextView.class);
    target.rlTwo100 = Utils.findRequiredViewAsType(source, R.id.rl_two_100, "field 'rlTwo100'", RelativeLayout.class);
    target.rlThree100 = Utils.findRequiredViewAsType(source, R.id.rl_three_100, "field 'rlThree100'", RelativeLayout.class);
    target.ivPropChecked100 = Utils.findRequiredViewAsType(source, R.id.iv_prop_checked_100, "field 'ivPropChecked100'", ImageView.class);
    // Second clickable view; like the others it is assigned to the activity field, remembered in
    // its own bound field, and given a forwarding listener, in that order.
    view = Utils.findRequiredView(source, R.id.rl_taocan1, "field 'rlTaocan1' and method 'onViewClicked'");
    target.rlTaocan1 = Utils.castView(view, R.id.rl_taocan1, "field 'rlTaocan1'", RelativeLayout.class);
    boundRlTaocan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvPropMoney = Utils.findRequiredViewAsType(source, R.id.tv_prop_money, "field 'tvPropMoney'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.ivPropChecked = Utils.findRequiredViewAsType(source, R.id.iv_prop_checked, "field 'ivPropChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_taocan2, "field 'rlTaocan2' and method 'onViewClicked'");
    target.rlTaocan2 = Utils.castView(view, R.id.rl_taocan2, "field 'rlTaocan2'", RelativeLayout.class);
    boundRlTaocan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount1000 = Utils.findRequiredViewAsType(source, R.id.tv_count_1000, "field 'tvCount1000'", TextView.class);
    target.rlOne1000 = Utils.findRequiredViewAsType(source, R.id.rl_one_1000, "field 'rlOne1000'", RelativeLayout.class);
    target.tvYuan1000 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_1000, "field 'tvYuan1000'", TextView.class);
    target.tvPropMoney1000 = Utils.findRequiredViewAsType(source, R.id.tv_prop_money_1000, "field 'tvPropMoney1000'", TextView.class);
    target.rlTwo1000 = Utils.findRequiredViewAsType(source, R.id.rl_two_1000, "field 'rlTwo1000'", RelativeLayout.class);
    target.rlThree1000 = Utils.findRequiredViewAsType(source, R.id.rl_three_1000, "field 'rlThree1000'", RelativeLayout.class);
    target.ivPropChecked1000 = Utils.findRequiredViewAsType(source, R.id.iv_prop_checked_1000, "field 'ivPropChecked1000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_taocan3, "field 'rlTaocan3' and method 'onViewClicked'");
    target.rlTaocan3 = Utils.castView(view, R.id.rl_taocan3, "field 'rlTaocan3'", RelativeLayout.class);
    boundRlTaocan3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTaocan = Utils.findRequiredViewAsType(source, R.id.rl_taocan, "field 'rlTaocan'", RelativeLayout.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    // The cast checks against the SwitchButton class from the switchbutton library, so replacing
    // that widget in the layout with another class makes binding throw.
    target.switchScore = Utils.findRequiredViewAsType(source, R.id.switch_score, "field 'switchScore'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.tvTipPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_tip_pay_style, "field 'tvTipPayStyle'", TextView.class);
    target.rlChoice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    target.ivTipWechat = Utils.findRequiredViewAsType(source, R.id.iv_tip_wechat, "field 'ivTipWechat'", ImageView.class);
    target.radioWechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    boundRlWechat = view;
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
    boundRlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    boundTvGoToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dikou_money = Utils.findRequiredViewAsType(source, R.id.tv_dikou_money, "field 'tv_dikou_money'", TextView.class);
    // The loading animation view and its container are bound like any other required view; a
    // layout without them fails here too.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.tv_yuanjia_100 = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_100, "field 'tv_yuanjia_100'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_yuanjia_1000 = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_1000, "field 'tv_yuanjia_1000'", TextView.class);
    target.tv_youxiaoqi_1000 = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi_1000, "field 'tv_youxiaoqi_1000'", TextView.class);
    target.tv_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tv_youxiaoqi'", TextView.class);
    target.tv_youxiaoqi_100 = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi_100, "field 'tv_youxiaoqi_100'", TextView.class);
  }

  /**
   * Clears the bindings; safe use is a single call, typically when the activity is torn down,
   * after which the activity must not read any of these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropPayActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first means the binding no longer holds the activity
    // even though its fields are cleared afterwards.
    this.target = null;

    // Every field set in the constructor is reset here, so activity code that runs after unbind
    // will see null rather than a detached view.
    target.imgBack = null;
    target.tvPayTitle = null;
    target.relMyFavorityTitle = null;
    target.rlCompanyCommentTitle = null;
    target.ivBiao = null;
    target.tvTitle = null;
    target.tvFuTitle = null;
    target.rlTop = null;
    target.tvCount100 = null;
    target.rlOne100 = null;
    target.tvYuan100 = null;
    target.tvPropMoney100 = null;
    target.rlTwo100 = null;
    target.rlThree100 = null;
    target.ivPropChecked100 = null;
    target.rlTaocan1 = null;
    target.tvCount = null;
    target.rlOne = null;
    target.tvYuan = null;
    target.tvPropMoney = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.ivPropChecked = null;
    target.rlTaocan2 = null;
    target.tvCount1000 = null;
    target.rlOne1000 = null;
    target.tvYuan1000 = null;
    target.tvPropMoney1000 = null;
    target.rlTwo1000 = null;
    target.rlThree1000 = null;
    target.ivPropChecked1000 = null;
    target.rlTaocan3 = null;
    target.rlTaocan = null;
    target.lineOne = null;
    target.tvJifen = null;
    target.switchScore = null;
    target.rlSwitch = null;
    target.lineTwo = null;
    target.tvTipPayStyle = null;
    target.rlChoice = null;
    target.ivTipWechat = null;
    target.radioWechat = null;
    target.rlWechat = null;
    target.ivTipAli = null;
    target.radioAli = null;
    target.rlAli = null;
    target.tvZongji = null;
    target.tvMoney = null;
    target.tvGoToPay = null;
    target.tv_dikou_money = null;
    target.animationView = null;
    target.lin_loading = null;
    target.tv_yuanjia_100 = null;
    target.tv_yuanjia = null;
    target.tv_yuanjia_1000 = null;
    target.tv_youxiaoqi_1000 = null;
    target.tv_youxiaoqi = null;
    target.tv_youxiaoqi_100 = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity; the bound field is then dropped as well.
    boundImgBack.setOnClickListener(null);
    boundImgBack = null;
    boundRlTaocan1.setOnClickListener(null);
    boundRlTaocan1 = null;
    boundRlTaocan2.setOnClickListener(null);
    boundRlTaocan2 = null;
    boundRlTaocan3.setOnClickListener(null);
    boundRlTaocan3 = null;
    boundRlWechat.setOnClickListener(null);
    boundRlWechat = null;
    boundRlAli.setOnClickListener(null);
    boundRlAli = null;
    boundTvGoToPay.setOnClickListener(null);
    boundTvGoToPay = null;
  }
}
