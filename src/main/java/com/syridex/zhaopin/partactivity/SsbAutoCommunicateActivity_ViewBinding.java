/*
 * Binds SsbAutoCommunicateActivity's annotated view fields to views found by id and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so it only works after
 * setContentView. Each lookup throws if its id is missing or the view has the wrong type. unbind
 * nulls every field and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;

public class SsbAutoCommunicateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SsbAutoCommunicateActivity target;

  @UiThread
  public SsbAutoCommunicateActivity_ViewBinding(SsbAutoCommunicateActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbAutoCommunicateActivity_ViewBinding(SsbAutoCommunicateActivity target, View source) {
    this.target = target;

    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.img_auto_communicate = Utils.findRequiredViewAsType(source, R.id.img_auto_communicate, "field 'img_auto_communicate'", ImageView.class);
    target.switch_auto_communicate = Utils.findRequiredViewAsType(source, R.id.switch_auto_communicate, "field 'switch_auto_communicate'", SwitchButton.class);
    // view_line is a plain View, so no type check is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.rel_no_position = Utils.findRequiredViewAsType(source, R.id.rel_no_position, "field 'rel_no_position'", RelativeLayout.class);
    target.tv_see_position = Utils.findRequiredViewAsType(source, R.id.tv_see_position, "field 'tv_see_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbAutoCommunicateActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.img_top_share2 = null;
    target.img_auto_communicate = null;
    target.switch_auto_communicate = null;
    target.view_line = null;
    target.recycler_list = null;
    target.rel_no_position = null;
    target.tv_see_position = null;
  }
}
