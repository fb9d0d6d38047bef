/*
 * Looks up 26 views in a layout by resource id and stores each in a field of the given
 * CorporatePersonalInfoActivity, then clears those fields again in unbind. Both constructors lead
 * to the two-argument one, which performs every lookup at once. The instance keeps the target
 * until unbind, which nulls each field set in the constructor and allows only one call.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syridex.zhaopin.R;

public class CorporatePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound target between construction and unbind; null afterwards, which is how unbind
   * detects a second call.
   */
  private CorporatePersonalInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public CorporatePersonalInfoActivity_ViewBinding(CorporatePersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; any view outside it is reported as
   * missing.
   */
  @UiThread
  public CorporatePersonalInfoActivity_ViewBinding(CorporatePersonalInfoActivity target,
      View source) {
    // Stored before the lookups so unbind can later clear the same object.
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field when
    // the id is absent under source, and also fails when the view is not of the given class, so a
    // layout change that drops or retypes one of these views fails here at construction.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.tv_hometwon = Utils.findRequiredViewAsType(source, R.id.tv_hometwon, "field 'tv_hometwon'", TextView.class);
    // Several fields are named differently from their layout ids, as here; the quoted description
    // uses the field name, and the id must match the layout while the field name must match the
    // target.
    target.baseInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_base_info, "field 'baseInfoLayout'", ViewGroup.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_head, "field 'headIv'", ImageView.class);
    target.tv_up_head_remind = Utils.findRequiredViewAsType(source, R.id.tv_up_head_remind, "field 'tv_up_head_remind'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_position, "field 'positionTv'", TextView.class);
    target.companyInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_info, "field 'companyInfoLabel'", TextView.class);
    target.edit_company_fullname = Utils.findRequiredViewAsType(source, R.id.edit_company_fullname, "field 'edit_company_fullname'", EditText.class);
    target.img_word_clear_fullname = Utils.findRequiredViewAsType(source, R.id.img_word_clear_fullname, "field 'img_word_clear_fullname'", ImageView.class);
    target.tv_auth_fullname = Utils.findRequiredViewAsType(source, R.id.tv_auth_fullname, "field 'tv_auth_fullname'", TextView.class);
    target.layout_company_edit_full_name = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_full_name, "field 'layout_company_edit_full_name'", RelativeLayout.class);
    target.layout_company_edit_head = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_head, "field 'layout_company_edit_head'", RelativeLayout.class);
    target.layout_company_edit_position = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_position, "field 'layout_company_edit_position'", RelativeLayout.class);
    target.rl_hometown = Utils.findRequiredViewAsType(source, R.id.rl_hometown, "field 'rl_hometown'", RelativeLayout.class);
    target.layout_company_edit_address = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_address, "field 'layout_company_edit_address'", RelativeLayout.class);
    target.rl_address_details = Utils.findRequiredViewAsType(source, R.id.rl_address_details, "field 'rl_address_details'", RelativeLayout.class);
    target.layout_company_edit_commodity = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_commodity, "field 'layout_company_edit_commodity'", RelativeLayout.class);
    target.commodityTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_commodity, "field 'commodityTv'", TextView.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.img_word_clear_house_number = Utils.findRequiredViewAsType(source, R.id.img_word_clear_house_number, "field 'img_word_clear_house_number'", ImageView.class);
    target.layout_company_edit_house_number = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_house_number, "field 'layout_company_edit_house_number'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_address, "field 'addressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporatePersonalInfoActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance gives up the target even though the
    // field writes go through the local copy.
    this.target = null;

    // Nulling each view field lets the target outlive its views without keeping the view hierarchy
    // reachable; after this, any use of these fields on the target sees null.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.tv_hometwon = null;
    target.baseInfoLayout = null;
    target.headIv = null;
    target.tv_up_head_remind = null;
    target.edit_name = null;
    target.img_word_clear_name = null;
    target.positionTv = null;
    target.companyInfoLabel = null;
    target.edit_company_fullname = null;
    target.img_word_clear_fullname = null;
    target.tv_auth_fullname = null;
    target.layout_company_edit_full_name = null;
    target.layout_company_edit_head = null;
    target.layout_company_edit_position = null;
    target.rl_hometown = null;
    target.layout_company_edit_address = null;
    target.rl_address_details = null;
    target.layout_company_edit_commodity = null;
    target.commodityTv = null;
    target.edit_house_number = null;
    target.img_word_clear_house_number = null;
    target.layout_company_edit_house_number = null;
    // The cleared fields follow the same order as the assignments in the constructor, so adding or
    // removing a binding means editing both lists.
    target.addressTv = null;
  }
}
