/*
 * Wires the six annotated view fields of SyridexOfflineActivity to their views by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is not found, naming the field from its description
 * string in the message.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;

public class SyridexOfflineActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fields; it is null after unbind.
   */
  private SyridexOfflineActivity target;

  @UiThread
  public SyridexOfflineActivity_ViewBinding(SyridexOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexOfflineActivity_ViewBinding(SyridexOfflineActivity target, View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.switch_resume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switch_resume'", SwitchButton.class);
    target.tv_offline_info = Utils.findRequiredViewAsType(source, R.id.tv_offline_info, "field 'tv_offline_info'", TextView.class);
    target.recycler_offline_list = Utils.findRequiredViewAsType(source, R.id.recycler_offline_list, "field 'recycler_offline_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexOfflineActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity keeps no references to its views after unbinding.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.switch_resume = null;
    target.tv_offline_info = null;
    target.recycler_offline_list = null;
  }
}
