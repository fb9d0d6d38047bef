/*
 * Connects the four annotated activity fields to their views in a given root view and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. ButterKnife.bind constructs it. After unbind, the target reference is dropped, so a second
 * unbind throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class JobDescriptionTemplateActivity_ViewBinding implements Unbinder {
  private JobDescriptionTemplateActivity target;

  @UiThread
  public JobDescriptionTemplateActivity_ViewBinding(JobDescriptionTemplateActivity target) {
    // Uses the decor view so that lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDescriptionTemplateActivity_ViewBinding(JobDescriptionTemplateActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the view tree or the view is not a TextView, and the quoted
    // field name appears in that error.
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_tip'", TextView.class);
    target.tv_tip_position = Utils.findRequiredViewAsType(source, R.id.tv_tip_position, "field 'tv_tip_position'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDescriptionTemplateActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_huan = null;
    target.tv_tip = null;
    target.tv_tip_position = null;
    target.tv_ok = null;
  }
}
