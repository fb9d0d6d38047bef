/*
 * ButterKnife binding for a work-experience row holder: the constructor looks up six child views
 * inside the inflated row and stores them in the holder's fields, and unbind() nulls those fields
 * again. It is created by the ButterKnife.bind call in the holder's constructor, and unbind may
 * run only once per instance.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class WorkExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WorkExperienceAdapter.ViewHolder target;

    @UiThread
    public WorkExperienceAdapter$ViewHolder_ViewBinding(WorkExperienceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted string names the field in that error.
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        // The line view's id comes from the uikit library's R class, not the app's.
        target.line = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.line, "field 'line'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkExperienceAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCircle = null;
        target.line = null;
        target.tvCompany = null;
        target.tvPosition = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
