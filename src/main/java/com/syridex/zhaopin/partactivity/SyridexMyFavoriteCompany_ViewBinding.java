/*
 * Looks up the views of a SyridexMyFavoriteCompany screen by resource id, stores them in the
 * target's fields, and nulls those fields again on unbind. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one searches any given root. One binding
 * instance serves one bind/unbind cycle: unbind clears its own target reference first, so calling
 * it a second time throws IllegalStateException.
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
 * Binds the views of SyridexMyFavoriteCompany by id. Each field must exist in the inflated
 * layout with the type given here, or construction fails.
 */
public class SyridexMyFavoriteCompany_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value is how unbind detects a
   * repeated call.
   */
  private SyridexMyFavoriteCompany target;

  @UiThread
  public SyridexMyFavoriteCompany_ViewBinding(
      SyridexMyFavoriteCompany target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMyFavoriteCompany_ViewBinding(SyridexMyFavoriteCompany target, View source) {
    this.target = target;

    // The quoted description string appears in the exception ButterKnife throws when the id is
    // absent or the view has a different type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Field name and id differ here (mAutoRefresh is read from refresh_lay), so renaming either
    // side means editing this line.
    target.mAutoRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mAutoRefresh'", AutoRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'mListView'", ListView.class);
    // Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or a
    // subclass of it.
    target.rel_delete_collection = Utils.findRequiredViewAsType(source, R.id.rel_delete_collection, "field 'rel_delete_collection'", LinearLayout.class);
    target.btn_delete_collection = Utils.findRequiredViewAsType(source, R.id.btn_delete_collection, "field 'btn_delete_collection'", TextView.class);
    target.idcon_shaixuan = Utils.findRequiredViewAsType(source, R.id.idcon_shaixuan, "field 'idcon_shaixuan'", ImageView.class);
    target.icon_edit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'icon_edit'", ImageView.class);
    target.text_finish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'text_finish'", TextView.class);

    // The loading and empty-state views below are also required, so the layout must contain them
    // even when they start hidden.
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
    SyridexMyFavoriteCompany target = this.target;
    // A second unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity even if a later line fails.
    this.target = null;

    // Nulling every bound field lets the views be garbage collected while the activity object is
    // still referenced.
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
