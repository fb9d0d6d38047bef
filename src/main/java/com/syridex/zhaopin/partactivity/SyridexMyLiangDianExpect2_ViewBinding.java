/*
 * Fills the view fields of SyridexMyLiangDianExpect2 with the views of its window, and unbind sets
 * them back to null, so the fields are only usable between the two calls.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds the seven views of SyridexMyLiangDianExpect2 by id. Each one must exist in the layout
 * with the matching type, or findRequiredViewAsType throws.
 */
public class SyridexMyLiangDianExpect2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private SyridexMyLiangDianExpect2 target;

  @UiThread
  public SyridexMyLiangDianExpect2_ViewBinding(SyridexMyLiangDianExpect2 target) {
    // Searches the activity's whole decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMyLiangDianExpect2_ViewBinding(SyridexMyLiangDianExpect2 target, View source) {
    this.target = target;

    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_content_number = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tv_content_number'", TextView.class);
    target.grid_liangdian_expect = Utils.findRequiredViewAsType(source, R.id.grid_liangdian_expect, "field 'grid_liangdian_expect'", GridView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMyLiangDianExpect2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    // After this the activity's view fields are null, and any code that still uses them throws a
    // NullPointerException.
    target.img_title_backup1 = null;
    target.text_top_title1 = null;
    target.text_top_right1 = null;
    target.edit_content = null;
    target.tv_content_number = null;
    target.grid_liangdian_expect = null;
    target.tv_exchange = null;
  }
}
