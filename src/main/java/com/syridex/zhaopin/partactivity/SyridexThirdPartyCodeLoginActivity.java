/*
 * Runs a phone-and-SMS-code login screen opened after a third-party sign-in. The launching Intent
 * supplies the login type, openId, nickname and avatar URL, which later travel with the login and
 * rebinding requests. Text watchers on the phone and code fields drive the clear icon, the
 * get-code background and whether the submit button is enabled. Tapping get-code starts a
 * 60-second countdown and asks the server for a code, and reaching four code characters checks the
 * code against the server. Submitting sends phone, code and device details; a successful reply
 * either opens a rebinding dialog (no == -2) or stores the session through initLoginData and
 * routes through jumpToActivity. loginModel is the shared state that the submit response,
 * initLoginData and changeBind all read.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexTimeCount;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 验证码登录页面
 */
public class SyridexThirdPartyCodeLoginActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {


    /**
     * Clear button for the phone field; the phone watcher shows it only while the field holds
     * text, and tapping it empties the field.
     */
    @BindView(R.id.iv_getpassword_phone_clear)
    RelativeLayout iv_getpassword_phone_clear;
    /**
     * Code-field icon; the code field's focus listener swaps it between lit and grey drawables.
     */
    @BindView(R.id.imageView2)
    ImageView image_code;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    @BindView(R.id.edit_get_password_number)
    EditText edit_get_password_number;
    @BindView(R.id.edit_getpassword_code)
    EditText edit_getpassword_code;
    @BindView(R.id.btn_next_getpassword)
    Button btn_next_getpassword;
    @BindView(R.id.getcode_back)
    LinearLayout getcode_back;
    /**
     * Get-code button, also handed to SyridexTimeCount as the view the countdown updates. The
     * phone watcher restores its text and clickability when it cancels a running countdown.
     */
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    /**
     * Overwritten from the phone field at the start of each send-code, check-code and login
     * method, so it always holds the number as last read.
     */
    private String phone;
    private String code;
    private static final int SEND_CODE = 0x01;
    /**
     * Running countdown, or null when none is active. A phone-field edit cancels it and sets it
     * back to null.
     */
    private SyridexTimeCount time;
    /**
     * Instant-messaging account and password chosen in initLoginData from the user or company
     * pair, depending on identities; they are used only when identities is greater than 0.
     */
    private String loginCount, loginPass;
    /**
     * A new dialog is created on every submit. It is dismissed in onError, in each status branch
     * of onComplete, and again in jumpToActivity.
     */
    private ProgressDialog progressDialog;
    public static String uid = "";
    public static String resumeId = "";
    /**
     * The user-side and company-side IM names and passwords are filled from loginModel in
     * initLoginData and written into the UserData row.
     */
    String uIMName = "";
    String uIMPassword;
    String cIMName = "";
    String cIMPassword;
    /**
     * Copied from Intent extras in onCreate; sent with the login request and passed to changeBind
     * when the account is rebound.
     */
    public String loginType;
    public String openId;
    //第三方登录时候用
    public String thirdName;
    /**
     * Avatar URL from the Intent; changeBind sends it as thirdPartyHead, and it sends thirdName as
     * nickName.
     */
    public String iconurl;

