/*
 * Shows a bottom share sheet with WeChat friend, WeChat Moments, QQ friend and QZone buttons and
 * sends preset content through the Umeng share SDK. Callers pick a constructor, set content with a
 * setShareData overload, optionally set a UMShareListener and an OnClickShareListener, and show
 * the dialog, which builds its views in onCreate. Each platform button checks that the client app
 * is installed, then either shares or shows a toast, notifies the click listener in both cases and
 * closes. If the four-argument constructor got a non-null TextView, cancelling also posts a
 * CloseMemberUserEvent, opens MemberUserActivity and finishes the host Activity.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context                 context;
    private LinearLayout            weixin_friend;
    private LinearLayout            weixin_circle;
    private LinearLayout            qq_friend;
    private LinearLayout            qq_space;
    private TextView                btn_cancle;
    private OnClickShareListener    onClickShareListener;
    /**
     * Set as the callback of every ShareAction. It stays null if setUMShareListener is never
     * called.
     */
    private UMShareListener umShareListener;
    /**
     * The three share payloads. Each setShareData overload sets one of them and nothing clears
     * them, so a value set earlier still applies to later clicks.
     */
    private UMWeb web;
    private UMImage imgWeb;
    private UMMin umMin;
    /**
     * Only checked for null: a non-null value makes the cancel button run close().
     */
    private TextView tvFuTitle;
    private boolean isMember;

    /**
     * Stores the context but leaves the window layout at the theme defaults, unlike the two themed
     * constructors.
     */
    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        //设置显示动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        // The context is cast to Activity here, in every share branch and in close(), so it must
        // be an Activity.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        dialogWindow.setAttributes(wl);

        //点击外部消失
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Same window setup as the two-argument constructor, plus tvFuTitle, which decides whether
     * cancel leaves for the member page, and the isMember flag.
     */
    public ShareDialog(@NonNull Context context, int themeResId,TextView tvFuTitle,boolean isMember) {
        super(context, themeResId);
        this.context = context;
        this.tvFuTitle = tvFuTitle;
        this.isMember = isMember;
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        //设置显示动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        dialogWindow.setAttributes(wl);

        //点击外部消失
        this.setCanceledOnTouchOutside(true);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);

        initViews();

        initClickListener();
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    private void initViews() {
        weixin_friend = findViewById(R.id.lin_weixin_friend);
        weixin_circle = findViewById(R.id.lin_weixin_circle);
        qq_friend = findViewById(R.id.lin_qq_friend);
        qq_space = findViewById(R.id.lin_qq_space);
        btn_cancle = findViewById(R.id.btn_cancle);
    }

    private void initClickListener() {
        weixin_friend.setOnClickListener(this);
        weixin_circle.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    /**
     * Takes View visibility constants for the four buttons in that order. The views are looked up
     * only in onCreate, so call this after show().
     */
    public void setVisible(int lin_weixin_friend, int lin_weixin_circle, int lin_qq_friend, int lin_qq_space) {
        weixin_friend.setVisibility(lin_weixin_friend);
        weixin_circle.setVisibility(lin_weixin_circle);
        qq_friend.setVisibility(lin_qq_friend);
        qq_space.setVisibility(lin_qq_space);
    }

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
        switch (v.getId()) {
            case R.id.lin_weixin_friend:
                //微信好友
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    ShareAction shareAction = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener);
                    if (umMin != null) {
                        shareAction.withMedia(umMin).share();
                    } else if (web == null) {
                        shareAction.withMedia(imgWeb).share();
                    } else {
                        shareAction.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装微信客户端");
                }
                // The listener fires whether or not a share was started, so it reports the tap
                // rather than a completed share.
                if (onClickShareListener != null) {
                    onClickShareListener.onWxFriendClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                //微信朋友圈
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ShareAction shareAction1 = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener);
                    // umMin is ignored here and for both QQ targets: web is sent when set,
                    // otherwise imgWeb.
                    if (web == null) {
                        shareAction1.withMedia(imgWeb).share();
                    } else {
                        shareAction1.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装微信客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onWxCircleClick();
                }
                dismiss();
                break;
            case R.id.lin_qq_friend:
                //qq好友
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    ShareAction shareAction2 = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener);
                    if (web == null) {
                        shareAction2.withMedia(imgWeb).share();
                    } else {
                        shareAction2.withMedia(web).share();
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
                //qq空间
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    ShareAction shareAction3 = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener);
                    if (web == null) {
                        shareAction3.withMedia(imgWeb).share();
                    } else {
                        shareAction3.withMedia(web).share();
                    }
                } else {
                    ToastUtil.showCenter(context,"当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQSpaceClick();
                }
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                // dismiss has already run. With a null tvFuTitle, cancel only closes the dialog.
                if(tvFuTitle!=null){
                    close();//关闭框架页，跳到会员权限页面
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭框架页，跳到会员权限页面
     */
    public void close(){
        // Posts CloseMemberUserEvent on the default EventBus, then starts MemberUserActivity from
        // this context and finishes the host Activity.
        EventBus.getDefault().post(new CloseMemberUserEvent());
       Intent intent = new Intent(context, MemberUserActivity.class);
       context.startActivity(intent);
       ((Activity) context).finish();
    }


    /**
     * Click notifications for the four platform buttons. Each is called once per tap, just before
     * the dialog dismisses, whether the app was installed or not.
     */
    public interface OnClickShareListener {
        void onWxFriendClick();

        void onWxCircleClick();

        void onQQFriendClick();

        void onQQSpaceClick();
    }
}
