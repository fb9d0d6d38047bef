/*
 * Counts down the resume-refresh cooldown on a TextView. Each tick stores the remaining
 * milliseconds in time, disables the label and shows minutes and seconds. Finishing sets time to 0
 * and re-enables the label. getTime() returns what is left so it can be saved.
 */
package com.syridex.zhaopin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 刷新简历的冷却倒计时: the refresh button shows "mm:ss后可刷新" and can't be clicked until the
 * time is up; getTime() is the time left, saved when the screen closes.
 */
public class SyridexTimeCountRefresh extends CountDownTimer {

    private final TextView button;
    private long time;

    public SyridexTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.time = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        time = millisUntilFinished;
        long seconds = millisUntilFinished / 1000;
        button.setClickable(false);
        // For example, 125000 ms gives 125 seconds, which shows as "02:05后可刷新".
        button.setText(String.format("%02d:%02d后可刷新", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        time = 0;
        button.setClickable(true);
        button.setText("刷新");
    }

    /** 剩余时间 (毫秒). */
    public long getTime() {
        return time;
    }
}
