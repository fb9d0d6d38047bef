/*
 * Shows a drawable through two matrices applied in turn: baseMatrix fits and centres the picture
 * in the view, and suppMatrix holds the user's zoom and pan on top of it. Every touch event goes
 * to a ScaleGestureDetector for pinches and a GestureDetector for drags and double taps. Each
 * handler edits suppMatrix and then calls applyMatrix. applyMatrix shifts the result so the
 * picture stays centred or covers the view's edges, then hands base followed by supp to the
 * ImageView. updateBaseMatrix runs whenever the drawable or the view size changes, and it resets
 * the zoom.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Picture view that can be zoomed with two fingers (1x–4x of the fitted size), dragged while
 * zoomed and toggled between fitted and 2x by a double tap. With scale type MATRIX the picture is
 * first fitted and centred in the view.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Upper bound of suppMatrix's scale, relative to the fitted size; the lower bound of 1 is
     * enforced in onScale.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Maps drawable pixels to the fitted, centred position in the view's content area; only
     * updateBaseMatrix rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix; identity means the plain fitted picture.
     * Its X scale is the zoom level that getCurrentScale reports.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix for base followed by supp; the same instance is filled and passed to
     * setImageMatrix each time.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused to hold the drawable's bounds after mapping into view coordinates.
     */
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = getCurrentScale();
                // Clamps the resulting zoom and turns it back into a step factor. Example: current
                // 3.5 and factor 1.5 would give 5.25, which is clamped to 4, so the factor becomes
                // 4 / 3.5 ≈ 1.14 and the total lands exactly on 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                // Scaling about the fingers' focus keeps the point between them in place;
                // applyMatrix may then shift the picture to close gaps at the edges.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the picture already fits, so drags are ignored but still consumed.
                // distanceX and distanceY are the previous position minus the new one, hence the
                // negation to move the picture with the finger.
                if (getCurrentScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes straight back to the fitted view; otherwise the picture
                // doubles around the tap point. After a pinch to 1.5, a double tap returns to 1,
                // not 2.
                if (getCurrentScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Reads only MSCALE_X. Every scale here is uniform and nothing rotates, so this value is the
     * zoom factor. A new array is allocated on each call.
     */
    private float getCurrentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Fits and centres the picture; the zoom starts over.
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Fitting needs a laid-out view and a drawable with a positive intrinsic size. Drawables
        // without one report -1, and the previous matrices stay in place.
        if (getScaleType() != ScaleType.MATRIX || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller ratio makes the whole picture fit. Example: a 1080×1920 content area and a
        // 2000×1000 picture give min(0.54, 1.92) = 0.54. The picture becomes 1080×540 and is moved
        // down by (1920 − 540) / 2 = 690.
        float scale = Math.min(viewW / d.getIntrinsicWidth(), viewH / d.getIntrinsicHeight());
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((viewW - d.getIntrinsicWidth() * scale) / 2f,
                (viewH - d.getIntrinsicHeight() * scale) / 2f);
        // A new picture or view size always starts unzoomed.
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            // Keeps the zoomed picture from leaving gaps at the view's edges.
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            float viewW = getWidth();
            float viewH = getHeight();
            // Each axis is handled on its own. If the picture is no larger than the view it is
            // centred; otherwise an edge that has moved inside the view is pulled back to it.
            // Example: 800 wide in a 1080 view with left at 100 gives dx = 280 / 2 − 100 = 40.
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            // The correction is folded into suppMatrix, so the next gesture starts from the
            // corrected position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction. With no drawable, base and supp are applied as they stand.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With any other scale type this acts as a plain ImageView and no gestures are handled.
        if (getScaleType() != ScaleType.MATRIX) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so a pinch and a drag can update suppMatrix within the
        // same gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, drags move the picture instead of the surrounding pager.
            getParent().requestDisallowInterceptTouchEvent(getCurrentScale() > 1f || event.getPointerCount() > 1);
        }
        // Consuming the gesture from ACTION_DOWN on is what keeps the later move and up events
        // arriving here.
        return true;
    }
}
