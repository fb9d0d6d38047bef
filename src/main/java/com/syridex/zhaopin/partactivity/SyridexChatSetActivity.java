/*
 * Shows chat settings for one conversation partner: a blacklist switch, a follow switch for the
 * related job or résumé, and links to greeting and offline-reply settings. initLayoutViews uses
 * SyridexUtil.checkIsCompany to choose between a company following a résumé (type 3) and a person
 * following a job (type 1), and reads the target id and chat account from the intent.
 * checkIsCollection then asks the server whether the target is already followed and sets the
 * follow switch without firing its listener. Toggling the follow switch posts an add or cancel
 * request and keeps the switch disabled while it runs. Toggling the blacklist switch calls NIM
 * FriendService and reverts the switch if that call fails.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexChatSetActivity extends SyridexBaseActivity {
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.rel_hello_setting)
    RelativeLayout rel_hello_setting;
    @BindView(R.id.offline_reply_setting)
    RelativeLayout offline_reply_setting;
    @BindView(R.id.switch_resume)
    SwitchButton switch_resume;
    @BindView(R.id.rel_setting_showresume)
    RelativeLayout rel_setting_showresume;
    @BindView(R.id.switch_blacklist)
    SwitchButton switch_blacklist;

    /**
     * Set in initLayoutViews; decides which intent extra supplies jobId and which type is sent.
     */
    private boolean isCompany;
    private String accountStr;
    String uid;
    /**
     * Type code sent with follow requests: 3 for a company following a résumé, 1 for a person
     * following a job. It is 0 only until initLayoutViews runs.
     */
    private int type = 0;
    /**
     * Id of the followed target: the uidResume extra for companies, the jobid extra otherwise. It
     * is null if the extra is missing, and the lookup then omits collectionId.
     */
    private String jobId;
    private String uidResume;

    @BindView(R.id.txt_collect)
    TextView txt_collect;
    /**
     * fid of the existing follow record, taken from the lookup or from a successful add and used
     * to cancel. It stays 0 while no record is known.
     */
    private int collectionId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_chat_set);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        // Must run after initLayoutViews, because it reads the uid, jobId and type set there.
        checkIsCollection();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_regist.setVisibility(View.GONE);
        text_top_title.setText("聊天设置");
        //判断来源企业还是个人
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        uid = SyridexUtil.getEid(getApplicationContext());
        if (isCompany){
            txt_collect.setText("关注该简历");
            offline_reply_setting.setVisibility(View.VISIBLE);
            type = 3;
            uidResume = getIntent().getStringExtra("uidResume");
            jobId = uidResume;
        }else {
            txt_collect.setText("关注该职位");
            type = 1;
            jobId = getIntent().getStringExtra("jobid");
        }
        accountStr = getIntent().getStringExtra("account");
        // The switch is set before bindViewListeners attaches its listener, so this first state
        // sends no add or remove request.
        boolean isInBlackList = NIMClient.getService(FriendService.class).isInBlackList(accountStr);
        switch_blacklist.setChecked(isInBlackList);
        //jobType为1时隐藏关注设置
        if (getIntent().getIntExtra("jobType",0)==1){
            rel_setting_showresume.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        rel_hello_setting.setOnClickListener(this);
        offline_reply_setting.setOnClickListener(this);
        img_title_backup.setOnClickListener(this);
        // Checking posts a new follow; unchecking cancels by collectionId, which needs the fid
        // from the lookup or an earlier add.
        switch_resume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    postCollection(uid,jobId,type);
                } else {
                    deleteCollectionDetail(collectionId,uid);
                }
            }
        });

                /**阻塞用户**/
        switch_blacklist.setOnCheckedChangeListener(onCheckedChangeListener);
    }
    /**
     * Kept in a field so the failure callbacks can detach and reattach it around the revert.
     * Setting the switch with the listener attached would run this again and send the opposite
     * request.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            // isChecked is final so the async callbacks can restore the old state with !isChecked.
            // For example, turning the switch on and then failing sets it back to off.
            if (isChecked) {
                NIMClient.getService(FriendService.class)
                        .addToBlackList(accountStr).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Toast.makeText(SyridexChatSetActivity.this, "加入黑名单成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 408) {
                            Toast.makeText(SyridexChatSetActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SyridexChatSetActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        }
                        switch_blacklist.setOnCheckedChangeListener(null);
                        switch_blacklist.setChecked(!isChecked);
                        switch_blacklist.setOnCheckedChangeListener(onCheckedChangeListener);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else {
                NIMClient.getService(FriendService.class)
                        .removeFromBlackList(accountStr).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Toast.makeText(SyridexChatSetActivity.this, "移除黑名单成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 408) {
                            Toast.makeText(SyridexChatSetActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SyridexChatSetActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        }
                        switch_blacklist.setOnCheckedChangeListener(null);
                        switch_blacklist.setChecked(!isChecked);
                        switch_blacklist.setOnCheckedChangeListener(onCheckedChangeListener);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }

        }
    };

    /**
     * 查看是否收藏过该职位或该简历
     */
    private void checkIsCollection() {
        // An empty jobId or uid is left out of the query rather than sent blank; type is always
        // sent.
        Map<String, String> isFavoriteParams = new HashMap<String, String>();
        if (!TextUtils.isEmpty(jobId)){
            isFavoriteParams.put("collectionId",jobId);
        }
        if (!TextUtils.isEmpty(uid)){
            isFavoriteParams.put("uid",uid);
        }
        isFavoriteParams.put("type", String.valueOf(type));
        Log.e(TAG, "checkIsCollection: " + isFavoriteParams.toString());
        // The request runs on the IO scheduler and the reply is handled on the main thread, where
        // the switch may be changed.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.ISFAVORITE, isFavoriteParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // Status 1 with a positive fid keeps that fid for a later cancel and
                            // turns the switch on without calling its listener, so no duplicate
                            // add is posted. For example, fid 57 stores collectionId 57.
                            if (1 == jsonObject.optInt("status")){
                                if (jsonObject.optInt("fid") > 0){
                                    collectionId  = jsonObject.optInt("fid");
                                    switch_resume.setCheckedImmediatelyNoEvent(true);
                                }else {
                                    switch_resume.setCheckedImmediatelyNoEvent(false);
                                }
                            }else {
                                // Status -3 goes to SyridexUtil.errorPage; other statuses, network
                                // errors and parse errors leave the switch as it was.
                                if(-3 == jsonObject.optInt("status")){
                                    SyridexUtil.errorPage(SyridexChatSetActivity.this);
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
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The superclass gets every click first; only these three ids get extra handling here.
        switch (v.getId()){
            case R.id.rel_hello_setting:
                //打点统计
                MobclickAgent.onEvent(this,"enterprise_setUp_sayHello");
                SyridexJumpUtils.doJumpToActivity(SyridexChatSetActivity.this,SyridexSayHelloSettingActivity.class);
                break;
            case R.id.offline_reply_setting:
                SyridexJumpUtils.doJumpToActivity(SyridexChatSetActivity.this,SyridexOfflineActivity.class);
                break;
            case R.id.img_title_backup:
                finish();
                break;
        }
    }
    /**
     * 提交收藏
     */
    private void postCollection(String Uid, String collectionId, final int type) {
        // Disabled so the switch cannot be toggled again while the request is pending. Success, a
        // failure status other than -3, and onError enable it again.
        switch_resume.setEnabled(false);
        Map<String, String> favoriteParams = new HashMap<String, String>();
        favoriteParams.put("uid", Uid);
        favoriteParams.put("collectionId", collectionId);
        favoriteParams.put("type", String.valueOf(type));
        RetrofitHelper.getServer().addFavorite(
                favoriteParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (1 == jsonObject.optInt("status")){
                        switch_resume.setEnabled(true);
                        // Stores the new record's fid so that an immediate uncheck can cancel this
                        // follow.
                        SyridexChatSetActivity.this.collectionId = jsonObject.optInt("fid");
                        Log.e("song", "关注成功");
                    }else {
                        if(-3 == jsonObject.optInt("status")){
                            SyridexUtil.errorPage(SyridexChatSetActivity.this);
                        }else {
                            // Status 0 and any other status besides 1 and -3 are handled alike:
                            // show the server msg, or a fixed failure text when msg is empty, then
                            // enable the switch again. The switch keeps its checked state.
                            if(jsonObject.optInt("status") == 0){
                                if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                                    SyridexUtil.Toast(SyridexChatSetActivity.this,jsonObject.optString("msg"));
                                } else {
                                    SyridexUtil.Toast(SyridexChatSetActivity.this,"关注失败");
                                }
                                Log.e("song", jsonObject.optString("msg"));
                                switch_resume.setEnabled(true);
                            }else {
                                if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                                    SyridexUtil.Toast(SyridexChatSetActivity.this,jsonObject.optString("msg"));
                                } else {
                                    SyridexUtil.Toast(SyridexChatSetActivity.this,"关注失败");
                                }
                                Log.e("song", "关注失败");
                                switch_resume.setEnabled(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or stream errors show the failure text and enable the switch again,
                // still checked.
                SyridexUtil.Toast(SyridexChatSetActivity.this,"关注失败");
                switch_resume.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollectionDetail(int favoriteIds, String uid) {
        // Disabled while the cancel request is pending; success, a failure status other than -3,
        // and onError enable it again.
        switch_resume.setEnabled(false);

        Map<String, String> deleteCollectionParams = new HashMap<String, String>();
        // The key uses array-index form and sends only one entry. For example, collectionId 57 is
        // sent as favoriteIds[0]=57.
        deleteCollectionParams.put("favoriteIds[0]", String.valueOf(favoriteIds));
        deleteCollectionParams.put("uid", uid);

        RetrofitHelper.getServer().cancelFavorite(deleteCollectionParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // collectionId is not reset here; it keeps the cancelled record's fid
                            // until a new add replaces it.
                            if (1 == jsonObject.optInt("status")){
                                switch_resume.setEnabled(true);
                                Log.e("song", "取消关注成功");
                            }else {
                                if(-3 == jsonObject.optInt("status")){
                                    SyridexUtil.errorPage(SyridexChatSetActivity.this);
                                }else {
                                    SyridexUtil.Toast(SyridexChatSetActivity.this,"取消关注失败");
                                    Log.e("song", "取消关注失败");
                                    switch_resume.setEnabled(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the switch is only enabled again: no message is shown and it
                        // stays unchecked.
                        switch_resume.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
