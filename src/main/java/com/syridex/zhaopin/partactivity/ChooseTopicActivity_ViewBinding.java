/*
 * Connects ChooseTopicActivity's annotated fields to views in a layout, and clears them again on
 * unbind. The constructor looks up each id under source, casts the view and stores it on the
 * activity. It also gives rl_close a debounced click listener that calls onViewClicked. unbind
 * nulls those fields and detaches the listener, and it can run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.AutoRefreshLayout;

public class ChooseTopicActivity_ViewBinding implements Unbinder {
    private ChooseTopicActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View rlCloseView;

    @UiThread
    public ChooseTopicActivity_ViewBinding(ChooseTopicActivity target) {
        // With no explicit root, lookups search the window's decor view, which holds the content
        // set by setContentView, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTopicActivity_ViewBinding(final ChooseTopicActivity target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        View view;
        // The description names both the field and the method, so a missing rl_close view reports
        // both in the exception.
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        rlCloseView = view;
        // Debouncing drops clicks that come in quick succession, so one double tap does not run
        // onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // Every lookup is required, so a missing id or a wrong view type throws instead of leaving
        // a null field.
        target.lvTopic = Utils.findRequiredViewAsType(source, R.id.lv_topic, "field 'lvTopic'", ListView.class);
        target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'refreshLay'", AutoRefreshLayout.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
        target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
        target.relJieping = Utils.findRequiredViewAsType(source, R.id.rel_jieping, "field 'relJieping'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTopicActivity target = this.target;
        // target is nulled on the next line, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rlClose = null;
        target.rlTop = null;
        target.lvTopic = null;
        target.refreshLay = null;
        target.animationView = null;
        target.linLoading = null;
        target.imgEmpty = null;
        target.relEmpty = null;
        target.relJieping = null;

        // Detaching the listener drops its reference to target, the activity.
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
    }
}
