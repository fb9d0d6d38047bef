/*
 * Binds GradeRewardActivity's view fields and the back-button click, in the form ButterKnife.bind
 * uses. The constructor looks up each id in the source view, checks its type, and assigns it to
 * the matching field. It wires img_back to onViewClicked. unbind reverses this by nulling every
 * field and detaching the click listener. It may be called only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.views.CustomProgress;

public class GradeRewardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared in unbind, and unbind uses that cleared state to
   * reject a second call.
   */
  private GradeRewardActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the field itself is nulled.
   */
  private View imgBackView;

  @UiThread
  public GradeRewardActivity_ViewBinding(GradeRewardActivity target) {
    // With no source view given, lookups search the activity window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeRewardActivity_ViewBinding(final GradeRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if img_back is absent, so a layout
    // missing this id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps until the main thread has handled the
    // first one, so finish cannot be triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup both requires the view and checks its class, failing with the field name when
    // the id is missing or the type differs.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvPresentLevelIntro = Utils.findRequiredViewAsType(source, R.id.tv_present_level_intro, "field 'tvPresentLevelIntro'", TextView.class);
    target.lineProgressBack = Utils.findRequiredViewAsType(source, R.id.line_progress_back, "field 'lineProgressBack'", TextView.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, R.id.line_progress, "field 'lineProgress'", TextView.class);
    target.tvPresentLevel = Utils.findRequiredViewAsType(source, R.id.tv_present_level, "field 'tvPresentLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.linTequan = Utils.findRequiredViewAsType(source, R.id.lin_tequan, "field 'linTequan'", LinearLayout.class);
    target.lin_next_grade = Utils.findRequiredViewAsType(source, R.id.lin_next_grade, "field 'lin_next_grade'", LinearLayout.class);
    target.tvNextLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_next_level_tip, "field 'tvNextLevelTip'", TextView.class);
    target.cpCircle = Utils.findRequiredViewAsType(source, R.id.cp_circle, "field 'cpCircle'", CustomProgress.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    target.cpCircle2 = Utils.findRequiredViewAsType(source, R.id.cp_circle2, "field 'cpCircle2'", CustomProgress.class);
    target.tvPropCount = Utils.findRequiredViewAsType(source, R.id.tv_prop_count, "field 'tvPropCount'", TextView.class);
    target.tvPropTip = Utils.findRequiredViewAsType(source, R.id.tv_prop_tip, "field 'tvPropTip'", TextView.class);
    target.tvLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_level_tip, "field 'tvLevelTip'", TextView.class);
    target.tv_grade_unchain = Utils.findRequiredViewAsType(source, R.id.tv_grade_unchain, "field 'tv_grade_unchain'", TextView.class);
    target.lin_grade_reward = Utils.findRequiredViewAsType(source, R.id.lin_grade_reward, "field 'lin_grade_reward'", LinearLayout.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeRewardActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above also rejects a call that
    // reenters during teardown.
    this.target = null;

    target.imgBack = null;
    target.tvPayTitle = null;
    target.relMyFavorityTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvPresentLevelIntro = null;
    target.lineProgressBack = null;
    target.lineProgress = null;
    target.tvPresentLevel = null;
    target.tvNextLevel = null;
    target.linTequan = null;
    target.lin_next_grade = null;
    target.tvNextLevelTip = null;
    target.cpCircle = null;
    target.tvScore = null;
    target.tvScoreTip = null;
    target.cpCircle2 = null;
    target.tvPropCount = null;
    target.tvPropTip = null;
    target.tvLevelTip = null;
    target.tv_grade_unchain = null;
    target.lin_grade_reward = null;
    target.lin_loading = null;
    target.animationView = null;

    // The listener is detached from the stored view, because imgBack on the activity has already
    // been set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
