/*
 * Binds thirty-two views of CorporateDetailsActivity to its fields by resource id, and clears them
 * on unbind. Binding sets fields only and attaches no listeners, so click handling for these views
 * is set up elsewhere. Several fields take names unlike their ids, for example loadingLayout from
 * lin_loading and titleTv from text_top_title. Any missing id or mismatched type makes the
 * constructor throw and stops binding at that point.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.SyridexVideoViewMyInfo;

public class CorporateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private CorporateDetailsActivity target;

  @UiThread
  public CorporateDetailsActivity_ViewBinding(CorporateDetailsActivity target) {
    // The decor view is the search root, so every id below must be present in the window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateDetailsActivity_ViewBinding(CorporateDetailsActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must hold all thirty-two ids, even for sections
    // that are hidden.
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.rel_corporate_member = Utils.findRequiredViewAsType(source, R.id.rel_corporate_member, "field 'rel_corporate_member'", RelativeLayout.class);
    target.ll_change_corporate = Utils.findRequiredViewAsType(source, R.id.ll_change_corporate, "field 'll_change_corporate'", LinearLayout.class);
    target.ll_corporate_member = Utils.findRequiredViewAsType(source, R.id.ll_corporate_member, "field 'll_corporate_member'", LinearLayout.class);
    target.rl_corporate_member = Utils.findRequiredViewAsType(source, R.id.rl_corporate_member, "field 'rl_corporate_member'", HorizontalScrollView.class);
    target.tip_photo = Utils.findRequiredViewAsType(source, R.id.tip_photo, "field 'tip_photo'", TextView.class);
    target.scroll_company_home = Utils.findRequiredViewAsType(source, R.id.scroll_company_home, "field 'scroll_company_home'", ScrollView.class);
    target.iv_add_photo = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'iv_add_photo'", ImageView.class);
    target.include_com_home_title = Utils.findRequiredViewAsType(source, R.id.include_com_home_title, "field 'include_com_home_title'", RelativeLayout.class);
    target.rel_content_info = Utils.findRequiredViewAsType(source, R.id.rel_content_info, "field 'rel_content_info'", LinearLayout.class);
    // Field name and id differ; error messages report the field name loadingLayout, not
    // lin_loading.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'loadingLayout'", LinearLayout.class);
    // Only stored as an ImageView field; no click listener is attached to it by this binding.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'titleTv'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    // The id carries a trailing 2 that the field name doesn't, so renaming either side means
    // keeping this lookup in step.
    target.share_mine_company = Utils.findRequiredViewAsType(source, R.id.share_mine_company2, "field 'share_mine_company'", ImageView.class);
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.tv_company_home_name, "field 'fullNameTv'", TextView.class);
    target.rel_company_logo = Utils.findRequiredViewAsType(source, R.id.rel_company_logo, "field 'rel_company_logo'", RelativeLayout.class);
    target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.tv_company_home_industry, "field 'industryTv'", TextView.class);
    target.scaleTv = Utils.findRequiredViewAsType(source, R.id.tv_company_home_scale, "field 'scaleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_company_home_address, "field 'addressTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.tv_company_home_intro, "field 'introTv'", TextView.class);
    // Bound as a RelativeLayout, so the element acting as the show-all button must be that layout
    // type, not a Button.
    target.showAllIntroBtn = Utils.findRequiredViewAsType(source, R.id.btn_company_home_show_all_intro, "field 'showAllIntroBtn'", RelativeLayout.class);
    target.showAllIntroImg = Utils.findRequiredViewAsType(source, R.id.img_company_home_show_all_intro, "field 'showAllIntroImg'", ImageView.class);
    target.rl_tip_videolist = Utils.findRequiredViewAsType(source, R.id.rl_tip_videolist, "field 'rl_tip_videolist'", RelativeLayout.class);
    // Each of these lookups casts to the stated type, so changing an element's type in the layout
    // also needs the field type changed.
    target.tv_photo_count = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tv_photo_count'", TextView.class);
    // The element must be SyridexVideoViewMyInfo itself or a subclass, not a platform video
    // view.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_com_resume, "field 'videoView'", SyridexVideoViewMyInfo.class);
    // Like every lookup, this one throws if the layout lacks the id, so removing the photo section
    // from the layout breaks binding.
    target.layout_position_details_photo3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo3, "field 'layout_position_details_photo3'", LinearLayout.class);
    target.ll_video_list = Utils.findRequiredViewAsType(source, R.id.ll_video_list, "field 'll_video_list'", LinearLayout.class);
    // SyridexFlowlayoutUtils is bound here as a view, so the layout must declare that class
    // for this id.
    target.flow_item_com_getJob = Utils.findRequiredViewAsType(source, R.id.flow_item_com_getJob, "field 'flow_item_com_getJob'", SyridexFlowlayoutUtils.class);
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RelativeLayout.class);
    // Last lookup; any failure earlier leaves the fields after it unset.
    target.ll_hangye = Utils.findRequiredViewAsType(source, R.id.ll_hangye, "field 'll_hangye'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateDetailsActivity target = this.target;
    // Guards against unbinding twice; the second call throws instead of nulling fields on a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, while the local copy is still used to null them.
    this.target = null;

    // Each bound field is nulled so that the activity keeps no references to these views after
    // unbinding.
    target.text_top_regist = null;
    target.rel_corporate_member = null;
    target.ll_change_corporate = null;
    target.ll_corporate_member = null;
    target.rl_corporate_member = null;
    target.tip_photo = null;
    target.scroll_company_home = null;
    target.iv_add_photo = null;
    target.include_com_home_title = null;
    target.rel_content_info = null;
    target.loadingLayout = null;
    target.backIv = null;
    target.titleTv = null;
    target.animationView = null;
    target.share_mine_company = null;
    target.fullNameTv = null;
    target.rel_company_logo = null;
    target.img_company_logo = null;
    target.industryTv = null;
    target.scaleTv = null;
    target.addressTv = null;
    target.introTv = null;
    target.showAllIntroBtn = null;
    target.showAllIntroImg = null;
    target.rl_tip_videolist = null;
    target.tv_photo_count = null;
    // The custom video view is only dereferenced here; nothing in this binding stops or releases
    // it.
    target.videoView = null;
    target.layout_position_details_photo3 = null;
    target.ll_video_list = null;
    target.flow_item_com_getJob = null;
    target.rel_video = null;
    target.ll_hangye = null;
  }
}
