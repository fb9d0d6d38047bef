/*
 * Links the annotated fields of ResumeModelHonerAdapter.ViewHolder to the child views of a row,
 * and releases them on unbind. Each lookup by id fails at once when the view is absent or of
 * another class, and the quoted field name appears in that failure.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModelHonerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeModelHonerAdapter.ViewHolder target;

  @UiThread
  public ResumeModelHonerAdapter$ViewHolder_ViewBinding(ResumeModelHonerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModelHonerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.ivCircle = null;
    target.line = null;
    target.tvTime = null;
    target.tvSchool = null;
    target.tvMajor = null;
    target.llEdu = null;
  }
}
