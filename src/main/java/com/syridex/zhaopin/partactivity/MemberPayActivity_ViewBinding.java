/*
 * Connects the views of a payment screen layout to fields of a MemberPayActivity and routes their
 * clicks to one handler. The constructor looks up each required id under a source view, casts it
 * to the field's declared type and stores it on the target. For seven of those views it also
 * installs a debouncing click listener that forwards to target.onViewClicked, and it keeps each of
 * those views in a private field. unbind later clears every target field and detaches those seven
 * listeners, so it may be called at most once after binding.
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

/**
 * Implements Unbinder, so whoever created the binding can later release it through unbind.
 */
public class MemberPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MemberPayActivity target;

  /**
   * Holds the back view that received a click listener so unbind can remove that listener; the six
   * fields below do the same for the other clickable views.
   */
  private View view2131493170;

  private View view2131496614;

  private View view2131496616;

  private View view2131497276;

  private View view2131497781;

  private View view2131497775;

  private View view2131497021;

  /**
   * Binds against the activity's window decor view, so lookups search the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public MemberPayActivity_ViewBinding(MemberPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every id. The target is final so the anonymous listeners below
   * can call back into it.
   */
  @UiThread
  public MemberPayActivity_ViewBinding(final MemberPayActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // quoted description appears in the message. castView then throws if the view is not an
    // ImageView. Either failure aborts binding and leaves the target partly filled.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131493170 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending
    // on the main thread, so a quick double tap reaches onViewClicked only once. All clickable
    // views share this handler, which must tell them apart by the view it is passed, for example
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call. A missing or wrongly typed view
    // throws just as above.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.tipCount = Utils.findRequiredViewAsType(source, R.id.tip_count, "field 'tipCount'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFuTitle = Utils.findRequiredViewAsType(source, R.id.tv_fu_title, "field 'tvFuTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvCount100 = Utils.findRequiredViewAsType(source, R.id.tv_count_100, "field 'tvCount100'", TextView.class);
    target.tvYuan100 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_100, "field 'tvYuan100'", TextView.class);
    target.tvPropMoney100 = Utils.findRequiredViewAsType(source, R.id.tv_prop_money_100, "field 'tvPropMoney100'", TextView.class);
    target.rlTwo100 = Utils.findRequiredViewAsType(source, R.id.rl_two_100, "field 'rlTwo100'", RelativeLayout.class);
    target.rlThree100 = Utils.findRequiredViewAsType(source, R.id.rl_three_100, "field 'rlThree100'", RelativeLayout.class);
    target.ivPropChecked100 = Utils.findRequiredViewAsType(source, R.id.iv_prop_checked_100, "field 'ivPropChecked100'", ImageView.class);
    // Same pattern as the back view: the view is cast into its field, remembered for unbind, and
    // its clicks are forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_taocan1, "field 'rlTaocan1' and method 'onViewClicked'");
    target.rlTaocan1 = Utils.castView(view, R.id.rl_taocan1, "field 'rlTaocan1'", RelativeLayout.class);
    view2131497276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount1000 = Utils.findRequiredViewAsType(source, R.id.tv_count_1000, "field 'tvCount1000'", TextView.class);
    target.ivHalfSale2 = Utils.findRequiredViewAsType(source, R.id.iv_half_sale2, "field 'ivHalfSale2'", ImageView.class);
    target.tvYuan1000 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_1000, "field 'tvYuan1000'", TextView.class);
    target.tvPropMoney1000 = Utils.findRequiredViewAsType(source, R.id.tv_prop_money_1000, "field 'tvPropMoney1000'", TextView.class);
    target.rlTwo1000 = Utils.findRequiredViewAsType(source, R.id.rl_two_1000, "field 'rlTwo1000'", RelativeLayout.class);
    target.rlThree1000 = Utils.findRequiredViewAsType(source, R.id.rl_three_1000, "field 'rlThree1000'", RelativeLayout.class);
    target.ivPropChecked1000 = Utils.findRequiredViewAsType(source, R.id.iv_prop_checked_1000, "field 'ivPropChecked1000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_taocan2, "field 'rlTaocan2' and method 'onViewClicked'");
    target.rlTaocan2 = Utils.castView(view, R.id.rl_taocan2, "field 'rlTaocan2'", RelativeLayout.class);
    view2131497781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_know_member, "field 'llKnowMember' and method 'onViewClicked'");
    target.llKnowMember = Utils.castView(view, R.id.ll_know_member, "field 'llKnowMember'", LinearLayout.class);
    view2131497775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTaocan = Utils.findRequiredViewAsType(source, R.id.rl_taocan, "field 'rlTaocan'", RelativeLayout.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    // Plain View lookup with no cast, so any view type in the layout is accepted for this field.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.switchScore = Utils.findRequiredViewAsType(source, R.id.switch_score, "field 'switchScore'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.tvTipPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_tip_pay_style, "field 'tvTipPayStyle'", TextView.class);
    target.rlChoice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    target.ivTipWechat = Utils.findRequiredViewAsType(source, R.id.iv_tip_wechat, "field 'ivTipWechat'", ImageView.class);
    target.radioWechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131496614 = view;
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
    view2131496616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clicks on this view also go to onViewClicked, so the handler, not this binding, decides what
    // a press does.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    view2131497021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the bindings are plain lookups without listeners. Every one is still required,
    // so removing a view from the layout without removing its line here makes construction throw.
    target.iv_dayu = Utils.findRequiredViewAsType(source, R.id.iv_dayu, "field 'iv_dayu'", ImageView.class);
    target.tv_dikou_money = Utils.findRequiredViewAsType(source, R.id.tv_dikou_money, "field 'tv_dikou_money'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.tv_yuanjia_hj = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_hj, "field 'tv_yuanjia_hj'", TextView.class);
    target.tv_yuanjia_bj = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_bj, "field 'tv_yuanjia_bj'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method, so the fields and listeners
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberPayActivity target = this.target;
    // Reading target into a local first lets the method detect a repeated call: the second call
    // finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding itself no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // collected even if the activity object outlives it. Any code that touches these fields after
    // unbind sees null.
    target.imgBack = null;
    target.tvPayTitle = null;
    target.relMyFavorityTitle = null;
    target.rlCompanyCommentTitle = null;
    target.tipCount = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvFuTitle = null;
    target.rlTop = null;
    target.tvCount100 = null;
    target.tvYuan100 = null;
    target.tvPropMoney100 = null;
    target.rlTwo100 = null;
    target.rlThree100 = null;
    target.ivPropChecked100 = null;
    target.rlTaocan1 = null;
    target.tvCount1000 = null;
    target.ivHalfSale2 = null;
    target.tvYuan1000 = null;
    target.tvPropMoney1000 = null;
    target.rlTwo1000 = null;
    target.rlThree1000 = null;
    target.ivPropChecked1000 = null;
    target.rlTaocan2 = null;
    target.llKnowMember = null;
    target.rlTaocan = null;
    target.ivInto = null;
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
    target.iv_dayu = null;
    target.tv_dikou_money = null;
    target.animationView = null;
    target.lin_loading = null;
    target.tv_yuanjia_hj = null;
    target.tv_yuanjia_bj = null;

    // Each listener is removed before its field is cleared. The listeners hold the target, so
    // leaving them attached would keep the activity reachable from the views.
    view2131493170.setOnClickListener(null);
    view2131493170 = null;
    view2131497276.setOnClickListener(null);
    view2131497276 = null;
    view2131497781.setOnClickListener(null);
    view2131497781 = null;
    view2131497775.setOnClickListener(null);
    view2131497775 = null;
    view2131496614.setOnClickListener(null);
    view2131496614 = null;
    view2131496616.setOnClickListener(null);
    view2131496616 = null;
    view2131497021.setOnClickListener(null);
    view2131497021 = null;
  }
}
