/*
 * Binds thirty view fields of SyridexWorkPlazaActivity to their layout ids, and clears them again
 * on unbind. The constructor looks each id up under the source view and checks its class. unbind
 * nulls every field once and throws on a second call. A field bound here must appear in both
 * methods under exactly the activity's field name.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.SSBBannerView;
import com.syridex.zhaopin.views.SSBScreenBoxView;

public class SyridexWorkPlazaActivity_ViewBinding implements Unbinder {
  private SyridexWorkPlazaActivity target;

  @UiThread
  public SyridexWorkPlazaActivity_ViewBinding(SyridexWorkPlazaActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexWorkPlazaActivity_ViewBinding(SyridexWorkPlazaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    // Lookups run in order, so a failure part way through leaves the earlier fields already
    // assigned.
    target.rel_main_city_location = Utils.findRequiredViewAsType(source, R.id.rel_main_city_location, "field 'rel_main_city_location'", RelativeLayout.class);
    target.tv_main_city_location = Utils.findRequiredViewAsType(source, R.id.tv_main_city_location, "field 'tv_main_city_location'", TextView.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    target.rel_workplaza_location = Utils.findRequiredViewAsType(source, R.id.rel_workplaza_location, "field 'rel_workplaza_location'", RelativeLayout.class);
    // Field names are matched exactly as written, as with tv_workplaze_location beside
    // rel_workplaza_location; renaming either side means changing this line and its unbind line
    // too.
    target.tv_workplaze_location = Utils.findRequiredViewAsType(source, R.id.tv_workplaze_location, "field 'tv_workplaze_location'", TextView.class);
    target.btn_workplaze_location = Utils.findRequiredViewAsType(source, R.id.btn_workplaze_location, "field 'btn_workplaze_location'", TextView.class);
    // The class check also covers the custom SSBBannerView and SSBScreenBoxView types, so the
    // layout must inflate these classes or subclasses of them at these ids.
    target.ssb_banner = Utils.findRequiredViewAsType(source, R.id.ssb_banner, "field 'ssb_banner'", SSBBannerView.class);
    target.ssb_screen_box = Utils.findRequiredViewAsType(source, R.id.ssb_screen_box, "field 'ssb_screen_box'", SSBScreenBoxView.class);
    target.rel_theme_area = Utils.findRequiredViewAsType(source, R.id.rel_theme_area, "field 'rel_theme_area'", RelativeLayout.class);
    // Here the field and id names differ: mHeaderVp reads vp_banner, and mDotControl on the next
    // line reads banner_dot.
    target.mHeaderVp = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mHeaderVp'", ViewPager.class);
    target.mDotControl = Utils.findRequiredViewAsType(source, R.id.banner_dot, "field 'mDotControl'", RadioGroup.class);
    target.rel_screen_choice_condition = Utils.findRequiredViewAsType(source, R.id.rel_screen_choice_condition, "field 'rel_screen_choice_condition'", RelativeLayout.class);
    // Two RecyclerView fields are bound, screen_choice here and recycler_home_list below, each to
    // its own id.
    target.screen_choice = Utils.findRequiredViewAsType(source, R.id.screen_choice, "field 'screen_choice'", RecyclerView.class);
    target.tv_more_choice_reset = Utils.findRequiredViewAsType(source, R.id.tv_more_choice_reset, "field 'tv_more_choice_reset'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    // The layout must place a SmartRefreshLayout from the imported library at this id, or the
    // class check fails.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.recycler_home_list = Utils.findRequiredViewAsType(source, R.id.recycler_home_list, "field 'recycler_home_list'", RecyclerView.class);
    target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    target.rel_img_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rel_img_fragment_no_data, "field 'rel_img_fragment_no_data'", RelativeLayout.class);
    target.tv_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data, "field 'tv_fragment_no_data'", TextView.class);
    target.tv_fragment_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_no_data2, "field 'tv_fragment_no_data2'", TextView.class);
    // findRequiredView does no class check and returns a plain View, so btn_refresh gets whatever
    // view the layout has at this id.
    target.btn_refresh = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'");
    target.rel_no_position = Utils.findRequiredViewAsType(source, R.id.rel_no_position, "field 'rel_no_position'", RelativeLayout.class);
    target.tv_release_position_title = Utils.findRequiredViewAsType(source, R.id.tv_release_position_title, "field 'tv_release_position_title'", TextView.class);
    target.tv_release_position_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_release_position_tips1, "field 'tv_release_position_tips1'", TextView.class);
    target.tv_release_position_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_release_position_tips2, "field 'tv_release_position_tips2'", TextView.class);
    target.btn_release_position = Utils.findRequiredViewAsType(source, R.id.btn_release_position, "field 'btn_release_position'", TextView.class);
    target.img_lower_pop = Utils.findRequiredViewAsType(source, R.id.img_lower_pop, "field 'img_lower_pop'", ImageView.class);
    target.rel_intelligence_recommend = Utils.findRequiredViewAsType(source, R.id.rel_intelligence_recommend, "field 'rel_intelligence_recommend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexWorkPlazaActivity target = this.target;
    // Clearing target before the fields makes any repeated call fail at the check above instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views; this list mirrors the
    // constructor one for one, including btn_refresh.
    target.rel_title = null;
    target.rel_main_city_location = null;
    target.tv_main_city_location = null;
    target.rel_search = null;
    target.rel_workplaza_location = null;
    target.tv_workplaze_location = null;
    target.btn_workplaze_location = null;
    target.ssb_banner = null;
    target.ssb_screen_box = null;
    target.rel_theme_area = null;
    target.mHeaderVp = null;
    target.mDotControl = null;
    target.rel_screen_choice_condition = null;
    target.screen_choice = null;
    target.tv_more_choice_reset = null;
    target.appbar_layout = null;
    target.swipe_refresh = null;
    target.recycler_home_list = null;
    target.rel_seek_no_data = null;
    target.rel_img_fragment_no_data = null;
    target.tv_fragment_no_data = null;
    target.tv_fragment_no_data2 = null;
    target.btn_refresh = null;
    target.rel_no_position = null;
    target.tv_release_position_title = null;
    target.tv_release_position_tips1 = null;
    target.tv_release_position_tips2 = null;
    target.btn_release_position = null;
    target.img_lower_pop = null;
    target.rel_intelligence_recommend = null;
  }
}
