/*
 * Binds twenty fields of the activity to views found by ID through Butter Knife, and unbind sets
 * the same twenty fields back to null. A binding is built on the UI thread once the layout is set,
 * and it supports one unbind call; after that the activity holds no view references from it.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syridex.zhaopin.R;

public class SyridexCompanyCheckTwoActivity_ViewBinding implements Unbinder {
  private SyridexCompanyCheckTwoActivity target;

  /**
   * Searches the activity's window decor view, so IDs anywhere in the set layout are found.
   * Calling this before setContentView makes the first lookup throw.
   */
  @UiThread
  public SyridexCompanyCheckTwoActivity_ViewBinding(SyridexCompanyCheckTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in order. Any missing ID or mismatched class throws IllegalStateException
   * naming the field, which leaves every later field unset.
   */
  @UiThread
  public SyridexCompanyCheckTwoActivity_ViewBinding(SyridexCompanyCheckTwoActivity target,
      View source) {
    this.target = target;

    // The three title-bar views use IDs ending in 1 that differ from their field names. Renaming a
    // layout ID means changing it here too.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'tv_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'tv_right'", TextView.class);
    target.rel_business_licence = Utils.findRequiredViewAsType(source, R.id.rel_business_licence, "field 'rel_business_licence'", RelativeLayout.class);
    // Types follow the activity's field declarations, not the name prefixes: btn_business_licence
    // is a TextView, while btn_work_card and lin_auth_refused are RelativeLayouts. The layout
    // views must be those classes or their subclasses.
    target.btn_business_licence = Utils.findRequiredViewAsType(source, R.id.btn_business_licence, "field 'btn_business_licence'", TextView.class);
    target.rel_incumbency_certification = Utils.findRequiredViewAsType(source, R.id.rel_incumbency_certification, "field 'rel_incumbency_certification'", RelativeLayout.class);
    target.btn_incumbency_certification = Utils.findRequiredViewAsType(source, R.id.btn_incumbency_certification, "field 'btn_incumbency_certification'", TextView.class);
    target.rel_work_card = Utils.findRequiredViewAsType(source, R.id.rel_work_card, "field 'rel_work_card'", RelativeLayout.class);
    target.btn_work_card = Utils.findRequiredViewAsType(source, R.id.btn_work_card, "field 'btn_work_card'", RelativeLayout.class);
    target.rel_business_card = Utils.findRequiredViewAsType(source, R.id.rel_business_card, "field 'rel_business_card'", RelativeLayout.class);
    target.btn_business_card = Utils.findRequiredViewAsType(source, R.id.btn_business_card, "field 'btn_business_card'", TextView.class);
    target.rel_unupload_img = Utils.findRequiredViewAsType(source, R.id.rel_unupload_img, "field 'rel_unupload_img'", RelativeLayout.class);
    target.rel_upload_img = Utils.findRequiredViewAsType(source, R.id.rel_upload_img, "field 'rel_upload_img'", RelativeLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.img_check_back = Utils.findRequiredViewAsType(source, R.id.img_check_back, "field 'img_check_back'", ImageView.class);
    target.img_business_license = Utils.findRequiredViewAsType(source, R.id.img_business_license, "field 'img_business_license'", ImageView.class);
    target.img_business_card = Utils.findRequiredViewAsType(source, R.id.img_business_card, "field 'img_business_card'", ImageView.class);
    // The field btn_check reads the view with ID btn_com_check_two.
    target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_com_check_two, "field 'btn_check'", Button.class);
    target.lin_auth_refused = Utils.findRequiredViewAsType(source, R.id.lin_auth_refused, "field 'lin_auth_refused'", RelativeLayout.class);
    target.txt_refused_yuanyin = Utils.findRequiredViewAsType(source, R.id.txt_refused_yuanyin, "field 'txt_refused_yuanyin'", TextView.class);
  }

  /**
   * Reading target into a local and nulling the field first means a repeated call throws instead
   * of clearing twice. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexCompanyCheckTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_back = null;
    target.tv_right = null;
    target.rel_business_licence = null;
    target.btn_business_licence = null;
    target.rel_incumbency_certification = null;
    target.btn_incumbency_certification = null;
    target.rel_work_card = null;
    target.btn_work_card = null;
    target.rel_business_card = null;
    target.btn_business_card = null;
    target.rel_unupload_img = null;
    target.rel_upload_img = null;
    target.tv_notice = null;
    target.img_check_back = null;
    target.img_business_license = null;
    target.img_business_card = null;
    target.btn_check = null;
    target.lin_auth_refused = null;
    target.txt_refused_yuanyin = null;
  }
}
