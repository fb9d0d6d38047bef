/*
 * Shows the company's two certification states, business licence and VR environment video, and
 * lets the user start or resubmit either one. onCreate binds the views and starts a looping Lottie
 * loading animation. onResume then fetches the certification record, so the screen reloads each
 * time it comes back to the foreground, for example after returning from a submission screen. When
 * the request completes, the loading view is hidden, and each section shows its button, pending
 * text, pass icon or refusal panel according to its status code. The two submit buttons open
 * separate screens.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CompanyAuthModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的认证
 */


public class SyridexMyAuthActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.lin_licence_auth_jurisdiction)
    LinearLayout lin_licence_auth_jurisdiction;
    @BindView(R.id.rel_auth_refuse)
    RelativeLayout rel_auth_refuse;
    @BindView(R.id.btn_add_auth)
    TextView btn_add_auth;
    @BindView(R.id.tv_auth_checking)
    TextView tv_auth_checking;
    @BindView(R.id.tv_auth_refuse_results)
    TextView tv_auth_refuse_results;
    @BindView(R.id.img_auth_pass)
    ImageView img_auth_pass;
    @BindView(R.id.lin_environment_auth_jurisdiction)
    LinearLayout lin_environment_auth_jurisdiction;
    @BindView(R.id.rel_environment_auth_refuse)
    RelativeLayout rel_environment_auth_refuse;
    @BindView(R.id.btn_environment_add_auth)
    TextView btn_environment_add_auth;
    @BindView(R.id.tv_environment_auth_checking)
    TextView tv_environment_auth_checking;
    @BindView(R.id.tv_environment_auth_refuse_results)
    TextView tv_environment_auth_refuse_results;
    @BindView(R.id.img_environment_auth_pass)
    ImageView img_environment_auth_pass;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Written by onNext and read in onComplete; it keeps the last received record across resumes.
     */
    CompanyAuthModel companyAuthModelOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_my_auth);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The animation JSON and its image folder are loaded from the app's assets. loop keeps the
        // animation playing until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading overlay as well as stopping the animation, so the fetched content
        // underneath becomes visible.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so status changes made on the submission
        // screens show up on return.
        getData();
    }

    private void getData() {
        OkRequestParams params = new OkRequestParams();
        params.put("euid", SyridexUtil.getEid(SyridexMyAuthActivity.this));
        RetrofitHelper.getServer().getEnterpriseAuthByUID(SyridexUtil.getEid(SyridexMyAuthActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyAuthModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyAuthModel companyAuthModel) {
                        companyAuthModelOut = companyAuthModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Called first, so the loading view goes away even if reading the
                            // model below throws.
                            releaseAnimation();
                            // If onNext never delivered a model, this call throws, the catch block
                            // prints the exception, and the layout stays as inflated.
                            int status = companyAuthModelOut.getStatus();
                            // -3 opens the shared error page and 1 fills both sections. Any other
                            // status leaves the views as they were inflated.
                            if (status == -3) {
                                SyridexUtil.errorPage(SyridexMyAuthActivity.this);
                            } else if (status == 1) {
                                int eAuth = companyAuthModelOut.getEAuth();//企业营业执照认证：1 认证通过，3、5 审核中，4 拒绝
                                int uVideoAuth = companyAuthModelOut.getUVideoAuth();//企业VR环境视频认证：1 认证通过，3、5 审核中，4 拒绝
                                // The two sections are handled independently. A code other than 1,
                                // 3, 4 or 5 leaves that section's default layout.
                                if (eAuth == 1) {
                                    btn_add_auth.setVisibility(View.GONE);
                                    img_auth_pass.setVisibility(View.VISIBLE);
                                } else if (eAuth == 3 || eAuth == 5) {
                                    btn_add_auth.setVisibility(View.GONE);
                                    tv_auth_checking.setVisibility(View.VISIBLE);
                                } else if (eAuth == 4) {
                                    lin_licence_auth_jurisdiction.setVisibility(View.GONE);
                                    rel_auth_refuse.setVisibility(View.VISIBLE);
                                    // Only the first refusal entry is used. An empty reason shows
                                    // a fixed fallback message, the literal "其他" shows the
                                    // free-text other field, and any other reason is shown as is.
                                    // The button is relabelled for resubmission only when an entry
                                    // exists.
                                    if (companyAuthModelOut.getERefuses() != null && companyAuthModelOut.getERefuses().size() > 0) {
                                        CompanyAuthModel.ERefusesBean eRefusesBean = companyAuthModelOut.getERefuses().get(0);
                                        String reason = eRefusesBean.getReasonStr();
                                        if (TextUtils.isEmpty(reason)) {
                                            tv_auth_refuse_results.setText("拒绝原因：未提交营业执照认证");
                                        } else {
                                            if (TextUtils.equals(reason, "其他")) {
                                                String other = eRefusesBean.getOther();
                                                tv_auth_refuse_results.setText("拒绝原因：" + other);
                                            } else {
                                                tv_auth_refuse_results.setText("拒绝原因：" + reason);
                                            }
                                        }
                                        btn_add_auth.setText("重新提交认证");
                                    } else {
                                        tv_auth_refuse_results.setText("拒绝原因：未提交营业执照认证");
                                    }
                                }

                                if (uVideoAuth == 1) {
                                    btn_environment_add_auth.setVisibility(View.GONE);
                                    img_environment_auth_pass.setVisibility(View.VISIBLE);
                                } else if (uVideoAuth == 3 || uVideoAuth == 5) {
                                    btn_environment_add_auth.setVisibility(View.GONE);
                                    tv_environment_auth_checking.setVisibility(View.VISIBLE);
                                } else if (uVideoAuth == 4) {
                                    lin_environment_auth_jurisdiction.setVisibility(View.GONE);
                                    rel_environment_auth_refuse.setVisibility(View.VISIBLE);
                                    // Unlike the licence section, the reason comes from a single
                                    // getuResuses object and is shown with no fallback text.
                                    String environmentRefusal = companyAuthModelOut.getuResuses().getReason();
                                    tv_environment_auth_refuse_results.setText("拒绝原因：" + environmentRefusal);
                                    btn_environment_add_auth.setText("重新提交认证");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the block above, for example a missing refusal
                            // object, is printed here, and the remaining view updates are skipped.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_title.setText("认证");
        text_top_regist.setVisibility(View.GONE);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_title_backup.setOnClickListener(this);
        // Both submit buttons share onClick with the back arrow, which tells them apart by view
        // id.
        btn_add_auth.setOnClickListener(this);
        btn_environment_add_auth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.btn_add_auth) {
            SyridexJumpUtils.doJumpToActivity(this, SyridexCompanyCheckTwoActivity.class);
        } else if (id == R.id.btn_environment_add_auth) {
            // Passes this screen's class name as the "origin" extra to the environment
            // certification screen.
            Intent intent = new Intent(this, SyridexHuanjingAuthActivity.class);
            intent.putExtra("origin", "SyridexMyAuthActivity");
            startActivity(intent);
        }
    }
}
