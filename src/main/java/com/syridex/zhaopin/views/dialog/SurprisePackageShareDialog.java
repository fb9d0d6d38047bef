/*
 * Shows a full-screen dialog with up to two daily-login rewards and four share targets through the
 * Umeng share library. After onCreate binds the views, initView draws the rewards and builds one
 * UMWeb page, which every share button reuses. Tapping an installed target first calls
 * shareResult, which asks the server to grant the gift. If the reply's no field is 1, it posts a
 * SurprisePackageGetEvent carrying the id given through setId. The tap then records statistics,
 * launches the share and dismisses the dialog.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SurprisePackageGetEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The context passed in must be an Activity, because each share button casts it to one for both
 * the install check and ShareAction.
 */
public class SurprisePackageShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Either reward may be null, in which case its image and text views keep what the layout gives
     * them.
     */
    private EveryDayLoginModel.RewardMapBean rewardMapBean1, rewardMapBean2;

    @BindView(R.id.lin_weixin_friend)
    LinearLayout lin_weixin_friend;
    @BindView(R.id.lin_weixin_circle)
    LinearLayout lin_weixin_circle;
    @BindView(R.id.lin_qq_space)
    LinearLayout lin_qq_space;
    @BindView(R.id.lin_qq_friend)
    LinearLayout lin_qq_friend;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_reward1)
    ImageView img_reward1;
    @BindView(R.id.tv_reward1)
    TextView tv_reward1;
    @BindView(R.id.img_reward2)
    ImageView img_reward2;
    @BindView(R.id.tv_reward2)
    TextView tv_reward2;
    /**
     * Built in initView, so it is null until onCreate has run; onClick relies on that order.
     */
    private UMWeb web;
    /**
     * Copied into the event posted after a successful grant; stays 0 if setId is never called.
     */
    private int id;

    /**
     * Leaves both rewards unset. Only the four-argument constructor fills them.
     */
    public SurprisePackageShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SurprisePackageShareDialog(@NonNull Context context, int themeResId, EveryDayLoginModel.RewardMapBean rewardMapBean1, EveryDayLoginModel.RewardMapBean rewardMapBean2) {
        super(context, themeResId);
        this.context = context;
        this.rewardMapBean1 = rewardMapBean1;
        this.rewardMapBean2 = rewardMapBean2;
        // Dialog creates its window in its constructor, so the window can be styled here before
        // onCreate. These layout params stretch it over the whole screen.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    protected SurprisePackageShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the generated binding looks the
        // views up in the window's decor view and throws on any it cannot find.
        setContentView(R.layout.layout_dialog_surprise_package_share);
        ButterKnife.bind(this);

        // Both steps use the bound fields, so they must follow bind.
        initView();
        bindViewListener();
    }

    /**
     * Call before the user taps a share button; the id is read only when the server reply arrives
     * in shareResult.
     */
    public void setId(int id) {
        this.id = id;
    }

    private void initView() {
        //初始化数据
        if (rewardMapBean1 != null) {
            // Joins name, the letter x and count with no spaces, so a name A with count 3 reads
            // Ax3.
            tv_reward1.setText(rewardMapBean1.getName()+"x"+rewardMapBean1.getCount());
            // Glide loads the image asynchronously and sets it on the view when it is ready.
            Glide.with(context).load(rewardMapBean1.getImgUrl()).into(img_reward1);
            rewardMapBean1.getTime();
        }
        if (rewardMapBean2 != null) {
            tv_reward2.setText(rewardMapBean2.getName()+"x"+rewardMapBean2.getCount());
            Glide.with(context).load(rewardMapBean2.getImgUrl()).into(img_reward2);
        }

        //初始化分享
        UMImage thumb = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
        // One page object is shared by all four targets; its title, thumbnail and description are
        // fixed strings and constants.
        web = new UMWeb(SyridexInterfaceUrl.GOSHARE);
        web.setTitle("快来！我在上啥班送你2000份免费简历！");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("刷新、聊天、职位都免费，还不快来看看");//描述
    }

    private void bindViewListener() {
        img_close.setOnClickListener(this);
        lin_weixin_friend.setOnClickListener(this);
        lin_weixin_circle.setOnClickListener(this);
        lin_qq_space.setOnClickListener(this);
        lin_qq_friend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every share case follows the same steps and dismisses the dialog whether or not the
        // client is installed. Only the platform, the toast text and the fourth statistics
        // argument (1, 2, 4, 3) differ between them.
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.lin_weixin_friend:
                // The reward request goes out before the share starts, so it is sent even if the
                // user then cancels in the other app. When the client is missing, only the toast
                // is shown.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {

                    shareResult();
//                    网页统计
                    SyridexUtil.shareStatistics(context, 6, 5,1,SyridexInterfaceUrl.GOSHARE);

                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装微信客户端");
                }
                dismiss();
                break;
            case R.id.lin_weixin_circle:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {

                    shareResult();
//                    网页统计
                    SyridexUtil.shareStatistics(context, 6, 5,2,SyridexInterfaceUrl.GOSHARE);

                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装微信客户端");
                }
                dismiss();
                break;
            case R.id.lin_qq_space:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {

                    shareResult();
//                    网页统计
                    SyridexUtil.shareStatistics(context, 6, 5,4,SyridexInterfaceUrl.GOSHARE);

                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装QQ客户端");
                }
                dismiss();
                break;
            case R.id.lin_qq_friend:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {

                    shareResult();
//                    网页统计
                    SyridexUtil.shareStatistics(context, 6, 5,3,SyridexInterfaceUrl.GOSHARE);

                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(context, "当前手机没有安装QQ客户端");
                }
                dismiss();
                break;
        }
    }

    /**
     * Sends the user id from SyridexUtil.getEid and type 2 to the daily-gift share endpoint on an
     * IO thread. The reply is handled on the main thread, so EventBus subscribers get the event
     * there.
     */
    public void shareResult() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(context));
        params.put("type", "2");
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.EVERYDAYGIFTSHARE, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once. Any read or parse failure is caught
                            // and printed, and no event is posted.
                            String stringBody = responseBody.string();
                            JSONObject jsonObject = new JSONObject(stringBody);
                            // optInt yields 0 when no is absent or not a number, so only an
                            // explicit 1 counts as success.
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                SurprisePackageGetEvent surprisePackageGetEvent = new SurprisePackageGetEvent();
                                surprisePackageGetEvent.setId(id);
                                EventBus.getDefault().post(surprisePackageGetEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Field initialisers run before the constructor body, so the listener exists before any click.
     * Its callbacks take no action, so the share outcome changes nothing the dialog has already
     * done.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
