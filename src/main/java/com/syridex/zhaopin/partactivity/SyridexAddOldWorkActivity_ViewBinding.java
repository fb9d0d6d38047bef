/*
 * Connects SyridexAddOldWorkActivity's view fields to the views in its layout and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root it is given, so the
 * layout must already be set when either runs. Each lookup throws, naming the field, if the id is
 * missing or the view has another type. unbind() nulls the same twelve fields it set, and a second
 * call throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;

public class SyridexAddOldWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null once unbind() has run, which is how a repeated unbind is
   * detected.
   */
  private SyridexAddOldWorkActivity target;

  @UiThread
  public SyridexAddOldWorkActivity_ViewBinding(SyridexAddOldWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexAddOldWorkActivity_ViewBinding(SyridexAddOldWorkActivity target,
      View source) {
    this.target = target;

    // The quoted string only labels the field in the error message raised when this lookup fails.
    target.pos_name = Utils.findRequiredViewAsType(source, R.id.tv_change_oldwork_position, "field 'pos_name'", TextView.class);
    target.com_name = Utils.findRequiredViewAsType(source, R.id.tv_change_oldwork_companyname, "field 'com_name'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.tv_change_oldwork_startTime, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.tv_change_oldwork_endTime, "field 'end_time'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.ed_change_oldwork_body, "field 'body'", EditText.class);
    target.tv_work_content_num = Utils.findRequiredViewAsType(source, R.id.tv_work_content_num, "field 'tv_work_content_num'", TextView.class);
    target.img_word_clear_name2 = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name2, "field 'img_word_clear_name2'", ImageView.class);
    target.btn_save_experience = Utils.findRequiredViewAsType(source, R.id.btn_save_experience, "field 'btn_save_experience'", Button.class);
    target.btn_delete_experience = Utils.findRequiredViewAsType(source, R.id.btn_delete_experience, "field 'btn_delete_experience'", Button.class);
    target.ll_preview_resume = Utils.findRequiredViewAsType(source, R.id.ll_preview_resume, "field 'll_preview_resume'", LinearLayout.class);
    target.switch_hide_resume = Utils.findRequiredViewAsType(source, R.id.switch_hide_resume, "field 'switch_hide_resume'", SwitchButton.class);
    target.rl_hide_resume = Utils.findRequiredViewAsType(source, R.id.rl_hide_resume, "field 'rl_hide_resume'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be nulled after
    // this.target has been cleared.
    SyridexAddOldWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pos_name = null;
    target.com_name = null;
    target.start_time = null;
    target.end_time = null;
    target.body = null;
    target.tv_work_content_num = null;
    target.img_word_clear_name2 = null;
    target.btn_save_experience = null;
    target.btn_delete_experience = null;
    target.ll_preview_resume = null;
    target.switch_hide_resume = null;
    target.rl_hide_resume = null;
  }
}
