/*
 * Binds the video list screen's views into SyridexVideoPlayListFragment and releases them on
 * unbind. Ids come from two resource classes: container uses the imported com.netease.nim.uikit R,
 * and every other view uses the app's own R, written out in full. unbind() works only once, and
 * its failure cases match those of the other bindings.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires the views of SyridexVideoPlayListFragment.
 */
public class SyridexVideoPlayListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). It being null is what makes a second unbind()
   * throw.
   */
  private SyridexVideoPlayListFragment target;

  @UiThread
  public SyridexVideoPlayListFragment_ViewBinding(SyridexVideoPlayListFragment target,
      View source) {
    this.target = target;

    // Only this lookup takes its id from the imported com.netease.nim.uikit R class. The view
    // found must be a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // img_finish is looked up without a type, so any View is accepted, and the fragment gets it
    // only as a View.
    target.img_finish = Utils.findRequiredView(source, com.syridex.zhaopin.partactivity.R.id.img_finish, "field 'img_finish'");
    target.refresh_video_list = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.refresh_video_list, "field 'refresh_video_list'", SmartRefreshLayout.class);
    target.recycler_video_list = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.recycler_video_list, "field 'recycler_video_list'", RecyclerView.class);
    // edit_comment must be an EditText, and img_guide below must be an ImageView, or construction
    // throws.
    target.edit_comment = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.img_guide = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.img_guide, "field 'img_guide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoPlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment does not keep views from
    // a torn-down layout.
    target.container = null;
    target.img_finish = null;
    target.refresh_video_list = null;
    target.recycler_video_list = null;
    target.edit_comment = null;
    target.img_guide = null;
  }
}
