/*
 * Builds a shareable invitation picture and sends it to WeChat or QQ. On creation the window goes
 * fullscreen, the layout is inflated and its views are bound. initLayoutViews then sizes the
 * background, loads the user's round avatar and name, and draws a QR code for an invite link. A
 * tap on one of four platform rows checks that the matching client is installed, snapshots the
 * scroll view into the web field and hands that image to the share SDK; a tap on cancel closes the
 * screen. A successful share posts points through the shared umShareListener, and activity results
 * are forwarded to the share SDK.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexQRCodeUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SyridexInviteFriendSharePictureActivity extends SyridexBaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.img_QR_code)
    ImageView img_QR_code;
    @BindView(R.id.btn_cancle)
    View btn_cancle;
    @BindView(R.id.lin_qq_friend)
    View lin_qq_friend;
    @BindView(R.id.lin_qq_space)
    View lin_qq_space;
    @BindView(R.id.lin_weixin_circle)
    View lin_weixin_circle;
    @BindView(R.id.lin_weixin_friend)
    View lin_weixin_friend;
    @BindView(R.id.scroll_share_picture)
    ScrollView scroll_share_picture;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.rel_background)
    RelativeLayout rel_background;

    @BindView(R.id.rel_jieping)
    RelativeLayout rel_jieping;

    /**
     * Image handed to the share SDK; initShareData rebuilds it just before each share so it
     * matches what the screen shows at that moment.
     */
    private UMImage web;
    /**
     * Set once in initLayoutViews and read only when the QR link is built, where it picks the type
     * parameter.
     */
    private boolean isCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated so the window starts without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_syridex_invite_friend_share_picture);
        // Binding must come before initLayoutViews and bindViewListeners, which both dereference
        // the bound views.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        isCompany = SyridexUtil.checkIsCompany(SyridexInviteFriendSharePictureActivity.this);
        // 按屏幕宽设置背景高度（16:9）
        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(SyridexInviteFriendSharePictureActivity.this);
        ViewGroup.LayoutParams params = rel_background.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 16 / 9 = 1920, and a 1000 px screen gives 16000 / 9 = 1777 after truncation.
        params.height = (screenWidthSize * 16) / 9;
        rel_background.setLayoutParams(params);

        // 加载用户头像
        String user_head = SyridexUtil.getUserHead();
        RequestOptions options1 = new RequestOptions().placeholder(R.drawable.img_no_head);
        options1 = RequestOptions.bitmapTransform(new CircleCrop());
        // Glide loads the avatar asynchronously, so a share tapped before it arrives snapshots
        // whatever the view shows at that moment.
        Glide.with(SyridexInviteFriendSharePictureActivity.this).load(user_head).apply(options1).into(img_head);
        // 用户姓名
        String user_name = SyridexUtil.getUserName();
        tv_name.setText(user_name);
        // 生成邀请好友二维码
        String encription = SyridexUtil.ssbEncription(SyridexUtil.getEid(SyridexInviteFriendSharePictureActivity.this));
        // The link carries the encrypted eid as uid, plus type 2 for a company account and 1
        // otherwise, so a company link ends in "&type=2".
        Bitmap bitmap = SyridexQRCodeUtil.createQRImage(SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + encription + "&type=" + (isCompany ? "2" : "1"), 230, 230);
        img_QR_code.setImageBitmap(bitmap);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        // The activity itself is the listener, so every tap arrives in onClick below; this
        // compiles only because the base class implements View.OnClickListener.
        lin_weixin_friend.setOnClickListener(this);
        lin_weixin_circle.setOnClickListener(this);
        lin_qq_friend.setOnClickListener(this);
        lin_qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees each click first; the switch then handles the ids registered in
        // bindViewListeners, and any other id gets no action here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.lin_weixin_friend:
                //分享到微信好友
                if (UMShareAPI.get(SyridexInviteFriendSharePictureActivity.this).isInstall(SyridexInviteFriendSharePictureActivity.this, SHARE_MEDIA.WEIXIN)) {
                    // The snapshot is taken only after the client check passes, so no bitmap is
                    // built when the app is missing.
                    initShareData();
                    new ShareAction(SyridexInviteFriendSharePictureActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    // Shown instead of sharing when no WeChat client is installed; nothing is
                    // snapshotted or posted.
                    ToastUtil.showCenter(SyridexInviteFriendSharePictureActivity.this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.lin_weixin_circle:
                //分享到朋友圈
                if (UMShareAPI.get(SyridexInviteFriendSharePictureActivity.this).isInstall(SyridexInviteFriendSharePictureActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    // Same order as the WeChat friend branch with the Moments target; both WeChat
                    // branches show the same not-installed toast.
                    initShareData();
                    new ShareAction(SyridexInviteFriendSharePictureActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(SyridexInviteFriendSharePictureActivity.this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.lin_qq_friend:
                //分享到QQ
                if (UMShareAPI.get(SyridexInviteFriendSharePictureActivity.this).isInstall(SyridexInviteFriendSharePictureActivity.this, SHARE_MEDIA.QQ)) {
                    initShareData();
                    new ShareAction(SyridexInviteFriendSharePictureActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(SyridexInviteFriendSharePictureActivity.this, "当前手机没有安装QQ客户端");
                }
                break;
            case R.id.lin_qq_space:
                //分享到QQ空间
                if (UMShareAPI.get(SyridexInviteFriendSharePictureActivity.this).isInstall(SyridexInviteFriendSharePictureActivity.this, SHARE_MEDIA.QZONE)) {
                    initShareData();
                    new ShareAction(SyridexInviteFriendSharePictureActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(SyridexInviteFriendSharePictureActivity.this, "当前手机没有安装QQ客户端");
                }

                break;
        }
    }

    /**
     * @description 分享的监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful result does anything: it posts points with the platform's string
            // form, a fixed "7" and a third argument. Start, error and cancel are empty, so failed
            // or cancelled shares earn nothing.
            SyridexUtil.postPoints(SyridexInviteFriendSharePictureActivity.this, platform + "","7","");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * @description 初始化分享的数据
     */
    private void initShareData() {
        // The bitmap comes from the scroll view through getScrollViewBitmap, so the shared picture
        // is the layout as it stands at tap time, not a prebuilt image.
        Bitmap scrollViewBitmap = SyridexUtil.getScrollViewBitmap(scroll_share_picture);
        web = new UMImage(this, scrollViewBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The share SDK needs the activity result to finish platform flows that return here;
            // any exception it throws is printed and swallowed so the screen stays open.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
