/*
 * Shows a skip countdown on a label: each tick writes the whole seconds remaining, truncated,
 * after 跳过, and finishing leaves just 跳过; the timer changes nothing else.
 */
package com.syridex.zhaopin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 启动页广告倒计时: shows "跳过 Ns" on the skip label every second.
 */
public class SyridexTimeCountdown extends CountDownTimer {

    private final TextView textView;

    public SyridexTimeCountdown(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText("跳过 " + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("跳过");
    }
}
