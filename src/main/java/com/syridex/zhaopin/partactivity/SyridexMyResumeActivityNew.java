/*
 * Shows the signed-in user's resume and is the hub from which each of its sections is edited.
 * onResume always calls getData, which fetches the resume JSON, parses it into myResumeModel and
 * detailBean, and hands off to setData. setData fills the views and caches field values and
 * parallel lists that the click handlers later put into Bundles for the editing screens. Photo
 * uploads go through UploadImageHelper callbacks into postMessageToOSS, which posts the uploaded
 * URLs and then calls getData again. Two switches change whether the full-time and part-time
 * resumes are shown, and a share dialog builds a web link from the encrypted uid.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.ExperienceAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.ListViewForScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 我的简历页面
 */
public class SyridexMyResumeActivityNew extends SyridexBaseActivity {
    /**
     * Tag for the single debug log written inside the shared-element exit callback registered in
     * setListener.
     */
    private static final String TAG = SyridexMyResumeActivityNew.class.getSimpleName();
    // 请求码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    /**
     * Used both as the storage permission request code and as the request code for the photo
     * picker, so picker results reach onActivityResult with 200 and are forwarded to
     * uploadImageHelper.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;

    /**
     * Read from SyridexUtil.getEid in getBeforeData; sent with the full-time switch update,
     * encrypted into the share link, and parsed to an int for the share-picture screen.
     */
    private String uid = null;
    /**
     * Resume id read once when the screen is created and passed to the editing screens; getData
     * itself re-reads SyridexUtil.getResumeId on every request.
     */
    private String resume = null;
    /**
     * The education fields school, schoolCode, edu, major, specialtyCode, start and end are only
     * assigned when the response carries a non-empty value, so a later response without them keeps
     * the earlier values for the education editor.
     */
    private String school = null;
    private String schoolCode; //学校代码
    private String edu = null;
    private String major = null;  //专业名称
    private String specialtyCode; // 专业代码
    private String start = null;
    private String end = null;
    /**
     * lists, lists1, listsId and listsId1 are parallel lists for the full-time expected positions:
     * index i of each comes from the same response entry. They are sent as "pos", "pos1", "posId"
     * and "posId1".
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> lists1 = new ArrayList<>();
    private ArrayList<Integer> listsId = new ArrayList<>();
    private ArrayList<Integer> listsId1 = new ArrayList<>();
    /**
     * Parallel lists for the "曾经做过" positions; lists1_do also supplies the label text of the flow
     * layout tags, and the lists go to both the have-done and add-work screens.
     */
    private ArrayList<String> lists_do = new ArrayList<>();
    private ArrayList<String> lists1_do = new ArrayList<>();
    private ArrayList<Integer> listsId_do = new ArrayList<>();
    private ArrayList<Integer> listsId1_do = new ArrayList<>();
    /**
     * Parallel lists for the part-time expected positions, refilled on every setData and passed to
     * the part-time editor.
     */
    private ArrayList<String> lists_part = new ArrayList<>();
    private ArrayList<String> lists1_part = new ArrayList<>();
    private ArrayList<Integer> listsId_part = new ArrayList<>();
    private ArrayList<Integer> listsId1_part = new ArrayList<>();
    /**
     * Full-time region label in the form "name（districts）", shown in tvArea and sent as
     * "district"; when the response has no regions it keeps its previous value.
     */
    private String expectRegions;
    private String partTimeExpectRegions; // 兼职职位期望位置
    /**
     * Part-time resume id from the response; the part-time switch treats 0 as no part-time resume
     * and shows the completion dialog instead of sending a request.
     */
    private int partTimeResumeId;
    /**
     * Joined district names of the full-time regions, or "全市" when any region has an empty
     * district.
     */
    private String districtStrEnd;
    /**
     * Endpoint chosen by the multi-photo upload depending on whether the account is a company
     * account.
     */
    private String url;
    /**
     * URL of the most recent single uploaded image, kept before it is posted.
     */
    private String myUpLoadUrl;
    /**
     * Province and city of the first full-time expected region, passed to the full-time job
     * editor.
     */
    private String province;
    private String city;
    /**
     * Id read again from SyridexUtil.getEid for each photo post and sent as "uid" or
     * "enterpriseId".
     */
    private String eidoss;
    /**
     * Raw JSON of the last resume response; the share-picture option only opens when this is
     * non-empty.
     */
    private String resumeStr;
    /**
     * Link built by initShareData and also passed to the share statistics call of each share
     * button.
     */
    private String shareUrl;
    /**
     * Share payload rebuilt by initShareData each time the share dialog is opened.
     */
    private UMWeb web;
    @BindView (R.id.tv_my_resume_sex) TextView         tvMyResumeSex;
    @BindView (R.id.tv_my_resume_age) TextView         tvMyResumeAge;
    @BindView (R.id.tv_my_resume_experience) TextView  tvMyResumeExperience;
    @BindView (R.id.tv_my_resume_education) TextView   tvMyResumeEducation;
    @BindView (R.id.tv_hometown) TextView              tv_hometown;            //  家乡
    @BindView (R.id.tv_salary) TextView                tvSalary;
    @BindView (R.id.tv_hope_position) TextView         tvHopePosition;
    @BindView (R.id.tv_hope_fuli) TextView             tvHopeFuli;
    @BindView (R.id.tv_area) TextView                  tvArea;
    @BindView (R.id.btn_resume_model) Button           btn_resume_model;
    @BindView (R.id.ll_honer) LinearLayout             llHoner;
    @BindView (R.id.ll_education) LinearLayout         llEducation;
    @BindView (R.id.tv_btn_add_honer) TextView         tvBtnAddHoner;
    @BindView (R.id.lv_experience) ListViewForScrollView lvExperience;
    @BindView (R.id.lv_honer) ListViewForScrollView    lvHoner;
    @BindView (R.id.scroll_myresume) ScrollView        scrollMyresume;
    @BindView (R.id.img_user_photo) ImageView          imgUserPhoto;
    @BindView (R.id.tv_wanshan_experience) TextView    tvWanshanExperience;
    @BindView (R.id.flowlayout_experience) SyridexFlowlayoutUtils  flowlayoutExperience;
    @BindView (R.id.ll_add_experience) LinearLayout    llAddExperience;
    @BindView (R.id.ll_experience_done) LinearLayout   llExperienceDone;
    @BindView (R.id.ll_experience) LinearLayout        llExperience;
    @BindView (R.id.ll_education2) LinearLayout        llEducation2;
    @BindView (R.id.ll_honer_big) LinearLayout         llHonerBig;
    @BindView (R.id.ll_honer_big2) LinearLayout        llHonerBig2;
    @BindView (R.id.ll_highlight) LinearLayout         llHighlight;
    @BindView (R.id.ll_highlight2) LinearLayout        llHighlight2;
    @BindView (R.id.ll_info) LinearLayout              llInfo;
    @BindView (R.id.ll_hope_fuli) LinearLayout         llHopeFuli;
    @BindView (R.id.ll_hope_position) LinearLayout     llHopePosition;
    @BindView (R.id.ll_qiuzhi) LinearLayout            llQiuzhi;
    @BindView (R.id.ll_salary) LinearLayout            llSalary;
    @BindView (R.id.rel_my_resume_all) LinearLayout    relMyResumeAll;
    @BindView (R.id.rel_top_message) RelativeLayout    relTopMessage;
    @BindView (R.id.tv_tip_info) TextView              tvTipInfo;
    @BindView (R.id.rl_company_comment_title) RelativeLayout     rlCompanyCommentTitle;
    @BindView (R.id.img_company_resume_back) ImageView imgCompanyResumeBack;
    @BindView (R.id.tv_school) TextView                tvSchool;
    @BindView (R.id.txt_username) TextView             txtUsername;
    @BindView (R.id.tv_qiuzhi) TextView                tvQiuzhi;
    @BindView (R.id.tv_experience) TextView            tvExperience;
    @BindView (R.id.tv_experience2) TextView           tvExperience2;
    @BindView (R.id.tv_honer) TextView                 tvHoner;
    @BindView (R.id.tv_honer2) TextView                tvHoner2;
    @BindView (R.id.tv_education) TextView             tvEducation;
    @BindView (R.id.tv_education2) TextView            tvEducation2;
    @BindView (R.id.tv_highlight) TextView             tvHighlight;
    @BindView (R.id.tv_highlight2) TextView            tvHighlight2;
    @BindView (R.id.tv_highlight_show) TextView        tvHighlightShow;
    @BindView (R.id.tv_resume_degree) TextView         tvResumeDegree;
    @BindView (R.id.tv_wanshan) TextView               tvWanshan;
    @BindView (R.id.tv_wanshan1) TextView              tv_wanshan1;
    @BindView (R.id.tv_wanshan_experience2) TextView   tv_wanshan_experience2;
    @BindView (R.id.tv_edit_info) TextView             tvEditInfo;
    @BindView (R.id.tv_edit_highlight2) TextView       tvEditHighlight2;
    @BindView (R.id.tv_btn_add_experience) TextView    tvBtnAddExperience;
    @BindView (R.id.tv_school_time) TextView           tvSchoolTime;
    @BindView (R.id.ll_add_photo) LinearLayout         llAddPhoto;
    @BindView (R.id.scroll_photo) HorizontalScrollView scroll_photo;
    @BindView (R.id.resume_gallery_out) LinearLayout   resumeGalleryOut;
    @BindView (R.id.resume_gallery) LinearLayout       resumeGallery;
    @BindView (R.id.ll_area) LinearLayout              llArea;
    @BindView (R.id.tv_photo_count) TextView           tvPhotoCount;
    @BindView (R.id.switch_resume) SwitchButton        switch_resume;
    @BindView (R.id.tv_experience_tip) TextView        tvExperienceTip;
    @BindView (R.id.tv_company_comment_line) TextView  tvCompanyCommentLine;
    @BindView (R.id.iv_arrow) ImageView                ivArrow;
    @BindView (R.id.iv_arrow2) ImageView               ivArrow2;
    @BindView (R.id.iv_arrow3) ImageView               ivArrow3;
    @BindView (R.id.iv_arrow4) ImageView               ivArrow4;
    @BindView (R.id.iv_arrow5) ImageView               ivArrow5;
    @BindView (R.id.lin_basic_info) LinearLayout       linBasicInfo;
    @BindView (R.id.iv_add_photo_resume) ImageView     ivAddPhotoResume;
    @BindView (R.id.ll_add_highlight) LinearLayout     llAddHighlight;
    @BindView (R.id.ll_add_education) LinearLayout     llAddEducation;
    @BindView (R.id.tip_weixuanze) TextView            tip_weixuanze;
    @BindView (R.id.lin_loading) LinearLayout          linLoading;
    @BindView (R.id.animation_view) LottieAnimationView animationView;
    /**
     * Part-time resume visibility switch; setData sets it without firing its listener.
     */
    @BindView (R.id.switch_part_time_job) SwitchButton switch_part_time_job;
    @BindView (R.id.tv_hope_part_time_job) TextView    tv_hope_part_time_job; // 兼职工作期望职位
    @BindView (R.id.tv_area_part_time_job) TextView    tv_area_part_time_job; // 兼职工作期望位置
    @BindView (R.id.tv_switch_part_time_resume) TextView tv_switch_part_time_resume; // 兼职简历状态
    @BindView (R.id.tv_switch_resume) TextView         tv_switch_resume; // 全职简历状态
    @BindView (R.id.share_mine_resume) ImageView       shareMineResume;
    @BindView (R.id.rel_preview_resume) LinearLayout   relPreviewResume;
    @BindView (R.id.btn_review_resume) Button          btnReviewResume;
    @BindView (R.id.ll_add_video) LinearLayout         ll_add_video;
    @BindView (R.id.lin_videos) LinearLayout           lin_videos;
    @BindView (R.id.rel_my_video_title) RelativeLayout rel_my_video_title;

