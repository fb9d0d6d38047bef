/*
 * Fills the fragment's view fields by looking up each id in the given root view and casting the
 * result to the field's type, and clears them again in unbind. The fragment's ButterKnife.bind
 * call runs the constructor on the UI thread. A lookup that finds no view, or a view of another
 * type, throws an error naming the field from its description string. unbind is meant to run once
 * per binding: it clears the target reference first, so a second call throws
 * IllegalStateException.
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

public class ResumeModel1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ResumeModel1Fragment target;

  @UiThread
  public ResumeModel1Fragment_ViewBinding(ResumeModel1Fragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class makes findRequiredViewAsType
    // throw, and its message uses the quoted field description.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position1, "field 'tvPosition1'", TextView.class);
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position2, "field 'tvPosition2'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvFuli1 = Utils.findRequiredViewAsType(source, R.id.tv_fuli1, "field 'tvFuli1'", TextView.class);
    target.tvFuli2 = Utils.findRequiredViewAsType(source, R.id.tv_fuli2, "field 'tvFuli2'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.lvEdu = Utils.findRequiredViewAsType(source, R.id.lv_edu, "field 'lvEdu'", ListView.class);
    target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    target.llYixiangPosition = Utils.findRequiredViewAsType(source, R.id.ll_yixiang_position, "field 'llYixiangPosition'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llFuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'llFuli'", LinearLayout.class);
    target.llSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvQiuzhiYx = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi_yx, "field 'tvQiuzhiYx'", TextView.class);
    target.tvZwpj = Utils.findRequiredViewAsType(source, R.id.tv_zwpj, "field 'tvZwpj'", TextView.class);
    target.tvJyjl = Utils.findRequiredViewAsType(source, R.id.tv_jyjl, "field 'tvJyjl'", TextView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    // This id comes from a different R class than the rest, so the lookup works only if the layout
    // holds a view with that id.
    target.line = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.line, "field 'line'", TextView.class);
    target.tipYxzw = Utils.findRequiredViewAsType(source, R.id.tip_yxzw, "field 'tipYxzw'", TextView.class);
    target.tipCity = Utils.findRequiredViewAsType(source, R.id.tip_city, "field 'tipCity'", TextView.class);
    target.tipQwfl = Utils.findRequiredViewAsType(source, R.id.tip_qwfl, "field 'tipQwfl'", TextView.class);
    target.tipSalary = Utils.findRequiredViewAsType(source, R.id.tip_salary, "field 'tipSalary'", TextView.class);
    target.ll_hometown = Utils.findRequiredViewAsType(source, R.id.ll_hometown, "field 'll_hometown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is held in a local, so the binding can be marked cleared at once while the
    // fields below are still reachable through it.
    ResumeModel1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set of fields the constructor assigned, so the fragment holds no views after
    // its view is destroyed.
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
    target.tvBaseInfo = null;
    target.tvQiuzhiYx = null;
    target.tvZwpj = null;
    target.tvJyjl = null;
    target.ivCircle = null;
    target.line = null;
    target.tipYxzw = null;
    target.tipCity = null;
    target.tipQwfl = null;
    target.tipSalary = null;
    target.ll_hometown = null;
  }
}
