/*
 * Looks up the views of SyridexUserGradeActivity's layout by resource id and stores each one, cast
 * to its widget type, straight into a field of that activity. Later activity code can then use
 * those fields without calling findViewById itself. The binding object keeps the activity so that
 * unbind can later clear the same 53 fields. Build it once the content view is in place, on the UI
 * thread, and call unbind at most once. A second call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.CircleRecyclerView;
import com.syridex.zhaopin.views.CustomProgress2;
import com.syridex.zhaopin.views.CustomTextView;

public class SyridexUserGradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in. It stays non-null until unbind sets it to null, and
   * the null check in unbind uses that to detect a repeated call.
   */
  private SyridexUserGradeActivity target;

  /**
   * Uses the window's decor view as the root of every lookup. The activity's content view must
   * already be set, or no id below can be found under it.
   */
  @UiThread
  public SyridexUserGradeActivity_ViewBinding(SyridexUserGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields by searching source for each id in turn. The first id that cannot be
   * found, or that holds a view of the wrong class, makes ButterKnife throw an
   * IllegalStateException. When that happens, this.target and any fields set before the failure
   * stay assigned, and the fields after it are left untouched.
   */
  @UiThread
  public SyridexUserGradeActivity_ViewBinding(SyridexUserGradeActivity target, View source) {
    this.target = target;

    // The quoted text names the field only for the error message. If R.id.img_back is absent from
    // source, the exception message points at field 'img_back' rather than at a bare id.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tv_pay_title'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", TextView.class);
    target.tv_banbi_reward_info = Utils.findRequiredViewAsType(source, R.id.tv_banbi_reward_info, "field 'tv_banbi_reward_info'", TextView.class);
    // Must resolve to the project's own CustomTextView, not a plain TextView. A layout element of
    // any other class fails the type check and throws.
    target.tv_extra_reward_num = Utils.findRequiredViewAsType(source, R.id.tv_extra_reward_num, "field 'tv_extra_reward_num'", CustomTextView.class);
    target.tv_extra_reward_get = Utils.findRequiredViewAsType(source, R.id.tv_extra_reward_get, "field 'tv_extra_reward_get'", TextView.class);
    // Uses findRequiredView without a class, so the row container is stored as a plain View and no
    // cast can fail here. The eight rel_rewardN/img_rewardN/tv_rewardN/tv_reward_nameN groups (1
    // to 8) repeat this same four-view pattern.
    target.rel_reward1 = Utils.findRequiredView(source, R.id.rel_reward1, "field 'rel_reward1'");
    target.img_reward1 = Utils.findRequiredViewAsType(source, R.id.img_reward1, "field 'img_reward1'", ImageView.class);
    target.tv_reward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tv_reward1'", TextView.class);
    target.tv_reward_name1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name1, "field 'tv_reward_name1'", TextView.class);
    target.rel_reward2 = Utils.findRequiredView(source, R.id.rel_reward2, "field 'rel_reward2'");
    target.img_reward2 = Utils.findRequiredViewAsType(source, R.id.img_reward2, "field 'img_reward2'", ImageView.class);
    target.tv_reward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tv_reward2'", TextView.class);
    target.tv_reward_name2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name2, "field 'tv_reward_name2'", TextView.class);
    target.rel_reward3 = Utils.findRequiredView(source, R.id.rel_reward3, "field 'rel_reward3'");
    target.img_reward3 = Utils.findRequiredViewAsType(source, R.id.img_reward3, "field 'img_reward3'", ImageView.class);
    target.tv_reward3 = Utils.findRequiredViewAsType(source, R.id.tv_reward3, "field 'tv_reward3'", TextView.class);
    target.tv_reward_name3 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name3, "field 'tv_reward_name3'", TextView.class);
    target.rel_reward4 = Utils.findRequiredView(source, R.id.rel_reward4, "field 'rel_reward4'");
    target.img_reward4 = Utils.findRequiredViewAsType(source, R.id.img_reward4, "field 'img_reward4'", ImageView.class);
    target.tv_reward4 = Utils.findRequiredViewAsType(source, R.id.tv_reward4, "field 'tv_reward4'", TextView.class);
    target.tv_reward_name4 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name4, "field 'tv_reward_name4'", TextView.class);
    target.rel_reward5 = Utils.findRequiredView(source, R.id.rel_reward5, "field 'rel_reward5'");
    target.img_reward5 = Utils.findRequiredViewAsType(source, R.id.img_reward5, "field 'img_reward5'", ImageView.class);
    target.tv_reward5 = Utils.findRequiredViewAsType(source, R.id.tv_reward5, "field 'tv_reward5'", TextView.class);
    target.tv_reward_name5 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name5, "field 'tv_reward_name5'", TextView.class);
    target.rel_reward6 = Utils.findRequiredView(source, R.id.rel_reward6, "field 'rel_reward6'");
    target.img_reward6 = Utils.findRequiredViewAsType(source, R.id.img_reward6, "field 'img_reward6'", ImageView.class);
    target.tv_reward6 = Utils.findRequiredViewAsType(source, R.id.tv_reward6, "field 'tv_reward6'", TextView.class);
    target.tv_reward_name6 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name6, "field 'tv_reward_name6'", TextView.class);
    target.rel_reward7 = Utils.findRequiredView(source, R.id.rel_reward7, "field 'rel_reward7'");
    target.img_reward7 = Utils.findRequiredViewAsType(source, R.id.img_reward7, "field 'img_reward7'", ImageView.class);
    target.tv_reward7 = Utils.findRequiredViewAsType(source, R.id.tv_reward7, "field 'tv_reward7'", TextView.class);
    target.tv_reward_name7 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name7, "field 'tv_reward_name7'", TextView.class);
    target.rel_reward8 = Utils.findRequiredView(source, R.id.rel_reward8, "field 'rel_reward8'");
    target.img_reward8 = Utils.findRequiredViewAsType(source, R.id.img_reward8, "field 'img_reward8'", ImageView.class);
    target.tv_reward8 = Utils.findRequiredViewAsType(source, R.id.tv_reward8, "field 'tv_reward8'", TextView.class);
    target.tv_reward_name8 = Utils.findRequiredViewAsType(source, R.id.tv_reward_name8, "field 'tv_reward_name8'", TextView.class);
    target.lin_next_grade = Utils.findRequiredViewAsType(source, R.id.lin_next_grade, "field 'lin_next_grade'", LinearLayout.class);
    target.tv_next_level_tip = Utils.findRequiredViewAsType(source, R.id.tv_next_level_tip, "field 'tv_next_level_tip'", TextView.class);
    // The id and the field are named differently: cp_circle is stored in cpCircle, and cp_circle2
    // in cpCircle2. Renaming either the id or the field means editing both this line and its
    // null-out in unbind.
    target.cpCircle = Utils.findRequiredViewAsType(source, R.id.cp_circle, "field 'cpCircle'", CustomProgress2.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    target.cpCircle2 = Utils.findRequiredViewAsType(source, R.id.cp_circle2, "field 'cpCircle2'", CustomProgress2.class);
    target.tvPropCount = Utils.findRequiredViewAsType(source, R.id.tv_prop_count, "field 'tvPropCount'", TextView.class);
    target.tvPropTip = Utils.findRequiredViewAsType(source, R.id.tv_prop_tip, "field 'tvPropTip'", TextView.class);
    // Typed as the project's CircleRecyclerView, while recycler_grade_info on the next line is a
    // plain RecyclerView. Each layout element must match its declared class.
    target.recycler_grade = Utils.findRequiredViewAsType(source, R.id.recycler_grade, "field 'recycler_grade'", CircleRecyclerView.class);
    target.recycler_grade_info = Utils.findRequiredViewAsType(source, R.id.recycler_grade_info, "field 'recycler_grade_info'", RecyclerView.class);
    target.lin_grade_reward = Utils.findRequiredViewAsType(source, R.id.lin_grade_reward, "field 'lin_grade_reward'", LinearLayout.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    // Last lookup. Reaching the end of this constructor means every one of the 53 views was found
    // with the expected type.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  /**
   * Subclasses that override this must call super, so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the activity can still be reached below after
    // this.target has been set to null.
    SyridexUserGradeActivity target = this.target;
    // A second unbind finds this.target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which makes later calls fail fast at the check above.
    this.target = null;

    // Every field filled by the constructor is reset to null, so the activity no longer holds the
    // view hierarchy. Any activity code that reads these fields after unbind gets null.
    target.img_back = null;
    target.tv_pay_title = null;
    target.img_head = null;
    target.tv_grade = null;
    target.tv_info = null;
    target.tv_privilege = null;
    target.tv_banbi_reward_info = null;
    target.tv_extra_reward_num = null;
    target.tv_extra_reward_get = null;
    target.rel_reward1 = null;
    target.img_reward1 = null;
    target.tv_reward1 = null;
    target.tv_reward_name1 = null;
    target.rel_reward2 = null;
    target.img_reward2 = null;
    target.tv_reward2 = null;
    target.tv_reward_name2 = null;
    target.rel_reward3 = null;
    target.img_reward3 = null;
    target.tv_reward3 = null;
    target.tv_reward_name3 = null;
    target.rel_reward4 = null;
    target.img_reward4 = null;
    target.tv_reward4 = null;
    target.tv_reward_name4 = null;
    target.rel_reward5 = null;
    target.img_reward5 = null;
    target.tv_reward5 = null;
    target.tv_reward_name5 = null;
    target.rel_reward6 = null;
    target.img_reward6 = null;
    target.tv_reward6 = null;
    target.tv_reward_name6 = null;
    target.rel_reward7 = null;
    target.img_reward7 = null;
    target.tv_reward7 = null;
    target.tv_reward_name7 = null;
    target.rel_reward8 = null;
    target.img_reward8 = null;
    target.tv_reward8 = null;
    target.tv_reward_name8 = null;
    target.lin_next_grade = null;
    target.tv_next_level_tip = null;
    target.cpCircle = null;
    target.tvScore = null;
    target.tvScoreTip = null;
    target.cpCircle2 = null;
    target.tvPropCount = null;
    target.tvPropTip = null;
    target.recycler_grade = null;
    target.recycler_grade_info = null;
    target.lin_grade_reward = null;
    target.lin_loading = null;
    target.animationView = null;
  }
}
