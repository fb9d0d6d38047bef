/*
 * Quadratic Bezier B(t) = (1-t)^2 start + 2t(1-t) control + t^2 end: t 0 gives start, t 1 gives
 * end, and t 0.5 gives a quarter of start, half the control point and a quarter of end. Every call
 * returns a new PointF.
 */
package com.syridex.zhaopin.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线估值器: moves a point from start to end along the quadratic curve through the
 * given control point.
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF controlPoint;

    public BezierTypeEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        float x = u * u * start.x + 2 * t * u * controlPoint.x + t * t * end.x;
        float y = u * u * start.y + 2 * t * u * controlPoint.y + t * t * end.y;
        return new PointF(x, y);
    }
}
