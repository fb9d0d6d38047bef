/*
 * Connects JobRequirementActivity's view fields to views looked up by id under a root view. It
 * also sends clicks on the back icon, save text, education row and age row to onViewClicked.
 * unbind reverses this work once: it nulls every field and removes the four click listeners, and a
 * second call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JobRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value afterwards marks the bindings as cleared.
   */
  private JobRequirementActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View imgTitleBackupView;
  private View textTopRightView;
  private View rlEducationView;
  private View rlAgeView;

  @UiThread
  public JobRequirementActivity_ViewBinding(JobRequirementActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // JobRequirementActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobRequirementActivity_ViewBinding(final JobRequirementActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_title_backup1, "field 'imgTitleBackup1' and method 'onViewClicked'");
    target.imgTitleBackup1 = Utils.castView(view, R.id.img_title_backup1, "field 'imgTitleBackup1'", ImageView.class);
    imgTitleBackupView = view;
    // The debouncing wrapper ignores further clicks until the main loop has run again after this
    // one, so a quick double tap on save does not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.textTopTitle1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'textTopTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_right1, "field 'textTopRight1' and method 'onViewClicked'");
    target.textTopRight1 = Utils.castView(view, R.id.text_top_right1, "field 'textTopRight1'", TextView.class);
    textTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareMineCompany = Utils.findRequiredViewAsType(source, R.id.share_mine_company, "field 'shareMineCompany'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.rbSex = Utils.findRequiredViewAsType(source, R.id.rb_sex, "field 'rbSex'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbIdentity = Utils.findRequiredViewAsType(source, R.id.rb_identity, "field 'rbIdentity'", RadioButton.class);
    target.rbStudent = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'rbStudent'", RadioButton.class);
    target.rbGraduation = Utils.findRequiredViewAsType(source, R.id.rb_graduation, "field 'rbGraduation'", RadioButton.class);
    target.rgIdentity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rgIdentity'", RadioGroup.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbHealthCertificateNeed = Utils.findRequiredViewAsType(source, R.id.rb_health_certificate_need, "field 'rbHealthCertificateNeed'", RadioButton.class);
    target.rbHealthCertificateNo = Utils.findRequiredViewAsType(source, R.id.rb_health_certificate_no, "field 'rbHealthCertificateNo'", RadioButton.class);
    target.rgHealthCertificate = Utils.findRequiredViewAsType(source, R.id.rg_health_certificate, "field 'rgHealthCertificate'", RadioGroup.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRequirementActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup1 = null;
    target.textTopTitle1 = null;
    target.textTopRight1 = null;
    target.shareMineCompany = null;
    target.relTitle = null;
    target.rbSex = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.rbIdentity = null;
    target.rbStudent = null;
    target.rbGraduation = null;
    target.rgIdentity = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.rbHealthCertificateNeed = null;
    target.rbHealthCertificateNo = null;
    target.rgHealthCertificate = null;
    target.tvAge = null;
    target.rlAge = null;

    // Removing the listeners stops these views from calling onViewClicked on an unbound activity.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
    textTopRightView.setOnClickListener(null);
    textTopRightView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
  }
}
