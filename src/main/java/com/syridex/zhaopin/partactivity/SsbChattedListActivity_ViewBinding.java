/*
 * Binds SsbChattedListActivity's annotated view fields to views found by id and clears them on
 * unbind. The one-argument constructor searches the decor view, so setContentView must run first.
 * Each lookup throws if its id is missing or the view has the wrong type, and unbind nulls the
 * fields once.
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
import com.syridex.zhaopin.R;

public class SsbChattedListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also marks the binding as cleared.
   */
  private SsbChattedListActivity target;

  @UiThread
  public SsbChattedListActivity_ViewBinding(SsbChattedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbChattedListActivity_ViewBinding(SsbChattedListActivity target, View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.rel_no_data = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbChattedListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.smart_refresh = null;
    target.recycler_list = null;
    target.rel_no_data = null;
  }
}
