/*
 * Shows demo videos for the user's role: a horizontal strip of covers and one preview player.
 * onCreate binds the views, reads the role and calls initLayoutViews, which builds the strip and
 * requests the list. The response preselects item 0, loads its cover and hands it to addVideo.
 * Selecting another item clears all check flags, marks the new one and swaps the player source
 * through addVideo. The cover image, the play button and the control text show or hide each other
 * around prepare, play, pause and completion.
 */
package com.syridex.zhaopin.partactivity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.VideoRecordDemoAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.VideoDemoModel;
import com.syridex.zhaopin.models.VideoDemoModels;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

// 视频模板的demo的页面
public class SyridexVideoDemoActivity extends SyridexBaseActivity implements VideoRecordDemoAdapter.OnItemClickListener {

    /**
     * Sent to the server as type + 1.
     */
    private int type;// 0 来找活 1 来招人

    @BindView(R.id.recycler_video_demo_image)
    RecyclerView mRecyclerView;

    @BindView(R.id.video_preview_demo)
    VideoView mVideoView;

    @BindView(R.id.tv_i_can_more_good)
    TextView mMoreGood;

    @BindView(R.id.tv_video_play_control)
    TextView tv_video_play_control;

    // 播放按钮的图片
    @BindView(R.id.image_video_play_demo)
    ImageView mImagePlay;

    // 预览视频的图片
    @BindView(R.id.image_video_preview_demo)
    ImageView mImageShow;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    private VideoRecordDemoAdapter mAdapter;

    /**
     * Stays null until a non-empty response arrives. Its indices match the adapter positions used
     * by onItemClick.
     */
    private List<VideoDemoModel> mVideos;

    /**
     * Kept so onDestroy can cancel the pending list request.
     */
    private Disposable mDisposable;

    /**
     * Starts at 0 to match the item preselected on load, so tapping the first item again does
     * nothing.
     */
    private int itemPosition;

    private String indetify;

    @BindView(R.id.tv_again_record)
    TextView tv_again_record;

    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;

    //播放到那个位置
    private int playPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_demo);
        // Binding must happen before any @BindView field is used below.
        ButterKnife.bind(SyridexVideoDemoActivity.this);
        text_top_title2.setText("上啥班");
        tv_again_record.setVisibility(View.GONE);
        indetify = SyridexUtil.checkUserRole(this);
        // Only "来找活" gives type 0; any other role gives 1.
        if (indetify.equals("来找活")) {
            type = 0;
        } else {
            type = 1;
        }
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        // A one-row horizontal grid lays the demo covers out in a single scrolling strip.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new VideoRecordDemoAdapter(this, null, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // 填充数据
        setupVideoRecordDemoData();
    }

    /**
     * 填充数据
     */
    private void setupVideoRecordDemoData() {
        OkRequestParams params = new OkRequestParams();
        // For example, a "来找活" user sends type "1" and any other role sends "2".
        params.put("type", String.valueOf(type + 1));
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.VIDEO_RECORD_DEMO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String json = "";
                        JSONObject jsonObject = null;
                        try {
                            json = responseBody.string();
                            jsonObject = new JSONObject(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // Status -3 opens the error page and skips filling the list.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexVideoDemoActivity.this);
                            return;
                        }
                        Gson gson = new Gson();
                        VideoDemoModels dataModel = gson.fromJson(json, VideoDemoModels.class);
                        mVideos = dataModel.getVideos();
                        // An empty or missing list leaves the strip empty and the player unset.
                        if (mVideos == null || mVideos.isEmpty()) {
                            return;
                        }
                        // 设置第一个为选中
                        mVideos.get(0).setCheck(true);
                        // 填充第一张图片
                        Glide.with(SyridexVideoDemoActivity.this)
                                .load(mVideos.get(0).getCover())
                                .into(mImageShow);
                        // 填充数据
                        mAdapter.updateRes(mVideos);

                        // 添加视频
                        addVideo(0);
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
     * 添加视频
     */
    private void addVideo(int index) {
        // Until the new source is prepared, the spinner and cover are shown and the play controls
        // are hidden.
        progressbar.setVisibility(View.VISIBLE);
        mImagePlay.setVisibility(View.GONE);
        mImageShow.setVisibility(View.VISIBLE);
        tv_video_play_control.setVisibility(View.GONE);
        // The previous source is stopped before the new URI is set.
        mVideoView.stopPlayback();
        Uri videoUri = Uri.parse(mVideos.get(index).getVideo());
        mVideoView.setVideoURI(videoUri);

        mVideoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {

                // Once prepared, the player returns to the start, and the spinner gives way to the
                // cover, the play button and the control text.
                mVideoView.seekTo(0);
                progressbar.setVisibility(View.GONE);
                mImageShow.setVisibility(View.VISIBLE);
                mImagePlay.setVisibility(View.VISIBLE);
                tv_video_play_control.setVisibility(View.VISIBLE);
            }
        });

        // At the end of playback the cover and play button return, so the user can start again.
        mVideoView.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                mImagePlay.setVisibility(View.VISIBLE);
                mImageShow.setVisibility(View.VISIBLE);
            }
        });
        // These click listeners are set again on each call; each call replaces the previous one.
        mImageShow.setOnClickListener(this);
        mImagePlay.setOnClickListener(this);
    }

    @Override
    public void bindViewListeners() {
        mMoreGood.setOnClickListener(this);
        img_title_backup2.setOnClickListener(this);
        tv_video_play_control.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request if it is still pending, so no callback touches views after
        // destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // Reselecting the current item is ignored, so the playing video is not reloaded.
        if (this.itemPosition != position) {
            this.itemPosition = position;
            // Every flag is cleared first so only one item stays checked.
            for (VideoDemoModel item : mVideos) {
                item.setCheck(false);
            }
            mVideos.get(position).setCheck(true);
            mAdapter.notifyDataSetChanged();

            mImageShow.setVisibility(View.VISIBLE);
            mImagePlay.setVisibility(View.VISIBLE);
            // 显示封面图片
            Glide.with(this).load(mVideos.get(position).getCover()).into(mImageShow);

            // A playing video is paused before addVideo stops it and swaps the source.
            if (mVideoView != null) {
                //暂停视频的播放
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
            addVideo(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the cover only pauses a playing video and shows the play button.
            case R.id.image_video_preview_demo:
                if (mVideoView != null) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        mImagePlay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Starts playback and hides both overlays so the video surface is visible.
            case R.id.image_video_play_demo:
                mVideoView.start();
                mImageShow.setVisibility(View.GONE);
                mImagePlay.setVisibility(View.GONE);
                break;
            case R.id.tv_i_can_more_good:
                this.finish();
                break;
            case R.id.img_title_backup2:
                finish();
                break;
            // Toggles playback: pause and show the play button, or hide both overlays and start.
            case R.id.tv_video_play_control:
                if (mVideoView != null) {
                    if (mVideoView.isPlaying()) {
                        mImagePlay.setVisibility(View.VISIBLE);
                        mVideoView.pause();
                    } else {
                        if (null != mVideoView) {
                            mImagePlay.setVisibility(View.GONE);
                            mImageShow.setVisibility(View.GONE);
                            mVideoView.start();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
