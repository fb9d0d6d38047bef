/*
 * Binds the five views of the name/WeChat edit screen by resource id and releases them in unbind.
 * The fields must be bound before the activity's onCreate code uses them.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexComCheckShortName2Activity_ViewBinding implements Unbinder {
  private SyridexComCheckShortName2Activity target;

  @UiThread
  public SyridexComCheckShortName2Activity_ViewBinding(SyridexComCheckShortName2Activity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexComCheckShortName2Activity_ViewBinding(SyridexComCheckShortName2Activity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or has another view type. The quoted
    // text names the field in that failure.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'tv_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'tv_save'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_com_check_short_name, "field 'editText'", EditText.class);
    target.tv_short_name_num = Utils.findRequiredViewAsType(source, R.id.tv_com_check_short_name_num, "field 'tv_short_name_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexComCheckShortName2Activity target = this.target;
    // Calling unbind twice throws. The target is nulled first so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_save = null;
    target.editText = null;
    target.tv_short_name_num = null;
  }
}
