/*
 * Fills sixteen fields of the feedback activity with views looked up by id, and attaches no click
 * listeners. The activity must already have its layout, since each lookup throws when an id is
 * missing or its view is of another class. unbind sets the same sixteen fields back to null.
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

/**
 * Binds the views of a SyridexYijianFankui to its fields and clears them in unbind(). Each
 * instance serves one target and can be unbound only once.
 */
public class SyridexYijianFankui_ViewBinding implements Unbinder {
  private SyridexYijianFankui target;

  @UiThread
  public SyridexYijianFankui_ViewBinding(SyridexYijianFankui target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexYijianFankui_ViewBinding(SyridexYijianFankui target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view cannot be bound.
    target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_input_count = Utils.findRequiredViewAsType(source, R.id.text_input_count, "field 'text_input_count'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", Button.class);
    target.edit_feedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'edit_feedback'", EditText.class);
    target.img_fankui_add1 = Utils.findRequiredViewAsType(source, R.id.img_fankui_add1, "field 'img_fankui_add1'", ImageView.class);
    target.img_fankui_add2 = Utils.findRequiredViewAsType(source, R.id.img_fankui_add2, "field 'img_fankui_add2'", ImageView.class);
    target.img_fankui_add3 = Utils.findRequiredViewAsType(source, R.id.img_fankui_add3, "field 'img_fankui_add3'", ImageView.class);
    target.img_fankui_add4 = Utils.findRequiredViewAsType(source, R.id.img_fankui_add4, "field 'img_fankui_add4'", ImageView.class);
    target.img_fankui_delete2 = Utils.findRequiredViewAsType(source, R.id.img_fankui_delete2, "field 'img_fankui_delete2'", ImageView.class);
    target.img_fankui_delete3 = Utils.findRequiredViewAsType(source, R.id.img_fankui_delete3, "field 'img_fankui_delete3'", ImageView.class);
    target.img_fankui_delete4 = Utils.findRequiredViewAsType(source, R.id.img_fankui_delete4, "field 'img_fankui_delete4'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexYijianFankui target = this.target;
    // The null target marks an earlier unbind, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the activity object stays reachable.
    target.line_top_title = null;
    target.text_top_title = null;
    target.text_input_count = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.btn_feedback = null;
    target.edit_feedback = null;
    target.img_fankui_add1 = null;
    target.img_fankui_add2 = null;
    target.img_fankui_add3 = null;
    target.img_fankui_add4 = null;
    target.img_fankui_delete2 = null;
    target.img_fankui_delete3 = null;
    target.img_fankui_delete4 = null;
    target.llPhone = null;
    target.llWechat = null;
  }
}
