/*
 * Fills the @BindView fields of SyridexMyAttentionActivity. ButterKnife.bind(this) finds this
 * class by its name, and the constructor looks up each id under the window's decor view and
 * assigns the result to the activity's package-visible fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class SyridexMyAttentionActivity_ViewBinding implements Unbinder {
  private SyridexMyAttentionActivity target;

  @UiThread
  public SyridexMyAttentionActivity_ViewBinding(SyridexMyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMyAttentionActivity_ViewBinding(SyridexMyAttentionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // names the field in the message.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.refresh_attention = Utils.findRequiredViewAsType(source, R.id.refresh_attention, "field 'refresh_attention'", SmartRefreshLayout.class);
    target.recycler_attention = Utils.findRequiredViewAsType(source, R.id.recycler_attention, "field 'recycler_attention'", RecyclerView.class);
    // rel_empty is declared as a plain View, so no type check is done here.
    target.rel_empty = Utils.findRequiredView(source, R.id.rel_empty, "field 'rel_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMyAttentionActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.refresh_attention = null;
    target.recycler_attention = null;
    target.rel_empty = null;
  }
}
