/*
 * Applies the same pattern to MemberIntroFrament: the same six ids that MemberIntroFrament2 uses
 * are looked up in source and stored in its fields, then nulled on unbind. The target reference is
 * the flag that records whether the bindings are live.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

/** Binds each annotated field of MemberIntroFrament to its view in fragment_member_vp, and clears them on unbind. */
public class MemberIntroFrament_ViewBinding implements Unbinder {
  private MemberIntroFrament target;

  @UiThread
  public MemberIntroFrament_ViewBinding(MemberIntroFrament target, View source) {
    this.target = target;
    // ImageView.class is checked at lookup, so changing iv_head's type in the layout fails here at
    // bind time rather than later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlZhong = Utils.findRequiredViewAsType(source, R.id.rl_zhong, "field 'rlZhong'", RelativeLayout.class);
    target.tvXiaoguo = Utils.findRequiredViewAsType(source, R.id.tv_xiaoguo, "field 'tvXiaoguo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberIntroFrament target = this.target;
    // Guards against a double unbind; the fragment needs a fresh bind to get a new Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
    target.ivHead = null;
    target.tvName = null;
    target.rlTop = null;
    target.tvTip = null;
    target.rlZhong = null;
    target.tvXiaoguo = null;
  }
}
