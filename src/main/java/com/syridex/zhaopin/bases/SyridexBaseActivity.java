/*
 * Base FragmentActivity that acts as its own click listener and offers toast helpers. The
 * lifecycle hooks do nothing until a subclass overrides them and calls them from its own onCreate.
 */
package com.syridex.zhaopin.bases;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 所有普通页面的基类.
 * <p>
 * Subclasses set their own layout and bind it with ButterKnife in onCreate, then call the hooks
 * below (each an empty default they extend): initLayoutViews for the views, bindViewListeners for
 * the click listeners (this activity is the View.OnClickListener they register), initAnimation /
 * releaseAnimation around their animations.
 */
public class SyridexBaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    /** 初始化布局中的控件. */
    public void initLayoutViews() {
    }

    /** 绑定点击事件. */
    public void bindViewListeners() {
    }

    /** 初始化动画. */
    protected void initAnimation() {
    }

    /** 释放动画. */
    protected void releaseAnimation() {
    }

    /** 短提示. */
    public void toast(String str) {
        // Uses the application context, so the toast does not hold on to the activity.
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    /** 屏幕中间的短提示 (手机号、验证码校验). */
    public void toastForPhone(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View v) {
    }
}
