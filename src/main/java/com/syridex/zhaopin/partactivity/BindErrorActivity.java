/*
 * Shows the screen reached when a third-party account (WeChat, Weibo or QQ) is already bound to a
 * different user, and lets the user move that binding to the current account. onCreate sets the
 * layout, binds the views and calls initViewBase. initViewBase reads the intent extras and parses
 * the "flag" JSON into one of two models, which fills a left user panel, a right user panel and a
 * bold prompt line. btnHuanbang opens a confirmation dialog, and confirming it sends a
 * changeBinding request built from the saved extras. On success the shared binding flags in
 * SyridexConstants are updated, result code 10 is returned with extras, and the screen closes; the
 * back image and btnBuhuanbang just close it with no result.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.models.ChangeAccountModel;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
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
 * 绑定失败
 */

public class BindErrorActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {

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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.btn_huanbang)
    Button btnHuanbang;
    @BindView(R.id.btn_buhuanbang)
    Button btnBuhuanbang;
    @BindView(R.id.tv_pick_name)
    TextView tvPickName;
    /**
     * Only one of changeAccountModel and loginModel is filled for a given launch, chosen by
     * whether the "from" extra is empty; the other stays null.
     */
    private ChangeAccountModel changeAccountModel;
    private String data;
    private SyridexLoginModel loginModel;
    private String from;
    /**
     * OpenID, type, nickName and thirdPartyHead are copied from the intent unchanged and are only
     * used again when the user confirms the dialog and bind is called.
     */
    private String OpenID;
    private String type;
    private String nickName;
    private String thirdPartyHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the annotated ids, and
        // initViewBase comes after binding because it writes into the bound views.
        setContentView(R.layout.act_bind_error);
        Eyes.setStatusBarLightMode(BindErrorActivity.this);
        ButterKnife.bind(this);
        initViewBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        // The title and the hidden right-side text are set on every launch, even when "flag" is
        // empty and no user data is shown.
        textTopTitle.setText("绑定失败");
        textTopRegist.setVisibility(View.GONE);
        // The "flag" extra carries JSON. A non-empty "from" makes it a SyridexLoginModel,
        // otherwise a ChangeAccountModel. If "flag" is empty, neither model is parsed and only the
        // title is filled in.
        data = getIntent().getStringExtra("flag");
        OpenID = getIntent().getStringExtra("OpenID");
        type = getIntent().getStringExtra("type");
        nickName = getIntent().getStringExtra("nickName");
        thirdPartyHead = getIntent().getStringExtra("thirdPartyHead");
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(data)) {
            if (!TextUtils.isEmpty(from)) {
                loginModel = SyridexGson.fromJson(data, SyridexLoginModel.class);
                initFromLogin();
            } else {
                changeAccountModel = SyridexGson.fromJson(data, ChangeAccountModel.class);
                initFromSetting();
            }
        }
    }

    /**
     * Fills the left panel (ivHead, tvUserName, tvPhone) from the old user and the right panel
     * (ivHead2, tvUserName2, tvPhone2) from the con user. A view is only written when its value is
     * non-empty, so missing data leaves the layout's default content in place.
     */
    private void initFromSetting() {
        if (changeAccountModel != null) {
            if (changeAccountModel.getOldUser() != null) {
                String oldName = changeAccountModel.getOldUser().getName();
                String oldPhone = changeAccountModel.getOldUser().getPhone();
                String head = changeAccountModel.getOldUser().getHead();
                if (!TextUtils.isEmpty(oldName)) {
                    tvUserName.setText(oldName);
                }

                if (!TextUtils.isEmpty(oldPhone)) {
                    // The phone is shown after a fixed "registered phone number" label, e.g. phone
                    // "123" becomes "注册手机号：123".
                    tvPhone.setText("注册手机号：" + changeAccountModel.getOldUser().getPhone());
                }

                if (!TextUtils.isEmpty(head)) {
                    // Loads with the application context so the image request is tied to the
                    // application rather than to this activity; circleCrop draws the avatar as a
                    // circle.
                    Glide.with(BindErrorActivity.this.getApplicationContext())
                            .load(changeAccountModel.getOldUser().getHead())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivHead);
                }

            }

            if (changeAccountModel.getConUser() != null) {
                String conName = changeAccountModel.getConUser().getName();
                String conPhone = changeAccountModel.getConUser().getPhone();
                String head = changeAccountModel.getConUser().getHead();

                if (!TextUtils.isEmpty(conName)) {
                    tvUserName2.setText(conName);
                }

                if (!TextUtils.isEmpty(conPhone)) {
                    tvPhone2.setText("注册手机号：" + changeAccountModel.getConUser().getPhone());
                }

                if (!TextUtils.isEmpty(head)) {
                    Glide.with(BindErrorActivity.this.getApplicationContext())
                            .load(changeAccountModel.getConUser().getHead())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivHead2);
                }

            }

            // The three platform checks run in the order WeChat, Weibo, QQ, and each non-empty
            // nickname overwrites tvPickName. If both WeChat and QQ nicknames are present, the QQ
            // sentence is what remains shown.
            if (changeAccountModel.getWechat() != null) {
                String nickName = changeAccountModel.getWechat().getNickName();

                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的微信账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    // Html.fromHtml turns the strong tags into bold text, so the nickname stands
                    // out inside the sentence.
                    tvPickName.setText(Html.fromHtml(str));
                }

            }

            if (changeAccountModel.getWeibo() != null) {
                String nickName = changeAccountModel.getWeibo().getNickName();

                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的微博账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    tvPickName.setText(Html.fromHtml(str));
                }

            }

            if (changeAccountModel.getQq() != null) {
                String nickName = changeAccountModel.getQq().getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的QQ账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    tvPickName.setText(Html.fromHtml(str));
                }

            }
        }
    }

    /**
     * Does the same work as initFromSetting, reading from loginModel instead: the same mapping of
     * old user to the left panel and con user to the right panel, the same skipping of empty
     * values, and the same WeChat, Weibo, QQ order in which the last non-empty nickname wins.
     */
    private void initFromLogin() {
        if (loginModel != null) {
            if (loginModel.getOldUser() != null) {
                String oldName = loginModel.getOldUser().getName();
                String oldPhone = loginModel.getOldUser().getPhone();
                String head = loginModel.getOldUser().getHead();
                if (!TextUtils.isEmpty(oldName)) {
                    tvUserName.setText(oldName);
                }

                if (!TextUtils.isEmpty(oldPhone)) {
                    tvPhone.setText("注册手机号：" + loginModel.getOldUser().getPhone());
                }

                if (!TextUtils.isEmpty(head)) {
                    Glide.with(BindErrorActivity.this.getApplicationContext())
                            .load(loginModel.getOldUser().getHead())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivHead);
                }

            }

            if (loginModel.getConUser() != null) {
                String conName = loginModel.getConUser().getName();
                String conPhone = loginModel.getConUser().getPhone();
                String head = loginModel.getConUser().getHead();

                if (!TextUtils.isEmpty(conName)) {
                    tvUserName2.setText(conName);
                }

                if (!TextUtils.isEmpty(conPhone)) {
                    tvPhone2.setText("注册手机号：" + loginModel.getConUser().getPhone());
                }

                if (!TextUtils.isEmpty(head)) {
                    Glide.with(BindErrorActivity.this.getApplicationContext())
                            .load(loginModel.getConUser().getHead())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivHead2);
                }

            }

            if (loginModel.getWechat() != null) {
                String nickName = loginModel.getWechat().getNickName();

                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的微信账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    tvPickName.setText(Html.fromHtml(str));
                }

            }

            if (loginModel.getWeibo() != null) {
                String nickName = loginModel.getWeibo().getNickName();

                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的微博账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    tvPickName.setText(Html.fromHtml(str));
                }

            }

            if (loginModel.getQq() != null) {
                String nickName = loginModel.getQq().getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    String str = "你的QQ账号 <strong>" + nickName + "</strong> 已被下方账号绑定";
                    tvPickName.setText(Html.fromHtml(str));
                }

            }
        }


    }

    /**
     * The back image and btnBuhuanbang both finish without setting a result, so the caller sees no
     * result code 10. Only btnHuanbang leads on to a request, and only after the dialog is
     * confirmed.
     */
    @OnClick({R.id.img_title_backup, R.id.btn_huanbang, R.id.btn_buhuanbang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.btn_huanbang:
                String msg = "";
                // type "1", "2" and "3" select WeChat, Weibo and QQ. String.replace substitutes
                // every "***", so both placeholders get the platform name; for example "2" gives a
                // sentence naming Weibo twice. Any other value keeps the placeholders as they are.
                switch (type) {
                    case "1":
                        msg = "将***账号绑定至当前账号后，原账号将无法通过***登录";
                        msg = msg.replace("***", "微信");
                        break;
                    case "2":
                        msg = "将***账号绑定至当前账号后，原账号将无法通过***登录";
                        msg = msg.replace("***", "微博");
                        break;
                    case "3":
                        msg = "将***账号绑定至当前账号后，原账号将无法通过***登录";
                        msg = msg.replace("***", "QQ");
                        break;
                    default:
                        msg = "将***账号绑定至当前账号后，原账号将无法通过***登录";
                        break;
                }
                // The second and third arguments become the cancel and confirm labels of the
                // dialog.
                showDeleteDialog(msg, "取消", "确认");
                break;
            case R.id.btn_buhuanbang:
                finish();
                break;
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout: text is the message, no labels the cancel
     * area and hint labels the confirm area. Because it is not cancelable, back presses and
     * outside taps do not close it; only the two areas do.
     */
    void showDeleteDialog(String text, String no, String hint) {
        final AlertDialog dialog = new AlertDialog.Builder(BindErrorActivity.this, R.style.dialog).create();
        dialog.setCancelable(false);
        // show() comes before the content is swapped, because AlertDialog installs its own content
        // the first time it is shown and would replace a layout set earlier.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default_wrap);
        RelativeLayout relCancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout relgoto = window.findViewById(R.id.rel_goto_shenhe);
        TextView notView = window.findViewById(R.id.text_not_login);
        TextView hintView = window.findViewById(R.id.text_goto_login);
        TextView stateView = window.findViewById(R.id.text_state_title);
        stateView.setText(text);
        notView.setText(no);
        hintView.setText(hint);

        relCancel.setOnClickListener(v -> dialog.dismiss());
        // Confirming starts the request and closes the dialog right away; the outcome is handled
        // later by the observer in bind, not by the dialog.
        relgoto.setOnClickListener(v -> {
            bind(OpenID, type, nickName, thirdPartyHead);
            dialog.dismiss();
        });

    }


    /**
     * UID is always sent. Every other parameter is added only when non-empty, so an empty intent
     * extra is left out instead of being sent as a blank value.
     */
    private void bind(String openid, String type, String nickName, String thirdPartyHeadUrl) {
        OkRequestParams params = new OkRequestParams();
        params.put("UID", SyridexUtil.getEid(BindErrorActivity.this.getApplicationContext()));

        if (!TextUtils.isEmpty(openid))
            params.put("OpenID", openid);

        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        if (!TextUtils.isEmpty(nickName))
            params.put("nickName", nickName);

        if (!TextUtils.isEmpty(thirdPartyHeadUrl))
            params.put("thirdPartyHead", thirdPartyHeadUrl);

        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so toast, setResult and finish run on the UI thread.
        RetrofitHelper.getServer().changeBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() reads the whole response body once. A read failure
                            // lands in the IOException branch and a malformed body in the
                            // JSONException branch; both are only printed, so no toast appears and
                            // the screen stays open.
                            String json = body.string();
                            JSONObject object = new JSONObject(json);
                            // Only "no" equal to 1 counts as success. optInt returns 0 when the
                            // key is missing, so a response without "no" takes the failure branch
                            // and shows "msg", which is an empty string if that key is missing
                            // too.
                            int no = object.optInt("no");
                            if (no != 1) {
                                BindErrorActivity.this.toast(object.optString("msg"));
                            } else {
                                boolean isSubscribed = object.optBoolean("isSubscribed");
                                String toPrompt = "";
                                // The prompt returned to the caller depends on the account kind:
                                // "toEnterprise" when checkIsCompany is true, otherwise "toUser".
                                if (SyridexUtil.checkIsCompany(BindErrorActivity.this)) {
                                    toPrompt = object.optString("toEnterprise");
                                } else {
                                    toPrompt = object.optString("toUser");
                                }

                                // The shared flags are set before the screen finishes, so any code
                                // that reads them later sees the account as bound and sees the
                                // subscription state from the response (true becomes 1, false or
                                // missing becomes 0).
                                SyridexConstants.isBind = 1;
                                SyridexConstants.isSubscribe = isSubscribed ? 1 : 0;

                                Intent onsure = new Intent();
                                onsure.putExtra("nickName", nickName);
                                onsure.putExtra("type", type);
                                onsure.putExtra("isSubscribed", isSubscribed);
                                onsure.putExtra("toPrompt", toPrompt);
                                // The caller must check for result code 10 to read nickName, type,
                                // isSubscribed and toPrompt; finish follows at once, so the result
                                // is delivered when this screen closes.
                                setResult(10, onsure);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are shown as a toast. The screen stays open so the user can
                    // try again.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        BindErrorActivity.this.toast("换绑失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
