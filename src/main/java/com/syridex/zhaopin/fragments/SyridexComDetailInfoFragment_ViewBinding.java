/*
 * Binds and releases the five view fields of SyridexComDetailInfoFragment. The constructor looks
 * up each field's view in source by id and type, and unbind nulls them again; a binding can be
 * unbound only once.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SyridexComDetailInfoFragment_ViewBinding implements Unbinder {
  private SyridexComDetailInfoFragment target;

  @UiThread
  public SyridexComDetailInfoFragment_ViewBinding(SyridexComDetailInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.tv_position_detail_address_title = Utils.findRequiredViewAsType(source, R.id.tv_position_detail_address_title, "field 'tv_position_detail_address_title'", TextView.class);
    target.text_enterprise_introduce = Utils.findRequiredViewAsType(source, R.id.text_enterprise_introduce, "field 'text_enterprise_introduce'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.layoutPositionDetailsPhotoContent3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo_content3, "field 'layoutPositionDetailsPhotoContent3'", LinearLayout.class);
    target.layoutPositionDetailsPhoto3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo3, "field 'layoutPositionDetailsPhoto3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexComDetailInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.tv_position_detail_address_title = null;
    target.text_enterprise_introduce = null;
    target.rl_address = null;
    target.layoutPositionDetailsPhotoContent3 = null;
    target.layoutPositionDetailsPhoto3 = null;
  }
}
