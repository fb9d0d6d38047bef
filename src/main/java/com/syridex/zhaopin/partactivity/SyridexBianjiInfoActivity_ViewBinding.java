/*
 * Connects SyridexBianjiInfoActivity to eight views of its layout and releases them again. Each
 * view is found by id under a root view, cast to the field's type and stored in the activity.
 * unbind() clears the target, so a second call throws, and nulls the same fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexBianjiInfoActivity_ViewBinding implements Unbinder {
  private SyridexBianjiInfoActivity target;

  @UiThread
  public SyridexBianjiInfoActivity_ViewBinding(SyridexBianjiInfoActivity target) {
    // Searches from the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexBianjiInfoActivity_ViewBinding(SyridexBianjiInfoActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids: tv_title comes from text_top_title, tv_save from
    // text_top_regist, img_back from img_title_backup and rvWorked from work_detail_recycle. If a
    // lookup fails, the quoted text names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'tv_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
    target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_bianji_number, "field 'tv_number'", TextView.class);
    target.tv_details_select = Utils.findRequiredViewAsType(source, R.id.tv_details_select, "field 'tv_details_select'", TextView.class);
    target.ll_worked = Utils.findRequiredViewAsType(source, R.id.ll_worked, "field 'll_worked'", LinearLayout.class);
    target.rvWorked = Utils.findRequiredViewAsType(source, R.id.work_detail_recycle, "field 'rvWorked'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexBianjiInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;
    target.img_back = null;
    target.tv_bianji = null;
    target.tv_number = null;
    target.tv_details_select = null;
    target.ll_worked = null;
    target.rvWorked = null;
  }
}
