/*
 * Connects the @BindView fields of SyridexLittleSecretaryActivity to views in the layout and
 * clears them again. The one-argument constructor uses the window's decor view as the lookup root
 * and delegates to the two-argument one, which fills all nine fields by id. unbind releases them
 * and may be called only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;

public class SyridexLittleSecretaryActivity_ViewBinding implements Unbinder {
  private SyridexLittleSecretaryActivity target;

  @UiThread
  public SyridexLittleSecretaryActivity_ViewBinding(SyridexLittleSecretaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexLittleSecretaryActivity_ViewBinding(SyridexLittleSecretaryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the quoted field in the message. animationView must be set here before the activity's
    // initAnimation uses it.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.ll_cjwt = Utils.findRequiredViewAsType(source, R.id.ll_cjwt, "field 'll_cjwt'", LinearLayout.class);
    target.ll_tcbs = Utils.findRequiredViewAsType(source, R.id.ll_tcbs, "field 'll_tcbs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexLittleSecretaryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any of its handlers run
    // after this would hit null fields.
    target.animationView = null;
    target.lin_loading = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.rel_seek_no_data = null;
    target.ll_cjwt = null;
    target.ll_tcbs = null;
  }
}
