/*
 * Binds each annotated view field of RelatedJobAdapter.ViewHolder to the matching child of a row
 * view, and clears the fields again on unbind. findRequiredViewAsType fails when a view is missing
 * or has another type, and the quoted field name goes into that error message.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class RelatedJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedJobAdapter.ViewHolder target;

  @UiThread
  public RelatedJobAdapter$ViewHolder_ViewBinding(RelatedJobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    target.ck_select = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ck_select'", CheckBox.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedJobAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of clearing again. The fields
    // are then nulled so the holder no longer refers to the row's views.
    this.target = null;

    target.tv_salary = null;
    target.tvContent = null;
    target.tv_job_name = null;
    target.tv_job_type = null;
    target.ck_select = null;
    target.bottom = null;
  }
}
