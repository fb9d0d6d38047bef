/*
 * Lets the user unbind from an enterprise account, confirmed by an SMS code. On creation it reads
 * the "eid" extra and fetches two things in parallel. The enterprise profile fills the name and
 * phone views, or redirects on an error or frozen status. The enterprise's user list feeds a
 * bottom picker. tv_identify_phone is the shared state: the picker rewrites it, and the code
 * request, the button check and the unbind request all read it. A code of four or more characters
 * enables the unbind button; after confirmation it posts the request and, on success, resets local
 * enterprise state and opens the start selection screen.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexDialogAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.EnterpriseUsersInfo;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexTimeCount;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述：解绑企业账户
 */

public class SyridexUnbindingEnterpriseActivity extends SyridexBaseActivity {
    @BindView(R.id.getIdentify_back)
    LinearLayout getIdentify_back;//返回
    @BindView(R.id.tv_identify_name)
    TextView tv_identify_name;//显示更改前的姓名
    @BindView(R.id.lin_change_identify)
    LinearLayout lin_change_identify;//更改企业账户
    @BindView(R.id.tv_identify_phone)
    TextView tv_identify_phone;//显示更改前的企业账户的手机号
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_post_code1)
    TextView btn_post_code1;//验证码获取

    @BindView(R.id.btn_login_in)
    Button btn_login_in;
    @BindView(R.id.tv_remind1)
    TextView tv_remind1;
    /**
     * Countdown attached to the send-code button, 60 000 ms in 1 000 ms ticks; postCode creates
     * and starts a new one on each send.
     */
    private SyridexTimeCount time;
    /**
     * Source list for the account picker, filled from the enterprise's users. When it is null or
     * empty, the picker shows only its header.
     */
    private List<EnterpriseUsersInfo.ResultsBean> usersList;
    private String name;
    private String fullName;
    /**
     * The user picker; each opening builds a new Dialog and stores it here.
     */
    private Dialog dialog;
    private String phone;
    /**
     * Spinner shown while the unbind request runs; both onNext and onError dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * The "eid" intent extra, sent as "uid" for the user list and passed to getMeE; it is null if
     * the extra is absent.
     */
    private String eid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_unbinding_enterprise);
        // Views must be bound before initLayoutViews, whose network callbacks write into
        // tv_identify_name and tv_identify_phone.
        ButterKnife.bind(this);
        SyridexUtil.setWindowStatusBarColor(this, R.color.status_bar);
        initLayoutViews();
        bindViewListeners();

    }

    @Override
    public void initLayoutViews() {
        // Read before getUsersInfo, which builds both of its requests from this field.
        eid = getIntent().getStringExtra("eid");
        getUsersInfo();

    }

    @Override
    public void bindViewListeners() {
        getIdentify_back.setOnClickListener(this);//返回
        lin_change_identify.setOnClickListener(this);//更改企业账户
        btn_post_code1.setOnClickListener(this);//发送验证码
        btn_login_in.setOnClickListener(this);

        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unbind button is enabled only while the shown phone passes checkMobileNumber
                // and the code has at least four characters; a three-character code, for example,
                // leaves it grey and disabled. The check runs only on code edits, so a phone
                // changed by the picker is not re-checked until the code is edited again.
                if (SyridexUtil.checkMobileNumber(tv_identify_phone.getText().toString()) && edit_password.getText().length() >= 4) {
                    btn_login_in.setBackgroundResource(R.drawable.bg_btn_normal);
                    btn_login_in.setTextColor(getResources().getColor(R.color.white));
                    btn_login_in.setEnabled(true);
                } else {
                    btn_login_in.setBackgroundResource(R.drawable.btn_login_black);
                    btn_login_in.setTextColor(getResources().getColor(R.color.bg_translucent_white));
                    btn_login_in.setEnabled(false);

                }
            }
        });
    }

    /**
     * Starts two independent requests whose results arrive on the main thread in no fixed order.
     * The profile decides whether the screen is filled or the user is redirected, and the user
     * list feeds the picker. Failures of either request are ignored.
     */
    private void getUsersInfo() {
        final OkRequestParams params = new OkRequestParams();
        // eid is the user's own id (SyridexUtil.getEid), which getUsers takes as "uid", as the
        // enterprise users screen sends it when opened from settings.
        if (!TextUtils.isEmpty(eid)) {
            params.put("uid", eid);
        }
        Observer<CompanyMyMessageModel> observer = new Observer<CompanyMyMessageModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CompanyMyMessageModel companyMyMessageModel) {
                if (companyMyMessageModel != null) {
                    try {
                        int status = companyMyMessageModel.getStatus();
                        // -3 sends the user to the error page; statuses other than -3 and 1 leave
                        // the views unchanged.
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexUnbindingEnterpriseActivity.this);

                        } else if (status == 1) {
                            int enterpriseCompleted = companyMyMessageModel.getEnterpriseCompleted();
                            // enterpriseCompleted 2 marks a frozen enterprise: the reason is
                            // stored in preferences and passed to FrozenActivity, and the views
                            // are not filled.
                            if (enterpriseCompleted == 2) {
                                String frozenReason = companyMyMessageModel.getFrozenReason();
                                SyridexPreferenceManager.getInstance().setFrozon(frozenReason);
                                SyridexJumpUtils.doJumpToActivity(SyridexUnbindingEnterpriseActivity.this, FrozenActivity.class, frozenReason);
                            } else {
                                fullName = companyMyMessageModel.getFullName();
                                tv_identify_name.setText(fullName);
                                // The phone shown is the one SyridexUtil.getPhone returns for the
                                // app context, not a value from this response.
                                tv_identify_phone.setText(SyridexUtil.getPhone(SyridexUnbindingEnterpriseActivity.this.getApplicationContext()));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // getMeE gets the eid field as it is, while getUsers below receives it only when it is
        // non-empty.
        RetrofitHelper.getServer().getMeE(eid, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        RetrofitHelper.getServer().getUsers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseUsersInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EnterpriseUsersInfo usersInfo) {
                        // Replaces the picker's source list; if the picker is opened before this
                        // arrives, it shows only its header.
                        usersList = usersInfo.getResults();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getIdentify_back:
                finish();
                break;
            case R.id.lin_change_identify:
                // Opens the picker over the current list; choosing a user rewrites both views
                // passed here.
                showPicChoseDialog(usersList, tv_identify_name, tv_identify_phone);
                break;
            case R.id.btn_post_code1:
                boolean networkAvailable = SyridexNetUtils.isNetworkAvailable(this);
                if (networkAvailable) {
                    // A code is requested only for a phone that passes checkMobileNumber. The code
                    // field is enabled and focused first, so the user can type as soon as the
                    // request starts.
                    if (SyridexUtil.checkMobileNumber(tv_identify_phone.getText().toString()) && !TextUtils.isEmpty(tv_identify_phone.getText().toString())) {
                        //发送验证码
                        edit_password.setEnabled(true);
                        edit_password.requestFocus();
                        postCode();
                    } else {
                        // On failure, the message tells an empty phone apart from an invalid one.
                        if (TextUtils.isEmpty(tv_identify_phone.getText().toString())) {
                            toast("请输入手机号");
                        } else {
                            toast("手机号无效");
                        }
                    }
                } else {
                    // Without a network, nothing is sent and no countdown starts.
                    toast("请检查网络后，重新发送");
                }
                break;

            case R.id.btn_login_in:
                // The unbinding itself waits for the confirm button in this dialog.
                confirmUnbind("解绑后原企业相关信息将消失，是否确认", "取消", "确认解绑");
                break;
            default:
                break;
        }

    }


    /**
     * Shows a non-cancelable confirmation built from dialog_default, with tast1 as the title,
     * tast2 on the cancel button and tast3 on the confirm button. Cancel only dismisses the
     * dialog; confirm starts verificationLogin and then closes it.
     */
    public void confirmUnbind(String tast1, String tast2, String tast3) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        // show() runs before setContentView on the window, so the custom layout replaces the one
        // AlertDialog installs when shown, and the findViewById calls below find its views.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default);

        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(tast1);
        text_not_login.setText(tast2);
        text_goto_login.setText(tast3);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                          }
                                      }

        );
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // The request starts before the dialog closes; its
                                                   // result is handled by verificationLogin's own
                                                   // observer.
                                                   verificationLogin();
                                                   dialog.cancel();
                                               }
                                           }

        );
    }

    /**
     * Posts the unbind request with the shown phone and the typed code, under a spinner. It checks
     * only that the phone view is not empty; the code length was already checked through the
     * button state.
     */
    private void verificationLogin() {
        if (!TextUtils.isEmpty(tv_identify_phone.getText().toString())) {
            final String code = edit_password.getText().toString();
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在退出...");
            // The user can cancel the spinner, which hides it but leaves the request running.
            progressDialog.setCancelable(true);
            progressDialog.show();
            final OkRequestParams params = new OkRequestParams();
            // This local eid from SyridexUtil.getEid shadows the field read from the intent.
            // It is sent as "euid".
            String eid = SyridexUtil.getEid(this);
            if (!TextUtils.isEmpty(eid)) {
                params.put("euid", eid);
            }
            String phone1 = tv_identify_phone.getText().toString();
            params.put("phone", phone1);
            params.put("code", code);
            Log.e(TAG, "verificationLogin");
            RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.ENTERPRISEUNTYING, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // Dismissed before parsing, so the spinner closes even if reading or
                            // parsing the body throws.
                            progressDialog.dismiss();
                            try {
                                String string = responseBody.string();
                                JSONObject jsonObject = new JSONObject(string);
                                int status = jsonObject.optInt("status");
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexUnbindingEnterpriseActivity.this);

                                } else if (status == 1) {
                                    // On success the local user record is reset to no enterprise
                                    // (enterprisecompleted 0, authmsg "0") and the membership
                                    // level to 0. Then other screens are told to finish through
                                    // FinishEvent, and the start selection screen opens.
                                    SyridexUtil.updateSingleUserData(UserData_Table.enterprisecompleted.eq(0));
                                    SyridexUtil.updateSingleUserData(UserData_Table.authmsg.eq("0"));
                                    SyridexPreferenceManager.getInstance().setMemberShipLevel(0);
                                    EventBus.getDefault().post(new FinishEvent());
                                    SyridexJumpUtils.doJumpToActivity(SyridexUnbindingEnterpriseActivity.this, SyridexStartSelectActivity.class);
                                } else {
                                    // Other statuses show the server's "msg"; optString yields an
                                    // empty string when that key is absent.
                                    String msg = jsonObject.optString("msg");
                                    toast(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures only hide the spinner; no message is shown.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        } else {

            toast("请输入手机号");

        }

    }

    /**
     * 自定义dialog
     *
     * @param data
     * @param textView
     * @param textView2
     */
    private void showPicChoseDialog(final List<EnterpriseUsersInfo.ResultsBean> data, final TextView textView, final TextView textView2) {
        // Builds a bottom list dialog of the given users. Picking a row writes that user's name
        // into textView and phone into textView2, and also stores them in name and phone.
        View view = getLayoutInflater().inflate(R.layout.dialog_push, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // 设置布局
        dialog.setContentView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getWindowManager().getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // More than seven users caps the height at 360dp, so the list scrolls; eight users plus
        // the header, for example, make nine rows inside 360dp, while seven or fewer wrap their
        // content.
        if (data != null && data.size() > 7) {
            int dip2px = SyridexDensityUtil.dip2px(getApplicationContext(), 360);
            params.height = dip2px;

        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
        ListView listView = (ListView) view.findViewById(R.id.list_dialog);

        // Without users the picker shows only the "企业用户" header.
        String[] names = {"企业用户"};
        if (data != null && data.size() > 0) {
            // One slot more than the users, for the header at index 0: two users give {"企业用户",
            // name0, name1}.
            names = new String[data.size() + 1];
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    names[0] = "企业用户";
                }
                names[i + 1] = data.get(i).getName();

            }
        }


        listView.setAdapter(new SyridexDialogAdapter(this, names, dialog));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that SyridexUtil.isFastDoubleClick reports as too quick are ignored.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }

                // Row 0 is the header and does nothing; row p maps to data.get(p - 1), matching
                // the offset used when filling names.
                if (position != 0) {
                    TextView txt_dialog_title = (TextView) view.findViewById(R.id.txt_dialog_title);
                    // The name comes from the row's text view, and the phone from the list entry.
                    textView.setText(txt_dialog_title.getText().toString());
                    name = txt_dialog_title.getText().toString();
                    phone = data.get(position - 1).getPhone();
                    // The full phone is shown: the code request and the unbinding read it back
                    // from this view.
                    textView2.setText(phone);
                    dialog.dismiss();

                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * 获取验证码
     */
    public void postCode() {

        // The countdown starts before the request is sent and runs whatever the reply.
        time = new SyridexTimeCount(60000, 1000, btn_post_code1);
        time.start();
        final OkRequestParams params = new OkRequestParams();
        String seedAll1 = SyridexUtil.getSeedAll1();
        // The phone is sent encrypted, with a key taken from getSeedAll1 and passed through
        // getSeedAll twice; if encryption yields an empty string, the phone parameter is left out.
        String seedAll = SyridexUtil.getSeedAll(SyridexUtil.getSeedAll(seedAll1));
        String phone = SyridexUtil.encryptToStringNew(seedAll, tv_identify_phone.getText().toString());
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
            Log.e("seddall", "手机号：" + phone);
        }

        // Fixed AGID and token values go with every code request.
        params.put("AGID", "1");
        params.put("token", "ssb");
        Log.i("song", "手机号：" + phone);

        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.optInt("status");
                    // Status 1 shows the success tip and any other status the failure tip; network
                    // errors are silent.
                    if (status == 1) {
                        toast(getResources().getString(R.string.tip_code_success));
                    } else {
                        toast(getResources().getString(R.string.tip_code_failure));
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
        };
        RetrofitHelper.getServer().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
