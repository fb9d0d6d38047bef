/*
 * Binds an InputPopupWindow's views in Butter Knife style. The constructor finds the title
 * EditText and the enter TextView in the source view and stores them in the target's fields,
 * throwing if either is absent or of the wrong type. unbind sets those fields back to null.
 */
package com.syridex.zhaopin.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class InputPopupWindow_ViewBinding implements Unbinder {
  private InputPopupWindow target;

  @UiThread
  public InputPopupWindow_ViewBinding(InputPopupWindow target, View source) {
    this.target = target;

    target.et_video_title = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'et_video_title'", EditText.class);
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPopupWindow target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_video_title = null;
    target.tv_enter = null;
  }
}
