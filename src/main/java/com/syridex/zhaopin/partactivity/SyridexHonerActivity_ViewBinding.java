/*
 * Binds SyridexHonerActivity's view fields and click handling. The constructor finds each required
 * view under the given root, casts it into the matching field of the target, and gives the six
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this:
 * it nulls every field, detaches those listeners and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexHonerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as released and makes a second unbind throw.
   */
  private SyridexHonerActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View imgTitleBackupView;
  private View textTopRegistView;
  private View rlHonerNameView;
  private View rlHonerTimeView;
  private View btnDeleteHonerView;
  private View btnSaveHonerView;

  /**
   * Uses the window's decor view as root, so the activity's content view must be set before this
   * runs or the lookups fail.
   */
  @UiThread
  public SyridexHonerActivity_ViewBinding(SyridexHonerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error built from its description string when the id is missing under
   * source or the view has another type.
   */
  @UiThread
  public SyridexHonerActivity_ViewBinding(final SyridexHonerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // The debouncing listener filters rapid repeated clicks before doClick hands the view to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    // The title save text is bound to the same handler as the save button, where both take one
    // branch.
    view = Utils.findRequiredView(source, R.id.text_top_regist, "field 'textTopRegist' and method 'onViewClicked'");
    target.textTopRegist = Utils.castView(view, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    textTopRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvHonerName = Utils.findRequiredViewAsType(source, R.id.tv_honer_name, "field 'tvHonerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_honer_name, "field 'rlHonerName' and method 'onViewClicked'");
    target.rlHonerName = Utils.castView(view, R.id.rl_honer_name, "field 'rlHonerName'", RelativeLayout.class);
    rlHonerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHonerTime = Utils.findRequiredViewAsType(source, R.id.tv_honer_time, "field 'tvHonerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_honer_time, "field 'rlHonerTime' and method 'onViewClicked'");
    target.rlHonerTime = Utils.castView(view, R.id.rl_honer_time, "field 'rlHonerTime'", RelativeLayout.class);
    rlHonerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHonerContent = Utils.findRequiredViewAsType(source, R.id.et_honer_content, "field 'etHonerContent'", EditText.class);
    target.tvHonerContentNum = Utils.findRequiredViewAsType(source, R.id.tv_honer_content_num, "field 'tvHonerContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_honer, "field 'btnDeleteHoner' and method 'onViewClicked'");
    target.btnDeleteHoner = Utils.castView(view, R.id.btn_delete_honer, "field 'btnDeleteHoner'", Button.class);
    btnDeleteHonerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_honer, "field 'btnSaveHoner' and method 'onViewClicked'");
    target.btnSaveHoner = Utils.castView(view, R.id.btn_save_honer, "field 'btnSaveHoner'", Button.class);
    btnSaveHonerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPreviewResume = Utils.findRequiredViewAsType(source, R.id.ll_preview_resume, "field 'llPreviewResume'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexHonerActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.tvHonerName = null;
    target.rlHonerName = null;
    target.tvHonerTime = null;
    target.rlHonerTime = null;
    target.etHonerContent = null;
    target.tvHonerContentNum = null;
    target.btnDeleteHoner = null;
    target.btnSaveHoner = null;
    target.llPreviewResume = null;

    // Removing each listener drops the anonymous class's hold on the target activity.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
    textTopRegistView.setOnClickListener(null);
    textTopRegistView = null;
    rlHonerNameView.setOnClickListener(null);
    rlHonerNameView = null;
    rlHonerTimeView.setOnClickListener(null);
    rlHonerTimeView = null;
    btnDeleteHonerView.setOnClickListener(null);
    btnDeleteHonerView = null;
    btnSaveHonerView.setOnClickListener(null);
    btnSaveHonerView = null;
  }
}
