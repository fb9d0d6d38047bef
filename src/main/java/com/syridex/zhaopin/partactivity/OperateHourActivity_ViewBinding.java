/*
 * Looks up the views of an OperateHourActivity layout by id, casts each to its widget type and
 * stores it in the activity's fields, and routes clicks from six of them to the activity's one
 * onViewClicked method. The constructor does all of this at once, on the UI thread. The six
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears everything and can run only once, because the cleared target is what
 * marks a finished unbind.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class OperateHourActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is the only sign that the
     * bindings were already cleared.
     */
    private OperateHourActivity target;

    private View view7f0a049d;
    private View view7f0a0c86;
    private View view7f0a104d;
    private View view7f0a0e10;
    private View view7f0a1032;
    private View view7f0a10dd;

    @UiThread
    public OperateHourActivity_ViewBinding(OperateHourActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set with
        // setContentView, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateHourActivity_ViewBinding(final OperateHourActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception findRequiredView throws when the id
        // is absent from the layout, and it names both the field and the click method that depend
        // on that view.
        view = Utils.findRequiredView(source, R.id.img_title_backup1, "field 'imgTitleBackup1' and method 'onViewClicked'");
        target.imgTitleBackup1 = Utils.castView(view, R.id.img_title_backup1, "field 'imgTitleBackup1'", ImageView.class);
        view7f0a049d = view;
        // The debouncing listener filters repeated rapid taps before doClick runs, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners pass the tapped view to the same method, so onViewClicked must
                // tell them apart by the view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here,
        // because unbind only has to clear the activity's field for them.
        target.textTopTitle1 = Utils.findRequiredViewAsType(source, R.id.text_top_title1, "field 'textTopTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_top_right1, "field 'textTopRight1' and method 'onViewClicked'");
        target.textTopRight1 = Utils.castView(view, R.id.text_top_right1, "field 'textTopRight1'", TextView.class);
        view7f0a0c86 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shareMineCompany = Utils.findRequiredViewAsType(source, R.id.share_mine_company, "field 'shareMineCompany'", ImageView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.rbShort = Utils.findRequiredViewAsType(source, R.id.rb_short, "field 'rbShort'", RadioButton.class);
        target.rbLong = Utils.findRequiredViewAsType(source, R.id.rb_long, "field 'rbLong'", RadioButton.class);
        target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f0a104d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f0a0e10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.rbEvery = Utils.findRequiredViewAsType(source, R.id.rb_every, "field 'rbEvery'", RadioButton.class);
        target.rbWorkday = Utils.findRequiredViewAsType(source, R.id.rb_workday, "field 'rbWorkday'", RadioButton.class);
        target.rbRestday = Utils.findRequiredViewAsType(source, R.id.rb_restday, "field 'rbRestday'", RadioButton.class);
        target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
        target.rgWorkTime = Utils.findRequiredViewAsType(source, R.id.rg_work_time, "field 'rgWorkTime'", RadioGroup.class);
        target.etCustomTime = Utils.findRequiredViewAsType(source, R.id.et_custom_time, "field 'etCustomTime'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_shangban_time, "field 'tvShangbanTime' and method 'onViewClicked'");
        target.tvShangbanTime = Utils.castView(view, R.id.tv_shangban_time, "field 'tvShangbanTime'", TextView.class);
        view7f0a1032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaban_time, "field 'tvXiabanTime' and method 'onViewClicked'");
        target.tvXiabanTime = Utils.castView(view, R.id.tv_xiaban_time, "field 'tvXiabanTime'", TextView.class);
        view7f0a10dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperateHourActivity target = this.target;
        // A second unbind throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each activity field drops the activity's hold on its views; all nineteen fields
        // set in the constructor are cleared here.
        target.imgTitleBackup1 = null;
        target.textTopTitle1 = null;
        target.textTopRight1 = null;
        target.shareMineCompany = null;
        target.relTitle = null;
        target.rbShort = null;
        target.rbLong = null;
        target.rgTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llDate = null;
        target.rbEvery = null;
        target.rbWorkday = null;
        target.rbRestday = null;
        target.rbCustom = null;
        target.rgWorkTime = null;
        target.etCustomTime = null;
        target.tvShangbanTime = null;
        target.tvXiabanTime = null;

        // Each listener is an anonymous class that holds the activity as target, so it is removed
        // from its view before this object's reference to the view is dropped.
        view7f0a049d.setOnClickListener(null);
        view7f0a049d = null;
        view7f0a0c86.setOnClickListener(null);
        view7f0a0c86 = null;
        view7f0a104d.setOnClickListener(null);
        view7f0a104d = null;
        view7f0a0e10.setOnClickListener(null);
        view7f0a0e10 = null;
        view7f0a1032.setOnClickListener(null);
        view7f0a1032 = null;
        view7f0a10dd.setOnClickListener(null);
        view7f0a10dd = null;
    }
}
