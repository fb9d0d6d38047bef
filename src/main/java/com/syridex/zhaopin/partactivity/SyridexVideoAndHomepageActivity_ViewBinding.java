/*
 * Looks up the activity's three views by id under a root view and stores them in its fields; the
 * one-argument constructor uses the window's decor view. Each lookup requires the view to exist
 * with the stated type, and the description string names the field in the error. unbind nulls the
 * three fields, and calling it a second time throws IllegalStateException because the stored
 * target has already been cleared.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.NoScrollViewPager;

public class SyridexVideoAndHomepageActivity_ViewBinding implements Unbinder {
  private SyridexVideoAndHomepageActivity target;

  @UiThread
  public SyridexVideoAndHomepageActivity_ViewBinding(SyridexVideoAndHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexVideoAndHomepageActivity_ViewBinding(SyridexVideoAndHomepageActivity target,
      View source) {
    this.target = target;

    target.vp_video_list = Utils.findRequiredViewAsType(source, R.id.vp_video_list, "field 'vp_video_list'", NoScrollViewPager.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoAndHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_video_list = null;
    target.lin_loading = null;
    target.animationView = null;
  }
}
