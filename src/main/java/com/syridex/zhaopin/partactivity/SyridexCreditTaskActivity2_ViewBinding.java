/*
 * Wires the credit-task screen's widgets into its activity's fields and later drops them.
 * Constructing with only the activity searches the window's decor view; constructing with an
 * explicit root searches that view instead. Each field is found by a layout id, checked against
 * the expected class and assigned, and unbind() nulls the same set and may run only once. Many
 * fields read an id whose name differs from the field's own, so the list below, not the field
 * names, is the map from layout to code.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SyridexCreditTaskActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the binding as spent.
     */
    private SyridexCreditTaskActivity2 target;

    @UiThread
    public SyridexCreditTaskActivity2_ViewBinding(SyridexCreditTaskActivity2 target) {
        // Uses the decor view so the search covers the activity's full inflated content; building
        // this before the layout is set makes the first lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexCreditTaskActivity2_ViewBinding(SyridexCreditTaskActivity2 target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this call throw IllegalStateException
        // naming the quoted field, and the constructor stops there, leaving the remaining fields
        // unset.
        target.rel_greenhand_task = Utils.findRequiredViewAsType(source, R.id.rel_greenhand_task, "field 'rel_greenhand_task'", RelativeLayout.class);
        // Fields numbered 2 and 3 point at the rel_perfect_me_info and rel_record_video rows, not
        // at ids with credit_task in their names.
        target.rel_credit_task2 = Utils.findRequiredViewAsType(source, R.id.rel_perfect_me_info, "field 'rel_credit_task2'", RelativeLayout.class);
        target.rel_credit_task3 = Utils.findRequiredViewAsType(source, R.id.rel_record_video, "field 'rel_credit_task3'", RelativeLayout.class);
        // lin_loading is typed LinearLayout, while the other row containers here are
        // RelativeLayout.
        target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
        target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
        target.rel_credit_description = Utils.findRequiredViewAsType(source, R.id.rel_credit_description, "field 'rel_credit_description'", RelativeLayout.class);
        target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
        // The score and rank text views come from ids tv_credit and tv_ranking.
        target.text_credit_score = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'text_credit_score'", TextView.class);
        target.text_credit_rank = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'text_credit_rank'", TextView.class);
        target.rel_publish_resume = Utils.findRequiredViewAsType(source, R.id.rel_publish_resume, "field 'rel_publish_resume'", RelativeLayout.class);
        // These six fields are typed TextView, so the button ids may name any TextView subclass,
        // Button included; their numbering skips 4 and follows the task order publish resume,
        // perfect info, record video, daily log, daily chat, daily share.
        target.btn_goto_finish = Utils.findRequiredViewAsType(source, R.id.button_publish_resume, "field 'btn_goto_finish'", TextView.class);
        target.btn_goto_finish2 = Utils.findRequiredViewAsType(source, R.id.button_perfect_me_info, "field 'btn_goto_finish2'", TextView.class);
        target.btn_goto_finish3 = Utils.findRequiredViewAsType(source, R.id.button_record_video, "field 'btn_goto_finish3'", TextView.class);
        target.btn_goto_finish5 = Utils.findRequiredViewAsType(source, R.id.button_daily_log, "field 'btn_goto_finish5'", TextView.class);
        target.btn_goto_finish6 = Utils.findRequiredViewAsType(source, R.id.button_daily_chat, "field 'btn_goto_finish6'", TextView.class);
        target.btn_goto_finish7 = Utils.findRequiredViewAsType(source, R.id.button_daily_share, "field 'btn_goto_finish7'", TextView.class);
        // The circle images follow the same six-task order as the button fields above, with
        // img_today_* ids for the three daily tasks.
        target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_publish_resume, "field 'img_circle'", ImageView.class);
        target.img_circle2 = Utils.findRequiredViewAsType(source, R.id.img_perfect_me_info, "field 'img_circle2'", ImageView.class);
        target.img_circle3 = Utils.findRequiredViewAsType(source, R.id.img_record_video, "field 'img_circle3'", ImageView.class);
        target.img_circle5 = Utils.findRequiredViewAsType(source, R.id.img_today_log, "field 'img_circle5'", ImageView.class);
        target.img_circle6 = Utils.findRequiredViewAsType(source, R.id.img_today_chat, "field 'img_circle6'", ImageView.class);
        target.img_circle7 = Utils.findRequiredViewAsType(source, R.id.img_today_share, "field 'img_circle7'", ImageView.class);
        // The enter images map to ids ending in _finish, again in the six-task order.
        target.img_credit_enter = Utils.findRequiredViewAsType(source, R.id.img_resume_finish, "field 'img_credit_enter'", ImageView.class);
        target.img_credit_enter2 = Utils.findRequiredViewAsType(source, R.id.img_perfect_finish, "field 'img_credit_enter2'", ImageView.class);
        target.img_credit_enter3 = Utils.findRequiredViewAsType(source, R.id.img_record_finish, "field 'img_credit_enter3'", ImageView.class);
        target.img_credit_enter5 = Utils.findRequiredViewAsType(source, R.id.img_log_finish, "field 'img_credit_enter5'", ImageView.class);
        target.img_credit_enter6 = Utils.findRequiredViewAsType(source, R.id.img_chat_finish, "field 'img_credit_enter6'", ImageView.class);
        target.img_credit_enter7 = Utils.findRequiredViewAsType(source, R.id.img_share_finish, "field 'img_credit_enter7'", ImageView.class);
        // Only four title fields exist, numbered 1, 2, 3 and 6; the log and share titles are not
        // bound as titles, though tv_today_share is bound below under its own name.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.tv_publish_resume, "field 'text_title'", TextView.class);
        target.text_title2 = Utils.findRequiredViewAsType(source, R.id.tv_perfect_me_info, "field 'text_title2'", TextView.class);
        target.text_title3 = Utils.findRequiredViewAsType(source, R.id.tv_record_video, "field 'text_title3'", TextView.class);
        target.text_title6 = Utils.findRequiredViewAsType(source, R.id.tv_today_chat, "field 'text_title6'", TextView.class);
        // text_task_content22 reads the perfect-me-info description, while text_task_content5
        // reads tv_today_log, an id no title field uses.
        target.text_task_content = Utils.findRequiredViewAsType(source, R.id.tv_publish_resume_info, "field 'text_task_content'", TextView.class);
        target.text_task_content22 = Utils.findRequiredViewAsType(source, R.id.tv_perfect_me_info_info, "field 'text_task_content22'", TextView.class);
        target.text_task_content3 = Utils.findRequiredViewAsType(source, R.id.tv_record_video_info, "field 'text_task_content3'", TextView.class);
        target.text_task_content5 = Utils.findRequiredViewAsType(source, R.id.tv_today_log, "field 'text_task_content5'", TextView.class);
        target.text_task_content6 = Utils.findRequiredViewAsType(source, R.id.tv_today_chat_info, "field 'text_task_content6'", TextView.class);
        target.tv_today_share = Utils.findRequiredViewAsType(source, R.id.tv_today_share, "field 'tv_today_share'", TextView.class);
        target.text_task_content7 = Utils.findRequiredViewAsType(source, R.id.tv_today_share_info, "field 'text_task_content7'", TextView.class);
        // line_task is typed TextView and reads tv_line4.
        target.line_task = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'line_task'", TextView.class);
        target.rel_friend_invite_code = Utils.findRequiredViewAsType(source, R.id.rel_friend_invite_code, "field 'rel_friend_invite_code'", RelativeLayout.class);
        target.tv_lingqu_rencai = Utils.findRequiredViewAsType(source, R.id.tv_lingqu_rencai, "field 'tv_lingqu_rencai'", TextView.class);
        target.tv_lingqu_phone = Utils.findRequiredViewAsType(source, R.id.tv_lingqu_phone, "field 'tv_lingqu_phone'", TextView.class);
        target.tv_lingqu_pos = Utils.findRequiredViewAsType(source, R.id.tv_lingqu_pos, "field 'tv_lingqu_pos'", TextView.class);
        // Typed as Lottie's animation view, so the view at animation_view must be that class or a
        // subclass for the type check to pass.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.rel_prop_task = Utils.findRequiredViewAsType(source, R.id.rel_prop_task, "field 'rel_prop_task'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexCreditTaskActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored activity first means a second unbind() fails at the check above
        // rather than clearing the fields twice.
        this.target = null;

        // The cleared list matches the bound list one for one, so a field added to the constructor
        // must also be added here, or its view stays referenced after unbind().
        target.rel_greenhand_task = null;
        target.rel_credit_task2 = null;
        target.rel_credit_task3 = null;
        target.lin_loading = null;
        target.rel_back = null;
        target.rel_credit_description = null;
        target.img_user_head = null;
        target.text_credit_score = null;
        target.text_credit_rank = null;
        target.rel_publish_resume = null;
        target.btn_goto_finish = null;
        target.btn_goto_finish2 = null;
        target.btn_goto_finish3 = null;
        target.btn_goto_finish5 = null;
        target.btn_goto_finish6 = null;
        target.btn_goto_finish7 = null;
        target.img_circle = null;
        target.img_circle2 = null;
        target.img_circle3 = null;
        target.img_circle5 = null;
        target.img_circle6 = null;
        target.img_circle7 = null;
        target.img_credit_enter = null;
        target.img_credit_enter2 = null;
        target.img_credit_enter3 = null;
        target.img_credit_enter5 = null;
        target.img_credit_enter6 = null;
        target.img_credit_enter7 = null;
        target.text_title = null;
        target.text_title2 = null;
        target.text_title3 = null;
        target.text_title6 = null;
        target.text_task_content = null;
        target.text_task_content22 = null;
        target.text_task_content3 = null;
        target.text_task_content5 = null;
        target.text_task_content6 = null;
        target.tv_today_share = null;
        target.text_task_content7 = null;
        target.line_task = null;
        target.rel_friend_invite_code = null;
        target.tv_lingqu_rencai = null;
        target.tv_lingqu_phone = null;
        target.tv_lingqu_pos = null;
        target.animationView = null;
        target.rel_prop_task = null;
    }
}
