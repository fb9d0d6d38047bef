/*
 * Draws a ring from a sweep angle in degrees. setmPaint stores the clamped angle and requests a
 * redraw, and onDraw paints the grey full circle with the coloured arc on top. The paints are
 * protected so subclasses can recolour them in their constructors.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring of the grade page: a grey full circle with a coloured arc from the top,
 * clockwise, over the given number of degrees.
 */
public class CustomProgress extends View {

    protected final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweepAngle;

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF4A4A"));
    }

    /**
     * Draws the arc over {@code sweepAngle} degrees (360 = full ring).
     */
    public void setmPaint(float sweepAngle) {
        // Clamps the angle to 0–360; e.g. 180 draws the right half of the ring, from 12 o'clock
        // round to 6 o'clock.
        this.sweepAngle = Math.max(0f, Math.min(360f, sweepAngle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is recomputed on every draw, centred on the smaller side and inset by half the
        // stroke so the stroke stays inside the view.
        float half = arcPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // -90° is the top, since Android measures angles clockwise from 3 o'clock.
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);
    }
}
