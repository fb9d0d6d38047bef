/*
 * Edits an existing job posting or composes a new one, chosen by the "type" extra: 0 loads the
 * posting from the server, and any other value restores an unsent draft from ACache. Most form
 * fields have a boolean flag that loaders, text watchers, picker dialogs and sub-screen results
 * set once the field has a value. saveData checks those flags and the phone number, then postData
 * turns the shared fields into parameters for updateJob or insertJob. A successful save resets
 * draft cache keys, sends the action_enterprise_job_updated broadcast and normally closes the
 * screen.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.SyridexDialogAdapter;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.GetCompanyInfoEvent;
import com.syridex.zhaopin.event.JustCloseJobDetailEvent;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.SyridexPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PreferenceManager;
import com.syridex.zhaopin.utils.SyridexGetCityArea;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is itself the OnClickListener for the photo bottom sheet, while most other views
 * get anonymous listeners. Every network callback is observed on the main thread, so the fields
 * below are read and written there. The one exception is the share started on a worker thread
 * after an insert.
 */
public class SyridexChangeCompanyPositionActivity2 extends Activity implements OnClickListener {
    @BindView(R.id.text_top_right1)
    TextView save1;
    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView title;
    @BindView(R.id.rel_com_position_change_photo)
    RelativeLayout rel_photo;
    @BindView(R.id.img_change_com_photo)
    ImageView img_photo;
    @BindView(R.id.tv_com_position_change_city)
    TextView tv_city;
    @BindView(R.id.tv_com_position_change_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_com_position_change_salary)
    TextView tv_salary;
    @BindView(R.id.tv_com_position_change_exp)
    TextView tv_exp;
    @BindView(R.id.tv_com_position_change_education)
    TextView tv_education;
    @BindView(R.id.tv_com_position_change_describe)
    TextView tv_describe;
    @BindView(R.id.edit_position_phone)
    EditText edit_position_phone;
    @BindView(R.id.img_word_clear_phone)
    ImageView img_word_clear_phone;
    @BindView(R.id.edit_position_name)
    EditText edit_position_name;
    @BindView(R.id.img_word_clear_name)
    ImageView img_word_clear_name;
    @BindView(R.id.edit_house_number)
    EditText edit_house_number;
    @BindView(R.id.img_word_clear_house_number)
    ImageView img_word_clear_house_number;
    @BindView(R.id.layout_company_edit_house_number)
    RelativeLayout layout_company_edit_house_number;
    @BindView(R.id.btn_company_issue_delete)
    TextView btn_company_issue_delete;
    @BindView(R.id.btn_company_issue_submit)
    TextView save;
    private SyridexGetCityArea getCityArea;
    private String citys = null;
    /**
     * Read once from the intent in getBeforeData, which treats every non-zero value as add.
     * postData only sends a request for 0 (updateJob with the job id) or 1 (insertJob). In add
     * mode, edits to description, highlight, salary and type are written back to the cache.
     * onResume and the title-bar back handler also branch on this value.
     */
    private int type;// 0 编辑 1 新增
    private String leixing = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String name = "";
    private String exp = "";
    private int education;
    /**
     * Comes from the "isProp" extra and is 0 when that extra is absent. Only the value 1 adds
     * useProp=1, and only to the insert request.
     */
    private int isProp;//是否使用道具
    private String base_salary = "";
    private String youhuo = "";
    private String buzhu = "";// 津贴补助
    private String ticheng = "";// 提成提点
    private String jixiao = "";// 绩效奖金
    private String jiaban = "";// 加班补助
    private String guojie = "";// 过节费/过节补助
    private String gongling = "";// 工龄补助
    private String quanqin = "";// 全勤奖
    private String other = "";// 其他收入
    /**
     * get1 and get2 hold the lower and upper expected take-home amounts as text. They feed the
     * salary line 预计到手：get1-get2元, the salaryMinimum and salaryHighest parameters, the salary
     * screen's extras, isChanged and the share title.
     */
    private String get1 = null;
    private String get2 = null;
    private String eid;
    /**
     * Holds whichever bottom sheet either showPicChoseDialog overload built last. onClick and
     * onRequestPermissionsResult dismiss it, so a sheet must have been shown before those handlers
     * run.
     */
    private Dialog dialog;
    /**
     * Set only by setData from the server detail. It therefore stays null in add mode and until
     * the edit request completes. isChanged reads it inside a try.
     */
    private CompanyPositionResults positionModelDetail;
    public String positionName;
    private String headUrl;//分享图标
    private TextView txt_dialog_title;
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult matches them to
     * decide whether to open the camera or the album.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100, MY_PERMISSIONS_REQUEST_STORAGE = 200;
    private UploadImageHelper uploadImageHelper;
    private String myUpLoadUrl = null;
    /**
     * Set to true by getCompanyData when the company has no jobs yet. After a successful insert,
     * this flag makes the local user record store a job count of 1.
     */
    private boolean flagFirstPosition;
    private ProgressDialog progressDialog;
    /**
     * Key/value store for the add-mode draft and the last work address. The keys are workProvince,
     * workCity, workDistrict, street, lat, lng, addID, the salary parts, exp, education,
     * description, highlight, the position ids and names, positionName and recruitNum.
     * getBeforeData reads them, pickers and sub-screen results write them, and a successful save
     * resets them.
     */
    private ACache mCache;
    private final String TAG = "发布职位";
    /**
     * Last profile received by getCompanyData. Only that request's onComplete reads it.
     */
    CompanyMyMessageModel myMessageModel;
    public String lng;
    /**
     * Id of the chosen saved address, where 0 means none. postData then omits AddID, and the cache
     * stores "0" after a successful save.
     */
    private int addID;
    public String lat;
    /**
     * Recruit count, sent as recruitNum. Add mode uses the cached value, or 1 when the cache is
     * empty; edit mode takes it from the server detail.
     */
    public int mRecruitNum;
    private String highlight;
    /**
     * Holds the address list response between onNext and onComplete of getAddressList.
     */
    AddressModel addressModelOut;
    /**
     * Per-field "has a value" flags, set by loaders, pickers, text watchers and onActivityResult.
     * saveData colours the hint red for each false flag and submits only when all eight are true.
     */
    private boolean isName, isAddress, isSalary, isEducation, isExp, isDescribe, isType, isHighLight;
    /**
     * The two emoji flags take the return value of SyridexUtil.noContainsEmoji for the current
     * text; while one is true, saveData and the focus listeners reject that field with the emoji
     * message. isHouseNumber is set to true for 1 to 30 characters and false for more.
     */
    private boolean isNameEmoji, isHouseNumberEmoji, isHouseNumber;
    /**
     * haveName marks a name of 2 to 10 characters, and haveHouseNumber a non-empty house number.
     * getAddressList sets isHaveAddressList, which decides which address screen the address row
     * opens.
     */
    private boolean haveHouseNumber, haveName, isHaveAddressList;
    /**
     * position and position1, with positionId and positionId1, form the job type pair sent with
     * every save. position1 is the text shown in the type row, and isChanged compares that row
     * with it.
     */
    private String position1, position;
    private String pos1;
    private String enterprisePosition;
    private int positionId;
    private int positionId1;
    private int jid;
    private int allJobsCount;//已发布的职位数量，为0时表示首次发布职位
    /**
     * Created on the first insert response that needs the prop card dialog, then reused on later
     * ones.
     */
    private BuyPropCardDialog buyPropCardDialog;
    /**
     * Id returned by a successful insert. shareWeChatCirCle builds the share link from it.
     */
    private String jobId;
    private String com_short_name;
    /**
     * Index of the address picked on the saved-address list. It comes back under "position" and is
     * passed again when that list is reopened.
     */
    private String addressPosition;
    /**
     * Holds the detail response from getPositionData. setData and deletePosition read it.
     */
    private SyridexPositionModel positionModel;
    /**
     * Address text built by setData in edit mode, which isChanged compares with the address row.
     */
    private StringBuilder address;
    private String doorplate, street;
    @BindView(R.id.iv_dayu_pos)
    ImageView iv_dayu_pos;
    @BindView(R.id.tv_num_click)
    TextView tv_num_click;
    @BindView(R.id.tv_com_position_highlight)
    TextView tv_highlight;
    @BindView(R.id.img_position_info_location)
    ImageView img_position_info_location;
    @BindView(R.id.check_check_weixin)
    CheckBox check_check_weixin;

    /**
     * Receives a space-separated region string. "广东 深圳 南山" splits into three parts that become
     * province, city and district, and all three are cached. With two parts the district is
     * cleared and not cached, and any other part count keeps the cached values loaded just before.
     * An empty string clears all three fields and the row text without touching isAddress.
     */
    private SyridexGetCityArea.Callback getCityAreaCallback = new SyridexGetCityArea.Callback() {
        @Override
        public void city(String s) {
            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split(" ");
                province = mCache.getAsString("workProvince");
                city = mCache.getAsString("workCity");
                district = mCache.getAsString("workDistrict");
                if (split.length == 2) {
                    province = split[0];
                    city = split[1];
                    district = null;
                    mCache.put("workProvince", province);
                    mCache.put("workCity", city);
                } else if (split.length == 3) {
                    province = split[0];
                    city = split[1];
                    district = split[2];
                    mCache.put("workProvince", province);
                    mCache.put("workCity", city);
                    mCache.put("workDistrict", district);
                }
                tv_city.setText(s);
                img_position_info_location.setVisibility(View.GONE);
                isAddress = true;
            } else {
                province = city = district = null;
                tv_city.setText(s);
            }
            Log.i(TAG, "city: " + s);
        }

