/*
 * Share prompt that shows a title and message above two rows, WeChat Moments and Qzone, and shares
 * one UMWeb link through the Umeng SDK. setShareData stores the title, message and link, and
 * initViews copies the text into the views during onCreate, so the data must be set before the
 * dialog is first shown. Platform clicks check that the client is installed, then share or show a
 * toast, notify the OnClickShareListener and dismiss. Cancel dismisses and reports through
 * onDissmissClick.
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
 * 分享对话框
 */
public class ShareGetDialog extends Dialog implements android.view.View.OnClickListener {
    private LinearLayout weixin_circle,qq_space;
    private TextView btn_cancle,tv_share_title,tv_share_content;
    /**
     * Read only once, in initViews; later setShareData calls do not refresh text already on
     * screen.
     */
    private String title,content;
    private Context            context;
    private OnClickShareListener onClickShareListener;
    private UMShareListener umShareListener;
    private UMWeb web;
    public ShareGetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Requires an Activity context. Full width and wrapped height, with the vertical offset equal
     * to the display height.
     */
    public ShareGetDialog(@NonNull Context context, @StyleRes int themeResId) {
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

    protected ShareGetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_get);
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
        tv_share_title = (TextView) findViewById(R.id.tv_share_title);
        tv_share_content = (TextView) findViewById(R.id.tv_share_content);
        weixin_circle = (LinearLayout) findViewById(R.id.lin_weixin_circle);
        qq_space = (LinearLayout) findViewById(R.id.lin_qq_space);
        btn_cancle = (TextView) findViewById(R.id.btn_cancle);
        // Runs during onCreate, so the text is whatever setShareData stored before the first show.
        tv_share_title.setText(title);
        tv_share_content.setText(content);
    }

    private void initClickListener() {
        weixin_circle.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    /**
     * Replaces all three values together. The link is read at click time, so it can still change
     * after the dialog is shown.
     */
    public void setShareData(String title,String content,UMWeb web) {
        this.web = web;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (onClickShareListener != null) {
                    onClickShareListener.onDissmissClick();
                }
                break;
            case R.id.lin_qq_space:
                // Without QQ installed only a toast appears; the listener still fires and the
                // dialog still closes.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }else {
                    ToastUtil.showCenter(context,"当前手机没有安装QQ客户端");
                }
                if (onClickShareListener != null) {
                    onClickShareListener.onQQSpaceClick();
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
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
        }
    }

    /**
     * Unlike the other share dialogs, this listener also reports Cancel, and it has no friend-row
     * callbacks because the layout has only two platform rows.
     */
    public interface OnClickShareListener {
        void onDissmissClick();

        void onWxCircleClick();

        void onQQSpaceClick();
    }
}
