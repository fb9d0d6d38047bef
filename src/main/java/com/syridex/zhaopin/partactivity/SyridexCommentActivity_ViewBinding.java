/*
 * Finds the comment screen's title bar views, refresh layout, list and empty-state layout in a
 * root view, casts each one to its field's type and assigns it to the activity, then nulls those
 * fields on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. A missing id or a mismatched type throws during construction,
 * and calling unbind a second time throws because target has already been cleared.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SyridexCommentActivity_ViewBinding implements Unbinder {
  private SyridexCommentActivity target;

  @UiThread
  public SyridexCommentActivity_ViewBinding(SyridexCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexCommentActivity_ViewBinding(SyridexCommentActivity target, View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.refresh_comment = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'refresh_comment'", SmartRefreshLayout.class);
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.refresh_comment = null;
    target.recycler_comment = null;
    target.rel_empty = null;
  }
}
