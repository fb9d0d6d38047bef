/*
 * Finds each of the activity's twelve @BindView view fields by id, assigns it, and clears them all
 * again on unbind. The one-argument constructor uses the window's decor view as the search root
 * and passes it to the two-argument constructor, which does the lookups.
 * Utils.findRequiredViewAsType fails on a missing id or a wrong type, and uses the field
 * description in its message. unbind works once; a second call throws.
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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class SyridexGuanzhuUActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null then serves as the marker that the bindings
   * are already cleared.
   */
  private SyridexGuanzhuUActivity target;

  @UiThread
  public SyridexGuanzhuUActivity_ViewBinding(SyridexGuanzhuUActivity target) {
    // The decor view covers the whole content view, so this constructor must run after
    // setContentView, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexGuanzhuUActivity_ViewBinding(SyridexGuanzhuUActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. A new @BindView field needs a matching
    // assignment here and a matching null in unbind.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    target.rel_delete_collection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    target.btn_delete_collection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btn_delete_collection'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexGuanzhuUActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.img_back = null;
    target.mAutoRefresh = null;
    target.mListView = null;
    target.rel_delete_collection = null;
    target.btn_delete_collection = null;
    target.lin_loading = null;
    target.animationView = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.rel_seek_no_data = null;
  }
}
