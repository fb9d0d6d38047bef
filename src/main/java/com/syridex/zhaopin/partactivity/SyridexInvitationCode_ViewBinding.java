/*
 * Connects the five view fields of SyridexInvitationCode to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws an exception naming the field when
 * the id is missing or the view has another type.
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

public class SyridexInvitationCode_ViewBinding implements Unbinder {
  private SyridexInvitationCode target;

  @UiThread
  public SyridexInvitationCode_ViewBinding(SyridexInvitationCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexInvitationCode_ViewBinding(SyridexInvitationCode target, View source) {
    this.target = target;

    target.text_finish = Utils.findRequiredViewAsType(source, R.id.text_code_finish, "field 'text_finish'", TextView.class);
    target.edit_invitation_code = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'edit_invitation_code'", EditText.class);
    target.img_invitation_back = Utils.findRequiredViewAsType(source, R.id.img_invitation_back, "field 'img_invitation_back'", ImageView.class);
    target.rel_clear_code = Utils.findRequiredViewAsType(source, R.id.rel_clear_code, "field 'rel_clear_code'", RelativeLayout.class);
    target.tv_invitation_code_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_num, "field 'tv_invitation_code_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexInvitationCode target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this binding no longer holds the
    // activity.
    this.target = null;

    target.text_finish = null;
    target.edit_invitation_code = null;
    target.img_invitation_back = null;
    target.rel_clear_code = null;
    target.tv_invitation_code_num = null;
  }
}
