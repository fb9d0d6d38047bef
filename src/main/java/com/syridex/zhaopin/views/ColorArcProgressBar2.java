/*
 * Draws a 270° gauge whose coloured arc animates from its present angle to a new value.
 * setCurrentValues turns the value into an angle and runs a ValueAnimator that writes currentAngle
 * and redraws on each frame. onSizeChanged fits a square oval to the view and builds the sweep
 * gradient for it. onDraw paints the grey track and then the arc up to currentAngle. The gradient
 * exists only after the first size change, which comes before the first draw.
 */
package com.syridex.zhaopin.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc gauge (270° opening downwards) of a position's heat: a grey track and a coloured arc, from
 * green through yellow to red, that grows to the current value out of a maximum of 100.
 */
public class ColorArcProgressBar2 extends View {

    /**
     * In Android's angles, measured clockwise from 3 o'clock, 135° is the lower left, so with a
     * 270° sweep the gap sits at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX_VALUES = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int[] colors = {Color.parseColor("#4CD964"), Color.parseColor("#FFCC00"), Color.parseColor("#FF4A4A")};
    /**
     * Sweep of the coloured arc in degrees, from 0 to 270; only the animator writes it.
     */
    private float currentAngle;
    private ValueAnimator animator;

    public ColorArcProgressBar2(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Animates the arc to {@code currentValues} (0–100; larger values fill the gauge).
     */
    public void setCurrentValues(float currentValues) {
        // Clamps the value to 0–100, then maps it linearly to degrees: 40 gives 40 / 100 × 270 =
        // 108°.
        float value = Math.max(0f, Math.min(MAX_VALUES, currentValues));
        float target = value / MAX_VALUES * SWEEP_ANGLE;
        // Cancelling the running animation and starting from currentAngle lets a new value
        // continue from where the arc is now, without a jump.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentAngle, target);
        // Every change takes one second, however far the arc moves.
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval is inset by half the stroke so the stroke is not cut off at the view's edges.
        float half = arcPaint.getStrokeWidth() / 2f;
        // Uses the smaller side so the gauge stays round and centred: at w=200 and h=300 with a
        // 16px stroke, the oval runs from 8,58 to 192,242.
        float size = Math.min(w, h);
        float left = (w - size) / 2f + half;
        float top = (h - size) / 2f + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(), colors,
                new float[]{0f, 0.4f, SWEEP_ANGLE / 360f});
        Matrix matrix = new Matrix();
        // The gradient starts where the arc starts.
        matrix.setRotate(START_ANGLE, oval.centerX(), oval.centerY());
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // At 0 only the track is drawn.
        if (currentAngle > 0f) {
            canvas.drawArc(oval, START_ANGLE, currentAngle, false, arcPaint);
        }
    }
}
