/*
 * Binds the views of SyridexThirdPartyCodeLoginActivity in the ButterKnife manner. The constructor
 * looks up eight views by id in a source view and stores each one in the matching field of the
 * target activity. unbind() clears those fields and the reference to the target. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view is of another type, so the
 * layout must be set before binding.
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

public class SyridexThirdPartyCodeLoginActivity_ViewBinding implements Unbinder {
  private SyridexThirdPartyCodeLoginActivity target;

  @UiThread
  public SyridexThirdPartyCodeLoginActivity_ViewBinding(SyridexThirdPartyCodeLoginActivity target) {
    // Without an explicit source, the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexThirdPartyCodeLoginActivity_ViewBinding(SyridexThirdPartyCodeLoginActivity target, View source) {
    this.target = target;

    target.getcode_back = Utils.findRequiredViewAsType(source, R.id.getcode_back, "field 'getcode_back'", LinearLayout.class);
    target.iv_getpassword_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_getpassword_phone_clear, "field 'iv_getpassword_phone_clear'", RelativeLayout.class);
    target.btn_next_getpassword = Utils.findRequiredViewAsType(source, R.id.btn_next_getpassword, "field 'btn_next_getpassword'", Button.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
    // image_code is filled from the view with id imageView2, not from an id of its own name.
    target.image_code = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'image_code'", ImageView.class);
    target.edit_get_password_number = Utils.findRequiredViewAsType(source, R.id.edit_get_password_number, "field 'edit_get_password_number'", EditText.class);
    target.edit_getpassword_code = Utils.findRequiredViewAsType(source, R.id.edit_getpassword_code, "field 'edit_getpassword_code'", EditText.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexThirdPartyCodeLoginActivity target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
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
