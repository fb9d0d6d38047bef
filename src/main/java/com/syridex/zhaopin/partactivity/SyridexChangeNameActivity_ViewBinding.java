/*
 * Binds the name editor and its counter view to the activity and clears both on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeNameActivity_ViewBinding implements Unbinder {
  private SyridexChangeNameActivity target;

  @UiThread
  public SyridexChangeNameActivity_ViewBinding(SyridexChangeNameActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeNameActivity_ViewBinding(SyridexChangeNameActivity target,
      View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id, or holding another view type
    // there, fails at construction.
    target.tv_change_user_name = Utils.findRequiredViewAsType(source, R.id.tv_change_user_name, "field 'tv_change_user_name'", EditText.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_change_name_num, "field 'tv_name_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_user_name = null;
    target.tv_name_num = null;
  }
}
