/*
 * Connects each @BindView field of SyridexRecruitmentWeeklyActivity to its view in the layout, and
 * clears those fields again. The activity's ButterKnife.bind(this) call creates this class: the
 * one-argument constructor passes the window's decor view to the two-argument one, which does the
 * lookups. unbind sets every field back to null and drops the target, so a binding can be cleared
 * only once. The lookups here mirror the activity's annotations, so a new @BindView field needs a
 * matching line in both the constructor and unbind.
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

public class SyridexRecruitmentWeeklyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; set to null by unbind to mark the binding as cleared.
   */
  private SyridexRecruitmentWeeklyActivity target;

  @UiThread
  public SyridexRecruitmentWeeklyActivity_ViewBinding(
      SyridexRecruitmentWeeklyActivity target) {
    // The decor view is the root of the whole window, so it contains every view the activity set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexRecruitmentWeeklyActivity_ViewBinding(
      SyridexRecruitmentWeeklyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field from the quoted
    // text when the id is missing from the layout or the view has another type. A layout change
    // that removes or retypes a view therefore fails here at bind time.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.scrollview_recruitment_weekly = Utils.findRequiredViewAsType(source, R.id.scrollview_recruitment_weekly, "field 'scrollview_recruitment_weekly'", ScrollView.class);
    target.img_recruitment_weekly_title = Utils.findRequiredViewAsType(source, R.id.img_recruitment_weekly_title, "field 'img_recruitment_weekly_title'", ImageView.class);
    target.tv_recruitment_weekly_data = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_weekly_data, "field 'tv_recruitment_weekly_data'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.lin_rank1 = Utils.findRequiredViewAsType(source, R.id.lin_rank1, "field 'lin_rank1'", LinearLayout.class);
    target.tv_rank_title1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title1, "field 'tv_rank_title1'", TextView.class);
    target.tv_rank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'tv_rank1'", TextView.class);
    target.lin_rank2 = Utils.findRequiredViewAsType(source, R.id.lin_rank2, "field 'lin_rank2'", LinearLayout.class);
    target.img_rank = Utils.findRequiredViewAsType(source, R.id.img_rank, "field 'img_rank'", ImageView.class);
    target.tv_rank_title2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title2, "field 'tv_rank_title2'", TextView.class);
    target.tv_rank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'tv_rank2'", TextView.class);
    target.lin_rank3 = Utils.findRequiredViewAsType(source, R.id.lin_rank3, "field 'lin_rank3'", LinearLayout.class);
    target.tv_rank3 = Utils.findRequiredViewAsType(source, R.id.tv_rank3, "field 'tv_rank3'", TextView.class);
    target.tv_saying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tv_saying'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.tv_position_num = Utils.findRequiredViewAsType(source, R.id.tv_position_num, "field 'tv_position_num'", TextView.class);
    target.tv_talk_num = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tv_talk_num'", TextView.class);
    target.tv_weekly_save = Utils.findRequiredViewAsType(source, R.id.tv_weekly_save, "field 'tv_weekly_save'", TextView.class);
    target.tv_all_save = Utils.findRequiredViewAsType(source, R.id.tv_all_save, "field 'tv_all_save'", TextView.class);
    target.rel_share = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'rel_share'", RelativeLayout.class);
    target.img_QR_code = Utils.findRequiredViewAsType(source, R.id.img_QR_code, "field 'img_QR_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexRecruitmentWeeklyActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is detected by the check
    // above.
    this.target = null;

    // After this, using any of these fields in the activity throws a NullPointerException, so
    // unbind should come only once the views are no longer used.
    target.img_back = null;
    target.img_share = null;
    target.scrollview_recruitment_weekly = null;
    target.img_recruitment_weekly_title = null;
    target.tv_recruitment_weekly_data = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_company_name = null;
    target.lin_rank1 = null;
    target.tv_rank_title1 = null;
    target.tv_rank1 = null;
    target.lin_rank2 = null;
    target.img_rank = null;
    target.tv_rank_title2 = null;
    target.tv_rank2 = null;
    target.lin_rank3 = null;
    target.tv_rank3 = null;
    target.tv_saying = null;
    target.tv_video_num = null;
    target.tv_position_num = null;
    target.tv_talk_num = null;
    target.tv_weekly_save = null;
    target.tv_all_save = null;
    target.rel_share = null;
    target.img_QR_code = null;
  }
}
