/*
 * Links the views of a SyridexHaveDoneActivity screen to twelve of the activity's fields and
 * clears them again on unbind. The one-argument constructor roots its search at the window's decor
 * view. The two-argument constructor does the lookups and keeps the target so unbind can null the
 * same fields. It matches the SyridexHaveDoneActivity3 binding but has no rel_remind or
 * rel_intelligence_recommend.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.ClearEditTextFilter;

public class SyridexHaveDoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; null means the bindings are already
     * cleared.
     */
    private SyridexHaveDoneActivity target;

    @UiThread
    public SyridexHaveDoneActivity_ViewBinding(SyridexHaveDoneActivity target) {
        // The content view must be in place before this call, because all ids are searched under
        // the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexHaveDoneActivity_ViewBinding(SyridexHaveDoneActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'tv_save'", TextView.class);
        target.recycler_position = Utils.findRequiredViewAsType(source, R.id.recycler_position, "field 'recycler_position'", RecyclerView.class);
        target.recycler_position1 = Utils.findRequiredViewAsType(source, R.id.recycler_position1, "field 'recycler_position1'", RecyclerView.class);
        target.fUtils_select = Utils.findRequiredViewAsType(source, R.id.flowlayout_have_done, "field 'fUtils_select'", SyridexFlowlayoutUtils.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_have_done_num, "field 'tv_num'", TextView.class);
        // No cast is checked because the field is a plain View.
        target.selectLayout = Utils.findRequiredView(source, R.id.lay_have_done_select, "field 'selectLayout'");
        target.edit_want_position = Utils.findRequiredViewAsType(source, R.id.edit_want_position, "field 'edit_want_position'", ClearEditTextFilter.class);
        target.ll_clear_want = Utils.findRequiredViewAsType(source, R.id.ll_clear_want, "field 'll_clear_want'", LinearLayout.class);
        target.lv_want_position = Utils.findRequiredViewAsType(source, R.id.lv_want_position, "field 'lv_want_position'", ListView.class);
        target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexHaveDoneActivity target = this.target;
        // A second unbind finds the target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same twelve fields the constructor set are nulled, so later access in the activity
        // sees null.
        target.img_back = null;
        target.tv_title = null;
        target.tv_save = null;
        target.recycler_position = null;
        target.recycler_position1 = null;
        target.fUtils_select = null;
        target.tv_num = null;
        target.selectLayout = null;
        target.edit_want_position = null;
        target.ll_clear_want = null;
        target.lv_want_position = null;
        target.rel_seek_no_data = null;
    }
}
