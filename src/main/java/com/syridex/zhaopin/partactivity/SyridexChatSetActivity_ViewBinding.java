/*
 * Binds the chat-settings activity's view fields to views found in a layout and later clears them.
 * The one-argument constructor searches the activity window's decor view and hands off to the
 * two-argument one. That constructor fills each field through ButterKnife's required lookup, so a
 * missing id or a view of the wrong type fails at bind time. unbind may run only once per binding,
 * since it drops the target before clearing the fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;

public class SyridexChatSetActivity_ViewBinding implements Unbinder {
  private SyridexChatSetActivity target;

  @UiThread
  public SyridexChatSetActivity_ViewBinding(SyridexChatSetActivity target) {
    // Searching from the decor view needs the content view to be set already, so binding must
    // happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexChatSetActivity_ViewBinding(SyridexChatSetActivity target, View source) {
    this.target = target;

    target.rel_hello_setting = Utils.findRequiredViewAsType(source, R.id.rel_hello_setting, "field 'rel_hello_setting'", RelativeLayout.class);
    target.offline_reply_setting = Utils.findRequiredViewAsType(source, R.id.offline_reply_setting, "field 'offline_reply_setting'", RelativeLayout.class);
    target.rel_setting_showresume = Utils.findRequiredViewAsType(source, R.id.rel_setting_showresume, "field 'rel_setting_showresume'", RelativeLayout.class);
    target.txt_collect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txt_collect'", TextView.class);
    target.switch_resume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switch_resume'", SwitchButton.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.switch_blacklist = Utils.findRequiredViewAsType(source, R.id.switch_blacklist, "field 'switch_blacklist'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexChatSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a second unbind fails on the check above.
    this.target = null;

    // Releasing each view reference stops the activity from holding views after unbinding.
    target.rel_hello_setting = null;
    target.offline_reply_setting = null;
    target.rel_setting_showresume = null;
    target.txt_collect = null;
    target.switch_resume = null;
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.switch_blacklist = null;
  }
}
