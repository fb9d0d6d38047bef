/*
 * Links SyridexAddressManagerActivity's five view fields to the views with the same ids, and
 * clears them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. findRequiredViewAsType fails when a view is
 * missing or has another type. unbind clears the stored target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

/**
 * 工作地址管理界面的视图绑定
 */
public class SyridexAddressManagerActivity_ViewBinding implements Unbinder {
  private SyridexAddressManagerActivity target;

  @UiThread
  public SyridexAddressManagerActivity_ViewBinding(SyridexAddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexAddressManagerActivity_ViewBinding(SyridexAddressManagerActivity target, View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.refresh_lay_address = Utils.findRequiredViewAsType(source, R.id.refresh_lay_address, "field 'refresh_lay_address'", AutoRefreshLayout.class);
    target.list_address = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'list_address'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexAddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.refresh_lay_address = null;
    target.list_address = null;
  }
}
