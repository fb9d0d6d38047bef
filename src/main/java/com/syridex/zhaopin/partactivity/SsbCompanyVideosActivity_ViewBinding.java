/*
 * Connects SsbCompanyVideosActivity's annotated view fields to the inflated layout and clears them
 * again. ButterKnife.bind(this) in the activity creates it with the window's decor view as root.
 * The two-argument constructor does every lookup, and unbind nulls the same fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SsbCompanyVideosActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; it is null once unbind has run.
   */
  private SsbCompanyVideosActivity target;

  @UiThread
  public SsbCompanyVideosActivity_ViewBinding(SsbCompanyVideosActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbCompanyVideosActivity_ViewBinding(SsbCompanyVideosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has a
    // different class, and the quoted field name goes into that message. The layout therefore
    // needs all 21 ids, each with a matching view class.
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.img_company_head = Utils.findRequiredViewAsType(source, R.id.img_company_head, "field 'img_company_head'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.lin_fans = Utils.findRequiredViewAsType(source, R.id.lin_fans, "field 'lin_fans'", RelativeLayout.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", RelativeLayout.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.lin_praise = Utils.findRequiredViewAsType(source, R.id.lin_praise, "field 'lin_praise'", RelativeLayout.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.tv_title_line = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tv_title_line'", TextView.class);
    target.tv_new_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_new_dianzan, "field 'tv_new_dianzan'", TextView.class);
    target.tv_new_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_new_pinglun, "field 'tv_new_pinglun'", TextView.class);
    target.tv_new_fensi = Utils.findRequiredViewAsType(source, R.id.tv_new_fensi, "field 'tv_new_fensi'", TextView.class);
    target.tv_new_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_new_guanzhu, "field 'tv_new_guanzhu'", TextView.class);
    target.rl_pinglun = Utils.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'rl_pinglun'", RelativeLayout.class);
    target.tv_pinglun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tv_pinglun_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbCompanyVideosActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage collected while the activity object
    // lives on; any later use of these fields in the activity reads null.
    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.img_top_share2 = null;
    target.img_company_head = null;
    target.tv_company_name = null;
    target.lin_fans = null;
    target.tv_fans_count = null;
    target.lin_attention = null;
    target.tv_attention_count = null;
    target.lin_praise = null;
    target.tv_praise_count = null;
    target.recycler_list = null;
    target.lin_loading = null;
    target.animationView = null;
    target.tv_title_line = null;
    target.tv_new_dianzan = null;
    target.tv_new_pinglun = null;
    target.tv_new_fensi = null;
    target.tv_new_guanzhu = null;
    target.rl_pinglun = null;
    target.tv_pinglun_count = null;
  }
}
