/*
 * Shows a company's business-license review state and offers follow-up actions, all driven by
 * Intent extras read in initLayoutViews. enterpriseAuth picks the title and whether the action row
 * shows, and enterpriseAuditReason picks which action buttons show. Clicks route through
 * onViewClicked to re-upload, a name edit screen started for result 201, a support-contact dialog,
 * a role switch, or a sign-out confirmation. Switching and sign-out both clear the chat login
 * state first, then chain network calls whose main-thread observers share the one progressDialog
 * and navigate away. onKeyDown consumes the back key's down event.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PreferenceManager;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.syridex.zhaopin.yunxin.login.LogoutHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CheckRefusedActivity extends SyridexBaseActivity {
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason_refused)
    TextView tvReasonRefused;
    @BindView(R.id.tv_upload_pic)
    TextView tvUploadPic;
    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_switch_user)
    TextView tvSwitchUser;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    /**
     * Review state from the Intent: 4 shows the refusal reason and the action row, and 5 shows the
     * pending-review text and hides the row; any other value leaves the layout's own text as it
     * is.
     */
    private int enterpriseAuth;
    /**
     * Refusal code from the Intent; 109 to 112 hide the modify-info button, and any other value
     * shows all three action buttons.
     */
    private int enterpriseAuditReason;
    /**
     * msg is shown after the refusal prefix for state 4; license is the image URL loaded into
     * ivBusinessLicense and passed to the enlarged image view.
     */
    private String msg, license;
    /**
     * Prefs file "screen"; the logout callbacks blank its position and position1 keys unless the
     * saved role reads 来招人.
     */
    private SharedPreferences screenPreferences;
    private ProgressDialog progressDialog;
    /**
     * Written by requestMeAfterSwitch's onNext and read by its onComplete to choose the next
     * screen.
     */
    SyridexGetMeModel getMeModel;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.act_check_refused);
        Eyes.setStatusBarLightMode(this);
        // Binding must come before initLayoutViews, which writes to the bound views.
        ButterKnife.bind(this);
        initLayoutViews();
        aCache = ACache.get(this);
        // Runs in onCreate, so progressDialog exists before any click can reach switchRole or
        // logoutSystem.
        initProgress();
        screenPreferences = getSharedPreferences("screen", MODE_PRIVATE);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();

        // Absent extras default to 0, which matches none of the special cases below, so the layout
        // text stays and all three action buttons show.
        enterpriseAuth = getIntent().getIntExtra("enterpriseAuth", 0);
        enterpriseAuditReason = getIntent().getIntExtra("enterpriseAuditReason", 0);
        msg = getIntent().getStringExtra("msg");
        license = getIntent().getStringExtra("license");
        // A null or empty URL skips loading; the click listener below still passes that value to
        // showBigImage.
        if (!TextUtils.isEmpty(license)) {
            Glide.with(getApplicationContext())
                    .load(license)
                    .into(ivBusinessLicense);
        }

        switch (enterpriseAuth) {
            case 4:
                tvTitle.setText("您的营业执照审核未通过");
                tvReasonRefused.setText("被拒原因：" + msg);
                // Only state 4 makes the action row visible.
                llFunction.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTitle.setText("您的营业执照正在审核中");
                tvReasonRefused.setText("班妹儿正在快马加鞭地审核您的营业执照，预计1个工作日内可以审核完成，请耐心等待哦~");
                llFunction.setVisibility(View.GONE);
                break;
        }

        // Upload and support show in both branches; only the modify-info button depends on the
        // code, e.g. 110 hides it and 108 shows it.
        switch (enterpriseAuditReason) {
            case 109:
            case 110:
            case 111:
            case 112:
                tvUploadPic.setVisibility(View.VISIBLE);
                tvModifyInfo.setVisibility(View.GONE);
                tvKefu.setVisibility(View.VISIBLE);
                break;
            default:
                tvUploadPic.setVisibility(View.VISIBLE);
                tvModifyInfo.setVisibility(View.VISIBLE);
                tvKefu.setVisibility(View.VISIBLE);
                break;
        }

        ivBusinessLicense.setOnClickListener(view -> {
            SyridexUtil.showBigImage(this, license);
        });
    }

    /**
     * Each case maps one bound clickable view to its action; tv_modify_info starts
     * ModifyCompanyNameActivity with request code 201, which onActivityResult checks.
     */
    @OnClick({R.id.tv_upload_pic, R.id.tv_modify_info, R.id.tv_kefu, R.id.tv_switch_user, R.id.tv_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_pic:
                SyridexJumpUtils.doJumpToActivityFlag(this, SyridexCompanyCheckTwoActivity.class, "CheckRefusedActivity");
                break;
            case R.id.tv_modify_info:
                SyridexJumpUtils.doJumpToActivityForResult(this, ModifyCompanyNameActivity.class, 201);
                break;
            case R.id.tv_kefu:
                showDrawBill();
                break;
            case R.id.tv_switch_user:
                switchRole();
                break;
            case R.id.tv_sign_out:
                // Title, cancel label and confirm label for the generic dialog; confirming runs
                // logout.
                showDeleteDialog("退出登录", "取消", "确定");
                break;
        }
    }

    /**
     * Signs out of chat and zeroes the unread count before asking the server to switch.
     * getMeU is sent only after updateIdentities replies with status 1. Only the getMeU stream
     * decides where to navigate.
     */
    void switchRole() {
        logoutEaseChat();
        EventBus.getDefault().post(new MessageCountEvent(0));
        if (progressDialog != null) {
            progressDialog.setMessage("正在切换");
            progressDialog.show();
        }
        // Sends the current eid with identity "1"; subscribing on io and observing on main keeps
        // the dialog and toast calls on the UI thread.
        RetrofitHelper.getServer().updateIdentities(SyridexUtil.getEid(this), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Status 1 goes on to the getMeU request. A body that fails to parse, or
                        // any other status, closes the spinner and reports the failure.
                        if (jsonObject != null && jsonObject.optInt("status") == -3) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            SyridexUtil.errorPage(CheckRefusedActivity.this);
                        } else if (jsonObject != null && jsonObject.optInt("status") == 1) {
                            // The spinner stays up here; requestMeAfterSwitch dismisses it when
                            // its own stream ends.
                            requestMeAfterSwitch();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            toast("切换失败");
                        }
                    }

                    // Network or subscription errors give the same failure toast as an unexpected
                    // status.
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

    /**
     * Fetches the user's profile with the eid as uid and, when the stream completes, routes by
     * status, workStatus and resumeIsCreated. onNext only stores the model; the spinner is
     * dismissed in onError and in onComplete before any navigation. Status 1 with workStatus 2
     * stores the frozen reason and opens FrozenActivity. Otherwise the four resume flags are
     * written to the local user row, then isCreated 1 opens the main screen and finishes this one,
     * while any other value opens resume creation for result 100. Status -3 opens the error page.
     */
    private void requestMeAfterSwitch() {
        OkRequestParams okParams = new OkRequestParams();
        okParams.put("uid", SyridexUtil.getEid(this));
        RetrofitHelper.getServer().getMeU(okParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexGetMeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexGetMeModel getMeModel) {
                        // Stored on the activity because onComplete receives no value and reads
                        // this field instead.
                        CheckRefusedActivity.this.getMeModel = getMeModel;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        toast("切换失败");
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (getMeModel != null) {
                            if (getMeModel.getStatus() == 1) {
                                int isCreated = getMeModel.getResumeIsCreated();
                                int resumeIsCompleted = getMeModel.getResumeIsCompleted();
                                int resumeVideoIsCreated = getMeModel.getResumeVideoIsCreated();
                                // workStatus 2 skips the resume flag updates and the role save.
                                if (getMeModel.getWorkStatus() == 2) {
                                    SyridexPreferenceManager.getInstance().setFrozon(getMeModel.getFrozenReason());
                                    SyridexJumpUtils.doJumpToActivity(CheckRefusedActivity.this, FrozenActivity.class, getMeModel.getFrozenReason());
                                } else {
                                    // Each flag is a separate single-column update of the local
                                    // user row, stored as a string, e.g. resumeIsCompleted 0
                                    // becomes "0".
                                    SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(getMeModel.getResumeIsSMS()));
                                    SyridexUtil.updateSingleUserData(UserData_Table.resumeiscompleted.eq(String.valueOf(resumeIsCompleted)));
                                    SyridexUtil.updateSingleUserData(UserData_Table.resumeiscreated.eq(String.valueOf(isCreated)));
                                    SyridexUtil.updateSingleUserData(UserData_Table.resumevideoiscreated.eq(String.valueOf(resumeVideoIsCreated)));
                                    if (isCreated == 1) {
                                        // FinishEvent is posted to EventBus subscribers before the
                                        // role is saved and the main screen starts.
                                        EventBus.getDefault().post(new FinishEvent());
                                        SyridexUtil.saveUserRole(CheckRefusedActivity.this, "来找活");
                                        Intent intentPersion = new Intent(CheckRefusedActivity.this, SyridexMainActivity2.class);
                                        // The Intent's MIME type field carries the marker
                                        // changerole for the receiving screen.
                                        intentPersion.setType("changerole");
                                        startActivity(intentPersion);
                                        // Enter animation 0 means no enter animation; the exit
                                        // slides to the right.
                                        overridePendingTransition(0, R.anim.base_slide_right_out);
                                        finish();
                                    } else {
                                        SyridexUtil.saveUserRole(CheckRefusedActivity.this, "来找活");
                                        Intent intentPersion = new Intent(CheckRefusedActivity.this, SyridexCreateResumeActivity.class);
                                        intentPersion.putExtra("type", "1");
                                        // This activity stays open under the resume screen;
                                        // onActivityResult here acts only on request 201, so
                                        // result 100 changes nothing on this screen.
                                        startActivityForResult(intentPersion, 100);
                                    }
                                }
                            } else if (getMeModel.getStatus() == -3) {
                                SyridexUtil.errorPage(CheckRefusedActivity.this);
                            }
                        }
                    }
                });
    }

    /**
     * 提示加客服微信
     */
    public void showDrawBill() {
        // Builds a dialog on the dialog_draw_bill layout and reuses its views. The confirm slot
        // reads 复制 and copies SyridexConstants.WECHAT_KEFU to the clipboard, the state title is
        // hidden, and the body shows that id under a prompt.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // Back presses and outside taps do not close it; only its two buttons do.
        dialog.setCancelable(false);
        // show() comes first because AlertDialog installs its own content when first shown, which
        // would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_draw_bill);
        RelativeLayout cancelRelat = window.findViewById(R.id.rel_cancel);
        RelativeLayout gotoShenheRelat = window.findViewById(R.id.rel_goto_shenhe);
        TextView textLogin = window.findViewById(R.id.text_un_login);
        TextView textGotoShenhe = window.findViewById(R.id.text_goto_login);
        TextView textState = window.findViewById(R.id.text_state_title);
        textGotoShenhe.setText("复制");
        textState.setVisibility(View.GONE);
        textLogin.setText("请添加客服微信进行反馈" + "\n" + SyridexConstants.WECHAT_KEFU);
        cancelRelat.setOnClickListener(view -> {
            dialog.dismiss();
        });
        gotoShenheRelat.setOnClickListener(view -> {
            SyridexUtil.copyTexltToClipboard(this, SyridexConstants.WECHAT_KEFU, "微信号已复制到剪贴板");
            dialog.dismiss();
        });
    }

    /**
     * 退出登录确认框
     */
    void showDeleteDialog(String textStateTitle, String textLoginName, String textGotoLoginName) {
        // Generic two-button confirmation with a title and labels from the caller; the cancel side
        // only dismisses, and the confirm side runs logout and then dismisses.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default);
        RelativeLayout cancelRelat = window.findViewById(R.id.rel_cancel);
        RelativeLayout gotoShenheRelat = window.findViewById(R.id.rel_goto_shenhe);
        TextView textLogin = window.findViewById(R.id.text_not_login);
        TextView textGotoShenhe = window.findViewById(R.id.text_goto_login);
        TextView textState = window.findViewById(R.id.text_state_title);
        textState.setText(textStateTitle);
        textLogin.setText(textLoginName);
        textGotoShenhe.setText(textGotoLoginName);
        cancelRelat.setOnClickListener(view -> {
            dialog.dismiss();
        });
        gotoShenheRelat.setOnClickListener(view -> {
            logout();
            dialog.dismiss();
        });
    }

    /**
     * 初始化运行提示框
     */
    private void initProgress() {
        // Shared by switchRole, requestMeAfterSwitch and logoutSystem, which each set their own
        // message before showing it; being cancelable, the user can close the spinner with back
        // while a request is still running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    /**
     * Local chat state, names, flags and caches are cleared at once, without waiting for the
     * server. Resetting the user row and leaving the screen happen when the server replies with
     * status 1 or the request fails.
     */
    private void logout() {
        logoutEaseChat();
        logoutSystem();
        PreferenceManager.setcEaseMobName("");
        PreferenceManager.setuEaseMobName("");
        PreferenceManager.getInstance().setPositionReleased(false);
        // An unread count of 0 is posted through EventBus, as switchRole also does.
        EventBus.getDefault().post(new MessageCountEvent(0));
        SyridexPreferenceManager.getInstance().clear();
        aCache.clear();
    }

    /**
     * Blanks the saved chat token, then signs out through LogoutHelper and the NIM AuthService;
     * switchRole and logout both call this first.
     */
    private void logoutEaseChat() {
        removeLoginState();
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();
    }

    private void removeLoginState() {
        Preferences.saveUserToken("");
    }

    /**
     * 服务器退出登录信息
     */
    private void logoutSystem() {
        // The outer try catches exceptions thrown while building or subscribing, e.g. from getEid
        // or the dialog; failures of the request itself arrive in onError.
        try {
            String Logout_eid = SyridexUtil.getEid(getApplicationContext());
            OkRequestParams okParams = new OkRequestParams();
            okParams.put("uid", Logout_eid);
            // No null check here, unlike switchRole; initProgress has already run in onCreate.
            progressDialog.setMessage("正在退出...");
            progressDialog.show();
            RetrofitHelper.getServer().logout(okParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                JSONObject jsonObject = new JSONObject(value.string());
                                // -3 is compared as an int and 1 as a string; optString renders a
                                // numeric 1 as "1", so a number or a string 1 both match.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(CheckRefusedActivity.this);
                                } else if (jsonObject.optString("status").equals("1")) {
                                    try {
                                        // The inner try stops a failed dismiss from skipping the
                                        // reset below.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    SyridexConstants.isAllPosition = true;
                                    SyridexUtil.saveUserRole(CheckRefusedActivity.this, "已退出");
                                    // Overwrites the row with id 1 with blank login fields;
                                    // update() writes over the existing record instead of
                                    // inserting a new one.
                                    UserData Data = new UserData();
                                    Data.id = 1;
                                    Data.isLogin = false;
                                    Data.uid = "";
                                    Data.phone = "";
                                    Data.rose = "";
                                    Data.createTime = "";
                                    Data.token = "";
                                    Data.resumeId = "";
                                    Data.spare18 = "";
                                    Data.ceasemobname = "";
                                    Data.ueasemobname = "";
                                    Data.update();
                                    if (!SyridexUtil.checkUserRole(CheckRefusedActivity.this).equals("来招人")) {
                                        screenPreferences.edit().putString("position", "").putString("position1", "").apply();
                                    }
                                    // errorPage runs for both -3 and success, but only the success
                                    // path resets local state and finishes this activity.
                                    SyridexUtil.errorPage(CheckRefusedActivity.this);
                                    CheckRefusedActivity.this.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Skips the role save and UserData reset of the success path, but still
                        // clears the position filters and leaves the screen.
                        @Override
                        public void onError(Throwable e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            SyridexConstants.isAllPosition = true;
                            if (!SyridexUtil.checkUserRole(CheckRefusedActivity.this).equals("来招人")) {
                                screenPreferences.edit().putString("position", "").putString("position1", "").apply();
                            }
                            // errorPage blanks the login record.
                            SyridexUtil.errorPage(CheckRefusedActivity.this);
                            CheckRefusedActivity.this.finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key's down event, so it never reaches the activity's
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 200 from the name edit started with 201 switches the screen in place to the
        // pending-review text used for enterpriseAuth 5 and hides the action row.
        if (requestCode == 201 && resultCode == 200) {
            toast("121212");
            // This already runs on the main thread, so runOnUiThread runs the block at once.
            runOnUiThread(() -> {
                llFunction.setVisibility(View.GONE);
                tvTitle.setText("您的营业执照正在审核中");
                tvReasonRefused.setText("班妹儿正在快马加鞭地审核您的营业执照，预计1个工作日内可以审核完成，请耐心等待哦~");
            });
        }
    }
}
