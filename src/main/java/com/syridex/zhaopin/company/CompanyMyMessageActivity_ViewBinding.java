/*
 * Binds the views of CompanyMyMessageActivity's layout to its fields and releases them again. A
 * constructor looks up each id under a root view, checks its class and assigns it to the matching
 * field of the activity; unbind nulls the same fields. The content view must already be set when a
 * binding is built, since the one-argument constructor searches the window's decor view and every
 * lookup is required. unbind may run once per binding; a second call throws.
 */
package com.syridex.zhaopin.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class CompanyMyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CompanyMyMessageActivity target;

  /**
   * Uses the window's whole decor view as the search root, so any view in the activity's content
   * can be found.
   */
  @UiThread
  public CompanyMyMessageActivity_ViewBinding(CompanyMyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pick the root, for example a view inflated separately; every id below must exist
   * under it.
   */
  @UiThread
  public CompanyMyMessageActivity_ViewBinding(CompanyMyMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class, so a layout change that drops or retypes any of these views breaks
    // binding as soon as the screen opens.
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tv_user_grade'", TextView.class);
    target.ll_edit_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'll_edit_info'", LinearLayout.class);
    target.tv_open_member = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'tv_open_member'", TextView.class);
    target.rel_chatted = Utils.findRequiredViewAsType(source, R.id.rel_chatted, "field 'rel_chatted'", RelativeLayout.class);
    target.lin_enterprise_homepage = Utils.findRequiredViewAsType(source, R.id.lin_enterprise_homepage, "field 'lin_enterprise_homepage'", LinearLayout.class);
    // Bound as a RelativeLayout; the classes here follow the layout, not the lin_, rel_ or rl_
    // prefixes of the field names, and each field's declared type must match the class given here.
    target.lin_enterprise_interview = Utils.findRequiredViewAsType(source, R.id.lin_enterprise_interview, "field 'lin_enterprise_interview'", RelativeLayout.class);
    target.lin_position_manager = Utils.findRequiredViewAsType(source, R.id.lin_position_manager, "field 'lin_position_manager'", LinearLayout.class);
    target.lin_toudi = Utils.findRequiredViewAsType(source, R.id.lin_toudi, "field 'lin_toudi'", RelativeLayout.class);
    target.lin_resume_collect = Utils.findRequiredViewAsType(source, R.id.lin_resume_collect, "field 'lin_resume_collect'", LinearLayout.class);
    // Likewise bound as a LinearLayout despite its rl_ prefix.
    target.rl_shoucang = Utils.findRequiredViewAsType(source, R.id.rl_shoucang, "field 'rl_shoucang'", LinearLayout.class);
    target.rel_videos = Utils.findRequiredViewAsType(source, R.id.rel_videos, "field 'rel_videos'", RelativeLayout.class);
    target.img_video_empty = Utils.findRequiredViewAsType(source, R.id.img_video_empty, "field 'img_video_empty'", ImageView.class);
    target.tv_unmianshi_count = Utils.findRequiredViewAsType(source, R.id.tv_unmianshi_count, "field 'tv_unmianshi_count'", TextView.class);
    target.lin_videos = Utils.findRequiredViewAsType(source, R.id.lin_videos, "field 'lin_videos'", LinearLayout.class);
    target.rel_reminder = Utils.findRequiredViewAsType(source, R.id.rel_reminder, "field 'rel_reminder'", RelativeLayout.class);
    target.lin_reminder_head = Utils.findRequiredViewAsType(source, R.id.lin_reminder_head, "field 'lin_reminder_head'", LinearLayout.class);
    target.tv_reminder_num = Utils.findRequiredViewAsType(source, R.id.tv_reminder_num, "field 'tv_reminder_num'", TextView.class);
    target.tv_reminder_record = Utils.findRequiredViewAsType(source, R.id.tv_reminder_record, "field 'tv_reminder_record'", TextView.class);
    target.rel_task_center = Utils.findRequiredViewAsType(source, R.id.rel_task_center, "field 'rel_task_center'", RelativeLayout.class);
    target.lin_task = Utils.findRequiredViewAsType(source, R.id.lin_task, "field 'lin_task'", LinearLayout.class);
    target.rel_my_banbi = Utils.findRequiredViewAsType(source, R.id.rel_my_banbi, "field 'rel_my_banbi'", RelativeLayout.class);
    target.tv_my_banbi = Utils.findRequiredViewAsType(source, R.id.tv_my_banbi, "field 'tv_my_banbi'", TextView.class);
    target.rel_my_prop_mall = Utils.findRequiredViewAsType(source, R.id.rel_my_prop_mall, "field 'rel_my_prop_mall'", RelativeLayout.class);
    target.tv_can_use_prop = Utils.findRequiredViewAsType(source, R.id.tv_can_use_prop, "field 'tv_can_use_prop'", TextView.class);
    target.rel_enterprise_auth = Utils.findRequiredViewAsType(source, R.id.rel_enterprise_auth, "field 'rel_enterprise_auth'", RelativeLayout.class);
    target.rel_my_attention = Utils.findRequiredViewAsType(source, R.id.rel_my_attention, "field 'rel_my_attention'", RelativeLayout.class);
    target.rel_invite_friend = Utils.findRequiredViewAsType(source, R.id.rel_invite_friend, "field 'rel_invite_friend'", RelativeLayout.class);
    target.rel_user_address = Utils.findRequiredViewAsType(source, R.id.rel_user_address, "field 'rel_user_address'", RelativeLayout.class);
    // Also a LinearLayout, despite the rel_ prefix.
    target.rel_poster = Utils.findRequiredViewAsType(source, R.id.rel_poster, "field 'rel_poster'", LinearLayout.class);
    target.rel_fankui = Utils.findRequiredViewAsType(source, R.id.rel_fankui, "field 'rel_fankui'", RelativeLayout.class);
    // Distinct from tv_unmianshi_count above; each of the two fields gets its own id.
    target.tv_uninterviewed_count = Utils.findRequiredViewAsType(source, R.id.tv_uninterviewed_count, "field 'tv_uninterviewed_count'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.tv_chat_count = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tv_chat_count'", TextView.class);
    target.tv_score_count = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tv_score_count'", TextView.class);
    target.tv_goto_task = Utils.findRequiredViewAsType(source, R.id.tv_goto_task, "field 'tv_goto_task'", TextView.class);
    target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_task_content = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tv_task_content'", TextView.class);
    target.lin_enterprise_info = Utils.findRequiredViewAsType(source, R.id.lin_enterprise_info, "field 'lin_enterprise_info'", LinearLayout.class);
    // Last of the 44 bindings; unbind below nulls exactly these fields.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    CompanyMyMessageActivity target = this.target;
    // A second unbind on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling every field lets the views be collected with their window while the activity object
    // lives on; code in the activity that reads these fields after unbind gets null.
    target.iv_setting = null;
    target.img_user_photo = null;
    target.tv_username = null;
    target.tv_user_grade = null;
    target.ll_edit_info = null;
    target.tv_open_member = null;
    target.rel_chatted = null;
    target.lin_enterprise_homepage = null;
    target.lin_enterprise_interview = null;
    target.lin_position_manager = null;
    target.lin_toudi = null;
    target.lin_resume_collect = null;
    target.rl_shoucang = null;
    target.rel_videos = null;
    target.img_video_empty = null;
    target.tv_unmianshi_count = null;
    target.lin_videos = null;
    target.rel_reminder = null;
    target.lin_reminder_head = null;
    target.tv_reminder_num = null;
    target.tv_reminder_record = null;
    target.rel_task_center = null;
    target.lin_task = null;
    target.rel_my_banbi = null;
    target.tv_my_banbi = null;
    target.rel_my_prop_mall = null;
    target.tv_can_use_prop = null;
    target.rel_enterprise_auth = null;
    target.rel_my_attention = null;
    target.rel_invite_friend = null;
    target.rel_user_address = null;
    target.rel_poster = null;
    target.rel_fankui = null;
    target.tv_uninterviewed_count = null;
    target.tv_message_count = null;
    target.tv_video_count = null;
    target.tv_chat_count = null;
    target.tv_score_count = null;
    target.tv_goto_task = null;
    target.rl_task = null;
    target.tv_task_title = null;
    target.tv_task_content = null;
    target.lin_enterprise_info = null;
    target.ll_bottom = null;
  }
}
