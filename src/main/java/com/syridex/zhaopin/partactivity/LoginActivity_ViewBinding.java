/*
 * Assigns LoginActivity's twelve view fields from views found by id, either under a given root or
 * under the activity window's decor view. No click listeners are attached. unbind nulls the same
 * fields once and throws if it is called again.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to refuse a second call.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so binding must happen after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent or the view is of
    // another type, so the layout must contain all twelve views.
    target.imgLoginHead = Utils.findRequiredViewAsType(source, R.id.img_login_head, "field 'imgLoginHead'", ImageView.class);
    target.tvLoginHead = Utils.findRequiredViewAsType(source, R.id.tv_login_head, "field 'tvLoginHead'", TextView.class);
    target.llLoginWechat = Utils.findRequiredViewAsType(source, R.id.ll_login_wechat, "field 'llLoginWechat'", LinearLayout.class);
    target.imgLoginYj = Utils.findRequiredViewAsType(source, R.id.img_login_yj, "field 'imgLoginYj'", ImageView.class);
    target.llImgLoginYj = Utils.findRequiredViewAsType(source, R.id.ll_img_login_yj, "field 'llImgLoginYj'", LinearLayout.class);
    target.imgLoginQq = Utils.findRequiredViewAsType(source, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.imgLoginSina = Utils.findRequiredViewAsType(source, R.id.img_login_sina, "field 'imgLoginSina'", ImageView.class);
    target.llSina = Utils.findRequiredViewAsType(source, R.id.ll_sina, "field 'llSina'", LinearLayout.class);
    target.txtProtol = Utils.findRequiredViewAsType(source, R.id.txt_protol, "field 'txtProtol'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.linOutside = Utils.findRequiredViewAsType(source, R.id.lin_outside, "field 'linOutside'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.imgLoginHead = null;
    target.tvLoginHead = null;
    target.llLoginWechat = null;
    target.imgLoginYj = null;
    target.llImgLoginYj = null;
    target.imgLoginQq = null;
    target.llQq = null;
    target.imgLoginSina = null;
    target.llSina = null;
    target.txtProtol = null;
    target.tv_yinsi = null;
    target.linOutside = null;
  }
}
