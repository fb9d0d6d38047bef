/*
 * Lets a company or personal user buy one of two membership packages, paying with coins (班币),
 * WeChat Pay, Alipay, or coins combined with one of the two. On creation the activity fetches the
 * package list and the coin balance. The selected package price (basePrimary) and the coin
 * deduction in yuan (scorePrimary, the balance divided by 100) are then kept in fields that the
 * coin switch, the package clicks and the pay button all read and rewrite. Paying either redeems
 * coins alone through getPaySign(true), or asks the server for a signed order and hands it to the
 * Alipay SDK on a worker thread or to the WeChat API. Alipay results come back through mHandler
 * and WeChat results through an EventBus WXPayEvent, and both end in noticeServiceAli, which has
 * the server confirm the order before the member level is saved and a success dialog is shown.
 * Closing the page sends a new member on to a membership page and otherwise just finishes.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.alipay.PayResult;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseMemberUserEvent;
import com.syridex.zhaopin.event.CloseMemberUserIntroEvent;
import com.syridex.zhaopin.event.WXPayEvent;
import com.syridex.zhaopin.models.AliPayResultModel;
import com.syridex.zhaopin.models.MemberProductModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 用途：会员充值页面
 */
public class MemberPayActivity extends SyridexBaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so nothing may touch them
     * before setContentView and bind have run.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_know_member)
    LinearLayout llKnowMember;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_fu_title)
    TextView tvFuTitle;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    /**
     * These are the two package cards. The selected card gets bg_hong_circle and the other gets
     * bg_hui_circle, both in initLayoutViews and in the card click cases.
     */
    @BindView(R.id.rl_taocan1)
    RelativeLayout rlTaocan1;
    @BindView(R.id.rl_taocan2)
    RelativeLayout rlTaocan2;
    @BindView(R.id.tv_tip_pay_style)
    TextView tvTipPayStyle;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_dayu)
    ImageView iv_dayu;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.rl_three_100)
    RelativeLayout rlThree100;
    @BindView(R.id.rl_three_1000)
    RelativeLayout rlThree1000;
    @BindView(R.id.rl_two_100)
    RelativeLayout rlTwo100;
    @BindView(R.id.rl_two_1000)
    RelativeLayout rlTwo1000;
    /**
     * These are the check marks of the two cards; after initLayoutViews or a card click exactly
     * one of them is visible.
     */
    @BindView(R.id.iv_prop_checked_100)
    ImageView ivPropChecked100;
    @BindView(R.id.iv_prop_checked_1000)
    ImageView ivPropChecked1000;
    @BindView(R.id.tv_count_100)
    TextView tvCount100;
    @BindView(R.id.tv_prop_money_100)
    TextView tvPropMoney100;
    @BindView(R.id.tv_yuan_100)
    TextView tvYuan100;
    @BindView(R.id.tv_count_1000)
    TextView tvCount1000;
    @BindView(R.id.tv_prop_money_1000)
    TextView tvPropMoney1000;
    @BindView(R.id.tv_yuan_1000)
    TextView tvYuan1000;
    @BindView(R.id.line_one)
    View lineOne;
    /**
     * Toggles whether the coin deduction applies to the price. getMemberProductInfo turns it on
     * when the balance is positive and hides it when the balance is zero or less.
     */
    @BindView(R.id.switch_score)
    SwitchButton switchScore;
    @BindView(R.id.tip_count)
    TextView tipCount;
    /**
     * Shows how many coins are usable and what they are worth, capped at the selected package
     * price.
     */
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.line_two)
    View lineTwo;
    /**
     * The WeChat and Alipay radios are kept mutually exclusive by the listeners in
     * bindViewListeners. The pay button checks only radioWechat, so every other state pays through
     * Alipay.
     */
    @BindView(R.id.radio_wechat)
    RadioButton radioWechat;
    @BindView(R.id.iv_tip_wechat)
    ImageView ivTipWechat;
    @BindView(R.id.radio_ali)
    RadioButton radioAli;
    @BindView(R.id.iv_tip_ali)
    ImageView ivTipAli;
    @BindView(R.id.iv_into)
    ImageView ivInto;

    @BindView(R.id.iv_half_sale2)
    ImageView ivHalfSale2;

    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    /**
     * tv_yuanjia_hj and tv_yuanjia_bj show getOriginalPrice of the first and second package.
     */
    @BindView(R.id.tv_yuanjia_hj)
    TextView tv_yuanjia_hj;
    @BindView(R.id.tv_yuanjia_bj)
    TextView tv_yuanjia_bj;
    /**
     * Shows the yuan amount the coins cover; it is visible only while a deduction is applied.
     */
    @BindView(R.id.tv_dikou_money)
    TextView tv_dikou_money;
    /**
     * Container of the Lottie loading animation; releaseAnimation hides it.
     */
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.rel_my_favority_title)
    RelativeLayout relMyFavorityTitle;
    @BindView(R.id.rl_taocan)
    RelativeLayout rlTaocan;


    // 初始选中的套餐
    private int flag = 0;

    //基础价格
    private float basePrimary = 0.00f;
    /**
     * The payable prices of the first and second package. They stay 0 until getMemberProductInfo
     * completes, and the package clicks copy one of them into basePrimary.
     */
    private float basePrimaryLow = 0.00f;
    private float basePrimaryHight = 0.00f;

    //班币抵扣金额
    private float scorePrimary = 0.00f;

    //可用班币
    private float enterpriseScore;


    /**
     * The what value of the message the Alipay worker thread posts, matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 原价
    private float originalPriceHj = 0.00f;
    // 现价
    private float presentPriceHj = 0.00f;

    // 原价
    private float originalPriceBj = 0.00f;
    // 现价
    private float presentPriceBj = 0.00f;

    //是否企业用户
    private boolean isCompany;

    /**
     * The last package response, kept so that later package clicks can read the member ids. It
     * stays null if the request failed, and clicks then leave memberTypeId and memberLevelId at
     * their previous values (0 at start).
     */
    private MemberProductModel memberProductModelOut;

    private ShareDialog dialog2; // 分享的dialog

    //判断是否购买成功
    private boolean isMember = false;

    /**
     * WeChat API handle created in initLayoutViews; WechatPay sends its requests through it.
     */
    private IWXAPI api;

    /**
     * Server ids of the selected package, sent with every order. onComplete and the package clicks
     * set them.
     */
    private int memberTypeId;
    private int memberLevelId;
    /**
     * Order number from the latest WeChat sign response. onEvent uses it to confirm the payment,
     * and it is null until such a response has arrived.
     */
    private String orderSn;
    /**
     * Share payload that initShareData builds just before the ShareDialog is created.
     */
    private UMWeb web;
    //是否是从不是会员来的
    private String from;

    /**
     * The handler is created with the no-argument constructor while the activity's fields are
     * initialised on the main thread, so handleMessage runs on the main looper. This lets the
     * Alipay worker thread hand its result back for UI work.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String payResultRealContent = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000 the result text is parsed as JSON, and the trade number
                        // inside the app pay response is sent to the server for confirmation.
                        // Success is not shown here; noticeServiceAli decides it.
                        AliPayResultModel aliPayResultModel = SyridexGson.fromJson(payResultRealContent, AliPayResultModel.class);
                        if (aliPayResultModel != null) {
                            String orderSn = aliPayResultModel.getAlipay_trade_app_pay_response().getOut_trade_no();
                            noticeServiceAli(orderSn, false);
                        }
                    } else {
                        // Any status other than 9000 is reported as a failure and clears the
                        // purchase flag.
                        Toast.makeText(MemberPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        isMember = false;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        Eyes.setStatusBarLightMode(this);
        // Views are bound before initAnimation and initLayoutViews use them.
        ButterKnife.bind(this);
        // Registration has to happen before a WeChat result can be posted, or onEvent would never
        // receive WXPayEvent.
        EventBus.getDefault().register(this);
        initAnimation();
        initLayoutViews();
        bindViewListeners();
        // The fetch starts last, so the flag read by initLayoutViews is already set when
        // onComplete picks the matching package ids and price.
        getMemberProductInfo();
    }

    //打开动画
    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The folder is relative to assets, and Lottie loads the images that data.json refers to
        // from there. The animation loops until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");//相对于assets文件夹的路径
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    //停止动画
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        //停止动画
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // isCompany is cached once here and read by close, initShareData and the title logic,
        // while the network methods call checkIsCompany again on their own.
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        // The from extra only matters in close, where the value "noMember" decides whether a new
        // personal member is sent on to MemberUserActivity.
        from = getIntent().getStringExtra("from");
        if (isCompany) {
            llKnowMember.setVisibility(View.VISIBLE);
        } else {
            llKnowMember.setVisibility(View.GONE);
        }

        // The handle is created with a null app id, and the app is registered on the next line
        // before any PayReq is sent.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID");
        // 加载用户头像
        Glide.with(getApplicationContext()).load(SyridexUtil.getUserHead())
                .apply(new RequestOptions().transform(new CircleCrop())).into(ivHead);
        tvTitle.setText(SyridexUtil.getUserName());
        // flag  0月度会员  1季度会员
        flag = getIntent().getIntExtra("flag", 0);
        // Any flag other than 0 or 1 falls to default, which matches case 0. basePrimary copies
        // basePrimaryLow or basePrimaryHight here, but both are still 0 because the fetch has not
        // returned yet; onComplete assigns the real price.
        switch (flag) {
            case 0:
                rlTaocan1.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan2.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.VISIBLE);
                ivPropChecked1000.setVisibility(View.GONE);
                basePrimary = basePrimaryLow;
                // Company users see which package they have not opened yet, and personal users see
                // their stored membership state instead. close and the success handlers later
                // compare this title text.
                if (isCompany) {
                    tvFuTitle.setText("当前尚未开通月度会员");
                } else {
                    if (SyridexPreferenceManager.getInstance().getisMember()) {
                        tvFuTitle.setText("尊享会员");
                    } else {
                        tvFuTitle.setText("普通用户");
                    }
                }
                break;
            case 1:
                rlTaocan2.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan1.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.GONE);
                ivPropChecked1000.setVisibility(View.VISIBLE);
                basePrimary = basePrimaryHight;
                if (isCompany) {
                    tvFuTitle.setText("当前尚未开通季度会员");
                } else {
                    if (SyridexPreferenceManager.getInstance().getisMember()) {
                        tvFuTitle.setText("尊享会员");
                    } else {
                        tvFuTitle.setText("普通用户");
                    }
                }
                break;
            default:
                rlTaocan1.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan2.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.VISIBLE);
                ivPropChecked1000.setVisibility(View.GONE);
                basePrimary = basePrimaryLow;
                if (isCompany) {
                    tvFuTitle.setText("当前尚未开通月度会员");
                } else {
                    if (SyridexPreferenceManager.getInstance().getisMember()) {
                        tvFuTitle.setText("尊享会员");
                    } else {
                        tvFuTitle.setText("普通用户");
                    }
                }
                break;
        }
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // Recomputes the shown price whenever the coin switch flips. Example: 1500 coins give
        // scorePrimary 15.0, so a 30 yuan package shows ¥15 with the note 班币已抵扣15.0元. On a 10 yuan
        // package the difference is negative, so ¥0 is shown and the note is capped at 10.0.
        switchScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scorePrimary = (enterpriseScore / 100);
                    // "##.##" keeps at most two decimals and drops trailing zeros, so 15.0 is
                    // shown as "15" and 12.5 as "12.5".
                    DecimalFormat df = new DecimalFormat("##.##");
                    tv_dikou_money.setText("班币已抵扣" + scorePrimary + "元");
                    if (basePrimary - scorePrimary >= 0.0) {
                        String money = df.format(basePrimary - scorePrimary);
                        tvMoney.setText("¥" + money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + scorePrimary + "元");
                    } else {
                        tvMoney.setText("¥" + 0);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                    }
                } else {
                    // Switching off zeroes scorePrimary. The pay button and both order builders
                    // read this field, so the full basePrimary is charged.
                    scorePrimary = 0.00f;
                    DecimalFormat df = new DecimalFormat("##.##");
                    String money = df.format(basePrimary - scorePrimary);
                    tvMoney.setText("¥" + money);
                    tv_dikou_money.setVisibility(View.GONE);
                }
            }
        });
        // Unchecking one radio checks the other, so one always stays selected. This does not loop,
        // because CompoundButton fires its listener only when the checked state actually changes.
        radioWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioAli.setChecked(false);
                } else {
                    radioAli.setChecked(true);
                }
            }
        });
        radioAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioWechat.setChecked(false);
                } else {
                    radioWechat.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("topic", "onPause");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate; after this, WXPayEvent is no longer delivered to
        // onEvent.
        EventBus.getDefault().unregister(this);

        Log.e("topic", "onDestroy");
    }


    /**
     * 获取尊享会员相关信息
     */
    private void getMemberProductInfo() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        // This request sends group 2 for companies and 3 for personal users. The order builders
        // use their own code for orderFrom: 1 for companies and 2 for personal users.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            //企业会员
            params.put("group", "2");
        } else {
            //个人会员
            params.put("group", "3");
        }
        // The request runs on the io scheduler and is observed on the main thread, so the
        // callbacks may touch views. onNext only stores the model and all UI work waits for
        // onComplete. RxJava does not call onComplete after onError, so a failed request leaves
        // every price at 0 and the price text unset.
        RetrofitHelper.getServer()
                .getMemberProductInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberProductModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(MemberProductModel memberProductModel) {
                        memberProductModelOut = memberProductModel;
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {
                        // Once the list is non-empty, the code reads get(0) and get(1), so the
                        // response must list both packages in fixed order. The first package
                        // belongs to the 月度 card (flag 0) and the second to the 季度 card (flag 1).
                        if (memberProductModelOut != null) {
                            //两种会员套餐
                            if (memberProductModelOut.getMembers() != null && memberProductModelOut.getMembers().size() > 0) {
                                //第一种套餐
                                tvCount100.setText(memberProductModelOut.getMembers().get(0).getMemberName());
                                // presentPriceHj receives getOriginalPrice and is shown in
                                // tv_yuanjia_hj. originalPriceHj receives getPresentPrice, is
                                // shown in tvPropMoney100 and becomes basePrimaryLow.
                                presentPriceHj = memberProductModelOut.getMembers().get(0).getOriginalPrice();
                                tv_yuanjia_hj.setText("" + presentPriceHj);
                                originalPriceHj = memberProductModelOut.getMembers().get(0).getPresentPrice();
                                tvPropMoney100.setText("" + originalPriceHj);
                                basePrimaryLow = originalPriceHj;
                                //第二种套餐
                                tvCount1000.setText(memberProductModelOut.getMembers().get(1).getMemberName());
                                // For the second package, getOriginalPrice is shown in
                                // tv_yuanjia_bj, and getPresentPrice is shown in tvPropMoney1000
                                // and becomes basePrimaryHight.
                                originalPriceBj = memberProductModelOut.getMembers().get(1).getOriginalPrice();
                                tv_yuanjia_bj.setText("" + originalPriceBj);
                                presentPriceBj = memberProductModelOut.getMembers().get(1).getPresentPrice();
                                tvPropMoney1000.setText("" + presentPriceBj);
                                basePrimaryHight = presentPriceBj;
                                //设置选中状态
                                switch (flag) {
                                    case 0:
                                        memberTypeId = memberProductModelOut.getMembers().get(0).getId();
                                        memberLevelId = memberProductModelOut.getMembers().get(0).getMemberLevelId();
                                        basePrimary = originalPriceHj;
                                        break;
                                    case 1:
                                        memberTypeId = memberProductModelOut.getMembers().get(1).getId();
                                        memberLevelId = memberProductModelOut.getMembers().get(1).getMemberLevelId();
                                        basePrimary = presentPriceBj;
                                        break;
                                    default:
                                        memberTypeId = memberProductModelOut.getMembers().get(0).getId();
                                        memberLevelId = memberProductModelOut.getMembers().get(0).getMemberLevelId();
                                        basePrimary = originalPriceHj;
                                        break;
                                }
                            }
                            //显示班币信息
                            if (memberProductModelOut.getUser() != null) {
                                // Companies deduct with enterpriseScore and personal users with
                                // userScore; both values land in the enterpriseScore field.
                                if (SyridexUtil.checkIsCompany(getApplicationContext())) {
                                    enterpriseScore = memberProductModelOut.getUser().getEnterpriseScore();
                                } else {
                                    enterpriseScore = memberProductModelOut.getUser().getUserScore();
                                }
                                // A positive balance turns the switch on by default. Example: 800
                                // coins on a 30 yuan package give scorePrimary 8.0, tvMoney ¥22
                                // and 可用800班币抵扣8.0元. 5000 coins exceed the price, so ¥0 is shown
                                // and tvJifen offers only 3000 coins for 30.0 yuan.
                                if (enterpriseScore > 0) {
                                    switchScore.setChecked(true);
                                    switchScore.setVisibility(View.VISIBLE);
                                    scorePrimary = (enterpriseScore / 100);
                                    DecimalFormat df = new DecimalFormat("##.##");
                                    if (basePrimary - scorePrimary >= 0.0) {
                                        String money = df.format(basePrimary - scorePrimary);
                                        tvMoney.setText("¥" + money);
                                        tv_dikou_money.setVisibility(View.VISIBLE);
                                        tv_dikou_money.setText("班币已抵扣" + scorePrimary + "元");
                                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + scorePrimary + "元");
                                    } else {
                                        String money = df.format(basePrimary - scorePrimary);
                                        tvMoney.setText("¥" + 0);
                                        tv_dikou_money.setVisibility(View.VISIBLE);
                                        tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                                        tvJifen.setText("可用" + (int) (basePrimary * 100) + "班币抵扣" + basePrimary + "元");
                                    }
                                } else {
                                    // With no balance the switch is hidden and scorePrimary keeps
                                    // its value, 0 on first load, so the full price is charged.
                                    // The price is shown as the raw float, for example ¥30.0, not
                                    // through DecimalFormat.
                                    tvMoney.setText("¥" + basePrimary);
                                    tvJifen.setText("暂无班币可进行抵扣");
                                    switchScore.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which Umeng needs in order to deliver share callbacks
        // such as umShareListener once the sharing app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_back, R.id.tv_go_to_pay, R.id.rl_wechat, R.id.rl_ali, R.id.rl_taocan1,
            R.id.rl_taocan2, R.id.ll_know_member})
    public void onViewClicked(View view) {
        // One handler serves every clickable area. df is used by the two package cases to format
        // the remaining price.
        DecimalFormat df = new DecimalFormat("##.##");
        switch (view.getId()) {
            case R.id.img_back:
                close();
                break;
            case R.id.ll_know_member:
                // Toggles the member intro image, then picks the arrow icon from the new
                // visibility: ic_shou_pay while it is expanded, ic_fang_pay while it is collapsed.
                ivInto.setVisibility(ivInto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                iv_dayu.setImageResource(ivInto.getVisibility() == View.VISIBLE ? R.drawable.ic_shou_pay : R.drawable.ic_fang_pay);
                break;
            case R.id.rl_wechat:
                // Tapping the row checks its radio. The explicit uncheck of the other radio
                // matches what the radio listeners would do anyway.
                radioWechat.setChecked(true);
                radioAli.setChecked(false);
                break;
            case R.id.rl_ali:
                radioAli.setChecked(true);
                radioWechat.setChecked(false);
                break;
            // Selects the first package: it resets the card styling, basePrimary, title and ids,
            // then re-prices with the current scorePrimary instead of recomputing it from the
            // balance.
            case R.id.rl_taocan1:
                rlTaocan1.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan2.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.VISIBLE);
                ivPropChecked1000.setVisibility(View.GONE);
                basePrimary = basePrimaryLow;
                if (isCompany) {
                    tvFuTitle.setText("当前尚未开通月度会员");
                } else {
                    if (SyridexPreferenceManager.getInstance().getisMember()) {
                        tvFuTitle.setText("尊享会员");
                    } else {
                        tvFuTitle.setText("普通用户");
                    }
                }
                // The ids are taken only when the package list has loaded; otherwise they keep
                // their previous values.
                if (memberProductModelOut != null && memberProductModelOut.getMembers() != null && memberProductModelOut.getMembers().size() > 0) {
                    memberTypeId = memberProductModelOut.getMembers().get(0).getId();
                    memberLevelId = memberProductModelOut.getMembers().get(0).getMemberLevelId();
                }

                // scorePrimary > 0 means the coin switch is on with a balance. The same cap as in
                // the switch listener applies, and tvJifen shows the full balance whenever the
                // deduction fits within the price.
                if (scorePrimary > 0) {
                    if (basePrimary - scorePrimary >= 0.0) {
                        String money = df.format(basePrimary - scorePrimary);
                        tvMoney.setText("¥" + money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + scorePrimary + "元");
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + (enterpriseScore / 100) + "元");
                    } else {
                        tvMoney.setText("¥" + 0);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                        tvJifen.setText("可用" + (int) (basePrimary * 100) + "班币抵扣" + basePrimary + "元");
                    }

                } else {
                    // With the switch off or no balance, the price is shown unformatted and
                    // tvJifen still describes what the coins could cover. For example, 800 coins
                    // on a 30 yuan package read 800 coins for 8.0 yuan, while 5000 coins read 3000
                    // coins for 30.0 yuan.
                    tvMoney.setText("¥" + basePrimary);
                    tv_dikou_money.setVisibility(View.GONE);
                    tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                    if (basePrimary > (enterpriseScore / 100)) {
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + (enterpriseScore / 100) + "元");
                    } else {
                        tvJifen.setText("可用" + (int) (basePrimary * 100) + "班币抵扣" + basePrimary + "元");
                    }

                }

                break;
            // Mirrors the rl_taocan1 case for the second package, using basePrimaryHight and
            // members.get(1). The company title changes to the 季度 text, which close and the
            // success dialogs compare against.
            case R.id.rl_taocan2:
                rlTaocan2.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan1.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.GONE);
                ivPropChecked1000.setVisibility(View.VISIBLE);
                basePrimary = basePrimaryHight;
                if (isCompany) {
                    tvFuTitle.setText("当前尚未开通季度会员");
                } else {
                    if (SyridexPreferenceManager.getInstance().getisMember()) {
                        tvFuTitle.setText("尊享会员");
                    } else {
                        tvFuTitle.setText("普通用户");
                    }
                }
                if (memberProductModelOut != null && memberProductModelOut.getMembers() != null && memberProductModelOut.getMembers().size() > 0) {
                    memberTypeId = memberProductModelOut.getMembers().get(1).getId();
                    memberLevelId = memberProductModelOut.getMembers().get(1).getMemberLevelId();
                }
                if (scorePrimary > 0) {
                    if (basePrimary - scorePrimary >= 0.0) {
                        String money = df.format(basePrimary - scorePrimary);
                        tvMoney.setText("¥" + money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + scorePrimary + "元");
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + (enterpriseScore / 100) + "元");
                    } else {
                        tvMoney.setText("¥" + 0);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                        tvJifen.setText("可用" + (int) (basePrimary * 100) + "班币抵扣" + basePrimary + "元");
                    }
                } else {
                    tvMoney.setText("¥" + basePrimary);
                    tv_dikou_money.setVisibility(View.GONE);
                    tv_dikou_money.setText("班币已抵扣" + basePrimary + "元");
                    if (basePrimary > (enterpriseScore / 100)) {
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + (enterpriseScore / 100) + "元");
                    } else {
                        tvJifen.setText("可用" + (int) (basePrimary * 100) + "班币抵扣" + basePrimary + "元");
                    }
                }
                break;
            //支付
            case R.id.tv_go_to_pay:
                // Coins alone cover the price when scorePrimary is positive and the remainder is 0
                // or less. A confirm dialog then offers to exchange basePrimary*100 coins, for
                // example 3000 for a 30 yuan package. Otherwise the remainder goes to the checked
                // provider, and Alipay is used whenever WeChat is not checked.
                if (scorePrimary > 0 && basePrimary - scorePrimary <= 0.0) {
                    // 只需要班币抵扣的时候
                    buyMember(this, "是否确认使用" + (int) (basePrimary * 100)
                            + "班币兑换 ", "取消", "确认兑换");
                } else {
                    //需要调用第三方支付
                    if (radioWechat.isChecked()) {
                        //微信
                        getWXPaySign();
                    } else {
                        //支付宝
                        getPaySign(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取支付宝以及班币兑换签名对象
     */
    private void getPaySign(final boolean isOnlyScore) {
        // Builds the order form. orderMoney is the full package price as raw float text,
        // memberProduct.id and gmId carry the selected package ids, and order.orderFrom is 2 for
        // personal users and 1 for companies.
        OkRequestParams params = new OkRequestParams();
        params.put("order.uid", SyridexUtil.getEid(this));
        params.put("order.orderMoney", basePrimary + "");
        params.put("orderCatalog", "1");
        params.put("productNum", "1");
        params.put("terminal", "2");
        params.put("memberProduct.id", memberTypeId + "");
        params.put("gmId", memberLevelId + "");
        String group;
        if (!SyridexUtil.checkIsCompany(this)) {
            group = "2";
        } else {
            group = "1";
        }
        params.put("order.orderFrom", group);
        // 班币抵扣后仍需支付时传实付金额，否则为0
        if (basePrimary - scorePrimary > 0.0) {
            // Example: a base of 30 with a deduction of 8 gives payMoney "22", while a base of 30
            // with a deduction of 40 gives "0".
            DecimalFormat df = new DecimalFormat("##.##");
            String money = df.format(basePrimary - scorePrimary);
            params.put("order.payMoney", money);
        } else {
            params.put("order.payMoney", "0");
        }
        String url;
        // The coin-only exchange posts to SCOREEXCHANG with the whole price as districtMoney, so
        // districtMoney equals orderMoney and payMoney is "0". The Alipay path posts to SIGNPRAMS
        // with scorePrimary as districtMoney.
        if (isOnlyScore) {
            url = SyridexInterfaceUrl.SCOREEXCHANG;
            params.put("order.districtMoney", basePrimary + "");
        } else {
            url = SyridexInterfaceUrl.SIGNPRAMS;
            params.put("order.districtMoney", scorePrimary + "");
        }
        // The body is read as a raw string and parsed with JSONObject. Field no == 1 means the
        // request was accepted; otherwise the server's msg is toasted if present. onError does
        // nothing, so a network failure shows no message.
        RetrofitHelper.getServer()
                .getResponseBody(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject obj = new JSONObject(result);
                            int status = obj.optInt("no");
                            if (status == 1) {
                                // For the exchange, status == 1 means the coins were taken and
                                // membership granted, so the local member level is saved as 1
                                // right away and isMember lets close route onward.
                                int isSuccess = obj.optInt("status");
                                if (isOnlyScore) {
                                    if (isSuccess == 1) {
                                        //购买成功
                                        isMember = true;
                                        // 修改会员等级
                                        SyridexPreferenceManager.getInstance().setUserMemberLevel(1);
                                        String endTime = obj.optString("endTime");
                                        String remark = obj.optString("remark");
                                        // Companies get showMemberTip with true when the 季度 title
                                        // is showing, that is, for the second package. Personal
                                        // users get the dialog with the first ten characters of
                                        // endTime, and only when endTime is non-empty.
                                        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
                                            SyridexUtil.showMemberTip(MemberPayActivity.this, tvFuTitle.getText().toString()
                                                    .equals("当前尚未开通季度会员"));
                                        } else {
                                            if (!TextUtils.isEmpty(endTime)) {
                                                //展示兑换成功
                                                showMemberTipUser(MemberPayActivity.this, endTime.substring(0, 10), remark, true);
                                            }
                                        }
                                    } else {
                                        toast("支付失败");
                                    }
                                } else {
                                    // On the Alipay path, orderStr is the signed order string
                                    // passed to aliPay; if it is empty, nothing further happens.
                                    String signData = obj.optString("orderStr");
                                    if (!TextUtils.isEmpty(signData)) {
                                        aliPay(signData);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(obj.optString("msg"))) {
                                    toast(obj.optString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            // Any read or parse failure lands here and is only printed. So does an
                            // endTime shorter than ten characters, since its substring call throws
                            // inside the try.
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

    /**
     * Requests a WeChat prepay signature with unprefixed field names, unlike getPaySign. payMoney
     * is the base minus the deduction with no floor at zero; the pay button reaches this method
     * only when scorePrimary is 0 or the remainder is positive.
     */
    private void getWXPaySign() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(this));
        params.put("districtMoney", scorePrimary + "");
        params.put("orderMoney", basePrimary + "");
        params.put("orderCatalog", "1");
        params.put("productNum", "1");
        params.put("productId", memberTypeId + "");
        String group;
        if (!SyridexUtil.checkIsCompany(this)) {
            group = "2";
        } else {
            group = "1";
        }
        params.put("orderFrom", group);
        DecimalFormat df = new DecimalFormat("##.##");
        String money = df.format(basePrimary - scorePrimary);
        params.put("payMoney", money);
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.GETPREPAYIDSIGN, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject obj = new JSONObject(result);
                            int status = obj.optInt("no");
                            // Requires no == 1 and a non-empty sign. orderSn is stored before
                            // WeChat is launched so that onEvent can confirm this exact order.
                            if (status == 1) {
                                String signData = obj.optString("sign");
                                if (!TextUtils.isEmpty(signData)) {
                                    orderSn = obj.optString("orderSn");
                                    WechatPay(obj);
                                }
                            } else {
                                if (!TextUtils.isEmpty(obj.optString("msg"))) {
                                    toast(obj.optString("msg"));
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

    /**
     * 支付宝支付业务
     */
    public void aliPay(final String orderInfo) {
        if (TextUtils.isEmpty("ALIPAY_APP_ID") || TextUtils.isEmpty(orderInfo)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }

        final int orderInfoLength = orderInfo.length();
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the true
        // argument asks the SDK to show its loading UI. The result map goes back to the main
        // thread through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信成功后回调
     *
     * @param event
     */
    @Subscribe
    public void onEvent(WXPayEvent event) {
        // Any non-null WXPayEvent triggers a server check of the stored orderSn with the WeChat
        // flag. The event's content is not read, so noticeServiceAli alone decides success or
        // failure.
        if (event != null) {
            noticeServiceAli(orderSn, true);
        }
    }

    /**
     * 微信支付
     */
    private void WechatPay(JSONObject object) {
        // Fills PayReq from the lowercase keys of the sign response (partnerid, prepayid, package,
        // noncestr, timestamp, sign). sendReq hands it to the WeChat app, and this activity learns
        // the outcome later through onEvent.
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.partnerId = object.optString("partnerid");
        request.prepayId = object.optString("prepayid");
        request.packageValue = object.optString("package");
        request.nonceStr = object.optString("noncestr");
        request.timeStamp = object.optString("timestamp");
        request.sign = object.optString("sign");
        api.sendReq(request);
    }

    /**
     * 查询与服务器交互是否充值成功
     *
     * @param out_trade_no 单号
     */
    private void noticeServiceAli(final String out_trade_no, boolean isWXpay) {
        OkRequestParams params = new OkRequestParams();
        String url;
        // WeChat orders are checked at GETWXPAYFINDRESULT with orderSn, and Alipay orders at
        // GETPAYRESULT with out_trade_no.
        if (isWXpay) {
            url = SyridexInterfaceUrl.GETWXPAYFINDRESULT;
            params.put("orderSn", out_trade_no);
        } else {
            url = SyridexInterfaceUrl.GETPAYRESULT;
            params.put("out_trade_no", out_trade_no);
        }
        RetrofitHelper.getServer()
                .getPayResult(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject obj = new JSONObject(result);
                            int status = obj.optInt("no");
                            // Success needs both no == 1 and status == 1. Every other reply, and
                            // onError, toasts a failure and clears isMember.
                            if (status == 1) {
                                //状态 1.已完成
                                int state = obj.optInt("status");
                                if (state == 1) {
                                    toast("支付成功");
                                    //购买成功
                                    isMember = true;
                                    // 修改会员等级
                                    SyridexPreferenceManager.getInstance().setUserMemberLevel(1);
                                    String endTime = obj.optString("endTime");
                                    String remark = obj.optString("remark");
                                    if (SyridexUtil.checkIsCompany(getApplicationContext())) {
                                        SyridexUtil.showMemberTip(MemberPayActivity.this, tvFuTitle.getText().toString()
                                                .equals("当前尚未开通季度会员"));
                                    } else {
                                        if (!TextUtils.isEmpty(endTime)) {
                                            //展示购买成功
                                            showMemberTipUser(MemberPayActivity.this, endTime.substring(0, 10), remark, true);
                                        }
                                    }
                                } else {
                                    toast("支付失败");
                                    isMember = false;
                                }
                            } else {
                                toast("支付失败");
                                isMember = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("支付失败");
                        isMember = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on key-down and routes it to close; onBackPressed routes to close
        // as well, so every back path uses the same navigation rules.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            close();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * 关闭页面
     */
    private void close() {
        // A company that has just bought opens MemberActivity with membershipLevel 2 when the 季度
        // title is showing and 1 otherwise. This depends on the exact title text set when a
        // package is selected.
        if (isCompany) {//企业
            if (isMember) {//是会员就直接跳转
                Intent intent = new Intent(MemberPayActivity.this, MemberActivity.class);
                intent.putExtra("membershipLevel", tvFuTitle.getText().toString()
                        .equals("当前尚未开通季度会员") ? 2 : 1);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } else {
            if (isMember) {//是会员
                // A personal user who bought after arriving with from equal to "noMember" gets a
                // CloseMemberUserIntroEvent posted and MemberUserActivity opened. Every other case
                // simply finishes.
                if (!TextUtils.isEmpty(from) && "noMember".equals(from)) {
                    // 从非会员页面进来时跳转会员页，否则直接结束界面
                    EventBus.getDefault().post(new CloseMemberUserIntroEvent());
                    //跳转
                    SyridexJumpUtils.doJumpToActivity(MemberPayActivity.this, MemberUserActivity.class);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Custom confirm dialog, called only for the coin-only exchange. It cannot be cancelled, so
     * one of its two buttons must be pressed. Confirm calls getPaySign(true) and then dismisses
     * the dialog.
     */
    private void buyMember(final Context context, String content, String cancelText, String okStr) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The custom layout is set on the dialog's window after show(), and the three text views
        // are then looked up from that window.
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.publish_dialog);
        TextView tv = (TextView) window.findViewById(R.id.tv_publish_content);
        TextView tvCancelPublish = (TextView) window.findViewById(R.id.tv_cancel_publish);
        TextView tvSurePublish = (TextView) window.findViewById(R.id.tv_sure_publish);

        tv.setText(content);
        tvCancelPublish.setText(cancelText);
        tvSurePublish.setText(okStr);
        final AlertDialog finalAlertDialog = alertDialog;
        tvCancelPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
            }
        });
        final AlertDialog finalAlertDialog1 = alertDialog;
        tvSurePublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPaySign(true);
                finalAlertDialog1.dismiss();
            }
        });
    }

    /**
     * 展示加入尊享会员提示弹窗
     *
     * @param context
     */
    public void showMemberTipUser(final Activity context, String memberEndTime, String remark, boolean show) {
        // Non-cancelable success dialog for personal users that shows the membership end date.
        // show toggles the gift text and button, and both calls in this class pass true. The look
        // button posts CloseMemberUserEvent, opens MemberUserActivity and finishes the given
        // activity; the gift button opens the share dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_member_tip_user);

        TextView tvMemberTimes = (TextView) window
                .findViewById(R.id.tv_member_times);
        //文案
        TextView tvMemberzengsong = (TextView) window
                .findViewById(R.id.tv_member_zengsong);
        //立刻查看
        TextView btnLook = (TextView) window.findViewById(R.id.btn_look);
        //赠送
        TextView btnZengsong = (TextView) window.findViewById(R.id.btn_zengsong);
        tvMemberTimes.setText("会员有效期至 " + memberEndTime);
        if (show) {
            tvMemberzengsong.setVisibility(View.VISIBLE);
            btnZengsong.setVisibility(View.VISIBLE);
            tvMemberzengsong.setText(remark);
        } else {
            tvMemberzengsong.setVisibility(View.GONE);
            btnZengsong.setVisibility(View.GONE);
        }
        //查看
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseMemberUserEvent());
                Intent intent = new Intent(context, MemberUserActivity.class);
                context.startActivity(intent);
                context.finish();
                dialog.dismiss();
            }
        });
        //赠送
        btnZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPicChoseDialog();
                dialog.dismiss();
            }
        });
    }


    /**
     * 分享对话框
     */
    private void showPicChoseDialog() {
        // The share data is rebuilt before the dialog is created, so setShareData receives a fresh
        // web object. The dialog also gets tvFuTitle and isMember.
        initShareData();
        dialog2 = new ShareDialog(this,
                R.style.transparentFrameWindowStyle, tvFuTitle, isMember);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    private void initShareData() {
        String shareB = getResources().getString(
                R.string.share_copywriting_invite_friend_user2);
        String shareA = getResources().getString(
                R.string.share_copywriting_invite_friend_user1);

        //二维码图片
        String qrcodeUid = SyridexUtil
                .ssbEncription(String.valueOf(SyridexUtil
                        .getEid(getApplicationContext())));

        // The invite link carries the id encoded by ssbEncription and a type of 2 for companies or
        // 1 for personal users.
        String url = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + qrcodeUid + "&type=" + (isCompany ? 2 : 1);

        UMImage umImage = null;
        // If the thumbnail cannot be created, the exception is printed and the share goes out with
        // a null thumb.
        try {
            umImage = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        web = new UMWeb(url);
        web.setTitle(shareA);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareB);//描述
    }

    /**
     * Only a completed share (onResult) reports to postPoints, with the platform name as text, "3"
     * as the type and the user's id; start, error and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SyridexUtil.postPoints(MemberPayActivity.this, share_media + "", "3",
                    SyridexUtil.getEid(MemberPayActivity.this));


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
