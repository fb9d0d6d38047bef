/*
 * Binds the resume screen's views to the fields of SsbCompanySeeResumeFragment by looking each one
 * up by id in the inflated layout, and clears those fields again on unbind. The constructor does
 * every lookup at once on the UI thread, and each lookup throws if its id is missing or its view
 * has a different type. After that the fragment reads its fields directly. unbind() must be called
 * at most once per binding and only after construction; it drops the binding's reference to the
 * fragment and then nulls every field it set.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;

/**
 * Holds the binding between one fragment instance and one inflated view tree. Every field assigned
 * in the constructor has a matching null in unbind(), so a field added to one list must be added
 * to the other.
 */
public class SsbCompanySeeResumeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until unbind(), and
   * unbind() uses null here to detect a second call.
   */
  private SsbCompanySeeResumeFragment target;

  /**
   * Must run on the UI thread, after the layout holding all these ids has been inflated into
   * source. The first id that is absent or has the wrong type throws, and the assignments after it
   * are never made.
   */
  @UiThread
  public SsbCompanySeeResumeFragment_ViewBinding(SsbCompanySeeResumeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id, throws if it is absent, and casts it to the
    // given class, throwing if the view is of another type. The quoted string names the field in
    // that error message.
    target.scroll_my_resume = Utils.findRequiredViewAsType(source, R.id.scroll_my_resume, "field 'scroll_my_resume'", ObservableScrollView.class);
    // findRequiredView only checks that the view exists and returns a plain View. Any view type in
    // the layout is accepted for view_top, and the fragment can use only View methods on it
    // without its own cast.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // The layout must declare recycler_video_demo as a JobDetailVideoView or a subclass of it, not
    // as a RecyclerView, or the cast check here throws.
    target.recycler_video_demo = Utils.findRequiredViewAsType(source, R.id.recycler_video_demo, "field 'recycler_video_demo'", JobDetailVideoView.class);
    target.tv_my_resume_username = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_username, "field 'tv_my_resume_username'", TextView.class);
    target.img_preview_photo = Utils.findRequiredViewAsType(source, R.id.img_preview_photo, "field 'img_preview_photo'", ImageView.class);
    target.tv_my_resume_sex = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_sex, "field 'tv_my_resume_sex'", TextView.class);
    target.tv_my_resume_age = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_age, "field 'tv_my_resume_age'", TextView.class);
    target.tv_my_resume_education = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_education, "field 'tv_my_resume_education'", TextView.class);
    target.tv_my_resume_experience = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_experience, "field 'tv_my_resume_experience'", TextView.class);
    // rel_info_hometown is bound as a LinearLayout, not a RelativeLayout, so the layout must
    // declare a LinearLayout for this id.
    target.rel_info_hometown = Utils.findRequiredViewAsType(source, R.id.rel_info_hometown, "field 'rel_info_hometown'", LinearLayout.class);
    target.text_hometown = Utils.findRequiredViewAsType(source, R.id.text_hometown, "field 'text_hometown'", TextView.class);
    target.text_old_high = Utils.findRequiredViewAsType(source, R.id.text_old_high, "field 'text_old_high'", TextView.class);
    // The three flow layouts, here and for flow_have_done and flowLayout_expect_work_part, are
    // bound as SyridexFlowlayoutUtils, so the layout must use that class for each id.
    target.flowLayout_expect_work = Utils.findRequiredViewAsType(source, R.id.flowLayout_expect_work, "field 'flowLayout_expect_work'", SyridexFlowlayoutUtils.class);
    target.tv_getJob_city = Utils.findRequiredViewAsType(source, R.id.tv_getJob_city, "field 'tv_getJob_city'", TextView.class);
    target.rel_my_expect = Utils.findRequiredViewAsType(source, R.id.rel_my_expect, "field 'rel_my_expect'", RelativeLayout.class);
    target.text_old_exp = Utils.findRequiredViewAsType(source, R.id.text_old_exp, "field 'text_old_exp'", TextView.class);
    target.rl_salary = Utils.findRequiredViewAsType(source, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.rel_work_history = Utils.findRequiredViewAsType(source, R.id.rel_work_history, "field 'rel_work_history'", RelativeLayout.class);
    target.rel_have_done = Utils.findRequiredViewAsType(source, R.id.rel_have_done, "field 'rel_have_done'", RelativeLayout.class);
    target.flow_have_done = Utils.findRequiredViewAsType(source, R.id.flow_have_done, "field 'flow_have_done'", SyridexFlowlayoutUtils.class);
    target.flowLayout_expect_work_part = Utils.findRequiredViewAsType(source, R.id.flowLayout_expect_work_part, "field 'flowLayout_expect_work_part'", SyridexFlowlayoutUtils.class);
    // The lin_ containers for past work, education and honours are bound only as LinearLayouts.
    // What goes inside them is up to the fragment.
    target.lin_my_resume_oldwork = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_oldwork, "field 'lin_my_resume_oldwork'", LinearLayout.class);
    target.rel_edu = Utils.findRequiredViewAsType(source, R.id.rel_edu, "field 'rel_edu'", RelativeLayout.class);
    target.lin_my_resume_edu = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_edu, "field 'lin_my_resume_edu'", LinearLayout.class);
    target.tv_my_resume_school = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_school, "field 'tv_my_resume_school'", TextView.class);
    target.tv_my_resume_major = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_major, "field 'tv_my_resume_major'", TextView.class);
    target.tv_my_resume_education_time = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_education_time, "field 'tv_my_resume_education_time'", TextView.class);
    target.rl_honer = Utils.findRequiredViewAsType(source, R.id.rl_honer, "field 'rl_honer'", RelativeLayout.class);
    target.lin_my_resume_honer = Utils.findRequiredViewAsType(source, R.id.lin_my_resume_honer, "field 'lin_my_resume_honer'", LinearLayout.class);
    target.rel_gallery = Utils.findRequiredViewAsType(source, R.id.rel_gallery, "field 'rel_gallery'", RelativeLayout.class);
    target.tv_gallery_num = Utils.findRequiredViewAsType(source, R.id.tv_gallery_num, "field 'tv_gallery_num'", TextView.class);
    target.resume_gallery = Utils.findRequiredViewAsType(source, R.id.resume_gallery, "field 'resume_gallery'", LinearLayout.class);
    // The hot-number, invitation and no-invitation views from here through tv_com_resume_no mix
    // RelativeLayout and LinearLayout types. Each must match its own element in the layout, not
    // its neighbours.
    target.lin_com_resume_hot_num = Utils.findRequiredViewAsType(source, R.id.lin_com_resume_hot_num, "field 'lin_com_resume_hot_num'", LinearLayout.class);
    target.rl_resume_homt = Utils.findRequiredViewAsType(source, R.id.rl_resume_homt, "field 'rl_resume_homt'", RelativeLayout.class);
    target.tv_com_resume_hot_num = Utils.findRequiredViewAsType(source, R.id.tv_com_resume_hot_num, "field 'tv_com_resume_hot_num'", TextView.class);
    target.layout_com_resume_no_invitation = Utils.findRequiredViewAsType(source, R.id.layout_com_resume_no_invitation, "field 'layout_com_resume_no_invitation'", RelativeLayout.class);
    target.layout_com_resume_invitation = Utils.findRequiredViewAsType(source, R.id.layout_com_resume_invitation, "field 'layout_com_resume_invitation'", LinearLayout.class);
    target.tv_com_resume_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_com_resume_invitation_num, "field 'tv_com_resume_invitation_num'", TextView.class);
    target.tv_com_resume_no = Utils.findRequiredViewAsType(source, R.id.tv_com_resume_no, "field 'tv_com_resume_no'", TextView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    // rel_call_phone and rel_talk_work are looked up untyped like view_top, so either can be any
    // View subclass in the layout.
    target.rel_call_phone = Utils.findRequiredView(source, R.id.rel_call_phone, "field 'rel_call_phone'");
    target.rel_talk_work = Utils.findRequiredView(source, R.id.rel_talk_work, "field 'rel_talk_work'");
    target.btn_review_resume = Utils.findRequiredViewAsType(source, R.id.btn_review_resume, "field 'btn_review_resume'", TextView.class);
    // The field name animationView differs from its id, animation_view. Renaming either one means
    // changing both the id here and the name in the quoted message.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.tv_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tv_shenfen'", TextView.class);
    target.tv_getJob_city_part = Utils.findRequiredViewAsType(source, R.id.tv_getJob_city_part, "field 'tv_getJob_city_part'", TextView.class);
    target.rel_qiuzhi_hope = Utils.findRequiredViewAsType(source, R.id.rel_qiuzhi_hope, "field 'rel_qiuzhi_hope'", RelativeLayout.class);
    // rel_my_resume_getJob is bound as a LinearLayout despite its rel_ prefix, so its element in
    // the layout must stay a LinearLayout.
    target.rel_my_resume_getJob = Utils.findRequiredViewAsType(source, R.id.rel_my_resume_getJob, "field 'rel_my_resume_getJob'", LinearLayout.class);
    target.ll_getJob_city = Utils.findRequiredViewAsType(source, R.id.ll_getJob_city, "field 'll_getJob_city'", LinearLayout.class);
    target.rl_part_yixiang = Utils.findRequiredViewAsType(source, R.id.rl_part_yixiang, "field 'rl_part_yixiang'", RelativeLayout.class);
    target.ll_part_yixiang = Utils.findRequiredViewAsType(source, R.id.ll_part_yixiang, "field 'll_part_yixiang'", LinearLayout.class);
    target.ll_city_part = Utils.findRequiredViewAsType(source, R.id.ll_city_part, "field 'll_city_part'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the per-field nulling
    // below.
    SsbCompanySeeResumeFragment target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding unusable even if a later step throws, and it is
    // what makes the check above catch repeat calls.
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so the fragment can no
    // longer reach any of these views after unbinding.
    target.scroll_my_resume = null;
    target.view_top = null;
    target.recycler_video_demo = null;
    target.tv_my_resume_username = null;
    target.img_preview_photo = null;
    target.tv_my_resume_sex = null;
    target.tv_my_resume_age = null;
    target.tv_my_resume_education = null;
    target.tv_my_resume_experience = null;
    target.rel_info_hometown = null;
    target.text_hometown = null;
    target.text_old_high = null;
    target.flowLayout_expect_work = null;
    target.tv_getJob_city = null;
    target.rel_my_expect = null;
    target.text_old_exp = null;
    target.rl_salary = null;
    target.tv_salary = null;
    target.rel_work_history = null;
    target.rel_have_done = null;
    target.flow_have_done = null;
    target.flowLayout_expect_work_part = null;
    target.lin_my_resume_oldwork = null;
    target.rel_edu = null;
    target.lin_my_resume_edu = null;
    target.tv_my_resume_school = null;
    target.tv_my_resume_major = null;
    target.tv_my_resume_education_time = null;
    target.rl_honer = null;
    target.lin_my_resume_honer = null;
    target.rel_gallery = null;
    target.tv_gallery_num = null;
    target.resume_gallery = null;
    target.lin_com_resume_hot_num = null;
    target.rl_resume_homt = null;
    target.tv_com_resume_hot_num = null;
    target.layout_com_resume_no_invitation = null;
    target.layout_com_resume_invitation = null;
    target.tv_com_resume_invitation_num = null;
    target.tv_com_resume_no = null;
    target.lin_bottom = null;
    target.rel_call_phone = null;
    target.rel_talk_work = null;
    target.btn_review_resume = null;
    target.animationView = null;
    target.lin_loading = null;
    target.tv_shenfen = null;
    target.tv_getJob_city_part = null;
    target.rel_qiuzhi_hope = null;
    target.rel_my_resume_getJob = null;
    target.ll_getJob_city = null;
    target.rl_part_yixiang = null;
    target.ll_part_yixiang = null;
    target.ll_city_part = null;
  }
}
