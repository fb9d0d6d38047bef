/*
 * ButterKnife binding for ResumeModel1SecFragment: the constructor looks up the five widgets in
 * the inflated view and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModel1SecFragment_ViewBinding implements Unbinder {
  private ResumeModel1SecFragment target;

  @UiThread
  public ResumeModel1SecFragment_ViewBinding(ResumeModel1SecFragment target, View source) {
    // Kept so unbind can clear the same fragment; null means the bindings were already cleared.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.lvExp = Utils.findRequiredViewAsType(source, R.id.lv_exp, "field 'lvExp'", ListView.class);
    target.lvReward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lvReward'", ListView.class);
    target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    target.tipExp = Utils.findRequiredViewAsType(source, R.id.tip_exp, "field 'tipExp'", TextView.class);
    target.tipHoner = Utils.findRequiredViewAsType(source, R.id.tip_honer, "field 'tipHoner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModel1SecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvExp = null;
    target.lvReward = null;
    target.llResume1 = null;
    target.tipExp = null;
    target.tipHoner = null;
  }
}
