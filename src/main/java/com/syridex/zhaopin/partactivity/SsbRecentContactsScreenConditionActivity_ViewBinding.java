/*
 * Binds the six @BindView fields of SsbRecentContactsScreenConditionActivity by looking up each id
 * in a source view and casting it to the field's type, and clears them again in unbind.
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

import com.syridex.zhaopin.R;

public class SsbRecentContactsScreenConditionActivity_ViewBinding implements Unbinder {
  private SsbRecentContactsScreenConditionActivity target;

  @UiThread
  public SsbRecentContactsScreenConditionActivity_ViewBinding(
      SsbRecentContactsScreenConditionActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbRecentContactsScreenConditionActivity_ViewBinding(
      SsbRecentContactsScreenConditionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or its view has another
    // type; the quoted text names the field in that error.
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    target.img_top_share2 = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'img_top_share2'", ImageView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbRecentContactsScreenConditionActivity target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup2 = null;
    target.text_top_title2 = null;
    target.img_top_share2 = null;
    target.recycler_list = null;
    target.tv_reset = null;
    target.tv_sure = null;
  }
}
