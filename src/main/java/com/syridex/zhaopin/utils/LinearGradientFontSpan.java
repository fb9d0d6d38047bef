/*
 * Text span that measures and draws its own characters, painting them with a horizontal gradient
 * that covers exactly the width of the spanned text.
 */
package com.syridex.zhaopin.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 渐变色文字: draws the spanned text with a left-to-right gradient through the given colours.
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private final int[] colors;

    public LinearGradientFontSpan(int... colors) {
        this.colors = colors;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the paint's metrics so that lines holding the span keep the height of plain text.
        if (fm != null) {
            Paint.FontMetricsInt m = paint.getFontMetricsInt();
            fm.ascent = m.ascent;
            fm.descent = m.descent;
            fm.top = m.top;
            fm.bottom = m.bottom;
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader old = paint.getShader();
        // The gradient runs from x to x + width; for example, 100 px of text at x 20 spans 20 to
        // 120. With fewer than two colours the shader is cleared and the paint's own colour is
        // used, since LinearGradient needs at least two colours.
        paint.setShader(colors.length < 2 ? null
                : new LinearGradient(x, 0, x + width, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the text, so its previous shader is put back.
        paint.setShader(old);
    }
}
