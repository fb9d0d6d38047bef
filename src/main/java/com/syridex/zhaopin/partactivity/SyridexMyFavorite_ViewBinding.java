/*
 * Looks up the views of a SyridexMyFavorite screen by resource id, assigns them to fields on the
 * target, and clears those fields in unbind. The constructor that takes only the activity searches
 * its window decor view; the other constructor searches a root view supplied by the caller. Unbind
 * may run once per binding: it nulls the stored target before anything else, and a second call
 * finds null and throws IllegalStateException.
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

/**
 * Binds the views of SyridexMyFavorite by id. Every listed id must be present in its layout
 * with the stated type, or construction fails.
 */
public class SyridexMyFavorite_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SyridexMyFavorite target;

  @UiThread
  public SyridexMyFavorite_ViewBinding(SyridexMyFavorite target) {
    // Uses the decor view as the search root, which only finds the views after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMyFavorite_ViewBinding(SyridexMyFavorite target, View source) {
    this.target = target;

    // When the id is missing or the view is the wrong type, ButterKnife throws, and the quoted
    // field description appears in its message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Reads refresh_lay into mAutoRefresh; field and id names do not match, so both must be kept
    // in step by hand.
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    // Typed as LinearLayout, so the layout element behind this id must be a LinearLayout or one of
    // its subclasses.
    target.rel_delete_collection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    target.btn_delete_collection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btn_delete_collection'", TextView.class);
    target.idcon_shaixuan = Utils.findRequiredViewAsType(source, R.id.idcon_shaixuan, "field 'idcon_shaixuan'", ImageView.class);
    target.icon_edit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'icon_edit'", ImageView.class);
    target.text_finish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'text_finish'", TextView.class);

    // Loading and empty-result views are required as well, so every layout used with this binding
    // needs them, hidden or not.
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading,
            "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view,
            "field 'animationView'", LottieAnimationView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data,
            "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data,
            "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2,
            "field 'tv_fragment_no_data2'", TextView.class);

    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh,
            "field 'btn_refresh'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data,
            "field 'rel_seek_no_data'", RelativeLayout.class);
    target.btn_goto = Utils.findRequiredViewAsType(source, R.id.btn_goto,
            "field 'btn_goto'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMyFavorite target = this.target;
    // Clearing twice counts as a programming error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding releases the activity before it clears any fields.
    this.target = null;

    // Clearing each view field lets the view tree be garbage collected even if the activity
    // instance stays reachable.
    target.img_back = null;
    target.mAutoRefresh = null;
    target.mListView = null;
    target.rel_delete_collection = null;
    target.btn_delete_collection = null;
    target.idcon_shaixuan = null;
    target.icon_edit = null;
    target.text_finish = null;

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
