/*
 * Connects the ResumeModel22SecFragment view fields to the views in its layout: the constructor
 * looks up each id in the given root, and unbind clears them again. ButterKnife.bind creates this
 * object and returns it as the fragment's Unbinder.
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

public class ResumeModel22SecFragment_ViewBinding implements Unbinder {
  private ResumeModel22SecFragment target;

  @UiThread
  public ResumeModel22SecFragment_ViewBinding(ResumeModel22SecFragment target, View source) {
    // The fragment is kept so that unbind can reach its fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that message.
    target.lvExp = Utils.findRequiredViewAsType(source, R.id.lv_exp, "field 'lvExp'", ListView.class);
    target.lvReward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lvReward'", ListView.class);
    target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    target.ll_honer = Utils.findRequiredViewAsType(source, R.id.ll_honer, "field 'll_honer'", LinearLayout.class);
    target.ll_exp = Utils.findRequiredViewAsType(source, R.id.ll_exp, "field 'll_exp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModel22SecFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the bindings count as released even if a later line
    // fails.
    this.target = null;

    target.lvExp = null;
    target.lvReward = null;
    target.llResume1 = null;
    target.ll_honer = null;
    target.ll_exp = null;
  }
}