    // 判断兼职工作期望和兼职工作所在城市是否为空
    private boolean isHavePartPosition, isHavePartRegion;
    // 是否从简历模板页进入
    private String fromResumeModel;

    /**
     * Photo list from the latest response; its size is the count given to the photo picker and the
     * offset for new upload indexes.
     */
    private List<SyridexMyResumeModelNew.DetailBean.PhotosBean> mPhotos;
    /**
     * Photo entries handed to the photo viewer; entry 0 is an empty map, so the gallery view at
     * index i matches entry i + 1.
     */
    private ArrayList<Map<String, Object>> photos;
    /**
     * Photo source dialog, replaced by a new instance each time showPicChoseDialog(String, String,
     * String) runs; onClick and the permission result dismiss it.
     */
    private Dialog               dialog;
    /**
     * Share dialog, created anew each time sharing is chosen.
     */
    private SharePictureAndPosterDialog dialog2;
    private UploadImageHelper    uploadImageHelper;
    /**
     * Both adapters are rebuilt on every successful response, with the same detailBean and a
     * different section key.
     */
    private ExperienceAdapter    experienceAdapter;
    private ExperienceAdapter    honderAdapter;
    /**
     * True when the response has work experiences; passed to the add-work screen as
     * "flagExperience".
     */
    private boolean              flagExperience;
    /**
     * True only when both education start and finish dates are present, so start and end have been
     * derived.
     */
    private boolean              flagEducation;
    private SyridexMyResumeModelNew myResumeModel;
    private SyridexMyResumeModelNew.DetailBean detailBean;
    private String               salaryShow;
    /**
     * Extras returned by the photo viewer in onActivityReenter, consumed once by the
     * shared-element exit callback.
     */
    private Bundle               transitionState;

    /**
     * Order matters: the layout must be set before ButterKnife binds, and binding must come before
     * initAnimation and getBeforeData, which use bound views. The resume itself is not loaded
     * here; onResume loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume_new);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        getBeforeData();
        initUploadImageHelper();
        setListener();
    }

    /**
     * Starts the looping loading animation; it keeps playing until releaseAnimation runs after a
     * response with status 1.
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Image assets for the animation are looked up in the "peter/" assets folder.
        animationView.setImageAssetsFolder("peter/");
        //设置动画的名字是data.json （assets文件夹下）
        animationView.setAnimation("data.json");
        //设置动画循环
        animationView.loop(true);
        //开启动画
        animationView.playAnimation();
    }

    /**
     * Called only from getData once a response with status 1 arrives; on a network error or
     * another status the loading overlay stays visible.
     */
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        linLoading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Reads the ids and the "flag" extra. With the value "fromResumeModel" the preview button is
     * hidden and the template button reads "生成简历", and tapping it then finishes back to the
     * caller.
     */
    private void getBeforeData() {
        Intent intent = getIntent();
        uid = SyridexUtil.getEid(this);
        resume = SyridexUtil.getResumeId(this);
        fromResumeModel = intent.getStringExtra("flag");
        if (!TextUtils.isEmpty(fromResumeModel) && "fromResumeModel".equals(fromResumeModel)) {
            btnReviewResume.setVisibility(View.GONE);
            btn_resume_model.setText("生成简历");
        } else {
            btnReviewResume.setVisibility(View.VISIBLE);
            btn_resume_model.setText("简历模板");
        }
    }

    /**
     * Wires the upload chain: a cropped camera image is uploaded as a single file and ends in
     * postMessageToOSS(String), and multiple picked images are uploaded together and end in
     * postMessageToOSS(List). onActionImageResult does nothing here.
     */
    void initUploadImageHelper() {
        uploadImageHelper = new UploadImageHelper(this);
        UploadImageHelper.Callback callback = new UploadImageHelper.Callback() {
            @Override
            public void onActionImageResult(Uri uri, String compressImagePath) {
            }

            @Override
            public void onCropResult(Uri uri) {
                // The local file path of the cropped image is what gets uploaded.
                uploadImageHelper.doOSSSetting(uri.getPath(), SyridexMyResumeActivityNew.this);
            }

            @Override
            public void onResults(List<String> pathList) {
                uploadImageHelper.doOSSSetting2(pathList);
            }

            @Override
            public void onUploadSuccess(String uploadedUrl) {
                // Stores the URL and immediately posts it to the server as a resume photo.
                myUpLoadUrl = uploadedUrl;
                postMessageToOSS(myUpLoadUrl);
            }

            @Override
            public void onUploadSuccess(List<String> uploadedImgUrls) {
                postMessageToOSS(uploadedImgUrls);
            }

            @Override
            public void onUploadError(Throwable e) {
                // The only feedback on upload failure; nothing is posted and the view is not
                // reloaded.
                toast("图片上传失败,请检查网络");
            }
        };

        uploadImageHelper.setCallback(callback);
    }

