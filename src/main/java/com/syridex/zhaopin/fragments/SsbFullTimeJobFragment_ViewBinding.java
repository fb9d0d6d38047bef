/*
 * Wires thirty views from SsbFullTimeJobFragment's layout into its fields. The constructor
 * resolves each id in source and fails fast on a missing id or a wrong type, and unbind nulls
 * every field again. The target field records whether the bindings are live, so unbind runs once
 * per construction. Ids resolve against com.syridex.zhaopin.R, unlike the partactivity R used by
 * the member intro bindings.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.syridex.zhaopin.views.SSBBannerView;
import com.syridex.zhaopin.views.SSBScreenBoxPositionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SsbFullTimeJobFragment_ViewBinding implements Unbinder {
  private SsbFullTimeJobFragment target;

  @UiThread
  public SsbFullTimeJobFragment_ViewBinding(SsbFullTimeJobFragment target, View source) {
    // Stored first so that unbind can later find and clear the same fragment.
    this.target = target;

    // Lookups search the whole source subtree, so ids inside included layouts resolve too; if an
    // id repeats, the first match wins.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.rel_no_position = Utils.findRequiredViewAsType(source, R.id.rel_no_position, "field 'rel_no_position'", RelativeLayout.class);
    // Each class argument is checked against the inflated view, so if the layout's tag changes
    // type, binding fails here with the field name in the message.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    // Custom views from the views package are checked the same way, so a layout that still used a
    // plain View for ssb_banner would fail.
    target.ssb_banner = Utils.findRequiredViewAsType(source, R.id.ssb_banner, "field 'ssb_banner'", SSBBannerView.class);
    target.ssb_screen_box = Utils.findRequiredViewAsType(source, R.id.ssb_screen_box, "field 'ssb_screen_box'", SSBScreenBoxPositionView.class);
    // The support-library RecyclerView is expected here, so the layout must use that same
    // library's class.
    target.recycler_home_list = Utils.findRequiredViewAsType(source, R.id.recycler_home_list, "field 'recycler_home_list'", RecyclerView.class);
    target.rel_sift_condition = Utils.findRequiredViewAsType(source, R.id.rel_sift_condition, "field 'rel_sift_condition'", RelativeLayout.class);
    target.tv_release_position_title = Utils.findRequiredViewAsType(source, R.id.tv_release_position_title, "field 'tv_release_position_title'", TextView.class);
    target.tv_release_position_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_release_position_tips1, "field 'tv_release_position_tips1'", TextView.class);
    target.tv_release_position_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_release_position_tips2, "field 'tv_release_position_tips2'", TextView.class);
    target.btn_release_position = Utils.findRequiredViewAsType(source, R.id.btn_release_position, "field 'btn_release_position'", TextView.class);
    // Buttons such as btn_refresh are bound as TextView, so the layout may use Button or any other
    // TextView subclass at that id.
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.rel_city_condition = Utils.findRequiredViewAsType(source, R.id.rel_city_condition, "field 'rel_city_condition'", RelativeLayout.class);
    target.tv_sift_condition = Utils.findRequiredViewAsType(source, R.id.tv_sift_condition, "field 'tv_sift_condition'", TextView.class);
    target.img_sift_condition = Utils.findRequiredViewAsType(source, R.id.img_sift_condition, "field 'img_sift_condition'", ImageView.class);
    target.tv_city_condition_num = Utils.findRequiredViewAsType(source, R.id.tv_city_condition_num, "field 'tv_city_condition_num'", TextView.class);
    target.tv_city_condition = Utils.findRequiredViewAsType(source, R.id.tv_city_condition, "field 'tv_city_condition'", TextView.class);
    target.img_city_condition = Utils.findRequiredViewAsType(source, R.id.img_city_condition, "field 'img_city_condition'", ImageView.class);
    target.btn_choice_job = Utils.findRequiredViewAsType(source, R.id.btn_choice_job, "field 'btn_choice_job'", TextView.class);
    // The three radio buttons and rg_sift_rule are separate fields, so the fragment can read
    // either a single button or the whole group.
    target.rb_recommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rb_distance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rb_distance'", RadioButton.class);
    target.rg_sift_rule = Utils.findRequiredViewAsType(source, R.id.rg_sift_rule, "field 'rg_sift_rule'", RadioGroup.class);
    target.btn_choice_recommend_job = Utils.findRequiredViewAsType(source, R.id.btn_choice_recommend_job, "field 'btn_choice_recommend_job'", TextView.class);
    // Bound as a plain View with no type check, so any view type at include_sift is accepted.
    target.include_sift = Utils.findRequiredView(source, R.id.include_sift, "field 'include_sift'");
    target.lin_job_empty = Utils.findRequiredViewAsType(source, R.id.lin_job_empty, "field 'lin_job_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbFullTimeJobFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling every field lets the old view tree be collected even while the fragment lives on;
    // any field used after this throws NullPointerException.
    target.appbar_layout = null;
    target.rel_no_position = null;
    target.swipe_refresh = null;
    target.ssb_banner = null;
    target.ssb_screen_box = null;
    target.recycler_home_list = null;
    target.rel_sift_condition = null;
    target.tv_release_position_title = null;
    target.tv_release_position_tips1 = null;
    target.tv_release_position_tips2 = null;
    target.btn_release_position = null;
    target.btn_refresh = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.rel_seek_no_data = null;
    target.rel_city_condition = null;
    target.tv_sift_condition = null;
    target.img_sift_condition = null;
    target.tv_city_condition_num = null;
    target.tv_city_condition = null;
    target.img_city_condition = null;
    target.btn_choice_job = null;
    target.rb_recommend = null;
    target.rb_new = null;
    target.rb_distance = null;
    target.rg_sift_rule = null;
    target.btn_choice_recommend_job = null;
    target.include_sift = null;
    // This list must mirror the constructor, because a field bound above but missed here would
    // keep its old view.
    target.lin_job_empty = null;
  }
}
