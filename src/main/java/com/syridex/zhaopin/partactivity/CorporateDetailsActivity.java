/*
 * Displays an enterprise's home page and lets the viewer either edit their own enterprise or ask
 * to join another one. Each onResume calls getData, which fetches the details off the main thread
 * and stores the model. When the fetch completes, it hides the loading animation and calls
 * setData, which fills the header, intro, tags, video thumbnails, photo gallery and member
 * avatars. Photos are added by choosing camera or gallery, checking runtime permissions, and
 * handing off to UploadImageHelper. Its callbacks call postMessageToOSS, which registers the URLs
 * with the server and reloads. A shared-element transition links gallery thumbnails to the photo
 * viewer through transitionState.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.SyridexCompanyDetialsModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.SyridexVideoViewMyInfo;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Also serves as the click listener for most views and the share dialog, so onClick and the four
 * share callbacks all route back here.
 */
public class CorporateDetailsActivity extends SyridexBaseActivity implements ShareDialog.OnClickShareListener {

    private static final String TAG = "CorporateDetailsActivit";

    /**
     * Request code for the enterprise editor. On RESULT_OK, onActivityResult shows the loading
     * layout again, and the getData call from the following onResume hides it when the reload
     * completes.
     */
    private static final int REQUEST_CODE_EDIT_INFO = 15;
    @BindView(R.id.img_title_backup)
    ImageView backIv;

    @BindView(R.id.text_top_title)
    TextView titleTv;

    @BindView(R.id.scroll_company_home)
    ScrollView scroll_company_home;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;

    @BindView(R.id.rel_company_logo)
    RelativeLayout rel_company_logo;

    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;

    @BindView(R.id.tv_company_home_name)
    TextView fullNameTv;

    @BindView(R.id.tv_company_home_industry)
    TextView industryTv;

    @BindView(R.id.tv_company_home_scale)
    TextView scaleTv;

    @BindView(R.id.tv_company_home_address)
    TextView addressTv;

    @BindView(R.id.tv_company_home_intro)
    TextView introTv;

    @BindView(R.id.img_company_home_show_all_intro)
    ImageView showAllIntroImg;

    @BindView(R.id.btn_company_home_show_all_intro)
    RelativeLayout showAllIntroBtn;

    /**
     * Tracks whether the intro is fully expanded. setData resets it to false whenever it collapses
     * a long intro to three lines, and the show-all button flips it.
     */
    private boolean introIsOpen;

    @BindView(R.id.share_mine_company2)
    ImageView share_mine_company;

    @BindView(R.id.tip_photo)
    TextView tip_photo;

    @BindView(R.id.rel_content_info)
    LinearLayout rel_content_info;

    @BindView(R.id.rel_corporate_member)
    RelativeLayout rel_corporate_member;

    @BindView(R.id.include_com_home_title)
    RelativeLayout include_com_home_title;

    @BindView(R.id.tv_photo_count)
    TextView tv_photo_count;

    @BindView(R.id.flow_item_com_getJob)
    SyridexFlowlayoutUtils flow_item_com_getJob;

    @BindView(R.id.layout_position_details_photo3)
    LinearLayout layout_position_details_photo3;

    @BindView(R.id.iv_add_photo)
    ImageView iv_add_photo;

    @BindView(R.id.ll_hangye)
    LinearLayout ll_hangye;

    @BindView(R.id.rl_tip_videolist)
    RelativeLayout rl_tip_videolist;

    @BindView(R.id.ll_video_list)
    LinearLayout ll_video_list;

    @BindView(R.id.rel_video)
    RelativeLayout rel_video;

    @BindView(R.id.rl_corporate_member)
    HorizontalScrollView rl_corporate_member;

    @BindView(R.id.ll_corporate_member)
    LinearLayout ll_corporate_member;

    @BindView(R.id.video_com_resume)
    SyridexVideoViewMyInfo videoView;

