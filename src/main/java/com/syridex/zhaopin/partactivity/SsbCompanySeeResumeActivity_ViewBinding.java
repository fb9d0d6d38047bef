/*
 * Assigns each view field of SsbCompanySeeResumeActivity by looking up its id, and sets those
 * fields back to null on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and its message uses the given field description. Lookups search below the supplied
 * root view.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SsbCompanySeeResumeActivity_ViewBinding implements Unbinder {
  private SsbCompanySeeResumeActivity target;

  @UiThread
  public SsbCompanySeeResumeActivity_ViewBinding(SsbCompanySeeResumeActivity target) {
    // With no root given, the whole window's decor view is searched, so any view in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbCompanySeeResumeActivity_ViewBinding(SsbCompanySeeResumeActivity target, View source) {
    this.target = target;

    target.rl_company_comment_title = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rl_company_comment_title'", RelativeLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.img_back_work_details = Utils.findRequiredViewAsType(source, R.id.img_back_work_details, "field 'img_back_work_details'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.share_jobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'share_jobdetails'", ImageView.class);
    target.report_jobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'report_jobdetails'", ImageView.class);
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
    target.vp_resume_info = Utils.findRequiredViewAsType(source, R.id.vp_resume_info, "field 'vp_resume_info'", ViewPager.class);
    target.img_hint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'img_hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbCompanySeeResumeActivity target = this.target;
    // unbind can succeed only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_company_comment_title = null;
    target.rl_back = null;
    target.img_back_work_details = null;
    target.tv_pos_name = null;
    target.share_jobdetails = null;
    target.report_jobdetails = null;
    target.img_collection = null;
    target.vp_resume_info = null;
    target.img_hint = null;
  }
}
