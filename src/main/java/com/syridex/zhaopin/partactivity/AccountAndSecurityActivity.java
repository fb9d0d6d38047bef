/*
 * Shows the account-and-security screen: the bound phone number, a password row, and one row each
 * for WeChat, Weibo and QQ logins. On create it fetches the account's binding data from the server
 * and fills those rows; on every resume it relabels the password row from the cached "hasPw"
 * value. Tapping a platform row either opens a confirm dialog that leads to unBind, or starts
 * UMeng authorization, whose listener passes the platform uid, name and avatar to bind. The
 * channel field, set on each tap, and the isBind* flags are shared across these paths. Results
 * from the phone screen (code 98) and the bind-conflict screen (code 9) return through
 * onActivityResult.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.models.AccountAndSecrityModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AccountAndSecurityActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {

    @BindView(R.id.iv_dayu_wechat)
    ImageView ivDayuWechat;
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
    @BindView(R.id.txt_update_phone)
    TextView txtUpdatePhone;
    @BindView(R.id.tip_phone)
    TextView tip_phone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_dayu_phone)
    ImageView ivDayuPhone;
    @BindView(R.id.rel_update_phone)
    RelativeLayout relUpdatePhone;
    @BindView(R.id.txt_update_password)
    TextView txtUpdatePassword;
    @BindView(R.id.tip_pass)
    TextView tip_pass;
    @BindView(R.id.iv_update_pass)
    ImageView ivUpdatePass;
    @BindView(R.id.iv_dayu_pass)
    ImageView ivDayuPass;
    @BindView(R.id.rel_update_password)
    RelativeLayout relUpdatePassword;
    @BindView(R.id.txt_update_wechat)
    TextView txtUpdateWechat;
    @BindView(R.id.tip_wechat)
    TextView tipWechat;
    @BindView(R.id.ll_binded_wechat)
    LinearLayout llBindedWechat;
    @BindView(R.id.iv_update_wechat)
    ImageView ivUpdateWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.line_top_title)
    TextView lineTopTitle;
    @BindView(R.id.txt_qq)
    TextView txtQq;
    @BindView(R.id.tip_qq)
    TextView tipQq;
    @BindView(R.id.ll_binded_QQ)
    LinearLayout llBindedQQ;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_dayu_qq)
    ImageView ivDayuQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.txt_sina)
    TextView txtSina;
    @BindView(R.id.tip_sina)
    TextView tipSina;
    @BindView(R.id.ll_binded_sina)
    LinearLayout llBindedSina;
    @BindView(R.id.iv_sina)
    ImageView ivSina;
    @BindView(R.id.iv_dayu_sina)
    ImageView ivDayuSina;
    @BindView(R.id.rl_sina)
    RelativeLayout rlSina;
    /**
     * Set in onCreate; onResume runs after onCreate, so checkHavaPassword always finds it set.
     */
    private ACache aCache;
    /**
     * Holds the last item emitted by the accountAndSecurity request; onComplete renders it, and it
     * stays null if no item arrives, in which case no row is updated.
     */
    private AccountAndSecrityModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids resolve, and bind must
        // precede initViewBase, which writes to textTopTitle.
        setContentView(R.layout.act_account_security);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        aCache=ACache.get(this);
        initViewBase();
        // Asynchronous; the rows are filled later on the main thread, while the screen first shows
        // the layout's defaults.
        getAccountInfo();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the password row follows whatever "hasPw" value
        // is cached at that moment.
        checkHavaPassword();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        textTopTitle.setText(getResources().getString(R.string.account_security));
        textTopRegist.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so the UMeng SDK can finish an authorization started by
        // getPlatformInfo and report it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //绑定手机
            case 98:
                if (data!=null){
                    if (!TextUtils.isEmpty(data.getStringExtra("phone"))){
                        tip_phone.setText(data.getStringExtra("phone"));
                    }
                }
                break;
            //第三方冲突
            case 9:
                if (data!=null){
                    String type=data.getStringExtra("type");
                    String nickName=data.getStringExtra("nickName");
                    if (!TextUtils.isEmpty(type)){
                        switch (type){
                            case "1":
                                tipWechat.setText(nickName);
                                isBindWechat=true;
                                break;
                            case "2":
                                tipSina.setText(nickName);
                                isBindSina=true;
                                break;
                            case "3":
                                tipQq.setText(nickName);
                                isBindQQ=true;
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when the cached "hasPw" is exactly "true"; "false", a missing entry (null)
     * or any other text, e.g. "TRUE" since equals is case sensitive, leave the row in the
     * set-password state with the tip visible. It also updates the row as a side effect.
     */
    private boolean checkHavaPassword(){
        boolean flag=false;
        String havePw = aCache.getAsString("hasPw");
        if ("true".equals(havePw)) {
            txtUpdatePassword.setText("修改密码");
            tip_pass.setVisibility(View.GONE);
            flag=true;
        } else if ("false".equals(havePw)) {
            txtUpdatePassword.setText("设置密码");
            tip_pass.setVisibility(View.VISIBLE);
        } else {
            txtUpdatePassword.setText("设置密码");
            tip_pass.setVisibility(View.VISIBLE);
        }
        return flag;
    }
    @OnClick({R.id.img_title_backup, R.id.rel_update_phone,R.id.rel_update_password,
            R.id.rl_wechat, R.id.rl_qq, R.id.rl_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            //安全手机
            case R.id.rel_update_phone:
                // The request code 98 must match the case in onActivityResult for the new number
                // to show.
                SyridexJumpUtils.doJumpToActivityForResult(this,SyridexChangePhoneActivity.class,98);
                break;
            //登录密码
            case R.id.rel_update_password:
                // Recomputed at tap time from the cache, which also refreshes the row label before
                // leaving.
                String action=checkHavaPassword()?"修改密码":"设置密码";
                SyridexJumpUtils.doJumpToActivityFlag(this, SyridexChangePasswordActivity.class, action);
                break;
            //微信
            case R.id.rl_wechat:
                // Set before branching so unBind, run later from the dialog, and the conflict
                // branch of bind both see the platform of the row last tapped.
                channel="1";
                if (isBindWechat){
                    showDeleteDialog("解绑微信账号后将无法继续使用它登录该上啥班账号","取消","确认");
                }
                else {
                    MobclickAgent.onEvent(this,"common_thirdLogin_weChat");
                    //授权获取用户信息
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        toastForPhone("请安装微信");
                    }
                }
                break;
            //qq
            case R.id.rl_qq:
                channel="3";
                if (isBindQQ){
                    showDeleteDialog("解绑QQ账号后将无法继续使用它登录该上啥班账号","取消","确认");
                }
                else {
                    MobclickAgent.onEvent(this, "common_thirdLogin_qq");
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            //sina
            case R.id.rl_sina:
                channel="2";
                if (isBindSina){
                    showDeleteDialog("解绑微博账号后将无法继续使用它登录该上啥班账号","取消","确认");
                }
                else {
                    MobclickAgent.onEvent(this, "common_thirdLogin_weibo");
                    // A thrown exception is only printed; no dialog or toast is shown for it.
                    try {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * Filled by authListener.onComplete and read again by bind's conflict branch to forward the
     * same data to BindErrorActivity.
     */
    private String iconurl,gender,name,openId;//第三方用户头像、性别、昵称、openId
    private String channel; //1 微信，2 微博，3 QQ
    /**
     * Created lazily on the first authorization start and reused for later attempts.
     */
    private ProgressDialog progressDialog;
    /**
     * Decide whether a row tap unbinds or starts authorization; set by getAccountInfo, bind and
     * onActivityResult, cleared by unBind.
     */
    private boolean isBindWechat=false;
    private boolean isBindQQ=false;
    private boolean isBindSina=false;

    /**
     * Requests on the io scheduler and delivers on the main thread, so the callbacks can touch
     * views. Rendering happens in onComplete, not onNext; under RxJava's contract onComplete does
     * not follow onError, so a failed request leaves every row and flag unchanged.
     */
    void getAccountInfo(){
        RetrofitHelper.getServer().accountAndSecurity(SyridexUtil.getEid(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountAndSecrityModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountAndSecrityModel gsonmodel) {
                        model=gsonmodel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (model!=null){
                            // Falls back to the locally stored phone when the server sends none;
                            // if both are empty the layout's text stays.
                            if (!TextUtils.isEmpty(model.getPhone()))
                                tip_phone.setText(model.getPhone());
                            else if (!TextUtils.isEmpty(SyridexUtil.getPhone(getApplicationContext())))
                                tip_phone.setText(SyridexUtil.getPhone(getApplicationContext()));

                            // A platform counts as bound when its openID is non-empty. Example:
                            // openID present and nickName empty gives isBindWechat true, the tip
                            // hidden and the bound marker layout shown. Platforms with no openID
                            // keep the layout defaults and a false flag.
                            if (model.getWechat()!=null&&!TextUtils.isEmpty(model.getWechat().getOpenID())){
                                isBindWechat=true;
                                if (!TextUtils.isEmpty(model.getWechat().getNickName())){
                                    tipWechat.setVisibility(View.VISIBLE);
                                    tipWechat.setText(model.getWechat().getNickName());
                                    llBindedWechat.setVisibility(View.GONE);
                                }
                                else {
                                    tipWechat.setVisibility(View.GONE);
                                    llBindedWechat.setVisibility(View.VISIBLE);
                                }
                            }
                            if (model.getQq()!=null&&!TextUtils.isEmpty(model.getQq().getOpenID())){
                                isBindQQ=true;
                                if (!TextUtils.isEmpty(model.getQq().getNickName())){
                                    tipQq.setVisibility(View.VISIBLE);
                                    tipQq.setText(model.getQq().getNickName());
                                    llBindedQQ.setVisibility(View.GONE);
                                }
                                else {
                                    tipQq.setVisibility(View.GONE);
                                    llBindedQQ.setVisibility(View.VISIBLE);
                                }
                            }
                            if (model.getWeibo()!=null&&!TextUtils.isEmpty(model.getWeibo().getOpenID())){
                                isBindSina=true;
                                if (!TextUtils.isEmpty(model.getWeibo().getNickName())){
                                    tipSina.setVisibility(View.VISIBLE);
                                    tipSina.setText(model.getWeibo().getNickName());
                                    llBindedSina.setVisibility(View.GONE);
                                }
                                else {
                                    tipSina.setVisibility(View.GONE);
                                    llBindedSina.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * One listener serves all three platforms; onComplete tells them apart by platform name.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Built once, cancelable by the user, then shown for each authorization start.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(AccountAndSecurityActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // Logs the whole returned map, including uid, name and avatar.
            Log.e("disanfang", "onComplete: " + data.toString());
            progressDialog.dismiss();
            // type follows the channel numbering; the default branch keeps "1". Weibo reads its
            // avatar from "avatar_hd", the others from "iconurl".
            String type="1";
            switch (platform.name()) {
                case "WEIXIN":
                    type="1";
                    iconurl = data.get("iconurl");
                    name = data.get("name");
                    gender = data.get("gender");
                    break;
                case "SINA":
                    type="2";
                    name = data.get("name");
                    iconurl = data.get("avatar_hd");
                    gender = data.get("gender");
                    break;
                case "QQ":
                    type="3";
                    iconurl = data.get("iconurl");
                    name = data.get("name");
                    gender = data.get("gender");
                    break;
                default:
                    iconurl = data.get("iconurl");
                    name = data.get("name");
                    gender = data.get("gender");
                    break;
            }
            // "uid" is read for every platform and, with the name and avatar just stored in
            // fields, sent to bind.
            openId = data.get("uid");
            bind(openId,type,name,iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (progressDialog!=null)
                progressDialog.dismiss();
            Toast.makeText(AccountAndSecurityActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (progressDialog!=null)
                progressDialog.dismiss();
            Toast.makeText(AccountAndSecurityActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Sends the account eid as UID plus each non-empty third-party value. The server's "no" code
     * picks the outcome: 1 marks the platform bound and toasts "msg", -2 opens BindErrorActivity
     * for result code 9, -1 and 0 do nothing, and any other code toasts "msg". Failures reading or
     * parsing the body are only printed.
     */
    private void bind(String OpenID, final String type,final String nickName, String thirdPartyHead) {
        OkRequestParams params=new OkRequestParams();
        params.put("UID", SyridexUtil.getEid(getApplicationContext()));
        if (!TextUtils.isEmpty(OpenID)){
            params.put("OpenID",OpenID);
        }
        if (!TextUtils.isEmpty(type)){
            params.put("type",type);
        }
        if (!TextUtils.isEmpty(nickName)){
            params.put("nickName",nickName);
        }
        if (!TextUtils.isEmpty(thirdPartyHead)){
            params.put("thirdPartyHead",thirdPartyHead);
        }
        // Network work runs on io and the observer on the main thread, so the success branch can
        // update views directly.
        RetrofitHelper.getServer().thirdPartyBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ResponseBody gsonmodel) {
                        try {
                            String result=gsonmodel.string();
                            JSONObject json=new JSONObject(result);
                            // optInt yields 0 when "no" is missing or not numeric, so such a
                            // response falls into the silent case.
                            switch (json.optInt("no")){
                                case -1:
                                case 0:
                                    break;
                                //绑定成功
                                case 1:
                                    switch (type){
                                        case "1":
                                            // WeChat success also sets the shared SyridexConstants
                                            // flags: isBind to 1 and isSubscribe to 1 or 0 from
                                            // "isSubscribed", which optBoolean reads as false when
                                            // absent.
                                            boolean isSub=json.optBoolean("isSubscribed");
                                            SyridexConstants.isBind=1;
                                            SyridexConstants.isSubscribe=isSub?1:0;

                                            tipWechat.setText(nickName);
                                            isBindWechat=true;
                                            break;
                                        case "2":
                                            tipSina.setText(nickName);
                                            isBindSina=true;
                                            break;
                                        case "3":
                                            tipQq.setText(nickName);
                                            isBindQQ=true;
                                            break;
                                    }
                                    toast(json.optString("msg"));
                                    break;
                                //绑定出错，跳转处理页
                                case -2:
                                    // Forwards the raw response as "flag" and the authorization
                                    // data from the fields; "type" comes from channel, which uses
                                    // the same 1/2/3 numbering that onActivityResult case 9
                                    // expects.
                                    Intent intent=new Intent(AccountAndSecurityActivity.this,BindErrorActivity.class);
                                    intent.putExtra("flag",result);
                                    intent.putExtra("OpenID",openId);
                                    intent.putExtra("type",channel);
                                    intent.putExtra("nickName",name);
                                    intent.putExtra("thirdPartyHead",iconurl);
                                    startActivityForResult(intent,9);
                                    break;
                                default:
                                    toast(json.optString("msg"));
                                    break;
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

    //第三方账号取消绑定
    void showDeleteDialog(String titleMsg, String leftmsg, String rightmsg) {
        // The dialog is non-cancelable, so only its two buttons close it. show() comes before
        // window.setContentView because an AlertDialog installs its own content when first shown,
        // which would otherwise replace the custom layout.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default_wrap);
        RelativeLayout rel_cancle = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_state_title.setText(titleMsg);
        text_not_login.setText(leftmsg);
        text_goto_login.setText(rightmsg);

        rel_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button starts unBind and closes the dialog at once, without waiting for the
        // server.
        rel_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBind();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the account eid and the current channel. Only a "no" of 1 toasts "msg" and resets that
     * platform's row to the tap-to-bind state with its flag cleared; other codes change nothing.
     * WeChat also sets SyridexConstants.isBind back to 0, the reverse of bind.
     */
    void unBind(){
        RetrofitHelper.getServer().thirdPartyUnBinding(SyridexUtil.getEid(getApplicationContext()),channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ResponseBody gsonmodel) {
                        try {
                            String result=gsonmodel.string();
                            JSONObject json=new JSONObject(result);
                            if (json.optInt("no") == 1) {
                                toast(json.optString("msg"));
                                switch (channel){
                                    case "1":
                                        SyridexConstants.isBind=0;
                                        tipWechat.setVisibility(View.VISIBLE);
                                        llBindedWechat.setVisibility(View.GONE);
                                        tipWechat.setText("点击绑定");
                                        isBindWechat=false;
                                        break;
                                    case "2":
                                        tipSina.setVisibility(View.VISIBLE);
                                        llBindedSina.setVisibility(View.GONE);
                                        tipSina.setText("点击绑定");
                                        isBindSina=false;
                                        break;
                                    case "3":
                                        tipQq.setVisibility(View.VISIBLE);
                                        llBindedQQ.setVisibility(View.GONE);
                                        tipQq.setText("点击绑定");
                                        isBindQQ=false;
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or server errors are shown to the user as the exception text.
                        toast(e.toString());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
