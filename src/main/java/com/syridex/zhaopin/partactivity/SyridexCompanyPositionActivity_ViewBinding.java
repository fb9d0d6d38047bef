/*
 * Connects a SyridexCompanyPositionActivity to the views of its layout by looking up each view by
 * resource id and storing it in a matching field of the activity, then later clears those fields
 * again. A binder is built for the activity against either the window's decor view or a given root
 * view, and all lookups run once, in the constructor. The only state kept is the reference to the
 * activity, which unbind() drops so the same binder cannot be cleared twice. Calls are expected in
 * the order construct, use, unbind, all on the UI thread.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.SyridexVideoView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every view reference
 * with one unbind() call without knowing which fields were set.
 */
public class SyridexCompanyPositionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private SyridexCompanyPositionActivity target;

  /**
   * Searches the whole window starting at the decor view, so views anywhere in the activity's
   * content are found; the content must already be set, or the required lookups below fail.
   */
  @UiThread
  public SyridexCompanyPositionActivity_ViewBinding(SyridexCompanyPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source rather than the activity itself, so a caller can bind against
   * any root view that contains these ids.
   */
  @UiThread
  public SyridexCompanyPositionActivity_ViewBinding(SyridexCompanyPositionActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class; a
    // missing view, or one of another type, throws an IllegalStateException whose message uses the
    // quoted field text, so a layout lacking any one of these ids makes construction fail.
    target.tv_work_details_name = Utils.findRequiredViewAsType(source, R.id.tv_work_details_name, "field 'tv_work_details_name'", TextView.class);
    target.tv_work_details_exp = Utils.findRequiredViewAsType(source, R.id.tv_work_details_exp, "field 'tv_work_details_exp'", TextView.class);
    // Field names need not match id names: here id tv_work_details_degree lands in degreeTv, so
    // renaming a field means editing both the assignment and its quoted description.
    target.degreeTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_degree, "field 'degreeTv'", TextView.class);
    target.tv_work_details_highlights = Utils.findRequiredViewAsType(source, R.id.tv_work_details_highlights, "field 'tv_work_details_highlights'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_city, "field 'cityTv'", TextView.class);
    target.baseSalaryTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_base_salary, "field 'baseSalaryTv'", TextView.class);
    target.subsidiesTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_subsidies, "field 'subsidiesTv'", TextView.class);
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_other, "field 'otherTv'", TextView.class);
    target.commissionTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_commission, "field 'commissionTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary, "field 'salaryTv'", TextView.class);
    target.text_collection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'text_collection'", TextView.class);
    target.jixiaoTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jixiao, "field 'jixiaoTv'", TextView.class);
    target.jiabanTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jiaban, "field 'jiabanTv'", TextView.class);
    target.guojieTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_guojie, "field 'guojieTv'", TextView.class);
    target.gonglingTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_gongling, "field 'gonglingTv'", TextView.class);
    target.quanqinTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_quanqin, "field 'quanqinTv'", TextView.class);
    target.tv_position_details_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_position_details_photo_num, "field 'tv_position_details_photo_num'", TextView.class);
    target.lin_com_bottom = Utils.findRequiredViewAsType(source, R.id.lin_com_bottom, "field 'lin_com_bottom'", LinearLayout.class);
    // Custom view classes are checked the same way: the element under this id must be a
    // SyridexFlowlayoutUtils, not just any layout, or the type check throws.
    target.commoditiesLayout = Utils.findRequiredViewAsType(source, R.id.layout_welfare_job_details, "field 'commoditiesLayout'", SyridexFlowlayoutUtils.class);
    target.tv_work_adress = Utils.findRequiredViewAsType(source, R.id.tv_work_adress, "field 'tv_work_adress'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_work_details_description, "field 'descriptionTv'", TextView.class);
    target.pullDownIv = Utils.findRequiredViewAsType(source, R.id.img_work_details_pull_down, "field 'pullDownIv'", ImageView.class);
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.lin_high_points = Utils.findRequiredViewAsType(source, R.id.lin_high_points, "field 'lin_high_points'", RelativeLayout.class);
    // Both buttons are typed as Button, so the layout elements phone_now and talk_work_now must be
    // Button or a subclass of it.
    target.phone_now = Utils.findRequiredViewAsType(source, R.id.phone_now, "field 'phone_now'", Button.class);
    target.talk_work_now = Utils.findRequiredViewAsType(source, R.id.talk_work_now, "field 'talk_work_now'", Button.class);
    // Likewise the element with id video_com_resume must be a SyridexVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_com_resume, "field 'videoView'", SyridexVideoView.class);
    target.rl_work_address = Utils.findRequiredViewAsType(source, R.id.rl_work_address, "field 'rl_work_address'", RelativeLayout.class);
    target.rel_address = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'rel_address'", RelativeLayout.class);
    target.mRelVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'mRelVideo'", RelativeLayout.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    target.layout_position_details_btm = Utils.findRequiredViewAsType(source, R.id.layout_position_details_btm, "field 'layout_position_details_btm'", LinearLayout.class);
    target.tv_work_details_people_num = Utils.findRequiredViewAsType(source, R.id.tv_work_details_people_num, "field 'tv_work_details_people_num'", TextView.class);
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.rel_com_position_change = Utils.findRequiredViewAsType(source, R.id.rel_com_position_change, "field 'rel_com_position_change'", RelativeLayout.class);
    target.tv_com_position_stop = Utils.findRequiredViewAsType(source, R.id.tv_com_position_stop, "field 'tv_com_position_stop'", TextView.class);
    target.tv_com_position_change = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change, "field 'tv_com_position_change'", TextView.class);
    // Id img_top_share2 goes into the field share; the quoted text names the field, and that is
    // what an error message reports.
    target.share = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'share'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.lin_ticheng = Utils.findRequiredViewAsType(source, R.id.lin_ticheng, "field 'lin_ticheng'", LinearLayout.class);
    target.lin_buzhu = Utils.findRequiredViewAsType(source, R.id.lin_buzhu, "field 'lin_buzhu'", LinearLayout.class);
    target.lin_jixiao = Utils.findRequiredViewAsType(source, R.id.lin_jixiao, "field 'lin_jixiao'", LinearLayout.class);
    target.lin_jiaban = Utils.findRequiredViewAsType(source, R.id.lin_jiaban, "field 'lin_jiaban'", LinearLayout.class);
    target.lin_guojiefei = Utils.findRequiredViewAsType(source, R.id.lin_guojiefei, "field 'lin_guojiefei'", LinearLayout.class);
    target.lin_gongling = Utils.findRequiredViewAsType(source, R.id.lin_gongling, "field 'lin_gongling'", LinearLayout.class);
    target.lin_quanqin = Utils.findRequiredViewAsType(source, R.id.lin_quanqin, "field 'lin_quanqin'", LinearLayout.class);
    target.lin_qita = Utils.findRequiredViewAsType(source, R.id.lin_qita, "field 'lin_qita'", LinearLayout.class);
    target.lin_yujidaoshou = Utils.findRequiredViewAsType(source, R.id.lin_yujidaoshou, "field 'lin_yujidaoshou'", LinearLayout.class);
    target.lin_dixin = Utils.findRequiredViewAsType(source, R.id.lin_dixin, "field 'lin_dixin'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'tvBaseMoney'", TextView.class);
    target.tvCityMore = Utils.findRequiredViewAsType(source, R.id.tv_city_more, "field 'tvCityMore'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPositionShare = Utils.findRequiredViewAsType(source, R.id.tv_position_share, "field 'tvPositionShare'", TextView.class);
    target.linShareWhole = Utils.findRequiredViewAsType(source, R.id.lin_share_whole, "field 'linShareWhole'", LinearLayout.class);
    // Last of the bindings; any view field added to the activity also needs a line here and a
    // matching null assignment in unbind(), or it stays unset, or it keeps its view after unbind.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below are still reached
    // through the local.
    SyridexCompanyPositionActivity target = this.target;
    // A second call finds target null and throws instead of doing nothing, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the view tree; any code that reads these
    // fields after unbind() sees null.
    target.tv_work_details_name = null;
    target.tv_work_details_exp = null;
    target.degreeTv = null;
    target.tv_work_details_highlights = null;
    target.cityTv = null;
    target.baseSalaryTv = null;
    target.subsidiesTv = null;
    target.otherTv = null;
    target.commissionTv = null;
    target.salaryTv = null;
    target.text_collection = null;
    target.jixiaoTv = null;
    target.jiabanTv = null;
    target.guojieTv = null;
    target.gonglingTv = null;
    target.quanqinTv = null;
    target.tv_position_details_photo_num = null;
    target.lin_com_bottom = null;
    target.commoditiesLayout = null;
    target.tv_work_adress = null;
    target.descriptionTv = null;
    target.pullDownIv = null;
    target.ll_collection = null;
    target.lin_high_points = null;
    target.phone_now = null;
    target.talk_work_now = null;
    target.videoView = null;
    target.rl_work_address = null;
    target.rel_address = null;
    target.mRelVideo = null;
    target.lin_content = null;
    target.layout_position_details_btm = null;
    target.tv_work_details_people_num = null;
    target.img_title_backup2 = null;
    target.rel_com_position_change = null;
    target.tv_com_position_stop = null;
    target.tv_com_position_change = null;
    target.share = null;
    target.text_top_title2 = null;
    target.lin_ticheng = null;
    target.lin_buzhu = null;
    target.lin_jixiao = null;
    target.lin_jiaban = null;
    target.lin_guojiefei = null;
    target.lin_gongling = null;
    target.lin_quanqin = null;
    target.lin_qita = null;
    target.lin_yujidaoshou = null;
    target.lin_dixin = null;
    target.tvMoney = null;
    target.tvBaseMoney = null;
    target.tvCityMore = null;
    target.ivHead = null;
    target.tvPositionShare = null;
    target.linShareWhole = null;
    target.tvCompanyName = null;
  }
}
