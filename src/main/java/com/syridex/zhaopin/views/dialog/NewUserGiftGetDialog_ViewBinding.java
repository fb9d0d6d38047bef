/*
 * Looks up the surprise-package view and the close button by id under a root view, stores them in
 * the dialog's fields, and nulls both again on unbind.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class NewUserGiftGetDialog_ViewBinding implements Unbinder {
  private NewUserGiftGetDialog target;

  @UiThread
  public NewUserGiftGetDialog_ViewBinding(NewUserGiftGetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserGiftGetDialog_ViewBinding(NewUserGiftGetDialog target, View source) {
    this.target = target;

    target.img_surprise_package = Utils.findRequiredView(source, R.id.img_surprise_package, "field 'img_surprise_package'");
    // findRequiredViewAsType also casts the found view to ImageView, and fails when the id is
    // missing or the view has another type.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGiftGetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw.
    this.target = null;

    target.img_surprise_package = null;
    target.img_close = null;
  }
}
