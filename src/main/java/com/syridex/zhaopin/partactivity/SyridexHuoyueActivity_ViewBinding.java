/*
 * Connects the activity's twelve @BindView fields to their views and later clears them, in
 * ButterKnife's binding form. The constructor looks each id up in the source view, the window's
 * decor view by default, and stores the typed view in the matching field of the target. unbind
 * nulls the same fields and can run only once per binding.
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

public class SyridexHuoyueActivity_ViewBinding implements Unbinder {
  private SyridexHuoyueActivity target;

  @UiThread
  public SyridexHuoyueActivity_ViewBinding(SyridexHuoyueActivity target) {
    // The decor view is searched, so this constructor must run after setContentView, as
    // ButterKnife.bind is in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexHuoyueActivity_ViewBinding(SyridexHuoyueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is another type; the quoted
    // field name goes into the message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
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
    target.btn_goto = Utils.findRequiredViewAsType(source, R.id.btn_goto, "field 'btn_goto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexHuoyueActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its own reference to the
    // activity.
    this.target = null;

    // Nulling each field lets the activity release its views after unbinding.
    target.img_back = null;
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
    target.btn_goto = null;
  }
}
