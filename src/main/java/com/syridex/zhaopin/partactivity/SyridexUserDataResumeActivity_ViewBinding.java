/*
 * Butter Knife binding for SyridexUserDataResumeActivity. The constructor finds each listed view
 * under a root view by id and assigns it to a field of the activity, and unbind nulls the same
 * fields in the same order. The views cover the title bar, the head and name rows, the sex and
 * status radio buttons, the birthday, hometown, experience, degree and WeChat rows, the save
 * button and the root layout. The fields are filled only while the binding lives.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds 39 views of SyridexUserDataResumeActivity onto its fields by id. Several ids, such as
 * img_title_backup1, rel_sex and btn_update_data, are also bound by
 * SyridexUserDataActivity_ViewBinding. Renaming one in the layouts affects both bindings.
 * Every lookup throws if the id is missing or the view has a different class. The quoted field
 * name appears only in that error message.
 */
public class SyridexUserDataResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which marks the binding as cleared.
   */
  private SyridexUserDataResumeActivity target;

  @UiThread
  public SyridexUserDataResumeActivity_ViewBinding(SyridexUserDataResumeActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexUserDataResumeActivity_ViewBinding(SyridexUserDataResumeActivity target,
      View source) {
    this.target = target;

    // The same id can feed differently named fields in each binding. Here img_title_backup1 fills
    // imgTitleBackup1, not the snake-case field used for SyridexUserDataActivity.
    target.imgTitleBackup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'imgTitleBackup1'", ImageView.class);
    target.textTopTitle1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'textTopTitle1'", TextView.class);
    target.textTopRight1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'textTopRight1'", TextView.class);
    target.shareMineCompany = Utils.findRequiredViewAsType(source, R.id.share_mine_company, "field 'shareMineCompany'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvCompanyEditHeadLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_head_label, "field 'tvCompanyEditHeadLabel'", TextView.class);
    target.ivCompanyEditHeadDayu = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_head_dayu, "field 'ivCompanyEditHeadDayu'", ImageView.class);
    // iv_company_edit_head must be an ImageView here, the same class the other binding expects for
    // its headIv field.
    target.ivCompanyEditHead = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_head, "field 'ivCompanyEditHead'", ImageView.class);
    target.layoutCompanyEditHead = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_head, "field 'layoutCompanyEditHead'", RelativeLayout.class);
    target.tvCompanyEditNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_name_label, "field 'tvCompanyEditNameLabel'", TextView.class);
    target.ivCompanyEditNameDayu = Utils.findRequiredViewAsType(source, R.id.iv_company_edit_name_dayu, "field 'ivCompanyEditNameDayu'", ImageView.class);
    // tv_company_edit_name is bound as an EditText. If the layout declares another class, binding
    // throws.
    target.tvCompanyEditName = Utils.findRequiredViewAsType(source, R.id.tv_company_edit_name, "field 'tvCompanyEditName'", EditText.class);
    target.imgWordClearName = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'imgWordClearName'", ImageView.class);
    target.layoutCompanyEditName = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_name, "field 'layoutCompanyEditName'", RelativeLayout.class);
    target.radioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radioMan'", RadioButton.class);
    target.radioWoman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'radioWoman'", RadioButton.class);
    // The radio group is bound alongside its two buttons, so either the group or each button can
    // be read.
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'groupSex'", RadioGroup.class);
    target.relSex = Utils.findRequiredViewAsType(source, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    target.tvCreateResumeBirthday = Utils.findRequiredViewAsType(source, R.id.tv_create_resume_birthday, "field 'tvCreateResumeBirthday'", TextView.class);
    target.layoutCreateResumeBrithday = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_brithday, "field 'layoutCreateResumeBrithday'", RelativeLayout.class);
    // These four fields keep snake-case names while most fields here are camel case. The names
    // must match the activity's fields exactly, because the assignments write them directly.
    target.layout_create_resume_hometown = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_hometown, "field 'layout_create_resume_hometown'", RelativeLayout.class);
    target.tv_create_resume_hometown = Utils.findRequiredViewAsType(source, R.id.tv_create_resume_hometown, "field 'tv_create_resume_hometown'", TextView.class);
    // radio_student and radio_worker are bound without a group of their own in this binding.
    target.radio_student = Utils.findRequiredViewAsType(source, R.id.radio_student, "field 'radio_student'", RadioButton.class);
    target.radio_worker = Utils.findRequiredViewAsType(source, R.id.radio_worker, "field 'radio_worker'", RadioButton.class);
    target.createResumeExpLabel = Utils.findRequiredViewAsType(source, R.id.create_resume_exp_label, "field 'createResumeExpLabel'", TextView.class);
    target.createResumeExpDayu = Utils.findRequiredViewAsType(source, R.id.create_resume_exp_dayu, "field 'createResumeExpDayu'", ImageView.class);
    target.tvCreateResumeExp = Utils.findRequiredViewAsType(source, R.id.tv_create_resume_exp, "field 'tvCreateResumeExp'", TextView.class);
    target.layoutCreateResumeExp = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_exp, "field 'layoutCreateResumeExp'", RelativeLayout.class);
    target.createResumeDegreeLabel = Utils.findRequiredViewAsType(source, R.id.create_resume_degree_label, "field 'createResumeDegreeLabel'", TextView.class);
    target.createResumeDegreeDayu = Utils.findRequiredViewAsType(source, R.id.create_resume_degree_dayu, "field 'createResumeDegreeDayu'", ImageView.class);
    target.tvCreateResumeDegree = Utils.findRequiredViewAsType(source, R.id.tv_create_resume_degree, "field 'tvCreateResumeDegree'", TextView.class);
    target.layoutCreateResumeDegree = Utils.findRequiredViewAsType(source, R.id.layout_create_resume_degree, "field 'layoutCreateResumeDegree'", RelativeLayout.class);
    target.ivInfoWechatDayu = Utils.findRequiredViewAsType(source, R.id.iv_info_wechat_dayu, "field 'ivInfoWechatDayu'", ImageView.class);
    // tv_info_wechat must be an EditText, as in the other binding.
    target.tvInfoWechat = Utils.findRequiredViewAsType(source, R.id.tv_info_wechat, "field 'tvInfoWechat'", EditText.class);
    target.imgWordClearName2 = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name2, "field 'imgWordClearName2'", ImageView.class);
    target.relInfoWechat = Utils.findRequiredViewAsType(source, R.id.rel_info_wechat, "field 'relInfoWechat'", RelativeLayout.class);
    // Container of the base info rows. It is a LinearLayout, unlike the RelativeLayout rows bound
    // above.
    target.layoutCompanyEditBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_company_edit_base_info, "field 'layoutCompanyEditBaseInfo'", LinearLayout.class);
    target.btnUpdateData = Utils.findRequiredViewAsType(source, R.id.btn_update_data, "field 'btnUpdateData'", Button.class);
    // The root layout is bound too, so the activity can reach its whole content through a field.
    target.activitySyridexUserData = Utils.findRequiredViewAsType(source, R.id.activity_syridex_user_data, "field 'activitySyridexUserData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexUserDataResumeActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails for any later call.
    this.target = null;

    // Every field bound in the constructor is cleared here, which releases the activity's
    // references to its views.
    target.imgTitleBackup1 = null;
    target.textTopTitle1 = null;
    target.textTopRight1 = null;
    target.shareMineCompany = null;
    target.relTitle = null;
    target.tvCompanyEditHeadLabel = null;
    target.ivCompanyEditHeadDayu = null;
    target.ivCompanyEditHead = null;
    target.layoutCompanyEditHead = null;
    target.tvCompanyEditNameLabel = null;
    target.ivCompanyEditNameDayu = null;
    target.tvCompanyEditName = null;
    target.imgWordClearName = null;
    target.layoutCompanyEditName = null;
    target.radioMan = null;
    target.radioWoman = null;
    target.groupSex = null;
    target.relSex = null;
    target.tvCreateResumeBirthday = null;
    target.layoutCreateResumeBrithday = null;
    target.layout_create_resume_hometown = null;
    target.tv_create_resume_hometown = null;
    target.radio_student = null;
    target.radio_worker = null;
    target.createResumeExpLabel = null;
    target.createResumeExpDayu = null;
    target.tvCreateResumeExp = null;
    target.layoutCreateResumeExp = null;
    target.createResumeDegreeLabel = null;
    target.createResumeDegreeDayu = null;
    target.tvCreateResumeDegree = null;
    target.layoutCreateResumeDegree = null;
    target.ivInfoWechatDayu = null;
    target.tvInfoWechat = null;
    target.imgWordClearName2 = null;
    target.relInfoWechat = null;
    target.layoutCompanyEditBaseInfo = null;
    target.btnUpdateData = null;
    target.activitySyridexUserData = null;
  }
}
