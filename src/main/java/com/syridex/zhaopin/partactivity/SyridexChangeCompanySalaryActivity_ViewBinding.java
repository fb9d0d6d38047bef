/*
 * Looks up the views of the salary-editing screen in an inflated view tree and stores each one in
 * a field of the target activity, then clears all of them on unbind. The one-argument constructor
 * passes the window decor view to the two-argument constructor, which runs every lookup in order.
 * The kept activity reference ties construction to unbind, which can run only once. Any missing or
 * wrongly typed view aborts binding with an exception.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexChangeCompanySalaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the fields were already released.
   */
  private SyridexChangeCompanySalaryActivity target;

  /**
   * Binds against the decor view, so the activity's content must be set before this runs, or the
   * first lookup fails.
   */
  @UiThread
  public SyridexChangeCompanySalaryActivity_ViewBinding(
      SyridexChangeCompanySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. Each one throws IllegalStateException naming the quoted field if
   * its id is absent under source or the view is not of the given class, so a single missing id
   * leaves every later field unset.
   */
  @UiThread
  public SyridexChangeCompanySalaryActivity_ViewBinding(
      SyridexChangeCompanySalaryActivity target, View source) {
    this.target = target;

    // The three title-bar fields read ids ending in 1, not ids named like the fields, so the
    // included title layout must carry exactly these ids.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'tv_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'tv_save'", TextView.class);
    target.rel_salary_warning = Utils.findRequiredViewAsType(source, R.id.rel_salary_warning, "field 'rel_salary_warning'", RelativeLayout.class);
    target.rel_hint_close = Utils.findRequiredViewAsType(source, R.id.rel_hint_close, "field 'rel_hint_close'", RelativeLayout.class);
    // Only these calls connect fields to ids. For example, dixin reads rel_base_salary, so before
    // editing a layout, check the R.id argument rather than the field name.
    target.dixin = Utils.findRequiredViewAsType(source, R.id.rel_base_salary, "field 'dixin'", RelativeLayout.class);
    target.buzhu = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_ticheng2, "field 'buzhu'", RelativeLayout.class);
    target.ticheng = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_fangbu2, "field 'ticheng'", RelativeLayout.class);
    // From here each item is bound as three separate views: the RelativeLayout row, its EditText
    // and a TextView. A layout missing any one of the three fails the whole binding.
    target.jixiao = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_jixiao2, "field 'jixiao'", RelativeLayout.class);
    target.et_jixiao = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_jixiao2, "field 'et_jixiao'", EditText.class);
    target.tv_jixiao = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select52, "field 'tv_jixiao'", TextView.class);
    target.jiaban = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_jiaban2, "field 'jiaban'", RelativeLayout.class);
    target.et_jiaban = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_jiaban2, "field 'et_jiaban'", EditText.class);
    target.tv_jiaban = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select92, "field 'tv_jiaban'", TextView.class);
    target.guojie = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_guojie2, "field 'guojie'", RelativeLayout.class);
    target.et_guojie = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_guojie2, "field 'et_guojie'", EditText.class);
    target.tv_guojie = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select62, "field 'tv_guojie'", TextView.class);
    target.gongling = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_gongling2, "field 'gongling'", RelativeLayout.class);
    target.et_gongling = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_gongling2, "field 'et_gongling'", EditText.class);
    target.tv_gongling = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select72, "field 'tv_gongling'", TextView.class);
    target.quanqin = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_quanqin2, "field 'quanqin'", RelativeLayout.class);
    target.et_quanqin = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_quanqin2, "field 'et_quanqin'", EditText.class);
    target.tv_quanqin = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select82, "field 'tv_quanqin'", TextView.class);
    // This row gets an EditText but no TextView in this block; tv_other is bound further down with
    // tv_buzhu and tv_ticheng.
    target.other = Utils.findRequiredViewAsType(source, R.id.rel_change_com_salary_qita2, "field 'other'", RelativeLayout.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_qita2, "field 'et_other'", EditText.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_change_com_salary2_line, "field 'tv_line'", TextView.class);
    target.tv_buzhu = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select22, "field 'tv_buzhu'", TextView.class);
    target.tv_ticheng = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select32, "field 'tv_ticheng'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_change_com_select42, "field 'tv_other'", TextView.class);
    // edit_base_salary and the ed_ fields are bound last, so they stay null if any earlier lookup
    // threw.
    target.edit_base_salary = Utils.findRequiredViewAsType(source, R.id.edit_base_salary, "field 'edit_base_salary'", EditText.class);
    target.ed_buzhu = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_buzhu2, "field 'ed_buzhu'", EditText.class);
    target.ed_ticheng = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_ticheng2, "field 'ed_ticheng'", EditText.class);
    target.ed_get1 = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_get12, "field 'ed_get1'", EditText.class);
    target.ed_get2 = Utils.findRequiredViewAsType(source, R.id.et_change_com_salary_get22, "field 'ed_get2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeCompanySalaryActivity target = this.target;
    // A repeated unbind finds the reference already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the activity even while the caller keeps the
    // Unbinder.
    this.target = null;

    // Each field set in the constructor is nulled here, releasing the views. The activity must not
    // use any of them afterwards, because every one is null.
    target.img_back = null;
    target.tv_title = null;
    target.tv_save = null;
    target.rel_salary_warning = null;
    target.rel_hint_close = null;
    target.dixin = null;
    target.buzhu = null;
    target.ticheng = null;
    target.jixiao = null;
    target.et_jixiao = null;
    target.tv_jixiao = null;
    target.jiaban = null;
    target.et_jiaban = null;
    target.tv_jiaban = null;
    target.guojie = null;
    target.et_guojie = null;
    target.tv_guojie = null;
    target.gongling = null;
    target.et_gongling = null;
    target.tv_gongling = null;
    target.quanqin = null;
    target.et_quanqin = null;
    target.tv_quanqin = null;
    target.other = null;
    target.et_other = null;
    target.tv_line = null;
    target.tv_buzhu = null;
    target.tv_ticheng = null;
    target.tv_other = null;
    target.edit_base_salary = null;
    target.ed_buzhu = null;
    target.ed_ticheng = null;
    target.ed_get1 = null;
    target.ed_get2 = null;
  }
}
