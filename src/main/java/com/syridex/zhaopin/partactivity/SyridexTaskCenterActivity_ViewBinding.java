/*
 * Connects SyridexTaskCenterActivity's view fields to its inflated layout and later disconnects
 * them. A constructor looks up each id under one root view, in source order, and writes each
 * result straight into a field of the activity. unbind() later writes null into those same fields.
 * The only state held here is the target reference: the constructor sets it and the first unbind()
 * clears it. Callers must therefore construct after the layout is in place and before any bound
 * field is read, and must call unbind() at most once per instance.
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

/**
 * Binds every view field of SyridexTaskCenterActivity by id and clears them again in unbind().
 * Every lookup is required. If an id is absent under the root, or the view found is not of the
 * requested class, construction throws IllegalStateException at once, so the activity never runs
 * with a missing field. The quoted "field '...'" strings only feed those error messages.
 */
public class SyridexTaskCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written. It is non-null from construction until unbind() runs,
     * and unbind() reads its null value to tell that the fields were already cleared.
     */
    private SyridexTaskCenterActivity target;

    /**
     * Entry point for an activity. The root searched is the window's decor view, so every id below
     * must already be in that hierarchy. The content view therefore has to be set before this
     * runs, or the first lookup fails. A null activity fails with a NullPointerException on
     * getWindow().
     */
    @UiThread
    public SyridexTaskCenterActivity_ViewBinding(SyridexTaskCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view that contains all the ids, not only the decor view. findViewById
     * searches the whole subtree under source, so ids nested at any depth are reached. Fields are
     * assigned directly on the target from this class, so each one must be visible within the
     * package and not private.
     */
    @UiThread
    public SyridexTaskCenterActivity_ViewBinding(SyridexTaskCenterActivity target, View source) {
        // Stored before any lookup runs. If a lookup below throws, this object is never handed
        // back and no unbind() can run on it. Fields assigned before the failing line keep their
        // views, and the rest stay as they were.
        this.target = target;

        // The last argument sets both the runtime class check and the static return type. The
        // field's declared type therefore has to be that class or a supertype of it. If the
        // element with this id is changed in the layout to something that is not an ImageView,
        // this line breaks at runtime rather than at compile time.
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        // The untyped lookup returns a plain View and checks nothing about its class, so any
        // layout element with this id works here. The field must accept a View. rel_grade,
        // rel_grade_reward_btn, the two include fields and rel_invite_friend are bound the same
        // way.
        target.rel_bonus_point = Utils.findRequiredView(source, R.id.rel_bonus_point, "field 'rel_bonus_point'");
        target.tv_bonus_point = Utils.findRequiredViewAsType(source, R.id.tv_bonus_point, "field 'tv_bonus_point'", TextView.class);
        target.rel_grade = Utils.findRequiredView(source, R.id.rel_grade, "field 'rel_grade'");
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.img_grade_dot = Utils.findRequiredViewAsType(source, R.id.img_grade_dot, "field 'img_grade_dot'", ImageView.class);
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        target.tv_rank_area = Utils.findRequiredViewAsType(source, R.id.tv_rank_area, "field 'tv_rank_area'", TextView.class);
        target.rel_grade_reward_btn = Utils.findRequiredView(source, R.id.rel_grade_reward_btn, "field 'rel_grade_reward_btn'");
        // The daily, weekly and addition rows each bind five views in the same shape: title text,
        // info text, a btn_ view checked as TextView, a finish ImageView and a progress TextView.
        // Adding a row means adding all five lookups here and the matching null writes in
        // unbind().
        target.tv_grade_everyday = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyday, "field 'tv_grade_everyday'", TextView.class);
        target.tv_grade_everyday_info = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyday_info, "field 'tv_grade_everyday_info'", TextView.class);
        target.btn_grade_everyday = Utils.findRequiredViewAsType(source, R.id.btn_grade_everyday, "field 'btn_grade_everyday'", TextView.class);
        target.img_grade_everyday_finish = Utils.findRequiredViewAsType(source, R.id.img_grade_everyday_finish, "field 'img_grade_everyday_finish'", ImageView.class);
        target.tv_grade_everyday_progress = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyday_progress, "field 'tv_grade_everyday_progress'", TextView.class);
        target.tv_grade_everyweek = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyweek, "field 'tv_grade_everyweek'", TextView.class);
        target.tv_grade_everyweek_info = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyweek_info, "field 'tv_grade_everyweek_info'", TextView.class);
        target.btn_grade_everyweek = Utils.findRequiredViewAsType(source, R.id.btn_grade_everyweek, "field 'btn_grade_everyweek'", TextView.class);
        target.img_grade_everyweek_finish = Utils.findRequiredViewAsType(source, R.id.img_grade_everyweek_finish, "field 'img_grade_everyweek_finish'", ImageView.class);
        target.tv_grade_everyweek_progress = Utils.findRequiredViewAsType(source, R.id.tv_grade_everyweek_progress, "field 'tv_grade_everyweek_progress'", TextView.class);
        target.tv_integral_addition = Utils.findRequiredViewAsType(source, R.id.tv_integral_addition, "field 'tv_integral_addition'", TextView.class);
        target.tv_integral_addition_info = Utils.findRequiredViewAsType(source, R.id.tv_integral_addition_info, "field 'tv_integral_addition_info'", TextView.class);
        target.btn_integral_addition = Utils.findRequiredViewAsType(source, R.id.btn_integral_addition, "field 'btn_integral_addition'", TextView.class);
        target.img_integral_addition_finish = Utils.findRequiredViewAsType(source, R.id.img_integral_addition_finish, "field 'img_integral_addition_finish'", ImageView.class);
        target.tv_integral_addition_progress = Utils.findRequiredViewAsType(source, R.id.tv_integral_addition_progress, "field 'tv_integral_addition_progress'", TextView.class);
        // An id set on an include tag replaces the id of the included layout's root, so this field
        // receives that root view. The lookups after it still search from source, not from inside
        // this include, so their ids resolve wherever they sit in the hierarchy.
        target.include_task_center_information_perfection = Utils.findRequiredView(source, R.id.include_task_center_information_perfection, "field 'include_task_center_information_perfection'");
        // findViewById returns the first match it finds in the tree. If an id repeats across
        // included layouts, only its first occurrence is bound, and the other copies are never
        // reached from here.
        target.tv_perfecting_enterprise_information = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_enterprise_information, "field 'tv_perfecting_enterprise_information'", TextView.class);
        target.tv_perfecting_enterprise_information_info = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_enterprise_information_info, "field 'tv_perfecting_enterprise_information_info'", TextView.class);
        target.btn_perfecting_enterprise_information = Utils.findRequiredViewAsType(source, R.id.btn_perfecting_enterprise_information, "field 'btn_perfecting_enterprise_information'", TextView.class);
        target.img_perfecting_enterprise_information_finish = Utils.findRequiredViewAsType(source, R.id.img_perfecting_enterprise_information_finish, "field 'img_perfecting_enterprise_information_finish'", ImageView.class);
        target.tv_perfecting_enterprise_information_progress = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_enterprise_information_progress, "field 'tv_perfecting_enterprise_information_progress'", TextView.class);
        target.tv_perfecting_business_license = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_business_license, "field 'tv_perfecting_business_license'", TextView.class);
        target.tv_perfecting_business_license_info = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_business_license_info, "field 'tv_perfecting_business_license_info'", TextView.class);
        target.btn_perfecting_business_license_go = Utils.findRequiredViewAsType(source, R.id.btn_perfecting_business_license_go, "field 'btn_perfecting_business_license_go'", TextView.class);
        target.img_perfecting_business_license_finish = Utils.findRequiredViewAsType(source, R.id.img_perfecting_business_license_finish, "field 'img_perfecting_business_license_finish'", ImageView.class);
        target.tv_perfecting_business_license_progress = Utils.findRequiredViewAsType(source, R.id.tv_perfecting_business_license_progress, "field 'tv_perfecting_business_license_progress'", TextView.class);
        target.tv_release_first_position = Utils.findRequiredViewAsType(source, R.id.tv_release_first_position, "field 'tv_release_first_position'", TextView.class);
        // Unlike the rel_ fields bound untyped above, this one is checked as a RelativeLayout. The
        // layout element with this id must therefore be a RelativeLayout or a subclass of it.
        target.rel_release_first_position = Utils.findRequiredViewAsType(source, R.id.rel_release_first_position, "field 'rel_release_first_position'", RelativeLayout.class);
        target.tv_release_first_position_info = Utils.findRequiredViewAsType(source, R.id.tv_release_first_position_info, "field 'tv_release_first_position_info'", TextView.class);
        target.btn_release_first_position_go = Utils.findRequiredViewAsType(source, R.id.btn_release_first_position_go, "field 'btn_release_first_position_go'", TextView.class);
        target.img_release_first_position_finish = Utils.findRequiredViewAsType(source, R.id.img_release_first_position_finish, "field 'img_release_first_position_finish'", ImageView.class);
        target.tv_release_first_position_progress = Utils.findRequiredViewAsType(source, R.id.tv_release_first_position_progress, "field 'tv_release_first_position_progress'", TextView.class);
        // This row binds no title view here; tv_release_first_video is looked up further down
        // beside the video counters. Each line is independent, so the order of lookups only
        // decides which missing id is reported first.
        target.tv_release_first_video_info = Utils.findRequiredViewAsType(source, R.id.tv_release_first_video_info, "field 'tv_release_first_video_info'", TextView.class);
        target.btn_release_first_video_go = Utils.findRequiredViewAsType(source, R.id.btn_release_first_video_go, "field 'btn_release_first_video_go'", TextView.class);
        target.img_release_first_video_finish = Utils.findRequiredViewAsType(source, R.id.img_release_first_video_finish, "field 'img_release_first_video_finish'", ImageView.class);
        target.tv_release_first_video_progress = Utils.findRequiredViewAsType(source, R.id.tv_release_first_video_progress, "field 'tv_release_first_video_progress'", TextView.class);
        // Same include rule as above: this field receives the root of the included layout that
        // carries this id.
        target.include_task_center_everyday_task = Utils.findRequiredView(source, R.id.include_task_center_everyday_task, "field 'include_task_center_everyday_task'");
        target.tv_sign_in_everyday = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_everyday, "field 'tv_sign_in_everyday'", TextView.class);
        target.tv_sign_in_everyday_info = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_everyday_info, "field 'tv_sign_in_everyday_info'", TextView.class);
        target.btn_sign_in_everyday = Utils.findRequiredViewAsType(source, R.id.btn_sign_in_everyday, "field 'btn_sign_in_everyday'", TextView.class);
        target.img_sign_in_everyday_finish = Utils.findRequiredViewAsType(source, R.id.img_sign_in_everyday_finish, "field 'img_sign_in_everyday_finish'", ImageView.class);
        target.tv_sign_in_everyday_progress = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_everyday_progress, "field 'tv_sign_in_everyday_progress'", TextView.class);
        target.tv_talk_everyday = Utils.findRequiredViewAsType(source, R.id.tv_talk_everyday, "field 'tv_talk_everyday'", TextView.class);
        target.tv_talk_everyday_info = Utils.findRequiredViewAsType(source, R.id.tv_talk_everyday_info, "field 'tv_talk_everyday_info'", TextView.class);
        target.btn_talk_everyday = Utils.findRequiredViewAsType(source, R.id.btn_talk_everyday, "field 'btn_talk_everyday'", TextView.class);
        target.img_talk_everyday_finish = Utils.findRequiredViewAsType(source, R.id.img_talk_everyday_finish, "field 'img_talk_everyday_finish'", ImageView.class);
        target.tv_talk_everyday_progress = Utils.findRequiredViewAsType(source, R.id.tv_talk_everyday_progress, "field 'tv_talk_everyday_progress'", TextView.class);
        target.tv_share_poster_everyday = Utils.findRequiredViewAsType(source, R.id.tv_share_poster_everyday, "field 'tv_share_poster_everyday'", TextView.class);
        target.tv_share_poster_everyday_info = Utils.findRequiredViewAsType(source, R.id.tv_share_poster_everyday_info, "field 'tv_share_poster_everyday_info'", TextView.class);
        target.btn_share_poster_everyday = Utils.findRequiredViewAsType(source, R.id.btn_share_poster_everyday, "field 'btn_share_poster_everyday'", TextView.class);
        target.img_share_poster_everyday_finish = Utils.findRequiredViewAsType(source, R.id.img_share_poster_everyday_finish, "field 'img_share_poster_everyday_finish'", ImageView.class);
        target.tv_share_poster_everyday_progress = Utils.findRequiredViewAsType(source, R.id.tv_share_poster_everyday_progress, "field 'tv_share_poster_everyday_progress'", TextView.class);
        // The invite row binds only a container, a title and an info text. It has no button,
        // finish image or progress lookup, so there are no such fields to null for it in unbind().
        target.rel_invite_friend = Utils.findRequiredView(source, R.id.rel_invite_friend, "field 'rel_invite_friend'");
        target.tv_invite_friend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
        target.tv_invite_friend_info = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_info, "field 'tv_invite_friend_info'", TextView.class);
        // The counter rows from here on share a different shape: title, info, a container checked
        // as RelativeLayout, an ImageView and a number TextView. Changing a container to another
        // layout class fails at bind time.
        target.tv_chat_work = Utils.findRequiredViewAsType(source, R.id.tv_chat_work, "field 'tv_chat_work'", TextView.class);
        target.tv_chat_work_info = Utils.findRequiredViewAsType(source, R.id.tv_chat_work_info, "field 'tv_chat_work_info'", TextView.class);
        target.rel_chat_work_progress = Utils.findRequiredViewAsType(source, R.id.rel_chat_work_progress, "field 'rel_chat_work_progress'", RelativeLayout.class);
        target.img_chat_work_progress = Utils.findRequiredViewAsType(source, R.id.img_chat_work_progress, "field 'img_chat_work_progress'", ImageView.class);
        target.tv_chat_work_number = Utils.findRequiredViewAsType(source, R.id.tv_chat_work_number, "field 'tv_chat_work_number'", TextView.class);
        target.tv_see_resume = Utils.findRequiredViewAsType(source, R.id.tv_see_resume, "field 'tv_see_resume'", TextView.class);
        target.tv_see_resume_info = Utils.findRequiredViewAsType(source, R.id.tv_see_resume_info, "field 'tv_see_resume_info'", TextView.class);
        target.rel_see_resume_progress = Utils.findRequiredViewAsType(source, R.id.rel_see_resume_progress, "field 'rel_see_resume_progress'", RelativeLayout.class);
        target.img_see_resume_progress = Utils.findRequiredViewAsType(source, R.id.img_see_resume_progress, "field 'img_see_resume_progress'", ImageView.class);
        target.tv_see_resume_number = Utils.findRequiredViewAsType(source, R.id.tv_see_resume_number, "field 'tv_see_resume_number'", TextView.class);
        target.tv_release_video = Utils.findRequiredViewAsType(source, R.id.tv_release_video, "field 'tv_release_video'", TextView.class);
        // Grouped here although the other first-video views were bound earlier. Moving this line
        // changes nothing except the order in which lookups can fail.
        target.tv_release_first_video = Utils.findRequiredViewAsType(source, R.id.tv_release_first_video, "field 'tv_release_first_video'", TextView.class);
        target.tv_release_video_info = Utils.findRequiredViewAsType(source, R.id.tv_release_video_info, "field 'tv_release_video_info'", TextView.class);
        target.rel_release_video_progress = Utils.findRequiredViewAsType(source, R.id.rel_release_video_progress, "field 'rel_release_video_progress'", RelativeLayout.class);
        target.img_release_video_progress = Utils.findRequiredViewAsType(source, R.id.img_release_video_progress, "field 'img_release_video_progress'", ImageView.class);
        target.tv_release_video_number = Utils.findRequiredViewAsType(source, R.id.tv_release_video_number, "field 'tv_release_video_number'", TextView.class);
        target.tv_get_video_praise = Utils.findRequiredViewAsType(source, R.id.tv_get_video_praise, "field 'tv_get_video_praise'", TextView.class);
        target.tv_get_video_praise_info = Utils.findRequiredViewAsType(source, R.id.tv_get_video_praise_info, "field 'tv_get_video_praise_info'", TextView.class);
        target.rel_get_video_praise_progress = Utils.findRequiredViewAsType(source, R.id.rel_get_video_praise_progress, "field 'rel_get_video_praise_progress'", RelativeLayout.class);
        target.img_get_video_praise_progress = Utils.findRequiredViewAsType(source, R.id.img_get_video_praise_progress, "field 'img_get_video_praise_progress'", ImageView.class);
        target.tv_get_video_praise_number = Utils.findRequiredViewAsType(source, R.id.tv_get_video_praise_number, "field 'tv_get_video_praise_number'", TextView.class);
        // Must be a LinearLayout or a subclass of it.
        target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
        // The resource id is animation_view while the field is animationView. The quoted text
        // names the field, so a missing id is reported under the field name. The Lottie view class
        // must be on the classpath, and the element with this id must be a LottieAnimationView or
        // a subclass.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexTaskCenterActivity target = this.target;
        // A second call on the same instance fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, while the local copy still serves the writes below; from this point the
        // instance counts as unbound.
        this.target = null;

        // This list has to mirror the constructor's. A field bound there but missing here keeps
        // its view reachable from the activity after unbind(). Each line is a plain field write,
        // so their order does not matter.
        target.img_title_backup = null;
        target.text_top_title = null;
        target.text_top_regist = null;
        target.rel_bonus_point = null;
        target.tv_bonus_point = null;
        target.rel_grade = null;
        target.tv_grade = null;
        target.img_grade_dot = null;
        target.tv_rank = null;
        target.tv_rank_area = null;
        target.rel_grade_reward_btn = null;
        target.tv_grade_everyday = null;
        target.tv_grade_everyday_info = null;
        target.btn_grade_everyday = null;
        target.img_grade_everyday_finish = null;
        target.tv_grade_everyday_progress = null;
        target.tv_grade_everyweek = null;
        target.tv_grade_everyweek_info = null;
        target.btn_grade_everyweek = null;
        target.img_grade_everyweek_finish = null;
        target.tv_grade_everyweek_progress = null;
        target.tv_integral_addition = null;
        target.tv_integral_addition_info = null;
        target.btn_integral_addition = null;
        target.img_integral_addition_finish = null;
        target.tv_integral_addition_progress = null;
        target.include_task_center_information_perfection = null;
        target.tv_perfecting_enterprise_information = null;
        target.tv_perfecting_enterprise_information_info = null;
        target.btn_perfecting_enterprise_information = null;
        target.img_perfecting_enterprise_information_finish = null;
        target.tv_perfecting_enterprise_information_progress = null;
        target.tv_perfecting_business_license = null;
        target.tv_perfecting_business_license_info = null;
        target.btn_perfecting_business_license_go = null;
        target.img_perfecting_business_license_finish = null;
        target.tv_perfecting_business_license_progress = null;
        target.tv_release_first_position = null;
        target.rel_release_first_position = null;
        target.tv_release_first_position_info = null;
        target.btn_release_first_position_go = null;
        target.img_release_first_position_finish = null;
        target.tv_release_first_position_progress = null;
        target.tv_release_first_video_info = null;
        target.btn_release_first_video_go = null;
        target.img_release_first_video_finish = null;
        target.tv_release_first_video_progress = null;
        // Only the reference to the included root is dropped. Its children are cleared through
        // their own fields.
        target.include_task_center_everyday_task = null;
        target.tv_sign_in_everyday = null;
        target.tv_sign_in_everyday_info = null;
        target.btn_sign_in_everyday = null;
        target.img_sign_in_everyday_finish = null;
        target.tv_sign_in_everyday_progress = null;
        target.tv_talk_everyday = null;
        target.tv_talk_everyday_info = null;
        target.btn_talk_everyday = null;
        target.img_talk_everyday_finish = null;
        target.tv_talk_everyday_progress = null;
        target.tv_share_poster_everyday = null;
        target.tv_share_poster_everyday_info = null;
        target.btn_share_poster_everyday = null;
        target.img_share_poster_everyday_finish = null;
        target.tv_share_poster_everyday_progress = null;
        target.rel_invite_friend = null;
        target.tv_invite_friend = null;
        target.tv_invite_friend_info = null;
        target.tv_chat_work = null;
        target.tv_chat_work_info = null;
        target.rel_chat_work_progress = null;
        target.img_chat_work_progress = null;
        target.tv_chat_work_number = null;
        target.tv_see_resume = null;
        target.tv_see_resume_info = null;
        target.rel_see_resume_progress = null;
        target.img_see_resume_progress = null;
        target.tv_see_resume_number = null;
        target.tv_release_video = null;
        target.tv_release_first_video = null;
        target.tv_release_video_info = null;
        target.rel_release_video_progress = null;
        target.img_release_video_progress = null;
        target.tv_release_video_number = null;
        target.tv_get_video_praise = null;
        target.tv_get_video_praise_info = null;
        target.rel_get_video_praise_progress = null;
        target.img_get_video_praise_progress = null;
        target.tv_get_video_praise_number = null;
        target.lin_loading = null;
        // Matches the constructor's final lookup, so the field set last there is cleared last
        // here.
        target.animationView = null;
    }
}
