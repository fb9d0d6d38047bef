/*
 * Looks up each of the eleven views the invite-share activity declares and writes them straight
 * into its fields, throwing if a view is missing or has the wrong type; unbind nulls the same
 * eleven fields.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

/**
 * Binds the views of SyridexInviteFriendSharePictureActivity by id and clears them again on
 * unbind.
 */
public class SyridexInviteFriendSharePictureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private SyridexInviteFriendSharePictureActivity target;

    @UiThread
    public SyridexInviteFriendSharePictureActivity_ViewBinding(SyridexInviteFriendSharePictureActivity target) {
        // Searches the window's decor view, so this form finds views only once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexInviteFriendSharePictureActivity_ViewBinding(SyridexInviteFriendSharePictureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.rel_jieping = Utils.findRequiredViewAsType(source, R.id.rel_jieping, "field 'rel_jieping'", RelativeLayout.class);
        target.scroll_share_picture = Utils.findRequiredViewAsType(source, R.id.scroll_share_picture, "field 'scroll_share_picture'", ScrollView.class);
        target.rel_background = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'rel_background'", RelativeLayout.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.img_QR_code = Utils.findRequiredViewAsType(source, R.id.img_QR_code, "field 'img_QR_code'", ImageView.class);
        // Click-only rows are bound as plain View, so any view type in the layout is accepted.
        target.lin_weixin_friend = Utils.findRequiredView(source, R.id.lin_weixin_friend, "field 'lin_weixin_friend'");
        target.lin_weixin_circle = Utils.findRequiredView(source, R.id.lin_weixin_circle, "field 'lin_weixin_circle'");
        target.lin_qq_friend = Utils.findRequiredView(source, R.id.lin_qq_friend, "field 'lin_qq_friend'");
        target.lin_qq_space = Utils.findRequiredView(source, R.id.lin_qq_space, "field 'lin_qq_space'");
        target.btn_cancle = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexInviteFriendSharePictureActivity target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity holds no view references, and any later use of them
        // throws NullPointerException.
        target.rel_jieping = null;
        target.scroll_share_picture = null;
        target.rel_background = null;
        target.img_head = null;
        target.tv_name = null;
        target.img_QR_code = null;
        target.lin_weixin_friend = null;
        target.lin_weixin_circle = null;
        target.lin_qq_friend = null;
        target.lin_qq_space = null;
        target.btn_cancle = null;
    }
}
