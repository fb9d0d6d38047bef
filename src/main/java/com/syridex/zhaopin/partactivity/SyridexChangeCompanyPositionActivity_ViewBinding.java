/*
 * Finds each view of the position-editing screen in an inflated view tree and writes it into the
 * matching field of the target activity; unbind later sets those same fields back to null. The
 * one-argument constructor hands the activity's window decor view to the two-argument constructor,
 * which does every lookup. The binding keeps the activity reference so that unbind can reach the
 * fields it filled. The layout must be set before construction, and unbind may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexChangeCompanyPositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null after it; unbind checks for null to reject a
   * second call.
   */
  private SyridexChangeCompanyPositionActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise none
   * of these ids exist and the first lookup throws.
   */
  @UiThread
  public SyridexChangeCompanyPositionActivity_ViewBinding(
      SyridexChangeCompanyPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the given widget class. If the view is
   * missing or has another type, it throws IllegalStateException naming the quoted field. One bad
   * id therefore stops binding, and the fields after it stay unset.
   */
  @UiThread
  public SyridexChangeCompanyPositionActivity_ViewBinding(
      SyridexChangeCompanyPositionActivity target, View source) {
    // Stored before the lookups because unbind clears the fields through this reference, not
    // through the views.
    this.target = target;

    // Fields and ids are matched only by these calls, not by name: tv_ fields read ids with a
    // tv_com_position_change_ prefix. When a layout id is renamed, only the R.id argument here
    // needs to change.
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_city, "field 'tv_city'", TextView.class);
    target.img_position_info_location = Utils.findRequiredViewAsType(source, R.id.img_position_info_location, "field 'img_position_info_location'", ImageView.class);
    target.edit_position_name = Utils.findRequiredViewAsType(source, R.id.edit_position_name, "field 'edit_position_name'", EditText.class);
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.edit_position_people_num = Utils.findRequiredViewAsType(source, R.id.edit_position_people_num, "field 'edit_position_people_num'", EditText.class);
    target.tv_num_click = Utils.findRequiredViewAsType(source, R.id.tv_num_click, "field 'tv_num_click'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_exp, "field 'tv_exp'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_education, "field 'tv_education'", TextView.class);
    target.edit_contact_phone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'edit_contact_phone'", EditText.class);
    target.img_word_clear_phone = Utils.findRequiredViewAsType(source, R.id.img_word_clear_phone, "field 'img_word_clear_phone'", ImageView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_salary, "field 'tv_salary'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_describe, "field 'tv_describe'", TextView.class);
    target.tv_highlight = Utils.findRequiredViewAsType(source, R.id.tv_com_position_highlight, "field 'tv_highlight'", TextView.class);
    target.rel_photo = Utils.findRequiredViewAsType(source, R.id.rel_com_position_change_photo, "field 'rel_photo'", RelativeLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_change_com_photo, "field 'img_photo'", ImageView.class);
    target.check_check_weixin = Utils.findRequiredViewAsType(source, R.id.check_check_weixin, "field 'check_check_weixin'", CheckBox.class);
    target.lin_salary_bottom = Utils.findRequiredViewAsType(source, R.id.lin_salary_bottom, "field 'lin_salary_bottom'", LinearLayout.class);
    target.rel_wanshan = Utils.findRequiredViewAsType(source, R.id.rel_wanshan, "field 'rel_wanshan'", RelativeLayout.class);
    target.txt_wanshan = Utils.findRequiredViewAsType(source, R.id.txt_wanshan, "field 'txt_wanshan'", TextView.class);
    target.img_wansha = Utils.findRequiredViewAsType(source, R.id.img_wansha, "field 'img_wansha'", ImageView.class);
    target.txt_other_salary = Utils.findRequiredViewAsType(source, R.id.txt_other_salary, "field 'txt_other_salary'", TextView.class);
    // Low bound, high bound and edit_dixin are plain EditText lookups; no check between the two
    // bounds happens in this binding.
    target.edit_salary_low = Utils.findRequiredViewAsType(source, R.id.edit_salary_low, "field 'edit_salary_low'", EditText.class);
    target.edit_salary_high = Utils.findRequiredViewAsType(source, R.id.edit_salary_high, "field 'edit_salary_high'", EditText.class);
    target.edit_dixin = Utils.findRequiredViewAsType(source, R.id.edit_dixin, "field 'edit_dixin'", EditText.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The container, its EditText and its clear icon are three separate required lookups, so a
    // layout without the container fails even if the other two exist.
    target.layout_company_edit_house_number = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_house_number, "field 'layout_company_edit_house_number'", RelativeLayout.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.img_word_clear_house_number = Utils.findRequiredViewAsType(source, R.id.img_word_clear_house_number, "field 'img_word_clear_house_number'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeCompanyPositionActivity target = this.target;
    // A second call finds the reference already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding object no longer holds the activity,
    // even if the Unbinder itself is kept.
    this.target = null;

    // Every field the constructor set is nulled, which lets the view tree be collected while the
    // activity lives on. After this, the activity must not use any of these fields.
    target.tv_leixing = null;
    target.tv_city = null;
    target.img_position_info_location = null;
    target.edit_position_name = null;
    target.img_word_clear_name = null;
    target.edit_position_people_num = null;
    target.tv_num_click = null;
    target.tv_exp = null;
    target.tv_education = null;
    target.edit_contact_phone = null;
    target.img_word_clear_phone = null;
    target.tv_salary = null;
    target.tv_describe = null;
    target.tv_highlight = null;
    target.rel_photo = null;
    target.img_photo = null;
    target.check_check_weixin = null;
    target.lin_salary_bottom = null;
    target.rel_wanshan = null;
    target.txt_wanshan = null;
    target.img_wansha = null;
    target.txt_other_salary = null;
    target.edit_salary_low = null;
    target.edit_salary_high = null;
    target.edit_dixin = null;
    target.rl_bottom = null;
    target.layout_company_edit_house_number = null;
    target.edit_house_number = null;
    target.img_word_clear_house_number = null;
  }
}
