/*
 * Binds six views of SyridexThemeAreaWebActivity under a root view and clears those fields in
 * unbind(). A null target marks the cleared state, so unbind() works once and a second call
 * throws. With the one-argument constructor, the activity's content view must be set first.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SyridexThemeAreaWebActivity_ViewBinding implements Unbinder {
    private SyridexThemeAreaWebActivity target;

    @UiThread
    public SyridexThemeAreaWebActivity_ViewBinding(SyridexThemeAreaWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexThemeAreaWebActivity_ViewBinding(SyridexThemeAreaWebActivity target, View source) {
        this.target = target;

        target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
        // Checked as a TextView, so the layout element with this id must be a TextView or a
        // subclass despite its name.
        target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.share_jobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'share_jobdetails'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexThemeAreaWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field is cleared; this method neither stops nor destroys the WebView itself.
        target.web_protocol = null;
        target.line_top_title = null;
        target.text_top_title = null;
        target.text_top_regist = null;
        target.img_title_backup = null;
        target.share_jobdetails = null;
    }
}
