/*
 * Binds UpgradeTipsDialog's annotated view fields by looking up each id under a root view and
 * casting it to the field's type. unbind clears those fields again and may be called only once.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class UpgradeTipsDialog_ViewBinding implements Unbinder {
  private UpgradeTipsDialog target;

  @UiThread
  public UpgradeTipsDialog_ViewBinding(UpgradeTipsDialog target) {
    // With no root given, the dialog window's decor view is the root, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeTipsDialog_ViewBinding(UpgradeTipsDialog target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // stated type, and the quoted field name appears in that error.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_upgrade_tips = Utils.findRequiredViewAsType(source, R.id.img_upgrade_tips, "field 'img_upgrade_tips'", ImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.btn_upgrade_tips_click = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_tips_click, "field 'btn_upgrade_tips_click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeTipsDialog target = this.target;
    // A second unbind finds target cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.img_upgrade_tips = null;
    target.tv_grade = null;
    target.tv_reward = null;
    target.btn_upgrade_tips_click = null;
  }
}
