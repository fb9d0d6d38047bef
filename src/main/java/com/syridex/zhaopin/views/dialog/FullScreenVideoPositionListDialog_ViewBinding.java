/*
 * ButterKnife binder for FullScreenVideoPositionListDialog. It finds the title text, the close
 * icon and the recycler list in a source view and stores them in the dialog's fields. unbind nulls
 * those fields and clears its own reference, so it can run only once.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class FullScreenVideoPositionListDialog_ViewBinding implements Unbinder {
  private FullScreenVideoPositionListDialog target;

  @UiThread
  public FullScreenVideoPositionListDialog_ViewBinding(FullScreenVideoPositionListDialog target) {
    // Uses the window's decor view as the source. It must run after the dialog's content view is
    // set, or the required lookups below fail with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenVideoPositionListDialog_ViewBinding(FullScreenVideoPositionListDialog target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoPositionListDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_close = null;
    target.recycler_list = null;
  }
}
