/*
 * Looks up fourteen views of a ModifyCompanyNameActivity by id inside a source view, assigns them
 * to the activity's fields, and nulls the same fourteen fields in unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout has to be set beforehand
 * or the required lookups fail. After unbind the binding is spent: calling unbind again throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class ModifyCompanyNameActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; nulling it is what makes a repeated
     * unbind detectable.
     */
    private ModifyCompanyNameActivity target;

    @UiThread
    public ModifyCompanyNameActivity_ViewBinding(ModifyCompanyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyCompanyNameActivity_ViewBinding(ModifyCompanyNameActivity target, View source) {
        this.target = target;

        // The quoted text names the Java field rather than the id, e.g. 'textTopTitle' for
        // text_top_title, so a failed lookup reports which field could not be bound.
        target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.imgCompanyNameMonitor = Utils.findRequiredViewAsType(source, R.id.img_company_name_monitor, "field 'imgCompanyNameMonitor'", ImageView.class);
        target.edit_company_name_monitor = Utils.findRequiredViewAsType(source, R.id.edit_company_name_monitor, "field 'edit_company_name_monitor'", EditText.class);
        target.rel_company_clear = Utils.findRequiredViewAsType(source, R.id.rel_company_clear, "field 'rel_company_clear'", RelativeLayout.class);
        target.relCompanyNameMonitor = Utils.findRequiredViewAsType(source, R.id.rel_company_name_monitor, "field 'relCompanyNameMonitor'", RelativeLayout.class);
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
        target.ll_prompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'll_prompt'", LinearLayout.class);
        target.tvPostAuth = Utils.findRequiredViewAsType(source, R.id.tv_post_auth, "field 'tvPostAuth'", TextView.class);
        target.tvUploadPic = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic, "field 'tvUploadPic'", TextView.class);
        // The suggestion list must exist in the layout as a ListView, because the activity
        // attaches its adapter to it right after binding.
        target.lv_corporate_name = Utils.findRequiredViewAsType(source, R.id.lv_corporate_name, "field 'lv_corporate_name'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyCompanyNameActivity target = this.target;
        // Guards against double unbinding by throwing instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views; any use of them
        // after unbind would hit null.
        target.img_title_backup = null;
        target.textTopTitle = null;
        target.text_top_regist = null;
        target.relTitle = null;
        target.tv_content = null;
        target.imgCompanyNameMonitor = null;
        target.edit_company_name_monitor = null;
        target.rel_company_clear = null;
        target.relCompanyNameMonitor = null;
        target.ivRedPoint = null;
        target.ll_prompt = null;
        target.tvPostAuth = null;
        target.tvUploadPic = null;
        target.lv_corporate_name = null;
    }
}
