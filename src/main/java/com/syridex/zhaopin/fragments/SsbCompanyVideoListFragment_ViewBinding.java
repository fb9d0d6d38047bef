/*
 * Connects each of the fragment's seven view fields to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. The fragment calls
 * ButterKnife.bind(this, view) in onCreateView. Every lookup is required, so a missing view or a
 * wrong type fails at bind time, with the field name in the message, rather than later as a null.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

public class SsbCompanyVideoListFragment_ViewBinding implements Unbinder {
  private SsbCompanyVideoListFragment target;

  /**
   * Looks up each id inside the given root view, checks the type and assigns it straight to the
   * fragment's package-visible field. The view is named in the error message if the lookup fails.
   */
  @UiThread
  public SsbCompanyVideoListFragment_ViewBinding(SsbCompanyVideoListFragment target, View source) {
    this.target = target;

    target.refresh_video = Utils.findRequiredViewAsType(source, R.id.refresh_video, "field 'refresh_video'", SmartRefreshLayout.class);
    target.recycler_video_list = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'recycler_video_list'", RecyclerView.class);
    target.rel_video_empty = Utils.findRequiredViewAsType(source, R.id.rel_video_empty, "field 'rel_video_empty'", RelativeLayout.class);
    target.lin_reminder_head = Utils.findRequiredViewAsType(source, R.id.lin_reminder_head, "field 'lin_reminder_head'", LinearLayout.class);
    target.tv_reminder_num = Utils.findRequiredViewAsType(source, R.id.tv_reminder_num, "field 'tv_reminder_num'", TextView.class);
    target.tv_video_record = Utils.findRequiredViewAsType(source, R.id.tv_video_record, "field 'tv_video_record'", TextView.class);
    target.tv_video_see_other = Utils.findRequiredViewAsType(source, R.id.tv_video_see_other, "field 'tv_video_see_other'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbCompanyVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_video = null;
    target.recycler_video_list = null;
    target.rel_video_empty = null;
    target.lin_reminder_head = null;
    target.tv_reminder_num = null;
    target.tv_video_record = null;
    target.tv_video_see_other = null;
  }
}
