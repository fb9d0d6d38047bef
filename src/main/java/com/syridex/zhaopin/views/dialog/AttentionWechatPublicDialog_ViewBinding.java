/*
 * Fills three view fields of an AttentionWechatPublicDialog from its layout and clears them again
 * on unbind. findRequiredViewAsType fails if an id is missing or the view has a different type.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class AttentionWechatPublicDialog_ViewBinding implements Unbinder {
  private AttentionWechatPublicDialog target;

  @UiThread
  public AttentionWechatPublicDialog_ViewBinding(AttentionWechatPublicDialog target) {
    // This constructor searches the dialog window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionWechatPublicDialog_ViewBinding(AttentionWechatPublicDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_goto_wechat = Utils.findRequiredViewAsType(source, R.id.tv_goto_wechat, "field 'tv_goto_wechat'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionWechatPublicDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second call to unbind throws
    // instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_goto_wechat = null;
    target.img_close = null;
  }
}
