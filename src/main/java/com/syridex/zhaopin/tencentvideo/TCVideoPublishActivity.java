/*
 * Takes an edited clip or a set of pictures, lets the user choose a cover, topic, related jobs and
 * a caption, then generates the final video with the Tencent UGC editor and publishes it. onCreate
 * gets a TXVideoEditer, either new from the picture list or from the shared TCVideoEditerWrapper,
 * and records the clip's width, height and duration. Tapping publish runs startGenerateVideo,
 * which also starts fetching an upload signature. onGenerateComplete then calls publishVideo. That
 * either returns to the main screen and hands the upload off through a delayed UploadVideoEvent,
 * or uploads here through publish, whose success posts the URLs to the business server and ends in
 * upLoadVideoSuccess. mCurrentState, the static fengmian cover path and one progress dialog are
 * shared across these steps, and a phone-state listener stops a running generation when a call
 * comes in.
 */
package com.syridex.zhaopin.tencentvideo;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.event.CloseVideoGuideEvent;
import com.syridex.zhaopin.event.CloseVideoRecordEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.event.SelectVideoTabEvent;
import com.syridex.zhaopin.event.UploadVideoEvent;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.ChooseTopicActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.RelatedJobActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartWantDoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.videorecord.SsbBubbleViewInfoManager;
import com.tencent.rtmp.TXLog;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the editor's generate listener so that onGenerateProgress and onGenerateComplete
 * receive the callbacks once startGenerateVideo registers this activity.
 */
public class TCVideoPublishActivity extends FragmentActivity implements View.OnClickListener, TXVideoEditer.TXVideoGenerateListener{

    private static final String TAG = "TCVideoEditerActivity";
    /**
     * One progress dialog serves both generation and upload; initWorkLoadingProgress creates it
     * lazily and it is then reused, so its stop button keeps routing to stopGenerate.
     */
    private VideoWorkProgressFragment mWorkLoadingProgress;
    private int mCustomBitrate;
    private ArrayList<Bitmap>                      bitmapList;
    private int                                    mVideoResolution               = -1;
    private int                                    mVideoFrom;
    private TXUGCPublish                           mTXugcPublish;
    private long                                   mVideoDuration;
    /**
     * Set to 8 when startGenerateVideo begins and back to 0 when generation completes or is
     * stopped; stopGenerate and the phone listener act only while it is 8.
     */
    private int                                    mCurrentState                  = 0;
    private List<String>                           picPathList;
    private boolean                                mIsPicCombine;
    private static final int                       CHOOSE_COVER_REQUEST_CODE      = 2;
    /**
     * 用于判断手机来电状态，在状态发生改变的监听器里处理来电逻辑
     * 1. 来电/去电时停止视频生成
     */
    private TXPhoneStateListener                   mPhoneListener                 = null;
    private ImageView img_back;
    private String flag;
    private String type;
    private EditText et_video_summary;
    private ACache aCache;
    private TextView tv_topic;
    private boolean isCompany;//企业true 用户false
    private String origin;
    private ImageView image_compounding;
    private RelativeLayout rel_compounding;//合成进度布局

    private ImageView iv_cover;
    private String mCoverImagePath;
    private String mVideoPath;
    private String duration;//视频时长
    private RelativeLayout rl_publish;
    private TextView tv_selected_job,publish_video;
    String enterpriseVideoJobs;
    String selectedJobId;

    private VideoTopicsModel videoTopicsModel;
    private int topicId;
    /**
     * Static, so its value outlives each instance of this screen. A non-empty value is used as the
     * cover path instead of the clip thumbnail, and upLoadVideoSuccess resets it to an empty
     * string after a successful publish.
     */
    public static String fengmian="";
    private String whereFrom;

    private String signature;
    private String topic;

    private TCVideoEditerWrapper wrapper;
    /**
     * Checked by the upload listener, whose progress and completion callbacks return early when it
     * is true; publishVideo sets it to false before each upload.
     */
    private boolean                                isCancelPublish;
    private String mRecordProcessedPath;
    private String                                 mVideoOutputPath;
    /**
     * Besides the request parameter, width and height are also passed unchanged in
     * UploadVideoEvent on the handoff paths of publishVideo.
     */
    private int videoWidth;
    private int videoHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so that the layout is inflated into a fullscreen
        // window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_publish_video);
        getBeforeData();
        aCache = ACache.get(getApplicationContext());
        flag=getIntent().getStringExtra("video_from_flag");

        type=getIntent().getStringExtra("type");
        origin=getIntent().getStringExtra("origin");
        whereFrom=getIntent().getStringExtra("whereFrom");

