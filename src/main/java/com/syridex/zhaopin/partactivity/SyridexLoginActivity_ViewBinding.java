/*
 * Looks up the two text views of SyridexLoginActivity by id, assigns them to its txt_protol and
 * tv_yinsi fields, and nulls both on unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexLoginActivity_ViewBinding implements Unbinder {
  private SyridexLoginActivity target;

  @UiThread
  public SyridexLoginActivity_ViewBinding(SyridexLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexLoginActivity_ViewBinding(SyridexLoginActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the layout lacks the id or the view is not a TextView.
    target.txt_protol = Utils.findRequiredViewAsType(source, R.id.txt_protol, "field 'txt_protol'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexLoginActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_protol = null;
    target.tv_yinsi = null;
  }
}
