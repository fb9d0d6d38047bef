/*
 * Connects MemberIntroActivity's annotated fields to views found under a root view, and routes
 * clicks on eleven of those views to its single onViewClicked method. Each lookup is required, so
 * a missing view or a view of the wrong type fails during construction, and the message names the
 * field involved. Every clickable view is also kept in a private field so that unbind can detach
 * its listener later. Call unbind once: it clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.ObservableScrollView;

public class MemberIntroActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MemberIntroActivity target;

  /**
   * Each of the eleven View fields keeps one clickable view so unbind can remove its listener;
   * they are used under these names only.
   */
  private View view2131362972;

  private View view2131364997;

  private View view2131365541;

  private View view2131365542;

  private View view2131365543;

  private View view2131365544;

  private View view2131365545;

  private View view2131365546;

  private View view2131363583;

  private View view2131363539;

  private View view2131365547;

  @UiThread
  public MemberIntroActivity_ViewBinding(MemberIntroActivity target) {
    // The window's decor view is the search root, so any view in the inflated content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberIntroActivity_ViewBinding(final MemberIntroActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate here because the same view serves both as the field and
    // as the click source; the message text appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    view2131362972 = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use a single typed lookup and keep no extra View field.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_regist, "field 'textTopRegist' and method 'onViewClicked'");
    target.textTopRegist = Utils.castView(view, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    view2131364997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvHuangjin = Utils.findRequiredViewAsType(source, R.id.tv_huangjin, "field 'tvHuangjin'", TextView.class);
    target.lineHuangjin = Utils.findRequiredViewAsType(source, R.id.line_huangjin, "field 'lineHuangjin'", TextView.class);
    target.tvBojin = Utils.findRequiredViewAsType(source, R.id.tv_bojin, "field 'tvBojin'", TextView.class);
    target.lineBojin = Utils.findRequiredViewAsType(source, R.id.line_bojin, "field 'lineBojin'", TextView.class);
    target.vpTaocan = Utils.findRequiredViewAsType(source, R.id.vp_taocan, "field 'vpTaocan'", ViewPager.class);
    // The six tv_jihuo buttons each get their own listener, but all call onViewClicked, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_jihuo1, "field 'tvJihuo1' and method 'onViewClicked'");
    target.tvJihuo1 = Utils.castView(view, R.id.tv_jihuo1, "field 'tvJihuo1'", TextView.class);
    view2131365541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jihuo2, "field 'tvJihuo2' and method 'onViewClicked'");
    target.tvJihuo2 = Utils.castView(view, R.id.tv_jihuo2, "field 'tvJihuo2'", TextView.class);
    view2131365542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jihuo3, "field 'tvJihuo3' and method 'onViewClicked'");
    target.tvJihuo3 = Utils.castView(view, R.id.tv_jihuo3, "field 'tvJihuo3'", TextView.class);
    view2131365543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jihuo4, "field 'tvJihuo4' and method 'onViewClicked'");
    target.tvJihuo4 = Utils.castView(view, R.id.tv_jihuo4, "field 'tvJihuo4'", TextView.class);
    view2131365544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jihuo5, "field 'tvJihuo5' and method 'onViewClicked'");
    target.tvJihuo5 = Utils.castView(view, R.id.tv_jihuo5, "field 'tvJihuo5'", TextView.class);
    view2131365545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jihuo6, "field 'tvJihuo6' and method 'onViewClicked'");
    target.tvJihuo6 = Utils.castView(view, R.id.tv_jihuo6, "field 'tvJihuo6'", TextView.class);
    view2131365546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_jieshao = Utils.findRequiredViewAsType(source, R.id.iv_jieshao, "field 'iv_jieshao'", ImageView.class);
    // The two tab containers are bound as LinearLayout and, like the buttons, report clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_hj, "field 'll_hj' and method 'onViewClicked'");
    target.ll_hj = Utils.castView(view, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    view2131363583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bj, "field 'll_bj' and method 'onViewClicked'");
    target.ll_bj = Utils.castView(view, R.id.ll_bj, "field 'll_bj'", LinearLayout.class);
    view2131363539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound with its own ObservableScrollView type so the activity can attach
    // its scroll listener.
    target.scrollviewPositionDetails = Utils.findRequiredViewAsType(source, R.id.scrollview_position_details, "field 'scrollviewPositionDetails'", ObservableScrollView.class);
    // tv_jihuo7 is bound and wired the same way as the other buttons; its visibility is handled
    // later by the activity's scroll listener.
    view = Utils.findRequiredView(source, R.id.tv_jihuo7, "field 'tv_jihuo7' and method 'onViewClicked'");
    target.tv_jihuo7 = Utils.castView(view, R.id.tv_jihuo7, "field 'tv_jihuo7'", TextView.class);
    view2131365547 = view;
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
    // The target is copied locally and the field cleared before any work, so the second-call check
    // below sees null.
    MemberIntroActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.tvHuangjin = null;
    target.lineHuangjin = null;
    target.tvBojin = null;
    target.lineBojin = null;
    target.vpTaocan = null;
    target.tvJihuo1 = null;
    target.tvJihuo2 = null;
    target.tvJihuo3 = null;
    target.tvJihuo4 = null;
    target.tvJihuo5 = null;
    target.tvJihuo6 = null;
    target.iv_jieshao = null;
    target.ll_hj = null;
    target.ll_bj = null;
    target.scrollviewPositionDetails = null;
    target.tv_jihuo7 = null;

    // Removing each listener first stops the view from calling back into the activity, and then
    // the stored view reference is dropped.
    view2131362972.setOnClickListener(null);
    view2131362972 = null;
    view2131364997.setOnClickListener(null);
    view2131364997 = null;
    view2131365541.setOnClickListener(null);
    view2131365541 = null;
    view2131365542.setOnClickListener(null);
    view2131365542 = null;
    view2131365543.setOnClickListener(null);
    view2131365543 = null;
    view2131365544.setOnClickListener(null);
    view2131365544 = null;
    view2131365545.setOnClickListener(null);
    view2131365545 = null;
    view2131365546.setOnClickListener(null);
    view2131365546 = null;
    view2131363583.setOnClickListener(null);
    view2131363583 = null;
    view2131363539.setOnClickListener(null);
    view2131363539 = null;
    view2131365547.setOnClickListener(null);
    view2131365547 = null;
  }
}
