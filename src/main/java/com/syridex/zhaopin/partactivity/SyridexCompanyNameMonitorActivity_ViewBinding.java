/*
 * Fills the eight view fields of SyridexCompanyNameMonitorActivity from its layout and clears them
 * again. ButterKnife.bind in onCreate builds this after setContentView, so every id here must
 * exist in the activity's layout with the stated class, or binding throws. unbind nulls the same
 * fields and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexCompanyNameMonitorActivity_ViewBinding implements Unbinder {
    private SyridexCompanyNameMonitorActivity target;

    /**
     * Uses the window's decor view as the lookup root, which holds these ids only after
     * setContentView has run.
     */
    @UiThread
    public SyridexCompanyNameMonitorActivity_ViewBinding(SyridexCompanyNameMonitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexCompanyNameMonitorActivity_ViewBinding(SyridexCompanyNameMonitorActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails with an exception naming the quoted
        // field.
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.edit_company_name_monitor = Utils.findRequiredViewAsType(source, R.id.edit_company_name_monitor, "field 'edit_company_name_monitor'", EditText.class);
        target.lv_corporate_name = Utils.findRequiredViewAsType(source, R.id.lv_corporate_name, "field 'lv_corporate_name'", ListView.class);
        target.img_prompt = Utils.findRequiredViewAsType(source, R.id.img_prompt, "field 'img_prompt'", ImageView.class);
        target.rel_company_clear = Utils.findRequiredViewAsType(source, R.id.rel_company_clear, "field 'rel_company_clear'", RelativeLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        SyridexCompanyNameMonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_title_backup = null;
        target.text_top_title = null;
        target.text_top_regist = null;
        target.edit_company_name_monitor = null;
        target.lv_corporate_name = null;
        target.img_prompt = null;
        target.rel_company_clear = null;
        target.tv_content = null;
    }
}
