/*
 * Collects a phone number and an SMS code, then lets the user go on to set a new password once the
 * server accepts that code. The next button is enabled only while the number passes
 * SyridexUtil.checkMobileNumber and the code has at least 4 characters. Tapping the get-code view
 * checks the network and the number, then asks the server whether the phone exists and has a
 * password. Only if both hold does postCode1 start a 60-second countdown and send the encrypted
 * phone. The shared fields time, phone and code link these steps: editing the number cancels the
 * countdown, and the request methods write phone and code before their callbacks read them.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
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

/**
 * Password recovery screen. The user enters a registered phone number and requests an SMS code.
 * Once the server accepts the code, the screen moves on to SyridexForgotPasswordActivity with
 * the phone and code.
 */
public class SyridexGetPasswordActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {

    private String verificationGetPass;
    /**
     * Countdown started by postCode or postCode1; it is non-null while running, and the number
     * watcher cancels it and sets it back to null.
     */
    private SyridexTimeCount time;
    public static String uid = "";
    public static String resumeId = "";
    String uEaseMobName = "";
    private static final int SEND_CODE = 1;
    /**
     * Written by the request methods just before they send; the checkCode callback reads these
     * fields when the response arrives, so a later call that overwrites them changes what is
     * passed forward.
     */
    private String code;
    private String phone;
    /**
     * This and the fields below are filled by ButterKnife.bind in onCreate and are null until
     * then; they must stay non-private so the generated binding can assign them.
     */
    @BindView(R.id.edit_get_password_number)
    EditText edit_get_password_number;
    @BindView(R.id.getcode_back)
    LinearLayout getcode_back;
    @BindView(R.id.btn_next_getpassword)
    Button btn_next_getpassword;
    @BindView(R.id.iv_getpassword_phone_clear)
    RelativeLayout iv_getpassword_phone_clear;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    /**
     * Bound to R.id.imageView2; this is the icon beside the code field that the focus listener
     * swaps.
     */
    @BindView(R.id.imageView2)
    ImageView image_code;
    @BindView(R.id.edit_getpassword_code)
    EditText edit_getpassword_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_get_password);
        Eyes.setStatusBarLightMode(this);

        // Binding must come before bindListeners, which dereferences every bound view and would
        // throw a NullPointerException on null fields.
        ButterKnife.bind(this);
        bindListeners();

        // The number watcher is already registered at this point, so this setText runs it: the
        // clear button appears and the get-code background follows the 11-character rule.
        String phone = this.getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            edit_get_password_number.setText(phone);
        }
        // The code field is still empty here, so the watcher would already have disabled the
        // button; the explicit call also covers the case with no extra, where the watcher never
        // ran.
        btn_next_getpassword.setEnabled(false);
    }

    /**
     * Routes the five clickable views to onClick and attaches the text and focus listeners to both
     * fields.
     */
    private void bindListeners() {
        edit_get_password_number.setOnClickListener(this);
        getcode_back.setOnClickListener(this);
        btn_next_getpassword.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        iv_getpassword_phone_clear.setOnClickListener(this);
        edit_getpassword_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same rule as the number watcher, because a change to either field must
                // re-check both. Example: with a valid number and code "123" (length 3) the button
                // stays disabled; typing "4" makes the length 4 and enables it.
                if (SyridexUtil.checkMobileNumber(edit_get_password_number.getText().toString()) && edit_getpassword_code.getText().length() >= 4) {
                    btn_next_getpassword.setBackgroundResource(R.drawable.bg_btn_normal);
                    btn_next_getpassword.setTextColor(Color.parseColor("#FFFFFF"));
                    btn_next_getpassword.setEnabled(true);
                } else {
                    btn_next_getpassword.setBackgroundResource(R.drawable.btn_login_black);
                    btn_next_getpassword.setTextColor(Color.parseColor("#80FFFFFF"));
                    btn_next_getpassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_getpassword_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the icon changes with focus; the code field runs no validation on focus
                // change.
                if (hasFocus) {
                    Glide.with(SyridexGetPasswordActivity.this).load(R.drawable.login_code_check).into(image_code);

                } else {
                    Glide.with(SyridexGetPasswordActivity.this).load(R.drawable.login_code_uncheck).into(image_code);


                }
            }
        });
        edit_get_password_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only on losing focus. An empty field gets one message; otherwise
                // the check uses isMobileNumber rather than SyridexUtil.checkMobileNumber.
                if (!hasFocus) {
                    Glide.with(SyridexGetPasswordActivity.this).load(R.drawable.login_phone_uncheck).into(image_phone);
                    if (edit_get_password_number.getText().length() == 0) {
                        toastForPhone(getResources().getString(R.string.edit_no_phonenumber));
                    } else {
                        if (!isMobileNumber(edit_get_password_number.getText().toString())) {
                            toastForPhone(getResources().getString(R.string.edit_phonenumber_tip));
                        }
                    }
                } else {
                    Glide.with(SyridexGetPasswordActivity.this).load(R.drawable.login_phone_check).into(image_phone);
                }
            }
        });
        // Registers the number watcher last, while still inside onCreate and before the intent
        // prefill.
        doWhatever();
    }

    /**
     * Adds the number field's watcher. On every edit it resets any countdown, shows or hides the
     * clear button, sets the get-code highlight, and re-checks the next button.
     */
    private void doWhatever() {
        edit_get_password_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.i("TAG", "onTextChanged: size" + edit_get_password_number.getText().length());

                // Any edit to the number cancels a running countdown and restores the get-code
                // label and its clickability. This lets a code be requested for the new number
                // without waiting out the 60 seconds.
                if (time == null) {

                } else {
                    time.cancel();
                    time = null;
                    tv_getcode.setText("获取验证码");
                    tv_getcode.setEnabled(true);
                    tv_getcode.setClickable(true);
                }


                //通过判断输入框是否为空，来决定删除按钮显示与隐藏
                if (edit_get_password_number.getText().length() == 0) {
                    iv_getpassword_phone_clear.setVisibility(View.GONE);
                } else {
                    iv_getpassword_phone_clear.setVisibility(View.VISIBLE);
                }
                // The highlight depends only on the length being 11, not on checkMobileNumber. An
                // 11-character number that checkMobileNumber rejects is highlighted but is still
                // refused when tapped.
                if (edit_get_password_number.getText().length() == 11) {
                    tv_getcode.setBackgroundResource(R.drawable.get_code_light);
                } else {
                    tv_getcode.setBackgroundResource(R.drawable.get_code_unlight);
                }


                if (SyridexUtil.checkMobileNumber(edit_get_password_number.getText().toString()) && edit_getpassword_code.getText().length() >= 4) {
                    btn_next_getpassword.setBackgroundResource(R.drawable.bg_btn_normal);
                    btn_next_getpassword.setTextColor(Color.parseColor("#FFFFFF"));
                    btn_next_getpassword.setEnabled(true);
                } else {
                    btn_next_getpassword.setBackgroundResource(R.drawable.btn_login_black);
                    btn_next_getpassword.setTextColor(Color.parseColor("#80FFFFFF"));
                    btn_next_getpassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Runs from the next button. It reads both fields and, if neither is empty, sends them to
     * checkCode; on status 1 it opens SyridexForgotPasswordActivity with the phone and code.
     */
    public void checkPhoneAndCode1() {
        super.checkPhoneAndCode();
        // 验证验证码
        phone = edit_get_password_number.getText().toString();
        code = edit_getpassword_code.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            OkRequestParams params = new OkRequestParams();
            // The key comes from applying getSeedAll twice to the output of getSeedAll1; postCode,
            // postCode1 and checkPhoneAndCode repeat the same three steps.
            String pstr = SyridexUtil.getSeedAll1();
            String seddall = SyridexUtil.getSeedAll(pstr);
            seddall = SyridexUtil.getSeedAll(seddall);
            String encryotstr = SyridexUtil.encryptToStringNew(seddall, phone);
            // If encryption returns an empty string, the phone parameter is left out and the
            // request is sent without it.
            if (!TextUtils.isEmpty(encryotstr))//加密算法
            {
                params.put("phone", encryotstr);
                Log.e("seddall", "手机号：" + encryotstr);
            }
            params.put("code", code);
            params.put("AGID", "1");
            RetrofitHelper.getServer().checkCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String response = value.string();
                                JSONObject jsonObject = new JSONObject(response);
                                // Status 1 navigates forward, and 0 and 2 show different messages.
                                // Any other status shows nothing, a parse failure is only printed,
                                // and onError is empty, so network failures are silent.
                                if (jsonObject.optInt("status") == 1) {//验证码输入正确
                                    Log.i("TAG", "onResponse: 电话号码" + phone);

                                    SyridexJumpUtils.doJumpToActivity(SyridexGetPasswordActivity.this, SyridexForgotPasswordActivity.class, phone, code);

                                } else if (jsonObject.optInt("status") == 0) {
                                    toast("验证码错误");
                                } else if (jsonObject.optInt("status") == 2) {
                                    toast("验证码已失效");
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
            // The phone is checked first, so when both fields are empty only the phone message
            // appears.
            if (TextUtils.isEmpty(phone)) {
                toastForPhone("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                toastForPhone("请输入验证码");
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;  //页面跳转

        switch (v.getId()) {
            case R.id.getcode_back:
                // Returns the current number under result code 1000 so the calling screen can
                // reuse it.
                intent = new Intent();
                intent.putExtra("phone", edit_get_password_number.getText().toString());
                setResult(1000, intent);
                finish();
                break;
            case R.id.edit_get_password_number:
                edit_get_password_number.setCursorVisible(true);
                break;
            //获取验证码
            case R.id.tv_getcode:
                // The order is network check, then a non-empty number that passes
                // checkMobileNumber, then the registration lookup. The countdown does not start at
                // this step.
                boolean isNetworkAvailable = SyridexNetUtils.isNetworkAvailable(getApplicationContext());
                if (isNetworkAvailable) {
                    String et_phone = edit_get_password_number.getText().toString();
                    if (!TextUtils.isEmpty(et_phone) && SyridexUtil.checkMobileNumber(et_phone)) {
                        //验证输入的手机号是否已经注册过
                        checkPhoneAvailable();
                    } else {
                        toast("请输入正确手机号");
                    }
                } else {
                    toast("请检查网络后，重新发送");
                }

                break;
            case R.id.btn_next_getpassword:
                //   找回密码验证码验证
                checkPhoneAndCode1();
                break;

            // 清除手机号EditText输入框中的内容
            case R.id.iv_getpassword_phone_clear:
                // Clearing the text runs the number watcher, which hides this clear button,
                // cancels any countdown and disables the next button.
                edit_get_password_number.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the raw field text, unencrypted, to checkPhoneAvailable, and sends a code only for a
     * registered number that has a password.
     */
    private void checkPhoneAvailable() {
        final String phone = edit_get_password_number.getText().toString();
        RetrofitHelper.getServer().checkPhoneAvailable(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            // An empty body or malformed JSON produces no message and no code
                            // request.
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String exist = jsonObject.optString("exist");
                                    String hasPassword = jsonObject.optString("hasPassword");
                                    // optString returns "" for a missing key, and "" never equals
                                    // "0". A response lacking both exist and hasPassword therefore
                                    // falls through to postCode1.
                                    if (TextUtils.equals("0", exist)) { // 手机号尚未注册
                                        toastForPhone("手机号尚未注册");

                                    } else if (TextUtils.equals("0", hasPassword)) {//手机号还没有密码
                                        toastForPhone("该手机号尚未设置密码");

                                    } else { // 手机号已注册并且已经有密码
                                        // 发送验证码，每60秒只能发送一次
                                        postCode1();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (IOException e) {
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
     * Starts the countdown before sending, so the get-code view is locked even if the request
     * later fails. On status 1 it only shows the success message.
     */
    @Override
    public void postCode() {
        super.postCode();
        // 60000 ms in total with a 1000 ms tick, which gives 60 ticks driving tv_getcode.
        time = new SyridexTimeCount(60000, 1000, tv_getcode);// 构造CountDownTimer对象
        time.start();
        phone = edit_get_password_number.getText().toString();
        OkRequestParams params = new OkRequestParams();
        String pstr = SyridexUtil.getSeedAll1();
        String seddall = SyridexUtil.getSeedAll(pstr);
        seddall = SyridexUtil.getSeedAll(seddall);
        String encryotstr = SyridexUtil.encryptToStringNew(seddall, phone);
        if (!TextUtils.isEmpty(encryotstr))//加密算法
        {
            params.put("phone", encryotstr);
            Log.e("seddall", "手机号：" + encryotstr);
        }
        params.put("AGID", "1");
        params.put("token", "ssb");
        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String response = value.string();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status") == 1) {
                                toastForPhone(getResources().getString(R.string.tip_code_success));
                            } else {
                                toastForPhone(getResources().getString(R.string.tip_code_failure));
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
     * Called from checkPhoneAvailable. It calls super.postCode() directly, so the overriding
     * postCode body above does not run. On success it also moves focus to the code field.
     */
    public void postCode1() {
        super.postCode();
        time = new SyridexTimeCount(60000, 1000, tv_getcode);// 构造CountDownTimer对象
        time.start();
        phone = edit_get_password_number.getText().toString();
        OkRequestParams params = new OkRequestParams();
        String pstr = SyridexUtil.getSeedAll1();
        String seddall = SyridexUtil.getSeedAll(pstr);
        seddall = SyridexUtil.getSeedAll(seddall);
        String encryotstr = SyridexUtil.encryptToStringNew(seddall, phone);
        if (!TextUtils.isEmpty(encryotstr))//加密算法
        {
            params.put("phone", encryotstr);
            Log.e("seddall", "手机号：" + encryotstr);
        }
        params.put("AGID", "1");
        params.put("token", "ssb");
        Log.i("song","手机号："+phone);
        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String response = value.string();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status") == 1) {//验证码成功发送后，edittext自动获取焦点
                                // Clearing focus fires the number field's focus listener, which
                                // re-validates the number before focus moves to the code field.
                                edit_get_password_number.clearFocus();
                                edit_getpassword_code.requestFocus();
                                toastForPhone(getResources().getString(R.string.tip_code_success));
                            } else {
                                toastForPhone(getResources().getString(R.string.tip_code_failure));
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
     * Sends the same checkCode request as checkPhoneAndCode1 but does not navigate; it sets the
     * next button's enabled state from the status instead.
     */
    @Override
    public void checkPhoneAndCode() {
        super.checkPhoneAndCode();
        phone = edit_get_password_number.getText().toString();
        // Only an empty code stops the request here; an empty phone is still encrypted and sent.
        if (TextUtils.isEmpty(edit_getpassword_code.getText().toString())) {
            toastForPhone(getResources().getString(R.string.edit_new_code));
        } else {
            code = edit_getpassword_code.getText().toString();
            OkRequestParams params = new OkRequestParams();
            String pstr = SyridexUtil.getSeedAll1();
            String seddall = SyridexUtil.getSeedAll(pstr);
            seddall = SyridexUtil.getSeedAll(seddall);
            String encryotstr = SyridexUtil.encryptToStringNew(seddall, phone);
            if (!TextUtils.isEmpty(encryotstr))//加密算法
            {
                params.put("phone", encryotstr);
                Log.e("seddall", "手机号：" + encryotstr);
            }
            params.put("code", code);
            params.put("AGID", "1");
            RetrofitHelper.getServer().checkCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String response = value.string();

                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.optInt("status") == 1) {//验证码输入正确
                                    // A status other than 0, 1 or 2 leaves the button state
                                    // unchanged.
                                    btn_next_getpassword.setEnabled(true);
                                    toastForPhone(getResources().getString(R.string.tip_code_correct));

                                } else if (jsonObject.optInt("status") == 0) {
                                    btn_next_getpassword.setEnabled(false);
                                    toastForPhone(getResources().getString(R.string.tip_code_error));

                                } else if (jsonObject.optInt("status") == 2) {
                                    btn_next_getpassword.setEnabled(false);
                                    toastForPhone(getResources().getString(R.string.tip_code_invalid));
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
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