    /**
     * Reloads the resume every time the screen returns to the foreground, so edits saved in the
     * child screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();

        // 获取应用配置
        try {
            // The app config refresh only runs while SyridexConstants.OSSFLAG is false. The stored
            // "versionConfig" in the "isfirst" preferences defaults to 0 when absent, and any
            // exception is only printed.
            if (!SyridexConstants.OSSFLAG) {
                SharedPreferences pref = getSharedPreferences("isfirst", MODE_PRIVATE);
                int versionOld = pref.getInt("versionConfig", 0);
                SyridexUtil.getAppConfigRepeat(this, versionOld);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches the resume by id on an io thread and handles the result on the main thread. A body
     * with status 1 replaces myResumeModel and detailBean, rebuilds both list adapters, shows the
     * scroll view and calls setData.
     */
    private void getData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getResumeId(this));
        RetrofitHelper.getServer()
                .getResumeInfoNewRes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // A null body, an unreadable body or a non-1 status return silently and
                        // leave the previous contents on screen.
                        if (body == null) {
                            return;
                        }
                        String jsonStr = null;
                        try {
                            jsonStr = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Assigned before the empty check, so a body that fails to read sets
                        // resumeStr to null and disables the share-picture option until the next
                        // good response.
                        resumeStr = jsonStr;
                        if (TextUtils.isEmpty(jsonStr)) {
                            return;
                        }
                        myResumeModel = SyridexGson.fromJson(jsonStr, SyridexMyResumeModelNew.class);
                        if (myResumeModel == null || myResumeModel.getStatus() != 1) {
                            return;
                        }
                        releaseAnimation();
                        detailBean = myResumeModel.getDetail();
                        experienceAdapter = new ExperienceAdapter(SyridexMyResumeActivityNew.this, detailBean, "experience");
                        honderAdapter = new ExperienceAdapter(SyridexMyResumeActivityNew.this, detailBean, "honer");
                        lvExperience.setAdapter(experienceAdapter);
                        lvHoner.setAdapter(honderAdapter);
                        scrollMyresume.setVisibility(View.VISIBLE);

                        // The part-time resume id is saved to the spare18 column of the local user
                        // data as text, for example 57 becomes "57".
                        int spare18Int = detailBean.getPartTimeResumeId();
                        SyridexUtil.updateSingleUserData(UserData_Table.spare18.eq(spare18Int + ""));
                        setData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two toasts: a fixed network hint followed by the exception message.
                        toast("请检查网络");
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills every section from detailBean and caches the values that onClick_change_resume and the
     * switch listeners need. Each group of parallel lists is cleared before refilling, so repeated
     * onResume loads do not add duplicates. Returns early when nothing has been loaded yet.
     */
    private void setData() {
        if (myResumeModel == null) {
            return;
        }
        if (detailBean == null) {
            return;
        }

        // 完成度
        int integrity = detailBean.getIntegrity();
        // The completeness score is cached as text under "scoreResume" in ACache.
        ACache.get(getApplicationContext())
              .put("scoreResume", String.valueOf(integrity));
        // A score of 100 hides the banner; for example 75 shows "完善度：75%，继续完善简历，获得更多求职机会".
        if (100 == integrity) {
            tvResumeDegree.setVisibility(View.GONE);
        } else {
            tvResumeDegree.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("完善度：")
                        .append(integrity)
                        .append("%，继续完善简历，获得更多求职机会");
            tvResumeDegree.setText(stringBuffer);
        }

        txtUsername.setText(detailBean.getName());

        Glide.with(getApplicationContext())
             .load(detailBean.getHead())
             .apply(new RequestOptions().transform(new CircleCrop()))
             .into(imgUserPhoto);

        // A gender of 0 shows "男"; any other value shows "女".
        tvMyResumeSex.setText(detailBean.getGender() == 0 ? "男" : "女");
        tvMyResumeAge.setText(detailBean.getAge() + "岁");

        String expStr = detailBean.getExpStr();
        // An experience text of "无" shows "应届生"; anything else gets "经验" appended, so "3年" becomes
        // "3年经验".
        if (TextUtils.equals(expStr, "无")) {
            tvMyResumeExperience.setText("应届生");
        } else {
            tvMyResumeExperience.setText(expStr + "经验");
        }

        tvMyResumeEducation.setText(detailBean.getDegreeStr());
        // 用户所在省
        String strProvince = detailBean.getUserProvinceStr();
        // An empty province shows "未选择" in #cccccc. For the four listed provinces the province is
        // left out, giving "家乡：city-district"; for others it is "家乡：province-city-district".
        if (TextUtils.isEmpty(strProvince)) {
            tv_hometown.setVisibility(View.VISIBLE);
            tv_hometown.setText("家乡：未选择");
            tv_hometown.setText(Html.fromHtml("家乡：<font color='#cccccc'>未选择</font>"));
        } else {
            tv_hometown.setVisibility(View.VISIBLE);
            if (TextUtils.equals(strProvince, "北京")
                    || TextUtils.equals(strProvince, "天津")
                    || TextUtils.equals(strProvince, "上海")
                    || TextUtils.equals(strProvince, "重庆")) {
                tv_hometown.setText("家乡：" + detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr());
            } else {
                tv_hometown.setText("家乡：" + strProvince + "-" + detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr());
            }
        }

        // Three salary cases: both bounds -1 gives "面议"; a minimum above 0 gives for example 5000
        // and 8000 as "5000-8000元/月"; any other combination shows "未选择" in #cccccc and the "去完善"
        // prompt in #f9684f.
        if ((detailBean.getExpectSalaryMin() == -1) && detailBean.getExpectSalaryHigh() == -1) {
            tvSalary.setText("面议");
            tvWanshan.setText("编辑");
            tvWanshan.setTextColor(Color.parseColor("#484848"));
            tvSalary.setTextColor(Color.parseColor("#484848"));
        } else if (detailBean.getExpectSalaryMin() > 0) {
            salaryShow = detailBean.getExpectSalaryMin() + "-" + detailBean.getExpectSalaryHigh() + "元/月";
            tvSalary.setText(salaryShow);
            tvWanshan.setText("编辑");
            tvSalary.setTextColor(Color.parseColor("#484848"));
            tvWanshan.setTextColor(Color.parseColor("#484848"));
        } else {
            tvSalary.setText("未选择");
            tvWanshan.setText("去完善");
            tvSalary.setTextColor(Color.parseColor("#cccccc"));
            tvWanshan.setTextColor(Color.parseColor("#f9684f"));
        }
        // Position names are joined with "、" and the trailing separator is cut, so A and B give
        // "A、B、" and then "A、B". With no positions the label shows "未选择".
        StringBuffer position = new StringBuffer();
        if ((detailBean.getResumeExpectPositions() != null)
                && (detailBean.getResumeExpectPositions()
                              .size() > 0)) {
            int sizeTem = detailBean.getResumeExpectPositions()
                                    .size();
            for (int i = 0; i < sizeTem; i++) {
                position.append(detailBean.getResumeExpectPositions()
                                          .get(i)
                                          .getPosition1())
                        .append("、");
            }
            if (position.length() > 0) {
                String positionAll = position.substring(
                        0,
                        position.length() - 1);
                if (!TextUtils.isEmpty(positionAll)) {
                    tvHopePosition.setText(positionAll);
                    tvHopePosition.setTextColor(Color.parseColor("#484848"));
                }
            }
        } else {
            tvHopePosition.setText("未选择");
            tvHopePosition.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // The loop stops at the first region with an empty district and uses "全市"; otherwise
        // districts are joined and the trailing "、" is cut, so X and Y become "X、Y". With no
        // regions tvArea and expectRegions are left unchanged.
        StringBuffer sb = new StringBuffer();
        if (detailBean.getResumeExpectRegions() != null
                && detailBean.getResumeExpectRegions()
                             .size() > 0) {
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> myResumeExpectRegions;
            myResumeExpectRegions = detailBean.getResumeExpectRegions();
            province = detailBean.getResumeExpectRegions()
                                 .get(0)
                                 .getProvinceStr();
            city = myResumeExpectRegions.get(0)
                                        .getCityStr();
            String districtStr = myResumeExpectRegions.get(0)
                                                      .getCityStr();
            int size = detailBean.getResumeExpectRegions()
                                 .size();
            String districtAll = "";
            for (int i = 0; i < size; i++) {
                if (TextUtils.isEmpty(detailBean.getResumeExpectRegions()
                                                .get(i)
                                                .getDistrictStr())) {
                    districtAll = "全市";
                    break;
                }
                sb.append(detailBean.getResumeExpectRegions()
                                    .get(i)
                                    .getDistrictStr())
                  .append("、");
            }
            if (!TextUtils.equals("全市", districtAll)) {
                // Reached only when no region had an empty district, so sb holds at least one name
                // plus a trailing separator to remove.
                districtAll = sb.substring(0, sb.length() - 1);
            }
            districtStrEnd = districtAll;
            expectRegions = districtStr + "（" + districtStrEnd + "）";
            tvArea.setText(expectRegions);
        }
        // Commodity names each get a trailing "、". If the free-text expectation is non-empty it is
        // appended after that separator, so "A、" plus "text" gives "A、text"; otherwise the
        // trailing separator is cut.
        StringBuffer sbGoods = new StringBuffer();
        String goodsAll = "";
        if (detailBean.getResumeExpectCommodities() != null) {

            int size = detailBean.getResumeExpectCommodities()
                                 .size();
            for (int i = 0; i < size; i++) {
                sbGoods.append(detailBean.getResumeExpectCommodities()
                                         .get(i)
                                         .getCommodityStr())
                       .append("、");
            }
            goodsAll = sbGoods.toString();
        }
        if (!TextUtils.isEmpty(detailBean.getExpect())) {
            goodsAll += detailBean.getExpect();
        } else {
            if (!TextUtils.isEmpty(goodsAll)) {
                if (goodsAll.length() > 0) {
                    goodsAll = goodsAll.substring(
                            0,
                            goodsAll.length() - 1);
                }
            }
        }
        // Empty result shows "未填写" in #cccccc.
        if (TextUtils.isEmpty(goodsAll)) {
            tvHopeFuli.setText("未填写");
            tvHopeFuli.setTextColor(Color.parseColor("#cccccc"));
        } else {
            tvHopeFuli.setText(goodsAll);
            tvHopeFuli.setTextColor(Color.parseColor("#484848"));
        }

        // Both switches are set with setCheckedImmediatelyNoEvent so that loading data does not
        // run their listeners and send update requests.
        boolean isOpen = detailBean.isResumeIsOpen(); // 全职简历状态开启或关闭

        if (isOpen) {
            tv_switch_resume.setText("已开启");
        } else {
            tv_switch_resume.setText("已隐藏");
        }
        switch_resume.setCheckedImmediatelyNoEvent(isOpen);
        partTimeResumeId = detailBean.getPartTimeResumeId(); // 兼职简历id
        boolean partOpen = detailBean.isPartTimeResumeIsOpen(); // 兼职简历状态开启或关闭
        if (partOpen) {
            tv_switch_part_time_resume.setText("已开启");
        } else {
            tv_switch_part_time_resume.setText("已隐藏");
        }
        switch_part_time_job.setCheckedImmediatelyNoEvent(partOpen);

        // Unlike the full-time list, the separator is added only between items, so nothing needs
        // cutting: A and B give "A、B". Each entry also fills the four part-time parallel lists.
        StringBuffer sbPosition = new StringBuffer();  //兼职工作期望职位
        List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> resumeExpectPositions = detailBean.getPartTimeResumeExpectPositions();
        lists_part.clear();
        lists1_part.clear();
        listsId_part.clear();
        listsId1_part.clear();
        if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
            isHavePartPosition = true;
            int size = resumeExpectPositions.size();
            for (int i = 0; i < size; i++) {
                SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean resumeExpectPositionsBean = resumeExpectPositions.get(i);
                lists_part.add(resumeExpectPositionsBean.getPositionFirstName());
                lists1_part.add(resumeExpectPositionsBean.getPositionSecondName());
                listsId_part.add(resumeExpectPositionsBean.getPositionFirst());
                listsId1_part.add(resumeExpectPositionsBean.getPositionSecond());
                sbPosition.append(resumeExpectPositionsBean.getPositionSecondName());
                if (i != size - 1) {
                    sbPosition.append("、");
                }
            }
            tv_hope_part_time_job.setText(sbPosition.toString());
            tv_hope_part_time_job.setTextColor(Color.parseColor("#484848"));
        } else {
            isHavePartPosition = false;
            tv_hope_part_time_job.setText("未选择");
            tv_hope_part_time_job.setTextColor(Color.parseColor("#CCCCCC"));
        }

        // Same district rule as the full-time regions. The local province, city and districtStrEnd
        // hide the fields, so the full-time values are not overwritten. The label is city plus
        // districts, for example "city（X、Y）" or "city（全市）".
        if (detailBean.getPartTimeResumeExpectRegions() != null && detailBean.getPartTimeResumeExpectRegions()
                .size() > 0) {
            isHavePartRegion = true;
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> myResumeExpectRegions;
            myResumeExpectRegions = detailBean.getPartTimeResumeExpectRegions();
            String province = myResumeExpectRegions.get(0)
                                                   .getProvinceStr();
            String city = myResumeExpectRegions.get(0)
                                               .getCityStr();
            int size = myResumeExpectRegions.size();
            String districtStrEnd;
            String districtAll = "";
            for (int i = 0; i < size; i++) {
                if (TextUtils.isEmpty(myResumeExpectRegions.get(i)
                                                           .getDistrictStr())) {
                    districtAll = "全市";
                    break;
                }
                districtAll += myResumeExpectRegions.get(i)
                                                    .getDistrictStr() + "、";
            }
            if (!TextUtils.equals("全市", districtAll)) {
                districtStrEnd = districtAll.substring(0, districtAll.length() - 1);
            } else {
                districtStrEnd = districtAll;
            }
            partTimeExpectRegions = city + "（" + districtStrEnd + "）";
            tv_area_part_time_job.setText(partTimeExpectRegions);
            tv_area_part_time_job.setTextColor(Color.parseColor("#484848"));
        } else {
            isHavePartRegion = false;
            tv_area_part_time_job.setText("未选择");
            tv_area_part_time_job.setTextColor(Color.parseColor("#CCCCCC"));
        }

        // The part-time section shows "编辑" only when both a part-time position and a part-time
        // region exist; otherwise it shows "去完善".
        if (isHavePartPosition && isHavePartRegion) {
            tv_wanshan1.setText("编辑");
            tv_wanshan1.setTextColor(Color.parseColor("#484848"));
        } else {
            tv_wanshan1.setText("去完善");
            tv_wanshan1.setTextColor(Color.parseColor("#f9684f"));
        }

        // 我的亮点
        String highLights = detailBean.getHighlights();
        // Non-empty highlights show the filled section with the text; empty ones show the add
        // prompt.
        if (!TextUtils.isEmpty(highLights)) {
            llHighlight2.setVisibility(View.VISIBLE);
            llHighlight.setVisibility(View.GONE);
            tvHighlightShow.setText(highLights);
        } else {
            llHighlight2.setVisibility(View.GONE);
            llHighlight.setVisibility(View.VISIBLE);
        }

        // Refills the full-time parallel lists from the same positions used for the label above,
        // taking the position names and ids of each entry.
        if (detailBean.getResumeExpectPositions() != null) {
            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> resumeExpectPositionsBeanList;
            resumeExpectPositionsBeanList = myResumeModel.getDetail()
                                                       .getResumeExpectPositions();
            int sizeRes = resumeExpectPositionsBeanList.size();
            lists.clear();
            lists1.clear();
            listsId.clear();
            listsId1.clear();
            for (int i = 0; i < sizeRes; i++) {
                lists.add(resumeExpectPositionsBeanList.get(i)
                                                       .getPosition());
                lists1.add(resumeExpectPositionsBeanList.get(i)
                                                        .getPosition1());
                listsId.add(resumeExpectPositionsBeanList.get(i)
                                                         .getPositionId());
                listsId1.add(resumeExpectPositionsBeanList.get(i)
                                                          .getPositionId1());
            }
        }

        //  工作经验
        if ((detailBean.getResumeWorkExperiences() != null)
                && (detailBean.getResumeWorkExperiences()
                              .size() > 0)) {
            // The finished experience section is shown when there are work experiences.
            llExperienceDone.setVisibility(View.VISIBLE);
            llExperience.setVisibility(View.GONE);
            flagExperience = true;
        } else {
            flagExperience = false;
            // Without work experiences flagExperience is false, but the finished section still
            // shows when there are "曾经做过" positions.
            if ((detailBean.getResumeEverPositions() != null)
                    && (detailBean.getResumeEverPositions()
                                  .size() > 0)) {
                llExperienceDone.setVisibility(View.VISIBLE);
                llExperience.setVisibility(View.GONE);
            } else {
                llExperienceDone.setVisibility(View.GONE);
                llExperience.setVisibility(View.VISIBLE);
            }
        }

        // 曾经做过
        if (detailBean.getResumeEverPositions() != null) {
            // An empty list shows the tip and hides the flow layout. The parallel lists are
            // rebuilt either way, and one tag per entry is inflated with its lists1_do name.
            List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> resumeEverPositionsBeanList = myResumeModel.getDetail()
                                                                                                                            .getResumeEverPositions();
            if (resumeEverPositionsBeanList != null) {
                int listSize = resumeEverPositionsBeanList.size();
                if (listSize == 0) {
                    tip_weixuanze.setVisibility(View.VISIBLE);
                    tv_wanshan_experience2.setVisibility(View.VISIBLE);
                    flowlayoutExperience.setVisibility(View.GONE);
                } else {
                    tip_weixuanze.setVisibility(View.GONE);
                    tv_wanshan_experience2.setVisibility(View.GONE);
                    flowlayoutExperience.setVisibility(View.VISIBLE);
                }
                lists_do.clear();
                lists1_do.clear();
                listsId_do.clear();
                listsId1_do.clear();
                for (int i = 0; i < listSize; i++) {
                    lists_do.add(resumeEverPositionsBeanList.get(i)
                                                            .getPosition());
                    lists1_do.add(resumeEverPositionsBeanList.get(i)
                                                             .getPosition1());
                    listsId_do.add(resumeEverPositionsBeanList.get(i)
                                                              .getPositionId());
                    listsId1_do.add(resumeEverPositionsBeanList.get(i)
                                                               .getPositionId1());
                }
                // Existing tags are removed so each reload replaces rather than stacks the labels.
                flowlayoutExperience.removeAllViews();
                if (lists_do.size() > 0) {
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    flowlayoutExperience.removeAllViews();
                    for (int i = 0; i < lists_do.size(); i++) {
                        TextView tv = (TextView) mInflater.inflate(
                                R.layout.biaoqian_tv_item_d7,
                                flowlayoutExperience,
                                false);
                        tv.setText(lists1_do.get(i));
                        tv.setTextColor(Color.parseColor("#9c9fa6"));
                        flowlayoutExperience.addView(tv);
                    }
                }
            }
        }
        // The school name decides which education layout is visible.
        if (!TextUtils.isEmpty(detailBean.getSchoolName())) {
            llEducation2.setVisibility(View.VISIBLE);
            llEducation.setVisibility(View.GONE);
            tvSchool.setText(detailBean.getSchoolName());
            school = detailBean.getSchoolName();
            schoolCode = detailBean.getSchoolCode();
        } else {
            llEducation2.setVisibility(View.GONE);
            llEducation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(detailBean.getSpecialty())) {
            major = detailBean.getSpecialty();
            specialtyCode = detailBean.getSpecialtyCode();
        }
        if (!TextUtils.isEmpty(detailBean.getDegreeStr())) {
            edu = detailBean.getDegreeStr();
        }

        // Both dates are expected as "yyyy-MM-dd hh:mm:ss" style text. For example, "2015-09-01
        // 00:00:00" gives the year "2015" for the range label and "2015.09.01" for start. Each
        // date must have at least four characters and three dash-separated parts before the first
        // space.
        if ((!TextUtils.isEmpty(detailBean.getEduStartDate()))
                && (!TextUtils.isEmpty(detailBean.getEduFinishDate()))) {
            String startYear = detailBean.getEduStartDate()
                                         .substring(0, 4);
            String endYear = detailBean.getEduFinishDate()
                                       .substring(0, 4);
            String years = startYear + "—" + endYear;
            tvSchoolTime.setText(years);

            String[] startDateAll = detailBean.getEduStartDate()
                                              .split(" ");
            String[] finishAll = detailBean.getEduFinishDate()
                                           .split(" ");
            String startDate = startDateAll[0];
            String finishDate = finishAll[0];
            String[] startDateAllSub = startDate.split("-");
            String[] finishAllSub = finishDate.split("-");
            start = startDateAllSub[0] + "." + startDateAllSub[1] + "." + startDateAllSub[2];
            end = finishAllSub[0] + "." + finishAllSub[1] + "." + finishAllSub[2];
            flagEducation = true;
        } else {
            flagEducation = false;
        }
        // 荣誉墙
        if ((detailBean.getResumeHonors() != null)
                && (detailBean.getResumeHonors()
                              .size() > 0)) {
            // Honors swap between the empty prompt and the filled list.
            llHonerBig.setVisibility(View.GONE);
            llHonerBig2.setVisibility(View.VISIBLE);
        } else {
            llHonerBig.setVisibility(View.VISIBLE);
            llHonerBig2.setVisibility(View.GONE);
        }

        // Videos are rebuilt from the same detailBean before the photo gallery.
        addVideos();

        // mPhotos must be set before addGallery and initPhotoList, which read it.
        mPhotos = detailBean.getPhotos();
        if ((detailBean.getPhotos() != null)
                && (detailBean.getPhotos()
                              .size() > 0)) {
            llAddPhoto.setVisibility(View.GONE);
            scroll_photo.setVisibility(View.VISIBLE);
            // Only the uploaded count before "/" gets the color span: 3 photos gives "3/10" with
            // the span over index 0 to 1, and 10 photos colors "10".
            String count = detailBean.getPhotos()
                                     .size() + "/10";
            SpannableString spannableString = new SpannableString(count);
            // 已上传数量标为橙色
            int color = Color.parseColor("#f9684f");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            String text = "/";
            int indexOfLastText = count.indexOf(text);
            spannableString.setSpan(
                    foregroundColorSpan,
                    0,
                    indexOfLastText,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPhotoCount.setText(spannableString);
            addGallery();
        } else {
            llAddPhoto.setVisibility(View.VISIBLE);
            scroll_photo.setVisibility(View.GONE);
            tvPhotoCount.setText("0/10");
        }
    }

    /**
     * Shows at most four video tiles in a row, plus an add tile at the front when there are fewer
     * than four videos. With none, the row is hidden and the add prompt is shown.
     */
    private void addVideos() {
        if (detailBean == null) {
            return;
        }
        List<SyridexMyResumeModelNew.DetailBean.VideosBean> videos = detailBean.getVideos();
        if (videos == null || videos.size() <= 0) {
            lin_videos.setVisibility(View.GONE);
            ll_add_video.setVisibility(View.VISIBLE);
            return;
        }
        lin_videos.setVisibility(View.VISIBLE);
        ll_add_video.setVisibility(View.GONE);
        lin_videos.removeAllViews();

        int margins = 20;
        // Tile width is a quarter of the screen width minus 42dp, and height is 4:3 of that width.
        // On a 1080px screen where 42dp is 126px, each tile is 238px wide and 317px high.
        int screenWidth = SyridexDensityUtil.getScreenWidthSize(this) - SyridexDensityUtil.dip2px(this, margins * 2 + 2);
        int video_width = screenWidth / 4;
        int video_height = video_width * 4 / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(video_width, video_height);
        params.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 5), 0);
        int size = videos.size();
        // j counts the tiles added and stops the loop at four, whatever the list size.
        int j = 0;
        for (int i = 0; i < size; i++) {
            if (j == 4) {
                break;
            }
            View inflate = LayoutInflater.from(this)
                                         .inflate(R.layout.item_my_resume_video, null);
            inflate.setLayoutParams(params);

            ImageView img_video = (ImageView) inflate.findViewById(R.id.img_video);
            ImageView video_play = (ImageView) inflate.findViewById(R.id.img_video_play);
            video_play.setVisibility(View.VISIBLE);
            String photo = videos.get(i)
                                 .getPhoto();
            int status = videos.get(i)
                               .getStatus();
            // A status of 2 makes the tv_video_auth label visible on that tile.
            if (status == 2) {
                inflate.findViewById(R.id.tv_video_auth)
                       .setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                 .load(photo)
                 .into(img_video);

            lin_videos.addView(inflate);
            j++;
        }

        // Decided by the full list size, so with four or more videos no add tile is shown. The add
        // tile goes at index 0 and opens the recorder with type "2".
        if (size < 4) {
            View inflate = LayoutInflater.from(this)
                                         .inflate(R.layout.item_my_resume_video, null);
            inflate.setLayoutParams(params);
            ImageView img_video = (ImageView) inflate.findViewById(R.id.img_video);
            ImageView video_play = (ImageView) inflate.findViewById(R.id.img_video_play);
            img_video.setBackgroundResource(R.drawable.img_add_video);
            video_play.setVisibility(View.GONE);
            lin_videos.addView(inflate,
                    0);
            inflate.setOnClickListener(v -> {
                startVideoRecordActivity("2");
            });
        }
    }

    /**
     * Builds the horizontal photo strip. Each slot first gets a placeholder ImageView, and its
     * bitmap request later replaces the view at the same index. That keeps the strip in list order
     * even when loads finish out of order.
     */
    private void addGallery() {
        if (mPhotos == null) {
            return;
        }
        int sizeTem = mPhotos.size();
        resumeGallery.removeAllViews();
        // Rebuilds the viewer's photo list so it matches mPhotos before any thumbnail can be
        // tapped.
        initPhotoList();

        for (int i = 0; i < sizeTem; i++) {
            final SyridexMyResumeModelNew.DetailBean.PhotosBean photosBean = mPhotos.get(i);
            ImageView imageView = new ImageView(getApplicationContext());

            Glide.with(getApplicationContext())
                 .load(R.drawable.ic_add_resume)
                 .into(imageView);
            resumeGallery.addView(imageView);
            final int index = i;
            Glide.with(getApplicationContext())
                 .asBitmap()
                 .load(photosBean.getPhoto() + "?x-oss-process=image/resize,p_30")
                 .into(new SimpleTarget<Bitmap>() {
                     @Override
                     public void onResourceReady(
                             Bitmap resource,
                             Transition<? super Bitmap> propGot) {
                         int w = resource.getWidth();
                         int h = resource.getHeight();

                         Context context = getApplicationContext();
                         ImageView imageView = new ImageView(context);
                         imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                         imageView.setImageBitmap(resource);
                         // The tag holds the strip index, read back on click.
                         imageView.setTag(index);
                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                             imageView.setTransitionName("photo");
                         }
                         imageView.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 // Adds one to skip the empty entry at the front of photos.
                                 int position = (int) v.getTag();
                                 Intent intent = new Intent(
                                         SyridexMyResumeActivityNew.this,
                                         SyridexPhotoShowActivity.class);
                                 Bundle bundle = new Bundle();
                                 bundle.putSerializable("img_url", photos);
                                 bundle.putInt("sub", position + 1);
                                 bundle.putString("flag", "show");
                                 intent.putExtras(bundle);
                                 // On API 21 and above the tapped view is shared under the name
                                 // "photo", matching the transition name set on each thumbnail.
                                 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                     ActivityOptions options;
                                     Bundle bundle1;
                                     options = ActivityOptions.makeSceneTransitionAnimation(
                                             SyridexMyResumeActivityNew.this,
                                             v,
                                             "photo");
                                     bundle1 = options.toBundle();
                                     startActivity(intent, bundle1);
                                 } else {
                                     startActivity(intent);
                                 }
                             }
                         });

                         // Height is fixed at 105dp while width is 100dp times the aspect ratio,
                         // so an 800x600 bitmap gives a ratio of 1.333 and a width of about 133dp.
                         float bill = (float) w / h;
                         int width1 = SyridexDensityUtil.dip2px(getApplicationContext(), bill * 100);
                         int height1 = SyridexDensityUtil.dip2px(getApplicationContext(), 105);
                         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width1, height1);
                         params.setMargins(0, 0, SyridexDensityUtil.dip2px(getApplicationContext(), 10), 0);
                         //替换ImageView
                         resumeGallery.removeViewAt(index);
                         resumeGallery.addView(imageView, index, params);
                     }
                 });
        }
    }

    /**
     * Dispatches section taps by view id to the editing screens, passing values cached by the last
     * setData. Before the first successful load these are null or empty.
     */
    public void onClick_change_resume(View view) {
        if (view != null) {
            int resId = view.getId();
            switch (resId) {
                case R.id.img_company_resume_back: // 简历返回按钮
                    finish();
                    break;
                case R.id.rl_part_time_job:
                    // Requires detailBean to be loaded, since its part-time regions are read
                    // without a null check; the regions list is cast to ArrayList for the
                    // Parcelable extra.
                    Intent intentPartTime = new Intent(this, SyridexChangePartTimeJobResumeActivity.class);
                    Bundle partTimeBundle = new Bundle();
                    partTimeBundle.putString("resume", partTimeResumeId + "");
                    partTimeBundle.putString("district", partTimeExpectRegions);
                    partTimeBundle.putParcelableArrayList("ResumeExpectRegions", (ArrayList<? extends Parcelable>) detailBean.getPartTimeResumeExpectRegions());
                    partTimeBundle.putStringArrayList("pos", lists_part);
                    partTimeBundle.putStringArrayList("pos1", lists1_part);
                    partTimeBundle.putIntegerArrayList("posId", listsId_part);
                    partTimeBundle.putIntegerArrayList("posId1", listsId1_part);
                    intentPartTime.putExtras(partTimeBundle);
                    startActivity(intentPartTime);
                    break;
                case R.id.ll_add_photo:
                case R.id.iv_add_photo_resume: // 简历上传图片
                    // The three label arguments are the camera, gallery and cancel texts.
                    showPicChoseDialog("拍照", "相册", "取消");
                    break;
                case R.id.tv_edit_info: // 填写用户信息
                case R.id.rl_info:
                    Intent intentUserInfo = new Intent(this, SyridexUserDataResumeActivity.class);
                    Bundle bundleUerInfo = new Bundle();
                    if (detailBean != null) {
                        bundleUerInfo.putString("head", detailBean.getHead());
                        bundleUerInfo.putString("name", detailBean.getName());
                        bundleUerInfo.putInt("sex", detailBean.getGender());
                        bundleUerInfo.putString("birthday", detailBean.getBirthday());
                        bundleUerInfo.putInt("exp", detailBean.getExp());
                        bundleUerInfo.putString("experience", detailBean.getNewExpStr());
                        bundleUerInfo.putInt("degree", detailBean.getDegree());
                        bundleUerInfo.putString("degreeStr", detailBean.getDegreeStr());
                        bundleUerInfo.putInt("socialIdentity", detailBean.getSocialIdentity());
                        bundleUerInfo.putString("wexin", detailBean.getWeixin());
                        // Hometown parts are joined with spaces and trimmed. It is passed,
                        // together with the three region ids, only when the province is non-empty.
                        String hometown = (detailBean.getUserProvinceStr() + " " + detailBean.getUserCityStr() + " " + detailBean.getUserDistrictStr()).trim();
                        if (!TextUtils.isEmpty(detailBean.getUserProvinceStr())) {
                            bundleUerInfo.putString("hometown", hometown);
                            bundleUerInfo.putInt("provinceId", detailBean.getUserProvince());
                            bundleUerInfo.putInt("cityId", detailBean.getUserCity());
                            bundleUerInfo.putInt("areaId", detailBean.getUserDistrict());
                        }
                    }
                    intentUserInfo.putExtras(bundleUerInfo);
                    startActivity(intentUserInfo);
                    break;
                case R.id.rl_liangdian: // 我的亮点
                case R.id.ll_add_highlight:
                    Intent intentLight = new Intent(this, SyridexHighLightActivity.class);
                    intentLight.putExtra("title", "我的亮点");
                    if (detailBean != null) {
                        intentLight.putExtra("content", detailBean.getHighlights());
                    }
                    intentLight.putExtra("from", "user");
                    startActivity(intentLight);
                    break;
                case R.id.rl_qiuzhi: // 全职工作
                    Intent intentWork = new Intent(this, SyridexChangeGetJobActivity.class);
                    Bundle bundleWork = new Bundle();
                    bundleWork.putString("resume", resume);
                    bundleWork.putString("province", province);
                    bundleWork.putString("city", city);
                    bundleWork.putString("district", expectRegions);
                    if (detailBean != null) {
                        bundleWork.putParcelableArrayList("ResumeExpectRegions", (ArrayList<? extends Parcelable>) detailBean.getResumeExpectRegions());
                        bundleWork.putParcelableArrayList("resumeExpectCommodities", (ArrayList<? extends Parcelable>) detailBean.getResumeExpectCommodities());
                        bundleWork.putString("except", detailBean.getExpect());
                        bundleWork.putInt("salaryLow", detailBean.getExpectSalaryMin());
                        bundleWork.putInt("salaryHigh", detailBean.getExpectSalaryHigh());
                    }
                    bundleWork.putStringArrayList("pos", lists);
                    bundleWork.putStringArrayList("pos1", lists1);
                    bundleWork.putIntegerArrayList("posId", listsId);
                    bundleWork.putIntegerArrayList("posId1", listsId1);
                    intentWork.putExtras(bundleWork);
                    startActivity(intentWork);
                    break;
                // The "曾经做过" editor is started with request code 31. Its result passes through
                // onActivityResult and, unless cancelled, on to uploadImageHelper.
                case R.id.rl_expericen_li: // 曾经做过
                case R.id.tv_wanshan_experience:
                case R.id.rl_wanshan_experience_click:
                case R.id.flowlayout_experience:
                    Intent intentHave = new Intent(this, SyridexHaveDoneActivity.class);
                    Bundle bundleHave = new Bundle();
                    bundleHave.putStringArrayList("pos", lists_do);
                    bundleHave.putStringArrayList("pos1", lists1_do);
                    bundleHave.putIntegerArrayList("posId", listsId_do);
                    bundleHave.putIntegerArrayList("posId1", listsId1_do);
                    bundleHave.putInt("type", 3);
                    bundleHave.putInt("selectModel", 2);
                    bundleHave.putString("title", "曾经做过");
                    bundleHave.putString("resumeId", resume);
                    intentHave.putExtras(bundleHave);
                    startActivityForResult(intentHave, 31);
                    break;
                case R.id.ll_add_experience: // 工作经历
                case R.id.tv_btn_add_experience:
                    // Opens the work screen in add mode with flag 0; the list item click opens the
                    // same screen with flag 1 and the entry's data.
                    Intent intentExperience = new Intent();
                    Bundle bundleExperience = new Bundle();
                    bundleExperience.putStringArrayList("pos", lists_do);
                    bundleExperience.putStringArrayList("pos1", lists1_do);
                    bundleExperience.putString("resumeId", resume);
                    bundleExperience.putBoolean("flagExperience", flagExperience);
                    bundleExperience.putInt("flag", 0);
                    intentExperience.setClass(this, SyridexAddOldWorkActivity.class);
                    intentExperience.putExtras(bundleExperience);
                    startActivity(intentExperience);
                    break;
                case R.id.tv_btn_add_honer: // 添加荣誉墙
                case R.id.ll_honer:
                    SyridexJumpUtils.doJumpToActivity(this, SyridexHonerActivity.class
                    );
                    break;
                case R.id.ll_add_education:
                case R.id.ll_education_content:
                    // Education values come from the cached fields set in setData, with
                    // flagEducation telling the editor whether dates were present.
                    Bundle bundle = new Bundle();
                    bundle.putString("resume", resume);
                    bundle.putString("start", start);
                    bundle.putString("end", end);
                    bundle.putString("school", school);
                    bundle.putString("school_code", schoolCode);
                    bundle.putString("major", major);
                    bundle.putString("major_code", specialtyCode);
                    bundle.putString("edu", edu);
                    bundle.putBoolean("flagEducation", flagEducation);
                    Intent intent = new Intent();
                    intent.setClass(this, SyridexChangeEducationActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.share_mine_resume: //分享我的简历
                    // Records an analytics event before opening the share dialog.
                    SyridexUtil.updataYouMeng(this, "employee_myResume_share");
                    showPicChoseDialog();//分享我的简历
                    break;
                case R.id.btn_resume_model: // 简历模板
                    // When the screen was opened from the template page this button just returns
                    // there. Otherwise it opens the template list only after a load, passing
                    // whether both full-time positions and regions exist and the detail's text
                    // form.
                    if (!TextUtils.isEmpty(fromResumeModel) && "fromResumeModel".equals(fromResumeModel)) {
                        finish();
                    } else {
                        if (myResumeModel != null && myResumeModel.getDetail() != null) {
                            SyridexJumpUtils.doJumpToActivityBoolean(this,
                                    ResumeModelListActivity.class,
                                    isSelectFullTimeJob(
                                    ),
                                    myResumeModel.getDetail()
                                                 .toString());
                        }
                    }
                    break;
                case R.id.btn_review_resume:
                    // The eid must be numeric, since it is parsed with Integer.parseInt for the
                    // preview screen.
                    SyridexJumpUtils.doJumpToActivityResume(
                            this,
                            Integer.parseInt(SyridexUtil.getEid(this)),
                            0,
                            "yulan");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the viewer list in place: entry 0 is an empty map, then one map per photo with
     * "pid", "photo" and "pos".
     */
    void initPhotoList() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        photos.add(new HashMap<String, Object>());// PlaceHolder for Add Image
        if (mPhotos != null) {
            for (SyridexMyResumeModelNew.DetailBean.PhotosBean photosBean : mPhotos) {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", photosBean.getId());
                map.put("photo", photosBean.getPhoto());
                map.put("pos", photosBean.getPos());
                photos.add(map);
            }//end-for
        }
    }

    /**
     * 选择照片来源的对话框
     */
    public void showPicChoseDialog(String txt1, String txt2, String txtCancel) {
        // A new dialog is inflated each call and replaces the field. Its three buttons are routed
        // to this activity's onClick.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_camera2, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();

        window.getDecorView()
              .setPadding(0, 0, 0, 0);

        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height together with full-width layout parameters places the
        // dialog along the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay()
                                 .getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        window.setAttributes(wl);
        TextView txtCamera = view.findViewById(R.id.txt_dialog_camera1);
        TextView txtChoose = view.findViewById(R.id.txt_choose_gallary1);
        TextView txtCannel = view.findViewById(R.id.txt_choose_cancel);
        txtCamera.setOnClickListener(this);
        txtChoose.setOnClickListener(this);
        txtCannel.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可关闭Dialog
        dialog.show();
        // Prepares the temporary photo path when the dialog opens, before the user picks the
        // camera.
        uploadImageHelper.genTemPhotoPath();
    }

    /**
     * Handles the photo-source dialog buttons plus the avatar and video views wired in
     * setListener. The dialog buttons assume dialog was created by showPicChoseDialog.
     */
    @Override
    public void onClick(View view) {
        // Dialog buttons ask for permissions only when missing. When permissions are requested,
        // the action resumes in onRequestPermissionsResult; otherwise it starts at once.
        switch (view.getId()) {
            case R.id.txt_dialog_camera1:
                try {
                    // The camera path needs camera, read and write storage together; if any is
                    // missing all three are requested under code 100.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // 没有写的权限，去申请写的权限，会弹出对话框
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether the camera opened, permissions were requested or
                // an exception was printed.
                dialog.dismiss();
                break;

            case R.id.txt_choose_gallary1:
                try {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // 没有写的权限，去申请写的权限，会弹出对话框
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_STORAGE);
                    } else {
                        Intent intent = new Intent(this, SyridexTencentPhotosActivity.class);
                        // The current photo count is passed to the picker, and the result comes
                        // back with request code 200.
                        int photoSize = 0;
                        if (mPhotos != null) {
                            photoSize = mPhotos.size();
                        }
                        intent.putExtra("photoSize", photoSize);
                        startActivityForResult(intent, MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;

            case R.id.txt_choose_cancel:
                dialog.dismiss();
                break;

            case R.id.img_user_photo: // 个人头像
                if (detailBean != null) {
                    SyridexUtil.showBigImage(this, detailBean.getHead());
                }
                break;

            case R.id.rel_my_video_title: // 我的视频
            case R.id.lin_videos:
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyVideoActivity.class);
                break;
            case R.id.ll_add_video: // 添加视频
                startVideoRecordActivity("2");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the recorder with a minimum of 3000 ms and a maximum of 15000 ms, going on to the
     * editor after recording; the type extra is passed through unchanged.
     */
    private void startVideoRecordActivity(String type) {
        Intent recordIntent = new Intent(this, TCVideoRecordActivity.class);
        recordIntent.putExtra(
                "record_config_min_duration",
                3 * 1000);
        recordIntent.putExtra(
                "record_config_max_duration",
                15 * 1000);
        recordIntent.putExtra(
                "record_config_aspect_ratio",
                0);
        recordIntent.putExtra(
                "record_config_recommend_quality",
                1);
        recordIntent.putExtra(
                "record_config_home_orientation",
                1);
        recordIntent.putExtra("record_config_go_editer",
                true);// 录制后是否自动进入编辑
        recordIntent.putExtra("type", type);
        recordIntent.putExtra("origin", "");
        startActivity(recordIntent);
    }

    /**
     * Posts multiple uploaded URLs as indexed parameters that continue after the existing photos.
     * With 3 photos and 2 new URLs the keys are userPhotos[4].photo and userPhotos[5].photo, or
     * enterprisePhotos[...] and enterpriseId for company accounts.
     */
    public void postMessageToOSS(List<String> myUpLoadUrl) {
        eidoss = SyridexUtil.getEid(this);
        OkRequestParams params = new OkRequestParams();
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            url = SyridexInterfaceUrl.INSERTPHOTOS;
            params.put("enterpriseId", eidoss);
            for (int i = 0; i < myUpLoadUrl.size(); i++) {
                params.put(
                        "enterprisePhotos[" + (i + 1 + (mPhotos == null ? 0 : mPhotos.size())) + "].photo",
                        myUpLoadUrl.get(i));
            }
        } else {
            url = SyridexInterfaceUrl.INSERTPHOTOUSERS;
            params.put("uid", eidoss);
            for (int i = 0; i < myUpLoadUrl.size(); i++) {
                params.put(
                        "userPhotos[" + (i + 1 + (mPhotos == null ? 0 : mPhotos.size())) + "].photo",
                        myUpLoadUrl.get(i));
            }
        }
        RetrofitHelper.getServer()
                      .insertPhotos(url, params)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<ResponseBody>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                          }

                          @Override
                          public void onNext(ResponseBody body) {
                              // Any response other than status -3 reloads the resume, including
                              // one that could not be parsed; errors in onError are ignored.
                              JSONObject jsonObj = null;
                              try {
                                  String jsonStr = body.string();
                                  jsonObj = new JSONObject(jsonStr);
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }

                              // jsonObj is read outside the try and stays null if the body did
                              // not parse.
                              if (jsonObj != null && jsonObj.optInt("status") == -3) { //服务端登录失效
                                  SyridexUtil.errorPage(SyridexMyResumeActivityNew.this);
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
     * Posts a single uploaded URL to the INSERTPHOTOUSER endpoint. The id is added only when the
     * eid is non-empty, under "enterpriseId" for company accounts and "uid" otherwise.
     */
    public void postMessageToOSS(String myUpLoadUrl) {
        eidoss = SyridexUtil.getEid(this);

        Map<String, String> map = new HashMap<>();
        try {
            map.put("photo", myUpLoadUrl);

            // If the eid is null the exception is caught and printed, and the request is sent with
            // only the photo.
            if (!eidoss.equals("")) {
                if (SyridexUtil.checkIsCompany(
                        getApplicationContext())) {
                    map.put("enterpriseId", eidoss);
                } else {
                    map.put("uid", eidoss);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitHelper.getServer()
                      .insertPhoto(SyridexInterfaceUrl.INSERTPHOTOUSER, map)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<ResponseBody>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                          }

                          @Override
                          public void onNext(ResponseBody body) {
                              JSONObject jsonObj = null;
                              try {
                                  String jsonStr = body.string();
                                  jsonObj = new JSONObject(jsonStr);
                                  // Status -3 opens the error page and stops. Status "1", compared
                                  // as text, toasts success and reloads; any other status toasts
                                  // the server message.
                                  if (jsonObj.optInt("status") == -3) { //服务端登录失效
                                      SyridexUtil.errorPage(SyridexMyResumeActivityNew.this);
                                      return;
                                  }
                                  if (jsonObj.optString("status")
                                             .equals("1")) {
                                      toast("上传照片成功!");
                                      getData();
                                  } else {
                                      toast(jsonObj.optString("msg"));
                                  }
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              toast(e.toString());
                          }

                          @Override
                          public void onComplete() {
                          }
                      });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // The share SDK sees every result first. A cancelled result then stops before the upload
        // helper, so a cancelled pick or crop triggers no upload.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this)
                  .onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        uploadImageHelper.onActivityResult(requestCode, resultCode, data);
    }

    //分享我的简历
    private void showPicChoseDialog() {
        // initShareData must run before the dialog is given web, since it rebuilds the payload and
        // shareUrl.
        initShareData();
        dialog2 = new SharePictureAndPosterDialog(
                this,
                R.style.transparentFrameWindowStyle
        );
        dialog2.setFlag("myResume");
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
            @Override
            public void onWxFriendClick() {
                // The four share buttons make the same statistics call and differ only in the
                // fourth argument, 1 to 4.
                SyridexUtil.shareStatistics(SyridexMyResumeActivityNew.this, 4, 2, 1, shareUrl);
            }

            @Override
            public void onWxCircleClick() {
                SyridexUtil.shareStatistics(SyridexMyResumeActivityNew.this, 4, 2, 2, shareUrl);
            }

            @Override
            public void onQQFriendClick() {
                SyridexUtil.shareStatistics(SyridexMyResumeActivityNew.this, 4, 2, 3, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(SyridexMyResumeActivityNew.this, 4, 2, 4, shareUrl);
            }

            @Override
            public void onBuildPicture() {
                // The picture option needs the raw JSON of the last load; uid is converted with
                // Integer.valueOf and must be numeric when present.
                if (!TextUtils.isEmpty(resumeStr)) {
                    Intent intent = new Intent(SyridexMyResumeActivityNew.this, SyridexResumeSharePictureActivity.class);
                    intent.putExtra("from", "myResume");
                    intent.putExtra("content", resumeStr);
                    if (!TextUtils.isEmpty(uid)) {
                        intent.putExtra("uid", Integer.valueOf(uid));
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                }
            }

            @Override
            public void onBuildPoster() {

            }
        });
        dialog2.show();
    }

    private void initShareData() {
        // Builds the share payload. The title comes from a string template whose "name" and
        // "position" words are replaced by the user's name and first expected position; the link
        // is a fixed base plus the encrypted uid; the thumbnail is the avatar.
        String positionAll = "";
        String name = "";
        String headUrl = "";
        UMImage thumb = null;

        // detailBean is read here because getData sets it from the same response as myResumeModel.
        if (myResumeModel != null) {
            name = detailBean.getName();
            headUrl = detailBean.getHead();
            if (!TextUtils.isEmpty(headUrl)) {
                try {
                    if (headUrl != null) {
                        thumb = new UMImage(this, headUrl);
                    } else {
                        thumb = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Template text whose literal words "name" and "position" are replaced below.
        String title = getResources().getString(R.string.share_copywriting_resume1);

        // 文案中的 name、position 替换为姓名和第一个期望职位
        if (myResumeModel == null
                || myResumeModel.getDetail()
                                .getResumeExpectPositions() == null
                || myResumeModel.getDetail()
                                .getResumeExpectPositions()
                                .size() <= 0
                || myResumeModel.getDetail()
                                .getResumeExpectPositions()
                                .get(0) == null
                || TextUtils.isEmpty(myResumeModel.getDetail()
                                                  .getResumeExpectPositions()
                                                  .get(0)
                                                  .getPosition1())) {
            // Without a usable first position, no substitution happens and the share title is a
            // single space.
            positionAll = " ";
        } else {
            positionAll = title.replace("name", name)
                               .replace("position", myResumeModel.getDetail()
                                                                 .getResumeExpectPositions()
                                                                 .get(0)
                                                                 .getPosition1());
        }

        String copywriting = getResources().getString(R.string.share_copywriting_resume2);

        // An empty uid leaves the link as the bare base URL.
        String encryptedUid = "";
        if (!TextUtils.isEmpty(uid)) {
            encryptedUid = SyridexUtil.ssbEncription(String.valueOf(uid));
        }
        shareUrl = SyridexInterfaceUrl.USERSHARERESUME + encryptedUid;
        web = new UMWeb(shareUrl);
        web.setTitle(positionAll);
        web.setThumb(thumb);
        web.setDescription(copywriting);
    }

    /**
     * All share callbacks are empty; share statistics are sent from the dialog's button listener
     * instead.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    //动态监听手机权限
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Re-checks the real permission state rather than trusting grantResults. A full grant for
        // code 100 opens the camera crop, and a full grant for code 200 opens the picker with
        // request code 200. Anything else toasts a message based on the first result.
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                // 拍照
                uploadImageHelper.openCameraCut();
                // The dialog is dismissed again here after the granted action starts.
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");

                // 多选照片
                    Intent intent = new Intent(this, SyridexTencentPhotosActivity.class);
                    int photoSize = 0;
                    if (mPhotos != null) {
                        photoSize = mPhotos.size();
                    }
                    intent.putExtra("photoSize", photoSize);
                    startActivityForResult(intent, MY_PERMISSIONS_REQUEST_STORAGE);
                dialog.dismiss();
            } else {
                // Reads the first grant result to choose between the two refusal messages.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toast("权限已被禁止");
                } else {
                    toast("授权失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers all view listeners once, from onCreate.
     */
    private void setListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    // After the photo viewer returns, the "photo" shared element is remapped to
                    // the strip child at the returned index, defaulting to 0. The state is then
                    // cleared so later transitions use the default mapping.
                    if (transitionState != null) {
                        int index = transitionState.getInt("index", 0);
                        Log.d(TAG, "onMapSharedElements");
                        transitionState = null;
                        sharedElements.put("photo", resumeGallery.getChildAt(index));
                    }
                }
            });
        }

        // 我的简历工作经历列表单击事件
        lvExperience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {

                // The list position indexes detailBean's work experiences directly, so the adapter
                // must list them in the same order. Flag 1 opens the work screen in edit mode for
                // that entry's id.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String pos_name;
                String com_name;
                String start_time;
                String finish_time;
                String body;
                int pos_id;

                SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean resumeWorkExperiencesBean;
                resumeWorkExperiencesBean = detailBean.getResumeWorkExperiences()
                                                      .get(
                                                              position);
                pos_name = resumeWorkExperiencesBean.getPositionName();
                pos_id = resumeWorkExperiencesBean.getPositionId();
                com_name = resumeWorkExperiencesBean.getEnterpriseName();
                start_time = resumeWorkExperiencesBean.getStartDate();
                finish_time = resumeWorkExperiencesBean.getFinishDate();
                body = resumeWorkExperiencesBean.getWorkContent();

                bundle.putString("pos_name", pos_name);
                bundle.putInt("pos_id", pos_id);
                bundle.putString("com_name", com_name);
                bundle.putString("start_time", start_time);
                bundle.putString("finish_time", finish_time);
                bundle.putString("body", body);
                bundle.putInt("flag", 1);
                int expId = detailBean.getResumeWorkExperiences()
                                      .get(position)
                                      .getId();
                bundle.putInt("exp_id", expId);
                intent.setClass(SyridexMyResumeActivityNew.this, SyridexAddOldWorkActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 荣誉墙
        lvHoner.setOnItemClickListener((parent, view, position, id) -> {
            // The honor's explanation is sent twice, as "honorExplain" and "honer_content", and
            // its id twice, as "id" and "honer_id".
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            int honerId = detailBean.getResumeHonors()
                                    .get(
                                    position)
                                    .getId();

            String honerExplain = detailBean.getResumeHonors()
                                            .get(
                                                    position)
                                            .getHonorExplain();
            String honerName = detailBean.getResumeHonors()
                                         .get(
                                                 position)
                                         .getName();
            String honerTime = detailBean.getResumeHonors()
                                         .get(
                                                 position)
                                         .getAppGetTime();
            String honerContent = detailBean.getResumeHonors()
                                            .get(
                                                    position)
                                            .getHonorExplain();


            bundle.putInt("id", honerId);
            bundle.putString("honorExplain", honerExplain);
            bundle.putString("honer_name", honerName);
            bundle.putString("honer_time", honerTime);
            bundle.putString("honer_content", honerContent);
            int honerId2 = detailBean.getResumeHonors()
                                     .get(
                                             position)
                                     .getId();

            bundle.putInt("honer_id", honerId2);
            intent.setClass(this, SyridexHonerActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // The label changes at once; workStatus "1" is sent when switched on and "3" when off. If
        // the server does not return status 1, only a toast appears and the switch stays as
        // toggled.
        switch_resume.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String status;
            if (isChecked) {
                tv_switch_resume.setText("已开启");
                status = "1";
            } else {
                tv_switch_resume.setText("已隐藏");
                status = "3";
            }
            OkRequestParams params = new OkRequestParams();
            params.put("workStatus", status);
            params.put("id", SyridexUtil.getResumeId(this));
            params.put("uid", uid);
            RetrofitHelper.getServer()
                          .updateResumeInfo(params)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<ResponseBody>() {
                              @Override
                              public void onSubscribe(Disposable d) {
                              }

                              @Override
                              public void onNext(ResponseBody body) {
                                  String jsonStr = null;
                                  JSONObject jsonObj = null;
                                  try {
                                      jsonStr = body.string();
                                      jsonObj = new JSONObject(jsonStr);
                                      //简历修改成功
                                      if (jsonObj.optInt("status") == 1) {
                                          String msg;
                                          if (isChecked) {
                                              msg = "已开启简历，可以被企业搜索到";
                                          } else {
                                              msg = "已隐藏简历，不会被企业搜索到";
                                          }
                                          toast(msg);
                                      } else {
                                          toast("简历设置失败");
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
        });

        switch_part_time_job.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With no part-time resume id or missing position or region, no request is sent and
            // the completion dialog is shown; its cancel button turns the switch back off without
            // an event.
            if (partTimeResumeId == 0 || !isHavePartPosition || !isHavePartRegion) {
                cancelSubmitDialog(
                        this,
                        "请完善信息后再展示",
                        "取消",
                        "立即完善");
                return;
            }
            if (isChecked) {
                tv_switch_part_time_resume.setText("已开启");
            } else {
                tv_switch_part_time_resume.setText("已隐藏");
            }
            // The request carries only the part-time resume id and type "2"; a non-1 status toasts
            // the server message.
            OkRequestParams map = new OkRequestParams();
            map.put("id", partTimeResumeId + "");
            map.put("type", "2");
            RetrofitHelper.getServer()
                          .editJobWorkStatus(map)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<ResponseBody>() {
                              @Override
                              public void onSubscribe(Disposable d) {
                              }

                              @Override
                              public void onNext(ResponseBody body) {
                                  String jsonStr = null;
                                  try {
                                      jsonStr = body.string();
                                      JSONObject json = new JSONObject(jsonStr);
                                      int status = json.optInt("status");
                                      String msg = json.optString("msg");
                                      if (status == 1) {
                                      } else {
                                          toast(msg);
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
        });
        // These views use the activity's onClick rather than onClick_change_resume.
        rel_my_video_title.setOnClickListener(this);
        ll_add_video.setOnClickListener(this);
        lin_videos.setOnClickListener(this);
        imgUserPhoto.setOnClickListener(this);
    }

    /**
     * 提示先完善兼职信息的对话框
     */
    public void cancelSubmitDialog(
            Context mContext,
            String noLogin,
            String textNotLogin,
            String textGotoLogin) {
        // The dialog cannot be cancelled by back or outside taps, so one of its two buttons closes
        // it. The custom layout is put on the window after show().
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_submit);

        RelativeLayout relNotLogin = window.findViewById(R.id.rel_not_login);
        RelativeLayout relGotoLogin = window.findViewById(R.id.rel_goto_login);

        TextView textUnLogin = window.findViewById(R.id.text_un_login);
        TextView textNotLoginView = window.findViewById(R.id.text_not_login);
        TextView textGotoLoginView = window.findViewById(R.id.text_goto_login);

        // 文案
        textUnLogin.setText(noLogin);
        textNotLoginView.setText(textNotLogin);
        textGotoLoginView.setText(textGotoLogin);
        // 取消
        relNotLogin.setOnClickListener(v -> {
            // Cancel resets the part-time switch to off without running its listener.
            switch_part_time_job.setCheckedImmediatelyNoEvent(false);
            dialog.dismiss();
        });

        // 完善信息
        relGotoLogin.setOnClickListener(v -> {
            // The completion button opens the part-time editor with the same extras as the
            // part-time row tap.
            dialog.dismiss();
            Intent intent = new Intent(this, SyridexChangePartTimeJobResumeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("resume", partTimeResumeId + "");
            bundle.putString("district", partTimeExpectRegions);
            bundle.putParcelableArrayList("ResumeExpectRegions", (ArrayList<? extends Parcelable>) detailBean.getPartTimeResumeExpectRegions());
            bundle.putStringArrayList("pos", lists_part);
            bundle.putStringArrayList("pos1", lists1_part);
            bundle.putIntegerArrayList("posId", listsId_part);
            bundle.putIntegerArrayList("posId1", listsId1_part);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Copies the viewer's returned extras so the shared-element callback can map the return
     * transition to the photo at the returned index.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        transitionState = new Bundle(data.getExtras());
    }

    // 判断是否属于全职
    private boolean isSelectFullTimeJob() {
        // True only when a detail is loaded and both its full-time expected positions and expected
        // regions are non-empty.
        if (myResumeModel != null &&
                myResumeModel.getDetail() != null && myResumeModel.getDetail()
                                                                  .getResumeExpectPositions() != null && myResumeModel.getDetail()
                                                                                                                      .getResumeExpectPositions()
                                                                                                                      .size() > 0 && myResumeModel.getDetail()
                                                                                                                                                  .getResumeExpectRegions() != null && myResumeModel.getDetail()
                                                                                                                                                                                                    .getResumeExpectRegions()
                                                                                                                                                                                                    .size() > 0) {
            return true;
        }
        return false;
    }
}
