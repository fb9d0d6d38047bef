/*
 * Binds an activity's layout views into the fields of a PostPartJobActivity and routes clicks on
 * eleven of those views to its onViewClicked method. The constructor looks up each required view
 * under a root view, checks its type, stores it in the activity, and for clickable views attaches
 * a listener and keeps the view in a local field. unbind later reverses this: it clears the
 * activity's fields and then detaches each listener it attached. The activity's layout must
 * already be set when the constructor runs, and unbind may be called once only.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class PostPartJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set in the constructor and nulled by unbind, which
   * also uses it as the "already cleared" marker.
   */
  private PostPartJobActivity target;

  /**
   * Each viewNNN field keeps one view that received a click listener, so unbind can detach that
   * listener without another lookup.
   */
  private View view2131690410;

  private View view2131691709;

  private View view2131692161;

  private View view2131690412;

  private View view2131690413;

  private View view2131690415;

  private View view2131690417;

  private View view2131690419;

  private View view2131690420;

  private View view2131691720;

  private View view2131691723;

  @UiThread
  public PostPartJobActivity_ViewBinding(PostPartJobActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the layout must already be inflated or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostPartJobActivity_ViewBinding(final PostPartJobActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take three steps: find as a plain View, cast to the field's type, then keep
    // the plain reference for unbind before attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_title_backup1, "field 'imgTitleBackup1' and method 'onViewClicked'");
    target.imgTitleBackup1 = Utils.castView(view, R.id.img_title_backup1, "field 'imgTitleBackup1'", ImageView.class);
    view2131690410 = view;
    // The Butter Knife debouncing listener drops a repeat click that arrives before the main
    // thread re-enables clicks, then calls doClick; every listener here passes the clicked view
    // on, so onViewClicked must tell sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound this way only fill a field and get no listener, so they have no viewNNN field
    // and unbind only nulls them.
    target.textTopTitle1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'textTopTitle1'", TextView.class);
    target.textTopRight1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'textTopRight1'", TextView.class);
    target.shareMineCompany = Utils.findRequiredViewAsType(source, R.id.share_mine_company, "field 'shareMineCompany'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_leixing, "field 'tvJobType'", TextView.class);
    // The field is typed LinearLayout even though its name starts with "rel", so the layout
    // element with this id must be a LinearLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.rel_com_position_change_leixing, "field 'relComPositionChangeLeixing' and method 'onViewClicked'");
    target.relComPositionChangeLeixing = Utils.castView(view, R.id.rel_com_position_change_leixing, "field 'relComPositionChangeLeixing'", LinearLayout.class);
    view2131691709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editPositionName = Utils.findRequiredViewAsType(source, R.id.edit_position_name, "field 'editPositionName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_word_clear_name, "field 'imgWordClearName' and method 'onViewClicked'");
    target.imgWordClearName = Utils.castView(view, R.id.img_word_clear_name, "field 'imgWordClearName'", ImageView.class);
    view2131692161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relComPositionChangeName = Utils.findRequiredViewAsType(source, R.id.rel_com_position_change_name, "field 'relComPositionChangeName'", RelativeLayout.class);
    target.txtYuji = Utils.findRequiredViewAsType(source, R.id.txt_yuji, "field 'txtYuji'", TextView.class);
    target.editSalaryLow = Utils.findRequiredViewAsType(source, R.id.edit_salary_low, "field 'editSalaryLow'", EditText.class);
    // The unit selector is a TextView that takes clicks; its listener is wired like the others and
    // also goes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_select_unit, "field 'tvSelectUnit' and method 'onViewClicked'");
    target.tvSelectUnit = Utils.castView(view, R.id.tv_select_unit, "field 'tvSelectUnit'", TextView.class);
    view2131690412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relYujiDaoshou = Utils.findRequiredViewAsType(source, R.id.rel_yuji_daoshou, "field 'relYujiDaoshou'", RelativeLayout.class);
    target.tvBillingCycle = Utils.findRequiredViewAsType(source, R.id.tv_billing_cycle, "field 'tvBillingCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_billing_cycle, "field 'rlBillingCycle' and method 'onViewClicked'");
    target.rlBillingCycle = Utils.castView(view, R.id.rl_billing_cycle, "field 'rlBillingCycle'", RelativeLayout.class);
    view2131690413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJobRequirement = Utils.findRequiredViewAsType(source, R.id.tv_job_requirement, "field 'tvJobRequirement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_requirement, "field 'rlJobRequirement' and method 'onViewClicked'");
    target.rlJobRequirement = Utils.castView(view, R.id.rl_job_requirement, "field 'rlJobRequirement'", RelativeLayout.class);
    view2131690415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOperateHour = Utils.findRequiredViewAsType(source, R.id.tv_operate_hour, "field 'tvOperateHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_operate_hour, "field 'rlOperateHour' and method 'onViewClicked'");
    target.rlOperateHour = Utils.castView(view, R.id.rl_operate_hour, "field 'rlOperateHour'", RelativeLayout.class);
    view2131690417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvComPositionChangeCity = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_city, "field 'tvComPositionChangeCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_com_position_change_city, "field 'relComPositionChangeCity' and method 'onViewClicked'");
    target.relComPositionChangeCity = Utils.castView(view, R.id.rel_com_position_change_city, "field 'relComPositionChangeCity'", RelativeLayout.class);
    view2131690419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'editContactPhone'", EditText.class);
    // The phone clear icon is bound as a field only; unlike the name clear icon above it, clicks
    // on it are not routed through onViewClicked by this class.
    target.imgWordClearPhone = Utils.findRequiredViewAsType(source, R.id.img_word_clear_phone, "field 'imgWordClearPhone'", ImageView.class);
    target.relComContactPhone = Utils.findRequiredViewAsType(source, R.id.rel_com_contact_phone, "field 'relComContactPhone'", RelativeLayout.class);
    target.tvComPositionChangeDescribe = Utils.findRequiredViewAsType(source, R.id.tv_com_position_change_describe, "field 'tvComPositionChangeDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_com_position_change_describe, "field 'relComPositionChangeDescribe' and method 'onViewClicked'");
    target.relComPositionChangeDescribe = Utils.castView(view, R.id.rel_com_position_change_describe, "field 'relComPositionChangeDescribe'", RelativeLayout.class);
    view2131690420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linSalaryBottom = Utils.findRequiredViewAsType(source, R.id.lin_salary_bottom, "field 'linSalaryBottom'", LinearLayout.class);
    target.checkCheckWeixin = Utils.findRequiredViewAsType(source, R.id.check_check_weixin, "field 'checkCheckWeixin'", CheckBox.class);
    // Submit and delete are the last two clickable views and also share onViewClicked, so both
    // actions depend on the activity checking which view was clicked.
    view = Utils.findRequiredView(source, R.id.btn_company_issue_submit, "field 'btnCompanyIssueSubmit' and method 'onViewClicked'");
    target.btnCompanyIssueSubmit = Utils.castView(view, R.id.btn_company_issue_submit, "field 'btnCompanyIssueSubmit'", TextView.class);
    view2131691720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name keeps underscores, so the quoted name in the error message matches it
    // exactly.
    view = Utils.findRequiredView(source, R.id.btn_company_issue_delete, "field 'btn_company_issue_delete' and method 'onViewClicked'");
    target.btn_company_issue_delete = Utils.castView(view, R.id.btn_company_issue_delete, "field 'btn_company_issue_delete'", TextView.class);
    view2131691723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPartJobActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even if a later step throws, a retry hits the
    // check above instead of running again.
    this.target = null;

    // Nulling every field bound in the constructor, including those without listeners, drops the
    // activity's references to the views once it no longer uses them.
    target.imgTitleBackup1 = null;
    target.textTopTitle1 = null;
    target.textTopRight1 = null;
    target.shareMineCompany = null;
    target.relTitle = null;
    target.tvJobType = null;
    target.relComPositionChangeLeixing = null;
    target.editPositionName = null;
    target.imgWordClearName = null;
    target.relComPositionChangeName = null;
    target.txtYuji = null;
    target.editSalaryLow = null;
    target.tvSelectUnit = null;
    target.relYujiDaoshou = null;
    target.tvBillingCycle = null;
    target.rlBillingCycle = null;
    target.tvJobRequirement = null;
    target.rlJobRequirement = null;
    target.tvOperateHour = null;
    target.rlOperateHour = null;
    target.tvComPositionChangeCity = null;
    target.relComPositionChangeCity = null;
    target.editContactPhone = null;
    target.imgWordClearPhone = null;
    target.relComContactPhone = null;
    target.tvComPositionChangeDescribe = null;
    target.relComPositionChangeDescribe = null;
    target.linSalaryBottom = null;
    target.checkCheckWeixin = null;
    target.btnCompanyIssueSubmit = null;
    target.btn_company_issue_delete = null;

    // Each listener was an inner class holding the activity, so setting it to null and then
    // dropping the stored view breaks the link from view to activity; the eleven pairs match the
    // eleven listeners the constructor attached.
    view2131690410.setOnClickListener(null);
    view2131690410 = null;
    view2131691709.setOnClickListener(null);
    view2131691709 = null;
    view2131692161.setOnClickListener(null);
    view2131692161 = null;
    view2131690412.setOnClickListener(null);
    view2131690412 = null;
    view2131690413.setOnClickListener(null);
    view2131690413 = null;
    view2131690415.setOnClickListener(null);
    view2131690415 = null;
    view2131690417.setOnClickListener(null);
    view2131690417 = null;
    view2131690419.setOnClickListener(null);
    view2131690419 = null;
    view2131690420.setOnClickListener(null);
    view2131690420 = null;
    view2131691720.setOnClickListener(null);
    view2131691720 = null;
    view2131691723.setOnClickListener(null);
    view2131691723 = null;
  }
}
