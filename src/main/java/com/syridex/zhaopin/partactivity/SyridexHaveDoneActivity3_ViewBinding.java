/*
 * Links the views of a SyridexHaveDoneActivity3 screen to the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor accepts any root view, fills fourteen fields on the target, and stores the target so
 * unbind can null the same fields. Each binding can be unbound once; a second call throws.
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

public class SyridexHaveDoneActivity3_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which also marks this binding
     * as cleared.
     */
    private SyridexHaveDoneActivity3 target;

    @UiThread
    public SyridexHaveDoneActivity3_ViewBinding(SyridexHaveDoneActivity3 target) {
        // Uses the whole window's decor view as the root, so the activity's content view must
        // already be set or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexHaveDoneActivity3_ViewBinding(SyridexHaveDoneActivity3 target, View source) {
        this.target = target;

        // Every lookup is required: ButterKnife's helper throws if the id is absent under source
        // or the view is not of the given class. The quoted field text only labels that error.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_title_backup1, "field 'img_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'tv_save'", TextView.class);
        target.recycler_position = Utils.findRequiredViewAsType(source, R.id.recycler_position, "field 'recycler_position'", RecyclerView.class);
        target.recycler_position1 = Utils.findRequiredViewAsType(source, R.id.recycler_position1, "field 'recycler_position1'", RecyclerView.class);
        target.rel_remind = Utils.findRequiredViewAsType(source, R.id.rel_remind, "field 'rel_remind'", RelativeLayout.class);
        target.fUtils_select = Utils.findRequiredViewAsType(source, R.id.flowlayout_have_done, "field 'fUtils_select'", SyridexFlowlayoutUtils.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_have_done_num, "field 'tv_num'", TextView.class);
        // selectLayout is held as a plain View, so no type check happens for it.
        target.selectLayout = Utils.findRequiredView(source, R.id.lay_have_done_select, "field 'selectLayout'");
        target.edit_want_position = Utils.findRequiredViewAsType(source, R.id.edit_want_position, "field 'edit_want_position'", ClearEditTextFilter.class);
        target.ll_clear_want = Utils.findRequiredViewAsType(source, R.id.ll_clear_want, "field 'll_clear_want'", LinearLayout.class);
        target.lv_want_position = Utils.findRequiredViewAsType(source, R.id.lv_want_position, "field 'lv_want_position'", ListView.class);
        target.rel_seek_no_data = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'rel_seek_no_data'", RelativeLayout.class);
        target.rel_intelligence_recommend = Utils.findRequiredViewAsType(source, R.id.rel_intelligence_recommend, "field 'rel_intelligence_recommend'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexHaveDoneActivity3 target = this.target;
        // Guards against a double unbind, because the first call leaves the target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so once unbind returns this binding holds no
        // reference to the activity.
        this.target = null;

        // After this the activity's view fields are null, so any later use of them in the activity
        // must expect null.
        target.img_back = null;
        target.tv_title = null;
        target.tv_save = null;
        target.recycler_position = null;
        target.recycler_position1 = null;
        target.rel_remind = null;
        target.fUtils_select = null;
        target.tv_num = null;
        target.selectLayout = null;
        target.edit_want_position = null;
        target.ll_clear_want = null;
        target.lv_want_position = null;
        target.rel_seek_no_data = null;
        target.rel_intelligence_recommend = null;
    }
}
