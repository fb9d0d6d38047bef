/*
 * Looks up five views of a MemberUserIntroActivity by id inside a source view, stores them in the
 * activity's fields, and nulls those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the layout must already be set. unbind may be
 * called only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class MemberUserIntroActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MemberUserIntroActivity target;

    @UiThread
    public MemberUserIntroActivity_ViewBinding(MemberUserIntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberUserIntroActivity_ViewBinding(MemberUserIntroActivity target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in the source view with the given type; the quoted
        // field name is used in the error message when it does not.
        target.web_protocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'web_protocol'", WebView.class);
        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.rl_include_top = Utils.findRequiredViewAsType(source, R.id.rl_include_top, "field 'rl_include_top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberUserIntroActivity target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_protocol = null;
        target.text_top_title = null;
        target.text_top_regist = null;
        target.img_title_backup = null;
        target.rl_include_top = null;
    }
}
