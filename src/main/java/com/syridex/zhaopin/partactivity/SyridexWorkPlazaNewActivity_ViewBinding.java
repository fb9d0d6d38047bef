/*
 * Fills the activity's seven view fields from a source view and sets them back to null on unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.views.PagerSlidingTabStrip2;

public class SyridexWorkPlazaNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SyridexWorkPlazaNewActivity target;

  @UiThread
  public SyridexWorkPlazaNewActivity_ViewBinding(SyridexWorkPlazaNewActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexWorkPlazaNewActivity_ViewBinding(SyridexWorkPlazaNewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted field name
    // identifies the failing field.
    target.tabs_main_workplaza = Utils.findRequiredViewAsType(source, R.id.tabs_main_workplaza, "field 'tabs_main_workplaza'", PagerSlidingTabStrip2.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    target.rel_top_prompt = Utils.findRequiredViewAsType(source, R.id.rel_top_prompt, "field 'rel_top_prompt'", RelativeLayout.class);
    target.tv_top_prompt = Utils.findRequiredViewAsType(source, R.id.tv_top_prompt, "field 'tv_top_prompt'", TextView.class);
    target.btn_top_prompt = Utils.findRequiredViewAsType(source, R.id.btn_top_prompt, "field 'btn_top_prompt'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.vp_main_video = Utils.findRequiredViewAsType(source, R.id.vp_main_video, "field 'vp_main_video'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexWorkPlazaNewActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tabs_main_workplaza = null;
    target.rel_search = null;
    target.rel_top_prompt = null;
    target.tv_top_prompt = null;
    target.btn_top_prompt = null;
    target.img_close = null;
    target.vp_main_video = null;
  }
}
