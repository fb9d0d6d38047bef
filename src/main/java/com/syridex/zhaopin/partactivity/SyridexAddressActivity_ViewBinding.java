/*
 * Binds SyridexAddressActivity's six view fields, including the refresh layout and the address
 * list, to their layout ids, and clears them again on unbind. Binding with only the activity
 * searches its window's decor view, so setContentView must run first, as it does in onCreate. A
 * missing or mistyped view makes its lookup throw with the field named.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class SyridexAddressActivity_ViewBinding implements Unbinder {
  private SyridexAddressActivity target;

  @UiThread
  public SyridexAddressActivity_ViewBinding(SyridexAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexAddressActivity_ViewBinding(SyridexAddressActivity target, View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.rel_add_address = Utils.findRequiredViewAsType(source, R.id.rel_add_address, "field 'rel_add_address'", RelativeLayout.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.refresh_lay_address = Utils.findRequiredViewAsType(source, R.id.refresh_lay_address, "field 'refresh_lay_address'", AutoRefreshLayout.class);
    target.list_address = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'list_address'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexAddressActivity target = this.target;
    // A second unbind() throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no references to its views after unbinding.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.rel_add_address = null;
    target.text_top_regist = null;
    target.refresh_lay_address = null;
    target.list_address = null;
  }
}
