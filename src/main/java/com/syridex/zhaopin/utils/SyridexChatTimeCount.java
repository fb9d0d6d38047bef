/*
 * A countdown that greys out a text label and makes its container unclickable while it runs, then
 * restores darker text and clickability when it finishes. The remaining time is never displayed.
 */
package com.syridex.zhaopin.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SyridexChatTimeCount extends CountDownTimer {
    private RelativeLayout rel_exchange;
    private TextView tv_exchange;

    public SyridexChatTimeCount(long millisInFuture, long countDownInterval, RelativeLayout rel_exchange, TextView tv_exchange) {
        super(millisInFuture, countDownInterval);
        this.rel_exchange = rel_exchange;
        this.tv_exchange = tv_exchange;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_exchange.setTextColor(Color.parseColor("#999999"));
        rel_exchange.setClickable(false);
    }

    @Override
    public void onFinish() {
        tv_exchange.setTextColor(Color.parseColor("#333333"));
        rel_exchange.setClickable(true);
    }
}
