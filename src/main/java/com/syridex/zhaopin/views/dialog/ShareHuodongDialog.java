/*
 * Shows a bottom panel with a WeChat friend row, a WeChat Moments row and a cancel row, and hands
 * each WeChat choice to an OnClickShareListenerHuoyue instead of sharing by itself. The rows are
 * looked up and wired in onCreate, so setVisible only works once the dialog has been shown. Both
 * share rows notify the listener when one is set, then dismiss. Cancel dismisses and, only when
 * the four-argument constructor was given a non-null TextView, also runs close, which replaces the
 * current Activity with MemberUserActivity.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.event.CloseMemberUserEvent;
import com.syridex.zhaopin.partactivity.MemberUserActivity;
import com.syridex.zhaopin.partactivity.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class ShareHuodongDialog extends Dialog implements View.OnClickListener {

    private UMShareListener umShareListener;
    private OnClickShareListenerHuoyue onClickShareListener;

    private Context context;
    private LinearLayout weixin_friend,weixin_circle;
    private TextView btn_cancle;

    private UMWeb web;
    private UMMin umMin;
    private UMImage imgWeb;
    /**
     * Non-null only through the four-argument constructor; onClick uses it purely as a switch for
     * whether cancel also calls close.
     */
    private TextView tvFuTitle;
    private boolean isMember;

    /**
     * Sets no window attributes, so this form keeps the theme's default position and size; close,
     * being public, still needs an Activity context if it is called directly.
     */
    public ShareHuodongDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * context must be an Activity, because the cast below throws otherwise.
     */
    public ShareHuodongDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 设置y坐标
        // MATCH_PARENT width with WRAP_CONTENT height makes the panel span the screen width while
        // being only as tall as its inflated rows.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置屏幕宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置窗口高度
        window.setAttributes(wl);

        //设置当触摸窗口外面的时候让窗口消失
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Same window setup as the two-argument constructor, plus the TextView that turns on the extra
     * close step for the cancel row.
     */
    public ShareHuodongDialog(@NonNull Context context, int themeResId, TextView tvFuTitle, boolean isMember) {
        super(context, themeResId);
        this.context = context;
        this.tvFuTitle = tvFuTitle;
        this.isMember = isMember;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 设置y坐标
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置屏幕宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置窗口高度
        window.setAttributes(wl);

        //设置当触摸窗口外面的时候让窗口消失
        this.setCanceledOnTouchOutside(true);
    }

    protected ShareHuodongDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches this content, and
        // listeners can only be attached after initViews has filled the row fields.
        setContentView(R.layout.layout_share_huodong);
        initViews();
        initClickListener();
    }

    /**
     * 设置监听
     *
     * @param onClickShareListener
     */
    public void setOnClickShareListener(OnClickShareListenerHuoyue onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    /**
     * 设置友盟分享监听
     *
     * @param umShareListener
     */
    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    private void initViews() {
        weixin_friend = findViewById(R.id.lin_weixin_friend);
        weixin_circle = findViewById(R.id.lin_weixin_circle);
        btn_cancle = findViewById(R.id.btn_cancle);
    }

    /**
     * 初始化点击监听
     */
    private void initClickListener() {
        weixin_friend.setOnClickListener(this);
        weixin_circle.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE, and only the first two
     * are applied to views. Call it only after the first show, because the row fields stay null
     * until onCreate has run, and this would then throw NullPointerException.
     */
    public void setVisible(int weixinFriend, int weixinCircle, int qqFriend, int qqSpace) {
        weixin_friend.setVisibility(weixinFriend);
        weixin_circle.setVisibility(weixinCircle);
    }

    /**
     * 设置分享的网页
     *
     * @param web
     */
    public void setShareData(UMWeb web) {
        this.web = web;
    }
    public void setShareData(UMMin web) {
        this.umMin = web;
    }
    public void setShareData(UMImage web) {
        this.imgWeb = web;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_weixin_friend:
                //分享微信好友
                if (onClickShareListener != null) {
                    onClickShareListener.onWxFriendClickHuoyue();
                }
                // Dismiss runs whether or not a listener is set, so a click with no listener just
                // closes the panel.
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                //分享微信朋友圈
                if (onClickShareListener != null) {
                    onClickShareListener.onWxCircleClickHuoyue();
                }
                dismiss();
                break;
            case R.id.btn_cancle:
                //取消
                dismiss();
                // Only dialogs built with the four-argument constructor reach close here; the
                // others just disappear on cancel.
                if (tvFuTitle != null) {
                    close();
                }

                break;
        }
    }

    /**
     * Steps run in a fixed order: post CloseMemberUserEvent on the default EventBus, start
     * MemberUserActivity, then finish the Activity held in context. The finish step casts context,
     * so this needs an Activity context.
     */
    public void close() {
        // 更新会员
        EventBus.getDefault().post(new CloseMemberUserEvent());
        Intent intent = new Intent(context, MemberUserActivity.class);
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    /**
     * Callbacks for the two WeChat rows. Each fires just before the dialog dismisses itself, and
     * the dialog performs no share of its own, so the implementer must supply the actual sharing.
     */
    public interface OnClickShareListenerHuoyue {

        /**
         * 点击微信好友
         */
        void onWxFriendClickHuoyue();

        /**
         * 点击微信朋友圈
         */
        void onWxCircleClickHuoyue();

    }
}
