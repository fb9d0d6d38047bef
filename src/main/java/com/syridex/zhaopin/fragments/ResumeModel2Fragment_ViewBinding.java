/*
 * Connects the ResumeModel2Fragment view fields to the views of its layout. The constructor looks
 * up every id in the given root view, and unbind sets the same fields back to null.
 * ButterKnife.bind creates this object for the fragment and returns it as the Unbinder that the
 * fragment keeps for onDestroyView.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModel2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set. It is null once unbind has run, which marks the bindings as
   * released.
   */
  private ResumeModel2Fragment target;

  /**
   * Each lookup throws if its id is absent from source or the view found is not of the requested
   * class. The quoted field name is used in that error, so a layout that lacks any of these views
   * fails here.
   */
  @UiThread
  public ResumeModel2Fragment_ViewBinding(ResumeModel2Fragment target, View source) {
    this.target = target;

    // The photo view that initView loads with a circle crop.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    // The two position lines get the first 13 characters and the remainder of the joined
    // positions.
    target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position1, "field 'tvPosition1'", TextView.class);
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position2, "field 'tvPosition2'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The two benefit lines are split at 13 characters the same way.
    target.tvFuli1 = Utils.findRequiredViewAsType(source, R.id.tv_fuli1, "field 'tvFuli1'", TextView.class);
    target.tvFuli2 = Utils.findRequiredViewAsType(source, R.id.tv_fuli2, "field 'tvFuli2'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    // llTop, llResume1 and lvEdu are bound here but not written by initView.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.lvEdu = Utils.findRequiredViewAsType(source, R.id.lv_edu, "field 'lvEdu'", ListView.class);
    target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    // The section containers whose visibility initView toggles start from here.
    target.llYixiangPosition = Utils.findRequiredViewAsType(source, R.id.ll_yixiang_position, "field 'llYixiangPosition'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llFuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'llFuli'", LinearLayout.class);
    target.llSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    // This is the last lookup, and its order matches the field list that unbind clears.
    target.ll_hometown = Utils.findRequiredViewAsType(source, R.id.ll_hometown, "field 'll_hometown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the views are still reachable.
    ResumeModel2Fragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree. The fragment
    // itself still holds the cached root view.
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvXueli = null;
    target.tvExp = null;
    target.tvHometown = null;
    target.tvPosition1 = null;
    target.tvPosition2 = null;
    target.tvCity = null;
    target.tvFuli1 = null;
    target.tvFuli2 = null;
    target.tvSalary = null;
    target.llTop = null;
    target.tvPingjia = null;
    target.tvTime = null;
    target.tvSchool = null;
    target.tvMajor = null;
    target.lvEdu = null;
    target.llResume1 = null;
    target.llYixiangPosition = null;
    target.llCity = null;
    target.llFuli = null;
    target.llSalary = null;
    target.llEdu = null;
    target.ll_hometown = null;
  }
}
