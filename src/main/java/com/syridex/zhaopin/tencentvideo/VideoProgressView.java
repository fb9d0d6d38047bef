/*
 * Draws the thumbnails side by side in cells 0.6 of the content height wide, offset so the point
 * at mFraction of the strip's width sits under the centre line drawn on top. A horizontal drag
 * past a small threshold shifts mFraction by the finger's movement over the strip width and
 * reports it to the controller on every move and on release. A release without a drag, when a
 * preview image is set, maps the touch x back to a thumbnail index and makes it the cover. The
 * chosen index is outlined and stored as the preview frame's tag, which the next setThumbnailData
 * call reads.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频缩略图进度条: the clip's thumbnails in a strip that scrolls under a centre line marking the
 * current time. Dragging the strip seeks (through the VideoProgressController). Given a preview
 * frame and image (封面 mode), a tap on a thumbnail shows that frame as the cover in the image,
 * tags the preview frame with the thumbnail's index and asks the OnInitBubbleListener to put the
 * caption bubble back on it.
 */
public class VideoProgressView extends View {

    /** Asked to rebuild the caption bubble over a newly chosen cover. */
    public interface OnInitBubbleListener {
        void initBubbleView();
    }

    private final List<Bitmap> mThumbnails = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mSrc = new Rect();
    private final RectF mDst = new RectF();
    private int mViewWidth;
    private float mFraction;
    private VideoProgressController mController;
    private OnInitBubbleListener mOnInitBubbleListener;
    private FrameLayout mFramePreview;
    private ImageView mIvPreview;
    /**
     * -1 until a cover is chosen; drawn with the outline when it matches a cell.
     */
    private int mSelectedIndex = -1;
    /**
     * Gesture state: where the finger went down, the x of the last applied move, and whether the
     * gesture became a drag.
     */
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2 * density);
        mSelectPaint.setColor(0xFFFB6749);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setStrokeWidth(2 * density);
        // onMeasure asks for this height, and the cell width is derived from the height.
        setMinimumHeight((int) (50 * density));
    }

    /** Width (px) the strip is laid out for. */
    public void setViewWidth(int width) {
        mViewWidth = width;
        // The measured width depends on mViewWidth, so a new width needs a layout pass and not
        // just a redraw.
        requestLayout();
    }

    public void setThumbnailData(List<Bitmap> thumbnails) {
        // Null bitmaps are dropped, so indexes count only real thumbnails; a null list empties the
        // strip.
        mThumbnails.clear();
        if (thumbnails != null) {
            for (Bitmap bitmap : thumbnails) {
                if (bitmap != null) {
                    mThumbnails.add(bitmap);
                }
            }
        }
        invalidate();
    }

    /**
     * Thumbnails for choosing a cover: the frame tagged on framePreview (or the second one, as the
     * effect screen's default) starts chosen and shown in ivPreview.
     *
     * @param whereFrom the screen the editor was opened from
     */
    public void setThumbnailData(List<Bitmap> thumbnails, String whereFrom, FrameLayout framePreview, ImageView ivPreview) {
        setThumbnailData(thumbnails);
        mFramePreview = framePreview;
        mIvPreview = ivPreview;
        // The default is index 1 when the frame carries no Integer tag. The clamp keeps it in
        // range: one thumbnail gives 0, and a tag of 7 with 5 thumbnails gives 4. notify is false
        // so the bubble is not rebuilt during setup.
        int index = 1;
        if (framePreview != null && framePreview.getTag() instanceof Integer) {
            index = (Integer) framePreview.getTag();
        }
        if (!mThumbnails.isEmpty()) {
            chooseCover(Math.min(Math.max(index, 0), mThumbnails.size() - 1), false);
        }
    }

    /** A cover already chosen gets its bubble back once the screen has finished setting up. */
    public void setOnInitBubbleListener(OnInitBubbleListener listener) {
        mOnInitBubbleListener = listener;
        // post runs the callback on a later turn of the UI thread's queue, after the caller's
        // setup code returns. The listener is read again inside, so a later null listener cancels
        // it.
        if (listener != null && mSelectedIndex >= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mOnInitBubbleListener != null) {
                        mOnInitBubbleListener.initBubbleView();
                    }
                }
            });
        }
    }

    void setController(VideoProgressController controller) {
        mController = controller;
    }

    /** Scrolls the strip so that fraction (0..1) of the clip is under the centre line. */
    void setProgressFraction(float fraction) {
        mFraction = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    private void chooseCover(int index, boolean notify) {
        mSelectedIndex = index;
        if (mIvPreview != null) {
            mIvPreview.setImageBitmap(mThumbnails.get(index));
        }
        if (mFramePreview != null) {
            // The tag lets the chosen index come back on the next setThumbnailData call with this
            // frame.
            mFramePreview.setTag(index);
        }
        invalidate();
        if (notify && mOnInitBubbleListener != null) {
            mOnInitBubbleListener.initBubbleView();
        }
    }

    private float cellWidth() {
        // E.g. a 100 px content height gives 60 px cells. The floor of 1 keeps cells positive
        // before layout, when the height is 0, so stripWidth is above 0 whenever thumbnails exist.
        return Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.6f;
    }

    private float stripWidth() {
        return mThumbnails.size() * cellWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width from setViewWidth wins, still bounded by the parent's spec; otherwise the
        // default size applies.
        int width = mViewWidth > 0 ? resolveSize(mViewWidth, widthMeasureSpec)
                : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Left edge of the strip: a 400 px view, mFraction 0.5 and ten 60 px cells give 200 - 300
        // = -100, putting the strip's middle at x 200.
        float start = getWidth() / 2f - mFraction * stripWidth();
        for (int i = 0; i < mThumbnails.size(); i++) {
            float left = start + i * cell;
            // Cells lying wholly beyond either edge are not drawn.
            if (left + cell < 0 || left > getWidth()) {
                continue;
            }
            Bitmap bitmap = mThumbnails.get(i);
            // The whole bitmap is scaled into the cell box, whatever its own size.
            mSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            mDst.set(left, top, left + cell, bottom);
            canvas.drawBitmap(bitmap, mSrc, mDst, null);
            if (i == mSelectedIndex) {
                canvas.drawRect(mDst, mSelectPaint);
            }
        }
        float centre = getWidth() / 2f;
        canvas.drawLine(centre, 0, centre, getHeight(), mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float strip = stripWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only after the finger moves more than 8 dp from where it went
                // down, so a small wobble still counts as a tap.
                if (!mDragging && Math.abs(event.getX() - mDownX) > 8 * getResources().getDisplayMetrics().density) {
                    mDragging = true;
                }
                if (mDragging && strip > 0) {
                    // Dragging right moves earlier in the clip: +60 px on a 600 px strip lowers
                    // the fraction by 0.1. mLastX is updated after each step, so each move applies
                    // only its own change.
                    setProgressFraction(mFraction - (event.getX() - mLastX) / strip);
                    mLastX = event.getX();
                    if (mController != null) {
                        mController.onDragged(mFraction, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (mController != null) {
                        mController.onDragged(mFraction, true);
                    }
                } else if (mIvPreview != null && strip > 0) {
                    // A tap picks the thumbnail under the finger as the cover.
                    float start = getWidth() / 2f - mFraction * strip;
                    // Inverse of the drawing offset: x 230 with start -100 and 60 px cells gives
                    // floor(330 / 60) = 5.
                    int index = (int) Math.floor((event.getX() - start) / cellWidth());
                    if (index >= 0 && index < mThumbnails.size()) {
                        chooseCover(index, true);
                    }
                    // Lets click listeners and accessibility services see the tap.
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture with no seek-finish call, even after moves were
                // reported.
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
