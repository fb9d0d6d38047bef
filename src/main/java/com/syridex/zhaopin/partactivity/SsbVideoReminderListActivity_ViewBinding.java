/*
 * Connects the list screen's title bar and refreshable list views to fields of
 * SsbVideoReminderListActivity, and later clears them. The constructor looks up each view by id in
 * the source view and casts it to its type. unbind nulls the same five fields and can run only
 * once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class SsbVideoReminderListActivity_ViewBinding implements Unbinder {
  private SsbVideoReminderListActivity target;

  @UiThread
  public SsbVideoReminderListActivity_ViewBinding(SsbVideoReminderListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbVideoReminderListActivity_ViewBinding(SsbVideoReminderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbVideoReminderListActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.img_top_share2 = null;
    target.refresh_list = null;
    target.recycler_list = null;
  }
}
