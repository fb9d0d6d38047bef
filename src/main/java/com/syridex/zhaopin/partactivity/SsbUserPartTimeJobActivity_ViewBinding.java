/*
 * Finds the title bar's back icon, title and right-hand text plus the recycler view by id, and
 * assigns each to the matching activity field. ButterKnife.bind in onCreate sets up this binding.
 * unbind nulls those fields and can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SsbUserPartTimeJobActivity_ViewBinding implements Unbinder {
  private SsbUserPartTimeJobActivity target;

  @UiThread
  public SsbUserPartTimeJobActivity_ViewBinding(SsbUserPartTimeJobActivity target) {
    // With no view given, the lookup starts from the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbUserPartTimeJobActivity_ViewBinding(SsbUserPartTimeJobActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong view type. The description text names the field
    // in that error.
    target.img_title_backup1 = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_title_backup1'", ImageView.class);
    target.text_top_title1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'text_top_title1'", TextView.class);
    target.text_top_right1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'text_top_right1'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbUserPartTimeJobActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup1 = null;
    target.text_top_title1 = null;
    target.text_top_right1 = null;
    target.recycler_list = null;
  }
}
