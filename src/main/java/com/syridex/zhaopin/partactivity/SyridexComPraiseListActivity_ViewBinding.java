/*
 * Finds the praise-list screen's title bar views, refresh layout, list and empty-state view inside
 * a root view and stores them in the activity's fields, then nulls those fields on unbind. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. Each lookup is required, so a missing id or a view of the wrong type throws
 * during construction.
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

public class SyridexComPraiseListActivity_ViewBinding implements Unbinder {
  private SyridexComPraiseListActivity target;

  @UiThread
  public SyridexComPraiseListActivity_ViewBinding(SyridexComPraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexComPraiseListActivity_ViewBinding(SyridexComPraiseListActivity target,
      View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.refresh_praise = Utils.findRequiredViewAsType(source, R.id.refresh_praise, "field 'refresh_praise'", SmartRefreshLayout.class);
    target.recycler_praise = Utils.findRequiredViewAsType(source, R.id.recycler_praise, "field 'recycler_praise'", RecyclerView.class);
    // rel_empty is fetched as a plain View, so no type check is made on it.
    target.rel_empty = Utils.findRequiredView(source, R.id.rel_empty, "field 'rel_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexComPraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.refresh_praise = null;
    target.recycler_praise = null;
    target.rel_empty = null;
  }
}
