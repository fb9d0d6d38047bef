/*
 * Binds the views of one inflated layout to the view fields of a UserMyMessageActivity, and later
 * clears them again, following the Butter Knife Unbinder pattern. A constructor takes a root view
 * and looks up each view by its resource id under that root. It casts each view to the expected
 * widget class and stores it straight into the matching activity field. unbind() reverses this by
 * nulling the same fields and dropping the stored target. Create the binding only after the
 * activity's content view is set, because every lookup is required and fails if its id is not
 * found.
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

/**
 * One instance serves one activity. The target field doubles as the "still bound" flag that
 * unbind() checks.
 */
public class UserMyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() call, then null for good.
   */
  private UserMyMessageActivity target;

  /**
   * Searches the whole window through the decor view, so any id in the activity's content layout
   * can be found. getWindow() must already have a decor view here, which is the case once
   * setContentView has run.
   */
  @UiThread
  public UserMyMessageActivity_ViewBinding(UserMyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is independent and runs in source order. If one view is missing or has the
   * wrong class, construction stops with an exception and the fields after it are left unassigned.
   */
  @UiThread
  public UserMyMessageActivity_ViewBinding(UserMyMessageActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the library's error message when the id is absent or
    // the view cannot be cast, so it names the field the maintainer must check.
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tv_user_grade'", TextView.class);
    // The class argument must match the field's declared type in the activity. A layout change,
    // for example turning ll_edit_info from a LinearLayout into something else, breaks binding at
    // runtime, not at compile time.
    target.ll_edit_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'll_edit_info'", LinearLayout.class);
    target.rel_member = Utils.findRequiredViewAsType(source, R.id.rel_member, "field 'rel_member'", RelativeLayout.class);
    target.tv_open_member = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'tv_open_member'", TextView.class);
    target.rel_videos = Utils.findRequiredViewAsType(source, R.id.rel_videos, "field 'rel_videos'", RelativeLayout.class);
    target.rel_my_video_title = Utils.findRequiredViewAsType(source, R.id.rel_my_video_title, "field 'rel_my_video_title'", RelativeLayout.class);
    target.img_video_empty = Utils.findRequiredViewAsType(source, R.id.img_video_empty, "field 'img_video_empty'", ImageView.class);
    target.lin_videos = Utils.findRequiredViewAsType(source, R.id.lin_videos, "field 'lin_videos'", LinearLayout.class);
    // Bound as a RelativeLayout even though the name starts with "lin". The class passed here has
    // to follow the view's real type in the layout, not the prefix.
    target.lin_my_resume = Utils.findRequiredViewAsType(source, R.id.lin_my_resume, "field 'lin_my_resume'", RelativeLayout.class);
    target.lin_resume_deliver = Utils.findRequiredViewAsType(source, R.id.lin_resume_deliver, "field 'lin_resume_deliver'", LinearLayout.class);
    target.lin_interview_communication = Utils.findRequiredViewAsType(source, R.id.lin_interview_communication, "field 'lin_interview_communication'", RelativeLayout.class);
    target.tv_uninterviewed_count = Utils.findRequiredViewAsType(source, R.id.tv_uninterviewed_count, "field 'tv_uninterviewed_count'", TextView.class);
    target.lin_job_collection = Utils.findRequiredViewAsType(source, R.id.lin_job_collection, "field 'lin_job_collection'", RelativeLayout.class);
    target.rel_my_banbi = Utils.findRequiredViewAsType(source, R.id.rel_my_banbi, "field 'rel_my_banbi'", RelativeLayout.class);
    target.tv_my_banbi = Utils.findRequiredViewAsType(source, R.id.tv_my_banbi, "field 'tv_my_banbi'", TextView.class);
    target.tv_video_praise = Utils.findRequiredViewAsType(source, R.id.tv_video_praise, "field 'tv_video_praise'", TextView.class);
    target.tv_video_seecount = Utils.findRequiredViewAsType(source, R.id.tv_video_seecount, "field 'tv_video_seecount'", TextView.class);
    target.rel_my_center_task = Utils.findRequiredViewAsType(source, R.id.rel_my_center_task, "field 'rel_my_center_task'", RelativeLayout.class);
    target.rel_user_invitation = Utils.findRequiredViewAsType(source, R.id.rel_user_invitation, "field 'rel_user_invitation'", RelativeLayout.class);
    target.rel_user_address = Utils.findRequiredViewAsType(source, R.id.rel_user_address, "field 'rel_user_address'", RelativeLayout.class);
    target.rel_fankui = Utils.findRequiredViewAsType(source, R.id.rel_fankui, "field 'rel_fankui'", RelativeLayout.class);
    target.rl_video_count = Utils.findRequiredViewAsType(source, R.id.rl_video_count, "field 'rl_video_count'", RelativeLayout.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.lin_enterprise_info = Utils.findRequiredViewAsType(source, R.id.lin_enterprise_info, "field 'lin_enterprise_info'", LinearLayout.class);
    target.ll_task_video = Utils.findRequiredViewAsType(source, R.id.ll_task_video, "field 'll_task_video'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_video_photo = Utils.findRequiredViewAsType(source, R.id.ll_video_photo, "field 'll_video_photo'", LinearLayout.class);
    target.ll_paishe = Utils.findRequiredViewAsType(source, R.id.ll_paishe, "field 'll_paishe'", LinearLayout.class);
    target.ll_none_video = Utils.findRequiredViewAsType(source, R.id.ll_none_video, "field 'll_none_video'", LinearLayout.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.tv_chat_count = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tv_chat_count'", TextView.class);
    target.tv_score_count = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tv_score_count'", TextView.class);
    target.tip_title_tip = Utils.findRequiredViewAsType(source, R.id.tip_title_tip, "field 'tip_title_tip'", TextView.class);
    target.tv_goto_task = Utils.findRequiredViewAsType(source, R.id.tv_goto_task, "field 'tv_goto_task'", TextView.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_task_content = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tv_task_content'", TextView.class);
    target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    target.rel_chatted = Utils.findRequiredViewAsType(source, R.id.rel_chatted, "field 'rel_chatted'", RelativeLayout.class);
    target.tv_resume_completeness = Utils.findRequiredViewAsType(source, R.id.tv_resume_completeness, "field 'tv_resume_completeness'", TextView.class);
    // Adding a field means adding a lookup here and a matching null assignment in unbind(), or the
    // reference outlives the binding.
    target.tv_unmianshi_count = Utils.findRequiredViewAsType(source, R.id.tv_unmianshi_count, "field 'tv_unmianshi_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first while the fields below are still
    // reachable through the local.
    UserMyMessageActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing,
    // which exposes double-unbind bugs in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the nulling loop means a failure partway through still leaves this
    // binding marked as spent.
    this.target = null;

    // Nulling every view field lets the inflated views be garbage-collected even if the activity
    // object itself stays referenced. Any later use of a field then fails with a
    // NullPointerException rather than touching a detached view.
    target.iv_setting = null;
    target.img_user_photo = null;
    target.tv_username = null;
    target.tv_user_grade = null;
    target.ll_edit_info = null;
    target.rel_member = null;
    target.tv_open_member = null;
    target.rel_videos = null;
    target.rel_my_video_title = null;
    target.img_video_empty = null;
    target.lin_videos = null;
    target.lin_my_resume = null;
    target.lin_resume_deliver = null;
    target.lin_interview_communication = null;
    target.tv_uninterviewed_count = null;
    target.lin_job_collection = null;
    target.rel_my_banbi = null;
    target.tv_my_banbi = null;
    target.tv_video_praise = null;
    target.tv_video_seecount = null;
    target.rel_my_center_task = null;
    target.rel_user_invitation = null;
    target.rel_user_address = null;
    target.rel_fankui = null;
    target.rl_video_count = null;
    target.tv_message_count = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.lin_enterprise_info = null;
    target.ll_task_video = null;
    target.ll_bottom = null;
    target.ll_video_photo = null;
    target.ll_paishe = null;
    target.ll_none_video = null;
    target.tv_video_count = null;
    target.tv_chat_count = null;
    target.tv_score_count = null;
    target.tip_title_tip = null;
    target.tv_goto_task = null;
    target.tv_task_title = null;
    target.tv_task_content = null;
    target.rl_task = null;
    target.rel_chatted = null;
    target.tv_resume_completeness = null;
    // The list must mirror the constructor's lookups one to one; a field left out here keeps its
    // view alive after unbinding.
    target.tv_unmianshi_count = null;
  }
}
