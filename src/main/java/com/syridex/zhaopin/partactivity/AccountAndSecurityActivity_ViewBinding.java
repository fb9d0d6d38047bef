/*
 * Binds an AccountAndSecurityActivity to its layout by looking up each required view by id under a
 * root view, casting it and storing it in the activity's matching field. Six of those views also
 * get a debouncing click listener that sends every click to the activity's single onViewClicked
 * method. This binder keeps its own references to those six views so unbind can detach their
 * listeners later. The constructor fills the activity's fields and unbind empties them again;
 * unbind works only once, and a second call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects it has already
   * run.
   */
  private AccountAndSecurityActivity target;

  /**
   * These six fields hold only the views that received click listeners, so unbind can reach them
   * after the activity's own fields have been nulled.
   */
  private View imgTitleBackupView;

  private View relUpdatePhoneView;

  private View relUpdatePasswordView;

  private View rlWechatView;

  private View rlQqView;

  private View rlSinaView;

  @UiThread
  public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws at that point and
   * names the field. Fields assigned before the failure stay set on the activity.
   */
  @UiThread
  public AccountAndSecurityActivity_ViewBinding(final AccountAndSecurityActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn: found as a plain View, cast into the activity field,
    // kept in this binder's field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable rows share this callback, so the activity must tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.shareJobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
    target.reportJobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'reportJobdetails'", ImageView.class);
    target.lineTopTitle = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'lineTopTitle'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.txtUpdatePhone = Utils.findRequiredViewAsType(source, R.id.txt_update_phone, "field 'txtUpdatePhone'", TextView.class);
    target.ivDayuPhone = Utils.findRequiredViewAsType(source, R.id.iv_dayu_phone, "field 'ivDayuPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_update_phone, "field 'relUpdatePhone' and method 'onViewClicked'");
    target.relUpdatePhone = Utils.castView(view, R.id.rel_update_phone, "field 'relUpdatePhone'", RelativeLayout.class);
    relUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUpdatePass = Utils.findRequiredViewAsType(source, R.id.iv_update_pass, "field 'ivUpdatePass'", ImageView.class);
    target.txtUpdatePassword = Utils.findRequiredViewAsType(source, R.id.txt_update_password, "field 'txtUpdatePassword'", TextView.class);
    target.ivDayuPass = Utils.findRequiredViewAsType(source, R.id.iv_dayu_pass, "field 'ivDayuPass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_update_password, "field 'relUpdatePassword' and method 'onViewClicked'");
    target.relUpdatePassword = Utils.castView(view, R.id.rel_update_password, "field 'relUpdatePassword'", RelativeLayout.class);
    relUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUpdateWechat = Utils.findRequiredViewAsType(source, R.id.iv_update_wechat, "field 'ivUpdateWechat'", ImageView.class);
    target.txtUpdateWechat = Utils.findRequiredViewAsType(source, R.id.txt_update_wechat, "field 'txtUpdateWechat'", TextView.class);
    target.ivDayuWechat = Utils.findRequiredViewAsType(source, R.id.iv_dayu_wechat, "field 'ivDayuWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.txtQq = Utils.findRequiredViewAsType(source, R.id.txt_qq, "field 'txtQq'", TextView.class);
    target.ivDayuQq = Utils.findRequiredViewAsType(source, R.id.iv_dayu_qq, "field 'ivDayuQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    target.txtSina = Utils.findRequiredViewAsType(source, R.id.txt_sina, "field 'txtSina'", TextView.class);
    target.ivDayuSina = Utils.findRequiredViewAsType(source, R.id.iv_dayu_sina, "field 'ivDayuSina'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sina, "field 'rlSina' and method 'onViewClicked'");
    target.rlSina = Utils.castView(view, R.id.rl_sina, "field 'rlSina'", RelativeLayout.class);
    rlSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields in this constructor are bound the same way and get no click handling.
    target.tip_phone = Utils.findRequiredViewAsType(source, R.id.tip_phone, "field 'tip_phone'", TextView.class);
    target.tip_pass = Utils.findRequiredViewAsType(source, R.id.tip_pass, "field 'tip_pass'", TextView.class);
    target.tipWechat = Utils.findRequiredViewAsType(source, R.id.tip_wechat, "field 'tipWechat'", TextView.class);
    target.tipQq = Utils.findRequiredViewAsType(source, R.id.tip_qq, "field 'tipQq'", TextView.class);
    target.tipSina = Utils.findRequiredViewAsType(source, R.id.tip_sina, "field 'tipSina'", TextView.class);
    target.llBindedWechat = Utils.findRequiredViewAsType(source, R.id.ll_binded_wechat, "field 'llBindedWechat'", LinearLayout.class);
    target.llBindedQQ = Utils.findRequiredViewAsType(source, R.id.ll_binded_QQ, "field 'llBindedQQ'", LinearLayout.class);
    target.llBindedSina = Utils.findRequiredViewAsType(source, R.id.ll_binded_sina, "field 'llBindedSina'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before any clearing, so a repeated call fails
    // at the null check instead of clearing again.
    AccountAndSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference this binder set, so the activity does not hold on to views after
    // its layout is gone.
    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.shareJobdetails = null;
    target.reportJobdetails = null;
    target.lineTopTitle = null;
    target.includeTopTitle = null;
    target.ivPhone = null;
    target.txtUpdatePhone = null;
    target.ivDayuPhone = null;
    target.relUpdatePhone = null;
    target.ivUpdatePass = null;
    target.txtUpdatePassword = null;
    target.ivDayuPass = null;
    target.relUpdatePassword = null;
    target.ivUpdateWechat = null;
    target.txtUpdateWechat = null;
    target.ivDayuWechat = null;
    target.rlWechat = null;
    target.ivQq = null;
    target.txtQq = null;
    target.ivDayuQq = null;
    target.rlQq = null;
    target.ivSina = null;
    target.txtSina = null;
    target.ivDayuSina = null;
    target.rlSina = null;
    target.tip_phone = null;
    target.tip_pass = null;
    target.tipWechat = null;
    target.tipQq = null;
    target.tipSina = null;
    target.llBindedWechat = null;
    target.llBindedQQ = null;
    target.llBindedSina = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity. A click arriving after unbind would otherwise call onViewClicked on
    // an activity whose view fields are now null.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
    relUpdatePhoneView.setOnClickListener(null);
    relUpdatePhoneView = null;
    relUpdatePasswordView.setOnClickListener(null);
    relUpdatePasswordView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlSinaView.setOnClickListener(null);
    rlSinaView = null;
  }
}
