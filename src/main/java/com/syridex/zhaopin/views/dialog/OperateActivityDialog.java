/*
 * Shows a full-screen promotional dialog whose image is loaded from a URL. Tapping the image
 * reports the click with the dialog's id, opens a banner screen for the stored link and then
 * closes the dialog; tapping the close view only closes it. Only the five-argument constructor
 * stores the image, link, id and context that onCreate and the click handler read. The click
 * report runs on an IO thread and its outcome is ignored, so opening the banner never waits for
 * it.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OperateActivityDialog extends Dialog implements View.OnClickListener{
    @BindView(R.id.img_operate_activity)
    ImageView img_operate_activity;

    @BindView(R.id.img_close)
    View img_close;

    private String img;

    private String link;

    private int id;

    private Context context;

    public OperateActivityDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Fills the window edge to edge with the bg_dialog2 colour behind the content, and lets a
     * touch outside cancel the dialog.
     */
    public OperateActivityDialog(@NonNull Context context, int themeResId, String img, String link, int id) {
        super(context, themeResId);
        this.context=context;
        this.img=img;
        this.link=link;
        this.id=id;

        Window window = getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected OperateActivityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_operate_activity);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the decor view and throws if either one is absent.
        ButterKnife.bind(this);//绑定ButterKnife
        initView();//初始化视图/布局
        bindViewListener();//绑定监听器
    }

    private void initView() {
        Glide.with(context)
                .load(img)
                .into(img_operate_activity);
    }

    private void bindViewListener() {
        img_operate_activity.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_operate_activity:
                // With no link the tap does nothing: the dialog stays open and no click is
                // reported.
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                clickPopUp(id);
                // The banner screen gets the link under "url" and the string "show" under "flag";
                // the dialog is dismissed only after the activity is started.
                Intent intent = new Intent(context, SyridexBannerActivity.class);
                intent.putExtra("url",link);
                intent.putExtra("flag","show");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * 上报弹窗点击
     */
    private void clickPopUp(int id){
        // Sends the value from SyridexUtil.getEid together with the popup id. subscribeOn moves
        // the request off the main thread, and every observer callback is empty, so neither
        // success nor failure changes anything on screen.
        RetrofitHelper.getServer()
                .clickPopup(SyridexUtil.getEid(context),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
