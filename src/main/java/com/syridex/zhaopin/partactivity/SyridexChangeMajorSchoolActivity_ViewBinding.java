/*
 * Connects the activity's seven view fields to the views with matching ids and clears them again
 * on unbind. Every field is looked up at construction, and unbind may run once only.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeMajorSchoolActivity_ViewBinding implements Unbinder {
  private SyridexChangeMajorSchoolActivity target;

  @UiThread
  public SyridexChangeMajorSchoolActivity_ViewBinding(SyridexChangeMajorSchoolActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeMajorSchoolActivity_ViewBinding(SyridexChangeMajorSchoolActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails if the id is absent or the view
    // is not the given type, and the quoted field text goes into that failure message.
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
    target.tv_change_name = Utils.findRequiredViewAsType(source, R.id.edit_school_major_company, "field 'tv_change_name'", EditText.class);
    target.tv_change_name_num = Utils.findRequiredViewAsType(source, R.id.tv_change_school_num, "field 'tv_change_name_num'", TextView.class);
    target.lv_corporate_name = Utils.findRequiredViewAsType(source, R.id.lv_corporate_name, "field 'lv_corporate_name'", ListView.class);
    target.rel_clear = Utils.findRequiredViewAsType(source, R.id.rel_clear, "field 'rel_clear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeMajorSchoolActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.text_top_title = null;
    target.tv_save = null;
    target.img_back = null;
    target.tv_change_name = null;
    target.tv_change_name_num = null;
    target.lv_corporate_name = null;
    target.rel_clear = null;
  }
}
