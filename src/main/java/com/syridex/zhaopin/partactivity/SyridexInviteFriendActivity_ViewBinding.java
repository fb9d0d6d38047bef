/*
 * Connects the back view, progress bar and WebView of SyridexInviteFriendActivity to views found
 * by id, and clears them on unbind. The one-argument constructor searches the window's decor view.
 * img_back_invite_friend is looked up with no type check because its field is a plain View. The
 * other two are cast and throw an exception naming the field when the view has another type.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexInviteFriendActivity_ViewBinding implements Unbinder {
  private SyridexInviteFriendActivity target;

  @UiThread
  public SyridexInviteFriendActivity_ViewBinding(SyridexInviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexInviteFriendActivity_ViewBinding(SyridexInviteFriendActivity target, View source) {
    this.target = target;

    target.img_back_invite_friend = Utils.findRequiredView(source, R.id.img_back_invite_friend, "field 'img_back_invite_friend'");
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexInviteFriendActivity target = this.target;
    // Calling unbind again throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back_invite_friend = null;
    target.ProgressBar = null;
    target.web_protocol = null;
  }
}
