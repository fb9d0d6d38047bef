package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.BaseGridViewAdapter;
import com.syridex.zhaopin.adapters.FiltrateAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.UpdataPhotoEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.EnterpriseDetailByFullNameModel;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.models.SyridexCompanyDetialsModel;
import com.syridex.zhaopin.models.SyridexCompanyHomeInfoModel;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.dialog.NewUserGiftDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑基本信息
 */

public class CorporatePersonalInfoActivity extends SyridexSwipeCloseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,AdapterView.OnItemClickListener,OnWheelChangedListener {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.text_top_title)
    TextView text_top_title;

    /**
     * Read-only text for the company full name. It is shown instead of edit_company_fullname once
     * the server detail supplies a full name, and it is what the full-name screen receives and
     * updates.
     */
    @BindView(R.id.tv_auth_fullname) TextView tv_auth_fullname;
    @BindView(R.id.img_word_clear_house_number)
    ImageView img_word_clear_house_number;

    @BindView(R.id.layout_company_edit_base_info) ViewGroup baseInfoLayout;
    @BindView(R.id.tv_company_edit_info) TextView companyInfoLabel;
    @BindView(R.id.layout_company_edit_head) RelativeLayout layout_company_edit_head;
    @BindView(R.id.iv_company_edit_head) ImageView headIv;
    @BindView(R.id.tv_up_head_remind) TextView tv_up_head_remind;
    @BindView(R.id.edit_name) EditText edit_name;//姓名
    @BindView(R.id.img_word_clear_name) ImageView img_word_clear_name;
    @BindView(R.id.layout_company_edit_position) RelativeLayout layout_company_edit_position;
    @BindView(R.id.tv_company_edit_position) TextView positionTv;
    @BindView(R.id.rl_hometown) RelativeLayout rl_hometown;
    @BindView(R.id.tv_hometwon) TextView tv_hometwon;
    @BindView(R.id.layout_company_edit_full_name) RelativeLayout layout_company_edit_full_name;

    @BindView(R.id.edit_company_fullname)
    EditText edit_company_fullname;
    @BindView(R.id.img_word_clear_fullname) ImageView img_word_clear_fullname;
    @BindView(R.id.layout_company_edit_address) RelativeLayout layout_company_edit_address;
    @BindView(R.id.tv_company_edit_address) TextView addressTv;
    @BindView(R.id.layout_company_edit_house_number) RelativeLayout layout_company_edit_house_number;
    @BindView(R.id.rl_address_details) RelativeLayout rl_address_details;
    @BindView(R.id.edit_house_number) EditText edit_house_number;
    @BindView(R.id.layout_company_edit_commodity) RelativeLayout layout_company_edit_commodity;
    @BindView(R.id.tv_company_edit_commodity) TextView commodityTv;


    /**
     * Permission request codes, matched again in onRequestPermissionsResult. 100 asks for camera
     * plus storage, 200 asks for storage before opening the album, and 300 asks for storage before
     * opening the photo picker for photos.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE2 = 300;

    /**
     * The three hometown wheels and the views below are looked up from the dialog window each time
     * getCityArea shows it, so they are null until that dialog has been opened once.
     */
    WheelView mArea;
    WheelView mCity;
    WheelView mProvince;
    LinearLayout ll_top1,ll_top2;
    GridView gv_head;

    private ProgressDialog progressDialog;
    BaseGridViewAdapter headView;

    TextView city_close;
    TextView city_true;


    private static final String TAG = "CorporatePersonalInfo";



    /**
     * Upload flow state for the head image: head holds the URL to submit, haveHead tells whether
     * that URL can be submitted, and isHeadUpLoading is true while a cropped image is still
     * uploading.
     */
    private UploadImageHelper uploadImageHelper;
    private String id;
    private String name;
    private boolean haveHead;
    private boolean haveName;
    /**
     * Status code from the last submit response: 1 means success and -3 sends the user to the
     * error page.
     */
    private int status;
    private Dialog dialog;
    private boolean haveAddress;
    private String address;
    private String enterprisePosition;
    private boolean havePosition;
    private EnterpriseDetailByFullNameModel detailByFullNameModel;
    private String fullName;
    private boolean haveFullName;
    private boolean haveHouseNumber;
    private String lng;
    private String lat;
    private String head;
    private String province;
    private String city;
    private String district;
    private String street;
    private String intro;
    private String url;
    private String eidoss;
    private List<SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean> photoList;
    private ArrayList<Map<String, Object>> photos;
    private boolean haveFuli;

    public int eid;
    public String origin;
    private SyridexCompanyHomeInfoModel infoModel;
    private SyridexCompanyDetialsModel companyDetailsModel;
    private SyridexCompanyHomeInfoModel.Detail infoModelDetail;

    private boolean have_hometown;
    int auth;
    int enterpriseCompleted;
    /**
     * Only written in onActivityResult, when the welfare screen returns. It records whether the
     * label already showed the new id count.
     */
    private boolean isFuliChanged=true;

    SharedPreferences versionSp = null;
    SharedPreferences.Editor editor = null;
    /**
     * isName is true only for 2 to 6 Chinese characters, while haveName is true for any non-empty
     * text. The submit button needs both, so text that is present but invalid blocks submission.
     */
    private boolean isName;
    /**
     * isHouseNumber is true when the door-plate text has at most 30 characters. isHouseNumberEmoji
     * holds the result of SyridexUtil.noContainsEmoji for that text, and submission is refused
     * with the emoji message when it is true.
     */
    private boolean isHouseNumber;
    private boolean isHeadUpLoading;//头像是否正在上传
    private final int CAMERA_REQUEST_CODE = 1;
    private boolean isHouseNumberEmoji;//门牌号是否包含表情键盘
    /**
     * Enterprise id taken from a successful submit response; 0 until then.
     */
    private int bindId = 0;


    /**
     * ButterKnife.bind must run before getBeforeData because that method writes to bound views.
     * The EventBus registration here is undone in onDestroy. getData(1) and getMe start two
     * independent requests; both may write the m* hometown ids, so whichever answers last wins.
     * The gift dialog only shows while the stored flag says the new-user reward has not been
     * claimed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_corporate_person_info);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        getBeforeData();
        initViewBase();
        bindListener();
        initUploadImageHelper();
        getData(1);
        getMe();
        if(!SyridexPreferenceManager.getInstance().getRegisterIsGetReward()){//新用户领奖励
            new NewUserGiftDialog(this,R.style.dialog).show();
        }
    }

    /**
     * Returns 0 to 4. It is used as an index into SyridexConstants.DEFAULT_HEAD when a head upload
     * fails.
     */
    public int getRandomCount() {
        Random random = new Random();
        return random.nextInt(5);
    }

    /**
     * Returns 1 to 4. It is the number suffix of the default head image picked in initViewBase.
     */
    public int getRandomCount2() {
        Random random = new Random();
        return random.nextInt(4) + 1;
    }

    /**
     * Collects the starting values. The full name passed in through the intent fills both name
     * views and fullName, but haveFullName stays false until a server value or the full-name
     * screen confirms it.
     */
    private void getBeforeData() {
        this.id = SyridexUtil.getEid(this);
        versionSp = getSharedPreferences("industry", MODE_PRIVATE);
        editor = versionSp.edit();

        this.eid = getIntent().getIntExtra("eid", 0);
        this.origin = getIntent().getStringExtra("origin");
        String companyName = getIntent().getStringExtra("companyName");//传入的企业名称
        edit_company_fullname.setText(companyName);
        tv_auth_fullname.setText(companyName);
        fullName = companyName;

        // Both reads share one try. If the auth state string is not a number, auth stays 0 and
        // enterpriseCompleted is never read.
        try {
            auth = Integer.parseInt(SyridexUtil.getAuthmsgState(this));
            enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(this);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the image helper's callbacks into this activity's head state. A crop marks the head as
     * not usable (haveHead false, isHeadUpLoading true) until onUploadSuccess or onUploadError
     * sets a head URL and clears the uploading flag.
     */
    void initUploadImageHelper() {

        uploadImageHelper = new UploadImageHelper(this, "head");
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onCropResult(Uri resultUri) {
                // 设置头像显示
                Glide.with(CorporatePersonalInfoActivity.this.getApplicationContext()).load(resultUri)
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .into(headIv);
                // Between crop and upload result the form cannot be submitted: onClick only calls
                // postData when haveHead is true and isHeadUpLoading is false.
                haveHead = false;
                isHeadUpLoading = true;

                uploadImageHelper.doOSSSetting(resultUri.getPath(), CorporatePersonalInfoActivity.this);

                tv_up_head_remind.setVisibility(View.GONE);
            }

            @Override
            public void onResults(final List<String> path) {
                // A multi-image result goes straight to the batch upload; this screen keeps no
                // state for it.
                uploadImageHelper.doOSSSetting2(path);
            }

            @Override
            public void onActionImageResult(Uri imageUri, String imageType) {}

            @Override
            public void onUploadSuccess(String path) {
                // The uploaded path replaces any default head, so postData sends the user's own
                // image.
                haveHead = true;
                isHeadUpLoading = false;
                head = path;
            }

            @Override
            public void onUploadSuccess(List<String> path) {}

            @Override
            public void onUploadError(Throwable throwable) {
                // If the upload fails, a random default head from the constant list (index 0 to 4)
                // is used so submission is not blocked. The error text is sent as an analytics
                // event.
                head = SyridexConstants.DEFAULT_HEAD[getRandomCount()];
                haveHead = true;
                isHeadUpLoading = false;
                HashMap<String, String> map = new HashMap<>();
                map.put("errorMessage", throwable.toString());
                MobclickAgent.onEvent(CorporatePersonalInfoActivity.this, "upload_oss_error", map);
            }
        });
    }

    /**
     * Records an uploaded photo against the current account, then reloads enterprise detail with
     * type 2, which only refreshes photoList.
     */
    @Override
    public void postMessageToOSS(final String eid2){
        eidoss = SyridexUtil.getEid(this);
        Map<String,String> params = new HashMap<>();
        try {
            params.put("photo", eid2);
            // An empty eid sends only the photo. Otherwise the id goes under enterpriseId for a
            // company account and under uid for anyone else.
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
        RetrofitHelper.getServer().insertPhoto(SyridexInterfaceUrl.INSERTPHOTO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // The numeric status -3 sends the user to the error page. Any other
                            // status is then compared as the string "1", and on a mismatch the
                            // server's msg is shown.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(CorporatePersonalInfoActivity.this);
                            } else {
                                if (jsonObject.optString("status").equals("1")) {
                                    toast("上传照片成功!");
                                    getData(2);
                                } else {
                                    toast(jsonObject.optString("msg"));
                                }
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
                    public void onComplete() {}
                });
    }


    //显示当前的信息
    private void showCurrentInfo() {
        // Restores the hometown text, full name and hometown ids that postData stored after an
        // earlier submit. An id of 0 or below means none was stored, and the current value is
        // kept.
        String hometown = SyridexPreferenceManager.getInstance().gethometown();
        String currentFullName = SyridexPreferenceManager.getInstance().getcurrentFullName();
        int currentProviceId = SyridexPreferenceManager.getInstance().getmCurrentProviceId();
        int currentCityId = SyridexPreferenceManager.getInstance().getmCurrentCityId();
        int currentAreaId = SyridexPreferenceManager.getInstance().getmCurrentAreaId();


        // Only non-empty stored values overwrite the form, so a missing value never clears what
        // the server or the intent filled in.
        if(!TextUtils.isEmpty(hometown)){
            tv_hometwon.setText(hometown);
        }
        if(!TextUtils.isEmpty(currentFullName)){
            tv_auth_fullname.setText(currentFullName);
            fullName = currentFullName;
            haveFullName=true;
        }
        if(currentProviceId>0){
            mCurrentProviceId = currentProviceId;
            have_hometown=true;
        }
        if(currentCityId>0){
            mCurrentCityId = currentCityId;
        }
        if(currentAreaId>0){
            mCurrentAreaId = currentAreaId;
        }
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        //初始化顶部
        text_top_title.setText("基本信息");
        text_top_regist.setText("下一步");
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("信息提交中，请稍后");
        progressDialog.setCancelable(true);
        // Returning false lets the touch reach the EditText, so the field also gets focus and the
        // cursor as usual.
        edit_house_number.setOnTouchListener((view, motionEvent) -> {
            edit_house_number.setFocusableInTouchMode(true);
            return false;
        });
        //详细地址门牌号限制30字
        edit_house_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon and haveHouseNumber follow whether there is any text. Validity is
                // only recomputed for non-empty text, so after the field is emptied isHouseNumber
                // keeps its last value, but it is ignored because haveHouseNumber is then false.
                int editNumber = s.length();
                if (editNumber > 0) {
                    img_word_clear_house_number.setVisibility(View.VISIBLE);
                    haveHouseNumber = true;
                    // More than 30 characters makes isHouseNumber false, and the emoji flag keeps
                    // its previous value. From 1 to 30 characters the emoji check is re-run on the
                    // whole text.
                    if (editNumber > 30) {
                        isHouseNumber = false;
                    } else {
                        isHouseNumber = true;
                        if (SyridexUtil.noContainsEmoji(s.toString())) {
                            isHouseNumberEmoji = true;
                        } else {
                            isHouseNumberEmoji = false;
                        }
                    }
                } else {
                    img_word_clear_house_number.setVisibility(View.GONE);
                    haveHouseNumber = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // A stored third-party gender of "男" picks a men's default head, anything else (including
        // empty) a women's one. The suffix comes from getRandomCount2, so it is 1 to 4.
        String my_gender = SyridexPreferenceManager.getInstance().getThirdGender();
        if (!TextUtils.isEmpty(my_gender) && "男".equals(my_gender)) {
            head = "http://img.example/users/defaulthead/enp_v1_men" + getRandomCount2()+".png";
        } else {
            head = "http://img.example/users/defaulthead/enp_v1_women"+ getRandomCount2()+".png";
        }

        // A default head counts as a usable head, so the head check in onClick passes without any
        // upload.
        haveHead = true;
    }

    @Override
    public void bindListener() {
        img_title_backup.setOnClickListener(this);
        layout_company_edit_head.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        layout_company_edit_position.setOnClickListener(this);
        rl_hometown.setOnClickListener(this);
        layout_company_edit_full_name.setOnClickListener(this);
        layout_company_edit_address.setOnClickListener(this);
        layout_company_edit_commodity.setOnClickListener(this);
        img_word_clear_house_number.setOnClickListener(this);
        //姓名
        SyridexUtil.setEditTextInhibitInputSpace(edit_name);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name field keeps two flags. An empty field clears haveName, and submit then
                // only marks the hint red. A non-empty field sets haveName and is valid only with
                // 2 to 6 Chinese characters. For example, "张三" (2 characters) sets isName and
                // stores name, while "A" leaves name unchanged and makes submit stop with a toast.
                int editNumber = s.length();
                if (editNumber > 0) {
                    img_word_clear_name.setVisibility(View.VISIBLE);
                    haveName = true;
                    // The name field is only copied when it is valid, so after an invalid edit the
                    // name field still holds the last valid value or the server's one.
                    if (editNumber < 2 || editNumber > 6 || !SyridexUtil.isChinese(s.toString())) {
                        isName = false;
                    } else {
                        isName = true;
                        name = s.toString();
                    }
                } else {
                    haveName=false;
                    img_word_clear_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // Clearing goes through setText, so the watcher above runs and hides the icon and clears
        // haveName.
        img_word_clear_name.setOnClickListener(view -> edit_name.setText(""));

        // 执照名称
        SyridexUtil.setEditTextInhibitInputSpace(edit_company_fullname);
        img_word_clear_fullname.setOnClickListener(view -> edit_company_fullname.setText(""));
    }

    // 获取企业详情
    private void getData(int type) {
        // Fetches the enterprise detail for the id from getBeforeData. Type 1 fills the whole form
        // through setData; type 2 (after a photo upload) only refreshes photoList.
        OkRequestParams params = new OkRequestParams();
        params.put("id", id);
        RetrofitHelper.getServer().getCompanyDetailsRresponse(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String json = "";
                        JSONObject jsonObject = null;
                        try {
                            json = responseBody.string();
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A body that cannot be read or parsed leaves jsonObject null, and the
                        // response is dropped without any message to the user.
                        if (jsonObject == null) {
                            return;
                        }
                        // Status -3 shows the error page and the models are not updated.
                        if(jsonObject.optInt("status") == -3){
                            SyridexUtil.errorPage(CorporatePersonalInfoActivity.this);
                        }else{
                            // The same JSON is parsed into two models: infoModel gives the form
                            // fields and companyDetailsModel gives the photo list.
                            infoModel = SyridexGson.fromJson(json, SyridexCompanyHomeInfoModel.class);
                            companyDetailsModel = SyridexGson.fromJson(json, SyridexCompanyDetialsModel.class);
                            setData(type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    //获取我的信息
    private void getMe() {
        // Loads the user's own profile. It may send the user to the frozen page or the refused
        // page, and otherwise fills in the hometown and its ids. Nothing is requested when there
        // is no stored eid.
        String eid = SyridexUtil.getEid(getApplicationContext());
        if(!TextUtils.isEmpty(eid)) {
            RetrofitHelper.getServer().getMeE(eid,null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompanyMyMessageModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(CompanyMyMessageModel companyMyMessageModel) {
                            if(companyMyMessageModel != null) {
                                SyridexUtil.checkLoginIsSuccess(companyMyMessageModel.getStatus(), CorporatePersonalInfoActivity.this);
                                // Concatenating null pieces produces the text "null", so a
                                // hometown containing it is treated as missing and the label is
                                // left as it is.
                                String hometown = companyMyMessageModel.getUserProvinceStr() + " " + companyMyMessageModel.getUserCityStr() + " " + companyMyMessageModel.getUserDistrictStr();
                                if(!TextUtils.isEmpty(hometown.trim()) && !hometown.contains("null") && !hometown.startsWith("null")) {
                                    tv_hometwon.setText(hometown);
                                }
                                // enterpriseCompleted 2 stores the frozen reason and opens the
                                // frozen page, and the rest of the response is skipped.
                                if (companyMyMessageModel.getEnterpriseCompleted() == 2) {
                                    SyridexPreferenceManager.getInstance().setFrozon(companyMyMessageModel.getFrozenReason());
                                    SyridexJumpUtils.doJumpToActivity(CorporatePersonalInfoActivity.this, FrozenActivity.class, companyMyMessageModel.getFrozenReason());
                                    return;
                                }
                                // Only the first refusal entry is checked. An auth value of 4 or 5
                                // opens the refused page with its reason, message and license, and
                                // skips the hometown ids below.
                                if(companyMyMessageModel.getRefuses() != null && companyMyMessageModel.getRefuses().size() > 0) {
                                    int enterpriseAuth = companyMyMessageModel.getRefuses().get(0).getEnterpriseAuth();
                                    if(enterpriseAuth == 4 || enterpriseAuth == 5) {
                                        Intent intent = new Intent(CorporatePersonalInfoActivity.this, CheckRefusedActivity.class);
                                        intent.putExtra("enterpriseAuth", enterpriseAuth);
                                        intent.putExtra("enterpriseAuditReason", companyMyMessageModel.getRefuses().get(0).getReason());
                                        intent.putExtra("msg", companyMyMessageModel.getRefuses().get(0).getReasonStr());
                                        intent.putExtra("license", companyMyMessageModel.getRefuses().get(0).getLicense());
                                        startActivity(intent);
                                        return;
                                    }
                                }
                                // 家乡
                                int provinceId = companyMyMessageModel.getUserProvince();
                                int cityId = companyMyMessageModel.getUserCity();
                                int districtId = companyMyMessageModel.getUserDistrict();
                                //短信
                                SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(companyMyMessageModel.getResumeIsSMS()));
                                // Ids of 0 or below are ignored, so the current wheel ids are
                                // kept. Only a positive province id marks the hometown as set.
                                if (provinceId > 0) {
                                    mCurrentProviceId = provinceId;
                                    have_hometown=true;
                                }
                                if (cityId > 0) mCurrentCityId = cityId;
                                if (districtId > 0) mCurrentAreaId = districtId;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {}

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    /**
     * Copies the server detail into fields and views. The order of the steps decides which source
     * wins when several sources hold the same value.
     */
    private void setData(int type) {
        if (infoModel == null || infoModel.getDetail() == null) {
            return;
        }
        // photoList is refreshed before the type check, so a type 2 reload updates the photos and
        // nothing else.
        photoList = companyDetailsModel.getDetail().getEnterprisePhotos();
        if(type == 2){
            return;
        }
        infoModelDetail = infoModel.getDetail();
        // 头像
        if (!TextUtils.isEmpty(infoModelDetail.getHead())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_no_head)
                    .transform(new CircleCrop());
            Glide.with(getApplicationContext()).load(infoModelDetail.getHead()).apply(options).into(headIv);
            head = infoModelDetail.getHead();
            haveHead = true;
        }
        // A stored third-party icon comes after the server head and replaces it, both in head and
        // on screen.
        String iconUrl = SyridexPreferenceManager.getInstance().getThirdIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            head = iconUrl;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_no_head)
                    .transform(new CircleCrop());
            Glide.with(getApplicationContext()).load(head).apply(options).into(headIv);
            haveHead = true;
        }
        //姓名
        if (!TextUtils.isEmpty(infoModelDetail.getName())) {
            name = infoModelDetail.getName();
            edit_name.setText(name);
            edit_name.setSelection(name.length());
            haveName = true;
        }
        // 职位
        if(!TextUtils.isEmpty(infoModelDetail.getEnterprisePosition())){
            positionTv.setText(infoModelDetail.getEnterprisePosition());
            enterprisePosition = infoModelDetail.getEnterprisePosition();
            havePosition=true;
        }
        // When the screen was opened for an update, only head, name and position are filled.
        // Cached values, full name, address, door plate and welfare are left as they are.
        if (!TextUtils.isEmpty(origin) && "update".equals(origin)) {
            return;
        }
        // Runs before the server full name below, so a non-empty server full name replaces the
        // stored one.
        showCurrentInfo();
        //执照名称
        if(!TextUtils.isEmpty(infoModelDetail.getFullName())){
            fullName = infoModelDetail.getFullName();
            haveFullName = true;
            tv_auth_fullname.setVisibility(View.VISIBLE);
            edit_company_fullname.setVisibility(View.GONE);
            tv_auth_fullname.setText(fullName);
        }


        //判断经纬度是否正确
        if(infoModelDetail.getLng() != 0D && infoModelDetail.getLat() != 0D){
            // Coordinates are kept only when neither is exactly 0; otherwise lng and lat keep
            // their earlier values and postData leaves them out.
            lng = String.valueOf(infoModelDetail.getLng());
            lat =  String.valueOf(infoModelDetail.getLat());
        }
        //地址
        StringBuffer address = new StringBuffer();
        // The address label joins province, city, district and street with no separators, skipping
        // empty parts. Each non-empty part also goes into the field postData sends.
        if(!TextUtils.isEmpty(infoModelDetail.getProvinceStr())){
            province = infoModelDetail.getProvinceStr();
            address.append(province);
        }

        if(!TextUtils.isEmpty(infoModelDetail.getCityStr())){
            city = infoModelDetail.getCityStr();
            address.append(city);
        }
        if(!TextUtils.isEmpty(infoModelDetail.getDistrictStr())){
            district = infoModelDetail.getDistrictStr();
            address.append(district);
        }
        if(!TextUtils.isEmpty(infoModelDetail.getStreet())){
            street = infoModelDetail.getStreet();
            address.append(street);
        }
        //判断地址是否正确
        if(!TextUtils.isEmpty(address.toString())){
            addressTv.setText(address.toString());
            haveAddress = true;
        }
        // 门牌号
        if(!TextUtils.isEmpty(infoModelDetail.getAddress())){
            this.address = infoModelDetail.getAddress();
            edit_house_number.setText(this.address);
        }

        // 福利
        if(infoModelDetail.getEnterpriseCommodities() != null && !infoModelDetail.getEnterpriseCommodities().isEmpty()){
            // Server welfare ids replace commodityIds. The label counts ids plus custom entries;
            // for example, 3 ids and 2 custom items show "已选择5项".
            int total = infoModelDetail.getEnterpriseCommodities().size();
            haveFuli = true;
            commodityIds.clear();
            for (int i = 0; i < total; i++) {
                commodityIds.add(infoModelDetail.getEnterpriseCommodities().get(i).getCommodityId());
            }
            commodityTv.setText("已选择" + (commodityIds.size()+infoModelDetail.getCommodityCustom().size()) + "项");
        }
        // This line is outside the welfare check, so commodityCustom always takes the server list,
        // even when there are no ids.
        commodityCustom = infoModelDetail.getCommodityCustom();

    }

    /**
     * Welfare selection that is sent to the welfare screen and returned from it: commodityIds
     * holds the chosen ids and commodityCustom holds the user's own entries. postData sends both.
     */
    List<String> commodityCustom = new ArrayList<>();
    List<Integer> commodityIds = new ArrayList<>();

    /**
     * Every child screen is started with request code 28 and is told apart by its result code. 17
     * is the welfare list, RESULT_ADDRESS is the address, 31 is the position and 66 is the company
     * full name. Any result that was not cancelled is also passed to the upload helper, which
     * handles the camera and album results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode != RESULT_CANCELED){
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }

        //改变企业信息
        if (requestCode == 28){
            switch (resultCode) {
                case 17:
                    Bundle extras = data.getExtras();
                    commodityIds = extras.getIntegerArrayList("expectArray");
                    haveFuli = true;
                    // Compares the current label with the new id count alone. The custom entries
                    // are not counted here, although they are included in the label set below.
                    if (commodityTv.getText().toString().equals("已选择" + commodityIds.size() + "项")) {
                        isFuliChanged = true;
                    } else {
                        isFuliChanged = false;
                    }
                    // The label shows ids plus custom entries; for example, 4 ids and 1 custom
                    // entry show "已选择5项".
                    commodityCustom = extras.getStringArrayList("commodityCustom");
                    commodityTv.setText("已选择" + (commodityIds.size()+commodityCustom.size()) + "项");
                    break;
                case SyridexChangeAddressActivity.RESULT_ADDRESS:
                    //地址
                    province =data.getStringExtra("provinceStr");
                    city =data.getStringExtra("cityStr");
                    district =data.getStringExtra("districtStr");
                    street =data.getStringExtra("street");
                    address = data.getStringExtra("address");
                    lng = data.getStringExtra("lng");
                    lat =  data.getStringExtra("lat");
                    // The address counts as complete only when a street came back. Each non-empty
                    // part is also saved to RegularPreference for later use.
                    haveAddress = !TextUtils.isEmpty(street);
                    if (!TextUtils.isEmpty(province)) RegularPreference.getInstance().saveProvinceEnterprise(province);
                    if (!TextUtils.isEmpty(city)) RegularPreference.getInstance().saveCityEnterprise(city);
                    if (!TextUtils.isEmpty(district)) RegularPreference.getInstance().saveDistrictEnterprise(district);
                    if (!TextUtils.isEmpty(street)) RegularPreference.getInstance().saveStreetEnterprise(street);

                    // For Beijing, Tianjin, Shanghai and Chongqing the province name is left out
                    // because it repeats the city, and a district equal to the city is shown once.
                    // For example, province "山东省", city "青岛市" and district "市南区" give "山东省青岛市市南区"
                    // followed by street and address.
                    if (!TextUtils.equals("北京市", province) && !TextUtils.equals("天津市", province) && !TextUtils.equals("上海市", province) && !TextUtils.equals("重庆市", province)) {
                        if (TextUtils.equals(city, district)) {
                            addressTv.setText(province + city + street + address);
                        } else {
                            addressTv.setText(province + city + district + street + address);
                        }
                    } else {
                        if (TextUtils.equals(city, district)) {
                            addressTv.setText(city + street + address);
                        } else {
                            addressTv.setText(city + district + street + address);
                        }
                    }
                    // Stores the shown text as the enterprise address, but only when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(addressTv.getText().toString()))
                        RegularPreference.getInstance().saveEnterpriseAddress(addressTv.getText().toString());
                    break;
                case 31:
                    // An empty position clears havePosition, so submit marks the position hint red
                    // again.
                    enterprisePosition = data.getStringExtra("content");
                    positionTv.setText(enterprisePosition);
                    havePosition = !TextUtils.isEmpty(enterprisePosition);
                    break;
                case 66:
                    // A non-empty full name from the name screen replaces fullName and marks it as
                    // set.
                    if(data != null && !TextUtils.isEmpty(data.getStringExtra("corporateName"))) {
                        tv_auth_fullname.setText(data.getStringExtra("corporateName"));
                        fullName = data.getStringExtra("corporateName");
                        haveFullName = true;
                    }
                    if(data != null){
                        detailByFullNameModel = (EnterpriseDetailByFullNameModel) data.getSerializableExtra("detail");
                        // The matched company's address is copied only while the address label is
                        // empty, so an address the user already chose is kept.
                        if(detailByFullNameModel != null && TextUtils.isEmpty(addressTv.getText().toString())) {
                            if (detailByFullNameModel.getAddressLibrary() != null) {
                                province = detailByFullNameModel.getAddressLibrary().getProvinceStr();
                                city = detailByFullNameModel.getAddressLibrary().getCityStr();
                                district = detailByFullNameModel.getAddressLibrary().getDistrictStr();
                                street = detailByFullNameModel.getAddressLibrary().getStreet();
                                String address = detailByFullNameModel.getAddressLibrary().getProvinceStr()+ detailByFullNameModel.getAddressLibrary().getCityStr() + detailByFullNameModel.getAddressLibrary().getDistrictStr() + detailByFullNameModel.getAddressLibrary().getStreet();
                                if (!TextUtils.isEmpty(address)) {
                                    addressTv.setText(address);
                                    haveAddress = true;
                                }

                                // The door plate only fills an empty field. The second check
                                // repeats the same condition, so it can only fill the field when
                                // the first did not.
                                String doorPlate = detailByFullNameModel.getAddressLibrary().getDoorplate();
                                if (TextUtils.isEmpty(edit_house_number.getText().toString()) && !TextUtils.isEmpty(doorPlate)) {
                                    edit_house_number.setText(doorPlate);
                                }
                                if (TextUtils.isEmpty(edit_house_number.getText().toString())) {
                                    String doorplate = detailByFullNameModel.getAddressLibrary().getDoorplate();
                                    if (!TextUtils.isEmpty(doorplate)) {
                                        edit_house_number.setText(doorplate);
                                    }
                                }
                                // Only positive coordinates from the address record replace lat
                                // and lng.
                                if (detailByFullNameModel.getAddressLibrary().getLat() > 0D) {
                                    lat = detailByFullNameModel.getAddressLibrary().getLat() + "";
                                }
                                if (detailByFullNameModel.getAddressLibrary().getLng() > 0D) {
                                    lng = detailByFullNameModel.getAddressLibrary().getLng() + "";
                                }
                            }

                            // The matched company's welfare ids are copied only while the welfare
                            // label is empty, and commodityCustom is left unchanged here.
                            if (TextUtils.isEmpty(commodityTv.getText().toString()) && detailByFullNameModel.getCommodityList() != null && detailByFullNameModel.getCommodityList().size() > 0) {
                                commodityIds.clear();
                                int total = detailByFullNameModel.getCommodityList().size();
                                for (int i = 0; i < total; i++) {
                                    commodityIds.add(detailByFullNameModel.getCommodityList().get(i).getCommodityId());
                                }
                                commodityTv.setText("已选择" + commodityIds.size() + "项");
                                haveFuli = true;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles clicks for the form rows, the title buttons, and the head dialog's items (registered
     * in showPicChoseDialog).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_title_backup:
                onBackPressed();
                break;
            case R.id.layout_company_edit_head:
                showPicChoseDialog("拍照", "相册", "取消");
                break;
            case R.id.text_top_regist:
                // Fast repeated taps are ignored. A missing head shows the reminder and a head
                // still uploading shows a toast. Neither of these stops the other checks from
                // running, so every other missing field is also marked in the same pass.
                if (SyridexUtil.isFastDoubleClick()) return;
                //判断信息是否完整
                if(!haveHead && !isHeadUpLoading){
                    tv_up_head_remind.setText("请上传您的头像");
                    tv_up_head_remind.setVisibility(View.VISIBLE);
                }else{
                    if(isHeadUpLoading){
                        toast("头像上传中，请稍候");
                    }
                }
                //姓名
                if (haveName) {
                    // A name that is present but invalid stops the checks at once. An empty name
                    // only turns the hint red and lets the later checks run.
                    if(!isName) {
                        edit_name.requestFocus();
                        toast("姓名请输入2-6个汉字");
                        return;
                    }
                } else {
                    edit_name.setHint("请输入您的姓名");
                    edit_name.setHintTextColor(Color.parseColor("#FF1C1C"));
                }
                //门牌号
                if (haveHouseNumber) {
                    // The door plate is optional: it is checked only when text is present, and
                    // then it must have at most 30 characters and pass the emoji flag check.
                    if (!isHouseNumber) {
                        edit_house_number.requestFocus();
                        toast("请输入0~30个字符详细地址");
                        return;
                    }else {
                        if (isHouseNumberEmoji) {
                            toast(getResources().getString(R.string.emoji));
                            edit_house_number.requestFocus();
                            return;
                        }
                    }
                }
                // Position, full name, address and welfare are required, but a missing one only
                // gets a red hint and does not stop the checks.
                if (!havePosition){
                    positionTv.setHint("请选择你的职位");
                    positionTv.setHintTextColor(Color.parseColor("#FF1C1C"));
                }
                if (!haveFullName){
                    tv_auth_fullname.setHint("请填写3~40个字符的企业全称");
                    tv_auth_fullname.setHintTextColor(Color.parseColor("#FF1C1C"));
                }
                if (!haveAddress){
                    addressTv.setHint("请选择您的公司地址");
                    addressTv.setHintTextColor(Color.parseColor("#FF1C1C"));
                }
                if (!haveFuli){
                    commodityTv.setHint("请选择您的企业福利");
                    commodityTv.setHintTextColor(Color.parseColor("#FF1C1C"));
                }
                // Submission needs a finished head and every required flag. The door plate and the
                // hometown are not part of this condition.
                if(haveHead && !isHeadUpLoading && haveName && havePosition && haveFullName && haveFuli && haveAddress){
                    postData();
                }
                break;
            case R.id.layout_company_edit_position://职位
                // The position screen receives the current value and returns it under result code
                // 31.
                Intent intent =new Intent(this,SyridexComChangeMyPositionActivity.class);
                intent.putExtra("type","enterprisePosition");
                intent.putExtra("enterprisePosition",enterprisePosition);
                if(!TextUtils.isEmpty(positionTv.getText().toString())){
                    intent.putExtra("positionTv",positionTv.getText().toString());
                }
                startActivityForResult(intent, 28);
                break;
            case R.id.layout_company_edit_full_name://企业全称
                // The full-name screen receives the shown name and returns result code 66 with the
                // chosen name and optional company detail.
                Intent intent11 = new Intent(this, SyridexCompanyNameMonitorActivity.class);
                intent11.putExtra("origin","login");
                intent11.putExtra("companyName",tv_auth_fullname.getText().toString());
                startActivityForResult(intent11, 28);
                break;
            // Switches the head dialog from the photo options to the default-head grid; a grid tap
            // is handled by the listener set in showPicChoseDialog.
            case R.id.ll_choose_head:
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                headView = new BaseGridViewAdapter(this);
                gv_head.setAdapter(headView);
                break;
            case R.id.layout_company_edit_address:
                if (SyridexUtil.isFastDoubleClick()) return;
                // The address screen returns result code RESULT_ADDRESS with all address parts and
                // coordinates.
                Intent intent2 = new Intent(this, SyridexChangeAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("type", 0);
                bundle.putString("name", "企业地址");
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 28);
                break;
            case R.id.layout_company_edit_commodity:
                // Both welfare lists are passed as ArrayList, matching the field initialisers and
                // the lists returned by this screen.
                Intent intent1 = new Intent(this, SyridexMyExpectActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "企业福利");
                bundle1.putIntegerArrayList("expectArray", (ArrayList<Integer>) commodityIds);
                bundle1.putStringArrayList("commodityCustom", (ArrayList<String>) commodityCustom);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 28);
                break;
            case R.id.txt_choose_cancel:
                // dialog is the head dialog built by showPicChoseDialog, so this item is only
                // clickable after that dialog exists.
                dialog.dismiss();
                break;
            case R.id.rl_hometown://我的家乡
                getCityDataArea();
                break;
            case R.id.img_word_clear_house_number://清除门牌号
                // setText triggers the door-plate watcher, which also clears haveHouseNumber.
                edit_house_number.setText("");
                img_word_clear_house_number.setVisibility(View.GONE);

                break;
            case R.id.ll_dialog_camera1://拍照
                try {
                    // Opens the camera only when camera, read and write storage are all granted.
                    // Otherwise it asks for all three, and onRequestPermissionsResult opens the
                    // camera once they are granted.
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                        uploadImageHelper.openCameraCut();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether the camera opened or permission was requested.
                dialog.dismiss();
                break;
            case R.id.ll_choose_gallary1://相册
                try {
                    // The album needs read and write storage; the request uses code 200.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                        uploadImageHelper.openPhotoAlbum();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            default:break;
        }
    }
    //家乡选择

    private String cityOld;
    /**
     * State for the hometown picker. cityString is the text confirmed in the dialog and is stored
     * by postData after a submit.
     */
    private String cityString;
    private AlertDialog cityDialog;
    private String provinceOld;
    /**
     * Passed to posLocation as the list of districts to preselect when a previous province and
     * city are held.
     */
    private String[] districtList;
    private InputStreamReader inputStreamReader;
    private BufferedReader bufferedReader;

    /**
     * Shows the hometown dialog from city data already saved on the device and refreshes that data
     * in the background. Without saved data it downloads it first, saves it, then shows the
     * dialog.
     */
    private void getCityDataArea() {
        String cityjson = SyridexUtil.readCityData(this);
        // Cached data is shown at once, and getCityDataFromHttp then refreshes it for later
        // openings.
        if (!TextUtils.isEmpty(cityjson)) {
            getCityArea();
            SyridexUtil.getCityDataFromHttp(this);
        } else {
            SharedPreferences sp = getSharedPreferences("isfirstCity", MODE_PRIVATE);
            sp.getInt("version", 0);
            RetrofitHelper.getServer().getDistrictJSON(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String json = responseBody.string();
                                // The JSON is written before getCityArea runs, because
                                // initJsonData reads the city list back from that file. The
                                // version is saved after the dialog is shown.
                                SyridexUtil.writeCityData(json, CorporatePersonalInfoActivity.this);
                                getCityArea();
                                JSONObject jsonObject = new JSONObject(json);
                                int version = jsonObject.optInt("version");
                                sp.edit().putInt("version", version).apply();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("地址信息获取失败，请重新获取");
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    /**
     * Builds the hometown dialog once and reuses it. The window content, wheels and city maps are
     * rebuilt every time the dialog goes from hidden to shown, and nothing is done while it is
     * already showing.
     */
    public void getCityArea() {
        if(cityDialog==null) {
            cityDialog = new AlertDialog.Builder(this,R.style.dialog).create();
        }
        cityDialog.setCancelable(true);
        cityDialog.setCanceledOnTouchOutside(true);
        if (!cityDialog.isShowing()) {
            cityDialog.show();
            Window cityWindow = cityDialog.getWindow();
            cityWindow.setContentView(R.layout.activity_citys2);
            cityWindow.setWindowAnimations(R.style.main_menu_animstyle);
            // Putting y at the display height pushes the window to the bottom of the screen. The
            // width fills the screen and the height is fixed at 700 pixels.
            WindowManager.LayoutParams lp = cityWindow.getAttributes();
            lp.x = 0;
            Display disp = getWindowManager().getDefaultDisplay();
            lp.y = disp.getHeight();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = 700;
            cityWindow.setAttributes(lp);
            // initDatas clears the parsed model when it finishes, so the file must be read again
            // before each rebuild.
            initJsonData();
            mProvince = (WheelView) cityWindow.findViewById(R.id.id_province);
            mCity = (WheelView) cityWindow.findViewById(R.id.id_city);
            mArea = (WheelView) cityWindow.findViewById(R.id.id_area);
            city_true = (TextView) cityWindow.findViewById(R.id.city_true);
            city_close = (TextView) cityWindow.findViewById(R.id.city_close);
            initDatas();
            // All three wheels report changes to onChanged, which keeps the city and area wheels
            // matched to the province shown.
            mProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
            mProvince.addChangingListener(this);
            mCity.addChangingListener(this);
            mArea.addChangingListener(this);
            // The area adapter holds the "不限" list built by updateAreas and used by posLocation
            // and onItemClick. No list view in this code is bound to it.
            areaAdapter = new FiltrateAdapter(this, null, R.layout.item_screen_address);
            mProvince.setVisibleItems(2);
            mCity.setVisibleItems(2);
            mArea.setVisibleItems(2);
            // Sets city and area to the first entries of the first province; updateCities also
            // calls updateAreas itself.
            updateCities();
            updateAreas();

            //定位逻辑
            if (provinceOld == null && cityOld == null){
                // When no previous province and city are held, the wheels start at the device's
                // location; otherwise they start at the held province and city.
                initLocation();
            }else {
                posLocation(provinceOld, cityOld, districtList);
            }
            // The lambdas registered right after replace these listeners, so the confirm and close
            // buttons are handled here and not by onClick.
            city_true.setOnClickListener(this);
            city_close.setOnClickListener(this);
            city_true.setOnClickListener(v -> {
                // Confirm joins the current names with spaces, for example "山东省 青岛市 市南区". That
                // text is later stored after a successful submit.
                cityString = mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentAreaName;
                tv_hometwon.setText(cityString);
                have_hometown = true;
                cityDialog.cancel();
            });
            city_close.setOnClickListener(v -> cityDialog.cancel());
        }
    }
    /**
     * Uses the last location only when GPS is on and at least one location has been received;
     * otherwise it falls back to Qingdao in Shandong.
     */
    void initLocation(){
        boolean isOpenGps = SyridexGpsUtils.gPSIsOPen(this);//系统gps权限是否开启
        if (isOpenGps && SSBLocation.getInstance().getLocationCount()>0) {
            SSBLocation loc = SSBLocation.getInstance();
            String provinceLo = loc.getProvince();
            String cityLo = loc.getCity();
            String districtLo = loc.getDistrict();

            if (TextUtils.equals(provinceLo, "北京市") || TextUtils.equals(provinceLo, "天津市") || TextUtils.equals(provinceLo, "上海市") || TextUtils.equals(provinceLo, "重庆市")) {
                // Location reports Beijing, Tianjin, Shanghai and Chongqing with "市", so it is
                // stripped to match the province list names; for example, "上海市" becomes "上海".
                provinceLo = provinceLo.replace("市", "");
            }
            posLocation(provinceLo, cityLo, districtLo);
        }else {//默认定位山东青岛
            posLocation("山东省", "青岛市", "市南区");
        }
    }
    /**
     * Moves the wheels to the given names and marks the matching districts in the area adapter. A
     * name that is not found leaves its wheel where it is. When the same name occurs more than
     * once, the last match wins.
     */
    private void posLocation(String defaultProvice, String defaultCity, String... defaultAreas){
        int currentProviceId = -1;//省id
        int currentCityId = -1;//城市id
        List<ScreenCondition> currentConditions = new ArrayList<>();//区县集合
        int currentAreaId;//区县id

        for (int i=0; i<mProvinceDatas.length; i++){
            if (TextUtils.equals(defaultProvice, mProvinceDatas[i])){
                currentProviceId = i;
            }
        }
        if (currentProviceId != -1){
            mProvince.setCurrentItem(currentProviceId);
        }
        if (!TextUtils.isEmpty(defaultCity)){
            // The province is given by name here, so a province missing from the map would give a
            // null city array.
            String[] cities = mCitisDatasMap.get(defaultProvice);
            for (int i=0; i<cities.length; i++){
                if (TextUtils.equals(defaultCity, cities[i])){
                    currentCityId = i;
                }
            }
            if (currentCityId != -1){
                mCity.setCurrentItem(currentCityId);
            }
        }
        // Every condition is cleared first, so only the districts matched below end up selected.
        mCurrentAreaNameList.clear();
        mCurrentAreaIdList.clear();
        currentConditions.addAll(areaAdapter.getmData());
        for (int i=0; i<currentConditions.size(); i++){
            currentConditions.get(i).setChoice(false);
        }
        // With no districts given, only the "不限" entry at index 0 is selected.
        if (defaultAreas == null || defaultAreas.length <=0){
            mCurrentAreaNameList.clear();
            mCurrentAreaNameList.add("不限");
            mCurrentAreaIdList.clear();
            mCurrentAreaIdList.add(0);
            currentConditions.get(0).setChoice(true);
            areaAdapter.updateData(currentConditions);
        }else {
            for (int i=0; i<defaultAreas.length; i++){
                String defaultArea = defaultAreas[i];
                // An empty district or "全市" means the whole city: "不限" is selected and the method
                // returns at once, skipping any later names.
                if (TextUtils.isEmpty(defaultArea) || TextUtils.equals(defaultArea, "全市")){
                    mCurrentAreaNameList.clear();
                    mCurrentAreaNameList.add("不限");
                    mCurrentAreaIdList.clear();
                    mCurrentAreaIdList.add(0);
                    currentConditions.get(0).setChoice(true);
                    areaAdapter.updateData(currentConditions);
                    return;
                }
                currentAreaId = -1;
                String[] areas = mAreaDatasMap.get(defaultCity);
                if (areas != null) {
                    for (int j = 0; j < areas.length; j++) {
                        if (TextUtils.equals(defaultArea, areas[j])) {
                            currentAreaId = j;
                        }
                    }
                }
                if (currentAreaId!=-1) {
                    for (int j = 0; j < currentConditions.size(); j++) {
                        // Adapter entries are shifted by one because index 0 is "不限"; for example,
                        // a district at index 2 of the city's list is the condition at index 3.
                        if (j == currentAreaId+1) {
                            currentConditions.get(j).setChoice(true);
                            mCurrentAreaNameList.add(currentConditions.get(j).getContent());
                            mCurrentAreaIdList.add(currentConditions.get(j).getJobId());
                        }
                    }
                }
                areaAdapter.updateData(currentConditions);
            }
        }
    }

    /**
     * Reloads the city wheel for the province now shown and resets it to its first city. Then it
     * reloads the areas. A province with no cities gets one empty entry so the wheel is never
     * empty.
     */
    private void updateCities() {
        int pCurrent = mProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        mCurrentProviceId = mProvinceIdDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            cities = new String[] { "" };
        }
        mCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        mCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Sets the current city name and id from the city wheel, rebuilds the area wheel and the
     * adapter's "不限" list for that city, and resets the choice to "不限". City ids are looked up by
     * province id and areas by city name.
     */
    private void updateAreas() {
        int cCurrent = mCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[cCurrent];
        mCurrentCityId = mCitiesIdDatas.get(mCurrentProviceId)[cCurrent];
        // The district id defaults to the first district of the city, matching the area wheel
        // reset below, or 0 when the city has no districts.
        mCurrentAreaId = 0;
        String[] areas = mAreaDatasMap.get(mCurrentCityName);
        int[] areaIds = mAreaIdDatas.get(mCurrentCityId);
        if (areaIds != null && areaIds.length > 0) mCurrentAreaId = areaIds[0];

        // A city missing from the map shows one empty area, and the chosen area name is cleared.
        if (areas == null) {
            areas = new String[] {""};
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();
            mCurrentAreaName = "";
        }
        ArrayList<ScreenCondition> sConditions = new ArrayList<>();
        // A city with an empty area list gets a list holding only "不限".
        if (areas.length == 0) {
            ScreenCondition sc = new ScreenCondition();
            sc.setContent("不限");
            sc.setJobId(0);
            sc.setChoice(true);
            sConditions.add(sc);
            areaAdapter.updateData(sConditions);
        } else {
            for (int i = 0; i < areas.length; i++) {

                // "不限" is added once, before the first area, so with areas A and B (ids 11 and 12)
                // the list is [不限/0, A/11, B/12].
                if(i==0) {
                    ScreenCondition sc0 = new ScreenCondition();
                    sc0.setContent("不限");
                    sc0.setJobId(0);
                    sc0.setChoice(true);
                    sConditions.add(sc0);
                }
                ScreenCondition sc = new ScreenCondition();
                sc.setContent(areas[i]);
                sc.setJobId(areaIds[i]);
                sc.setChoice(false);
                sConditions.add(sc);
            }
            areaAdapter.updateData(sConditions);
        }
        // The wheel shows only real area names, while the adapter list starts with "不限", so wheel
        // index n matches adapter index n+1.
        mArea.setViewAdapter(new ArrayWheelAdapter<String>(getApplicationContext(), areas));

        // Every city change resets the chosen area list to "不限" with id 0.
        mArea.setCurrentItem(0);
        mCurrentAreaNameList.clear();
        mCurrentAreaNameList.add("不限");
        mCurrentAreaIdList.clear();
        mCurrentAreaIdList.add(0);
    }

    /**
     * The multi-select district state kept alongside the area wheel: names and ids of the chosen
     * districts, with "不限"/0 meaning none.
     */
    private FiltrateAdapter areaAdapter;
    private List<String> mCurrentAreaNameList = new ArrayList<String>();
    private ArrayList<Integer> mCurrentAreaIdList = new ArrayList<Integer>();

    private SyridexCityModel mSyridexCityModel;
    /**
     * Lookup tables built by initDatas. Province names and ids share one index order. City names
     * are keyed by province name and city ids by province id, while area names are keyed by city
     * name and area ids by city id.
     */
    String[] mProvinceDatas;
    int[] mProvinceIdDatas;
    Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    Map<Integer, int[]> mCitiesIdDatas = new HashMap<Integer, int[]>();
    Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    Map<Integer, int[]> mAreaIdDatas = new HashMap<Integer, int[]>();
    /**
     * The chosen hometown ids, sent by postData as userProvince, userCity and userDistrict.
     */
    private int mCurrentProviceId, mCurrentCityId, mCurrentAreaId;
    String mCurrentProviceName, mCurrentCityName, mCurrentAreaName = "";

    /**
     * Reads newCity.json from the app's external files directory as UTF-8 and parses it with Gson
     * into mSyridexCityModel. A read failure is only printed, and the model keeps its previous
     * value.
     */
    private void initJsonData() {
        try {
            File file = new File(getExternalFilesDir("mounted") + File.separator + "newCity.json");

            FileInputStream inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str);
            }
            inputStreamReader.close();
            bufferedReader.close();
            Gson gson = new Gson();
            mSyridexCityModel = gson.fromJson(stringBuilder.toString(), SyridexCityModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the parsed province, city and area tree into the arrays and maps above, for the
     * wheels. Any exception, such as a missing model, is printed and stops the fill part-way.
     */
    private void initDatas() {
        try {
            String[] areas;
            int[] areaIds;

            List<SyridexCityModel.DetailBean.CitylistBean> citylists = mSyridexCityModel.getDetail().getCitylist();

            mProvinceDatas = new String[citylists.size()];
            mProvinceIdDatas = new int[citylists.size()];
            for (int i = 0; i < citylists.size(); i++) {
                String province = citylists.get(i).getP();
                mProvinceDatas[i] = province;
                int provinceId = citylists.get(i).getPid();
                mProvinceIdDatas[i] = provinceId;
                List<SyridexCityModel.DetailBean.CitylistBean.CBean> cities = citylists.get(i).getC();

                String[] cityNames = new String[cities.size()];
                int[] cityIds = new int[cities.size()];

                for (int j = 0; j < cities.size(); j++) {
                    String cityName = cities.get(j).getN();
                    int cityId = cities.get(j).getNid();
                    cityNames[j] = cityName;
                    cityIds[j] = cityId;

                    List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> afs = cities.get(j).getA();

                    areas = new String[afs.size()];
                    areaIds = new int[afs.size()];
                    for (int k = 0; k < afs.size(); k++) {
                        String area = afs.get(k).getS();
                        int areaId = afs.get(k).getSid();
                        areas[k] = area;
                        areaIds[k] = areaId;
                    }
                    // Cities are keyed by name, so two cities with the same name share one entry
                    // and the later one is kept.
                    mAreaDatasMap.put(cityName, areas);
                    mAreaIdDatas.put(cityId, areaIds);
                }
                mCitisDatasMap.put(province, cityNames);
                mCitiesIdDatas.put(provinceId, cityIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parsed tree is dropped once copied, so the next getCityArea must parse the file
        // again.
        mSyridexCityModel = null;
    }

    /**
     * Builds the photo grid data from photoList, reusing the list when there is one.
     */
    void initPhotoList(){
        if (this.photos == null){
            this.photos = new ArrayList<>();
        }else {
            this.photos.clear();
        }

        // The first entry is an empty map, so photos start at index 1.
        this.photos.add(new HashMap<String, Object>());
        if (this.photoList != null) {
            for (SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean bean : this.photoList) {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", bean.getId());
                // Each photo URL gets a query suffix asking the image server for a reduced copy.
                map.put("photo", bean.getPhoto() + "?x-oss-process=image/resize,p_30");
                map.put("pos", bean.getPos());
                this.photos.add(map);
            }
        }
    }


    /**
     * 保存或修改企业基本信息   **/
    private void postData() {
        // Sends all collected fields in one request. Empty optional values are left out, and the
        // form keys are the ones the server reads.
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(head))params.put("head", head);
        if(!TextUtils.isEmpty(name))params.put("name", name);
        if(!TextUtils.isEmpty(enterprisePosition))params.put("enterprisePosition", enterprisePosition);
        //执照全称
        params.put("fullName", fullName); //企业全称
        // fullName is always sent and status is always "1".
        params.put("status", "1");

        //经纬度
        if(!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)){
            params.put("lng", String.valueOf(lng));
            params.put("lat", String.valueOf(lat));
        }

        //福利数组
        if(commodityIds != null && !commodityIds.isEmpty()) {
            // Each welfare id gets its own indexed key; for example, ids [5, 9] give
            // enterpriseCommodities[0].commodityId=5 and enterpriseCommodities[1].commodityId=9.
            int size = commodityIds.size();
            for (int i = 0; i < size; i++) {
                params.put("enterpriseCommodities[" + i + "].commodityId", String.valueOf(commodityIds.get(i)));
            }
        }
        // The door plate is read from the field at submit time, not from the address field.
        String house_number = edit_house_number.getText().toString().trim();
        if(!TextUtils.isEmpty(house_number))params.put("Doorplate",house_number);
        //详细地址
        if(!TextUtils.isEmpty(city))params.put("cityStr", city);
        if(!TextUtils.isEmpty(district))params.put("districtStr", district);
        if(!TextUtils.isEmpty(street))params.put("street", street);
        try {
            if (!TextUtils.isEmpty(province)) {
                // For the four municipalities the part before "市" is sent; for example, "北京市"
                // becomes "北京". Other provinces are sent as they are.
                if (!TextUtils.equals("北京市", province) && !TextUtils.equals("天津市", province) && !TextUtils.equals("上海市", province) && !TextUtils.equals("重庆市", province)) {
                    params.put("provinceStr", province);
                } else {
                    params.put("provinceStr", province.split("市")[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //我的城市
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        // The hometown ids are always sent. They are 0 when no hometown was chosen or loaded.
        params.put("userProvince", String.valueOf(mCurrentProviceId));
        params.put("userCity", String.valueOf(mCurrentCityId));
        params.put("userDistrict", String.valueOf(mCurrentAreaId));
        // The custom welfare list is sent as comma-joined text by cutting the brackets from
        // List.toString; for example, [a, b] becomes "a, b". An empty list sends an empty string.
        if(commodityCustom!=null && commodityCustom.size()>0){
            String s = commodityCustom.toString();
            params.put("commodityCustom",s.substring(1,s.length()-1));
        }else{
            params.put("commodityCustom","");
        }
        // The progress dialog is dismissed in both onNext and onError.
        this.progressDialog.show();
        try {
            RetrofitHelper.getServer().enterpriseEntryProcess(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // Any non-JSON body is caught below without a message to the user.
                            progressDialog.dismiss();
                            try {
                                String json = responseBody.string();
                                JSONObject jsonObject = new JSONObject(json);
                                // A missing status reads as 0, which falls through to the default
                                // branch and shows the server message.
                                status = jsonObject.optInt("status", 0);
                                bindId = jsonObject.optInt("eid", 0);
                                eid = jsonObject.optInt("eid", 0);
                                String enterpriseId = jsonObject.optInt("enterpriseId", 0)+"";
                                //我的城市
                                SyridexPreferenceManager.getInstance().sethometown(cityString);
                                // Whatever the status, the hometown and full name are saved here;
                                // showCurrentInfo reads them back on a later visit.
                                SyridexPreferenceManager.getInstance().setmCurrentProviceId(mCurrentProviceId);
                                SyridexPreferenceManager.getInstance().setmCurrentCityId(mCurrentCityId);
                                SyridexPreferenceManager.getInstance().setmCurrentAreaId(mCurrentAreaId);
                                SyridexPreferenceManager.getInstance().setcurrentFullName(fullName);

                                Intent it = new Intent();
                                switch (status) {
                                    // On success the cached job list is cleared and the local user
                                    // record is updated: job count 0, new enterprise id, completed
                                    // state 1 and city. The two video-auth switches from the
                                    // response are also saved.
                                    case 1:
                                        SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                                        SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(0)));
                                        SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(0));
                                        //更新企业id
                                        SyridexUtil.updateSingleUserData(UserData_Table.spare6.eq(enterpriseId));
                                        // 跳转处理
                                        int isJump = jsonObject.optInt("createEnterpriseAuthVideoOff");
                                        int isJoinEnterprise = jsonObject.optInt("joinEnterpriseAuthVideoOff");
                                        RegularPreference.getInstance().saveisJumpEnterprise(isJump);
                                        RegularPreference.getInstance().saveisJoinEnterprise(isJoinEnterprise);
                                        RegularPreference.getInstance().saveEnterpriseAuthVideoOff(1);
                                        SyridexUtil.updateSingleUserData(UserData_Table.enterprisecompleted.eq(1));//企业审核状态
                                        SyridexUtil.updateSingleUserData(UserData_Table.city.eq(city));
                                        SyridexPreferenceCityManager.getInstance().setCityNameCompany(city);
                                        SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(city);
                                        // FinishEvent is posted for other screens listening on the
                                        // bus before the check page opens.
                                        EventBus.getDefault().post(new FinishEvent());
                                        Intent intent = new Intent(CorporatePersonalInfoActivity.this, SyridexCompanyCheckTwoActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("origin", "welcome");
                                        intent.putExtra("from", "checktwo");
                                        startActivity(intent);
                                        break;
                                    case -3:
                                        SyridexUtil.errorPage(CorporatePersonalInfoActivity.this);
                                        break;
                                    default:
                                        toast(jsonObject.optString("msg"));
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failed request's parameters and error are sent as an analytics
                            // event, and no message is shown to the user.
                            progressDialog.dismiss();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("errorParams", params.toString());
                            map.put("errorMessage", e.toString());
                            MobclickAgent.onEvent(CorporatePersonalInfoActivity.this, "error_enterprise_info", map);
                        }

                        @Override
                        public void onComplete() {}
                    });
        }catch (Exception e){
            Log.i(TAG, "postData:params " );
            e.printStackTrace();
        }
    }
    /**
     * Builds a bottom dialog for picking the head. It offers camera, album, a grid of default
     * heads and cancel. The item clicks go to onClick, and the grid taps are handled here.
     */
    @Override
    public void showPicChoseDialog(String camera, String gallary, String cancel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_camera1, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // As in getCityArea, y at the display height puts the dialog at the bottom, and it spans
        // the full width.
        wl.y = d.getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        ll_top1 = (LinearLayout) view.findViewById(R.id.ll_top1);
        ll_top2 = (LinearLayout) view.findViewById(R.id.ll_top2);
        LinearLayout dialog_camera1 = (LinearLayout) view.findViewById(R.id.ll_dialog_camera1);
        LinearLayout choose_gallary1 = (LinearLayout) view.findViewById(R.id.ll_choose_gallary1);
        LinearLayout choose_head = (LinearLayout) view.findViewById(R.id.ll_choose_head);
        TextView choose_cancel = (TextView) view.findViewById(R.id.txt_choose_cancel);
        gv_head = (GridView)view.findViewById(R.id.gv_head);
        gv_head.setOnItemClickListener((parent, view1, position, id) -> {
           // Positions 0 to 3 pick women's heads 1 to 4, and positions 4 to 7 pick men's heads 1
           // to 4; for example, position 5 gives men's head 2.
           if(position<4){
               head = "http://img.example/users/defaulthead/enp_v1_women"+(position+1)+".png";

           }else{
               head = "http://img.example/users/defaulthead/enp_v1_men"+(position-3)+".png";

           }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_no_head)
                    .transform(new CircleCrop());
                Glide.with(getApplicationContext()).load(head).apply(options).into(headIv);
            haveHead = true;
            isHeadUpLoading = false;
            tv_up_head_remind.setVisibility(View.GONE);
            dialog.dismiss();
        });

        // The dialog always opens on the photo options, with the default-head grid hidden.
        ll_top1.setVisibility(View.VISIBLE);
        ll_top2.setVisibility(View.GONE);


        dialog_camera1.setOnClickListener(this);
        choose_gallary1.setOnClickListener(this);
        choose_cancel.setOnClickListener(this);
        choose_head.setOnClickListener(this);
        // 设置点击屏幕Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // A temporary photo path is prepared for the camera each time the dialog opens.
        uploadImageHelper.genTemPhotoPath();
    }

    /**
     * When opened for an update, back just closes the screen. Otherwise it returns to the
     * start-select screen with CLEAR_TOP, which removes the screens above it on the back stack.
     */
    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty(origin) && "update".equals(origin)){
            finish();
        }else{
            Intent intent = new Intent(this, SyridexStartSelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Undoes the EventBus registration from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * When the flag in SyridexConstants is off, the app config is requested again, passing the
     * version stored under "versionConfig" (0 if none).
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!SyridexConstants.OSSFLAG) {
                SharedPreferences sharedPreferences = getSharedPreferences("isfirst", MODE_PRIVATE);
                final int versionConfig = sharedPreferences.getInt("versionConfig", 0); //上次版本号
                SyridexUtil.getAppConfigRepeat(CorporatePersonalInfoActivity.this,versionConfig);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("test", "onResume---1");
    }

    /**
     * Re-checks the permissions of the matching request and, if all are granted, opens the camera,
     * the album or the photo picker. The head dialog is then dismissed. Any other result shows a
     * toast based on the first grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED){
                toast("授权成功");
                uploadImageHelper.openPhotoAlbum();
                dialog.dismiss();

            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE2 && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                toast("授权成功");
                Intent intent = new Intent(this, SyridexTencentPhotosActivity.class);
                intent.putExtra("photoSize", photoList != null ? photoList.size() : 0);
                startActivityForResult(intent, 200);
                dialog.dismiss();
            } else {

                // If the first permission was denied, "权限已被禁止" is shown; if it was granted but a
                // later one was not, "授权失败" is shown.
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
     * Removes the photo at the posted position from photoList. Any failure, such as a null list or
     * an index out of range, is ignored.
     */
    @Subscribe
    public void onEvent(UpdataPhotoEvent event) {
        try {
                int position = event.getPosition();
                photoList.remove(position);
        } catch (Exception ignored) {
        }
    }
    /**
     * Toggles districts in the area adapter. Choosing "不限" clears every other choice. A district
     * tap toggles that district and rebuilds the chosen name and id lists from the marks. If
     * nothing stays marked, "不限" is selected again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<ScreenCondition> clist = new ArrayList<>();
        clist.addAll(areaAdapter.getmData());
        int size = clist.size();
        // Position 0 is "不限": it is marked and all others are unmarked.
        if (position == 0) {
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    clist.get(i).setChoice(false);
                } else {
                    if (!clist.get(0).isChoice()) clist.get(0).setChoice(true);
                }
            }
            mCurrentAreaNameList.clear();
            mCurrentAreaNameList.add("不限");
            mCurrentAreaIdList.clear();
            mCurrentAreaIdList.add(0);
        } else {
            // j counts the districts still marked after the toggle; for example, unmarking the
            // only chosen district leaves j at 0, and "不限" is selected again.
            int j = 0;
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();
            clist.get(0).setChoice(false);
            for (int i = 1; i < size; i++) {
                if (i == position) {
                    if (clist.get(position).isChoice()) {
                        clist.get(position).setChoice(false);
                    } else {
                        clist.get(position).setChoice(true);
                        mCurrentAreaNameList.add(clist.get(position).getContent());
                        mCurrentAreaIdList.add(clist.get(position).getJobId());
                        j++;
                    }
                } else {
                    if (clist.get(i).isChoice()) {
                        mCurrentAreaNameList.add(clist.get(i).getContent());
                        mCurrentAreaIdList.add(clist.get(i).getJobId());
                        j++;
                    }
                }
            }
            if (j == 0) {
                clist.get(0).setChoice(true);
                mCurrentAreaNameList.add("不限");
                mCurrentAreaIdList.add(0);
            }
        }
        areaAdapter.updateData(clist);
    }
    /**
     * Keeps the wheels matched to each other. A province change reloads cities and areas, a city
     * change reloads areas, and an area change sets the area name and id from the new index.
     * Errors are printed.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        try {
            if (wheel == mProvince) {
                updateCities();
                // After updateCities, the city and area names are set again from the first
                // entries, and the chosen district list is reset to "不限".
                if (mCitisDatasMap != null && mCitisDatasMap.get(mCurrentProviceName) != null) {
                    if(mCitisDatasMap.get(mCurrentProviceName).length>0) {
                        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[0];
                        mCurrentCityId = mCitiesIdDatas.get(mCurrentProviceId)[0];
                    }
                }
                if (mAreaDatasMap != null && mAreaDatasMap.get(mCurrentCityName) != null) {
                    if(mAreaDatasMap.get(mCurrentCityName).length>0) {
                        mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName)[0];
                        mCurrentAreaNameList.clear();
                        mCurrentAreaNameList.add("不限");
                        mCurrentAreaIdList.clear();
                        mCurrentAreaIdList.add(0);
                    }
                }
            } else if (wheel == mCity) {
                updateAreas();
                if (mAreaDatasMap != null && mAreaDatasMap.get(mCurrentCityName) != null) {
                    if(mAreaDatasMap.get(mCurrentCityName).length>0)   {
                        mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName)[0];
                        mCurrentAreaNameList.clear();
                        mCurrentAreaNameList.add("不限");
                        mCurrentAreaIdList.clear();
                        mCurrentAreaIdList.add(0);
                    }
                }
            } else if (wheel == mArea) {
                // The area wheel shows real names only, so its index maps straight into the city's
                // name and id arrays.
                mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName)[newValue];
                mCurrentAreaId = mAreaIdDatas.get(mCurrentCityId)[newValue];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
