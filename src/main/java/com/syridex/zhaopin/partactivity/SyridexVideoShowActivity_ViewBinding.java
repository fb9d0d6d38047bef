/*
 * Copies each @BindView view of SyridexVideoShowActivity from a root view into the activity's
 * fields and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root, so it must run after setContentView. Each lookup fails if the id is missing
 * or the view has another type, and unbind nulls the same fields and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.SyridexVideoViewInfo;

public class SyridexVideoShowActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private SyridexVideoShowActivity target;

    @UiThread
    public SyridexVideoShowActivity_ViewBinding(SyridexVideoShowActivity target) {
        // The decor view holds the inflated content, so the lookups find the views only once the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexVideoShowActivity_ViewBinding(SyridexVideoShowActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error Utils reports when the view is absent or not
        // of the given class.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rel_video_show, "field 'mVideoLayout'", RelativeLayout.class);
        target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
        target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
        target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
        target.tv_again_record = Utils.findRequiredViewAsType(source, R.id.tv_again_record, "field 'tv_again_record'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_com_resume, "field 'videoView'", SyridexVideoViewInfo.class);
        target.rel_video_check_status_ing = Utils.findRequiredViewAsType(source, R.id.rel_video_check_status_ing, "field 'rel_video_check_status_ing'", RelativeLayout.class);
        target.tv_video_check_status = Utils.findRequiredViewAsType(source, R.id.tv_video_check_status, "field 'tv_video_check_status'", TextView.class);
        target.img_video_check_status = Utils.findRequiredViewAsType(source, R.id.img_video_check_status, "field 'img_video_check_status'", ImageView.class);
        target.tv_check_status_content = Utils.findRequiredViewAsType(source, R.id.tv_check_status_content, "field 'tv_check_status_content'", TextView.class);
        target.lin_video_show_jump = Utils.findRequiredViewAsType(source, R.id.lin_video_show_jump, "field 'lin_video_show_jump'", LinearLayout.class);
        target.tv_video_show_jump = Utils.findRequiredViewAsType(source, R.id.tv_video_show_jump, "field 'tv_video_show_jump'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.tv_line_long = Utils.findRequiredViewAsType(source, R.id.tv_line_long, "field 'tv_line_long'", TextView.class);
        target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexVideoShowActivity target = this.target;
        // A second unbind throws instead of quietly clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        // Releases the activity's references to its views; any use of these fields after unbind
        // meets null.
        target.mVideoLayout = null;
        target.rel_title = null;
        target.img_title_backup2 = null;
        target.text_top_title2 = null;
        target.tv_again_record = null;
        target.videoView = null;
        target.rel_video_check_status_ing = null;
        target.tv_video_check_status = null;
        target.img_video_check_status = null;
        target.tv_check_status_content = null;
        target.lin_video_show_jump = null;
        target.tv_video_show_jump = null;
        target.tv_line = null;
        target.tv_line_long = null;
        target.lin_loading = null;
        target.animationView = null;
    }
}
