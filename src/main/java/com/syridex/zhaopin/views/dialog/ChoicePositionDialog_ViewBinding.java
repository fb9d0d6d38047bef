/*
 * Binds ChoicePositionDialog's list and confirm button from its window by id, and releases them on
 * unbind. Lookups throw if either view is missing or of the wrong type.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ChoicePositionDialog_ViewBinding implements Unbinder {
  private ChoicePositionDialog target;

  @UiThread
  public ChoicePositionDialog_ViewBinding(ChoicePositionDialog target) {
    // Looks up the views in the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePositionDialog_ViewBinding(ChoicePositionDialog target, View source) {
    this.target = target;

    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ImageView.class);
  }

  /**
   * Nulls both fields. A second unbind throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoicePositionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.btn_sure = null;
  }
}
