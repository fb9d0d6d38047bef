/*
 * Wires the six fields of AddressBookBottomAdapter.ViewHolder to views found by id in a row, in
 * the form ButterKnife uses for @BindView. The constructor looks up each view and fails if any is
 * missing or has the wrong type. unbind clears the fields once and refuses a second call.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class AddressBookBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressBookBottomAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. ButterKnife's required lookups throw an exception that names the
   * field when an id is missing from source.
   */
  @UiThread
  public AddressBookBottomAdapter$ViewHolder_ViewBinding(AddressBookBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbCheckFriend = Utils.findRequiredViewAsType(source, R.id.cb_check_friend, "field 'cbCheckFriend'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // bottom is bound as a plain View, so no type check applies to it.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.iv_is_friend = Utils.findRequiredViewAsType(source, R.id.iv_is_friend, "field 'iv_is_friend'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookBottomAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as used, before the fields are released.
    this.target = null;

    target.cbCheckFriend = null;
    target.tvName = null;
    target.tvBeizhu = null;
    target.bottom = null;
    target.iv_is_friend = null;
    target.ll_bottom = null;
  }
}
