/*
 * Connects the preview activity's annotated fields to views found under a root view and sends
 * clicks on seven of them to onViewClicked. Each clickable view is also kept in one of the seven
 * view fields so that unbind can remove its listener. unbind clears the target's view fields and
 * those listeners, and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.SSBFullScreenVideoListView;

public class SsbVideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SsbVideoPreviewActivity target;

  private View view2131365227;

  private View view2131363160;

  private View view2131363216;

  private View view2131366129;

  private View view2131365365;

  private View view2131365371;

  private View view2131363084;

  @UiThread
  public SsbVideoPreviewActivity_ViewBinding(SsbVideoPreviewActivity target) {
    // Uses the window's decor view as the search root, so every bound view must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbVideoPreviewActivity_ViewBinding(final SsbVideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the message names the
    // field. A layout without one of these ids therefore fails here, not later on use.
    target.videoViewFullScreenList = Utils.findRequiredViewAsType(source, R.id.video_view_full_screen_list, "field 'videoViewFullScreenList'", SSBFullScreenVideoListView.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
    // Looked up as a plain View first so that the same instance can be both cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131363160 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so one
    // burst of taps on delete does not stack dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chognpai, "field 'tvChognpai' and method 'onViewClicked'");
    target.tvChognpai = Utils.castView(view, R.id.tv_chognpai, "field 'tvChognpai'", TextView.class);
    view2131365227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131365371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_chongpai = Utils.findRequiredViewAsType(source, R.id.ll_chongpai, "field 'll_chongpai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wyp, "field 'iv_wyp' and method 'onViewClicked'");
    target.iv_wyp = Utils.castView(view, R.id.iv_wyp, "field 'iv_wyp'", ImageView.class);
    view2131363216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131363084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zwjs, "field 'tvZwjs' and method 'onViewClicked'");
    // Cast to ImageView to match the field's declared type, even though the field name suggests
    // text.
    target.tvZwjs = Utils.castView(view, R.id.tv_zwjs, "field 'tvZwjs'", ImageView.class);
    view2131366129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cyzs, "field 'tvCyzs' and method 'onViewClicked'");
    target.tvCyzs = Utils.castView(view, R.id.tv_cyzs, "field 'tvCyzs'", ImageView.class);
    view2131365365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_zwjs = Utils.findRequiredViewAsType(source, R.id.ll_zwjs, "field 'll_zwjs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbVideoPreviewActivity target = this.target;
    // A second unbind call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.videoViewFullScreenList = null;
    target.ivFengmian = null;
    target.iv_video_status = null;
    target.ivPlay = null;
    target.tvChognpai = null;
    target.tvDelete = null;
    target.ll_chongpai = null;
    target.iv_wyp = null;
    target.ivClose = null;
    target.tvZwjs = null;
    target.tvCyzs = null;
    target.ll_zwjs = null;

    // Listeners are detached so that the views no longer reach the activity through onViewClicked
    // once it is unbound.
    view2131363160.setOnClickListener(null);
    view2131363160 = null;
    view2131365227.setOnClickListener(null);
    view2131365227 = null;
    view2131365371.setOnClickListener(null);
    view2131365371 = null;
    view2131363216.setOnClickListener(null);
    view2131363216 = null;
    view2131363084.setOnClickListener(null);
    view2131363084 = null;
    view2131366129.setOnClickListener(null);
    view2131366129 = null;
    view2131365365.setOnClickListener(null);
    view2131365365 = null;
  }
}
