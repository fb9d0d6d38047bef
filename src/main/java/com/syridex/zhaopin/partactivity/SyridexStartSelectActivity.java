/*
 * Lets a signed-in user pick the job-seeker role or the employer role, or sign out. Tapping a role
 * card shows it as pressed and starts a NetEase IM login with that role's account and token. It
 * also reports the chosen identity to the server in the background, stores the role locally and at
 * once routes to the next screen using locally saved completion state. The code does not wait for
 * the IM login or the server call, so navigation never depends on their outcome. The sign-out icon
 * and the back key open the same confirmation dialog, and its confirm button hands the shared
 * spinner dialog to the sign-out helper.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexStartSelectActivity extends SyridexBaseActivity{

    private RelativeLayout rel_search_work;
    private RelativeLayout rel_search_person;
    private ImageView iv_sign_out;
    /**
     * Spinner dialog built once in onCreate; in this class it is only passed to the sign-out
     * helper.
     */
    private ProgressDialog progressDialog;
    /**
     * Pending IM login, set when a login starts and reset to null by onLoginDone on success,
     * failure or exception; nothing in this class reads it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_start_select);
        Eyes.setStatusBarLightMode(this);
        // The views must be looked up before the listeners are attached on the next lines, or
        // those calls would hit null.
        bindListener();
        // Passing this requires the base class to implement View.OnClickListener; onClick below
        // handles all three views.
        rel_search_work.setOnClickListener(this);
        rel_search_person.setOnClickListener(this);
        iv_sign_out.setOnClickListener(this);
        initProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the normal backgrounds, undoing the pressed background set in onClick when the
        // user comes back, for example from the resume screen, which does not finish this
        // activity.
        rel_search_work.setBackgroundResource(R.drawable.yinying_black);
        rel_search_person.setBackgroundResource(R.drawable.yinying_black);
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    private void bindListener() {
        rel_search_work = (RelativeLayout)findViewById(R.id.rel_search_work);
        rel_search_person = (RelativeLayout)findViewById(R.id.rel_search_person);
        iv_sign_out = (ImageView)findViewById(R.id.iv_sign_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rel_search_work:
                rel_search_work.setBackgroundResource(R.drawable.bg_btn_e5);
                // The login is asynchronous, and the code below runs on without waiting for its
                // result.
                loginYunXin(SyridexUtil.getUserYunxinCount(), SyridexUtil.getUserYunxinPass());
                // Reports identity 1 for the job-seeker branch; the request runs on the IO
                // scheduler and its reply arrives on the main thread.
                RetrofitHelper.getServer().updateIdentities(SyridexUtil.getEid(this), String.valueOf(1))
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
                                // Only a reply status of -3 is acted on, by opening the error
                                // page; a body that fails to parse and any network error (the
                                // empty onError) are ignored.
                                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexStartSelectActivity.this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                SyridexUtil.saveUserRole(this,"来找活");
                //判断简历是否已经完善
                String resume = SyridexUtil.getResumeState(this);
                // The stored resume state must have at least three dash-separated parts; only a
                // third part equal to "1" leads to the main screen, so "a-b-1" goes there and
                // "a-b-0" opens resume creation.
                String[] str = resume.split("-");
                if (TextUtils.equals(str[2],"1")) {
                    SyridexJumpUtils.doJumpToActivity(this,SyridexMainActivity2.class);
                    // Finishing drops the role picker from the back stack; the resume branch below
                    // keeps it, so going back from there returns here.
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else {
                    Intent intent = new Intent(this, SyridexCreateResumeActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }

                break;
            case R.id.rel_search_person:
                rel_search_person.setBackgroundResource(R.drawable.bg_btn_e5);
                // The employer branch logs in with the company IM account and reports identity 2.
                loginYunXin(SyridexUtil.getComYunxinCount(), SyridexUtil.getComYunxinPass());
                RetrofitHelper.getServer().updateIdentities(SyridexUtil.getEid(this), String.valueOf(2))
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
                                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexStartSelectActivity.this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                SyridexUtil.saveUserRole(this,"来招人");
                //判断企业是否已经完善
                int state = SyridexUtil.getEnterpriseCompleted(this.getApplicationContext());
                // State 0 opens the enterprise info form with origin "login" and keeps this
                // screen; 2 shows the frozen screen with the saved frozen data and finishes; any
                // other value, such as 1, goes to the main screen and finishes.
                if (state == 0) {
                    Intent intent = new Intent(this, CorporatePersonalInfoActivity.class);
                    intent.putExtra("origin", "login");
                    startActivity(intent);
                } else if (state == 2) {//企业被冻结
                    SyridexJumpUtils.doJumpToActivity(this,
                            FrozenActivity.class,
                            SyridexPreferenceManager.getInstance().getFrozon());
                    finish();
                } else {
                    SyridexJumpUtils.doJumpToActivity(this,SyridexMainActivity2.class);
                    finish();
                }
                break;
            case R.id.iv_sign_out:
                showPublishDialog("是否要退出登录", "取消", "退出");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks for sign-out confirmation just like the
        // sign-out icon.
        showPublishDialog("是否要退出登录", "取消", "退出");
    }

    /**
     * 显示对话框
     */
    private void showPublishDialog(String content,String cancel,String sure) {
        final AlertDialog dlg = new AlertDialog.Builder(this,R.style.dialog).create();
        // Not cancelable, so back or a tap outside cannot close it; only the two buttons do.
        dlg.setCancelable(false);
        dlg.show();
        Window window = dlg.getWindow();
        // The custom layout is set after show(), once the dialog's window exists, so it replaces
        // the default dialog content.
        window.setContentView(R.layout.publish_dialog);
        TextView tv_publish_content = (TextView) window.findViewById(R.id.tv_publish_content);
        TextView tv_cancel = (TextView)window.findViewById(R.id.tv_cancel_publish);
        TextView tv_sure = (TextView)window.findViewById(R.id.tv_sure_publish);
        tv_publish_content.setText(content);
        tv_cancel.setText(cancel);
        tv_sure.setText(sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out receives this activity and its spinner dialog; the confirmation dialog
                // is dismissed right after that call returns.
                SyridexUtil.signOutSystem(SyridexStartSelectActivity.this,progressDialog);
                dlg.dismiss();
            }
        });
    }

    private void loginYunXin(final String account, String token) {
        //开始登陆
        Log.e("song","再次登录云信"+account);
        LoginInfo info = new LoginInfo(account, token);
        // The returned future stays in loginRequest until one of the callbacks below runs.
        loginRequest = NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success the global online flag is set, the progress dialog is closed, the
                // account is cached in memory and the account and token are saved to preferences.
                SyridexConstants.isOnline = true;
                Log.e("song","登录成功->"+param);
                LogUtil.i("song", "login success");

                onLoginDone();

                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Failures are only logged, with codes 302 and 404 getting their own message; no
                // retry and no user-visible message follow.
                if (code == 302 || code == 404) {
                    Log.e("song","登录失败原因->2131821164");
                } else {
                    Log.e("song","登录失败返回的错误码->"+code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("song","登录异常->2131821163");
                onLoginDone();
            }
        });
    }

    /**
     * Every login callback calls this; it dismisses the progress dialog shown through DialogMaker,
     * not this activity's progressDialog field.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
