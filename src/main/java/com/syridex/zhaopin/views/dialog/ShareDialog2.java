/*
 * Bottom-sheet style dialog that shares content to WeChat friends, WeChat Moments, QQ and Qzone
 * through the Umeng social SDK. Callers build it with an Activity context, hand it media through
 * the setShareData overloads and optional listeners, then show it. onCreate inflates the layout
 * and routes every row to onClick. Each platform click checks that the client app is installed,
 * shares the stored media with a ShareAction that reports to the UMShareListener, then notifies
 * the OnClickShareListener and dismisses. The four-argument constructor also takes a TextView;
 * when it is non-null, Cancel leaves for the member screen.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.event.CloseMemberUserEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.MemberUserActivity;
import com.syridex.zhaopin.partactivity.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享对话框
 */
public class ShareDialog2 extends Dialog implements android.view.View.OnClickListener {
    /**
     * Row containers bound in initViews; they stay null until onCreate has run.
     */
    private LinearLayout weixin_friend, weixin_circle, qq_friend, qq_space;
    private TextView btn_cancle;
    private Context            context;
    private OnClickShareListener onClickShareListener;
    private UMShareListener umShareListener;
    /**
     * Media slots filled by setShareData; onClick picks among them per platform, so any mix of
     * them may be set.
     */
    private UMWeb              web;
    private UMImage            imgWeb;
    private UMMin              umMin;
    /**
     * Only ever checked for null: a non-null value makes the Cancel button call close().
     */
    private TextView tvFuTitle;
    private boolean isMember;

    /**
     * Keeps the theme's default window layout, unlike the themed constructors.
     */
    public ShareDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The window spans the full width and full height. Its vertical offset is set to the display
     * height, e.g. 1920 on a 1080x1920 screen.
     */
    public ShareDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的对齐方式
        lp.x = 0;
        // The cast throws ClassCastException unless the context is an Activity, so this
        // constructor requires one.
        int mScreenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.y = mScreenHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Same window setup as the two-argument constructor, except the height wraps the content, so
     * the sheet takes only its layout's own height.
     */
    public ShareDialog2(@NonNull Context context, @StyleRes int themeResId, TextView tv, boolean isMember) {
        super(context, themeResId);
        this.context = context;
        this.tvFuTitle = tv;
        this.isMember = isMember;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的对齐方式
        lp.x = 0;
        int mScreenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.y = mScreenHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected ShareDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on, so setVisible must be called after the dialog has been
        // created or shown.
        setContentView(R.layout.layout_dialog_share2);
        initViews();
        initClickListener();
    }


    public void setOnClickShareListener(OnClickShareListener onClickListener) {
        this.onClickShareListener = onClickListener;
    }

    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }


    private void initViews() {
        weixin_friend = (LinearLayout) findViewById(R.id.lin_weixin_friend);
        weixin_circle = (LinearLayout) findViewById(R.id.lin_weixin_circle);
        qq_friend = (LinearLayout) findViewById(R.id.lin_qq_friend);
        qq_space = (LinearLayout) findViewById(R.id.lin_qq_space);
        btn_cancle = (TextView) findViewById(R.id.btn_cancle);
    }

    private void initClickListener() {
        weixin_friend.setOnClickListener(this);
        weixin_circle.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    //第一个参数weixin_friend
    public void setVisible(int weixinfrienp, int weixincircle, int qqfrienp, int qqspace) {
        weixin_friend.setVisibility(weixinfrienp);
        weixin_circle.setVisibility(weixincircle);
        qq_friend.setVisibility(qqfrienp);
        qq_space.setVisibility(qqspace);
    }

    /**
     * Each overload replaces only its own slot, so setting a different media type keeps the
     * others.
     */
    public void setShareData(UMWeb web) {
        this.web = web;
    }

    public void setShareData(UMMin umMin) {
        this.umMin = umMin;
    }

    public void setShareData(UMImage imgWeb) {
        this.imgWeb = imgWeb;
    }

    @Override
    public void onClick(View v) {
        // Every share branch notifies the click listener and dismisses whether or not the client
        // is installed; only the share itself depends on isInstall.
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Dismissal comes before close(), so the dialog is gone before the host Activity
                // finishes.
                dismiss();
                if (tvFuTitle != null) {
                    close();
                }
                break;
            case R.id.lin_qq_friend:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    ShareAction Action = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener);
                    // Web media wins over the image: with both set, QQ receives the link card.
                    if (web == null) {
                        Action.withMedia(imgWeb).share();
                    } else {
                        Action.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_qq_space:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    ShareAction Action = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener);
                    if (web == null) {
                        Action.withMedia(imgWeb).share();
                    } else {
                        Action.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQSpaceClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ShareAction Action = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener);
                    if (web == null) {
                        Action.withMedia(imgWeb).share();
                    } else {
                        Action.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装微信客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onWxCircleClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_friend:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    ShareAction Action = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener);
                    // The WeChat friend row alone tries the mini-program first, then the web link,
                    // then the image.
                    if (umMin != null) {
                        Action.withMedia(umMin).share();
                    } else {
                        if (web == null) {
                            Action.withMedia(imgWeb).share();
                        } else {
                            Action.withMedia(web).share();
                        }
                    }

                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装微信客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onWxFriendClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Posts the close event first, then opens MemberUserActivity and finishes the host, so
     * subscribers are told before the new screen starts. Requires an Activity context.
     */
    public void close() {
        EventBus.getDefault().post(new CloseMemberUserEvent());
        Intent intent = new Intent(context, MemberUserActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Notified after the share attempt, with one method per platform row; Cancel has no callback
     * here.
     */
    public interface OnClickShareListener {
        void onWxFriendClick();

        void onWxCircleClick();

        void onQQFriendClick();

        void onQQSpaceClick();
    }
}
