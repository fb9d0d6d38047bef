/*
 * Wires PrivacySettingActivity to its layout: the constructor finds each view by id under a root
 * view, casts it to the field's type and stores it into the activity's fields. For the five ids
 * listed in the activity's @OnClick annotation, it also attaches a debouncing click listener that
 * forwards to onViewClicked. unbind reverses all of this and can run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Keeps the target and the five clickable views so that unbind can clear their click listeners
 * after the target's fields have been nulled.
 */
public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * Saved separately from target.imgTitleBackup because unbind nulls the target's fields before it
   * removes listeners.
   */
  private View imgTitleBackupClickView;

  private View rlShowResumeClickView;

  private View rlShowPhoneClickView;

  private View rlReceiveMessageClickView;

  private View rlShieldClickView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // onViewClicked method that need it.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of another class raises
    // IllegalStateException naming the field.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.shareJobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
    target.reportJobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'reportJobdetails'", ImageView.class);
    target.lineTopTitle = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'lineTopTitle'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.switchResume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switchResume'", SwitchButton.class);
    target.switch_resume_part = Utils.findRequiredViewAsType(source, R.id.switch_resume_part, "field 'switch_resume_part'", SwitchButton.class);
    target.tvResumeState = Utils.findRequiredViewAsType(source, R.id.tv_resume_state, "field 'tvResumeState'", TextView.class);
    target.tv_resume_state_part = Utils.findRequiredViewAsType(source, R.id.tv_resume_state_part, "field 'tv_resume_state_part'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_resume, "field 'rlShowResume' and method 'onViewClicked'");
    target.rlShowResume = Utils.castView(view, R.id.rl_show_resume, "field 'rlShowResume'", RelativeLayout.class);
    rlShowResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchPhone = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'switchPhone'", SwitchButton.class);
    target.tvPhoneState = Utils.findRequiredViewAsType(source, R.id.tv_phone_state, "field 'tvPhoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_phone, "field 'rlShowPhone' and method 'onViewClicked'");
    target.rlShowPhone = Utils.castView(view, R.id.rl_show_phone, "field 'rlShowPhone'", RelativeLayout.class);
    rlShowPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", SwitchButton.class);
    target.tvMessageState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvMessageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_receive_message, "field 'rlReceiveMessage' and method 'onViewClicked'");
    target.rlReceiveMessage = Utils.castView(view, R.id.rl_receive_message, "field 'rlReceiveMessage'", RelativeLayout.class);
    rlReceiveMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield, "field 'rlShield' and method 'onViewClicked'");
    target.rlShield = Utils.castView(view, R.id.rl_shield, "field 'rlShield'", RelativeLayout.class);
    rlShieldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a failure later in this method still leaves the binding marked as
    // unbound.
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.shareJobdetails = null;
    target.reportJobdetails = null;
    target.lineTopTitle = null;
    target.includeTopTitle = null;
    target.switchResume = null;
    target.switch_resume_part = null;
    target.tvResumeState = null;
    target.tv_resume_state_part = null;
    target.rlShowResume = null;
    target.switchPhone = null;
    target.tvPhoneState = null;
    target.rlShowPhone = null;
    target.switchMessage = null;
    target.tvMessageState = null;
    target.rlReceiveMessage = null;
    target.rlShield = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive the binding no longer keep it reachable.
    imgTitleBackupClickView.setOnClickListener(null);
    imgTitleBackupClickView = null;
    rlShowResumeClickView.setOnClickListener(null);
    rlShowResumeClickView = null;
    rlShowPhoneClickView.setOnClickListener(null);
    rlShowPhoneClickView = null;
    rlReceiveMessageClickView.setOnClickListener(null);
    rlReceiveMessageClickView = null;
    rlShieldClickView.setOnClickListener(null);
    rlShieldClickView = null;
  }
}
