/*
 * Binds the five views of an AddressBookTopAdapter.ViewHolder from an inflated row by id and type,
 * and clears them again on unbind. The constructor runs on the UI thread, and unbind may run only
 * once.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class AddressBookTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressBookTopAdapter.ViewHolder target;

  @UiThread
  public AddressBookTopAdapter$ViewHolder_ViewBinding(AddressBookTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name appears in the error raised when no view with this id exists or the view has
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookTopAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a second call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRole = null;
    target.btnGuanzhu = null;
  }
}
