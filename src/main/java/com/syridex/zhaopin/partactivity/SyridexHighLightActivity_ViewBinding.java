/*
 * Connects the four annotated view fields of SyridexHighLightActivity to views found by id, and
 * later clears them. Each lookup uses findRequiredViewAsType, which fails if the id is missing or
 * the view has the wrong type.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexHighLightActivity_ViewBinding implements Unbinder {
  private SyridexHighLightActivity target;

  @UiThread
  public SyridexHighLightActivity_ViewBinding(SyridexHighLightActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexHighLightActivity_ViewBinding(SyridexHighLightActivity target,
      View source) {
    this.target = target;

    target.ed_body = Utils.findRequiredViewAsType(source, R.id.ed_change_com_home_introduce, "field 'ed_body'", EditText.class);
    target.countLeft = Utils.findRequiredViewAsType(source, R.id.tv_count_left, "field 'countLeft'", TextView.class);
    target.btChangeText = Utils.findRequiredViewAsType(source, R.id.bt_change_text, "field 'btChangeText'", TextView.class);
    target.tv_black_board = Utils.findRequiredViewAsType(source, R.id.tv_black_board, "field 'tv_black_board'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexHighLightActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_body = null;
    target.countLeft = null;
    target.btChangeText = null;
    target.tv_black_board = null;
  }
}
