/*
 * Links seven views of SyridexChangeCompanyNameActivity to its fields and clears them again.
 * Construction looks each id up under a root view and assigns it, and unbind nulls every field and
 * forgets the activity.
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

public class SyridexChangeCompanyNameActivity_ViewBinding implements Unbinder {
  private SyridexChangeCompanyNameActivity target;

  /**
   * Takes the decor view as the root, so the content view must be set first.
   */
  @UiThread
  public SyridexChangeCompanyNameActivity_ViewBinding(SyridexChangeCompanyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeCompanyNameActivity_ViewBinding(SyridexChangeCompanyNameActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw IllegalStateException naming
    // the quoted field.
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    // Field names and ids differ here: tv_save is bound to text_top_regist, and tv_change_name to
    // edit_school_major_company.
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
    SyridexChangeCompanyNameActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_top_title = null;
    target.tv_save = null;
    target.img_back = null;
    target.tv_change_name = null;
    target.tv_change_name_num = null;
    target.lv_corporate_name = null;
    target.rel_clear = null;
  }
}
