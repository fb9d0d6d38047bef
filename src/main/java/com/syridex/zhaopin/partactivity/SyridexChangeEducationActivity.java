/*
 * Edits one education entry of a resume. It fills the degree, school, major and study years from
 * the launching intent's extras, and lets the user change each one through a single-choice dialog,
 * a picker activity or a year-range dialog. It then validates the form and posts the entry. Picked
 * values live in the text views and in the school_code, major_code, time_start and time_end
 * fields, which postData reads to build the request. A save the server accepts closes the screen,
 * and other outcomes are shown as toasts or prompts.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;
import com.syridex.zhaopin.views.dialog.YearSelectionDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.tsz.afinal.FinalHttp;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SyridexChangeEducationActivity extends SyridexSwipeCloseActivity {

    /**
     * Options shown in the degree dialog. postData maps the chosen text, not its index, to a code,
     * so positions and codes differ: "本科" sits at index 4 but is sent as degree 5.
     */
    private String[] degreeArr = new String[]{"初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};
    private ListView list_dialog;
    private Dialog dialog;
    private YearSelectionDialog yearSelectionDialog;
    @BindView(R.id.tv_change_education_higth)
    TextView tv_education;
    @BindView(R.id.tv_change_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_change_major_bei)
    TextView tv_change_major_bei;
    @BindView(R.id.tv_change_start_time)
    TextView start_time;
    @BindView(R.id.rel_change_major)
    RelativeLayout rel_change_major;
    private PopupWindow popupWindow;
    private FinalHttp finalHttp;
    private ImageView img_back;
    private TextView tv_education_title, tv_save;
    private int int_flag;
    /**
     * Dates as "yyyy-MM-dd" strings. They are set from the intent extras or from the year dialog,
     * and postData parses and sends them.
     */
    private String time_start, time_end;
    private long l1, l2;
    private long nowTimes;
    /**
     * Set only by postData's text match. If the text matches no label, it keeps its earlier value,
     * which starts at 0.
     */
    private int degree;
    private String major_code, school_code;
    private View view;
    private String resume;
    private boolean flagEducation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_education);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView so the views exist, and must precede setTitle and
        // getFrontData, which both use the bound fields.
        ButterKnife.bind(this);

        setTitle();
        getFrontData();
    }

    private void setTitle() {
        tv_education_title = findViewById(R.id.text_top_title1);
        tv_save = findViewById(R.id.text_top_right1);
        img_back = findViewById(R.id.img_title_backup1);
        tv_education_title.setText("教育经历");
        tv_save.setText("保存");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that comes too soon after the previous one, so a double tap cannot
                // send two saves.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }

                // Checks run in order, and the first one that fails shows its toast and stops the
                // save.
                if (TextUtils.isEmpty(tv_education.getText().toString())) {
                    SyridexChangeEducationActivity.this.toast("请选择您的学历");
                    return;
                }
                if (TextUtils.isEmpty(tv_school_name.getText().toString())) {
                    SyridexChangeEducationActivity.this.toast("请填写3-15个字符的学校名称");
                    return;
                }
                // The school name must be 3 to 15 characters inclusive. For example, 2 characters
                // or 16 characters are both rejected with the same message.
                if (tv_school_name.getText().toString().length() > 15 || tv_school_name.getText().toString().length() < 3) {
                    SyridexChangeEducationActivity.this.toast("请填写3-15个字符的学校名称");
                    return;
                }
                // A name is rejected whenever noContainsEmoji returns true.
                if (SyridexUtil.noContainsEmoji(tv_school_name.getText().toString())) {
                    SyridexChangeEducationActivity.this.toast(getResources().getString(R.string.emoji));
                    return;
                }
                // The major is optional, so its length and emoji checks apply only when it is
                // non-empty.
                if (!TextUtils.isEmpty(tv_change_major_bei.getText().toString()) && tv_change_major_bei.getText().toString().length() > 15) {
                    SyridexChangeEducationActivity.this.toast("请填写15个字符以内的专业名称");
                    return;
                }
                if (!TextUtils.isEmpty(tv_change_major_bei.getText().toString()) && SyridexUtil.noContainsEmoji(tv_change_major_bei.getText().toString())) {
                    SyridexChangeEducationActivity.this.toast(getResources().getString(R.string.emoji));
                    return;
                }

                // Only the displayed period text is checked here. postData checks whether the end
                // date comes after the start date.
                if (TextUtils.isEmpty(start_time.getText().toString())) {
                    SyridexChangeEducationActivity.this.toast("请选择时间段");
                    return;
                }

                postData();

            }
        });
    }

    private void getFrontData() {
        Bundle bundle = this.getIntent().getExtras();
        // The screen expects extras: "resume" is the id sent with the save, and "flagEducation"
        // decides whether a successful save also opens the follow-up screen.
        resume = bundle.getString("resume");
        flagEducation = bundle.getBoolean("flagEducation");
        if (!TextUtils.isEmpty(bundle.getString("edu"))) {
            tv_education.setText(bundle.getString("edu"));
            // The major row is hidden for the two lowest degrees and shown for every other one,
            // the same rule the degree dialog applies.
            if (!bundle.getString("edu").equals("初中及以下") && !bundle.getString("edu").equals("高中")) {
                rel_change_major.setVisibility(View.VISIBLE);
            } else {
                rel_change_major.setVisibility(View.GONE);
            }
        }


        if (!TextUtils.isEmpty(bundle.getString("school"))) {
            tv_school_name.setText(bundle.getString("school"));
            // A school code is taken only when a school name is present, and likewise for the
            // major code below.
            school_code = bundle.getString("school_code");
        }

        if (!TextUtils.isEmpty(bundle.getString("major"))) {
            tv_change_major_bei.setText(bundle.getString("major"));
            major_code = bundle.getString("major_code");
        }

        if (bundle.getString("start") != null && bundle.getString("end") != null) {
            String start = bundle.getString("start");
            String end = bundle.getString("end");
            // Strips the ".01.01" suffix for display. For example, start 2015.01.01 and end
            // 2019.01.01 show as 2015-2019 and are stored as 2015-01-01 and 2019-01-01.
            String start2 = start.replace(".01.01", "");
            String end2 = end.replace(".01.01", "");

            // Empty start or end strings leave the period blank, so the save check will ask for a
            // time range.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                start_time.setText(start2 + "-" + end2);
                time_start = start.replace('.', '-');
                time_end = end.replace('.', '-');


            }
        }


    }

    // 保存教育经历
    @SuppressLint("SimpleDateFormat")
    private void postData() {

        OkRequestParams params = new OkRequestParams();

        // Maps the shown label to the degree code the server receives. "不限" maps to 0 although the
        // dialog never offers it, and the last label is matched with endsWith rather than equals.
        String str = tv_education.getText().toString();
        if (str.equals("不限")) {
            degree = 0;
        } else if (str.equals("初中及以下")) {
            degree = 1;
        } else if (str.equals("高中")) {
            degree = 2;
        } else if (str.equals("中专/技校")) {
            degree = 3;
        } else if (str.equals("大专")) {
            degree = 4;
        } else if (str.equals("本科")) {
            degree = 5;
        } else if (str.endsWith("硕士及以上")) {
            degree = 6;
        }

        params.put("uid", SyridexUtil.getEid(this));
        params.put("id", resume);//简历ID
        params.put("degree", degree + ""); // 学历
        params.put("schoolName", tv_school_name.getText().toString());//学校名称
        // The school code, major name and major code are sent only when present, so fields left
        // blank are left out of the request.
        if (!TextUtils.isEmpty(school_code)) {
            params.put("schoolCode", school_code);//学校代码
        }

        if (!TextUtils.isEmpty(tv_change_major_bei.getText().toString().trim())) {
            params.put("specialty", tv_change_major_bei.getText().toString().trim());//专业名称
        }
        if (!TextUtils.isEmpty(major_code)) {
            params.put("specialtyCode", major_code);//专业代码
        }

        // The period is validated and sent only when both dates are set.
        if (!TextUtils.isEmpty(time_start) && !TextUtils.isEmpty(time_end)) {
            // flag stays 0 if parsing throws, so an unparsable date is rejected with the same
            // message as a bad order.
            int flag = 0;
            try {
                l1 = new SimpleDateFormat("yyyy-MM-dd").parse(time_start).getTime();
                l2 = new SimpleDateFormat("yyyy-MM-dd").parse(time_end).getTime();
                nowTimes = System.currentTimeMillis();
                // The end must be strictly later than the start. A range of 2019-2019 gives equal
                // times and is rejected.
                if (l2 > l1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (flag == 0) {
                SyridexToastUtil.toast(SyridexChangeEducationActivity.this, "结束时间应晚于开始时间");
                return;
            }

            // The server receives full date-times, for example "2015-01-01 00:00:00".
            params.put("eduStartDate", time_start + " 00:00:00");
            params.put("eduFinishDate", time_end + " 00:00:00");
        }

        // The request runs on an IO thread, and its callbacks run on the main thread so they can
        // show toasts and finish the activity.
        RetrofitHelper.getServer().updateResumeInfo(params)
                .subscribeOn(Schedulers.io())//在子线程进行Http请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        try {
                            String str = body.string();
                            if (!TextUtils.isEmpty(str)) {
                                JSONObject job = new JSONObject(str);
                                // Status -3 hands off to the error page instead of handling
                                // success or failure.
                                if (job.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexChangeEducationActivity.this);
                                } else {
                                    String status = job.optString("status");
                                    // Only the string status "1" counts as success.
                                    if (!TextUtils.isEmpty(status) && TextUtils.equals("1", status)) {
                                        // When flagEducation is false, a successful save also
                                        // opens the daily-login screen, passing "other", a label
                                        // and 20, before this screen closes.
                                        if (!flagEducation) {
                                            SyridexJumpUtils.doJumpToActivityScore(SyridexChangeEducationActivity.this, SyridexDailyLoginActivity.class, "other", "完善教育经历", 20);
                                        }

                                        finish();
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                    } else {

                                        // On failure, a "words" array in the reply triggers the
                                        // sensitive-content prompt, and otherwise the server's msg
                                        // is toasted.
                                        if (job.optJSONArray("words") != null) {
                                            SyridexUtil.showSensitivePrompt(SyridexChangeEducationActivity.this);
                                        } else {
                                            SyridexChangeEducationActivity.this.toast(job.optString("msg"));
                                        }
                                    }

                                }
                            }
                        } catch (IOException e) {
                            // Read and parse errors are only printed: the screen stays open with
                            // no message.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP errors show a generic failure toast, and the screen
                        // stays open.
                        SyridexChangeEducationActivity.this.toast("修改教育经历失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // 跳转页面
    public void onClick_change_education(View view) {

        // Dispatches on the clicked view's id. Each branch either opens a dialog or starts the
        // picker activity for a result.
        if (view != null) {
            switch (view.getId()) {

                // 学历弹窗
                case R.id.rel_change_education_hight:
                    // A new degree dialog is built on every click.
                    SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, degreeArr);
                    singleChoiceDialog.setOnClickListener(new SingleChoiceDialog.OnClickListener() {
                        @Override
                        public void onClick(int whichItem, final String itemString) {
                            tv_education.setText(itemString);

                            if (TextUtils.equals(itemString, "初中及以下") || TextUtils.equals(itemString, "高中")) {
                                rel_change_major.setVisibility(View.GONE);
                            } else {

                                rel_change_major.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    singleChoiceDialog.show();
                    break;

                // 选择专业
                case R.id.rel_change_major:
                    // Opens the picker in major mode with the current text and code. Its answer
                    // comes back as request 1004 with result 10.
                    Intent intentSchool = new Intent();
                    Bundle bundleSchool = new Bundle();
                    bundleSchool.putString("content", tv_change_major_bei.getText().toString());
                    bundleSchool.putString("from", "major");
                    bundleSchool.putString("content_code", major_code);
                    intentSchool.setClass(SyridexChangeEducationActivity.this, SyridexChangeMajorSchoolActivity.class);
                    intentSchool.putExtras(bundleSchool);
                    startActivityForResult(intentSchool, 1004);
                    break;

                // 选择学校
                case R.id.rel_change_school:
                    // Opens the same picker in school mode. Its answer comes back as request 1000
                    // with result 11.
                    Intent intentMajor = new Intent();
                    Bundle bundleMajor = new Bundle();
                    bundleMajor.putString("content", tv_school_name.getText().toString());
                    bundleMajor.putString("from", "school");
                    bundleMajor.putString("content_code", school_code);
                    intentMajor.setClass(SyridexChangeEducationActivity.this, SyridexChangeMajorSchoolActivity.class);
                    intentMajor.putExtras(bundleMajor);
                    startActivityForResult(intentMajor, 1000);
                    break;

                // 就读时间
                case R.id.rel_change_period_time:
                    int_flag = 0;
                    // The year dialog is created once and reused, so its listener is attached only
                    // on the first click.
                    if (yearSelectionDialog == null) {
                        yearSelectionDialog = new YearSelectionDialog(SyridexChangeEducationActivity.this, R.style.transparentFrameWindowStyle, 0, 4);
                        yearSelectionDialog.setOnItemClickListener(new YearSelectionDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int yearStart, int yearEnd) {
                                // Picking 2015 and 2019 shows "2015-2019" and stores time_start
                                // 2015-01-01 and time_end 2019-01-01.
                                start_time.setText(yearStart + "-" + yearEnd);

                                time_start = yearStart + "-01-01";
                                time_end = yearEnd + "-01-01";
                            }
                        });
                    }
                    yearSelectionDialog.show();

                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is accepted only with its own result code. Any other pairing,
        // including a cancelled picker, leaves the fields unchanged.
        if (requestCode == 1000 && resultCode == 11) {
            tv_school_name.setText(data.getStringExtra("school_name"));
            school_code = data.getStringExtra("school_code");
        }
        if (requestCode == 1004 && resultCode == 10) {
            tv_change_major_bei.setText(data.getStringExtra("major"));
            major_code = data.getStringExtra("major_code");
        }

    }


}
