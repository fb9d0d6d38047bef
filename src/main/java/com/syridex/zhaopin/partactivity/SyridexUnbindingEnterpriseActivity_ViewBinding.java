/*
 * Binds the eight views of SyridexUnbindingEnterpriseActivity in the ButterKnife manner. The
 * constructor looks each view up by id in a source view and assigns it to the activity's field of
 * the same name. unbind() nulls those fields along with the reference to the activity. Every
 * lookup goes through findRequiredViewAsType, which throws if an id is absent or names a view of
 * another type, so binding must come after the layout is set.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexUnbindingEnterpriseActivity_ViewBinding implements Unbinder {
  private SyridexUnbindingEnterpriseActivity target;

  @UiThread
  public SyridexUnbindingEnterpriseActivity_ViewBinding(SyridexUnbindingEnterpriseActivity target) {
    // Uses the activity's decor view as the search root, which holds the views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexUnbindingEnterpriseActivity_ViewBinding(SyridexUnbindingEnterpriseActivity target,
      View source) {
    this.target = target;

    target.getIdentify_back = Utils.findRequiredViewAsType(source, R.id.getIdentify_back, "field 'getIdentify_back'", LinearLayout.class);
    target.tv_identify_name = Utils.findRequiredViewAsType(source, R.id.tv_identify_name, "field 'tv_identify_name'", TextView.class);
    target.lin_change_identify = Utils.findRequiredViewAsType(source, R.id.lin_change_identify, "field 'lin_change_identify'", LinearLayout.class);
    target.tv_identify_phone = Utils.findRequiredViewAsType(source, R.id.tv_identify_phone, "field 'tv_identify_phone'", TextView.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    // btn_post_code1 is bound as a TextView, matching the field type the activity declares for it.
    target.btn_post_code1 = Utils.findRequiredViewAsType(source, R.id.btn_post_code1, "field 'btn_post_code1'", TextView.class);
    target.btn_login_in = Utils.findRequiredViewAsType(source, R.id.btn_login_in, "field 'btn_login_in'", Button.class);
    target.tv_remind1 = Utils.findRequiredViewAsType(source, R.id.tv_remind1, "field 'tv_remind1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexUnbindingEnterpriseActivity target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getIdentify_back = null;
    target.tv_identify_name = null;
    target.lin_change_identify = null;
    target.tv_identify_phone = null;
    target.edit_password = null;
    target.btn_post_code1 = null;
    target.btn_login_in = null;
    target.tv_remind1 = null;
  }
}
