/*
 * Binds the views of SyridexResumeSharePictureActivity to its fields and later clears them, as a
 * ButterKnife Unbinder. A constructor looks up each id under a root view and assigns the result
 * straight into the activity's fields, so the layout must be inflated before construction.
 * unbind() then nulls the same fields and drops the target. The only state the two steps share is
 * the target reference, which shows whether bindings are live.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;


/**
 * Any field added to or removed from the activity must be changed in both the constructor and
 * unbind(); otherwise the field is left unbound, or it keeps its view after unbinding.
 */
public class SyridexResumeSharePictureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() sets it to null so that a second call can be
   * detected.
   */
  private SyridexResumeSharePictureActivity target;

  @UiThread
  public SyridexResumeSharePictureActivity_ViewBinding(SyridexResumeSharePictureActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexResumeSharePictureActivity_ViewBinding(SyridexResumeSharePictureActivity target, View source) {
    // The target is stored before any lookup, but if a lookup throws, the constructor fails and no
    // binder is returned, so a partial binding can never be unbound.
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent under source or the view is not of the given class. A layout edit that drops or
    // retypes a view therefore fails here at bind time, not later as a null.
    target.scroll_share_picture = Utils.findRequiredViewAsType(source, R.id.scroll_share_picture, "field 'scroll_share_picture'", ScrollView.class);
    target.tv_my_resume_uername = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_uername, "field 'tv_my_resume_uername'", TextView.class);
    target.img_preview_photo = Utils.findRequiredViewAsType(source, R.id.img_preview_photo, "field 'img_preview_photo'", ImageView.class);
    target.tv_my_resume_sex = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_sex, "field 'tv_my_resume_sex'", TextView.class);
    target.tv_my_resume_age = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_age, "field 'tv_my_resume_age'", TextView.class);
    target.tv_my_resume_education = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_education, "field 'tv_my_resume_education'", TextView.class);
    target.tv_my_resume_experience = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_experience, "field 'tv_my_resume_experience'", TextView.class);
    // The lookup type is LinearLayout, so the view behind this id must be a LinearLayout or a
    // subclass; the other rel_ views below are looked up as RelativeLayout.
    target.rel_info_hometown = Utils.findRequiredViewAsType(source, R.id.rel_info_hometown, "field 'rel_info_hometown'", LinearLayout.class);
    target.text_hometown = Utils.findRequiredViewAsType(source, R.id.text_hometown, "field 'text_hometown'", TextView.class);
    target.text_old_high = Utils.findRequiredViewAsType(source, R.id.text_old_high, "field 'text_old_high'", TextView.class);
    // The layout must declare this id as SyridexFlowlayoutUtils or a subclass, or the typed
    // lookup throws.
    target.flowlayout_oldwork = Utils.findRequiredViewAsType(source, R.id.flowlayout_oldwork, "field 'flowlayout_oldwork'", SyridexFlowlayoutUtils.class);
    target.tv_getJob_city = Utils.findRequiredViewAsType(source, R.id.tv_getJob_city, "field 'tv_getJob_city'", TextView.class);
    target.rel_my_expect = Utils.findRequiredViewAsType(source, R.id.rel_my_expect, "field 'rel_my_expect'", RelativeLayout.class);
    target.text_old_exp = Utils.findRequiredViewAsType(source, R.id.text_old_exp, "field 'text_old_exp'", TextView.class);
    target.rl_salary = Utils.findRequiredViewAsType(source, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.rel_work_history = Utils.findRequiredViewAsType(source, R.id.rel_work_history, "field 'rel_work_history'", RelativeLayout.class);
    target.rel_have_done = Utils.findRequiredViewAsType(source, R.id.rel_have_done, "field 'rel_have_done'", RelativeLayout.class);
    target.flow_have_done = Utils.findRequiredViewAsType(source, R.id.flow_have_done, "field 'flow_have_done'", SyridexFlowlayoutUtils.class);
    target.lin_my_resume_oldwork = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_oldwork, "field 'lin_my_resume_oldwork'", LinearLayout.class);
    target.rel_edu = Utils.findRequiredViewAsType(source, R.id.rel_edu, "field 'rel_edu'", RelativeLayout.class);
    target.lin_my_resume_edu = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_edu, "field 'lin_my_resume_edu'", LinearLayout.class);
    target.tv_my_resume_school = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_school, "field 'tv_my_resume_school'", TextView.class);
    target.lin_major = Utils.findRequiredViewAsType(source, R.id.lin_major, "field 'lin_major'", LinearLayout.class);
    target.tv_my_resume_major = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_major, "field 'tv_my_resume_major'", TextView.class);
    target.tv_my_resume_education_time = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_education_time, "field 'tv_my_resume_education_time'", TextView.class);
    target.rl_honer = Utils.findRequiredViewAsType(source, R.id.rl_honer, "field 'rl_honer'", RelativeLayout.class);
    target.lin_my_resume_honer = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_honer, "field 'lin_my_resume_honer'", LinearLayout.class);
    target.rel_background = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'rel_background'", RelativeLayout.class);
    target.img_QR_code = Utils.findRequiredViewAsType(source, R.id.img_QR_code, "field 'img_QR_code'", ImageView.class);
    // These five use the untyped lookup, which returns a plain View. It still requires the id to
    // exist but makes no class check, so any widget type in the layout is accepted.
    target.lin_weixin_friend = Utils.findRequiredView(source, R.id.lin_weixin_friend, "field 'lin_weixin_friend'");
    target.lin_weixin_circle = Utils.findRequiredView(source, R.id.lin_weixin_circle, "field 'lin_weixin_circle'");
    target.lin_qq_friend = Utils.findRequiredView(source, R.id.lin_qq_friend, "field 'lin_qq_friend'");
    target.lin_qq_space = Utils.findRequiredView(source, R.id.lin_qq_space, "field 'lin_qq_space'");
    target.btn_cancle = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before the fields are cleared makes a second
    // unbind() throw IllegalStateException rather than silently repeat.
    SyridexResumeSharePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the activity release its view hierarchy; after this, any code
    // that reads these fields gets null.
    target.scroll_share_picture = null;
    target.tv_my_resume_uername = null;
    target.img_preview_photo = null;
    target.tv_my_resume_sex = null;
    target.tv_my_resume_age = null;
    target.tv_my_resume_education = null;
    target.tv_my_resume_experience = null;
    target.rel_info_hometown = null;
    target.text_hometown = null;
    target.text_old_high = null;
    target.flowlayout_oldwork = null;
    target.tv_getJob_city = null;
    target.rel_my_expect = null;
    target.text_old_exp = null;
    target.rl_salary = null;
    target.tv_salary = null;
    target.rel_work_history = null;
    target.rel_have_done = null;
    target.flow_have_done = null;
    target.lin_my_resume_oldwork = null;
    target.rel_edu = null;
    target.lin_my_resume_edu = null;
    target.tv_my_resume_school = null;
    target.lin_major = null;
    target.tv_my_resume_major = null;
    target.tv_my_resume_education_time = null;
    target.rl_honer = null;
    target.lin_my_resume_honer = null;
    target.rel_background = null;
    target.img_QR_code = null;
    target.lin_weixin_friend = null;
    target.lin_weixin_circle = null;
    target.lin_qq_friend = null;
    target.lin_qq_space = null;
    target.btn_cancle = null;
  }
}
