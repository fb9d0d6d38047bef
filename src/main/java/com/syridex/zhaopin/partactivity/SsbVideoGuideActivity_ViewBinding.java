/*
 * Binds the video guide screen's views to the activity's fields and routes clicks on four of them
 * to onViewClicked. For each clickable view, the constructor finds it by id, casts it to the
 * field's type, stores it both in the activity and in a private field here, and attaches a
 * debouncing listener. The recycler view is only found and assigned. unbind nulls every activity
 * field, removes the four listeners and drops the stored views, and a second call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SsbVideoGuideActivity_ViewBinding implements Unbinder {
  private SsbVideoGuideActivity target;

  /**
   * Kept so that unbind can remove the listeners, which hold a reference to the activity.
   */
  private View ivCloseClickView;
  private View tvJumpClickView;
  private View rlVideoSelfinfoClickView;
  private View rlTalentShowClickView;

  @UiThread
  public SsbVideoGuideActivity_ViewBinding(SsbVideoGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbVideoGuideActivity_ViewBinding(final SsbVideoGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description text names both the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_selfinfo, "field 'rlVideoSelfinfo' and method 'onViewClicked'");
    target.rlVideoSelfinfo = Utils.castView(view, R.id.rl_video_selfinfo, "field 'rlVideoSelfinfo'", RelativeLayout.class);
    rlVideoSelfinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_talent_show, "field 'rlTalentShow' and method 'onViewClicked'");
    target.rlTalentShow = Utils.castView(view, R.id.rl_talent_show, "field 'rlTalentShow'", RelativeLayout.class);
    rlTalentShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view has no click handler, so it is only cast and assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbVideoGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvJump = null;
    target.rlVideoSelfinfo = null;
    target.rlTalentShow = null;
    target.recyclerView = null;

    // Clearing the listener lets the activity be collected even if the view outlives the binding.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvJumpClickView.setOnClickListener(null);
    tvJumpClickView = null;
    rlVideoSelfinfoClickView.setOnClickListener(null);
    rlVideoSelfinfoClickView = null;
    rlTalentShowClickView.setOnClickListener(null);
    rlTalentShowClickView = null;
  }
}
