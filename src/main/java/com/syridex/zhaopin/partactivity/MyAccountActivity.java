/*
 * Shows the account's score balance and the score products that can be bought, and lets the user
 * buy one through Alipay or WeChat. onCreate binds the views, registers with EventBus, starts a
 * loading animation and fetches the score detail. When that request completes, the overlay is
 * hidden and the grid is filled. A tap on a grid item, or the first product by default, sets the
 * product id, price and quantity that both payment requests send. The Alipay result returns from a
 * worker thread through mHandler, and the WeChat result arrives as a WXPayEvent. Both then go
 * through noticeServiceAli, which asks the server for the final status and reloads the detail on
 * success.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MyAccountGridAdapter;
import com.syridex.zhaopin.alipay.PayResult;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.WXPayEvent;
import com.syridex.zhaopin.models.AliPayResultModel;
import com.syridex.zhaopin.models.EnterpriseScoreModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MyGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * The network callbacks and click handlers share the fields below. gmId, payMoney and productNum
 * describe the selected product. orderSn holds the WeChat order number between the sign request
 * and the payment event.
 */
public class MyAccountActivity extends SyridexBaseActivity {

    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Holds the last score detail from the server and is null until the first onNext; setData does
     * nothing while it is null.
     */
    EnterpriseScoreModel scoreModel;
    @BindView(R.id.grid_score_type)
    MyGridView gridScoreType;
    @BindView(R.id.tv_account_details)
    TextView tvAccountDetails;
    @BindView(R.id.tv_tip_ios)
    TextView tvTipIos;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.radio_ali)
    RadioButton radioAli;
    @BindView(R.id.radio_wechat)
    RadioButton radioWechat;
    /**
     * Rebuilt by setData every time the detail loads, so it is replaced after each successful
     * payment.
     */
    private MyAccountGridAdapter gridAdapter;
    /**
     * gmId, payMoney and productNum are kept as strings because they go straight into request
     * parameters. They stay null until a non-empty product list arrives.
     */
    private String gmId;
    private String payMoney;
    private String productNum;
    @BindView(R.id.iv_tip_ali)
    ImageView ivTipAli;
    @BindView(R.id.iv_tip_wechat)
    ImageView ivTipWechat;
    @BindView(R.id.tv_tip_pay_style)
    TextView tvTipPayStyle;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created and registered in initLayoutViews, then used by WechatPay to hand the payment
     * request to WeChat.
     */
    private IWXAPI api;
    /**
     * Written when the WeChat sign response arrives and read by onEvent. A later payment attempt
     * overwrites it, so the query always uses the most recent order.
     */
    private String orderSn;
    @BindView(R.id.tip_recharge)
    TextView tipRecharge;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rel_my_favority_title)
    RelativeLayout relMyFavorityTitle;
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * The handler is built during construction on the main thread, so handleMessage runs there.
     * This lets the Alipay result posted from the worker thread in aliPay show toasts and start
     * requests.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // aliPay posts the Map returned by PayTask.payV2 as msg.obj, which is why this
                    // cast holds.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only out_trade_no is taken from the returned JSON and forwarded; the
                        // server reply in noticeServiceAli decides whether the payment counts. If
                        // parsing yields null, nothing is shown.
                        AliPayResultModel resultModel = SyridexGson.fromJson(resultInfo, AliPayResultModel.class);
                        if (resultModel != null) {
                            AliPayResultModel.AlipayTradeAppPayResponseBean payResponse = resultModel.getAlipay_trade_app_pay_response();
                            String out_trade_no = payResponse.getOut_trade_no();
                            noticeServiceAli(out_trade_no, false);
                        }
                    } else {
                        // 支付失败
                        Toast.makeText(MyAccountActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.act_mine_account);
        Eyes.setStatusBarLightMode(this);
        // Views must be bound before initAnimation, initLayoutViews and bindViewListeners, because
        // all three dereference bound fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can receive WeChat payment
        // events for the whole life of the screen.
        EventBus.getDefault().register(this);
        initAnimation();
        initLayoutViews();
        bindViewListeners();
        // The loading overlay started above stays visible until this request reaches onError or
        // onComplete.
        getEnterpriseScoreDetail();
    }

    /**
     * @description 绑定事件监听器
     */
    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // The two listeners keep the radios exclusive: checking WeChat unchecks Alipay, whose
        // listener then sets WeChat checked again. Because setChecked with the current value fires
        // no listener, the chain stops after that one round.
        radioWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                radioAli.setChecked(!isChecked);
            }
        });
        radioAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                radioWechat.setChecked(!isChecked);
            }
        });
    }

    /**
     * @description 初始化布局控件
     */
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // The API object is created without an app id and registered with one right after;
        // WechatPay puts the same id into each request.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * @description 初始化动画
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Images are read from the peter/ assets folder and the animation from data.json. Looping
        // keeps it playing until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * @description 释放动画
     */
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hiding the container removes the whole loading overlay; this method runs on both the
        // error and the completion path of the detail request.
        lin_loading.setVisibility(View.GONE);
        //停止动画时一定要释放：
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @OnClick({R.id.img_back, R.id.rl_ali, R.id.rl_wechat, R.id.tv_go_to_pay, R.id.tv_account_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tapping a row sets both radios explicitly, which gives the same result as the radio
            // listeners and needs no round trip through them.
            case R.id.rl_ali:
                radioAli.setChecked(true);
                radioWechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                radioWechat.setChecked(true);
                radioAli.setChecked(false);
                break;
            case R.id.tv_account_details:
                SyridexJumpUtils.doJumpToActivity(this, AccountDetailsActivity.class);
                break;
            case R.id.tv_go_to_pay:
                // Any state other than WeChat checked, including neither radio checked, goes to
                // the Alipay path with isOnlyScore false.
                if (radioWechat.isChecked()) {
                    getWXPaySign();
                } else {
                    getPaySign(false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @describe: 获取积分详情
     */
    private void getEnterpriseScoreDetail() {
        // Runs the request on the io scheduler and delivers results on the main thread, so the
        // observer methods below may touch views.
        OkRequestParams params = new OkRequestParams();
        params.put("terminal", "2");
        params.put("uid", SyridexUtil.getEid(getApplicationContext()));
        RetrofitHelper.getServer().getEnterpriseScoreDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseScoreModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.e(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(EnterpriseScoreModel customServiceModel) {
                        Log.e(TAG, "onNext: ");
                        scoreModel = customServiceModel;
                        // Preselects the first product so the pay button has something to pay for
                        // before any grid tap. A null or empty list leaves the previous selection
                        // and button text unchanged.
                        if (scoreModel.getScoreProductList() != null && !scoreModel.getScoreProductList().isEmpty()) {
                            gmId = scoreModel.getScoreProductList().get(0).getId() + "";
                            payMoney = scoreModel.getScoreProductList().get(0).getPresentPrice() + "";
                            productNum = scoreModel.getScoreProductList().get(0).getProductNum() + "";
                            // The price is concatenated as returned by the model, so the label
                            // shows whatever string form getPresentPrice produces.
                            tvGoToPay.setText("确认支付（￥" + scoreModel.getScoreProductList().get(0).getPresentPrice() + "）");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "onError: ");
                        // Hides the overlay but skips setData, so the balance and grid keep
                        // whatever they showed before.
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                        releaseAnimation();
                        // Views are filled after the overlay is hidden. onNext has already stored
                        // scoreModel, so setData sees the new data.
                        setData();
                    }
                });
    }

    /**
     * @describe: 设置页面数据
     */
    private void setData() {
        if (scoreModel != null) {
            tvScore.setText(scoreModel.getAndroidEnterpriseScore() + "");
            // The iOS balance note is written only for a positive value; otherwise the tip view
            // keeps its existing text.
            if (scoreModel.getIosEnterpriseScore() > 0) {
                tvTipIos.setText("IOS余额：" + scoreModel.getIosEnterpriseScore() + "班币，因苹果政策，班币不支持跨平台使用");
            }
            if (!TextUtils.isEmpty(scoreModel.getRechargeInstruction())) {
                tipRecharge.setText(scoreModel.getRechargeInstruction());
            }
            if (scoreModel.getScoreProductList() != null) {
                // A fresh adapter is built on each load, so the highlighted item resets. onNext
                // has also reset the fields to the first product, which keeps the two consistent.
                gridAdapter = new MyAccountGridAdapter(this, scoreModel.getScoreProductList());
                gridScoreType.setAdapter(gridAdapter);
                gridScoreType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The button text and all three fields are read from the same position, so
                        // the price shown matches the price and product that will be sent.
                        gridAdapter.changeState(position);
                        tvGoToPay.setText("确认支付（￥" + scoreModel.getScoreProductList().get(position).getPresentPrice() + "）");
                        gmId = scoreModel.getScoreProductList().get(position).getId() + "";
                        payMoney = scoreModel.getScoreProductList().get(position).getPresentPrice() + "";
                        productNum = scoreModel.getScoreProductList().get(position).getProductNum() + "";
                    }
                });
            }
        }
    }

    /**
     * @describe: 支付宝支付签名或仅积分支付
     */
    private void getPaySign(boolean isOnlyScore) {
        // Builds the order parameters: gmId is sent under three keys, payMoney as both order and
        // pay money, and the district money is fixed at 0.
        OkRequestParams params = new OkRequestParams();
        params.put("order.uid", SyridexUtil.getEid(this));
        params.put("order.orderMoney", payMoney);
        params.put("orderCatalog", "3");
        params.put("productNum", productNum);
        params.put("memberProduct.id", gmId);
        params.put("gmId", gmId);
        params.put("terminal", "2");
        params.put("order.orderFrom", SyridexUtil.checkIsCompany(this) ? "1" : "2");//1是企业用户
        params.put("order.districtMoney", "0");
        params.put("order.payMoney", payMoney);
        params.put("scoreProduct.id", gmId);
        String url;
        // The flag picks the endpoint: the score-exchange endpoint for a score-only payment,
        // otherwise the endpoint that returns a signed Alipay order string.
        if (isOnlyScore) {//如果是仅积分支付
            url = SyridexInterfaceUrl.SCOREEXCHANG;
        } else url = SyridexInterfaceUrl.SIGNPRAMS;
        RetrofitHelper.getServer().getResponseBody(url, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String result = data.string();
                            JSONObject response = new JSONObject(result);
                            // A reply counts as accepted only when "no" equals 1. optInt yields 0
                            // for a missing key, so a reply without it takes the failure path and
                            // shows msg if one is present.
                            if (1 == response.optInt("no")) {
                                int status = response.optInt("status");
                                // For a score-only payment, status 1 stores member level 1
                                // locally. Any other status shows a failure toast.
                                if (isOnlyScore) {//如果是仅积分支付
                                    if (1 == status) {//支付成功
                                        SyridexPreferenceManager preferenceManager = SyridexPreferenceManager.getInstance();
                                        preferenceManager.setUserMemberLevel(1);
                                        String endTime = response.optString("endTime");
                                        String remark = response.optString("remark");
                                        if (!SyridexUtil.checkIsCompany(getApplicationContext())) {
                                            if (!TextUtils.isEmpty(endTime)) {
                                            }
                                        }
                                    } else {
                                        toast("支付失败");
                                    }
                                } else {
                                    // The signed order string is handed to aliPay. An empty string
                                    // means nothing further happens and no message is shown.
                                    String orderStr = response.optString("orderStr");
                                    if (!TextUtils.isEmpty(orderStr)) {
                                        aliPay(orderStr);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(response.optString("msg"))) {
                                toast(response.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @describe: 微信支付
     */
    private void getWXPaySign() {
        // Sends the same order data as the Alipay request, but under unprefixed keys and to the
        // WeChat prepay endpoint.
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(this));
        params.put("districtMoney", "0");
        params.put("productId", gmId);
        params.put("orderMoney", payMoney);
        params.put("orderCatalog", "3");
        params.put("productNum", productNum);
        params.put("terminal", "2");
        params.put("orderFrom", SyridexUtil.checkIsCompany(this) ? "1" : "2");//1是企业用户
        DecimalFormat format = new DecimalFormat("##.##");
        params.put("payMoney", payMoney);
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETPREPAYIDSIGN, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String result = data.string();
                            JSONObject response = new JSONObject(result);
                            if (1 == response.optInt("no")) {
                                // The WeChat app is launched only when a sign is present. orderSn
                                // is saved first so that onEvent can query this order afterwards.
                                if (!TextUtils.isEmpty(response.optString("sign"))) {
                                    orderSn = response.optString("orderSn");
                                    WechatPay(response);
                                }
                            } else if (!TextUtils.isEmpty(response.optString("msg"))) {
                                toast(response.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付宝支付
     */
    public void aliPay(final String orderInfo) {
        // When the order string is empty, a dialog is shown whose button closes the whole screen
        // instead of paying.
        if (TextUtils.isEmpty("YOUR_ALIPAY_APP_ID") || TextUtils.isEmpty(orderInfo)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        final int len = orderInfo.length();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a separate
                // thread. The true argument asks the SDK to show its own loading view.
                PayTask alipay = new PayTask(MyAccountActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The result map is posted to mHandler under SDK_PAY_FLAG so that parsing and
                // toasts happen on the main thread.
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
     * Any non-null event triggers a status query for the stored orderSn, whatever the event
     * carries. The server reply alone decides whether the payment succeeded.
     */
    @Subscribe
    public void onEvent(WXPayEvent event) {
        if (event != null) {
            noticeServiceAli(orderSn, true);
        }
    }

    /**
     * Copies the server's lower-case field names into PayReq one to one. After sendReq, this
     * screen learns the outcome only through onEvent.
     */
    private void WechatPay(JSONObject response) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = response.optString("partnerid");
        req.prepayId = response.optString("prepayid");
        req.packageValue = response.optString("package");
        req.nonceStr = response.optString("noncestr");
        req.timeStamp = response.optString("timestamp");
        req.sign = response.optString("sign");
        api.sendReq(req);
    }

    /**
     * 通知后台支付结果（微信或支付宝）
     */
    private void noticeServiceAli(String result, boolean isWxPay) {
        // Picks the endpoint and parameter key by channel: WeChat queries by orderSn, Alipay by
        // out_trade_no. Both replies are handled by the same observer.
        OkRequestParams params = new OkRequestParams();
        String url;
        if (isWxPay) {
            url = SyridexInterfaceUrl.GETWXPAYFINDRESULT;
            params.put("orderSn", result);
        } else {
            url = SyridexInterfaceUrl.GETPAYRESULT;
            params.put("out_trade_no", result);
        }
        RetrofitHelper.getServer().getPayResult(url, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String result0 = data.string();
                            JSONObject response = new JSONObject(result0);
                            // Success needs both "no" and "status" equal to 1. It then stores
                            // member level 1 and reloads the detail, which refreshes the balance
                            // and resets the selection to the first product.
                            if (1 == response.optInt("no")) {
                                if (1 == response.optInt("status")) {
                                    toast("支付成功");
                                    SyridexPreferenceManager preferenceManager = SyridexPreferenceManager.getInstance();
                                    preferenceManager.setUserMemberLevel(1);
                                    getEnterpriseScoreDetail();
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

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on ACTION_DOWN by finishing and consuming the event, so the default
        // back handling does not also run for that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The back action has the same effect here as in onKeyDown: the screen simply closes.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
