/*
 * Looks up the eleven views that SyridexChangeGetJobActivity uses, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the activity's layout is set. Every lookup is required, so a missing id fails
 * while binding instead of leaving a null field. The binding holds the activity in target until
 * unbind, and unbind is the one place where the activity's view fields are set back to null.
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
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

public class SyridexChangeGetJobActivity_ViewBinding implements Unbinder {
  private SyridexChangeGetJobActivity target;

  @UiThread
  public SyridexChangeGetJobActivity_ViewBinding(SyridexChangeGetJobActivity target) {
    // Delegates with the decor view as the root, so each id is searched across the whole window,
    // including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeGetJobActivity_ViewBinding(SyridexChangeGetJobActivity target, View source) {
    this.target = target;

    target.tv_getJob_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'tv_getJob_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_change_workcity, "field 'tv_city'", TextView.class);
    target.tv_my_qiwang = Utils.findRequiredViewAsType(source, R.id.tv_my_qiwang, "field 'tv_my_qiwang'", TextView.class);
    target.tv_work_city = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'tv_work_city'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_change_salary, "field 'tv_salary'", TextView.class);
    target.tv_fuli = Utils.findRequiredViewAsType(source, R.id.tv_change_fuli, "field 'tv_fuli'", TextView.class);
    target.flowlayoutUtils = Utils.findRequiredViewAsType(source, R.id.flowlayout_change_qiwang_bq, "field 'flowlayoutUtils'", SyridexFlowlayoutUtils.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.changeExpView = Utils.findRequiredView(source, R.id.rel_change_exp1, "field 'changeExpView'");
    target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeGetJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw, instead of
    // nulling the fields twice.
    this.target = null;

    target.tv_getJob_title = null;
    target.tv_save = null;
    target.img_back = null;
    target.tv_city = null;
    target.tv_my_qiwang = null;
    target.tv_work_city = null;
    target.tv_salary = null;
    target.tv_fuli = null;
    target.flowlayoutUtils = null;
    target.changeExpView = null;
    target.iv_red_point = null;
  }
}
