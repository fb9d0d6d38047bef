/*
 * Looks up each view of the enterprise home video screen and stores it in the matching field of
 * the activity, then clears those fields again on unbind. Both constructors end in the
 * two-argument form, which fills all 23 fields in one pass. If any id is missing, or its view has
 * the wrong type, binding stops with an exception. unbind may run only once after construction,
 * because it drops the target reference and refuses a second call.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class SyridexEnterpriseHomeVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SyridexEnterpriseHomeVideoActivity target;

  @UiThread
  public SyridexEnterpriseHomeVideoActivity_ViewBinding(
      SyridexEnterpriseHomeVideoActivity target) {
    // The window's decor view is the root of everything the activity has set as content, so every
    // id below is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree can be passed as source, as long as it contains every id looked up below.
   */
  @UiThread
  public SyridexEnterpriseHomeVideoActivity_ViewBinding(
      SyridexEnterpriseHomeVideoActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. The quoted
    // field description only appears in the exception message when the view is missing or of
    // another class.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_head_background = Utils.findRequiredViewAsType(source, R.id.img_head_background, "field 'img_head_background'", ImageView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name_position_title = Utils.findRequiredViewAsType(source, R.id.tv_name_position_title, "field 'tv_name_position_title'", TextView.class);
    target.tv_company_full_name = Utils.findRequiredViewAsType(source, R.id.tv_company_full_name, "field 'tv_company_full_name'", TextView.class);
    target.rel_people_base_info = Utils.findRequiredViewAsType(source, R.id.rel_people_base_info, "field 'rel_people_base_info'", RelativeLayout.class);
    target.tv_company_sex = Utils.findRequiredViewAsType(source, R.id.tv_company_sex, "field 'tv_company_sex'", TextView.class);
    target.tv_company_age = Utils.findRequiredViewAsType(source, R.id.tv_company_age, "field 'tv_company_age'", TextView.class);
    target.tv_company_education = Utils.findRequiredViewAsType(source, R.id.tv_company_education, "field 'tv_company_education'", TextView.class);
    target.tv_company_experience = Utils.findRequiredViewAsType(source, R.id.tv_company_experience, "field 'tv_company_experience'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", LinearLayout.class);
    target.img_attention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'img_attention'", ImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    // The tab strip and the view pager are bound as separate fields. Connecting the strip to the
    // pager is left to the activity.
    target.tabStrip_video_position = Utils.findRequiredViewAsType(source, R.id.tabStrip_video_position, "field 'tabStrip_video_position'", PagerSlidingTabStrip.class);
    target.vp_video_position = Utils.findRequiredViewAsType(source, R.id.vp_video_position, "field 'vp_video_position'", ViewPager.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.frame_container = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frame_container'", FrameLayout.class);
  }

  /**
   * A subclass that overrides this must call through, since this is the only place that releases
   * the target and its fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexEnterpriseHomeVideoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops holding the activity as
    // soon as unbind starts.
    this.target = null;

    // Nulling every field stops the activity from holding on to its old views. The activity must
    // not use these fields after unbind.
    target.appbar_layout = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_head_background = null;
    target.img_head = null;
    target.tv_name_position_title = null;
    target.tv_company_full_name = null;
    target.rel_people_base_info = null;
    target.tv_company_sex = null;
    target.tv_company_age = null;
    target.tv_company_education = null;
    target.tv_company_experience = null;
    target.tv_company_address = null;
    target.lin_attention = null;
    target.img_attention = null;
    target.tv_attention = null;
    target.tv_fans_count = null;
    target.tv_attention_count = null;
    target.tv_praise_count = null;
    target.tabStrip_video_position = null;
    target.vp_video_position = null;
    target.tv_video_count = null;
    target.frame_container = null;
  }
}
