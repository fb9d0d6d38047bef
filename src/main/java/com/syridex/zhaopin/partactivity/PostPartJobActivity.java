/*
 * Lets an employer create a new part-time job posting or edit an existing one, depending on the
 * isEdit extra. onCreate binds the views and reads the launch extras. setTitle then sets up the
 * screen and, in edit mode, starts loading the job, while getAddressList fills a default work
 * address in add mode. Sub-screens for category, address, description, requirements and working
 * time return their values through onActivityResult, which stores them in the activity's fields.
 * On submit, postJobData validates the form and postData turns the fields into an insert or update
 * request; on success it notifies other screens through EventBus and a broadcast, then finishes.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ClosePostJobTypeEvent;
import com.syridex.zhaopin.event.JustCloseJobDetailEvent;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshPartTimeEvent;
import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.models.PartJobInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼职发布职位编辑职位
 */
public class PostPartJobActivity extends SyridexBaseActivity {

    @BindView(R.id.text_top_title1)
    TextView textTopTitle1;
    @BindView(R.id.text_top_right1)
    TextView textTopRight1;
    @BindView(R.id.img_title_backup1)
    ImageView imgTitleBackup1;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.edit_position_name)
    EditText editPositionName;
    @BindView(R.id.img_word_clear_name)
    ImageView imgWordClearName;
    @BindView(R.id.rel_com_position_change_name)
    RelativeLayout relComPositionChangeName;
    @BindView(R.id.rel_com_position_change_city)
    RelativeLayout relComPositionChangeCity;
    @BindView(R.id.tv_com_position_change_city)
    TextView tvComPositionChangeCity;
    @BindView(R.id.edit_contact_phone)
    EditText editContactPhone;
    @BindView(R.id.img_word_clear_phone)
    ImageView imgWordClearPhone;
    @BindView(R.id.rel_com_contact_phone)
    RelativeLayout relComContactPhone;
    @BindView(R.id.txt_yuji)
    TextView txtYuji;
    @BindView(R.id.rel_yuji_daoshou)
    RelativeLayout relYujiDaoshou;
    /**
     * Shows the second-level position name: position1 in add mode, or the loaded job's
     * positionSecondName in edit mode. Its text is also passed to the description screen as
     * positionName.
     */
    @BindView(R.id.tv_com_position_change_leixing)
    TextView tvJobType;
    @BindView(R.id.rel_com_position_change_leixing)
    LinearLayout relComPositionChangeLeixing;
    @BindView(R.id.btn_company_issue_submit)
    TextView btnCompanyIssueSubmit;
    /**
     * Holds the job description that comes back from the description screen. Its text is sent as
     * description, and isDescribe records whether it was ever filled.
     */
    @BindView(R.id.tv_com_position_change_describe)
    TextView tvComPositionChangeDescribe;
    @BindView(R.id.rel_com_position_change_describe)
    RelativeLayout relComPositionChangeDescribe;
    @BindView(R.id.share_mine_company)
    ImageView shareMineCompany;
    /**
     * Share toggle, shown only in add mode. After a successful insert, a checked box opens the
     * share poster screen.
     */
    @BindView(R.id.check_check_weixin)
    CheckBox checkCheckWeixin;
    /**
     * Shows the chosen salary unit label; the share poster appends this text to the salary figure.
     */
    @BindView(R.id.tv_select_unit)
    TextView tvSelectUnit;
    @BindView(R.id.edit_salary_low)
    EditText editSalaryLow;
    @BindView(R.id.lin_salary_bottom)
    LinearLayout linSalaryBottom;
    @BindView(R.id.tv_billing_cycle)
    TextView tvBillingCycle;
    @BindView(R.id.rl_billing_cycle)
    RelativeLayout rlBillingCycle;
    @BindView(R.id.tv_job_requirement)
    TextView tvJobRequirement;
    @BindView(R.id.rl_job_requirement)
    RelativeLayout rlJobRequirement;
    /**
     * Its text is the working-hours gate in postJobData, which refuses to submit while it is
     * empty. This class only sets the text to 已选择, either after the working-time screen returns or
     * after an existing job is loaded.
     */
    @BindView(R.id.tv_operate_hour)
    TextView tvOperateHour;
    @BindView(R.id.rl_operate_hour)
    RelativeLayout rlOperateHour;
    /**
     * Delete button, visible only in edit mode; it opens the confirmation dialog built by
     * showUnPassed.
     */
    @BindView(R.id.btn_company_issue_delete)
    TextView btn_company_issue_delete;

    /**
     * Forwarded unchanged as the type extra to the address screen.
     */
    private int type;
    /**
     * Read from the isProp extra, default 0. When it equals 1, postData adds useProp=1 to the
     * request.
     */
    private int isProp;
    private String userId;
    /**
     * Second-level position name, from the pos1 extra or from the category picker. In add mode it
     * is sent as positionSecondName and also prefills the job name.
     */
    private String position1;
    /**
     * First-level position name, sent as positionFirstName in add mode.
     */
    private String position;

    /**
     * The work location starts as 全国 at all three levels. getAddressList, setPartJobInfo and the
     * address result overwrite it. The share poster treats all three levels equal to 全国 as a
     * nationwide job.
     */
    private String province = "全国";
    private String city = "全国";
    private String district = "全国";
    private String doorplate;
    private String street;
    private String addressPosition;

    //用来展示的数据
    String finalProvince = "";
    /**
     * Job name as actually sent, after postData cuts off any bracket suffix; the share poster uses
     * it as jobName.
     */
    String finalPositionName = "";

    private String name = "";
    /**
     * haveName is true when the name has 2 to 10 characters, and isName when it is non-empty. The
     * name watcher keeps both up to date, and they are forced true when a preset category name
     * fills the field.
     */
    private boolean haveName;
    private boolean isName;
    /**
     * Set once a description is returned or loaded, and never reset to false in this class.
     * postJobData will not submit without it.
     */
    private boolean isDescribe;
    /**
     * Mirrors whether the salary field is non-empty; the salary watcher updates it after each
     * edit.
     */
    private boolean isSalary;
    private boolean isNameEmoji;

    //保存一下光标位置
    private int selectionStart;
    private int selectionEnd;

    /**
     * Address-library id of the chosen work address. postData sends it as AddID only when it is
     * non-zero, and the address screen receives it as the addID extra.
     */
    private int addID;
    /**
     * Coordinates stored as strings; postData sends each one only when it is non-null.
     */
    public String lat;
    public String lng;
    /**
     * Always sent as recruitNum; it is never reassigned in this class.
     */
    public int mRecruitNum = 1;
    /**
     * First-level position id. The value 1 makes getAddressList set all location fields to 全国
     * instead of loading the default address.
     */
    private int positionId;
    private int positionId1;

    /**
     * Labels for the settlement-cycle picker. The picked position becomes settlementCycle, which
     * is what the server receives; the label text is only displayed and shown on the share poster.
     */
    private String[] billingCycle = new String[]{"日结", "周结", "月结", "次日结", "半月结", "完工结"};
    /**
     * Labels for the salary-unit picker. The picked position becomes salaryType, which starts at 1
     * until a choice is made or a job is loaded.
     */
    private String[] salaryUnit = new String[]{"元/小时", "元/天", "元/周", "元/月", "元/次", "元/个", "元/件"};

    /**
     * Each picker is created on first use and then reused; its listener is reassigned every time
     * it opens.
     */
    SingleChoiceDialog dialog2;
    SingleChoiceDialog dialog3;

    //兼职字段
    int partTimeType = 1;//0：短期兼职，1：长期兼职
    /**
     * jobId comes from the launch extras and is replaced by the loaded job's id. enterpriseId is
     * filled only from the loaded job. Both are sent only in edit mode.
     */
    int enterpriseId, jobId;
    int workCycleType = 0;// 0:每天,1:工作日,2:休息日,3:自定义
    String workHoursBegin, workHoursEnd;//每天工作时段
    String customCycle;//自定义周期
    /**
     * Short-term dates. The working-time result turns dots into dashes. The share poster reads a
     * four-digit year at the start of each date and month and day after index 5.
     */
    String shortWorkBeginTime;//短期兼职工作开始日期
    String shortWorkEndTime;//短期兼职工作结束日期
    /**
     * Label derived from workCycleType in the working-time result; 0 and any unknown value map to
     * 每天.
     */
    String workCycleTypeStr;
    int settlementCycle;//结算方式
    int salaryType = 1;// 薪资单位
    /**
     * Requirement codes from the requirements screen or from the loaded job. Each one is sent as a
     * decimal string and passed back as an extra when the requirements screen is reopened.
     */
    int sex, identity, degree, ageHighest, ageMinimum, healthCertificate;
    /**
     * Stored by getPartTimeJobInfo before setPartJobInfo reads it.
     */
    PartJobInfoModel partJobInfoModel;//编辑接口返回的数据

    //判断编辑和添加
    int isEdit = 0;

    /**
     * The order matters. getBeforeData must run first so that isEdit, jobId and positionId are
     * known when setTitle and getAddressList branch on them. The views must be bound before
     * setTitle touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_post_partjob);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        getBeforeData();
        setTitle();
        getAddressList();
    }

    /**
     * Requests the first page of the enterprise's address list and, only in add mode, uses it to
     * prefill the work location. The response arrives on the main thread. A network error or an
     * unparsable body changes nothing, so the 全国 defaults stay.
     */
    private void getAddressList() {
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("eid", SyridexUtil.getEid(this));
        okRequestParams.put("pageIndex", String.valueOf(0));
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.ADDRESSLIST, okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    String jsonStr = responseBody.string();
                    JSONObject obj = new JSONObject(jsonStr);
                    int status = obj.optInt("status");
                    // Status -3 opens the shared error page and skips all other handling.
                    if (status == -3) {
                        SyridexUtil.errorPage(PostPartJobActivity.this);
                        return;
                    }
                    if (status == 1) {
                        AddressModel addressModel = SyridexGson.fromJson(jsonStr, AddressModel.class);
                        List<AddressModel.ResultsBean> results1 = addressModel.getResults();
                        // In edit mode the location comes from setPartJobInfo, so the list is
                        // ignored.
                        if (isEdit == 0) {
                            if (positionId != 1) {
                                // Walks the list until the first entry flagged as default. For
                                // each earlier entry, the display falls back to the enterprise
                                // address saved in preferences. If the list has entries but none
                                // is a default, that fallback text stays and the location fields
                                // keep their previous values.
                                for (int i = 0; i < results1.size(); i++) {
                                    if (results1.get(i).getIsDefault() == 1) {
                                        AddressModel.ResultsBean.AddressLibraryBean addressLibrary = results1.get(i).getAddressLibrary();
                                        // A default entry without an address library still ends
                                        // the loop through the outer break, without changing any
                                        // field.
                                        if (addressLibrary != null) {
                                            province = addressLibrary.getProvinceStr();
                                            city = addressLibrary.getCityStr();
                                            district = addressLibrary.getDistrictStr();
                                            street = addressLibrary.getStreet();
                                            doorplate = addressLibrary.getDoorplate();
                                            lat = results1.get(i).getLat();
                                            lng = results1.get(i).getLng();
                                            addID = results1.get(i).getAddID();

                                            // Builds the display text. The province is left out
                                            // when it is 北京, 上海, 天津 or 重庆, and the district is
                                            // left out when it is 市辖区. For example, 广东, 深圳, 南山区
                                            // and street X路 display as 广东深圳南山区X路.
                                            StringBuilder builder = new StringBuilder();
                                            if (province != null) {
                                                if (!province.equals("北京")
                                                        && !province.equals("上海")
                                                        && !province.equals("天津")
                                                        && !province.equals("重庆")) {
                                                    builder.append(province);
                                                }
                                            }
                                            if (city != null) {
                                                builder.append(city);
                                            }
                                            if (district != null) {
                                                if (!district.equals("市辖区")) {
                                                    builder.append(district);
                                                }
                                            }
                                            if (street != null) {
                                                builder.append(street);
                                            }
                                            // An empty result keeps whatever text the field
                                            // already showed.
                                            if (!TextUtils.isEmpty(builder.toString())) {
                                                tvComPositionChangeCity.setText(builder.toString());
                                            }
                                            break;
                                        }
                                        break;
                                    } else {
                                        String address = RegularPreference.getInstance().getEnterpriseAddress();
                                        if (!TextUtils.isEmpty(address)) {
                                            tvComPositionChangeCity.setText(address);
                                        }
                                    }
                                }
                            } else {
                                // Nationwide category: all three location levels reset to 全国, and
                                // no address from the list is used.
                                province = "全国";
                                city = "全国";
                                district = "全国";
                                tvComPositionChangeCity.setText("全国可做");
                            }
                        }
                    } else {
                        // Any status other than 1 or -3 only shows the server's msg.
                        toast(obj.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Copies the launch extras into fields. The intent must carry extras, because the bundle is
     * used without a null check. Missing keys read as 0 or null, so an absent isEdit means add
     * mode.
     */
    private void getBeforeData() {
        Bundle bundle = getIntent().getExtras();
        isProp = bundle.getInt("isProp", 0);
        type = bundle.getInt("type");
        position = bundle.getString("pos");
        position1 = bundle.getString("pos1");
        positionId = bundle.getInt("posId");
        positionId1 = bundle.getInt("posId1");
        isEdit = bundle.getInt("isEdit");
        jobId = bundle.getInt("jobId");
    }

    /**
     * Switches the screen between add and edit mode, prefills the contact phone with the account
     * phone, and attaches the salary and name watchers. In edit mode it also starts
     * getPartTimeJobInfo. That result is delivered on the main thread after onCreate returns, so
     * both watchers are already attached when setPartJobInfo writes into the fields.
     */
    public void setTitle() {
        if (isEdit == 0) {
            textTopTitle1.setText("发布职位");
            btnCompanyIssueSubmit.setText("发布职位");
            btn_company_issue_delete.setVisibility(View.GONE);
            checkCheckWeixin.setVisibility(View.VISIBLE);
        } else {
            textTopTitle1.setText("编辑职位");
            btnCompanyIssueSubmit.setText("保存");
            btn_company_issue_delete.setVisibility(View.VISIBLE);
            getPartTimeJobInfo(jobId);
            checkCheckWeixin.setVisibility(View.GONE);
        }
        textTopRight1.setVisibility(View.GONE);
        editContactPhone.setText(SyridexUtil.getPhone(PostPartJobActivity.this));
        // The preset name is written before the name watcher is attached, so the watcher does not
        // run for it; that is why isName and haveName are set by hand here.
        if (!TextUtils.isEmpty(position1)) {
            tvJobType.setText(position1);
            editPositionName.setText(position1);
            isName = true;
            haveName = true;
        }

        // Salary watcher: allows only digits with at most one decimal place, up to 99999.9. When
        // the text breaks either rule, it removes the character just typed.
        editSalaryLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = editSalaryLow.getSelectionStart();
                selectionEnd = editSalaryLow.getSelectionEnd();

                String etString1 = editSalaryLow.getText().toString();
                if (!TextUtils.isEmpty(etString1)) {
                    // The short-circuit order matters: Double.valueOf only runs on text the
                    // pattern accepted, so it never sees input like 1.2.3. Example: with 12.3
                    // entered, typing 4 gives 12.34, which fails the pattern, so the character
                    // before the cursor is removed and 12.3 returns. Typing 100000 exceeds the
                    // limit and becomes 10000.
                    if (!isOnlyPointNumber(etString1)
                            || Double.valueOf(etString1) > 99999.9) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        // setText re-enters this watcher with the corrected text, which now passes
                        // and is left alone; the cursor is then moved to the end.
                        editSalaryLow.setText(editable);
                        editSalaryLow.setSelection(editable.length());
                    }
                }
                if (editable.toString().length() > 0) {
                    isSalary = true;
                } else {
                    isSalary = false;
                }
            }
        });

        // Name watcher: the emptiness check drives the clear icon and isName, and the 2 to 10
        // length rule drives haveName. A length of 1 or over 10 sets haveName false while isName
        // stays true, which postJobData reports as a length error. Clearing the field leaves
        // haveName unchanged, but isName then turns false and that blocks submission anyway.
        editPositionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    imgWordClearName.setVisibility(View.VISIBLE);
                    isName = true;
                    if (length >= 2 && length <= 10) {
                        haveName = true;
                        // Only names within the length range are checked with
                        // SyridexUtil.noContainsEmoji and copied into name. Text outside that
                        // range keeps the previous check result and the previous name.
                        if (SyridexUtil.noContainsEmoji(s.toString())) {
                            isNameEmoji = true;
                        } else {
                            isNameEmoji = false;
                        }
                        name = s.toString();
                    } else {
                        haveName = false;
                    }
                } else {
                    imgWordClearName.setVisibility(View.GONE);
                    isName = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * One click handler for every tappable view. The sub-screens are started for a result, but
     * onActivityResult branches on the result code each screen sets, not on the request codes 99,
     * 25, 10, 22 and 23 used here.
     */
    @OnClick({R.id.btn_company_issue_delete, R.id.btn_company_issue_submit, R.id.img_title_backup1, R.id.img_word_clear_name,
            R.id.rel_com_position_change_city, R.id.rel_com_position_change_describe, R.id.rel_com_position_change_leixing,
            R.id.rl_billing_cycle, R.id.rl_job_requirement, R.id.rl_operate_hour, R.id.tv_select_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup1:
                finish();
                break;
            case R.id.img_word_clear_name:
                // Clearing the text also runs the name watcher, which hides the clear icon.
                editPositionName.setText("");
                isName = false;
                break;
            case R.id.rel_com_position_change_city:
                // Passes the current type, address id, district and position id, with flag fixed
                // to 1. The chosen address comes back through the 1001 branch of onActivityResult.
                Intent intent = new Intent(PostPartJobActivity.this, SyridexAddressActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("addID", addID);
                intent.putExtra("distr", district);
                intent.putExtra("flag", 1);
                intent.putExtra("positionId", positionId);
                startActivityForResult(intent, 99);
                break;
            case R.id.rel_com_position_change_describe:
                // Sends the current description together with the category name and id. The edited
                // text returns through the 21 branch.
                Intent intent2 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "职位描述");
                bundle.putString("source", "partjob");
                bundle.putString("content", tvComPositionChangeDescribe.getText().toString());
                bundle.putInt("tab", 0);
                bundle.putInt("positionId1", positionId1);
                bundle.putString("positionName", tvJobType.getText().toString());
                intent2.putExtras(bundle);
                intent2.setClass(PostPartJobActivity.this, JobDescriptionActivity.class);
                startActivityForResult(intent2, 25);
                break;
            case R.id.btn_company_issue_submit:
                postJobData();
                break;
            case R.id.rel_com_position_change_leixing:
                if (isEdit == 1) {
                    //编辑不能跳转修改岗位
                    return;
                }

                // Hands over the current category selection; the new one returns through the 5
                // branch.
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("pos", position);
                bundle1.putString("pos1", position1);
                bundle1.putInt("posId1", positionId1);
                bundle1.putInt("posId", positionId);
                intent1.putExtras(bundle1);
                intent1.setClass(this, SelectPartJobActivity.class);
                startActivityForResult(intent1, 10);
                break;
            case R.id.rl_job_requirement:
                // Hands over the current requirement codes; the new ones return through the 8
                // branch.
                Intent intent3 = new Intent(this, JobRequirementActivity.class);
                intent3.putExtra("sex", sex);
                intent3.putExtra("identity", identity);
                intent3.putExtra("degree", degree);
                intent3.putExtra("ageMinimum", ageMinimum);
                intent3.putExtra("ageHighest", ageHighest);
                intent3.putExtra("healthCertificate", healthCertificate);
                startActivityForResult(intent3, 22);
                break;
            case R.id.rl_operate_hour:
                // Hands over the current working-time values, passing null strings as they are.
                // The new values return through the 6 branch.
                Intent intent4 = new Intent(this, OperateHourActivity.class);
                intent4.putExtra("partTimeType", partTimeType);
                intent4.putExtra("workCycleType", workCycleType);
                intent4.putExtra("workHoursBegin", workHoursBegin);
                intent4.putExtra("workHoursEnd", workHoursEnd);
                intent4.putExtra("customCycle", customCycle);
                intent4.putExtra("shortWorkBeginTime", shortWorkBeginTime);
                intent4.putExtra("shortWorkEndTime", shortWorkEndTime);
                startActivityForResult(intent4, 23);
                break;
            case R.id.rl_billing_cycle:
                if (dialog3 == null) {
                    dialog3 = new SingleChoiceDialog(PostPartJobActivity.this, R.style.transparentFrameWindowStyle, billingCycle);
                }
                // The lambda's position parameter shadows the position field. This line therefore
                // stores the picked position, not the category name, in settlementCycle.
                dialog3.setOnClickListener((position, text) -> {
                    settlementCycle = position;
                    tvBillingCycle.setText(text);
                });
                dialog3.show();
                break;
            case R.id.tv_select_unit:
                if (dialog2 == null) {
                    dialog2 = new SingleChoiceDialog(PostPartJobActivity.this, R.style.transparentFrameWindowStyle, salaryUnit);
                }
                // Same shadowing as the billing picker: the picked position becomes salaryType and
                // the label goes to tvSelectUnit.
                dialog2.setOnClickListener((position, text) -> {
                    salaryType = position;
                    tvSelectUnit.setText(text);
                });
                dialog2.show();
                break;
            case R.id.btn_company_issue_delete:
                // Asks for confirmation before deleting; the two buttons are labelled cancel and
                // delete.
                showUnPassed("是否确认删除您的职位", "取消", "删除");
                break;
        }
    }


    /**
     * Shows a non-cancelable confirmation dialog with a custom layout, so only its two buttons
     * close it. The first button only dismisses it. The second starts deletePartJob for jobId and
     * closes the dialog at once, without waiting for the server's answer.
     */
    private void showUnPassed(String title, String texT1, String texT2) {
        AlertDialog alertDialog = new AlertDialog.Builder(PostPartJobActivity.this, R.style.dialog).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The custom layout is installed on the dialog's window after show(), and the views are
        // looked up on that window, not on the activity.
        window.setContentView(R.layout.dialog_default);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = window.findViewById(R.id.text_not_login);
        TextView text_goto_login = window.findViewById(R.id.text_goto_login);
        TextView text_state_title = window.findViewById(R.id.text_state_title);
        text_state_title.setText(title);
        text_not_login.setText(texT1);
        text_goto_login.setText(texT2);
        rel_cancel.setOnClickListener(v -> alertDialog.dismiss());

        rel_goto_shenhe.setOnClickListener(v -> {
            //调用删除兼职工作的接口
            deletePartJob(jobId, SyridexUtil.getEid(null));
            alertDialog.cancel();
        });
    }

    /**
     * Sends the delete request. When the response's no field is 1, it shows the message, posts
     * JustCloseJobDetailEvent and PositionManageEvent, sends the company_part_time_job_update
     * broadcast and finishes. Any other answer is only logged as JSON, and network errors are
     * ignored.
     */
    void deletePartJob(int partTimeJobId, String enterpriseId) {
        RetrofitHelper.getServer().deletePartJob(partTimeJobId, enterpriseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject obj = new JSONObject(result);
                            if (obj.optInt("no") == 1) {
                                toast(obj.optString("msg"));

                                EventBus.getDefault().post(new JustCloseJobDetailEvent());
                                EventBus.getDefault().post(new PositionManageEvent());
                                SyridexUtil.sendBroadcast(PostPartJobActivity.this, "company_part_time_job_update");
                                PostPartJobActivity.this.finish();
                            }
                            Log.e("json", obj.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the job being edited. onNext only stores the model; onComplete passes it to
     * setPartJobInfo when its no is 1 and it carries a job. Errors are ignored, which leaves only
     * what setTitle already filled in.
     */
    void getPartTimeJobInfo(int partTimeJobId) {
        RetrofitHelper.getServer().getPartTimeJobInfo(partTimeJobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartJobInfoModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull PartJobInfoModel partJobInfoModel) {
                        PostPartJobActivity.this.partJobInfoModel = partJobInfoModel;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (partJobInfoModel != null) {
                            if (partJobInfoModel.getNo() == 1) {
                                if (partJobInfoModel.getPartTimeJob() != null) {
                                    setPartJobInfo();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Copies the loaded job into the form and into the fields postData sends. Setting the name and
     * salary text runs their watchers, which set isName, haveName and isSalary. isDescribe is set
     * directly here, and only when a description exists.
     */
    void setPartJobInfo() {
        PartJobInfoModel.PartTimeJobBean partTimeJobBean = partJobInfoModel.getPartTimeJob();
        if (!TextUtils.isEmpty(partTimeJobBean.getPositionSecondName())) {
            tvJobType.setText(partTimeJobBean.getPositionSecondName());
        }
        if (!TextUtils.isEmpty(partTimeJobBean.getJobName())) {
            editPositionName.setText(partTimeJobBean.getJobName());
        }

        // A whole-number salary drops the decimal: 50.0 shows as 50, while 12.5 stays 12.5. A
        // salary of 0.0 gives mPrice 0, so it is shown as 0.0.
        int mPrice = 0;
        double salary = partTimeJobBean.getSalary();
        if ((salary % 1) == 0) {
            mPrice = (int) salary;
        }
        if (mPrice > 0) {
            editSalaryLow.setText(mPrice + "");
        } else {
            editSalaryLow.setText(salary + "");
        }

        salaryType = partTimeJobBean.getSalaryType();
        String salaryTypeStr = partTimeJobBean.getSalaryTypeStr();
        if (!TextUtils.isEmpty(salaryTypeStr)) {
            tvSelectUnit.setText(salaryTypeStr);
        }

        settlementCycle = partTimeJobBean.getSettlementCycle();
        String settlementCycleStr = partTimeJobBean.getSettlementCycleStr();
        if (!TextUtils.isEmpty(settlementCycleStr)) {
            tvBillingCycle.setText(settlementCycleStr);
        }

        // Requirements and working time are both marked 已选择 without any check, and that also
        // satisfies the working-hours check in postJobData.
        sex = partTimeJobBean.getSex();
        identity = partTimeJobBean.getIdentity();
        degree = partTimeJobBean.getDegree();
        ageMinimum = partTimeJobBean.getAgeMinimum();
        ageHighest = partTimeJobBean.getAgeHighest();
        healthCertificate = partTimeJobBean.getHealthCertificate();
        tvJobRequirement.setText("已选择");

        tvOperateHour.setText("已选择");
        //初始化兼职时间的字段
        partTimeType = partTimeJobBean.getPartTimeType();
        workCycleType = partTimeJobBean.getWorkCycleType();
        workHoursBegin = partTimeJobBean.getWorkHoursBegin();
        workHoursEnd = partTimeJobBean.getWorkHoursEnd();
        customCycle = partTimeJobBean.getCustomCycle();
        shortWorkBeginTime = partTimeJobBean.getShortWorkBeginTime();
        shortWorkEndTime = partTimeJobBean.getShortWorkEndTime();

        if (!TextUtils.isEmpty(partTimeJobBean.getPhone())) {
            editContactPhone.setText(partTimeJobBean.getPhone());
        }

        if (!TextUtils.isEmpty(partTimeJobBean.getDescription())) {
            isDescribe = true;
            tvComPositionChangeDescribe.setText(partTimeJobBean.getDescription());
        }

        // Only non-empty location strings replace the current values, so blank ones leave the 全国
        // defaults.
        String workProvinceStr = partTimeJobBean.getWorkProvinceStr();
        if (!TextUtils.isEmpty(workProvinceStr)) {
            province = workProvinceStr;
        }
        String workCityStr = partTimeJobBean.getWorkCityStr();
        if (!TextUtils.isEmpty(workCityStr)) {
            city = workCityStr;
        }
        String workDistrictStr = partTimeJobBean.getWorkDistrictStr();
        if (!TextUtils.isEmpty(workDistrictStr)) {
            district = workDistrictStr;
        }
        doorplate = partTimeJobBean.getDoorplate();
        street = partTimeJobBean.getStreet();
        // Concatenating with an empty string turns the coordinates into strings for postData.
        lat = partTimeJobBean.getLat() + "";
        lng = partTimeJobBean.getLng() + "";
        // The server's id and enterprise id replace the launch values; postData sends them as id
        // and enterpriseId in edit mode.
        jobId = partTimeJobBean.getId();
        enterpriseId = partTimeJobBean.getEnterpriseId();
        addID = partTimeJobBean.getAddID();

        // Uses the same display rules as getAddressList, except that the doorplate is inserted
        // before the street. When the district is 全国, the whole text is replaced by 全国可做.
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            if (!province.equals("北京")
                    && !province.equals("上海")
                    && !province.equals("天津")
                    && !province.equals("重庆")) {
                builder.append(province);
            }
        }
        if (city != null) {
            builder.append(city);
        }
        if (district != null) {
            if (!district.equals("市辖区")) {
                builder.append(district);
            }
        }

        if (!TextUtils.isEmpty(doorplate)) {
            builder.append(doorplate);
        }
        if (street != null) {
            builder.append(street);
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            if (TextUtils.equals("全国", workDistrictStr)) {
                tvComPositionChangeCity.setText("全国可做");
            } else {
                tvComPositionChangeCity.setText(builder.toString());
            }
        }
    }


    /**
     * 发布职位(兼职)
     */
    void postJobData() {
        // Ignores a second tap that SyridexUtil.isFastDoubleClick reports as too quick.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }

        // The name rules only apply when something was typed: the 2 to 10 length check comes
        // first, then the emoji check. An empty name is caught later, after the salary check.
        if (isName) {
            if (!haveName) {
                editPositionName.requestFocus();
                toast("请输入2-10个字符的职位名称");
                return;
            } else {
                if (isNameEmoji) {
                    toast(getResources().getString(R.string.emoji));
                    editPositionName.requestFocus();
                    return;
                }
            }
        }

        if (!isSalary) {
            toast("请填写薪资数额");
            return;
        }
        if (!isName) {
            toast("请填写职位名称");
            editPositionName.setHint("请填写职位名称");
            editPositionName.setHintTextColor(getResources().getColor(R.color.bg_red));
            return;
        }
        // The hints for missing working hours and a missing description both turn red before
        // either check returns, so one tap highlights every missing item at once.
        if (TextUtils.isEmpty(tvOperateHour.getText().toString())) {
            tvOperateHour.setHint("请选择工作时间");
            tvOperateHour.setHintTextColor(getResources().getColor(R.color.bg_red));
        }
        if (!isDescribe) {
            tvComPositionChangeDescribe.setHint("请填写职位描述");
            tvComPositionChangeDescribe.setHintTextColor(getResources().getColor(R.color.bg_red));
        }

        if (TextUtils.isEmpty(tvOperateHour.getText().toString())) {
            toast("请选择工作时间");
            return;
        }
        // The phone is optional. When given, 11 or 12 characters starting with 0 or 1 pass, and 7
        // or 8 characters prompt for an area code; any other length is rejected. Example: an
        // 11-digit number starting with 1 passes, one starting with 2 is rejected, and a 7-digit
        // number triggers the area-code message.
        String phone = editContactPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            int length = phone.length();
            if (length == 11 || length == 12) {
                char first = phone.charAt(0);
                String valueOf = String.valueOf(first);
                if (!TextUtils.equals(valueOf, "0") && !TextUtils.equals(valueOf, "1")) {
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

        if (!isDescribe) {
            toast("请填写职位描述");
            return;
        }
        // All checks passed; postData builds and sends the request.
        postData();
    }

    /**
     * Builds the insert or update request from the form and from the fields the sub-screens
     * filled, then sends it. Empty location levels fall back to the enterprise's stored province,
     * city and district, and those fallback values are written back into the fields.
     */
    private void postData() {
        OkRequestParams okRequestParams = new OkRequestParams();
        userId = SyridexUtil.getEid(PostPartJobActivity.this);
        okRequestParams.put("userId", userId);
        if (isProp == 1) {
            okRequestParams.put("useProp", "1");
        }
        // Municipality names lose their 市 suffix through split, so 北京市 is sent as 北京. Other
        // province names are sent unchanged. A province that is still empty after the fallback is
        // not sent.
        if (!TextUtils.isEmpty(province)) {
            if (province.equals("北京市") || province.equals("天津市") || province.equals("上海市") || province.equals("重庆市")) {
                String[] s = province.split("市");
                okRequestParams.put("workProvinceStr", s[0]);
                finalProvince = s[0];
            } else {
                okRequestParams.put("workProvinceStr", province);
                finalProvince = province;
            }
        } else {
            province = RegularPreference.getInstance().getProvinceEnterprise();
            if (!TextUtils.isEmpty(province)) {
                if (province.equals("北京市") || province.equals("天津市") || province.equals("上海市") || province.equals("重庆市")) {
                    String[] s = province.split("市");
                    okRequestParams.put("workProvinceStr", s[0]);
                    finalProvince = s[0];
                } else {
                    okRequestParams.put("workProvinceStr", province);
                    finalProvince = province;
                }
            }
        }

        if (!TextUtils.isEmpty(city)) {
            okRequestParams.put("workCityStr", city);
        } else {
            city = RegularPreference.getInstance().getCityEnterprise();
            if (!TextUtils.isEmpty(city)) {
                okRequestParams.put("workCityStr", city);
            }
        }

        if (!TextUtils.isEmpty(district)) {
            okRequestParams.put("workDistrictStr", district);
        } else {
            district = RegularPreference.getInstance().getDistrictEnterprise();
            if (!TextUtils.isEmpty(district)) {
                okRequestParams.put("workDistrictStr", district);
            }
        }

        if (!TextUtils.isEmpty(street)) {
            okRequestParams.put("street", street);
        }
        // doorplate is added even when it is null, unlike street, lat, lng and AddID, which are
        // added only when present.
        okRequestParams.put("doorplate", doorplate);

        if (lat != null) {
            okRequestParams.put("lat", lat);
        }
        if (lng != null) {
            okRequestParams.put("lng", lng);
        }
        if (addID != 0) {
            okRequestParams.put("AddID", String.valueOf(addID));
        }

        // The job name is cut at its first opening bracket, so 服务员(周末) is sent as 服务员. A name that
        // starts with ( matches neither branch, so no jobName is sent and finalPositionName keeps
        // its previous value.
        name = editPositionName.getText().toString();
        int bracketIndex = name.indexOf("(");
        if (bracketIndex > 0) {
            okRequestParams.put("jobName", name.substring(0, name.indexOf("(")));
            finalPositionName = name.substring(0, name.indexOf("("));
        } else if (bracketIndex == -1) {
            okRequestParams.put("jobName", name);
            finalPositionName = name;
        }

        okRequestParams.put("recruitNum", String.valueOf(mRecruitNum));
        okRequestParams.put("description", tvComPositionChangeDescribe.getText().toString());

        //编辑和添加区分参数
        if (isEdit == 0) {
            // Add mode sends the category names and ids. Edit mode instead identifies the job by
            // the enterpriseId and id taken from the loaded record.
            okRequestParams.put("positionFirstName", position);
            okRequestParams.put("positionSecondName", position1);
            okRequestParams.put("positionFirst", String.valueOf(positionId));
            okRequestParams.put("positionSecond", String.valueOf(positionId1));
        } else {
            okRequestParams.put("enterpriseId", String.valueOf(enterpriseId));
            okRequestParams.put("id", String.valueOf(jobId));
        }

        // The salary text goes out as typed, for example 12.5; the watcher has already limited it
        // to one decimal place.
        okRequestParams.put("salary", editSalaryLow.getText().toString());
        okRequestParams.put("salaryType", "" + salaryType);
        okRequestParams.put("settlementCycle", "" + settlementCycle);

        //职位要求
        okRequestParams.put("sex", "" + sex);
        okRequestParams.put("identity", "" + identity);
        okRequestParams.put("degree", "" + degree);
        okRequestParams.put("ageMinimum", "" + ageMinimum);
        okRequestParams.put("ageHighest", "" + ageHighest);
        okRequestParams.put("healthCertificate", "" + healthCertificate);


        //工作时间
        okRequestParams.put("partTimeType", "" + partTimeType);//类型：短期，长期
        okRequestParams.put("workCycleType", "" + workCycleType);//每天,工作日,休息日,自定义
        okRequestParams.put("workHoursBegin", workHoursBegin);//每天工作时段
        okRequestParams.put("workHoursEnd", workHoursEnd);//每天工作时段
        okRequestParams.put("customCycle", customCycle);//自定义周期
        // Short-term dates are sent only when partTimeType is 0; long-term postings leave them
        // out.
        if (partTimeType == 0) {
            //短期
            okRequestParams.put("shortWorkBeginTime", shortWorkBeginTime);
            okRequestParams.put("shortWorkEndTime", shortWorkEndTime);
        }
        // An empty contact field falls back to the account phone.
        if (!TextUtils.isEmpty(editContactPhone.getText().toString())) {
            okRequestParams.put("phone", editContactPhone.getText().toString());
        } else {
            okRequestParams.put("phone", SyridexUtil.getPhone(PostPartJobActivity.this));
        }

        // Add mode posts to insertPartJob; any other isEdit value goes to updatePartJob.
        if (isEdit == 0) {
            RetrofitHelper.getServer().insertPartJob(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull ResponseBody responseBody) {
                    try {
                        String string = responseBody.string();
                        JSONObject obj = new JSONObject(string);
                        int no = obj.optInt("no");
                        // This local jobId is the new posting's id from the response. It shadows
                        // the field and is the id the share poster receives.
                        int jobId = obj.optInt("id");
                        // A no value other than 1 only shows the server message and keeps the
                        // screen open so the user can correct the form.
                        if (no != 1) {
                            toast(obj.optString("msg"));
                        } else {
                            SyridexUtil.sendBroadcast(PostPartJobActivity.this, "company_part_time_job_update");
                            toast(obj.optString("msg"));
                            EventBus.getDefault().post(new ClosePostJobTypeEvent());
                            EventBus.getDefault().post(new PositionManageEvent());
                            // When the locally stored total of part-time jobs is 0,
                            // updateSingleUserData is called with the value 1 for both
                            // partTimeJobCount and allPartTimeJobCount.
                            if (SyridexUtil.getAllPartTimeJobCount() == 0) {
                                //总的兼职发布数量
                                SyridexUtil.updateSingleUserData(UserData_Table.partTimeJobCount.eq(1));
                                SyridexUtil.updateSingleUserData(UserData_Table.allPartTimeJobCount.eq(1));
                            }
                            //选中分享时跳转到分享海报
                            if (checkCheckWeixin.isChecked()) {
                                // The poster extras are put together on a new thread, which then
                                // starts the poster screen and finishes. The finish call after
                                // this block runs on the main thread whether or not the box is
                                // checked. Any exception while building the extras is printed and
                                // swallowed, and the poster is then not opened.
                                new Thread(() -> {
                                    try {
                                        Intent intent = new Intent(PostPartJobActivity.this, SyridexSharePosterActivity.class);
                                        intent.putExtra("from", "fabuposition");
                                        intent.putExtra("id", String.valueOf(jobId));
                                        intent.putExtra("isPartJob", "isPartJob");
                                        intent.putExtra("jobName", finalPositionName);
                                        String workTime = "";
                                        String province = PostPartJobActivity.this.province;
                                        String city = PostPartJobActivity.this.city;
                                        String district = PostPartJobActivity.this.district;
                                        // Location label: 全国 when all three levels are 全国;
                                        // otherwise the city followed by the district, without the
                                        // province.
                                        if ("全国".equals(province) && "全国".equals(city) && "全国".equals(district)) {
                                            province = "全国";
                                        } else {
                                            province = city + district;
                                        }
                                        switch (partTimeType) {
                                            case 0:
                                                // Short-term postings within the current year show
                                                // only month and day. The first four characters of
                                                // each date must be the year. The text after index 5
                                                // is split on - into month and day, and parseInt
                                                // drops leading zeros, so month 03 and day 05 give
                                                // 3月5日.
                                                int year = Calendar.getInstance().get(Calendar.YEAR);
                                                String shortBeginYear = shortWorkBeginTime.substring(0, 4);
                                                String shortEndYear = shortWorkEndTime.substring(0, 4);
                                                if (year == Integer.parseInt(shortBeginYear) && year == Integer.parseInt(shortEndYear)) {
                                                    int beginLength = shortWorkBeginTime.length();
                                                    int endLength = shortWorkEndTime.length();
                                                    String[] beginSplit = shortWorkBeginTime.substring(5, beginLength).replace(".", "-").split("-");
                                                    String[] endSplit = shortWorkEndTime.substring(5, endLength).replace(".", "-").split("-");
                                                    String shortWorkBeginTimeMethod = Integer.parseInt(beginSplit[0]) + "月" + Integer.parseInt(beginSplit[1]) + "日";
                                                    String shortWorkEndTimeMethod = Integer.parseInt(endSplit[0]) + "月" + Integer.parseInt(endSplit[1]) + "日";
                                                    // Every branch below builds the same
                                                    // location-plus-range string. workTime stays empty
                                                    // only when workCycleType is 3 with an empty
                                                    // customCycle, or when both hours are 25:00 and
                                                    // workCycleType is outside 0 to 3.
                                                    if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                                                        switch (workCycleType) {
                                                            case 0:
                                                                //每天
                                                                workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                                break;
                                                            case 1:
                                                                //工作日
                                                                workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                                break;
                                                            case 2:
                                                                //休息日
                                                                workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                                break;
                                                            case 3:
                                                                if (!TextUtils.isEmpty(customCycle)) {
                                                                    workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                                }
                                                                break;
                                                        }
                                                    } else {
                                                        if (workCycleType == 3) {
                                                            if (!TextUtils.isEmpty(customCycle)) {
                                                                workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                            }
                                                        } else {
                                                            workTime = province + "  " + shortWorkBeginTimeMethod + "～" + shortWorkEndTimeMethod;
                                                        }
                                                    }
                                                } else {
                                                    // A range outside the current year shows the full
                                                    // dates with dashes turned into dots, joined by ～
                                                    // and followed by two spaces.
                                                    String yearTime = shortWorkBeginTime.replace("-", ".") + "～" + shortWorkEndTime.replace("-", ".") + "  ";
                                                    if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                                                        switch (workCycleType) {
                                                            case 0:
                                                                //每天
                                                                workTime = province + "  " + yearTime;
                                                                break;
                                                            case 1:
                                                                //工作日
                                                                workTime = province + "  " + yearTime;
                                                                break;
                                                            case 2:
                                                                //休息日
                                                                workTime = province + "  " + yearTime;
                                                                break;
                                                            case 3:
                                                                if (!TextUtils.isEmpty(customCycle)) {
                                                                    workTime = province + "  " + yearTime;
                                                                }
                                                                break;
                                                        }
                                                    } else {
                                                        if (workCycleType == 3) {
                                                            if (!TextUtils.isEmpty(customCycle)) {
                                                                workTime = province + "  " + yearTime;
                                                            }
                                                        } else {
                                                            workTime = province + "  " + yearTime;
                                                        }
                                                    }
                                                }
                                                intent.putExtra("workTime", workTime);
                                                break;

                                            // Long-term postings show only the location followed
                                            // by 长期可做.
                                            case 1:
                                                //长期
                                                intent.putExtra("workTime", province + "  长期可做 ");
                                                break;
                                        }

                                        // The settlement label chosen in the picker, wrapped in
                                        // full-width brackets.
                                        intent.putExtra("jiesuanzhouqi", "（" + tvBillingCycle.getText().toString() + "）");

                                        //薪资
                                        String priceStr = editSalaryLow.getText().toString();
                                        // Same whole-number formatting as setPartJobInfo: 80
                                        // becomes 80 followed by the unit text, and 12.5 becomes
                                        // 12.5 followed by the unit text.
                                        int mPrice = 0;
                                        double i = Double.parseDouble(priceStr);
                                        if ((i % 1) == 0) {
                                            mPrice = (int) i;
                                        }
                                        if (mPrice > 0) {
                                            intent.putExtra("salary", mPrice + tvSelectUnit.getText().toString());
                                        } else {
                                            intent.putExtra("salary", i + tvSelectUnit.getText().toString());
                                        }

                                        //电话
                                        String phone = editContactPhone.getText().toString();
                                        intent.putExtra("phone", TextUtils.isEmpty(phone) ? SyridexUtil.getPhone(PostPartJobActivity.this) : phone);
                                        //分享一下
                                        PostPartJobActivity.this.startActivity(intent);
                                        PostPartJobActivity.this.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                            }
                            PostPartJobActivity.this.finish();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Update path: on success it posts a RefreshPartTimeEvent with refreshCount false and
            // a JustRefreshJobDetailEvent with fullTimeJob false, sends the same broadcast as
            // insert and finishes. On failure it only shows the server message.
            RetrofitHelper.getServer().updatePartJob(okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject obj = new JSONObject(result);
                                if (obj.optInt("no") != 1) {
                                    toast(obj.optString("msg"));
                                } else {
                                    toast(obj.optString("msg"));
                                    SyridexUtil.sendBroadcast(PostPartJobActivity.this, "company_part_time_job_update");
                                    RefreshPartTimeEvent refreshPartTimeEvent = new RefreshPartTimeEvent();
                                    refreshPartTimeEvent.setRefreshCount(false);
                                    EventBus.getDefault().post(refreshPartTimeEvent);

                                    JustRefreshJobDetailEvent justRefreshJobDetailEvent = new JustRefreshJobDetailEvent();
                                    justRefreshJobDetailEvent.setFullTimeJob(false);
                                    EventBus.getDefault().post(justRefreshJobDetailEvent);
                                    PostPartJobActivity.this.finish();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Branches on resultCode, not requestCode, so each sub-screen is recognised by the code it
     * returns: 5 for category, 8 for requirements, 6 for working time, 21 for description and 1001
     * for address. A cancelled screen returns a code that matches none of these, so nothing
     * changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 5:
                if (data != null) {
                    position = data.getStringExtra("pos");
                    position1 = data.getStringExtra("pos1");
                    positionId = data.getIntExtra("posId", 0);
                    positionId1 = data.getIntExtra("posId1", 0);

                    if (!TextUtils.isEmpty(position1)) {
                        tvJobType.setText(position1);
                        // Writing the name here runs the name watcher, which updates isName,
                        // haveName and name.
                        editPositionName.setText(position1);
                    }
                    // When a category other than 1 is picked while the province is still 全国, the
                    // address list is fetched again; getAddressList applies it only in add mode.
                    if (positionId != 1) {
                        if (TextUtils.equals(province, "全国")) {
                            getAddressList();
                        }
                    }
                }
                break;
            //8是工作要求
            case 8:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    sex = bundle.getInt("sex");
                    identity = bundle.getInt("identity");
                    degree = bundle.getInt("degree");
                    ageMinimum = bundle.getInt("ageMinimum");
                    ageHighest = bundle.getInt("ageHighest");
                    healthCertificate = bundle.getInt("healthCertificate");
                    tvJobRequirement.setText("已选择");
                }
                break;
            case 6:
                if (data != null) {
                    // Missing extras fall back to long-term (1) and every day (0).
                    partTimeType = data.getIntExtra("partTimeType", 1);
                    workCycleType = data.getIntExtra("workCycleType", 0);
                    customCycle = data.getStringExtra("customCycle");
                    workHoursBegin = data.getStringExtra("workHoursBegin");
                    workHoursEnd = data.getStringExtra("workHoursEnd");
                    shortWorkBeginTime = data.getStringExtra("shortWorkBeginTime");
                    shortWorkEndTime = data.getStringExtra("shortWorkEndTime");
                    // Dots in the dates become dashes, so the share poster's year and month-day
                    // parsing sees a single separator.
                    if (!TextUtils.isEmpty(shortWorkBeginTime)) {
                        shortWorkBeginTime = shortWorkBeginTime.replace(".", "-");
                    }
                    if (!TextUtils.isEmpty(shortWorkEndTime)) {
                        shortWorkEndTime = shortWorkEndTime.replace(".", "-");
                    }
                    switch (workCycleType) {
                        default:
                            workCycleTypeStr = "每天";
                            break;
                        case 1:
                            workCycleTypeStr = "工作日";
                            break;
                        case 2:
                            workCycleTypeStr = "休息日";
                            break;
                        case 3:
                            workCycleTypeStr = "自定义";
                            break;
                    }
                    // Both branches show 已选择, so the label does not depend on the part-time type.
                    if (partTimeType == 1) {
                        tvOperateHour.setText("已选择");
                    } else {
                        tvOperateHour.setText("已选择");
                    }
                }
                break;
            case 21:
                // The returned description is shown in the text3 colour and marks the description
                // as filled. This intent is read without a null check.
                tvComPositionChangeDescribe.setText(data.getStringExtra("content"));
                tvComPositionChangeDescribe.setTextColor(getResources().getColor(R.color.text3));
                isDescribe = true;
                //切换输入法
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case 1001:
                // The address result carries every location part. A province of 全国可做 means
                // nationwide, so all three levels become 全国, the form that getAddressList and the
                // share poster check for.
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

                if (TextUtils.equals("全国可做", province)) {
                    province = "全国";
                    city = "全国";
                    district = "全国";
                    tvComPositionChangeCity.setText("全国可做");
                } else {
                    // These display rules differ from getAddressList: the four municipality names
                    // are matched with the 市 suffix, the district is left out when it equals the
                    // city instead of when it is 市辖区, and the doorplate is not shown.
                    StringBuilder builder = new StringBuilder();
                    if (province != null) {
                        if (!province.equals("北京市")
                                && !province.equals("上海市")
                                && !province.equals("天津市")
                                && !province.equals("重庆市")) {
                            builder.append(province);
                        }
                    }
                    if (city != null) {
                        builder.append(city);
                    }
                    if (district != null) {
                        if (!TextUtils.equals(city, district)) {
                            builder.append(district);
                        }
                    }
                    if (street != null) {
                        builder.append(street);
                    }
                    if (!TextUtils.isEmpty(builder.toString())) {
                        tvComPositionChangeCity.setText(builder.toString());
                    }
                }
                break;
        }


    }

    /**
     * Accepts one or more digits, an optional dot and at most one digit after it. 12, 12. and 12.5
     * match, while 12.55, .5 and an empty string do not. The pattern is compiled on every call.
     */
    public static boolean isOnlyPointNumber(String number) {
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,1}$");
        return p.matcher(number).matches();
    }

    /**
     * Handles a new intent delivered to this already running activity. Only the category extras
     * are read, and the bundle must not be null. Setting the name runs the name watcher, after
     * which isName and haveName are forced true.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle1 = intent.getExtras();
        position = bundle1.getString("pos");
        position1 = bundle1.getString("pos1");
        positionId = bundle1.getInt("posId");
        positionId1 = bundle1.getInt("posId1");
        if (!TextUtils.isEmpty(position1)) {
            tvJobType.setText(position1);
            editPositionName.setText(position1);
            isName = true;
            haveName = true;
        }
    }

}
