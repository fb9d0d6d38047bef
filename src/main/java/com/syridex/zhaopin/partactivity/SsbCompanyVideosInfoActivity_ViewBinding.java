/*
 * Butter Knife view binding for SsbCompanyVideosInfoActivity: the constructor finds five views
 * under a root view by id, checks each against its expected class and stores it in the matching
 * activity field. unbind() clears those fields again and may run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class SsbCompanyVideosInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(), so a second call finds null and throws.
   */
  private SsbCompanyVideosInfoActivity target;

  @UiThread
  public SsbCompanyVideosInfoActivity_ViewBinding(SsbCompanyVideosInfoActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbCompanyVideosInfoActivity_ViewBinding(SsbCompanyVideosInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has another class.
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.tabs_videos = Utils.findRequiredViewAsType(source, R.id.tabs_videos, "field 'tabs_videos'", PagerSlidingTabStrip.class);
    target.vp_main_video = Utils.findRequiredViewAsType(source, R.id.vp_main_video, "field 'vp_main_video'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbCompanyVideosInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.img_top_share2 = null;
    target.tabs_videos = null;
    target.vp_main_video = null;
  }
}
