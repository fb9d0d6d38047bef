/*
 * Binds two views of SyridexWelcomeActivity by id with ButterKnife. The constructor fills the
 * image field and the countdown text field, and throws if either view is missing or of the wrong
 * type. unbind clears both fields.
 */
package com.syridex.zhaopin.bases;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SyridexWelcomeActivity_ViewBinding implements Unbinder {
  private SyridexWelcomeActivity target;

  @UiThread
  public SyridexWelcomeActivity_ViewBinding(SyridexWelcomeActivity target) {
    // When no root is given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexWelcomeActivity_ViewBinding(SyridexWelcomeActivity target, View source) {
    this.target = target;

    target.img_welcome = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'img_welcome'", ImageView.class);
    target.text_countdown = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'text_countdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexWelcomeActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_welcome = null;
    target.text_countdown = null;
  }
}
