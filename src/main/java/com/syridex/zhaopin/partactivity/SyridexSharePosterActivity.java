/*
 * Builds a shareable recruitment poster screen: a horizontal card carousel whose cards show one
 * job, a QR code image fetched for that job, and a background that follows the centred card.
 * Launch extras decide the mode ("jobDetail", "position", "fabuposition", "myMessage"); onCreate
 * reads them, builds the carousel and fills the adapter, then every onResume requests the QR image
 * through getQrUrl, first reloading the company's online jobs in "myMessage" mode. Sharing renders
 * the current card view to a bitmap and hands it to ShareDialog, with company users first passing
 * the enterprise and certification checks in nowEnterPriseState. Share-channel clicks report
 * statistics and a successful share posts points.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SSBPosterAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.models.PosterPositionsModel;
import com.syridex.zhaopin.service.DataManager;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.service.RetrofitService;
import com.syridex.zhaopin.utils.CardScaleHelper2;
import com.syridex.zhaopin.utils.LenientGsonConverterFactory;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ChoicePositionDialog;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Acts as the listener for both the position-choice dialog (picking another job) and the share
 * dialog (per-channel click reporting).
 */
public class SyridexSharePosterActivity extends SyridexBaseActivity implements ChoicePositionDialog.OnClickChoiceListener, ShareDialog.OnClickShareListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_share)
    TextView btn_share;

    @BindView(R.id.btn_change_position)
    TextView btn_change_position;

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.rel_background)
    RelativeLayout rel_background;

    /**
     * Ten background drawables indexed by the carousel position reported by CardScaleHelper2;
     * positions outside 0..9 leave the background unchanged.
     */
    private int[] backgroundId = new int[]{
            R.drawable.img_poster11, R.drawable.img_poster44, R.drawable.img_poster55,
            R.drawable.img_poster77, R.drawable.img_poster88, R.drawable.img_poster22,
            R.drawable.img_poster33, R.drawable.img_poster99, R.drawable.img_poster1010,
            R.drawable.img_poster66};


    private CardScaleHelper2 mCardScaleHelper;
    private LinearLayoutManager linearLayoutManager;
    private SSBPosterAdapter posterAdapter;

    private int mLastPos;
    private boolean isCompany;

    /**
     * Launch data; the long run of poster fields is filled from the intent only in "fabuposition"
     * mode, positionStr only in "jobDetail" and "position" modes.
     */
    private String from, jobId, finalProvince, city, district, finalPositionName, jobName, expString, get_edu, di,
            gao, dixin, phone, workTime, jiesuanzhouqi, salary, positionStr, isPartJob;

    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_share_poster);

        ButterKnife.bind(this);

        // Order matters: getBeforeData sets from, which initLayoutViews, setUpData and later
        // onResume branch on, and setUpData needs the adapter built by initLayoutViews.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        setUpData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In "myMessage" mode the job list is reloaded on every resume, so jobs changed on another
        // screen show up when the user returns.
        if (TextUtils.equals(from, "myMessage")) {
            RetrofitHelper.getServer().getMyOnLineJobsV2(SyridexUtil.getEid(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PosterPositionsModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PosterPositionsModel posterPositionsModel) {
                            // onNext stores the response before requesting the QR code, because
                            // getQrUrl reads the job at index position straight from
                            // posterPositionsModelOut; the poster card itself is only filled in
                            // onComplete.
                            SyridexSharePosterActivity.this.posterPositionsModelOut = posterPositionsModel;
                            getQrUrl(position);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (posterPositionsModelOut != null) {
                                // A result number of 1 is the success case here; the first job in
                                // the list is shown, and any other value shows the server's
                                // message instead.
                                if (posterPositionsModelOut.getNo() == 1) {
                                    details = posterPositionsModelOut.getDetails();
                                    if (details != null && details.size() > 0) {
                                        CompanyPositionResults details = SyridexSharePosterActivity.this.details.get(0);
                                        posterAdapter.setData(details);
                                    }
                                } else {
                                    String msg = posterPositionsModelOut.getMsg();
                                    toast(msg);
                                }
                            }
                        }
                    });
        } else {
            // Other modes need no reload; their job id comes from the launch data, or for
            // "fabuposition" from jobIdQr, which setUpData set during onCreate.
            getQrUrl(position);
        }
    }

    /**
     * Holds the last job-list response and its job list; details also feeds the position-choice
     * dialog and onClickItemPosition, so it stays null until a "myMessage" reload completes.
     */
    PosterPositionsModel posterPositionsModelOut;
    private List<CompanyPositionResults> details;
    /**
     * Id of the job whose QR code is being requested; "fabuposition" mode relies on setUpData
     * setting it before getQrUrl runs.
     */
    int jobIdQr = 0;

    /**
     * Builds the request parameters for the job at index position, then downloads the QR image
     * asynchronously and passes the decoded bitmap to the adapter. The "scene" value is the job
     * id, "_share_" and a suffix: 2 on the part-time paths, 1 on the others, and the job's own
     * type in "myMessage" mode; for example id 815 on a full-time path gives "815_share_1".
     */
    void getQrUrl(int position) {

        Gson gson = new Gson();
        OkRequestParams params = new OkRequestParams();
        params.put("page", "pages/positionDetail/positionDetail");
        // Company users pick the id source by mode; any other mode value leaves "scene" unset.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            if (from.equals("position")) {
                if (!TextUtils.isEmpty(isPartJob)) {
                    // In part-time "position" mode positionStr holds a whole list of part-time
                    // jobs and position selects one; the full-time case holds a single job.
                    PartTimePositionModel partTimePositionModel = new Gson().fromJson(positionStr, PartTimePositionModel.class);
                    params.put("scene", partTimePositionModel.getPartTimeJobs().get(position).getId() + "_share_2");
                    jobIdQr = partTimePositionModel.getPartTimeJobs().get(position).getId();
                } else {
                    CompanyPositionResults results = new Gson().fromJson(positionStr, CompanyPositionResults.class);
                    params.put("scene", results.getId() + "_share_1");
                    jobIdQr = results.getId();
                }
            } else if (from.equals("myMessage")) {
                // If the reload has not delivered any jobs yet, no "scene" is added and only
                // "page" is sent.
                if (posterPositionsModelOut != null) {
                    if (posterPositionsModelOut.getDetails() != null && posterPositionsModelOut.getDetails().size() > 0) {
                        CompanyPositionResults results = posterPositionsModelOut.getDetails().get(position);
                        int type = results.getType();
                        params.put("scene", results.getId() + "_share_" + type);
                        jobIdQr = results.getId();
                    }
                }
            } else if (from.equals("fabuposition")) {
                if (!TextUtils.isEmpty(isPartJob)) {
                    params.put("scene", jobIdQr + "_share_2");
                } else {
                    params.put("scene", jobIdQr + "_share_1");
                }
            } else if (from.equals("jobDetail")) {
                if (!TextUtils.isEmpty(isPartJob)) {
                    PartJobDetailModel model = SyridexGson.fromJson(positionStr, PartJobDetailModel.class);
                    params.put("scene", model.getDetail().getId() + "_share_2");
                    jobIdQr = model.getDetail().getId();
                } else {
                    JobDetailModel detailModel = gson.fromJson(positionStr, JobDetailModel.class);

                    params.put("scene", detailModel.getDetail().getId() + "_share_1");
                    jobIdQr = detailModel.getDetail().getId();
                }
            }
        } else {
            // Non-company users always get a job detail model parsed from positionStr, whatever
            // the launch mode.
            if (!TextUtils.isEmpty(isPartJob)) {
                PartJobDetailModel model = new Gson().fromJson(positionStr, PartJobDetailModel.class);
                params.put("scene", model.getDetail().getId() + "_share_2");
                jobIdQr = model.getDetail().getId();
            } else {
                JobDetailModel detailModel = gson.fromJson(positionStr, JobDetailModel.class);

                params.put("scene", detailModel.getDetail().getId() + "_share_1");
                jobIdQr = detailModel.getDetail().getId();
            }

        }

        // A new Retrofit instance with its own lenient Gson converter is built on each call; the
        // QR response is read as raw bytes, not parsed.
        LenientGsonConverterFactory lenientGsonConverterFactory = LenientGsonConverterFactory.create();

        OkHttpClient okHttpClient = DataManager.genericClient().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://portals.example/")
                .client(okHttpClient)
                .addConverterFactory(lenientGsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        RetrofitService retrofitService = retrofit.create(RetrofitService.class);

        // Fetch the QR code image for the poster
        Call<ResponseBody> call = retrofitService.getUnlimitedForApp(params);
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
        // onResponse on the main thread, so the adapter can be updated directly there.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {

                try {
                    // An empty body or bytes that BitmapFactory cannot decode end up as no bitmap
                    // or a null bitmap; a read error is only printed and the poster keeps its
                    // previous QR image.
                    if (body.body() != null) {
                        byte[] bytes = getBytesFromInputStream(body.body().byteStream());
                        if (bytes != null) {
                            Bitmap bitmap = getPicFromBytes(bytes, null);
                            posterAdapter.setDataBitmap(bitmap);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }

    /**
     * Writes the bytes to a file whose path is SyridexConstants.QRSAVEURL followed by name; any
     * failure, including a missing directory, is caught and printed.
     */
    private void bytesToImageFile(byte[] bytes, String name) {
        try {
            File file = new File(SyridexConstants.QRSAVEURL + name);

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从字节数组获取图片
     */
    public static Bitmap getPicFromBytes(byte[] b, BitmapFactory.Options opts) {
        // Returns null for null input, and BitmapFactory itself returns null when the bytes are
        // not a decodable image; passing opts allows decode options such as sampling.
        if (b != null) {
            if (opts != null) {
                return BitmapFactory.decodeByteArray(b, 0, b.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(b, 0, b.length);
            }
        } else {
            return null;
        }
    }

    /**
     * 从流获取字节数组
     *
     * @throws IOException
     */
    public static byte[] getBytesFromInputStream(InputStream is)
            throws IOException {
        // Copies the stream in 1024-byte reads until read returns -1; for a 2500-byte body that is
        // typically reads of 1024, 1024 and 452. The input stream is left open for the caller.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            byteStream.write(buffer, 0, len);
        }
        byteStream.close();
        return byteStream.toByteArray();
    }

    private void getBeforeData() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        isPartJob = intent.getStringExtra("isPartJob");
        position = intent.getIntExtra("position", 0);
        // from must be present: switching on a null String throws a NullPointerException, so every
        // launcher has to pass the "from" extra.
        switch (from) {
            case "jobDetail":
                positionStr = intent.getStringExtra("content");
                break;
            case "position":
                positionStr = intent.getStringExtra("content");
                break;
            // "fabuposition" passes the poster fields individually, and id as a string that
            // setUpData later parses with Integer.parseInt.
            case "fabuposition":
                jobId = intent.getStringExtra("id");

                finalProvince = intent.getStringExtra("finalProvince");
                city = intent.getStringExtra("city");
                district = intent.getStringExtra("district");
                finalPositionName = intent.getStringExtra("finalPositionName");
                jobName = intent.getStringExtra("jobName");
                expString = intent.getStringExtra("expString");
                get_edu = intent.getStringExtra("get_edu");
                di = intent.getStringExtra("di");
                gao = intent.getStringExtra("gao");
                dixin = intent.getStringExtra("dixin");
                phone = intent.getStringExtra("phone");
                workTime = intent.getStringExtra("workTime");
                jiesuanzhouqi = intent.getStringExtra("jiesuanzhouqi");
                salary = intent.getStringExtra("salary");
                break;
            case "myMessage":
                // The change-position button is offered only when full-time plus part-time job
                // counts exceed one, since there is nothing to switch to otherwise.
                if (SyridexUtil.getJobCount(this) + SyridexUtil.getPartTimeJobCount() > 1) {
                    btn_change_position.setVisibility(View.VISIBLE);
                } else {
                    btn_change_position.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void initLayoutViews() {

        // Every mode except "myMessage" shows a close icon and, on leaving, slides out downward
        // (see onClick and onBackPressed).
        if (!TextUtils.equals(from, "myMessage")) {
            img_back.setImageResource(R.drawable.img_close_poster);
        }

        isCompany = SyridexUtil.checkIsCompany(SyridexSharePosterActivity.this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);

        posterAdapter = new SSBPosterAdapter(this);
        recycler_list.setAdapter(posterAdapter);


        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(this);
        int dip2px = SyridexDensityUtil.dip2px(this, 244.0F);

        // Centres a 244dp card: the integer side margin is split 24:34 into the visible width of
        // the neighbouring card and the page padding. For a 1080px screen where 244dp is 732px,
        // left = 174, giving 24*174/58 = 72 and 174*34/58 = 102.
        double left = (screenWidthSize - dip2px) / 2;

        double cardListItemLeftLayout = 24;
        double cardListItemRightLayout = 34;
        double cardSpaceWidth = 58;

        int cardShowLeftWidth = (int) (cardListItemLeftLayout * left / cardSpaceWidth);
        int cardPadding = (int) (left * cardListItemRightLayout / cardSpaceWidth);

        mCardScaleHelper = new CardScaleHelper2();

        mCardScaleHelper.setOnListener(new CardScaleHelper2.OnBackgroundChangeListener() {
            @Override
            public void onBackgroundChange(int position) {
                // Guards the array index, since the helper can report positions beyond the ten
                // backgrounds.
                if (position >= 0 && position < backgroundId.length) {
                    rel_background.setBackgroundResource(backgroundId[position]);
                }
            }
        });
        mCardScaleHelper.setShowLeftCardWidth(cardShowLeftWidth);
        mCardScaleHelper.setPagePadding(cardPadding);//间距
        // Listener and sizes are set before attaching so the helper uses them from the first
        // layout of the list.
        mCardScaleHelper.attachToRecyclerView(recycler_list);
    }

    @Override
    public void bindViewListeners() {
        img_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_change_position.setOnClickListener(this);


    }

    private void setUpData() {
        // Fills the first poster card from the launch data; "myMessage" mode is filled later,
        // after the reload in onResume completes.
        if (TextUtils.equals(from, "jobDetail")) {
            posterAdapter.setData(positionStr, isPartJob);
        } else if (TextUtils.equals(from, "position")) {
            if (!TextUtils.isEmpty(isPartJob)) {
                PartTimePositionModel partTimePositionModel = new Gson().fromJson(positionStr, PartTimePositionModel.class);
                posterAdapter.setData(partTimePositionModel, position);
            } else {
                CompanyPositionResults results = new Gson().fromJson(positionStr, CompanyPositionResults.class);
                posterAdapter.setData(results);
            }
        } else if (TextUtils.equals(from, "fabuposition")) {
            if (TextUtils.isEmpty(isPartJob)) {
                // jobIdQr is set here because getQrUrl has no other id source in "fabuposition"
                // mode; a non-numeric id string makes Integer.parseInt throw.
                jobIdQr = Integer.parseInt(jobId);
                posterAdapter.setData(jobId, finalProvince, city, district, finalPositionName, expString, get_edu, di, gao, dixin, phone);
            } else {
                jobIdQr = Integer.parseInt(jobId);
                posterAdapter.setData(SyridexUtil.getShortName(), jobId, jobName, workTime, jiesuanzhouqi, salary, phone, isPartJob);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                // finish comes first; overridePendingTransition after it replaces the exit
                // animation with the downward slide.
                if (!TextUtils.equals(from, "myMessage")) {
                    overridePendingTransition(0, R.anim.base_slide_bottom_out);
                }
                break;
            case R.id.btn_change_position:
                nowEnterPriseState(2);
                break;
            case R.id.btn_share:
                // Company users go through the enterprise checks in nowEnterPriseState before
                // sharing; other users share the current card straight away.
                if (isCompany) {
                    nowEnterPriseState(1);
                } else {
                    // The card under the carousel's current position is rendered to a bitmap, so
                    // the shared image is exactly what is on screen, QR code included.
                    View view1 = linearLayoutManager.findViewByPosition(mCardScaleHelper.getCurrentItemPos());
                    Bitmap bitmap = SyridexUtil.loadBitmapFromView(view1);
                    UMImage image = new UMImage(this, bitmap);

                    // The share dialog is created once and reused; the image and listeners are set
                    // again on every share so the newest card is sent.
                    if (dialog == null) {
                        dialog = new ShareDialog(this, R.style.transparentFrameWindowStyle);
                    }
                    dialog.setShareData(image);
                    dialog.setUMShareListener(umShareListener);
                    dialog.setOnClickShareListener(this);
                    dialog.show();
                }
                break;
        }
    }


    /**
     * nowState 1 means share the poster, 2 means choose another job. An enterprise state of 2 only
     * shows a toast, 1 runs the certification switch, and any other value does nothing. The
     * certification state is stored as text and must be numeric, since Integer.parseInt throws
     * otherwise.
     */
    private void nowEnterPriseState(final int nowState) {

        int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(this);
        int authMsgState = Integer.parseInt(SyridexUtil.getAuthmsgState(this));
        if (enterpriseCompleted == 2) {
            ToastUtil.showCenter(this, "当前企业已被冻结，请联系客服解冻");
        } else if (enterpriseCompleted == 1) {
            // States 0, 1 and 3 continue to the job checks; 2 and 4 offer the certification
            // screen; 5 shows a waiting toast; others are ignored.
            switch (authMsgState) {
                case 0:
                case 1:
                case 3:
                    // With no jobs at all the user is sent to publish one; with jobs but none
                    // currently counted, to position management; only otherwise does the requested
                    // action run.
                    if (SyridexUtil.getAllPartTimeJobCount() <= 0 && SyridexUtil.getAllJobCount() <= 0) {
                        showReleasePositionNew(SyridexSharePosterActivity.this, PostJobTypeActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    } else {
                        if (SyridexUtil.getPartTimeJobCount() <= 0 && SyridexUtil.getJobCount(SyridexSharePosterActivity.this) <= 0) {
                            SyridexUtil.showUnPassed(this, PositionManagementActivity.class, "您现在还没有正在招聘的职位奥", "取消", "去管理");
                        } else {
                            if (nowState == 1) {
                                MobclickAgent.onEvent(SyridexSharePosterActivity.this, "enterprise_mine_sharePostet");
                                // The capture runs 100 ms later on a Handler bound to the main
                                // thread; any exception while capturing or showing the dialog is
                                // printed and no dialog appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            View view1 = linearLayoutManager.findViewByPosition(mCardScaleHelper.getCurrentItemPos());
                                            Bitmap bitmap = SyridexUtil.loadBitmapFromView(view1);
                                            UMImage image = new UMImage(SyridexSharePosterActivity.this, bitmap);

                                            if (dialog == null) {
                                                dialog = new ShareDialog(SyridexSharePosterActivity.this, R.style.transparentFrameWindowStyle);
                                            }
                                            dialog.setShareData(image);
                                            dialog.setUMShareListener(umShareListener);
                                            dialog.setOnClickShareListener(SyridexSharePosterActivity.this);
                                            dialog.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 100);
                            } else if (nowState == 2) {
                                // The choice dialog needs the job list from the "myMessage"
                                // reload; it is created and given the list only once, so later
                                // reloads do not refresh the list it shows.
                                if (details != null && details.size() > 0) {
                                    if (choicePositionDialog == null) {
                                        choicePositionDialog = new ChoicePositionDialog(this, R.style.dialog);
                                        choicePositionDialog.setOnClickShareListener(this);
                                        choicePositionDialog.show();
                                        choicePositionDialog.setData(details);
                                    } else {
                                        choicePositionDialog.show();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                case 4:
                    SyridexUtil.showUnPassed(SyridexSharePosterActivity.this, SyridexCompanyCheckTwoActivity.class, "分享海报需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                    break;
                case 5:
                    Toast.makeText(SyridexSharePosterActivity.this, "您提交的企业认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the given title and button text; the close icon only
     * dismisses it, while the release area opens activity with request code 32. context must be an
     * Activity because of the cast used to start it.
     */
    public static void showReleasePositionNew(final Context context, final Class activity, String realseContent, String textGotoLogin) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        // The dialog is shown before its window content is replaced, so the custom layout is the
        // one displayed.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_release_position);
        TextView textRealseTitle = (TextView) window.findViewById(R.id.text_realse_title);
        TextView textGotoLoginNew = (TextView) window.findViewById(R.id.text_goto_login);
        RelativeLayout rel_release_position = (RelativeLayout) window.findViewById(R.id.rel_release_position);

        ImageView icon_close = (ImageView) window.findViewById(R.id.icon_close);

        textRealseTitle.setText(realseContent);
        textGotoLoginNew.setText(textGotoLogin);

        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rel_release_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, activity);
                Bundle bundle = new Bundle();
                // Both counts are passed as 1 to the target screen.
                bundle.putInt("releaseJobCount", 1);
                bundle.putInt("releasePartTimeJobCount", 1);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 32);
                dialog.dismiss();
            }
        });
    }

    private ChoicePositionDialog choicePositionDialog;
    private ShareDialog dialog;

    /**
     * Only onResult acts: it posts points with the platform's string form and the value "5";
     * start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SyridexUtil.postPoints(SyridexSharePosterActivity.this, share_media + "", "5", "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }


    };

    /**
     * Called with the index chosen in the position dialog; that index must lie within details. The
     * poster card and its QR code are both switched to the chosen job.
     */
    @Override
    public void onClickItemPosition(int position) {
        if (details != null && details.size() > 0) {
            CompanyPositionResults details = SyridexSharePosterActivity.this.details.get(position);
            posterAdapter.setData(details);
            getQrUrl(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same downward exit animation as the close button, for the system back key.
        if (!TextUtils.equals(from, "myMessage")) {
            overridePendingTransition(0, R.anim.base_slide_bottom_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results to the share SDK so platform share callbacks reach umShareListener;
            // SDK exceptions are caught and printed.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each channel reports the same statistics call with a channel number: 1 here, 2 for the
     * friends circle, 3 for QQ friends, 4 for QQ space. The type is 5 for company users and 12 for
     * others.
     */
    @Override
    public void onWxFriendClick() {
        int type = 5;
        if (isCompany) {
            type = 5;
        } else {
            type = 12;
        }
        SyridexUtil.shareStatistics(this, type, 10, 1, "");
    }

    @Override
    public void onWxCircleClick() {
        int type = 5;
        if (isCompany) {
            type = 5;
        } else {
            type = 12;
        }
        SyridexUtil.shareStatistics(this, type, 10, 2, "");
    }

    @Override
    public void onQQFriendClick() {
        int type = 5;
        if (isCompany) {
            type = 5;
        } else {
            type = 12;
        }
        SyridexUtil.shareStatistics(this, type, 10, 3, "");
    }

    @Override
    public void onQQSpaceClick() {
        int type = 5;
        if (isCompany) {
            type = 5;
        } else {
            type = 12;
        }
        SyridexUtil.shareStatistics(this, type, 10, 4, "");
    }
}
