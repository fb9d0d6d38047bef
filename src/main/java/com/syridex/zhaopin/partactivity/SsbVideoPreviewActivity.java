/*
 * Plays one video full screen and shows a review-status badge, starting from the URL, cover,
 * source tag and status passed in the launching Intent. For the "myMessageUser" tag it shows the
 * re-shoot/delete controls and the badge, then asks the server for the current video, whose answer
 * overwrites videoUrl, videoPhotoUrl, videoId and status and restarts playback. For "ssbguide" it
 * shows the two buttons that open the recorder instead. Delete sends videoId, which holds a real
 * id only after that fetch has parsed a detail. Playback is paused in onPause and all players are
 * released in onStop.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SSBFullScreenVideoListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SsbVideoPreviewActivity extends SyridexBaseActivity {
    @BindView(R.id.video_view_full_screen_list)
    SSBFullScreenVideoListView videoViewFullScreenList;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_chognpai)
    TextView tvChognpai;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_chongpai)
    LinearLayout ll_chongpai;
    @BindView(R.id.iv_wyp)
    ImageView iv_wyp;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_zwjs)
    ImageView tvZwjs;
    @BindView(R.id.tv_cyzs)
    ImageView tvCyzs;
    @BindView(R.id.ll_zwjs)
    LinearLayout ll_zwjs;
    private String videoUrl;
    private String videoPhotoUrl;
    private String fromTag;
    /**
     * Stays 0 unless getVideos parses a "detail" object; delResumeVideo sends it as "vid".
     */
    private int videoId;
    /**
     * The default -1 matches no case in setVideoStatus, so the badge keeps its layout image until
     * a known status arrives.
     */
    private int status = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guide_preview);
        ButterKnife.bind(this);
        initLayoutViews();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoPhotoUrl = getIntent().getStringExtra("videoPhotoUrl");
        fromTag = getIntent().getStringExtra("fromTag");
        status = getIntent().getIntExtra("status", -1);
        // The status from the Intent is applied first; the fromTag switch below can then change
        // the badge's visibility again.
        setVideoStatus(status);
        // An empty or unknown tag leaves every panel with the visibility declared in the layout.
        if (!TextUtils.isEmpty(fromTag)) {
            switch (fromTag) {
                case "myMessageUser":
                    ll_chongpai.setVisibility(View.VISIBLE);
                    ll_zwjs.setVisibility(View.GONE);
                    iv_wyp.setVisibility(View.GONE);
                    iv_video_status.setVisibility(View.VISIBLE);
                    // The request is asynchronous; when it succeeds it calls setVideo again with
                    // the server's values, replacing whatever the Intent supplied.
                    getVideo();
                    break;
                case "ssbguide":
                    ll_chongpai.setVisibility(View.GONE);
                    ll_zwjs.setVisibility(View.VISIBLE);
                    iv_wyp.setVisibility(View.GONE);
                    iv_video_status.setVisibility(View.GONE);
                    break;
            }
        }


        // Without a URL extra nothing plays here; on the "myMessageUser" path playback then starts
        // only when the fetch returns.
        if (!TextUtils.isEmpty(videoUrl)) {
            setVideo();
        }
    }

    /**
     * Sets up the player with the current videoUrl, loads videoPhotoUrl into the player's thumb
     * view, then starts playback. Any exception is printed and swallowed, so a failed setup simply
     * leaves the player idle.
     */
    private void setVideo() {
        try {
            videoViewFullScreenList.setUp(videoUrl, 1);
            Glide.with(getApplicationContext()).load(videoPhotoUrl).into(videoViewFullScreenList.thumb);
            videoViewFullScreenList.autoPlayVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values other than 0, 1 and 2 change nothing. Cases 0 and 2 only load an image and never set
     * visibility, so after a 1 has hidden the badge, a later 0 or 2 loads into a hidden view.
     */
    private void setVideoStatus(int status) {
        // 0: under review, 1: approved (hide the badge), 2: rejected
        switch (status) {
            case 0:
                Glide.with(getApplicationContext()).load(R.drawable.ic_spshz).into(iv_video_status);
                break;
            case 1:
                iv_video_status.setVisibility(View.GONE);
                break;
            case 2:
                Glide.with(getApplicationContext()).load(R.drawable.ic_shwtg).into(iv_video_status);
                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_delete, R.id.tv_chognpai,
            R.id.tv_cyzs, R.id.tv_zwjs, R.id.iv_wyp, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Opens the guide screen on top of this one; this activity is not finished.
            case R.id.tv_chognpai: {
                Intent intent = new Intent(this, SsbVideoGuideActivity.class);
                intent.putExtra("origin", "myMessage");
                startActivity(intent);
            }
            break;
            // Both buttons open the recorder with the same limits and differ only in the "type"
            // extra: "2" here, "1" for tv_zwjs.
            case R.id.tv_cyzs:
                startVideoRecordActivity("2");
                break;
            case R.id.tv_zwjs:
                startVideoRecordActivity("1");
                break;
            case R.id.tv_delete:
                // Deletion happens only after the user confirms in the dialog.
                showPublishDialog2(this, "是否确认删除视频", "取消", "删除");
                break;
        }
    }

    /**
     * Durations are in milliseconds, so a recording must last between 3000 and 15000 ms. The type
     * string is forwarded unchanged as the "type" extra.
     */
    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000); // 3s
        intent.putExtra("record_config_max_duration", 15 * 1000); // 15s
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);

        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void getVideo() {
        // The same stored id is sent as "eid" for a company account and as "uid" for a personal
        // one; it is appended to the URL as is, without encoding.
        String eid = SyridexUtil.getEid(this);
        if (SyridexUtil.checkIsCompany(this)) {
            // 获取公司视频简历信息
            String url = SyridexInterfaceUrl.COMPANYVIDEOURL + "?eid=" + eid;
            getVideos(url);
        } else {
            //个人视频简历
            String url = SyridexInterfaceUrl.USERMYVIDEO + "?uid=" + eid;
            getVideos(url);
        }
    }

    private void getVideos(String url) {
        RetrofitHelper.getServer().getMyVideo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            // optInt returns 0 when "status" is missing, so only an explicit -3
                            // opens the error page, and nothing else in this response is
                            // processed.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SsbVideoPreviewActivity.this);
                                return;
                            }
                            // The status is compared as a string, so a numeric 1 also matches:
                            // optString turns it into "1". Any other status is ignored, leaving
                            // the current video unchanged.
                            if (TextUtils.equals(jsonObject.optString("status"), "1")) {
                                releaseAnimation();
                                JSONObject detail = jsonObject.optJSONObject("detail");
                                if (detail != null) {
                                    videoUrl = detail.optString("video");
                                    videoPhotoUrl = detail.optString("photo");
                                    videoId = detail.optInt("id");
                                    // setVideo runs before the new status is read, so playback
                                    // uses the fresh URL and cover even if the badge update fails
                                    // afterwards.
                                    setVideo();
                                    status = detail.optInt("status");
                                    setVideoStatus(status);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so the Intent-supplied video, if any, keeps
                    // playing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除视频简历的弹窗：
     */
    private void showPublishDialog2(Context context, String content, String cancle_text,
                                    String sure_text) {
        // The dialog is not cancelable, so it closes only through its two buttons or a successful
        // delete.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();
        // Set after show(), because the dialog installs its own layout when first shown and would
        // replace a content view set earlier.
        window.setContentView(R.layout.publish_dialog2);
        TextView text_liuyan_content = window
                .findViewById(R.id.tv_publish_content);
        TextView text_cancle = window.findViewById(R.id.tv_cancel_publish);
        TextView text_sure = window.findViewById(R.id.tv_sure_publish);
        text_liuyan_content.setText(content);
        text_cancle.setText(cancle_text);
        text_sure.setText(sure_text);
        text_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is handed over so that it is dismissed only once the server has
                // answered.
                delResumeVideo(dialog);
            }
        });
    }

    /**
     * Sends the stored account id as "rid" and videoId as "vid". For example, with videoId still 0
     * the request carries vid=0.
     */
    private void delResumeVideo(AlertDialog dialog) {
        OkRequestParams params = new OkRequestParams();
        params.put("rid", SyridexUtil.getEid(getApplicationContext()));
        params.put("vid", videoId + "");
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.DELRESUMEVIDEO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            int no = jsonObject.optInt("no");
                            String msg = jsonObject.optString("msg");
                            // The screen closes only when "no" is 1. The server's message is
                            // toasted and the dialog dismissed in every parsed case, including a
                            // refusal.
                            if (no == 1) {
                                finish();
                            }
                            dialog.dismiss();
                            toast(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network error the dialog stays open, so the user can tap delete again
                    // or cancel.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player without releasing it.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases every player once the screen is no longer visible.
        JZVideoPlayer.releaseAllVideos();
    }
}
