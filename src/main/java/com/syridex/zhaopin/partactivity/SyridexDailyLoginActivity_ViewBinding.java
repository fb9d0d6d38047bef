/*
 * Connects the daily-login pop-up's seven widgets to its activity's fields and clears them on
 * unbind. Lookups start from the decor view unless a root is passed, and each throws
 * IllegalStateException when its id is missing or its view has another class.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexDailyLoginActivity_ViewBinding implements Unbinder {
    private SyridexDailyLoginActivity target;

    @UiThread
    public SyridexDailyLoginActivity_ViewBinding(SyridexDailyLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexDailyLoginActivity_ViewBinding(SyridexDailyLoginActivity target, View source) {
        this.target = target;

        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.lin_score = Utils.findRequiredViewAsType(source, R.id.lin_score, "field 'lin_score'", RelativeLayout.class);
        target.rel_daily_score = Utils.findRequiredViewAsType(source, R.id.rel_daily_score, "field 'rel_daily_score'", RelativeLayout.class);
        // text_add_score is a RelativeLayout container, not a text view, matching the field's
        // declared type in the activity.
        target.text_add_score = Utils.findRequiredViewAsType(source, R.id.text_add_score, "field 'text_add_score'", RelativeLayout.class);
        target.tv_score_content = Utils.findRequiredViewAsType(source, R.id.tv_score_content, "field 'tv_score_content'", TextView.class);
        target.tv_score_num = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tv_score_num'", TextView.class);
        target.rel_tip_score = Utils.findRequiredViewAsType(source, R.id.rel_tip_score, "field 'rel_tip_score'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexDailyLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first turns a second unbind() into an IllegalStateException at
        // the check above.
        this.target = null;

        // After this the activity's view fields are null, so any later access to them throws
        // NullPointerException.
        target.img_close = null;
        target.lin_score = null;
        target.rel_daily_score = null;
        target.text_add_score = null;
        target.tv_score_content = null;
        target.tv_score_num = null;
        target.rel_tip_score = null;
    }
}
