/*
 * Finds ResumeModelListActivity's views by id under a root view and assigns them to its fields.
 * The back image's click is routed to onViewClicked. unbind reverses this by clearing the fields
 * and that listener, and a second unbind throws IllegalStateException.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResumeModelListActivity_ViewBinding implements Unbinder {
  private ResumeModelListActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been nulled.
   */
  private View imgTitleBackupView;

  @UiThread
  public ResumeModelListActivity_ViewBinding(ResumeModelListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeModelListActivity_ViewBinding(final ResumeModelListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // Debouncing means rapid repeated taps call onViewClicked once instead of finishing the
    // activity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.gvResumeModel = Utils.findRequiredViewAsType(source, R.id.gv_resume_model, "field 'gvResumeModel'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModelListActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.includeTopTitle = null;
    target.gvResumeModel = null;

    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
  }
}
