/*
 * Assigns the annotated fields of SyridexPropsMallActivity from its view tree, including the
 * WebView. unbind later sets each field back to null. A binding object may be unbound only once.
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

import com.syridex.zhaopin.R;

/**
 * Binds four views of SyridexPropsMallActivity by id. Each lookup throws if the view is
 * missing or has another type.
 */
public class SyridexPropsMallActivity_ViewBinding implements Unbinder {
    private SyridexPropsMallActivity target;

    @UiThread
    public SyridexPropsMallActivity_ViewBinding(SyridexPropsMallActivity target) {
        // The default source is the activity's decor view, which holds the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexPropsMallActivity_ViewBinding(SyridexPropsMallActivity target, View source) {
        this.target = target;

        target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexPropsMallActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_protocol = null;
        target.text_top_title = null;
        target.text_top_regist = null;
        target.img_title_backup = null;
    }
}
