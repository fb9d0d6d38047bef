/*
 * Copies nine views from a root view into the fields of SyridexStartWantDoActivity, Butter Knife
 * style, and clears them again in unbind. The one-argument constructor searches the activity's
 * whole window. Each binding can be unbound only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.ClearEditTextFilter;

/**
 * Binds the views of SyridexStartWantDoActivity by id. Each lookup throws if the id is missing
 * or the view has another type, so the layout must contain all nine ids.
 */
public class SyridexStartWantDoActivity_ViewBinding implements Unbinder {
    private SyridexStartWantDoActivity target;

    @UiThread
    public SyridexStartWantDoActivity_ViewBinding(SyridexStartWantDoActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity has set its
        // content view, or the lookups will not find the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexStartWantDoActivity_ViewBinding(SyridexStartWantDoActivity target, View source) {
        // The target is kept only so unbind can reach the same fields later.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.activity_syridex_start_want_do = Utils.findRequiredViewAsType(source, R.id.activity_syridex_start_want_do, "field 'activity_syridex_start_want_do'", RelativeLayout.class);
        target.ll_city_jump_want = Utils.findRequiredViewAsType(source, R.id.ll_city_jump_want, "field 'll_city_jump_want'", LinearLayout.class);
        target.want_hot_job = Utils.findRequiredViewAsType(source, R.id.want_hot_job, "field 'want_hot_job'", GridView.class);
        target.edit_want_position = Utils.findRequiredViewAsType(source, R.id.edit_want_position, "field 'edit_want_position'", ClearEditTextFilter.class);
        target.ll_clear_want = Utils.findRequiredViewAsType(source, R.id.ll_clear_want, "field 'll_clear_want'", LinearLayout.class);
        target.btn_match_position = Utils.findRequiredViewAsType(source, R.id.btn_match_position, "field 'btn_match_position'", Button.class);
        // The field name differs from its id: sortListView is filled from lv_want_local, and the
        // quoted field name is what a failed lookup reports.
        target.sortListView = Utils.findRequiredViewAsType(source, R.id.lv_want_local, "field 'sortListView'", ListView.class);
        target.tv_city_select = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tv_city_select'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexStartWantDoActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references, so the activity must not use these views
        // after unbind.
        target.tv_title = null;
        target.activity_syridex_start_want_do = null;
        target.ll_city_jump_want = null;
        target.want_hot_job = null;
        target.edit_want_position = null;
        target.ll_clear_want = null;
        target.btn_match_position = null;
        target.sortListView = null;
        target.tv_city_select = null;
    }
}
