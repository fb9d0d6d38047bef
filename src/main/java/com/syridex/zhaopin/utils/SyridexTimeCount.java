/*
 * Runs a countdown on a TextView used as a resend button. The caller constructs it and calls
 * start; each tick shows the remaining whole seconds and keeps the view unclickable, and onFinish
 * restores the label and makes the view clickable again.
 */
package com.syridex.zhaopin.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class SyridexTimeCount extends CountDownTimer {//计时功能

    private TextView button;//按钮

    public SyridexTimeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);// 第一个参数是总的时间，第二个是间隔时间 单位都是毫秒
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setTextColor(Color.parseColor("#FFFFFF"));//倒计时期间的颜色
        button.setClickable(false);//倒计时不可点击
        button.setTextSize(11.5f);//文字大小
        // Integer division truncates, so 59500 ms remaining shows as 59s.
        button.setText(millisUntilFinished / 1000 + "s");//时间转化为秒

    }

    @Override
    public void onFinish() {
        button.setText("再次发送");
        button.setTextColor(Color.parseColor("#FFFFFF"));//倒计时结束后的颜色
        button.setClickable(true);
    }
}
