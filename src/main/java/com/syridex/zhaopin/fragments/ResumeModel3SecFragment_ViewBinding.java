/*
 * A generated binder that fills the five bound fields of ResumeModel3SecFragment from a root view
 * by id. It fails at construction if any id is absent or has the wrong type. It nulls all five
 * fields in unbind(), which may run only once.
 */
package com.syridex.zhaopin.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class ResumeModel3SecFragment_ViewBinding implements Unbinder {
    private ResumeModel3SecFragment target;

    @UiThread
    public ResumeModel3SecFragment_ViewBinding(ResumeModel3SecFragment target, View source) {
        this.target = target;

        target.lvExp = Utils.findRequiredViewAsType(source, R.id.lv_exp, "field 'lvExp'", ListView.class);
        target.lvReward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lvReward'", ListView.class);
        target.llResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'llResume1'", LinearLayout.class);
        target.tipExp = Utils.findRequiredViewAsType(source, R.id.tip_exp, "field 'tipExp'", TextView.class);
        target.tipHoner = Utils.findRequiredViewAsType(source, R.id.tip_honer, "field 'tipHoner'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeModel3SecFragment target = this.target;
        // A second unbind() on the same binder throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's background callback sees llResume1 as null and skips setting
        // the background.
        target.lvExp = null;
        target.lvReward = null;
        target.llResume1 = null;
        target.tipExp = null;
        target.tipHoner = null;
    }
}