        // In the non-picture path, the wrapper singleton is where the editor and clip info are
        // found; this screen also writes the cut range into it and, for pictures, the video info.
        wrapper = TCVideoEditerWrapper.getInstance();
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());//短视频sdk

        mIsPicCombine = getIntent().getBooleanExtra("multi_pic", false);

        // With multi_pic set, the pictures in pic_list are decoded and turned into a slideshow by
        // a new editor, which is stored in the wrapper so both paths read the same shared state
        // afterwards.
        if (mIsPicCombine) {
            picPathList = getIntent().getStringArrayListExtra("pic_list");
            decodeFileToBitmap(picPathList);
            mTXVideoEditer = new TXVideoEditer(this);
            wrapper.setEditer(mTXVideoEditer);
            // A return of -1 from setPictureList closes the screen. The return keeps the rest of
            // onCreate, which binds views and loads the cover thumbnail, from running.
            if (mTXVideoEditer.setPictureList(bitmapList, 20) == -1) {
                Toast.makeText(this, "图片设置异常，结束编辑", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The transition call returns the slideshow length, which becomes the duration in the
            // video info and the end of the cut range below.
            mVideoDuration = mTXVideoEditer.setPictureTransition(1);

            TXVideoEditConstants.TXVideoInfo txVideoInfo = new TXVideoEditConstants.TXVideoInfo();
            txVideoInfo.duration = mVideoDuration;
            // The picture path has no decoded video size, so the width is the screen width and the
            // height is the first bitmap's height; this needs at least one picture in the list.
            txVideoInfo.width = SyridexDensityUtil.getScreenWidthSize(getApplicationContext());
            txVideoInfo.height = bitmapList.get(0).getHeight();
            wrapper.setTXVideoInfo(txVideoInfo);
            videoWidth=txVideoInfo.width;
            videoHeight=txVideoInfo.height;
        } else {
            mTXVideoEditer = wrapper.getEditer();
            // Without an editor or video info in the wrapper there is nothing to generate, so the
            // screen closes.
            if (mTXVideoEditer == null || wrapper.getTXVideoInfo() == null) {
                Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            TXVideoEditConstants.TXVideoInfo txVideoInfo = wrapper.getTXVideoInfo();
            mVideoDuration = txVideoInfo.duration;
            // Width and height come from the clip's info in both paths and later go into
            // videoRatio.
            videoWidth=txVideoInfo.width;
            videoHeight=txVideoInfo.height;
        }

        // Sets the cut range to the whole clip, from 0 to mVideoDuration. startGenerateVideo reads
        // it back through getCutterStartTime and getCutterEndTime, so generation keeps the full
        // length.
        wrapper.setCutterStartTime(0, mVideoDuration);
        mVideoResolution = getIntent().getIntExtra("resolution", -1);
        mCustomBitrate = getIntent().getIntExtra("record_config_bite_rate", 0);
        // Reads the type extra as an int with default 4; the String read of the same key earlier
        // in onCreate is the one that publishVideo and the user request branch on.
        mVideoFrom = getIntent().getIntExtra("type", 4);
        // Uses the same extra key that initViews reads into mVideoPath.
        mRecordProcessedPath = getIntent().getStringExtra("key_video_editer_path");

        // initViews must run before the cover lookup below because it creates mTXugcPublish and
        // sets mVideoPath. It also sets isCompany, which the topic request just after depends on.
        initViews();
        bindViewListener();
        initPhoneListener();
        if(isCompany){
            getVideoTopics();
        }


        String imgCover;
        // An empty fengmian falls back to a thumbnail taken from the clip, while a non-empty one
        // is a cover already chosen; the preview loads only when one of them yields a path.
        if (TextUtils.isEmpty(fengmian)) {
            imgCover = mTXugcPublish.getVideoThumb(mVideoPath);
        } else {
            imgCover = fengmian;
        }
        if(!TextUtils.isEmpty(imgCover)) {
            // Center-crop, then 5 dp rounded corners converted to pixels for this screen;
            // onActivityResult uses the same options after a new cover is chosen.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5)));
            Glide.with(this).load(imgCover).apply(options).into(iv_cover);
        }
    }

    private void initViews() {
        img_back = findViewById(R.id.img_back);
        iv_cover = findViewById(R.id.iv_cover);
        et_video_summary = findViewById(R.id.et_video_summary);

        tv_topic = findViewById(R.id.tv_topic);
        tv_selected_job=findViewById(R.id.tv_selected_job);

        publish_video=findViewById(R.id.publish_video);
        rl_publish=findViewById(R.id.rl_publish);
        // The publisher is created here because onCreate needs it right after this method to pull
        // a cover thumbnail from mVideoPath, and publish later uploads through it.
        mTXugcPublish = new TXUGCPublish(getApplicationContext(),"customID");
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        // The duration metadata is in milliseconds. Dividing by 1000 and formatting to two
        // decimals turns 8500 into "8.50", the string sent as times and carried in
        // UploadVideoEvent.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(mVideoPath);
        String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长ms
        float secondTime = Float.parseFloat(time) / 1000;
        duration = String.format("%.2f", secondTime);//时长
        mCoverImagePath = "/sdcard/cover.jpg";
        tv_topic = findViewById(R.id.tv_topic);
        // isCompany decides whether the related-job row is shown, so only companies can reach the
        // job picker.
        isCompany = SyridexUtil.checkIsCompany(this);
        if(isCompany){
            rl_publish.setVisibility(View.VISIBLE);
        }else{
            rl_publish.setVisibility(View.GONE);
        }


        image_compounding=findViewById(R.id.image_compounding);
        rel_compounding=findViewById(R.id.rel_compounding);

        tv_topic.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        img_back.setOnClickListener(this);
        // The topic and topicId passed in give the label's initial text and the fallback id that
        // publishVideo uses when no topic is picked on this screen.
        topic=getIntent().getStringExtra("topic");
        if(!TextUtils.isEmpty(topic)){
            tv_topic.setText("#"+topic);
        }
        topicId=getIntent().getIntExtra("topicId",0);
    }

    private void bindViewListener() {
        rl_publish.setOnClickListener(this);
        publish_video.setOnClickListener(this);
        et_video_summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Once the text exceeds 50 characters a length filter is installed, so it governs the
            // edits that follow; each later change over 50 installs a fresh filter that replaces
            // the previous one.
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();

                if (length > 50) {
                    // Built with 50 + 1 because the constructor subtracts one, which leaves a
                    // limit of 50.
                    et_video_summary.setFilters(new InputFilter[] { new MyInputFilter(
                            50 + 1) });
                }
            }
        });
    }

    private Toast toast = null;

    /**
     * Caps the caption at maxLength characters by trimming inserted text, and shows one shared
     * toast whenever input had to be cut.
     */
    class MyInputFilter implements InputFilter {
        private int maxLength;

        public MyInputFilter(int max) {
            this.maxLength = max - 1;
            toast = Toast.makeText(TCVideoPublishActivity.this, "最多输入50个字符", Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // sLength is the room left after the edit: the limit minus the text that remains once
            // the replaced range dend - dstart is removed. With 48 characters, nothing selected
            // and 5 typed, sLength is 2 and iLength is 5.
            int sLength = maxLength - (dest.length() - (dend - dstart));
            int iLength = end - start;

            if (sLength < iLength) {
                toast.show();
            }

            // With no room left the insertion is dropped; null keeps the input as typed; otherwise
            // only the first sLength characters are kept, so in the example above 2 of the 5 are
            // inserted.
            if (sLength <= 0) {
                return "";
            } else if (sLength >= iLength) {
                return null;
            } else {
                return source.subSequence(start, sLength + start);
            }
        }
    }

    /**
     * Each picture is decoded at a sampled size that fits 720 by 1280, in list order, and is also
     * handed to the wrapper as a thumbnail.
     */
    private void decodeFileToBitmap(List<String> picPathList) {
        bitmapList = new ArrayList<>();
        for (int i = 0; i < picPathList.size(); i++) {
            Bitmap bitmap = TCEditerUtil.decodeSampledBitmapFromFile(picPathList.get(i),
                    720, 1280);
            bitmapList.add(bitmap);
            TCVideoEditerWrapper.getInstance().addThumbnailBitmap(0, bitmap);
        }
    }

    /**
     * 用于判断手机来电状态，在状态发生改变的监听器里处理来电逻辑
     * 1. 来电/去电时停止视频生成
     */

    private void initPhoneListener() {
        // Registers only once; onDestroy removes the listener with LISTEN_NONE.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(this);
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Both cut bounds come from the wrapper, where onCreate set them to the full clip.
     */
    private long getCutterStartTime() {
        return wrapper.getCutterStartTime();
    }

    private long getCutterEndTime() {
        return wrapper.getCutterEndTime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps call events from reaching a destroyed screen, and clearing the stop
        // listener detaches the dialog's button from this activity.
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }

        if (mWorkLoadingProgress != null) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }
    }

    /**
     * 释放视频信息
     */
    private void clearVideoInfo() {
        // 释放视频编辑器
        if (mTXVideoEditer != null) {
            // The editor is released and set to null first, so the clearConfig call below finds it
            // null and skips its own release; clearConfig then empties the wrapper and the effect
            // managers.
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }
        // 释放编辑视频信息
        clearConfig();
        // 释放气泡
        SsbBubbleViewInfoManager.getInstance().clear();
    }

    /**
     * 清除编辑信息
     */
    private void clearConfig() {
        // Releases the editor only if it is still set, without nulling it, then resets the shared
        // wrapper and each effect manager so the next editing session starts empty.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
        }
        TCVideoEditerWrapper.getInstance().clear();

        TCBubbleViewInfoManager.getInstance().clear();
        TCPasterViewInfoManager.getInstance().clear();

        TCMotionViewInfoManager.getInstance().clearMarkInfoList();
        TCTimeViewInfoManager.getInstance().clearEffect();
        TCStaticFilterViewInfoManager.getInstance().clearCurrentPosition();
    }

    @Override
    public void onClick(View view) {
        // The requests started here come back to onActivityResult: code 11 for topics,
        // CHOOSE_COVER_REQUEST_CODE for the cover and 102 for jobs.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_topic:
                //选择话题
                SyridexPreferenceManager.getInstance().setTopicTip(false);
                SyridexJumpUtils.doJumpToActivityForResult(this, ChooseTopicActivity.class, 11);

                break;
            case R.id.iv_cover:
                //选封面
                startEditActivity();

                break;
            case R.id.rl_publish://选择雇主提供的工作
                Intent intent=new Intent(this, RelatedJobActivity.class);
                // The current selection is passed in so the job screen can show it; the result
                // comes back as enterpriseVideoJobs and selectedJobId.
                intent.putExtra("selectedJobId", selectedJobId);
                startActivityForResult(intent,102);
                break;
            case R.id.publish_video://点击发表
                //合成视频，上传两种功能
                startGenerateVideo();
                break;
            default:break;
        }
    }

    /**
     * 获取上传视频授权
     *
     */
    private void getUploadSignature() {
        // Runs on an IO thread and handles the reply on the main thread. It starts alongside
        // generation, and publishVideo receives whatever this field holds when generation
        // finishes. A reply with no equal to 1 carries the signature in msg; 0 shows a failure
        // toast; other values and errors leave the field as it was.
        RetrofitHelper.getServer().getUploadSignature()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String string = body.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int no = jsonObject.optInt("no");
                            String msg = jsonObject.optString("msg");
                            if (no == 1) {
                                signature = msg;
                            } else if (no == 0) {
                                Toast.makeText(TCVideoPublishActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    /**
     * 上传视频到腾讯云
     *
     */

    private void publishVideo(String signature) {
        // The dialog is reset and shown again because onGenerateComplete dismissed it just before
        // calling here.
        if(mWorkLoadingProgress == null){
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        //开始加载合成等待动画
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(TCVideoPublishActivity.this.getApplicationContext()).asGif().load(R.drawable.compounding).apply(options).into(image_compounding);
        // Also asks VideoDataMgr for a publish signature; the upload below still uses the
        // signature argument.
        getPublishSig();
        isCancelPublish=false;

        // Companies upload from this screen only when origin is huanjing, and users only when type
        // is not "2". Every other case leaves this screen and passes the upload data on in an
        // UploadVideoEvent.
        if(SyridexUtil.checkIsCompany(getApplicationContext())){
            //企业
            if(TextUtils.isEmpty(origin)){

                rel_compounding.setVisibility(View.GONE);
                // The events close the recording screen and select tab 0 and video tab 2 before
                // the main screen opens; clearVideoInfo and finish then end this session.
                EventBus.getDefault().post(new CloseVideoRecordEvent());
                EventBus.getDefault().post(new SelectTabEvent(0));
                EventBus.getDefault().post(new SelectVideoTabEvent(2));
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                clearVideoInfo();
                finish();
                // The upload event is posted 1000 ms later, after the main screen has been
                // started. The topic id comes from the label's tag set in onActivityResult, or
                // else the topicId extra, and the cover follows the same fengmian-or-thumbnail
                // rule as publish.
                new Handler().postDelayed(()->{
                    int topId;
                    if(tv_topic.getTag()!=null){
                        topId =(int) tv_topic.getTag();
                    }else{
                        topId = getIntent().getIntExtra("topicId", 0);
                    }
                    EventBus.getDefault().post(new UploadVideoEvent(
                            mVideoOutputPath,
                            TextUtils.isEmpty(fengmian) ? mTXugcPublish.getVideoThumb(mVideoPath) : fengmian,
                            videoWidth, videoHeight, signature, mTXugcPublish, duration,
                            et_video_summary.getText().toString(), topId, aCache.getAsString("questionId")
                            ,enterpriseVideoJobs));

                },1000);

            }else if("huanjing".equals(origin)){//从环境过来的
                // On this path the upload runs in this activity, and the compounding animation
                // stays visible while the listener in publish works.
                rel_compounding.setVisibility(View.VISIBLE);
                publish(signature);

            }else{
                rel_compounding.setVisibility(View.GONE);
                EventBus.getDefault().post(new CloseVideoRecordEvent());
                EventBus.getDefault().post(new SelectTabEvent(0));
                EventBus.getDefault().post(new SelectVideoTabEvent(2));
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                clearVideoInfo();
                finish();
                new Handler().postDelayed(()->{
                    int topId;
                    if(tv_topic.getTag()!=null){
                        topId =(int) tv_topic.getTag();
                    }else{
                        topId = getIntent().getIntExtra("topicId", 0);
                    }
                    EventBus.getDefault().post(new UploadVideoEvent(
                            mVideoOutputPath,
                            TextUtils.isEmpty(fengmian) ? mTXugcPublish.getVideoThumb(mVideoPath) : fengmian,
                            videoWidth, videoHeight, signature, mTXugcPublish, duration,
                            et_video_summary.getText().toString(), topId, aCache.getAsString("questionId")
                        ,enterpriseVideoJobs));

                },1000);

            }



        }else{
            // For users, type "2" takes the same handoff path that companies take.
            if(TextUtils.equals(type,"2")){
                rel_compounding.setVisibility(View.GONE);
                EventBus.getDefault().post(new CloseVideoRecordEvent());
                EventBus.getDefault().post(new SelectTabEvent(0));
                EventBus.getDefault().post(new SelectVideoTabEvent(2));
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                clearVideoInfo();
                finish();
                new Handler().postDelayed(()->{
                    int topId;
                    if(tv_topic.getTag()!=null){
                        topId =(int) tv_topic.getTag();
                    }else{
                        topId = getIntent().getIntExtra("topicId", 0);
                    }
                    EventBus.getDefault().post(new UploadVideoEvent(
                            mVideoOutputPath,
                            TextUtils.isEmpty(fengmian) ? mTXugcPublish.getVideoThumb(mVideoPath) : fengmian,
                            videoWidth, videoHeight, signature, mTXugcPublish, duration,
                            et_video_summary.getText().toString(), topId, aCache.getAsString("questionId")
                            ,enterpriseVideoJobs));

                },1000);


            }else{
                rel_compounding.setVisibility(View.VISIBLE);
                publish(signature);

            }

        }

    }

    private void getPublishSig(){
       VideoDataMgr.getInstance().getPublishSig();
    }

    /**
     * The listener is attached before publishVideo starts, so no callback is missed. Success
     * passes the returned URLs to updateenterprisevideo, and failure re-enables the publish
     * button.
     */
    private void publish(String signature){
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if(isCancelPublish)return;
                // Percentage of bytes sent: 3,000,000 of 12,000,000 gives 25. Multiplying before
                // dividing keeps integer division from flooring the value to 0.
                TCVideoPublishActivity.this.mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK ? result.videoURL : result.descMsg) + "]");
                // The dialog is dismissed only while it is added to the fragment manager, and
                // before the cancel check, so it closes even when a cancelled upload finishes.
                if (TCVideoPublishActivity.this.mWorkLoadingProgress != null && TCVideoPublishActivity.this.mWorkLoadingProgress.isAdded()) {
                    TCVideoPublishActivity.this.mWorkLoadingProgress.dismiss();
                }
                if(isCancelPublish)return;
                // The video id is reported for every result that was not cancelled, whether the
                // upload succeeded or not.
                reportVideoInfo(result);

                // On success, coverVideo is sent as "1" and times as the formatted duration, and
                // the server's reply then goes through upLoadVideoSuccess.
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    // 发布成功，将地址发送服务器
                    updateenterprisevideo(result.videoURL, result.coverURL, duration, "1", SyridexUtil.getEnterpriseId(), mTitleStr);


                } else {
                    // Network failures are recognised by exception class names inside descMsg and
                    // get a connection message; any other failure shows the return code.
                    if (result.descMsg.contains("java.net.UnknownHostException")||result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity.this, "网络连接断开，视频上传失败"+result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    publish_video.setEnabled(true);
                    publish_video.setClickable(true);
                }
            }
        });

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();

        param.signature = signature;

        param.videoPath = mVideoOutputPath;
        if (!TextUtils.isEmpty(fengmian)) {//不为空是封面图片
            param.coverPath = fengmian;
        } else {//为空时取视频缩略图
            param.coverPath = mTXugcPublish.getVideoThumb(mVideoPath);
        }
        // A missing title is sent as an empty file name.
        if (TextUtils.isEmpty(mTitleStr))
            mTitleStr = "";
        param.fileName = mTitleStr;
        mTXugcPublish.publishVideo(param);

    }

    /**
     * Builds one request and posts it to one of three endpoints: submitEnterpriseVideoAuth for
     * companies coming from huanjing, updateEnterpriseVideo for other companies, and
     * insertUserVideo for users. Empty optional values are left out instead of being sent blank. A
     * reply goes through upLoadVideoSuccess; an error shows a toast and re-enables the publish
     * button.
     */
    private void updateenterprisevideo(String video, String photo, String times, String videoRatio, String enterpriseId, String title) {

        OkRequestParams requestParams=new OkRequestParams();
        if(!TextUtils.isEmpty(video))
            requestParams.put("video",video);

        if(!TextUtils.isEmpty(photo))
            requestParams.put("photo",photo);

        if(!TextUtils.isEmpty(times))
            requestParams.put("times",times);

        if(!TextUtils.isEmpty(title))
            requestParams.put("title",title);

        // Only users send topicList, and only for a positive topic tag, wrapped as a one-element
        // array, so tag 7 becomes "[7]".
        if(!isCompany)
            if(tv_topic.getTag()!=null&&(int)tv_topic.getTag()>0){
                requestParams.put("topicList","["+(int)tv_topic.getTag()+"]");
            }

        // A 720 by 1280 clip gives "720:1280"; the videoRatio argument is a different value and is
        // sent as coverVideo below.
        requestParams.put("videoRatio",videoWidth+":"+videoHeight);//视频长宽

        //只有企业有此参数
        if(SyridexUtil.checkIsCompany(this)){

            // releaseId uses the same SyridexUtil.getEid value that the user request sends as uid.
            if(!TextUtils.isEmpty(SyridexUtil.getEid(this))){
                requestParams.put("releaseId",SyridexUtil.getEid(this));
            }
            if(!TextUtils.isEmpty(enterpriseId))
                requestParams.put("enterpriseId",enterpriseId);
            if(!TextUtils.isEmpty(videoRatio))
                requestParams.put("coverVideo",videoRatio);
            if(!TextUtils.isEmpty(origin)&&"huanjing".equals(origin)){
                RetrofitHelper.getServer().submitEnterpriseVideoAuth(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                                upLoadVideoSuccess(responseBody);

                            }

                            @Override
                            public void onError(Throwable e) {

                                Toast.makeText(TCVideoPublishActivity.this,"视频上传失败，请重试",Toast.LENGTH_SHORT).show();
                                publish_video.setEnabled(true);
                                publish_video.setClickable(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }else{

                RetrofitHelper.getServer().updateEnterpriseVideo(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                                upLoadVideoSuccess(responseBody);

                            }

                            @Override
                            public void onError(Throwable e) {

                                Toast.makeText(TCVideoPublishActivity.this,"视频上传失败，请重试",Toast.LENGTH_SHORT).show();
                                publish_video.setEnabled(true);
                                publish_video.setClickable(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }


        }else {


            // Users send the type extra as received, together with their id as uid.
            if(!TextUtils.isEmpty(type))
                requestParams.put("type",type);
            if(!TextUtils.isEmpty(SyridexUtil.getEid(this)))
                requestParams.put("uid",SyridexUtil.getEid(this));





            RetrofitHelper.getServer().insertUserVideo(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                            upLoadVideoSuccess(responseBody);

                        }

                        @Override
                        public void onError(Throwable e) {

                            Toast.makeText(TCVideoPublishActivity.this,
                                    "视频上传失败，请重试",Toast.LENGTH_SHORT).show();
                            publish_video.setEnabled(true);
                            publish_video.setClickable(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * 获取话题
     */
    private void getVideoTopics() {

        // Called from onCreate for companies only.
        RetrofitHelper.getServer().getVideoTopics(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoTopicsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoTopicsModel videoTopicsModel) {
                        if (videoTopicsModel == null) return;
                        // When no is 1 and the list is not empty, an extra entry with id -1 and
                        // the name 其他内容 is appended, and any entry whose id equals the topicId
                        // extra is marked as chosen. The model is stored even when no is not 1.
                        if (videoTopicsModel.getNo() == 1) {
                            List<VideoTopicsModel.DetailsBean> dateList = videoTopicsModel.getDetails();
                            if (dateList != null && dateList.size() > 0) {
                                VideoTopicsModel.DetailsBean detailsBean = new VideoTopicsModel.DetailsBean();
                                detailsBean.setId(-1);
                                detailsBean.setName("其他内容");
                                dateList.add(detailsBean);
                                if (topicId>0){
                                    int s = dateList.size();
                                    for (int i=0;i< s;i++){
                                        if (dateList.get(i).getId()==topicId){
                                            dateList.get(i).setChoice(true);
                                        }
                                    }
                                }
                            }

                        }
                        TCVideoPublishActivity.this.videoTopicsModel = videoTopicsModel;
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
     * 视频上传成功
     *
     * @param responseBody
     */
    private void upLoadVideoSuccess(ResponseBody responseBody) {
        // Companies are judged by no and users by status; in both cases 1 means success. The
        // publish button is re-enabled before either check. A 0 shows a retry toast, and other
        // values just leave the screen open.
        try {
            String string = responseBody.string();
            JSONObject object = new JSONObject(string);
            int no = object.optInt("no");
            int status=object.optInt("status");
            object.optString("msg");
            publish_video.setEnabled(true);
            publish_video.setClickable(true);
            if(SyridexUtil.checkIsCompany(this)){//企业
                if (no == 1) {//发布成功
                    // Success sets the huanjing auth preference to 1, clears the static cover so
                    // the next publish starts without one, and returns to the main screen.
                    SyridexPreferenceManagerIsFirst.getInstance().sethuanjingAuth(1);
                    fengmian="";
                    Intent intent1=new Intent(this,SyridexMainActivity2.class);
                    startActivity(intent1);

                    clearVideoInfo();
                    finish();

                } else if (no == 0) {
                    Toast.makeText(TCVideoPublishActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                }

            }else{//用户
                if (status == 1) {//发布成功
                    fengmian="";
                    if(!TextUtils.isEmpty(origin)){
                        // From resume creation the main screen also switches to tab 1. From the
                        // environment screen the next step is SyridexStartWantDoActivity.
                        if("createResume".equals(origin)){//创建简历
                            Toast.makeText(TCVideoPublishActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                            EventBus.getDefault().post(new CloseVideoRecordEvent());
                            EventBus.getDefault().post(new CloseVideoGuideEvent());
                            EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                            SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                            clearVideoInfo();
                            finish();
                        }else if("huanjing".equals(origin)){//从环境过来
                            // This path shows no toast and posts no events before moving on.
                            SyridexJumpUtils.doJumpToActivity(this, SyridexStartWantDoActivity.class);
                            clearVideoInfo();
                            finish();
                        }else{

                            Toast.makeText(TCVideoPublishActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                            EventBus.getDefault().post(new CloseVideoRecordEvent());
                            EventBus.getDefault().post(new CloseVideoGuideEvent());
                            SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                            clearVideoInfo();
                            finish();
                        }
                    }else{
                        Toast.makeText(TCVideoPublishActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new CloseVideoRecordEvent());
                        EventBus.getDefault().post(new CloseVideoGuideEvent());
                        SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                        clearVideoInfo();
                        finish();

                    }


                } else if (status == 0) {
                    Toast.makeText(TCVideoPublishActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 向业务服务器上报视频相关信息
     *
     * @param result 发布视频的反馈结果
     */
    private void reportVideoInfo(TXUGCPublishTypeDef.TXPublishResult result) {
        // 视频上传结束，回调业务服务器
        VideoDataMgr.getInstance().reportVideoInfo(result.videoId, "示例应用");
    }

    /**
     * 开始合成视频
     */
    private void startGenerateVideo() {
        // State 8 marks generation as running, which stopGenerate and the phone listener check.
        // Each run gets a fresh output path, which publish later uploads as videoPath.
        mCurrentState = 8;
        mVideoOutputPath = TCEditerUtil.generateVideoPath();

        if(mWorkLoadingProgress == null){
            initWorkLoadingProgress();
        }

        mWorkLoadingProgress.setProgress(0);
        // Not cancelable, so back and outside taps cannot close the dialog; only its stop button
        // can, and that button calls stopGenerate.
        mWorkLoadingProgress.setCancelable(false);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");

        // The cut range, listener and bitrate are set before generateVideo starts; without the
        // listener, progress and completion would not reach this activity.
        mTXVideoEditer.setCutFromTime(getCutterStartTime(), getCutterEndTime());
        mTXVideoEditer.setVideoGenerateListener(this);
        mTXVideoEditer.setVideoBitrate(2400);

        int generateType = 3;
        mTXVideoEditer.generateVideo(generateType, mVideoOutputPath);
        // The signature request runs while generation is under way; its reply sets the field that
        // onGenerateComplete passes on.
        getUploadSignature();

    }

    private void stopGenerate() {
        // Acts only while generation runs. It closes the dialog, re-enables publishing, resets the
        // state to 0 and cancels the editor.
        if (mCurrentState == 8) {
            mWorkLoadingProgress.dismiss();
            Toast.makeText(this, "取消视频生成", Toast.LENGTH_SHORT).show();

            publish_video.setEnabled(true);
            publish_video.setClickable(true);

            mWorkLoadingProgress.setProgress(0);
            mCurrentState = 0;
            if (mTXVideoEditer != null) {
                mTXVideoEditer.cancel();
            }
        }
    }

    @Override
    public void onGenerateProgress(final float progress) {
        // Editor callbacks are moved onto the main thread before they touch the dialog. Progress
        // is a fraction scaled to percent, so 0.42 shows 42.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWorkLoadingProgress.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWorkLoadingProgress.dismiss();
                // Only a successful generation goes on to publishVideo with the signature fetched
                // in the meantime; a failure shows the editor's message. The state returns to 0 in
                // both cases.
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    publishVideo(signature);
                } else {
                    Toast.makeText(TCVideoPublishActivity.this, result.descMsg, Toast.LENGTH_SHORT).show();
                }
                mCurrentState = 0;
            }
        });
    }

    private void initWorkLoadingProgress(){
        // Creates the dialog once and wires its stop button to stopGenerate; later calls only
        // reset the progress.
        if(mWorkLoadingProgress == null){
            mWorkLoadingProgress = new VideoWorkProgressFragment();
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopGenerate();
                }
            });
        }
        mWorkLoadingProgress.setProgress(0);
    }

    /**
     * 跳转到下一界面
     */
    private void startEditActivity() {
        // The cover screen opens with fragment_type 1 when the flag extra is 音乐, and with 2
        // otherwise.
        Intent intent = new Intent(this, TCVideoEffectActivity2.class);
        if("音乐".equals(flag)){
            intent.putExtra("fragment_type", 1);
        }else{
            intent.putExtra("fragment_type", 2);
        }
        intent.putExtra("type", "封面");
        intent.putExtra("whereFrom", whereFrom);
        startActivityForResult(intent, CHOOSE_COVER_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A topic result stores its id as the label's tag, which publishVideo and
        // updateenterprisevideo read back as an int; a missing name leaves the label text
        // unchanged.
        if (requestCode == 11 && data != null) {
            String topicName = data.getStringExtra("name");
            int topicId = data.getIntExtra("topicId", 0);
            tv_topic.setTag(topicId);
            if(!TextUtils.isEmpty(topicName)){
                tv_topic.setText("#"+topicName);//判断有无话题
            }


        }

        // This branch reads no extras; it reloads whatever path fengmian holds when the cover
        // screen returns.
        if(requestCode==CHOOSE_COVER_REQUEST_CODE){
            if(!TextUtils.isEmpty(fengmian)){
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(this, 5)));
                Glide.with(this).load(fengmian).apply(options).into(iv_cover);
            }

        }

        // A job result keeps enterpriseVideoJobs for UploadVideoEvent and selectedJobId for
        // reopening the job screen; a count of 0 blanks the label.
        if (requestCode == 102 && data != null) {
            enterpriseVideoJobs = data.getStringExtra("enterpriseVideoJobs");
           int relatedJobCounts = data.getIntExtra("relatedJobCounts",0);
           if(relatedJobCounts>0){
               tv_selected_job.setText("已选择"+relatedJobCounts+"个职位");
           }else{
               tv_selected_job.setText(" ");
           }

            selectedJobId = data.getStringExtra("selectedJobId");


        }

    }

    /**
     * Static and holding only a weak reference, so registering with the telephony service does not
     * keep a closed activity in memory.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TCVideoPublishActivity> mEditer;
        public TXPhoneStateListener(TCVideoPublishActivity editer) {
            mEditer = new WeakReference<TCVideoPublishActivity>(editer);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TCVideoPublishActivity editer = mEditer.get();
            if (editer == null)
                return;
            // A ringing or active call stops a running generation; the idle state is ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: // 来电
                case TelephonyManager.CALL_STATE_OFFHOOK: // 拨打/通话
                    if (editer.mCurrentState == 8) {
                        editer.stopGenerate();
                    }
                    break;
            }
        }
    }

    private void getBeforeData() {

    }

    /**
     * Sent as the upload file name and as the title parameter; publish turns an empty value into
     * "".
     */
    private String mTitleStr;
    private TXUGCRecord mTXCameraRecord;
    /**
     * Set in onCreate, used by startGenerateVideo and stopGenerate, and released and set to null
     * in clearVideoInfo.
     */
    private TXVideoEditer mTXVideoEditer;
}
