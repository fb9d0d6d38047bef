/*
 * Looks up eight views of FullScreenVideoCommentDialog by id (RelativeLayout, TextView, ImageView,
 * SmartRefreshLayout, RecyclerView and EditText fields), under the window's decor view unless
 * another root is given, and sets the dialog's fields to them. unbind sets all eight back to null
 * so the dialog stops holding them. findRequiredViewAsType throws an exception that names the
 * field when an id is missing from the root or points to a view of another type.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FullScreenVideoCommentDialog_ViewBinding implements Unbinder {
  private FullScreenVideoCommentDialog target;

  @UiThread
  public FullScreenVideoCommentDialog_ViewBinding(FullScreenVideoCommentDialog target) {
    // The one-argument form searches the dialog's decor view, so the dialog's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenVideoCommentDialog_ViewBinding(FullScreenVideoCommentDialog target, View source) {
    this.target = target;

    // This id comes from the uikit library's R class, unlike the fields below, which use
    // com.syridex.zhaopin.partactivity.R.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The layout searched must contain each of these ids as well as the container id above.
    target.tv_comment_number = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.img_close, "field 'img_close'", ImageView.class);
    target.refresh_list = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, com.syridex.zhaopin.partactivity.R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoCommentDialog target = this.target;
    // Clearing target first means a second unbind fails at once with IllegalStateException and
    // does not touch the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so any code that still reads them must check
    // for null.
    target.container = null;
    target.tv_comment_number = null;
    target.img_close = null;
    target.refresh_list = null;
    target.recycler_list = null;
    target.rel_empty = null;
    target.edit_comment = null;
    target.tv_send_comment = null;
  }
}
