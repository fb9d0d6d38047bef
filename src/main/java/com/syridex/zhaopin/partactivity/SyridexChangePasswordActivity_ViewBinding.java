/*
 * Binds the password screen's widgets from its layout to the activity's fields and releases them
 * again, in ButterKnife's generated form. The one-argument constructor searches the window's decor
 * view, and the two-argument form lets a caller choose another root. Every lookup is required and
 * typed, so a missing ID or a view of another class stops binding with an exception instead of
 * leaving a null field. unbind nulls each field it set and throws if called twice.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; afterwards null marks the bindings as cleared.
   */
  private SyridexChangePasswordActivity target;

  @UiThread
  public SyridexChangePasswordActivity_ViewBinding(SyridexChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangePasswordActivity_ViewBinding(SyridexChangePasswordActivity target, View source) {
    this.target = target;

    // The title line and the register text are bound even though the activity only hides them,
    // because initViewBase needs the references to do that.
    target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.btn_change_pass = Utils.findRequiredViewAsType(source, R.id.btn_change_pass, "field 'btn_change_pass'", Button.class);
    target.edit_old_pass = Utils.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'edit_old_pass'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    // Used only in set-password mode, but the layout must still contain it, because the lookup is
    // required.
    target.edit_set_new_password = Utils.findRequiredViewAsType(source, R.id.edit_set_new_password, "field 'edit_set_new_password'", EditText.class);
    target.lin_set_password_layout = Utils.findRequiredViewAsType(source, R.id.lin_set_password_layout, "field 'lin_set_password_layout'", LinearLayout.class);
    target.lin_phonenumber_layout = Utils.findRequiredViewAsType(source, R.id.lin_phonenumber_layout, "field 'lin_phonenumber_layout'", LinearLayout.class);
    target.lin_password_layout = Utils.findRequiredViewAsType(source, R.id.lin_password_layout, "field 'lin_password_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated call fails at the check above.
    this.target = null;

    target.line_top_title = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.btn_change_pass = null;
    target.edit_old_pass = null;
    target.edit_new_password = null;
    target.edit_set_new_password = null;
    target.lin_set_password_layout = null;
    target.lin_phonenumber_layout = null;
    target.lin_password_layout = null;
  }
}
