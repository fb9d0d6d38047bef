/*
 * Shows four privacy switches for resume visibility, part-time resume visibility, phone contact by
 * companies and SMS receipt, and keeps each one in step with the server and with a column of the
 * local user record. onCreate binds the views, then initViewBase reads eid, then initSwitch seeds
 * every switch from SyridexUtil getters and attaches listeners. Each listener builds a request,
 * runs it on an IO thread and handles the JSON reply on the main thread. On success it writes a
 * spare column through updateSingleUserData. The resume and part-time replies also broadcast an
 * update, and a -3 reply opens the error page.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 隐私设置
 */


public class PrivacySettingActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {
    /**
     * User id read once in initViewBase and sent as "uid" in the SMS and resume requests and as
     * the second argument of updatePubPhone; it must be set before any listener fires.
     */
    private String eid;
    // 头部的标题
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.share_jobdetails)
    ImageView shareJobdetails;
    @BindView(R.id.report_jobdetails)
    ImageView reportJobdetails;
    @BindView(R.id.line_top_title)
    TextView lineTopTitle;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    /**
     * Mirrors whether the main resume is shown; tvResumeState carries the matching text label, and
     * the two are kept in step by initSwitch, the listener and its onError rollback.
     */
    @BindView(R.id.switch_resume)
    SwitchButton switchResume;
    /**
     * Part-time counterpart of switchResume, paired with tv_resume_state_part; turning it on is
     * gated on the part-time resume being completed.
     */
    @BindView(R.id.switch_resume_part)
    SwitchButton switch_resume_part;
    @BindView(R.id.tv_resume_state)
    TextView tvResumeState;
    @BindView(R.id.tv_resume_state_part)
    TextView tv_resume_state_part;
    @BindView(R.id.rl_show_resume)
    RelativeLayout rlShowResume;
    @BindView(R.id.switch_phone)
    SwitchButton switchPhone;
    @BindView(R.id.tv_phone_state)
    TextView tvPhoneState;
    @BindView(R.id.rl_show_phone)
    RelativeLayout rlShowPhone;
    @BindView(R.id.switch_message)
    SwitchButton switchMessage;
    @BindView(R.id.tv_message_state)
    TextView tvMessageState;
    @BindView(R.id.rl_receive_message)
    RelativeLayout rlReceiveMessage;
    @BindView(R.id.rl_shield)
    RelativeLayout rlShield;

    /**
     * Order matters: views must be bound before initViewBase and initSwitch, because both
     * dereference bound fields that are null until ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_privacy);
        Eyes.setStatusBarLightMode(this);// 状态栏字体黑色
        ButterKnife.bind(this);
        initViewBase();
        // initSwitch runs once per activity instance, so the network check inside it decides for
        // this whole screen whether the switches get listeners.
        initSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        textTopTitle.setText(super.getResources().getString(R.string.privacy_setting));
        textTopRegist.setVisibility(View.GONE);
        // Must come before initSwitch, since the listeners registered there read eid when they
        // build their requests.
        eid = SyridexUtil.getEid(this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * rl_show_resume, rl_show_phone and rl_receive_message are routed here but match no case, so
     * clicks on those rows do nothing in this method.
     */
    @OnClick({R.id.img_title_backup, R.id.rl_show_resume, R.id.rl_show_phone, R.id.rl_receive_message, R.id.rl_shield})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.rl_shield:
                SyridexJumpUtils.doJumpToActivity(this,ShieldEnterpriseActivity.class);
                break;
        }
    }


    /**
     * Seeds every switch and label from stored values first and only then attaches listeners;
     * setChecked calls made before a listener exists fire no requests, so the seeding does not
     * echo back to the server.
     */
    private void initSwitch() {
        boolean isAvailable = SyridexNetUtils.isNetworkAvailable(getApplicationContext());
        // When offline the switches keep their layout defaults, get no listeners and only a toast
        // is shown; reopening the screen is the only way to retry.
        if (isAvailable) {
            // 设置开关的状态
            // 简历状态
            Boolean resumeIsOpen = SyridexUtil.getResumeIsOpen();
            // 兼职简历状态
            Boolean partTimeResumeIsOpen = SyridexUtil.getPartTimeResumeIsOpen();
            // 是否允许企业电话联系我
            Boolean phoneIsOpen = SyridexUtil.getPhoneIsOpen();
            // 是否接收短信
            Boolean resumeIsSMS = SyridexUtil.getResumeIsSMS();

            // The getters must return non-null values, because unboxing a null Boolean in these
            // conditions throws NullPointerException.
            if (resumeIsOpen) {
                switchResume.setChecked(true);
                tvResumeState.setText("已展示");
            } else {
                switchResume.setChecked(false);
                tvResumeState.setText("已隐藏");
            }

            if (partTimeResumeIsOpen) {
                switch_resume_part.setChecked(true);
                tv_resume_state_part.setText("已展示");
            } else {
                switch_resume_part.setChecked(false);
                tv_resume_state_part.setText("已隐藏");
            }

            if (phoneIsOpen) {
                switchPhone.setChecked(true);
                tvPhoneState.setText("已允许");
            } else {
                switchPhone.setChecked(false);
                tvPhoneState.setText("已禁止");
            }

            if (resumeIsSMS) {
                tvMessageState.setText("已接收");
                switchMessage.setChecked(true);
            } else {
                tvMessageState.setText("已拒绝");
                switchMessage.setChecked(false);
            }


            // 对开关设置监听
            // 短信拒收接口
            switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Unlike the other switches, the label changes only after a successful reply, so a
                // failed request leaves the old label under a moved switch.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    //设置监听
                    //0接收(打开)1拒绝(关闭)
                    String status = "" + (isChecked ? 0 : 1);
                    // 创建参数对象，让请求体是表单
                    OkRequestParams params = new OkRequestParams();
                    // Inverted encoding: switching on sends status "0", switching off sends "1",
                    // and the same digit is stored in spare17 on success.
                    params.put("status", status);
                    params.put("uid", eid);
                    params.put("type", "1");
                    params.put("userType", "0");

                    // subscribeOn moves the HTTP call off the main thread, and observeOn brings
                    // onNext back to it so the label and toasts can be touched safely.
                    RetrofitHelper.getServer().switchSMS(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Observer<ResponseBody>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                            try {
                                                String json = responseBody.string();
                                                JSONObject object = new JSONObject(json);
                                                // Success is "no" equal to 1; optInt yields 0 for a
                                                // missing or non-numeric key, so such replies count
                                                // as failure and change nothing.
                                                if (object.optInt("no") == 1) {
                                                    if (isChecked) {
                                                        tvMessageState.setText("已接收");
                                                        // 更新数据库
                                                        SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(0));

                                                    } else {
                                                        tvMessageState.setText("已拒绝");
                                                        // 更新数据库
                                                        SyridexUtil.updateSingleUserData(UserData_Table.spare17.eq(1));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Read or parse errors are only logged; the switch
                                                // stays where the user put it and spare17 is not
                                                // written.
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }
                            );
                }
            });


            // 开关简历状态
            switchResume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The label is updated before the request is sent; onError is the only place that
                // rolls it back.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                    //设置监听
                    String workStatus;
                    if (isChecked) {
                        tvResumeState.setText("已展示");
                        // Shown maps to workStatus "1" and hidden to "3", but spare13 stores "1"
                        // or "0"; hiding sends 3 and stores "0".
                        workStatus = "1";
                    } else {
                        tvResumeState.setText("已隐藏");
                        workStatus = "3";

                    }
                    final String status = workStatus;
                    // 创建参数对象，让请求体是表单
                    OkRequestParams params = new OkRequestParams();
                    params.put("workStatus", status);
                    // Resume id comes from SyridexUtil.getResumeId, while uid is the eid read at
                    // start-up.
                    params.put("id", SyridexUtil.getResumeId(PrivacySettingActivity.this));
                    params.put("uid", eid);


                    RetrofitHelper.getServer().updateResumeInfo(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Observer<ResponseBody>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                            JSONObject object = null;
                                            try {
                                                String json = responseBody.string();
                                                object = new JSONObject(json);
                                                // This endpoint reports success in "status", whereas
                                                // the SMS and part-time endpoints use "no".
                                                if (object.optInt("status") == 1) {
                                                    // 简历的隐藏与打开
                                                    // 修改数据库的状态
                                                    SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq(isChecked ? "1" : "0"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // A reply that could not be read or parsed ends here
                                            // with no broadcast and no error page.
                                            if (object == null) {
                                                return;
                                            }
                                            //登录失败
                                            if (object.optInt("status") == -3) {
                                                // A -3 reply opens the error page and skips the
                                                // broadcast below.
                                                SyridexUtil.errorPage(PrivacySettingActivity.this);
                                                return;
                                            }
                                            // Sent for every parsed reply other than -3, including
                                            // ones whose status is not 1.
                                            SyridexUtil.sendBroadcast(PrivacySettingActivity.this, "action_expected_job_position_updated");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // setCheckedImmediatelyNoEvent reverts the switch
                                            // without calling this listener again; a plain
                                            // setChecked would send a second request with the
                                            // opposite value.
                                            switchResume.setCheckedImmediatelyNoEvent(!isChecked);
                                            // Restores the label that matches the rolled-back
                                            // switch: if the user had turned it on, the label goes
                                            // back to hidden.
                                            tvResumeState.setText(isChecked ? "已隐藏" : "已展示");
                                            toast("请检查网络");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }
                            );
                }
            });
            //修改兼职简历状态
            switch_resume_part.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Turning on requires getPartTimeResumeCompleted to return 1; any other value
                // reverts the switch, opens the completion dialog and sends no request.
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                    if (isChecked) {
                        int partState = SyridexUtil.getPartTimeResumeCompleted();
                        if (partState != 1) {
                            // Reverting without an event keeps this listener from running again
                            // with isChecked false, which would otherwise send a request and set
                            // the hidden label.
                            switch_resume_part.setCheckedImmediatelyNoEvent(false);
                            cancelSubmitDialog(PrivacySettingActivity.this, "请完善兼职信息", "取消", "去完善");
                            return;
                        } else {
                            tv_resume_state_part.setText("已展示");
                        }
                    } else {
                        tv_resume_state_part.setText("已隐藏");
                    }
                    // The request carries only type "2" and the part-time resume id and is
                    // identical in both directions; isChecked affects just the label and the
                    // stored spare19 value.
                    OkRequestParams okRequestParams = new OkRequestParams();
                    okRequestParams.put("type", "2");
                    okRequestParams.put("id", SyridexUtil.getPartTimeResumeId());
                    RetrofitHelper.getServer().editJobWorkStatus(okRequestParams)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Observer<ResponseBody>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                            JSONObject object = null;
                                            try {
                                                String json = responseBody.string();
                                                object = new JSONObject(json);

                                                // On success spare19 becomes "1" when switched on
                                                // and "0" when switched off.
                                                if (object.optInt("no") == 1) {
                                                    // 修改数据库的状态
                                                    SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq(isChecked ? "1" : "0"));

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (object == null) {
                                                return;
                                            }
                                            //登录失败
                                            if (object.optInt("no") == -3) {
                                                // A -3 value in "no" opens the error page and skips
                                                // the broadcast.
                                                SyridexUtil.errorPage(PrivacySettingActivity.this);
                                                return;
                                            }
                                            // Same broadcast action as the resume switch, sent for
                                            // any parsed reply that is not -3.
                                            SyridexUtil.sendBroadcast(PrivacySettingActivity.this, "action_expected_job_position_updated");

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }
                            );

                }
            });


            // 是否允许认证企业电话联系我
            switchPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Allowed maps to status "1" and forbidden to "0", sent as separate arguments to
                // updatePubPhone rather than as form parameters; on success the same value goes
                // into spare14.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                    //设置监听
                    String status;
                    if (isChecked) {
                        tvPhoneState.setText("已允许");
                        status = "1";
                    } else {
                        tvPhoneState.setText("已禁止");
                        status = "0";
                    }
                    RetrofitHelper.getServer().updatePubPhone(status, eid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Observer<ResponseBody>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {
                                            JSONObject object = null;
                                            try {
                                                String json = responseBody.string();
                                                object = new JSONObject(json);
                                                // Only this switch reports the result with a toast;
                                                // it sends no broadcast.
                                                if (1 == object.optInt("status")) {
                                                    if (isChecked) {
                                                        toast("已允许认证企业电话联系我");
                                                        // 更新数据库
                                                        SyridexUtil.updateSingleUserData(UserData_Table.spare14.eq("1"));
                                                    } else {
                                                        toast("已禁止认证企业电话联系我");
                                                        // 更新数据库
                                                        SyridexUtil.updateSingleUserData(UserData_Table.spare14.eq("0"));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            //登录失败
                                            if (object != null && object.optInt("status") == -3) {
                                                SyridexUtil.errorPage(PrivacySettingActivity.this);
                                                return;
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Same rollback as the resume switch: revert without
                                            // an event, restore the opposite label and tell the
                                            // user to check the network.
                                            switchPhone.setCheckedImmediatelyNoEvent(!isChecked);
                                            tvPhoneState.setText(isChecked ? "已禁止" : "已允许");
                                            toast("请检查网络");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }
                            );
                }
            });


        } else {
            // Offline at start-up: no listeners are attached, so toggling a switch afterwards
            // changes only its look.
            toast("请检查网络");
        }

    }

    /**
     * Shows a two-button dialog with titile as its message. btnL only closes it; btnR closes it
     * and opens SyridexChangePartTimeJobResumeActivity.
     */
    public void cancelSubmitDialog(final Context context, String titile, String btnL, String btnR) {
        final android.app.AlertDialog canceldialog;
        canceldialog = new android.app.AlertDialog.Builder(context, R.style.dialog).create();
        // Non-cancelable, so back and outside taps do not close it; one of the two buttons must be
        // pressed.
        canceldialog.setCancelable(false);
        // show() comes before getWindow().setContentView, so the custom layout replaces the
        // default dialog content once the window exists.
        canceldialog.show();
        // 对话框模板
        Window window = canceldialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_submit);

        RelativeLayout rel_not_login = window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = window.findViewById(R.id.text_un_login);
        TextView text_not_login = window.findViewById(R.id.text_not_login);
        TextView text_goto_login = window.findViewById(R.id.text_goto_login);
        // The layout's view ids are reused here with new texts: the message goes in text_un_login
        // and the two button captions in text_not_login and text_goto_login.
        text_un_login.setText(titile);
        text_not_login.setText(btnL);
        text_goto_login.setText(btnR);
        // 取消
        rel_not_login.setOnClickListener(v -> {
            canceldialog.dismiss();
        });
        // 去完善
        rel_goto_login.setOnClickListener(v -> {
            canceldialog.dismiss();
            Bundle bundle = new Bundle();
            // The bundle added to the intent is empty, so the opened activity receives no extras
            // from here.
            Intent intent = new Intent(this, SyridexChangePartTimeJobResumeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

    }

}
