/*
 * Shows a horizontal list of sample videos loaded from the server, with two entries that open
 * video recording, one for a personal video and one for a talent video. The "origin" extra chooses
 * the controls: "myMessage" shows a close icon and lets Back leave, while "createResume" shows a
 * skip link and makes Back do nothing. The activity registers on the default EventBus in onCreate
 * and unregisters in onDestroy, so a CloseVideoGuideEvent posted while it is alive finishes it.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.VideoGuideAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseVideoGuideEvent;
import com.syridex.zhaopin.models.RecordVideoDemoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SsbVideoGuideActivity extends SyridexBaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.rl_video_selfinfo)
    RelativeLayout rlVideoSelfinfo;
    @BindView(R.id.rl_talent_show)
    RelativeLayout rlTalentShow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Defaults to true, so a missing or unrecognised origin keeps Back working and leaves the
     * layout's own visibilities unchanged.
     */
    private boolean canBack = true;
    private String origin;

    /**
     * Created in initLayoutViews, but turned horizontal and attached to the RecyclerView only once
     * video data arrives.
     */
    LinearLayoutManager manager;
    private VideoGuideAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guide);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy. Otherwise the bus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        initLayoutViews();
        getVideoDemo(this);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        manager = new LinearLayoutManager(this);
        Intent intent = getIntent();
        // Also forwarded to the recording screen in startVideoRecordActivity.
        origin = intent.getStringExtra("origin");
        if (!TextUtils.isEmpty(origin)) {
            switch (origin) {
                case "myMessage":
                    tvJump.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);
                    canBack = true;
                    break;
                case "createResume":
                    tvJump.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.GONE);
                    canBack = false;
                    break;
            }
        }
    }

    /**
     * Sends type "1" and version "3.0". The layout manager and adapter are attached only in
     * onNext, and onError is empty, so a failed request leaves the list blank.
     */
    private void getVideoDemo(final Context context) {
        OkRequestParams params = new OkRequestParams();
        params.put("type", "1");
        params.put("version", "3.0");
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETVIDEODEMO, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Only an IOException from reading the body is caught here.
                            String result = responseBody.string();
                            Gson gson = new Gson();
                            RecordVideoDemoModel model = gson.fromJson(result, RecordVideoDemoModel.class);
                            List<RecordVideoDemoModel.ResultsBean> demoList = model.getResults();
                            mAdapter = new VideoGuideAdapter(context, demoList);
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setAdapter(mAdapter);
                        } catch (IOException e) {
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

    private void startVideoRecordActivity(String type) {
        // Starts the recorder without finishing this screen, so the guide stays underneath until a
        // CloseVideoGuideEvent arrives or the user leaves it.
        Intent intent = new Intent(SsbVideoGuideActivity.this, TCVideoRecordActivity.class);
        //录制参数：时长限制、视频比例、推荐画质、Home 键朝向
        intent.putExtra("record_config_min_duration", 3000); //一个纯录制的MP4，至少3秒
        intent.putExtra("record_config_max_duration", 15000);  //一个纯录制的MP4，最多15秒
        intent.putExtra("record_config_aspect_ratio", 0);           //定义MP4尺寸
        intent.putExtra("record_config_recommend_quality", 1);        //定义MP4清晰度
        intent.putExtra("record_config_home_orientation", 1);
        // The origin extra is passed along so the recording screen receives the same value this
        // screen was opened with.
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);//视频类型 0为个人视频 1为才艺视频
        intent.putExtra("origin", origin);
        startActivity(intent);
    }

    /**
     * The click wiring lives in the view-binding class, which forwards debounced clicks on these
     * four views here.
     */
    @OnClick({R.id.iv_close, R.id.tv_jump, R.id.rl_video_selfinfo, R.id.rl_talent_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_jump:
                // Passes an event key to the utility call, then opens the main screen. This screen
                // is not finished here.
                SyridexUtil.updataYouMeng(SsbVideoGuideActivity.this, "employee_createResume_jump");
                Intent intent = new Intent(this, SyridexMainActivity2.class);
                startActivity(intent);
                break;
            case R.id.rl_video_selfinfo:
                startVideoRecordActivity("0");
                break;
            case R.id.rl_talent_show:
                startVideoRecordActivity("1");
                break;
        }
    }

    @Subscribe
    public void onEvent(CloseVideoGuideEvent event) {
        // Any non-null event closes the guide, whichever screen posted it.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so when canBack is false, Back has no effect and this screen can be
        // left only through the skip link or a close event.
        if (canBack) {
            finish();
        }
    }
}
