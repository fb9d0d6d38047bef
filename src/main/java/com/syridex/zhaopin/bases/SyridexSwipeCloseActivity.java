/*
 * Catches every touch in dispatchTouchEvent before any view sees it, and turns a drag from the
 * left edge into a back press. It also gives subclasses empty hooks and toast and phone-number
 * helpers. handleSwipe keeps the state of one gesture in four fields. A down event arms tracking,
 * moves either cancel it or fire the close, and an up or cancel resets everything. Once the close
 * fires, the rest of that gesture is swallowed.
 */
package com.syridex.zhaopin.bases;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 可右滑关闭的页面基类.
 * <p>
 * A drag that starts at the left edge of the screen and moves right by a third of its width
 * closes the page, as the back key would. The hooks below are empty defaults the subclasses
 * extend: initViewBase for the views, bindListener for the click listeners (this activity is the
 * View.OnClickListener they register), initAnimation / releaseAnimation, and those of the
 * phone/code and picture screens.
 */
public class SyridexSwipeCloseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * getClass() gives the runtime class, so each subclass gets its own simple name here, not the
     * name of this base class.
     */
    protected String TAG = getClass().getSimpleName();

    /** Width of the strip along the left edge where a closing drag may start, in dp. */
    private static final int EDGE_DP = 24;

    /**
     * True while the current gesture began inside the edge strip and has not yet turned out to be
     * vertical.
     */
    private boolean swipeTracking;
    /**
     * Set once the close has fired; from then until up or cancel, every event of the gesture is
     * swallowed.
     */
    private boolean swipeClosing;
    /**
     * The down position, the origin for the distances measured on each move.
     */
    private float swipeDownX;
    private float swipeDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A true result stops the event here, so child views never receive it.
        if (handleSwipe(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean handleSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The strip is turned from dp into pixels on each down. At density 3.0 it is 72
                // px, so a down at x = 80 is not tracked.
                float edge = EDGE_DP * getResources().getDisplayMetrics().density;
                swipeTracking = ev.getX() <= edge;
                swipeClosing = false;
                swipeDownX = ev.getX();
                swipeDownY = ev.getY();
                // The down is never consumed, so children still start their own handling of the
                // gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Untracked gestures pass through, while moves that come after a close are
                // swallowed.
                if (!swipeTracking || swipeClosing) {
                    return swipeClosing;
                }
                float dx = ev.getX() - swipeDownX;
                float dy = Math.abs(ev.getY() - swipeDownY);
                int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                // dx keeps its sign but dy is absolute, so a leftward drag counts as vertical as
                // soon as dy passes the slop. With slop 24, dx 10 and dy 30, tracking ends for the
                // rest of the gesture.
                if (dy > slop && dy > dx) {
                    // a vertical scroll, not a closing drag
                    swipeTracking = false;
                    return false;
                }
                int width = getWindow().getDecorView().getWidth();
                // A width of 0, before the decor view is laid out, never closes. On a window 1080
                // px wide, the drag must pass 360 px to the right of the down point.
                if (width > 0 && dx > width / 3f) {
                    // Set before onBackPressed, so the back press runs once per gesture and the
                    // events after it are swallowed.
                    swipeClosing = true;
                    onBackPressed();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Keeps the closing state of this gesture before the reset, so the up that ends a
                // close is swallowed too; the next down then starts fresh.
                boolean consumed = swipeClosing;
                swipeTracking = false;
                swipeClosing = false;
                return consumed;
            default:
                // Other actions, such as a second pointer going down, are swallowed only while a
                // close is in progress.
                return swipeClosing;
        }
    }

    /** 初始化视图. */
    public void initViewBase() {
    }

    /** 绑定点击事件. */
    public void bindListener() {
    }

    /** 初始化动画. */
    protected void initAnimation() {
    }

    /** 释放动画. */
    protected void releaseAnimation() {
    }

    /** 设置 TextView 的样式. */
    protected void configureTextView(TextView view) {
    }

    /** 短提示. */
    public void toast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    /** 屏幕中间的短提示 (手机号、验证码校验). */
    public void toastForPhone(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        // Centering with zero offsets is the only thing this adds to toast().
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View v) {
    }

    /** 是否为手机号 (11 位, 1 开头). */
    public boolean isMobileNumber(String mobile) {
        // A null input returns false before matches runs. matches needs the whole string to fit,
        // so the input must be exactly 11 digits: a 1, then 3 to 9, then nine more. A number
        // starting 12, or one with 12 digits, fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** 获取验证码. */
    public void postCode() {
    }

    /** 获取验证码 (第二个手机号). */
    public void postCode1() {
    }

    /** 校验手机号和验证码. */
    public void checkPhoneAndCode() {
    }

    /** 校验手机号和验证码 (第二个手机号). */
    public void checkPhoneAndCode1() {
    }

    /** 提交修改. */
    public void postMessage(String first, String userId, String second) {
    }

    /** 上传图片后提交图片地址. */
    public void postMessageToOSS(String upLoadUrl) {
    }

    /** 选择图片来源的弹窗: 拍照 / 相册 / 取消. */
    public void showPicChoseDialog(String camera, String gallery, String cancel) {
    }
}
