/*
 * Fills the activity's seven fields by view id, starting from a given root view or from the
 * window's decor view, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the field name in its message when a view is
 * missing or of another type. The popup's tv_look2 and tv_change_name_num2 are not bound here.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.ScollerEditText;

public class JobDescriptionActivity_ViewBinding implements Unbinder {
  private JobDescriptionActivity target;

  @UiThread
  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
    // The decor view only holds the layout after setContentView, so this must run after it, as
    // onCreate does through ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'tv_title'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'save'", TextView.class);
    target.ed_body = Utils.findRequiredViewAsType(source, R.id.ed_change_com_home_introduce, "field 'ed_body'", ScollerEditText.class);
    target.tv_change_name_num = Utils.findRequiredViewAsType(source, R.id.tv_change_name_num, "field 'tv_change_name_num'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDescriptionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.img_back = null;
    target.tv_title = null;
    target.save = null;
    target.ed_body = null;
    target.tv_change_name_num = null;
    target.tv_look = null;
  }
}
