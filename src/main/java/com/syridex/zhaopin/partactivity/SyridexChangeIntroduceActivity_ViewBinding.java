/*
 * Binding counterpart of SyridexChangeIntroduceActivity. It fills the annotated fields from the
 * window when the activity calls ButterKnife.bind, and empties them again in unbind. The
 * activity's three title bar views are not handled here, because the activity finds them itself.
 * Binding must come after setContentView, since the lookups read the inflated layout, and before
 * any activity code touches these fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.ScollerEditText;

/**
 * Binds the ten annotated fields of SyridexChangeIntroduceActivity. Each lookup is required,
 * so a layout without the id, or with a view of another type, throws while binding.
 */
public class SyridexChangeIntroduceActivity_ViewBinding implements Unbinder {
  private SyridexChangeIntroduceActivity target;

  @UiThread
  public SyridexChangeIntroduceActivity_ViewBinding(SyridexChangeIntroduceActivity target) {
    // Uses the decor view as the search root, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeIntroduceActivity_ViewBinding(SyridexChangeIntroduceActivity target, View source) {
    this.target = target;

    // ed_body is bound as ScollerEditText, so the layout must use that view class under this id.
    target.ed_body = Utils.findRequiredViewAsType(source, R.id.ed_change_com_home_introduce, "field 'ed_body'", ScollerEditText.class);
    target.tv_change_name_num = Utils.findRequiredViewAsType(source, R.id.tv_change_name_num, "field 'tv_change_name_num'", TextView.class);
    target.txt_into = Utils.findRequiredViewAsType(source, R.id.txt_into, "field 'txt_into'", TextView.class);
    target.lin_change = Utils.findRequiredViewAsType(source, R.id.lin_change, "field 'lin_change'", LinearLayout.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.lin_xuanyong = Utils.findRequiredViewAsType(source, R.id.lin_xuanyong, "field 'lin_xuanyong'", LinearLayout.class);
    target.rel_tip = Utils.findRequiredViewAsType(source, R.id.rel_tip, "field 'rel_tip'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws the exception above. The fields are then reset
    // one by one.
    this.target = null;

    target.ed_body = null;
    target.tv_change_name_num = null;
    target.txt_into = null;
    target.lin_change = null;
    target.tv_change = null;
    target.lin_xuanyong = null;
    target.rel_tip = null;
    target.ll_bottom = null;
    target.tv_huan = null;
    target.tv_tip = null;
  }
}
