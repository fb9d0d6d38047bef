/*
 * ButterKnife binder for GuagualeDialog. It finds the open-package view, the close icon and a
 * WebView from the imported com.tencent.smtt SDK in a source view and stores them in the dialog's
 * fields. unbind nulls those fields and can be called once.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;
import com.tencent.smtt.sdk.WebView;

public class GuagualeDialog_ViewBinding implements Unbinder {
  private GuagualeDialog target;

  @UiThread
  public GuagualeDialog_ViewBinding(GuagualeDialog target) {
    // The source is the dialog's decor view, so binding must follow setContentView; a missing id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuagualeDialog_ViewBinding(GuagualeDialog target, View source) {
    this.target = target;

    // Bound without a type check, so the layout may use any View subclass for this id.
    target.img_open_package = Utils.findRequiredView(source, R.id.img_open_package, "field 'img_open_package'");
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuagualeDialog target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_open_package = null;
    target.img_close = null;
    target.web_protocol = null;
  }
}
