/*
 * Finds the five views of the enterprise member list screen by id, assigns them to the activity's
 * fields, and nulls them again on unbind. A missing id or a wrong view type makes the constructor
 * throw. unbind may run only once, since it clears the target and rejects a second call with
 * IllegalStateException.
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

import com.syridex.zhaopin.R;

public class SyridexEnterpriseUsersInfo_ViewBinding implements Unbinder {
  private SyridexEnterpriseUsersInfo target;

  @UiThread
  public SyridexEnterpriseUsersInfo_ViewBinding(SyridexEnterpriseUsersInfo target) {
    // Uses the window's decor view as the search root, so an id anywhere on the screen is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexEnterpriseUsersInfo_ViewBinding(SyridexEnterpriseUsersInfo target,
      View source) {
    this.target = target;

    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.recycler_users = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recycler_users'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexEnterpriseUsersInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its old views; they must not be used
    // after unbind.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.recycler_users = null;
    target.prompt = null;
  }
}
