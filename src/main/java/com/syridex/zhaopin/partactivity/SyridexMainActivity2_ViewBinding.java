/*
 * Binds the bottom_background image and rel_container layout of SyridexMainActivity2 from the
 * activity's decor view or a supplied root, and releases both on unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexMainActivity2_ViewBinding implements Unbinder {
  private SyridexMainActivity2 target;

  @UiThread
  public SyridexMainActivity2_ViewBinding(SyridexMainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMainActivity2_ViewBinding(SyridexMainActivity2 target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or the view is
    // not the stated class, so a layout change must keep both ids and their types.
    target.bottom_background = Utils.findRequiredViewAsType(source, R.id.bottom_background, "field 'bottom_background'", ImageView.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMainActivity2 target = this.target;
    // A second unbind throws because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_background = null;
    target.rel_container = null;
  }
}
