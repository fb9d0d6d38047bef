/*
 * Connects SyridexReportActivity's annotated view fields to the views in its layout, and later
 * clears them again. The one-argument constructor searches the activity window's decor view, so it
 * only finds the views once the content view has been set; the two-argument form searches any
 * given root. Each field is looked up by resource id and checked against its expected class, and
 * the quoted field name is used in the error if a view is missing or has a different type. unbind
 * sets every field back to null and works only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

public class SyridexReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SyridexReportActivity target;

  @UiThread
  public SyridexReportActivity_ViewBinding(SyridexReportActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexReportActivity_ViewBinding(SyridexReportActivity target, View source) {
    this.target = target;

    // Fails immediately if the id is absent from the layout or the view is not an ImageView,
    // rather than leaving the field null.
    target.img_back_work_details = Utils.findRequiredViewAsType(source, R.id.img_back_work_details, "field 'img_back_work_details'", ImageView.class);
    target.tv_content_title1 = Utils.findRequiredViewAsType(source, R.id.tv_content_title1, "field 'tv_content_title1'", TextView.class);
    target.flow_layout1 = Utils.findRequiredViewAsType(source, R.id.flow_layout1, "field 'flow_layout1'", SyridexFlowlayoutUtils.class);
    target.tv_content_title2 = Utils.findRequiredViewAsType(source, R.id.tv_content_title2, "field 'tv_content_title2'", TextView.class);
    target.flow_layout2 = Utils.findRequiredViewAsType(source, R.id.flow_layout2, "field 'flow_layout2'", SyridexFlowlayoutUtils.class);
    target.tv_content_title3 = Utils.findRequiredViewAsType(source, R.id.tv_content_title3, "field 'tv_content_title3'", TextView.class);
    target.flow_layout3 = Utils.findRequiredViewAsType(source, R.id.flow_layout3, "field 'flow_layout3'", SyridexFlowlayoutUtils.class);
    target.tv_content_title4 = Utils.findRequiredViewAsType(source, R.id.tv_content_title4, "field 'tv_content_title4'", TextView.class);
    target.flow_layout4 = Utils.findRequiredViewAsType(source, R.id.flow_layout4, "field 'flow_layout4'", SyridexFlowlayoutUtils.class);
    target.lin_report_result3 = Utils.findRequiredViewAsType(source, R.id.lin_report_result3, "field 'lin_report_result3'", LinearLayout.class);
    target.rel_input_other_results = Utils.findRequiredViewAsType(source, R.id.rel_input_other_results, "field 'rel_input_other_results'", RelativeLayout.class);
    target.edit_other_results = Utils.findRequiredViewAsType(source, R.id.edit_other_results, "field 'edit_other_results'", EditText.class);
    target.tv_other_results_count = Utils.findRequiredViewAsType(source, R.id.tv_other_results_count, "field 'tv_other_results_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexReportActivity target = this.target;
    // A second call throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.img_back_work_details = null;
    target.tv_content_title1 = null;
    target.flow_layout1 = null;
    target.tv_content_title2 = null;
    target.flow_layout2 = null;
    target.tv_content_title3 = null;
    target.flow_layout3 = null;
    target.tv_content_title4 = null;
    target.flow_layout4 = null;
    target.lin_report_result3 = null;
    target.rel_input_other_results = null;
    target.edit_other_results = null;
    target.tv_other_results_count = null;
    target.tv_submit = null;
  }
}
