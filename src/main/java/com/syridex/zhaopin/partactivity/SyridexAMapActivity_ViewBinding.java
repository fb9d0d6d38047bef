/*
 * Copies the views of the map-route screen's layout into the activity's fields, and clears them
 * again when unbind is called. The constructor looks each view up by id in the given root and
 * casts it. unbind nulls the same seventeen fields and drops the activity reference. The two lists
 * must stay in step whenever a field is added or removed.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.amap.api.maps2d.MapView;

/** Assigns the SyridexAMapActivity view fields from its inflated layout (what ButterKnife generates). */
public class SyridexAMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, and a null
   * value is what marks the bindings as cleared.
   */
  private SyridexAMapActivity target;

  @UiThread
  public SyridexAMapActivity_ViewBinding(SyridexAMapActivity target, View source) {
    this.target = target;

    // Each lookup is required. A view missing from the layout, or of another class, fails here at
    // construction, with the quoted field name in ButterKnife's message, rather than showing up
    // later as a null field.
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.btn_review_resume = Utils.findRequiredViewAsType(source, R.id.btn_review_resume, "field 'btn_review_resume'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tv_drive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tv_drive'", TextView.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.tv_walk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tv_walk'", TextView.class);
    target.img_bus = Utils.findRequiredViewAsType(source, R.id.img_bus, "field 'img_bus'", ImageView.class);
    target.img_walk = Utils.findRequiredViewAsType(source, R.id.img_walk, "field 'img_walk'", ImageView.class);
    target.img_drive = Utils.findRequiredViewAsType(source, R.id.img_drive, "field 'img_drive'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.lin_drive = Utils.findRequiredViewAsType(source, R.id.lin_drive, "field 'lin_drive'", LinearLayout.class);
    target.lin_bus = Utils.findRequiredViewAsType(source, R.id.lin_bus, "field 'lin_bus'", LinearLayout.class);
    target.lin_walk = Utils.findRequiredViewAsType(source, R.id.lin_walk, "field 'lin_walk'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_again_record = Utils.findRequiredViewAsType(source, R.id.tv_again_record, "field 'tv_again_record'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the assignments below still reach the
    // activity.
    SyridexAMapActivity target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.btn_review_resume = null;
    target.map = null;
    target.tv_drive = null;
    target.tv_bus = null;
    target.tv_walk = null;
    target.img_bus = null;
    target.img_walk = null;
    target.img_drive = null;
    target.scroll_view = null;
    target.lin_drive = null;
    target.lin_bus = null;
    target.lin_walk = null;
    target.tv_location = null;
    target.tv_again_record = null;
    target.tv_distance = null;
  }
}

