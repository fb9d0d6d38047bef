/*
 * Signs a user in with phone number and password, then prepares the session and opens the next
 * screen. Two text watchers keep the login button enabled only while the phone passes
 * SyridexUtil.checkMobileNumber and the password has more than five characters, and focusing the
 * password field asks the server whether the number is registered and has a password. login()
 * posts the credentials with device details; its observer stores the response in loginModel during
 * onNext and acts on it in onComplete. On status 1 it writes preferences and the single UserData
 * row, signs into the IM SDK with credentials chosen by role, registers the push device and routes
 * by role through jumpToActivity. The phone field can also be filled from a PhoneEvent or from the
 * forgot-password screen's result.
 */
package com.syridex.zhaopin.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.event.PhoneEvent;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.partactivity.FrozenActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexContactWeActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexGetPasswordActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password login screen. It runs only inside SyridexLoginActivity, because it casts
 * getActivity() to that class to share the typed phone number. It listens on EventBus from
 * onCreate to onDestroy.
 */
public class SyridexLoginPasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView; the view fields below are looked up from it, so they are null
     * until onCreateView has run.
     */
    private View rootView;
    /**
     * Public view references assigned in onCreateView; the listeners and onEvent write through
     * them directly.
     */
    public ImageView iv_phone_number;
    public EditText edit_phone_login;
    public RelativeLayout iv_login_clear;
    public ImageView img_login_password;
    public EditText edit_password_login;
    public Button bt_password_login;
    public TextView tv_forget_password;

    /**
     * 联系我们
     */
    public TextView txt_connect_us;

    /**
     * IM account and password picked in onComplete by the user's identities value: the user pair
     * for 1, the company pair for 2; they are then passed to loginYunXin.
     */
    private String loginCount;
    private String loginPass;
    /**
     * Latest login response, written by onNext and read by onComplete, which runs after it on the
     * main thread.
     */
    SyridexLoginModel loginModel;
    /**
     * Recreated on each login call and shared by the login observer, jumpToActivity and onDestroy,
     * each of which may dismiss it.
     */
    private ProgressDialog progressDialog;


    /**
     * 云信相关
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Registration happens here rather than in onCreateView, so it spans the whole fragment
     * lifetime and is undone in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus needs at least one @Subscribe method on the registered object;
        // onEvent(PhoneEvent) is that method.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the fragment manager attaches the returned view itself and the
        // layout's root parameters are not resolved against the container.
        rootView = inflater.inflate(R.layout.fragment_login_use_password, null);

        iv_phone_number = (ImageView) rootView.findViewById(R.id.iv_phone_number);
        edit_phone_login = (EditText) rootView.findViewById(R.id.edit_phone_login);
        iv_login_clear = (RelativeLayout) rootView.findViewById(R.id.iv_login_clear);
        img_login_password = (ImageView) rootView.findViewById(R.id.img_login_password);
        edit_password_login = (EditText) rootView.findViewById(R.id.edit_password_login);
        bt_password_login = (Button) rootView.findViewById(R.id.bt_password_login);
        tv_forget_password = (TextView) rootView.findViewById(R.id.tv_forget_password);
        txt_connect_us = (TextView) rootView.findViewById(R.id.txt_connect_us);
        // bindViewListener must run after the findViewById calls above, because every listener it
        // installs dereferences those fields.
        initView();
        bindViewListener();
        return rootView;
    }

    private void initView() {

    }

    /**
     * Installs focus, text and click listeners; both text watchers repeat the same enable rule so
     * the button reflects both fields whichever one changed last.
     */
    private void bindViewListener() {
        edit_phone_login.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus swaps the phone icon between checked and unchecked drawables through
                // Glide, tied to this fragment's lifecycle.
                if (hasFocus) {
                    Glide.with(SyridexLoginPasswordFragment.this).load(R.drawable.login_phone_check).into(iv_phone_number);
                } else {
                    Glide.with(SyridexLoginPasswordFragment.this).load(R.drawable.login_phone_uncheck).into(iv_phone_number);
                }
            }
        });
        edit_phone_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear control shows only while the phone field holds at least one character,
                // so clearing it (see onClick) also hides it.
                if (s.length() > 0) {
                    iv_login_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_login_clear.setVisibility(View.GONE);
                }
                // Each change copies the current phone text into the host activity's public phone
                // field, so the activity always holds what is typed here.
                String phone = edit_phone_login.getText().toString();
                ((SyridexLoginActivity) getActivity()).phone = phone;
                // Enable rule: the password must be longer than five characters and the phone must
                // pass checkMobileNumber; for example a five-character password keeps the button
                // disabled, six characters enable it if the phone is valid.
                if (edit_password_login.getText().toString().length() > 5 && SyridexUtil.checkMobileNumber(edit_phone_login.getText().toString())) {
                    bt_password_login.setBackgroundResource(R.drawable.bg_btn);
                    bt_password_login.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                    bt_password_login.setEnabled(true);
                } else {
                    // Disabled style and setEnabled(false) go together, so a greyed button also
                    // ignores clicks.
                    bt_password_login.setBackgroundResource(R.drawable.btn_login_black);
                    bt_password_login.setTextColor(getResources().getColor(R.color.bg_translucent_white));
                    bt_password_login.setEnabled(false);
                }
            }
        });

        edit_password_login.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining password focus triggers the server-side phone check when a phone is
                // present, otherwise a prompt to enter the phone.
                if (hasFocus) {
                    Glide.with(SyridexLoginPasswordFragment.this).load(R.drawable.login_password_check).into(img_login_password);
                    // The server check only runs if the phone text is non-empty;
                    // checkPhoneAvailable then also checks its format before any request.
                    if (!TextUtils.isEmpty(edit_phone_login.getText().toString())) {
                        checkPhoneAvailable();
                    } else {
                        toastForPhone(getResources().getString(R.string.edit_no_phonenumber));
                    }
                } else {
                    Glide.with(SyridexLoginPasswordFragment.this).load(R.drawable.login_password_uncheck).into(img_login_password);
                }
            }
        });
        edit_password_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same enable rule as the phone watcher, evaluated here on the text before
                // filtering; the filtered setText below re-enters this method and evaluates it
                // again on the filtered text.
                if (edit_password_login.getText().toString().length() > 5 && SyridexUtil.checkMobileNumber(edit_phone_login.getText().toString())) {
                    bt_password_login.setBackgroundResource(R.drawable.bg_btn);
                    bt_password_login.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                    bt_password_login.setEnabled(true);
                } else {
                    bt_password_login.setBackgroundResource(R.drawable.btn_login_black);
                    bt_password_login.setTextColor(getResources().getColor(R.color.bg_translucent_white));
                    bt_password_login.setEnabled(false);
                }
                // setStringFilter decides which characters the password may keep; when it returns
                // something different from the input the field is rewritten.
                String passString = edit_password_login.getText().toString();
                String mnssString = SyridexUtil.setStringFilter(passString);
                if (!passString.equals(mnssString)) {
                    // setText re-enters afterTextChanged; on that pass the filtered text goes
                    // through the filter again, and the rewrite stops once the filter returns its
                    // input unchanged.
                    edit_password_login.setText(mnssString);
                    // setText moves the cursor to the start, so the selection is put back at the
                    // end of the filtered text.
                    edit_password_login.setSelection(mnssString.length());
                }

            }
        });

        // All four clickable views share the onClick switch below, which tells them apart by view
        // id.
        iv_login_clear.setOnClickListener(this);
        bt_password_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        txt_connect_us.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Undoes the registration made in onCreate and dismisses any login dialog still open, so it is
     * not left showing after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // dismiss() can throw if the dialog's window is no longer attached, so the failure is
        // caught and printed instead of crashing teardown.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the typed phone exists and has a password, showing a toast only for
     * the negative answers; an invalid phone format gets a local tip and no request.
     */
    private void checkPhoneAvailable() {
        String phone = edit_phone_login.getText().toString();
        if (SyridexUtil.checkMobileNumber(phone)) {
            // The request runs on the IO scheduler and its callbacks on the main thread, so the
            // toasts inside onNext are shown from the UI thread.
            RetrofitHelper.getServer().checkPhoneAvailable(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            String string = null;
                            try {
                                // body.string() reads the whole response once; an IOException here
                                // or a JSONException from bad JSON is printed and no toast
                                // appears.
                                string = body.string();
                                // An empty body is ignored, so the user sees nothing.
                                if (!TextUtils.isEmpty(string)) {
                                    JSONObject jsonObject = new JSONObject(string);
                                    String exist = jsonObject.optString("exist");
                                    // optString returns "" for a missing key, so only an explicit
                                    // "0" triggers the toast; "exist" is checked first and returns
                                    // early, so at most one message appears.
                                    if (TextUtils.equals("0", exist)) {
                                        toastForPhone("手机号尚未注册");
                                        return;
                                    }
                                    String hasPassword = jsonObject.optString("hasPassword");
                                    // Reached only when the number exists; a "0" here means no
                                    // password has been set for it yet.
                                    if (TextUtils.equals("0", hasPassword)) {
                                        toastForPhone("该手机号尚未设置密码");
                                        return;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Network failures of this check are ignored; the user can still attempt a
                        // login.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            toastForPhone(getResources().getString(R.string.edit_phonenumber_tip));
        }
    }

    /**
     * Dispatches the four click targets bound in bindViewListener by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_clear:
                // Clearing the text fires the phone watcher, which hides the clear control and
                // disables the login button.
                edit_phone_login.setText("");
                break;
            case R.id.bt_password_login:
                // login repeats its own validation, since the button state only reflects the
                // watchers and not network availability.
                login(edit_phone_login.getText().toString(), edit_password_login.getText().toString());
                break;
            case R.id.tv_forget_password:
                // The typed phone is passed along so the forgot-password screen can start from it.
                Intent intent = new Intent(getActivity(), SyridexGetPasswordActivity.class);
                intent.putExtra("phone", edit_phone_login.getText().toString());
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult, which matches request code 100.
                SyridexLoginPasswordFragment.this.startActivityForResult(intent, 100);
                break;
            case R.id.txt_connect_us:
                SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexContactWeActivity.class);
                break;
        }
    }

    /**
     * Validates in order: network first, then both fields non-empty, then the phone format; only
     * when all pass does it send the request and show the progress dialog.
     */
    private void login(final String phone, final String password) {

        boolean netConnect = SyridexNetUtils.isNetworkAvailable(getActivity());
        if (netConnect) {
            // For example phone "" with a password falls through to the "no phone" branch below,
            // and both empty gives the combined prompt.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                if (SyridexUtil.checkMobileNumber(phone)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("password", password);
                    map.put("deviceType", "2");
                    // Optional keys such as appVersion and the three device details are added only
                    // when non-empty, so the server never receives them as blank values.
                    String version = SyridexUtil.getVersionName(getActivity());
                    if (!TextUtils.isEmpty(version)) {
                        map.put("appVersion", version);
                    }
                    String phoneFirm = android.os.Build.MANUFACTURER;//手机制造厂家
                    String phoneVersion = Build.MODEL; // 手机型号
                    String phoneSystemVersion = android.os.Build.VERSION.RELEASE; // 手机系统版本
                    if (!TextUtils.isEmpty(phoneFirm)) {
                        map.put("phoneFirm", phoneFirm);
                    }
                    if (!TextUtils.isEmpty(phoneVersion)) {
                        map.put("phoneVersion", phoneVersion);
                    }
                    if (!TextUtils.isEmpty(phoneSystemVersion)) {
                        map.put("phoneSystemVersion", phoneSystemVersion);
                    }

                    // A new dialog per attempt; being cancelable, Back closes it without
                    // cancelling the request already in flight.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("登录中...");
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    // The observer splits work: onNext keeps the model, onComplete does all
                    // handling once the stream finishes without error.
                    RetrofitHelper.getServer().login(map).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SyridexLoginModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(SyridexLoginModel syridexLoginModel) {
                                    loginModel = syridexLoginModel;
                                }

                                // On a network or parsing error onComplete is not called, so this
                                // path alone closes the dialog and shows the network message.
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    try {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    toastForPhone("请检查网络");
                                }

                                @Override
                                public void onComplete() {
                                    // All success handling is inside this try, so an exception
                                    // anywhere in it is printed here rather than reaching RxJava's
                                    // error path.
                                    try {
                                        if (loginModel != null) {
                                            // Status 1 means success; any other status closes the
                                            // dialog and shows the server's msg text.
                                            if (loginModel.getStatus() == 1) {
                                                progressDialog.dismiss();
                                                // Reset on each successful login before any
                                                // follow-up screen opens.
                                                SyridexConstants.isAllPosition = false;
                                                // Hides the keyboard using the button's window token
                                                // before navigating away.
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(bt_password_login.getWindowToken(), 0);
                                                //记录登录后是否要更新企业信息页面,true:需要更新,false不需要更新
                                                SharedPreferences share = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
                                                // apply() writes asynchronously; isComUpdate=true
                                                // flags that the company info page should refresh
                                                // after login.
                                                SharedPreferences.Editor editor = share.edit();
                                                editor.putBoolean("isComUpdate", true);
                                                editor.apply();

                                                String ueasemobname = loginModel.getuIMName();
                                                String uimpassword = loginModel.getuIMPassword();
                                                String ceasemobname = loginModel.getcIMName();
                                                String cimpassword = loginModel.getcIMPassword();
                                                int auth = loginModel.getAuth();
                                                // resumeId is kept as a string because UserData
                                                // stores it that way.
                                                String resumeId = String.valueOf(loginModel.getResumeId());
                                                int ptrId = loginModel.getPtrId();
                                                int enterpriseId = loginModel.getEnterpriseId();
                                                String uid = String.valueOf(loginModel.getUser().getId());
                                                // The push device registration is sent as soon as
                                                // the user id is known, independently of the rest of
                                                // this flow.
                                                getTuisong(uid);
                                                String userPhone = loginModel.getUser().getPhone();
                                                String token = loginModel.getToken();
                                                int enterpriseCompleted = loginModel.getEnterpriseCompleted(); //判断企业信息时候完整
                                                String resumeIsCreated = loginModel.getResumeIsCreated();

                                                int jobCount = loginModel.getJobCount();
                                                int allJobCount = loginModel.getAllJobsCount();

                                                //工作城市
                                                String cityName = "";
                                                //企业信息
                                                SyridexLoginModel.EnterpriseAddressBean enterpriseAddress = loginModel.getEnterpriseAddress();
                                                // Without an enterprise address, cityName stays ""
                                                // and the enterprise address preferences keep their
                                                // previous values.
                                                if (enterpriseAddress != null) {
                                                    cityName = enterpriseAddress.getCityStr();
                                                    SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityName);
                                                    SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityName);
                                                    String province = enterpriseAddress.getProvinceStr();
                                                    String district = enterpriseAddress.getDistrictStr();
                                                    String address = enterpriseAddress.getStreet();
                                                    //企业地址
                                                    String personalAddress = province + cityName + district + address;
                                                    // The parts are concatenated with no separators;
                                                    // province "A", city "B", district "C", street "D"
                                                    // give "ABCD".
                                                    RegularPreference.getInstance().saveEnterpriseAddress(personalAddress);
                                                    RegularPreference.getInstance().saveProvinceEnterprise(province);
                                                    RegularPreference.getInstance().saveCityEnterprise(cityName);
                                                    RegularPreference.getInstance().saveDistrictEnterprise(district);
                                                    RegularPreference.getInstance().saveStreetEnterprise(address);
                                                }
                                                // identities selects the role: 0 saves an empty
                                                // role, 1 and 2 save their role strings, broadcast
                                                // their own refresh action and choose the matching
                                                // IM credentials; other values save nothing here.
                                                int identities = loginModel.getUser().getIdentities();
                                                if (identities == 0) {
                                                    SyridexUtil.saveUserRole(getActivity(), "");
                                                } else if (identities == 1) {
                                                    SyridexUtil.saveUserRole(getActivity(), "来找活");
                                                    loginCount = ueasemobname;
                                                    loginPass = uimpassword;
                                                    SyridexUtil.sendBroadcast(getActivity(), "action_expected_job_position_updated");
                                                } else if (identities == 2) {
                                                    SyridexUtil.saveUserRole(getActivity(), "来招人");
                                                    SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                                    loginCount = ceasemobname;
                                                    loginPass = cimpassword;
                                                }
                                                // The IM login is only attempted for a nonzero
                                                // identities value, using the credentials selected
                                                // just above.
                                                if (identities > 0) {
                                                    loginYunXin(loginCount, loginPass);
                                                }

                                                String avatar = loginModel.getUser().getHead();
                                                // Avatar and display name are handed to SyridexUtil
                                                // for local storage.
                                                SyridexUtil.updateAvatar(avatar, getActivity());
                                                String name = loginModel.getUser().getName();//User name
                                                SyridexUtil.update(name, getActivity());
                                                // uid comes from String.valueOf of the user id; the
                                                // non-empty and isGraphic checks run before parseInt
                                                // builds the LoginEvent.
                                                if (!TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid))
                                                    EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));

                                                // UserData keeps one row with id 1 as the current
                                                // session; whether it exists decides between insert
                                                // and update below.
                                                UserData data = SQLite.select().from(UserData.class).where(UserData_Table.id.eq(1)).querySingle();
                                                SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = loginModel.getUserGreetingSettings();

                                                // Insert branch; it fills the same fields as the
                                                // update branch and differs only in the final call.
                                                if (data == null) { //数据为空执行插入
                                                    UserData userData = new UserData();
                                                    userData.id = 1;
                                                    userData.ueasemobname = ueasemobname;
                                                    userData.ceasemobname = ceasemobname;
                                                    userData.spare1 = uimpassword;
                                                    userData.spare2 = cimpassword;
                                                    userData.uid = uid;
                                                    userData.spare6 = String.valueOf(enterpriseId);
                                                    userData.phone = userPhone;
                                                    // The name is assigned only when non-empty, so a
                                                    // blank server name leaves the object's default.
                                                    if (!TextUtils.isEmpty(loginModel.getUser().getName()))
                                                        userData.name = loginModel.getUser().getName();
                                                    userData.city = cityName;
                                                    userData.token = token;
                                                    userData.resumeId = resumeId;
                                                    userData.spare18 = String.valueOf(ptrId);
                                                    userData.isLogin = true;
                                                    userData.enterprisecompleted = enterpriseCompleted;
                                                    userData.jobcount = jobCount;
                                                    userData.spare5 = String.valueOf(allJobCount);
                                                    userData.authmsg = String.valueOf(auth);
                                                    // An empty resumeIsCreated is stored as "0".
                                                    userData.resumeiscreated = !TextUtils.isEmpty(resumeIsCreated) ? resumeIsCreated : "0";

                                                    // Greeting settings are optional; when present their
                                                    // four set values go to the spare columns and any
                                                    // non-empty greeting words go to preferences.
                                                    if (null != userGreetingSettings) {
                                                        userData.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                                        userData.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                                        userData.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                                        userData.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                                        SayHelloModelList.GreetingWord userGreetingWord = userGreetingSettings.getGreetingWordUser();
                                                        if (null != userGreetingWord) {
                                                            String word = userGreetingWord.getWord();
                                                            if (!TextUtils.isEmpty(word)) {
                                                                // Only a non-empty word replaces the stored custom
                                                                // greeting, so an empty one keeps the earlier value.
                                                                SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
                                                            }
                                                        }
                                                        SayHelloModelList.GreetingWord enterpriseGreetingWord = userGreetingSettings.getGreetingWordEnterprise();
                                                        if (null != enterpriseGreetingWord) {
                                                            String word = enterpriseGreetingWord.getWord();
                                                            if (!TextUtils.isEmpty(word)) {
                                                                SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
                                                            }
                                                        }
                                                    }
                                                    userData.insert();
                                                } else {
                                                    // Update branch: a fresh object with id 1 is filled
                                                    // the same way and written with update() instead of
                                                    // insert().
                                                    UserData userData = new UserData();
                                                    userData.id = 1;
                                                    userData.ueasemobname = ueasemobname;
                                                    userData.ceasemobname = ceasemobname;
                                                    userData.spare1 = uimpassword;
                                                    userData.spare2 = cimpassword;
                                                    userData.uid = uid;
                                                    userData.spare6 = String.valueOf(enterpriseId);
                                                    userData.phone = userPhone;
                                                    if (!TextUtils.isEmpty(loginModel.getUser().getName()))
                                                        userData.name = loginModel.getUser().getName();
                                                    userData.city = cityName;
                                                    userData.token = token;
                                                    userData.resumeId = resumeId;
                                                    userData.spare18 = String.valueOf(ptrId);
                                                    userData.isLogin = true;
                                                    userData.enterprisecompleted = enterpriseCompleted;
                                                    userData.jobcount = jobCount;
                                                    userData.spare5 = String.valueOf(allJobCount);
                                                    userData.authmsg = String.valueOf(auth);
                                                    // Same "0" default as the insert branch, written as
                                                    // the inverted condition.
                                                    userData.resumeiscreated = TextUtils.isEmpty(resumeIsCreated) ? "0" : resumeIsCreated;
                                                    if (null != userGreetingSettings) {
                                                        userData.spare8 = String.valueOf(userGreetingSettings.getUserSet());
                                                        userData.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
                                                        userData.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
                                                        userData.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
                                                        SayHelloModelList.GreetingWord userGreetingWord = userGreetingSettings.getGreetingWordUser();
                                                        if (null != userGreetingWord) {
                                                            String word = userGreetingWord.getWord();
                                                            if (!TextUtils.isEmpty(word)) {
                                                                SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
                                                            }
                                                        }
                                                        SayHelloModelList.GreetingWord enterpriseGreetingWord = userGreetingSettings.getGreetingWordEnterprise();
                                                        if (null != enterpriseGreetingWord) {
                                                            String word = enterpriseGreetingWord.getWord();
                                                            if (!TextUtils.isEmpty(word)) {
                                                                SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
                                                            }
                                                        }
                                                    }
                                                    userData.update();
                                                }
                                                // Runs after saveUserRole so getUserRole returns the
                                                // role just stored; any failure is printed and does
                                                // not stop navigation.
                                                try {
                                                    SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getActivity()), SyridexUtil.getEid(getActivity()));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Navigation comes last so everything it reads
                                                // through SyridexUtil has already been saved.
                                                jumpToActivity();
                                            } else {
                                                // Non-success status: the dialog closes and the
                                                // server's message is shown as the toast text.
                                                progressDialog.dismiss();
                                                toastForPhone(loginModel.getMsg());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    // Both fields are filled but the phone fails the format check; no request is
                    // sent.
                    toastForPhone(getResources().getString(R.string.edit_phonenumber_tip));
                }
            } else if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                // The remaining branches cover each empty combination: phone only missing,
                // password only missing, or both missing.
                toastForPhone(getResources().getString(R.string.edit_no_phonenumber));
            } else if (TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone)) {
                toastForPhone(getResources().getString(R.string.edit_no_password));
            } else if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(password)) {
                toastForPhone(getResources().getString(R.string.toast_input_phoneandpassword));
            }
        } else {
            // No network: nothing is validated or sent.
            toastForPhone("请检查网络");
        }
    }

    // 上传推送设备号
    private void getTuisong(String uid) {
        // Registers this device for push: sends uid, the device code if the application has one, a
        // fixed type, the Android ID and the channel value; nothing is sent for an empty uid.
        OkRequestParams okRequestParams = new OkRequestParams();
        if (!TextUtils.isEmpty(uid)) {
            okRequestParams.put("uid", uid);
            // The device code is read from a static field on DemoApplication and omitted when
            // empty.
            String deviceCode = DemoApplication.UMENGDEVICEID;
            if (!TextUtils.isEmpty(deviceCode)) {
                okRequestParams.put("code", deviceCode);
            }
            okRequestParams.put("type", "2");
            okRequestParams.put("device", SyridexUtil.getAndroid_Id(getActivity()));
            okRequestParams.put("market", String.valueOf(SyridexUtil.getUmengChannel(getActivity())));
            // The result is only logged; failures are printed or ignored and never shown to the
            // user.
            RetrofitHelper.getServer().updateDeviceCode(okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String s = value.string();
                                JSONObject jsonObject = new JSONObject(s);
                                // optInt returns 0 when status is missing, so only an explicit 1
                                // is logged as success.
                                int status = jsonObject.optInt("status");
                                if (1 == status) {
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
     * Chooses the next screen from the saved role; branches that finish the host activity close
     * the login screen, and the one that only starts an activity leaves it in the back stack.
     */
    private void jumpToActivity() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The role is read back through SyridexUtil, so it reflects what onComplete saved a moment
        // earlier.
        String userRole = SyridexUtil.checkUserRole(getActivity());
        if (userRole.equals("")) {
            if (progressDialog != null)
                progressDialog.dismiss();
            // With an empty role the user goes to role selection and the login activity finishes
            // with a slide-out animation.
            SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexStartSelectActivity.class);
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
        } else if (userRole.equals("来找活")) {
            // The resume state is split on "-" and its third part decides; "a-b-1" goes to the
            // main screen, any other third part opens resume creation.
            String resumeState = SyridexUtil.getResumeState(getActivity());
            String[] resumeStateArray = resumeState.split("-");
            String isCreateResume = resumeStateArray[2];
            if (TextUtils.equals(isCreateResume, "1")) {
                SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexMainActivity2.class);
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
            } else {
                //立即创建简历
                Intent intent = new Intent(getActivity(), SyridexCreateResumeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        } else if (userRole.equals("来招人")) {
            // enterpriseCompleted: 0 opens the company info form marked as coming from login, 2
            // opens the frozen screen with the stored frozen data, any other value opens the main
            // screen.
            int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(Utils.context);
            if (enterpriseCompleted == 0) {

                Intent intent = new Intent(getActivity(), CorporatePersonalInfoActivity.class);
                intent.putExtra("origin", "login");
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
            } else if (enterpriseCompleted == 2) {
                SyridexJumpUtils.doJumpToActivity(getActivity(), FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
                getActivity().finish();
            } else {
                SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexMainActivity2.class);

                getActivity().finish();
            }
        }
    }

    /**
     * Shows a short centered toast; any exception while creating or showing it, for example once
     * the fragment has no activity, is caught and printed.
     */
    public void toastForPhone(String string) {
        try {
            Toast toast = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only events whose source is 1 are used, and only a non-empty phone replaces the field, which
     * then runs the phone watcher as typing would.
     */
    @Subscribe
    public void onEvent(PhoneEvent event) {
        if (event.getFrom() == 1) {
            String phone = event.getPhone();
            if (!TextUtils.isEmpty(phone))
                edit_phone_login.setText(phone);
        }
    }

    /**
     * Signs into the IM SDK and keeps the pending future; each of the three callbacks clears it
     * through onLoginDone.
     */
    private void loginYunXin(final String account, final String token) {
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("song", "登录成功->" + param);
                LogUtil.i("song", "login success");
                SyridexConstants.isOnline = true;
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                // Failures only log the code, with 302 and 404 logged with a fixed message;
                // nothing is shown to the user.
                onLoginDone();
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
     * Drops the finished request and dismisses DialogMaker's progress dialog, which is separate
     * from this fragment's progressDialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Persists the IM account and token through Preferences.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    //处理忘记密码回调，自动填入手机号
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the forgot-password launch in onClick and result code 1000 is
        // the one this handler accepts; a non-empty returned phone updates both the host activity
        // field and the phone input.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("hu", "onActivityResult:123 ");
        if (requestCode == 100 && resultCode == 1000) {
            if (data != null) {
                String forgetPwdPhone = data.getStringExtra("phone");
                if (!TextUtils.isEmpty(forgetPwdPhone)) {
                    ((SyridexLoginActivity) getActivity()).phone = forgetPwdPhone;
                    edit_phone_login.setText(forgetPwdPhone);
                }
            }
        }
    }
}
