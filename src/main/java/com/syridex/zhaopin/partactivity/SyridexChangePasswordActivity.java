/*
 * Lets a user either change an existing password or set a first one, choosing the mode from the
 * "flag" string extra of the starting intent. onCreate inflates the layout and binds the views.
 * initViewBase then shows the input group for that mode and reads the user id, and bindListener
 * sends the back and submit buttons to onClick. On submit, the change path checks both fields and
 * posts old password, new password and id, while the set path posts the id and one password. Both
 * requests run on an IO thread, read the JSON reply on the main thread, and close the screen when
 * status is "1".
 */
package com.syridex.zhaopin.partactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class SyridexChangePasswordActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.btn_change_pass)//修改密码按钮
            Button btn_change_pass;
    @BindView(R.id.edit_old_pass)
    EditText edit_old_pass;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.edit_set_new_password)//设置密码
            EditText edit_set_new_password;
    @BindView(R.id.lin_set_password_layout)//设置密码的layout
            LinearLayout lin_set_password_layout;
    @BindView(R.id.lin_phonenumber_layout)//用户号码layout
            LinearLayout lin_phonenumber_layout;
    @BindView(R.id.lin_password_layout)//密码layout
            LinearLayout lin_password_layout;

    /**
     * Both are read from the fields once, at creation, before anything is typed. postMessage reads
     * the fields again itself, so the values it sends are the ones present at click time.
     */
    private String oldPassword;
    private String newPassword;
    /**
     * Id from SyridexUtil.getEid, sent as the uid of the set-password request; if it is empty,
     * postSetPassword does nothing.
     */
    private String uid;
    /**
     * The intent's "flag" extra. It decides both which layout group is visible and which request
     * the button sends. Any other value leaves the groups as inflated and makes the submit button
     * do nothing.
     */
    private String title;
    private ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and binding must come before
        // initViewBase, which touches the bound views.
        setContentView(R.layout.activity_change_password);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initViewBase();
        bindListener();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        aCache =ACache.get(this);
        line_top_title.setVisibility(View.GONE);
        text_top_regist.setVisibility(View.GONE);

        // Calling equals on the constant keeps a missing extra (null) from throwing; null then
        // matches neither branch.
        title = getIntent().getStringExtra("flag");
        if ("修改密码".equals(title)){
            lin_set_password_layout.setVisibility(View.GONE);
            lin_phonenumber_layout.setVisibility(View.VISIBLE);
            lin_password_layout.setVisibility(View.VISIBLE);
            SyridexUtil.controlChangePassButtonColor(edit_old_pass,edit_new_password,btn_change_pass);
        }else if ("设置密码".equals(title)){
            lin_set_password_layout.setVisibility(View.VISIBLE);
            lin_phonenumber_layout.setVisibility( View.GONE );
            lin_password_layout.setVisibility( View.GONE );
            SyridexUtil.controlSetPassButtonColor(edit_set_new_password,btn_change_pass);
        }
        text_top_title.setText(title);

        oldPassword =edit_old_pass.getText().toString();
        newPassword =edit_new_password.getText().toString();
        uid=SyridexUtil.getEid(getApplicationContext());
    }

    @Override
    public void bindListener() {
        super.bindListener();
        img_title_backup.setOnClickListener(this);
        btn_change_pass.setOnClickListener(this);
    }

    @Override
    public void postMessage(String oldPass, String userId, String newPass) {
        super.postMessage(oldPass, userId, newPass);
        String oldPassword =edit_old_pass.getText().toString();
        String newPassword =edit_new_password.getText().toString();
        String eid = SyridexUtil.getEid(SyridexChangePasswordActivity.this);
        // The old password is checked first, so with both fields empty only the old-password
        // prompt shows. No request is sent until both fields are filled.
        if (TextUtils.isEmpty(oldPassword)||TextUtils.isEmpty(newPassword)){
            if (TextUtils.isEmpty(oldPassword))
                toastForPhone("请填写旧密码");
            else if (TextUtils.isEmpty(newPassword))
                toastForPhone("请填写新密码");
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("oldPassword",oldPassword);
            map.put("uid",eid);
            map.put("newPassword",newPassword);
            // subscribeOn moves the network call off the UI thread, and observeOn brings the
            // callbacks back to the main thread so they can toast and finish the activity.
            RetrofitHelper.getServer()
                    .updatePassword( map )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string();
                                JSONObject json = new JSONObject( result );
                                // optInt gives 0 when status is absent or not numeric, so a
                                // missing status falls through to the message toast. A status of
                                // -3 opens the error page but leaves this screen open.
                                int status = json.optInt("status");
                                if (status == -3){
                                    SyridexUtil.errorPage(SyridexChangePasswordActivity.this);
                                } else if("1".equals(json.optString("status"))){
                                    toast(json.optString("msg"));
                                    finish();
                                    // Enter animation 0 with the slide-right exit gives the same
                                    // transition as the back button.
                                    overridePendingTransition( 0, R.anim.base_slide_right_out);
                                }else{
                                    toast(json.optString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Any network or HTTP failure shows the same generic toast and keeps
                            // the screen open for a retry.
                            toast("服务器开小差了");
                        }

                        @Override
                        public void onComplete() {
                        }
                    } );
        }
    }

    private void postSetPassword(){
        String password = edit_set_new_password.getText().toString();
        // An empty password or a missing id returns without any message to the user.
        if (!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(uid)){

            RetrofitHelper.getServer()
                    .setPassword( uid,password )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string();
                                JSONObject json = new JSONObject(result);
                                int status= json.optInt("status");
                                if (status == -3){
                                    SyridexUtil.errorPage(SyridexChangePasswordActivity.this);
                                }else if("1".equals(json.optString("status"))){
                                    // Records in ACache that a password now exists, before the
                                    // screen closes.
                                    aCache.put("hasPw","true");
                                    toast(json.optString("msg"));
                                    finish();
                                    overridePendingTransition( 0, R.anim.base_slide_right_out);
                                }else{
                                    toast(json.optString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            toast("服务器开小差了");
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_title_backup:
                finish();
                overridePendingTransition(0,  R.anim.base_slide_right_out);
                break;
            case R.id.btn_change_pass:
                // Uses the same title check as initViewBase, so the button sends the request that
                // matches the visible input group.
                if ("修改密码".equals(title)){
                    postMessage(oldPassword,uid,newPassword);
                }else if ("设置密码".equals(title)){
                    postSetPassword();
                }
                break;
        }
    }
    /**
     * 字体不随系统变化
     * @return
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, so settings such as
        // font scale ignore the system values. The reset runs on every getResources call, not just
        // once.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
}
