/*
 * Butter Knife binding for SyridexUserDataActivity. The constructor looks up eighteen views under
 * a root view and stores them in the activity's fields, and unbind sets those fields back to null.
 * The fields hold views only between the two calls, and each binding can be unbound once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds views of SyridexUserDataActivity onto its fields by id. Each lookup throws if the id
 * is absent from the view tree or the view is not of the given class. The quoted field name is
 * used only in that error message.
 */
public class SyridexUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SyridexUserDataActivity target;

  @UiThread
  public SyridexUserDataActivity_ViewBinding(SyridexUserDataActivity target) {
    // Uses the window's decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexUserDataActivity_ViewBinding(SyridexUserDataActivity target, View source) {
    // The target is kept so that unbind can reach the same fields.
    this.target = target;

    target.btn_update_data = Utils.findRequiredViewAsType(source, R.id.btn_update_data, "field 'btn_update_data'", Button.class);
    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
    target.rel_sex = Utils.findRequiredViewAsType(source, R.id.rel_sex, "field 'rel_sex'", RelativeLayout.class);
    target.layout_create_resume_brithday = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_brithday, "field 'layout_create_resume_brithday'", RelativeLayout.class);
    target.layout_create_resume_exp = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_exp, "field 'layout_create_resume_exp'", RelativeLayout.class);
    target.layout_create_resume_degree = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_degree, "field 'layout_create_resume_degree'", RelativeLayout.class);
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.img_word_clear_name2 = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name2, "field 'img_word_clear_name2'", ImageView.class);
    target.layout_company_hometown = Utils.findRequiredViewAsType(source, R.id.layout_company_hometown, "field 'layout_company_hometown'", RelativeLayout.class);
    target.tv_company_hometown = Utils.findRequiredViewAsType(source, R.id.tv_company_hometown, "field 'tv_company_hometown'", TextView.class);
    target.layout_company_edit_position = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_position, "field 'layout_company_edit_position'", RelativeLayout.class);
    target.rel_info_wechat = Utils.findRequiredViewAsType(source, R.id.rel_info_wechat, "field 'rel_info_wechat'", RelativeLayout.class);
    // The view under tv_info_wechat must be an EditText despite the prefix. The class here has to
    // match the layout, or binding fails.
    target.tv_info_wechat = Utils.findRequiredViewAsType(source, R.id.tv_info_wechat, "field 'tv_info_wechat'", EditText.class);
    // Field names need not match ids: headIv, nameTv and positionTv are filled from the
    // iv_company_edit and tv_company_edit ids.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_head, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_name, "field 'nameTv'", EditText.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_position, "field 'positionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexUserDataActivity target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Dropping each reference means the activity no longer holds the bound views.
    target.btn_update_data = null;
    target.img_title_backup1 = null;
    target.text_top_title1 = null;
    target.text_top_right1 = null;
    target.rel_sex = null;
    target.layout_create_resume_brithday = null;
    target.layout_create_resume_exp = null;
    target.layout_create_resume_degree = null;
    target.img_word_clear_name = null;
    target.img_word_clear_name2 = null;
    target.layout_company_hometown = null;
    target.tv_company_hometown = null;
    target.layout_company_edit_position = null;
    target.rel_info_wechat = null;
    target.tv_info_wechat = null;
    target.headIv = null;
    target.nameTv = null;
    target.positionTv = null;
  }
}
