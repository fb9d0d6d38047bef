/*
 * Looks up the views of a company edit screen by resource id and stores each one in a matching
 * field of SyridexCompanyEditActivity2, then later sets those same fields back to null. It follows
 * Butter Knife's Unbinder contract: one of the two constructors fills every field from a view
 * tree, and unbind() clears them. The only shared state is the target reference, which links the
 * binding run to the single permitted unbind() call. Calls must come in that order, binding once
 * and unbinding at most once, and the field lists in the constructor and in unbind() must stay
 * matched.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;

/**
 * Assigns straight into the activity's fields, so those fields must not be private for this class
 * in the same package to compile.
 */
public class SyridexCompanyEditActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() detects a repeat
   * call.
   */
  private SyridexCompanyEditActivity2 target;

  /**
   * Entry point for an activity that searches the window's whole decor view, so it should run
   * after the content view is set, otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public SyridexCompanyEditActivity2_ViewBinding(SyridexCompanyEditActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root view; each lookup searches source and its descendants by id, so source
   * must contain every id listed below.
   */
  @UiThread
  public SyridexCompanyEditActivity2_ViewBinding(SyridexCompanyEditActivity2 target,
      View source) {
    // Kept so that unbind() can later clear the fields of this same activity.
    this.target = target;

    // Each required lookup throws an IllegalStateException, with the quoted description such as
    // field 'img_title_backup' in its message, when the id is absent or the view is not of the
    // given class, so a constructor that returns has left every field below non-null.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    // The field name and the id can differ, as here where loadingLayout is bound to lin_loading;
    // the quoted text names the field, not the id.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'loadingLayout'", LinearLayout.class);
    // The view found under this id must be a LottieAnimationView or a subclass, or the cast check
    // inside the lookup fails.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_gallery_update = Utils.findRequiredViewAsType(source, R.id.lin_gallery_update, "field 'lin_gallery_update'", LinearLayout.class);
    // Container fields typed as ViewGroup accept any layout class, while the RelativeLayout and
    // LinearLayout fields need exactly that class or a subclass of it.
    target.baseInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_base_info, "field 'baseInfoLayout'", ViewGroup.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_head, "field 'headIv'", ImageView.class);
    target.tv_up_head_remind = Utils.findRequiredViewAsType(source, R.id.tv_up_head_remind, "field 'tv_up_head_remind'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_position, "field 'positionTv'", TextView.class);
    target.companyInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_info, "field 'companyInfoLabel'", TextView.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_info, "field 'companyInfoLayout'", ViewGroup.class);
    target.edit_company_fullname = Utils.findRequiredViewAsType(source, R.id.edit_company_fullname, "field 'edit_company_fullname'", EditText.class);
    target.img_word_clear_fullname = Utils.findRequiredViewAsType(source, R.id.img_word_clear_fullname, "field 'img_word_clear_fullname'", ImageView.class);
    target.tv_auth_fullname = Utils.findRequiredViewAsType(source, R.id.tv_auth_fullname, "field 'tv_auth_fullname'", TextView.class);
    target.rel_change_company = Utils.findRequiredViewAsType(source, R.id.rel_change_company, "field 'rel_change_company'", RelativeLayout.class);
    target.tv_change_company_name = Utils.findRequiredViewAsType(source, R.id.tv_change_company_name, "field 'tv_change_company_name'", TextView.class);
    target.tv_change_company = Utils.findRequiredViewAsType(source, R.id.tv_change_company, "field 'tv_change_company'", TextView.class);
    target.rel_company_logo = Utils.findRequiredViewAsType(source, R.id.rel_company_logo, "field 'rel_company_logo'", RelativeLayout.class);
    target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_industry, "field 'industryTv'", TextView.class);
    target.scaleTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_scale, "field 'scaleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_address, "field 'addressTv'", TextView.class);
    target.img_company_info_location = Utils.findRequiredViewAsType(source, R.id.img_company_info_location, "field 'img_company_info_location'", ImageView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_intro, "field 'introTv'", TextView.class);
    target.commodityTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_commodity, "field 'commodityTv'", TextView.class);
    target.layout_company_edit_full_name = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_full_name, "field 'layout_company_edit_full_name'", RelativeLayout.class);
    target.tv_company_gallery_selected = Utils.findRequiredViewAsType(source, R.id.tv_company_gallery_selected, "field 'tv_company_gallery_selected'", TextView.class);
    target.lin_company_gallery = Utils.findRequiredViewAsType(source, R.id.lin_company_gallery, "field 'lin_company_gallery'", LinearLayout.class);
    target.layout_company_edit_head = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_head, "field 'layout_company_edit_head'", RelativeLayout.class);
    target.layout_company_edit_position = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_position, "field 'layout_company_edit_position'", RelativeLayout.class);
    target.layout_company_edit_industry = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_industry, "field 'layout_company_edit_industry'", RelativeLayout.class);
    target.layout_company_edit_scale = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_scale, "field 'layout_company_edit_scale'", RelativeLayout.class);
    target.layout_company_edit_address = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_address, "field 'layout_company_edit_address'", RelativeLayout.class);
    target.layout_company_edit_house_number = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_house_number, "field 'layout_company_edit_house_number'", RelativeLayout.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.img_word_clear_house_number = Utils.findRequiredViewAsType(source, R.id.img_word_clear_house_number, "field 'img_word_clear_house_number'", ImageView.class);
    target.layout_company_edit_intro = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_intro, "field 'layout_company_edit_intro'", RelativeLayout.class);
    // Last lookup; a new bound field needs both a lookup here and a matching null assignment in
    // unbind().
    target.layout_company_edit_commodity = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_commodity, "field 'layout_company_edit_commodity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field itself is cleared before the views are.
    SyridexCompanyEditActivity2 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() on this object hits the check
    // above, and the binding no longer refers to the activity.
    this.target = null;

    // Each field bound in the constructor is set back to null in the same order, so the activity
    // keeps no references to these views, and activity code that reads one of them afterwards gets
    // null.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.loadingLayout = null;
    target.animationView = null;
    target.lin_gallery_update = null;
    target.baseInfoLayout = null;
    target.headIv = null;
    target.tv_up_head_remind = null;
    target.edit_name = null;
    target.img_word_clear_name = null;
    target.positionTv = null;
    target.companyInfoLabel = null;
    target.companyInfoLayout = null;
    target.edit_company_fullname = null;
    target.img_word_clear_fullname = null;
    target.tv_auth_fullname = null;
    target.rel_change_company = null;
    target.tv_change_company_name = null;
    target.tv_change_company = null;
    target.rel_company_logo = null;
    target.img_company_logo = null;
    target.industryTv = null;
    target.scaleTv = null;
    target.addressTv = null;
    target.img_company_info_location = null;
    target.introTv = null;
    target.commodityTv = null;
    target.layout_company_edit_full_name = null;
    target.tv_company_gallery_selected = null;
    target.lin_company_gallery = null;
    target.layout_company_edit_head = null;
    target.layout_company_edit_position = null;
    target.layout_company_edit_industry = null;
    target.layout_company_edit_scale = null;
    target.layout_company_edit_address = null;
    target.layout_company_edit_house_number = null;
    target.edit_house_number = null;
    target.img_word_clear_house_number = null;
    target.layout_company_edit_intro = null;
    target.layout_company_edit_commodity = null;
  }
}
