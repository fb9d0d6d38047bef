/*
 * Connects SyridexPositionNameActivity's annotated fields to views in its layout and sets them
 * back to null on unbind. Binding must happen after setContentView, because the lookups search the
 * current view tree.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds the six views of SyridexPositionNameActivity by id. Each lookup is required and throws
 * if the view is missing or has another type.
 */
public class SyridexPositionNameActivity_ViewBinding implements Unbinder {
    private SyridexPositionNameActivity target;

    @UiThread
    public SyridexPositionNameActivity_ViewBinding(SyridexPositionNameActivity target) {
        // With no source view given, the lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexPositionNameActivity_ViewBinding(SyridexPositionNameActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'tv_save'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_back'", ImageView.class);
        target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", EditText.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_bianji_number, "field 'tv_number'", TextView.class);
        target.lv_corporate_name = Utils.findRequiredViewAsType(source, R.id.lv_corporate_name, "field 'lv_corporate_name'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexPositionNameActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so the binding no longer holds the activity.
        this.target = null;

        target.tv_title = null;
        target.tv_save = null;
        target.img_back = null;
        target.tv_bianji = null;
        target.tv_number = null;
        target.lv_corporate_name = null;
    }
}
