/*
 * Binds the five SignInSuccessDialog view fields to views found by id and clears them on unbind.
 * The one-argument constructor searches the dialog's decor view, so the content view must already
 * be set.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  private SignInSuccessDialog target;

  @UiThread
  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not of the given class. For
    // example, img_close must be an ImageView here, while the daily dialog binds the same id as a
    // plain View.
    target.rel_sign_in_success = Utils.findRequiredViewAsType(source, R.id.rel_sign_in_success, "field 'rel_sign_in_success'", RelativeLayout.class);
    target.img_sign_in_success = Utils.findRequiredViewAsType(source, R.id.img_sign_in_success, "field 'img_sign_in_success'", ImageView.class);
    target.tv_sign_in_success_content = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_success_content, "field 'tv_sign_in_success_content'", TextView.class);
    target.tv_get_more = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tv_get_more'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSuccessDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_sign_in_success = null;
    target.img_sign_in_success = null;
    target.tv_sign_in_success_content = null;
    target.tv_get_more = null;
    target.img_close = null;
  }
}
