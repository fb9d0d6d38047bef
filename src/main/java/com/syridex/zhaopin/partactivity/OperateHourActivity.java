/*
 * Lets the user edit a part-time job's schedule: short or long term, the weekly cycle, daily start
 * and end hours, and a start and end date for short-term work, all prefilled from intent extras.
 * The two radio groups update partTimeType and workCycleType through onCheckedChanged, and two
 * dialogs fill in the hour and date fields. The title bar's save button validates the values. If
 * the isOneKey extra is non-empty, save posts them to the server through oneKeyDelay and
 * broadcasts a PositionManageEvent on success; otherwise it returns them to the caller with result
 * code 6. On screen, dates use dots, and both hours set to "25:00" mean no time limit.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.views.dialog.OperatingHourDialog;
import com.syridex.zhaopin.views.dialog.PartJobTimeDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经营时间设置的页面
 */
public class OperateHourActivity extends SyridexBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.img_title_backup1)
    ImageView imgTitleBackup1;
    @BindView(R.id.text_top_title1)
    TextView textTopTitle1;
    @BindView(R.id.text_top_right1)
    TextView textTopRight1;
    @BindView(R.id.rb_every)
    RadioButton rbEvery;
    @BindView(R.id.rb_workday)
    RadioButton rbWorkday;
    @BindView(R.id.rb_restday)
    RadioButton rbRestday;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R.id.et_custom_time)
    EditText etCustomTime;
    @BindView(R.id.rb_long)
    RadioButton rbLong;
    @BindView(R.id.rb_short)
    RadioButton rbShort;
    @BindView(R.id.tv_shangban_time)
    TextView tvShangbanTime;
    @BindView(R.id.tv_xiaban_time)
    TextView tvXiabanTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rg_work_time)
    RadioGroup rgWorkTime;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.share_mine_company)
    ImageView shareMineCompany;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    private String[] degreeArr = new String[]{"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};
    /**
     * Last date picked in the date dialog, formatted "yyyy.MM.dd"; it is copied into the start or
     * end field right after it is built.
     */
    private String birthday;
    /**
     * Both dialogs are created on first use and then reused for the life of the activity.
     */
    private OperatingHourDialog operatingHourDialog;
    private PartJobTimeDialog timeDialog;

    /**
     * 兼职全天候招聘开始时间/兼职短期招聘开始时间
     */
    String shortWorkBeginTime;

    /**
     * 兼职短期招聘结束时间
     */
    String shortWorkEndTime;

    /**
     * 兼职分类  0短期 1长期
     */
    int partTimeType = 1;

    /**
     * 兼职全天候招聘工作周期
     */
    int workCycleType = 0;

    /**
     * 兼职全天候招聘上班时间/兼职短期招聘上班时间
     */
    String workHoursBegin;

    /**
     * 兼职全天候招聘上班结束时间/兼职短期招聘下班结束时间
     */
    String workHoursEnd;

    /**
     * 职位 id
     */
    private int jobId;

    /**
     * 用户 id
     */
    private int userId;

    /**
     * 企业 id
     */
    private int enterpriseId;

    /**
     * 自定义的每周工作时间
     */
    String customCycle;

    // 是否是一键延期
    String isOneKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_operatehour);
        Eyes.setStatusBarLightMode(this);
        // The bound fields are null until this call, so initLayoutViews and getBeforeData must run
        // after it.
        ButterKnife.bind(this);
        initLayoutViews();
        // Runs after initLayoutViews has attached the radio group listeners, so each setChecked
        // below also fires onCheckedChanged, which writes the same values back into the fields.
        getBeforeData();
    }

    private void getBeforeData() {
        // A missing int extra reads as 0, so with no partTimeType extra the screen opens in
        // short-term mode, not the field's initial 1.
        partTimeType = getIntent().getIntExtra("partTimeType", 0);
        workCycleType = getIntent().getIntExtra("workCycleType", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        enterpriseId = getIntent().getIntExtra("enterpriseId", 0);
        workHoursBegin = getIntent().getStringExtra("workHoursBegin");
        workHoursEnd = getIntent().getStringExtra("workHoursEnd");
        customCycle = getIntent().getStringExtra("customCycle");
        shortWorkBeginTime = getIntent().getStringExtra("shortWorkBeginTime");
        shortWorkEndTime = getIntent().getStringExtra("shortWorkEndTime");
        isOneKey = getIntent().getStringExtra("isOneKey");
        if (partTimeType == 0) {
            rbShort.setChecked(true);
            llDate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shortWorkBeginTime)) {
                // Stored dates use hyphens; they are rewritten with dots, the form that the date
                // dialog produces and that save parses, so "yyyy-MM-dd" becomes "yyyy.MM.dd".
                shortWorkBeginTime = getIntent().getStringExtra("shortWorkBeginTime").replace("-", ".");
                tvStartTime.setText(shortWorkBeginTime);
            }
            if (!TextUtils.isEmpty(shortWorkEndTime)) {
                shortWorkEndTime = getIntent().getStringExtra("shortWorkEndTime").replace("-", ".");
                tvEndTime.setText(shortWorkEndTime);
            }
        } else {
            rbLong.setChecked(true);
            llDate.setVisibility(View.GONE);
        }
        // A workCycleType outside 0 to 3 checks no cycle button and leaves the custom input's
        // visibility unchanged.
        switch (workCycleType) {
            case 0:
                rbEvery.setChecked(true);
                controlInput(false);
                break;
            case 1:
                rbWorkday.setChecked(true);
                controlInput(false);
                break;
            case 2:
                rbRestday.setChecked(true);
                controlInput(false);
                break;
            case 3:
                rbCustom.setChecked(true);
                controlInput(true);
                break;
        }

        if (!TextUtils.isEmpty(customCycle)) {
            etCustomTime.setText(customCycle);
        }

        // "25:00" in both hours means no restriction and is shown as "不限". If only one of the two
        // is "25:00", both raw values are shown.
        if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
            tvShangbanTime.setText("不限");
            tvXiabanTime.setText("不限");
        } else {
            tvShangbanTime.setText(workHoursBegin);
            tvXiabanTime.setText(workHoursEnd);
        }
    }

    /**
     * Set by controlInput; save decides whether custom text is required from the input's
     * visibility, not from this flag.
     */
    private boolean isCustomTime;

    /**
     * 配置控件
     *
     * @param isCustomTime 是否自定义
     */
    void controlInput(boolean isCustomTime) {
        // The custom weekly-cycle input appears only for cycle type 3.
        etCustomTime.setVisibility(isCustomTime ? View.VISIBLE : View.GONE);
        this.isCustomTime = isCustomTime;
    }

    @Override
    public void initLayoutViews() {
        textTopTitle1.setText("工作时间");
        textTopRight1.setText("保存");
        // Both groups share this listener; their button ids differ, so a single switch in
        // onCheckedChanged handles either group.
        rgTime.setOnCheckedChangeListener(this);
        rgWorkTime.setOnCheckedChangeListener(this);
        // setCompoundDrawables draws with the drawable's own bounds, so each drawable is sized to
        // 15dp square first, or it would not show. Each button gets a separate drawable object.
        Drawable drawable = getResources().getDrawable(R.drawable.radio_time_selector);
        drawable.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbShort.setCompoundDrawables(drawable, null, null, null);
        Drawable drawableRight = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableRight.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbLong.setCompoundDrawables(drawableRight, null, null, null);

        etCustomTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps customCycle in step with the text, so clearing the input sets it to an
                // empty string rather than keeping old text.
                if (s.toString().length() > 0) {
                    customCycle = s.toString();
                } else {
                    customCycle = "";
                }
            }
        });
    }

    /**
     * Maps the checked button to state: the cycle buttons set workCycleType 0 to 3 and toggle the
     * custom input, and the term buttons set partTimeType (1 long, 0 short) and show or hide the
     * date row.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_every:
                rbEvery.setChecked(true);
                controlInput(false);
                workCycleType = 0;
                break;
            case R.id.rb_workday:
                rbWorkday.setChecked(true);
                controlInput(false);
                workCycleType = 1;
                break;
            case R.id.rb_restday:
                rbRestday.setChecked(true);
                controlInput(false);
                workCycleType = 2;
                break;
            case R.id.rb_custom:
                rbCustom.setChecked(true);
                controlInput(true);
                workCycleType = 3;
                break;
            case R.id.rb_long:
                rbLong.setChecked(true);
                llDate.setVisibility(View.GONE);
                partTimeType = 1;
                break;
            case R.id.rb_short:
                rbShort.setChecked(true);
                llDate.setVisibility(View.VISIBLE);
                partTimeType = 0;
                break;
            default:
                break;
        }
    }

    /**
     * 计算天数差
     */
    private long l1, l2;

    /**
     * One handler serves the back button, the two hour labels, the two date labels and the save
     * text, told apart by view id.
     */
    @OnClick({R.id.img_title_backup1, R.id.tv_shangban_time, R.id.tv_xiaban_time, R.id.tv_start_time, R.id.tv_end_time, R.id.text_top_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup1:
                finish();
                break;
            case R.id.tv_shangban_time:
            // Both hour labels open the same dialog, which sets begin and end together.
            case R.id.tv_xiaban_time:
                showOperatingHourDialog();
                break;
            case R.id.tv_start_time:
                showTimeDialog(true);
                break;
            case R.id.tv_end_time:
                showTimeDialog(false);
                break;
            // 保存
            case R.id.text_top_right1:
                // Short-term dates are parsed as local midnight. The end date must be strictly
                // after the start, so the same day is rejected. The end's midnight must also not
                // be earlier than now, so an end date of today is rejected once the day has begun.
                if (rbShort.isChecked()) {
                    if (TextUtils.isEmpty(shortWorkBeginTime) || TextUtils.isEmpty(shortWorkEndTime)) {
                        toast("请选择工作起止时间");
                        return;
                    }
                    try {
                        l1 = new SimpleDateFormat("yyyy.MM.dd").parse(shortWorkBeginTime).getTime();
                        l2 = new SimpleDateFormat("yyyy.MM.dd").parse(shortWorkEndTime).getTime();
                        boolean isNum = l2 > l1;
                        if (!isNum) {
                            toast("请选择正确的工作日期");
                            return;
                        }
                        if (l2 < System.currentTimeMillis()) {
                            toast("请选择正确的工作日期");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Custom cycle text is required only while the custom input is visible, which
                // means cycle type 3.
                if (etCustomTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etCustomTime.getText().toString())) {
                    toast("请填写每周工作时间");
                    return;
                }


                // Choosing "不限" stores "25:00" in both fields, so that choice passes this check;
                // it fails only when nothing has been picked and the extras gave no hours.
                if (TextUtils.isEmpty(workHoursBegin) || TextUtils.isEmpty(workHoursEnd)) {
                    toast("请选择上下班时间");
                    return;
                }

                // A non-empty isOneKey extra sends the values straight to the server; otherwise
                // they go back to the calling screen.
                if (!TextUtils.isEmpty(isOneKey)) {
                    // 一键延期
                    OkRequestParams params = new OkRequestParams();
                    params.put("id", String.valueOf(jobId));
                    params.put("userId", String.valueOf(userId));
                    params.put("enterpriseId", String.valueOf(enterpriseId));
                    params.put("partTimeType", String.valueOf(partTimeType));
                    params.put("workCycleType", String.valueOf(workCycleType));
                    params.put("workHoursBegin", workHoursBegin);
                    params.put("workHoursEnd", workHoursEnd);
                    params.put("customCycle", customCycle);
                    // The dots used on screen are turned back into hyphens for the server; null
                    // dates stay null.
                    params.put("shortWorkBeginTime", shortWorkBeginTime == null ? null : shortWorkBeginTime.replace(".", "-"));
                    params.put("shortWorkEndTime", shortWorkEndTime == null ? null : shortWorkEndTime.replace(".", "-"));
                    // The request runs on the io scheduler, and the response is handled on the
                    // main thread so the toast and finish can touch the UI.
                    RetrofitHelper.getServer()
                            .oneKeyDelay(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    try {
                                        // The server's "msg" is shown whatever the outcome; only
                                        // "no" equal to 1 counts as success, closing the screen
                                        // after the event is posted.
                                        String result = responseBody.string();
                                        JSONObject object = new JSONObject(result);
                                        toast(object.optString("msg"));
                                        if (object.optInt("no") == 1) {
                                            PositionManageEvent event = new PositionManageEvent();
                                            // Marks the change as belonging to a part-time job for
                                            // whoever handles this event.
                                            event.setFullTimeJob( false);
                                            EventBus.getDefault().post(event);
                                            finish();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Network errors are ignored, so the screen stays open with no
                                // message.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {

                    // Dates are returned in the dot form, unlike the server path; customCycle is
                    // null here if it never came in as an extra and the input was never edited.
                    Intent intent = new Intent();
                    intent.putExtra("partTimeType", partTimeType);
                    intent.putExtra("workCycleType", workCycleType);
                    intent.putExtra("customCycle", customCycle);
                    intent.putExtra("workHoursBegin", workHoursBegin);
                    intent.putExtra("workHoursEnd", workHoursEnd);
                    intent.putExtra("shortWorkBeginTime", shortWorkBeginTime);
                    intent.putExtra("shortWorkEndTime", shortWorkEndTime);
                    // The caller identifies this screen's result by code 6 and reads the same
                    // extra keys back.
                    setResult(6, intent);
                    finish();
                }
                break;
        }
    }

    void showOperatingHourDialog() {
        if (operatingHourDialog == null) {
            operatingHourDialog = new OperatingHourDialog(this, R.style.transparentFrameWindowStyle);
            // The lambda parameters share the field names, so the fields are reached through this.
            operatingHourDialog.setOnItemClickListener((workHoursBegin, workHoursEnd) -> {
                // "不限" or an empty begin is shown as it is in both labels, while both hours are
                // stored as "25:00".
                if (TextUtils.equals(workHoursBegin, "不限") || TextUtils.isEmpty(workHoursBegin)) {
                    tvShangbanTime.setText(workHoursBegin);
                    tvXiabanTime.setText(workHoursBegin);
                    this.workHoursBegin = "25:00";
                    this.workHoursEnd = "25:00";
                } else if (TextUtils.isEmpty(workHoursEnd) || TextUtils.isEmpty(workHoursBegin)) {
                    tvShangbanTime.setText(workHoursBegin);
                    tvXiabanTime.setText(workHoursBegin);
                    this.workHoursBegin = "25:00";
                    this.workHoursEnd = "25:00";
                } else {
                    tvShangbanTime.setText(workHoursBegin);
                    tvXiabanTime.setText(workHoursEnd);
                    this.workHoursBegin = workHoursBegin;
                    this.workHoursEnd = workHoursEnd;
                }
            });
        }
        operatingHourDialog.show();
    }

    void showTimeDialog(boolean isStart) {
        if (timeDialog == null) {
            // The dialog is reused, but its listener is replaced on every call below, so the
            // isStart of the latest call decides which date is set.
            timeDialog = new PartJobTimeDialog(this, R.style.transparentFrameWindowStyle, 0, 16);
        }
        timeDialog.setOnItemClickListener((year, month, day) -> {
            // Month and day are padded to two digits: year Y, month 3, day 7 gives "Y.03.07",
            // which matches the "yyyy.MM.dd" pattern used when saving.
            birthday = year + "." + (month < 10 ? "0" + month : "" + month) + "." + (day < 10 ? "0" + day : "" + day);
            if (isStart) {
                tvStartTime.setText(birthday);
                shortWorkBeginTime = birthday;
            } else {
                tvEndTime.setText(birthday);
                shortWorkEndTime = birthday;
            }
        });
        timeDialog.show();
    }
}
