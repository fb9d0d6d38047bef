/*
 * Connects the activity's gridView field to the grid in its layout when the binding is built, and
 * clears that field again when unbind is called. The one-argument constructor looks the view up in
 * the activity window's decor view.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeFuliActivity_ViewBinding implements Unbinder {
  private SyridexChangeFuliActivity target;

  @UiThread
  public SyridexChangeFuliActivity_ViewBinding(SyridexChangeFuliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeFuliActivity_ViewBinding(SyridexChangeFuliActivity target,
      View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_change_fuli, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeFuliActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
