/*
 * Binds the views of an AddressBookActivity layout to the activity's fields and routes clicks on
 * four of them to its onViewClicked method; unbind undoes both. The one-argument constructor
 * passes the window's decor view to the two-argument one, which looks up each view by id, checks
 * its type and stores it on the target. The four clickable views are also kept in this object so
 * their listeners can be detached later. Both constructors are annotated to run on the UI thread.
 * unbind may succeed only once per binding, because a second call finds the target already cleared
 * and throws.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.CustomScrollView;

public class AddressBookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and later uses that null to
     * reject a repeated call.
     */
    private AddressBookActivity target;

    /**
     * The four clickable views are held here as well as on the target, because unbind clears the
     * target's fields first and still needs these references to detach the listeners.
     */
    private View view7f0a049c;
    private View view7f0a00ff;
    private View view7f0a0809;
    private View view7f0a0111;

    @UiThread
    public AddressBookActivity_ViewBinding(AddressBookActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found from it; the activity's content view must already be set, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
        this.target = target;

        View view;
        // The view is found first and cast second so the plain View reference stays in the local
        // variable for the listener field; the cast checks that the view really is an ImageView,
        // and the description string names the field in the error if it is missing or of another
        // type.
        target.imgTitleBackup = Utils.castView(view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'"), R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
        view7f0a049c = view;
        // A debouncing listener ignores rapid repeat taps, so a double tap on the back image
        // triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler, so the activity must tell them
                // apart by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
        target.shareJobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
        target.reportJobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'reportJobdetails'", ImageView.class);
        target.lineTopTitle = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'lineTopTitle'", TextView.class);
        target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // Same find-then-cast pattern as the back image: the raw view is kept for the listener,
        // the cast result goes to the target field.
        view = Utils.findRequiredView(source, R.id.one_key_guanzhu, "field 'oneKeyGuanzhu' and method 'onViewClicked'");
        target.oneKeyGuanzhu = Utils.castView(view, R.id.one_key_guanzhu, "field 'oneKeyGuanzhu'", TextView.class);
        view7f0a0809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.lvHaveJiaru = Utils.findRequiredViewAsType(source, R.id.lv_have_jiaru, "field 'lvHaveJiaru'", ListView.class);
        target.lvNoJiaru = Utils.findRequiredViewAsType(source, R.id.lv_no_jiaru, "field 'lvNoJiaru'", ListView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
        view7f0a00ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRewardTip = Utils.findRequiredViewAsType(source, R.id.rl_reward_tip, "field 'rlRewardTip'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", TextView.class);
        view7f0a0111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoneBook = Utils.findRequiredViewAsType(source, R.id.ll_none_book, "field 'llNoneBook'", LinearLayout.class);
        target.relJieping = Utils.findRequiredViewAsType(source, R.id.rel_jieping, "field 'relJieping'", RelativeLayout.class);
        target.scroll_book = Utils.findRequiredViewAsType(source, R.id.scroll_book, "field 'scroll_book'", CustomScrollView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.rl_check_all = Utils.findRequiredViewAsType(source, R.id.rl_check_all, "field 'rl_check_all'", RelativeLayout.class);
        target.rl_top_guanzhu = Utils.findRequiredViewAsType(source, R.id.rl_top_guanzhu, "field 'rl_top_guanzhu'", RelativeLayout.class);
        target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.rl_no_jiaru = Utils.findRequiredViewAsType(source, R.id.rl_no_jiaru, "field 'rl_no_jiaru'", RelativeLayout.class);
        // Only bound as a plain View, so the activity can't use any subtype methods on it without
        // its own cast.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.tip_message = Utils.findRequiredViewAsType(source, R.id.tip_message, "field 'tip_message'", TextView.class);
        target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the remaining steps can
        // still reach the activity.
        AddressBookActivity target = this.target;
        // A second unbind arrives with the target already null and fails here, before any listener
        // is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so this object no longer refers to the activity, even
        // though the steps below still use the local copy.
        this.target = null;

        // After this point every bound field on the activity is null, so activity code that runs
        // after unbind must not touch these views.
        target.imgTitleBackup = null;
        target.textTopTitle = null;
        target.textTopRegist = null;
        target.shareJobdetails = null;
        target.reportJobdetails = null;
        target.lineTopTitle = null;
        target.includeTopTitle = null;
        target.rlTop = null;
        target.oneKeyGuanzhu = null;
        target.lvHaveJiaru = null;
        target.lvNoJiaru = null;
        target.cbCheckAll = null;
        target.tvCheckCount = null;
        target.tvTip = null;
        target.btnInvite = null;
        target.rlRewardTip = null;
        target.tvName = null;
        target.btnOpen = null;
        target.llNoneBook = null;
        target.relJieping = null;
        target.scroll_book = null;
        target.rl_bottom = null;
        target.rl_check_all = null;
        target.rl_top_guanzhu = null;
        target.lin_loading = null;
        target.animationView = null;
        target.rl_no_jiaru = null;
        target.bottom = null;
        target.tip_message = null;
        target.rel_empty = null;

        // Each listener is an anonymous class that captures the target; removing it breaks the
        // link from the view back to the activity, and the field is then dropped.
        view7f0a049c.setOnClickListener(null);
        view7f0a049c = null;
        view7f0a0809.setOnClickListener(null);
        view7f0a0809 = null;
        view7f0a00ff.setOnClickListener(null);
        view7f0a00ff = null;
        view7f0a0111.setOnClickListener(null);
        view7f0a0111 = null;
    }
}
