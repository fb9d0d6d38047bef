/*
 * Binds the views of SsbJobDetailsFragment's layout to fields of that fragment by id, through
 * Butter Knife's Unbinder contract. The constructor looks up each id in the given source view,
 * checks the view's type and writes it straight into a fragment field. unbind later writes null
 * into each of those same fields. The two methods share one piece of state, the target reference:
 * it is set when the object is built and cleared on the first unbind. So each instance binds once
 * and can be unbound at most once. It must be built on the UI thread, after a layout that holds
 * all of these ids has been inflated into source.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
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
 * The Unbinder interface gives the fragment one handle, unbind, for dropping its view references.
 * The fragment holds no other link to this object, so that handle is the only way these bindings
 * are undone.
 */
public class SsbJobDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get the views. It is non-null from construction until the
   * first unbind, and unbind reads its null state to reject a second call.
   */
  private SsbJobDetailsFragment target;

  /**
   * The annotation lets lint flag calls made off the main thread, where Android views must not be
   * touched. Lookups search the hierarchy under source, so source should be the inflated root, not
   * a child. The constructor writes the fragment's fields directly from another class, so the Java
   * language requires those fields to be non-private.
   */
  @UiThread
  public SsbJobDetailsFragment_ViewBinding(SsbJobDetailsFragment target, View source) {
    // The reference is stored before any lookup. If a lookup throws, the constructor fails and
    // returns no binding object, so nothing can unbind. The fields written before the failure
    // still stay set on the fragment.
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts the view to the given class.
    // It throws IllegalStateException if the view is missing or of another type, and the quoted
    // string only names the field in that message. For example, if the layout lacks rel_remind,
    // the lookup for it throws. scrollview_position_details and recycler_video_demo are then
    // already set, and tv_user_want_see and every later field are left untouched.
    target.scrollview_position_details = Utils.findRequiredViewAsType(source, R.id.scrollview_position_details, "field 'scrollview_position_details'", ObservableScrollView.class);
    // The check passes only if the element with this id is a JobDetailVideoView or a subclass of
    // it. The same applies to the ObservableScrollView above and to the LottieAnimationView
    // further down.
    target.recycler_video_demo = Utils.findRequiredViewAsType(source, R.id.recycler_video_demo, "field 'recycler_video_demo'", JobDetailVideoView.class);
    target.rel_remind = Utils.findRequiredViewAsType(source, R.id.rel_remind, "field 'rel_remind'", RelativeLayout.class);
    target.tv_user_want_see = Utils.findRequiredViewAsType(source, R.id.tv_user_want_see, "field 'tv_user_want_see'", TextView.class);
    target.tv_work_details_name = Utils.findRequiredViewAsType(source, R.id.tv_work_details_name, "field 'tv_work_details_name'", TextView.class);
    target.tv_work_details_salary_title2 = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary_title2, "field 'tv_work_details_salary_title2'", TextView.class);
    target.tv_work_details_city = Utils.findRequiredViewAsType(source, R.id.tv_work_details_city, "field 'tv_work_details_city'", TextView.class);
    target.tv_work_details_exp = Utils.findRequiredViewAsType(source, R.id.tv_work_details_exp, "field 'tv_work_details_exp'", TextView.class);
    target.tv_work_details_degree = Utils.findRequiredViewAsType(source, R.id.tv_work_details_degree, "field 'tv_work_details_degree'", TextView.class);
    target.lin_high_points = Utils.findRequiredViewAsType(source, R.id.lin_high_points, "field 'lin_high_points'", LinearLayout.class);
    target.tv_work_details_highlights = Utils.findRequiredViewAsType(source, R.id.tv_work_details_highlights, "field 'tv_work_details_highlights'", TextView.class);
    target.img_delete_position = Utils.findRequiredViewAsType(source, R.id.img_delete_position, "field 'img_delete_position'", ImageView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_work_details_base_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_base_salary, "field 'tv_work_details_base_salary'", TextView.class);
    // Each LinearLayout and TextView here is a separate lookup with its own id. The layout must
    // contain both ids, or construction stops at the first one missing.
    target.lin_ticheng = Utils.findRequiredViewAsType(source, R.id.lin_ticheng, "field 'lin_ticheng'", LinearLayout.class);
    target.tv_work_details_commission = Utils.findRequiredViewAsType(source, R.id.tv_work_details_commission, "field 'tv_work_details_commission'", TextView.class);
    target.lin_buzhu = Utils.findRequiredViewAsType(source, R.id.lin_buzhu, "field 'lin_buzhu'", LinearLayout.class);
    target.tv_work_details_subsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_details_subsidies, "field 'tv_work_details_subsidies'", TextView.class);
    target.lin_jixiao = Utils.findRequiredViewAsType(source, R.id.lin_jixiao, "field 'lin_jixiao'", LinearLayout.class);
    target.tv_work_details_jixiao = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jixiao, "field 'tv_work_details_jixiao'", TextView.class);
    // The field is named lin_jiabanl, but the id looked up is lin_jiaban. The binding goes by the
    // id, while the error text names the field. So a failure here reports lin_jiabanl, and the
    // layout must still define lin_jiaban.
    target.lin_jiabanl = Utils.findRequiredViewAsType(source, R.id.lin_jiaban, "field 'lin_jiabanl'", LinearLayout.class);
    target.tv_work_details_jiaban = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jiaban, "field 'tv_work_details_jiaban'", TextView.class);
    target.lin_guojiefei = Utils.findRequiredViewAsType(source, R.id.lin_guojiefei, "field 'lin_guojiefei'", LinearLayout.class);
    target.tv_work_details_guojie = Utils.findRequiredViewAsType(source, R.id.tv_work_details_guojie, "field 'tv_work_details_guojie'", TextView.class);
    target.lin_gongling = Utils.findRequiredViewAsType(source, R.id.lin_gongling, "field 'lin_gongling'", LinearLayout.class);
    target.tv_work_details_gongling = Utils.findRequiredViewAsType(source, R.id.tv_work_details_gongling, "field 'tv_work_details_gongling'", TextView.class);
    target.lin_quanqin = Utils.findRequiredViewAsType(source, R.id.lin_quanqin, "field 'lin_quanqin'", LinearLayout.class);
    target.tv_work_details_quanqin = Utils.findRequiredViewAsType(source, R.id.tv_work_details_quanqin, "field 'tv_work_details_quanqin'", TextView.class);
    target.lin_qita = Utils.findRequiredViewAsType(source, R.id.lin_qita, "field 'lin_qita'", LinearLayout.class);
    target.tv_work_details_other = Utils.findRequiredViewAsType(source, R.id.tv_work_details_other, "field 'tv_work_details_other'", TextView.class);
    target.lin_yujidaoshou = Utils.findRequiredViewAsType(source, R.id.lin_yujidaoshou, "field 'lin_yujidaoshou'", LinearLayout.class);
    // The check is TextView, so any TextView subclass in the layout, such as a Button or EditText,
    // also passes.
    target.tv_work_details_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary, "field 'tv_work_details_salary'", TextView.class);
    // The layout element with this id must be a SyridexFlowlayoutUtils view, or a subclass of
    // it, for the cast check to pass. flu_yaoqiu is held to the same rule.
    target.layout_welfare_job_details = Utils.findRequiredViewAsType(source, R.id.layout_welfare_job_details, "field 'layout_welfare_job_details'", SyridexFlowlayoutUtils.class);
    target.tv_work_details_description = Utils.findRequiredViewAsType(source, R.id.tv_work_details_description, "field 'tv_work_details_description'", TextView.class);
    target.layout_position_details_pull_down1 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_pull_down1, "field 'layout_position_details_pull_down1'", FrameLayout.class);
    target.rel_top_message = Utils.findRequiredViewAsType(source, R.id.rel_top_message, "field 'rel_top_message'", RelativeLayout.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.rl_enterprise_info = Utils.findRequiredViewAsType(source, R.id.rl_enterprise_info, "field 'rl_enterprise_info'", RelativeLayout.class);
    target.rel_company_logo = Utils.findRequiredViewAsType(source, R.id.rel_company_logo, "field 'rel_company_logo'", RelativeLayout.class);
    target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.tv_com_name = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tv_com_name'", TextView.class);
    // The cast target is LinearLayout, as it is for rel_call_phone and rel_review_resume. The
    // element type in the layout, not the field's prefix, decides whether the check passes.
    target.rel_hangye_guimo = Utils.findRequiredViewAsType(source, R.id.rel_hangye_guimo, "field 'rel_hangye_guimo'", LinearLayout.class);
    target.tv_company_guimo = Utils.findRequiredViewAsType(source, R.id.tv_company_guimo, "field 'tv_company_guimo'", TextView.class);
    // findRequiredView checks only that the id exists and does no cast. Any kind of View passes
    // here, and the returned View must fit the field's declared type.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.rel_position_detail_address = Utils.findRequiredViewAsType(source, R.id.rel_position_detail_address, "field 'rel_position_detail_address'", RelativeLayout.class);
    target.tv_position_detail_address_title = Utils.findRequiredViewAsType(source, R.id.tv_position_detail_address_title, "field 'tv_position_detail_address_title'", TextView.class);
    target.tv_position_detail_address_content = Utils.findRequiredViewAsType(source, R.id.tv_position_detail_address_content, "field 'tv_position_detail_address_content'", TextView.class);
    target.tv_location_title = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tv_location_title'", TextView.class);
    target.rel_location_map = Utils.findRequiredViewAsType(source, R.id.rel_location_map, "field 'rel_location_map'", RelativeLayout.class);
    target.lin_drive = Utils.findRequiredViewAsType(source, R.id.lin_drive, "field 'lin_drive'", LinearLayout.class);
    target.tv_drive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tv_drive'", TextView.class);
    target.lin_bus = Utils.findRequiredViewAsType(source, R.id.lin_bus, "field 'lin_bus'", LinearLayout.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.lin_walk = Utils.findRequiredViewAsType(source, R.id.lin_walk, "field 'lin_walk'", LinearLayout.class);
    target.tv_walk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tv_walk'", TextView.class);
    target.rel_location_open = Utils.findRequiredViewAsType(source, R.id.rel_location_open, "field 'rel_location_open'", RelativeLayout.class);
    target.tv_location_open = Utils.findRequiredViewAsType(source, R.id.tv_location_open, "field 'tv_location_open'", TextView.class);
    target.layout_position_details_photo_content3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo_content3, "field 'layout_position_details_photo_content3'", LinearLayout.class);
    target.layout_position_details_photo3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo3, "field 'layout_position_details_photo3'", LinearLayout.class);
    target.ll_related_recommend = Utils.findRequiredViewAsType(source, R.id.ll_related_recommend, "field 'll_related_recommend'", LinearLayout.class);
    target.ll_job_detail_related = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_related, "field 'll_job_detail_related'", LinearLayout.class);
    target.layout_position_details_btm = Utils.findRequiredViewAsType(source, R.id.layout_position_details_btm, "field 'layout_position_details_btm'", LinearLayout.class);
    target.rel_call_phone = Utils.findRequiredViewAsType(source, R.id.rel_call_phone, "field 'rel_call_phone'", LinearLayout.class);
    target.ll_toujianli = Utils.findRequiredViewAsType(source, R.id.ll_toujianli, "field 'll_toujianli'", LinearLayout.class);
    target.iv_toujianli = Utils.findRequiredViewAsType(source, R.id.iv_toujianli, "field 'iv_toujianli'", ImageView.class);
    target.tv_toujianli = Utils.findRequiredViewAsType(source, R.id.tv_toujianli, "field 'tv_toujianli'", TextView.class);
    target.rel_review_resume = Utils.findRequiredViewAsType(source, R.id.rel_review_resume, "field 'rel_review_resume'", LinearLayout.class);
    target.talk_work_now = Utils.findRequiredViewAsType(source, R.id.talk_work_now, "field 'talk_work_now'", TextView.class);
    target.tv_position_share = Utils.findRequiredViewAsType(source, R.id.tv_position_share, "field 'tv_position_share'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_base_money = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'tv_base_money'", TextView.class);
    target.tv_city_more = Utils.findRequiredViewAsType(source, R.id.tv_city_more, "field 'tv_city_more'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.lin_share_whole = Utils.findRequiredViewAsType(source, R.id.lin_share_whole, "field 'lin_share_whole'", LinearLayout.class);
    target.rel_job_error = Utils.findRequiredViewAsType(source, R.id.rel_job_error, "field 'rel_job_error'", RelativeLayout.class);
    target.tv_error_content1 = Utils.findRequiredViewAsType(source, R.id.tv_error_content1, "field 'tv_error_content1'", TextView.class);
    target.tv_error_content2 = Utils.findRequiredViewAsType(source, R.id.tv_error_content2, "field 'tv_error_content2'", TextView.class);
    // The field is animationView, but the id is animation_view. As with lin_jiabanl, the error
    // message uses the field name, while the layout must define the id.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.ll_part_info = Utils.findRequiredViewAsType(source, R.id.ll_part_info, "field 'll_part_info'", LinearLayout.class);
    target.tv_work_details_name2 = Utils.findRequiredViewAsType(source, R.id.tv_work_details_name2, "field 'tv_work_details_name2'", TextView.class);
    target.tv_work_details_salary_title22 = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary_title22, "field 'tv_work_details_salary_title22'", TextView.class);
    target.tv_work_details_city2 = Utils.findRequiredViewAsType(source, R.id.tv_work_details_city2, "field 'tv_work_details_city2'", TextView.class);
    // The class checked is the support library's android.support.v7.widget.CardView. An element of
    // any other CardView class, one not derived from it, fails the type check and throws.
    target.card_position_details_base_info = Utils.findRequiredViewAsType(source, R.id.card_position_details_base_info, "field 'card_position_details_base_info'", CardView.class);
    target.layout_position_details_salary = Utils.findRequiredViewAsType(source, R.id.layout_position_details_salary, "field 'layout_position_details_salary'", LinearLayout.class);
    target.flu_yaoqiu = Utils.findRequiredViewAsType(source, R.id.flu_yaoqiu, "field 'flu_yaoqiu'", SyridexFlowlayoutUtils.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_report2 = Utils.findRequiredViewAsType(source, R.id.tv_report2, "field 'tv_report2'", TextView.class);
    target.ll_partjob_info = Utils.findRequiredViewAsType(source, R.id.ll_partjob_info, "field 'll_partjob_info'", LinearLayout.class);
    target.tv_com_resume_expect_label = Utils.findRequiredViewAsType(source, R.id.tv_com_resume_expect_label, "field 'tv_com_resume_expect_label'", TextView.class);
    target.tip_com_info = Utils.findRequiredViewAsType(source, R.id.tip_com_info, "field 'tip_com_info'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_com_position_stop = Utils.findRequiredViewAsType(source, R.id.tv_com_position_stop, "field 'tv_com_position_stop'", TextView.class);
    target.tv_com_position_change = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change, "field 'tv_com_position_change'", TextView.class);
    target.lin_work_address = Utils.findRequiredViewAsType(source, R.id.lin_work_address, "field 'lin_work_address'", LinearLayout.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_content = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'tv_video_content'", TextView.class);
    // Only after this last lookup returns have all the fields been assigned. Fragment code that
    // reads any of them relies on construction having finished without throwing.
    target.rel_submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_submit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local because the next steps clear the field. The local is still
    // needed to reach each of the fragment's view fields below.
    SsbJobDetailsFragment target = this.target;
    // A second call finds target already null and throws with this message. Callers must therefore
    // unbind each binding object once, and only after it was built.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first drops this object's own reference to the fragment. It also makes
    // any later unbind call fail at the check above, rather than clearing the fields a second
    // time.
    this.target = null;

    // Each field the constructor assigned is set to null here, in the same order, 107 in all. This
    // drops the fragment's references into the view tree while the fragment object itself lives
    // on. Code that runs after unbind and reads any of these fields gets null.
    target.scrollview_position_details = null;
    target.recycler_video_demo = null;
    target.rel_remind = null;
    target.tv_user_want_see = null;
    target.tv_work_details_name = null;
    target.tv_work_details_salary_title2 = null;
    target.tv_work_details_city = null;
    target.tv_work_details_exp = null;
    target.tv_work_details_degree = null;
    target.lin_high_points = null;
    target.tv_work_details_highlights = null;
    target.img_delete_position = null;
    target.tv_report = null;
    target.tv_work_details_base_salary = null;
    target.lin_ticheng = null;
    target.tv_work_details_commission = null;
    target.lin_buzhu = null;
    target.tv_work_details_subsidies = null;
    target.lin_jixiao = null;
    target.tv_work_details_jixiao = null;
    // The field here is lin_jiabanl, matching what the constructor assigned, not the id name
    // lin_jiaban.
    target.lin_jiabanl = null;
    target.tv_work_details_jiaban = null;
    target.lin_guojiefei = null;
    target.tv_work_details_guojie = null;
    target.lin_gongling = null;
    target.tv_work_details_gongling = null;
    target.lin_quanqin = null;
    target.tv_work_details_quanqin = null;
    target.lin_qita = null;
    target.tv_work_details_other = null;
    target.lin_yujidaoshou = null;
    target.tv_work_details_salary = null;
    target.layout_welfare_job_details = null;
    target.tv_work_details_description = null;
    target.layout_position_details_pull_down1 = null;
    target.rel_top_message = null;
    target.img_user_photo = null;
    target.txt_username = null;
    target.tv_position = null;
    target.tv_hometown = null;
    target.iv_call = null;
    target.rl_enterprise_info = null;
    target.rel_company_logo = null;
    target.img_company_logo = null;
    target.tv_com_name = null;
    target.rel_hangye_guimo = null;
    target.tv_company_guimo = null;
    // view_line is cleared like the typed fields, even though it was looked up without a type
    // check.
    target.view_line = null;
    target.tv_hangye = null;
    target.rel_position_detail_address = null;
    target.tv_position_detail_address_title = null;
    target.tv_position_detail_address_content = null;
    target.tv_location_title = null;
    target.rel_location_map = null;
    target.lin_drive = null;
    target.tv_drive = null;
    target.lin_bus = null;
    target.tv_bus = null;
    target.lin_walk = null;
    target.tv_walk = null;
    target.rel_location_open = null;
    target.tv_location_open = null;
    target.layout_position_details_photo_content3 = null;
    target.layout_position_details_photo3 = null;
    target.ll_related_recommend = null;
    target.ll_job_detail_related = null;
    target.layout_position_details_btm = null;
    target.rel_call_phone = null;
    target.ll_toujianli = null;
    target.iv_toujianli = null;
    target.tv_toujianli = null;
    target.rel_review_resume = null;
    target.talk_work_now = null;
    target.tv_position_share = null;
    target.tv_money = null;
    target.tv_base_money = null;
    target.tv_city_more = null;
    target.iv_head = null;
    target.tv_company_name = null;
    target.lin_share_whole = null;
    target.rel_job_error = null;
    target.tv_error_content1 = null;
    target.tv_error_content2 = null;
    target.animationView = null;
    target.lin_loading = null;
    target.ll_part_info = null;
    target.tv_work_details_name2 = null;
    target.tv_work_details_salary_title22 = null;
    target.tv_work_details_city2 = null;
    target.card_position_details_base_info = null;
    target.layout_position_details_salary = null;
    // flu_yaoqiu and layout_welfare_job_details are cleared like the other fields. Nothing here
    // depends on their view type.
    target.flu_yaoqiu = null;
    target.ll_time = null;
    target.tv_time = null;
    target.ll_date = null;
    target.tv_date = null;
    target.tv_report2 = null;
    target.ll_partjob_info = null;
    target.tv_com_resume_expect_label = null;
    target.tip_com_info = null;
    target.ll_bottom = null;
    target.tv_com_position_stop = null;
    target.tv_com_position_change = null;
    target.lin_work_address = null;
    target.tv_video_title = null;
    target.tv_video_content = null;
    // This is the last field, matching the last lookup in the constructor. A field bound there
    // without a null line here would keep its view reachable from the fragment after unbind.
    target.rel_submit = null;
  }
}
