/*
 * Connects PostJobTypeActivity's three views to its fields and routes each view's click to the
 * activity's single onViewClicked handler, which switches on the view id. unbind clears the fields
 * and removes the click listeners, and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class PostJobTypeActivity_ViewBinding implements Unbinder {
  private PostJobTypeActivity target;

  /**
   * Kept so that unbind can detach the listeners, since only the field references are nulled on
   * the activity.
   */
  private View ivQuanzhiClickView;
  private View ivJianzhiClickView;
  private View rlCancelClickView;

  @UiThread
  public PostJobTypeActivity_ViewBinding(PostJobTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostJobTypeActivity_ViewBinding(final PostJobTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming both the field and the handler it would
    // feed.
    view = Utils.findRequiredView(source, R.id.iv_quanzhi, "field 'ivQuanzhi' and method 'onViewClicked'");
    target.ivQuanzhi = Utils.castView(view, R.id.iv_quanzhi, "field 'ivQuanzhi'", ImageView.class);
    ivQuanzhiClickView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap cannot launch the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jianzhi, "field 'ivJianzhi' and method 'onViewClicked'");
    target.ivJianzhi = Utils.castView(view, R.id.iv_jianzhi, "field 'ivJianzhi'", ImageView.class);
    ivJianzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostJobTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuanzhi = null;
    target.ivJianzhi = null;
    target.rlCancel = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so views
    // that outlive this binding do not keep the activity alive.
    ivQuanzhiClickView.setOnClickListener(null);
    ivQuanzhiClickView = null;
    ivJianzhiClickView.setOnClickListener(null);
    ivJianzhiClickView = null;
    rlCancelClickView.setOnClickListener(null);
    rlCancelClickView = null;
  }
}
