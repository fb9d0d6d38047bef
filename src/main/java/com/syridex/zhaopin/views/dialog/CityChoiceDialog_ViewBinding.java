/*
 * Looks up CityChoiceDialog's two text views and three RecyclerViews by id, under the window's
 * decor view unless another root is given, and sets the dialog's fields to them, and unbind sets
 * those fields back to null. findRequiredViewAsType throws an exception that names the field when
 * an id is missing or has the wrong type.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class CityChoiceDialog_ViewBinding implements Unbinder {
  private CityChoiceDialog target;

  @UiThread
  public CityChoiceDialog_ViewBinding(CityChoiceDialog target) {
    // The decor view must already hold the content view, which is why ButterKnife.bind follows
    // setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChoiceDialog_ViewBinding(CityChoiceDialog target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.recycler_province = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'recycler_province'", RecyclerView.class);
    target.recycler_city = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recycler_city'", RecyclerView.class);
    target.recycler_area = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'recycler_area'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChoiceDialog target = this.target;
    // unbind may run only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
    target.recycler_province = null;
    target.recycler_city = null;
    target.recycler_area = null;
  }
}
