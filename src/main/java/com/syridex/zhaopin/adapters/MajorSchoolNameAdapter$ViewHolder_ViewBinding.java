/*
 * Binds and clears the single text field of a MajorSchoolNameAdapter row holder. The constructor
 * looks up the view, and unbind releases it exactly once.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.MyTextView;

public class MajorSchoolNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorSchoolNameAdapter.ViewHolder target;

  @UiThread
  public MajorSchoolNameAdapter$ViewHolder_ViewBinding(MajorSchoolNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is missing from the row layout
    // or the view is not a MyTextView.
    target.mtvCorporateName = Utils.findRequiredViewAsType(source, R.id.mtv_corporate_name, "field 'mtvCorporateName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSchoolNameAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvCorporateName = null;
  }
}
