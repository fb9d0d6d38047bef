/*
 * Runs SMS-code login. The user types a phone number, requests a code and submits it, and text
 * watchers enable the send and login buttons only once the inputs pass their checks. postCode
 * starts a 60-second countdown and posts the encrypted number to the send-code endpoint.
 * checkPhoneAndCode posts the number, the code and device details, keeps the response model from
 * onNext, and handles it only in onComplete. On status 1 it saves the role, profile, enterprise
 * address and greeting settings to preferences and to the UserData row with id 1, registers the
 * device for push, logs into the IM SDK for roles 1 and 2, and routes through jumpToActivity.
 * EventBus registration lasts from onCreate to onDestroy, so a PhoneEvent can fill in the number.
 */
package com.syridex.zhaopin.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.Utils;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.event.PhoneEvent;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.partactivity.CheckRefusedActivity;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.partactivity.FrozenActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexContactWeActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;
import com.syridex.zhaopin.partactivity.SyridexWebviewActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证登录
 */

public class SyridexLoginCodeFragment extends SyridexBaseFragment implements View.OnClickListener {

    /**
     * Phone number input. Its watcher copies every edit into the phone field of the hosting
     * SyridexLoginActivity, so this fragment must be attached to that activity.
     */
    public EditText edit_login_number;
    /**
     * Despite its name, this field holds the SMS verification code. Its text is sent as the code
     * parameter, and the login button stays disabled until it has at least 4 characters.
     */
    public EditText edit_password;
    /**
     * Send-code button. It starts disabled, the phone watcher enables it, and postCode passes it
     * to each new SyridexTimeCount.
     */
    public TextView btn_post_code1;

