/*
 * Generated ButterKnife binder for SurprisePackageDialog. It writes the two views into the
 * dialog's package-visible fields and clears them again on unbind.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SurprisePackageDialog_ViewBinding implements Unbinder {
  private SurprisePackageDialog target;

  @UiThread
  public SurprisePackageDialog_ViewBinding(SurprisePackageDialog target) {
    // Looks the views up under the decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurprisePackageDialog_ViewBinding(SurprisePackageDialog target, View source) {
    this.target = target;

    // findRequiredView throws if no view has this id; the quoted string names the field in that
    // error.
    target.img_open_package = Utils.findRequiredView(source, R.id.img_open_package, "field 'img_open_package'");
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurprisePackageDialog target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_open_package = null;
    target.img_close = null;
  }
}
