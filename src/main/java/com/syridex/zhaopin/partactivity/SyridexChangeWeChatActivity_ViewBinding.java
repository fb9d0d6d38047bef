/*
 * Binds SyridexChangeWeChatActivity's name EditText and counter TextView from its layout into the
 * activity's fields, and nulls them again on unbind. Unbind can succeed once; a second call
 * throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeWeChatActivity_ViewBinding implements Unbinder {
  private SyridexChangeWeChatActivity target;

  @UiThread
  public SyridexChangeWeChatActivity_ViewBinding(SyridexChangeWeChatActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChangeWeChatActivity_ViewBinding(SyridexChangeWeChatActivity target,
      View source) {
    this.target = target;

    target.tv_change_user_name = Utils.findRequiredViewAsType(source, R.id.tv_change_user_name, "field 'tv_change_user_name'", EditText.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_change_name_num, "field 'tv_name_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeWeChatActivity target = this.target;
    // A cleared target means unbind already ran; throwing here stops fields from being nulled
    // twice on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_user_name = null;
    target.tv_name_num = null;
  }
}
