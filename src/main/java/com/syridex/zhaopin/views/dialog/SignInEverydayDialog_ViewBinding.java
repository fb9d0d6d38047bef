/*
 * Binds the SignInEverydayDialog view fields to views in its layout and clears them again. The
 * one-argument constructor searches the dialog window's decor view, so it must run after
 * setContentView; the two-argument form searches any given root. unbind nulls every field it set
 * and may be called only once.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SignInEverydayDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SignInEverydayDialog target;

  @UiThread
  public SignInEverydayDialog_ViewBinding(SignInEverydayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInEverydayDialog_ViewBinding(SignInEverydayDialog target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source. A layout missing any of these ten views therefore fails here rather than later.
    target.img_close = Utils.findRequiredView(source, R.id.img_close, "field 'img_close'");
    // The typed lookup also casts, and fails if the view with this id is not a TextView.
    target.tv_sign_in_days = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tv_sign_in_days'", TextView.class);
    target.img_sign_in_cover1 = Utils.findRequiredView(source, R.id.img_sign_in_cover1, "field 'img_sign_in_cover1'");
    target.img_sign_in_cover2 = Utils.findRequiredView(source, R.id.img_sign_in_cover2, "field 'img_sign_in_cover2'");
    target.img_sign_in_cover3 = Utils.findRequiredView(source, R.id.img_sign_in_cover3, "field 'img_sign_in_cover3'");
    target.img_sign_in_cover4 = Utils.findRequiredView(source, R.id.img_sign_in_cover4, "field 'img_sign_in_cover4'");
    target.img_sign_in_cover5 = Utils.findRequiredView(source, R.id.img_sign_in_cover5, "field 'img_sign_in_cover5'");
    target.img_sign_in_cover6 = Utils.findRequiredView(source, R.id.img_sign_in_cover6, "field 'img_sign_in_cover6'");
    target.img_sign_in_cover7 = Utils.findRequiredView(source, R.id.img_sign_in_cover7, "field 'img_sign_in_cover7'");
    target.btn_sign_in_click = Utils.findRequiredViewAsType(source, R.id.btn_sign_in_click, "field 'btn_sign_in_click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInEverydayDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.tv_sign_in_days = null;
    target.img_sign_in_cover1 = null;
    target.img_sign_in_cover2 = null;
    target.img_sign_in_cover3 = null;
    target.img_sign_in_cover4 = null;
    target.img_sign_in_cover5 = null;
    target.img_sign_in_cover6 = null;
    target.img_sign_in_cover7 = null;
    target.btn_sign_in_click = null;
  }
}
