/*
 * Generated ButterKnife binding for the share dialog. The constructor finds nine views by id in a
 * source view and stores them in the dialog's fields, and unbind clears those fields again.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SurprisePackageShareDialog_ViewBinding implements Unbinder {
    private SurprisePackageShareDialog target;

    @UiThread
    public SurprisePackageShareDialog_ViewBinding(SurprisePackageShareDialog target) {
        // The decor view holds the content only after setContentView, which is why the dialog
        // binds in onCreate after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurprisePackageShareDialog_ViewBinding(SurprisePackageShareDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // field name goes into that error message.
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.img_reward1 = Utils.findRequiredViewAsType(source, R.id.img_reward1, "field 'img_reward1'", ImageView.class);
        target.tv_reward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tv_reward1'", TextView.class);
        target.img_reward2 = Utils.findRequiredViewAsType(source, R.id.img_reward2, "field 'img_reward2'", ImageView.class);
        target.tv_reward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tv_reward2'", TextView.class);
        target.lin_weixin_friend = Utils.findRequiredViewAsType(source, R.id.lin_weixin_friend, "field 'lin_weixin_friend'", LinearLayout.class);
        target.lin_weixin_circle = Utils.findRequiredViewAsType(source, R.id.lin_weixin_circle, "field 'lin_weixin_circle'", LinearLayout.class);
        target.lin_qq_space = Utils.findRequiredViewAsType(source, R.id.lin_qq_space, "field 'lin_qq_space'", LinearLayout.class);
        target.lin_qq_friend = Utils.findRequiredViewAsType(source, R.id.lin_qq_friend, "field 'lin_qq_friend'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurprisePackageShareDialog target = this.target;
        // A second call throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to its views; any later use of them
        // inside the dialog would hit null.
        target.img_close = null;
        target.img_reward1 = null;
        target.tv_reward1 = null;
        target.img_reward2 = null;
        target.tv_reward2 = null;
        target.lin_weixin_friend = null;
        target.lin_weixin_circle = null;
        target.lin_qq_space = null;
        target.lin_qq_friend = null;
    }
}
