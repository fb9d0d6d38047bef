/*
 * Presents a bottom share panel that either delegates building a screenshot picture or a poster to
 * an OnClickShareListener, or shares straight to WeChat, WeChat Moments, QQ or QQ Zone through
 * Umeng's ShareAction. Configuration comes from the constructor, where isQuanzhi picks which of
 * two share sections is visible, and from setters for the flag, the share media and the listeners.
 * The flag is read twice: once in initViews during onCreate, to hide the poster row for resume
 * flags, and again on each picture click, to choose the analytics event name. Each platform click
 * checks that the client is installed, then either shares or shows a toast, notifies the listener
 * in both cases, and dismisses.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class SharePictureAndPosterDialog extends Dialog implements View.OnClickListener {

    private OnClickShareListener onClickShareListener;
    /**
     * Passed unchanged to every ShareAction as its callback.
     */
    private UMShareListener umShareListener;

    private Context context;
    private LinearLayout lin_share_picture, lin_share_poster, lin_share_poster2, ll_fulljob_share, ll_partjob_share, weixin_friend, weixin_circle, qq_friend, qq_space;
    private TextView btn_cancle;

    private UMWeb web;
    /**
     * When set, the WeChat friend row shares this instead of web; the other three platform rows
     * always share web.
     */
    private UMMin umMin;
    /**
     * Compared with "resume" and "myResume". Any other value, including null, counts as the
     * non-resume case, because TextUtils.equals returns false when only one side is null.
     */
    private String flag;
    /**
     * Defaults to true, so the one- and two-argument constructors show the full-time section and
     * hide the part-time one.
     */
    private boolean isQuanzhi = true;


    public SharePictureAndPosterDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SharePictureAndPosterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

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

    /**
     * Same window setup as the two-argument constructor, with the share section chosen here. The
     * choice takes effect only because initViews reads it once, during onCreate.
     */
    public SharePictureAndPosterDialog(@NonNull Context context, int themeResId, boolean isQuanzhi) {
        super(context, themeResId);
        this.context = context;
        this.isQuanzhi = isQuanzhi;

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

    protected SharePictureAndPosterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_picture4);
        initViews();
        initClickListener();
    }

    /**
     * 设置监听
     *
     * @param onClickShareListener
     */
    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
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

    /**
     * Call this before the dialog is first shown. onCreate reads the flag only once, in initViews,
     * so a later change still alters the analytics event name but not whether the poster row is
     * visible.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    private void initViews() {
        lin_share_picture = findViewById(R.id.lin_share_picture);
        lin_share_poster = findViewById(R.id.lin_share_poster);
        lin_share_poster2 = findViewById(R.id.lin_share_poster2);

        ll_fulljob_share = findViewById(R.id.ll_fulljob_share);
        ll_partjob_share = findViewById(R.id.ll_partjob_share);

        weixin_friend = findViewById(R.id.lin_weixin_friend);
        weixin_circle = findViewById(R.id.lin_weixin_circle);
        qq_friend = findViewById(R.id.lin_qq_friend);
        qq_space = findViewById(R.id.lin_qq_space);
        btn_cancle = findViewById(R.id.btn_cancle);

        if (TextUtils.equals(flag, "resume") || TextUtils.equals(flag, "myResume")) {
            // INVISIBLE rather than GONE keeps the row's space in the layout; lin_share_poster2
            // stays visible in every case.
            lin_share_poster.setVisibility(View.INVISIBLE);
        }

        // Exactly one of the two sections is visible: true shows ll_fulljob_share, false shows
        // ll_partjob_share.
        if (isQuanzhi) {
            ll_fulljob_share.setVisibility(View.VISIBLE);
            ll_partjob_share.setVisibility(View.GONE);
        } else {
            ll_fulljob_share.setVisibility(View.GONE);
            ll_partjob_share.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化点击监听
     */
    private void initClickListener() {
        lin_share_picture.setOnClickListener(this);
        // Both poster rows get the same listener and land in the same case in onClick.
        lin_share_poster.setOnClickListener(this);
        lin_share_poster2.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        weixin_circle.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_share_picture:
                //生成图片
                if (onClickShareListener != null) {
                    // Example: flag "myResume" records common_shareTalent_screenshot, while a null
                    // flag or "job" records common_sharePosition_screenshot. No event is recorded
                    // at all when no listener is set.
                    if (TextUtils.equals(flag, "resume") || TextUtils.equals(flag, "myResume")) {
                        MobclickAgent.onEvent(context, "common_shareTalent_screenshot");
                    } else {
                        MobclickAgent.onEvent(context, "common_sharePosition_screenshot");
                    }

                    onClickShareListener.onBuildPicture();
                }
                dismiss();
                break;
            // Both poster rows record the same common_sharePosition_poster event and call
            // onBuildPoster, whatever the flag is.
            case R.id.lin_share_poster:
            case R.id.lin_share_poster2:
                if (onClickShareListener != null) {
                    MobclickAgent.onEvent(context, "common_sharePosition_poster");
                    onClickShareListener.onBuildPoster();
                }
                dismiss();
                break;
            case R.id.lin_weixin_friend:
                //分享微信好友
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    // Mini-program data takes priority: if both setShareData overloads were
                    // called, umMin is shared and web is ignored for this row.
                    if (umMin != null) {
                        new ShareAction((Activity) context)
                                .withMedia(umMin)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .share();
                    } else {
                        new ShareAction((Activity) context)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withMedia(web)
                                .share();
                    }
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装微信客户端");
                }
                // The listener is notified even when the client is missing and only the toast was
                // shown, so this call alone does not tell it whether a share was started.
                if (onClickShareListener != null) {
                    onClickShareListener.onWxFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                //分享微信朋友圈
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    // Moments always shares web, even when umMin is set.
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装微信客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onWxCircleClick();
                }
                dismiss();
                break;
            case R.id.lin_qq_friend:
                //分享QQ好友
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_qq_space:
                //分享QQ空间
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQSpaceClick();
                }
                dismiss();
                break;
            case R.id.btn_cancle:
                //取消
                dismiss();
                break;
        }
    }

    /**
     * Six callbacks, one for each clickable row except cancel, with the two poster rows sharing
     * onBuildPoster. Each callback runs just before the dialog dismisses itself.
     */
    public interface OnClickShareListener {
        /**
         * 点击微信好友
         */
        void onWxFriendClick();

        /**
         * 点击微信朋友圈
         */
        void onWxCircleClick();

        /**
         * 点击QQ好友
         */
        void onQQFriendClick();

        /**
         * 点击QQ空间
         */
        void onQQSpaceClick();

        /**
         * 生成图片
         */
        void onBuildPicture();

        /**
         * 生成海报
         */
        void onBuildPoster();
    }
}
