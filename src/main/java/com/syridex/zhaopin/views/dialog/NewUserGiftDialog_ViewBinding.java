/*
 * Wires the dialog's two views to its fields by looking each one up by id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so the dialog's content must already be set.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class NewUserGiftDialog_ViewBinding implements Unbinder {
  private NewUserGiftDialog target;

  @UiThread
  public NewUserGiftDialog_ViewBinding(NewUserGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserGiftDialog_ViewBinding(NewUserGiftDialog target, View source) {
    this.target = target;

    target.img_open_package = Utils.findRequiredView(source, R.id.img_open_package, "field 'img_open_package'");
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGiftDialog target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_open_package = null;
    target.img_close = null;
  }
}
