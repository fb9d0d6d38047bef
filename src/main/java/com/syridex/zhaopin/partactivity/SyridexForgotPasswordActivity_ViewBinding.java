/*
 * Binds the forgot-password activity's views to its fields: the change-password layout, the submit
 * button, and two pairs of an image and a password edit field. All lookups happen at once in the
 * constructor, and unbind reverses them. Because unbind also clears this object's own target
 * reference, any later unbind call fails.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexForgotPasswordActivity_ViewBinding implements Unbinder {
  private SyridexForgotPasswordActivity target;

  @UiThread
  public SyridexForgotPasswordActivity_ViewBinding(SyridexForgotPasswordActivity target) {
    // Without an explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexForgotPasswordActivity_ViewBinding(SyridexForgotPasswordActivity target,
      View source) {
    this.target = target;

    // Required lookups throw, naming the field, when an id is missing under source or its view is
    // not the expected class, so binding cannot finish with only some fields set.
    target.password_change = Utils.findRequiredViewAsType(source, R.id.password_change, "field 'password_change'", RelativeLayout.class);
    target.btn_submit_password = Utils.findRequiredViewAsType(source, R.id.btn_submit_password, "field 'btn_submit_password'", Button.class);
    target.img_login_password = Utils.findRequiredViewAsType(source, R.id.img_login_password, "field 'img_login_password'", ImageView.class);
    target.edit_password_login = Utils.findRequiredViewAsType(source, R.id.edit_password_login, "field 'edit_password_login'", EditText.class);
    target.img_login_password2 = Utils.findRequiredViewAsType(source, R.id.img_login_password2, "field 'img_login_password2'", ImageView.class);
    target.edit_password_login2 = Utils.findRequiredViewAsType(source, R.id.edit_password_login2, "field 'edit_password_login2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which turns a second unbind into an
    // IllegalStateException.
    this.target = null;

    // The same six fields set in the constructor are reset here, so the two lists must stay in
    // step.
    target.password_change = null;
    target.btn_submit_password = null;
    target.img_login_password = null;
    target.edit_password_login = null;
    target.img_login_password2 = null;
    target.edit_password_login2 = null;
  }
}
