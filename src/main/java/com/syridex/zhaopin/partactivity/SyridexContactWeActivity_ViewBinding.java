/*
 * Fills the twelve @BindView fields of SyridexContactWeActivity from a root view and nulls them
 * again in unbind. ButterKnife.bind(this) in the activity's onCreate is what creates this binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexContactWeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards.
   */
  private SyridexContactWeActivity target;

  @UiThread
  public SyridexContactWeActivity_ViewBinding(SyridexContactWeActivity target) {
    // Searches the decor view, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexContactWeActivity_ViewBinding(SyridexContactWeActivity target,
      View source) {
    // Each lookup below is required; a missing id or a mismatched view class throws an exception
    // that names the field.
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.rel_service_tel = Utils.findRequiredViewAsType(source, R.id.rel_service_tel, "field 'rel_service_tel'", RelativeLayout.class);
    target.tv_service_tel_content = Utils.findRequiredViewAsType(source, R.id.tv_service_tel_content, "field 'tv_service_tel_content'", TextView.class);
    target.rel_service_qq = Utils.findRequiredViewAsType(source, R.id.rel_service_qq, "field 'rel_service_qq'", RelativeLayout.class);
    target.tv_service_qq_content = Utils.findRequiredViewAsType(source, R.id.tv_service_qq_content, "field 'tv_service_qq_content'", TextView.class);
    target.rel_service_wechat = Utils.findRequiredViewAsType(source, R.id.rel_service_wechat, "field 'rel_service_wechat'", RelativeLayout.class);
    target.tv_service_wechat_content = Utils.findRequiredViewAsType(source, R.id.tv_service_wechat_content, "field 'tv_service_wechat_content'", TextView.class);
    target.rel_service_sina = Utils.findRequiredViewAsType(source, R.id.rel_service_sina, "field 'rel_service_sina'", RelativeLayout.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    // Lookup order does not matter, since each line reads only its own id.
    target.tv_service_qq_content_qun = Utils.findRequiredViewAsType(source, R.id.tv_service_qq_content_qun, "field 'tv_service_qq_content_qun'", TextView.class);
    target.rel_service_qq_qun = Utils.findRequiredViewAsType(source, R.id.rel_service_qq_qun, "field 'rel_service_qq_qun'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexContactWeActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.rel_service_tel = null;
    target.tv_service_tel_content = null;
    target.rel_service_qq = null;
    target.tv_service_qq_content = null;
    target.rel_service_wechat = null;
    target.tv_service_wechat_content = null;
    target.rel_service_sina = null;
    target.text_top_regist = null;
    target.tv_service_qq_content_qun = null;
    target.rel_service_qq_qun = null;
  }
}
