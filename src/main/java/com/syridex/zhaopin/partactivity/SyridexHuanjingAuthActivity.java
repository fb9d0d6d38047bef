/*
 * Shows a screen that asks the user to film the company's overall environment, with a scrolling
 * demo view and a record button. onCreate inflates the layout and registers with EventBus. It then
 * wires the views and listeners and starts a background request for a server setting. The "origin"
 * intent extra decides whether the back arrow and the back key can close the screen, and whether
 * the "跳过" skip label shows. Tapping record checks five runtime permissions: if all are granted it
 * opens TCVideoRecordActivity, otherwise it requests them, and onRequestPermissionsResult
 * re-checks before launching. Tapping skip stores a flag, posts a home-tab event and jumps to
 * SyridexMainActivity2.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.event.HideShangHuaEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.views.SsbHuanjingVideoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 环境认证页面
 */
public class SyridexHuanjingAuthActivity extends AppCompatActivity implements View.OnClickListener, SsbHuanjingVideoView.OnBannerScollerListener {
    private ImageView image_video_preview;
    private ImageView image_video_play;
    private ImageView img_title_backup1;
    private TextView text_top_title1;
    private TextView text_top_right1;

    private ImageView iv_start_luzhi;

    private TextView tv_fu_title;
    /**
     * Caller name read from the "origin" extra in initLayoutViews; the values
     * "ShangshabanCompanyEditActivity2" and "SyridexJoinCompanyActivity" lock the screen open.
     */
    private String origin;
    private View tv_hint;
    private Dialog chatErrorDialog;
    private SsbHuanjingVideoView recycler_video_demo;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal or the record screen never opens after a grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;

    /**
     * Read by onBackPressed; it starts true and is set false only by the two locked origin values.
     */
    private boolean canClose = true;

