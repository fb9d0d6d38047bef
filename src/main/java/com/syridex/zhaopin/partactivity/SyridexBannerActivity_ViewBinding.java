/*
 * Connects SyridexBannerActivity to fifteen views of its layout and releases them again. The
 * constructors look up each view by id under a root view, cast it to the field's widget type and
 * assign it to the activity. unbind() then clears the stored target and nulls the same fields, so
 * the activity stops holding them. These calls are meant for the UI thread, and unbind() may run
 * once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.tencent.smtt.sdk.WebView;

public class SyridexBannerActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind(), and that null state is what marks the binding as cleared.
   */
  private SyridexBannerActivity target;

  @UiThread
  public SyridexBannerActivity_ViewBinding(SyridexBannerActivity target) {
    // Roots the search at the window's decor view, which holds the layout set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexBannerActivity_ViewBinding(SyridexBannerActivity target, View source) {
    this.target = target;

    // Camel-case field names map to snake-case ids, such as ivHead to iv_head; a missing or
    // mistyped view throws with the quoted field named in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llSharePos = Utils.findRequiredViewAsType(source, R.id.ll_share_pos, "field 'llSharePos'", LinearLayout.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHighlight = Utils.findRequiredViewAsType(source, R.id.tv_highlight, "field 'tvHighlight'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The protocol view is the Tencent smtt WebView class, not android.webkit.WebView, so the
    // layout must declare that class for the cast to pass.
    target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
    target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.share_jobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'share_jobdetails'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPosition = null;
    target.llSharePos = null;
    target.tvEnterprise = null;
    target.tvCity = null;
    target.tvHighlight = null;
    target.ivQrCode = null;
    target.web_protocol = null;
    target.line_top_title = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.share_jobdetails = null;
  }
}
