/*
 * Connects each view field of the video record activity to the view with its id under a source
 * view, and clears those fields again. ButterKnife.bind(this) in onCreate goes through the
 * one-argument constructor, which uses the window's decor view as the source. unbind nulls the
 * same nine fields and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexVideoRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private SyridexVideoRecordActivity target;

    @UiThread
    public SyridexVideoRecordActivity_ViewBinding(SyridexVideoRecordActivity target) {
        // Searches the whole window content, so binding has to happen after setContentView has
        // placed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexVideoRecordActivity_ViewBinding(SyridexVideoRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or the view is not of the given
        // type; the field name goes into the error message.
        target.rel_video_record_background = Utils.findRequiredViewAsType(source, R.id.rel_video_record_background, "field 'rel_video_record_background'", RelativeLayout.class);
        target.mItemRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record_item, "field 'mItemRecord'", RecyclerView.class);
        target.mRecordGo = Utils.findRequiredViewAsType(source, R.id.tv_video_record_go, "field 'mRecordGo'", TextView.class);
        target.tv_video_record_other = Utils.findRequiredViewAsType(source, R.id.tv_video_record_other, "field 'tv_video_record_other'", TextView.class);
        target.img_video_record_back = Utils.findRequiredViewAsType(source, R.id.img_video_record_back, "field 'img_video_record_back'", ImageView.class);
        target.img_video_record_hint = Utils.findRequiredViewAsType(source, R.id.img_video_record_hint, "field 'img_video_record_hint'", ImageView.class);
        target.img_video_record_hint2 = Utils.findRequiredViewAsType(source, R.id.img_video_record_hint2, "field 'img_video_record_hint2'", ImageView.class);
        target.tv_video_record_jump = Utils.findRequiredViewAsType(source, R.id.tv_video_record_jump, "field 'tv_video_record_jump'", TextView.class);
        target.tv_video_record_hint4 = Utils.findRequiredViewAsType(source, R.id.tv_video_record_hint4, "field 'tv_video_record_hint4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexVideoRecordActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity object no longer holds references to the bound
        // views.
        target.rel_video_record_background = null;
        target.mItemRecord = null;
        target.mRecordGo = null;
        target.tv_video_record_other = null;
        target.img_video_record_back = null;
        target.img_video_record_hint = null;
        target.img_video_record_hint2 = null;
        target.tv_video_record_jump = null;
        target.tv_video_record_hint4 = null;
    }
}