    /**
     * Holds the integer stored under key "5" of the server's "detail" object; it stays 0 until the
     * response arrives, and also if parsing fails.
     */
    private int typeVideo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_huanjing_auth);
        Eyes.setStatusBarLightMode(this);
        // Registration must come before any HideShangHuaEvent is posted, and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initLayoutViews();
        bindViewListeners();

        getVideoRecordStatus();
    }

    public void initLayoutViews() {
        image_video_preview = findViewById(R.id.image_video_preview);
        image_video_play = findViewById(R.id.image_video_play);
        img_title_backup1 = findViewById(R.id.img_title_backup1);
        iv_start_luzhi = findViewById(R.id.iv_start_luzhi);
        text_top_title1 = findViewById(R.id.text_top_title1);
        text_top_right1 = findViewById(R.id.text_top_right1);
        tv_hint = findViewById(R.id.tv_hint);
        recycler_video_demo = findViewById(R.id.recycler_video_demo);
        tv_fu_title = findViewById(R.id.tv_fu_title);

        tv_fu_title.setText(Html.fromHtml("拍摄公司的整体环境，记住<font color='#fb6749'>一定要有公司的名称</font>哦\r\n「先看一下别人是怎么拍的吧」"));

        text_top_right1.setText("跳过");
        text_top_right1.setTextColor(Color.parseColor("#999999"));
        text_top_title1.setVisibility(View.GONE);
        origin = getIntent().getStringExtra("origin");
        // With a null or empty origin no branch runs, so the back arrow stays visible, canClose
        // stays true and the skip label keeps its layout visibility.
        if (!TextUtils.isEmpty(origin)) {
            if ("ShangshabanCompanyEditActivity2".equals(origin)) {
                img_title_backup1.setVisibility(View.GONE);
                canClose = false;
                // Example: origin "ShangshabanCompanyEditActivity2" with getisJumpEnterprise()
                // returning 1 hides both the back arrow and the skip label, and back presses are
                // ignored.
                if (1 == RegularPreference.getInstance().getisJumpEnterprise()) {
                    text_top_right1.setVisibility(View.GONE);
                } else {
                    text_top_right1.setVisibility(View.VISIBLE);
                }
            } else if ("SyridexJoinCompanyActivity".equals(origin)) {
                img_title_backup1.setVisibility(View.GONE);
                canClose = false;
                if (1 == RegularPreference.getInstance().getisJoinEnterprise()) {
                    text_top_right1.setVisibility(View.GONE);
                } else {
                    text_top_right1.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other non-empty origin keeps back navigation but never offers skip.
                text_top_right1.setVisibility(View.GONE);
            }
        }
        recycler_video_demo.initDatas();
        recycler_video_demo.setOnBannerScollerListener(this);
    }

    public void bindViewListeners() {
        img_title_backup1.setOnClickListener(this);
        iv_start_luzhi.setOnClickListener(this);
        text_top_right1.setOnClickListener(this);
    }

    private void getVideoRecordStatus() {
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // typeVideo is only written from the UI thread.
        RetrofitHelper.getServer().getVideoServerControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.optInt("status");
                            // getJSONObject and getInt throw when "detail" or key "5" is missing
                            // or not the expected type; the catch below swallows this and leaves
                            // typeVideo unchanged.
                            JSONObject details = jsonObject.getJSONObject("detail");
                            typeVideo = details.getInt("5");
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
     * Builds a dialog whose outside taps and back key do not dismiss it (setCancelable(false)), so
     * the close icon is its only way out.
     */
    void showChatErrorDialog() {
        try {
            chatErrorDialog = new AlertDialog.Builder(this, R.style.dialog).create();
            if (chatErrorDialog == null) {
                return;
            }
            // show() runs before the window's content is replaced, so the custom layout is set
            // after the dialog has installed its default content.
            chatErrorDialog.show();
            chatErrorDialog.setCancelable(false);
            Window window = chatErrorDialog.getWindow();
            window.setContentView(R.layout.dialog_huanxin_error);
            View img_close1 = window.findViewById(R.id.img_close);
            TextView text_login_score2 = window.findViewById(R.id.text_login_score2);
            text_login_score2.setText("攻城狮准备拍摄大礼中~\n敬请期待");
            img_close1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatErrorDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup1:
                finish();
                break;
            case R.id.iv_start_luzhi://跳转到拍摄视频页面
                try {
                    // All five permissions must already be granted to go straight to recording; if
                    // any one is missing, all five are requested together.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.RECORD_AUDIO)
                                    == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED
                            ) {
                        // An empty type is passed both here and after a successful permission
                        // grant.
                        startVideoRecordActivity("");
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_PHONE_STATE
                                },
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_top_right1:
                // The flag is stored before navigating, so it is saved even though this screen is
                // not finished here.
                SyridexPreferenceManagerIsFirst.getInstance().sethuanjingAuth(1);
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                break;
        }
    }

    // 跳转到录制页面，录制环境视频
    private void startVideoRecordActivity(String type) {
        // The recorder receives fixed settings: minimum and maximum duration 3000 and 15000,
        // aspect ratio 0, recommended quality 1, home orientation 1, and a request to open the
        // editor afterwards.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3000);
        intent.putExtra("record_config_max_duration", 15000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);

        intent.putExtra("type", type);
        // Marks the recording as coming from this screen, separate from the caller origin that
        // this activity itself received.
        intent.putExtra("origin", "huanjing");
        startActivity(intent);
    }

    @Override
    public void onBannerScoller(int index) {
    }

    @Override
    public void onBackPressed() {
        // When canClose is false the back key does nothing, so a locked screen can only be left
        // through skip, recording or other navigation.
        if (canClose) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEvent(HideShangHuaEvent event) {
        // EventBus's default mode delivers on the posting thread, so this view change expects the
        // event to be posted from the main thread.
        tv_hint.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any JZ video player playback, such as the demo videos, whenever the screen leaves
        // the foreground.
        JZVideoPlayer.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus keeps no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 权限回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success is judged by querying the current state of all five permissions rather than
        // reading grantResults, so the recorder opens only when every one is granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                &&
                PermissionChecker.checkSelfPermission(SyridexHuanjingAuthActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                &&
                PermissionChecker.checkSelfPermission(SyridexHuanjingAuthActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                &&
                PermissionChecker.checkSelfPermission(SyridexHuanjingAuthActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                &&
                PermissionChecker.checkSelfPermission(SyridexHuanjingAuthActivity.this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED
                &&
                PermissionChecker.checkSelfPermission(SyridexHuanjingAuthActivity.this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                ) {
            // 授权成功
            ToastUtil.showCenter(SyridexHuanjingAuthActivity.this, "授权成功");
            startVideoRecordActivity("");
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showCenter(SyridexHuanjingAuthActivity.this, "权限已被禁止");
        } else {
            // Also reached when grantResults is empty, as happens when the permission request is
            // interrupted.
            ToastUtil.showCenter(SyridexHuanjingAuthActivity.this, "授权失败");
        }
    }
}
