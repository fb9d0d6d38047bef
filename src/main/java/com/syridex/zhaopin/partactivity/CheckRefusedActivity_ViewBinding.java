/*
 * Connects CheckRefusedActivity's annotated fields to views found under a source view and routes
 * five clickable views to its onViewClicked. The constructor looks each view up by id and fails
 * when a required view is absent or of another type, and it keeps references to the clickable
 * views. unbind clears the target's fields and detaches those listeners, and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Holds the target only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class CheckRefusedActivity_ViewBinding implements Unbinder {
    private CheckRefusedActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view2131366025;
    private View view2131365621;
    private View view2131365556;
    private View view2131365972;
    private View view2131365961;

    @UiThread
    public CheckRefusedActivity_ViewBinding(CheckRefusedActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckRefusedActivity_ViewBinding(final CheckRefusedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // is not an ImageView.
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReasonRefused = Utils.findRequiredViewAsType(source, R.id.tv_reason_refused, "field 'tvReasonRefused'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'tvUploadPic' and method 'onViewClicked'");
        target.tvUploadPic = Utils.castView(view, R.id.tv_upload_pic, "field 'tvUploadPic'", TextView.class);
        view2131366025 = view;
        // The debouncing listener filters rapid repeat clicks, then calls doClick, which forwards
        // to the one handler that switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'onViewClicked'");
        target.tvModifyInfo = Utils.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
        view2131365621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        view2131365556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llFunction has no click handler, so it is looked up by type only.
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_switch_user, "field 'tvSwitchUser' and method 'onViewClicked'");
        target.tvSwitchUser = Utils.castView(view, R.id.tv_switch_user, "field 'tvSwitchUser'", TextView.class);
        view2131365972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClicked'");
        target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
        view2131365961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckRefusedActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBusinessLicense = null;
        target.tvTitle = null;
        target.tvReasonRefused = null;
        target.tvUploadPic = null;
        target.tvModifyInfo = null;
        target.tvKefu = null;
        target.llFunction = null;
        target.tvSwitchUser = null;
        target.tvSignOut = null;

        // Removing each listener drops the reference its anonymous class holds to the target.
        view2131366025.setOnClickListener(null);
        view2131366025 = null;
        view2131365621.setOnClickListener(null);
        view2131365621 = null;
        view2131365556.setOnClickListener(null);
        view2131365556 = null;
        view2131365972.setOnClickListener(null);
        view2131365972 = null;
        view2131365961.setOnClickListener(null);
        view2131365961 = null;
    }
}
