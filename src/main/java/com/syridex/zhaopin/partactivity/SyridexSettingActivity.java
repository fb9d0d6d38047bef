/*
 * Runs the settings screen for both job seekers and companies. onCreate binds the views and fills
 * labels and role-specific rows from local caches. It also builds one shared progress dialog,
 * routes row clicks through onClick and wires the three privacy switches. Three flows reach the
 * server through Retrofit calls observed on the main thread. Logout clears chat login and local
 * stores, then asks the server to log out; a role switch posts the new identity and, on status 1,
 * fetches the matching profile in requestMeAfterSwitch to pick the next screen; onActivityResult
 * re-posts the identity when a profile-creation screen returns. The fields type, getMeModel and
 * companyMyMessageModelOut carry state between onClick, onNext and onComplete.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PreferenceManager;
import com.syridex.zhaopin.utils.SyridexDataCleanManager;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.syridex.zhaopin.yunxin.login.LogoutHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置
 */
public class SyridexSettingActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {
    /**
     * Bound to the show-resume row; logout hides it before the logout request is sent.
     */
    @BindView(R.id.lin_setting_showresume)
    RelativeLayout lin_mine_show;
    @BindView(R.id.lin_setting_showphone)
    RelativeLayout lin_setting_showphone;
    @BindView(R.id.txt_id)
    TextView txt_id;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.txt_change_id)
    TextView txt_change_id;

    @BindView(R.id.text_top_title)
    TextView text_top_title;

    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;

    @BindView(R.id.rel_update_password)
    RelativeLayout rel_update_password;

    /**
     * initSwitch gives the three switches their stored state before it attaches their listeners,
     * so loading the state never fires a request.
     */
    @BindView(R.id.switch_resume)
    SwitchButton switch_resume;
    @BindView(R.id.switch_phone)
    SwitchButton switch_phone;

    @BindView(R.id.rel_update_phone)
    RelativeLayout rel_update_phone;
    @BindView(R.id.rel_hello_setting)
    RelativeLayout rel_hello_setting;
    @BindView(R.id.rl_privacy_setting)
    RelativeLayout rl_privacy_setting;
    @BindView(R.id.rel_offline_setting)
    RelativeLayout rel_offline_setting;
    @BindView(R.id.rel_users_info)
    RelativeLayout rel_users_info;
    @BindView(R.id.rel_update_company)
    RelativeLayout rel_update_company;
    @BindView(R.id.rel_logout_company)
    RelativeLayout rel_logout_company;
    @BindView(R.id.rel_clear_cache)
    RelativeLayout rel_clear_cache;
    @BindView(R.id.rel_about_syridex)
    RelativeLayout rel_about_syridex;
    @BindView(R.id.rel_change_id)
    RelativeLayout rel_change_id;
    @BindView(R.id.btn_submit_logout)
    Button btn_submit_logout;
    @BindView(R.id.rel_fankui)
    RelativeLayout rel_fankui;
    @BindView(R.id.rel_contact_we)
    RelativeLayout rel_contact_we;
    @BindView(R.id.txt_cache_memory)
    TextView txt_cache_memory;
    @BindView(R.id.ll_update_tip)
    LinearLayout ll_update_tip;
    @BindView(R.id.txt_update_password)
    TextView txt_update_password;
    @BindView(R.id.tv_resume_state)
    TextView tv_resume_state;
    @BindView(R.id.tv_phone_state)
    TextView tv_phone_state;
    @BindView(R.id.tv_message_state)
    TextView tv_message_state;
    @BindView(R.id.rel_auto_communicate)
    RelativeLayout rel_auto_communicate;
    @BindView(R.id.switch_message)
    SwitchButton switch_message;
    @BindView(R.id.rl_receive_message)
    RelativeLayout rl_receive_message;
    /**
     * Cache that holds the hasPw flag read by checkHavaPassword; logout clears all of it, so the
     * flag is gone after a logout.
     */
    private ACache aCache;
    SharedPreferences sp2;
    /**
     * Read once in initView and sent as the uid in every request here; logoutSystem copies it into
     * its request before logout clears the local stores.
     */
    String eid;
    private boolean isCompany;
    SharedPreferences sp;
    private SharedPreferences.Editor editor = null;
    private SharedPreferences screenPreferences;

    /**
     * Taken from the flag extra in initView; 1 shows the update tip, and the value, including -1
     * when the extra is absent, is passed unchanged to the About screen.
     */
    private int needUpdate = -1;
    /**
     * One spinner shared by logout and role switching. It is cancelable, so the user can close it
     * while a request is still running, and onDestroy dismisses it again.
     */
    private ProgressDialog progressDialog;
    /**
     * Target identity for a role switch: 1 for job seeker, 2 for company. onClick sets it and
     * requestMeAfterSwitch reads it after the identity update replies.
     */
    private int type;
    /**
     * Filled by onNext of the job-seeker profile call so that onComplete, which gets no argument,
     * can read the reply.
     */
    SyridexGetMeModel getMeModel;

    /**
     * Filled by onNext of the company profile call and read in that call's onComplete.
     */
    CompanyMyMessageModel companyMyMessageModelOut;
    /**
     * Static, so its value outlives this instance; it becomes true as soon as the logout button is
     * tapped, before the dialog is confirmed, and false when a role switch starts.
     */
    public static boolean isLogout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the other setup calls, which all touch bound views.
        // initView must run before initSwitch because it fills eid, which the switch requests
        // send.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Eyes.setStatusBarLightMode(this);

        ButterKnife.bind(this);
        initView();
        initProgress();
        bindListener();
        initSwitch();
    }


    /**
     * Builds the dialog once; each flow sets its own message before show().
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    @Override
    protected void onResume() {
        // The password label is refreshed on every resume, so it changes after the user returns
        // from the password screen.
        super.onResume();
        checkHavaPassword();

    }

    /**
     * Only the exact string "true" under hasPw gives a true result and the label 修改密码; "false", a
     * missing value or any other text gives 设置密码 and false.
     */
    private boolean checkHavaPassword() {
        boolean checkResult = false;
        String hasPw = aCache.getAsString("hasPw");
        if ("true".equals(hasPw)) {
            txt_update_password.setText("修改密码");
            checkResult = true;
        } else if ("false".equals(hasPw)) {
            txt_update_password.setText("设置密码");
        } else {
            txt_update_password.setText("设置密码");
        }
        return checkResult;

    }


    @Override
    public void bindListener() {
        super.bindListener();
        lin_mine_show.setOnClickListener(this);
        img_title_backup.setOnClickListener(this);
        rel_update_password.setOnClickListener(this);
        rel_update_phone.setOnClickListener(this);
        rel_hello_setting.setOnClickListener(this);
        rl_privacy_setting.setOnClickListener(this);
        rel_offline_setting.setOnClickListener(this);
        rel_users_info.setOnClickListener(this);
        rel_logout_company.setOnClickListener(this);
        rel_clear_cache.setOnClickListener(this);
        rel_about_syridex.setOnClickListener(this);
        rel_change_id.setOnClickListener(this);
        btn_submit_logout.setOnClickListener(this);
        rel_fankui.setOnClickListener(this);
        rel_contact_we.setOnClickListener(this);
        rel_update_company.setOnClickListener(this);
        rel_auto_communicate.setOnClickListener(this);

    }

    private void initView() {
        // These four values come from local storage and are read by later clicks and requests;
        // isCompany picks which rows are shown below and which stores logout resets.
        aCache = ACache.get(this);
        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);
        screenPreferences = getSharedPreferences("screen", MODE_PRIVATE);

        line_top_title.setVisibility(View.VISIBLE);
        text_top_regist.setVisibility(View.GONE);
        text_top_title.setText("设置");
        // role_data holds the role label shown in txt_id; a missing key shows an empty label.
        sp = getSharedPreferences("role_data", MODE_PRIVATE);
        editor = sp.edit();
        if (sp != null) {
            String role = sp.getString("role", "");
            txt_id.setText(role);
        }
        // The cache size is computed here for display; if computing it throws, the label keeps its
        // layout text.
        try {
            txt_cache_memory.setText(SyridexDataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: flag 1 shows the update tip; flag 0, any other number, or no extra (read as -1)
        // hides it.
        needUpdate = getIntent().getIntExtra("flag", -1);
        if (needUpdate != -1) {
            switch (needUpdate) {
                case 0:
                    ll_update_tip.setVisibility(View.GONE);
                    break;

                case 1:
                    ll_update_tip.setVisibility(View.VISIBLE);
                    break;
                default:
                    ll_update_tip.setVisibility(View.GONE);
                    break;
            }
        } else {
            ll_update_tip.setVisibility(View.GONE);
        }

        // Company users see offline, auto-communicate and receive-message rows and no privacy row.
        // In the job-seeker branch, offline and auto-communicate keep the visibility the layout
        // gives them.
        if (isCompany) {
            txt_change_id.setText("切换至求职版");
            rel_offline_setting.setVisibility(View.VISIBLE);

            rl_privacy_setting.setVisibility(View.GONE);
            rel_auto_communicate.setVisibility(View.VISIBLE);
            rl_receive_message.setVisibility(View.VISIBLE);
        } else {
            txt_change_id.setText("切换至企业版");

            rl_privacy_setting.setVisibility(View.VISIBLE);
            rl_receive_message.setVisibility(View.GONE);
        }
        // logout() compares the button text against this exact string to pick its branch.
        btn_submit_logout.setText("退出登录");


    }

    //退出系统
    private void logoutSystem() {
        // The id is captured and put into params before logout() clears the local stores, so the
        // request still carries it.
        final String uid = eid;
        try {
            OkRequestParams params = new OkRequestParams();
            params.put("uid", uid);
            progressDialog.setMessage("正在退出...");
            progressDialog.show();
            // Runs on an io thread and delivers on the main thread, so the callbacks below may
            // touch views.
            RetrofitHelper.getServer().logout(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {

                    String result;
                    try {
                        result = responseBody.string();
                        JSONObject jsonObject = new JSONObject(result);
                        // Status -3 opens the error page and returns at once, before the success
                        // checks below.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexSettingActivity.this);
                            return;
                        }
                        // optString also turns a numeric 1 into "1", so both forms match; other
                        // statuses take no further action in this callback.
                        if (jsonObject.optString("status").equals("1")) {
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Marks the user as logged out: the role label is set to 已退出 and the
                            // local user row with id 1 is overwritten with blank fields and
                            // isLogin false.
                            SyridexConstants.isAllPosition = true;
                            SyridexUtil.saveUserRole(SyridexSettingActivity.this, "已退出");

                            UserData userData = new UserData();
                            userData.id = 1;
                            userData.isLogin = false;
                            userData.uid = "";
                            userData.phone = "";
                            userData.rose = "";
                            userData.createTime = "";
                            userData.token = "";
                            userData.resumeId = "";
                            userData.spare18 = "";
                            userData.ceasemobname = "";
                            userData.ueasemobname = "";
                            // update() writes to the existing row whose key is 1 rather than
                            // inserting a new one.
                            userData.update();

                            // Job seekers also lose their saved position filters in the screen
                            // preferences.
                            if (!isCompany) {
                                screenPreferences.edit().putString("position", "").putString("position1", "").apply();
                            }

                            // After the local reset the error page is opened and this screen
                            // closes.
                            SyridexUtil.errorPage(SyridexSettingActivity.this);
                            finish();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Chat and local preferences are already cleared, so the logout ends here as
                    // on success; errorPage blanks the login record.
                    SyridexConstants.isAllPosition = true;
                    if (!isCompany) {
                        screenPreferences.edit().putString("position", "").putString("position1", "").apply();
                    }
                    SyridexUtil.errorPage(SyridexSettingActivity.this);
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出聊天登录
    private void logoutEaseChat() {
        removeLoginState();
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();

    }


    /**
     * 删除登录状态
     */
    private void removeLoginState() {
        Preferences.saveUserToken("");
    }

    /**
     * Branches on the button text set in initView. Chat logout runs first, then logoutSystem sends
     * its request, and the clears below run right away on the main thread, before the server
     * replies.
     */
    private void logout() {
        if (btn_submit_logout.getText().toString().equals("退出登录")) {
            lin_mine_show.setVisibility(View.GONE);
            logoutEaseChat();
            logoutSystem();
            PreferenceManager.setcEaseMobName("");
            PreferenceManager.setuEaseMobName("");
            PreferenceManager.getInstance().setPositionReleased(false);
            // A zero count is posted so any screen showing unread messages resets it.
            EventBus.getDefault().post(new MessageCountEvent(0));



            // Local preference stores and the cache are wiped here whatever the server later
            // answers.
            SyridexPreferenceManager.getInstance().clear();   //Preference清空
            SyridexPreferenceCityManager.getInstance().clear();
            aCache.clear();  //ACache清空
        } else if (btn_submit_logout.getText().toString().equals("登录")) {
            SyridexUtil.errorPage(this);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // Each case is a row bound in bindListener.
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                // Replaces the default exit animation with a slide to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);

                break;

            case R.id.rel_update_password:      //修改密码
                // Password and phone changes need a logged-in user; otherwise a login dialog is
                // shown.
                if (SyridexUtil.checkLogin(this)) {
                    boolean isHavePass = checkHavaPassword();
                    // Reads the flag again at click time, so the next screen gets 修改密码 or 设置密码 to
                    // match the label.
                    String isUpdate = isHavePass ? "修改密码" : "设置密码";
                    SyridexJumpUtils.doJumpToActivityFlag(this, SyridexChangePasswordActivity.class, isUpdate);
                } else {
                    SyridexUtil.showLoginDialog(this);
                }
                break;

            case R.id.rel_update_phone:
                if (SyridexUtil.checkLogin(this)) {
                    SyridexJumpUtils.doJumpToActivity(this, SyridexChangePhoneActivity.class);
                } else {
                    SyridexUtil.showLoginDialog(this);
                }
                break;
            case R.id.rel_hello_setting:
                // Records an analytics event before opening the say-hello settings.
                MobclickAgent.onEvent(this, "enterprise_setUp_sayHello");
                SyridexJumpUtils.doJumpToActivity(this, SyridexSayHelloSettingActivity.class);
                break;
            case R.id.rel_offline_setting:
                SyridexJumpUtils.doJumpToActivity(this, SyridexOfflineActivity.class);
                break;

            case R.id.rel_users_info:
                Intent intent = new Intent(this, SyridexEnterpriseUsersInfo.class);
                // The extra "setting" is passed under the key type when the users-info screen is
                // opened from here.
                intent.putExtra("type", "setting");
                startActivity(intent);
                break;

            case R.id.rel_change_id:
                // Starting a switch ends the chat session and zeroes the message count before the
                // server has confirmed the new identity.
                isLogout = false;
                logoutEaseChat();
                EventBus.getDefault().post(new MessageCountEvent(0));
                // The spinner stays up until the identity update fails or requestMeAfterSwitch
                // handles the profile.
                if (progressDialog != null) {
                    progressDialog.setMessage("正在切换");
                    progressDialog.show();
                }
                String userRole = SyridexUtil.checkUserRole(this);
                if (!TextUtils.isEmpty(userRole)) {
                    // type is the side being switched to. If the current role is 来招人, type is 1:
                    // the job-seeker profile (getMeU) is fetched and the role becomes 来找活. Any
                    // other non-empty role gives 2 and the company profile. An empty role leaves
                    // type at its last value, which is 0 on first use, and then neither branch
                    // of requestMeAfterSwitch runs.
                    if (userRole.equals("来招人")) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                }
                // The profile fetch in requestMeAfterSwitch starts only after this identity update
                // replies with status 1. A status of -3 opens the error page, and any other status
                // or an unparsable body closes the spinner and reports the failure. Navigation
                // comes from the profile fetch.
                RetrofitHelper.getServer().updateIdentities(eid, String.valueOf(type)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String result;
                                JSONObject jsonObject = null;
                                try {
                                    result = responseBody.string();
                                    jsonObject = new JSONObject(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    SyridexUtil.errorPage(SyridexSettingActivity.this);
                                } else if (jsonObject != null && jsonObject.optInt("status") == 1) {
                                    requestMeAfterSwitch();
                                } else {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    toast("切换失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                toast("切换失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;

            case R.id.rel_logout_company:
                // Passes the cached eid to the unbinding screen.
                intent = new Intent(this, SyridexUnbindingEnterpriseActivity.class);
                intent.putExtra("eid", eid);
                startActivity(intent);
                break;

            case R.id.rel_clear_cache:
                // false selects the cache-clearing path in showDeleteDialog.
                showDeleteDialog("清理缓存后将会清除部分图片、视频信息，是否清理", "取消", "确定", false);
                break;

            case R.id.rel_about_syridex:
                // Forwards needUpdate, which may be -1, so the About screen receives the same
                // flag.
                SyridexJumpUtils.doJumpToActivityInteger(this, SyridexAboutUsActivity.class, needUpdate);
                break;

            case R.id.btn_submit_logout:
                // The flag is set on tap, before the user confirms; true selects the logout path.
                isLogout = true;
                showDeleteDialog("退出登录", "取消", "确定", true);
                break;
            case R.id.rel_fankui:
                SyridexJumpUtils.doJumpToActivity(this, SyridexYijianFankui.class);
                break;

            case R.id.rel_contact_we:
                SyridexJumpUtils.doJumpToActivity(this, SyridexContactWeActivity.class);
                break;
            case R.id.rel_update_company:
                SyridexJumpUtils.doJumpToActivity(this, AccountAndSecurityActivity.class);
                break;
            case R.id.rel_auto_communicate:
                SyridexJumpUtils.doJumpToActivity(this, SsbAutoCommunicateActivity.class);
                break;
            case R.id.rl_privacy_setting:
                SyridexJumpUtils.doJumpToActivity(this, PrivacySettingActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Runs only after the identity update returns status 1. type picks the profile call, and each
     * call stores its reply in onNext and decides navigation in onComplete. With type 0 neither
     * branch runs and the spinner stays up.
     */
    private void requestMeAfterSwitch() {
        if (type == 1) {
            OkRequestParams params = new OkRequestParams();
            params.put("uid", eid);
            RetrofitHelper.getServer().getMeU(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexGetMeModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexGetMeModel getMeModel) {
                            // The parameter shadows the field, so the field is assigned explicitly
                            // for onComplete.
                            SyridexSettingActivity.this.getMeModel = getMeModel;
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            toast("切换失败");
                        }

                        @Override
                        public void onComplete() {
                            // The spinner is closed before any navigation; a null model or a
                            // status other than 1 or -3 ends here with nothing else done.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (getMeModel != null) {
                                if (getMeModel.getStatus() == 1) {
                                    int resumeIsCreated = getMeModel.getResumeIsCreated();
                                    int resumeIsCompleted = getMeModel.getResumeIsCompleted();
                                    int resumeVideoIsCreated = getMeModel.getResumeVideoIsCreated();
                                    // Work status 2 stores the frozen reason and opens the frozen
                                    // screen; no resume flags are written and the role is not
                                    // changed.
                                    if (getMeModel.getWorkStatus() == 2) {
                                        SyridexPreferenceManager.getInstance().setFrozon(getMeModel.getFrozenReason());
                                        SyridexJumpUtils.doJumpToActivity(SyridexSettingActivity.this, FrozenActivity.class, getMeModel.getFrozenReason());
                                        return;
                                    }


                                    // The SMS flag and the three resume flags are written to the
                                    // local user record as strings before the route is chosen.
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(getMeModel.getResumeIsSMS()));

                                    SyridexUtil.updateSingleUserData(UserData_Table.resumeiscompleted.eq(String.valueOf(resumeIsCompleted)));
                                    SyridexUtil.updateSingleUserData(UserData_Table.resumeiscreated.eq(String.valueOf(resumeIsCreated)));
                                    SyridexUtil.updateSingleUserData(UserData_Table.resumevideoiscreated.eq(String.valueOf(resumeVideoIsCreated)));

                                    // Example: resumeIsCreated 1 posts FinishEvent, sets the role
                                    // to 来找活 and opens the main screen with type changerole; 0
                                    // also sets the role but opens resume creation for request 100
                                    // and keeps this screen open.
                                    if (resumeIsCreated == 1) {
                                        EventBus.getDefault().post(new FinishEvent());
                                        SyridexUtil.saveUserRole(SyridexSettingActivity.this, "来找活");
                                        Intent intent = new Intent(SyridexSettingActivity.this, SyridexMainActivity2.class);
                                        intent.setType("changerole");
                                        startActivity(intent);
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                        finish();
                                    } else {
                                        SyridexUtil.saveUserRole(SyridexSettingActivity.this, "来找活");
                                        Intent intent = new Intent(SyridexSettingActivity.this, SyridexCreateResumeActivity.class);
                                        intent.putExtra("type", "1");
                                        // Request code 100 brings the result back to
                                        // onActivityResult, which reads the new identity from it.
                                        startActivityForResult(intent, 100);
                                    }
                                } else if (getMeModel.getStatus() == -3) {
                                    SyridexUtil.errorPage(SyridexSettingActivity.this);
                                }
                            }
                        }
                    });
        } else if (type == 2) {
            // The company profile is fetched by eid, with null as the second argument.
            RetrofitHelper.getServer().getMeE(eid, null).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyMyMessageModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CompanyMyMessageModel companyMyMessageModel) {
                    companyMyMessageModelOut = companyMyMessageModel;
                }

                @Override
                public void onError(Throwable e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    toast("切换失败");
                }

                @Override
                public void onComplete() {

                    try {
                        if (companyMyMessageModelOut != null) {
                            int status = companyMyMessageModelOut.getStatus();
                            // The status is passed on before the checks below; only status 1
                            // continues.
                            SyridexUtil.checkLoginIsSuccess(status, SyridexSettingActivity.this);
                            if (status == 1) {
                                int jobCount = companyMyMessageModelOut.getJobCount();
                                String auth = companyMyMessageModelOut.getAuth();

                                int enterpriseCompleted = companyMyMessageModelOut.getEnterpriseCompleted();
                                // enterpriseCompleted 2 means frozen here: the reason is stored
                                // and the frozen screen opens before anything is written locally.
                                if (enterpriseCompleted == 2) {
                                    String frozenReason = companyMyMessageModelOut.getFrozenReason();
                                    SyridexPreferenceManager.getInstance().setFrozon(frozenReason);

                                    SyridexJumpUtils.doJumpToActivity(SyridexSettingActivity.this, FrozenActivity.class, frozenReason);
                                    return;
                                }

                                // Only the first refusal is read; reason 4 or 5 opens the refusal
                                // screen with its reason, text and license, and other reasons
                                // continue below.
                                if (companyMyMessageModelOut.getRefuses() != null && companyMyMessageModelOut.getRefuses().size() > 0) {
                                    int reason = companyMyMessageModelOut.getRefuses().get(0).getReason();
                                    if (reason == 4 || reason == 5) {
                                        Intent intent = new Intent(SyridexSettingActivity.this, CheckRefusedActivity.class);
                                        intent.putExtra("enterpriseAuth", reason);
                                        intent.putExtra("enterpriseAuditReason", companyMyMessageModelOut.getRefuses().get(0).getReason());
                                        intent.putExtra("msg", companyMyMessageModelOut.getRefuses().get(0).getReasonStr());
                                        intent.putExtra("license", companyMyMessageModelOut.getRefuses().get(0).getLicense());
                                        startActivity(intent);
                                        return;
                                    }
                                }

                                // The auth text and the three counts are written to the local user
                                // record before any route is chosen.
                                int allJobsCount = companyMyMessageModelOut.getAllJobsCount();

                                SyridexUtil.updateSingleUserData(UserData_Table.authmsg.eq(auth));
                                SyridexUtil.updateSingleUserData(UserData_Table.enterprisecompleted.eq(enterpriseCompleted));
                                SyridexUtil.updateSingleUserData(UserData_Table.jobcount.eq(jobCount));
                                SyridexUtil.updateSingleUserData(UserData_Table.spare5.eq(String.valueOf(allJobsCount)));
                                // Example: auth "3" sets the role to 来招人, posts FinishEvent and
                                // opens the main screen whatever enterpriseCompleted is; auth "2"
                                // falls through to the completion checks below.
                                if (TextUtils.equals(auth, "1") || TextUtils.equals(auth, "3") || TextUtils.equals(auth, "5") || TextUtils.equals(auth, "4")) {
                                    SyridexUtil.saveUserRole(SyridexSettingActivity.this, "来招人");
                                    EventBus.getDefault().post(new FinishEvent());
                                    Intent intent3 = new Intent(SyridexSettingActivity.this, SyridexMainActivity2.class);
                                    intent3.setType("changerole");
                                    startActivity(intent3);
                                    finish();
                                    return;
                                }

                                // Profile not filled in: the company info screen opens for request
                                // 100 with origin login, and onActivityResult handles its reply.
                                if (enterpriseCompleted == 0) {     //没有完善资料
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    EventBus.getDefault().post(new FinishEvent());
                                    SyridexUtil.saveUserRole(SyridexSettingActivity.this, "来招人");
                                    Intent intent = new Intent(SyridexSettingActivity.this, CorporatePersonalInfoActivity.class);
                                    intent.putExtra("origin", "login");
                                    startActivityForResult(intent, 100);
                                } else {
                                    // With the profile filled in, two stored flags decide the
                                    // route. Both 1 opens the main screen as 来招人. Only the first 1
                                    // opens the environment-auth screen, and otherwise the second
                                    // check screen opens; in both of those the role stays as it
                                    // was.
                                    if (SyridexPreferenceManagerIsFirst.getInstance().getenterpriseAuth() == 1) {
                                        if (SyridexPreferenceManagerIsFirst.getInstance().gethuanjingAuth() == 1) {
                                            EventBus.getDefault().post(new FinishEvent());
                                            SyridexUtil.saveUserRole(SyridexSettingActivity.this, "来招人");
                                            Intent intent = new Intent(SyridexSettingActivity.this, SyridexMainActivity2.class);
                                            intent.setType("changerole");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SyridexSettingActivity.this, SyridexHuanjingAuthActivity.class);
                                            intent.putExtra("origin", "ShangshabanCompanyEditActivity2");
                                            startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(SyridexSettingActivity.this, SyridexCompanyCheckTwoActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("origin", "welcome");
                                        intent.putExtra("from", "checktwo");
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * The second argument fills text_not_login and the third fills text_goto_login; types chooses
     * logout (true) or cache clearing (false) when the rel_goto_shenhe row is tapped.
     */
    void showDeleteDialog(String title, String submit, String cancel, boolean types) { //types   true代表退出登录   false 代表清理缓存
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // Not cancelable, so a back press or a tap outside does not close it; only the two rows
        // do.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout is set after show(), once the dialog window exists, so it replaces the
        // default alert content.
        window.setContentView(R.layout.dialog_default);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        text_state_title.setText(title);
        text_not_login.setText(submit);
        text_goto_login.setText(cancel);

        //取消
        rel_cancel.setOnClickListener(v -> dialog.dismiss());

        //确定
        rel_goto_shenhe.setOnClickListener(v -> {
            // The dialog is dismissed after either action; logout may already have started closing
            // this screen.
            if (types) {
                logout();
            } else {
                // After clearing, the size is read again so the label shows what is left.
                SyridexDataCleanManager.clearAllCache(getApplicationContext());
                toast("清除缓存成功");
                try {
                    txt_cache_memory.setText(SyridexDataCleanManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        });

    }


    @Override
    public Resources getResources() {//还原字体大小
        // Every resource lookup resets the configuration to defaults, which sets the font scale to
        // 1, so text here ignores the system font size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    private void initSwitch() {
        // Without a network the switches keep their layout state, get no listeners, and only a
        // toast is shown.
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            // Each switch is checked from the stored value before its listener is attached below,
            // so these setChecked calls send no request.
            if (SyridexUtil.getResumeIsOpen()) {
                switch_resume.setChecked(true);
                tv_resume_state.setText("已展示");
            } else {
                switch_resume.setChecked(false);
                tv_resume_state.setText("已隐藏");
            }


            if (SyridexUtil.getPhoneIsOpen()) {
                switch_phone.setChecked(true);
                tv_phone_state.setText("已展示");
            } else {
                switch_phone.setChecked(false);
                tv_phone_state.setText("已隐藏");
            }

            if (SyridexUtil.getResumeIsSMS()) {
                tv_message_state.setText("已接收");
                switch_message.setChecked(true);

            } else {
                tv_message_state.setText("已拒绝");
                switch_message.setChecked(false);
            }

            switch_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked sends status 0 and unchecked sends 1. The label is only updated
                    // after the server answers, and a failed call leaves the switch as the user
                    // set it.
                    int state;
                    if (isChecked) {
                        state = 0;
                    } else {
                        state = 1;
                    }
                    OkRequestParams params = new OkRequestParams();
                    params.put("status", state + "");
                    params.put("uid", eid);
                    params.put("type", "1");
                    params.put("userType", "0");
                    RetrofitHelper.getServer().switchSMS(params).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    String result = null;
                                    try {
                                        result = responseBody.string();
                                        JSONObject jsonObject = new JSONObject(result);
                                        // Success is read from the no field rather than status;
                                        // any other value leaves the label unchanged.
                                        if (jsonObject.optInt("no") == 1) {
                                            if (isChecked) {
                                                tv_message_state.setText("已接收");
                                            } else {
                                                tv_message_state.setText("已拒绝");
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


                }
            });
            // The label changes at once. Checked sends workStatus 1 and unchecked sends 3, with
            // the resume id and uid.
            switch_resume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    String state;
                    if (isChecked) {
                        tv_resume_state.setText("已展示");
                        state = "1";
                    } else {
                        tv_resume_state.setText("已隐藏");
                        state = "3";
                    }
                    OkRequestParams params = new OkRequestParams();
                    params.put("workStatus", state);
                    params.put("id", SyridexUtil.getResumeId(SyridexSettingActivity.this));
                    params.put("uid", eid);
                    // The listener is kept so onError can detach and reattach it around the
                    // revert.
                    final CompoundButton.OnCheckedChangeListener listener = this;
                    RetrofitHelper.getServer().updateResumeInfo(params).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String result;
                            JSONObject jsonObject = null;
                            try {
                                result = responseBody.string();
                                jsonObject = new JSONObject(result);
                                // On status 1 the local flag is stored as 1 or 0. The broadcast
                                // below is sent for any parsed reply except -3, even when the
                                // status is not 1.
                                if (jsonObject.optInt("status") == 1) {
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq(isChecked ? "1" : "0"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jsonObject == null) {
                                return;
                            }
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexSettingActivity.this);
                                return;
                            }

                            SyridexUtil.sendBroadcast(SyridexSettingActivity.this, "action_expected_job_position_updated");

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Removing the listener first keeps the rollback setChecked from
                            // firing a second request; the label is then set back to match.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(listener);
                            tv_resume_state.setText(isChecked ? "已隐藏" : "已展示");
                            toast("设置失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                }
            });
            // Checked sends 1 and unchecked sends 0, with eid, through the public-phone call; the
            // label changes before the reply.
            switch_phone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    String state;
                    if (isChecked) {
                        tv_phone_state.setText("已展示");
                        state = "1";
                    } else {
                        tv_phone_state.setText("已隐藏");
                        state = "0";
                    }
                    final CompoundButton.OnCheckedChangeListener listener = this;
                    RetrofitHelper.getServer().updatePubPhone(state, eid).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String result;
                            JSONObject jsonObject = null;
                            try {
                                result = responseBody.string();
                                jsonObject = new JSONObject(result);
                                // A success toast is shown only on status 1; other statuses show
                                // nothing, and the switch keeps its new state.
                                if (1 == jsonObject.optInt("status")) {
                                    if (isChecked) {
                                        toast("公开电话成功");
                                    } else {
                                        toast("隐藏电话成功");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null && jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexSettingActivity.this);
                                return;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same rollback as the resume switch: detach, flip back, reattach,
                            // restore the label.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(listener);
                            tv_phone_state.setText(isChecked ? "已隐藏" : "已展示");
                            toast("设置失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                }


            });

        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles replies from the resume and company-info screens started with request code 100;
        // only result code 1000 is acted on.
        if (requestCode == 100) {   //注册信息返回码
            if (resultCode == 1000) {    //创建完成
                String user = data.getStringExtra("identify");
                SyridexUtil.saveUserRole(SyridexSettingActivity.this, user);
                // This local type shadows the field. Example: identify 来找活 sends 1, anything else
                // sends 2, and the role is saved before the request goes out.
                int type = 0;
                if (user.equals("来找活")) {
                    type = 1;
                } else {
                    type = 2;
                }
                RetrofitHelper.getServer().updateIdentities(eid, String.valueOf(type)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String result;
                                JSONObject jsonObject = null;
                                try {
                                    result = responseBody.string();
                                    jsonObject = new JSONObject(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only status -3 is acted on; other replies change nothing here.
                                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    SyridexUtil.errorPage(SyridexSettingActivity.this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                toast("切换失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the shared spinner on destroy keeps a showing dialog from outliving its
        // window; errors from that dismissal are caught and printed.
        super.onDestroy();
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
