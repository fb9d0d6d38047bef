/*
 * Fills the image view fields of SyridexMyPhotoActivity with views found by id, and releases them
 * again in unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds the three image views of SyridexMyPhotoActivity. A missing view, or one of the wrong
 * type, makes construction throw.
 */
public class SyridexMyPhotoActivity_ViewBinding implements Unbinder {
  private SyridexMyPhotoActivity target;

  @UiThread
  public SyridexMyPhotoActivity_ViewBinding(SyridexMyPhotoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMyPhotoActivity_ViewBinding(SyridexMyPhotoActivity target, View source) {
    this.target = target;

    target.img_photo_big = Utils.findRequiredViewAsType(source, R.id.img_photo_big, "field 'img_photo_big'", ImageView.class);
    target.img_change_photo = Utils.findRequiredViewAsType(source, R.id.img_change_photo, "field 'img_change_photo'", ImageView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMyPhotoActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_photo_big = null;
    target.img_change_photo = null;
    target.img_title_backup = null;
  }
}
