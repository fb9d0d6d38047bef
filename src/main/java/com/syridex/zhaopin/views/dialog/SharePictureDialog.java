/*
 * Bottom share panel with a build-picture row and four platform rows that all share one UMWeb
 * through Umeng's ShareAction. Each platform row checks that the client is installed, then either
 * shares web or shows a toast, notifies the OnClickShareListener and dismisses. The picture row
 * only notifies the listener and leaves the dialog open. The share data and both listeners are
 * read at click time, so they may be set before or after show, while setVisible needs the views
 * that onCreate looks up.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class SharePictureDialog extends Dialog implements View.OnClickListener {

    private OnClickShareListener onClickShareListener;
    private UMShareListener umShareListener;

    private Context context;
    private LinearLayout weixin_friend,weixin_circle,qq_friend,qq_space;
    /**
     * This row is a RelativeLayout while the platform rows are LinearLayouts, so the layout must
     * declare lin_share_picture with a matching type or the assignment from findViewById throws
     * ClassCastException.
     */
    private RelativeLayout lin_share_picture;
    private TextView btn_cancle;

    /**
     * The single media object shared by all four platform rows.
     */
    private UMWeb web;


    /**
     * Applies no window attributes, leaving position and size to the default dialog setup; the
     * platform rows still cast context to Activity when clicked.
     */
    public SharePictureDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * context must be an Activity, since it is cast here and for every share.
     */
    public SharePictureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 设置y坐标
        // MATCH_PARENT width and WRAP_CONTENT height make the panel span the window width and size
        // its height to the inflated content.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置屏幕宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置窗口高度
        window.setAttributes(wl);

        //设置当触摸窗口外面的时候让窗口消失
        this.setCanceledOnTouchOutside(true);
    }

    protected SharePictureDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up ids in this content, and initClickListener needs the fields initViews
        // fills, so these three calls must stay in this order.
        setContentView(R.layout.layout_dialog_share_picture);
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

    private void initViews() {
        lin_share_picture = findViewById(R.id.lin_share_picture);
        weixin_friend = findViewById(R.id.lin_weixin_friend);
        weixin_circle = findViewById(R.id.lin_weixin_circle);
        qq_friend = findViewById(R.id.lin_qq_friend);
        qq_space = findViewById(R.id.lin_qq_space);
        btn_cancle = findViewById(R.id.btn_cancle);
    }

    /**
     * 初始化点击监听
     */
    private void initClickListener() {
        lin_share_picture.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        weixin_circle.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    /**
     * Values are View visibility constants such as View.VISIBLE, View.INVISIBLE or View.GONE,
     * applied in order to WeChat friend, Moments, QQ friend and QQ Zone. Call this only after the
     * dialog has been shown once, because the fields stay null until onCreate has run.
     */
    public void setVisible(int weixinFriend, int weixinCircle, int qqFriend, int qqSpace) {
        weixin_friend.setVisibility(weixinFriend);
        weixin_circle.setVisibility(weixinCircle);
        qq_friend.setVisibility(qqFriend);
        qq_space.setVisibility(qqSpace);
    }

    /**
     * 设置分享的网页
     *
     * @param web
     */
    public void setShareData(UMWeb web) {
        this.web = web;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_share_picture:
                // Unlike every other row, this case never calls dismiss, so the panel is still
                // showing after the callback returns.
                if (onClickShareListener != null) {
                    onClickShareListener.onBuildPicture();
                }
                break;
            case R.id.lin_weixin_friend:
                //分享微信好友
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装微信客户端");
                }
                // Runs after the share has been started or the toast shown, so the listener is
                // called whether or not the client is installed.
                if (onClickShareListener != null) {
                    onClickShareListener.onWxFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                //分享微信朋友圈
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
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
     * Callbacks for the five rows other than cancel. The four platform callbacks come after the
     * dialog's own share attempt and just before it dismisses; onBuildPicture is the only one
     * after which the dialog stays open.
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

    }
}
