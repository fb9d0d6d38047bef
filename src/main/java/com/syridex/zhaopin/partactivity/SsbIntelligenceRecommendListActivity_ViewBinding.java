/*
 * Binds the recommendation-list activity's ten view fields from its layout and nulls them again on
 * unbind. The constructor looks each field up by id under a root view, and clearing can succeed
 * only once per binding object.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.views.ObservableScrollView;

public class SsbIntelligenceRecommendListActivity_ViewBinding implements Unbinder {
  private SsbIntelligenceRecommendListActivity target;

  @UiThread
  public SsbIntelligenceRecommendListActivity_ViewBinding(
      SsbIntelligenceRecommendListActivity target) {
    // Defaults the root to the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbIntelligenceRecommendListActivity_ViewBinding(
      SsbIntelligenceRecommendListActivity target, View source) {
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type. animationView is found under the id animation_view, so renaming only one
    // side breaks the binding.
    this.target = target;

    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_jump = Utils.findRequiredViewAsType(source, R.id.rel_jump, "field 'rel_jump'", RelativeLayout.class);
    target.btn_jump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btn_jump'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.img_adviser = Utils.findRequiredViewAsType(source, R.id.img_adviser, "field 'img_adviser'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbIntelligenceRecommendListActivity target = this.target;
    // A second unbind finds target null and throws. Clearing the fields afterwards releases the
    // activity's hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_title = null;
    target.img_back = null;
    target.tv_title = null;
    target.rel_jump = null;
    target.btn_jump = null;
    target.scroll_view = null;
    target.list_view = null;
    target.img_adviser = null;
    target.animationView = null;
    target.lin_loading = null;
  }
}
