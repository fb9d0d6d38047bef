/*
 * Binds the two role images of SyridexChangeRoleActivity by id and clears them on unbind. The
 * one-argument form looks them up in the window's decor view, so the layout must already be set,
 * and each lookup fails if the id is missing or the view is not an ImageView.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeRoleActivity_ViewBinding implements Unbinder {
  private SyridexChangeRoleActivity target;

  @UiThread
  public SyridexChangeRoleActivity_ViewBinding(SyridexChangeRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeRoleActivity_ViewBinding(SyridexChangeRoleActivity target,
      View source) {
    this.target = target;

    target.img_find_person = Utils.findRequiredViewAsType(source, R.id.img_find_person, "field 'img_find_person'", ImageView.class);
    target.img_find_job = Utils.findRequiredViewAsType(source, R.id.img_find_job, "field 'img_find_job'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeRoleActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_find_person = null;
    target.img_find_job = null;
  }
}
