/*
 * Binds the six views of SyridexRewardTipActivity into its fields and clears them again. The
 * constructor requires every id to exist with the stated class under the root view, and unbind()
 * may run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexRewardTipActivity_ViewBinding implements Unbinder {
  private SyridexRewardTipActivity target;

  @UiThread
  public SyridexRewardTipActivity_ViewBinding(SyridexRewardTipActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexRewardTipActivity_ViewBinding(SyridexRewardTipActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw with a message naming the quoted
    // field.
    target.imgReward = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'imgReward'", ImageView.class);
    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TextView.class);
    target.rewardContent = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'rewardContent'", TextView.class);
    target.rewardTip = Utils.findRequiredViewAsType(source, R.id.reward_tip, "field 'rewardTip'", TextView.class);
    target.linScore = Utils.findRequiredViewAsType(source, R.id.lin_score, "field 'linScore'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    SyridexRewardTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReward = null;
    target.rewardTitle = null;
    target.rewardContent = null;
    target.rewardTip = null;
    target.linScore = null;
    target.imgClose = null;
  }
}
