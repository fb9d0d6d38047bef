/*
 * Binds a CorporateNameAdapter2 ViewHolder's mtvCorporateName field to the MyTextView with id
 * mtv_corporate_name in the source view. findRequiredViewAsType throws if that view is missing or
 * of another type. unbind clears the field and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.MyTextView;

public class CorporateNameAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private CorporateNameAdapter2.ViewHolder target;

  @UiThread
  public CorporateNameAdapter2$ViewHolder_ViewBinding(CorporateNameAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.mtvCorporateName = Utils.findRequiredViewAsType(source, R.id.mtv_corporate_name, "field 'mtvCorporateName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateNameAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the bindings as released, which is what the null check above relies
    // on.
    this.target = null;

    target.mtvCorporateName = null;
  }
}
