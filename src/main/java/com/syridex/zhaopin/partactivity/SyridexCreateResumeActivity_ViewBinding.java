/*
 * Binds the resume-creation screen's widgets to its activity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one. That constructor looks up each view by id, checks it against the field's type
 * and stores it on the activity. unbind() may run only once; afterwards every bound field is null
 * and the binding no longer holds the activity.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexCreateResumeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private SyridexCreateResumeActivity target;

    @UiThread
    public SyridexCreateResumeActivity_ViewBinding(SyridexCreateResumeActivity target) {
        // The decor view is the root of the whole window, so an id anywhere in the content layout
        // is found; the content must already be set, or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexCreateResumeActivity_ViewBinding(SyridexCreateResumeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the given class; the quoted field text appears only in that error message. The
        // female and male fields read ids radio_female and radio_male, so renaming either id in
        // the layout means editing those two lines.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.group_sex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'group_sex'", RadioGroup.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'female'", RadioButton.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'male'", RadioButton.class);
        target.rel_birthday = Utils.findRequiredViewAsType(source, R.id.rel_birthday, "field 'rel_birthday'", RelativeLayout.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.rel_education = Utils.findRequiredViewAsType(source, R.id.rel_education, "field 'rel_education'", RelativeLayout.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.rel_experience = Utils.findRequiredViewAsType(source, R.id.rel_experience, "field 'rel_experience'", RelativeLayout.class);
        target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
        target.rel_city = Utils.findRequiredViewAsType(source, R.id.rel_city, "field 'rel_city'", RelativeLayout.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.cb_full_time_job = Utils.findRequiredViewAsType(source, R.id.cb_full_time_job, "field 'cb_full_time_job'", CheckBox.class);
        target.cb_part_time_job = Utils.findRequiredViewAsType(source, R.id.cb_part_time_job, "field 'cb_part_time_job'", CheckBox.class);
        target.checkbox_open_phone = Utils.findRequiredViewAsType(source, R.id.checkbox_open_phone, "field 'checkbox_open_phone'", CheckBox.class);
        target.create_resume_next = Utils.findRequiredViewAsType(source, R.id.create_resume_next, "field 'create_resume_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexCreateResumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a second call fails at the check above
        // and throws, rather than running again.
        this.target = null;

        // Dropping every view reference here lets the activity outlive its layout without keeping
        // its widgets reachable through these fields.
        target.img_back = null;
        target.img_head = null;
        target.tv_head = null;
        target.edit_name = null;
        target.group_sex = null;
        target.female = null;
        target.male = null;
        target.rel_birthday = null;
        target.tv_birthday = null;
        target.rel_education = null;
        target.tv_education = null;
        target.rel_experience = null;
        target.tv_experience = null;
        target.rel_city = null;
        target.tv_city = null;
        target.cb_full_time_job = null;
        target.cb_part_time_job = null;
        target.checkbox_open_phone = null;
        target.create_resume_next = null;
    }
}
