/*
 * Receives WeChat's answer through its open SDK: onCreate and onNewIntent pass the intent to
 * handleIntent, which calls onReq or onResp. Either callback finishes the screen, and a pay answer
 * first posts WXPayEvent whatever its error code is.
 */
package com.syridex.zhaopin.partactivity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syridex.zhaopin.event.WXPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: WeChat hands the pay result back by starting this screen (the app's package +
 * ".wxapi.WXPayEntryActivity"). The pay screens wait for WXPayEvent and then ask the server for
 * the order's state, so the event goes out for every pay answer, paid or not, and this screen
 * closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that doesn't come from WeChat has no answer to hand on.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The same screen may be handed a new answer, so the new intent is handled the same way as
        // the first.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type close the screen without posting an event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayEvent());
        }
        finish();
    }
}
