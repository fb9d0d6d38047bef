/*
 * Binds the activity's annotated view fields from its view tree and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it works only after
 * setContentView, which is the order SyridexChangePhoneActivity.onCreate follows before calling
 * ButterKnife.bind. unbind nulls each field and drops the target, after which the activity's view
 * fields read null.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds the eight annotated views of SyridexChangePhoneActivity. Each lookup throws if the
 * layout lacks the id or the view has another type.
 */
public class SyridexChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private SyridexChangePhoneActivity target;

  @UiThread
  public SyridexChangePhoneActivity_ViewBinding(SyridexChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangePhoneActivity_ViewBinding(SyridexChangePhoneActivity target,
      View source) {
    this.target = target;

    // Each field receives the view with the matching id, cast to its declared widget type.
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.edit_phonenumber = Utils.findRequiredViewAsType(source, R.id.edit_phonenumber, "field 'edit_phonenumber'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.txt_phone_number = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txt_phone_number'", TextView.class);
    target.btn_post_code = Utils.findRequiredViewAsType(source, R.id.btn_post_code, "field 'btn_post_code'", Button.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangePhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.edit_phonenumber = null;
    target.edit_code = null;
    target.txt_phone_number = null;
    target.btn_post_code = null;
    target.btn_next_step = null;
  }
}
