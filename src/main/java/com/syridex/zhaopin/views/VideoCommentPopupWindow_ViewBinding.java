/*
 * Binds the comment popup's five view fields from its inflated layout and releases them. Each
 * lookup uses findRequiredViewAsType, which throws if the id is absent from source or the view has
 * another type. The container id comes from com.netease.nim.uikit.R and the other four from
 * com.syridex.zhaopin.partactivity.R, so both resource sets must match the layout. unbind works
 * once: it nulls target before the fields, so a repeat call throws IllegalStateException.
 */
package com.syridex.zhaopin.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class VideoCommentPopupWindow_ViewBinding implements Unbinder {
  private VideoCommentPopupWindow target;

  @UiThread
  public VideoCommentPopupWindow_ViewBinding(VideoCommentPopupWindow target, View source) {
    this.target = target;

    // Lookups run in this order, so if one id is missing, the fields after it stay unset when the
    // exception is thrown.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.img_close, "field 'img_close'", ImageView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.edit_comment, "field 'edit_comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_comment_number = null;
    target.img_close = null;
    target.recycler_list = null;
    target.edit_comment = null;
  }
}
