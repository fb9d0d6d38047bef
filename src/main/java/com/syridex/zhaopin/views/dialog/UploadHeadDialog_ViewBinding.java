/*
 * Binds UploadHeadDialog's annotated panel, option, grid and cancel fields by id under a root
 * view. unbind nulls them and rejects a second call.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class UploadHeadDialog_ViewBinding implements Unbinder {
  private UploadHeadDialog target;

  @UiThread
  public UploadHeadDialog_ViewBinding(UploadHeadDialog target) {
    // The dialog window's decor view serves as the root, so this needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadHeadDialog_ViewBinding(UploadHeadDialog target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is not the declared type, which
    // names the field in the error.
    target.ll_top1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'll_top1'", LinearLayout.class);
    target.ll_choose_gallary1 = Utils.findRequiredViewAsType(source, R.id.ll_choose_gallary1, "field 'll_choose_gallary1'", LinearLayout.class);
    target.ll_dialog_camera1 = Utils.findRequiredViewAsType(source, R.id.ll_dialog_camera1, "field 'll_dialog_camera1'", LinearLayout.class);
    target.ll_choose_head = Utils.findRequiredViewAsType(source, R.id.ll_choose_head, "field 'll_choose_head'", LinearLayout.class);
    target.ll_top2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'll_top2'", LinearLayout.class);
    target.gv_head = Utils.findRequiredViewAsType(source, R.id.gv_head, "field 'gv_head'", GridView.class);
    target.txt_choose_cancel = Utils.findRequiredViewAsType(source, R.id.txt_choose_cancel, "field 'txt_choose_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadHeadDialog target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top1 = null;
    target.ll_choose_gallary1 = null;
    target.ll_dialog_camera1 = null;
    target.ll_choose_head = null;
    target.ll_top2 = null;
    target.gv_head = null;
    target.txt_choose_cancel = null;
  }
}