    public ImageView image_phone;
    /**
     * Clear control for the phone field. The phone watcher shows it only while the field has text.
     */
    public RelativeLayout iv_phone_clear;
    public ImageView image_code;
    public TextView btn_login_in;
    public TextView txt_protol;
    /**
     * Countdown built in postCode. Each send creates a new 60-second timer and stores it here.
     */
    private SyridexTimeCount time;
    /**
     * IM credentials copied from a successful login model. The uIM pair is used for role 1 and the
     * cIM pair for role 2. Both pairs go into UserData: names in ueasemobname and ceasemobname,
     * passwords in spare1 and spare2.
     */
    String uIMName = "";
    String uIMPassword;
    String cIMName = "";
    String cIMPassword;
    /**
     * Model from the latest login response. onNext stores it and onComplete processes it.
     * jumpToActivity reads its refuses list again, so it must stay set until routing ends.
     */
    SyridexLoginModel loginModel;
    /**
     * Role code from the login user. 0 saves an empty role and counts as a new registration, 1
     * saves the role 来找活, and 2 saves the role 来招人.
     */
    int identities;
    /**
     * Resume id from the login model as text. It is written to UserData under resumeId.
     */
    public String resumeId = "";
    /**
     * Spinner shown while a login request is running. A new one is made for each attempt. The
     * refusal and message branches of onComplete dismiss it, and so does jumpToActivity.
     */
    private ProgressDialog progressDialog;
    private View rootView;
    /**
     * IM account and password chosen by role just before loginYunXin. For role 0 they are not set,
     * and no IM login is made.
     */
    private String loginCount;
    private String loginPass;
    public TextView txt_connect_us;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_login_use_code, null);
        image_phone = (ImageView) rootView.findViewById(R.id.image_phone);
        edit_login_number = (EditText) rootView.findViewById(R.id.edit_login_number);
        iv_phone_clear = (RelativeLayout) rootView.findViewById(R.id.iv_phone_clear);
        image_code = (ImageView) rootView.findViewById(R.id.imageView2);
        edit_password = (EditText) rootView.findViewById(R.id.edit_password);
        btn_post_code1 = (TextView) rootView.findViewById(R.id.btn_post_code1);
        btn_login_in = (TextView) rootView.findViewById(R.id.btn_login_in);
        txt_protol = (TextView) rootView.findViewById(R.id.txt_protol);
        txt_connect_us =  (TextView) rootView.findViewById(R.id.txt_connect_us);

        // Buttons are disabled first, then listeners are attached. Only a later text change can
        // enable them.
        initView();
        bindViewListener();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {

        // Both buttons start disabled. Only the text watchers in bindViewListener turn them on
        // again.
        btn_post_code1.setEnabled(false);
        btn_login_in.setEnabled(false);

    }

    private void bindViewListener() {

        edit_login_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself. Its text is the same Editable the watcher receives, so
                // the checks below see the current input.
                Editable editable = edit_login_number.getText();
                if (editable.length() == 0) {
                    iv_phone_clear.setVisibility(View.GONE);
                } else {
                    iv_phone_clear.setVisibility(View.VISIBLE);
                }
                // The send button is enabled when the number is exactly 11 characters, or whenever
                // its current label contains s. A 10-character number with a label lacking s
                // disables it and sets the unlit background. A 12-character number does the same
                // unless the label contains s.
                if (editable.length() == 11 || btn_post_code1.getText().toString().contains("s")) {
                    btn_post_code1.setEnabled(true);
                    btn_post_code1.setBackgroundResource(R.drawable.get_code_light);
                } else {
                    btn_post_code1.setEnabled(false);
                    btn_post_code1.setBackgroundResource(R.drawable.get_code_unlight);
                }
                ((SyridexLoginActivity)getActivity()).phone = editable.toString();
                // Login needs a number that passes checkMobileNumber and a code of at least 4
                // characters. With a valid number and code 123 the button stays dark and disabled;
                // typing a fourth digit lights it. The code field's watcher repeats this test, so
                // edits in either field re-evaluate the button.
                if (SyridexUtil.checkMobileNumber(editable.toString()) && edit_password.getText().length() >= 4) {
                    btn_login_in.setBackgroundResource(R.drawable.bg_btn);
                    btn_login_in.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                    btn_login_in.setEnabled(true);
                } else {
                    btn_login_in.setBackgroundResource(R.drawable.btn_login_black);
                    btn_login_in.setTextColor(getResources().getColor(R.color.bg_translucent_white));
                    btn_login_in.setEnabled(false);
                }

            }
        });

        // Focus swaps the phone icon between checked and unchecked drawables through Glide, tied
        // to this fragment's lifecycle.
        edit_login_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Glide.with(SyridexLoginCodeFragment.this).load(R.drawable.login_phone_check).into(image_phone);
                } else {
                    Glide.with(SyridexLoginCodeFragment.this).load(R.drawable.login_phone_uncheck).into(image_phone);
                }
            }
        });

        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher: a valid number and at least 4 code characters
                // light the login button. Otherwise it is dark and disabled.
                if (SyridexUtil.checkMobileNumber(edit_login_number.getText().toString()) && edit_password.getText().length() >= 4) {
                    btn_login_in.setBackgroundResource(R.drawable.bg_btn);
                    btn_login_in.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                    btn_login_in.setEnabled(true);
                } else {
                    btn_login_in.setBackgroundResource(R.drawable.btn_login_black);
                    btn_login_in.setTextColor(getResources().getColor(R.color.bg_translucent_white));
                    btn_login_in.setEnabled(false);
                }
            }
        });

        // The code icon follows focus on the code field, like the phone icon above.
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Glide.with(SyridexLoginCodeFragment.this).load(R.drawable.login_code_check).into(image_code);
                } else {
                    Glide.with(SyridexLoginCodeFragment.this).load(R.drawable.login_code_uncheck).into(image_code);
                }
            }
        });

        // All five views share this fragment as their click listener. onClick tells them apart by
        // view id.
        iv_phone_clear.setOnClickListener(this);
        btn_post_code1.setOnClickListener(this);
        btn_login_in.setOnClickListener(this);
        txt_protol.setOnClickListener(this);
        txt_connect_us.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. Unknown ids fall into the empty default case.
        switch (v.getId()) {
            case R.id.iv_phone_clear:  //清空手机号
                edit_login_number.setText("");
                break;
            case R.id.btn_post_code1:   //获取验证码
                // The network check comes first. Offline, the number is not validated and nothing
                // is sent, but the user gets a retry hint.
                if (SyridexNetUtils.isNetworkAvailable(getActivity())) {
                    String phone = edit_login_number.getText().toString();
                    // An empty number and an invalid one get different toasts. Only a number that
                    // passes checkMobileNumber reaches postCode.
                    if (TextUtils.isEmpty(phone) || !SyridexUtil.checkMobileNumber(phone)) {
                        if (TextUtils.isEmpty(phone)) {
                            toastForPhone("请输入手机号");
                        } else {
                            toastForPhone("手机号无效");
                        }

                    } else {
                        // The code field is enabled and given focus before the request goes out,
                        // so the cursor is in the code field when the countdown starts.
                        edit_password.setEnabled(true);
                        edit_login_number.clearFocus();
                        edit_password.requestFocus();
                        postCode();
                    }
                } else {
                    toastForPhone("请检查网络后，重新发送");
                }

                break;
            case R.id.btn_login_in: //验证码登录
                checkPhoneAndCode();
                break;
            case R.id.txt_protol:
                // Opens the user agreement in SyridexWebviewActivity. The page address and title
                // go as the url and title extras.
                Intent intent = new Intent(getActivity(), SyridexWebviewActivity.class);
                String url = SyridexInterfaceUrl.PROTOCOLURL;
                intent.putExtra("url", url);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.txt_connect_us:
                // The contact view opens SyridexContactWeActivity through the shared jump helper.
                SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexContactWeActivity.class);
                break;
            default:
                break;
        }

    }

    public void postCode() {
        // Timer of 60000 ms ticking every 1000 ms, bound to the send button. It starts before the
        // request is built, so it runs whatever the request later returns.
        time = new SyridexTimeCount(60000, 1000, btn_post_code1);
        time.start();
        String mPhone = edit_login_number.getText().toString();
        OkRequestParams params = new OkRequestParams();
        // The key comes from feeding getSeedAll1's result through getSeedAll twice. If encryption
        // returns an empty result, the phone parameter is left out of the request.
        String seedAll = SyridexUtil.getSeedAll(SyridexUtil.getSeedAll(SyridexUtil.getSeedAll1()));
        String encryptPhone = SyridexUtil.encryptToStringNew(seedAll, mPhone);
        if (!TextUtils.isEmpty(encryptPhone)) {
            params.put("phone", encryptPhone);
            Log.e("seddall", "手机号：" + encryptPhone);
        }
        // Fixed AGID and token values go with every send-code request.
        params.put("AGID", "1");
        params.put("token", "ssb");

        // The request runs on the io scheduler and callbacks arrive on the main thread, so the
        // toasts in onNext can touch the UI.
        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // A response body can be read only once. Status 1 shows the success
                            // string, status 0 shows the server's msg, and any other status shows
                            // the failure string. If status is missing, optInt gives 0, so the msg
                            // branch runs; optString then gives an empty string when msg is
                            // missing too.
                            String s = body.string();
                            JSONObject jsonObject = new JSONObject(s);
                            if (1 == jsonObject.optInt("status")) {
                                try {
                                    // Only the success-string lookup has its own catch for a
                                    // missing resource. Other failures land in the outer catches
                                    // and are printed.
                                    toastForPhone(getResources().getString(R.string.tip_code_success));
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (jsonObject.optInt("status") == 0) {
                                toastForPhone(jsonObject.optString("msg"));
                            } else {
                                toastForPhone(getResources().getString(R.string.tip_code_failure));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Only an empty number is rejected here. The code has no local check beyond the 4-character
     * rule that gates the login button.
     */
    public void checkPhoneAndCode() {
        String mPhone = edit_login_number.getText().toString();
        if (!TextUtils.isEmpty(mPhone)) {
            String code = edit_password.getText().toString();
            OkRequestParams params = new OkRequestParams();
            params.put("phone", mPhone);
            params.put("code", code);
            params.put("deviceType", "2");//设备类型
            // Optional fields are added only when non-empty. The server gets no parameter, rather
            // than a blank one, for a missing app version or build property.
            String appVer = SyridexUtil.getVersionName(getActivity());
            if (!TextUtils.isEmpty(appVer)) {
                params.put("appVersion", appVer);
            }
            // These come straight from android.os.Build: manufacturer, model and release string of
            // the running system.
            String phoneFirm = android.os.Build.MANUFACTURER; // 手机厂商
            String phoneVersion = android.os.Build.MODEL; // 手机型号
            String phoneSystemVersion = android.os.Build.VERSION.RELEASE; // 系统版本

            if (!TextUtils.isEmpty(phoneFirm)) {
                params.put("phoneFirm", phoneFirm);
            }
            if (!TextUtils.isEmpty(phoneVersion)) {
                params.put("phoneVersion", phoneVersion);
            }
            if (!TextUtils.isEmpty(phoneSystemVersion)) {
                params.put("phoneSystemVersion", phoneSystemVersion);
            }


            // A new cancelable dialog per attempt replaces the field's old value. Back can close
            // it while the request keeps running.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("登录中...");
            progressDialog.setCancelable(true);
            progressDialog.show();

            // Same threading as postCode: network on io, callbacks on the main thread. The
            // response is parsed into SyridexLoginModel and not read as a raw body.
            RetrofitHelper.getServer().verifyCodeLoginV351(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexLoginModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexLoginModel models) {
                            // onNext only stores the model. All handling waits for onComplete,
                            // which runs only after the stream finishes without error.
                            loginModel = models;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the generic server toast from resources.
                            toast(getResources().getString(R.string.toast_fuwuqi));
                        }

                        @Override
                        public void onComplete() {
                            // The whole handler is wrapped in a catch-all. An exception anywhere
                            // in the success path, such as a null user object, is printed, and the
                            // rest of the steps are skipped.
                            try {
                                // With no stored model, none of the branches below run.
                                if (loginModel != null) {
                                    if (loginModel.getStatus() == 1) {//验证成功登录成功
                                        // Global flag reset on each successful login.
                                        SyridexConstants.isAllPosition = false;
                                        // Hides the keyboard using the login button's window
                                        // token.
                                        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                                        imm.hideSoftInputFromWindow(btn_login_in.getWindowToken(), 0);
                                        SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("info", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                                        // Sets isComUpdate to true in the private info
                                        // preferences. apply writes it in the background without
                                        // blocking this callback.
                                        edit.putBoolean("isComUpdate", true);
                                        edit.apply();
                                        uIMName = loginModel.getuIMName();
                                        uIMPassword = loginModel.getuIMPassword();
                                        cIMName = loginModel.getcIMName();
                                        cIMPassword = loginModel.getcIMPassword();
                                        int auth = loginModel.getAuth();
                                        // getUser must be non-null here, or the outer catch ends
                                        // processing. The uid feeds the push registration made
                                        // next, which runs on its own without blocking the steps
                                        // after it.
                                        String uid = String.valueOf(loginModel.getUser().getId());
                                        //请求推送设备号
                                        getTuisong(uid);
                                        String phone = loginModel.getUser().getPhone();
                                        String token = loginModel.getToken();
                                        int enterprisecompleted = loginModel.getEnterpriseCompleted();
                                        int jobcount = loginModel.getJobCount();
                                        identities = loginModel.getUser().getIdentities();
                                        // Role 0 saves an empty role and records a new_reg
                                        // analytics event. An empty role makes jumpToActivity open
                                        // SyridexStartSelectActivity.
                                        if (identities == 0) {//新用户
                                            MobclickAgent.onEvent(getActivity(), "new_reg");
                                            // 友盟统计
                                            SyridexUtil.saveUserRole(getActivity(), "");
                                        } else if (identities == 1) {
                                            // Role 1 uses the uIM credentials and broadcasts
                                            // action_expected_job_position_updated. Role 2 below
                                            // uses the cIM credentials and
                                            // action_enterprise_job_updated.
                                            SyridexUtil.saveUserRole(getActivity(), "来找活");
                                            loginCount = uIMName;
                                            loginPass = uIMPassword;
                                            SyridexUtil.sendBroadcast(getActivity(), "action_expected_job_position_updated");
                                        } else if (identities == 2) {
                                            SyridexUtil.saveUserRole(getActivity(), "来招人");
                                            SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                            loginCount = cIMName;
                                            loginPass = cIMPassword;
                                        }
                                        // IM login runs only for a positive role. For role 0 no
                                        // credentials were chosen above.
                                        if (identities > 0) {
                                            loginYunXin(loginCount, loginPass);
                                        }
                                        //更新头像昵称
                                        SyridexUtil.updateAvatar(loginModel.getUser().getHead(), getActivity());
                                        // Pushes the server's name to the local profile, right
                                        // after the avatar update.
                                        SyridexUtil.update(loginModel.getUser().getName(), getActivity());

                                        // Posts LoginEvent with the uid as an int. The checks skip
                                        // an empty uid and one made only of whitespace.
                                        if (!TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid)) {
                                            EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));
                                        }

                                        int enterpriseid = loginModel.getEnterpriseId();
                                        // The numeric ids are turned into text with
                                        // String.valueOf, so they are stored as strings in
                                        // UserData.
                                        resumeId = String.valueOf(loginModel.getResumeId());
                                        int ptrId = loginModel.getPtrId();
                                        int alljobscount = loginModel.getAllJobsCount();
                                        String resumeiscreated = loginModel.getResumeIsCreated();//判断是否创建简历
                                        //保存省市区
                                        SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = loginModel.getEnterpriseAddress();
                                        String city = "";
                                        if (enterpriseAddress != null) {
                                            city = enterpriseAddress.getCityStr();
                                            SyridexPreferenceCityManager.getInstance().setCityNameCompany(city);
                                            SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(city);
                                            String province = enterpriseAddress.getProvinceStr();
                                            String district = enterpriseAddress.getDistrictStr();
                                            String street = enterpriseAddress.getStreet();
                                            // Parts are joined with no separator: province A, city
                                            // B, district C and street D give ABCD. A null part is
                                            // joined as the text null.
                                            String address = province + city + district + street;
                                            RegularPreference.getInstance().saveEnterpriseAddress(address);
                                            RegularPreference.getInstance().saveProvinceEnterprise(province);
                                            RegularPreference.getInstance().saveCityEnterprise(city);
                                            RegularPreference.getInstance().saveDistrictEnterprise(district);
                                            RegularPreference.getInstance().saveStreetEnterprise(street);
                                        }

                                        //筛选条件，打招呼开关
                                        SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = loginModel.getUserGreetingSettings();
                                        // Looks up the UserData row with id 1. This login always
                                        // writes id 1: it inserts the row when absent and updates
                                        // it otherwise.
                                        UserData userData = SQLite.select()
                                                .from(UserData.class)
                                                .where(UserData_Table.id.eq(1))
                                                .querySingle();
                                        if (userData == null) {
                                            // First login on this device. A new row is filled and
                                            // inserted.
                                            UserData user = new UserData();
                                            user.id = 1;
                                            user.ueasemobname = uIMName;
                                            user.ceasemobname = cIMName;
                                            user.spare1 = uIMPassword;
                                            user.spare2 = cIMPassword;
                                            user.uid = uid;
                                            user.spare6 = String.valueOf(enterpriseid);
                                            user.phone = phone;
                                            // The name is set only when the server sends a
                                            // non-empty one.
                                            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                                                user.name = loginModel.getUser().getName();
                                            }
                                            user.token = token;
                                            user.resumeId = resumeId;
                                            user.spare18 = String.valueOf(ptrId);
                                            user.isLogin = true;
                                            user.enterprisecompleted = enterprisecompleted;
                                            user.jobcount = jobcount;
                                            user.spare5 = String.valueOf(alljobscount);
                                            user.authmsg = String.valueOf(auth);
                                            // An empty resume-created flag is stored as 0, so
                                            // later readers always find a value.
                                            if (TextUtils.isEmpty(resumeiscreated)) {
                                                user.resumeiscreated = "0";
                                            } else {
                                                user.resumeiscreated = resumeiscreated;
                                            }
                                            user.city = city;
                                            //筛选条件，打招呼开关
                                            if (userGreetingSettings != null){
                                                user.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                                user.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                                user.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                                user.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                                //筛选条件，默认打招呼语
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
                                            // Insert runs only when no row with id 1 was found.
                                            user.insert();
                                        } else {
                                            //之前有登录过数据，更新已有记录
                                            UserData userDataUpdate = new UserData();
                                            // A new object is filled rather than the loaded one
                                            // edited. update writes this object's values to the
                                            // row with primary key 1, so fields not set here take
                                            // whatever a new UserData holds.
                                            userDataUpdate.id = 1;
                                            userDataUpdate.ueasemobname = uIMName;
                                            userDataUpdate.ceasemobname = cIMName;
                                            userDataUpdate.uid = uid;
                                            userDataUpdate.spare6 = String.valueOf(enterpriseid);
                                            userDataUpdate.phone = phone;
                                            // As in the insert branch, an empty server name leaves
                                            // name unset on this object.
                                            if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
                                                userDataUpdate.name = loginModel.getUser().getName();
                                            }
                                            userDataUpdate.token = token;
                                            userDataUpdate.resumeId = resumeId;
                                            userDataUpdate.spare18 = String.valueOf(ptrId);
                                            userDataUpdate.isLogin = true;
                                            userDataUpdate.enterprisecompleted = enterprisecompleted;
                                            userDataUpdate.jobcount = jobcount;
                                            userDataUpdate.spare5 = String.valueOf(alljobscount);
                                            userDataUpdate.authmsg = String.valueOf(auth);
                                            userDataUpdate.spare1 = uIMPassword;
                                            userDataUpdate.spare2 = cIMPassword;
                                            if (TextUtils.isEmpty(resumeiscreated)) {
                                                userDataUpdate.resumeiscreated = "0";
                                            } else {
                                                userDataUpdate.resumeiscreated = resumeiscreated;
                                            }

                                            userDataUpdate.city = city;
                                            //筛选条件，打招呼开关
                                            if (userGreetingSettings !=null){
                                                userDataUpdate.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                                userDataUpdate.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                                userDataUpdate.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                                userDataUpdate.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                                //筛选条件，默认打招呼语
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
                                            // Writes the row found by the earlier query.
                                            userDataUpdate.update();
                                        }
                                        // The login-time upload runs on a plain background thread
                                        // and reads the role and eid through getContext from
                                        // there. The catch covers only creating and starting the
                                        // thread; exceptions inside run are not caught here.
                                        try { //登录上报
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getContext()), SyridexUtil.getEid(getContext()));
                                                }
                                            }).start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // This runs last. The role was saved by saveUserRole above
                                        // and the user row written, and jumpToActivity chooses its
                                        // target from values read back through SyridexUtil.
                                        jumpToActivity();//按身份跳转
                                    } else if (loginModel.getRefuses() != null && loginModel.getRefuses().size() > 0) {
                                        // A non-success status with a non-empty refuses list. An
                                        // enterpriseAuth of 4 or 5 opens CheckRefusedActivity with
                                        // the first refusal's reason, message and license. Any
                                        // other value shows msg and logs an error_code_login event
                                        // with the entered number.
                                        int enterpriseAuth2 = loginModel.getRefuses().get(0).getEnterpriseAuth();
                                        if (enterpriseAuth2 == 4 || enterpriseAuth2 == 5) {
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(getActivity(), CheckRefusedActivity.class);
                                            intent.putExtra("enterpriseAuth", enterpriseAuth2);
                                            intent.putExtra("enterpriseAuditReason", loginModel.getRefuses().get(0).getReason());
                                            intent.putExtra("msg", loginModel.getRefuses().get(0).getReasonStr());
                                            intent.putExtra("license", loginModel.getRefuses().get(0).getLicense());
                                            startActivity(intent);
                                        } else {
                                            progressDialog.dismiss();
                                            toast(loginModel.getMsg());
                                            SyridexUtil.updataYouMeng2(edit_login_number.getText().toString(), "error_code_login");
                                        }
                                    } else {
                                        // Any other failure shows the server message and logs the
                                        // same error_code_login event as the refusal case.
                                        progressDialog.dismiss();
                                        toast(loginModel.getMsg());
                                        SyridexUtil.updataYouMeng2(edit_login_number.getText().toString(), "error_code_login");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        } else {
            // An empty number gets the edit_new_code hint, and no request is made.
            toastForPhone(getResources().getString(R.string.edit_new_code));
        }
    }

    /**
     * Registers this device for push under uid; nothing is sent for an empty uid. code is the
     * device token held in DemoApplication, added only when non-empty. type is fixed at 2, device
     * is the Android id, and market is the channel. The result is only logged on status 1.
     */
    private void getTuisong(final String uid) {
        OkRequestParams params2 = new OkRequestParams();
        if (!TextUtils.isEmpty(uid)) {
            params2.put("uid", uid);
            String umengDeviceToken = DemoApplication.UMENGDEVICEID;
            if (!TextUtils.isEmpty(umengDeviceToken)) {
                params2.put("code", umengDeviceToken);
            }
            params2.put("type", "2");
            params2.put("device", SyridexUtil.getAndroid_Id(getActivity()));
            // Adding an empty string turns a null channel into the text null instead of a null
            // parameter.
            String umengChannel = SyridexUtil.getUmengChannel(getActivity()) + "";
            params2.put("market", umengChannel);
            RetrofitHelper.getServer().updateDeviceCode(params2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                String string = body.string();
                                JSONObject jsonObject = new JSONObject(string);
                                if (1 == jsonObject.optInt("status")) {
                                    Log.e("kai", "更新用户设备号成功");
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
     * Routes after a successful login by role. An empty role goes to role selection, 来找活 goes by
     * resume state, and 来招人 goes by enterprise completion and refusals. Most paths finish the
     * login activity with a slide-out animation.
     */
    private void jumpToActivity() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The role is read back through SyridexUtil rather than taken from identities.
        String userRole = SyridexUtil.checkUserRole(getActivity());
        if (TextUtils.isEmpty(userRole)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexStartSelectActivity.class);
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
        } else {
            if (userRole.equals("来找活")) {
                // The resume state is split on hyphens, and its third part decides the route. With
                // a-b-1, the main screen opens and the login activity finishes. With any other
                // third part, resume creation opens with type 1 and the login activity stays. A
                // state with fewer than three parts throws, and onComplete's catch ends the
                // routing.
                String resumeState = SyridexUtil.getResumeState(getActivity());
                String[] split = resumeState.split("-");
                if (TextUtils.equals(split[2],"1")){
                    SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexMainActivity2.class);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
                }else {
                    Intent intent = new Intent(getActivity(), SyridexCreateResumeActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            } else if (userRole.equals("来招人")) {
                // A completion value of 0 opens CorporatePersonalInfoActivity with origin login
                // and finishes. It is read through the anet Utils context rather than the
                // activity.
                int enterpriseprefect = SyridexUtil.getEnterpriseCompleted(Utils.context);
                if (enterpriseprefect == 0) {//从登陆界面过来没有完善企业信息
                    Intent intent = new Intent(getActivity(), CorporatePersonalInfoActivity.class);
                    intent.putExtra("origin", "login");
                    startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
                } else {
                    int enterpriseStauts = SyridexUtil.getEnterpriseCompleted(Utils.context);
                    if (enterpriseStauts == 0) {
                        Intent intent = new Intent(getActivity(), CorporatePersonalInfoActivity.class);
                        intent.putExtra("origin", "welcome");
                        startActivity(intent);
                        getActivity().finish();
                        getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
                    } else if (enterpriseStauts == 2) {
                        // A value of 2 opens FrozenActivity, passing the frozen value stored in
                        // preferences. The login activity is not finished.
                        SyridexJumpUtils.doJumpToActivity(getActivity(), FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                    } else {
                        // For other values, a non-empty refuses list leads to CheckRefusedActivity
                        // only when the first refusal's enterpriseAuth is 4 or 5. Without refusals
                        // the main screen opens and the login activity finishes.
                        if (loginModel.getRefuses() != null && loginModel.getRefuses().size() > 0) {
                            int enterpriseAuth = loginModel.getRefuses().get(0).getEnterpriseAuth();
                            if (enterpriseAuth == 4 || enterpriseAuth == 5) {
                                Intent intent = new Intent(getActivity(), CheckRefusedActivity.class);
                                intent.putExtra("enterpriseAuth", enterpriseAuth);
                                intent.putExtra("enterpriseAuditReason", loginModel.getRefuses().get(0).getReason());
                                intent.putExtra("msg", loginModel.getRefuses().get(0).getReasonStr());
                                intent.putExtra("license", loginModel.getRefuses().get(0).getLicense());
                                startActivity(intent);
                            }
                        } else {
                            SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexMainActivity2.class);
                            getActivity().finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Short toast centred on screen. Any exception from building or showing it is printed rather
     * than thrown, so callers need no guard.
     */
    public void toastForPhone(String tip) {
        try {
            Toast toast = Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(PhoneEvent event) {

        int from = event.getFrom();
        if (from == 0) {
            String phone = event.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                edit_login_number.setText(phone);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    // 登录云信的SDK
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Logs into the IM SDK with the role's account and password, and keeps the pending future in
     * loginRequest. On success it marks isOnline, records the account in DemoCache and saves the
     * credentials in Preferences. Success, failure and exception all call onLoginDone.
     */
    private void loginYunXin(final String account, final String token) {
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("kai","登录成功->" + param);
                LogUtil.i("kai", "login success");
                SyridexConstants.isOnline = true;
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 share one fixed log line. Any other code is logged as is.
                if (code == 302 || code == 404) {
                    Log.e("kai","登录失败原因->2131821164");
                } else {
                    Log.e("kai","登录失败返回的错误码->" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("kai","登录异常->2131821163");
                onLoginDone();
            }
        });
    }

    /**
     * Cleanup shared by every IM login outcome. It drops the pending future and closes any
     * DialogMaker progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Saves the IM account and password through the Preferences helper.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

}
