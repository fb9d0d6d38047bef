/*
 * Connects a SyridexMyVideoActivity's view fields to the widgets in its layout, and later
 * disconnects them, under the Butter Knife Unbinder contract. The constructor looks up each widget
 * by resource id beneath a root view, casts it to the requested class and stores it directly in
 * the activity's field. unbind later sets every one of those fields to null. Between the two calls
 * the binding keeps its own reference to the activity, and that reference also records whether
 * unbind has already run, so the expected order is construct first, then unbind once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;

/**
 * Holds no state beyond the bound activity. The widget references live in the activity's own
 * fields, so those fields cannot be private.
 */
public class SyridexMyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private SyridexMyVideoActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups below fail.
   */
  @UiThread
  public SyridexMyVideoActivity_ViewBinding(SyridexMyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the lookups can be scoped to another hierarchy. Each lookup below
   * throws IllegalStateException if the id is missing under source or the view cannot be cast to
   * the requested class, and the quoted string names the field in that message.
   */
  @UiThread
  public SyridexMyVideoActivity_ViewBinding(SyridexMyVideoActivity target, View source) {
    this.target = target;

    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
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
    // The class argument, not the field name, decides the cast: lin_fans, lin_attention and
    // lin_praise are all fetched as RelativeLayout, so the activity must declare those fields with
    // a compatible type.
    target.lin_fans = Utils.findRequiredViewAsType(source, R.id.lin_fans, "field 'lin_fans'", RelativeLayout.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_pinglun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tv_pinglun_count'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", RelativeLayout.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.lin_praise = Utils.findRequiredViewAsType(source, R.id.lin_praise, "field 'lin_praise'", RelativeLayout.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.img_record_video = Utils.findRequiredViewAsType(source, R.id.img_record_video, "field 'img_record_video'", ImageView.class);
    target.rel_video_empty = Utils.findRequiredViewAsType(source, R.id.rel_video_empty, "field 'rel_video_empty'", RelativeLayout.class);
    target.tv_video_record = Utils.findRequiredViewAsType(source, R.id.tv_video_record, "field 'tv_video_record'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    // Field name and resource id differ here: the view comes from R.id.animation_view, while the
    // error text still quotes the field name animationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.rl_pinglun = Utils.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'rl_pinglun'", RelativeLayout.class);
    target.tv_new_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_new_dianzan, "field 'tv_new_dianzan'", TextView.class);
    target.tv_new_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_new_pinglun, "field 'tv_new_pinglun'", TextView.class);
    target.tv_new_fensi = Utils.findRequiredViewAsType(source, R.id.tv_new_fensi, "field 'tv_new_fensi'", TextView.class);
    target.tv_new_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_new_guanzhu, "field 'tv_new_guanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMyVideoActivity target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference, along with nulling the fields below, means the binding no longer
    // keeps the activity or its widgets reachable.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, one for one. A field added there needs
    // a matching line here, or the activity keeps holding that widget after unbind.
    target.appbar_layout = null;
    target.collapsing_toolbar_layout = null;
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
    target.lin_fans = null;
    target.tv_fans_count = null;
    target.tv_pinglun_count = null;
    target.lin_attention = null;
    target.tv_attention_count = null;
    target.lin_praise = null;
    target.tv_praise_count = null;
    target.tv_video_count = null;
    target.img_record_video = null;
    target.rel_video_empty = null;
    target.tv_video_record = null;
    target.lin_loading = null;
    target.animationView = null;
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.rl_pinglun = null;
    target.tv_new_dianzan = null;
    target.tv_new_pinglun = null;
    target.tv_new_fensi = null;
    target.tv_new_guanzhu = null;
  }
}
