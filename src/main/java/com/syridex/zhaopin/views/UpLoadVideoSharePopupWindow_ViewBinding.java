/*
 * Binds the share popup's five ImageView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id inside source. findRequiredViewAsType throws when a view
 * is missing or has another type, and names the field from its message argument in the error.
 * unbind can run only once: it drops target first, so a second call throws IllegalStateException,
 * and then nulls every bound field.
 */
package com.syridex.zhaopin.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class UpLoadVideoSharePopupWindow_ViewBinding implements Unbinder {
  private UpLoadVideoSharePopupWindow target;

  @UiThread
  public UpLoadVideoSharePopupWindow_ViewBinding(UpLoadVideoSharePopupWindow target, View source) {
    this.target = target;

    // Lookups run in the order shown, so the first missing id stops binding and leaves the later
    // fields unset.
    target.img_upload_cover = Utils.findRequiredViewAsType(source, R.id.img_upload_cover, "field 'img_upload_cover'", ImageView.class);
    target.img_weixin_friend = Utils.findRequiredViewAsType(source, R.id.img_weixin_friend, "field 'img_weixin_friend'", ImageView.class);
    target.img_weixin_circle = Utils.findRequiredViewAsType(source, R.id.img_weixin_circle, "field 'img_weixin_circle'", ImageView.class);
    target.img_qq_space = Utils.findRequiredViewAsType(source, R.id.img_qq_space, "field 'img_qq_space'", ImageView.class);
    target.img_qq_friend = Utils.findRequiredViewAsType(source, R.id.img_qq_friend, "field 'img_qq_friend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadVideoSharePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_upload_cover = null;
    target.img_weixin_friend = null;
    target.img_weixin_circle = null;
    target.img_qq_space = null;
    target.img_qq_friend = null;
  }
}
