/*
 * Connects the five @BindView fields of the education activity to their views by id, and releases
 * them again. ButterKnife.bind(activity) uses the one-argument constructor, which searches the
 * window's decor view. unbind nulls every field and can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeEducationActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, which clears it to mark the bindings as released.
   */
  private SyridexChangeEducationActivity target;

  @UiThread
  public SyridexChangeEducationActivity_ViewBinding(SyridexChangeEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeEducationActivity_ViewBinding(SyridexChangeEducationActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, or the binding fails with an error naming
    // the field.
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_change_education_higth, "field 'tv_education'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_change_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_change_major_bei = Utils.findRequiredViewAsType(source, R.id.tv_change_major_bei, "field 'tv_change_major_bei'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.tv_change_start_time, "field 'start_time'", TextView.class);
    target.rel_change_major = Utils.findRequiredViewAsType(source, R.id.rel_change_major, "field 'rel_change_major'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeEducationActivity target = this.target;
    // A second call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_education = null;
    target.tv_school_name = null;
    target.tv_change_major_bei = null;
    target.start_time = null;
    target.rel_change_major = null;
  }
}
