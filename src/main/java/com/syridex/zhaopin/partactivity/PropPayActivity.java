/*
 * Runs a checkout screen where a user picks one of three prop packages and pays by WeChat Pay, by
 * Alipay, or entirely with 班币 coins, with 100 coins worth one yuan. onCreate reads the product
 * from the launching Intent and loads its three tiers and the coin balance from the server. Tier
 * clicks and the coin switch update the shared fields basePrimary, scorePrimary, productId,
 * goodsId and propCount, and the pay button reads them. Every payment path ends in a server check
 * of the order, after which it posts EventBus events, returns result code 2 with the package count
 * and closes.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.alipay.PayResult;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ClosePostJobTypeEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.PropPayAddDetailEvent;
import com.syridex.zhaopin.event.WXPayEvent;
import com.syridex.zhaopin.models.AliPayResultModel;
import com.syridex.zhaopin.models.PropPayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PropPayActivity extends SyridexBaseActivity {

    /**
     * Each view is injected by ButterKnife.bind in onCreate, so every view field is null until
     * that call.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_biao)
    ImageView ivBiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fu_title)
    TextView tvFuTitle;
    @BindView(R.id.rl_taocan1)
    RelativeLayout rlTaocan1;
    @BindView(R.id.tv_count_100)
    TextView tvCount100;
    @BindView(R.id.iv_prop_checked_100)
    ImageView ivPropChecked100;
    @BindView(R.id.tv_youxiaoqi_100)
    TextView tv_youxiaoqi_100;
    @BindView(R.id.tv_yuanjia_100)
    TextView tv_yuanjia_100;
    @BindView(R.id.tv_prop_money_100)
    TextView tvPropMoney100;
    @BindView(R.id.rl_taocan2)
    RelativeLayout rlTaocan2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_prop_checked)
    ImageView ivPropChecked;
    @BindView(R.id.tv_youxiaoqi)
    TextView tv_youxiaoqi;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_prop_money)
    TextView tvPropMoney;
    @BindView(R.id.rl_taocan3)
    RelativeLayout rlTaocan3;
    @BindView(R.id.tv_count_1000)
    TextView tvCount1000;
    @BindView(R.id.iv_prop_checked_1000)
    ImageView ivPropChecked1000;
    @BindView(R.id.tv_youxiaoqi_1000)
    TextView tv_youxiaoqi_1000;
    @BindView(R.id.tv_yuanjia_1000)
    TextView tv_yuanjia_1000;
    @BindView(R.id.tv_prop_money_1000)
    TextView tvPropMoney1000;
    @BindView(R.id.switch_score)
    SwitchButton switchScore;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_tip_wechat)
    ImageView ivTipWechat;
    @BindView(R.id.iv_tip_ali)
    ImageView ivTipAli;
    @BindView(R.id.radio_ali)
    RadioButton radioAli;
    @BindView(R.id.radio_wechat)
    RadioButton radioWechat;
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_one_100)
    RelativeLayout rlOne100;
    @BindView(R.id.rl_two_100)
    RelativeLayout rlTwo100;
    @BindView(R.id.rl_three_100)
    RelativeLayout rlThree100;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_one_1000)
    RelativeLayout rlOne1000;
    @BindView(R.id.rl_two_1000)
    RelativeLayout rlTwo1000;
    @BindView(R.id.rl_three_1000)
    RelativeLayout rlThree1000;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rel_my_favority_title)
    RelativeLayout relMyFavorityTitle;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.tv_yuan_100)
    TextView tvYuan100;
    @BindView(R.id.tv_tip_pay_style)
    TextView tvTipPayStyle;
    @BindView(R.id.tv_yuan_1000)
    TextView tvYuan1000;
    @BindView(R.id.rl_taocan)
    RelativeLayout rlTaocan;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    /**
     * productId starts as the Intent "id" extra and is sent as "gid" when loading products. Each
     * tier selection then replaces it with that tier's id, which the payment requests send.
     */
    private String productId, name, description, imgUrl;

    /**
     * Product response from getPropProductInfo; the tier handlers read tiers 0, 1 and 2 from its
     * list, so that list must have at least three entries.
     */
    private PropPayModel propPayModel;
    @BindView(R.id.tv_dikou_money)
    TextView tv_dikou_money;
    /**
     * Goods count of the selected tier, returned to the caller as the "propCount" extra after a
     * successful payment.
     */
    private int propCount;

    /**
     * Coin balance from the server. Dividing it by 100 gives its value in yuan, so 1500 coins are
     * worth 15 yuan.
     */
    private float enterpriseScore;
    /**
     * basePrimary is the selected tier's present price in yuan (200 until the product response
     * sets it); scorePrimary is the coin deduction in yuan and stays 0 while the switch is off.
     * The six price fields hold each tier's original and present price.
     */
    private float basePrimary=200f,scorePrimary=0f,originalPrice1=0f,presentPrice1=0f,originalPrice2=0f,presentPrice2=0f
            ,originalPrice3=0f,presentPrice3=0f;

    /**
     * Selected tier's goods id; only getPaySign sends it, as "gmId".
     */
    private int goodsId;

    /**
     * WeChat API handle created in getBeforeData; WechatPay sends payment requests through it.
     */
    private IWXAPI api;

    /**
     * Message code that aliPay's worker thread puts on the result it hands to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Order number returned with the WeChat signature; the WXPayEvent handler later passes it to
     * noticeServiceAli.
     */
    private String orderSn;

    /**
     * Binding must come before getBeforeData because it writes to ivBiao and the title views, and
     * the listeners are attached before the product request so its later setChecked(true) runs the
     * switch listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_pay);
        Eyes.setStatusBarLightMode(this);
        // Registration lets onEvent receive WXPayEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getBeforeData();
        initAnimation();
        bindViewListeners();
        getPropProductInfo();
    }

    /**
     * Registers the WeChat app and fills the header from the Intent extras. The id registered here
     * is the same literal WechatPay puts in request.appId. A missing image URL, name or
     * description leaves that view as the layout defines it.
     */
    private void getBeforeData() {
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        productId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        description = getIntent().getStringExtra("description");
        imgUrl = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .into(ivBiao);
        }
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
        if (!TextUtils.isEmpty(description)) {
            tvFuTitle.setText(description);
        }

    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Attaches the coin switch and the two payment radio listeners. The switch recomputes the
     * amount due from basePrimary and scorePrimary; the radios keep WeChat and Alipay mutually
     * exclusive.
     */
    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        switchScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on turns the whole balance into a yuan deduction. Example: 1500 coins
                // and a price of 20 give scorePrimary 15 and an amount due of "5".
                if (isChecked) {
                    scorePrimary=enterpriseScore/100;
                    DecimalFormat df = new DecimalFormat("##.##");
                    tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");
                    // When the coins cover the price, nothing is due and the label reports the
                    // full price as deducted. Example: 3000 coins on a 20 yuan tier show "0" and a
                    // 20.0 yuan deduction.
                    if (basePrimary-scorePrimary>=0){
                        String money = df.format(basePrimary-scorePrimary);
                        tvMoney.setText(money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");

                    }else {
                        tvMoney.setText("0");
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                    }

                } else {
                    // Switching off drops the deduction, so the full price is shown; DecimalFormat
                    // "##.##" prints 20.0 as "20" and 19.5 as "19.5".
                    scorePrimary=0f;
                    DecimalFormat df = new DecimalFormat("##.##");
                    String money = df.format(basePrimary+scorePrimary);
                    tvMoney.setText(money);
                    tv_dikou_money.setVisibility(View.GONE);
                }
            }
        });
        radioWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one radio unchecks the other. The second listener then sets the first
                // back to the state it already has, which fires no further change, so the loop
                // stops.
                radioAli.setChecked(!isChecked);
            }
        });
        radioAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radioWechat.setChecked(!isChecked);
            }
        });
    }

    /**
     * Requests the product's tiers and the user's coin balance, fills the three tier cards, and
     * preselects tier index 1 as the active package. A transport error shows a toast and closes
     * the screen.
     */
    private void getPropProductInfo() {
        OkRequestParams params = new OkRequestParams();
        params.put("gid", productId);
        params.put("uid", SyridexUtil.getEid(this));
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.GETPROPPRODUCTINFO,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // ResponseBody.string() reads the whole body and can only be read
                            // once.
                            String pro = value.string();
                            propPayModel = SyridexGson.fromJson(pro, PropPayModel.class);
                            if (propPayModel != null) {
                                if (propPayModel.getList() != null && propPayModel.getList().size() > 0) {
                                    presentPrice1=propPayModel.getList().get(0).getPresentPrice();
                                    originalPrice1=propPayModel.getList().get(0).getOriginalPrice();
                                    tvCount100.setText(propPayModel.getList().get(0).getGoodsNum() + "张");
                                    // Prices are cast to int for display, so 19.9 shows as 19; the
                                    // payment requests send the float values.
                                    tvPropMoney100.setText("" + (int) presentPrice1);
                                    tv_yuanjia_100.setText("¥" + (int) originalPrice1);
                                    tv_youxiaoqi_100.setText("有效期"+propPayModel.getList().get(0).getValidityTime()+"天");
                                    presentPrice2=propPayModel.getList().get(1).getPresentPrice();
                                    originalPrice2=propPayModel.getList().get(1).getOriginalPrice();
                                    tvCount.setText(propPayModel.getList().get(1).getGoodsNum() + "张");
                                    tvPropMoney.setText("" + (int) presentPrice2);
                                    tv_yuanjia.setText("¥" + (int) originalPrice2);
                                    tv_youxiaoqi.setText("有效期"+propPayModel.getList().get(1).getValidityTime()+"天");
                                    // Tier index 1 becomes the default selection, so its count,
                                    // id, goods id and price feed the pay button until the user
                                    // taps another tier.
                                    propCount = propPayModel.getList().get(1).getGoodsNum();
                                    productId = propPayModel.getList().get(1).getId() + "";
                                    goodsId=(propPayModel.getList().get(1).getGoodsId());
                                    basePrimary=presentPrice2;
                                    presentPrice3=propPayModel.getList().get(2).getPresentPrice();
                                    originalPrice3=propPayModel.getList().get(2).getOriginalPrice();
                                    tvCount1000.setText(propPayModel.getList().get(2).getGoodsNum() + "张");
                                    tvPropMoney1000.setText("" + (int) presentPrice3);
                                    tv_yuanjia_1000.setText("¥" + (int) originalPrice3);
                                    tv_youxiaoqi_1000.setText("有效期"+propPayModel.getList().get(2).getValidityTime()+"天");
                                }
                                enterpriseScore = propPayModel.getEnterpriseScore();
                                // With a positive balance the switch is turned on and shown. If it
                                // was off, setChecked(true) runs the switch listener first, and
                                // the lines below then set the same amount and labels again.
                                if (enterpriseScore > 0) {
                                    switchScore.setChecked(true);
                                    switchScore.setVisibility(View.VISIBLE);
                                    // Highlights the default tier card so it matches the selection
                                    // made above.
                                    rlTaocan2.setBackgroundResource(R.drawable.bg_hong_circle);
                                    scorePrimary=enterpriseScore/100;
                                    DecimalFormat df = new DecimalFormat("##.##");
                                    if (basePrimary-scorePrimary>=0){
                                        String money = df.format(basePrimary-scorePrimary);
                                        tvMoney.setText(money);
                                        tv_dikou_money.setVisibility(View.VISIBLE);
                                        tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");
                                        // Example: 1500 coins on a 20 yuan tier read
                                        // "可用1500班币抵扣15.0元", and the amount due shows "5".
                                        tvJifen.setText("可用"+(int) enterpriseScore + "班币抵扣" + scorePrimary+"元");
                                    }else {
                                        String money = df.format(basePrimary-scorePrimary);
                                        tvMoney.setText("0");
                                        tv_dikou_money.setVisibility(View.VISIBLE);
                                        tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                                        // When the balance exceeds the price, the label offers
                                        // only as many coins as the price needs: a 20 yuan tier
                                        // shows 2000 coins.
                                        tvJifen.setText("可用"+(int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                                    }
                                } else {
                                    // With no coins the switch is hidden and the raw tier-1 price
                                    // is shown, for example "20.0".
                                    tvJifen.setText("暂无班币可进行抵扣");
                                    switchScore.setVisibility(View.GONE);
                                    tvMoney.setText(propPayModel.getList().get(1).getPresentPrice()+"");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取商品信息失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("topic", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.e("topic", "onDestroy");
    }

    /**
     * Receives the WeChat payment callback event. Any non-null event starts the server check with
     * the orderSn saved by getWXPaySign; the event's own contents are not read.
     */
    @Subscribe
    public void onEvent(WXPayEvent info) {
        if (info != null) {
            noticeServiceAli(orderSn,true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles tier selection, payment method rows and the pay button. Each tier case updates the
     * card highlights, switches basePrimary and the tier identifiers, and then recomputes the
     * amount due against the current scorePrimary.
     */
    @OnClick({R.id.img_back, R.id.rl_taocan1, R.id.rl_taocan2, R.id.rl_taocan3, R.id.rl_ali, R.id.tv_go_to_pay,R.id.rl_wechat})
    public void onViewClicked(View view) {
        // One formatter serves every tier case; it keeps at most two decimals and drops trailing
        // zeros.
        DecimalFormat df = new DecimalFormat("##.##");
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tier at list index 0.
            case R.id.rl_taocan1:
                rlTaocan1.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan2.setBackgroundResource(R.drawable.bg_hui_circle);
                rlTaocan3.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked100.setVisibility(View.VISIBLE);
                ivPropChecked.setVisibility(View.GONE);
                ivPropChecked1000.setVisibility(View.GONE);
                // basePrimary changes before the amount is recomputed, so the deduction is applied
                // to the newly chosen price.
                basePrimary=presentPrice1;
                // The guard only skips these identifiers before the product list has loaded; the
                // price above still changes to presentPrice1, which stays 0 until then.
                if (propPayModel != null && propPayModel.getList() != null && propPayModel.getList().size() > 0) {
                    propCount = propPayModel.getList().get(0).getGoodsNum();
                    productId = propPayModel.getList().get(0).getId() + "";
                    goodsId=(propPayModel.getList().get(0).getGoodsId());
                }
                // scorePrimary is above 0 only while the switch is on with a positive balance.
                if (scorePrimary > 0) {
                    // Example: a 10 yuan tier with 15 yuan of coins takes the else branch, shows
                    // "0" due and a 10.0 yuan deduction.
                    if (basePrimary-scorePrimary>=0){
                        String money = df.format(basePrimary-scorePrimary);
                        tvMoney.setText(money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                    }else {
                        tvMoney.setText("0");
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                    }
                }else {
                    // No deduction is active, so the full price is shown unformatted, for example
                    // "10.0".
                    tvMoney.setText(basePrimary+"");
                    tv_dikou_money.setVisibility(View.GONE);
                    tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                    if (basePrimary>enterpriseScore/100){
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                        tvMoney.setText(basePrimary+"");
                    }else {
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                        tvMoney.setText(basePrimary+"");
                    }
                    tvJifen.setText("暂无班币可进行抵扣");

                }
                break;
            // Tier at list index 1, the one preselected after loading; the amount logic matches
            // the index-0 case.
            case R.id.rl_taocan2:
                rlTaocan2.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan1.setBackgroundResource(R.drawable.bg_hui_circle);
                rlTaocan3.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked.setVisibility(View.VISIBLE);
                ivPropChecked100.setVisibility(View.GONE);
                ivPropChecked1000.setVisibility(View.GONE);
                basePrimary=presentPrice2;
                if (propPayModel != null && propPayModel.getList() != null && propPayModel.getList().size() > 0) {
                    propCount = propPayModel.getList().get(1).getGoodsNum();
                    productId = propPayModel.getList().get(1).getId() + "";
                    goodsId=(propPayModel.getList().get(1).getGoodsId());
                }
                // Same deduction rule as the first tier: coins up to the price are shown as
                // deducted, and any excess is not used.
                if (scorePrimary > 0) {
                    if (basePrimary-scorePrimary>=0){
                        String money = df.format(basePrimary-scorePrimary);
                        tvMoney.setText(money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                    }else {
                        tvMoney.setText("0");
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                    }
                }else {
                    tvMoney.setText(basePrimary+"");
                    tv_dikou_money.setVisibility(View.GONE);
                    tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                    if (basePrimary>enterpriseScore/100){
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                    }else {
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                    }
                    tvJifen.setText("暂无班币可进行抵扣");
                }
                break;
            // Tier at list index 2; the amount logic matches the index-0 case.
            case R.id.rl_taocan3:
                rlTaocan3.setBackgroundResource(R.drawable.bg_hong_circle);
                rlTaocan1.setBackgroundResource(R.drawable.bg_hui_circle);
                rlTaocan2.setBackgroundResource(R.drawable.bg_hui_circle);
                ivPropChecked1000.setVisibility(View.VISIBLE);
                ivPropChecked.setVisibility(View.GONE);
                ivPropChecked100.setVisibility(View.GONE);
                basePrimary=presentPrice3;
                if (propPayModel != null && propPayModel.getList() != null && propPayModel.getList().size() > 0) {
                    propCount = propPayModel.getList().get(2).getGoodsNum();
                    productId = propPayModel.getList().get(2).getId() + "";
                    goodsId=(propPayModel.getList().get(2).getGoodsId());
                }
                // Example: a 50 yuan tier with 15 yuan of coins shows "35" due and a 15.0 yuan
                // deduction.
                if (scorePrimary > 0) {
                    if (basePrimary-scorePrimary>=0){
                        String money = df.format(basePrimary-scorePrimary);
                        tvMoney.setText(money);
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+scorePrimary+"元");
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                    }else {
                        tvMoney.setText("0");
                        tv_dikou_money.setVisibility(View.VISIBLE);
                        tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                    }
                }else {
                    tvMoney.setText(basePrimary+"");
                    tv_dikou_money.setVisibility(View.GONE);
                    tv_dikou_money.setText("班币已抵扣"+basePrimary+"元");
                    if (basePrimary>enterpriseScore/100){
                        tvJifen.setText("可用" + (int) (enterpriseScore) + "班币抵扣" + enterpriseScore / 100+"元");
                    }else {
                        tvJifen.setText("可用" + (int) (basePrimary*100) + "班币抵扣" + basePrimary+"元");
                    }
                    tvJifen.setText("暂无班币可进行抵扣");
                }
                break;
            // Tapping a row sets both radios directly rather than relying only on their change
            // listeners.
            case R.id.rl_wechat:
                radioWechat.setChecked(true);
                radioAli.setChecked(false);
                break;
            case R.id.rl_ali:
                radioAli.setChecked(true);
                radioWechat.setChecked(false);
                break;
            case R.id.tv_go_to_pay:
                // Coins that more than cover the price lead to a coins-only exchange after a
                // confirmation dialog. Example: a 20 yuan tier with 30 yuan of coins asks to
                // confirm 2000 coins. A deduction exactly equal to the price goes to the normal
                // payment path with "0" to pay.
                if (scorePrimary>0 && basePrimary-scorePrimary<0){
                    buyMember(PropPayActivity.this, "是否确认使用" + (int) (basePrimary*100) + "班币兑换 ", "取消", "确认兑换");
                }else {
                    // Any payment path other than WeChat uses getPaySign(false), which is the
                    // Alipay flow.
                    if (radioWechat.isChecked()) {
                        getWXPaySign();
                    } else {
                        getPaySign(false);
                    }
                }
                break;
            default:
                break;
        }
    }



    /**
     * Asks the server for a signed WeChat prepay order for the selected tier, stores its order
     * number, and hands the signature fields to WechatPay. The payment result comes back later
     * through onEvent, not through this request.
     */
    private void getWXPaySign() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(this));
        // Coin deduction in yuan; from the pay button it is never above the price, because larger
        // deductions go to the coins-only path.
        params.put("districtMoney", scorePrimary + "");
        params.put("orderMoney", basePrimary + "");
        params.put("orderCatalog", "2");
        params.put("productNum", "1");
        params.put("productId", productId);
        // Order source is "1" when the user is a company account, otherwise "2".
        params.put("orderFrom", SyridexUtil.checkIsCompany(this) ? "1" : "2");
        DecimalFormat df = new DecimalFormat("##.##");
        // Example: a price of 20 and a deduction of 4.5 send "15.5"; with no deduction the full
        // price is sent.
        String s = df.format(basePrimary-scorePrimary);
        params.put("payMoney", s);
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.GETPREPAYIDSIGN, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String res = value.string();
                            JSONObject object = new JSONObject(res);
                            // Success needs "no" equal to 1 and a non-empty "sign"; a successful
                            // response without a sign does nothing.
                            if (object.optInt("no") == 1) {
                                if (!TextUtils.isEmpty(object.optString("sign"))) {

                                    // Saved before WeChat opens, because onEvent reads it when the
                                    // payment callback arrives.
                                    orderSn = object.optString("orderSn");

                                    WechatPay(object);

                                }
                            } else {
                                // On failure the server's "msg" text, if any, is shown as a toast.
                                if (!TextUtils.isEmpty(object.optString("msg"))) {
                                    toast(object.optString("msg"));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    // A transport error leaves the screen as it is, with no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds an order and either completes it with coins alone (isOnlyScore) or gets an Alipay
     * order string and opens Alipay. Parameter names here carry the "order." prefix and include
     * terminal and gmId, which the WeChat request does not send.
     */
    private void getPaySign(boolean isOnlyScore) {
        OkRequestParams params = new OkRequestParams();
        params.put("order.uid", SyridexUtil.getEid(this));
        params.put("order.orderMoney", basePrimary + "");
        params.put("orderCatalog", "2");
        params.put("productNum", 1 + "");
        params.put("terminal", 2 + "");
        params.put("propProduct.id", productId);
        params.put("gmId",goodsId+"");
        params.put("order.orderFrom", SyridexUtil.checkIsCompany(this) ? 1 + "" : 2 + "");
        // The amount to pay is clamped at 0 so a deduction larger than the price never sends a
        // negative amount. Example: price 20 and deduction 30 send "0".
        if (basePrimary - scorePrimary > 0) {
            DecimalFormat df = new DecimalFormat("##.##");
            String s = df.format(basePrimary-scorePrimary);
            params.put("order.payMoney", s);
        }else {
            params.put("order.payMoney", 0+"");
        }
        String url;
        // In a coins-only exchange the deduction sent equals the full price rather than the whole
        // balance, so a 20 yuan tier uses 20 yuan of coins even if more are held.
        if (isOnlyScore) {
            url = SyridexInterfaceUrl.SCOREEXCHANG;
            params.put("order.districtMoney", basePrimary + "");
        } else {
            url = SyridexInterfaceUrl.SIGNPRAMS;
            params.put("order.districtMoney", scorePrimary + "");
        }
        RetrofitHelper.getServer()
                .getResponseBody(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String res = value.string();
                            JSONObject object = new JSONObject(res);
                            // "no" equal to 1 means the request was accepted; for a coins-only
                            // exchange "status" equal to 1 then means the order is paid.
                            if (object.optInt("no") == 1) {
                                int status = object.optInt("status");
                                if (isOnlyScore) {
                                    if (status == 1) {
                                        toast("支付成功");
                                        // Same completion as noticeServiceAli: the first two
                                        // events are posted normally, the third sticky so a
                                        // subscriber that registers later still gets it.
                                        EventBus.getDefault().post(new ClosePostJobTypeEvent());
                                        EventBus.getDefault().post(new PositionManageEvent());
                                        EventBus.getDefault().postSticky(new PropPayAddDetailEvent());

                                        Intent intent = new Intent();
                                        intent.putExtra("propCount", propCount + "");
                                        // Result code 2 with the package count as a string tells
                                        // the caller how many items were bought.
                                        setResult(2, intent);
                                        finish();
                                    } else {
                                        toast("支付失败");
                                    }
                                } else {
                                    // For Alipay the server returns a signed order string; an
                                    // empty one stops the flow without any message.
                                    String payOrderSn = object.optString("orderStr");
                                    if (!TextUtils.isEmpty(payOrderSn)) {
                                        aliPay(payOrderSn);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(object.optString("msg"))) {
                                    toast(object.optString("msg"));
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * Copies the server's signature fields, read under their lowercase JSON keys, into a WeChat
     * PayReq and opens WeChat. sendReq returns at once; the outcome arrives as a WXPayEvent.
     */
    private void WechatPay(JSONObject object) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = object.optString("partnerid");
        request.prepayId = object.optString("prepayid");
        request.packageValue = object.optString("package");
        request.nonceStr = object.optString("noncestr");
        request.timeStamp = object.optString("timestamp");
        request.sign = object.optString("sign");
        api.sendReq(request);
    }


    /**
     * Created on the main thread, so its no-argument constructor binds it to the main looper and
     * the Alipay result is handled where views and toasts may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2 in aliPay's worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" leads on to the server check; any other status shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AliPayResultModel model = SyridexGson.fromJson(result, AliPayResultModel.class);
                        if (model != null) {
                            // The order number is taken from the JSON result string and passed to
                            // the server check as an Alipay order.
                            String out_trade_no = model.getAlipay_trade_app_pay_response().getOut_trade_no();
                            noticeServiceAli(out_trade_no,false);
                        }
                    } else {
                        Toast.makeText(PropPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Runs Alipay's PayTask with the server-signed order string on a new thread and sends its
     * result map to mHandler as an SDK_PAY_FLAG message. An empty order string shows a warning
     * dialog whose button closes the activity.
     */
    public void aliPay(String orderInfo) {
        if (TextUtils.isEmpty("YOUR_ALIPAY_APP_ID") || TextUtils.isEmpty(orderInfo)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        final String orderInfo1 = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PropPayActivity.this);
                // payV2 blocks until the user leaves the Alipay flow and then returns the result
                // map.
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Log.i("msp", result.toString());

                // Views cannot be updated from this worker thread, so the result goes back through
                // mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }



    /**
     * Asks the server whether an order is paid. aliResult is the WeChat orderSn or the Alipay
     * out_trade_no, and isWechat picks the matching endpoint. On confirmed payment it posts the
     * completion events, returns result code 2 and closes; anything else shows a failure toast.
     */
    private void noticeServiceAli(String aliResult,boolean isWechat) {
        OkRequestParams params = new OkRequestParams();
        String url;
        params.put("out_trade_no", aliResult);
        // The WeChat query also sends the number as "orderSn"; both kinds send it as
        // "out_trade_no".
        if (isWechat) {
            url=SyridexInterfaceUrl.GETWXPAYFINDRESULT;
            params.put("orderSn", aliResult);
        }else {
            url=SyridexInterfaceUrl.GETPAYRESULT;
            params.put("out_trade_no", aliResult);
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
                            String resp = responseBody.string();
                            JSONObject object = new JSONObject(resp);
                            // Both "no" equal to 1 and "status" equal to 1 are needed for success.
                            if (object.optInt("no") == 1) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    toast("支付成功");
                                    EventBus.getDefault().post(new ClosePostJobTypeEvent());
                                    EventBus.getDefault().post(new PositionManageEvent());
                                    // Sticky, unlike the two events above, so a subscriber that
                                    // registers later still receives it.
                                    EventBus.getDefault().postSticky(new PropPayAddDetailEvent());

                                    Intent intent = new Intent();
                                    intent.putExtra("propCount", propCount + "");
                                    setResult(2, intent);
                                    finish();
                                } else {
                                    toast("支付失败");
                                }

                            } else {
                                toast("支付失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A transport error is shown as a payment failure, although the payment itself
                    // may have gone through.
                    @Override
                    public void onError(Throwable e) {
                        toast("支付失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows a custom confirmation dialog whose confirm button runs the coins-only exchange,
     * getPaySign(true), and whose cancel button just closes it. The parameters supply the message
     * and button labels.
     */
    private void buyMember(Context context, String tv_content, String cancelText, String sureText) {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context, R.style.dialog).create();
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout is set after show(), so the layout AlertDialog installs when it is
        // created does not replace it.
        window.setContentView(R.layout.publish_dialog);
        TextView content = window.findViewById(R.id.tv_publish_content);
        TextView textCancel = window.findViewById(R.id.tv_cancel_publish);
        TextView textSure = window.findViewById(R.id.tv_sure_publish);
        content.setText(tv_content);
        textCancel.setText(cancelText);
        textSure.setText(sureText);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange request starts before the dialog closes; its result is handled in
                // getPaySign.
                getPaySign(true);
                dialog.dismiss();
            }
        });
    }
}
