/*
 * Binds CompanyEnterpriseCreditActivity's eighteen view fields to views in its layout and clears
 * them again. The constructor looks up each id under a root view and assigns the view to the
 * matching field on the activity. The one-argument constructor uses the activity window's decor
 * view as that root, so it only works after setContentView. unbind nulls the activity's view
 * fields and the stored activity, and a second call throws.
 */
package com.syridex.zhaopin.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.partactivity.R;

public class CompanyEnterpriseCreditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CompanyEnterpriseCreditActivity target;

  @UiThread
  public CompanyEnterpriseCreditActivity_ViewBinding(CompanyEnterpriseCreditActivity target) {
    // The decor view holds the content layout, so every id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEnterpriseCreditActivity_ViewBinding(CompanyEnterpriseCreditActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has a
    // different type, and the quoted field name goes into that error's message.
    target.icon_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'icon_back'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.rel_com_info = Utils.findRequiredViewAsType(source, R.id.rel_com_info, "field 'rel_com_info'", RelativeLayout.class);
    target.rel_com_license = Utils.findRequiredViewAsType(source, R.id.rel_com_license, "field 'rel_com_license'", RelativeLayout.class);
    target.rel_com_video = Utils.findRequiredViewAsType(source, R.id.rel_com_video, "field 'rel_com_video'", RelativeLayout.class);
    target.rel_com_release_position = Utils.findRequiredViewAsType(source, R.id.rel_com_release_position, "field 'rel_com_release_position'", RelativeLayout.class);
    target.text_com_info_finish = Utils.findRequiredViewAsType(source, R.id.text_com_info_finish, "field 'text_com_info_finish'", TextView.class);
    target.text_com_info_renzheng = Utils.findRequiredViewAsType(source, R.id.text_com_info_renzheng, "field 'text_com_info_renzheng'", TextView.class);
    target.text_com_info_luzhi = Utils.findRequiredViewAsType(source, R.id.text_com_info_luzhi, "field 'text_com_info_luzhi'", TextView.class);
    target.text_com_info_release = Utils.findRequiredViewAsType(source, R.id.text_com_info_release, "field 'text_com_info_release'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.lin_body = Utils.findRequiredViewAsType(source, R.id.lin_body, "field 'lin_body'", LinearLayout.class);
    target.text_credit_score = Utils.findRequiredViewAsType(source, R.id.text_credit_score, "field 'text_credit_score'", TextView.class);
    target.text_credit_tip = Utils.findRequiredViewAsType(source, R.id.text_credit_tip, "field 'text_credit_tip'", TextView.class);
    target.img_credit_tip = Utils.findRequiredViewAsType(source, R.id.img_credit_tip, "field 'img_credit_tip'", ImageView.class);
    target.img_credit_back = Utils.findRequiredViewAsType(source, R.id.img_credit_back, "field 'img_credit_back'", ImageView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEnterpriseCreditActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the check above.
    this.target = null;

    // After these assignments the activity holds no views, so any view access in it after unbind
    // meets null.
    target.icon_back = null;
    target.text_top_title = null;
    target.rel_com_info = null;
    target.rel_com_license = null;
    target.rel_com_video = null;
    target.rel_com_release_position = null;
    target.text_com_info_finish = null;
    target.text_com_info_renzheng = null;
    target.text_com_info_luzhi = null;
    target.text_com_info_release = null;
    target.lin_loading = null;
    target.lin_body = null;
    target.text_credit_score = null;
    target.text_credit_tip = null;
    target.img_credit_tip = null;
    target.img_credit_back = null;
    target.text_top_regist = null;
    target.animationView = null;
  }
}
