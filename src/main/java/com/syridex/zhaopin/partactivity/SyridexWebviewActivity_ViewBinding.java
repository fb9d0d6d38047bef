/*
 * Binds the five view fields of SyridexWebviewActivity to their layout ids and nulls them again on
 * unbind; ButterKnife.bind(this) in onCreate reaches it.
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

public class SyridexWebviewActivity_ViewBinding implements Unbinder {
  private SyridexWebviewActivity target;

  @UiThread
  public SyridexWebviewActivity_ViewBinding(SyridexWebviewActivity target) {
    // Looks views up under the window's decor view, so setContentView must run first, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexWebviewActivity_ViewBinding(SyridexWebviewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of the wrong class; the quoted text only names
    // the field in that error.
    target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
    target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexWebviewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_protocol = null;
    target.line_top_title = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
  }
}
