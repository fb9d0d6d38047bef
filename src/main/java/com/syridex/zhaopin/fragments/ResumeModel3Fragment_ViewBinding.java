/*
 * A generated binder that looks up each of the fragment's widgets inside a given root view by
 * resource id when it is constructed. It checks that each widget has the declared type and stores
 * it straight into the matching package-visible field of ResumeModel3Fragment. unbind() later sets
 * every one of those fields back to null. The constructor needs the layout to be inflated already,
 * and unbind() may be called only once per binder, because a second call throws.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModel3Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is kept only so that unbind() can reach it, and it
     * is set to null there to mark the bindings as cleared.
     */
    private ResumeModel3Fragment target;

    /**
     * Must run on the main thread, like all view access. Each lookup searches source and its
     * descendants for the id. It throws an IllegalStateException, with a message naming the field
     * given in the quoted string, if the id is absent or the view has another type. So a layout
     * missing any one of these ids fails here, before the fragment touches its fields.
     */
    @UiThread
    public ResumeModel3Fragment_ViewBinding(ResumeModel3Fragment target, View source) {
        this.target = target;

        // The lookups are independent of each other, so their order has no effect on the result.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
        target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.llHometown = Utils.findRequiredViewAsType(source, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
        target.tvZwpj = Utils.findRequiredViewAsType(source, R.id.tv_zwpj, "field 'tvZwpj'", TextView.class);
        target.rlZwpj = Utils.findRequiredViewAsType(source, R.id.rl_zwpj, "field 'rlZwpj'", RelativeLayout.class);
        target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        target.tvQiuzhiYx = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi_yx, "field 'tvQiuzhiYx'", TextView.class);
        target.rlQiuzhiYx = Utils.findRequiredViewAsType(source, R.id.rl_qiuzhi_yx, "field 'rlQiuzhiYx'", RelativeLayout.class);
        target.tipYxzw = Utils.findRequiredViewAsType(source, R.id.tip_yxzw, "field 'tipYxzw'", TextView.class);
        target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position1, "field 'tvPosition1'", TextView.class);
        target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position2, "field 'tvPosition2'", TextView.class);
        target.llYixiangPosition = Utils.findRequiredViewAsType(source, R.id.ll_yixiang_position, "field 'llYixiangPosition'", LinearLayout.class);
        target.tipCity = Utils.findRequiredViewAsType(source, R.id.tip_city, "field 'tipCity'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.tipQwfl = Utils.findRequiredViewAsType(source, R.id.tip_qwfl, "field 'tipQwfl'", TextView.class);
        target.tvFuli1 = Utils.findRequiredViewAsType(source, R.id.tv_fuli1, "field 'tvFuli1'", TextView.class);
        target.tvFuli2 = Utils.findRequiredViewAsType(source, R.id.tv_fuli2, "field 'tvFuli2'", TextView.class);
        target.llFuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'llFuli'", LinearLayout.class);
        target.tipSalary = Utils.findRequiredViewAsType(source, R.id.tip_salary, "field 'tipSalary'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.llSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
        target.tvJyjl = Utils.findRequiredViewAsType(source, R.id.tv_jyjl, "field 'tvJyjl'", TextView.class);
        target.rlJyjl = Utils.findRequiredViewAsType(source, R.id.rl_jyjl, "field 'rlJyjl'", RelativeLayout.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        // Unlike the other ids, this one comes from the R class of another package, so the view in
        // the layout must carry that package's id for the lookup to succeed.
        target.line = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.line, "field 'line'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
        target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
        // Only the ListView reference is stored; no adapter is attached here, which is left to the
        // fragment.
        target.lvEdu = Utils.findRequiredViewAsType(source, R.id.lv_edu, "field 'lvEdu'", ListView.class);
        target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field first makes the check one-shot: a
        // second unbind() finds null and throws instead of clearing again.
        ResumeModel3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the fragment outlive its view hierarchy without holding the
        // old widgets. After this every bound field reads null, so fragment code that runs later
        // must check before use.
        target.tvName = null;
        target.ivHead = null;
        target.tvBaseInfo = null;
        target.rlBaseInfo = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvXueli = null;
        target.tvExp = null;
        target.tvHometown = null;
        target.llHometown = null;
        target.tvZwpj = null;
        target.rlZwpj = null;
        target.tvPingjia = null;
        target.tvQiuzhiYx = null;
        target.rlQiuzhiYx = null;
        target.tipYxzw = null;
        target.tvPosition1 = null;
        target.tvPosition2 = null;
        target.llYixiangPosition = null;
        target.tipCity = null;
        target.tvCity = null;
        target.llCity = null;
        target.tipQwfl = null;
        target.tvFuli1 = null;
        target.tvFuli2 = null;
        target.llFuli = null;
        target.tipSalary = null;
        target.tvSalary = null;
        target.llSalary = null;
        target.tvJyjl = null;
        target.rlJyjl = null;
        target.ivCircle = null;
        target.line = null;
        target.tvTime = null;
        target.tvSchool = null;
        target.tvMajor = null;
        target.llEdu = null;
        target.lvEdu = null;
        target.llResume1 = null;
    }
}