        @Override
        public void city(String province, String city, String district, int provinceId, int cityId, int areaId) {

        }
    };

    /**
     * Each label's index is the code postData sends: "1-3年" sits at index 2 and becomes exp "2".
     * educationArr works the same way, with "本科" at index 5 becoming degree 5. Reordering either
     * array without changing the matching switch in postData would send the wrong codes.
     */
    private String[] expArr = new String[]{"不限", "1年内", "1-3年", "3-5年", "5-10年", "10年以上"};
    private String[] educationArr = new String[]{"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};

    /**
     * Only a completed share has an effect: onResult passes the platform, as text, to
     * SyridexUtil.postPoints. Start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SyridexUtil.postPoints(SyridexChangeCompanyPositionActivity2.this, share_media + "", "", "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The call order matters. ButterKnife must bind the views before setTitle and bindListener
     * touch them, and mCache must exist before getBeforeData reads the draft. getBeforeData must
     * also set type before the address list response uses it. The network loads started here
     * complete in no fixed order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_com_position2);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        mCache = ACache.get(this);

        setTitle();
        bindListener();
        getBeforeData();
        getCompanyData();
        initUploadImageHelper();
        getAddressList();
    }

    /**
     * Loads the company's saved addresses, and any non-empty list turns on isHaveAddressList. In
     * add mode, the entry with isDefault 1 fills province, city, district, street, lat, lng and
     * addID, caches each non-empty value and shows the address in the row. Because this response
     * arrives after getBeforeData, it replaces an address restored from the draft. On a request
     * error nothing changes: the flag stays false and the row opens the address entry screen.
     */
    private void getAddressList() {
        RetrofitHelper.getServer().getAddressList(SyridexUtil.getEid(this), String.valueOf(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressModel addressModel) {
                        addressModelOut = addressModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // With status 1 and a null results list, isHaveAddressList stays false. In
                        // add mode the loop below then throws, and the catch ends processing.
                        try {
                            if (addressModelOut != null) {
                                if (addressModelOut.getStatus() == 1) {
                                    List<AddressModel.ResultsBean> results = addressModelOut.getResults();
                                    if (results != null && results.size() > 0) {
                                        isHaveAddressList = true;
                                    } else {
                                        isHaveAddressList = false;
                                    }

                                    // Runs only in add mode; edit mode shows the posting's own
                                    // address from setData.
                                    if (type != 0) {
                                        for (int i = 0; i < results.size(); i++) {
                                            int isDefault = results.get(i).getIsDefault();
                                            // If several entries have isDefault 1, each overwrites
                                            // the previous one, so the last of them wins.
                                            if (isDefault == 1) {
                                                //表示默认地址
                                                AddressModel.ResultsBean.AddressLibraryBean address1 = results.get(i).getAddressLibrary();
                                                if (address1 != null) {

                                                    province = address1.getProvinceStr();
                                                    city = address1.getCityStr();
                                                    district = address1.getDistrictStr();
                                                    street = address1.getStreet();
                                                    lat = results.get(i).getLat();
                                                    lng = results.get(i).getLng();

                                                    addID = results.get(i).getAddID();

                                                    if (!TextUtils.isEmpty(province)) {
                                                        mCache.put("workProvince", province);
                                                    }

                                                    if (!TextUtils.isEmpty(city)) {
                                                        mCache.put("workCity", city);
                                                    }

                                                    if (!TextUtils.isEmpty(district)) {
                                                        mCache.put("workDistrict", district);
                                                    }

                                                    if (!TextUtils.isEmpty(street)) {
                                                        mCache.put("street", street);
                                                    }

                                                    if (!TextUtils.isEmpty(lng)) {
                                                        mCache.put("lng", lng);
                                                    }

                                                    if (!TextUtils.isEmpty(lat)) {
                                                        mCache.put("lat", lat);
                                                    }


                                                    if (addID != 0) {
                                                        mCache.put("addID", String.valueOf(addID));
                                                    }

                                                    StringBuilder addressBuilder = new StringBuilder();
                                                    // The province is left out when it is 北京, 上海, 天津 or
                                                    // 重庆, and a district of 市辖区 is skipped. For example,
                                                    // province 北京, city 北京市, district 市辖区 and street 长安街
                                                    // produce the row text 北京市长安街.
                                                    if (province != null && (!province.equals("北京") && !province.equals("上海") && !province.equals("天津") && !province.equals("重庆"))) {
                                                        addressBuilder.append(province);
                                                    }

                                                    if (city != null) {
                                                        addressBuilder.append(city);
                                                    }

                                                    if (district != null && !district.equals("市辖区")) {
                                                        addressBuilder.append(district);
                                                    }
                                                    if (street != null) {
                                                        addressBuilder.append(street);
                                                    }

                                                    // When every part is null the text is empty, so
                                                    // isAddress and the row stay as they were.
                                                    if (!TextUtils.isEmpty(addressBuilder.toString())) {
                                                        isAddress = true;
                                                        tv_city.setText(addressBuilder.toString());
                                                        img_position_info_location.setVisibility(View.GONE);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Runs on every return to the screen. The WeChat share box is offered, and ticked, only in add
     * mode with completed company info; otherwise it is hidden and unticked, so the insert
     * response will not share. A stored auth state other than "1" posts GetCompanyInfoEvent. When
     * SyridexConstants.OSSFLAG is false, the app config is fetched again with the stored
     * versionConfig, or 0 if none is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!SyridexUtil.getEnterpriseInfoIsCompleted(this)) {
            check_check_weixin.setVisibility(View.GONE);
            check_check_weixin.setChecked(false);
        } else {
            if (type == 1) {
                check_check_weixin.setVisibility(View.VISIBLE);
                check_check_weixin.setChecked(true);
            } else {
                check_check_weixin.setVisibility(View.GONE);
                check_check_weixin.setChecked(false);
            }
        }


        try {
            // A null auth state posts nothing; any exception from these calls is printed and
            // ignored.
            if (SyridexUtil.getAuthmsgState(this) != null) {
                if (!SyridexUtil.getAuthmsgState(this).equals("1")) {
                    EventBus.getDefault().post(new GetCompanyInfoEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!SyridexConstants.OSSFLAG) {
                SharedPreferences preferences = getSharedPreferences("isfirst", Activity.MODE_PRIVATE);
                int versionConfig = preferences.getInt("versionConfig", 0);
                SyridexUtil.getAppConfigRepeat(this, versionConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The crop result is shown in img_photo with Glide, then handed to doOSSSetting for upload.
     * The single-URL success callback stores the URL in myUpLoadUrl. The list, error, raw-image
     * and results callbacks do nothing.
     */
    private void initUploadImageHelper() {
        uploadImageHelper = new UploadImageHelper(this);

        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onCropResult(Uri imgUri) {
                Glide.with(getApplicationContext())
                        .load(imgUri)
                        .into(img_photo);
                uploadImageHelper.doOSSSetting(imgUri.getPath(), SyridexChangeCompanyPositionActivity2.this);

            }

            @Override
            public void onUploadSuccess(String url) {
                myUpLoadUrl = url;
                Log.d("wfc", "myUpLoadUrl " + myUpLoadUrl);
            }

            @Override
            public void onUploadSuccess(List<String> imgUrls) {

            }

            @Override
            public void onActionImageResult(Uri imgUri, String path) {

            }

            @Override
            public void onUploadError(Throwable e) {

            }

            @Override
            public void onResults(List<String> path) {

            }
        });
    }

    /**
     * Sets up the title bar and the bottom buttons with edit-mode texts; getBeforeData, which runs
     * afterwards, replaces the title and the submit text in add mode. The listeners first set on
     * save and save1 are replaced by the anonymous ones further down, so both buttons end in
     * saveData.
     */
    private void setTitle() {
        save1.setVisibility(View.VISIBLE);
        save1.setText("保存");

        title.setText("编辑职位");
        save.setOnClickListener(this);
        save1.setOnClickListener(this);
        save.setTextColor(getResources().getColor(R.color.white));
        // Both branches run the same test: with changes (see isChanged) the discard prompt
        // appears, otherwise the screen closes. In add mode isChanged returns true in every case,
        // so the prompt always shows there.
        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0 && !TextUtils.isEmpty(tv_leixing.getText().toString().trim())) {
                    if (isChanged()) {
                        SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity2.this, null,
                                "大人，您居然忍心舍弃填写的成果？", "忍痛舍弃", "继续填写");
                    } else {
                        finish();
                    }
                } else {
                    if (isChanged()) {
                        SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity2.this, null,
                                "大人，您居然忍心舍弃填写的成果？", "忍痛舍弃", "继续填写");
                    } else {
                        finish();
                    }
                }

            }
        });

        // This runs before any data is loaded. These flags can therefore only be set here by text
        // the views already hold after binding.
        if (!TextUtils.isEmpty(tv_education.getText().toString())) {
            isEducation = true;
        }
        if (!TextUtils.isEmpty(tv_exp.getText().toString())) {
            isExp = true;
        }

        // The delete button only asks for confirmation through showUnPassed; deletePosition runs
        // from that dialog's confirm button.
        btn_company_issue_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnPassed("是否确认删除您的职位", "取消", "删除");
            }
        });

        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        save1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Returns at once on a fast repeated tap. The checks run in a fixed order: name length and
        // emoji, house number length and emoji, red hints for every empty field, then phone
        // format. Only when all eight field flags are true does it submit. Edit mode posts at
        // once; add mode first requires completed company info and an auth state of 1 to 4.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }

        // A name is checked only once something has been typed (isName). A 1-character or
        // 11-plus-character name fails here, and focus moves to the field.
        if (isName) {
            if (!haveName) {
                edit_position_name.requestFocus();
                toast("请输入2-10个字符的职位名称");
                return;
            } else {
                if (isNameEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_position_name.requestFocus();
                    return;
                }
            }
        }

        // The same pattern applies to the house number. An empty field is accepted; more than 30
        // characters, or a set emoji flag, is rejected.
        if (haveHouseNumber) {
            if (!isHouseNumber) {
                edit_house_number.requestFocus();
                toast("请输入0~30个字符详细地址");
                return;
            } else {
                if (isHouseNumberEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_house_number.requestFocus();
                    return;
                }
            }
        }


        // These hints do not stop the method, so every missing field is marked red at once. The
        // combined flag check further down decides whether to submit.
        if (!isType) {
            tv_leixing.setHint("请选择职位类型");
            tv_leixing.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!isName) {
            edit_position_name.setHint("请填写职位名称");
            edit_position_name.setHintTextColor(getResources().getColor(R.color.text_red));
        }

        if (!isAddress) {
            tv_city.setHint("请填写工作地点");
            tv_city.setHintTextColor(getResources().getColor(R.color.text_red));
            img_position_info_location.setVisibility(View.GONE);
        }
        if (!isSalary) {
            tv_salary.setHint("请填写收入明细");
            tv_salary.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!isExp) {
            tv_exp.setHint("请填写经验要求");
            tv_exp.setHintTextColor(getResources().getColor(R.color.text_red));
        }

        if (!isEducation) {
            tv_education.setHint("请填写学历要求");
            tv_education.setHintTextColor(getResources().getColor(R.color.text_red));
        }

        if (!isDescribe) {
            tv_describe.setHint("请填写职位描述");
            tv_describe.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!isHighLight) {
            tv_highlight.setHint("请填写职位亮点");
            tv_highlight.setHintTextColor(getResources().getColor(R.color.text_red));
        }


        //判断当前输入的号码是否为固定电话号码或者手机号码
        String editStr = edit_position_phone.getText().toString();
        // An empty phone field passes. Otherwise, 11 or 12 characters starting with 0 or 1 pass,
        // for example 01012345678. Seven or eight characters, such as 12345678, get the "add the
        // area code" message. Any other length, or 11 to 12 characters starting with another
        // character, is rejected. Only the length and the first character are examined.
        if (!TextUtils.isEmpty(editStr)) {
            int length = editStr.length();
            char head = editStr.charAt(0);
            if (length == 11 || length == 12) {
                if (TextUtils.equals(String.valueOf(head), "0") || TextUtils.equals(String.valueOf(head), "1")) {

                } else {
                    toast("请输入有效联系方式");
                    return;
                }

            } else if (length == 7 || length == 8) {
                toast("座机号码请输入区号哦");
                return;
            } else {
                toast("请输入有效联系方式");
                return;
            }

        }


        if (isType && isName && isAddress && isSalary && isExp && isEducation && isDescribe && isHighLight) {
            if (type == 0) {
                postData();
            } else {
                // In add mode with incomplete company info, the user is sent to fill it in and
                // nothing is posted.
                if (!SyridexUtil.getEnterpriseInfoIsCompleted(this)) {
                    SyridexUtil.companyInformation(SyridexChangeCompanyPositionActivity2.this, SyridexCompanyNameMonitorActivity.class,
                            "老大，招人总需要信息的", "马上填写");
                } else {
                    Log.i(TAG, "点击保存: ");
                    try {
                        // status stays -1 when the stored auth state is not a number (a null state
                        // also fails to parse). The switch has no case outside 1 to 4, so such
                        // values post nothing; a parse failure shows only its own toast.
                        int status = -1;
                        try {
                            status = Integer.parseInt(SyridexUtil.getAuthmsgState(this));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            toast("请先到“我的页面”查看认证状态");
                        }
                        Log.i("发布职位status", status + "");
                        switch (status) {
                            case 1:
                                postData();
                                break;
                            case 2:
                                postData();
                                break;
                            case 3:
                                postData();
                                break;
                            case 4:
                                postData();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Sends the loaded posting's id and current status, plus the company id, to deleteJob. It
     * reads positionModel, which only getPositionData fills.
     */
    private void deletePosition() {
        OkRequestParams params = new OkRequestParams();
        //"id" -- 操作的id
        params.put("id", "" + positionModel.getDetail().getId());
        //"status" -- 操作的状态
        params.put("status", "" + positionModel.getDetail().getStatus());
        //"euid" -- 企业uid
        params.put("euid", SyridexUtil.getEid(SyridexChangeCompanyPositionActivity2.this));

        RetrofitHelper.getServer().deleteJob(params)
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
                            Log.i("发布职位", "onResponse: " + string);
                            JSONObject object = new JSONObject(string);
                            // Status -3 opens SyridexUtil.errorPage. Status 1 closes this screen,
                            // posts JustCloseJobDetailEvent and PositionManageEvent, and
                            // broadcasts action_enterprise_job_updated. Other statuses, unreadable
                            // bodies and request errors show nothing.
                            int status = object.optInt("status");
                            switch (status) {
                                case -3:
                                    SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity2.this);
                                    break;
                                case 1:
                                    finish();
                                    EventBus.getDefault().post(new JustCloseJobDetailEvent());
                                    EventBus.getDefault().post(new PositionManageEvent());
                                    SyridexUtil.sendBroadcast(SyridexChangeCompanyPositionActivity2.this, "action_enterprise_job_updated");
                                    break;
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

    /**
     * In edit mode this stores jid and starts getPositionData. In add mode it rebuilds the form
     * from cached draft values, setting each field's flag when its cached text is non-empty.
     */
    private void getBeforeData() {
        Bundle bundle = getIntent().getExtras();
        // A missing "type" extra reads as 0, which takes the edit path.
        type = bundle.getInt("type");
        isProp = bundle.getInt("isProp", 0);

        if (type == 0) {
            save.setText("保存");
            check_check_weixin.setVisibility(View.GONE);
            check_check_weixin.setChecked(false);
            jid = bundle.getInt("jid");
            getPositionData();
        } else {
            save.setText("下一步");
            check_check_weixin.setVisibility(View.VISIBLE);
            check_check_weixin.setChecked(true);


            eid = bundle.getString("eid");
            title.setText("新增职位");
            position = mCache.getAsString("position");
            position1 = mCache.getAsString("position1");
            // Empty or missing cached ids count as 0. Cached text that is not a number throws
            // NumberFormatException here.
            positionId = Integer.parseInt(TextUtils.isEmpty(mCache.getAsString("positionId")) ? "0" : mCache.getAsString("positionId"));
            positionId1 = Integer.parseInt(TextUtils.isEmpty(mCache.getAsString("positionId1")) ? "0" : mCache.getAsString("positionId1"));
            positionName = mCache.getAsString("positionName");
            // recruitNum defaults to 1 when no draft value exists.
            if (TextUtils.isEmpty(mCache.getAsString("recruitNum"))) {
                mRecruitNum = 1;
            } else {
                mRecruitNum = Integer.valueOf(mCache.getAsString("recruitNum"));
            }

            if (!TextUtils.isEmpty(position1)) {
                isType = true;
                tv_leixing.setText(position1);
            }

            // bindListener has already attached the name watcher, so this setText also runs it.
            // The watcher sets haveName and the emoji flag and, in add mode, rewrites the
            // positionName key.
            if (positionName != null && !TextUtils.equals(positionName, "")) {
                isName = true;
                edit_position_name.setText(positionName);
            } else {
                edit_position_name.setText("");
            }

            if (!TextUtils.isEmpty(mCache.getAsString("exp"))) {
                isExp = true;
                tv_exp.setText(mCache.getAsString("exp"));
            }

            if (!TextUtils.isEmpty(mCache.getAsString("education"))) {
                isEducation = true;
                tv_education.setText(mCache.getAsString("education"));
            }

            if (!TextUtils.isEmpty(mCache.getAsString("description"))) {
                isDescribe = true;
                tv_describe.setText(mCache.getAsString("description"));
            }


            // The salary parts are restored exactly as cached, so the salary screen reopens with
            // the draft's values.
            get1 = mCache.getAsString("get1");
            get2 = mCache.getAsString("get2");
            base_salary = mCache.getAsString("base_salary");
            buzhu = mCache.getAsString("buzhu");
            ticheng = mCache.getAsString("ticheng");
            jixiao = mCache.getAsString("jixiao");
            jiaban = mCache.getAsString("jiaban");
            guojie = mCache.getAsString("guojie");
            gongling = mCache.getAsString("gongling");
            quanqin = mCache.getAsString("quanqin");
            String otherCache = mCache.getAsString("other");
            // Every "&" in the cached other-income text becomes ":", so "a&b" is held as "a:b".
            if (!TextUtils.isEmpty(otherCache)) {
                other = otherCache.replace("&", ":");//替换&
            }

            // Only get1 decides whether the salary counts as filled. The line shows both cached
            // bounds, for example 预计到手：3000-5000元.
            if (!TextUtils.isEmpty(get1)) {
                isSalary = true;
                tv_salary.setText(!TextUtils.isEmpty(get1) ? "预计到手：" + mCache.getAsString("get1") + "-" + mCache.getAsString("get2") + "元" : "");
            }


            // Unlike the other address builders, this one appends the province for every province
            // and does not skip 市辖区.
            province = mCache.getAsString("workProvince");
            city = mCache.getAsString("workCity");
            district = mCache.getAsString("workDistrict");
            street = mCache.getAsString("street");
            lat = mCache.getAsString("lat");
            lng = mCache.getAsString("lng");
            // addID stays at 0 when no addID key is cached.
            String addId1 = mCache.getAsString("addID");
            if (addId1 != null) {
                addID = Integer.parseInt(addId1);
            }
            highlight = mCache.getAsString("highlight");
            if (!TextUtils.isEmpty(highlight)) {
                isHighLight = true;
                tv_highlight.setText(highlight);
            }

            StringBuilder addressBuilder = new StringBuilder();
            if (province != null) {
                addressBuilder.append(province);
            }

            if (city != null) {
                addressBuilder.append(city);
            }

            if (district != null) {
                addressBuilder.append(district);
            }
            if (street != null) {
                addressBuilder.append(street);
            }

            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                isAddress = true;
                tv_city.setText(addressBuilder.toString());
                img_position_info_location.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 获取编辑详情
     */
    private void getPositionData() {
        // Requests the posting with id jid. The model from onNext is kept and applied in
        // onComplete: checkLoginIsSuccess receives its status, then setData fills the form. On a
        // request error onComplete does not run, so the form stays empty and positionModel stays
        // null.
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(jid));

        Log.e(TAG, "getData: " + params.toString());

        RetrofitHelper.getServer().getJobsJob(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexPositionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexPositionModel model) {
                        positionModel = model;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (positionModel != null) {
                            SyridexUtil.checkLoginIsSuccess(positionModel.getStatus(), SyridexChangeCompanyPositionActivity2.this);
                        }
                        setData();
                    }
                });


    }

    /**
     * Copies the detail into the shared fields and views, setting each text field's flag only when
     * the server value is non-empty. The job name and doorplate setText calls run their text
     * watchers, which set haveName, haveHouseNumber and the emoji flags. When the posting stores
     * no phone, the phone field is filled with the account phone from SyridexUtil.getPhone.
     */
    private void setData() {
        if (positionModel != null && positionModel.getDetail() != null) {
            positionModelDetail = positionModel.getDetail();
            position = positionModelDetail.getPosition();
            position1 = positionModelDetail.getPosition1();
            positionId = positionModelDetail.getPositionId();
            positionId1 = positionModelDetail.getPositionId1();
            mRecruitNum = positionModelDetail.getRecruitNum();

            if (!TextUtils.isEmpty(position1)) {
                isType = true;
                tv_leixing.setText(TextUtils.isEmpty(position1) ? position : position1);
            }


            String jobName = positionModelDetail.getJobName();
            if (!TextUtils.isEmpty(jobName)) {
                isName = true;
                edit_position_name.setText(positionModelDetail.getJobName());
            }


            if (!TextUtils.isEmpty(positionModelDetail.getExperienceStr())) {
                isExp = true;
                tv_exp.setText(positionModelDetail.getExperienceStr());
            }

            if (!TextUtils.isEmpty(positionModelDetail.getEducationStr())) {
                isEducation = true;
                tv_education.setText(positionModelDetail.getEducationStr());
            }

            if (!TextUtils.isEmpty(positionModelDetail.getDescription())) {
                isDescribe = true;
                tv_describe.setText(positionModelDetail.getDescription());
            }
            if (!TextUtils.isEmpty(positionModelDetail.getHighlights())) {
                isHighLight = true;
                tv_highlight.setText(positionModelDetail.getHighlights());
            }

            // The salary bounds are turned into text with String.valueOf and become get1 and get2
            // for the salary line, isChanged and postData.
            get1 = String.valueOf(positionModelDetail.getSalaryMinimum());
            get2 = String.valueOf(positionModelDetail.getSalaryHighest());
            base_salary = String.valueOf(positionModelDetail.getBaseSalary());
            buzhu = positionModelDetail.getSubsidies();
            ticheng = positionModelDetail.getCommission();
            jixiao = positionModelDetail.getIncomeItem1();
            jiaban = positionModelDetail.getIncomeItem2();
            guojie = positionModelDetail.getIncomeItem3();
            gongling = positionModelDetail.getIncomeItem4();
            quanqin = positionModelDetail.getFullTime();
            String phoneNumber = positionModelDetail.getPhone();
            String otherIncome = positionModelDetail.getOther();
            if (!TextUtils.isEmpty(otherIncome)) {
                other = otherIncome.replace("&", ":");//替换&
            }

            if (!TextUtils.isEmpty(get1)) {
                isSalary = true;
                tv_salary.setText(get1 != null ? "预计到手：" + get1 + "-" + get2 + "元" : "");
            }

            if (TextUtils.isEmpty(phoneNumber)) {
                edit_position_phone.setText(SyridexUtil.getPhone(SyridexChangeCompanyPositionActivity2.this));
            } else {
                edit_position_phone.setText(phoneNumber);
            }

            province = positionModelDetail.getWorkProvinceStr();
            city = positionModelDetail.getWorkCityStr();
            district = positionModelDetail.getWorkDistrictStr();
            street = positionModelDetail.getStreet();
            doorplate = positionModelDetail.getDoorplate();
            // A coordinate of exactly 0.0 counts as missing and leaves lat or lng as it was.
            double newLat = positionModelDetail.getNewLat();
            if (newLat != 0.0) {
                lat = String.valueOf(newLat);
            }
            double newLng = positionModelDetail.getNewLng();
            if (newLng != 0.0) {
                lng = String.valueOf(newLng);
            }

            // Built like the default-address text in getAddressList: the four municipalities'
            // province and a 市辖区 district are left out. The result stays in address for isChanged.
            // When it is empty, the address flag is cleared and the house-number row is hidden.
            address = new StringBuilder();
            if (province != null && !province.equals("北京") && !province.equals("上海") && !province.equals("天津") && !province.equals("重庆")) {
                address.append(province);
            }

            if (city != null) {
                address.append(city);
            }

            if (district != null && !district.equals("市辖区")) {
                address.append(district);
            }
            if (street != null) {
                address.append(street);
            }
            if (!TextUtils.isEmpty(address.toString())) {
                isAddress = true;
                img_position_info_location.setVisibility(View.GONE);
                tv_city.setText(address.toString());
                layout_company_edit_house_number.setVisibility(View.VISIBLE);
            } else {
                isAddress = false;
                layout_company_edit_house_number.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(doorplate)) {
                edit_house_number.setText(doorplate);
            } else {
                edit_house_number.setText("");
            }


            addID = positionModelDetail.getAddID();
        }
    }

    /**
     * Attaches the watchers and focus listeners that keep the name and house-number flags in step
     * with the text, plus clear buttons for the name, house number and phone. It runs before
     * getBeforeData, so the watchers already fire when the loaders call setText.
     */
    public void bindListener() {
        SyridexUtil.setEditTextInhibitInputSpace(edit_position_name);
        edit_position_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text sets isName, but only 2 to 10 characters set haveName: "经理"
                // (2) sets it, "经" (1) clears it. In-range text is stored in name whatever the
                // emoji flag; the positionName cache key is written only in add mode and when the
                // emoji flag is false. Emptying the field clears isName but leaves haveName as it
                // was.
                int length = s.length();
                if (length > 0) {
                    img_word_clear_name.setVisibility(View.VISIBLE);

                    isName = true;
                    //2-10
                    if (length >= 2 && length <= 10) {
                        haveName = true;
                        if (SyridexUtil.noContainsEmoji(s.toString())) {
                            isNameEmoji = true;
                        } else {
                            isNameEmoji = false;
                            if (type == 1) {
                                mCache.put("positionName", s.toString());
                            }

                        }
                        name = s.toString();
                    } else {
                        haveName = false;
                    }


                } else {
                    img_word_clear_name.setVisibility(View.GONE);
                    isName = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On gaining focus, the "(可编辑)" suffix that a type result appends is stripped from the
        // name. If the house number has text that is too long or has its emoji flag set, the user
        // is told and focus is sent back to the house-number field.
        edit_position_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String replace = edit_position_name.getText().toString().replace("(可编辑)", "");
                    edit_position_name.setText(replace);
                    if (haveHouseNumber) {
                        if (!isHouseNumber) {
                            edit_house_number.requestFocus();
                            toast("请输入0~30个字符的详细地址");
                            return;
                        } else {
                            if (isHouseNumberEmoji) {
                                toast(getResources().getString(R.string.emoji));
                                edit_house_number.requestFocus();
                                return;
                            }

                        }
                    }

                }
            }
        });

        img_word_clear_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_position_name.setText("");
            }
        });

        // The reverse check: focusing the house number while a typed name fails its length or
        // emoji check sends focus back to the name.
        edit_house_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (isName) {
                        if (!haveName) {
                            edit_position_name.requestFocus();
                            toast("请输入2~8个字符");
                            return;
                        } else {
                            if (isNameEmoji) {
                                toast(getResources().getString(R.string.emoji));
                                edit_position_name.requestFocus();
                                return;
                            }
                        }
                    }


                }
            }
        });

        edit_house_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text sets haveHouseNumber. Thirty-one or more characters clear
                // isHouseNumber and leave the emoji flag at its last value; 1 to 30 characters set
                // isHouseNumber and refresh the emoji flag. Emptying the field resets only
                // haveHouseNumber, which is enough because the other two are checked only while it
                // is true.
                int length = s.length();
                if (length > 0) {

                    img_word_clear_house_number.setVisibility(View.VISIBLE);
                    haveHouseNumber = true;
                    if (length > 30) {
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
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text makes the watcher reset haveHouseNumber; the clear button is hidden
        // directly as well.
        img_word_clear_house_number.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_house_number.setText("");
                img_word_clear_house_number.setVisibility(View.GONE);
            }
        });



        /*
         * 手机号码字数变化监听器*/
        edit_position_phone.addTextChangedListener(new TextWatcher() {
            // This watcher only toggles the clear button; saveData checks the number itself.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    img_word_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    img_word_clear_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_word_clear_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_position_phone.setText("");
                img_word_clear_phone.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 数据提交
     */
    private void postData() {
        // Builds one parameter set, used for both update and insert, from the shared fields and
        // the current view text. It then shows a progress dialog and calls updateJob (type 0) or
        // insertJob (type 1). Without a network connection it only shows a toast. Every response
        // and error dismisses the dialog first, and errors are reported to MobclickAgent with the
        // parameters and the exception text.
        OkRequestParams params = new OkRequestParams();

        //id-职位id
        if (type == 0) {
            // Edit sends the job id and the company id from SyridexUtil.getEid. Add sends only the
            // company id, plus useProp when isProp is 1.
            params.put("id", String.valueOf(jid));
            Log.e("song", "职位ID" + String.valueOf(jid));
            eid = SyridexUtil.getEid(SyridexChangeCompanyPositionActivity2.this);
            params.put("enterpriseId", eid);
        } else if (type == 1) {
            eid = SyridexUtil.getEid(SyridexChangeCompanyPositionActivity2.this);
            params.put("enterpriseId", eid);

            //如果道具存在，传递道具标志
            if (isProp == 1) {
                params.put("useProp", "1");
            }
        }

        //工作地址
        if (!TextUtils.isEmpty(province)) {
            // The municipalities arrive here with a 市 suffix and are sent without it:
            // "上海市".split("市") gives ["上海"], so workProvinceStr is 上海. Other provinces are sent as
            // stored, and an empty province is omitted.
            if (province.equals("北京市") || province.equals("天津市") || province.equals("上海市") || province.equals("重庆市")) {
                String[] split = province.split("市");
                String s = split[0];
                params.put("workProvinceStr", s);
            } else {
                params.put("workProvinceStr", province);
            }
        }
        // workCityStr is put even when city is null. District, street, lat, lng, doorplate and
        // AddID are put only when present.
        params.put("workCityStr", city);
        if (district != null) {

            params.put("workDistrictStr", district);
        }
        if (street != null) {
            params.put("Street", street);
        }
        //用户输入的门牌号
        String doorplate = edit_house_number.getText().toString().trim();
        // The doorplate sent is the house-number field's trimmed text, not the doorplate field
        // that the loaders set.
        if (!TextUtils.isEmpty(doorplate)) {
            params.put("Doorplate", doorplate);
        }
        if (lat != null) {
            params.put("lat", lat);
        }
        if (lng != null) {
            params.put("lng", lng);
        }
        if (addID != 0) {
            params.put("AddID", String.valueOf(addID));
        }

        // The job name is cut at the first "(", so 销售(可编辑) is sent as 销售. A name without a bracket
        // is sent whole. A name that starts with "(" gives index 0, and no jobName is sent.
        name = edit_position_name.getText().toString();
        int index = name.indexOf("(");
        if (index > 0) {
            params.put("jobName", name.substring(0, name.indexOf("(")));
        } else if (index == -1) {
            params.put("jobName", name);
        }
        //招聘人数
        params.put("recruitNum", String.valueOf(mRecruitNum));
        Log.e(TAG, "postData: " + mRecruitNum);

        // Maps the experience label to its index in expArr, for example "3-5年" to "3". Text
        // matching no label keeps the previous exp value, which is "" before the first save.
        String s = tv_exp.getText().toString();
        switch (s) {
            case "不限":
                exp = "0";
                break;
            case "1年内":
                exp = "1";
                break;
            case "1-3年":
                exp = "2";
                break;
            case "3-5年":
                exp = "3";
                break;
            case "5-10年":
                exp = "4";
                break;
            case "10年以上":
                exp = "5";
                break;
        }
        params.put("exp", exp);

        // Works the same way for education with educationArr, so "大专" becomes 4. Unmatched text
        // keeps the previous value, which is 0 at first.
        String education1 = tv_education.getText().toString();
        switch (education1) {
            case "不限":
                education = 0;
                break;
            case "初中及以下":
                education = 1;
                break;
            case "高中":
                education = 2;
                break;
            case "中专/技校":
                education = 3;
                break;
            case "大专":
                education = 4;
                break;
            case "本科":
                education = 5;
                break;
            case "硕士及以上":
                education = 6;
                break;
        }

        params.put("degree", "" + education);
        params.put("description", tv_describe.getText().toString());

        params.put("salaryMinimum", get1);
        params.put("salaryHighest", get2);
        // Empty salary parts are sent as null. baseSalary is compared with equals(""), so
        // base_salary must not be null when this runs.
        params.put("baseSalary", base_salary.equals("") ? null : base_salary);
        params.put("commission", TextUtils.isEmpty(ticheng) ? null : ticheng);
        params.put("subsidies", TextUtils.isEmpty(buzhu) ? null : buzhu);
        params.put("incomeItem1", TextUtils.isEmpty(jixiao) ? null : jixiao);
        params.put("incomeItem2", TextUtils.isEmpty(jiaban) ? null : jiaban);
        params.put("incomeItem3", TextUtils.isEmpty(guojie) ? null : guojie);
        params.put("incomeItem4", TextUtils.isEmpty(gongling) ? null : gongling);
        params.put("fullTime", TextUtils.isEmpty(quanqin) ? null : quanqin);
        params.put("other", TextUtils.isEmpty(other) ? null : other);


        // The type pair is sent as currently held: in edit mode it comes from the detail, in add
        // mode from the cache or a type result.
        params.put("position", position);
        Log.e(TAG, "postData: " + position);
        params.put("position1", position1);
        params.put("positionId", String.valueOf(positionId));
        params.put("positionId1", String.valueOf(positionId1));

        //工作亮点
        String highLights = tv_highlight.getText().toString().trim();
        // Highlights are sent only when non-empty after trimming.
        if (!TextUtils.isEmpty(highLights)) {
            params.put("highlights", tv_highlight.getText().toString().trim());
        }

        //电话
        String phoneNumber = edit_position_phone.getText().toString();
        // The phone is sent only when it differs from the account phone. setData fills an empty
        // posting phone with that account phone, so an untouched field sends no phone parameter.
        if ((!TextUtils.isEmpty(phoneNumber)) && (!TextUtils.equals(phoneNumber, SyridexUtil.getPhone(this)))) {
            params.put("phone", phoneNumber);
        }

        Log.e(TAG, "postData: " + params.toString());


        // The progress dialog can be closed with back but not by touching outside. Closing it does
        // not stop the request.
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {

            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("发布中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            if (type == 0) {
                RetrofitHelper.getServer().updateJob(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    String string = responseBody.string();
                                    JSONObject result = new JSONObject(string);
                                    // Status -3 opens the error page. Status 1 logs a new_job
                                    // event, resets part of the draft, updates the stored
                                    // current-job details when they match, and posts a
                                    // JustRefreshJobDetailEvent marked full-time. It then
                                    // broadcasts and closes with a slide-out animation. Other
                                    // statuses show the sensitive-word prompt when a "words" array
                                    // is present, and the server msg otherwise.
                                    int status = result.optInt("status");
                                    switch (status) {
                                        case -3:
                                            SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity2.this);
                                            break;
                                        case 1:
                                            MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity2.this, "new_job");

                                            // After an update, only the address, positionName, exp
                                            // and education keys are reset; the salary,
                                            // description, highlight and type keys keep their
                                            // values.
                                            mCache.put("workProvince", "");
                                            mCache.put("workCity", "");
                                            mCache.put("workDistrict", "");
                                            mCache.put("street", "");
                                            mCache.put("lat", "");
                                            mCache.put("lng", "");
                                            mCache.put("addID", "0");
                                            mCache.put("positionName", "");
                                            mCache.put("exp", "");
                                            mCache.put("education", "");

                                            toast("修改职位成功");
                                            // Only when jid equals the stored enterprise job id
                                            // are the stored job name and position replaced, and
                                            // each is written only when it differs.
                                            if (jid == SyridexPreferenceManager.getInstance().getEnterpriseJobId()) {
                                                if (!TextUtils.equals(name, SyridexPreferenceManager.getInstance().getEnterpriseJobName())) {
                                                    SyridexPreferenceManager.getInstance().setEnterpriseJobName(name);
                                                }

                                                if (!TextUtils.equals(position, SyridexPreferenceManager.getInstance().getEnterpriseJobPosition())) {
                                                    SyridexPreferenceManager.getInstance().setEnterpriseJobPosition(position);
                                                }
                                            }
                                            JustRefreshJobDetailEvent justRefreshJobDetailEvent = new JustRefreshJobDetailEvent();
                                            justRefreshJobDetailEvent.setFullTimeJob(true);
                                            EventBus.getDefault().post(justRefreshJobDetailEvent);

                                            SyridexUtil.sendBroadcast(SyridexChangeCompanyPositionActivity2.this, "action_enterprise_job_updated");
                                            finish();
                                            overridePendingTransition(0, R.anim.base_slide_right_out);
                                            break;
                                        default:
                                            if (result.optJSONArray("words") != null) {
                                                SyridexUtil.showSensitivePrompt(SyridexChangeCompanyPositionActivity2.this);
                                            } else {
                                                toast(result.optString("msg"));
                                            }
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    Log.e("编辑职位", e.getMessage());


                                    HashMap<String, String> errorParams = new HashMap<>();
                                    errorParams.put("errorParams", params.toString());
                                    errorParams.put("errorMessage", e.toString());
                                    MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity2.this, "error_edit_job", errorParams);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else if (type == 1) {
                RetrofitHelper.getServer().insertJob(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    String string = responseBody.string();
                                    JSONObject result = new JSONObject(string);
                                    // -3 is checked with optInt before the cast below, so an error
                                    // page does not depend on the status type.
                                    if (result.optInt("status") == -3) {
                                        SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity2.this);
                                        return;
                                    }
                                    // get plus the cast to Integer throws when the status is
                                    // missing or not an integer, and the catch then drops the
                                    // response.
                                    int status = (Integer) result.get("status");
                                    Log.e("song", "好的status-->" + status);
                                    Log.e("song", "好的msg-->" + result.optString("msg"));
                                    switch (status) {
                                        case 1:
                                            // A positive releaseJobCount together with
                                            // onLineJobCount 0 triggers the toast saying the new
                                            // job starts offline because the online limit was
                                            // reached.
                                            int releaseJobCount = result.optInt("releaseJobCount");
                                            if (releaseJobCount > 0) {
                                                int onLineJobCount = result.optInt("onLineJobCount");
                                                if (onLineJobCount == 0) {
                                                    toast("在线职位数量超过上限，本次发布职位默认为下线状态");
                                                }
                                            }
                                            // For the company's first job, the local user data is
                                            // updated to a job count of 1 and a spare5 of "1".
                                            if (flagFirstPosition) {
                                                SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(Integer.valueOf(1)));
                                                SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq("1"));
                                            }
                                            //职位id用于生成分享链接
                                            jobId = result.optString("id");


                                            //分享到微信朋友圈
                                            if (check_check_weixin.isChecked()) {
                                                // The share runs on a new thread that calls
                                                // Looper.prepare first, so code needing a Looper on
                                                // that thread can run. It reads headUrl, position1,
                                                // get1, get2 and jobId, all set before the thread
                                                // starts.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Looper.prepare();
                                                        try {
                                                            shareWeChatCirCle();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();
                                            }

                                            //是否首次发布职位
                                            int firstCreate = result.optInt("firstCreate");
                                            // After the broadcast, the company data refresh and
                                            // the released flag, every draft key is reset: ids and
                                            // texts to "" and addID to "0". The next add therefore
                                            // starts empty.
                                            SyridexUtil.sendBroadcast(SyridexChangeCompanyPositionActivity2.this, "action_enterprise_job_updated");
                                            SyridexUtil.getCompanyData(SyridexChangeCompanyPositionActivity2.this);
                                            PreferenceManager.getInstance().setPositionReleased(true);
                                            mCache.put("base_salary", "");
                                            mCache.put("ticheng", "");
                                            mCache.put("get1", "");
                                            mCache.put("get2", "");
                                            mCache.put("buzhu", "");
                                            mCache.put("jixiao", "");
                                            mCache.put("jiaban", "");
                                            mCache.put("guojie", "");
                                            mCache.put("gongling", "");
                                            mCache.put("quanqin", "");
                                            mCache.put("other", "");
                                            mCache.put("education", "");
                                            mCache.put("exp", "");
                                            mCache.put("positionName", "");
                                            mCache.put("description", "");
                                            mCache.put("workProvince", "");
                                            mCache.put("workCity", "");
                                            mCache.put("workDistrict", "");
                                            mCache.put("street", "");
                                            mCache.put("lat", "");
                                            mCache.put("lng", "");
                                            mCache.put("position", "");
                                            mCache.put("position1", "");
                                            mCache.put("positionId", "");
                                            mCache.put("positionId1", "");
                                            mCache.put("positionName", "");
                                            mCache.put("highlight", "");
                                            mCache.put("recruitNum", "");
                                            mCache.put("addID", "0");
                                            // With firstCreate 1, auth state 1 or 3 opens
                                            // SyridexDailyLoginActivity through
                                            // doJumpToActivityScore, passing 50, and closes this
                                            // screen. State 2 or 4 opens
                                            // SyridexCompanyCheckTwoActivity with origin
                                            // createResume and closes. Other states leave the
                                            // screen open. Any other firstCreate value just closes
                                            // the screen.
                                            if (firstCreate == 1) {
                                                if (SyridexUtil.getAuthmsgState(getApplicationContext()).equals("1") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals("3")) {
                                                    SyridexJumpUtils.doJumpToActivityScore(SyridexChangeCompanyPositionActivity2.this, SyridexDailyLoginActivity.class, "other", "成功发布首个职位", 50);
                                                    finish();
                                                } else if (SyridexUtil.getAuthmsgState(getApplicationContext()).equals("2") || SyridexUtil.getAuthmsgState(getApplicationContext()).equals("4")) {
                                                    Intent intent = new Intent(SyridexChangeCompanyPositionActivity2.this, SyridexCompanyCheckTwoActivity.class);
                                                    intent.putExtra("origin", "createResume");
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else {
                                                finish();
                                            }

                                            break;
                                        case 1201://未提交过认证
                                            // The prompt's confirm button leads to
                                            // SyridexCompanyCheckTwoActivity.
                                            SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity2.this, SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                            break;
                                        case 1202://使用道具发布职位

                                            // Built on first need with the style and the argument
                                            // 4, then shown again on later responses.
                                            if (buyPropCardDialog == null) {
                                                buyPropCardDialog = new BuyPropCardDialog(SyridexChangeCompanyPositionActivity2.this, R.style.dialog, 4);
                                            }

                                            buyPropCardDialog.show();
                                            break;
                                        default:
                                            // Unhandled statuses get the same treatment as in the
                                            // update response: the sensitive-word prompt when
                                            // "words" is present, otherwise the server msg.
                                            if (result.optJSONArray("words") != null) {
                                                SyridexUtil.showSensitivePrompt(SyridexChangeCompanyPositionActivity2.this);
                                            } else {
                                                toast(result.optString("msg"));
                                            }
                                            break;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The user sees nothing beyond the dialog closing. The parameters
                                // and the error go to analytics as error_publish_job.
                                System.out.println("----企业版   新增职位---失败");
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Log.e(TAG, "onError: " + e.getMessage());
                                HashMap<String, String> errorParams = new HashMap<>();
                                errorParams.put("errorParams", params.toString());
                                errorParams.put("errorMessage", e.toString());
                                MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity2.this, "error_publish_job", errorParams);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            toast("请检查网络");
        }
    }

    /**
     * Handles taps on the form rows. Before opening any row, it repeats saveData's name and
     * house-number checks. An invalid name returns, and a flagged house number returns; an
     * over-long house number shows its toast and then continues. A null view stops after the
     * checks.
     */
    public void onClick_change_com_position(View view) {
        if (isName) {
            if (!haveName) {
                edit_position_name.requestFocus();
                toast("请输入2-10个字符的职位名称");
                return;
            } else {
                if (isNameEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_position_name.requestFocus();
                    return;
                }
            }
        }

        if (haveHouseNumber) {
            if (!isHouseNumber) {
                edit_house_number.requestFocus();
                toast("请输入0~30个字符详细地址");
            } else {
                if (isHouseNumberEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_house_number.requestFocus();
                    return;
                }
            }
        }


        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.rel_com_position_change_photo:
                // 拍照
                showPicChoseDialog("拍照", "相册", "取消");
                break;
            // With saved addresses, the list screen opens with request 99 and receives the current
            // index, type and addID. Otherwise the address entry screen opens with request 1001
            // and type 0. onActivityResult handles each request code.
            case R.id.rel_com_position_change_city:
                if (isHaveAddressList) {
                    Intent intent0 = new Intent(this, SyridexAddressActivity.class);
                    intent0.putExtra("position", addressPosition);
                    intent0.putExtra("type", type);
                    intent0.putExtra("addID", addID);
                    intent0.putExtra("flag", 0);
                    startActivityForResult(intent0, 99);
                } else {
                    Intent intent = new Intent(SyridexChangeCompanyPositionActivity2.this, SyridexChangeAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);//表示从发布职位跳过去
                    bundle.putString("name", "工作地址");
                    intent.putExtras(bundle);

                    startActivityForResult(intent, 1001);
                }

                break;

            // The type row only shows a toast; the job type cannot be changed from this screen.
            case R.id.rel_com_position_change_leixing:
                toast("已发布职位类型无法修改");
                break;
            // Request 26 opens the salary screen with the current parts. The base salary travels
            // under the key "bash_salary", while the result returns it as "base_salary".
            case R.id.rel_com_position_change_salary:
                Intent intent = new Intent(this, SyridexChangeCompanySalaryActivity.class);

                intent.putExtra("get1", get1);
                intent.putExtra("get2", get2);
                intent.putExtra("bash_salary", base_salary);
                intent.putExtra("buzhu", buzhu);
                intent.putExtra("ticheng", ticheng);
                intent.putExtra("jixiao", jixiao);
                intent.putExtra("jiaban", jiaban);
                intent.putExtra("guojie", guojie);
                intent.putExtra("gongling", gongling);
                intent.putExtra("quanqin", quanqin);
                intent.putExtra("other", other);
                startActivityForResult(intent, 26);
                break;

            case R.id.rel_com_position_change_exp:
                // A choice sets the experience text and flag and caches the label in both modes.
                SingleChoiceDialog dialog4 = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, expArr);
                dialog4.setOnClickListener(new SingleChoiceDialog.OnClickListener() {
                    @Override
                    public void onClick(int position, String value) {
                        tv_exp.setText(value);
                        isExp = true;
                        mCache.put("exp", value);
                    }
                });
                dialog4.show();
                break;

            case R.id.rel_com_position_change_education:
                SingleChoiceDialog dialog3 = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, educationArr);
                dialog3.setOnClickListener(new SingleChoiceDialog.OnClickListener() {
                    @Override
                    public void onClick(int position, String value) {
                        tv_education.setText(value);
                        isEducation = true;
                        mCache.put("education", value);
                    }
                });
                dialog3.show();
                break;

            // The description opens JobDescriptionActivity with request 25, passing the current
            // text, positionId1 and the type row text. Highlights open SyridexHighLightActivity
            // with request 28.
            case R.id.rel_com_position_change_describe:
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "职位描述");
                bundle.putString("content", tv_describe.getText().toString());
                bundle.putInt("tab", 0);
                bundle.putInt("positionId1", positionId1);
                bundle.putString("positionName", tv_leixing.getText().toString());
                intent1.putExtras(bundle);
                intent1.setClass(this, JobDescriptionActivity.class);
                startActivityForResult(intent1, 25);
                break;
            case R.id.rel_com_position_highlight:
                Intent intent3 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "职位亮点");
                bundle2.putString("content", tv_highlight.getText().toString());
                bundle2.putInt("tab", 0);
                bundle2.putString("from", "company");
                intent3.putExtras(bundle2);
                intent3.setClass(this, SyridexHighLightActivity.class);
                startActivityForResult(intent3, 28);
                break;
        }
    }

    /**
     * Dispatches each result by its pair of request and result codes. UMShareAPI receives every
     * result first. The image helper receives every result that is not RESULT_CANCELED, and
     * request 55 with RESULT_OK submits again through postData. Description, highlight, salary and
     * type results are cached only in add mode; address results are cached in both modes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + "----" + resultCode);

        // Each branch reads data without a null check, relying on the child screen returning an
        // intent along with these result codes.
        if (requestCode == 25 && resultCode == 21) {
            tv_describe.setText(data.getStringExtra("content"));
            isDescribe = true;
            if (type == 1) {
                mCache.put("description", data.getStringExtra("content"));
            }
        }
        if (requestCode == 28 && resultCode == 29) {
            tv_highlight.setText(data.getStringExtra("content"));
            highlight = data.getStringExtra("content");
            isHighLight = true;
            if (type == 1) {
                mCache.put("highlight", data.getStringExtra("content"));
            }
        }

        // All salary parts and both bounds are replaced together; a key missing from the bundle
        // becomes null.
        if (requestCode == 26 && resultCode == 22) {
            Bundle bundle = data.getExtras();
            base_salary = bundle.getString("base_salary");
            ticheng = bundle.getString("ticheng");
            get1 = bundle.getString("get1");
            get2 = bundle.getString("get2");
            buzhu = bundle.getString("buzhu");
            jixiao = bundle.getString("jixiao");
            jiaban = bundle.getString("jiaban");
            guojie = bundle.getString("guojie");
            gongling = bundle.getString("gongling");
            quanqin = bundle.getString("quanqin");
            other = bundle.getString("other");

            // The line is rebuilt from the returned bounds; a null bound appears as "null" in the
            // text.
            tv_salary.setText("预计到手：" + get1 + "-" + get2 + "元");
            isSalary = true;
            if (type == 1) {
                mCache.put("base_salary", base_salary);
                mCache.put("ticheng", ticheng);
                mCache.put("get1", get1);
                mCache.put("get2", get2);
                mCache.put("buzhu", buzhu);
                mCache.put("jixiao", jixiao);
                mCache.put("jiaban", jiaban);
                mCache.put("guojie", guojie);
                mCache.put("gongling", gongling);
                mCache.put("quanqin", quanqin);
                mCache.put("other", other);
            }

        }


        // A saved-address result provides the address parts, the list index and addID, and the
        // non-empty parts are cached. The formatted row text and the house number are then set
        // from them.
        if (requestCode == 99 && resultCode == 1001) {
            Bundle bundle = data.getExtras();
            province = bundle.getString("provinceStr");
            city = bundle.getString("cityStr");
            district = bundle.getString("districtStr");
            street = bundle.getString("street");
            doorplate = bundle.getString("Doorplate");
            addressPosition = String.valueOf(bundle.getInt("position"));
            lat = bundle.getString("lat");
            lng = bundle.getString("lng");
            addID = bundle.getInt("addId");


            if (!TextUtils.isEmpty(province)) {
                mCache.put("workProvince", province);
            }

            if (!TextUtils.isEmpty(city)) {
                mCache.put("workCity", city);
            }

            if (!TextUtils.isEmpty(district)) {
                mCache.put("workDistrict", district);
            }

            if (!TextUtils.isEmpty(street)) {
                mCache.put("street", street);
            }

            if (!TextUtils.isEmpty(lng)) {
                mCache.put("lng", lng);
            }

            if (!TextUtils.isEmpty(lat)) {
                mCache.put("lat", lat);
            }


            if (addID != 0) {
                mCache.put("addID", String.valueOf(addID));
            }



            StringBuilder addressBuilder = new StringBuilder();
            // Here the municipality check uses the 市 suffix, and the district is skipped when it
            // equals the city. Province 上海市, city 上海市, district 上海市 and street 南京路 produce 上海市南京路.
            if (province != null && (!province.equals("北京市") && !province.equals("上海市") && !province.equals("天津市") && !province.equals("重庆市"))) {
                addressBuilder.append(province);
            }

            if (city != null) {
                addressBuilder.append(city);
            }

            if (district != null && !TextUtils.equals(city, district)) {
                addressBuilder.append(district);
            }
            if (street != null) {
                addressBuilder.append(street);
            }

            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                isAddress = true;
                tv_city.setText(addressBuilder.toString());
                img_position_info_location.setVisibility(View.GONE);
                layout_company_edit_house_number.setVisibility(View.VISIBLE);
            } else {
                layout_company_edit_house_number.setVisibility(View.GONE);
            }

            // A returned doorplate fills the house number and takes focus, which runs that field's
            // focus check on the name.
            if (!TextUtils.isEmpty(doorplate)) {
                edit_house_number.setText(doorplate);
                edit_house_number.requestFocus();
            } else {
                edit_house_number.setText("");
            }
        }

        // An address entry result: like the saved-address branch, but every part is appended
        // without skipping, the doorplate comes from "address", and addID is left unchanged. A
        // null bundle leaves the form untouched.
        if (requestCode == 1001 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                province = bundle.getString("provinceStr");
                city = bundle.getString("cityStr");
                district = bundle.getString("districtStr");
                street = bundle.getString("street");
                doorplate = bundle.getString("address");
                lng = bundle.getString("lng");
                lat = bundle.getString("lat");


                StringBuilder addressBuilder = new StringBuilder();
                if (province != null) {
                    addressBuilder.append(province);
                }

                if (city != null) {
                    addressBuilder.append(city);
                }

                if (district != null) {
                    addressBuilder.append(district);
                }
                if (street != null) {
                    addressBuilder.append(street);
                }

                if (!TextUtils.isEmpty(addressBuilder.toString())) {
                    isAddress = true;
                    tv_city.setText(addressBuilder.toString());
                    img_position_info_location.setVisibility(View.GONE);
                    layout_company_edit_house_number.setVisibility(View.VISIBLE);
                } else {
                    layout_company_edit_house_number.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(doorplate)) {
                    edit_house_number.setText(doorplate);
                    edit_house_number.requestFocus();
                } else {
                    edit_house_number.setText("");
                }

                if (!TextUtils.isEmpty(province)) {
                    mCache.put("workProvince", province);
                }

                if (!TextUtils.isEmpty(city)) {
                    mCache.put("workCity", city);
                }

                if (!TextUtils.isEmpty(district)) {
                    mCache.put("workDistrict", district);
                }

                if (!TextUtils.isEmpty(street)) {
                    mCache.put("street", street);
                }

                if (!TextUtils.isEmpty(lng)) {
                    mCache.put("lng", lng);
                }

                if (!TextUtils.isEmpty(lat)) {
                    mCache.put("lat", lat);
                }
            }


        }


        // A type result sets both names and both ids, marks type and name, and writes position1
        // plus "(可编辑)" into the name. The name's focus listener strips that suffix, and postData
        // cuts the name at "(".
        if (requestCode == 32 && resultCode == 5) {
            Bundle bundle = data.getExtras();
            position = bundle.getString("pos");
            position1 = bundle.getString("pos1");
            positionId = bundle.getInt("posId");
            positionId1 = bundle.getInt("posId1");

            tv_leixing.setText(position1);
            isType = true;

            edit_position_name.setText(position1 + "(可编辑)");
            isName = true;

            if (type == 1) {
                mCache.put("position", position);
                mCache.put("position1", position1);
                mCache.put("positionId", "" + positionId);
                mCache.put("positionId1", "" + positionId1);
            }
        }
        if (resultCode != RESULT_CANCELED)
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            postData();
        }
    }


    /**
     * Builds a bottom sheet listing str. Row 0 does nothing. Any other row copies its text into tv
     * and sets the experience flag (flag 0) or the education flag (flag 1). It then caches the
     * text under "education" when flag is 1 and "exp" otherwise, and closes the sheet.
     */
    private void showPicChoseDialog(String[] str, final TextView tv, int flag) {
        View actionSheetView = getLayoutInflater().inflate(R.layout.dialog_push, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(actionSheetView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int cHeight = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = cHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ListView dialog_ph = (ListView) actionSheetView.findViewById(R.id.list_dialog);
        dialog_ph.setAdapter(new SyridexDialogAdapter(this, str, dialog));
        dialog_ph.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                switch (position) {
                    case 0:
                        break;
                    default:

                        TextView tvSelect = (TextView) view.findViewById(R.id.txt_dialog_title);
                        tv.setText(tvSelect.getText().toString());
                        tv.setTextColor(getResources().getColor(R.color.text3));
                        if (flag == 0) {
                            isExp = true;
                        } else if (flag == 1) {
                            isEducation = true;
                        }
                        mCache.put(flag == 1 ? "education" : "exp", tvSelect.getText().toString());
                        dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 底部弹出框
     *
     * @param camera 拍照
     * @param album  相册
     * @param cancel 取消
     */
    public void showPicChoseDialog(String camera, String album, String cancel) {
        // A bottom sheet offering camera, album or cancel, whose three rows use this activity's
        // onClick. genTemPhotoPath runs each time the sheet opens, before any choice is made.
        View actionSheetView = getLayoutInflater().inflate(R.layout.dialog_camera2, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(actionSheetView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int cHeight = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = cHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView txt_dialog_camera = (TextView) actionSheetView.findViewById(R.id.txt_dialog_camera1);
        TextView txt_choose_gallary = (TextView) actionSheetView.findViewById(R.id.txt_choose_gallary1);
        TextView txt_choose_cancel = (TextView) actionSheetView.findViewById(R.id.txt_choose_cancel);
        txt_dialog_camera.setOnClickListener(this);
        txt_choose_gallary.setOnClickListener(this);
        txt_choose_cancel.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        uploadImageHelper.genTemPhotoPath();

    }

    /**
     * The camera needs the camera permission plus both storage permissions; the album needs both
     * storage permissions. When any is missing they are requested, and onRequestPermissionsResult
     * opens the source after a grant; otherwise the helper opens it directly.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // 头像用到的事件
            // 选择拍照
            case R.id.txt_dialog_camera1:
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);

                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sheet is dismissed whether or not a permission request was made.
                dialog.dismiss();
                break;
            // 相册
            case R.id.txt_choose_gallary1:
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);

                    } else {
                        uploadImageHelper.openPhotoAlbum();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                dialog.dismiss();
                break;
            case R.id.txt_choose_cancel:

                break;

            // 关闭弹出框
            case R.id.img_close_dialog:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Loads the company profile when an eid exists. Status 1 with enterpriseCompleted 2 stores the
     * frozen reason and jumps to FrozenActivity. Otherwise, a first refusal record with
     * enterpriseAuth 4 or 5 opens CheckRefusedActivity and stops there. In the remaining status-1
     * cases, flagFirstPosition, allJobsCount, headUrl and com_short_name are set.
     */
    private void getCompanyData() {
        eid = SyridexUtil.getEid(this);
        if (!TextUtils.isEmpty(eid)) {
            RetrofitHelper.getServer()
                    .getMeE(eid, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompanyMyMessageModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CompanyMyMessageModel model) {
                            myMessageModel = model;

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                if (myMessageModel != null) {
                                    if (myMessageModel.getStatus() == 1) {
                                        if (myMessageModel.getEnterpriseCompleted() == 2) {
                                            //封禁的话要跳转
                                            String frozenReason = myMessageModel.getFrozenReason();
                                            SyridexPreferenceManager.getInstance().setFrozon(frozenReason);
                                            //然后跳转活动
                                            SyridexJumpUtils.doJumpToActivity(SyridexChangeCompanyPositionActivity2.this, FrozenActivity.class, frozenReason);
                                        } else {
                                            if ((myMessageModel.getRefuses() != null) && (myMessageModel.getRefuses().size() > 0)) {
                                                int enterpriseAuth = myMessageModel.getRefuses().get(0).getEnterpriseAuth();
                                                if (enterpriseAuth == 4 || enterpriseAuth == 5) {
                                                    Intent intent = new Intent(SyridexChangeCompanyPositionActivity2.this, CheckRefusedActivity.class);
                                                    intent.putExtra("enterpriseAuth", enterpriseAuth);
                                                    intent.putExtra("enterpriseAuditReason", myMessageModel.getRefuses().get(0).getReason());
                                                    intent.putExtra("msg", myMessageModel.getRefuses().get(0).getReasonStr());
                                                    intent.putExtra("license", myMessageModel.getRefuses().get(0).getLicense());
                                                    startActivity(intent);
                                                    return;
                                                }

                                            }
                                            // A job count of 0 marks the next insert as the
                                            // company's first posting.
                                            int jCount = myMessageModel.getAllJobsCount();
                                            if (jCount == 0) {
                                                flagFirstPosition = true;
                                            } else {
                                                flagFirstPosition = false;
                                            }
                                            allJobsCount = jCount;
                                            headUrl = myMessageModel.getHead();
                                            com_short_name = myMessageModel.getShortName();

                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key prompts or finishes, and it is consumed; other events
        // are passed to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Shows the same discard prompt as the title-bar back button.
            if (isChanged()) {
                SyridexUtil.showUnPassed(this, null,
                        "大人，您居然忍心舍弃填写的成果？", "忍痛舍弃", "继续填写");
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareWeChatCirCle() {
        // Uses the company head image as the thumbnail, or SyridexInterfaceUrl.SHAREURL when
        // getCompanyData has not supplied one.
        UMImage image;
        if (!TextUtils.isEmpty(headUrl)) {
            image = new UMImage(this, headUrl);
        } else {
            image = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        }
        // The title template's words company, position and money are replaced with the short name,
        // position1 and the range, for example 3000-5000元. The link is COMPANYSHAREJOB, then the
        // value SyridexUtil.ssbEncription returns for jobId, then "&objstatus=1". umShareListener
        // receives the outcome.
        String shareTitle = getResources().getString(R.string.share_copywriting_position1).replace("company", SyridexUtil.getShortName()).replace("position", position1)
                .replace("money", get1 + "-" + get2 + "元");
        String shareContent = getResources().getString(R.string.share_copywriting_position2);
        String jobidStr = SyridexUtil.ssbEncription(jobId);
        String url = SyridexInterfaceUrl.COMPANYSHAREJOB + jobidStr + "&objstatus=1";
        UMWeb web = new UMWeb(url);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述
        new ShareAction(SyridexChangeCompanyPositionActivity2.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Opens the camera or album when every permission that source needs is now granted, judging by
     * the current permission state rather than grantResults, and then closes the sheet. Otherwise
     * it shows a toast based on the first result; an empty result array throws inside the try and
     * is swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openPhotoAlbum();
                dialog.dismiss();
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toast("权限已被禁止");
                } else {
                    toast("授权失败");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断内容是否有改变
     */
    private boolean isChanged() {
        // Returns false only when every row matches what setData loaded. The type row must equal
        // position1, the name the server job name, and the address row the built address; the
        // salary row must equal the line rebuilt from get1 and get2. Experience, education,
        // description and highlights must equal the server values. Any exception, such as a null
        // positionModelDetail in add mode, leaves the result true.
        boolean isChange = true;
        try {
            if (tv_leixing.getText().toString().equals(position1)
                    && edit_position_name.getText().toString().equals(positionModelDetail.getJobName())
                    && tv_city.getText().toString().equals(address.toString())
                    && tv_salary.getText().toString().equals("预计到手：" + get1 + "-" + get2 + "元")
                    && tv_exp.getText().toString().equals(positionModelDetail.getExperienceStr())
                    && tv_education.getText().toString().equals(positionModelDetail.getEducationStr())
                    && tv_describe.getText().toString().equals(positionModelDetail.getDescription())
                    && tv_highlight.getText().toString().equals(positionModelDetail.getHighlights())) {
                isChange = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isChange;
    }


    /**
     * Shows a short toast centred on screen using the application context. A failure is only
     * printed.
     */
    public void toast(String toastText) {
        try {
            Toast toast = Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除职位的确认弹框
     */
    private void showUnPassed(String state, String cancel, String gotoSheHe) {
        // The dialog cannot be dismissed with back or an outside touch, so one of its two buttons
        // must be pressed. The confirm button starts deletePosition and closes the dialog without
        // waiting for the response.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_default);

        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView txt_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView txt_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView txt_title = (TextView) window.findViewById(R.id.text_state_title);
        txt_title.setText(state);
        txt_not_login.setText(cancel);
        txt_goto_login.setText(gotoSheHe);

        rel_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //请求网络，删除该职位
                deletePosition();
                alertDialog.cancel();
            }
        });

    }
}
