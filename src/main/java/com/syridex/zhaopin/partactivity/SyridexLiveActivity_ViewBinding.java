/*
 * Fills the four @BindView fields of SyridexLiveActivity from the decor view or a given root, and
 * nulls them on unbind. Each lookup fails with the quoted field name if the id is missing or the
 * view has another type.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexLiveActivity_ViewBinding implements Unbinder {
  private SyridexLiveActivity target;

  @UiThread
  public SyridexLiveActivity_ViewBinding(SyridexLiveActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexLiveActivity_ViewBinding(SyridexLiveActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'titleTv'", TextView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.img_top_share2, "field 'shareIv'", ImageView.class);
    target.img_live_or_collection = Utils.findRequiredViewAsType(source, R.id.img_live_or_collection, "field 'img_live_or_collection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexLiveActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.shareIv = null;
    target.img_live_or_collection = null;
  }
}
