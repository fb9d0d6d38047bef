/*
 * Generated ButterKnife binder for SurprisePackageGetDialog. The constructor assigns nine views
 * from the layout to the dialog's fields, and unbind sets them back to null, once only.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SurprisePackageGetDialog_ViewBinding implements Unbinder {
  private SurprisePackageGetDialog target;

  @UiThread
  public SurprisePackageGetDialog_ViewBinding(SurprisePackageGetDialog target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurprisePackageGetDialog_ViewBinding(SurprisePackageGetDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted string names the field in that error.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_reward1 = Utils.findRequiredViewAsType(source, R.id.img_reward1, "field 'img_reward1'", ImageView.class);
    target.tv_reward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tv_reward1'", TextView.class);
    target.tv_data1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tv_data1'", TextView.class);
    target.img_reward2 = Utils.findRequiredViewAsType(source, R.id.img_reward2, "field 'img_reward2'", ImageView.class);
    target.tv_reward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tv_reward2'", TextView.class);
    target.tv_data2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tv_data2'", TextView.class);
    // The two button fields are typed TextView, so the views with these ids must be TextView or a
    // subclass of it.
    target.img_btn_left = Utils.findRequiredViewAsType(source, R.id.img_btn_left, "field 'img_btn_left'", TextView.class);
    target.img_btn_right = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'img_btn_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurprisePackageGetDialog target = this.target;
    // Unbinding twice throws. The binder drops its target reference before nulling the fields, so
    // it holds no reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.img_reward1 = null;
    target.tv_reward1 = null;
    target.tv_data1 = null;
    target.img_reward2 = null;
    target.tv_reward2 = null;
    target.tv_data2 = null;
    target.img_btn_left = null;
    target.img_btn_right = null;
  }
}
