/*
 * Binds each view field of SyridexMyVideoHomePageFragment from a view tree in the constructor, and
 * clears them again in unbind(). The constructor and unbind() act on the same fragment through the
 * target field. Each lookup in the constructor must succeed before the next runs. unbind() can
 * succeed only once per binding, because it nulls target before it clears the fields.
 */
package com.syridex.zhaopin.fragments;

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

import com.syridex.zhaopin.partactivity.R;

/**
 * Binds the view fields of SyridexMyVideoHomePageFragment from its inflated root, and unbind()
 * releases them. Every view here is required, so none of the fields can be left null after
 * construction.
 */
public class SyridexMyVideoHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(). A null value marks a binding that has
   * already been released, which is how unbind() detects a second call.
   */
  private SyridexMyVideoHomePageFragment target;

  /**
   * Must run on the main thread. It expects source to be the root that the fragment's layout was
   * inflated into, so every id below can be found beneath it.
   */
  @UiThread
  public SyridexMyVideoHomePageFragment_ViewBinding(SyridexMyVideoHomePageFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException when the id is missing or the
    // view has another type. The quoted field name goes into that message, so a layout change that
    // drops or retypes a view fails here, while the binding is built, rather than later at a null
    // access.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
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
    target.lin_fans = Utils.findRequiredViewAsType(source, R.id.lin_fans, "field 'lin_fans'", LinearLayout.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", LinearLayout.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.lin_praise = Utils.findRequiredViewAsType(source, R.id.lin_praise, "field 'lin_praise'", LinearLayout.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.lin_attention_btn = Utils.findRequiredViewAsType(source, R.id.lin_attention_btn, "field 'lin_attention_btn'", LinearLayout.class);
    target.img_attention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'img_attention'", ImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.rel_video_empty = Utils.findRequiredViewAsType(source, R.id.rel_video_empty, "field 'rel_video_empty'", RelativeLayout.class);
    target.tv_video_record = Utils.findRequiredViewAsType(source, R.id.tv_video_record, "field 'tv_video_record'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's view fields can still
    // be nulled below after this.target is set to null.
    SyridexMyVideoHomePageFragment target = this.target;
    // A second call to unbind() ends here with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A view field added to the constructor also
    // needs a line in this list, or the fragment keeps that view after unbind().
    target.appbar_layout = null;
    target.collapsing_toolbar_layout = null;
    target.rel_finish = null;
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
    target.lin_fans = null;
    target.tv_fans_count = null;
    target.lin_attention = null;
    target.tv_attention_count = null;
    target.lin_praise = null;
    target.tv_praise_count = null;
    target.lin_attention_btn = null;
    target.img_attention = null;
    target.tv_attention = null;
    target.tv_video_count = null;
    target.rel_video_empty = null;
    target.tv_video_record = null;
    target.lin_loading = null;
  }
}