    /**
     * Photos from the latest details response, or null before the first load. Its size offsets the
     * form indexes in the batch upload and is passed to the photo picker as photoSize.
     */
    private List<SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean> photoList;
    /**
     * Custom tags, which addCommodities appends after the standard enterprise commodities.
     */
    private List<SyridexCompanyDetialsModel.DetailBean.CommodityCustomsBean> customComidyList;
    /**
     * Viewer payload built by initPhotoList. Index 0 is an empty placeholder map, so real photo i
     * sits at index i + 1.
     */
    private List<Map<String, Object>> photos;
    /**
     * Photo-source dialog. showPicChoseDialog2 replaces it each time it opens, and the camera,
     * gallery, cancel and permission-result paths dismiss it.
     */
    private Dialog dialog;
    private List<VideoListPLayModel.DetailsBean> videoList;
    /**
     * Same shape as photos, with a leading placeholder map; each entry's "pos" key holds the video
     * URL instead of a position.
     */
    private List<Map<String, Object>> videos;
    /**
     * Read from the intent. A value of 1 selects join mode: the top button binds to the
     * enterprise, and the share and change-enterprise entries are hidden.
     */
    private int typeFrom;
    private String type;
    /**
     * When positive, getData looks up this enterprise instead of the current user's. It is also
     * sent as bindId when joining and as eid to the member list; it is 0 when the extra is absent.
     */
    private int bindId;
    /**
     * Industry of the displayed enterprise, saved to preferences only after a successful join.
     */
    private int industry;
    private UploadImageHelper uploadImageHelper;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    /**
     * Used both as the storage-permission request code and as the request code for starting the
     * photo picker.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;

    @BindView(R.id.ll_change_corporate)
    LinearLayout ll_change_corporate;

    private TextView txt_choose_camera2;
    private TextView txt_choose_gallary2;
    private TextView txt_choose_cancel2;

    @BindView(R.id.lin_loading)
    LinearLayout loadingLayout;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    private int videoStatus = -1;
    /**
     * Shared buffer for stringForTime. mFormatter appends into it, so it must be emptied before
     * each format call or results would pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initAnimation and setTitle, because both touch
        // @BindView fields that are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_details);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        // The current user's enterprise id. getData sends it as uid when bindId is not positive,
        // and initShareData encrypts it into the share link.
        id = SyridexUtil.getEid(CorporateDetailsActivity.this);
        setTitle();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // No data is requested here; the first load happens in onResume, which always follows
        // onCreate.
        setListener();
        initUploadImageHelper();
    }

    /**
     * Routes UploadImageHelper results into uploads. A cropped camera image goes through
     * doOSSSetting, then the single-URL onUploadSuccess, then postMessageToOSS(String). Picker
     * results go through doOSSSetting2, then the list onUploadSuccess, then
     * postMessageToOSS(List).
     */
    void initUploadImageHelper() {
        uploadImageHelper = new UploadImageHelper(this);
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onActionImageResult(Uri photoUri, String path) {

            }

            @Override
            public void onUploadSuccess(String url) {
                Log.d("upload", "myUpLoadUrl "+myUpLoadUrl);
                // Stores the uploaded URL in the field before posting it, so myUpLoadUrl holds the
                // latest single upload.
                CorporateDetailsActivity.this.myUpLoadUrl = url;
                postMessageToOSS(myUpLoadUrl);
            }


            @Override
            public void onResults(List<String> pic) {
                uploadImageHelper.doOSSSetting2(pic);
            }

            @Override
            public void onUploadError(Throwable throwable) {
                // Any upload failure, single or batch, ends in this one toast; no server request
                // is sent.
                toast("图片上传失败,请检查网络");
            }

            @Override
            public void onCropResult(Uri paths) {
                // Uses the file path of the cropped URI, so the helper is expected to deliver a
                // file-backed Uri.
                uploadImageHelper.doOSSSetting(paths.getPath(), CorporateDetailsActivity.this);
            }

            @Override
            public void onUploadSuccess(List<String> urls) {
                Log.e(TAG, "doOSSSetting2: " + urls.toString());
                postMessageToOSS(urls);
            }

        });
    }

    private String myUpLoadUrl;
    private int authRefuseReason;

    /**
     * Registers a batch of uploaded photo URLs as indexed form fields on one request, then reloads
     * details on anything but status -3.
     */
    public void postMessageToOSS(List<String> message) {
        Log.e(TAG, "doOSSSetting2: " + message.toString());
        eidoss = SyridexUtil.getEid(CorporateDetailsActivity.this);
        OkRequestParams params = new OkRequestParams();
        // Company accounts post enterpriseId and enterprisePhotos[n] to INSERTPHOTOS; other
        // accounts post uid and userPhotos[n] to INSERTPHOTOUSERS. The url field is overwritten
        // either way.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            url = SyridexInterfaceUrl.INSERTPHOTOS;
            params.put("enterpriseId", eidoss);
            for (int i = 0; i < message.size(); i++) {
                // Indexes continue after the photos already shown, starting at 1. For example,
                // with 3 existing photos and 2 new URLs, the keys are enterprisePhotos[4].photo
                // and enterprisePhotos[5].photo; with photoList null they start at [1].
                params.put("enterprisePhotos[" + (i + 1 + (photoList == null ? 0 : photoList.size())) + "].photo", message.get(i));
            }
        }else{
            url = SyridexInterfaceUrl.INSERTPHOTOUSERS;
            params.put("uid", eidoss);
            for (int i = 0; i < message.size(); i++) {
                params.put("userPhotos[" + (i + 1 + (photoList == null ? 0 : photoList.size())) + "].photo", message.get(i));
            }
        }
        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // the callbacks may touch views.
        RetrofitHelper.getServer()
                .insertPhotos(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that is not valid JSON ends the callback here without
                            // reloading.
                            return;
                        }
                        int status1 = object.optInt("status");
                        // Status -3 opens the error page. Every other status, including
                        // non-success codes, triggers a full reload through getData.
                        if (status1 == -3) {
                            SyridexUtil.errorPage(CorporateDetailsActivity.this);
                        } else {
                            getData();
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
     * Shared by the batch upload (endpoint) and initShareData (share link). The share statistics
     * callbacks send it, and initShareData sets it just before the share dialog opens.
     */
    String url;
    private String eidoss;

    /**
     * Registers one uploaded photo URL. The owner key is chosen like the batch version, but the
     * request always goes to INSERTPHOTO.
     */
    public void postMessageToOSS(String message) {
        eidoss = SyridexUtil.getEid(CorporateDetailsActivity.this);
        Map<String, String> params = new HashMap<>();
        try {
            params.put("photo", message);
            // An empty eid sends only the photo key. A null eid makes equals throw; the catch
            // below swallows it and the request still goes out with only the photo key.
            if (!eidoss.equals("")) {
                if (SyridexUtil.checkIsCompany(getApplicationContext())) {
                    params.put("enterpriseId", eidoss);
                } else {
                    params.put("uid", eidoss);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitHelper.getServer()
                .insertPhoto(SyridexInterfaceUrl.INSERTPHOTO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            int status1 = object.optInt("status");
                            if (status1 == -3) {
                                SyridexUtil.errorPage(CorporateDetailsActivity.this);
                            } else {
                                // Success is tested as the string "1", while -3 is tested as an
                                // int. Any other status shows the server's msg text and does not
                                // reload.
                                if (object.optString("status").equals("1")) {
                                    toast("上传照片成功!");
                                    getData();
                                } else {
                                    toast(object.optString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are shown to the user as the raw exception text.
                        toast(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        text_top_regist.setVisibility(View.GONE);
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        //播放
        animationView.playAnimation();
    }

    /**
     * Reads the launch extras and configures the header for join mode (typeFrom 1) or
     * own-enterprise mode (anything else, including a missing extra).
     */
    void setTitle() {
        titleTv.setText("企业主页");
        // The back arrow uses this activity as its listener, which lands in the img_title_backup
        // case of onClick.
        backIv.setOnClickListener(this);
        typeFrom = getIntent().getIntExtra("typeFrom", 0);
        bindId = getIntent().getIntExtra("bindId", 0);
        type = getIntent().getStringExtra("type");
        authRefuseReason = getIntent().getIntExtra("authRefuseReason", 0);
        if (typeFrom == 1) {
            share_mine_company.setVisibility(View.GONE);
            ll_change_corporate.setVisibility(View.GONE);
            text_top_regist.setText("加入");
        } else {
            share_mine_company.setVisibility(View.VISIBLE);
                ll_change_corporate.setVisibility(View.VISIBLE);
            text_top_regist.setText("编辑");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the page leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    private String id;

    /**
     * Fetches the enterprise details. onNext only stores the model, and views are filled once in
     * onComplete. On error the loading animation stays visible and the old model is kept.
     */
    private void getData() {
        OkRequestParams params = new OkRequestParams();
        // A positive bindId looks up another enterprise. Otherwise the current user's own id is
        // sent as uid.
        if (bindId > 0) {
            params.put("bindId", String.valueOf(bindId));
        } else {
            params.put("uid", id);
        }
        RetrofitHelper.getServer()
                .getCompanyDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyDetialsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexCompanyDetialsModel companyDetialsModel) {
                        companyDetailsModel = companyDetialsModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // isDestroyed exists only from API 17. On older devices the check is
                        // skipped and setData runs regardless.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
                            return;
                        }
                        releaseAnimation();
                        setData();
                    }
                });
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        text_top_regist.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Latest details response. It is null until the first successful load, which initShareData
     * checks before building the mini-program path.
     */
    private SyridexCompanyDetialsModel companyDetailsModel;

    private void setData() {
        // Nothing is redrawn without a detail object, so the previous content stays on screen.
        if (companyDetailsModel == null || companyDetailsModel.getDetail() == null) {
            return;
        }
        // The three lists are assigned before the add* helpers run, because those helpers read the
        // fields, not the model.
        photoList = companyDetailsModel.getDetail().getEnterprisePhotos();
        videoList = companyDetailsModel.getDetail().getVideoList();
        customComidyList = companyDetailsModel.getDetail().getCommodityCustoms();
        addVideoList();

        fullNameTv.setText(companyDetailsModel.getDetail().getFullName());

        String logo = companyDetailsModel.getDetail().getLogo();
        // When the logo is empty, the previous image in img_company_logo is left as is; the same
        // holds for the industry, scale and address texts below.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(CorporateDetailsActivity.this).load(logo).into(img_company_logo);
        }

        if (!TextUtils.isEmpty(companyDetailsModel.getDetail().getIndustryStr())) {
            industryTv.setText(companyDetailsModel.getDetail().getIndustryStr());
        }
        industry = companyDetailsModel.getDetail().getIndustry();
        if (!TextUtils.isEmpty(companyDetailsModel.getDetail().getScaleStr())) {
            scaleTv.setText(companyDetailsModel.getDetail().getScaleStr());
        }
        // Kept for the share title and mini-program title in initShareData.
        shortName = companyDetailsModel.getDetail().getFullName();

        headUrl = SyridexUtil.getUserHead();

        // City, district and street are concatenated with no separator, skipping empty parts. For
        // example, parts "A", "" and "C" give "AC".
        String address = "";
            if (!TextUtils.isEmpty(companyDetailsModel.getDetail().getNewcityStr())) {
                address += companyDetailsModel.getDetail().getNewcityStr();
            }
            if (!TextUtils.isEmpty(companyDetailsModel.getDetail().getNewdistrictStr())) {
                address += companyDetailsModel.getDetail().getNewdistrictStr();
            }
            if (!TextUtils.isEmpty(companyDetailsModel.getDetail().getShowAddress())) {
                address += companyDetailsModel.getDetail().getShowAddress();
            }
            if (!TextUtils.isEmpty(address)) {
                addressTv.setText(address);
            }

            String intro = companyDetailsModel.getDetail().getIntro();
            if (!TextUtils.isEmpty(intro)) {
                introTv.setVisibility(View.VISIBLE);
                // Clears any earlier ellipsis so the line count below is measured on the full
                // text, even after a previous collapse.
                introTv.setEllipsize(null);
                introTv.setText(intro);
                // Deferred with post because getLineCount is only valid after the TextView has
                // been laid out.
                introTv.post(() -> {
                    int linecount = introTv.getLineCount();
                    System.out.println("tv_introduce " + linecount);
                    // Up to three lines is shown in full with no toggle. Longer text is cut to
                    // three lines with an end ellipsis, the down arrow and the toggle button.
                    if (linecount <= 3) {
                        showAllIntroBtn.setVisibility(View.GONE);
                    } else {
                        showAllIntroImg.setImageResource(R.drawable.img_pull_down);
                        introTv.setEllipsize(TextUtils.TruncateAt.END);
                        introTv.setLines(3);
                        introIsOpen = false;
                        showAllIntroBtn.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                // With no intro, a fixed prompt is shown and the toggle is hidden.
                showAllIntroBtn.setVisibility(View.GONE);
                introTv.setVisibility(View.VISIBLE);
                introTv.setText("快点填写企业介绍，让求职者更全面了解你吧！");

            }
        enterprisePosition = companyDetailsModel.getDetail().getEnterprisePosition();
        // These helpers read companyDetailsModel directly, so they must run after the null check
        // above.
        addCommodities();
        addGallery();
        addCorporateMember();
    }

    // 将毫秒转换成hh:mm:ss格式的时间
    private String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Empties the shared builder, because the Formatter appends to it and would otherwise
        // return earlier results as well.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Rebuilds the tag flow from scratch: standard enterprise commodities first, then custom tags,
     * one inflated label per name.
     */
    private void addCommodities() {
        flow_item_com_getJob.removeAllViews();
        if (companyDetailsModel.getDetail().getEnterpriseCommodities() != null && !companyDetailsModel.getDetail().getEnterpriseCommodities().isEmpty()) {
            int enterpriseCommodities = companyDetailsModel.getDetail().getEnterpriseCommodities().size();
            for (int i = 0; i < enterpriseCommodities; i++) {
                // Inflating with the parent but without attaching gives the label the layout
                // params of the flow layout before addView.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.biaoqian_tv_fuli, flow_item_com_getJob, false);
                textView.setText(companyDetailsModel.getDetail().getEnterpriseCommodities().get(i).getName());
                flow_item_com_getJob.addView(textView);
            }
        }
        if (customComidyList != null && customComidyList.size() > 0) {
            int enterpriseCommodities = customComidyList.size();
            for (int i = 0; i < enterpriseCommodities; i++) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.biaoqian_tv_fuli, flow_item_com_getJob, false);
                textView.setText(customComidyList.get(i).getName());
                flow_item_com_getJob.addView(textView);
            }

        }
    }

    /**
     * Shows one 30dp circular avatar per enterprise user, each with a 10dp left margin. Old
     * avatars are cleared only when the users list is non-null.
     */
    private void addCorporateMember() {
        List<SyridexCompanyDetialsModel.DetailBean.UsersBean> usersBeans = companyDetailsModel.getDetail().getUsers();
        if (usersBeans != null) {
            ll_corporate_member.removeAllViews();
            int size = usersBeans.size();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(getApplicationContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SyridexDensityUtil.dip2px(getApplicationContext(), 30), SyridexDensityUtil.dip2px(getApplicationContext(), 30));
                lp.leftMargin = SyridexDensityUtil.dip2px(getApplicationContext(), 10);
                lp.gravity = Gravity.CENTER;
                imageView.setLayoutParams(lp);
                ll_corporate_member.addView(imageView);
                Glide.with(getApplicationContext())
                        .load(usersBeans.get(i).getHead())
                        .apply(
                                new RequestOptions().optionalTransform(new CircleCrop()))
                        .into(imageView);
            }
        }
    }

    /**
     * Shows at most four video thumbnails, or hides both the header and the list when there are no
     * videos. Tapping either opens the video list screen.
     */
    private void addVideoList() {
        if (videoList == null || videoList.size() == 0) {
            rl_tip_videolist.setVisibility(View.GONE);
            ll_video_list.setVisibility(View.GONE);
            return;
        } else {
            rl_tip_videolist.setVisibility(View.VISIBLE);
            ll_video_list.setVisibility(View.VISIBLE);
        }
        initVideoList();
        int size = videoList.size();
        ll_video_list.removeAllViews();
        int screenSize = SyridexDensityUtil.getScreenWidthSize(CorporateDetailsActivity.this);
        // Four tiles share the screen width minus 42dp, with a 3:4 portrait aspect. For example,
        // at 1080px width and density 3, the width is (1080 − 126) / 4 = 238px and the height is
        // 238 × 4 / 3 = 317px.
        int widthSize = (screenSize - SyridexDensityUtil.dip2px(CorporateDetailsActivity.this, 42)) / 4;
        int heightSize = widthSize * 4 / 3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthSize, heightSize);
        // One LayoutParams instance with a 5dp right margin is shared by every tile.
        lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 5), 0);
        for (int i = 0; i < size; i++) {
            // Stops after four tiles no matter how many videos the response holds.
            if (i == 4) {
                break;
            }
            View convertView = LayoutInflater.from(CorporateDetailsActivity.this)
                    .inflate(R.layout.item_video, null);
            convertView.setLayoutParams(lp);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.img_video);
            View tv_status = convertView.findViewById(R.id.tv_video_auth);
            VideoListPLayModel.DetailsBean detailsBean = videoList.get(i);
            int status = detailsBean.getStatus();
            // Status 2 shows the badge view; each tile is freshly inflated, so other statuses keep
            // the layout's default visibility.
            if (status == 2) {
                tv_status.setVisibility(View.VISIBLE);
            }
            String photo = detailsBean.getPhoto();
            Glide.with(CorporateDetailsActivity.this).load(photo).into(imageView);
            ll_video_list.addView(convertView);
        }
    }

    /**
     * Builds the horizontal photo strip. One placeholder ImageView is added per photo first, then
     * each asynchronous Glide result replaces the view at its own index. Because of this, the
     * order on screen matches photoList even when loads finish out of order.
     */
    private void addGallery() {
        if (photoList == null || photoList.size() == 0) {
            layout_position_details_photo3.setVisibility(View.GONE);
            return;
        }
        layout_position_details_photo3.setVisibility(View.VISIBLE);
        initPhotoList();

        int size = photoList.size();
        // Shows the photo count, e.g. 5 photos give "（5张）".
        tv_photo_count.setText("（" + size + "张）");
        layout_position_details_photo3.removeAllViews();
        for (int i = 0; i < size; i++) {
            SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean enterprisePhotosBean = photoList.get(i);
            ImageView imageView = new ImageView(getApplicationContext());
            layout_position_details_photo3.addView(imageView);
            int finalI = i;
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(enterprisePhotosBean.getPhoto() + "?x-oss-process=image/resize,p_30")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            int intrinsicWidth = bitmap.getWidth();
                            int intrinsicHeight = bitmap.getHeight();
                            Context context = getApplicationContext();
                            ImageView imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setImageBitmap(bitmap);
                            // The tag holds the photo's index, read back in the click handler.
                            imageView.setTag(finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // The transition name must match the "photo" name used in
                                // makeSceneTransitionAnimation and in the exit callback from
                                // setListener.
                                imageView.setTransitionName("photo");
                            }
                            imageView.setOnClickListener(v -> {
                                //获得tag中存储的数据，即图片的位置
                                int mWhich = (int) v.getTag();
                                Intent intent = new Intent(getApplicationContext(), SyridexPhotoShowActivity.class);
                                Bundle localBundle = new Bundle();
                                //准备好图片列表，并传递到下一个activity
                                localBundle.putSerializable("img_url", (Serializable) photos);
                                localBundle.putString("flag", "yulan");
                                //当前图片的序号
                                localBundle.putInt("sub", mWhich + 1);
                                intent.putExtras(localBundle);
                                //判断手机版本，安卓5.0以后有移动新特性，有动画；安卓4.3、4.4的时候没有动画。
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CorporateDetailsActivity.this, v, "photo").toBundle());
                                } else {
                                    startActivity(intent);
                                }
                            });
                            // Height is fixed at 100dp and width follows the bitmap's aspect
                            // ratio. For example, a 400×300 bitmap gives 1.333 × 100 = 133.3dp
                            // wide.
                            int width = SyridexDensityUtil.dip2px(getApplicationContext(), intrinsicWidth / (float) intrinsicHeight * 100);

                            int height = SyridexDensityUtil.dip2px(getApplicationContext(), 100);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 10), 0);
                            // Removing then inserting at the same index keeps the child order
                            // stable; the placeholder added at this index is what gets replaced.
                            layout_position_details_photo3.removeViewAt(finalI);
                            layout_position_details_photo3.addView(imageView, finalI, lp);
                        }
                    });
        }
    }

    private String headUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK receives its own activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_INFO && resultCode == RESULT_OK) {
            // Only the overlay is shown here; the reload itself comes from onResume, whose getData
            // hides it again.
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (resultCode != RESULT_CANCELED) {
            // Every non-cancelled result, including the editor's, goes to the upload helper, which
            // receives the request code and handles camera, crop and picker results.
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                // Replaces the default exit animation with a slide to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.share_mine_company2:
                showPicChoseDialog();
                break;
            case R.id.text_top_regist:
                if (typeFrom == 1) {
                    // In join mode the top button sends the bind request. Otherwise it opens the
                    // editor, whose result is handled in onActivityResult.
                    bindEnterprise();
                } else {
                    Intent intent = new Intent(CorporateDetailsActivity.this, SyridexCompanyEditActivity2.class);
                    intent.putExtra("editType", 2);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_INFO);
                }
                break;
            case R.id.rel_corporate_member:
                Intent intent2 = new Intent(CorporateDetailsActivity.this, SyridexEnterpriseUsersInfo.class);
                if (typeFrom == 1) {
                    intent2.putExtra("type", "corporateDetails");
                } else {
                    intent2.putExtra("type", "setting");
                }
                // Sends bindId, which is 0 when the page was opened without that extra.
                intent2.putExtra("eid", bindId);
                startActivity(intent2);
                break;
            case R.id.iv_add_photo:
                showPicChoseDialog2("拍照", "相册", "取消");
                break;
            case R.id.ll_change_corporate:
                showLoginDialog();
                break;
            case R.id.rl_tip_videolist:
            case R.id.ll_video_list:
                SyridexJumpUtils.doJumpToActivity(CorporateDetailsActivity.this, SsbMyCompanyVideosActivity.class);
                break;
            case R.id.txt_dialog_camera2:
                try {
                    // The camera path needs camera, read-storage and write-storage. If any one is
                    // missing, all three are requested and onRequestPermissionsResult continues
                    // the flow.
                    if (ContextCompat.checkSelfPermission(CorporateDetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat
                            .checkSelfPermission(CorporateDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat
                            .checkSelfPermission(CorporateDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CorporateDetailsActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether the camera opened, permission was requested, or
                // an exception was caught.
                dialog.dismiss();
                break;
            case R.id.txt_choose_gallary2:
                try {
                    if (ContextCompat.checkSelfPermission(CorporateDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat
                            .checkSelfPermission(CorporateDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CorporateDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_STORAGE);
                    } else {
                        // The picker receives the current photo count, presumably to limit how
                        // many more may be chosen; its result is routed through onActivityResult
                        // to the upload helper.
                        Intent photoIntent = new Intent(CorporateDetailsActivity.this, SyridexTencentPhotosActivity.class);
                        photoIntent.putExtra("photoSize", photoList != null ? photoList.size() : 0);
                        startActivityForResult(photoIntent, MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.txt_choose_cancel2:
                dialog.dismiss();
                break;
            case R.id.btn_company_home_show_all_intro:
                // Expanding clears the ellipsis and single-line mode. Collapsing restores a
                // three-line limit with an end ellipsis and flips the arrow icon.
                introTv.setEllipsize(null);
                introTv.setSingleLine(false);
                if (!introIsOpen) {
                    introIsOpen = true;
                    introTv.setEllipsize(null);
                    introTv.setSingleLine(false);
                    showAllIntroImg.setImageResource(R.drawable.img_up);
                } else {
                    introIsOpen = false;
                    introTv.setEllipsize(TextUtils.TruncateAt.END);
                    introTv.setLines(3);
                    showAllIntroImg.setImageResource(R.drawable.img_pull_down);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the viewer list in place: an empty map at index 0, then one map per photo with its
     * pid, photo URL and pos.
     */
    void initPhotoList() {
        if (photos == null)
            photos = new ArrayList<>();
        else
            photos.clear();
        Map<String, Object> headFake = new HashMap<>();
        //一定要加这一段,占位用
        photos.add(headFake);
        for (SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean bean : photoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getId());
            map.put("photo", bean.getPhoto());
            map.put("pos", bean.getPos());
            photos.add(map);
        }

    }

    /**
     * Opens a full-width dialog at the bottom of the screen with camera, gallery and cancel
     * entries, all handled by onClick.
     */
    public void showPicChoseDialog2(String strFirst, String strSecond, String strFirstMulti) {
        View view = getLayoutInflater().inflate(R.layout.dialog_gallery_multi, null);
        dialog = new Dialog(CorporateDetailsActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);

        txt_choose_camera2 = (TextView) view.findViewById(R.id.txt_dialog_camera2);
        txt_choose_gallary2 = (TextView) view.findViewById(R.id.txt_choose_gallary2);
        txt_choose_cancel2 = (TextView) view.findViewById(R.id.txt_choose_cancel2);
        txt_choose_camera2.setOnClickListener(this);
        txt_choose_gallary2.setOnClickListener(this);
        txt_choose_cancel2.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Prepares the temporary photo path before the user picks, so a camera capture has a
        // destination ready.
        uploadImageHelper.genTemPhotoPath();
    }

    /**
     * Mirrors initPhotoList for videos, again with an empty map at index 0.
     */
    void initVideoList() {
        if (videos == null)
            videos = new ArrayList<>();
        else
            videos.clear();
        Map<String, Object> headFake = new HashMap<>();
        //一定要加这一段,占位用
        videos.add(headFake);
        for (VideoListPLayModel.DetailsBean bean : videoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getId());
            map.put("photo", bean.getPhoto());
            // For videos the "pos" key carries the video URL from getVideo, not a position.
            map.put("pos", bean.getVideo());
            videos.add(map);
        }

    }

    /**
     * Asks the server to bind the current user's account to the enterprise identified by bindId.
     * On status 1 it updates local preferences and user data, then opens the authentication
     * screen.
     */
    private void bindEnterprise() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getEid(getApplicationContext()));
        params.put("bindId", String.valueOf(bindId));
        RetrofitHelper.getServer()
                .bindEnterprise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            int status = object.optInt("status");
                            if (status == -3) {
                                SyridexUtil.errorPage(CorporateDetailsActivity.this);
                            } else {
                                if (status == 1) {
//                                    加入企业成功后，修改行业id
                                    SyridexPreferenceManager.getInstance().saveIndustryId(industry);
                                    // The two video-auth switches from the response are stored
                                    // as-is, and the enterprise auth flag is set to a fixed value
                                    // of 2.
                                    final int createEnterpriseAuthVideoOff = object.optInt("createEnterpriseAuthVideoOff");
                                    final int joinEnterpriseAuthVideoOff = object.optInt("joinEnterpriseAuthVideoOff");
                                    final int enterpriseId = object.optInt("enterpriseId");
                                    RegularPreference.getInstance().saveisJumpEnterprise(createEnterpriseAuthVideoOff);
                                    RegularPreference.getInstance().saveisJoinEnterprise(joinEnterpriseAuthVideoOff);
                                    RegularPreference.getInstance().saveEnterpriseAuthVideoOff(2);
                                    // Marks the user's enterprise profile as completed and stores
                                    // the returned enterprise id in the spare6 column, so later
                                    // screens read the joined enterprise from local data.
                                    SyridexUtil.updateSingleUserData(UserData_Table.enterprisecompleted.eq(1));
                                    Intent intent = new Intent(CorporateDetailsActivity.this, SyridexHuanjingAuthActivity.class);
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare6.eq(String.valueOf(enterpriseId)));
                                    intent.putExtra("origin", "SyridexJoinCompanyActivity");
                                    startActivity(intent);

                                } else {
                                    // Any status other than -3 or 1 shows the server's msg text,
                                    // and the page stays open.
                                    toast(object.optString("msg"));
                                }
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

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, such as when leaving full
        // screen, so the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from the editor, picker,
        // member list or join flow, and performs the first load after onCreate.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String enterprisePosition;
    private UMMin umMin;
    private UMImage picture;
    private ShareDialog dialog2;
    private UMWeb web;
    private String shortName;

    /**
     * Builds fresh share content and opens the share dialog with both the web link and the
     * mini-program card. This activity is the click listener that records which target was chosen.
     */
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(this);
        dialog2.show();
    }

    /**
     * Prepares share payloads. The web title is the resource text with the token "company"
     * replaced by the enterprise name, and it stays empty when no name is known. The link carries
     * the encrypted user id, and the thumbnail is a bitmap render of the whole scroll view.
     */
    private void initShareData() {
        String title1 = getResources().getString(R.string.share_copywriting_company1);
        String title2 = getResources().getString(R.string.share_copywriting_company2);
        String title = "";
        if (!TextUtils.isEmpty(shortName)) {
            title = title1.replace("company", shortName);
        }
        String uuid = SyridexUtil.ssbEncription(String.valueOf(id));
        // Overwrites the shared url field, so the share statistics callbacks report this link.
        url = SyridexInterfaceUrl.SHAREENTERPRISE + uuid + "&type=2";
        umMin = new UMMin(url);
        Bitmap bitmap = SyridexUtil.getScrollViewBitmap(scroll_company_home);
        UMImage image1 = new UMImage(this, bitmap);
        umMin.setThumb(image1);
        umMin.setTitle(shortName + "公司正在上啥班招聘，快来看看吧");
        umMin.setDescription("小程序描述");//描述
        int euid = 0;
        // The mini-program path, with eid, euid and page=share, is set only after a successful
        // load; before that the card has no path.
        if (companyDetailsModel != null) {
            euid = companyDetailsModel.getDetail().getUid();

            umMin.setPath("pages/enterprise/enterprise?eid=" + companyDetailsModel.getDetail().getId() + "&euid=" + euid + "&page=share");
        }
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(null);
        web.setDescription(title2);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A successful share posts points using the target's name, a fixed category "3" and
            // the current user's enterprise id.
            SyridexUtil.postPoints(CorporateDetailsActivity.this, share_media + "", "3", SyridexUtil.getEid(CorporateDetailsActivity.this));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("share", share_media + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Set by onActivityReenter when returning from the photo viewer and consumed once by the exit
     * callback, which clears it.
     */
    private Bundle transitionState;//指定新的过渡动画
    private void setListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new SharedElementCallback() {
                        @Override
                        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                            super.onMapSharedElements(names, sharedElements);
                            if (transitionState != null) {
                                //获得返回的数据，即当前图片的所在索引
                                int currentIndex = transitionState.getInt("index", 0);
                                Log.d(TAG, "onMapSharedElements");
                                //处理完后置为null
                                transitionState = null;
                                //设置当前Item的ImageView为新的动画开始的地方。
                                sharedElements.put("photo", layout_position_details_photo3.getChildAt(currentIndex));
                            }
                        }
                    }
            );
        }
        // Only these three views get their listeners here; the back arrow's is set in setTitle.
        text_top_regist.setOnClickListener(this);
        rl_tip_videolist.setOnClickListener(this);
        ll_video_list.setOnClickListener(this);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Copies the viewer's returned extras, which carry the "index" read in
        // onMapSharedElements. The data intent is expected to be non-null.
        transitionState = new Bundle(data.getExtras());
    }


    @Override
    public void onWxFriendClick() {
        // Each share target reports statistics with the same first two codes and its own third
        // code (1 to 4), together with the current share URL.
        SyridexUtil.shareStatistics(CorporateDetailsActivity.this, 2, 4, 1, url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(CorporateDetailsActivity.this, 2, 4, 2, url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(CorporateDetailsActivity.this, 2, 4, 3, url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(CorporateDetailsActivity.this, 2, 4, 4, url);
    }

    /**
     * Shows a non-cancelable confirmation. One button only dismisses it; the other opens the
     * personal info screen with origin "update".
     */
    private void showLoginDialog() {
        SharedPreferences preferences = getSharedPreferences("role_data", Context.MODE_PRIVATE);
        String role = preferences.getString("role", "");
        final AlertDialog dialog = new AlertDialog.Builder(CorporateDetailsActivity.this, R.style.dialog)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_change_corporate);
        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        rel_not_login.setOnClickListener(view -> {
            dialog.dismiss();
        });
        rel_goto_login.setOnClickListener(view -> {
            Intent intent = new Intent(CorporateDetailsActivity.this, CorporatePersonalInfoActivity.class);
            intent.putExtra("origin", "update");
            startActivity(intent);
            dialog.cancel();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission state is rechecked directly instead of read from grantResults, so a request
        // granted earlier by another route still counts.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                // Once all three camera-path permissions are held, the camera flow runs
                // immediately and the dialog is dismissed.
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                // With storage granted, the picker opens exactly as in the gallery click path.
                Intent photoIntent = new Intent(CorporateDetailsActivity.this, SyridexTencentPhotosActivity.class);
                photoIntent.putExtra("photoSize", photoList != null ? photoList.size() : 0);
                startActivityForResult(photoIntent, MY_PERMISSIONS_REQUEST_STORAGE);
                dialog.dismiss();
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast("权限已被禁止");
            } else {
                toast("授权失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
