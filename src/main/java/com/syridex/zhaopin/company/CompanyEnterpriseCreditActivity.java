/*
 * Shows a company's credit score and the state of four tasks: company details, licence
 * verification, image video and job posting. Each onResume fetches the credit record for the eid
 * from SyridexUtil.getEid over Retrofit. The response's JSON fields are copied into the int and
 * String fields, and the set* methods turn those fields into labels. onClick reads the same fields
 * to choose which screen to open, so its choices follow the last successful fetch; before one, the
 * counters are 0 and license is null. A looping Lottie animation covers the page until the first
 * response or error arrives.
 */
package com.syridex.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.partactivity.CorporateDetailsActivity;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoRecordActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoShowActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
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
 * 企业信用
 */
public class CompanyEnterpriseCreditActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup)
    ImageView icon_back;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.rel_com_info)
    RelativeLayout rel_com_info;
    @BindView(R.id.rel_com_license)
    RelativeLayout rel_com_license;
    @BindView(R.id.rel_com_video)
    RelativeLayout rel_com_video;
    @BindView(R.id.rel_com_release_position)
    RelativeLayout rel_com_release_position;
    @BindView(R.id.text_com_info_finish)
    TextView text_com_info_finish;
    @BindView(R.id.text_com_info_renzheng)
    TextView text_com_info_renzheng;
    @BindView(R.id.text_com_info_luzhi)
    TextView text_com_info_luzhi;
    @BindView(R.id.text_com_info_release)
    TextView text_com_info_release;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.lin_body)
    LinearLayout lin_body;
    @BindView(R.id.text_credit_score)
    TextView text_credit_score;
    @BindView(R.id.text_credit_tip)
    TextView text_credit_tip;
    @BindView(R.id.img_credit_tip)
    ImageView img_credit_tip;
    @BindView(R.id.img_credit_back)
    ImageView img_credit_back;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * creditValue and ranking are used only by setCreditData; a 0 in either leaves that view's
     * layout text in place.
     */
    private int creditValue;//分数
    private int ranking;//排名
    /**
     * Read as a flag: 1 means details are complete, and any other value, including the default 0,
     * means incomplete.
     */
    private int perfect;//资料
    private int photosCount;//企业图片数量
    private int jobCount;//职位数量
    /**
     * Only empty versus non-empty matters; empty or null shows the verify-now label whatever auth
     * holds.
     */
    private String license;//认证
    /**
     * Codes as this class reads them: 1 done, 2 verify again, 3 or 5 in progress, 4 rejected; any
     * other value leaves the label unchanged.
     */
    private int auth;//认证状态
    private int videoCount;//视频数量
    /**
     * Read only when videoCount > 0: 0 under review, 1 done, 2 rejected.
     */
    private int videoStatus;//视频审核状态

    /**
     * Set once in initLayoutViews; while it is empty no fetch is made.
     */
    private String eid;//企业id

    /**
     * Passed as the status extra to SyridexVideoShowActivity; nothing in this class assigns it, so
     * it stays -1.
     */
    private int status = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_credit);
        // Must follow setContentView, because the binding searches the window's decor view, which
        // holds the layout only once it is set.
        ButterKnife.bind(this);
        //初始化加载动画
        initAnimation();

        // These run once per creation, while the fetch below runs on every resume, so eid is read
        // only when the activity is created.
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the labels after returning from the screens onClick
        // opens; with no network only a toast shows and the fields keep their last values.
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            getEnterpriseCredit();
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected void initAnimation() {
        // Loops until releaseAnimation runs after a response or an error arrives. If none arrives, the loading
        // view keeps playing.
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading overlay and stops the loop; onNext and onError both call this, so a
        // failed load still reveals the page.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    private void setCreditData() {
        // optInt gives 0 for a missing key, so a missing value and a real 0 look the same and both
        // keep the current text; e.g. ranking 62 shows the sentence with 62%.
        if (0 != creditValue) {
            text_credit_score.setText(String.valueOf(creditValue));
        }
        if (0 != ranking) {
            text_credit_tip.setText("当前分数超过了" + ranking + "%的企业");
        }
    }

    private void setCompanyData() {
        // Three outcomes: perfect not 1 gives the complete-now label; perfect 1 with fewer than 10
        // photos, e.g. 4, asks for more images; 10 or more shows done.
        if (1 == perfect) {
            //资料已完善
            if (photosCount < 10) {
                text_com_info_finish.setText("上传更多企业图片");
            } else {
                text_com_info_finish.setText("已完成");
            }
        } else {
            //未完善
            text_com_info_finish.setText("立即完善");
        }
    }

    private void setLicenseStatus() {
        // Order matters: the empty-license test runs first, so auth 1 with an empty license still
        // shows verify-now. auth 2 shows that same label.
        if (TextUtils.isEmpty(license)) {
            text_com_info_renzheng.setText("立即认证");
        } else if (3 == auth || 5 == auth) {
            text_com_info_renzheng.setText("认证中");
        } else if (1 == auth) {
            text_com_info_renzheng.setText("已完成");
        } else if (2 == auth) {
            text_com_info_renzheng.setText("立即认证");
        } else if (4 == auth) {
            text_com_info_renzheng.setText("认证被拒");
        }
    }

    private void setVideoStatus() {
        // With videoCount > 0 and a videoStatus outside 0..2, the label keeps its previous text.
        if (videoCount > 0) {
            if (videoStatus == 0) {
                text_com_info_luzhi.setText("审核中");
            } else if (1 == videoStatus) {
                text_com_info_luzhi.setText("已完成");
            } else if (2 == videoStatus) {
                text_com_info_luzhi.setText("审核拒绝");
            }
        } else {
            text_com_info_luzhi.setText("前往录制");
        }
    }

    private void setReleasePosition() {
        // Any positive jobCount counts as done; 0 or a missing value shows publish-now.
        if (jobCount > 0) {
            text_com_info_release.setText("已完成");
        } else {
            text_com_info_release.setText("立即发布");
        }
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_regist.setVisibility(View.GONE);
        text_top_title.setText("企业信用");
        // getEnterpriseCredit returns early while this is empty, and the loading animation then
        // keeps playing.
        eid = SyridexUtil.getEid(this);
        Glide.with(getApplicationContext())
                .load(R.drawable.img_credit_back)
                .into(img_credit_back);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // Every listener is this activity; onClick below routes taps by view id.
        icon_back.setOnClickListener(this);
        rel_com_info.setOnClickListener(this);
        rel_com_license.setOnClickListener(this);
        rel_com_video.setOnClickListener(this);
        rel_com_release_position.setOnClickListener(this);
        img_credit_tip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Apart from back and the tip icon, each branch checks the network first and then decides
        // from fields set by the last successful fetch.
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.img_credit_tip:
                //提示
                SyridexUtil.showCreditTip(this);
                break;
            case R.id.rel_com_info:
                //完善企业资料
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // Complete details open the company details screen with the eid as uid and
                    // type 0; otherwise the dialog offers SyridexChangeCompanyPositionActivity.
                    if (1 == perfect) {
                        Intent intent = new Intent(this, CorporateDetailsActivity.class);
                        intent.putExtra("uid", SyridexUtil.getEid(this));
                        Log.e("song", "企业eid--->" + SyridexUtil.getEid(this));
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else {
                        //弹窗引导发布
                        SyridexUtil.showPublishDialog(this, getResources().getString(R.string.publish_content_company), "取消", "立刻发布", SyridexChangeCompanyPositionActivity.class);
                    }
                } else {
                    toast("请检查网络");
                }
                break;
            case R.id.rel_com_license:
                //企业认证
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // Verification needs complete details first; auth 1 does nothing, 3 or 5 only
                    // toasts, and any other code such as 0, 2 or 4 opens the verification screen.
                    if (1 == perfect) {
                        //已完善
                        if (3 == auth || 5 == auth) {
                            //认证中
                            toast("认证中，请稍后...");
                        } else if (1 == auth) {
                            //已完成，无需操作
                        } else {
                            SyridexJumpUtils.doJumpToActivity(this, SyridexCompanyCheckTwoActivity.class);
                        }
                    } else {
                        //弹窗引导发布
                        SyridexUtil.showPublishDialog(this, getResources().getString(R.string.publish_content_company), "取消", "立刻发布", SyridexChangeCompanyPositionActivity.class);
                    }
                } else {
                    toast("请检查网络");
                }
                break;
            case R.id.rel_com_release_position:
                //发布企业职位
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // With jobs, the management screen opens; with none, the picker starts for a
                    // result under request code 32.
                    if (jobCount > 0) {
                        SyridexJumpUtils.doJumpToActivity(this, PositionManagementActivity.class);
                    } else {
                        Intent intent = new Intent(this, SyridexHaveDoneActivity.class);
                        intent.putExtra("selectModel", 1);
                        intent.putExtra("title", "选择职位");
                        intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                        startActivityForResult(intent, 32);
                    }
                } else {
                    toast("请检查网络");
                }
                break;
            case R.id.rel_com_video:
                //企业形象视频
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // Only a videoCount of exactly 1 or 0 opens a screen; any other count makes
                    // the tap do nothing.
                    if (1 == videoCount) {
                        //检视
                        Intent intent = new Intent(this, SyridexVideoShowActivity.class);
                        intent.putExtra("status", status);
                        startActivity(intent);
                    } else if (0 == videoCount) {
                        //录制
                        Intent intent = new Intent(this, SyridexVideoRecordActivity.class);
                        intent.putExtra("origin", "myMessage");
                        startActivity(intent);
                    }
                } else {
                    toast("请检查网络");
                }
                break;
        }
    }

    //获取企业信用值
    private void getEnterpriseCredit() {
        // Returning here means no request, so the loading overlay is never removed.
        if (TextUtils.isEmpty(eid)) {
            return;
        }
        // The request runs on the io scheduler and callbacks arrive on the main thread, which the
        // view updates inside them require.
        RetrofitHelper
                .getServer()
                .getEnterpriseCredit(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // The page is shown and the animation released before parsing, so an
                        // unparseable body or a non-1 status still reveals the page with its
                        // layout's default texts.
                        lin_body.setVisibility(View.VISIBLE);
                        releaseAnimation();
                        try {
                            // Reading the body or parsing the JSON can throw; the catch below only
                            // prints the trace, leaving fields and labels as they were.
                            String json = value.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int iStatus = jsonObject.optInt("status");
                            // status 1 is success; -3 hands off to SyridexUtil.errorPage; any
                            // other status changes nothing.
                            if (1 == iStatus) {
                                creditValue = jsonObject.optInt("creditValue");
                                ranking = jsonObject.optInt("ranking");
                                perfect = jsonObject.optInt("perfect");//资料
                                // optString returns an empty string for a missing key, which
                                // setLicenseStatus treats as unverified.
                                license = jsonObject.optString("license");//认证
                                auth = jsonObject.optInt("auth");//认证状态
                                videoCount = jsonObject.optInt("videoCount");
                                videoStatus = jsonObject.optInt("videoStatus");
                                photosCount = jsonObject.optInt("photosCount");
                                jobCount = jsonObject.optInt("jobCount");

                                //开始刷新页面
                                setCreditData();
                                // Each setter writes only its own view, so their order does not
                                // matter.
                                setCompanyData();
                                setLicenseStatus();
                                setReleasePosition();
                                setVideoStatus();
                            } else if (-3 == iStatus) {
                                SyridexUtil.errorPage(CompanyEnterpriseCreditActivity.this);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP failures end here; the fields keep their previous
                        // values until a later resume refetches.
                        lin_body.setVisibility(View.VISIBLE);
                        releaseAnimation();
                        toast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
