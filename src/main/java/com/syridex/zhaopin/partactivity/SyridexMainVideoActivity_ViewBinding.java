/*
 * Fills in the six view fields of SyridexMainVideoActivity by looking up their ids under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity's
 * window as the root.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip2;

public class SyridexMainVideoActivity_ViewBinding implements Unbinder {
  private SyridexMainVideoActivity target;

  @UiThread
  public SyridexMainVideoActivity_ViewBinding(SyridexMainVideoActivity target) {
    // Using the decor view as the root searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMainVideoActivity_ViewBinding(SyridexMainVideoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // a different view type.
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.tabs_main_video = Utils.findRequiredViewAsType(source, R.id.tabs_main_video, "field 'tabs_main_video'", PagerSlidingTabStrip2.class);
    target.vp_main_video = Utils.findRequiredViewAsType(source, R.id.vp_main_video, "field 'vp_main_video'", ViewPager.class);
    target.rel_lower_pop = Utils.findRequiredViewAsType(source, R.id.rel_lower_pop, "field 'rel_lower_pop'", RelativeLayout.class);
    target.img_lower_pop = Utils.findRequiredViewAsType(source, R.id.img_lower_pop, "field 'img_lower_pop'", ImageView.class);
    target.img_lower_pop_close = Utils.findRequiredViewAsType(source, R.id.img_lower_pop_close, "field 'img_lower_pop_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMainVideoActivity target = this.target;
    // A second unbind throws an exception, because the target was already set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_title = null;
    target.tabs_main_video = null;
    target.vp_main_video = null;
    target.rel_lower_pop = null;
    target.img_lower_pop = null;
    target.img_lower_pop_close = null;
  }
}
