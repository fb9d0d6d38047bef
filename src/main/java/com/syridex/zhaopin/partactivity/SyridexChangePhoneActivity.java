/*
 * Lets the user replace the account phone number with a new one, confirmed by an SMS code. When
 * the typed number reaches 11 characters, checkPhoneAvailable asks the server about it; the answer
 * sets isRegist and enables the code button, and postCode refuses to send while isRegist is true.
 * postCode encrypts the number with a seed derived in four steps, sends it and starts the button
 * timer. The next-step button calls postMessage, which posts phone, uid and code. On status "1" it
 * updates the stored user data, returns result 99 with the new number and closes.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexTimeCount;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SyridexChangePhoneActivity extends SyridexSwipeCloseActivity{

    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.edit_phonenumber)
    EditText edit_phonenumber;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.txt_phone_number)
    TextView txt_phone_number;
    @BindView(R.id.btn_post_code)
    Button btn_post_code;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    /**
     * Current number, read from local user data in initViewBase and shown in txt_phone_number; no
     * other code here uses it.
     */
    private String phone;
    /**
     * Read once in initViewBase and passed by onClick to postMessage, which reads the id again
     * into a local and sends that value instead.
     */
    private String uid;
    private String code;
    private String phonenumber;
    private String verificationCodeForChangePhone;
    /**
     * Set only by checkPhoneAvailable and false at start, so a number that was never checked does
     * not block postCode; it keeps its last value until the next check answers.
     */
    private boolean isRegist;

    /**
     * Replaced by a new instance on every accepted postCode tap; the previous instance is not
     * stopped here.
     */
    private SyridexTimeCount time;

    /**
     * Length at which a typed number counts as complete and is checked with the server.
     */
    private final int MAX_LENGTH = 11;
    /**
     * Characters still missing to reach MAX_LENGTH, recomputed on every edit; 0 means exactly 11
     * characters.
     */
    private int Rest_Length = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        Eyes.setStatusBarLightMode(this);
        // Views must be bound before initViewBase and bindListener, because both touch the bound
        // fields.
        ButterKnife.bind(this);
        initViewBase();
        bindListener();
        // Runs after the listeners are attached and is given both input fields and the next-step
        // button.
        SyridexUtil.controlGetCodeButtonColor(edit_phonenumber, edit_code, btn_next_step);
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        // The right-hand text of the title bar is hidden on this screen.
        text_top_regist.setVisibility(View.GONE);
        text_top_title.setText("修改手机号");
        // Any failure reading the stored phone or id is printed and swallowed. The affected field
        // stays null and the shown number keeps the layout's text.
        try {
            phone = SyridexUtil.getPhone(getApplicationContext());
            uid = SyridexUtil.getEid(getApplicationContext());
            // An empty stored number leaves the layout's default text in place.
            if (!TextUtils.isEmpty(phone)){
                txt_phone_number.setText(phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void bindListener() {
        super.bindListener();
        btn_post_code.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        img_title_backup.setOnClickListener(this);
        // Starts the availability check whenever an edit leaves the field with exactly MAX_LENGTH
        // characters.
        edit_phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reset before each edit so the test in onTextChanged always passes and the count
                // is recomputed from the new text.
                Rest_Length = MAX_LENGTH;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Rest_Length > 0) {
                    // Example: after the 11th digit, 11 - 11 = 0. With 10 characters the value is
                    // 1 and with 12 it is -1, and neither triggers a check.
                    Rest_Length = MAX_LENGTH - edit_phonenumber.getText().length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit that leaves exactly 11 characters, so deleting and retyping
                // the last digit asks the server again.
                if (Rest_Length == 0) {
                    //拉去数据,检查手机号是否已存在
                    checkPhoneAvailable();
                }
            }
        });
        // On losing focus, an empty or malformed number disables the code button. A valid number
        // leaves the button as it was, since enabling is left to checkPhoneAvailable, postCode and
        // postMessage.
        edit_phonenumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (edit_phonenumber.getText().length() == 0) {
                        toastForPhone("请填写手机号");
                        btn_post_code.setEnabled(false);
                    } else if (!isMobileNumber(edit_phonenumber.getText().toString())) {
                        toastForPhone("手机号格式不正确");
                        btn_post_code.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back arrow closes with a slide-out animation; other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_post_code:
                postCode();
                break;
            case R.id.btn_next_step:
                // Both arguments come from the same fields that postMessage reads again, so
                // oldPhone and oldCode equal the new number and the typed code.
                postMessage(edit_phonenumber.getText().toString(),uid,edit_code.getText().toString());
                break;
            case R.id.img_title_backup:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void postMessage(String oldPhone, String userId, String oldCode) {
        super.postMessage(oldPhone, userId, oldCode);
        phonenumber = edit_phonenumber.getText().toString();
        code = edit_code.getText().toString();
        // This local shadows both the uid field and the userId parameter; it is the value actually
        // sent.
        String uid = SyridexUtil.getEid(this);
        if (TextUtils.isEmpty(oldPhone)) {
            toastForPhone("请输入手机号");
        } else if (TextUtils.isEmpty(oldCode)) {
            toastForPhone("请输入验证码");
        } else {
            OkRequestParams params = new OkRequestParams();
            params.put("phone",phonenumber);
            params.put("uid",uid);
            params.put("code",code);
            // The request runs on the io scheduler and callbacks arrive on the main thread, so
            // they can touch views directly.
            RetrofitHelper.getServer().updatePhone(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject json = new JSONObject(result);
                                // optInt gives 0 for a missing or non-numeric status, so only an
                                // explicit -3 opens the error page.
                                int intStatus = json.optInt("status");
                                if (intStatus == -3) {
                                    SyridexUtil.errorPage(SyridexChangePhoneActivity.this);
                                } else {
                                    String status = json.optString("status");
                                    // Success is tested on the string form, so a status sent as
                                    // number 1 or as text "1" both pass. A missing status yields
                                    // "" and ends in the failure toast.
                                    if (status.equals("1")) {
                                        toast(json.optString("msg"));
                                        // oldPhone here equals the new field value, as called from
                                        // onClick.
                                        SyridexUtil.updateSingleUserData(UserData_Table.phone.eq(oldPhone));
                                        Intent data = new Intent();
                                        data.putExtra("phone",edit_phonenumber.getText().toString());
                                        // The caller receives result code 99 with the new number
                                        // in the "phone" extra.
                                        setResult(99, data);
                                        finish();
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                    } else {
                                        toast(json.optString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport error only shows a network hint, and the user can tap
                            // again.
                            toast("检查网络");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // Runs right after subscribing, before any response arrives, so the code button is
            // re-enabled whenever both inputs were non-empty.
            btn_post_code.setEnabled(true);
        }
    }

    @Override
    public void postCode() {
        super.postCode();
        if (isRegist){
            toast("该手机号已注册");
        }else {
            phonenumber = edit_phonenumber.getText().toString();
            // The button is enabled and the timer started before the request, so the timer runs
            // even if sending fails.
            if (SyridexUtil.checkMobileNumber(phonenumber)) {
                btn_post_code.setEnabled(true);
                // Given a 60000 ms total, a 1000 ms step and the button it drives.
                time = new SyridexTimeCount(60000, 1000, btn_post_code);
                time.start();
                OkRequestParams params = new OkRequestParams();
                //多次派生种子后加密手机号
                String seed = SyridexUtil.getSeedAll1();
                String seed2 = SyridexUtil.getSeedAll(seed);
                String seed3 = SyridexUtil.getSeedAll(seed2);
                String sedAll = SyridexUtil.getSeedAll(seed3);
                String cryptMsg = SyridexUtil.encryptToStringNew(sedAll, phonenumber);
                // An empty cipher leaves the phone parameter out, but the request is still sent.
                if (!TextUtils.isEmpty(cryptMsg)) {
                    params.put("phone", cryptMsg);
                    Log.e("seddall", "手机号：" + cryptMsg);
                }
                // Fixed parameters sent with every code request.
                params.put("AGID", "1");
                params.put("token", "ssb");
                Log.i("song", "手机号：" + phonenumber);
                RetrofitHelper.getServer().sendCode(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody response) {
                                try {
                                    String result = response.string();
                                    JSONObject json = new JSONObject(result);
                                    int intStatus = json.optInt("status");
                                    // Same -3 handling as in postMessage. Any status other than -3
                                    // or 1 is ignored without a message.
                                    if (intStatus == -3) {
                                        SyridexUtil.errorPage(SyridexChangePhoneActivity.this);
                                    } else {
                                        int status = json.optInt("status");
                                        if (status == 1) {
                                            SyridexChangePhoneActivity.this.toast("发送成功，请注意查收");
                                        }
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
            } else {
                // A malformed number shows a hint and leaves the button enabled, so the user can
                // correct it and retry.
                toastForPhone("手机号格式不正确");
                btn_post_code.setEnabled(true);
            }
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        //使用默认配置，界面字体不随系统字体大小改变
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Asks the server whether the typed number is already registered and records the answer in
     * isRegist.
     */
    private void checkPhoneAvailable(){
        String phone = edit_phonenumber.getText().toString();
        RetrofitHelper.getServer().checkPhoneAvailable(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            // An empty body changes nothing, leaving isRegist and the button as
                            // the previous check set them.
                            if (!TextUtils.isEmpty(result)){
                                JSONObject jsonObject = new JSONObject(result);
                                String exist = jsonObject.optString("exist");
                                // Only "1" marks the number registered. "0", any other value and a
                                // missing key all clear the flag and enable the code button, since
                                // optString gives "" for a missing key.
                                switch (exist) {
                                    case "1":
                                        isRegist = true;
                                        toast("该手机号已注册");
                                        break;
                                    case "0":
                                        isRegist = false;
                                        btn_post_code.setEnabled(true);
                                        break;
                                    default:
                                        isRegist = false;
                                        btn_post_code.setEnabled(true);
                                        break;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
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

}
