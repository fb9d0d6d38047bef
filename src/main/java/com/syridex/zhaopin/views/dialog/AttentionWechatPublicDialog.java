/*
 * Shows a prompt to follow a WeChat public account in a full-width, centred dialog that also
 * closes on an outside touch. onCreate inflates the layout, binds the views, sets the title and
 * routes clicks on the go-to-WeChat text and the close icon to onClick. Both buttons dismiss the
 * dialog. Going to WeChat then starts the app's launch intent from the package manager, or shows a
 * toast when none is found.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;

/**
 * 关注公众号弹窗: asks a user whose WeChat is bound to follow the official account, so interview
 * and message notices reach them in WeChat. "去微信" opens the WeChat app.
 */
public class AttentionWechatPublicDialog extends Dialog implements View.OnClickListener {

    /**
     * Package whose launch intent is requested when the user chooses to go to WeChat.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Kept for the package manager, the toast and startActivity, which all run after dismiss.
     */
    private final Context context;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_goto_wechat)
    TextView tv_goto_wechat;
    @BindView(R.id.img_close)
    ImageView img_close;

    public AttentionWechatPublicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        // Window attributes are set in the constructor, before show. Zeroing the decor view's
        // padding lets MATCH_PARENT reach the screen edges.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_attention_wechat_public);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // content view and stay null before it.
        ButterKnife.bind(this);
        tv_title.setText("关注公众号，及时接收面试和消息通知");
        tv_goto_wechat.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_goto_wechat:
                dismiss();
                // Returns null when the package is not installed or has no launchable activity;
                // the toast covers that case.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (intent == null) {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    // Without NEW_TASK, starting an activity from a context that is not an
                    // Activity throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
