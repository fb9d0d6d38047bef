/*
 * Binds the views of SyridexCompanyInvitationActivity's layout to that activity's fields and later
 * clears them. The constructor looks up each id in a root view and writes the result straight into
 * the activity's fields, so those fields must be non-private and the layout must contain every id.
 * unbind nulls the same fields and can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Keeps the one activity it filled so unbind knows which fields to clear.
 */
public class SyridexCompanyInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private SyridexCompanyInvitationActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must run after setContentView, or the
     * ids are not found.
     */
    @UiThread
    public SyridexCompanyInvitationActivity_ViewBinding(SyridexCompanyInvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception carrying the quoted field description when the id is missing
     * or the view is of another class. A layout change that drops or retypes a view therefore
     * fails here, at bind time, rather than later.
     */
    @UiThread
    public SyridexCompanyInvitationActivity_ViewBinding(SyridexCompanyInvitationActivity target, View source) {
        this.target = target;

        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
        // tv_position_invitation, like tv_phone_invitation below, is checked as an EditText
        // despite its prefix; turning that widget into a plain TextView in the layout makes this
        // lookup fail.
        target.tv_position_invitation = Utils.findRequiredViewAsType(source, R.id.tv_position_invitation, "field 'tv_position_invitation'", EditText.class);
        target.tv_name_send_invitation = Utils.findRequiredViewAsType(source, R.id.tv_name_send_invitation, "field 'tv_name_send_invitation'", TextView.class);
        target.tv_time_invitation = Utils.findRequiredViewAsType(source, R.id.tv_time_invitation, "field 'tv_time_invitation'", TextView.class);
        target.tv_location_invitation = Utils.findRequiredViewAsType(source, R.id.tv_location_invitation, "field 'tv_location_invitation'", TextView.class);
        target.tv_phone_invitation = Utils.findRequiredViewAsType(source, R.id.tv_phone_invitation, "field 'tv_phone_invitation'", EditText.class);
        target.iv_avatar_invitation = Utils.findRequiredViewAsType(source, R.id.iv_avatar_invitation, "field 'iv_avatar_invitation'", ImageView.class);
        target.et_myname_invitation = Utils.findRequiredViewAsType(source, R.id.et_myname_invitation, "field 'et_myname_invitation'", EditText.class);
        target.btn_send_invitation = Utils.findRequiredViewAsType(source, R.id.btn_send_invitation, "field 'btn_send_invitation'", Button.class);
        target.ll_location_invitation = Utils.findRequiredViewAsType(source, R.id.ll_location_invitation, "field 'll_location_invitation'", LinearLayout.class);
        target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
        target.ll_lxfs = Utils.findRequiredViewAsType(source, R.id.ll_lxfs, "field 'll_lxfs'", LinearLayout.class);
        target.ll_lxr = Utils.findRequiredViewAsType(source, R.id.ll_lxr, "field 'll_lxr'", LinearLayout.class);
        target.ll_msdz = Utils.findRequiredViewAsType(source, R.id.ll_msdz, "field 'll_msdz'", LinearLayout.class);
        // The three dividers are bound as plain View, so no class check is made for them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    }

    /**
     * Reads and clears target before touching any field, so a second call finds null and throws
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SyridexCompanyInvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree once unbind
        // has run.
        target.text_top_title = null;
        target.text_top_regist = null;
        target.img_title_backup = null;
        target.line_top_title = null;
        target.tv_position_invitation = null;
        target.tv_name_send_invitation = null;
        target.tv_time_invitation = null;
        target.tv_location_invitation = null;
        target.tv_phone_invitation = null;
        target.iv_avatar_invitation = null;
        target.et_myname_invitation = null;
        target.btn_send_invitation = null;
        target.ll_location_invitation = null;
        target.tv_job_name = null;
        target.ll_lxfs = null;
        target.ll_lxr = null;
        target.ll_msdz = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
    }
}
