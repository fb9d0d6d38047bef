/*
 * Extends the horizontal ProgressBar to redraw on every progress change and to paint the integer
 * percentage centred over the bar after the bar itself.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal task progress bar with its percentage ("60%") written in the middle.
 */
public class SyridexProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public SyridexProgressBar(Context context) {
        this(context, null);
    }

    public SyridexProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style as the default, so the bar is a horizontal bar rather than a
        // spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public SyridexProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        setMax(100);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Forces a redraw so the percentage text follows each new value.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer maths truncates. Example: progress 37 of max 50 gives 3700 / 50 = 74%. The guard
        // keeps a max of 0 from dividing by zero.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        String text = percent + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the measured text: horizontally by its width, and vertically by placing the
        // baseline half the text height below the view's middle.
        float x = (getWidth() - textBounds.width()) / 2f;
        float y = (getHeight() + textBounds.height()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
