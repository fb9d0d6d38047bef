/*
 * Binds fifteen views from a CommunicatedListActivity layout to that activity's fields by resource
 * id, and clears them again on unbind. Either constructor looks up every view once and stores it
 * straight into the target, so the activity can use its fields as soon as binding returns. Each
 * lookup throws if the id is missing or the view has another type, so the layout and the field
 * types must stay in step. unbind nulls every field and may run only once per binding.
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

public class CommunicatedListActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is how unbind tells that the bindings were
   * already cleared.
   */
  private CommunicatedListActivity target;

  @UiThread
  public CommunicatedListActivity_ViewBinding(CommunicatedListActivity target) {
    // The window's decor view is used as the search root, so views anywhere in the window are
    // found. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicatedListActivity_ViewBinding(CommunicatedListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent, so a failure
    // points at the field rather than the id.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    // Despite its prefix, this field is bound as a LinearLayout, so the layout element with this
    // id must be a LinearLayout or a subclass.
    target.rel_delete_collection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    target.btn_delete_collection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btn_delete_collection'", TextView.class);
    target.idcon_shaixuan = Utils.findRequiredViewAsType(source, R.id.idcon_shaixuan, "field 'idcon_shaixuan'", ImageView.class);
    target.icon_edit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'icon_edit'", ImageView.class);
    target.text_finish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'text_finish'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    // The view with this id must be a Lottie animation view, since the lookup casts to
    // LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicatedListActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently nulling fields on an
    // activity whose target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls see the cleared state even though
    // the fields are still being nulled through the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to the views bound above, so it holds
    // none of them after unbinding.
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
  }
}
