/*
 * Binds the full-screen player activity's two views, the video player and the close icon, and
 * clears them again on unbind. The target field records whether the binding is live, so unbind can
 * run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.SSBLittleScreenVideoListView;

public class SyridexVideoFullScreenPlayActivity_ViewBinding implements Unbinder {
  private SyridexVideoFullScreenPlayActivity target;

  @UiThread
  public SyridexVideoFullScreenPlayActivity_ViewBinding(SyridexVideoFullScreenPlayActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexVideoFullScreenPlayActivity_ViewBinding(SyridexVideoFullScreenPlayActivity target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", SSBLittleScreenVideoListView.class);
    target.img_finish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'img_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoFullScreenPlayActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.img_finish = null;
  }
}
