/*
 * Connects a ResumeModel2SecFragment to its layout. The constructor looks up five views by id in
 * the given root view and stores them in the fragment's fields, and unbind sets those fields back
 * to null. Each binding is meant to be unbound once, because the first unbind clears the target
 * reference and a second call throws.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModel2SecFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private ResumeModel2SecFragment target;

  @UiThread
  public ResumeModel2SecFragment_ViewBinding(ResumeModel2SecFragment target, View source) {
    this.target = target;

    target.lvExp = Utils.findRequiredViewAsType(source, R.id.lv_exp, "field 'lvExp'", ListView.class);
    target.lvReward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lvReward'", ListView.class);
    target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    target.ll_honer = Utils.findRequiredViewAsType(source, R.id.ll_honer, "field 'll_honer'", LinearLayout.class);
    target.ll_exp = Utils.findRequiredViewAsType(source, R.id.ll_exp, "field 'll_exp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModel2SecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvExp = null;
    target.lvReward = null;
    target.llResume1 = null;
    target.ll_honer = null;
    target.ll_exp = null;
  }
}
