/*
 * Resolves twenty-six views of SyridexSearchActivity by id, including list views, flow layouts, a
 * RecyclerView, a refresh layout and a tab indicator, and writes each into a field of that
 * activity. The constructor is the only writer and unbind() the only clearer, and both work
 * through the target reference. Once unbind() has run, the instance cannot be used again, because
 * a second call throws. The single-argument constructor only chooses the root view and then
 * delegates, so all lookup rules live in the two-argument form.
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

import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.syridex.zhaopin.views.ClearEditTextFilter;
import com.syridex.zhaopin.views.FixedTabIndicator;

/**
 * Fills the view fields of SyridexSearchActivity. The activity sees these fields as null
 * before this constructor runs and after unbind().
 */
public class SyridexSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses it both as the object whose
   * fields it clears and as the already-released flag.
   */
  private SyridexSearchActivity target;

  @UiThread
  public SyridexSearchActivity_ViewBinding(SyridexSearchActivity target) {
    // Defaults the search root to the window's decor view, which holds the whole inflated layout;
    // this only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexSearchActivity_ViewBinding(SyridexSearchActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id or
    // a view of another class throws IllegalStateException, and the quoted field name appears in
    // that message.
    target.ll_city_jump_want = Utils.findRequiredViewAsType(source, R.id.ll_city_jump_want, "field 'll_city_jump_want'", LinearLayout.class);
    target.tv_city_select = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tv_city_select'", TextView.class);
    target.edit_want_position = Utils.findRequiredViewAsType(source, R.id.edit_want_position, "field 'edit_want_position'", ClearEditTextFilter.class);
    target.ll_clear_want = Utils.findRequiredViewAsType(source, R.id.ll_clear_want, "field 'll_clear_want'", LinearLayout.class);
    target.tv_seek_cancel = Utils.findRequiredViewAsType(source, R.id.tv_seek_cancel, "field 'tv_seek_cancel'", TextView.class);
    target.rel_submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_submit'", RelativeLayout.class);
    target.lv_want_position = Utils.findRequiredViewAsType(source, R.id.lv_want_position, "field 'lv_want_position'", ListView.class);
    // SyridexFlowlayoutUtils is used as the view class here, so the view at this id must be an
    // instance of it or the cast fails during construction.
    target.grid_hot_seek = Utils.findRequiredViewAsType(source, R.id.grid_hot_seek, "field 'grid_hot_seek'", SyridexFlowlayoutUtils.class);
    target.rel_new_seek = Utils.findRequiredViewAsType(source, R.id.rel_new_seek, "field 'rel_new_seek'", RelativeLayout.class);
    target.img_delete_history_search = Utils.findRequiredViewAsType(source, R.id.img_delete_history_search, "field 'img_delete_history_search'", ImageView.class);
    // The field and the id differ: list_new_seek is filled from grid_new_seek, so renaming either
    // the field or the layout id must keep this pairing.
    target.list_new_seek = Utils.findRequiredViewAsType(source, R.id.grid_new_seek, "field 'list_new_seek'", SyridexFlowlayoutUtils.class);
    target.rel_hot_company = Utils.findRequiredViewAsType(source, R.id.rel_hot_company, "field 'rel_hot_company'", RelativeLayout.class);
    target.grid_hot_company = Utils.findRequiredViewAsType(source, R.id.grid_hot_company, "field 'grid_hot_company'", SyridexFlowlayoutUtils.class);
    target.rel_search_results = Utils.findRequiredViewAsType(source, R.id.rel_search_results, "field 'rel_search_results'", RelativeLayout.class);
    target.fixedTabIndicator = Utils.findRequiredViewAsType(source, R.id.fixedTabIndicator, "field 'fixedTabIndicator'", FixedTabIndicator.class);
    target.auto_refresh = Utils.findRequiredViewAsType(source, R.id.auto_refresh, "field 'auto_refresh'", AutoRefreshLayout.class);
    // mListView is found by the id listview_seek_results, not by an id matching its own name.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_seek_results, "field 'mListView'", ListView.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
    target.rel_screen_choice = Utils.findRequiredViewAsType(source, R.id.rel_screen_choice, "field 'rel_screen_choice'", RelativeLayout.class);
    target.screen_choice = Utils.findRequiredViewAsType(source, R.id.screen_choice, "field 'screen_choice'", RecyclerView.class);
    target.tv_more_choice_reset = Utils.findRequiredViewAsType(source, R.id.tv_more_choice_reset, "field 'tv_more_choice_reset'", TextView.class);
    // rel_seek_no_data reads the id rel_seek_no_data2; a layout that only had an id named
    // rel_seek_no_data would make construction throw here.
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data2, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before the views are cleared makes any later call fail at the check below.
    SyridexSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-six fields set in the constructor. A new binding needs its matching
    // null here too, or the activity keeps that view after unbind().
    target.ll_city_jump_want = null;
    target.tv_city_select = null;
    target.edit_want_position = null;
    target.ll_clear_want = null;
    target.tv_seek_cancel = null;
    target.rel_submit = null;
    target.lv_want_position = null;
    target.grid_hot_seek = null;
    target.rel_new_seek = null;
    target.img_delete_history_search = null;
    target.list_new_seek = null;
    target.rel_hot_company = null;
    target.grid_hot_company = null;
    target.rel_search_results = null;
    target.fixedTabIndicator = null;
    target.auto_refresh = null;
    target.mListView = null;
    target.img_background = null;
    target.rel_screen_choice = null;
    target.screen_choice = null;
    target.tv_more_choice_reset = null;
    target.rel_seek_no_data = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
  }
}
