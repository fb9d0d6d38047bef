/*
 * Connects the activity's view fields to its layout in ButterKnife style. The constructor looks up
 * eight views by id, checks their types and assigns them to the activity's fields. unbind sets
 * those fields and its own target back to null, and a second unbind throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexGetPasswordActivity_ViewBinding implements Unbinder {
  private SyridexGetPasswordActivity target;

  @UiThread
  public SyridexGetPasswordActivity_ViewBinding(SyridexGetPasswordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexGetPasswordActivity_ViewBinding(SyridexGetPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.getcode_back = Utils.findRequiredViewAsType(source, R.id.getcode_back, "field 'getcode_back'", LinearLayout.class);
    target.iv_getpassword_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_getpassword_phone_clear, "field 'iv_getpassword_phone_clear'", RelativeLayout.class);
    target.btn_next_getpassword = Utils.findRequiredViewAsType(source, R.id.btn_next_getpassword, "field 'btn_next_getpassword'", Button.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
    // The layout id imageView2 fills the field image_code.
    target.image_code = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'image_code'", ImageView.class);
    target.edit_get_password_number = Utils.findRequiredViewAsType(source, R.id.edit_get_password_number, "field 'edit_get_password_number'", EditText.class);
    target.edit_getpassword_code = Utils.findRequiredViewAsType(source, R.id.edit_getpassword_code, "field 'edit_getpassword_code'", EditText.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexGetPasswordActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails here instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getcode_back = null;
    target.iv_getpassword_phone_clear = null;
    target.btn_next_getpassword = null;
    target.image_phone = null;
    target.image_code = null;
    target.edit_get_password_number = null;
    target.edit_getpassword_code = null;
    target.tv_getcode = null;
  }
}
