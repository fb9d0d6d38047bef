/*
 * Connects the video list screen's five views to fields of a SyridexVideoPlayListActivity: the
 * root container, a close control, a pull-to-refresh wrapper, the list itself and a comment input.
 * Binding fills the fields from a source view. unbind nulls them and the target, after which any
 * further unbind throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class SyridexVideoPlayListActivity_ViewBinding implements Unbinder {
  private SyridexVideoPlayListActivity target;

  @UiThread
  public SyridexVideoPlayListActivity_ViewBinding(SyridexVideoPlayListActivity target) {
    // The default source is the decor view, so all five ids must be present in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexVideoPlayListActivity_ViewBinding(SyridexVideoPlayListActivity target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // img_finish is looked up without a type check, so the field only needs to hold a plain View.
    target.img_finish = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish'");
    target.refresh_video_list = Utils.findRequiredViewAsType(source, R.id.refresh_video_list, "field 'refresh_video_list'", SmartRefreshLayout.class);
    target.recycler_video_list = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'recycler_video_list'", RecyclerView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoPlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.img_finish = null;
    target.refresh_video_list = null;
    target.recycler_video_list = null;
    target.edit_comment = null;
  }
}
