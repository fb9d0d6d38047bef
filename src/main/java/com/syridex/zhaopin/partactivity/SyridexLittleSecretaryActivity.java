/*
 * Shows the assistant message list for the signed-in account, with a looping Lottie loading
 * animation until the list request finishes. onCreate binds the views, starts the animation, wires
 * the clicks, reports the last-viewed time to the server and then loads the list. getContentList
 * picks a company or user endpoint, stores the response in littleSecretyModelOut in onNext and
 * renders it in setData from onComplete. Errors and the offline state instead stop the animation
 * and show the no-network panel. releaseAnimation is the shared step that hides the loading area
 * before either content or an error panel appears.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.LittleSecrectAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CheckQuestionModel;
import com.syridex.zhaopin.models.LittleSecretyModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexLittleSecretaryActivity extends SyridexBaseActivity {
    /**
     * Rebuilt by setData on every load that returns at least one result, then attached to
     * list_little_serc.
     */
    private LittleSecrectAdapter adapter;
    private ImageView img_title_backup;
    private ListView list_little_serc;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    private TextView text_top_title;
    /**
     * Written by onNext on the main thread and read by setData from onComplete; a failed request
     * leaves it unchanged.
     */
    private LittleSecretyModel littleSecretyModelOut;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    private TextView text_top_regist;
    @BindView(R.id.ll_cjwt)
    LinearLayout ll_cjwt;
    @BindView(R.id.ll_tcbs)
    LinearLayout ll_tcbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_fragment_secretary_chat);
        Eyes.setStatusBarLightMode(this);
        // Must follow setContentView and precede initAnimation, since animationView and the other
        // @BindView fields are null before binding.
        ButterKnife.bind(this);
        initAnimation();
        initView();
        // initView has to run first, because bindListener sets a listener on img_title_backup,
        // which initView assigns.
        bindListener();
        // Calling equals on the result requires checkUserRole to return non-null. The literal
        // "来招人" selects the company endpoint with an eid query, and any other role selects the
        // user endpoint.
        if (SyridexUtil.checkUserRole(getApplicationContext()).equals("来招人")){
            updateSecretaryTime(SyridexInterfaceUrl.UPDATE_SECRETARY_COMPANY+"?eid="+
                    SyridexUtil.getEid(getApplicationContext()));
        }else{
            updateSecretaryTime(SyridexInterfaceUrl.UPDATE_SECRETARY_USER+"?uid="+
                    SyridexUtil.getEid(getApplicationContext()));
        }
        // The time update and the list load run concurrently; the list does not wait for the
        // update response.
        getContentList();
    }

    /**
     * 快答问题、小助手获取考题测试
     */


    private void checkQueckAnswer() {
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("questionId", "1");
        RetrofitHelper.getServer().checkQuestionAndJob(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckQuestionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckQuestionModel checkQuestionModel) {
                        if (checkQuestionModel != null) {
                            if (checkQuestionModel.getNo() == 0) {
                                ToastUtil.showCenter(SyridexLittleSecretaryActivity.this, "征程录制");
                            } else {
                                CheckQuestionModel.DetailBean detail = checkQuestionModel.getDetail();
                                if (detail != null) {
                                    ToastUtil.showCenter(SyridexLittleSecretaryActivity.this, "快答录制：" + detail.getId() + "-" + detail.getTitle());
                                }
                            }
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

    private void initView() {
        list_little_serc = (ListView) findViewById(R.id.list_little_serc);
        img_title_backup = (ImageView) findViewById(R.id.img_title_backup);
        text_top_title = (TextView) findViewById(R.id.text_top_title);
        text_top_regist = (TextView) findViewById(R.id.text_top_regist);
        text_top_title.setText("班妹儿小助手");
        text_top_regist.setVisibility(View.GONE);
    }

    private void bindListener() {
        // The back arrow closes the screen; refresh reruns getContentList, which rechecks
        // connectivity and rebuilds the list.
        img_title_backup.setOnClickListener(view -> finish());
        btn_refresh.setOnClickListener(view -> getContentList());
        ll_cjwt.setOnClickListener(view -> {
            // The link opens as a web page in SyridexBannerActivity, choosing the company or user
            // URL with the same checkIsCompany test that getContentList uses.
            String url = SyridexUtil.checkIsCompany(getApplicationContext())
                    ?SyridexInterfaceUrl.CJWN_COMPANY:SyridexInterfaceUrl.CJWN_USER;
            SyridexJumpUtils.doJumpToActivityWebView(SyridexLittleSecretaryActivity.this, SyridexBannerActivity.class,
                    url);
        });
        ll_tcbs.setOnClickListener(view -> {
           // Opens SyridexYijianFankui with no extras.
           SyridexJumpUtils.doJumpToActivity(SyridexLittleSecretaryActivity.this, SyridexYijianFankui.class);
        });
    }

    /**
     * 控制一块内容（Fragment）区域的无网络提示隐藏消失
     */
    private void setNoNetShow(int typeOfNoneData, int showOrDismiss) {
        // Callers pass View constants, so VISIBLE shows the panel and GONE or any other value
        // hides it. Type 0 shows the no-connection text and any other type shows the weak-network
        // text.
        if (showOrDismiss == View.VISIBLE) {
            if (typeOfNoneData == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The animation JSON loads from assets, with image frames resolved under the "peter/"
        // folder; loop(true) keeps it playing until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading container and stops the Lottie view. It is called by setData and by
        // both failure paths in getContentList, so it runs once per load attempt.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /*更新小助手消息的最后查看时间，status 为 -3 时跳转错误页*/
    private void updateSecretaryTime(String url) {
        // The full URL, including its eid or uid query, is built by the caller and passed whole to
        // the service.
        RetrofitHelper.getServer().updateSystemMessageLastTime(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBodyO) {
                        JSONObject bodyJO = null;
                        try {
                            // string() reads the whole body; a read or JSON error is only logged
                            // and leaves bodyJO null.
                            String result = responseBodyO.string();
                            bodyJO = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A missing body and a missing key both yield 0. Example: {"status":-3}
                        // gives -3 and opens the error page, while {"status":1} or unparseable
                        // text does nothing.
                        int status = bodyJO != null ? bodyJO.optInt("status") : 0;
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexLittleSecretaryActivity.this);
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

    private void getContentList() {
        // Connectivity is checked before any request. When offline, the animation stops and the
        // type 0 (no connection) panel shows without contacting the server.
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            // Both empty-state panels are hidden up front, so a retry from the refresh button
            // starts with neither panel visible.
            setNoNetShow(0, View.GONE);
            rel_seek_no_data.setVisibility(View.GONE);
            // The same stored id is sent as eid for companies and as uid for other users; the
            // endpoint and key both come from checkIsCompany.
            String isNullFlag = SyridexUtil.getEid(getApplicationContext());
            OkRequestParams params = new OkRequestParams();
            String url;
            if (SyridexUtil.checkIsCompany(getApplicationContext())) {
                url = SyridexInterfaceUrl.LITTLE_SECRETARY_COMPANY;
                params.put("eid", isNullFlag);
            } else {
                url = SyridexInterfaceUrl.LITTLE_SECRETARY_USER;
                params.put("uid", isNullFlag);
            }
            RetrofitHelper.getServer().getMessagesV1(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LittleSecretyModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LittleSecretyModel littleSecretyModel) {
                            // The model is only stored here; rendering waits for onComplete so
                            // that setData sees the last emitted model.
                            littleSecretyModelOut = littleSecretyModel;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request or parse error shows the type 1 (weak network) text,
                            // unlike the offline branch, which uses type 0; setData is not called.
                            releaseAnimation();
                            setNoNetShow(1, View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {
                            // RxJava does not call onComplete after onError, so each request ends
                            // in either setData or the error panel, never both.
                            setData();
                        }
                    });
        } else {
            releaseAnimation();
            setNoNetShow(0, View.VISIBLE);
        }

    }


    void setData() {
        releaseAnimation();
        // Clears the no-network panel left by an earlier failed attempt.
        setNoNetShow(0, View.GONE);

        // A null model, null results or an empty list all fall through to the empty-result panel
        // rel_seek_no_data.
        if (littleSecretyModelOut != null && littleSecretyModelOut.getResults() != null && littleSecretyModelOut.getResults().size() > 0) {
            adapter = new LittleSecrectAdapter(SyridexLittleSecretaryActivity.this, littleSecretyModelOut);
            list_little_serc.setAdapter(adapter);
            // Scrolls to the last row: with a getCount() of 5, the selection is position 4.
            list_little_serc.setSelection(adapter.getCount() - 1);
        } else {
            rel_seek_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
