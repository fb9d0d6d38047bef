/*
 * Wires the views of a SelectPartJobActivity layout into the activity's fields through
 * ButterKnife, and connects the back image to the activity's onViewClicked. The constructor must
 * run on the UI thread after the layout is set, and it looks up every id under the given root
 * view. unbind then clears each field it filled and removes the click listener, and it may be
 * called only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.ClearEditTextFilter;

public class SelectPartJobActivity_ViewBinding implements Unbinder {
    private SelectPartJobActivity target;

    /**
     * Keeps the back image that received the click listener, so unbind can detach it later.
     */
    private View view7f0a049d;

    @UiThread
    public SelectPartJobActivity_ViewBinding(SelectPartJobActivity target) {
        // Uses the window's decor view as the search root, so it can find any view in the
        // activity's content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPartJobActivity_ViewBinding(final SelectPartJobActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View because it serves both as a field and as a click target;
        // a missing id fails here with the given description instead of surfacing later as a null.
        view = Utils.findRequiredView(source, R.id.img_title_backup1, "field 'imgTitleBackup1' and method 'onViewClicked'");
        target.imgTitleBackup1 = Utils.castView(view, R.id.img_title_backup1, "field 'imgTitleBackup1'", ImageView.class);
        view7f0a049d = view;
        // Debounced listener: rapid repeat taps are dropped until the first has been handled, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining field is looked up and cast in one step; a wrong widget type in the
        // layout raises an exception naming the field.
        target.textTopTitle1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'textTopTitle1'", TextView.class);
        target.textTopRight1 = Utils.findRequiredViewAsType(source, R.id.text_top_right1, "field 'textTopRight1'", TextView.class);
        target.shareMineCompany = Utils.findRequiredViewAsType(source, R.id.share_mine_company, "field 'shareMineCompany'", ImageView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.editWantPosition = Utils.findRequiredViewAsType(source, R.id.edit_want_position, "field 'editWantPosition'", ClearEditTextFilter.class);
        target.llClearWant = Utils.findRequiredViewAsType(source, R.id.ll_clear_want, "field 'llClearWant'", LinearLayout.class);
        target.relPositionSearch = Utils.findRequiredViewAsType(source, R.id.rel_position_search, "field 'relPositionSearch'", RelativeLayout.class);
        target.lvWantPosition = Utils.findRequiredViewAsType(source, R.id.lv_want_position, "field 'lvWantPosition'", ListView.class);
        target.fluOffline = Utils.findRequiredViewAsType(source, R.id.flu_offline, "field 'fluOffline'", SyridexFlowlayoutUtils.class);
        target.fluOnline = Utils.findRequiredViewAsType(source, R.id.flu_online, "field 'fluOnline'", SyridexFlowlayoutUtils.class);
        target.imgSeekNoData = Utils.findRequiredViewAsType(source, R.id.img_seek_no_data, "field 'imgSeekNoData'", ImageView.class);
        target.tvSeekNoData = Utils.findRequiredViewAsType(source, R.id.tv_seek_no_data, "field 'tvSeekNoData'", TextView.class);
        target.relSeekNoData = Utils.findRequiredViewAsType(source, R.id.rel_seek_no_data, "field 'relSeekNoData'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPartJobActivity target = this.target;
        // Guards against a second call: after the first unbind the target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled through the local copy, so the binding stops
        // holding the activity.
        this.target = null;

        target.imgTitleBackup1 = null;
        target.textTopTitle1 = null;
        target.textTopRight1 = null;
        target.shareMineCompany = null;
        target.relTitle = null;
        target.editWantPosition = null;
        target.llClearWant = null;
        target.relPositionSearch = null;
        target.lvWantPosition = null;
        target.fluOffline = null;
        target.fluOnline = null;
        target.imgSeekNoData = null;
        target.tvSeekNoData = null;
        target.relSeekNoData = null;

        // Detaching the listener drops the reference to the activity that the anonymous listener
        // kept alive through the view.
        view7f0a049d.setOnClickListener(null);
        view7f0a049d = null;
    }
}
