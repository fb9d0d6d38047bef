/*
 * Binds SyridexVideoActivity's layout views to that activity's fields by resource id, with each
 * one cast to its declared widget type. unbind later nulls the same 15 fields. Lookups stop at the
 * first id that is missing or of the wrong class. The binding works only once the content view
 * exists, and unbind works only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class SyridexVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind relies on this to reject a repeated
   * call.
   */
  private SyridexVideoActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view has to be set before
   * this runs.
   */
  @UiThread
  public SyridexVideoActivity_ViewBinding(SyridexVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexVideoActivity_ViewBinding(SyridexVideoActivity target, View source) {
    this.target = target;

    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    // The field is mRefresh but the id is refresh_lay_video, and it must be the project's
    // AutoRefreshLayout. The quoted text only labels the field in the exception message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_lay_video, "field 'mRefresh'", AutoRefreshLayout.class);
    target.list_video = Utils.findRequiredViewAsType(source, R.id.list_video, "field 'list_video'", ListView.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    // btn_refresh is bound as a TextView, so a layout element that is a Button still passes, since
    // Button extends TextView.
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.tv_workplaza_title = Utils.findRequiredViewAsType(source, R.id.tv_workplaza_title, "field 'tv_workplaza_title'", TextView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.rel_sift = Utils.findRequiredViewAsType(source, R.id.rel_sift, "field 'rel_sift'", RelativeLayout.class);
    target.rel_screen_choice = Utils.findRequiredViewAsType(source, R.id.rel_screen_choice, "field 'rel_screen_choice'", RelativeLayout.class);
    target.screen_choice = Utils.findRequiredViewAsType(source, R.id.screen_choice, "field 'screen_choice'", RecyclerView.class);
    target.tv_more_choice_reset = Utils.findRequiredViewAsType(source, R.id.tv_more_choice_reset, "field 'tv_more_choice_reset'", TextView.class);
  }

  /**
   * Overrides must call super so that the fields below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoActivity target = this.target;
    // Throws on a second call, because the lines below have already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference held by the activity, in no required order. Reading any of these
    // fields afterwards yields null.
    target.rel_title = null;
    target.image_back = null;
    target.mRefresh = null;
    target.list_video = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.tv_workplaza_title = null;
    target.lin_loading = null;
    target.rel_seek_no_data = null;
    target.rel_sift = null;
    target.rel_screen_choice = null;
    target.screen_choice = null;
    target.tv_more_choice_reset = null;
  }
}
