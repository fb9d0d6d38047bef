/*
 * Binds and clears the two views of SyridexHomepagePositionsFragment. The constructor looks each
 * view up by id in the inflated layout, and unbind nulls both fields and may be called only once.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class SyridexHomepagePositionsFragment_ViewBinding implements Unbinder {
    private SyridexHomepagePositionsFragment target;

    @UiThread
    public SyridexHomepagePositionsFragment_ViewBinding(SyridexHomepagePositionsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has a different type.
        target.recycler_position_list = Utils.findRequiredViewAsType(source, R.id.recycler_position_list, "field 'recycler_position_list'", RecyclerView.class);
        target.rel_empty_view = Utils.findRequiredViewAsType(source, R.id.rel_empty_view, "field 'rel_empty_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexHomepagePositionsFragment target = this.target;
        // Because target is set to null after the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_position_list = null;
        target.rel_empty_view = null;
    }
}
