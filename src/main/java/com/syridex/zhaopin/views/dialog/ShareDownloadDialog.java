/*
 * Share sheet for the download page with the same four platform rows and bottom layout as the
 * other share dialogs, but only one UMWeb payload. WeChat friend and Moments clicks check that the
 * client is installed and share the link through the Umeng SDK, reporting to the UMShareListener.
 * QQ and Qzone clicks make no share themselves; they only forward to the OnClickShareListener,
 * leaving the caller to act. Every row click then dismisses the dialog.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享对话框[下载页面]
 */
public class ShareDownloadDialog extends Dialog implements android.view.View.OnClickListener {
    private LinearLayout weixin_friend, weixin_circle, qq_friend, qq_space;
    private TextView btn_cancle;
    private Context            context;
    private OnClickShareListener onClickShareListener;
    private UMShareListener umShareListener;
    /**
     * The single payload for both WeChat rows; it is read at click time, so set it before the user
     * taps.
     */
    private UMWeb web;

    /**
     * Keeps the theme's default window layout.
     */
    public ShareDownloadDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Needs an Activity context for the display height cast. Full width and wrapped height, with
     * the vertical offset set to the display height, e.g. 2340 on a 1080x2340 screen.
     */
    public ShareDownloadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的对齐方式
        lp.x = 0;
        int mScreenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() ;
        lp.y = mScreenHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT ;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected ShareDownloadDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row views are bound here, so setVisible works only once the dialog has been created.
        setContentView(R.layout.layout_dialog_share_down);
        initViews();
        initClickListener();
    }


    public void setOnClickShareListener(OnClickShareListener onClickListener) {
        this.onClickShareListener = onClickListener;
    }

    public void setUMShareListener(UMShareListener umShareListener){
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

    /**
     * Arguments are View visibility constants in the order WeChat friend, WeChat Moments, QQ
     * friend, Qzone; hiding a row also removes its click path.
     */
    public void setVisible(int weixinfrienp, int weixincircle, int qqfrienp, int qqspace) {
        weixin_friend.setVisibility(weixinfrienp);
        weixin_circle.setVisibility(weixincircle);
        qq_friend.setVisibility(qqfrienp);
        qq_space.setVisibility(qqspace);
    }

    public void setShareData(UMWeb web) {
        this.web = web;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            // Unlike the WeChat rows, the QQ rows make no install check and build no ShareAction;
            // notifying the listener is their only effect besides dismissing.
            case R.id.lin_qq_friend:
                if (onClickShareListener != null) {
                    onClickShareListener.onQQFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_qq_space:
                if (onClickShareListener != null) {
                    onClickShareListener.onQQSpaceClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                // When WeChat is missing, a centred toast is shown instead, but the listener still
                // fires and the dialog still closes.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }else {
                    ToastUtil.showCenter(context,"当前手机没有安装微信客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onWxCircleClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_friend:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }else {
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
     * Called after each platform row is handled; Cancel only dismisses and reports nothing.
     */
    public interface OnClickShareListener {
        void onWxFriendClick();

        void onWxCircleClick();

        void onQQFriendClick();

        void onQQSpaceClick();
    }
}
