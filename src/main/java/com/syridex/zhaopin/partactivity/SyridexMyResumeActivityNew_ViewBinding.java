/*
 * Looks up each view of the resume screen by its resource id inside a given view tree, checks its
 * type and stores it in the matching field of the activity, and later drops those references
 * again. The two-argument constructor does all the lookups, and the one-argument form passes the
 * activity's window decor view as the tree to search. Between the two phases the binding keeps the
 * activity in target, and unbind uses that field both to reach the views and to refuse a second
 * call. After unbind, any read of these fields sees null.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.ListViewForScrollView;

/**
 * Binds the resume screen's views into fields of SyridexMyResumeActivityNew and clears them
 * again. Every field set in the constructor is also nulled in unbind, so a new binding needs a
 * line in both places.
 */
public class SyridexMyResumeActivityNew_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled at the start of unbind. A null value is how unbind
   * tells that the bindings were already cleared.
   */
  private SyridexMyResumeActivityNew target;

  /**
   * Searches the whole window, so every required id must already be in the view tree the activity
   * has set on its window when this runs. If it is called before the layout is there, the first
   * lookup, tip_weixuanze, throws.
   */
  @UiThread
  public SyridexMyResumeActivityNew_ViewBinding(SyridexMyResumeActivityNew target) {
    // getDecorView returns the window's top-level view, which contains the content view, so ids
    // anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id below. Lookups go through source rather
   * than the activity, so passing a narrower view makes ids outside its subtree fail.
   */
  @UiThread
  public SyridexMyResumeActivityNew_ViewBinding(SyridexMyResumeActivityNew target, View source) {
    // target is stored before the lookups. If one of them throws, the fields bound before it stay
    // set on the activity, and this object still points at it.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the class
    // given. A missing id or a view of another type throws IllegalStateException, and the quoted
    // field text names the field in that message. No lookup here is optional, so every id is
    // required.
    target.tip_weixuanze = Utils.findRequiredViewAsType(source, R.id.tip_weixuanze, "field 'tip_weixuanze'", TextView.class);
    target.tv_wanshan_experience2 = Utils.findRequiredViewAsType(source, R.id.tv_wanshan_experience2, "field 'tv_wanshan_experience2'", TextView.class);
    target.imgCompanyResumeBack = Utils.findRequiredViewAsType(source, R.id.img_company_resume_back, "field 'imgCompanyResumeBack'", ImageView.class);
    target.shareMineResume = Utils.findRequiredViewAsType(source, R.id.share_mine_resume, "field 'shareMineResume'", ImageView.class);
    target.tvCompanyCommentLine = Utils.findRequiredViewAsType(source, R.id.tv_company_comment_line, "field 'tvCompanyCommentLine'", TextView.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.tvResumeDegree = Utils.findRequiredViewAsType(source, R.id.tv_resume_degree, "field 'tvResumeDegree'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.tvMyResumeSex = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_sex, "field 'tvMyResumeSex'", TextView.class);
    target.tvMyResumeAge = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_age, "field 'tvMyResumeAge'", TextView.class);
    target.tvMyResumeEducation = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_education, "field 'tvMyResumeEducation'", TextView.class);
    target.tvMyResumeExperience = Utils.findRequiredViewAsType(source, R.id.tv_my_resume_experience, "field 'tvMyResumeExperience'", TextView.class);
    // The check is a cast, so the element may be a LinearLayout or any subclass of it. The same
    // holds for every class passed below.
    target.linBasicInfo = Utils.findRequiredViewAsType(source, R.id.lin_basic_info, "field 'linBasicInfo'", LinearLayout.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.relTopMessage = Utils.findRequiredViewAsType(source, R.id.rel_top_message, "field 'relTopMessage'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvQiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tvQiuzhi'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.tvWanshan = Utils.findRequiredViewAsType(source, R.id.tv_wanshan, "field 'tvWanshan'", TextView.class);
    target.tv_wanshan1 = Utils.findRequiredViewAsType(source, R.id.tv_wanshan1, "field 'tv_wanshan1'", TextView.class);
    target.tvHopePosition = Utils.findRequiredViewAsType(source, R.id.tv_hope_position, "field 'tvHopePosition'", TextView.class);
    target.llHopePosition = Utils.findRequiredViewAsType(source, R.id.ll_hope_position, "field 'llHopePosition'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvHopeFuli = Utils.findRequiredViewAsType(source, R.id.tv_hope_fuli, "field 'tvHopeFuli'", TextView.class);
    target.llHopeFuli = Utils.findRequiredViewAsType(source, R.id.ll_hope_fuli, "field 'llHopeFuli'", LinearLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.llSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    target.llQiuzhi = Utils.findRequiredViewAsType(source, R.id.ll_qiuzhi, "field 'llQiuzhi'", LinearLayout.class);
    target.tvHighlight = Utils.findRequiredViewAsType(source, R.id.tv_highlight, "field 'tvHighlight'", TextView.class);
    target.llAddHighlight = Utils.findRequiredViewAsType(source, R.id.ll_add_highlight, "field 'llAddHighlight'", LinearLayout.class);
    target.llHighlight = Utils.findRequiredViewAsType(source, R.id.ll_highlight, "field 'llHighlight'", LinearLayout.class);
    target.tvHighlight2 = Utils.findRequiredViewAsType(source, R.id.tv_highlight2, "field 'tvHighlight2'", TextView.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'ivArrow3'", ImageView.class);
    target.tvEditHighlight2 = Utils.findRequiredViewAsType(source, R.id.tv_edit_highlight2, "field 'tvEditHighlight2'", TextView.class);
    target.tvHighlightShow = Utils.findRequiredViewAsType(source, R.id.tv_highlight_show, "field 'tvHighlightShow'", TextView.class);
    target.llHighlight2 = Utils.findRequiredViewAsType(source, R.id.ll_highlight2, "field 'llHighlight2'", LinearLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'ivArrow4'", ImageView.class);
    target.tvWanshanExperience = Utils.findRequiredViewAsType(source, R.id.tv_wanshan_experience, "field 'tvWanshanExperience'", TextView.class);
    target.llAddExperience = Utils.findRequiredViewAsType(source, R.id.ll_add_experience, "field 'llAddExperience'", LinearLayout.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
    target.tvExperience2 = Utils.findRequiredViewAsType(source, R.id.tv_experience2, "field 'tvExperience2'", TextView.class);
    target.tvExperienceTip = Utils.findRequiredViewAsType(source, R.id.tv_experience_tip, "field 'tvExperienceTip'", TextView.class);
    // The layout element with this id must be a SyridexFlowlayoutUtils. A plain layout there
    // makes the type check throw.
    target.flowlayoutExperience = Utils.findRequiredViewAsType(source, R.id.flowlayout_experience, "field 'flowlayoutExperience'", SyridexFlowlayoutUtils.class);
    target.ivArrow5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'ivArrow5'", ImageView.class);
    // ListViewForScrollView is a view class of this project. The element with this id must be that
    // class or a subclass for the cast to pass.
    target.lvExperience = Utils.findRequiredViewAsType(source, R.id.lv_experience, "field 'lvExperience'", ListViewForScrollView.class);
    target.tvBtnAddExperience = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_experience, "field 'tvBtnAddExperience'", TextView.class);
    target.llExperienceDone = Utils.findRequiredViewAsType(source, R.id.ll_experience_done, "field 'llExperienceDone'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llAddEducation = Utils.findRequiredViewAsType(source, R.id.ll_add_education, "field 'llAddEducation'", LinearLayout.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvEducation2 = Utils.findRequiredViewAsType(source, R.id.tv_education2, "field 'tvEducation2'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
    target.llEducation2 = Utils.findRequiredViewAsType(source, R.id.ll_education2, "field 'llEducation2'", LinearLayout.class);
    target.tvHoner = Utils.findRequiredViewAsType(source, R.id.tv_honer, "field 'tvHoner'", TextView.class);
    target.llHoner = Utils.findRequiredViewAsType(source, R.id.ll_honer, "field 'llHoner'", LinearLayout.class);
    target.llHonerBig = Utils.findRequiredViewAsType(source, R.id.ll_honer_big, "field 'llHonerBig'", LinearLayout.class);
    target.tvHoner2 = Utils.findRequiredViewAsType(source, R.id.tv_honer2, "field 'tvHoner2'", TextView.class);
    // Uses the same ListViewForScrollView class as lvExperience above, so both elements in the
    // layout need that type.
    target.lvHoner = Utils.findRequiredViewAsType(source, R.id.lv_honer, "field 'lvHoner'", ListViewForScrollView.class);
    target.tvBtnAddHoner = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_honer, "field 'tvBtnAddHoner'", TextView.class);
    target.llHonerBig2 = Utils.findRequiredViewAsType(source, R.id.ll_honer_big2, "field 'llHonerBig2'", LinearLayout.class);
    target.llAddPhoto = Utils.findRequiredViewAsType(source, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    // scroll_photo must be a HorizontalScrollView in the layout, not the vertical ScrollView used
    // for scrollMyresume below.
    target.scroll_photo = Utils.findRequiredViewAsType(source, R.id.scroll_photo, "field 'scroll_photo'", HorizontalScrollView.class);
    target.resumeGallery = Utils.findRequiredViewAsType(source, R.id.resume_gallery, "field 'resumeGallery'", LinearLayout.class);
    // relMyResumeAll is bound as a LinearLayout, like relPreviewResume below. The element with
    // rel_my_resume_all must therefore be a LinearLayout or subclass.
    target.relMyResumeAll = Utils.findRequiredViewAsType(source, R.id.rel_my_resume_all, "field 'relMyResumeAll'", LinearLayout.class);
    target.scrollMyresume = Utils.findRequiredViewAsType(source, R.id.scroll_myresume, "field 'scrollMyresume'", ScrollView.class);
    target.btnReviewResume = Utils.findRequiredViewAsType(source, R.id.btn_review_resume, "field 'btnReviewResume'", Button.class);
    target.relPreviewResume = Utils.findRequiredViewAsType(source, R.id.rel_preview_resume, "field 'relPreviewResume'", LinearLayout.class);
    // LottieAnimationView comes from the Lottie library. A plain ImageView at this id is not an
    // instance of it, so the type check would throw.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.btn_resume_model = Utils.findRequiredViewAsType(source, R.id.btn_resume_model, "field 'btn_resume_model'", Button.class);
    target.rel_my_video_title = Utils.findRequiredViewAsType(source, R.id.rel_my_video_title, "field 'rel_my_video_title'", RelativeLayout.class);
    target.ll_add_video = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'll_add_video'", LinearLayout.class);
    target.lin_videos = Utils.findRequiredViewAsType(source, R.id.lin_videos, "field 'lin_videos'", LinearLayout.class);
    // SwitchButton is the toggle view from the kyleduo library. Both switch fields, switch_resume
    // and switch_part_time_job, need that class or a subclass in the layout.
    target.switch_resume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switch_resume'", SwitchButton.class);
    target.tv_switch_resume = Utils.findRequiredViewAsType(source, R.id.tv_switch_resume, "field 'tv_switch_resume'", TextView.class);
    target.tv_hope_part_time_job = Utils.findRequiredViewAsType(source, R.id.tv_hope_part_time_job, "field 'tv_hope_part_time_job'", TextView.class);
    target.tv_area_part_time_job = Utils.findRequiredViewAsType(source, R.id.tv_area_part_time_job, "field 'tv_area_part_time_job'", TextView.class);
    target.switch_part_time_job = Utils.findRequiredViewAsType(source, R.id.switch_part_time_job, "field 'switch_part_time_job'", SwitchButton.class);
    target.tv_switch_part_time_resume = Utils.findRequiredViewAsType(source, R.id.tv_switch_part_time_resume, "field 'tv_switch_part_time_resume'", TextView.class);
    target.ivAddPhotoResume = Utils.findRequiredViewAsType(source, R.id.iv_add_photo_resume, "field 'ivAddPhotoResume'", ImageView.class);
    // This is the last lookup, and only once it returns is every field set. Activity code that
    // reads these fields must run after this constructor finishes.
    target.resumeGalleryOut = Utils.findRequiredViewAsType(source, R.id.resume_gallery_out, "field 'resumeGalleryOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first while the rest of the method still
    // reaches the activity.
    SyridexMyResumeActivityNew target = this.target;
    // The first unbind leaves target null, so a second call throws here instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields are cleared, so once unbind returns, this binding no longer
    // holds the activity.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor and drops the activity's reference to
    // that view. After this, code that reads a field without a null check fails with
    // NullPointerException.
    target.tip_weixuanze = null;
    target.tv_wanshan_experience2 = null;
    target.imgCompanyResumeBack = null;
    target.shareMineResume = null;
    target.tvCompanyCommentLine = null;
    target.rlCompanyCommentTitle = null;
    target.tvResumeDegree = null;
    target.tvTipInfo = null;
    target.ivArrow = null;
    target.tvEditInfo = null;
    target.imgUserPhoto = null;
    target.txtUsername = null;
    target.tvMyResumeSex = null;
    target.tvMyResumeAge = null;
    target.tvMyResumeEducation = null;
    target.tvMyResumeExperience = null;
    target.linBasicInfo = null;
    target.tv_hometown = null;
    target.relTopMessage = null;
    target.llInfo = null;
    target.tvQiuzhi = null;
    target.ivArrow2 = null;
    target.tvWanshan = null;
    target.tv_wanshan1 = null;
    target.tvHopePosition = null;
    target.llHopePosition = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvHopeFuli = null;
    target.llHopeFuli = null;
    target.tvSalary = null;
    target.llSalary = null;
    target.llQiuzhi = null;
    target.tvHighlight = null;
    target.llAddHighlight = null;
    target.llHighlight = null;
    target.tvHighlight2 = null;
    target.ivArrow3 = null;
    target.tvEditHighlight2 = null;
    target.tvHighlightShow = null;
    target.llHighlight2 = null;
    target.tvExperience = null;
    target.ivArrow4 = null;
    target.tvWanshanExperience = null;
    target.llAddExperience = null;
    target.llExperience = null;
    target.tvExperience2 = null;
    target.tvExperienceTip = null;
    // The type check made at bind time plays no part here, so changing a field's declared type
    // needs no change to this line.
    target.flowlayoutExperience = null;
    target.ivArrow5 = null;
    target.lvExperience = null;
    target.tvBtnAddExperience = null;
    target.llExperienceDone = null;
    target.tvEducation = null;
    target.llAddEducation = null;
    target.llEducation = null;
    target.tvEducation2 = null;
    target.tvSchool = null;
    target.tvSchoolTime = null;
    target.llEducation2 = null;
    target.tvHoner = null;
    target.llHoner = null;
    target.llHonerBig = null;
    target.tvHoner2 = null;
    target.lvHoner = null;
    target.tvBtnAddHoner = null;
    target.llHonerBig2 = null;
    target.llAddPhoto = null;
    target.scroll_photo = null;
    target.resumeGallery = null;
    target.relMyResumeAll = null;
    target.scrollMyresume = null;
    target.btnReviewResume = null;
    target.relPreviewResume = null;
    // Only the reference is cleared. Nothing in this method stops or cancels an animation that may
    // still be running on the view.
    target.animationView = null;
    target.linLoading = null;
    target.tvPhotoCount = null;
    target.btn_resume_model = null;
    target.rel_my_video_title = null;
    target.ll_add_video = null;
    target.lin_videos = null;
    // Only the activity's field is cleared. Listeners or state set on the switch views themselves
    // are left as they are.
    target.switch_resume = null;
    target.tv_switch_resume = null;
    target.tv_hope_part_time_job = null;
    target.tv_area_part_time_job = null;
    target.switch_part_time_job = null;
    target.tv_switch_part_time_resume = null;
    target.ivAddPhotoResume = null;
    // unbind keeps no state and returns nothing, so binding the activity again means constructing
    // a new binding.
    target.resumeGalleryOut = null;
  }
}
