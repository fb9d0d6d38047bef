/*
 * Finds five views of SyridexSharePosterActivity by id (a relative layout, an image view, a
 * RecyclerView and two text views), stores them in its fields, and clears them in unbind().
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the five view fields of SyridexSharePosterActivity. Any missing id throws during
 * construction.
 */
public class SyridexSharePosterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which checks it to reject a second call.
   */
  private SyridexSharePosterActivity target;

  @UiThread
  public SyridexSharePosterActivity_ViewBinding(SyridexSharePosterActivity target) {
    // Looks in the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexSharePosterActivity_ViewBinding(SyridexSharePosterActivity target,
      View source) {
    this.target = target;

    // btn_share and btn_change_position below are typed TextView, so any TextView subclass at
    // those ids satisfies the cast.
    target.rel_background = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'rel_background'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", TextView.class);
    target.btn_change_position = Utils.findRequiredViewAsType(source, R.id.btn_change_position, "field 'btn_change_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexSharePosterActivity target = this.target;
    // Nulling target before clearing makes a repeated call fail at this check instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_background = null;
    target.img_back = null;
    target.recycler_list = null;
    target.btn_share = null;
    target.btn_change_position = null;
  }
}
