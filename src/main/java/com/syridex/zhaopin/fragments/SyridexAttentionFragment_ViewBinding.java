/*
 * Binds the view fields of SyridexAttentionFragment from a source view and clears them again. The
 * constructor looks up nine views by resource id and stores each one directly in a field of the
 * fragment, so the layout must contain every one of them. unbind nulls those same fields and works
 * only once per binding.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

public class SyridexAttentionFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private SyridexAttentionFragment target;

  /**
   * Must run on the UI thread. Each lookup fails with an exception carrying the quoted field
   * description if the id is absent from source or the view has another type.
   */
  @UiThread
  public SyridexAttentionFragment_ViewBinding(SyridexAttentionFragment target, View source) {
    this.target = target;

    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.rel_upload_video = Utils.findRequiredViewAsType(source, R.id.rel_upload_video, "field 'rel_upload_video'", RelativeLayout.class);
    target.img_video_cover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'img_video_cover'", ImageView.class);
    // The field progressBar is filled from the id R.id.ProgressBar, whose case differs from the
    // field name; renaming the layout id breaks this lookup.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    // The view behind rel_empty_view must be a LinearLayout in the layout, or the typed lookup
    // fails.
    target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", LinearLayout.class);
    target.tv_goto_attention = Utils.findRequiredViewAsType(source, R.id.tv_goto_attention, "field 'tv_goto_attention'", TextView.class);
    target.tv_fu_title = Utils.findRequiredViewAsType(source, R.id.tv_fu_title, "field 'tv_fu_title'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexAttentionFragment target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so it no longer holds the
    // fragment.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there must also be nulled
    // here.
    target.refresh_list = null;
    target.rel_upload_video = null;
    target.img_video_cover = null;
    target.progressBar = null;
    target.recycler_list = null;
    target.rel_empty_view = null;
    target.tv_goto_attention = null;
    target.tv_fu_title = null;
    target.fab = null;
  }
}
