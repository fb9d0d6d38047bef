/*
 * Connects the fragment's view fields to the views in its inflated layout, and later detaches
 * them. The constructor finds each of the 25 widgets by its resource id under the given root view,
 * casts it to the field's declared type and stores it on the target fragment. unbind clears the
 * same fields in the same order. The two calls pair up: bind once after the view exists and unbind
 * once when it is torn down, because a second unbind throws.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.SSBBannerView;
import com.syridex.zhaopin.views.SSBScreenBoxPositionView;

/**
 * Holds one fragment's view references from construction until unbind, and is the Unbinder
 * returned to whoever performed the binding.
 */
public class SsbPartTimeJobFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * already released.
   */
  private SsbPartTimeJobFragment target;

  /**
   * Must run on the main thread, because it reads views from the hierarchy under source, which is
   * expected to be the fragment's inflated root.
   */
  @UiThread
  public SsbPartTimeJobFragment_ViewBinding(SsbPartTimeJobFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under source or the
    // view is not of the requested class. A layout that drops or retypes any of these views
    // therefore fails at bind time instead of leaving a null field.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.recycler_home_list = Utils.findRequiredViewAsType(source, R.id.recycler_home_list, "field 'recycler_home_list'", RecyclerView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.ssb_banner = Utils.findRequiredViewAsType(source, R.id.ssb_banner, "field 'ssb_banner'", SSBBannerView.class);
    target.ssb_screen_box = Utils.findRequiredViewAsType(source, R.id.ssb_screen_box, "field 'ssb_screen_box'", SSBScreenBoxPositionView.class);
    target.rg_sift_rule = Utils.findRequiredViewAsType(source, R.id.rg_sift_rule, "field 'rg_sift_rule'", RadioGroup.class);
    target.rb_recommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rb_distance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rb_distance'", RadioButton.class);
    target.rel_city_condition = Utils.findRequiredViewAsType(source, R.id.rel_city_condition, "field 'rel_city_condition'", RelativeLayout.class);
    target.tv_city_condition = Utils.findRequiredViewAsType(source, R.id.tv_city_condition, "field 'tv_city_condition'", TextView.class);
    target.tv_city_condition_num = Utils.findRequiredViewAsType(source, R.id.tv_city_condition_num, "field 'tv_city_condition_num'", TextView.class);
    target.img_city_condition = Utils.findRequiredViewAsType(source, R.id.img_city_condition, "field 'img_city_condition'", ImageView.class);
    target.rel_sift_condition = Utils.findRequiredViewAsType(source, R.id.rel_sift_condition, "field 'rel_sift_condition'", RelativeLayout.class);
    target.tv_sift_condition = Utils.findRequiredViewAsType(source, R.id.tv_sift_condition, "field 'tv_sift_condition'", TextView.class);
    target.img_sift_condition = Utils.findRequiredViewAsType(source, R.id.img_sift_condition, "field 'img_sift_condition'", ImageView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.lin_part_time_job_empty = Utils.findRequiredViewAsType(source, R.id.lin_part_time_job_empty, "field 'lin_part_time_job_empty'", LinearLayout.class);
    target.btn_choice_part_time_job = Utils.findRequiredViewAsType(source, R.id.btn_choice_part_time_job, "field 'btn_choice_part_time_job'", TextView.class);
    target.rel_no_position = Utils.findRequiredViewAsType(source, R.id.rel_no_position, "field 'rel_no_position'", RelativeLayout.class);
    target.btn_release_position = Utils.findRequiredViewAsType(source, R.id.btn_release_position, "field 'btn_release_position'", TextView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
  }

  /**
   * Drops every view reference so the fragment does not keep the old view hierarchy alive after
   * its view is destroyed. Because of CallSuper, any override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SsbPartTimeJobFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. After this the fragment must not touch any
    // of these views until it is bound again.
    target.swipe_refresh = null;
    target.recycler_home_list = null;
    target.appbar_layout = null;
    target.ssb_banner = null;
    target.ssb_screen_box = null;
    target.rg_sift_rule = null;
    target.rb_recommend = null;
    target.rb_new = null;
    target.rb_distance = null;
    target.rel_city_condition = null;
    target.tv_city_condition = null;
    target.tv_city_condition_num = null;
    target.img_city_condition = null;
    target.rel_sift_condition = null;
    target.tv_sift_condition = null;
    target.img_sift_condition = null;
    target.rel_seek_no_data = null;
    target.lin_part_time_job_empty = null;
    target.btn_choice_part_time_job = null;
    target.rel_no_position = null;
    target.btn_release_position = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
  }
}
