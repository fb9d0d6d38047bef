/*
 * Wires the views of the famous-enterprise activity's layout into six of that activity's fields,
 * and later clears them. The constructor looks up each view by id under a root view and assigns it
 * to the target. unbind releases the target and nulls the same six fields, so it can succeed only
 * once, after construction.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexFamousEnterpriseActivity_ViewBinding implements Unbinder {
  private SyridexFamousEnterpriseActivity target;

  @UiThread
  public SyridexFamousEnterpriseActivity_ViewBinding(SyridexFamousEnterpriseActivity target) {
    // With no root given, the activity window's decor view is the root, so each id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexFamousEnterpriseActivity_ViewBinding(SyridexFamousEnterpriseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so the layout must contain all six ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_famous_enterprise, "field 'mRecyclerView'", RecyclerView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay_video, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexFamousEnterpriseActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mRecyclerView = null;
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.lin_loading = null;
    target.mRefresh = null;
  }
}
