/*
 * Fills SyridexMemberActivity's five @BindView fields with views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view;
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
 * contain all five ids.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexMemberActivity_ViewBinding implements Unbinder {
  private SyridexMemberActivity target;

  @UiThread
  public SyridexMemberActivity_ViewBinding(SyridexMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexMemberActivity_ViewBinding(SyridexMemberActivity target, View source) {
    this.target = target;

    target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.share_jobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'share_jobdetails'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexMemberActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_protocol = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.share_jobdetails = null;
  }
}
