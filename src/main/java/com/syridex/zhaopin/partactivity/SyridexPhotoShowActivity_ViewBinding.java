/*
 * Binds the activity's six view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup fails with an
 * error naming the field if the id is absent or the view has another type.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexPhotoShowActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SyridexPhotoShowActivity target;

  @UiThread
  public SyridexPhotoShowActivity_ViewBinding(SyridexPhotoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexPhotoShowActivity_ViewBinding(SyridexPhotoShowActivity target,
      View source) {
    this.target = target;

    target.recycler_photo_show = Utils.findRequiredViewAsType(source, R.id.recycler_photo_show, "field 'recycler_photo_show'", RecyclerView.class);
    target.banner_dot0 = Utils.findRequiredViewAsType(source, R.id.banner_dot0, "field 'banner_dot0'", RadioGroup.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexPhotoShowActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so none of them can be used
    // after unbind.
    target.recycler_photo_show = null;
    target.banner_dot0 = null;
    target.rel_title = null;
    target.img_title_backup1 = null;
    target.text_top_title1 = null;
    target.text_top_right1 = null;
  }
}
