/*
 * Connects ResumeModelActivity's annotated fields and click handler to its layout through
 * ButterKnife. The constructor looks up each required view in the given root, which defaults to
 * the window's decor view, and stores it on the activity. It gives the five clickable views a
 * debouncing listener that forwards to onViewClicked. unbind clears every field and removes those
 * listeners, and it can run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class ResumeModelActivity_ViewBinding implements Unbinder {
  private ResumeModelActivity target;

  /**
   * These five views are kept only so that unbind can detach their click listeners.
   */
  private View imgTitleBackupView;
  private View ivEditView;
  private View ivResumeModelView;
  private View llSavePhotoView;
  private View llCreatePdfView;

  @UiThread
  public ResumeModelActivity_ViewBinding(ResumeModelActivity target) {
    // Using the decor view as the root means that setContentView must already have been called
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeModelActivity_ViewBinding(final ResumeModelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names both the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // handles its re-enable post, which limits repeat taps on top of the activity's own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views that are not clickable are looked up and cast in one step, with no listener and no
    // stored reference.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.vpResume = Utils.findRequiredViewAsType(source, R.id.vp_resume, "field 'vpResume'", ViewPager.class);
    target.rbDot1 = Utils.findRequiredViewAsType(source, R.id.rb_dot1, "field 'rbDot1'", RadioButton.class);
    target.rbDot2 = Utils.findRequiredViewAsType(source, R.id.rb_dot2, "field 'rbDot2'", RadioButton.class);
    target.rgDot = Utils.findRequiredViewAsType(source, R.id.rg_dot, "field 'rgDot'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resume_model, "field 'ivResumeModel' and method 'onViewClicked'");
    target.ivResumeModel = Utils.castView(view, R.id.iv_resume_model, "field 'ivResumeModel'", ImageView.class);
    ivResumeModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_photo, "field 'llSavePhoto' and method 'onViewClicked'");
    target.llSavePhoto = Utils.castView(view, R.id.ll_save_photo, "field 'llSavePhoto'", LinearLayout.class);
    llSavePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_pdf, "field 'llCreatePdf' and method 'onViewClicked'");
    target.llCreatePdf = Utils.castView(view, R.id.ll_create_pdf, "field 'llCreatePdf'", LinearLayout.class);
    llCreatePdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModelActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the target has already been
    // cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means any code that touches a view after unbind fails fast
    // instead of using a view that is no longer bound.
    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.includeTopTitle = null;
    target.rlCompanyCommentTitle = null;
    target.vpResume = null;
    target.rbDot1 = null;
    target.rbDot2 = null;
    target.rgDot = null;
    target.ivEdit = null;
    target.ivResumeModel = null;
    target.llSavePhoto = null;
    target.llCreatePdf = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // forwarding callbacks.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivResumeModelView.setOnClickListener(null);
    ivResumeModelView = null;
    llSavePhotoView.setOnClickListener(null);
    llSavePhotoView = null;
    llCreatePdfView.setOnClickListener(null);
    llCreatePdfView = null;
  }
}
