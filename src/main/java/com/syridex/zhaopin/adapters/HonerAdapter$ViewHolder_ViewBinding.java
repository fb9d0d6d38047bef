/*
 * Connects a HonerAdapter.ViewHolder to its row view. The constructor finds the name text, time
 * text and arrow image by id and assigns them to the holder's fields, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws if a required view is missing or has another
 * type, and its message names the field.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class HonerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HonerAdapter.ViewHolder target;

  @UiThread
  public HonerAdapter$ViewHolder_ViewBinding(HonerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivArrow6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow6, "field 'ivArrow6'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HonerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterpriseName = null;
    target.tvTime = null;
    target.ivArrow6 = null;
  }
}
