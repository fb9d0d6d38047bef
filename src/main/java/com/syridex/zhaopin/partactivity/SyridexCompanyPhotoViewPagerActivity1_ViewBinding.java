/*
 * Connects the activity's four view fields to views found by id and clears them on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType with the field's name and expected class;
 * unbind nulls the same four fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexCompanyPhotoViewPagerActivity1_ViewBinding implements Unbinder {
  private SyridexCompanyPhotoViewPagerActivity1 target;

  @UiThread
  public SyridexCompanyPhotoViewPagerActivity1_ViewBinding(
      SyridexCompanyPhotoViewPagerActivity1 target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexCompanyPhotoViewPagerActivity1_ViewBinding(
      SyridexCompanyPhotoViewPagerActivity1 target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_com_photo, "field 'viewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_com_photo__viewpager_num, "field 'textView'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_com_photo_delete, "field 'img_delete'", ImageView.class);
    target.text_gallety_title = Utils.findRequiredViewAsType(source, R.id.text_gallety_title, "field 'text_gallety_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexCompanyPhotoViewPagerActivity1 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.textView = null;
    target.img_delete = null;
    target.text_gallety_title = null;
  }
}
