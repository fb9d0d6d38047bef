/*
 * Lets the user add a work-experience entry to a resume, or edit or delete an existing one,
 * choosing add or update mode from the launching intent's flag. onCreate binds the views, fills
 * the form from the intent in update mode and wires the listeners. Position and company names come
 * back from child screens through onActivityResult. Start and end months come from
 * TimeSelectionDialog2 pickers, which write both the visible text and the time_start/time_end
 * strings. A save click is validated in onClick, then postData checks the dates and posts a
 * parameter map to the add or update endpoint via Retrofit and RxJava, while delete first asks for
 * confirmation.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.TimeSelectionDialog2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexAddOldWorkActivity extends Activity implements View.OnClickListener {

    /**
     * Shows the chosen end month as yyyy-MM or the present marker; the value actually submitted is
     * kept separately in time_end.
     */
    @BindView(R.id.tv_change_oldwork_endTime)
    TextView end_time;
    /**
     * Character counter in the form n/500, written once in getBeforData for prefilled text and
     * afterwards by watcher.
     */
    @BindView(R.id.tv_work_content_num)
    TextView tv_work_content_num;
    private String positionName;
    private String enterpriseName;
    private TextView tv_oldwork_title;
    private ImageView img_back;
    private TextView tv_save;
    private String resumeId;
    private ProgressDialog progressDialog;
    private Dialog dialogExpericen;
    /**
     * Mode read once in getBeforData; postData calls the add endpoint for 0 and the update
     * endpoint for 1, and sends nothing for any other value.
     */
    private int flag;
    /**
     * Full yyyy-MM-dd string submitted to the server, while start_time shows only yyyy-MM; it
     * stays null until a month is picked or update data is loaded, and postData refuses to submit
     * while it is empty.
     */
    private String time_start=null;
    /**
     * Counterpart of time_start for the end date; holds "至今-01" when the entry runs to the
     * present, which postData tests by exact equality.
     */
    private String time_end=null;
    /**
     * Epoch milliseconds parsed and compared inside postData; they are rewritten on each save
     * attempt and mean nothing between attempts.
     */
    private long startMillis,endMillis,nowTime;
    /**
     * Sent only in add mode; the switch sets 0 when checked and 1 when unchecked, and it stays 0
     * if the switch is never touched.
     */
    int showResume = 0;
    /**
     * Server id of the entry being edited, sent as "id" by update and delete; it stays 0 in add
     * mode.
     */
    private int exp_id;
    /**
     * When false, a successful add also opens SyridexDailyLoginActivity through SyridexJumpUtils.
     */
    private boolean flagExperience;
    /**
     * Sent as positionId; it comes from the intent in update mode and is replaced by the id the
     * position screen returns.
     */
    private int postionId;

    @BindView(R.id.ed_change_oldwork_body)
    EditText body;
    @BindView(R.id.ll_preview_resume)
    LinearLayout ll_preview_resume;
    @BindView(R.id.rl_hide_resume)
    RelativeLayout rl_hide_resume;
    @BindView(R.id.img_word_clear_name2)
    ImageView img_word_clear_name2;
    @BindView(R.id.btn_delete_experience)
    Button btn_delete_experience;
    @BindView(R.id.btn_save_experience)
    Button btn_save_experience;

    @BindView(R.id.switch_hide_resume)
    SwitchButton switch_hide_resume;
    @BindView(R.id.tv_change_oldwork_companyname)
    TextView com_name;
    @BindView(R.id.tv_change_oldwork_startTime)
    TextView start_time;
    @BindView(R.id.tv_change_oldwork_position)
    TextView pos_name;

    private int int_flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; the body field opens it itself when
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_change_oldwork);
        Eyes.setStatusBarLightMode(SyridexAddOldWorkActivity.this);
        // Binding must come before getBeforData and bindListener, which use the annotated views,
        // and setTitle must run before bindListener because it assigns tv_save.
        ButterKnife.bind(this);
        setTitle();

        //获取上一个页面传过来的值
        getBeforData();
        //绑定点击事件
        bindListener();
        // Shown only while an add or update request runs; because it cannot be cancelled, only
        // onNext or onError close it.
        progressDialog = new ProgressDialog(this);
        //只有圆形的加载
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("提交数据中...");
        progressDialog.setCancelable(false);
        // Attached after getBeforData has set any prefilled text, which is why getBeforData writes
        // the first counter value itself.
        body.addTextChangedListener(watcher);
        // Tapping the body makes it focusable again and opens the keyboard through
        // SyridexUtil.ShowKeyboard.
        body.setOnClickListener(view -> {
            body.setFocusable(true);
            body.setFocusableInTouchMode(true);
            body.requestFocus();
            SyridexUtil.ShowKeyboard(body);
        });
    }

    /**
     * 获取上一个页面传过来的值
     */
    private void getBeforData() {
        // getExtras is used without a null check, so the launching intent must carry a bundle, and
        // in update mode it must also hold start_time and finish_time.
        Bundle bundle = getIntent().getExtras();
        //获取flag值（0=>添加，1=>更新）
        flag = bundle.getInt("flag");
        resumeId = bundle.getString("resumeId");
        flagExperience = bundle.getBoolean("flagExperience");
        if (flag == 1) {
            //显示预览简历布局
            ll_preview_resume.setVisibility(View.VISIBLE);
            //隐藏简历隐藏开关布局
            rl_hide_resume.setVisibility(View.GONE);
            //获取上一个页面传过来的相关字段
            positionName = bundle.getString("pos_name");
            // This id is what gets submitted unless the user picks a different position.
            postionId = bundle.getInt("pos_id");
            pos_name.setText(positionName);

            enterpriseName = bundle.getString("com_name");
            if (!TextUtils.isEmpty(enterpriseName)) {
                com_name.setText(enterpriseName);
            }

            //获取开始的时间
            String start_time = bundle.getString("start_time");
            //进行分割   2017-05-02  --》》  2017-05
            String[] split1 = start_time.split("-");
            // Only year and month are shown, the same format the picker writes; e.g. "2017-05-02"
            // displays as "2017-05" while time_start keeps the full string.
            String startTime = split1[0]+"-"+split1[1];
            this.start_time.setText(startTime);
            time_start= bundle.getString("start_time");

            //获取结束的时间
            String finish_time = bundle.getString("finish_time");
            //1970-11-11 表示至今
            if(finish_time.contains("1970-11-11")){
                end_time.setText("至今");
            }else{
                //进行分割   2017-05-02  --》》  2017-05
                String[] split = finish_time.split("-");
                String endTime = split[0]+"-"+split[1];
                end_time.setText(endTime);
            }
            // The raw finish_time goes into time_end and the present marker is then rewritten to
            // "至今-01", the same value the end picker produces, so postData treats both sources
            // alike.
            time_end = bundle.getString("finish_time");
            //1970-11-11 表示至今
            if(time_end.contains("1970-11-11")){
                time_end="至今-01";
            }

            //获取开始的正文内容
            String body = bundle.getString("body");
            this.body.setText(body);
            // The counter is set here because watcher is not attached yet when setText runs; the
            // cursor is then moved to the end of the prefilled text.
            if (!TextUtils.isEmpty(body)){
                int value_add = body.length();
                tv_work_content_num.setText(value_add+"/500");
                //设置光标位置
                this.body.setSelection(body.length());
            }else {
                tv_work_content_num.setText("0/500");
            }

            exp_id = bundle.getInt("exp_id");
        } else {
            //隐藏预览简历布局
            ll_preview_resume.setVisibility(View.GONE);
            //显示简历隐藏开关布局
            rl_hide_resume.setVisibility(View.VISIBLE);
        }

        // Clearing only empties the visible company name; enterpriseName keeps its old value and
        // is still what the company screen receives.
        img_word_clear_name2.setOnClickListener(v -> {
            com_name.setText("");
        });
    }

    /**
     * Routes both save controls and the delete button to onClick; tv_save is the title-bar text
     * found in setTitle. The hide switch only updates showResume, which is read at submit time.
     */
    public void bindListener(){
        btn_save_experience.setOnClickListener(this);
        btn_delete_experience.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        switch_hide_resume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showResume = 0;
                } else {
                    showResume = 1;
                }
            }
        });
    }

    /**
     * Finds the shared title-bar views by id and sets the title and save label; back finishes with
     * a slide-out exit animation and no enter animation.
     */
    private void setTitle() {
        //设置标题
        tv_oldwork_title = (TextView) findViewById(R.id.text_top_title);
        tv_save = (TextView) findViewById(R.id.text_top_regist);
        img_back = (ImageView) findViewById(R.id.img_title_backup);
        tv_oldwork_title.setText("工作经历");
        tv_save.setText("保存");
        img_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_delete_experience:
                showDeleteExperience("是否删除该工作经历", "取消", "删除");
                break;
            case R.id.btn_save_experience:
            case R.id.text_top_regist:
                //连续点击保护
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                //对职位、公司、时间进行非空判断
                if (TextUtils.isEmpty(pos_name.getText().toString())) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写职位名称");
                    return;
                }
                if (TextUtils.isEmpty(com_name.getText().toString())) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写3-40个字符的公司名称");
                    return;
                }
                if ((com_name.getText().toString().length() < 3) || (com_name.getText().toString().length() > 40)) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写3-40个字符的公司名称");
                    return;
                }
                if (TextUtils.isEmpty(start_time.getText().toString())) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写工作开始时间");
                    return;
                }
                // This reads end_time's text, which the present option also fills, so choosing
                // present passes it.
                if (TextUtils.isEmpty(end_time.getText().toString())) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写工作结束时间");
                    return;
                }

                Editable text = body.getText();
                if (text==null){
                    return;
                }
                String value = text.toString();
                // Whitespace-only content counts as empty, but the 500 limit is measured on the
                // untrimmed text.
                if (TextUtils.isEmpty(value.trim())) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请填写工作内容和业绩");
                }else if (value.length() > 500) {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "请输入500字以内的工作内容和业绩");
                }else if (SyridexUtil.noContainsEmoji(value)) {
                    ToastUtil.showCenter(this, getResources().getString(R.string.emoji));
                } else {
                    //执行提交数据方法
                    postData();
                }
                break;

        }
    }


    @SuppressLint("SimpleDateFormat")
    private void postData() {
        String trim = pos_name.getText().toString();
        String trim2 = com_name.getText().toString();
        String trim3 = body.getText().toString();
        if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(trim2) && !TextUtils.isEmpty(trim3)&& !TextUtils.isEmpty(time_start)&& !TextUtils.isEmpty(time_end)) {
            Map<String, String> params = new HashMap<>();
            Log.i("TAG", "postData: "+ time_end);
            // Present-end branch: only the start date is compared with the clock, and the marker
            // date is sent as finishDate.
            if(time_end.equals("至今-01")) {
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    //开始时间，
                    startMillis = sdf1.parse(time_start).getTime();
                    nowTime = System.currentTimeMillis();
                    //如果系统时间不晚于选择的时间，则提示
                    if (nowTime <= startMillis) {
                        SyridexToastUtil.toast(this, "请勿选择未来日期");
                        return;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String startDate;
                // Keeps only the date part of a longer value, e.g. "2017-05-02 08:00:00" becomes
                // "2017-05-02", and a ten-character picker value is left as is; midnight is then
                // appended in the server's format.
                if(time_start.length()>9){
                    startDate=time_start.substring(0,10);
                }else{
                    startDate=time_start.substring(0,9);
                }
                params.put("startDate", startDate + " 00:00:00");
                params.put("finishDate", "1970-11-11 00:00:00");
                params.put("positionName", trim);
                params.put("positionId", String.valueOf(postionId));
                params.put("enterpriseName", trim2);
                params.put("workContent", trim3);
                params.put("resumeId", SyridexUtil.getResumeId());
            }else {
                // Range branch: result stays false on a parse failure, so an unreadable date shows
                // the end-after-start toast.
                boolean result;
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    //开始时间，
                    startMillis = sdf1.parse(time_start).getTime();
                    //结束时间，
                    endMillis = sdf1.parse(time_end).getTime();
                    nowTime = System.currentTimeMillis();
                    //结束时间须晚于开始时间
                    result = endMillis > startMillis;

                } catch (ParseException e) {
                    result = false; //异常则视为不合法
                    e.printStackTrace();

                }
                if (!result) {
                    SyridexToastUtil.toast(this, "结束时间应晚于开始时间");
                    return;
                }
                // Both dates must lie before the current time; since the end is already later than
                // the start, any start failing this test would fail the end test too, and both
                // show the same toast.
                if (nowTime <= startMillis) {
                    SyridexToastUtil.toast(this, "请勿选择未来日期");
                    return;
                }
                if (nowTime <= endMillis) {
                    SyridexToastUtil.toast(this, "请勿选择未来日期");
                    return;
                }

                String startDate;
                if(time_start.length()>9){
                    startDate=time_start.substring(0,10);
                }else{
                    startDate=time_start.substring(0,9);
                }
                String finishDate;
                // Same date-part truncation as the start date.
                if(time_end.length()>9){
                    finishDate=time_end.substring(0,10);
                }else{
                    finishDate=time_end.substring(0,9);
                }


                params.put("startDate", startDate + " 00:00:00");
                params.put("finishDate", finishDate + " 00:00:00");
                params.put("positionName", trim);
                params.put("positionId", String.valueOf(postionId));
                params.put("enterpriseName", trim2);
                params.put("workContent", trim3);
                params.put("resumeId", SyridexUtil.getResumeId());
            }



            // Only add mode sends showResume; update mode sends the entry id instead.
            if (flag == 0) {
                //如果是添加的时候，要对隐藏字段做处理
                params.put("showResume", showResume+"");
                if (!trim.equals("") && !trim2.equals("") && !trim3.equals("")) {
                    progressDialog.show();
                    // The request runs on the io scheduler and results return on the main thread,
                    // where the dialog and views can be touched.
                    RetrofitHelper.getServer().addResumeWorkExperience(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    // The spinner closes before parsing, so it goes away whatever
                                    // the body holds.
                                    progressDialog.dismiss();
                                    JSONObject jsonObject = null;
                                    try {
                                        String string = responseBody.string();
                                        jsonObject = new JSONObject(string);
                                        int status = jsonObject.optInt("status");
                                        // When flagExperience is false, a successful add opens
                                        // SyridexDailyLoginActivity with the shown label and the
                                        // value 20; the status branch below still finishes this
                                        // screen afterwards.
                                        if (1 == status&&!flagExperience) {
                                            SyridexJumpUtils.doJumpToActivityScore(SyridexAddOldWorkActivity.this, SyridexDailyLoginActivity.class, "other", "完善工作经历", 20);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // A body that cannot be read or parsed leaves jsonObject null,
                                    // and the screen stays open with no message.
                                    if (jsonObject == null) {
                                        return;
                                    }
                                    // Status -3 opens SyridexUtil.errorPage, 1 closes with the
                                    // slide-out animation, and anything else shows the
                                    // sensitive-word prompt when a "words" array is present or
                                    // otherwise the server's msg.
                                    int status = jsonObject.optInt("status");
                                    if (status == -3) {//过期登录
                                        SyridexUtil.errorPage(SyridexAddOldWorkActivity.this);
                                    } else if (status == 1) {
                                        finish();
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                    } else {
                                        JSONArray words = jsonObject.optJSONArray("words");
                                        if (words != null) {// 敏感词
                                            SyridexUtil.showSensitivePrompt(SyridexAddOldWorkActivity.this);
                                        } else {
                                            ToastUtil.showCenter(SyridexAddOldWorkActivity.this, jsonObject.optString("msg"));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or HTTP failures land here: the spinner closes and a
                                    // fixed failure toast leaves the form open so the user can
                                    // retry.
                                    progressDialog.dismiss();
                                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "添加新的工作经历失败");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "添加新的工作经历  请填写完整");
                }
            } else if (flag == 1) {
                //修改工作经历
                params.put("id", exp_id+"");
                // Update posts the same fields plus the entry id; its response handling matches
                // the add path but has no follow-up jump.
                progressDialog.show();
                RetrofitHelper.getServer().updateResumeWorkExperience(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                progressDialog.dismiss();
                                JSONObject jsonObject = null;
                                try {
                                    String string = responseBody.string();
                                    jsonObject = new JSONObject(string);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (jsonObject == null) {
                                    return;
                                }
                                int status = jsonObject.optInt("status");
                                if (status == -3) {//过期登录
                                    SyridexUtil.errorPage(SyridexAddOldWorkActivity.this);
                                } else if (status == 1) {
                                    finish();
                                    overridePendingTransition(0, R.anim.base_slide_right_out);
                                } else {
                                    JSONArray words = jsonObject.optJSONArray("words");
                                    if (words != null) {// 敏感词
                                        SyridexUtil.showSensitivePrompt(SyridexAddOldWorkActivity.this);
                                    } else {
                                        ToastUtil.showCenter(SyridexAddOldWorkActivity.this, jsonObject.optString("msg"));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                // The failure toast appends the exception's text.
                                ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "修改工作经历失败" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

        } else {
            ToastUtil.showCenter(this, "请填写完整");
        }
    }

    /**
     * Click handler for the position, start, end and company rows; bindListener does not wire it,
     * and it returns early for a null view.
     */
    public void onClick_change_oldwork(View view) {
        if (view == null) {
            return;
        }
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rel_change_oldwork_position:
                //跳转到职位名称页面
                Intent intent2 = getIntent();
                // The pos and pos1 lists are passed unchanged from this screen's own launching
                // intent to the position screen, along with the current name and id; request code
                // 13 is matched in onActivityResult.
                ArrayList<String> pos = intent2.getExtras().getStringArrayList("pos");
                ArrayList<String> pos1 = intent2.getExtras().getStringArrayList("pos1");
                intent = new Intent();
                bundle = new Bundle();
                intent.setClass(SyridexAddOldWorkActivity.this, SyridexPositionNameActivity.class);
                bundle.putStringArrayList("pos", pos);
                bundle.putStringArrayList("pos1", pos1);
                bundle.putString("title", "职位名称");
                bundle.putString("positionName", positionName);
                bundle.putInt("positionId", postionId);
                bundle.putInt("number", 10);
                intent.putExtras(bundle);
                startActivityForResult(intent, 13);
                break;
            case R.id.rel_change_oldwork_startTime:
                int_flag = 0;

                if (startTimeDialog == null) {
                    // Each picker is built on first use and then reused, so it keeps its state
                    // between openings; the start picker passes 1 as the last constructor argument
                    // and the end picker passes 2.
                    startTimeDialog = new TimeSelectionDialog2(this, R.style.transparentFrameWindowStyle, 46, 0, 1);
                    startTimeDialog.setOnItemClickListener((year, month, timeString, lastData) -> {
                        String data;
                        // Months below 10 are zero-padded, e.g. year 2019 and month 3 give
                        // "2019-03", and "-01" is appended to form the yyyy-MM-dd string that
                        // postData parses.
                        if (month == 10 || month == 11 || month == 12) {
                            data = year + "-" + month;
                        } else {
                            data = year + "-0" + month;
                        }
                        this.start_time.setText(data);
                        time_start = data + "-01";
                    });
                }
                startTimeDialog.show();
                break;
            case R.id.rel_change_oldwork_endTime:
                //将标志位置为1
                int_flag = 1;

                if (endTimeDialog == null) {
                    endTimeDialog = new TimeSelectionDialog2(this, R.style.transparentFrameWindowStyle, 46, 0, 2);
                    endTimeDialog.setOnItemClickListener((year, month, timeString, lastData) -> {
                        String data;
                        // The present option arrives as timeString "至今", giving time_end "至今-01",
                        // the exact value postData tests for.
                        if (timeString.equals("至今")) {
                            data = timeString;
                        } else if (month == 10 || month == 11 || month == 12) {
                            data = year + "-" + month;
                        } else {
                            data = year + "-0" + month;
                        }
                        this.end_time.setText(data);
                        time_end = data + "-01";
                    });
                }
                endTimeDialog.show();
                break;
            case R.id.rel_change_oldwork_companyname:
                //跳转到编辑公司页面
                intent = new Intent();
                bundle = new Bundle();
                intent.setClass(SyridexAddOldWorkActivity.this, SyridexChangeCompanyNameActivity.class);
                // The company screen receives enterpriseName rather than the visible text; request
                // code 15 is matched in onActivityResult.
                bundle.putString("content", enterpriseName);
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
                break;
            default:
                break;
        }

    }
    /**
     * Both pickers are created lazily in onClick_change_oldwork and kept for the life of the
     * activity.
     */
    private TimeSelectionDialog2 endTimeDialog;
    private TimeSelectionDialog2 startTimeDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 14 is acted on, so a child screen closed any other way leaves the
        // current values; when it matches, data must carry extras because they are read without a
        // null check.
        if (resultCode == 14) {
            switch (requestCode) {
                case 13://职位名称
                        // The position screen returns the name in "content" and its id in
                        // "content_id", and both replace the current values.
                        positionName = data.getExtras().getString("content");
                        //返回传过来的postion_id
                        postionId = data.getExtras().getInt("content_id");
                        pos_name.setText(positionName);
                    break;
                case 15://公司名称
                        // The returned name also becomes enterpriseName, so reopening the company
                        // screen starts from it.
                        enterpriseName = data.getExtras().getString("content");
                        com_name.setText(enterpriseName);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Keeps the counter in step with the body on every edit once onCreate has attached it.
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.length() + "/500";
            // Over the limit, only the count before the slash is coloured, e.g. 512 characters
            // give "512/500" with the span covering indices 0 to 3.
            if(s.length()>500){
                SpannableString spanStr = new SpannableString(content);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                spanStr.setSpan(span, 0, content.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_work_content_num.setText(spanStr);
            }else {
                tv_work_content_num.setText(content);
            }
        }
    };

    /**
     * Builds a non-cancelable confirmation from dialog_default, calling show before replacing the
     * window content. The left button only dismisses it; the right one starts the delete, and the
     * dialog stays open until the delete handler cancels it.
     */
    public void showDeleteExperience(String title, String left, String right) {
        dialogExpericen = new AlertDialog.Builder(this, R.style.dialog).create();
        dialogExpericen.setCancelable(false);
        dialogExpericen.show();
        Window window = dialogExpericen.getWindow();
        window.setContentView(R.layout.dialog_default);

        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);

        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_title = (TextView) window.findViewById(R.id.text_state_title);
        text_title.setText(title);
        text_not_login.setText(left);
        text_goto_login.setText(right);
        rel_cancel.setOnClickListener(v -> {
            dialogExpericen.dismiss();
        });
        rel_goto_shenhe.setOnClickListener(v -> {
            deleteExperience();
        });
    }

    /**
     * Posts the entry id and the resume id from SyridexUtil.getResumeId, not the resumeId extra;
     * no progress spinner is shown while the request runs.
     */
    private void deleteExperience() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(exp_id));
        params.put("resumeId", SyridexUtil.getResumeId());
        RetrofitHelper.getServer().deleteResumeWorkExperience(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject json = new JSONObject(s);
                            int status = json.optInt("status");
                            // Status -3 opens the error page without closing the dialog; status 1
                            // closes the dialog and the screen without the slide-out animation
                            // used elsewhere; any other status shows a failure toast and keeps the
                            // screen open.
                            if (json.optInt("status") == -3) {//过期登录
                                SyridexUtil.errorPage(SyridexAddOldWorkActivity.this);
                            } else {
                                if (status == 1) {
                                    dialogExpericen.cancel();
                                    finish();
                                } else {
                                    ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "删除失败");
                                    dialogExpericen.cancel();
                                }
                            }

                        } catch (JSONException e) {
                            // A body that cannot be read or parsed is only logged, and the
                            // confirmation dialog stays open.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the same toast as a failed status and closes the
                        // dialog, leaving the screen open.
                        ToastUtil.showCenter(SyridexAddOldWorkActivity.this, "删除失败");
                        dialogExpericen.cancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
