/*
 * Binds thirty-three views of SyridexSettingActivity to fields of that activity and releases them
 * in unbind(); the views are text views, relative layouts, one image view, one button, one linear
 * layout and three SwitchButtons. The constructor does the lookups through one ButterKnife helper
 * in source order and stops at the first one that fails. unbind() nulls exactly the fields the
 * constructor filled. The target reference links the two calls: it is set once, and a null value
 * later marks the binding as released.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Fills the view fields of SyridexSettingActivity. Every id here must exist in that activity's
 * layout, or construction throws.
 */
public class SyridexSettingActivity_ViewBinding implements Unbinder {
  /**
   * Shared between the constructor and unbind(); it is the only state this class holds.
   */
  private SyridexSettingActivity target;

  @UiThread
  public SyridexSettingActivity_ViewBinding(SyridexSettingActivity target) {
    // The single-argument form for an activity uses the decor view, so it must be called after the
    // layout is inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexSettingActivity_ViewBinding(SyridexSettingActivity target, View source) {
    // The lookups below run in order. The first missing or mistyped view throws
    // IllegalStateException, so fields after it stay unset on the activity and no binding object
    // is returned.
    this.target = target;

    // line_top_title is typed as TextView, so the view under this id must be a TextView or a
    // subclass, otherwise the helper's cast fails with the quoted field name.
    target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
    target.txt_update_password = Utils.findRequiredViewAsType(source, R.id.txt_update_password, "field 'txt_update_password'", TextView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.rel_update_password = Utils.findRequiredViewAsType(source, R.id.rel_update_password, "field 'rel_update_password'", RelativeLayout.class);
    target.rel_update_phone = Utils.findRequiredViewAsType(source, R.id.rel_update_phone, "field 'rel_update_phone'", RelativeLayout.class);
    target.rel_hello_setting = Utils.findRequiredViewAsType(source, R.id.rel_hello_setting, "field 'rel_hello_setting'", RelativeLayout.class);
    target.rel_offline_setting = Utils.findRequiredViewAsType(source, R.id.rel_offline_setting, "field 'rel_offline_setting'", RelativeLayout.class);
    target.rel_users_info = Utils.findRequiredViewAsType(source, R.id.rel_users_info, "field 'rel_users_info'", RelativeLayout.class);
    target.rel_logout_company = Utils.findRequiredViewAsType(source, R.id.rel_logout_company, "field 'rel_logout_company'", RelativeLayout.class);
    target.rel_clear_cache = Utils.findRequiredViewAsType(source, R.id.rel_clear_cache, "field 'rel_clear_cache'", RelativeLayout.class);
    target.txt_cache_memory = Utils.findRequiredViewAsType(source, R.id.txt_cache_memory, "field 'txt_cache_memory'", TextView.class);
    target.rel_about_syridex = Utils.findRequiredViewAsType(source, R.id.rel_about_syridex, "field 'rel_about_syridex'", RelativeLayout.class);
    target.rel_change_id = Utils.findRequiredViewAsType(source, R.id.rel_change_id, "field 'rel_change_id'", RelativeLayout.class);
    // The field and the id differ: lin_mine_show is filled from lin_setting_showresume and is cast
    // to RelativeLayout, so the layout element at that id must be one.
    target.lin_mine_show = Utils.findRequiredViewAsType(source, R.id.lin_setting_showresume, "field 'lin_mine_show'", RelativeLayout.class);
    target.lin_setting_showphone = Utils.findRequiredViewAsType(source, R.id.lin_setting_showphone, "field 'lin_setting_showphone'", RelativeLayout.class);
    target.txt_change_id = Utils.findRequiredViewAsType(source, R.id.txt_change_id, "field 'txt_change_id'", TextView.class);
    target.txt_id = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txt_id'", TextView.class);
    target.btn_submit_logout = Utils.findRequiredViewAsType(source, R.id.btn_submit_logout, "field 'btn_submit_logout'", Button.class);
    target.tv_message_state = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tv_message_state'", TextView.class);
    target.tv_resume_state = Utils.findRequiredViewAsType(source, R.id.tv_resume_state, "field 'tv_resume_state'", TextView.class);
    target.tv_phone_state = Utils.findRequiredViewAsType(source, R.id.tv_phone_state, "field 'tv_phone_state'", TextView.class);
    target.rel_update_company = Utils.findRequiredViewAsType(source, R.id.rel_update_company, "field 'rel_update_company'", RelativeLayout.class);
    // These three fields are SwitchButton from the switchbutton library, so the views at these ids
    // must be that class or a subclass, not a platform switch widget.
    target.switch_resume = Utils.findRequiredViewAsType(source, R.id.switch_resume, "field 'switch_resume'", SwitchButton.class);
    target.switch_message = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switch_message'", SwitchButton.class);
    target.switch_phone = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'switch_phone'", SwitchButton.class);
    target.rel_fankui = Utils.findRequiredViewAsType(source, R.id.rel_fankui, "field 'rel_fankui'", RelativeLayout.class);
    target.rel_contact_we = Utils.findRequiredViewAsType(source, R.id.rel_contact_we, "field 'rel_contact_we'", RelativeLayout.class);
    target.ll_update_tip = Utils.findRequiredViewAsType(source, R.id.ll_update_tip, "field 'll_update_tip'", LinearLayout.class);
    target.rel_auto_communicate = Utils.findRequiredViewAsType(source, R.id.rel_auto_communicate, "field 'rel_auto_communicate'", RelativeLayout.class);
    target.rl_privacy_setting = Utils.findRequiredViewAsType(source, R.id.rl_privacy_setting, "field 'rl_privacy_setting'", RelativeLayout.class);
    target.rl_receive_message = Utils.findRequiredViewAsType(source, R.id.rl_receive_message, "field 'rl_receive_message'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first; a second unbind() then finds null and throws
    // IllegalStateException with the already-cleared message.
    SyridexSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing follows the constructor's order. Order has no effect on the result, since each
    // assignment is independent, but keeping the two lists aligned makes a missed field easy to
    // spot.
    target.line_top_title = null;
    target.txt_update_password = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.img_title_backup = null;
    target.rel_update_password = null;
    target.rel_update_phone = null;
    target.rel_hello_setting = null;
    target.rel_offline_setting = null;
    target.rel_users_info = null;
    target.rel_logout_company = null;
    target.rel_clear_cache = null;
    target.txt_cache_memory = null;
    target.rel_about_syridex = null;
    target.rel_change_id = null;
    target.lin_mine_show = null;
    target.lin_setting_showphone = null;
    target.txt_change_id = null;
    target.txt_id = null;
    target.btn_submit_logout = null;
    target.tv_message_state = null;
    target.tv_resume_state = null;
    target.tv_phone_state = null;
    target.rel_update_company = null;
    target.switch_resume = null;
    target.switch_message = null;
    target.switch_phone = null;
    target.rel_fankui = null;
    target.rel_contact_we = null;
    target.ll_update_tip = null;
    target.rel_auto_communicate = null;
    target.rl_privacy_setting = null;
    target.rl_receive_message = null;
  }
}
