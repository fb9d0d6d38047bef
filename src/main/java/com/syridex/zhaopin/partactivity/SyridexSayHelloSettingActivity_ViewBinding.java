/*
 * Looks up six views in a SyridexSayHelloSettingActivity's view tree by id, writes them into that
 * activity's fields, and clears the same fields again in unbind(). The constructor does every
 * lookup in one pass, and unbind() detaches the activity before nulling the fields, so the two
 * calls must run once each and in that order.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the view references of one SyridexSayHelloSettingActivity from construction until
 * unbind(); each instance binds a single activity once.
 */
public class SyridexSayHelloSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is what marks the binding as
   * already released.
   */
  private SyridexSayHelloSettingActivity target;

  @UiThread
  public SyridexSayHelloSettingActivity_ViewBinding(SyridexSayHelloSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexSayHelloSettingActivity_ViewBinding(SyridexSayHelloSettingActivity target,
      View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.switch_resume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switch_resume'", SwitchButton.class);
    target.tv_say_hello_remind = Utils.findRequiredViewAsType(source, R.id.tv_say_hello_remind, "field 'tv_say_hello_remind'", TextView.class);
    target.listview_say_hello = Utils.findRequiredViewAsType(source, R.id.listview_say_hello, "field 'listview_say_hello'", RecyclerView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and the field nulled before the views are cleared, so a
    // second unbind() reaches the null check and throws instead of clearing again.
    SyridexSayHelloSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_backup = null;
    target.text_top_title = null;
    target.switch_resume = null;
    target.tv_say_hello_remind = null;
    target.listview_say_hello = null;
    target.text_top_regist = null;
  }
}
