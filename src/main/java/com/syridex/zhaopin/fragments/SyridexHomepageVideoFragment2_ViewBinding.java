/*
 * Copies the six views of SyridexHomepageVideoFragment2's inflated layout into its fields by id,
 * and clears them again in unbind. ButterKnife's findRequiredViewAsType throws if an id is missing
 * or the view has another type, and the quoted field name appears in that error. After unbind the
 * binding no longer holds the fragment, and the fragment's view fields are null.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

public class SyridexHomepageVideoFragment2_ViewBinding implements Unbinder {
  private SyridexHomepageVideoFragment2 target;

  @UiThread
  public SyridexHomepageVideoFragment2_ViewBinding(SyridexHomepageVideoFragment2 target,
      View source) {
    this.target = target;

    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_video_list = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'recycler_video_list'", RecyclerView.class);
    target.rel_video_empty = Utils.findRequiredViewAsType(source, R.id.rel_video_empty, "field 'rel_video_empty'", RelativeLayout.class);
    target.tv_video_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_video_empty_info, "field 'tv_video_empty_info'", TextView.class);
    target.tv_video_record = Utils.findRequiredViewAsType(source, R.id.tv_video_record, "field 'tv_video_record'", TextView.class);
    target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexHomepageVideoFragment2 target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_list = null;
    target.recycler_video_list = null;
    target.rel_video_empty = null;
    target.tv_video_empty_info = null;
    target.tv_video_record = null;
    target.rel_empty_view = null;
  }
}
