/*
 * Replaces a view's background with a drawable that paints a blurred shadow and then a white
 * rounded card inset by the shadow radius. setShadowDrawable works out the radii from screen
 * density and switches the view to a software layer, because shadow layers on shapes render only
 * there. The drawable computes its card rectangle in onBoundsChange and draws in draw, so bounds
 * must be set before drawing.
 */
package com.syridex.zhaopin.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Gives a card-like view a white rounded background with a soft grey shadow around it.
 */
public class ShadowDrawableUtil {

    /** Sides that get the shadow. */
    public enum TypeEnum {
        All
    }

    private static final int SHADOW_COLOR = Color.parseColor("#1A000000");

    /**
     * Example at density 3: the shadow radius is 15 px and the corner radius 18 px. The type
     * argument does not change the result.
     */
    public static void setShadowDrawable(View view, TypeEnum type) {
        float density = view.getResources().getDisplayMetrics().density;
        int shadowRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, view.getResources().getDisplayMetrics());
        float cornerRadius = 6 * density;
        ShadowDrawable drawable = new ShadowDrawable(Color.WHITE, SHADOW_COLOR, shadowRadius, cornerRadius);
        // Paint shadows are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int shadowRadius;
        private final float cornerRadius;
        private final RectF rect = new RectF();

        ShadowDrawable(int bgColor, int shadowColor, int shadowRadius, float cornerRadius) {
            this.shadowRadius = shadowRadius;
            this.cornerRadius = cornerRadius;
            shadowPaint.setColor(Color.TRANSPARENT);
            // The paint itself is transparent, so only its shadow shows, centred with no x or y
            // shift.
            shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            bgPaint.setColor(bgColor);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Insets the card by the shadow radius on every side so the blur stays inside the
            // bounds. Example: bounds 0,0,300,100 with radius 15 give a card of 15,15,285,85.
            rect.set(bounds.left + shadowRadius, bounds.top + shadowRadius,
                    bounds.right - shadowRadius, bounds.bottom - shadowRadius);
        }

        @Override
        public void draw(Canvas canvas) {
            // The shadow goes first so the white card covers its inner part, leaving only the halo
            // around the edges.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Only the card paint follows alpha and colour filters; the shadow keeps its own
            // colour.
            bgPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners and the shadow leave see-through pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
