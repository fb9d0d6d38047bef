/*
 * Collects the fields of a first resume and submits it. onCreate binds the views, presets gender
 * and a default head from the third-party login, preselects the located city from cached or
 * downloaded city JSON, and loads any existing head and name from the user profile. Each field is
 * filled through a dialog or the name box, and a matching have* flag records it. On the next
 * button, setNeirong checks the flags, and postResume builds a form of indexed parameters and
 * sends it to the full-time or part-time endpoint. On success it writes the resume ids and
 * job-type flags to local user data and opens the next screen.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.dialog.CityChoiceDialog;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;
import com.syridex.zhaopin.views.dialog.TimeSelectionDialog;
import com.syridex.zhaopin.views.dialog.UploadHeadDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the whole form's state in fields shared by the view listeners and the network callbacks;
 * onClick overrides a base-class method and receives every click registered with this, while
 * onItemGallery, onItemCamera, onItemHead and onSureClick answer the two dialog listener
 * interfaces.
 */
public class SyridexCreateResumeActivity extends SyridexBaseActivity implements UploadHeadDialog.OnItemClickListener, CityChoiceDialog.OnItemClickListener {

    @BindView(R.id.create_resume_next)
    Button create_resume_next;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.group_sex)
    RadioGroup group_sex;
    @BindView(R.id.radio_male)
    RadioButton male;
    @BindView(R.id.radio_female)
    RadioButton female;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rel_birthday)
    RelativeLayout rel_birthday;
    @BindView(R.id.rel_education)
    RelativeLayout rel_education;
    @BindView(R.id.rel_experience)
    RelativeLayout rel_experience;
    @BindView(R.id.rel_city)
    RelativeLayout rel_city;
    @BindView(R.id.checkbox_open_phone)
    CheckBox checkbox_open_phone;
    @BindView(R.id.cb_full_time_job)
    CheckBox cb_full_time_job;
    @BindView(R.id.cb_part_time_job)
    CheckBox cb_part_time_job;

    /**
     * Sent as the gender parameter and used to pick the default head when none is set; it stays 0
     * when no third-party gender exists and no radio button is touched.
     */
    private int sex; //0->男，1->女

    /**
     * The have* flags start false and are set true as each field gets a value; setNeirong reads
     * them to decide whether the form may be posted.
     */
    private boolean haveName;
    private boolean haveBirthday;
    private boolean haveDegree;
    private boolean haveExp;
    private boolean haveCity;
    /**
     * Cleared while a cropped image is uploading, so postResume falls back to a gender default
     * head if the user submits before the upload callback arrives.
     */
    private boolean haveHead;
    /**
     * Only meaningful when haveName is true; emptying the box clears haveName but leaves isName at
     * its last value.
     */
    private boolean isName;

    //时间选择的弹框
    private TimeSelectionDialog timeDialog;
    /**
     * Built as year-month-day by the time dialog and stays null until one is picked, which
     * setNeirong requires before posting.
     */
    private String birthday;//生日

    //学历的选择
    private String[] degreeArr = new String[]{"初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};//学历
    /**
     * Stored as list position plus one, so the first entry of degreeArr becomes 1 and the sixth
     * becomes 6.
     */
    private int degree;

    //工作经验的选择
    String[] expArr = new String[]{"应届生", "1年及以下", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "10年以上"};
    /**
     * Stored as the raw list position, so the first entry of expArr is 0 and the last of the
     * twelve is 11.
     */
    private int exp;

    //所在城市
    CityChoiceDialog cityChoiceDialog;
    /**
     * province, city, the two ids and the area list hold the current region; initLocationCity
     * presets them from location and onSureClick replaces them with the user's choice.
     */
    private String province;
    private String city;
    private int mCurrentProviceId;
    private int mCurrentCityId;
    /**
     * Kept index-aligned with districts: entry m here is the area id sent for district m in
     * postResume, and a whole-city choice is stored as the single id 0.
     */
    private List<Integer> mCurrentAreaIdList = new ArrayList<>();
    private List<String> districts = new ArrayList<>();//所有城区的集合

    //上传图片
    private UploadHeadDialog uploadHeadDialog;
    private UploadImageHelper uploadImageHelper;
    /**
     * The head URL sent as head; it may come from the gender default, the server profile, the
     * third-party icon, a finished upload, a preset picked in the dialog, or the upload-failure
     * fallback, whichever set it last.
     */
    private String myUpLoadUrl;

    private ProgressDialog progressDialog;
    /**
     * The two request codes tell onRequestPermissionsResult whether to open the camera or the
     * gallery after the user answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    /**
     * Filled from the detail string of getPositionControl's response when its status is 1.
     */
    private String jumpToWhichPosition;

    /**
     * Views must be bound before initLayoutViews and bindViewListeners touch them; the two network
     * calls at the end answer later on the main thread, so getResume may replace the head preset
     * by initLayoutViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_create_resume);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        initUploadImageHelper();
        getResume();
        getPositionControl();
    }

    @Override
    public void initLayoutViews() {
        // Not cancelable, so the spinner shown while posting stays until a postResume callback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        //默认以第三方登录的信息为准
        String thirdGender = SyridexPreferenceManager.getInstance().getThirdGender();
        // With no third-party gender, sex stays 0, neither radio is checked, and haveHead stays
        // false, so postResume chooses the default head at submit time.
        if (!TextUtils.isEmpty(thirdGender)) {
            if ("男".equals(thirdGender)) {
                sex = 0;
                male.setChecked(true);
                // The default head name joins the gender folder prefix with a number from
                // getRandomCount2; for a draw of 3 the name ends in men3.png.
                myUpLoadUrl = "http://img.jobapp.example/users/defaulthead/enp_v1_men" + getRandomCount2() + ".png";
                haveHead = true;
            } else {
                sex = 1;
                female.setChecked(true);
                myUpLoadUrl = "http://img.jobapp.example/users/defaulthead/enp_v1_women" + getRandomCount2() + ".png";
                haveHead = true;
            }
        }

        // With cached city data this fills the city at once; otherwise the fill happens after the
        // download answers.
        getCityArea();
    }

    //生成1到4之间的随机数
    public int getRandomCount2() {
        // nextInt(4) returns 0 to 3, so adding 1 gives 1 to 4; a draw of 0 yields 1.
        Random random = new Random();
        return random.nextInt(4) + 1;
    }

    @Override
    public void bindViewListeners() {
        img_back.setOnClickListener(this);
        img_head.setOnClickListener(this);
        tv_head.setOnClickListener(this);
        rel_birthday.setOnClickListener(this);
        rel_education.setOnClickListener(this);
        rel_experience.setOnClickListener(this);
        rel_city.setOnClickListener(this);
        edit_name.setOnClickListener(this);
        // Recomputes haveName and isName on every edit: one character gives haveName true and
        // isName false, three accepted characters give both true, seven give isName false, and an
        // empty box only clears haveName.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    haveName = true;
                    // A name is valid only with 2 to 6 characters that SyridexUtil.isChinese
                    // accepts.
                    if (length < 2 || length > 6 || !SyridexUtil.isChinese(s.toString())) {
                        isName = false;
                    } else {
                        isName = true;
                    }
                } else {
                    haveName = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //检查姓名是不是输入了两到六个汉字
        group_sex.setOnCheckedChangeListener((group, checkedId) -> {
            // The name warning here, as in the onClick branches, is only a toast and does not stop
            // the user; sex follows the female button alone, so any other state gives 0.
            if (haveName && !isName) {
                toast("请输入2~6个汉字的姓名");
            }
            if (female.isChecked()) {
                sex = 1;
            } else {
                sex = 0;
            }
        });


        create_resume_next.setOnClickListener(this);
    }

    /**
     * Flow through the callbacks: onCropResult shows the cropped image and starts the upload, then
     * either onUploadSuccess stores the returned URL or onUploadError falls back to a preset head;
     * both set haveHead true again.
     */
    private void initUploadImageHelper() {
        uploadImageHelper = new UploadImageHelper(this, "head");
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onUploadSuccess(String url) {
                //单张图片上传成功的回调
                myUpLoadUrl = url;
                haveHead = true;
                tv_head.setText("点击修改头像");
            }

            @Override
            public void onUploadSuccess(List<String> result) {
            }

            @Override
            public void onCropResult(Uri uri) {
                //拿到的是一个本地URI,可以拿去显示
                Glide.with(getApplicationContext()).load(uri).apply(new RequestOptions().transform(new CircleCrop())).into(img_head);
                //剪切图片回来时立马上传
                uploadImageHelper.doOSSSetting(uri.getPath(), SyridexCreateResumeActivity.this);
                // Set after starting the upload so the form counts no head until a callback
                // reports the result.
                haveHead = false;
            }

            @Override
            public void onActionImageResult(final Uri uri, final String path) {

            }

            @Override
            public void onUploadError(Throwable e) {

                //上传失败时使用默认头像
                myUpLoadUrl = SyridexConstants.DEFAULT_HEAD[getRandomCount()];
                haveHead = true;
                tv_head.setText("点击修改头像");
                HashMap<String, String> map = new HashMap<>();
                map.put("errorMessage", e.toString());
                // The exception text is sent with an upload_oss_error analytics event so failures
                // can be counted.
                MobclickAgent.onEvent(SyridexCreateResumeActivity.this, "upload_oss_error",map);

            }

            @Override
            public void onResults(List<String> photoPaths) {

            }
        });
    }

    /**
     * Unlike getRandomCount2 this returns 0 to 4, suited for use as an array index.
     */
    private int getRandomCount() {
        //生成0到4之间的随机数
        Random random = new Random();
        return random.nextInt(5);
    }

    /**
     * Parses the city JSON with Gson and searches it for the located province and city, stopping
     * at the first match through the return; when nothing matches, or the model or any list is
     * null or empty, the region fields keep their previous values.
     */
    private void initLocationCity(String jsonStr) {
        Gson gson = new Gson();
        SyridexCityModel syridexCityModel = gson.fromJson(jsonStr, SyridexCityModel.class);

        String provinceName = SSBLocation.getInstance().getProvince();//省
        String cityName = SSBLocation.getInstance().getCity();//市
        boolean cityTag = true;
        // For these four municipalities only the trailing 市 is removed from the province name
        // before comparing, while cityName keeps its full form.
        if (TextUtils.equals(provinceName, "北京市") || TextUtils.equals(provinceName, "天津市") || TextUtils.equals(provinceName, "上海市") || TextUtils.equals(provinceName, "重庆市")) {
            provinceName = provinceName.replace("市", "");
        } else {
            // Outside the municipalities an empty located city falls back to Beijing; cityTag
            // false means the region is preset for the city dialog but not shown or counted, so
            // the user must still pick a city.
            if (TextUtils.isEmpty(cityName)) {//没有定位到市时默认选择北京
                cityName = "北京市";
                provinceName = "北京";
                cityTag = false;
            }
        }

        if (syridexCityModel != null) {
            SyridexCityModel.DetailBean detail = syridexCityModel.getDetail();
            if (detail != null) {
                List<SyridexCityModel.DetailBean.CitylistBean> citylist = detail.getCitylist();
                if (citylist != null && citylist.size() > 0) {
                    int citylistNum = citylist.size();
                    for (int m = 0; m < citylistNum; m++) {
                        if (TextUtils.equals(provinceName, citylist.get(m).getP())) {//确定省份
                            List<SyridexCityModel.DetailBean.CitylistBean.CBean> c = citylist.get(m).getC();
                            if (c != null && c.size() > 0) {
                                int cNum = c.size();
                                for (int i = 0; i < cNum; i++) {
                                    if (TextUtils.equals(cityName, c.get(i).getN())) {//确定城市
                                        mCurrentProviceId = citylist.get(m).getPid();
                                        mCurrentCityId = c.get(i).getNid();
                                        // The area id list and the district list are reset
                                        // together to the single whole-city entry, which
                                        // postResume sends as district 0.
                                        mCurrentAreaIdList.clear();
                                        mCurrentAreaIdList.add(0);
                                        province = citylist.get(m).getP();
                                        city = c.get(i).getN();
                                        districts.clear();
                                        districts.add("全市");
                                        // Only a genuinely located city is displayed and marks
                                        // haveCity, which setNeirong requires.
                                        if (cityTag) {
                                            tv_city.setText(cityName + " " + "全市");
                                            haveCity = true;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the profile for the current eid; workStatus 2 stores the frozen reason, opens
     * FrozenActivity and returns before any field is filled; otherwise the server head wins over
     * the third-party icon and the server name fills the name box.
     */
    private void getResume() {
        final String eid = SyridexUtil.getEid(this);
        OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        RetrofitHelper.getServer().getMeU(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexGetMeModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexGetMeModel data) {
                if (data != null) {
                    SyridexUtil.checkLoginIsSuccess(data.getStatus(), SyridexCreateResumeActivity.this);
                    if (data.getWorkStatus() == 2) {
                        SyridexPreferenceManager.getInstance().setFrozon(data.getFrozenReason());
                        SyridexJumpUtils.doJumpToActivity(SyridexCreateResumeActivity.this, FrozenActivity.class, data.getFrozenReason());
                        return;
                    }
                }
                // When data is null this falls to the else branch, so the third-party icon is
                // still tried.
                if (data != null && !TextUtils.isEmpty(data.getHead())) {
                    Glide.with(getApplicationContext()).load(data.getHead()).apply(new RequestOptions().transform(new CircleCrop())).into(img_head);
                    haveHead = true;
                    myUpLoadUrl = data.getHead();
                    tv_head.setText("点击修改头像");
                } else {
                    //默认以第三方登录的头像为准
                    String thirdIcon = SyridexPreferenceManager.getInstance().getThirdIcon();
                    if (!TextUtils.isEmpty(thirdIcon)) {
                        Glide.with(getApplicationContext()).load(thirdIcon).apply(new RequestOptions().transform(new CircleCrop())).into(img_head);
                        myUpLoadUrl = thirdIcon;
                        haveHead = true;
                        tv_head.setText("点击修改头像");
                    }
                }
                if (data != null && !TextUtils.isEmpty(data.getName())) {
                    // setText fires the TextWatcher, so isName is computed for the server name as
                    // if typed.
                    edit_name.setText(data.getName());
                    haveName = true;
                }
            }

            // Failures are ignored; the form keeps whatever the third-party defaults set.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取jumpToWhichPosition这个字段
    private void getPositionControl() {
        // Status -3 opens the error page through SyridexUtil.errorPage and status 1 stores detail;
        // any other status is ignored, and read or JSON failures are only logged.
        RetrofitHelper.getServer().getExpectPositionControl(SyridexUtil.getEid(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody o) {
                try {
                    String string = o.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.optInt("status");
                    if (status == -3) {
                        SyridexUtil.errorPage(SyridexCreateResumeActivity.this);
                    } else if (status == 1) {
                        String detail = jsonObject.optString("detail");
                        jumpToWhichPosition = detail;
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
     * Every field branch first warns about an invalid name but still continues, so the warning
     * never blocks filling other fields.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                Intent intent = new Intent(this, SyridexStartSelectActivity.class);
                // CLEAR_TOP brings back an existing SyridexStartSelectActivity, closing
                // anything above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.img_head://用户头像
            case R.id.tv_head:

                if (haveName && !isName) {
                    toast("请输入2~6个汉字的姓名");
                }
                if (uploadHeadDialog == null) {
                    uploadHeadDialog = new UploadHeadDialog(SyridexCreateResumeActivity.this, R.style.dialog);
                    uploadHeadDialog.setOnItemClickListener(this);
                }
                uploadHeadDialog.show();
                // Called on each opening of the head dialog, before the user chooses camera or
                // gallery.
                uploadImageHelper.genTemPhotoPath();
                break;
            case R.id.edit_name:
                edit_name.setEnabled(true);
                edit_name.setFocusable(true);
                edit_name.setFocusableInTouchMode(true);
                edit_name.requestFocus();
                SyridexUtil.ShowKeyboard(edit_name);
                break;
            case R.id.rel_birthday:
                if (haveName && !isName) {
                    toast("请输入2~6个汉字的姓名");
                }

                if (timeDialog == null) {
                    // Created once and reused, so the date listener is registered only once.
                    timeDialog = new TimeSelectionDialog(this, R.style.transparentFrameWindowStyle, Gravity.BOTTOM, -16);
                    timeDialog.setOnItemClickListener((year, monthOfYear, dayOfMonth) -> {
                        // Numbers are joined without padding, so 1995, 7 and 3 give 1995-7-3 while
                        // only 1995 is shown; postResume later appends a midnight time.
                        birthday = year + "-" + monthOfYear + "-" + dayOfMonth;
                        tv_birthday.setText(year + "");
                        haveBirthday = true;
                    });
                }
                timeDialog.show();
                break;
            case R.id.rel_education:
                if (haveName && !isName) {
                    toast("请输入2~6个汉字的姓名");
                }
                // A new dialog is built on each click; the chosen text is shown and, for example,
                // index 3 stores degree 4.
                SingleChoiceDialog education = new SingleChoiceDialog(SyridexCreateResumeActivity.this, R.style.transparentFrameWindowStyle, degreeArr, "flag");
                education.setOnClickListener((position, string) -> {
                    tv_education.setText(string);
                    degree = position + 1;
                    haveDegree = true;
                });
                education.show();
                break;
            case R.id.rel_experience:
                if (haveName && !isName) {
                    toast("请输入2~6个汉字的姓名");
                }
                // The chosen index is stored as is, so 1年及以下 at index 1 gives exp 1.
                SingleChoiceDialog experience = new SingleChoiceDialog(SyridexCreateResumeActivity.this, R.style.transparentFrameWindowStyle, expArr);
                experience.setOnClickListener((position, string) -> {
                    tv_experience.setText(string);
                    exp = position;
                    haveExp = true;
                });
                experience.show();
                break;
            case R.id.rel_city:
                // Ignores a rapid repeat click so the city dialog is not opened twice.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                if (haveName && !isName) {
                    toast("请输入2~6个汉字的姓名");
                }
                if (cityChoiceDialog == null) {
                    cityChoiceDialog = new CityChoiceDialog(SyridexCreateResumeActivity.this, R.style.dialog);
                    cityChoiceDialog.setOnItemClickListener(this);
                }
                // The dialog is reused and reloaded with the current region, so it reopens on the
                // located city or on the last confirmed choice.
                cityChoiceDialog.updataNow(province, city, districts, mCurrentProviceId, mCurrentCityId, mCurrentAreaIdList);
                cityChoiceDialog.show();
                break;
            case R.id.create_resume_next://下一步完成简历创建
                // Guards against a double tap that would post the resume twice.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // postResume runs only when setNeirong returns true.
                if (setNeirong()) {//内容填写完整监测
                    SyridexUtil.updataYouMeng(this, "employee_createResume_continue");
                    postResume();
                }
                break;
            default:
                break;
        }
    }

    //检测是否完善信息
    private boolean setNeirong() {
        // An invalid non-empty name returns at once; otherwise every missing field's hint turns
        // red first, then a toast names only the first gap in the order name, birthday, degree,
        // experience, city, job type, and true is returned only when all pass.
        boolean complete = false;

        if (haveName) {
            if (!isName) {
                toast("请输入2~6个汉字的姓名");
                return complete;
            }
        } else {
            edit_name.setHintTextColor(getResources().getColor(R.color.text_red));
        }

        if (!haveBirthday) {
            tv_birthday.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!haveDegree) {
            tv_education.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!haveExp) {
            tv_experience.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (!haveCity) {
            tv_city.setHintTextColor(getResources().getColor(R.color.text_red));
        }

        if (!haveName) {
            toastForPhone("请输入2~6个汉字的姓名");
            return complete;
        }
        if (!haveBirthday) {
            toastForPhone("请选择出生年份");
            return complete;
        }
        if (!haveDegree) {
            toastForPhone("请选择最高学历");
            return complete;
        }
        if (!haveExp) {
            toastForPhone("请选择工作年限");
            return complete;
        }
        if (!haveCity) {
            toastForPhone("请选择期望城市");
            return complete;
        }
        // At least one of the full-time and part-time boxes must be checked, so postResume always
        // has a type to send.
        if (!cb_full_time_job.isChecked()&&!cb_part_time_job.isChecked()){
            toast("请选择您要看的职位类型哦");
            return complete;
        }
        complete = true;
        return complete;
    }

    //上传数据
    void postResume() {
        // Builds the form with indexed keys such as resumeExpectRegions[0].province, then posts
        // it; params are filled in a fixed set whatever the job type, apart from the part-time
        // position block and type.
        OkRequestParams params = new OkRequestParams();
        // Without a confirmed head this uses the same gender default and 1 to 4 draw as
        // initLayoutViews, with sex 1 choosing the women folder and anything else the men folder.
        if (!haveHead) {//当没有头像时存入假头像
            Random random = new Random();
            int a = random.nextInt(4) + 1;
            if (sex == 1) {
                myUpLoadUrl = "http://img.jobapp.example/users/defaulthead/enp_v1_women" + a + ".png";
            } else {
                myUpLoadUrl = "http://img.jobapp.example/users/defaulthead/enp_v1_men" + a + ".png";
            }
        }

        params.put("head", myUpLoadUrl);//头像
        final String name = edit_name.getText().toString();
        params.put("name", name);//姓名||

        if (!TextUtils.isEmpty(name)) {
            // The trimmed name is passed to SyridexUtil.update only when not empty; the untrimmed
            // text is what goes into params.
            SyridexUtil.update(name.trim(), this);
        }

        // Checked sends 1 and unchecked sends 2.
        params.put("pubUserPhone", checkbox_open_phone.isChecked() ? "1" : "2");//公开简历

        params.put("gender", String.valueOf(sex));// 性别
        // For a pick of 1995-7-3 this sends 1995-7-3 00:00:00.
        params.put("birthday", birthday + " 00:00:00");//生日||
        params.put("exp", String.valueOf(exp));//经验||
        params.put("degree", String.valueOf(degree));//学历||

        // The expected full-time position is always sent as the fixed catch-all pair with ids 9900
        // and 9999; the part-time pair below is added only when part-time is checked.
        params.put("resumeExpectPositions[0].position", "不限");//期望职位||
        params.put("resumeExpectPositions[0].position1", "全部职位");//期望职位||
        params.put("resumeExpectPositions[0].positionId", "9900");//期望职位ID||
        params.put("resumeExpectPositions[0].positionId1", "9999");//期望职位ID||

        if (cb_part_time_job.isChecked()) {
            params.put("partTimeResumeExpectPositions[0].positionFirst", "9900");//兼职期望职位||
            params.put("partTimeResumeExpectPositions[0].positionFirstName", "不限");
            params.put("partTimeResumeExpectPositions[0].positionSecond", "9999");
            params.put("partTimeResumeExpectPositions[0].positionSecondName", "全部兼职");
        }

        // A first entry of 全市 sends one region per list with district 0; otherwise district m
        // takes mCurrentAreaIdList.get(m), so two districts produce indices 0 and 1 in both the
        // full-time and part-time region lists.
        if (districts != null && districts.size() > 0) {
            if (TextUtils.equals(districts.get(0), "全市")) {//选中全市时区直接传0
                params.put("resumeExpectRegions[0].province", String.valueOf(mCurrentProviceId));//期望省||
                params.put("resumeExpectRegions[0].city", String.valueOf(mCurrentCityId));//期望市||
                params.put("resumeExpectRegions[0].district", "0");//期望区

                params.put("partTimeResumeExpectRegions[0].province", String.valueOf(mCurrentProviceId));//兼职期望省||
                params.put("partTimeResumeExpectRegions[0].city", String.valueOf(mCurrentCityId));//兼职期望市||
                params.put("partTimeResumeExpectRegions[0].district", "0");//兼职期望区
            } else {
                for (int m = 0; m < districts.size(); m++) {
                    params.put("resumeExpectRegions[" + m + "].province", String.valueOf(mCurrentProviceId));//期望省||
                    params.put("resumeExpectRegions[" + m + "].city", String.valueOf(mCurrentCityId));//期望市||
                    params.put("resumeExpectRegions[" + m + "].district", String.valueOf(mCurrentAreaIdList.get(m)));//期望区

                    params.put("partTimeResumeExpectRegions[" + m + "].province", String.valueOf(mCurrentProviceId));//兼职期望省||
                    params.put("partTimeResumeExpectRegions[" + m + "].city", String.valueOf(mCurrentCityId));//兼职期望市||
                    params.put("partTimeResumeExpectRegions[" + m + "].district", String.valueOf(mCurrentAreaIdList.get(m)));//兼职期望区
                }
            }
        }

        params.put("commodityTagging", "1");
        params.put("modifyCommodity", "1");
        params.put("completed", "1");

        params.put("workStatus", "1");
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", SyridexUtil.getEid(this));

        // Both boxes give type 3, full-time only 1 and part-time only 2; setNeirong guarantees one
        // of them.
        if (cb_full_time_job.isChecked()&&cb_part_time_job.isChecked()){
            params.put("type","3");//简历类型,全职或者兼职
        }else if (cb_full_time_job.isChecked()){
            params.put("type","1");//简历类型,全职或者兼职
        }else if (cb_part_time_job.isChecked()){
            params.put("type","2");//简历类型,全职或者兼职
        }

        progressDialog.setMessage("发布中...");
        progressDialog.show();
        try {
            Observable<ResponseBody> observable;
            // Any resume with full-time checked, including both, goes to updateResumeInfo; only
            // part-time alone uses savePartTimeResume.
            if (cb_full_time_job.isChecked()){
                observable = RetrofitHelper.getServer().updateResumeInfo(params);
            }else {
                observable = RetrofitHelper.getServer().savePartTimeResume(params);
            }

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody body) {
                    // Dismissed before parsing so the spinner closes even when reading or parsing
                    // the body throws.
                    progressDialog.dismiss();
                    try {
                        String str = body.string();
                        JSONObject jsonObject = new JSONObject(str);
                        int status = jsonObject.optInt("status");
                        // -3 is compared as an int, while success needs the status read as the
                        // string 1.
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexCreateResumeActivity.this);
                        } else if (jsonObject.optString("status").equals("1")) {

                            MobclickAgent.onEvent(SyridexCreateResumeActivity.this, "new_employee");//友盟统计新增求职者

                            // On success the created and completed flags, both resume ids and the
                            // job-type flags are written to local user data before navigating.
                            SyridexUtil.updateSingleUserData(UserData_Table.resumeiscreated.eq("1"));
                            // The resume was posted as completed; chat and delivery check this flag.
                            SyridexUtil.updateSingleUserData(UserData_Table.resumeiscompleted.eq("1"));
                            //完成简历后在本地保存一份跟简历的相关数据
                            String spare12 = jsonObject.optString("resumeId");
                            String spare18 = jsonObject.optString("partTimeResumeId");

                            SyridexUtil.updateSingleUserData(UserData_Table.resumeId.eq(spare12));
                            SyridexUtil.updateSingleUserData(UserData_Table.spare18.eq(spare18));

                            // spare13 follows the full-time box and spare19 the part-time box as 1
                            // or 0; both checked gives 1 and 1, part-time only gives 0 and 1.
                            if (cb_full_time_job.isChecked()&&cb_part_time_job.isChecked()){
                                SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq("1"));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq("1"));
                            }else if (cb_part_time_job.isChecked()){
                                SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq("0"));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq("1"));
                            }else if (cb_full_time_job.isChecked()){
                                SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq("1"));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq("0"));
                            }

                            if (!TextUtils.isEmpty(myUpLoadUrl)) {
                                SyridexUtil.updateAvatar(myUpLoadUrl, SyridexCreateResumeActivity.this);
                            }
                            RegularPreference.getInstance().saveUserAuthVideoOff(1);
                            // Posted on the default EventBus after local data is saved, so any
                            // subscriber sees the stored values.
                            EventBus.getDefault().post(new FinishEvent());

                            // Full-time, alone or with part-time, opens SyridexHaveDoneActivity3
                            // with the createResume origin; part-time alone opens
                            // SyridexMainActivity2.
                            if (cb_full_time_job.isChecked()){
                                Intent intent = new Intent(SyridexCreateResumeActivity.this, SyridexHaveDoneActivity3.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "期望职位");
                                bundle.putString("origin", "createResume");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else if (cb_part_time_job.isChecked()){
                                SyridexJumpUtils.doJumpToActivity(SyridexCreateResumeActivity.this,SyridexMainActivity2.class);
                            }
                        } else {
                            // A words array in a failed response triggers the sensitive-word
                            // prompt; otherwise the server's msg is toasted.
                            if (jsonObject.optJSONArray("words") != null) {
                                SyridexUtil.showSensitivePrompt(SyridexCreateResumeActivity.this);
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
                    // Transport errors only dismiss the spinner and show the network toast, so the
                    // user can tap next again.
                    progressDialog.dismiss();
                    toast(getResources().getString(R.string.toast_check_network));
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Catches failures while building or subscribing to the request and closes the spinner
            // that was already shown.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Cached data is parsed at once and SyridexUtil.getCityDataFromHttp is called afterward;
     * without a cache the district JSON is downloaded, cached, its version saved under
     * isfirstCity, and then parsed.
     */
    private void getCityArea() {
        String city = SyridexUtil.readCityData(this);
        if (!TextUtils.isEmpty(city)) {
            initLocationCity(city);
            SyridexUtil.getCityDataFromHttp(this);
        } else {
            RetrofitHelper.getServer().getDistrictJSON(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody body) {
                    // isDestroyed exists only from API 17, so older devices skip this check and
                    // parse even after the activity is gone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (isDestroyed()) {
                            return;
                        }
                    }
                    try {
                        String str = body.string();
                        SyridexUtil.writeCityData(str, SyridexCreateResumeActivity.this);
                        JSONObject jsonObject = new JSONObject(str);
                        int version = jsonObject.optInt("version");
                        SharedPreferences firstCity = getSharedPreferences("isfirstCity", MODE_PRIVATE);
                        Editor edit = firstCity.edit();
                        edit.putInt("version", version).apply();

                        initLocationCity(str);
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
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 上传头像dialog点击回调
     */
    @Override
    public void onItemGallery() {
        // Opens the album only when both storage permissions are held; otherwise it asks with the
        // storage code and onRequestPermissionsResult continues; the dialog is dismissed in every
        // case, even after an exception.
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                uploadImageHelper.openPhotoAlbum();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        uploadHeadDialog.dismiss();
    }

    @Override
    public void onItemCamera() {
        try {
            // The camera path needs camera plus both storage permissions, and any missing one
            // re-requests all three.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                uploadImageHelper.openCameraCut();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadHeadDialog.dismiss();
    }

    @Override
    public void onItemHead(String headUrl) {
        // A preset head from the dialog is used directly without upload; the placeholder shows
        // until Glide loads it.
        myUpLoadUrl = headUrl;
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_no_head).transform(new CircleCrop());
        Glide.with(getApplicationContext()).load(headUrl).apply(requestOptions).into(img_head);
        haveHead = true;
        tv_head.setText("点击修改头像");
    }

    /**
     * 权限申请结果的回调，授权成功后打开相册或相机
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state rather than grantResults; all permissions for the
        // code must be held, otherwise, including for any other request code, 授权失败 is shown.
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            uploadImageHelper.openPhotoAlbum();
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            uploadImageHelper.openCameraCut();
        } else {
            toast("授权失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are skipped so the helper only handles a real pick, photo or crop.
        if (resultCode != RESULT_CANCELED) {
            try {
                uploadImageHelper.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // Leaves for SyridexStartSelectActivity with CLEAR_TOP, the same target as the back image.
        super.onBackPressed();
        Intent intent = new Intent(SyridexCreateResumeActivity.this, SyridexStartSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 确认按钮的回调
     *
     * @param provinceStr
     * @param cityStr
     * @param districts   省市区
     * @param proviceId
     * @param cityId
     * @param areaIdList
     */
    @Override
    public void onSureClick(String provinceStr, String cityStr, List<String> districts, int proviceId, int cityId, List<Integer> areaIdList) {
        // Copies the entries into the activity's own lists so they do not share the caller's list
        // objects; the label shows 全市 when the first district is 全市 or the list is empty, and
        // otherwise lists each district, so districts A and B give the city name followed by A B.
        province = provinceStr;
        city = cityStr;
        this.districts.clear();
        this.districts.addAll(districts);
        mCurrentProviceId = proviceId;
        mCurrentCityId = cityId;
        mCurrentAreaIdList.clear();
        mCurrentAreaIdList.addAll(areaIdList);
        StringBuilder sb = new StringBuilder();
        sb.append(cityStr);
        if (districts.size() > 0) {
            if (TextUtils.equals(districts.get(0), "全市")) {
                sb.append(" ").append("全市");
            } else {
                for (int i = 0, size = districts.size(); i < size; i++) {
                    // Reads the copied list using the parameter's size; after the copy both hold
                    // the same entries.
                    sb.append(" ").append(this.districts.get(i));
                }
            }
        } else {
            sb.append(" ").append("全市");
        }
        tv_city.setText(sb);
        // Any confirmed choice, even with an empty district list, counts as a chosen city for
        // setNeirong.
        haveCity = true;
    }
}
