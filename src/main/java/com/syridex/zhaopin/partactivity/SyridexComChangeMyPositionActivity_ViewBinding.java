/*
 * Looks up the activity's five widgets by resource id and stores them in its view fields. unbind
 * later clears them. Each constructor must run after the activity has set its content view, or the
 * lookups fail.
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
 * 企业修改个人信息中：编辑职位
 */
public class SyridexComChangeMyPositionActivity_ViewBinding implements Unbinder {
  private SyridexComChangeMyPositionActivity target;

  @UiThread
  public SyridexComChangeMyPositionActivity_ViewBinding(SyridexComChangeMyPositionActivity target) {
    // Uses the window's decor view as the root of the search, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexComChangeMyPositionActivity_ViewBinding(SyridexComChangeMyPositionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name identifies which binding failed in that error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_change_my_position, "field 'gridView'", GridView.class);
    target.et_my_position = Utils.findRequiredViewAsType(source, R.id.et_my_position, "field 'et_my_position'", EditText.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexComChangeMyPositionActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so a
    // repeated call cannot reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.et_my_position = null;
    target.text_top_title = null;
    target.tv_save = null;
    target.img_back = null;
  }
}
