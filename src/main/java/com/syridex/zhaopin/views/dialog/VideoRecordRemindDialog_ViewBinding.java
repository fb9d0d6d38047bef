/*
 * Connects VideoRecordRemindDialog's recycler_remind_type field to its view and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run, and findRequiredViewAsType throws when the id is missing from the layout.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class VideoRecordRemindDialog_ViewBinding implements Unbinder {
  private VideoRecordRemindDialog target;

  @UiThread
  public VideoRecordRemindDialog_ViewBinding(VideoRecordRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordRemindDialog_ViewBinding(VideoRecordRemindDialog target, View source) {
    this.target = target;

    target.recycler_remind_type = Utils.findRequiredViewAsType(source, R.id.recycler_remind_type, "field 'recycler_remind_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordRemindDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_remind_type = null;
  }
}
