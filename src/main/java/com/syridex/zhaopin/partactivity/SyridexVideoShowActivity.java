/*
 * Shows the user's own video together with its review state. onCreate sets the title from the role
 * string returned by SyridexUtil.checkUserRole, takes a first status and reason from the launching
 * intent, and starts getVideos. The server response then replaces status and reason, redraws the
 * status panel through initLayoutViews and prepares the player with a blurred cover. Clicks are
 * routed by status and role to the main screen's home tab, the recording guide or the recording
 * page, and a rejected video's reason is shown in a dialog. The player is released on pause and on
 * back.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.GlideBlurTransformation;
import com.syridex.zhaopin.views.SyridexVideoViewInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Formatter;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SyridexVideoShowActivity extends SyridexBaseActivity {

    @BindView(R.id.rel_video_show)
    RelativeLayout mVideoLayout;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.tv_again_record)
    TextView tv_again_record;
    @BindView(R.id.video_com_resume)
    SyridexVideoViewInfo videoView;
    private String videoUrl, videoPhotoUrl;
    /**
     * Buffer that mFormatter writes into; stringForTime empties it before each format so output
     * does not pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    @BindView(R.id.rel_video_check_status_ing)
    RelativeLayout rel_video_check_status_ing;
    @BindView(R.id.tv_video_check_status)
    TextView tv_video_check_status;
    @BindView(R.id.img_video_check_status)
    ImageView img_video_check_status;
    @BindView(R.id.tv_check_status_content)
    TextView tv_check_status_content;
    @BindView(R.id.lin_video_show_jump)
    LinearLayout lin_video_show_jump;
    @BindView(R.id.tv_video_show_jump)
    TextView tv_video_show_jump;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_line_long)
    TextView tv_line_long;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Role string, compared with "来找活" for the title and click routing and with "来招人" for choosing
     * the fetch URL; a value matching neither gets the 视频秀 title, the user-video URL and the
     * recording page.
     */
    private String identity;
    // 视频审核状态
    private int status = -1;
    // 拒绝原因
    private String reason;
    boolean flag = false;
    private int seeCount = 0;
    private int praiseCount = 0;
    // 视频时长
    private double videoTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_show);
        Eyes.setStatusBarLightMode(this);
        // Binding must come before initAnimation and every later use of the @BindView fields.
        ButterKnife.bind(this);
        // The loading animation loops until releaseAnimation runs, after a status "1" response or
        // a request error.
        initAnimation();

        identity = SyridexUtil.checkUserRole(this);
        //求职者显示视频简历，招聘者显示视频秀
        if (TextUtils.equals(identity, "来找活")) {
            text_top_title2.setText("视频简历");
        } else {
            text_top_title2.setText("视频秀");
        }

        Intent intent = getIntent();
        // -1 when the extra is absent; this value only counts until a status "1" response replaces
        // it.
        status = intent.getIntExtra("status", -1);
        reason = intent.getStringExtra("reason");
        // The request is asynchronous, so the lines below run before any response; onClick reads
        // status and identity at click time, so the listeners can be attached first.
        getVideo();

        bindViewListeners();

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The Lottie composition is data.json, with its images looked up under peter/.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hiding lin_loading as well as stopping the animation removes the whole loading overlay.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }


    /**
     * Sets texts and visibilities for review states 0, 1 and 2; any other status leaves the layout
     * as inflated.
     */
    @Override
    public void initLayoutViews() {
        // 审核中
        if (status == 0) {
            tv_video_check_status.setText("班妹儿说：\n视频在审核中，再等等吧~");
            img_video_check_status.setVisibility(View.GONE);
            tv_check_status_content.setText("班妹儿沉迷于你的精彩视频\n不可自拔~");
            tv_video_show_jump.setText("不太满意？重拍一个");
            tv_line.setVisibility(View.GONE);
            tv_line_long.setVisibility(View.VISIBLE);
            tv_again_record.setVisibility(View.GONE);
        }
        // 审核通过
        else if (status == 1) {
            // Only the wording depends on role; both roles get the same jump label and the line
            // visibility below.
            if (TextUtils.equals(identity, "来找活")) {
                tv_video_check_status.setText("亲的视频太棒啦\n月入过万不是问题");
                tv_video_check_status.setGravity(Gravity.CENTER);
                tv_check_status_content.setText("企业正在排队等您\n快去看看吧~");
                tv_video_show_jump.setText(R.string.video_show_select);
            } else {
                tv_video_check_status.setText("亲的视频太棒啦！求职者\n如滔滔江水，绵延不绝");
                tv_video_check_status.setGravity(Gravity.CENTER);
                tv_check_status_content.setText("快去看看吧~");
                tv_video_show_jump.setText(R.string.video_show_select);
            }
            img_video_check_status.setVisibility(View.GONE);
            tv_line.setVisibility(View.VISIBLE);
            tv_line_long.setVisibility(View.GONE);
            tv_again_record.setVisibility(View.VISIBLE);
        }
        // 审核不通过
        else if (status == 2) {
            tv_video_check_status.setText("审核被拒绝~");
            img_video_check_status.setVisibility(View.VISIBLE);
            tv_check_status_content.setText("班妹儿相信\n亲可以做的更好");
            tv_video_show_jump.setText(R.string.record_next);
            tv_line.setVisibility(View.GONE);
            tv_line_long.setVisibility(View.GONE);
            tv_again_record.setVisibility(View.GONE);
            // The preference flag allows only one automatic dialog: it is cleared right after, so
            // later visits show the reason only when the status panel is tapped.
            if (SyridexPreferenceManager.getInstance().getVideoShow()) {
                // 弹框展示视频状态
                showVideoStatusDialog(reason);
                SyridexPreferenceManager.getInstance().setVideoShow(false);
            }
        }
    }

    @Override
    public void bindViewListeners() {
        lin_video_show_jump.setOnClickListener(this);
        tv_again_record.setOnClickListener(this);
        img_title_backup2.setOnClickListener(this);
        rel_video_check_status_ing.setOnClickListener(this);
    }

    /**
     * One click handler for the four views registered in bindViewListeners.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_title_backup2:
                // The SelectTabEvent is posted before SyridexMainActivity2 is started and names
                // the tab to select there.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_VIDEO));
                startActivity(new Intent(this, SyridexMainActivity2.class));
                break;
            // 视频秀
            case R.id.lin_video_show_jump:
                // 跳首页
                if (status == 1) {
                    // Status 1 goes to the home tab; with status 0 or 2, "来找活" users go to the
                    // guide and every other role goes straight to recording; any other status does
                    // nothing.
                    EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                    startActivity(new Intent(this, SyridexMainActivity2.class));
                }
                // 跳录制引导页或录制页
                else if (status == 0 || status == 2) {
                    if (identity.equals("来找活")) {
                        SyridexJumpUtils.doJumpToActivity(this, SsbVideoGuideActivity.class);
                    } else {
                        intent = new Intent(this, SyridexVideoRecordActivity.class);
                        intent.putExtra("origin", "myMessage");
                        startActivity(intent);
                    }
                }
                break;
            // 重新录制的按钮
            case R.id.tv_again_record:
                // 跳录制页
                if (identity.equals("来找活")) {
                    // Unlike the jump button this ignores status; initLayoutViews makes the button
                    // visible only for status 1.
                    SyridexJumpUtils.doJumpToActivity(this, SsbVideoGuideActivity.class);
                } else {
                    intent = new Intent(this, SyridexVideoRecordActivity.class);
                    intent.putExtra("origin", "myMessage");
                    startActivity(intent);
                }
                break;
            // 审核失败的提示按钮
            case R.id.rel_video_check_status_ing:
                // Only a rejected video has a reason to show, so taps in other states are ignored.
                if (status == 2) {
                    // 弹框展示视频状态
                    showVideoStatusDialog(reason);
                }
                break;
        }
    }

    /**
     * Picks the endpoint by role: the company-video URL with ?eid= for "来招人", otherwise the
     * user-video URL with the same eid sent as uid.
     */
    void getVideo() {
        String eid = SyridexUtil.getEid(this);
        // 获取用户或者企业的视频
        if (TextUtils.equals(identity, "来招人")) {
            // 获取企业视频
            String url = SyridexInterfaceUrl.COMPANYVIDEOURL + "?eid=" + eid;
            getVideos(url);


        } else {
            //获取用户视频
            String url = SyridexInterfaceUrl.USERMYVIDEO + "?uid=" + eid;
            getVideos(url);

        }
    }

    /**
     * The request runs on the io scheduler and its callbacks on the main thread, so onNext and
     * onError may touch views directly.
     */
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
                            String myVideo = responseBody.string();
                            JSONObject result = new JSONObject(myVideo);
                            // status is read twice: as an int to catch -3, which hands off to
                            // SyridexUtil.errorPage and stops, and below as a string that accepts
                            // only "1".
                            int error = result.optInt("status");
                            if (error == -3) {
                                SyridexUtil.errorPage(SyridexVideoShowActivity.this);
                                return;
                            }

                            String resultStatus = result.optString("status");
                            // Any other status skips parsing, so status, reason and videoUrl keep
                            // their earlier values.
                            if (TextUtils.equals(resultStatus, "1")) {
                                // 隐藏加载动画
                                releaseAnimation();
                                // 获取视频地址
                                JSONObject data = result.optJSONObject("detail");
                                if (data != null) {
                                    videoUrl = data.optString("video");
                                    videoPhotoUrl = data.optString("photo");
                                    // 视频审核状态
                                    status = data.optInt("status");
                                    // 拒绝原因
                                    reason = data.optString("reason");
                                    seeCount = data.optInt("seeCount");
                                    praiseCount = data.optInt("praiseCount");
                                    // 视频时长
                                    videoTimes = data.optDouble("times", 0);
                                    // Runs after status and reason hold their server values, so
                                    // the panel matches the response.
                                    initLayoutViews();

                                }
                            }
                        } catch (Exception e) {
                            // Failures while reading the body or parsing JSON are only logged; the
                            // player block below still runs its own check.
                            e.printStackTrace();
                        }

                        // Runs outside the parse try; a missing "video" key gives an empty string
                        // from optString, so the player stays unset.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            try {
                                videoView.setUp(videoUrl,
                                        0, "", videoTimes);

                                // Both loads add the same resize query to the photo URL; Glide
                                // finishes asynchronously and puts the blurred image, or the
                                // placeholder first, in place of the plain URI.
                                videoView.thumbImageView.setImageURI(Uri.parse(videoPhotoUrl + "?x-oss-process=image/resize,p_50"));
                                RequestOptions options = new RequestOptions();
                                options = RequestOptions.bitmapTransform(new GlideBlurTransformation(SyridexVideoShowActivity.this, 6, 1))
                                        .placeholder(R.drawable.icon_video_default);
                                Glide.with(SyridexVideoShowActivity.this).load(videoPhotoUrl + "?x-oss-process=image/resize,p_50").apply(options).into(videoView.thumbImageView);

                                // These are static fields of the player library, so the landscape
                                // fullscreen and portrait normal orientations hold for every
                                // JZVideoPlayer in the process.
                                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Stopping the animation here keeps the loading overlay from covering the
                        // screen after a failed request.
                        releaseAnimation();
                        Toast.makeText(SyridexVideoShowActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // 审核状态弹窗
    private void showVideoStatusDialog(String reason) {
        final AlertDialog dialog = new AlertDialog.Builder(SyridexVideoShowActivity.this, R.style.dialog).create();

        // Back and outside touches cannot close it, so img_close is the only way out.
        dialog.setCancelable(false);
        // The layout is set after show() because AlertDialog puts in its own content when first
        // shown, which would replace an earlier setContentView.
        dialog.show();
        Window window = dialog.getWindow();
        // 设置窗口的内容页面,video_check_status_dialog.xml文件中定义view内容
        window.setContentView(R.layout.video_check_status_dialog);
        View imgClose = window.findViewById(R.id.img_close);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        // A null or empty reason leaves the content text blank.
        tvContent.setText(reason);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up events and onBackPressed runs only on up, so one
        // press triggers it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // When the player itself handles the press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Releasing the players before finishing stops playback from outliving the screen.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground; nothing here resumes it on
        // return.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour on; zero, negative values and 24
     * hours or more print 00:00. Example: 3,725,000 ms is 3725 s, so hours 1, minutes 2, seconds
     * 5, giving "1:02:05"; 65,000 ms gives "01:05".
     */
    private String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // mFormatter appends to mFormatBuilder, so it is emptied first and the returned string
        // holds only this result.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

}
