/*
 * Attaches the three views of the inflated layout to the fragment's fields. It fails at bind time
 * if any required id is missing or has the wrong type, and it clears the fields again when unbind
 * is called.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.partactivity.R;

public class FamousVideoFragment2_ViewBinding implements Unbinder {
    private FamousVideoFragment2 target;

    @UiThread
    public FamousVideoFragment2_ViewBinding(FamousVideoFragment2 target, View source) {
        this.target = target;

        target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
        target.recycler_video_list = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'recycler_video_list'", RecyclerView.class);
        target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamousVideoFragment2 target = this.target;
        // The target is set to null before the fields are cleared. A second call to unbind
        // therefore throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_list = null;
        target.recycler_video_list = null;
        target.rel_empty_view = null;
    }
}
