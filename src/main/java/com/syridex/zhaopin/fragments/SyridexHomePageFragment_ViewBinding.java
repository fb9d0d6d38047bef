/*
 * Connects the fragment's @BindView fields to views of its inflated layout and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type, and unbind
 * sets every field back to null. ButterKnife.bind in the fragment's onCreateView is the call that
 * creates this binding.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class SyridexHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as already cleared.
   */
  private SyridexHomePageFragment target;

  @UiThread
  public SyridexHomePageFragment_ViewBinding(SyridexHomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // another type, so a layout change shows up at bind time.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_head_background = Utils.findRequiredViewAsType(source, R.id.img_head_background, "field 'img_head_background'", ImageView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name_position_title = Utils.findRequiredViewAsType(source, R.id.tv_name_position_title, "field 'tv_name_position_title'", TextView.class);
    target.tv_company_full_name = Utils.findRequiredViewAsType(source, R.id.tv_company_full_name, "field 'tv_company_full_name'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", LinearLayout.class);
    target.img_attention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'img_attention'", ImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tabStrip_video_position = Utils.findRequiredViewAsType(source, R.id.tabStrip_video_position, "field 'tabStrip_video_position'", PagerSlidingTabStrip.class);
    target.vp_video_position = Utils.findRequiredViewAsType(source, R.id.vp_video_position, "field 'vp_video_position'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // fragment.
    SyridexHomePageFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the fragment holds no views after unbinding.
    target.appbar_layout = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_head_background = null;
    target.img_head = null;
    target.tv_name_position_title = null;
    target.tv_company_full_name = null;
    target.tv_company_address = null;
    target.lin_attention = null;
    target.img_attention = null;
    target.tv_attention = null;
    target.tv_fans_count = null;
    target.tv_attention_count = null;
    target.tv_praise_count = null;
    target.tabStrip_video_position = null;
    target.vp_video_position = null;
  }
}
