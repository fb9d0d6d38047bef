/*
 * Binds the close bar and the list of a SelectPicPopupWindow layout to the activity's fields
 * through ButterKnife, and clears them again on unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
    private SelectPicPopupWindow target;

    @UiThread
    public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target, View source) {
        this.target = target;

        target.lin_close = Utils.findRequiredViewAsType(source, R.id.lin_close, "field 'lin_close'", LinearLayout.class);
        target.list_v = Utils.findRequiredViewAsType(source, R.id.list_v, "field 'list_v'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPicPopupWindow target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_close = null;
        target.list_v = null;
    }
}
