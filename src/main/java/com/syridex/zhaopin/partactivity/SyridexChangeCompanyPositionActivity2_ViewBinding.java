/*
 * Connects the views of SyridexChangeCompanyPositionActivity2 to its fields for the lifetime of
 * one binding. The two-argument constructor does every lookup under the given root and stores the
 * activity. unbind then nulls the same fields in the same order and clears the stored activity, so
 * each binding allows exactly one unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds 25 views of SyridexChangeCompanyPositionActivity2. Each id must exist in source with
 * the stated type, or construction throws.
 */
public class SyridexChangeCompanyPositionActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private SyridexChangeCompanyPositionActivity2 target;

  /**
   * Delegates with the window's decor view, which holds these views only after the content view is
   * set.
   */
  @UiThread
  public SyridexChangeCompanyPositionActivity2_ViewBinding(SyridexChangeCompanyPositionActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view that holds all these ids can be passed, not only the decor view.
   */
  @UiThread
  public SyridexChangeCompanyPositionActivity2_ViewBinding(SyridexChangeCompanyPositionActivity2 target,
      View source) {
    this.target = target;

    // Field names often differ from the ids: img_back uses img_title_backup1, title uses
    // text_top_title1, and save1 uses text_top_right1.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'title'", TextView.class);
    target.save1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'save1'", TextView.class);
    // save is bound as a TextView to btn_company_issue_submit, so the view there must be a
    // TextView or a subclass of it, such as Button.
    target.save = Utils.findRequiredViewAsType(source, R.id.btn_company_issue_submit, "field 'save'", TextView.class);
    target.btn_company_issue_delete = Utils.findRequiredViewAsType(source, R.id.btn_company_issue_delete, "field 'btn_company_issue_delete'", TextView.class);
    // tv_leixing, tv_city, tv_exp, tv_education and tv_salary all map to ids prefixed
    // tv_com_position_change.
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_city, "field 'tv_city'", TextView.class);
    target.img_position_info_location = Utils.findRequiredViewAsType(source, R.id.img_position_info_location, "field 'img_position_info_location'", ImageView.class);
    target.edit_position_name = Utils.findRequiredViewAsType(source, R.id.edit_position_name, "field 'edit_position_name'", EditText.class);
    // Each clear icon, for name, phone and house number, is bound just after its edit field.
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.tv_num_click = Utils.findRequiredViewAsType(source, R.id.tv_num_click, "field 'tv_num_click'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_exp, "field 'tv_exp'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_education, "field 'tv_education'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_salary, "field 'tv_salary'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_describe, "field 'tv_describe'", TextView.class);
    target.tv_highlight = Utils.findRequiredViewAsType(source, R.id.tv_com_position_highlight, "field 'tv_highlight'", TextView.class);
    target.edit_position_phone = Utils.findRequiredViewAsType(source, R.id.edit_position_phone, "field 'edit_position_phone'", EditText.class);
    target.img_word_clear_phone = Utils.findRequiredViewAsType(source, R.id.img_word_clear_phone, "field 'img_word_clear_phone'", ImageView.class);
    // rel_photo is the RelativeLayout with id rel_com_position_change_photo, and img_photo is the
    // ImageView img_change_com_photo.
    target.rel_photo = Utils.findRequiredViewAsType(source, R.id.rel_com_position_change_photo, "field 'rel_photo'", RelativeLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_change_com_photo, "field 'img_photo'", ImageView.class);
    // This is the only CheckBox binding; any other view type under this id makes the lookup throw.
    target.check_check_weixin = Utils.findRequiredViewAsType(source, R.id.check_check_weixin, "field 'check_check_weixin'", CheckBox.class);
    // The house number container and its field are bound separately, so both ids must be present
    // under source.
    target.layout_company_edit_house_number = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_house_number, "field 'layout_company_edit_house_number'", RelativeLayout.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.img_word_clear_house_number = Utils.findRequiredViewAsType(source, R.id.img_word_clear_house_number, "field 'img_word_clear_house_number'", ImageView.class);
    target.iv_dayu_pos = Utils.findRequiredViewAsType(source, R.id.iv_dayu_pos, "field 'iv_dayu_pos'", ImageView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while its fields are cleared.
    SyridexChangeCompanyPositionActivity2 target = this.target;
    // Throws on a second call instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.img_back = null;
    target.title = null;
    target.save1 = null;
    target.save = null;
    target.btn_company_issue_delete = null;
    target.tv_leixing = null;
    target.tv_city = null;
    target.img_position_info_location = null;
    target.edit_position_name = null;
    target.img_word_clear_name = null;
    target.tv_num_click = null;
    target.tv_exp = null;
    target.tv_education = null;
    target.tv_salary = null;
    target.tv_describe = null;
    target.tv_highlight = null;
    target.edit_position_phone = null;
    target.img_word_clear_phone = null;
    target.rel_photo = null;
    target.img_photo = null;
    target.check_check_weixin = null;
    target.layout_company_edit_house_number = null;
    target.edit_house_number = null;
    target.img_word_clear_house_number = null;
    target.iv_dayu_pos = null;
  }
}
