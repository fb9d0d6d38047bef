/*
 * Provides an EditText that shows a clear icon in its right compound-drawable slot while it holds
 * text, and empties itself when a touch is released over that icon. It can also attach a
 * horizontal shake animation, for example to flag bad input.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.syridex.zhaopin.partactivity.R;

public class ClearEditTextFilter extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;

    public ClearEditTextFilter(Context context) {
        this(context, null);
    }

    public ClearEditTextFilter(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextFilter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取删除按钮图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.phone_cancle);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon would not appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // A hit means the touch is released between the icon's left edge and the right
            // padding. For example, width 600, padding 20 and icon 40 accept x from 540 to 580.
            // The event still goes to super afterwards.
            boolean tappedX = event.getAction() == MotionEvent.ACTION_UP && event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (tappedX) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
        // Runs on every edit whether or not the view has focus, so typed text shows the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * Moves the view 0 to 10 px along x. CycleInterpolator repeats that swing counts times as a
     * sine wave within 1000 ms.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
