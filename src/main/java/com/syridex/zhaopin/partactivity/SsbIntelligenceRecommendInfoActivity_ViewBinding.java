/*
 * Binds the recommendation-detail activity's view fields to views from its layout, and clears them
 * again later. The constructor looks up every field in one pass by id, either under a given root
 * view or under the window's decor view, and stores the activity as the target. unbind then nulls
 * the same fields and drops the target, and it can succeed only once per binding object.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.views.ColorArcProgressBar2;

public class SsbIntelligenceRecommendInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It becomes null once unbind has run, which is
   * how a second unbind is detected.
   */
  private SsbIntelligenceRecommendInfoActivity target;

  /**
   * Uses the window's decor view as the root, so lookups reach every view in the content layout.
   * The window must therefore already hold that layout, which means this runs after
   * setContentView.
   */
  @UiThread
  public SsbIntelligenceRecommendInfoActivity_ViewBinding(SsbIntelligenceRecommendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all 23 fields from views under source. Each lookup throws IllegalStateException, with
   * the quoted field description in its message, if the id is absent or the view is not of the
   * requested class. The layout must therefore contain every id below with a matching view type,
   * and a failure leaves the fields before it already set.
   */
  @UiThread
  public SsbIntelligenceRecommendInfoActivity_ViewBinding(SsbIntelligenceRecommendInfoActivity target,
      View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tv_position_name = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tv_position_name'", TextView.class);
    target.tv_position_info = Utils.findRequiredViewAsType(source, R.id.tv_position_info, "field 'tv_position_info'", TextView.class);
    target.img_position_head = Utils.findRequiredViewAsType(source, R.id.img_position_head, "field 'img_position_head'", ImageView.class);
    target.tab_position = Utils.findRequiredViewAsType(source, R.id.tab_position, "field 'tab_position'", TabLayout.class);
    target.rel_nested = Utils.findRequiredViewAsType(source, R.id.rel_nested, "field 'rel_nested'", NestedScrollView.class);
    target.add_expect_position = Utils.findRequiredViewAsType(source, R.id.add_expect_position, "field 'add_expect_position'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorArcProgressBar2.class);
    target.tv_position_hot = Utils.findRequiredViewAsType(source, R.id.tv_position_hot, "field 'tv_position_hot'", TextView.class);
    target.tv_except_percentage = Utils.findRequiredViewAsType(source, R.id.tv_except_percentage, "field 'tv_except_percentage'", TextView.class);
    target.tv_recruit_percentage = Utils.findRequiredViewAsType(source, R.id.tv_recruit_percentage, "field 'tv_recruit_percentage'", TextView.class);
    target.tv_salary_title2 = Utils.findRequiredViewAsType(source, R.id.tv_salary_title2, "field 'tv_salary_title2'", TextView.class);
    target.tv_base_salary = Utils.findRequiredViewAsType(source, R.id.tv_base_salary, "field 'tv_base_salary'", TextView.class);
    target.tv_get_salary = Utils.findRequiredViewAsType(source, R.id.tv_get_salary, "field 'tv_get_salary'", TextView.class);
    target.tv_work_content = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tv_work_content'", TextView.class);
    target.img_container = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'img_container'", ImageView.class);
    target.tv_point_position_num = Utils.findRequiredViewAsType(source, R.id.tv_point_position_num, "field 'tv_point_position_num'", TextView.class);
    target.tv_expect_position_num = Utils.findRequiredViewAsType(source, R.id.tv_expect_position_num, "field 'tv_expect_position_num'", TextView.class);
    target.tv_choice_ok = Utils.findRequiredViewAsType(source, R.id.tv_choice_ok, "field 'tv_choice_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbIntelligenceRecommendInfoActivity target = this.target;
    // Copying target into a local and clearing it before nulling the fields makes a second call
    // fail here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the 23 fields set in the constructor, so the activity no longer holds its
    // views through them. Keep this list in step with the constructor whenever a binding is added
    // or removed.
    target.rl = null;
    target.img_title_backup1 = null;
    target.text_top_title1 = null;
    target.text_top_right1 = null;
    target.coordinator = null;
    target.tv_position_name = null;
    target.tv_position_info = null;
    target.img_position_head = null;
    target.tab_position = null;
    target.rel_nested = null;
    target.add_expect_position = null;
    target.progress = null;
    target.tv_position_hot = null;
    target.tv_except_percentage = null;
    target.tv_recruit_percentage = null;
    target.tv_salary_title2 = null;
    target.tv_base_salary = null;
    target.tv_get_salary = null;
    target.tv_work_content = null;
    target.img_container = null;
    target.tv_point_position_num = null;
    target.tv_expect_position_num = null;
    target.tv_choice_ok = null;
  }
}
