/*
 * Binds thirty-nine views of the job-detail share activity: the scroll view that frames the
 * picture, company and position texts, salary and pay-item rows, the welfare flow layout, the
 * background, the QR image, and the four share rows plus cancel. Each lookup writes straight into
 * a field of the activity, so those fields cannot be private. Each lookup also throws if the id is
 * missing from the layout or the view has another type. unbind nulls the same thirty-nine fields
 * and can run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

/**
 * Binds the views of SyridexJobDetailSharePictureActivity by id. The activity's fields are
 * null until this constructor runs and null again after unbind.
 */
public class SyridexJobDetailSharePictureActivity_ViewBinding implements Unbinder {
    /**
     * Held only between the constructor and unbind; unbind uses its null value to detect a
     * repeated call.
     */
    private SyridexJobDetailSharePictureActivity target;

    @UiThread
    public SyridexJobDetailSharePictureActivity_ViewBinding(SyridexJobDetailSharePictureActivity target) {
        // Delegates with the window's decor view as the search root, so setContentView must have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyridexJobDetailSharePictureActivity_ViewBinding(SyridexJobDetailSharePictureActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception raised when the view is absent or is
        // not a ScrollView.
        target.scroll_share_picture = Utils.findRequiredViewAsType(source, R.id.scroll_share_picture, "field 'scroll_share_picture'", ScrollView.class);
        target.tv_company_short_name = Utils.findRequiredViewAsType(source, R.id.tv_company_short_name, "field 'tv_company_short_name'", TextView.class);
        target.tv_position_name = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tv_position_name'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_work_details_base_salary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_base_salary, "field 'tv_work_details_base_salary'", TextView.class);
        target.tv_company_full_name = Utils.findRequiredViewAsType(source, R.id.tv_company_full_name, "field 'tv_company_full_name'", TextView.class);
        // lin_scale_num and line_scale_num are separate ids: the first must be a LinearLayout, and
        // the second is taken as a plain View of any type.
        target.lin_scale_num = Utils.findRequiredViewAsType(source, R.id.lin_scale_num, "field 'lin_scale_num'", LinearLayout.class);
        target.tv_people_count = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tv_people_count'", TextView.class);
        target.line_scale_num = Utils.findRequiredView(source, R.id.line_scale_num, "field 'line_scale_num'");
        target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
        target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
        // From here the pay items come in pairs: each value TextView is followed by the
        // LinearLayout row that holds it, under snake-case ids that differ from the camelCase
        // field names.
        target.tvWorkDetailsCommission = Utils.findRequiredViewAsType(source, R.id.tv_work_details_commission, "field 'tvWorkDetailsCommission'", TextView.class);
        target.linTicheng = Utils.findRequiredViewAsType(source, R.id.lin_ticheng, "field 'linTicheng'", LinearLayout.class);
        target.tvWorkDetailsSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_details_subsidies, "field 'tvWorkDetailsSubsidies'", TextView.class);
        target.linBuzhu = Utils.findRequiredViewAsType(source, R.id.lin_buzhu, "field 'linBuzhu'", LinearLayout.class);
        target.tvWorkDetailsJixiao = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jixiao, "field 'tvWorkDetailsJixiao'", TextView.class);
        target.linJixiao = Utils.findRequiredViewAsType(source, R.id.lin_jixiao, "field 'linJixiao'", LinearLayout.class);
        target.tvWorkDetailsJiaban = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jiaban, "field 'tvWorkDetailsJiaban'", TextView.class);
        target.linJiaban = Utils.findRequiredViewAsType(source, R.id.lin_jiaban, "field 'linJiaban'", LinearLayout.class);
        target.tvWorkDetailsGuojie = Utils.findRequiredViewAsType(source, R.id.tv_work_details_guojie, "field 'tvWorkDetailsGuojie'", TextView.class);
        target.linGuojiefei = Utils.findRequiredViewAsType(source, R.id.lin_guojiefei, "field 'linGuojiefei'", LinearLayout.class);
        target.tvWorkDetailsGongling = Utils.findRequiredViewAsType(source, R.id.tv_work_details_gongling, "field 'tvWorkDetailsGongling'", TextView.class);
        target.linGongling = Utils.findRequiredViewAsType(source, R.id.lin_gongling, "field 'linGongling'", LinearLayout.class);
        target.tvWorkDetailsQuanqin = Utils.findRequiredViewAsType(source, R.id.tv_work_details_quanqin, "field 'tvWorkDetailsQuanqin'", TextView.class);
        target.linQuanqin = Utils.findRequiredViewAsType(source, R.id.lin_quanqin, "field 'linQuanqin'", LinearLayout.class);
        target.tvWorkDetailsOther = Utils.findRequiredViewAsType(source, R.id.tv_work_details_other, "field 'tvWorkDetailsOther'", TextView.class);
        target.linQita = Utils.findRequiredViewAsType(source, R.id.lin_qita, "field 'linQita'", LinearLayout.class);
        // Unlike the eight camelCase pay values above, tvWorkDetailsSalary has no row layout bound
        // with it.
        target.tvWorkDetailsSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary, "field 'tvWorkDetailsSalary'", TextView.class);
        // The welfare layout must be declared as SyridexFlowlayoutUtils in XML, or the type
        // check in this lookup throws.
        target.layoutWelfareJobDetails = Utils.findRequiredViewAsType(source, R.id.layout_welfare_job_details, "field 'layoutWelfareJobDetails'", SyridexFlowlayoutUtils.class);
        target.tv_company_describe = Utils.findRequiredViewAsType(source, R.id.tv_company_describe, "field 'tv_company_describe'", TextView.class);
        target.rel_background = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'rel_background'", RelativeLayout.class);
        target.img_QR_code = Utils.findRequiredViewAsType(source, R.id.img_QR_code, "field 'img_QR_code'", ImageView.class);
        // The four share rows and cancel are bound as plain View, as in the invite-share binding;
        // only their ids must exist.
        target.lin_weixin_friend = Utils.findRequiredView(source, R.id.lin_weixin_friend, "field 'lin_weixin_friend'");
        target.lin_weixin_circle = Utils.findRequiredView(source, R.id.lin_weixin_circle, "field 'lin_weixin_circle'");
        target.lin_qq_friend = Utils.findRequiredView(source, R.id.lin_qq_friend, "field 'lin_qq_friend'");
        target.lin_qq_space = Utils.findRequiredView(source, R.id.lin_qq_space, "field 'lin_qq_space'");
        target.btn_cancle = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SyridexJobDetailSharePictureActivity target = this.target;
        // Throws on a second unbind rather than nulling fields of an activity it no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder lets go of the
        // activity first.
        this.target = null;

        // Every field set in the constructor is nulled here in the same order, so the activity
        // keeps no view references after unbind.
        target.scroll_share_picture = null;
        target.tv_company_short_name = null;
        target.tv_position_name = null;
        target.tv_city = null;
        target.tv_experience = null;
        target.tv_education = null;
        target.tv_work_details_base_salary = null;
        target.tv_company_full_name = null;
        target.lin_scale_num = null;
        target.tv_people_count = null;
        target.line_scale_num = null;
        target.tv_company_type = null;
        target.tv_salary = null;
        target.tvWorkDetailsCommission = null;
        target.linTicheng = null;
        target.tvWorkDetailsSubsidies = null;
        target.linBuzhu = null;
        target.tvWorkDetailsJixiao = null;
        target.linJixiao = null;
        target.tvWorkDetailsJiaban = null;
        target.linJiaban = null;
        target.tvWorkDetailsGuojie = null;
        target.linGuojiefei = null;
        target.tvWorkDetailsGongling = null;
        target.linGongling = null;
        target.tvWorkDetailsQuanqin = null;
        target.linQuanqin = null;
        target.tvWorkDetailsOther = null;
        target.linQita = null;
        target.tvWorkDetailsSalary = null;
        // The welfare flow layout is cleared like the rest; code that touches it after unbind gets
        // null.
        target.layoutWelfareJobDetails = null;
        target.tv_company_describe = null;
        target.rel_background = null;
        target.img_QR_code = null;
        target.lin_weixin_friend = null;
        target.lin_weixin_circle = null;
        target.lin_qq_friend = null;
        target.lin_qq_space = null;
        target.btn_cancle = null;
    }
}
