/*
 * Connects VideoRemindDialog's grid and send-button fields to their views and clears both on
 * unbind. When only the dialog is passed, lookups go through its window's decor view, so
 * setContentView must run first, and each lookup throws if its id is missing from the layout.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class VideoRemindDialog_ViewBinding implements Unbinder {
  private VideoRemindDialog target;

  @UiThread
  public VideoRemindDialog_ViewBinding(VideoRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRemindDialog_ViewBinding(VideoRemindDialog target, View source) {
    this.target = target;

    target.recycler_remind_type = Utils.findRequiredViewAsType(source, R.id.recycler_remind_type, "field 'recycler_remind_type'", RecyclerView.class);
    target.btn_upgrade_tips_click = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_tips_click, "field 'btn_upgrade_tips_click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRemindDialog target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_remind_type = null;
    target.btn_upgrade_tips_click = null;
  }
}
