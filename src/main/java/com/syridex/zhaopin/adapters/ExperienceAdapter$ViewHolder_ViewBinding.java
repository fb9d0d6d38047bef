/*
 * Connects an ExperienceAdapter.ViewHolder to its row. The constructor finds the enterprise name,
 * time and arrow views by id and casts each to its required type. unbind clears those references
 * and forgets the target, so a second unbind throws IllegalStateException.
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

public class ExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceAdapter.ViewHolder target;

  @UiThread
  public ExperienceAdapter$ViewHolder_ViewBinding(ExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout; the quoted field name
    // appears in that error.
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivArrow6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow6, "field 'ivArrow6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterpriseName = null;
    target.tvTime = null;
    target.ivArrow6 = null;
  }
}
