/*
 * Connects SyridexChangeAddressActivity to seven views used for address search and a map, and
 * releases them again. Each view is found by id under a root view, cast to the field's type and
 * stored in the activity. unbind() clears the target and nulls the same fields, and it throws if
 * called twice.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syridex.zhaopin.R;

public class SyridexChangeAddressActivity_ViewBinding implements Unbinder {
  private SyridexChangeAddressActivity target;

  @UiThread
  public SyridexChangeAddressActivity_ViewBinding(SyridexChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeAddressActivity_ViewBinding(SyridexChangeAddressActivity target, View source) {
    this.target = target;

    // Field names differ from several ids, for example searchText from keyWord and save from
    // tv_save_address; a missing or mistyped view throws with the quoted field name.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address_searched, "field 'lvAddress'", ListView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'save'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear_address, "field 'ivClear'", ImageView.class);
    target.tv_searchaddress_name = Utils.findRequiredViewAsType(source, R.id.tv_searchaddress_name, "field 'tv_searchaddress_name'", TextView.class);
    target.tv_address_search = Utils.findRequiredViewAsType(source, R.id.tv_address_search, "field 'tv_address_search'", TextView.class);
    // The map view is the AMap 2D MapView, so the layout must declare that class for the cast to
    // pass.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.lvAddress = null;
    target.save = null;
    target.ivClear = null;
    target.tv_searchaddress_name = null;
    target.tv_address_search = null;
    target.mapView = null;
  }
}
