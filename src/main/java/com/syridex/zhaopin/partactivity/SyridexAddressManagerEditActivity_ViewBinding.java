/*
 * Connects SyridexAddressManagerEditActivity to the views of its layout and later releases them. A
 * constructor finds each view by its R.id under a root view, casts it to the declared widget type
 * and stores it in the matching activity field. unbind() reverses this by nulling the same seven
 * fields. The binding remembers its target, so unbind() can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexAddressManagerEditActivity_ViewBinding implements Unbinder {
  private SyridexAddressManagerEditActivity target;

  @UiThread
  public SyridexAddressManagerEditActivity_ViewBinding(SyridexAddressManagerEditActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexAddressManagerEditActivity_ViewBinding(SyridexAddressManagerEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // string only names the field in that message.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.rel_address = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'rel_address'", RelativeLayout.class);
    target.tv_address_content = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tv_address_content'", TextView.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.img_word_clear_house_number = Utils.findRequiredViewAsType(source, R.id.img_word_clear_house_number, "field 'img_word_clear_house_number'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexAddressManagerEditActivity target = this.target;
    // A second unbind() throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.rel_address = null;
    target.tv_address_content = null;
    target.edit_house_number = null;
    target.img_word_clear_house_number = null;
  }
}
