/*
 * Lets a user edit the personal part of a resume and submit it in one request: avatar, name,
 * gender, birthday, experience, degree, wechat ID, home region and student or worker identity.
 * Starting values come from the launching Intent's extras. When the extras lack a home region or
 * an identity, the resume is fetched from the server and the form is filled again. Pickers and
 * dialogs write into the activity's fields, and postData validates the form, builds a parameter
 * map from those fields and the views, and finishes the activity when the server answers with
 * status 1. The avatar comes from the camera or album through UploadImageHelper, which hands back
 * an uploaded URL, or from a grid of built-in default heads.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.adapters.BaseGridViewAdapter;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexGetCityArea;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;
import com.syridex.zhaopin.views.dialog.TimeSelectionDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick handles both the form rows and the rows of the
 * photo dialog.
 */
public class SyridexUserDataResumeActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.img_title_backup1)
    ImageView imgTitleBackup1;
    @BindView(R.id.text_top_title1)
    TextView textTopTitle1;
    @BindView(R.id.text_top_right1)
    TextView textTopRight1;
    @BindView(R.id.layout_create_resume_brithday)
    RelativeLayout layoutCreateResumeBrithday;
    @BindView(R.id.tv_create_resume_birthday)
    TextView tvCreateResumeBirthday;
    @BindView(R.id.iv_company_edit_head)
    ImageView ivCompanyEditHead;
    @BindView(R.id.iv_company_edit_head_dayu)
    ImageView ivCompanyEditHeadDayu;
    @BindView(R.id.btn_update_data)
    Button btnUpdateData;
    @BindView(R.id.img_word_clear_name)
    ImageView imgWordClearName;
    @BindView(R.id.tv_company_edit_name)
    EditText tvCompanyEditName;
    @BindView(R.id.activity_syridex_user_data)
    LinearLayout activitySyridexUserData;
    @BindView(R.id.layout_create_resume_exp)
    RelativeLayout layoutCreateResumeExp;
    @BindView(R.id.tv_create_resume_exp)
    TextView tvCreateResumeExp;
    @BindView(R.id.layout_create_resume_hometown)
    RelativeLayout layout_create_resume_hometown;
    @BindView(R.id.tv_create_resume_hometown)
    TextView tv_create_resume_hometown;
    @BindView(R.id.tv_info_wechat)
    EditText tvInfoWechat;
    @BindView(R.id.img_word_clear_name2)
    ImageView imgWordClearName2;
    @BindView(R.id.rel_info_wechat)
    RelativeLayout relInfoWechat;
    @BindView(R.id.iv_info_wechat_dayu)
    ImageView ivInfoWechatDayu;
    @BindView(R.id.layout_create_resume_degree)
    RelativeLayout layoutCreateResumeDegree;
    @BindView(R.id.tv_create_resume_degree)
    TextView tvCreateResumeDegree;
    @BindView(R.id.create_resume_degree_dayu)
    ImageView createResumeDegreeDayu;
    @BindView(R.id.create_resume_degree_label)
    TextView createResumeDegreeLabel;
    @BindView(R.id.create_resume_exp_label)
    TextView createResumeExpLabel;
    @BindView(R.id.create_resume_exp_dayu)
    ImageView createResumeExpDayu;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_company_edit_name_label)
    TextView tvCompanyEditNameLabel;
    @BindView(R.id.iv_company_edit_name_dayu)
    ImageView ivCompanyEditNameDayu;
    @BindView(R.id.layout_company_edit_base_info)
    LinearLayout layoutCompanyEditBaseInfo;
    @BindView(R.id.tv_company_edit_head_label)
    TextView tvCompanyEditHeadLabel;
    @BindView(R.id.layout_company_edit_name)
    RelativeLayout layoutCompanyEditName;
    @BindView(R.id.share_mine_company)
    ImageView shareMineCompany;
    @BindView(R.id.layout_company_edit_head)
    RelativeLayout layoutCompanyEditHead;
    @BindView(R.id.radio_woman)
    RadioButton radioWoman;
    @BindView(R.id.group_sex)
    RadioGroup groupSex;
    @BindView(R.id.radio_man)
    RadioButton radioMan;

    @BindView(R.id.radio_student)
    RadioButton radio_student;

    @BindView(R.id.radio_worker)
    RadioButton radio_worker;

    /**
     * Form state shared by the pickers and postData. birthday starts as the first ten characters
     * of the extra and is replaced by the date picker with year.month.day. wexin is the incoming
     * wechat value shown in the field. name and wechat are only set in onActivityResult. id is set
     * in onCreate from SyridexUtil.getEid.
     */
    private String birthday, experience, degreeStr, name, nameStr, headUrl, id, wechat, wexin;
    /**
     * exp is the index chosen in the experience dialog, 0 to 11 over expArr. sex is 0 for the man
     * button and 1 for the woman button, and initView shows woman for any value other than 0.
     */
    private int exp, sex;

    /**
     * Filled by getData's onNext and read in its onComplete. It stays null when the fetch emits
     * nothing.
     */
    SyridexMyResumeModelNew myResumeModel;
    /**
     * The photo-source dialog built by showPicChoseDialog. The camera, album and cancel branches
     * of onClick, and the permission callback, all dismiss it, so they rely on the dialog having
     * been built first.
     */
    private Dialog dialog;
    /**
     * The two panels of that dialog: ll_top1 holds the camera, album and default-head rows, and
     * ll_top2 holds the grid of default heads. gv_head is set when the dialog is built, and
     * headView is set when the default-head row is tapped.
     */
    LinearLayout ll_top1;
    LinearLayout ll_top2;
    GridView gv_head;
    BaseGridViewAdapter headView;
    /**
     * Intent extras kept after getBeforeData so that postData can compare the original degree and
     * exp with the edited ones.
     */
    private Bundle bundle;
    private UploadImageHelper uploadImageHelper;
    /**
     * Experience labels offered in the picker. The chosen index becomes exp unchanged, so index 0
     * is the first label and index 11 is the last.
     */
    private String[] expArr = new String[]{"应届生", "1年及以下", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "10年以上"};
    /**
     * Degree labels. The chosen index is stored plus one in degree, so picking index 3 sends
     * degree 4.
     */
    private String[] degreeArr = new String[]{"初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};
    private int degree;
    private ProgressDialog progressDialog;
    /**
     * Created on the first birthday tap and reused afterwards, so its listener is attached only
     * once.
     */
    private TimeSelectionDialog timeDialog;

    /**
     * Created on the first hometown tap. Its callback fills the label and the three region ids.
     */
    private SyridexGetCityArea getCityArea;
    /**
     * 用户现居住地
     */
    private int mHomeProvinceId;
    /**
     * postData sends the province, city and area ids only when none of the three is 0, so a partly
     * known region is left out of the request.
     */
    private int mHomeCityId;
    private int mHomeAreaId;

    /**
     * 1 means student and 2 means worker, matching the radio buttons. 0 means the extras carried
     * no identity, which makes getBeforeData fetch the resume instead.
     */
    private int socialIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_syridex_user_data_resume);
        Eyes.setStatusBarLightMode(this);
        // ButterKnife must bind before any view field is touched, because getBeforeData, initView
        // and the listener setup below all use the bound views.
        ButterKnife.bind(this);
        // A missing network only produces a toast; setup carries on regardless.
        if (!SyridexNetUtils.isNetworkAvailable(this.getApplicationContext())) {
            this.toast("请检查网络");
        }
        // getBeforeData runs before initView because initView reads the fields that getBeforeData
        // fills from the extras.
        getBeforeData();
        initView();
        bindListener();
        id = SyridexUtil.getEid(this.getApplicationContext());
        initProgress();
        // Runs after bindListener, so its lambda replaces the activity as the back icon's click
        // handler, and leaving the screen uses the slide-out animation.
        closeActivity(this.imgTitleBackup1);
        // Also installs the save handler on the title's right text and creates uploadImageHelper,
        // which showPicChoseDialog and the permission callback use.
        initUploadImageHelper();
    }

    /**
     * Copies the launching extras into fields and decides where the home region comes from.
     */
    private void getBeforeData() {
        bundle = this.getIntent().getExtras();
        this.headUrl = bundle.getString("head");
        this.nameStr = bundle.getString("name");
        // Keeps only the first ten characters. initView then slices year, month and day at the
        // fixed positions 0-4, 5-7 and 8-10 of this string.
        this.birthday = bundle.getString("birthday").substring(0, 10);
        this.degreeStr = bundle.getString("degreeStr");
        this.wexin = bundle.getString("wexin");
        this.sex = bundle.getInt("sex");
        this.experience = bundle.getString("experience");
        this.exp = bundle.getInt("exp");
        this.degree = bundle.getInt("degree");
        String cityName = bundle.getString("hometown");
        socialIdentity = bundle.getInt("socialIdentity");
        // The extras supply the home region only when a region name is present and socialIdentity
        // is nonzero. Otherwise the label gets the prompt colour and getData loads the region ids
        // and identity from the server asynchronously.
        if (!TextUtils.isEmpty(cityName) && socialIdentity != 0) {
            tv_create_resume_hometown.setTextColor(Color.parseColor("#666666"));
            tv_create_resume_hometown.setText(cityName);
            // A missing id falls back to 0, which postData treats as unset.
            this.mHomeProvinceId = bundle.getInt("provinceId", 0);
            this.mHomeCityId = bundle.getInt("cityId", 0);
            this.mHomeAreaId = bundle.getInt("areaId", 0);
        } else {
            tv_create_resume_hometown.setTextColor(Color.parseColor("#fb6749"));
            getData();
        }
    }

    /**
     * Shows the current field values in the form. getData calls it a second time after loading,
     * which reapplies every value and replaces the gender listener.
     */
    private void initView() {
        switch (sex) {
            case 0:
                radioMan.setChecked(true);
                break;
            case 1:
                radioWoman.setChecked(true);
                break;
            default:
                radioWoman.setChecked(true);
                break;
        }
        // Keeps sex in step with the radio group. Any checked id other than the man button maps to
        // 1.
        groupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_man:
                    sex = 0;
                    break;
                case R.id.radio_woman:
                    sex = 1;
                    break;
                default:
                    sex = 1;
                    break;
            }
        });
        // Loads the avatar cropped to a circle, with the default placeholder shown while it loads.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.icon_createresume_default);
        Glide.with(getApplicationContext()).load(headUrl).apply(options).into(ivCompanyEditHead);
        if (!TextUtils.isEmpty(nameStr)) {
            this.tvCompanyEditName.setText(nameStr);
            // Moves the cursor to the end of the prefilled name.
            this.tvCompanyEditName.setSelection(nameStr.length());
        }
        if (!TextUtils.isEmpty(birthday)) {
            // Converts the stored date to dotted form by fixed slices. For example, first ten
            // characters of 1995-03-07 are shown as 1995.03.07.
            String yearS = birthday.substring(0, 4);
            String monthS = birthday.substring(5, 7);
            String daynS = birthday.substring(8, 10);
            this.tvCreateResumeBirthday.setText(yearS + "." + monthS + "." + daynS);
        }
        this.tvCreateResumeDegree.setText(degreeStr);
        if (!TextUtils.isEmpty(experience)) {
            // The value "无" is displayed as the first expArr label; any other value is shown as it
            // is.
            if (TextUtils.equals(experience, "无")) {
                this.tvCreateResumeExp.setText("应届生");
            } else {
                this.tvCreateResumeExp.setText(experience);
            }
        }
        // Only the values 1 and 2 check an identity button. For any other value neither button is
        // checked here, and postData then sends no socialIdentity.
        if (socialIdentity == 1) {
            radio_student.setChecked(true);
        } else if (socialIdentity == 2) {
            radio_worker.setChecked(true);
        }
        this.tvInfoWechat.setText(wexin);
    }

    /**
     * A single spinner shared by the save and avatar-upload phases. It is not cancelable, so it
     * stays up until a callback dismisses it.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    /**
     * Makes the back icon finish with a slide-out animation and fills the title-bar texts.
     */
    public void closeActivity(View view) {
        imgTitleBackup1.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        });
        this.textTopTitle1.setText("个人资料");
        this.textTopRight1.setText("保存");
    }

    /**
     * Routes taps on the form rows, the clear icons and the save button to onClick. The wechat
     * clear icon is visible only while the field has focus and holds text.
     */
    public void bindListener() {
        this.layoutCompanyEditHead.setOnClickListener(this);
        this.btnUpdateData.setOnClickListener(this);
        this.imgWordClearName.setOnClickListener(this);
        this.imgWordClearName2.setOnClickListener(this);
        this.imgTitleBackup1.setOnClickListener(this);
        this.layoutCreateResumeExp.setOnClickListener(this);
        this.layoutCreateResumeDegree.setOnClickListener(this);
        this.layoutCreateResumeBrithday.setOnClickListener(this);
        layout_create_resume_hometown.setOnClickListener(this);

        tvInfoWechat.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                if (tvInfoWechat.getText().length() > 0) {
                    imgWordClearName2.setVisibility(View.VISIBLE);
                } else {
                    imgWordClearName2.setVisibility(View.GONE);
                }
            } else {
                imgWordClearName2.setVisibility(View.GONE);
            }
        });
        this.tvInfoWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    imgWordClearName2.setVisibility(View.VISIBLE);
                } else {
                    imgWordClearName2.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches every tap registered with this activity by view id, including the rows of the
        // photo dialog.
        switch (v.getId()) {
            case R.id.btn_update_data:
                if (SyridexNetUtils.isNetworkAvailable(this.getApplicationContext())) {
                    // A tap that SyridexUtil judges a fast double click is ignored, so a single
                    // save does not start two requests.
                    if (SyridexUtil.isFastDoubleClick()) {
                        break;
                    } else {
                        postData();
                    }
                } else {
                    this.toast("请检查网络");
                }
                break;
            case R.id.txt_choose_cancel:
                this.dialog.dismiss();
                break;
            case R.id.ll_dialog_camera1:
                try {
                    // The camera path needs the camera permission plus both storage permissions.
                    // If any is missing, all three are requested together under code 100, and
                    // onRequestPermissionsResult opens the camera once they are granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes whether the camera opened, permission was requested or an
                // exception was caught.
                this.dialog.dismiss();
                break;
            case R.id.ll_choose_gallary1:
                try {
                    // The album path needs only the two storage permissions, which are requested
                    // under code 200.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
                    } else {
                        uploadImageHelper.openPhotoAlbum();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.dialog.dismiss();
                break;
            case R.id.img_word_clear_name:
                this.tvCompanyEditName.setText("");
                break;
            case R.id.img_word_clear_name2:
                this.tvInfoWechat.setText("");
                break;
            case R.id.img_title_backup1:
                this.finish();
                break;
            case R.id.layout_company_edit_head:
                showPicChoseDialog("拍照", "相册", "取消");
                break;
            case R.id.layout_create_resume_exp:
                // A new dialog is made on each tap. Its callback gives the chosen index and label,
                // which are stored as exp and experience.
                SingleChoiceDialog dialog = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, expArr);
                dialog.setOnClickListener((exp, experience) -> {
                    this.tvCreateResumeExp.setText(experience);
                    this.experience = experience;
                    this.exp = exp;
                });
                dialog.show();
                break;
            case R.id.layout_create_resume_degree:
                SingleChoiceDialog degreeDialog = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, degreeArr, "flag");
                degreeDialog.setOnClickListener((degree1, degreeStr) -> {
                    this.tvCreateResumeDegree.setText(degreeStr);
                    this.degreeStr = degreeStr;
                    // The callback's zero-based first argument is stored plus one. postData later
                    // compares this value with the degree from the extras.
                    this.degree = degree1 + 1;
                });
                degreeDialog.show();
                break;
            case R.id.layout_create_resume_brithday:
                if (timeDialog == null) {
                    // The date chosen replaces birthday with year, month and day joined by dots,
                    // using the numbers as the dialog passes them. For example, 1995, 3 and 7 give
                    // 1995.3.7.
                    timeDialog = new TimeSelectionDialog(this, R.style.transparentFrameWindowStyle, Gravity.BOTTOM, -16);
                    timeDialog.setOnItemClickListener((year, month, day) -> {
                        birthday = year + "." + month + "." + day;
                        this.tvCreateResumeBirthday.setText(birthday);
                    });
                }
                timeDialog.show();
                break;
            // Reached from the photo dialog. It swaps the first panel for the grid of default
            // heads and gives the grid a fresh adapter. A tap on the grid then sets headUrl
            // through the listener set in showPicChoseDialog.
            case R.id.ll_choose_head:
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                headView = new BaseGridViewAdapter(this);
                gv_head.setAdapter(headView);
                break;
            case R.id.layout_create_resume_hometown:
                // The picker is created once. Its callback writes the label and the three ids that
                // postData sends.
                if (getCityArea == null) {
                    getCityArea = new SyridexGetCityArea(this, new SyridexGetCityArea.Callback() {
                        @Override
                        public void city(String province, String city, String district, int provinceId, int cityId, int areaId) {
                            tv_create_resume_hometown.setText(province + " " + city + " " + district);
                            tv_create_resume_hometown.setTextColor(Color.parseColor("#666666"));
                            mHomeProvinceId = provinceId;
                            mHomeCityId = cityId;
                            mHomeAreaId = areaId;
                        }

                        @Override
                        public void city(String city) {
                        }
                    });
                }
                getCityArea();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the region picker, first making sure region data is cached. With cached data the
     * picker opens at once and SyridexUtil refreshes the cache from the network. Without it, the
     * district JSON is downloaded and written as the cache, and only then is the picker opened.
     */
    private void getCityArea() {
        if (!TextUtils.isEmpty(SyridexUtil.readCityData(this))) {
            getCityArea.getCityArea();
            SyridexUtil.getCityDataFromHttp(this);
        } else {
            SharedPreferences isfirstCity = getSharedPreferences("isfirstCity", MODE_PRIVATE);
            RetrofitHelper.getServer()
                    .getDistrictJSON(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody data) {
                            try {
                                String result = data.string();
                                SyridexUtil.writeCityData(result, SyridexUserDataResumeActivity.this);
                                getCityArea.getCityArea();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // The downloaded JSON's version field is saved in the
                                    // isfirstCity preferences. A parse failure here still leaves
                                    // the cache written and the picker open.
                                    int version = jsonObject.optInt("version");
                                    isfirstCity.edit().putInt("version", version).apply();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed download shows a centered toast and opens no picker.
                            ToastUtil.showCenter(SyridexUserDataResumeActivity.this, "地址信息获取失败，请重新获取");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        // Validation reads the text views, not the name or wechat fields.
        int length = this.tvCompanyEditName.getText().toString().length();
        // The name must be 2-6 characters and pass SyridexUtil.isChinese. On failure a toast
        // is shown, focus moves to the field and nothing is sent.
        if (length <= 1 || length >= 7 || !SyridexUtil.isChinese(this.tvCompanyEditName.getText().toString())) {
            this.toast("请输入2~6个汉字的姓名");
            tvCompanyEditName.requestFocus();
        } else {
            int weixinLength = tvInfoWechat.getText().toString().length();
            // The wechat value may be empty or 6 to 20 characters long. Lengths 1 to 5, and 21 or
            // more, are rejected with a toast and focus moves to the field.
            if ((weixinLength > 0 && weixinLength < 6) || weixinLength > 20) {
                this.toast("请输入6~20位微信号");
                tvInfoWechat.requestFocus();
            } else {
                // uid, id, head, name, wechat and the region are added only when present, so empty
                // values are left out of the map.
                Map<String, String> params = new HashMap<>();
                String eid = SyridexUtil.getEid(this);
                if (!TextUtils.isEmpty(eid)) {
                    params.put("uid", eid);
                }
                String resumeId = SyridexUtil.getResumeId(this);
                if (!TextUtils.isEmpty(resumeId)) {
                    params.put("id", resumeId);
                }
                if (!TextUtils.isEmpty(headUrl)) {
                    params.put("head", headUrl);
                }
                params.put("gender", String.valueOf(sex));
                // Dots become dashes and a midnight time is appended. For example, 1995.3.7
                // becomes 1995-3-7 00:00:00, and a value without dots passes through unchanged
                // apart from the appended time.
                params.put("birthday", birthday.replace(".", "-") + " 00:00:00");
                // Degree and exp are sent only when they differ from the extras. Bundle.getInt
                // returns 0 for an absent key, so a missing extra compares as 0.
                if (bundle.getInt("degree") != degree) {
                    params.put("degree", String.valueOf(degree));
                }
                if (bundle.getInt("exp") != exp) {
                    params.put("exp", String.valueOf(exp));
                }
                if (!TextUtils.isEmpty(this.tvCompanyEditName.getText().toString())) {
                    params.put("name", this.tvCompanyEditName.getText().toString());
                }
                if (!TextUtils.isEmpty(this.tvInfoWechat.getText().toString())) {
                    params.put("weixin", this.tvInfoWechat.getText().toString());
                }
                if (mHomeProvinceId != 0 && mHomeCityId != 0 && mHomeAreaId != 0) {
                    params.put("userProvince", String.valueOf(mHomeProvinceId));
                    params.put("userCity", String.valueOf(mHomeCityId));
                    params.put("userDistrict", String.valueOf(mHomeAreaId));
                }

                // The identity is read from the radio buttons rather than from the socialIdentity
                // field. With neither button checked, no identity is sent.
                if (radio_student.isChecked()) {
                    params.put("socialIdentity", "1");
                } else if (radio_worker.isChecked()) {
                    params.put("socialIdentity", "2");
                }

                // The spinner appears only after validation passes. The success, rejection,
                // parse-error and network-error paths below each dismiss it.
                progressDialog.setMessage("修改中...");
                progressDialog.show();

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
                                try {
                                    String result = body.string();
                                    JSONObject jsonObject = new JSONObject(result);
                                    int status = jsonObject.optInt("status");
                                    // Status -3 goes to SyridexUtil.errorPage and status 1 means
                                    // success. Any other status is a rejection: a words array
                                    // triggers the sensitive-word prompt, and otherwise the
                                    // server's msg is shown.
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexUserDataResumeActivity.this);
                                    } else {
                                        if (jsonObject.optInt("status", 0) == 1) {
                                            toast("修改成功");
                                            // On success the trimmed name, and the avatar URL when
                                            // set, are saved locally through SyridexUtil before
                                            // the activity finishes.
                                            SyridexUtil.update(tvCompanyEditName.getText().toString().trim(), SyridexUserDataResumeActivity.this);
                                            if (!TextUtils.isEmpty(headUrl)) {
                                                SyridexUtil.updateAvatar(headUrl, SyridexUserDataResumeActivity.this);
                                            }
                                            progressDialog.dismiss();
                                            SyridexUserDataResumeActivity.this.finish();
                                        } else {
                                            progressDialog.dismiss();
                                            if (jsonObject.optJSONArray("words") != null) {
                                                SyridexUtil.showSensitivePrompt(SyridexUserDataResumeActivity.this);
                                            } else {
                                                toast(jsonObject.optString("msg"));
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    // Reading or parsing the body failed, and this is handled the
                                    // same way as a network error.
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                    toast(getResources().getString(R.string.toast_check_network));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(getResources().getString(R.string.toast_check_network));
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    /**
     * Builds and shows the photo-source dialog across the full width with the menu animation. Its
     * camera, album, default-head and cancel rows are routed to onClick.
     */
    public void showPicChoseDialog(String first, String second, String cancel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_camera1, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height pushes the dialog down to the bottom of the
        // screen.
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);
        ll_top1 = (LinearLayout) view.findViewById(R.id.ll_top1);
        ll_top2 = (LinearLayout) view.findViewById(R.id.ll_top2);
        LinearLayout llDialogCamera = (LinearLayout) view
                .findViewById(R.id.ll_dialog_camera1);
        LinearLayout ll_choose_gallary = (LinearLayout) view
                .findViewById(R.id.ll_choose_gallary1);
        LinearLayout llDialogHead = (LinearLayout) view
                .findViewById(R.id.ll_choose_head);
        TextView txtChooseCancel = (TextView) view
                .findViewById(R.id.txt_choose_cancel);
        gv_head = (GridView) view.findViewById(R.id.gv_head);
        gv_head
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Grid positions 0 to 3 pick the women's default images numbered 1 to 4.
                        // Positions from 4 on pick the men's images counted from 1, so position 4
                        // gives 1 and position 6 gives 3.
                        if (position < 4) {
                            headUrl = "http://images.example/users/defaulthead/enp_v1_women" + (position + 1) + ".png";
                        } else {
                            headUrl = "http://images.example/users/defaulthead/enp_v1_men" + (position - 3) + ".png";
                        }
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.img_no_head).transform(new CircleCrop());
                        Glide.with(getApplicationContext()).load(headUrl).apply(options).into(ivCompanyEditHead);
                        dialog.dismiss();
                    }
                });
        // Each opening starts on the first panel, even if the grid was showing last time.
        ll_top1.setVisibility(View.VISIBLE);
        ll_top2.setVisibility(View.GONE);
        llDialogCamera.setOnClickListener(this);
        ll_choose_gallary.setOnClickListener(this);
        txtChooseCancel.setOnClickListener(this);
        llDialogHead.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // genTemPhotoPath is called on each opening, after the dialog is shown and before any row
        // can start the camera.
        uploadImageHelper.genTemPhotoPath();
    }

    /**
     * Wires the title-bar save text to the same checks as the save button and uses SyridexUtil to
     * block spaces in the name field. It also creates the upload helper, whose callback drives
     * avatar changes.
     */
    void initUploadImageHelper() {
        this.textTopRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SyridexNetUtils.isNetworkAvailable(SyridexUserDataResumeActivity.this.getApplicationContext())) {
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    } else {
                        postData();
                    }
                } else {
                    SyridexUserDataResumeActivity.this.toast("请检查网络");
                }
            }
        });

        SyridexUtil.setEditTextInhibitInputSpace(tvCompanyEditName);
        tvInfoWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    imgWordClearName2.setVisibility(View.VISIBLE);
                } else {
                    imgWordClearName2.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Created at the end of onCreate. showPicChoseDialog, the permission callback and
        // onActivityResult all call into it.
        uploadImageHelper = new UploadImageHelper(this, "head");
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onActionImageResult(Uri uri, String path) {

            }

            @Override
            public void onCropResult(Uri uri) {
                // After a crop the local image is shown at once and the upload starts. The spinner
                // then stays up until onUploadSuccess or onUploadError.
                Glide.with(getApplicationContext()).load(uri).apply(new RequestOptions().transform(new CircleCrop())).into(ivCompanyEditHead);
                uploadImageHelper.doOSSSetting(uri.getPath(), SyridexUserDataResumeActivity.this);
                progressDialog.setMessage("上传头像中...");
                progressDialog.show();
            }

            @Override
            public void onResults(List<String> urls) {
            }

            @Override
            public void onUploadSuccess(String url) {
                progressDialog.dismiss();
                // Only a successful upload replaces headUrl with the uploaded address.
                headUrl = url;
            }

            @Override
            public void onUploadSuccess(List<String> url) {
            }

            @Override
            public void onUploadError(Throwable e) {
                progressDialog.dismiss();
                // On upload failure a random built-in default head becomes headUrl. The error text
                // is recorded as an upload_oss_error analytics event.
                headUrl = SyridexConstants.DEFAULT_HEAD[getRandomCount()];
                Map<String, String> map = new HashMap<>();
                map.put("errorMessage", e.toString());
                MobclickAgent.onEvent(SyridexUserDataResumeActivity.this, "upload_oss_error", map);
            }
        });
    }

    public int getRandomCount() {
        Random random = new Random();

        // The result is in 0..4 inclusive and is used as an index into
        // SyridexConstants.DEFAULT_HEAD.
        return random.nextInt(5);
    }

    /**
     * Loads the saved resume by its id to fill the home region and identity when the extras lack
     * them. The model is kept in onNext and processed in onComplete. An error leaves the form as
     * initView set it.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", SyridexUtil.getResumeId(this));
        RetrofitHelper.getServer()
                .getResumeInfoNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexMyResumeModelNew>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexMyResumeModelNew syridexResumeModel) {
                        myResumeModel = syridexResumeModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Wrapped so that a null model or a failed status check does not stop
                            // the method; the null check below then skips the rest.
                            SyridexUtil.checkLoginIsSuccess(myResumeModel.getStatus(), SyridexUserDataResumeActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (myResumeModel != null && myResumeModel.getDetail() != null) {
                            SyridexMyResumeModelNew.DetailBean detail = myResumeModel.getDetail();
                            // The label changes only when a city name exists. The ids and identity
                            // below are taken from the detail in either case.
                            if (!TextUtils.isEmpty(detail.getUserCityStr())) {
                                // Province, city and district are joined by spaces and trimmed, so
                                // missing outer parts leave no stray spaces at the ends.
                                String cityName = (detail.getUserProvinceStr() + " " + detail.getUserCityStr() + " " + detail.getUserDistrictStr()).trim();
                                if (!TextUtils.isEmpty(cityName)) {
                                    tv_create_resume_hometown.setText(cityName);
                                    tv_create_resume_hometown.setTextColor(Color.parseColor("#666666"));
                                } else {
                                    tv_create_resume_hometown.setTextColor(Color.parseColor("#fb6749"));
                                }
                            }
                            mHomeProvinceId = detail.getUserProvince();
                            mHomeCityId = detail.getUserCity();
                            mHomeAreaId = detail.getUserDistrict();
                            socialIdentity = detail.getSocialIdentity();
                            // Rerunning initView applies the loaded identity to the radio buttons.
                            // It also reapplies the other values that came from the extras.
                            initView();
                        }
                    }
                });

    }

    /**
     * Request 28 returns a name (result 23) or a wechat value (result 1011). Request 10 with
     * result 10 returns a small photo to display. Every result that is not cancelled is also
     * passed on to uploadImageHelper.onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 28) {
            switch (resultCode) {
                case 23:
                    //姓名
                    name = data.getStringExtra("content");
                    tvCompanyEditName.setText(name);
                    break;
                case 1011:
                    //微信
                    wechat = data.getStringExtra("wechat");
                    tvInfoWechat.setText(wechat);
                    break;
                default:
                    break;
            }
        }
        if (requestCode == 10 && resultCode == 10 && data != null) {
            String image = data.getStringExtra("littlephoto");
            // Only displays the returned image; headUrl is not changed here.
            Glide.with(getApplicationContext()).load(image).apply(new RequestOptions().transform(new CircleCrop())).into(ivCompanyEditHead);
        }
        if (resultCode != RESULT_CANCELED) {
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request codes matched in onRequestPermissionsResult: 100 for camera plus storage, and 200
     * for storage alone.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;

    /**
     * Grants are judged by checking the permissions again rather than reading grantResults. On
     * success the pending camera or album action runs and the dialog closes. Otherwise the first
     * result picks the toast: denied gives one message and anything else gives another. Exceptions
     * are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PermissionChecker.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PermissionChecker.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PermissionChecker.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, while SyridexConstants.OSSFLAG is false, SyridexUtil refreshes the app
        // config using the versionConfig stored in the isfirst preferences, which defaults to 0.
        try {
            if (!SyridexConstants.OSSFLAG) {
                SyridexUtil.getAppConfigRepeat(this, getSharedPreferences("isfirst", MODE_PRIVATE).getInt("versionConfig", 0));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 居中显示提示
     */
    public void toast(String s) {
        // Uses the application context and a short duration. Any exception while building or
        // showing the toast is logged and dropped.
        try {
            Toast mToast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
