/*
 * Finds SearchEnterpriseActivity's eight views by id under a root view and assigns them to its
 * fields. It wires no listeners, since the activity sets them itself in bindViewListeners. unbind
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchEnterpriseActivity_ViewBinding implements Unbinder {
  private SearchEnterpriseActivity target;

  @UiThread
  public SearchEnterpriseActivity_ViewBinding(SearchEnterpriseActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEnterpriseActivity_ViewBinding(SearchEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.edit_company_name_monitor = Utils.findRequiredViewAsType(source, R.id.edit_company_name_monitor, "field 'edit_company_name_monitor'", EditText.class);
    target.lv_corporate_name = Utils.findRequiredViewAsType(source, R.id.lv_corporate_name, "field 'lv_corporate_name'", ListView.class);
    target.ll_prompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'll_prompt'", LinearLayout.class);
    target.rel_company_clear = Utils.findRequiredViewAsType(source, R.id.rel_company_clear, "field 'rel_company_clear'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEnterpriseActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.edit_company_name_monitor = null;
    target.lv_corporate_name = null;
    target.ll_prompt = null;
    target.rel_company_clear = null;
    target.tv_content = null;
  }
}
