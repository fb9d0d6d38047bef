/*
 * A bottom share panel for an uploaded video: it shows a cover image and four icons, and sends a
 * web link card through the Umeng share SDK to the platform of the tapped icon. setShareData must
 * be called before any icon is tapped, because it builds the UMWeb and shareUrl that onClick
 * reads. Each tap first records a statistics call, then shares only if the target client is
 * installed, and otherwise shows a centred toast. A successful share reports points using the
 * video id and play type stored by setShareData.
 */
package com.syridex.zhaopin.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UpLoadVideoSharePopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Kept as an Activity rather than a plain Context because each ShareAction is constructed from
     * it.
     */
    private Activity mContext;
    @BindView(R.id.img_upload_cover)
    ImageView img_upload_cover;
    @BindView(R.id.img_weixin_friend)
    ImageView img_weixin_friend;
    @BindView(R.id.img_weixin_circle)
    ImageView img_weixin_circle;
    @BindView(R.id.img_qq_space)
    ImageView img_qq_space;
    @BindView(R.id.img_qq_friend)
    ImageView img_qq_friend;

    /**
     * Built in setShareData and sent unchanged by every share action, so it stays null until that
     * method has run.
     */
    private UMWeb web ;
    /**
     * Link built in setShareData; it is both the card's target and the last argument of
     * shareStatistics on every tap.
     */
    String shareUrl;
    /**
     * Stored with videoId for the success callback, which runs after the share and reads both to
     * report points.
     */
    private int videoPlayType;
    private int videoId;

    /**
     * Order matters: initPopupWindow binds the ImageView fields through ButterKnife, and
     * bindViewListener dereferences them, so swapping the two calls would fail on null views.
     */
    public UpLoadVideoSharePopupWindow(Activity context) {
        this.mContext = context;
        initPopupWindow();
        bindViewListener();
    }

    // 初始化界面
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_upload_video_share, null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);

        // 设置弹窗的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗弹出的动画
        this.setAnimationStyle(R.style.share_popwindow_anim_style);

        // The popup does not take focus, so key input such as Back keeps going to the activity
        // underneath. Outside touches are enabled, and clipping is off so the window may draw past
        // the screen edge.
        this.setClippingEnabled(false);
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);


    }

    /**
     * Only the four share icons get this listener; the cover image is not clickable.
     */
    private void bindViewListener() {
        img_weixin_friend.setOnClickListener(this);
        img_weixin_circle.setOnClickListener(this);
        img_qq_space.setOnClickListener(this);
        img_qq_friend.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case follows the same steps: record the tap with shareStatistics, check that the
        // platform's client is installed, then share web with umShareListener as callback. The
        // second argument is 12 when checkIsCompany is true and 10 otherwise. The fourth is the
        // case's own code: 1 for WEIXIN, 2 for WEIXIN_CIRCLE, 4 for QZONE, 3 for QQ.
        switch (v.getId()) {
            case R.id.img_weixin_friend:
                // The statistics call comes before the install check, so it is recorded even when
                // no share is attempted.
                SyridexUtil.shareStatistics(mContext,SyridexUtil.checkIsCompany(mContext)?12:10,12, 1, shareUrl);
                if(UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)){
                    //分享到微信
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).
                            setCallback(umShareListener).
                            withMedia(web).share();
                }else{
                    ToastUtil.showCenter(mContext,"当前手机没有安装微信客户端");
                }
                break;
            case R.id.img_weixin_circle:
                SyridexUtil.shareStatistics(mContext,SyridexUtil.checkIsCompany(mContext)?12:10,12, 2, shareUrl);
                if(UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN_CIRCLE)){
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                            setCallback(umShareListener).
                            withMedia(web).share();
                }else{
                    ToastUtil.showCenter(mContext,"当前手机没有安装微信客户端");
                }
                break;
            case R.id.img_qq_space:
                SyridexUtil.shareStatistics(mContext,SyridexUtil.checkIsCompany(mContext)?12:10,12, 4, shareUrl);
                // QZONE has its own install check; when it fails, the same QQ toast as the QQ case
                // is shown.
                if(UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QZONE)){
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).
                            setCallback(umShareListener).
                            withMedia(web).share();
                }else{
                    ToastUtil.showCenter(mContext,"当前手机没有安装QQ客户端");
                }
                break;
            case R.id.img_qq_friend:
                SyridexUtil.shareStatistics(mContext,SyridexUtil.checkIsCompany(mContext)?12:10,12, 3, shareUrl);
                if(UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.QQ)){
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).
                            withMedia(web).share();
                }else{
                    ToastUtil.showCenter(mContext,"当前手机没有安装QQ客户端");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param imgUrl      弹窗中显示的封面图
     * @param videoId   视频id
     * @param companyName  公司名
     * @param shareCover  分享的缩略图
     * @param videoPlayType  视频播放类型
     */
    public void setShareData(String imgUrl,int videoId,String companyName,String shareCover,int videoPlayType){
        // The cover shown in the panel comes from imgUrl, while the shared thumbnail comes from
        // shareCover, so the two can differ.
        Glide.with(mContext).load(imgUrl).into(img_upload_cover);
        this.videoId = videoId;
        this.videoPlayType = videoPlayType;


        // Example: with videoId 57 and videoPlayType 2 the link is SHAREVIDEO + "?id=" +
        // ssbEncription("57") + "&type=2". The id goes through ssbEncription, but the type is
        // appended as a plain number.
        shareUrl = SyridexInterfaceUrl.SHAREVIDEO + "?id=" + SyridexUtil.ssbEncription(String.valueOf(videoId))+"&type="+this.videoPlayType;
        String title ;
        // The title has four cases. For play type 2, share_copywriting_video1 has its literal word
        // "company" replaced by companyName; any other type puts companyName in front of
        // share_copywriting_video4. With an empty or null companyName, the word is replaced by ""
        // or the video4 text is used alone.
        if(!TextUtils.isEmpty(companyName)){
           if(videoPlayType==2){
               title = mContext.getResources().getString(R.string.share_copywriting_video1).replace("company",companyName);
           }else{
               title = companyName + mContext.getResources().getString(R.string.share_copywriting_video4);
           }

        }else {
            if(videoPlayType==2) {
                title = mContext.getResources().getString(R.string.share_copywriting_video1).replace("company", "");
            }else{
                title = mContext.getResources().getString(R.string.share_copywriting_video4);
            }
        }

        String description ;
        // The description depends only on the play type: the video2 text for type 2 and the video3
        // text for every other value.
        if(videoPlayType==2){
            description = mContext.getResources().getString(R.string.share_copywriting_video2);
        }else{
            description = mContext.getResources().getString(R.string.share_copywriting_video3);
        }

        // A new UMWeb replaces any earlier one, so calling setShareData again re-targets all later
        // shares.
        UMImage thumb = new  UMImage(mContext, shareCover);
        web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述

    }

    /**
     * Only onResult does any work; start, error and cancel are ignored, so a failed or cancelled
     * share reports nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports points with the platform's name, "8" when videoPlayType is 1 and "4" for any
            // other type, and the video id as text, all taken from the last setShareData call.
            SyridexUtil.postPoints(mContext,platform+"",videoPlayType ==1?"8":"4",videoId+"");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