    /**
     * Pending IM login future; onLoginDone sets it back to null whichever way the login ends.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Intent extra that decides what onBackPressed does: "newLogin" only finishes this screen.
     */
    private String fromAct;
    private String verificationGetPass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_third_party_code_login);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not supply; changeBind skips
        // empty values, but the login request puts these fields in as they are.
        loginType = intent.getStringExtra("loginType");
        openId = intent.getStringExtra("openId");
        fromAct = intent.getStringExtra("fromAct");
        thirdName = intent.getStringExtra("thirdName");
        iconurl = intent.getStringExtra("iconurl");
        bindListeners();
        // Submit stays disabled until a watcher sees a valid phone number together with at least
        // four code characters.
        btn_next_getpassword.setEnabled(false);
    }

    /**
     * Response of the last login request that delivered one. onNext sets it, and onComplete,
     * initLoginData and changeBind read it.
     */
    SyridexLoginModel loginModel;

    /**
     * Registers the click handler for five views, the code-field watcher and both focus listeners,
     * then calls doWhatever to add the phone-field watcher.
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
                // Checks the code on the server when the field holds exactly four characters.
                // Typing "1234" fires one check; a fifth character fires none, and deleting back
                // to four fires another.
                if (edit_getpassword_code.getText().length() == 4 && !TextUtils.isEmpty(edit_get_password_number.getText())) {
                    checkPhoneAndCode();
                }
                // Uses the same enable rule as the phone watcher, since a change in either field
                // can make the pair valid. With a valid phone, "123" leaves submit disabled and
                // "1234" enables it; a later server reply from checkPhoneAndCode can still disable
                // it again.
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
                // Only the icon changes here; focus does not validate the code field.
                if (hasFocus) {
                    //验证码的图标点亮
                    Glide.with(SyridexThirdPartyCodeLoginActivity.this).load(R.drawable.login_code_check).into(image_code);
                } else {
                    //验证码的图标变灰
                    Glide.with(SyridexThirdPartyCodeLoginActivity.this).load(R.drawable.login_code_uncheck).into(image_code);
                }
            }
        });

        edit_get_password_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation happens when the phone field loses focus. An empty field shows the
                // empty-number prompt, a number that fails isMobileNumber shows the format tip,
                // and gaining focus only lights the icon.
                if (!hasFocus) {
                    //手机号图标变灰
                    Glide.with(SyridexThirdPartyCodeLoginActivity.this).load(R.drawable.login_phone_uncheck).into(image_phone);
                    if (edit_get_password_number.getText().length() == 0) {
                        toastForPhone(getResources().getString(R.string.edit_no_phonenumber));
                    } else {
                        if (!isMobileNumber(edit_get_password_number.getText().toString())) {
                            toastForPhone(getResources().getString(R.string.edit_phonenumber_tip));
                        }
                    }
                } else {
                    //手机号图标变亮
                    Glide.with(SyridexThirdPartyCodeLoginActivity.this).load(R.drawable.login_phone_check).into(image_phone);
                }
            }
        });
        // Adds the phone-field watcher; it lives in a separate method but must be registered for
        // the clear icon and countdown reset to work.
        doWhatever();
    }

    /**
     * Attaches the phone-field watcher, which resets the countdown, toggles the clear icon and
     * get-code background, and re-evaluates the submit button on every edit.
     */
    private void doWhatever() {
        edit_get_password_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: size" + edit_get_password_number.getText().length());

                // Changing the number while a countdown is running cancels it and makes get-code
                // clickable again. That lets a code be requested at once for the new number
                // instead of waiting out the 60 seconds.
                if (time != null) {
                    time.cancel();
                    time = null;
                    tv_getcode.setText("获取验证码");
                    tv_getcode.setEnabled(true);
                    tv_getcode.setClickable(true);
                }
                if (edit_get_password_number.getText().length() == 0) {
                    iv_getpassword_phone_clear.setVisibility(View.GONE);
                } else {
                    iv_getpassword_phone_clear.setVisibility(View.VISIBLE);
                }
                // Only length is tested here, so any 11 characters light the button; the get-code
                // click still validates with checkMobileNumber before sending.
                if (edit_get_password_number.getText().length() == 11) {
                    tv_getcode.setBackgroundResource(R.drawable.get_code_light);
                } else {
                    tv_getcode.setBackgroundResource(R.drawable.get_code_unlight);
                }
                // The rule matches the code-field watcher: checkMobileNumber must pass and the
                // code must have at least four characters; otherwise the button is greyed with 50%
                // white text and disabled.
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

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the five views registered in bindListeners by view id.
        switch (v.getId()) {
            case R.id.btn_next_getpassword:
                // Submit runs the full login in checkPhoneAndCode1, not the code-only check.
                checkPhoneAndCode1();
                break;
            case R.id.edit_get_password_number:
                edit_get_password_number.setCursorVisible(true);
                break;
            case R.id.getcode_back:
                onBackPressed();
                break;
            case R.id.tv_getcode:
                // Network availability is checked first. An empty or invalid number then shows a
                // toast and returns before postCode1, so no countdown starts.
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    String phone = edit_get_password_number.getText().toString();
                    //验证手机号输入是否正确
                    if (TextUtils.isEmpty(phone) || !SyridexUtil.checkMobileNumber(phone)) {
                        toast("请输入正确手机号");
                        return;
                    }
                    //提交的请求
                    postCode1();
                } else {
                    toast("请检查网络后，重新发送");
                }
                break;
            case R.id.iv_getpassword_phone_clear:
                // Setting empty text fires the phone watcher, which hides this button, cancels any
                // countdown and disables submit.
                edit_get_password_number.setText("");
                break;
        }
    }

    /**
     * 发送验证码
     */
    @Override
    public void postCode() {
        // Requests an SMS code. The base postCode runs first, then a 60-second countdown starts
        // before the request, so the countdown runs its full length whatever the server answers.
        super.postCode();
        // Countdown of 60000 ms with a 1000 ms tick, which gives 60 updates of the get-code view.
        time = new SyridexTimeCount(60000, 1000, tv_getcode);
        time.start();
        //请求数据
        phone = edit_get_password_number.getText().toString();
        OkRequestParams params = new OkRequestParams();

        // The phone number is encrypted with a key built by nested getSeedAll calls. If encryption
        // returns an empty string, the phone parameter is left out.
        String ENSDValue = SyridexUtil.encryptToStringNew(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll1())), phone);
        if (!TextUtils.isEmpty(ENSDValue)) {
            params.put("phone", ENSDValue);
            Log.e("seddall", "手机号：" + ENSDValue);
        }


        // AGID and token are fixed values sent with every code request.
        params.put("AGID", "1");
        params.put("token", "ssb");
        Log.i("song", "手机号：" + phone);

        // The request runs on the IO scheduler and callbacks run on the main thread, so the toasts
        // in onNext can touch the UI.
        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody p) {

                        try {
                            // The body is read once as a string. optInt yields 0 when "status" is
                            // missing, so only an explicit 1 shows the success tip and anything
                            // else shows the failure tip.
                            String str = p.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.optInt("status") == 1) {
                                toastForPhone(getResources().getString(R.string.tip_code_success));
                            } else {
                                toastForPhone(getResources().getString(R.string.tip_code_failure));
                            }
                        } catch (Exception e) {
                            // Read or JSON errors are only printed; no toast is shown for them.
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
     * 发送验证码
     */
    public void postCode1() {
        // Sends the code for the get-code click. It matches postCode except that on success it
        // moves focus from the phone field to the code field.
        super.postCode();
        time = new SyridexTimeCount(60000, 1000, tv_getcode);
        time.start();
        //请求数据
        phone = edit_get_password_number.getText().toString();
        OkRequestParams params = new OkRequestParams();

        // Encrypted like postCode; an empty result leaves out the phone parameter.
        String ENSDValue = SyridexUtil.encryptToStringNew(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll1())), phone);
        if (!TextUtils.isEmpty(ENSDValue)) {
            params.put("phone", ENSDValue);
            Log.e("seddall", "手机号：" + ENSDValue);
        }


        params.put("AGID", "1");
        params.put("token", "ssb");
        Log.i("song", "手机号：" + phone);

        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody p) {

                        try {
                            String str = p.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.optInt("status") == 1) {
                                // Clearing focus fires the phone focus listener, which greys its
                                // icon and finds the already-validated number acceptable.
                                // requestFocus then lights the code icon.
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
     * 验证验证码
     */
    @Override
    public void checkPhoneAndCode() {
        // Checks the typed code against the server with the encrypted phone and the plain code;
        // the code watcher calls it when four characters are present. An empty code only shows a
        // prompt.
        super.checkPhoneAndCode();
        phone = edit_get_password_number.getText().toString();
        if (!TextUtils.isEmpty(edit_getpassword_code.getText().toString())) {
            code = edit_getpassword_code.getText().toString();
            OkRequestParams params = new OkRequestParams();
            String ENSDValue = SyridexUtil.encryptToStringNew(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll1())), phone);
            if (!TextUtils.isEmpty(ENSDValue)) {
                params.put("phone", ENSDValue);
                Log.e("seddall", "手机号：" + ENSDValue);
            }
            // Unlike the send-code requests, no token parameter is added here.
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
                        public void onNext(ResponseBody p) {
                            try {
                                String str = p.string();
                                JSONObject jsonObject = new JSONObject(str);
                                // Status 1 enables submit, while 0 and 2 disable it with different
                                // prompts. Any other value, for example 3, matches no branch and
                                // leaves the state the watcher set.
                                if (jsonObject.optInt("status") == 1) {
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
                            // Only this request turns a transport error into a network toast.
                            toast(getResources().getString(R.string.toast_check_network));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            toastForPhone(getResources().getString(R.string.edit_new_code));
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
    /**
     * 验证手机号和验证码
     */
    public void checkPhoneAndCode1() {
        // Logs in with phone and code. Unlike the code requests, the phone is sent unencrypted,
        // together with loginType, openId and device details.
        super.checkPhoneAndCode();
        phone = edit_get_password_number.getText().toString();
        code = edit_getpassword_code.getText().toString();
        // Both fields must be non-empty. Otherwise one prompt names the missing field, and the
        // phone is checked first.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            OkRequestParams params = new OkRequestParams();
            params.put("phone", phone);
            params.put("code", code);
            params.put("loginType", loginType);
            params.put("openId", openId);
            // deviceType is a fixed value; the version, manufacturer, model and OS release fields
            // are added only when non-empty.
            params.put("deviceType", "2");

            String versionName = SyridexUtil.getVersionName(this);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String systemVersion = Build.VERSION.RELEASE;

            if (!TextUtils.isEmpty(versionName)) {
                params.put("appVersion", versionName);
            }
            if (!TextUtils.isEmpty(manufacturer)) {
                params.put("phoneFirm", manufacturer);
            }
            if (!TextUtils.isEmpty(model)) {
                params.put("phoneVersion", model);
            }
            if (!TextUtils.isEmpty(systemVersion)) {
                params.put("phoneSystemVersion", systemVersion);
            }

            // The dialog is cancelable, so back dismisses the spinner but does not stop the
            // request; onComplete still handles the reply.
            progressDialog = new ProgressDialog(SyridexThirdPartyCodeLoginActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("登录中...");
            progressDialog.setCancelable(true);
            progressDialog.show();
            Log.e(TAG, "onResponse: " + "11aaaaaaaaaa: " + params.toString());
            RetrofitHelper.getServer().verifyCodeLoginV351(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexLoginModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexLoginModel p) {
                            // onNext only stores the model. The decisions happen in onComplete,
                            // which runs after the single emission; after an error, onComplete
                            // never runs and onError only dismisses the dialog.
                            loginModel = p;
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                            try {
                                // A null model leaves every branch skipped. Status 1 means the
                                // phone and code were accepted, and no then picks between
                                // rebinding and a normal login.
                                if (loginModel != null) {
                                    if (loginModel.getStatus() == 1) {
                                        progressDialog.dismiss();
                                        //getNo == -2 时提示账号错误
                                        if (loginModel.getNo() == -2) {
                                            if (loginModel.getWechat() != null) {
                                                if (!TextUtils.isEmpty(loginModel.getWechat().getNickName())) {
                                                    showAccountError(loginModel.getWechat().getNickName(), loginModel.getWechat().getThirdPartyHead());
                                                } else {
                                                    showAccountError2();
                                                }
                                            }
                                            if (loginModel.getQq() != null) {
                                                if (!TextUtils.isEmpty(loginModel.getQq().getNickName())) {
                                                    showAccountError(loginModel.getQq().getNickName(), loginModel.getQq().getThirdPartyHead());
                                                } else {
                                                    showAccountError2();
                                                }
                                            }
                                            if (loginModel.getWeibo() != null) {
                                                if (!TextUtils.isEmpty(loginModel.getWeibo().getNickName())) {
                                                    showAccountError(loginModel.getWeibo().getNickName(), loginModel.getWeibo().getThirdPartyHead());
                                                } else {
                                                    showAccountError2();
                                                }
                                            }
                                            // Login data is stored only after the user confirms
                                            // the dialog and changeBind gets no == 1, so
                                            // cancelling it leaves the user logged out.
                                        } else {
                                            // initLoginData must run before jumpToActivity,
                                            // because routing reads the role, resume state and
                                            // enterprise status that it stores.
                                            initLoginData();
                                            jumpToActivity();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        // Any status other than 1 shows the server's msg and
                                        // reports the phone under the "error_third_login"
                                        // analytics event.
                                        toast(loginModel.getMsg());
                                        SyridexUtil.updataYouMeng2(edit_get_password_number.getText().toString(), "error_third_login");
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions from initLoginData or jumpToActivity end up here,
                                // after the progress dialog was already dismissed, so the user
                                // stays on this screen.
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (TextUtils.isEmpty(phone)) {
            toastForPhone("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            toastForPhone("请输入验证码");
        }
    }

    /**
     * Turns loginModel into the stored session: preferences, role, login event, IM login, avatar
     * and name, the single UserData row, and a background login-time upload. It needs a non-null
     * loginModel with a non-null getUser; otherwise the caller's try block catches the failure.
     */
    private void initLoginData() {
        SyridexConstants.isAllPosition = false;
        SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply writes the "isComUpdate" flag to the "info" preferences asynchronously, so this
        // method does not wait for disk.
        edit.putBoolean("isComUpdate", true);
        edit.apply();
        uIMName = loginModel.getuIMName();
        uIMPassword = loginModel.getuIMPassword();
        cIMName = loginModel.getcIMName();
        cIMPassword = loginModel.getcIMPassword();
        int auth = loginModel.getAuth();
        String uId = String.valueOf(loginModel.getUser().getId());
        //更新用户设备号
        getTuisong(uId);
        String phone = loginModel.getUser().getPhone();
        String token = loginModel.getToken();
        int enterpriseCompleted = loginModel.getEnterpriseCompleted();
        int jobcount = loginModel.getJobCount();
        int allJobsCount = loginModel.getAllJobsCount();
        int identities = loginModel.getUser().getIdentities();
        String resumeCreated = loginModel.getResumeIsCreated();
        int resumeId = loginModel.getResumeId();
        int enterpriseId = loginModel.getPtrId();
        int EID = loginModel.getEnterpriseId();
        // 企业的地址
        String cityStr = "";
        SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = loginModel.getEnterpriseAddress();
        // Without an enterprise address, cityStr stays empty and is stored as the UserData city.
        // With one, the full address is the four parts joined with no separator, for example
        // "P"+"C"+"D"+"S" gives "PCDS", and each part is also stored on its own.
        if (enterpriseAddress != null) {
            cityStr = enterpriseAddress.getCityStr();
            SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityStr);
            SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityStr);
            String provinceStr = enterpriseAddress.getProvinceStr();
            String districtStr = enterpriseAddress.getDistrictStr();
            String street = enterpriseAddress.getStreet();
            RegularPreference.getInstance().saveEnterpriseAddress(provinceStr + cityStr + districtStr + street);
            //保存省，市，县，街道
            RegularPreference.getInstance().saveProvinceEnterprise(provinceStr);
            RegularPreference.getInstance().saveCityEnterprise(cityStr);
            RegularPreference.getInstance().saveDistrictEnterprise(districtStr);
            RegularPreference.getInstance().saveStreetEnterprise(street);
        }
        //用户身份 0->未选择 1->来找活 2->来招人
        if (identities == 0) {
            MobclickAgent.onEvent(this, "new_reg");
            SyridexUtil.saveUserRole(this, "");
        } else if (identities == 1) {
            SyridexUtil.saveUserRole(this, "来找活");
            loginCount = uIMName;
            loginPass = uIMPassword;
            //通知期望职位已更新
            SyridexUtil.sendBroadcast(this, "action_expected_job_position_updated");
        } else if (identities == 2) {
            SyridexUtil.saveUserRole(this, "来招人");
            loginCount = cIMName;
            loginPass = cIMPassword;
            //通知招聘的职位已更新
            SyridexUtil.sendBroadcast(this, "action_enterprise_job_updated");
        }
        //发送登录事件
        if (!TextUtils.isEmpty(uId) && TextUtils.isGraphic(uId)) {
            EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uId)));
        }
        //如果身份为来找活或来招人 登录云信
        if (identities > 0) {
            //登录到云信
            loginYunXin(loginCount, loginPass);
        }
        // 保存用户头像
        SyridexUtil.updateAvatar(loginModel.getUser().getHead(), this);
        //保存用户姓名
        SyridexUtil.update(loginModel.getUser().getName(), this);

        SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = loginModel.getUserGreetingSettings();

        //保存用户登录信息
        UserData userData = SQLite.select()
                .from(UserData.class)
                .where(UserData_Table.id.eq(1))
                .querySingle();
        if (userData == null) {
            UserData data = new UserData();
            data.id = 1;
            data.ueasemobname = uIMName;
            data.ceasemobname = cIMName;
            data.spare1 = uIMPassword;
            data.spare2 = cIMPassword;
            data.uid = uId;
            data.spare6 = EID + "";
            data.phone = phone;
            data.token = token;
            data.resumeId = resumeId + "";
            data.spare18 = enterpriseId + "";
            data.isLogin = true;
            data.enterprisecompleted = enterpriseCompleted;
            data.jobcount = jobcount;
            data.spare5 = allJobsCount + "";
            data.authmsg = auth + "";
            // An empty resumeIsCreated from the server is stored as "0".
            data.resumeiscreated = !TextUtils.isEmpty(resumeCreated) ? resumeCreated : "0";
            data.city = cityStr;
            if (userGreetingSettings != null) {
                data.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                data.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                data.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                data.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                if (greetingWordUser != null) {
                    String word = greetingWordUser.getWord();
                    // Greeting words go to preferences only when non-empty, so an empty server
                    // value keeps any word already saved.
                    if (!TextUtils.isEmpty(word)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
                    }
                }
                SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                if (greetingWordEnterprise != null) {
                    String word = greetingWordEnterprise.getWord();
                    if (!TextUtils.isEmpty(word)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
                    }
                }
            }
            // Inserts the first row; the select above returned null, so no row with id 1 exists
            // yet.
            data.insert();
        } else {
            UserData updateData = new UserData();

            updateData.id = 1;
            updateData.ueasemobname = uIMName;
            updateData.ceasemobname = cIMName;
            updateData.spare1 = uIMPassword;
            updateData.spare2 = cIMPassword;
            updateData.uid = uId;
            updateData.spare6 = EID + "";
            updateData.phone = phone;
            updateData.token = token;
            updateData.resumeId = resumeId + "";
            updateData.spare18 = enterpriseId + "";
            updateData.isLogin = true;
            updateData.enterprisecompleted = enterpriseCompleted;
            updateData.jobcount = jobcount;
            updateData.spare5 = allJobsCount + "";
            updateData.authmsg = auth + "";
            updateData.resumeiscreated = !TextUtils.isEmpty(resumeCreated) ? resumeCreated : "0";
            updateData.city = cityStr;
            if (userGreetingSettings != null) {
                updateData.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                updateData.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                updateData.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                updateData.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
                if (greetingWordUser != null) {
                    String word = greetingWordUser.getWord();
                    if (!TextUtils.isEmpty(word)) {
                        SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
                    }
                }
                SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
                if (greetingWordEnterprise != null) {
                    String word = greetingWordEnterprise.getWord();
                    if (!TextUtils.isEmpty(word)) {
                        SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
                    }
                }
            }

            // updateData is a new object with id 1, so the update targets the same single row.
            updateData.update();
        }

        try {
            // 上传用户登录时间
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getApplicationContext()),
                            SyridexUtil.getEid(getApplicationContext()));
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户设备号
     */
    private void getTuisong(String uId) {
        // Registers this device for push with the user id, push device code, android id and
        // channel. Nothing is sent when uId is empty, and the code parameter is left out when
        // UMENGDEVICEID is empty; the result is only logged.
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(uId)) {
            params.put("uid", uId);
            if (!TextUtils.isEmpty(DemoApplication.UMENGDEVICEID)) {
                params.put("code", DemoApplication.UMENGDEVICEID);
            }
            params.put("type", "2");
            params.put("device", SyridexUtil.getAndroid_Id(this));
            params.put("market", String.valueOf(SyridexUtil.getUmengChannel(this)));
            RetrofitHelper.getServer().updateDeviceCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody p) {

                            try {
                                String str = p.string();
                                JSONObject jsonObject = new JSONObject(str);
                                int no = jsonObject.optInt("status");
                                if (1 == no) {
                                    Log.e("song", "更新用户设备号成功");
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

    /**
     * Routes by the role initLoginData saved. An empty role opens the role-selection screen; a job
     * seeker goes to main or resume creation; a recruiter goes to company info, the frozen screen
     * or main, based on enterpriseCompleted.
     */
    private void jumpToActivity() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String userRole = SyridexUtil.checkUserRole(this);
        if (TextUtils.isEmpty(userRole)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            SyridexJumpUtils.doJumpToActivity(this, SyridexStartSelectActivity.class);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        } else {
            if (userRole.equals("来找活")) {
                String state = SyridexUtil.getResumeState(SyridexThirdPartyCodeLoginActivity.this);
                // The resume state is split on "-" and part index 2 is compared with "1"; a state
                // such as "a-b-1" routes to main. A state with fewer than three parts throws, and
                // the caller's try block catches it.
                String s = state.split("-")[2];
                if (TextUtils.equals(s, "1")) {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else {
                    // This branch starts resume creation without finishing, so this screen stays
                    // on the back stack.
                    Intent intent2 = new Intent(this, SyridexCreateResumeActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
            } else if (userRole.equals("来招人")) {
                int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(Utils.context);
                // enterpriseCompleted 0 opens the company info screen with origin "login", 2 opens
                // the frozen screen with the stored frozen data, and any other value opens main.
                if (enterpriseCompleted == 0) {
                    Intent intent = new Intent(this, CorporatePersonalInfoActivity.class);
                    intent.putExtra("origin", "login");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else if (enterpriseCompleted == 2) {
                    SyridexJumpUtils.doJumpToActivity(this, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                    finish();
                } else {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                    finish();
                }
            }
        }
    }

    /**
     * Coming from "newLogin" only closes this screen; any other source, including a missing extra,
     * reopens SyridexLoginActivity first.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(fromAct) && TextUtils.equals(fromAct, "newLogin")) {
            finish();
        } else {
            Intent intent = new Intent(SyridexThirdPartyCodeLoginActivity.this, SyridexLoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 登录到云信
     */
    private void loginYunXin(String uIMName, String uIMPassword) {
        //登录
        loginRequest = NimUIKit.login(new LoginInfo(uIMName, uIMPassword), new RequestCallback<LoginInfo>() {
            // Success marks the app online, clears the pending request, caches the account and
            // saves the account and password through Preferences. Failure and exception only clear
            // the request and log.
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("song", "登录成功->" + param);
                LogUtil.i("song", "login success");
                SyridexConstants.isOnline = true;
                onLoginDone();
                DemoCache.setAccount(uIMName);
                //存储云信账号和密码
                saveLoginInfo(uIMName, uIMPassword);

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 get a fixed log message, and other codes are logged with their
                // value; neither case shows anything to the user.
                if (code == 302 || code == 404) {
                    Log.e("song", "登录失败原因->2131821164");
                } else {
                    Log.e("song", "登录失败返回的错误码->" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("song", "登录异常->2131821163");
                onLoginDone();
            }
        });
    }

    /**
     * Called by all three login callbacks. It drops the finished future and dismisses any progress
     * dialog shown through DialogMaker.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();

    }

    // 存储云信账号和密码
    private void saveLoginInfo(final String account, final String token) {
        // The IM password is saved through saveUserToken.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * The dialog cannot be closed by back or an outside tap. Cancel only dismisses it and leaves
     * the user on this screen, not logged in.
     */
    void showAccountError(String nickName, String thirdPartyHead) {
        // setContentView is called after show(), once the dialog window exists, so the custom
        // layout replaces the default AlertDialog content.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);//不能取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_account_error);

        ImageView iv_head = (ImageView) window.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        // Avatar and nickname are filled only when non-empty; an empty value keeps whatever the
        // layout shows. The avatar is cropped to a circle.
        if (!TextUtils.isEmpty(thirdPartyHead)) {
            Glide.with(getApplicationContext()).load(thirdPartyHead).apply(new RequestOptions().transform(new CircleCrop())).into(iv_head);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tv_name.setText(nickName);
        }
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the rebind using the Intent's values and closes the dialog at
                // once, without waiting for the server reply.
                changeBind(openId, loginType, thirdName, iconurl);
                dialog.dismiss();
            }
        });
    }

    /**
     * Same choice as showAccountError, shown with a text-only layout when the server gave no
     * nickname; cancel only closes it, and confirm rebinds.
     */
    void showAccountError2() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);//不能取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_account_error_txt);

        ImageView iv_head = (ImageView) window.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) window.findViewById(R.id.tv_name);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBind(openId, loginType, thirdName, iconurl);
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新第三方账号绑定
     */
    private void changeBind(String openId, String type, String nickName, String thirdPartyHead) {
        // Asks the server to rebind the third-party account to the user in loginModel. Each
        // parameter is added only when present, and UID is left out when loginModel or its user is
        // null.
        OkRequestParams params = new OkRequestParams();
        if (loginModel != null && loginModel.getUser() != null) {
            params.put("UID", loginModel.getUser().getId() + "");
        }
        if (!TextUtils.isEmpty(openId)) {
            params.put("OpenID", openId);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(thirdPartyHead)) {
            params.put("thirdPartyHead", thirdPartyHead);
        }
        RetrofitHelper.getServer().updateBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody p) {
                        try {
                            String str = p.string();
                            JSONObject jsonObject = new JSONObject(str);
                            // This endpoint reports its result in "no", not "status". Only 1
                            // completes the login through initLoginData and jumpToActivity;
                            // anything else, including a missing field, shows the server's msg.
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                initLoginData();
                                jumpToActivity();
                            } else {
                                Toast.makeText(SyridexThirdPartyCodeLoginActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
