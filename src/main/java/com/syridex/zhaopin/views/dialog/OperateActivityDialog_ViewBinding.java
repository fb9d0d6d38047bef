/*
 * Assigns the dialog's operate-activity image and close view from a root view by id, and nulls
 * them on unbind; the dialog's click handling needs both of them to be set.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class OperateActivityDialog_ViewBinding implements Unbinder {
  private OperateActivityDialog target;

  @UiThread
  public OperateActivityDialog_ViewBinding(OperateActivityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateActivityDialog_ViewBinding(OperateActivityDialog target, View source) {
    this.target = target;

    target.img_operate_activity = Utils.findRequiredViewAsType(source, R.id.img_operate_activity, "field 'img_operate_activity'", ImageView.class);
    // The close view is bound as a plain View, so no cast is checked, while the image must be an
    // ImageView.
    target.img_close = Utils.findRequiredView(source, R.id.img_close, "field 'img_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_operate_activity = null;
    target.img_close = null;
  }
}
