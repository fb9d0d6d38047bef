/*
 * Runs an employer's job form that either edits an existing posting (type 0, with jid from the
 * intent) or publishes a new one (type 1). onCreate binds the views, wires the listeners, reads
 * the intent, requests company info and the saved address list, and in edit mode fetches the job
 * and fills the form through setData. Text watchers, focus listeners, pickers and onActivityResult
 * keep a set of boolean validity flags and the address, salary and category fields up to date. The
 * submit button checks those flags and the salary rules, then shows a confirm dialog whose confirm
 * button calls postData. postData builds the request and sends it to updateJob or insertJob
 * according to type.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ClosePostJobTypeEvent;
import com.syridex.zhaopin.event.GetCompanyInfoEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.SyridexPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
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
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Function:企业端发布职位activity
 */

public class SyridexChangeCompanyPositionActivity extends Activity implements View.OnClickListener {
    /**
     * type decides the mode throughout: 0 edits the job whose id is jid, 1 publishes a new one.
     * isProp equal to 1 adds useProp=1 to a new posting only. positionId and positionId1 are the
     * category ids sent next to the names position and position1.
     */
    private int jid, type, positionId, positionId1, isProp;
    /**
     * Enterprise id. New-job mode first reads it from the intent, but getCompanyData and postData
     * both overwrite it with SyridexUtil.getEid before it is used in a request.
     */
    private String eid;
    private String leixing = "";
    private int education;
    /**
     * Values shared by the form, the salary screen and postData: name is the job name text, exp is
     * the experience code string sent as exp, and base_salary, buzhu, ticheng and other are salary
     * parts exchanged with SyridexChangeCompanySalaryActivity under request code 26.
     */
    private String citys = null, name = "", exp = "", youhuo = "",
            base_salary = "", buzhu = "", ticheng = "", other = "", highlight;
    private final String TAG = "发布职位";
    /**
     * position and position1 hold the two category names; position1 is also shown as the type
     * label and copied into the job name field whenever a category is chosen or passed in.
     */
    private String position, position1, com_short_name;
    private String jobId;
    /**
     * Spinner shown while a save request runs; postData creates a new one each time, and every
     * response or error dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by getCompanyData; headUrl becomes the share thumbnail when it is not empty.
     */
    private String headUrl;
    private int allJobsCount;
    // 编辑职位相关控件，和相关数据
    @BindView(R.id.edit_position_name)
    EditText edit_position_name;
    @BindView(R.id.edit_position_people_num)
    EditText edit_position_people_num;
    @BindView(R.id.tv_num_click)
    TextView tv_num_click;
    @BindView(R.id.img_wansha)
    ImageView img_wansha;
    @BindView(R.id.rel_wanshan)
    RelativeLayout rel_wanshan;
    @BindView(R.id.txt_wanshan)
    TextView txt_wanshan;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.lin_salary_bottom)
    LinearLayout lin_salary_bottom;
    @BindView(R.id.edit_salary_low)
    EditText edit_salary_low;
    @BindView(R.id.edit_salary_high)
    EditText edit_salary_high;
    @BindView(R.id.edit_dixin)
    EditText edit_dixin;
    @BindView(R.id.tv_com_position_change_leixing)
    TextView tv_leixing;
    @BindView(R.id.edit_house_number)
    EditText edit_house_number;
    @BindView(R.id.layout_company_edit_house_number)
    RelativeLayout layout_company_edit_house_number;
    @BindView(R.id.img_word_clear_house_number)
    ImageView img_word_clear_house_number;
    @BindView(R.id.img_word_clear_name)
    ImageView img_word_clear_name;
    @BindView(R.id.img_word_clear_phone)
    ImageView img_word_clear_phone;
    @BindView(R.id.img_position_info_location)
    ImageView img_position_info_location;
    @BindView(R.id.tv_com_position_change_city)
    TextView tv_city;
    @BindView(R.id.tv_com_position_change_salary)
    TextView tv_salary;
    @BindView(R.id.tv_com_position_change_exp)
    TextView tv_exp;
    @BindView(R.id.tv_com_position_change_education)
    TextView tv_education;
    @BindView(R.id.tv_com_position_change_describe)
    TextView tv_describe;
    @BindView(R.id.tv_com_position_highlight)
    TextView tv_highlight;
    @BindView(R.id.edit_contact_phone)
    EditText edit_contact_phone;
    @BindView(R.id.check_check_weixin)
    CheckBox check_check_weixin;
    // 薪资
    @BindView(R.id.txt_other_salary)
    TextView txt_other_salary;
    /**
     * Extra income items. They are exchanged with the salary screen through request 26 and sent as
     * incomeItem1 to incomeItem4 and fullTime, with empty values sent as null.
     */
    private String quanqin = "";
    private String gongling = "";
    private String guojie = "";
    private String jiaban = "";
    private String jixiao = "";
    // 头像地址
    @BindView(R.id.img_change_com_photo)
    ImageView img_photo;
    @BindView(R.id.rel_com_position_change_photo)
    RelativeLayout rel_photo;
    private Dialog dialog;
    private TextView save;
    private TextView title;
    /**
     * Low and high salary strings from the loaded job or the salary screen. They feed the salary
     * summary text, and isChanged rebuilds the same summary from them to compare.
     */
    private String get1 = null;
    private String get2 = null;
    /**
     * Response of getJobsJob and its detail. positionModelDetail stays null until an edit-mode
     * load succeeds, and isChanged compares the visible form against it.
     */
    private SyridexPositionModel positionModel;
    private CompanyPositionResults positionModelDetail;

    // flags
    private boolean flagFirstPosition;
    /**
     * Address parts of the work place, filled from the default saved address, the loaded job or
     * one of the address screens. postData falls back to the saved enterprise values in
     * RegularPreference for any that are empty and writes them back here.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String street;
    /**
     * Handles camera, album, crop and upload for the photo; onActivityResult forwards every
     * non-cancelled result to it.
     */
    private UploadImageHelper uploadImageHelper;
    /**
     * URL reported by the helper after the cropped photo has uploaded.
     */
    private String myUpLoadUrl = null;
    /**
     * Confirm dialog built by showWarningDialog; postData dismisses it only once the network check
     * passes.
     */
    private AlertDialog dialog1;
    // 按钮点击flags

    private boolean isType;
    /**
     * Field flags read by the submit button: isName means the name field is not empty, isExp and
     * isEducation that a picker or loaded value filled them, isDescribe and isHighLight that text
     * came back from an editor or was loaded.
     */
    private boolean isName, isExp, isEducation, isDescribe, isHighLight, isSalary, isHighSalary, isLowSalary;
    /**
     * Salary results written by the salary text and focus listeners; the submit button recomputes
     * the salary rules itself from the three edit texts.
     */
    private boolean salaryLowIsOkLow, salaryLowIsOk, salaryBaseIsOk;
    /**
     * haveHouseNumber is true while the house number field has text and isHouseNumber while its
     * length is at most 30; haveName is true for a name of 2 to 10 characters. The two Emoji flags
     * take the return of SyridexUtil.noContainsEmoji for the current text. isAddress is set once
     * any address label has been built.
     */
    private boolean isAddress, haveHouseNumber, isHouseNumber, haveName, isHouseNumberEmoji, isNameEmoji;
    private TextView save1;
    private boolean isBaseSalary;
    public String positionName;

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to open
     * the camera or the album after a grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    /**
     * Set by getAddressList when the company has at least one saved address; it makes the work
     * place row open the address list screen instead of the new address screen.
     */
    private boolean isHaveAddressList;

    /**
     * Created on the first 1202 response from insertJob and reused for later ones.
     */
    private BuyPropCardDialog buyPropCardDialog;

    /**
     * Recruit count sent as recruitNum; it starts at 1 and is replaced by the loaded job's value
     * or by a parsed entry in postData.
     */
    public int mRecruitNum = 1; //存储招聘人数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_com_position);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // setTitle runs first because it assigns save and title, which getBeforeData then relabels
        // per mode; getAddressList comes after getBeforeData because its response reads type.
        setTitle();
        bindListener();
        getBeforeData();
        getCompanyData();
        initUploadImageHelper();
        getAddressList();
    }

    // 获取地址列表
    private void getAddressList() {
        // Requests the company's saved addresses, first page only, to set isHaveAddressList and,
        // in new-job mode, prefill the work place from the default address.
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(SyridexChangeCompanyPositionActivity.this));
        params.put("pageIndex", String.valueOf(0));
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.ADDRESSLIST, params)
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
                            JSONObject jsonObject = new JSONObject(string);
                            int status = jsonObject.optInt("status");
                            // A status of -3 sends the user to the shared error page and skips the
                            // rest; any status other than 1 or -3 only toasts the server msg.
                            if (status == -3) {
                                SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity.this);
                                return;
                            }
                            if (status == 1) {
                                AddressModel addressModel = SyridexGson.fromJson(string, AddressModel.class);
                                List<AddressModel.ResultsBean> resultsBeanList = addressModel.getResults();
                                // Any non-empty list makes the work place row open the address
                                // list screen in onClick_change_com_position.
                                if (resultsBeanList != null && resultsBeanList.size() > 0) {
                                    isHaveAddressList = true;
                                } else {
                                    isHaveAddressList = false;
                                }

                                // In edit mode the address comes from the loaded job in setData,
                                // so only the flag is kept and the form is left alone.
                                if (type == 0) {
                                    return;
                                }

                                // Walks the list in order. Each non-default entry met before the
                                // default applies the saved enterprise address from preferences,
                                // and the first entry with isDefault 1 overwrites the form with
                                // its own address and returns. With [non-default, default] the
                                // city text is set twice and the default wins; with no default at
                                // all only the preference address, if any, is shown.
                                if (resultsBeanList != null) {
                                    for (int i = 0; i < resultsBeanList.size(); i++) {
                                        if (resultsBeanList.get(i).getIsDefault() == 1) {
                                            AddressModel.ResultsBean.AddressLibraryBean addressLibraryBean =
                                                    resultsBeanList.get(i).getAddressLibrary();
                                            if (addressLibraryBean != null) {
                                                province = addressLibraryBean.getProvinceStr();
                                                city = addressLibraryBean.getCityStr();
                                                district = addressLibraryBean.getDistrictStr();
                                                street = addressLibraryBean.getStreet();
                                                // doorplate, lat, lng and addID are kept so postData
                                                // can send Doorplate, lat, lng and AddID for this
                                                // address.
                                                doorplate = addressLibraryBean.getDoorplate();
                                                lat = resultsBeanList.get(i).getLat();
                                                lng = resultsBeanList.get(i).getLng();
                                                addID = resultsBeanList.get(i).getAddID();
                                                StringBuilder sbAdress = new StringBuilder();
                                                // The province is left out for the four listed
                                                // municipality names, and a district equal to the
                                                // listed placeholder is left out, so the label does
                                                // not repeat parts. Province P, city C, district D
                                                // and street S give the label "PCDS" with no
                                                // separators.
                                                if (province != null
                                                        && !province.equals("北京")
                                                        && !province.equals("上海")
                                                        && !province.equals("天津")
                                                        && !province.equals("重庆")) {
                                                    sbAdress.append(province);
                                                }
                                                if (city != null) {
                                                    sbAdress.append(city);
                                                }
                                                if (district != null && !district.equals("市辖区")) {
                                                    sbAdress.append(district);
                                                }
                                                if (street != null) {
                                                    sbAdress.append(street);
                                                }
                                                // The house number row is shown only when some
                                                // address text was built; otherwise it is hidden and
                                                // isAddress stays as it was.
                                                if (!TextUtils.isEmpty(sbAdress.toString())) {
                                                    isAddress = true;
                                                    tv_city.setText(sbAdress.toString());
                                                    tv_city.setTextColor(getResources().getColor(R.color.text3));
                                                    img_position_info_location.setVisibility(View.GONE);
                                                    layout_company_edit_house_number.setVisibility(View.VISIBLE);
                                                } else {
                                                    layout_company_edit_house_number.setVisibility(View.GONE);
                                                }
                                                // A saved doorplate fills the house number field,
                                                // which also runs its watcher and sets the house
                                                // number flags.
                                                if (!TextUtils.isEmpty(doorplate)) {
                                                    edit_house_number.setText(doorplate);
                                                }
                                            }
                                            return;
                                        } else {
                                            // Fallback for non-default entries: the enterprise
                                            // address string from RegularPreference is shown when
                                            // not empty, and the loop keeps going to look for a
                                            // default.
                                            String enterpriseAddress =
                                                    RegularPreference.getInstance().getEnterpriseAddress();
                                            if (!TextUtils.isEmpty(enterpriseAddress)) {
                                                isAddress = true;
                                                tv_city.setText(enterpriseAddress);
                                                tv_city.setTextColor(getResources().getColor(R.color.text3));
                                                img_position_info_location.setVisibility(View.GONE);
                                                layout_company_edit_house_number.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                toast(jsonObject.optString("msg"));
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
    protected void onResume() {
        super.onResume();
        // The share checkbox is visible and checked only when enterprise info is complete and the
        // screen is publishing a new job. Otherwise it is hidden and unchecked, so a successful
        // insert skips the poster screen.
        if (!SyridexUtil.getEnterpriseInfoIsCompleted(this)) {
            // 未完善企业信息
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

        // 认证状态不是"1"时，重新获取企业信息
        try {

            // A non-null auth state other than "1" posts GetCompanyInfoEvent so company info is
            // fetched again; a null state posts nothing.
            if (SyridexUtil.getAuthmsgState(this) != null && !SyridexUtil.getAuthmsgState(this)
                    .equals("1")) {
                EventBus.getDefault().post(new GetCompanyInfoEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // When SyridexConstants.OSSFLAG is false the app config is requested again with the
            // versionConfig stored in the "isfirst" preferences, 0 if absent.
            if(!SyridexConstants.OSSFLAG) {
                SyridexUtil.getAppConfigRepeat(SyridexChangeCompanyPositionActivity.this,
                        getSharedPreferences("isfirst", MODE_PRIVATE)
                        .getInt("versionConfig", 0));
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

    private void initUploadImageHelper() {
        // Only onCropResult and the single-image onUploadSuccess act. The cropped image is shown
        // in img_photo through Glide and then uploaded from its file path, and the upload's URL is
        // stored in myUpLoadUrl.
        uploadImageHelper = new UploadImageHelper(this);
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onResults(List<String> images) {

            }

            @Override
            public void onActionImageResult(Uri file, String who) {

            }

            @Override
            public void onCropResult(Uri fileUri) {
                Glide.with(getApplicationContext())
                        .load(fileUri).into(img_photo);
                uploadImageHelper.doOSSSetting(fileUri.getPath(), SyridexChangeCompanyPositionActivity.this);
            }

            @Override
            public void onUploadSuccess(String images) {
                myUpLoadUrl = images;
            }

            @Override
            public void onUploadSuccess(List<String> url) {

            }

            @Override
            public void onUploadError(Throwable err) {

            }
        });
    }

    private void setTitle() {
        // Finds the header views by id rather than through ButterKnife. save is the bottom submit
        // button whose text getBeforeData sets per mode; the top-right button is hidden.
        ImageView img_title = (ImageView) findViewById(R.id.img_title_backup1);
        title = (TextView) findViewById(R.id.text_top_title1);
        save1 = (TextView) findViewById(R.id.text_top_right1);
        save1.setVisibility(View.INVISIBLE);
        save = (TextView) findViewById(R.id.btn_company_issue_submit);
        title.setText("编辑职位");

        save.setTextColor(getResources().getColor(R.color.white));

        // Back arrow: both branches do the same thing, showing the discard prompt through
        // showUnPassed when isChanged reports edits and finishing otherwise.
        img_title.setOnClickListener(v -> {
            if(type != 0 && !TextUtils.isEmpty(tv_leixing.getText().toString().trim())) {
                if(isChanged()) {
                    SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity.this,
                            null,
                            "大人，您居然忍心舍弃填写的成果？",
                            "忍痛舍弃",
                            "继续填写");
                }else {
                    SyridexChangeCompanyPositionActivity.this.finish();
                }
            }else {
                if(isChanged()) {
                    SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity.this,
                            null,
                            "大人，您居然忍心舍弃填写的成果？",
                            "忍痛舍弃",
                            "继续填写");
                }else {
                    SyridexChangeCompanyPositionActivity.this.finish();
                }
            }
        });

        // These run during onCreate before any data arrives, so they only set isEducation and
        // isExp when the layout itself holds text.
        if (!TextUtils.isEmpty(tv_education.getText().toString()))
            isEducation = true;
        if (!TextUtils.isEmpty(tv_exp.getText().toString()))
            isExp = true;

        // Submit handler. Checks run in a fixed order and the first failure returns: name length
        // and emoji, house number length and emoji, red hints for empty fields, then salary,
        // highlight, description, name, address and phone, then type, experience and education.
        save.setOnClickListener(v -> {
            // A second tap that SyridexUtil.isFastDoubleClick reports as too quick is ignored.
            if(SyridexUtil.isFastDoubleClick()) {
                return;
            }else {
                // Name checks apply only when the field is not empty; an empty name is caught
                // later by the !isName checks.
                if(isName) {
                    if(!haveName) {
                        edit_position_name.requestFocus();
                        toast("请输入2-10个字符的职位名称");
                        return;
                    }else {
                        if(isNameEmoji) {
                            toast(getResources().getString(R.string.emoji));
                            edit_position_name.requestFocus();
                            return;
                        }
                    }
                }

                if(haveHouseNumber) {
                    if(!isHouseNumber) {
                        edit_house_number.requestFocus();
                        toast("请输入0~30个字符详细地址");
                        return;
                    }else {
                        if(isHouseNumberEmoji) {
                            toast(getResources().getString(R.string.emoji));
                            edit_house_number.requestFocus();
                            return;
                        }
                    }
                }

                // Missing fields only get a red hint here, with no return, so every gap is marked
                // at once before the toasts below stop at the first one.
                if (!isType) {
                    tv_leixing.setHint("请选择您期望的职位类型");
                    tv_leixing.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                if (!isName) {
                    edit_position_name.setHint("请填写职位名称");
                    edit_position_name.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                if (!isAddress) {
                    tv_city.setHint("请填写工作地点");
                    tv_city.setHintTextColor(getResources().getColor(R.color.bg_red));
                    img_position_info_location.setVisibility(View.GONE);
                }
                if (!isExp) {
                    tv_exp.setHint("请填写经验要求");
                    tv_exp.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                if (!isEducation) {
                    tv_education.setHint("请填写学历要求");
                    tv_education.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                if (!isHighLight) {
                    tv_highlight.setHint("请填写职位亮点");
                    tv_highlight.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                if (!isDescribe) {
                    tv_describe.setHint("请填写职位描述");
                    tv_describe.setHintTextColor(getResources().getColor(R.color.bg_red));
                }
                String salaryLow = edit_salary_low.getText().toString();
                String salaryHigh = edit_salary_high.getText().toString();
                String salaryBase = edit_dixin.getText().toString();
                // All three salary fields must be filled; otherwise the only message is the one in
                // the final else branch.
                if (!TextUtils.isEmpty(salaryLow)
                        && !TextUtils.isEmpty(salaryHigh)
                        && !TextUtils.isEmpty(salaryBase)) {
                    int salary1 = Integer.parseInt(salaryLow);
                    int salary2 = Integer.parseInt(salaryHigh);
                    int salary3 = Integer.parseInt(salaryBase);
                    // Salary rules: low must not exceed high, high must be at most twice low, and
                    // base must not exceed low. Low 5000 with high 12000 fails the second rule
                    // since 12000 > 10000; low 5000, high 9000 and base 6000 fails the third.
                    if (salary1 > salary2) {
                        toast("最低收入不能高于最高收入");
                        return;
                    }
                    if (salary2 > salary1 * 2) {
                        toast("最高收入不能超过最低收入2倍");
                        return;
                    }
                    if (salary3 > salary1) {
                        toast("无责底薪不能高于预计到手最低收入");
                        return;
                    }
                    if (!isHighLight) {
                        toast("请填写职位亮点");
                        return;
                    }
                    if (!isDescribe) {
                        toast("请填写职位描述");
                        return;
                    }

                    if (!isName) {
                        toast("请输入2-10个字符的职位名称");
                        return;
                    }
                    if (!isAddress) {
                        toast("请选择工作地点");
                        return;
                    }
                    // An empty phone passes. Otherwise it must be 11 or 12 digits and start with 0
                    // or 1, so "13800001111" passes, while a 7 or 8 digit number gets the
                    // area-code toast and any other failure the generic one.
                    String phone = edit_contact_phone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        int length = phone.length();
                        String tempStr = String.valueOf(phone.charAt(0));
                        // 手机号需为11或12位，且以0或1开头
                        if ((length != 11 && length != 12)
                                || (!TextUtils.equals(tempStr, "0") && !TextUtils.equals(tempStr, "1"))) {
                            if (length == 7 || length == 8) {
                                SyridexChangeCompanyPositionActivity.this.toast("座机号码请输入区号哦");
                            } else {
                                SyridexChangeCompanyPositionActivity.this.toast("请输入有效联系方式");
                            }
                            return;
                        }
                    }


                    // Type, experience and education only had their hints turned red above; here
                    // submission stops without a toast.
                    if (!isType || !isExp || !isEducation)
                        return;
                    // Edit mode confirms directly; new-job mode first reads the stored auth state.
                    if (type == 0) {
                        showWarningDialog(this);
                    } else {
                        try {
                            // state stays 0 when the stored auth state is not a number, which
                            // matches no case below, so only the toast appears. States 1 to 4 all
                            // open the same confirm dialog and any other value opens nothing.
                            int state = 0;
                            try {
                                state = Integer.parseInt(SyridexUtil.getAuthmsgState(this));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                toast("请先到“我的页面”查看认证状态");
                            }
                            switch (state) {
                                case 1:
                                case 3:
                                    showWarningDialog(this);
                                    break;
                                case 4:
                                case 2:
                                    showWarningDialog(this);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    toast("请完善薪资信息");
                }
            }
        });
    }

    private void getBeforeData() {
        // getExtras must return a bundle here; type, isProp and the category all come from it, and
        // missing ints read as 0.
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getInt("type");
        isProp = bundle.getInt("isProp", 0);
        position = bundle.getString("pos");
        position1 = bundle.getString("pos1");
        positionId = bundle.getInt("posId");
        positionId1 = bundle.getInt("posId1");
        // A category passed in fills the type label, marks the type as chosen and also seeds the
        // job name with the same text.
        if (!TextUtils.isEmpty(position1)) {
            tv_leixing.setText(position1);
            tv_leixing.setTextColor(getResources().getColor(R.color.text3));
            isType = true;
            edit_position_name.setText(position1);
        }

        // Edit mode hides and unchecks the share checkbox and loads the job by jid; new-job mode
        // keeps it checked, reads eid and retitles the page.
        if (type == 0) {
            // 修改职位
            save.setText("完成");
            check_check_weixin.setVisibility(View.GONE);
            check_check_weixin.setChecked(false);
            jid = bundle.getInt("jid");
            getPositionData();
        } else {
            save.setText("发布职位");
            check_check_weixin.setVisibility(View.VISIBLE);
            check_check_weixin.setChecked(true);
            eid = bundle.getString("eid");
            title.setText("新增职位");
        }
        // Prefills the account phone; postData sends phone only when the field differs from this
        // value.
        edit_contact_phone.setText(SyridexUtil.getPhone(this));
        // A highlight cached after an earlier successful publish prefills the field and marks it
        // filled.
        if (!TextUtils.isEmpty(SyridexPreferenceManagerIsFirst.getInstance().
                getHighlight())) {
            tv_highlight.setText(SyridexPreferenceManagerIsFirst.getInstance().
                    getHighlight());
            isHighLight = true;
        }
    }

    private void getPositionData() {
        // Loads the job named by jid. onNext only stores the model and onComplete fills the form,
        // so a load that errors leaves the form and positionModelDetail empty.
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(jid));
        Log.e(TAG, "getData: " + params.toString());
        RetrofitHelper.getServer()
                .getJobsJob(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexPositionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexPositionModel syridexPositionModel) {
                        positionModel = syridexPositionModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (positionModel != null) {
                            // Passes the response status to checkLoginIsSuccess before filling the
                            // form.
                            SyridexUtil.checkLoginIsSuccess(positionModel.getStatus(),
                                    SyridexChangeCompanyPositionActivity.this);
                            setData();
                        }
                    }
                });
    }

    /**
     * 在页面中填入jid对应的职位数据
     */
    private void setData() {
        // Copies the loaded job into the fields and the form, setting the matching flag for each
        // non-empty value so the submit checks treat it as filled.
        if (positionModel != null) {
            if (positionModel.getDetail() != null) {
                positionModelDetail = positionModel.getDetail();
                position = positionModelDetail.getPosition();
                position1 = positionModelDetail.getPosition1();
                positionId = positionModelDetail.getPositionId();
                positionId1 = positionModelDetail.getPositionId1();
                mRecruitNum = positionModelDetail.getRecruitNum();
                // A stored count of 0 is shown as 1 while mRecruitNum keeps 0; postData parses the
                // shown text, so it sends 1.
                edit_position_people_num.setText(mRecruitNum == 0 ? 1 + "" : mRecruitNum + "");
                if (!TextUtils.isEmpty(position1)) {
                    isType = true;
                    tv_leixing.setText(!TextUtils.isEmpty(position1) ? position1 : position);
                    tv_leixing.setTextColor(getResources().getColor(R.color.text3));
                }

                if (!TextUtils.isEmpty(positionModelDetail.getJobName())) {

                    isName = true;
                    edit_position_name.setText(positionModelDetail.getJobName());
                }
                if (!TextUtils.isEmpty(positionModelDetail.getExperienceStr())) {
                    isExp = true;
                    tv_exp.setText(positionModelDetail.getExperienceStr());
                    tv_exp.setTextColor(getResources().getColor(R.color.text3));
                }
                if (!TextUtils.isEmpty(positionModelDetail.getEducationStr())) {
                    isEducation = true;
                    tv_education.setText(positionModelDetail.getEducationStr());
                    tv_education.setTextColor(getResources().getColor(R.color.text3));
                }
                if (!TextUtils.isEmpty(positionModelDetail.getDescription())) {
                    isDescribe = true;
                    tv_describe.setText(positionModelDetail.getDescription());
                    tv_describe.setTextColor(getResources().getColor(R.color.text3));
                }
                if (!TextUtils.isEmpty(positionModelDetail.getHighlights())) {
                    isHighLight = true;
                    tv_highlight.setText(positionModelDetail.getHighlights());
                    tv_highlight.setTextColor(getResources().getColor(R.color.text3));
                }

                // String concatenation turns the salary numbers into text for the edit fields and
                // the summary, whose exact format isChanged rebuilds from get1 and get2.
                get1 = positionModelDetail.getSalaryMinimum() + "";
                get2 = positionModelDetail.getSalaryHighest() + "";
                base_salary = positionModelDetail.getBaseSalary() + "";
                buzhu = positionModelDetail.getSubsidies();
                ticheng = positionModelDetail.getCommission();
                jixiao = positionModelDetail.getIncomeItem1();
                jiaban = positionModelDetail.getIncomeItem2();
                guojie = positionModelDetail.getIncomeItem3();
                gongling = positionModelDetail.getIncomeItem4();
                quanqin = positionModelDetail.getFullTime();
                String other1 = positionModelDetail.getOther();
                if (!TextUtils.isEmpty(other1)) {
                    // Every "&" in the stored other-income text becomes ":" before it is handed to
                    // the salary screen.
                    other = other1.replace("&", ":");
                }
                if (!TextUtils.isEmpty(get1)) {
                    isSalary = true;
                    isLowSalary = true;
                    edit_salary_low.setText(get1);
                    tv_salary.setText(get1 != null ? "预计到手：" + get1 + "-" + get2 + "元" : "");
                    tv_salary.setTextColor(getResources().getColor(R.color.text3));
                }
                if (!TextUtils.isEmpty(get2)) {
                    isHighSalary = true;
                    edit_salary_high.setText(get2);
                }
                if (!TextUtils.isEmpty(base_salary)) {
                    isBaseSalary = true;
                    edit_dixin.setText(base_salary);
                }

                // Builds the address label with the same rules as getAddressList and keeps it in
                // address, which isChanged compares with tv_city.
                province = positionModelDetail.getWorkProvinceStr();
                city = positionModelDetail.getWorkCityStr();
                district = positionModelDetail.getWorkDistrictStr();
                street = positionModelDetail.getStreet();
                address = new StringBuilder();
                if (province != null && !province.equals("北京")
                        && !province.equals("上海") && !province.equals("天津")
                        && !province.equals("重庆")) {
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
                    tv_city.setTextColor(getResources().getColor(R.color.text3));
                    img_position_info_location.setVisibility(View.GONE);
                    tv_city.setText(address.toString());
                } else {
                    isAddress = false;
                }
                // Keeping addID makes postData send AddID for the loaded address unless another
                // address is chosen.
                addID = positionModelDetail.getAddID();
            }
        }
    }

    /**
     * 监听过程
     */
    public void bindListener() {

        // Registers every form listener once from onCreate; spaces are blocked in the name field
        // before its watchers are attached.
        SyridexUtil.setEditTextInhibitInputSpace(edit_position_name);
        // 点击其他薪资
        txt_other_salary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the salary screen with the current edit texts for low, high and base plus
                // the stored extra items; the result arrives as request 26, result 22.
                Intent intent = new Intent(SyridexChangeCompanyPositionActivity.this,
                        SyridexChangeCompanySalaryActivity.class);
                intent.putExtra("get1", edit_salary_low.getText().toString());
                intent.putExtra("get2", edit_salary_high.getText().toString());
                intent.putExtra("bash_salary", edit_dixin.getText().toString());
                intent.putExtra("buzhu", buzhu);
                intent.putExtra("ticheng", ticheng);
                intent.putExtra("jixiao", jixiao);
                intent.putExtra("jiaban", jiaban);
                intent.putExtra("guojie", guojie);
                intent.putExtra("gongling", gongling);
                intent.putExtra("quanqin", quanqin);
                intent.putExtra("other", other);
                startActivityForResult(intent, 26);
            }
        });

        // Low salary watcher: with both fields filled, a high below low toasts and clears
        // salaryLowIsOkLow; an empty high counts as valid, and an empty low leaves the flag
        // unchanged.
        edit_salary_low.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String salaryLow = edit_salary_low.getText().toString().trim();
                String salaryHigh = edit_salary_high.getText().toString().trim();
                if (!TextUtils.isEmpty(salaryLow)) {

                    if (!TextUtils.isEmpty(salaryHigh)) {

                        int salary1 = Integer.parseInt(salaryHigh);
                        int salary2 = Integer.parseInt(salaryLow);
                        if (salary1 < salary2) {
                            salaryLowIsOkLow = false;
                            toast("最低收入不能高于最高收入");
                        } else {
                            salaryLowIsOkLow = true;
                        }
                    } else {
                        salaryLowIsOkLow = true;
                    }
                }
            }
        });

        // On losing focus, low is checked against high, toasting when high exceeds twice low, and
        // against base, toasting when base exceeds low; salaryBaseIsOk is then set from base
        // versus low.
        edit_salary_low.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String salaryLow = edit_salary_low.getText().toString();
                String salaryHigh = edit_salary_high.getText().toString();
                String salaryBase = edit_dixin.getText().toString();
                if (hasFocus) {
                    // 获得焦点时
                } else {
                    // 失去焦点时
                    if (!TextUtils.isEmpty(salaryLow)) {
                        if (!TextUtils.isEmpty(salaryHigh)) {
                            int high = Integer.parseInt(salaryHigh);
                            int low = Integer.parseInt(salaryLow);
                            if (high > low * 2) {
                                // 最高收入超过最低收入的两倍
                                toast("最高收入不能超过最低收入2倍");
                                salaryLowIsOkLow = false;
                            } else {
                                salaryLowIsOkLow = true;
                            }
                            if (!TextUtils.isEmpty(salaryBase)) {
                                if (low < Integer.parseInt(salaryBase)) {
                                    toast("无责底薪不能高于预计到手最低收入");
                                    salaryLowIsOkLow = false;
                                } else {
                                    salaryLowIsOkLow = true;
                                }
                            }
                        } else {
                            salaryLowIsOkLow = true;
                        }

                        if (!TextUtils.isEmpty(salaryBase)) {
                            if (Integer.parseInt(salaryBase) > Integer.parseInt(salaryLow)) {
                                salaryBaseIsOk = false;
                            } else {
                                salaryBaseIsOk = true;
                            }
                        }
                    }
                }
            }
        });

        // High salary watcher: a high from low up to twice low sets salaryLowIsOk, so low 5000
        // accepts 5000 through 10000. Above twice low it toasts and clears the flag; below low it
        // clears it silently, leaving that message to the focus listener.
        edit_salary_high.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String get1 = edit_salary_low.getText().toString().trim();
                String get2 = edit_salary_high.getText().toString().trim();
                if (!TextUtils.isEmpty(get2)) {
                    if (!TextUtils.isEmpty(get1)) {
                        int salary1 = Integer.parseInt(get2);
                        int salary2 = Integer.parseInt(get1);
                        if (salary1 >= salary2 && salary1 <= salary2 * 2) {
                            salaryLowIsOk = true;
                        } else if (salary1 > salary2 * 2) {
                            toast("最高收入不能超过最低收入2倍");
                            salaryLowIsOk = false;
                        } else if (salary1 < salary2) {
                            salaryLowIsOk = false;
                        }

                    } else {
                        salaryLowIsOk = true;
                    }

                }
            }
        });

        // On losing focus, a high below low toasts and clears salaryLowIsOk; a high above twice
        // low clears it without a toast because the watcher already showed one.
        edit_salary_high.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    String get1 = edit_salary_low.getText().toString().trim();
                    String get2 = edit_salary_high.getText().toString().trim();
                    if (!TextUtils.isEmpty(get2)) {
                        if (!TextUtils.isEmpty(get1)) {
                            int salary1 = Integer.parseInt(get2);
                            int salary2 = Integer.parseInt(get1);

                            if (salary1 < salary2) {
                                toast("最低收入不能高于最高收入");
                                salaryLowIsOk = false;
                            } else if (salary1 > salary2 * 2) {
                                salaryLowIsOk = false;
                            } else {
                                salaryLowIsOk = true;
                            }
                        } else {
                            salaryLowIsOk = true;
                        }

                    }
                }
            }
        });

        // Base salary watcher: a base above a filled low toasts and clears salaryBaseIsOk; an
        // empty low counts as valid and an empty base leaves the flag unchanged.
        edit_dixin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String salaryLow = edit_salary_low.getText().toString();
                String salaryBase = edit_dixin.getText().toString();
                if (!TextUtils.isEmpty(salaryBase)) {
                    if (!TextUtils.isEmpty(salaryLow)) {
                        int base = Integer.parseInt(salaryBase);
                        int low = Integer.parseInt(salaryLow);
                        if (base > low) {
                            toast("无责底薪不能高于预计到手最低收入");
                            salaryBaseIsOk = false;
                        } else {
                            salaryBaseIsOk = true;
                        }
                    } else {
                        salaryBaseIsOk = true;
                    }
                }
            }
        });

        edit_position_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the name flags on every change: any text sets isName and shows the clear
                // icon, a length of 2 to 10 sets haveName and records name, other lengths clear
                // haveName. For a single character isName is true and haveName false, so submit
                // asks for 2 to 10 characters.
                int length = s.length();
                if (length > 0) {
                    img_word_clear_name.setVisibility(View.VISIBLE);
                    isName = true;
                    if (length >= 2 && length <= 10) {
                        haveName = true;
                        if(SyridexUtil.noContainsEmoji(s.toString())) {
                            isNameEmoji = true;
                        }else {
                            isNameEmoji = false;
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

        edit_position_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the "(可编辑)" marker is removed from the name text, and when the house
                // number is too long or flagged by the emoji check, focus is sent back to that
                // field with a toast.
                if(hasFocus){
                    String text = SyridexChangeCompanyPositionActivity.this.edit_position_name.getText().toString();
                    text = text.replace("(可编辑)","");
                    SyridexChangeCompanyPositionActivity.this.edit_position_name.setText(text);
                    if(haveHouseNumber) {
                        if(!isHouseNumber) {
                            edit_house_number.requestFocus();
                            toast("请输入0~30个字符的详细地址");
                        }else {
                            if(isHouseNumberEmoji) {
                                toast(getResources().getString(R.string.emoji));
                                edit_house_number.requestFocus();
                            }
                        }
                    }
                }
            }
        });

        img_word_clear_name.setOnClickListener(v -> {
            edit_position_name.setText("");
        });
        // Caps the recruit count at three characters, so at most 999.
        edit_position_people_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // The overlay label sends focus to the count field, places the cursor after its text and
        // opens the keyboard.
        tv_num_click.setOnClickListener(v -> {
            edit_position_people_num.requestFocus();
            edit_position_people_num.setSelection(edit_position_people_num.getText().length());
            showKeyboard();
        });

        // The overlay hides while the count field has focus; gaining focus with a bad name sends
        // focus back to the name field with a toast.
        edit_position_people_num.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                tv_num_click.setVisibility(View.GONE);
                if(isName) {
                    if(!haveName) {
                        edit_position_name.requestFocus();
                        toast("请输入2-10个字符的职位名称");
                    }else {
                        if(isNameEmoji) {
                            toast(getResources().getString(R.string.emoji));
                            edit_position_name.requestFocus();
                        }
                    }
                }
            }else {
                tv_num_click.setVisibility(View.VISIBLE);
            }
        });

        // Reveals the extra salary section and hides the row that opened it.
        rel_wanshan.setOnClickListener(v -> {
            lin_salary_bottom.setVisibility(View.VISIBLE);
            rel_wanshan.setVisibility(View.GONE);
        });

        edit_house_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same name check when the house number gains focus, so focus returns to a name
                // that is too short, too long or flagged.
                if(hasFocus) {
                    if(isName) {
                        if(!haveName) {
                            edit_position_name.requestFocus();
                            toast("请输入2~8个字符");
                        }else {
                            if(isNameEmoji) {
                                toast(getResources().getString(R.string.emoji));
                                edit_position_name.requestFocus();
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
                // An empty field clears haveHouseNumber so the submit checks skip it; over 30
                // characters clears isHouseNumber, and the emoji flag is refreshed only for 1 to
                // 30 characters.
                int length = s.length();
                if (length > 0) {
                    img_word_clear_house_number.setVisibility(View.VISIBLE);
                    haveHouseNumber = true;
                    if (length > 30) {
                        isHouseNumber = false;
                    }else {
                        isHouseNumber = true;
                        if(SyridexUtil.noContainsEmoji(s.toString())) {
                            isHouseNumberEmoji = true;
                        }else {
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

        img_word_clear_house_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_house_number.setText("");
                img_word_clear_house_number.setVisibility(View.GONE);
            }
        });

        // 联系电话只允许输入数字
        edit_contact_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Shows the phone clear icon only while the field has text.
        edit_contact_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    img_word_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    img_word_clear_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        img_word_clear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_contact_phone.setText("");
                img_word_clear_phone.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new confirm dialog on every call. show() comes before setContentView on its window,
     * and clearing the two focus flags together with SOFT_INPUT_STATE_VISIBLE lets the keyboard
     * appear over it. Cancel only dismisses; confirm calls postData, which dismisses it once the
     * network check passes.
     */
    public void showWarningDialog(Context context) {
        dialog1 = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog1.setCancelable(true);
        Window window = dialog1.getWindow();
        dialog1.show();
        dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.salary_tip);
        TextView txt_cancel, txt_enter;
        txt_cancel = (TextView) window.findViewById(R.id.txt_cancel);
        txt_enter = (TextView) window.findViewById(R.id.txt_enter);
        txt_cancel.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        txt_enter.setOnClickListener(v -> {
            postData();
        });
    }

    /**
     * Province and job name exactly as postData sent them, reused as share poster extras after a
     * successful insert.
     */
    String finalProvince = "";
    String finalPositionName = "";

    // 发布职位向服务器发送数据
    private void postData() {
        OkRequestParams params = new OkRequestParams();
        // Identity params: edit mode sends the job id and enterpriseId, new-job mode sends
        // enterpriseId and useProp=1 when isProp is 1. eid is re-read from SyridexUtil in both
        // modes.
        if (type == 0) {
            // 修改职位
            params.put("id", String.valueOf(jid));
            Log.e("song", "职位ID" + String.valueOf(jid));
            eid = SyridexUtil.getEid(this);
            params.put("enterpriseId", eid);
        } else if (type == 1) {
            eid = SyridexUtil.getEid(this);
            params.put("enterpriseId", eid);
            if(isProp == 1) {
                params.put("useProp", "1");
            }
        }
        // The four municipality names with the "市" suffix are cut at it, so "上海市" is sent as "上海";
        // other provinces go as they are. An empty province is replaced from preferences and
        // written back, and stays unsent if that is empty too.
        if (!TextUtils.isEmpty(province)) {
            if (province.equals("北京市")
                    || province.equals("天津市")
                    || province.equals("上海市")
                    || province.equals("重庆市")) {
                String[] split = province.split("市");
                params.put("workProvinceStr", split[0]);
                finalProvince = split[0];
            } else {
                params.put("workProvinceStr", province);
                finalProvince = province;
            }
        }else {
            province = RegularPreference.getInstance().getProvinceEnterprise();
            if(!TextUtils.isEmpty(province)) {
                if (province.equals("北京市")
                        || province.equals("天津市")
                        || province.equals("上海市")
                        || province.equals("重庆市")) {
                    String[] split = province.split("市");
                    params.put("workProvinceStr", split[0]);
                    finalProvince = split[0];
                } else {
                    params.put("workProvinceStr", province);
                    finalProvince = province;
                }
            }
        }

        // City, district and street follow the same pattern: an empty field is replaced by the
        // saved enterprise value from RegularPreference, written back so the share extras see it,
        // and left out when still empty.
        if (!TextUtils.isEmpty(city)) {
            params.put("workCityStr", city);
        }else  {
            city = RegularPreference.getInstance().getCityEnterprise();
            if(!TextUtils.isEmpty(city)) {
                params.put("workCityStr", city);
            }
        }
        if (!TextUtils.isEmpty(district)) {
            params.put("workDistrictStr", district);
        } else {
            district = RegularPreference.getInstance().getDistrictEnterprise();
            if(!TextUtils.isEmpty(district)) {
                params.put("workDistrictStr", district);
            }
        }
        if(!TextUtils.isEmpty(street)) {
            params.put("Street", street);
        }else {
            street = RegularPreference.getInstance().getStreetEnterprise();
            if(!TextUtils.isEmpty(street)) {
                params.put("Street", street);
            }
        }
        // The house number is read from the field at send time, trimmed, rather than from
        // doorplate.
        String str = edit_house_number.getText().toString().trim();
        if(!TextUtils.isEmpty(str)) {
            params.put("Doorplate", str);
        }
        // lat, lng and AddID are sent only when set; an addID of 0 means no saved address was
        // picked.
        if (lat != null) {
            params.put("lat", lat);
        }
        if (lng != null) {
            params.put("lng", lng);
        }
        if(addID != 0) {
            params.put("AddID", String.valueOf(addID));
        }
        // jobName is the text before the first "(", so "销售(可编辑)" is sent as "销售", and a name
        // without "(" is sent whole.
        name = edit_position_name.getText().toString();
        int pos = name.indexOf("(");
        if (pos > 0) {
            params.put("jobName", name.substring(0, name.indexOf("(")));
            finalPositionName =name.substring(0, name.indexOf("("));
        } else if (pos == -1){
            params.put("jobName", name);
            finalPositionName = name;
        }

        // A count that does not parse keeps the previous mRecruitNum, and an empty field sends it
        // unchanged.
        String recruitNumText = edit_position_people_num.getText().toString().trim();
        if (!TextUtils.isEmpty(recruitNumText)) {
            try {
                mRecruitNum = Integer.parseInt(recruitNumText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        params.put("recruitNum", String.valueOf(mRecruitNum));
        // Experience labels map to codes 0 to 5 in the order of expArr; a label that matches no
        // case keeps the previous exp, which starts as "".
        String expString = tv_exp.getText().toString();
        switch (expString) {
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
        params.put("exp",exp);
        // Education labels map to degree 0 to 6 in the order of educationArr; an unmatched label
        // keeps the previous value, which starts at 0.
        String get_edu = tv_education.getText().toString();
        switch (get_edu) {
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
        params.put("salaryMinimum", edit_salary_low.getText().toString());
        params.put("salaryHighest", edit_salary_high.getText().toString());
        params.put("baseSalary", edit_dixin.getText().toString());
        // Extra salary items that are null or empty are put as null.
        params.put("commission", TextUtils.isEmpty(ticheng) ? null : ticheng);
        params.put("subsidies", TextUtils.isEmpty(buzhu) ? null : buzhu);
        params.put("incomeItem1", TextUtils.isEmpty(jixiao) ? null : jixiao);
        params.put("incomeItem2", TextUtils.isEmpty(jiaban) ? null : jiaban);
        params.put("incomeItem3", TextUtils.isEmpty(guojie) ? null : guojie);
        params.put("incomeItem4", TextUtils.isEmpty(gongling) ? null : gongling);
        params.put("fullTime", TextUtils.isEmpty(quanqin) ? null : quanqin);
        params.put("other", !TextUtils.isEmpty(other) ? other : null);
        params.put("position", position);
        Log.e(TAG, "postData: " + position);
        params.put("position1", position1);
        params.put("positionId", String.valueOf(positionId));
        params.put("positionId1", String.valueOf(positionId1));
        // highlights is sent only when the trimmed text is not empty.
        if (!TextUtils.isEmpty(tv_highlight.getText().toString().trim()))
            params.put("highlights", tv_highlight.getText().toString().trim());
        // phone is sent only when filled and different from the account phone returned by
        // SyridexUtil.getPhone.
        String phone = edit_contact_phone.getText().toString();
        if(!TextUtils.isEmpty(phone) && !TextUtils.equals(phone, SyridexUtil.getPhone(SyridexChangeCompanyPositionActivity.this))) {
            params.put("phone", phone);
        }
        // Without a network only a toast shows and the confirm dialog stays open; otherwise the
        // dialog is dismissed and a cancelable spinner covers the request.
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            if (dialog1 != null)
                dialog1.dismiss();
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("发布中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
            if (type == 0) {
                RetrofitHelper.getServer()
                        .updateJob(params)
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
                                    JSONObject jsonObject = new JSONObject(string);
                                    int status = jsonObject.optInt("status");
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity.this);
                                        return;
                                    }
                                    // On status 1 the analytics event fires, and when this job is
                                    // the one cached in SyridexPreferenceManager, its cached name
                                    // and position are replaced by name and position when they
                                    // differ. The job-updated broadcast follows, then the screen
                                    // finishes with a slide-out.
                                    if (status == 1) {
                                        MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity.this,
                                                "new_job");
                                        toast("修改职位成功");
                                        // 同步本地缓存的职位名称和职位类型
                                      if(jid == SyridexPreferenceManager.getInstance().getEnterpriseJobId()) {
                                          if (!TextUtils.equals(name, SyridexPreferenceManager
                                                  .getInstance().getEnterpriseJobName())) {
                                              SyridexPreferenceManager.getInstance().setEnterpriseJobName(name);
                                          }
                                          if (!TextUtils.equals(position, SyridexPreferenceManager
                                                  .getInstance().getEnterpriseJobPosition())) {
                                              SyridexPreferenceManager.getInstance().setEnterpriseJobPosition(position);
                                          }
                                      }

                                        SyridexUtil.sendBroadcast(SyridexChangeCompanyPositionActivity.this,
                                                "action_enterprise_job_updated");
                                        SyridexChangeCompanyPositionActivity.this.finish();
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                    } else {
                                        // A failure carrying a words array shows the
                                        // sensitive-word prompt; any other failure toasts the
                                        // server msg.
                                        if(jsonObject.optJSONArray("words") != null) {
                                            SyridexUtil.showSensitivePrompt(SyridexChangeCompanyPositionActivity.this);
                                        }else {
                                            toast(jsonObject.optString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The spinner is dismissed, then the failure goes to analytics
                                // under error_edit_job with the full params and the error text.
                                try {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    Map<String, String> maps = new HashMap<>();
                                    maps.put("errorParams", params.toString());
                                    maps.put("errorMessage", e.toString());
                                    MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity.this,
                                            "error_edit_job", maps);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else if (type == 1) {
                RetrofitHelper.getServer()
                        .insertJob(params)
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
                                    JSONObject jsonObject = new JSONObject(string);
                                    int status = jsonObject.optInt("status");
                                    if (status == -3) {
                                        SyridexUtil.errorPage(SyridexChangeCompanyPositionActivity.this);
                                        return;
                                    }
                                    // status is read again as a raw int; a value that is not an
                                    // int throws here and lands in the catch below.
                                    int statusCode = (int) jsonObject.get("status");
                                    if (statusCode == 1) {
                                        // Published but not online: a positive releaseJobCount
                                        // with onLineJobCount 0 shows the over-limit toast, and
                                        // the rest of the success path still runs.
                                        if(jsonObject.optInt("releaseJobCount") > 0 &&
                                                jsonObject.optInt("onLineJobCount") == 0) {
                                            toast("在线职位数量超过上限，本次发布职位默认为下线状态");
                                        }
                                        // highlight is set only by request 28, so a highlight
                                        // edited in this session is cached for getBeforeData next
                                        // time, while a prefilled one is not saved again.
                                        if (!TextUtils.isEmpty(highlight)) {
                                            SyridexPreferenceManagerIsFirst.getInstance().setHighlight(highlight);
                                        }
                                        int firstCreate = jsonObject.optInt("firstCreate");
                                        // For the company's first job the local user record is
                                        // updated directly through
                                        // SyridexUtil.updateSingleUserData.
                                        if (flagFirstPosition) {
                                            // 第一次发布职位时，本地更新jobCount和首发标记
                                            SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(1));
                                            SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq("1"));
                                        }
                                        // jobId is the new job's id from the response, used by the
                                        // poster screen and by sharing.
                                        jobId = jsonObject.optString("id");
                                        // With the share checkbox checked, a thread builds the
                                        // poster intent from the values just sent, falling back to
                                        // the account phone when the phone field is empty, starts
                                        // it and finishes this activity.
                                        if (SyridexChangeCompanyPositionActivity.this.check_check_weixin.isChecked()) {
                                            new Thread(() -> {
                                                try {
                                                    Intent intent = new Intent(SyridexChangeCompanyPositionActivity.this,
                                                            SyridexSharePosterActivity.class);
                                                    intent.putExtra("from", "fabuposition");
                                                    intent.putExtra("id", jobId);
                                                    intent.putExtra("finalProvince", finalProvince);
                                                    intent.putExtra("city", city);
                                                    intent.putExtra("district", district);
                                                    intent.putExtra("finalPositionName", finalPositionName);
                                                    intent.putExtra("expString", expString);
                                                    intent.putExtra("get_edu", get_edu);
                                                    intent.putExtra("di", edit_salary_low.getText().toString());
                                                    intent.putExtra("gao", edit_salary_high.getText().toString());
                                                    intent.putExtra("dixin", edit_dixin.getText().toString());
                                                    String phone1 = edit_contact_phone.getText().toString();
                                                    if(TextUtils.isEmpty(phone1)) {
                                                        phone1 = SyridexUtil.getPhone(SyridexChangeCompanyPositionActivity.this);
                                                    }
                                                    intent.putExtra("phone", phone1);
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }).start();
                                        }
                                        // 更新企业职位信息
                                        SyridexUtil.sendBroadcast(SyridexChangeCompanyPositionActivity.this,
                                                "action_enterprise_job_updated");
                                        // Company data is reloaded after every successful insert,
                                        // after the job-updated broadcast.
                                        SyridexUtil.getCompanyData(SyridexChangeCompanyPositionActivity.this);
                                        // firstCreate 1: auth state "1" or "3" opens the daily
                                        // login screen with 50 points, "2" or "4" opens the second
                                        // check screen, and both finish this activity while any
                                        // other state leaves it open. ClosePostJobTypeEvent and
                                        // PositionManageEvent are posted in every case.
                                        if (firstCreate == 1) {
                                            if (SyridexUtil.getAuthmsgState(getApplicationContext())
                                                    .equals("1") ||
                                                    SyridexUtil.getAuthmsgState(getApplicationContext())
                                                            .equals("3")) {
                                                SyridexJumpUtils.doJumpToActivityScore(
                                                        SyridexChangeCompanyPositionActivity.this,
                                                        SyridexDailyLoginActivity.class,
                                                        "other",
                                                        "成功发布首个职位",
                                                        50);
                                                SyridexChangeCompanyPositionActivity.this.finish();
                                            } else if (SyridexUtil.getAuthmsgState(getApplicationContext())
                                                    .equals("2") ||
                                                    SyridexUtil.getAuthmsgState(getApplicationContext())
                                                            .equals("4")) {
                                                Intent intent1 = new Intent(SyridexChangeCompanyPositionActivity.this,
                                                        SyridexCompanyCheckTwoActivity.class);
                                                intent1.putExtra("origin", "createResume");
                                                SyridexChangeCompanyPositionActivity.this.startActivity(intent1);
                                                SyridexChangeCompanyPositionActivity.this.finish();
                                            }
                                            EventBus.getDefault().post(new ClosePostJobTypeEvent());
                                            EventBus.getDefault().post(new PositionManageEvent());

                                        } else {
                                            SyridexChangeCompanyPositionActivity.this.finish();
                                            EventBus.getDefault().post(new ClosePostJobTypeEvent());
                                            EventBus.getDefault().post(new PositionManageEvent());
                                        }
                                        // Independent of the branches above, communicateStatus 1
                                        // adds a toast about auto communication.
                                        if (jsonObject.optInt("communicateStatus") == 1) {
                                            SyridexChangeCompanyPositionActivity.this.toast("您已开启自动沟通，可以在设置-自动沟通设置中关闭");
                                        }

                                    } else if (statusCode == 1201) {
                                        // 需要先提交企业认证，提示跳转到认证界面
                                        SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity.this,
                                                SyridexCompanyCheckTwoActivity.class,
                                                "发布职位需要先提交企业认证，仅需3秒哦",
                                                "再说吧",
                                                "立刻认证");
                                    } else if(statusCode == 1202) {
                                        // 弹出购买道具卡的dialog
                                        if(buyPropCardDialog == null) {
                                            // Status 1201 shows the certification prompt that
                                            // leads to SyridexCompanyCheckTwoActivity; 1202 shows
                                            // the prop card dialog, built once with type 4 and
                                            // shown again on later responses.
                                            buyPropCardDialog = new BuyPropCardDialog(SyridexChangeCompanyPositionActivity.this,
                                                    R.style.dialog,
                                                    4);
                                        }
                                        buyPropCardDialog.show();
                                    }else {
                                        if(jsonObject.optJSONArray("words") != null) {
                                            SyridexUtil.showSensitivePrompt(SyridexChangeCompanyPositionActivity.this);
                                        }else {
                                            toast(jsonObject.optString("msg"));
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The spinner is dismissed and the failure goes to analytics under
                                // error_publish_job with the params and the error text.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Map<String, String> maps = new HashMap<>();
                                maps.put("errorParams", params.toString());
                                maps.put("errorMessage", e.toString());
                                MobclickAgent.onEvent(SyridexChangeCompanyPositionActivity.this,
                                        "error_publish_job", maps);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            SyridexChangeCompanyPositionActivity.this.toast("请检查网络");
        }
    }

    /**
     * Handles taps on the form rows by view id. Before opening any picker it re-runs the name
     * check and the house number check, moving focus to a bad field; a null view does nothing past
     * those checks.
     */
    public void onClick_change_com_position(View v) {
        if (isName) {
            if(!haveName) {
                edit_position_name.requestFocus();
                toast("请输入2~10个字符的职位名称");
                return;
            }else {
                if (isNameEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_position_name.requestFocus();
                    return;
                }
            }

        }
        if(haveHouseNumber) {
            if(!isHouseNumber) {
                edit_house_number.requestFocus();
                toast("请输入0~30个字符详细地址");
            }else {
                if(isHouseNumberEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    edit_house_number.requestFocus();
                    return;
                }
            }
        }
        if (v != null) {
            switch (v.getId()) {
                // 头像
                case R.id.rel_com_position_change_photo:
                    showPicChoseDialog("拍照", "相册", "取消");
                    break;
                // The category picker returns pos, pos1, posId and posId1 as request 32, result 5.
                case R.id.rel_com_position_change_leixing:
                    Intent intent = new Intent(SyridexChangeCompanyPositionActivity.this, SyridexHaveDoneActivity.class);
                    intent.putExtra("selectModel", 1);
                    intent.putExtra("title", "选择职位");
                    startActivityForResult(intent, 32);
                    break;
                case R.id.rel_com_position_change_salary:
                    // Unlike the other salary link, this passes the stored get1, get2 and
                    // base_salary rather than the current edit texts.
                    Intent intent2 = new Intent(this, SyridexChangeCompanySalaryActivity.class);
                    intent2.putExtra("get1", get1);
                    intent2.putExtra("get2", get2);
                    intent2.putExtra("bash_salary", base_salary);
                    intent2.putExtra("buzhu", buzhu);
                    intent2.putExtra("ticheng", ticheng);
                    intent2.putExtra("jixiao", jixiao);
                    intent2.putExtra("jiaban", jiaban);
                    intent2.putExtra("guojie", guojie);
                    intent2.putExtra("gongling", gongling);
                    intent2.putExtra("quanqin", quanqin);
                    intent2.putExtra("other", other);
                    startActivityForResult(intent2, 26);
                    break;
                case R.id.rel_com_position_change_city :
                    // With saved addresses the list screen opens with the last list position, type
                    // and addID, answering request 99 with result 1001; without any, the new
                    // address screen opens as request 1001.
                    if(isHaveAddressList) {
                        Intent intent6 = new Intent(this, SyridexAddressActivity.class);
                        intent6.putExtra("position", addressPosition);
                        intent6.putExtra("type",type);
                        intent6.putExtra("flag", 0);
                        intent6.putExtra("addID", addID);
                        startActivityForResult(intent6, 99);
                    }else {
                        Intent intent7 = new Intent(this, SyridexChangeAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("name", "工作地址");
                        intent7.putExtras(bundle);
                        startActivityForResult(intent7, 1001);
                    }
                    break;
                case R.id.rel_com_position_change_exp:
                    // Picking a label sets the text, its colour and isExp; postData maps the label
                    // to its code later.
                    SingleChoiceDialog experienceDialog = new SingleChoiceDialog(SyridexChangeCompanyPositionActivity.this,
                            R.style.transparentFrameWindowStyle, expArr);
                    experienceDialog.setOnClickListener(new SingleChoiceDialog.OnClickListener() {

                        @Override
                        public void onClick(int which, String name) {
                            SyridexChangeCompanyPositionActivity.this.tv_exp.setText(name);
                            SyridexChangeCompanyPositionActivity.this.tv_exp.setTextColor(Color.parseColor("#333333"));
                            isExp = true;
                        }
                    });
                    experienceDialog.show();
                    break;
                case R.id.rel_com_position_change_education:
                    // Same for education: the picked label is shown and isEducation set, and
                    // postData maps it to a degree code.
                    SingleChoiceDialog educationDialog = new SingleChoiceDialog(SyridexChangeCompanyPositionActivity.this,
                            R.style.transparentFrameWindowStyle, educationArr);
                    educationDialog.setOnClickListener(new SingleChoiceDialog.OnClickListener() {

                        @Override
                        public void onClick(int which, String name) {
                            SyridexChangeCompanyPositionActivity.this.tv_education.setText(name);
                            SyridexChangeCompanyPositionActivity.this.tv_education.setTextColor(Color.parseColor("#333333"));
                            isEducation = true;
                        }
                    });
                    educationDialog.show();
                    break;

                // The highlight editor gets the current text and returns new content as request
                // 28, result 29.
                case R.id.rel_com_position_highlight:
                    Intent intent3 = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", "职位亮点");
                    bundle2.putString("content", tv_highlight.getText().toString());
                    bundle2.putInt("tab", 0);
                    bundle2.putString("from", "company");
                    intent3.putExtras(bundle2);
                    intent3.setClass(SyridexChangeCompanyPositionActivity.this, SyridexHighLightActivity.class);
                    startActivityForResult(intent3, 28);
                    break;
                // The description editor gets the current text, category id and type label, and
                // returns content as request 25, result 21.
                case R.id.rel_com_position_change_describe:
                    Intent intent1 = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "职位描述");
                    bundle1.putString("content", tv_describe.getText().toString());
                    bundle1.putInt("tab", 0);
                    bundle1.putInt("positionId1", positionId1);
                    bundle1.putString("positionName", tv_leixing.getText().toString());
                    intent1.putExtras(bundle1);
                    intent1.setClass(this, JobDescriptionActivity.class);
                    startActivityForResult(intent1, 25);
                    break;
            }
        }
    }

    /**
     * Labels shown by the pickers. postData's switches match them by exact text, and each label's
     * index equals its code, so "3-5年" at index 3 is sent as exp 3.
     */
    String[] expArr = new String[]{"不限", "1年内", "1-3年", "3-5年", "5-10年", "10年以上"};
    String[] educationArr = new String[]{"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};
    /**
     * Label built by setData for the loaded address; null in new-job mode, which makes isChanged
     * fall into its catch.
     */
    StringBuilder address;
    private String doorplate;
    /**
     * lat, lng and addID come from the default address, the loaded job or an address screen; addID
     * 0 means none was picked.
     */
    public String lat;
    public String lng;
    private int addID;
    /**
     * List position returned by the address list screen, passed back when it reopens.
     */
    private String addressPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first; the request codes below are matched one after
        // another, so more than one block can see the same result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + "----" + resultCode);
        // Description came back: it is shown, marked filled, and the soft keyboard is toggled
        // closed.
        if (requestCode == 25 && resultCode == 21) {
            tv_describe.setText(data.getStringExtra("content"));
            tv_describe.setTextColor(getResources().getColor(R.color.text3));
            isDescribe = true;
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Highlight came back; highlight also keeps it so a successful insert caches it.
        if (requestCode == 28 && resultCode == 29) {
            tv_highlight.setText(data.getStringExtra("content"));
            tv_highlight.setTextColor(getResources().getColor(R.color.text3));
            highlight = data.getStringExtra("content");
            isHighLight = true;
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Salary screen results replace every salary part. The edit texts change only for
        // non-empty values, and the summary text is rebuilt from get1 and get2.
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
            if (!TextUtils.isEmpty(get1))
                edit_salary_low.setText(get1);
            if (!TextUtils.isEmpty(get2))
                edit_salary_high.setText(get2);
            if (!TextUtils.isEmpty(base_salary)) {
                edit_dixin.setText(base_salary);
                edit_dixin.setSelection(base_salary.length());
            }
            tv_salary.setText("预计到手：" + get1 + "-" + get2 + "元");
            tv_salary.setTextColor(getResources().getColor(R.color.text3));
            isSalary = true;
        }
        // Address list result. Here the municipalities are matched with the "市" suffix and the
        // district is left out when equal to the city; a doorplate fills and focuses the house
        // number field, otherwise it is cleared.
        if (requestCode == 99 && resultCode == 1001) {
            Bundle command = data.getExtras();
            province  = command.getString("provinceStr");
            city = command.getString("cityStr");
            district = command.getString("districtStr");
            street = command.getString("street");
            doorplate = command.getString("Doorplate");
            // The chosen list position is kept as a string and sent back to the list screen on the
            // next visit.
            addressPosition = String.valueOf(command.getInt("position"));
            lat = command.getString("lat");
            lng = command.getString("lng");
            addID = command.getInt("addId");

            StringBuilder sbAdress = new StringBuilder();

            if (province != null && !province.equals("北京市") && !province.equals("上海市") &&
                    !province.equals("天津市") && !province.equals("重庆市")) {
                sbAdress.append(province);
            }
            if (city != null) {
                sbAdress.append(city);
            }
            if (district != null && !TextUtils.equals(city, district)) {

                sbAdress.append(district);
            }
            if (street != null) {
                sbAdress.append(street);
            }
            if (!TextUtils.isEmpty(sbAdress.toString())) {
                isAddress = true;
                tv_city.setText(sbAdress.toString());
                tv_city.setTextColor(getResources().getColor(R.color.text3));
                img_position_info_location.setVisibility(View.GONE);
                layout_company_edit_house_number.setVisibility(View.VISIBLE);
            } else {
                layout_company_edit_house_number.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(doorplate)) {
                edit_house_number.setText(doorplate);
                edit_house_number.requestFocus();
            }else {
                edit_house_number.setText("");
            }
        }

        // New address result: every non-empty part is appended without skipping, addID keeps its
        // previous value, and the doorplate comes from the address extra.
        if(requestCode == 1001 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                province = bundle.getString("provinceStr");
                city = bundle.getString("cityStr");
                district = bundle.getString("districtStr");
                street = bundle.getString("street");
                doorplate = bundle.getString("address");
                lng = bundle.getString("lng");
                lat = bundle.getString("lat");

                StringBuilder sbAddress = new StringBuilder();
                if(!TextUtils.isEmpty(province)) {
                    sbAddress.append(province);
                }
                if(!TextUtils.isEmpty(city)) {
                    sbAddress.append(city);
                }
                if(!TextUtils.isEmpty(district)) {
                    sbAddress.append(district);
                }
                if(!TextUtils.isEmpty(street)) {
                    sbAddress.append(street);
                }
                if (!TextUtils.isEmpty(sbAddress.toString())) {
                    isAddress = true;
                    tv_city.setText(sbAddress.toString());
                    tv_city.setTextColor(getResources().getColor(R.color.text3));
                    img_position_info_location.setVisibility(View.GONE);
                    layout_company_edit_house_number.setVisibility(View.VISIBLE);
                } else {
                    layout_company_edit_house_number.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(doorplate)) {
                    edit_house_number.setText(doorplate);
                    edit_house_number.requestFocus();
                }else {
                    edit_house_number.setText("");
                }
            }
        }

        // A new category replaces the type label and also the job name with the category name,
        // marking both filled.
        if (requestCode == 32 && resultCode == 5) {
            Bundle bundle = data.getExtras();
            position = bundle.getString("pos");
            position1 = bundle.getString("pos1");
            positionId = bundle.getInt("posId");
            positionId1 = bundle.getInt("posId1");
            tv_leixing.setText(position1);
            tv_leixing.setTextColor(getResources().getColor(R.color.text3));
            isType = true;
            edit_position_name.setText(position1);
            isName = true;
        }
        // Every non-cancelled result also goes to the upload helper, which handles its own camera,
        // album and crop codes.
        if (resultCode != RESULT_CANCELED) {
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }

        // Request 55 with RESULT_OK sends the form again through postData.
        if (requestCode == 55 && resultCode == RESULT_OK) {
            postData();
        }
    }


    /**
     * Bottom sheet for camera, album or cancel: y set to the screen height places it at the
     * bottom, its buttons route to this activity's onClick, and a temp photo path is prepared
     * before either action.
     */
    public void showPicChoseDialog(String item1, String item2, String cancel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_camera2, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window w = dialog.getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        w.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y =getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        TextView txt_dialog_camera1, txt_choose_gallary1, txt_choose_cancel;
        txt_dialog_camera1 = (TextView) view.findViewById(R.id.txt_dialog_camera1);
        txt_choose_gallary1 = (TextView) view.findViewById(R.id.txt_choose_gallary1);
        txt_choose_cancel = (TextView) view.findViewById(R.id.txt_choose_cancel);
        txt_dialog_camera1.setOnClickListener(this);
        txt_choose_gallary1.setOnClickListener(this);
        txt_choose_cancel.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        uploadImageHelper.genTemPhotoPath();
    }

    @Override
    public void onClick(View v) {
        // Camera needs the camera and both storage permissions, the album only storage. When any
        // is missing they are requested and onRequestPermissionsResult opens the source after a
        // grant; the sheet is dismissed either way.
        switch (v.getId()) {
            case R.id.txt_dialog_camera1:
                try {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                            .PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED
                            ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SyridexChangeCompanyPositionActivity.this, new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                break;
            case R.id.txt_choose_gallary1:

                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SyridexChangeCompanyPositionActivity.this, new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest
                                                .permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_STORAGE);
                    } else {
                        uploadImageHelper.openPhotoAlbum();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.txt_choose_cancel:
                dialog.dismiss();
                break;
            case R.id.img_close_dialog:
                dialog.dismiss();
                break;

        }
    }


    private void getCompanyData() {

        // Loads company info for the logged-in eid; an empty eid only logs.
        eid = SyridexUtil.getEid(this);
        if (!eid.equals("")) {
            RetrofitHelper.getServer()
                    .getMeE(eid, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompanyMyMessageModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CompanyMyMessageModel companyMyMessageModel) {

                            if (companyMyMessageModel != null) {
                                // Status is compared as text, so only a status printing as "1" is
                                // handled; enterpriseCompleted 2 is the frozen case, which stores
                                // the reason and opens FrozenActivity.
                                if (("" + companyMyMessageModel.getStatus()).equals("1")) {
                                    if (companyMyMessageModel.getEnterpriseCompleted() != 2) {
                                        // 根据返回状态refuses集合判断企业认证状态
                                        if (companyMyMessageModel.getRefuses() != null &&
                                                companyMyMessageModel.getRefuses().size() > 0) {
                                            // When the first refusal has auth 4 or 5 the refusal
                                            // screen opens with its reason, message and license,
                                            // and the method returns before flagFirstPosition is
                                            // set.
                                            int temp = companyMyMessageModel
                                                    .getRefuses().get(0).getEnterpriseAuth();
                                            if (temp == 4 || temp == 5) {
                                                // 跳到证件审核不通过界面
                                                Intent intent = new Intent(
                                                        SyridexChangeCompanyPositionActivity.this, CheckRefusedActivity.class);
                                                intent.putExtra("enterpriseAuth", temp);
                                                intent.putExtra("enterpriseAuditReason",
                                                        companyMyMessageModel
                                                                .getRefuses().get(0).getReason());
                                                intent.putExtra("msg",
                                                        companyMyMessageModel
                                                                .getRefuses().get(0).getReasonStr());
                                                intent.putExtra("license",
                                                        companyMyMessageModel
                                                                .getRefuses().get(0).getLicense());
                                                SyridexChangeCompanyPositionActivity.this.startActivity(intent);
                                                return;

                                            }
                                        }
                                        // Zero jobs marks the next publish as the company's first.
                                        if (companyMyMessageModel.getAllJobsCount() == 0) {
                                            flagFirstPosition = true;
                                        } else {
                                            flagFirstPosition = false;
                                        }
                                        // The count, head image and short name are kept; headUrl
                                        // is later the share thumbnail.
                                        allJobsCount = companyMyMessageModel.getAllJobsCount();
                                        headUrl = companyMyMessageModel.getHead();
                                        com_short_name = companyMyMessageModel.getShortName();
                                    } else {
                                        // 该账号已被冻结
                                        String reason = companyMyMessageModel.getFrozenReason();
                                        SyridexPreferenceManager.getInstance().setFrozon(reason);
                                        SyridexJumpUtils.doJumpToActivity(SyridexChangeCompanyPositionActivity.this,
                                                FrozenActivity.class, reason);
                                    }
                                }
                            }
                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Log.e("CompanyMyMessageAct", "没登录");
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is handled here, and it is consumed. Other events are
        // passed to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Same discard prompt as the back arrow; the back press is consumed either way.
            if(isChanged()) {
                SyridexUtil.showUnPassed(SyridexChangeCompanyPositionActivity.this,
                        null,
                        "大人，您居然忍心舍弃填写的成果？",
                        "忍痛舍弃",
                        "继续填写");
            }else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Share callbacks; only success acts, posting points with the platform name, type "2" and
     * jobId.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // 分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }


        // 分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SyridexUtil.postPoints(SyridexChangeCompanyPositionActivity.this, share_media + "", "2", jobId);
        }

        // 分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        // 分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }


    };

    /**
     * Builds a WeChat Moments share for the posted job: the thumbnail is headUrl or the default
     * share URL, the title fills the template's company, position and money placeholders, and the
     * link is COMPANYSHAREJOB plus the encoded jobId and "&objstatus=1". Low 5000 and high 8000
     * make money "5000-8000元".
     */
    private void shareWeChatCirCle() {
        UMImage image = !TextUtils.isEmpty(headUrl) ? new UMImage(SyridexChangeCompanyPositionActivity.this, headUrl) : new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        String title = getResources().getString(R.string.share_copywriting_position1)
                .replace("company", SyridexUtil.getShortName())
                .replace("position", position1)
                .replace("money", edit_salary_low.getText().toString() + "-" + edit_salary_high.getText().toString() + "元");
        String desc = getResources().getString(R.string.share_copywriting_position2);
        String encodeJobId = SyridexUtil.ssbEncription(jobId);
        String shareUrl = SyridexInterfaceUrl.COMPANYSHAREJOB + encodeJobId + "&objstatus=1";
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(SyridexChangeCompanyPositionActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are checked again with PermissionChecker rather than read from grantResults. When
        // not all are granted, grantResults[0] picks between the two toasts, and an empty array
        // throws into the catch.
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openPhotoAlbum();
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
    /**
     * Opens the keyboard for the recruit count field, called from the overlay label.
     */
    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edit_position_people_num, 0);
    }

    private boolean isChanged() {
        try {
            // Returns false only when every visible field equals the loaded job: type label, name,
            // count, address, salary summary, experience, education, description and highlight.
            // Changing experience from "1-3年" to "3-5年" returns true. In new-job mode
            // positionModelDetail is null, so the lookup throws and the method returns true.
            if(tv_leixing.getText().toString().equals(position1) &&
                    edit_position_name.getText().toString().equals(positionModelDetail.getJobName()) &&
                    edit_position_people_num.getText().toString().equals(String.valueOf(positionModelDetail.getRecruitNum())) &&
                    tv_city.getText().toString().equals(address.toString()) &&
                    tv_salary.getText().toString().equals("预计到手：" + get1 + "-" + get2 + "元") &&
                    tv_exp.getText().toString().equals(positionModelDetail.getExperienceStr()) &&
                    tv_education.getText().toString().equals(positionModelDetail.getEducationStr()) &&
                    tv_describe.getText().toString().equals(positionModelDetail.getDescription()) &&
                    tv_highlight.getText().toString().equals(positionModelDetail.getHighlights())) {
                return false;
            }else {
                return true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void toast(String msg)
    {
        try {
            // Shows a short toast centered on screen using the application context; any failure is
            // only printed.
            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
