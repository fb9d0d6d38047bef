/*
 * Lets the user submit an invitation code. The text field drives a clear button and an n/8
 * counter. The finish button checks the code and the stored user id, then posts code, uid and user
 * type to the server. onCreate must inflate the layout and bind the views before bindViewListeners
 * attaches listeners to them. The RxJava request runs on an IO thread and its result is handled on
 * the main thread, where the JSON status chooses between the re-login page, a success dialog or a
 * toast with the server's message.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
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

//我的--邀请码
public class SyridexInvitationCode extends SyridexBaseActivity {

    @BindView(R.id.text_code_finish)
    TextView text_finish;
    @BindView(R.id.edit_invitation_code)
    EditText edit_invitation_code;
    @BindView(R.id.img_invitation_back)
    ImageView img_invitation_back;
    @BindView(R.id.rel_clear_code)
    RelativeLayout rel_clear_code;
    @BindView(R.id.tv_invitation_code_num)
    TextView tv_invitation_code_num;

    /**
     * Filled from SyridexUtil.getEid on each finish click, not when the activity is created.
     */
    private String uid;//用户id
    /**
     * Set on each submission: 2 when SyridexUtil.checkIsCompany is true, otherwise 1.
     */
    private int type;//用户类型
    /**
     * Text of the field as it stands at the moment of submission.
     */
    private String code;//邀请码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_invitation_code);

        //设置状态栏颜色
        Eyes.setStatusBarLightMode(this);
        //绑定
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because the listeners are attached to the bound view
        // fields.
        bindViewListeners();

        // Asks the window to show the soft keyboard whenever it gets focus, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        img_invitation_back.setOnClickListener(this);
        text_finish.setOnClickListener(this);
        rel_clear_code.setOnClickListener(this);


        edit_invitation_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the clear button whenever the field is empty, including after the clear
                // button itself sets the text to "".
                if (s.length() <= 0) {
                    rel_clear_code.setVisibility(View.GONE);
                } else {
                    rel_clear_code.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the fixed limit; for example, five characters
                // gives "5/8".
                tv_invitation_code_num.setText(s.length() + "/8");

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.img_invitation_back:
                finish();
                break;
            case R.id.text_code_finish:
                // Ignores a tap that SyridexUtil counts as a fast double click, so one code is not
                // posted twice.
                if (SyridexUtil.isFastDoubleClick()){
                    return;
                }
                uid = SyridexUtil.getEid(this);
                code = edit_invitation_code.getText().toString();
                // Both the user id and the code must be present, and the code is checked only by
                // its length of 8; a 7-character entry shows the toast and stops here.
                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(code) || code.length() != 8) {
                    toast("请填写8位数字的邀请码");
                    return;
                }

                postInvitationCode(uid, code);
                break;

            case R.id.rel_clear_code:
                // Setting the text also fires the watcher, which hides this button and resets the
                // counter to "0/8".
                edit_invitation_code.setText("");
                break;
        }

    }

    /*
     * 提交邀请码
     * */
    private void postInvitationCode(String uid, String code) {
        Map<String, String> mParams = new HashMap<>();
        // 2 for company users, 1 otherwise; this type is sent with the code as a string.
        type = SyridexUtil.checkIsCompany(this) ? 2 : 1;
        mParams.put("code", code);
        mParams.put("uid", uid);
        mParams.put("type", String.valueOf(type));
        // Subscribes on the IO scheduler and observes on the main thread, so the toasts and
        // dialogs below run on the UI thread.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.INPUTINVITECODE, mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        String forceLogin = null;
                        try {
                            // ResponseBody.string() reads the whole body once, and the JSON parsed
                            // from it drives the branches below.
                            forceLogin = value.string();
                            JSONObject jsonObject = new JSONObject(forceLogin);
                            // Status -3 sends the user to the error page and returns before any
                            // other message is shown.
                            if (jsonObject.optInt("status") == -3) {//需要重新登录
                                SyridexUtil.errorPage(SyridexInvitationCode.this);
                                return;
                            }
                            if (1 == jsonObject.optInt("status")) {//请求成功
                                SyridexUtil.showInvitationCodeSuccess(SyridexInvitationCode.this);
                            } else {
                                String msg = jsonObject.optString("msg");
                                if (!TextUtils.isEmpty(msg)) {
                                    toast(msg);
                                }
                            }
                        } catch (Exception e) {
                            // A body that cannot be read or parsed as JSON is only printed; no
                            // toast or dialog follows.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or transport failures arrive here and show a generic
                        // server-error toast.
                        toast("服务器开小差了");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
