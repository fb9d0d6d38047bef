/*
 * Binds five views of CompanyVideoActivity to its fields and wires the back button's click to
 * onViewClicked. The back view is not stored on the activity; only this binding keeps it, so that
 * unbind can detach the listener and then drop the view. unbind clears the fields and the listener
 * and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class CompanyVideoActivity_ViewBinding implements Unbinder {
  private CompanyVideoActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View imgTitleBackupView;

  @UiThread
  public CompanyVideoActivity_ViewBinding(CompanyVideoActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyVideoActivity_ViewBinding(final CompanyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound for a method only, so no activity field receives this view; the quoted text names the
    // method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "method 'onViewClicked'");
    imgTitleBackupView = view;
    // ButterKnife's debouncing listener lets rapid repeated taps trigger the back action only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyVideoActivity target = this.target;
    // A second unbind throws here rather than acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.refresh_list = null;
    target.recyclerView = null;

    // The anonymous listener captures the target activity, so it is removed before the view
    // reference is dropped.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
  }
}
