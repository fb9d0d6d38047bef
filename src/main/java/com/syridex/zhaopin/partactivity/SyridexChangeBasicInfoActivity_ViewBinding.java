/*
 * Wires the views of SyridexChangeBasicInfoActivity to its fields and clears them again. A
 * constructor looks up twelve views by id under a root view and writes each into the activity's
 * matching field. unbind later sets those same fields to null and drops the link to the activity,
 * so it may run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexChangeBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private SyridexChangeBasicInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  @UiThread
  public SyridexChangeBasicInfoActivity_ViewBinding(SyridexChangeBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that holds all twelve ids can be passed as source.
   */
  @UiThread
  public SyridexChangeBasicInfoActivity_ViewBinding(SyridexChangeBasicInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view has
    // another type; the quoted field text only names the field in that message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_change_name_body, "field 'tv_name'", EditText.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_change_brith_body, "field 'tv_birth'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_change_experience_body, "field 'tv_experience'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_change_education_body, "field 'tv_education'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_change_now_body, "field 'tv_now'", TextView.class);
    target.tv_change_superior_body = Utils.findRequiredViewAsType(source, R.id.tv_change_superior_body, "field 'tv_change_superior_body'", EditText.class);
    target.btn_submit_save = Utils.findRequiredViewAsType(source, R.id.btn_submit_save, "field 'btn_submit_save'", Button.class);
    target.group_sex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'group_sex'", RadioGroup.class);
    target.radio_man = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radio_man'", RadioButton.class);
    target.radio_woman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'radio_woman'", RadioButton.class);
    target.img_word_clear_name = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name, "field 'img_word_clear_name'", ImageView.class);
    target.img_word_clear_name2 = Utils.findRequiredViewAsType(source, R.id.img_word_clear_name2, "field 'img_word_clear_name2'", ImageView.class);
  }

  /**
   * Marked CallSuper, so an overriding subclass must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexChangeBasicInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.tv_name = null;
    target.tv_birth = null;
    target.tv_experience = null;
    target.tv_education = null;
    target.tv_now = null;
    target.tv_change_superior_body = null;
    target.btn_submit_save = null;
    target.group_sex = null;
    target.radio_man = null;
    target.radio_woman = null;
    target.img_word_clear_name = null;
    target.img_word_clear_name2 = null;
  }
}
