/*
 * A speech-bubble view that the user can drag and resize inside its parent ViewGroup. It draws a
 * nine-patch background with wrapped text and, in edit mode, close and resize handles, then places
 * itself by calling layout() from a center point kept in parent coordinates. setBubbleData loads
 * paddings, background, scale and center from a BubbleModel and then calls setText, which sizes
 * the background to fit the text. onTouchEvent moves the center or changes mScale, and
 * adjustLayout clamps the center to the parent and lays the view out again. setText reads colors
 * from the model, so setBubbleData must run before it, and getBubbleData writes text, center and
 * scale back into that model.
 */
package com.syridex.zhaopin.videorecord.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.videorecord.model.BubbleModel;

public class SsbBubbleView extends View {

    public static final String TAG = "SsbBubbleView";
    
    /**
     * Touch modes: set on ACTION_DOWN and read on ACTION_MOVE and ACTION_UP.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_DRAG = 1; // 拖动view
    private static final int STATUS_ROTATE_ZOOM = 2; // 缩放view
    private static final int STATUS_DELETE = 3;
    
    /**
     * Unscaled size in pixels of the background area. setText recomputes both values from the
     * measured text, and the view's real size is these values times mScale plus two handle rows in
     * height.
     */
    private int mBitmapWidth = 384;
    private int mBitmapHeight = 180;

    private Drawable mCloseDrawable;
    private Drawable mRotateDrawable;
    private Bitmap mBitmap;
    private Bitmap mCloseBitmap;
    private Bitmap mRotateBitmap;
    
    /**
     * Kept in parent coordinates. The first onMeasure sets it to the parent's center, and
     * setBubbleData replaces it only with nonzero model values.
     */
    @NonNull
    private PointF mCenterPoint = new PointF(); // 中心点
    /**
     * Touch points are stored in parent coordinates (event point plus the view's current
     * left/top), so move deltas stay correct while the view shifts under the finger.
     */
    @NonNull
    private PointF mPreMovePointF = new PointF(); // 上次移动结束点
    @NonNull
    private PointF mCurMovePointF = new PointF(); // 当前移动点
    /**
     * Both handle centers are in view-local coordinates and are set by adjustLayout for hit
     * testing.
     */
    private Point mRotatePoint = new Point(); // 旋转点坐标
    private Point mDeletePoint = new Point(); // 删除点坐标
    @NonNull
    private Matrix matrix = new Matrix();

    private int mStatus = STATUS_INIT;
    /**
     * Scales only the background and text; the handle size mEditSideLength is never scaled.
     */
    private float mScale = 1; // 缩放比例
    private static final float DEFAULT_EDIT_TEXT_SIZE = 20; // 默认的文字大小

    private String textContent = "请输入内容";
    /**
     * Default paddings in pixels; setBubbleData overwrites them with the model's dp values
     * converted to pixels.
     */
    private float textPaddingLeft = 45;
    private float textPaddingRight = 45;
    private float textPaddingTop = 45;
    private float textPaddingBottom = 78;
    private int mTextColor = 0;
    
    /**
     * Wrap width for StaticLayout, kept equal to mBitmapWidth minus the left and right text
     * padding.
     */
    private int textContentWidth = 300;
    private StaticLayout staticLayout;
    private TextPaint textPaint;
    private DisplayMetrics metrics;
    
    private static final float DEFAULT_EDIT_SIDE_LENGTH = 27.5F;  // 旋转或者删除 View 的直径

    /**
     * Handle size in pixels (27.5dp), also used as the height of the strip above and below the
     * background.
     */
    private int mEditSideLength; // 编辑边长
    
    private float mTextSize; // 文字大小
    
    private long mDownTime;
    /**
     * Left/top last passed to layout(); onTouchEvent adds them to event coordinates.
     */
    private int mViewPaddingLeft;
    private int mViewPaddingTop;
    private BubbleModel bubbleModel;
    private String textInputContent;
    private String textTipsContent;
    
    /**
     * Guards the one-time center setup and first adjustLayout in onMeasure.
     */
    private boolean isMeasured;
    /**
     * When false, handles are neither drawn nor hit-tested and every touch acts as a drag.
     */
    private boolean isEdit = true;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public SsbBubbleView(Context context) {
        this(context, null);
    }

    public SsbBubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsbBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        obtainStyledAttributes(attrs);
        initViews();
    }

    private OnBubbleClickListener onBubbleClickListener;

    /**
     * Converts the dp handle size and sp text size to pixels; metrics is kept for the padding
     * conversion in setBubbleData.
     */
    private void obtainStyledAttributes(AttributeSet attrs) {
        
        metrics = getContext().getResources().getDisplayMetrics();
        mEditSideLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_EDIT_SIDE_LENGTH, metrics);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_EDIT_TEXT_SIZE, metrics);
        Log.e(TAG, "obtainStyledAttributes: " + mEditSideLength);
    }

    /**
     * The text paint starts with color 0 until setText sets a color from the model. Handles are
     * drawn through the Drawables.
     */
    private void initViews() {
        
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_bubble_background1);
        mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_word_close);
        mCloseDrawable = getResources().getDrawable(R.drawable.ic_word_close);
        mRotateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_word_rotation);
        mRotateDrawable = getResources().getDrawable(R.drawable.ic_word_rotation);
        textPaint = new TextPaint();
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);

    }

    /**
     * Parent size is read from parent.getWidth()/getHeight(), which stay 0 until the parent has
     * been laid out; all clamping in this class uses these values.
     */
    int parentWidth;
    int parentHeight;
    int actualWidth;
    int actualHeight;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once. The center starts at the parent's middle using integer division, and the
        // first adjustLayout follows.
        if (!isMeasured) {
            ViewGroup parent = (ViewGroup) getParent();
            if (null != parent) {
                parentWidth = parent.getWidth();
                parentHeight = parent.getHeight();
                mCenterPoint.set(parentWidth / 2, parentHeight / 2);
                Log.e(TAG, "onMeasure: " + parentWidth + "-"+ parentHeight);
            }
            isMeasured = true;
            adjustLayout();
        }
    }

    /**
     * Computes the view size, clamps the center so the whole view stays inside the parent, lays
     * out, and updates the handle hit points. Example: width 384, height 180, scale 1, handle 55
     * gives 384 by 290; in a 1080-wide parent the center x stays within 192..888.
     */
    private void adjustLayout() {
        
        actualWidth = (int) (mBitmapWidth * mScale);
        actualHeight = (int) (mBitmapHeight * mScale + mEditSideLength * 2);
        Log.e(TAG, "adjustLayout1: " + actualWidth + "-" + actualHeight);
        if (mCenterPoint.x < actualWidth / 2F) {
            Log.e(TAG, "adjustLayout2: " + mCenterPoint.x +"-" + actualWidth +"-" + parentWidth);
            mCenterPoint.x = actualWidth / 2F;
        } else if (mCenterPoint.x > parentWidth - actualWidth / 2F) {
            Log.e(TAG, "adjustLayout3: " + mCenterPoint.x +"-" + actualWidth +"-" + parentWidth);
            mCenterPoint.x = parentWidth - actualWidth / 2F;
        }
        if (mCenterPoint.y < actualHeight / 2F) {
            mCenterPoint.y = actualHeight / 2F;
        } else if (mCenterPoint.y > parentHeight - actualHeight / 2F) {
            mCenterPoint.y = parentHeight - actualHeight / 2F;
        }
        // Integer halving here, so left/top can differ by one pixel from the float clamp above.
        int left = (int) (mCenterPoint.x - actualWidth / 2);
        int top = (int) (mCenterPoint.y - actualHeight / 2);
        if (mViewPaddingLeft != left || mViewPaddingTop != top) {
            mViewPaddingLeft = left;
            mViewPaddingTop = top;
        }
        Log.e(TAG, "adjustLayout: " + actualWidth + "-" + actualHeight + "-" +left + "-" + top);
        // Positions the view directly. The layout params are updated next so that the parent's own
        // layout pass keeps the same size; this relies on getLayoutParams() being non-null, i.e.
        // the view already belongs to a parent.
        layout(left, top, left + actualWidth, top + actualHeight);
        
        
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = actualWidth;
        layoutParams.height = actualHeight;
        setLayoutParams(layoutParams);

        // 确定旋转、删除按钮摆放位置
        mRotatePoint.set(actualWidth - mEditSideLength / 2, actualHeight - mEditSideLength / 2);
        mDeletePoint.set(mEditSideLength / 2, mEditSideLength / 2); 
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Handles are drawn before canvas.scale so they keep their pixel size; background and text
        // are drawn after it.
        canvas.save();
        if (isEdit) {
            mCloseDrawable.setBounds(0, 0, mEditSideLength, mEditSideLength);
            mCloseDrawable.draw(canvas);
            mRotateDrawable.setBounds((int) (mBitmapWidth * mScale - mEditSideLength), (int) (mBitmapHeight * mScale + mEditSideLength),
                    (int) (mBitmapWidth * mScale), (int) (mBitmapHeight * mScale + 2 * mEditSideLength));
            mRotateDrawable.draw(canvas);
        }
        // After scaling, the vertical offset is divided by mScale so the background starts exactly
        // mEditSideLength pixels down. Example: handle 55 and scale 2 give y 27.5 to 207.5 in
        // scaled units, which is 55 to 415 pixels.
        canvas.scale(mScale, mScale);
        NinePatch patch = new NinePatch(mBitmap, mBitmap.getNinePatchChunk(), null);
        Log.e(TAG, "onDraw: " + mEditSideLength);
        patch.draw(canvas, new RectF(0, mEditSideLength / mScale, mBitmapWidth,
                mEditSideLength / mScale + mBitmapHeight));

        // The matrix is also set here, but only canvas.translate moves the text into the padded
        // area.
        matrix.setTranslate(textPaddingLeft, mEditSideLength / mScale + textPaddingTop);
        canvas.translate(textPaddingLeft, mEditSideLength / mScale + textPaddingTop);
        // Rebuilt on every draw from textContent and textContentWidth, both of which setText sets.
        staticLayout = new StaticLayout(textContent, textPaint, textContentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        staticLayout.draw(canvas);
        canvas.restore();
        // Re-lays out after each draw so size changes from setText reach the view's bounds.
        adjustLayout();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPreMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);
                mStatus = isEdit ? judgeStatus(event.getX(), event.getY()) : STATUS_DRAG;
                mDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);
                if (mStatus == STATUS_DRAG) {
                    // Applies the finger delta since the last event, then clamps the center with
                    // the same bounds as adjustLayout.
                    mCenterPoint.x += (mCurMovePointF.x - mPreMovePointF.x);
                    mCenterPoint.y += (mCurMovePointF.y - mPreMovePointF.y);
                    
                    if (mCenterPoint.x < actualWidth / 2) {
                        mCenterPoint.x = actualWidth / 2;
                    } else if (mCenterPoint.x > parentWidth - actualWidth / 2) {
                        mCenterPoint.x = parentWidth - actualWidth / 2;
                    }
                    if (mCenterPoint.y < actualHeight / 2) {
                        mCenterPoint.y = actualHeight / 2;
                    } else if (mCenterPoint.y > parentHeight - actualHeight / 2) {
                        mCenterPoint.y = parentHeight - actualHeight / 2;
                    }
                    
                    System.out.println(this + "move = " + mCenterPoint);
                    adjustLayout();
                } else if (mStatus == STATUS_ROTATE_ZOOM) {
                    // 原始长度 = 对角线/2
                    int f = (mBitmapWidth - mEditSideLength) / 2;
                    int s = (mBitmapHeight + mEditSideLength) / 2;
                    float originLenght = (float) Math.sqrt(f * f + s * s);
                    float curLenght = distance4PointF(mCenterPoint, mCurMovePointF);
                    float tempScale = curLenght / originLenght;
                    // Scale is clamped so the width is at least one handle and at most the parent
                    // width, or the total height fits the parent; only the first matching bound is
                    // applied on each move.
                    if (mBitmapWidth * tempScale < mEditSideLength) {
                        tempScale = mEditSideLength / (float) mBitmapWidth;
                    } else if (mBitmapWidth * tempScale > parentWidth) {
                        tempScale = parentWidth / (float) mBitmapWidth;
                    } else if (mBitmapHeight * tempScale + mEditSideLength * 2 > parentHeight) {
                        tempScale = (parentHeight - mEditSideLength * 2) / (float) mBitmapHeight;
                    }
                    mScale = tempScale;
                    transformDraw();
                }

                // Becomes the previous point for the next move delta in every mode.
                mPreMovePointF.set(mCurMovePointF);
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "onTouchEvent: " + mDownTime + "-" + System.currentTimeMillis());
                // A release within 100 ms counts as a tap. A tap on delete calls onBubbleDelete, a
                // tap on the body calls onBubbleClick, and a tap on the resize handle does
                // nothing.
                if (System.currentTimeMillis() - mDownTime < 100) {
                    if (mStatus == STATUS_DELETE) {
                        if (null != onBubbleClickListener) {
                            onBubbleClickListener.onBubbleDelete();
                        }
                    } else if (mStatus == STATUS_DRAG) {
                        if (null != onBubbleClickListener) {
                            onBubbleClickListener.onBubbleClick();
                        }
                    }

                }
                break;
        }
        return true;
    }

    /**
     * Stores the new scale in the matrix and re-lays out, which also re-clamps the center for the
     * new size.
     */
    private void transformDraw() {
        matrix.setScale(mScale, mScale);
        adjustLayout();
    }

    /**
     * Hit-tests view-local coordinates against circles of radius mEditSideLength / 2 (integer
     * division). The resize handle is checked before delete, and anything else is a drag.
     */
    private int judgeStatus(float x, float y) {
        PointF pointF = new PointF(x, y);
        if (distance4PointF(pointF, new PointF(mRotatePoint))
                < mEditSideLength / 2) {
            return STATUS_ROTATE_ZOOM;
        } else if (distance4PointF(pointF, new PointF(mDeletePoint))
                < mEditSideLength / 2) {
            return STATUS_DELETE;
        } else {
            return STATUS_DRAG;
        }
    }

    /**
     * 计算两个触摸点之间的距离
     *
     * @param left 点1
     * @param right 点2
     * @return 两个点之间的距离
     */
    private float distance4PointF(@NonNull PointF left, @NonNull PointF right) {
        float distanceX = right.x - left.x;
        float distanceY = right.y - left.y;
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }
    
    public void setOnBubbleClickListener(OnBubbleClickListener onBubbleClickListener) {
        this.onBubbleClickListener = onBubbleClickListener;
    }
    
    /**
     * Fired only from quick taps in onTouchEvent.
     */
    public interface OnBubbleClickListener {
        void onBubbleClick();
        
        void onBubbleDelete();
    }


    /**
     * Chooses the shown string (the input, or the tips text when the input is empty), sizes the
     * background to it, and trims one trailing character per recursive call until the text fits in
     * 4 lines and the parent height. Returns the shown string. bubbleModel must be set first.
     */
    public String setText(String content, String tipsContent) {
        Log.e(TAG, "setText: " + content);
        textInputContent = content;
        textTipsContent = tipsContent;
        if (TextUtils.isEmpty(content)) {
            mScale = 1;
            matrix.setScale(mScale, mScale);
        }
        if (!TextUtils.isEmpty(content)) {
            mTextColor = Color.parseColor(bubbleModel.getTextColor());
        } else {
            mTextColor = Color.parseColor(bubbleModel.getTipsTextColor());
            content = tipsContent;
        }
        textPaint.setColor(mTextColor);
        float measureWidth = 0;
        // For multi-line text only the first line's width is measured.
        if (content.contains("\n")) {
            String[] split = content.split("\n");
            if (split.length > 0) {
                measureWidth = textPaint.measureText(split[0]);
            }
        } else {
            measureWidth = textPaint.measureText(content);
        }
        // Above scale 1, an over-wide bubble is narrowed to a whole number of "班" widths that fit
        // the parent. Example: parent 1080, paddings 45+45, scale 2, unit 40: (1080-180)/80 =
        // 11.25, rounded down to 11, gives 440+90 = 530, and 530 scaled is 1060.
        if (mScale > 1F) {
            if ((measureWidth + textPaddingLeft + textPaddingRight)* mScale > parentWidth) {
                float textUnitWidth = textPaint.measureText("班");
                mBitmapWidth = (int) (textUnitWidth * ((int) ((parentWidth - (textPaddingLeft + textPaddingRight)*mScale)/ (textUnitWidth * mScale))) + textPaddingLeft + textPaddingRight);
            } else {
                mBitmapWidth = (int) (measureWidth + textPaddingLeft + textPaddingRight);
            }
        } else {
            // At scale 1 or below, the width is simply capped at the parent width.
            if ((measureWidth + textPaddingLeft + textPaddingRight) > parentWidth) {
                mBitmapWidth = parentWidth;
            } else {
                mBitmapWidth = (int) (measureWidth + textPaddingLeft + textPaddingRight);
            }
        }
        textContentWidth = (int) (mBitmapWidth - textPaddingLeft - textPaddingRight);
        
        Log.e(TAG, "setText: " + mScale + "-"+ mBitmapWidth +"-"+textPaddingLeft + "-"+ textPaddingRight);
        staticLayout = new StaticLayout(content, textPaint, textContentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int lineCount = staticLayout.getLineCount();
        // Over 4 lines: drop the last character and retry; the tips argument is taken from the
        // model again.
        if (lineCount > 4) {
            Log.e(TAG, "setText: return1");
            return setText(content.substring(0, content.length() -1 ), bubbleModel.getTipsText());
        }
        float extraLine = textPaint.getFontMetrics().leading;
        float singleLineHeight = textPaint.descent() - textPaint.ascent();
        // Lines times line height, plus leading between lines, plus vertical padding. Example: 2
        // lines of 53 px with 0 leading and padding 45+78 gives 229.
        mBitmapHeight = (int) (lineCount * singleLineHeight + (lineCount -1) * extraLine + textPaddingTop + textPaddingBottom);
        // The height check runs only once the parent size is known and there is real input text.
        if (parentHeight > 0 && !TextUtils.isEmpty(textInputContent) && mBitmapHeight * mScale + mEditSideLength * 2 > parentHeight) {
            Log.e(TAG, "setText: return2");
            return setText(content.substring(0, content.length() -1 ), bubbleModel.getTipsText());
        }
        Log.e(TAG, "setText:    "
                + textPaint.ascent()+ "-" + textPaint.descent() + "-" + singleLineHeight + "-" + lineCount + "-"
                + extraLine + "-"+ textPaddingTop +"-"+textPaddingBottom);
        Log.e(TAG, "setText: " + measureWidth + textContentWidth + "-" + lineCount + "-" + mBitmapWidth + "-" + mBitmapHeight);
        invalidate();
        // Stored for onDraw, which rebuilds the StaticLayout from it.
        textContent = content;
        return content;
    }

    /**
     * Returns the input as last passed to setText, possibly trimmed, and never the tips text.
     */
    public String getText() {
        return textInputContent;
    }

    /**
     * Fetches the parent size if it is still unknown, converts the dp paddings, swaps in the
     * model's background, and keeps the current scale or center when the model holds 0. It then
     * lays out the text through setText.
     */
    public void setBubbleData(BubbleModel model) {
        bubbleModel = model;
        if (parentWidth == 0 || parentHeight == 0) {
            ViewGroup parent = (ViewGroup) getParent();
            if (null != parent) {
                parentWidth = parent.getWidth();
                parentHeight = parent.getHeight();
            }
        }
        textPaddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bubbleModel.getPaddingLeft(),
        metrics);
        textPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bubbleModel.getPaddingTop(),
                metrics);
        textPaddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bubbleModel.getPaddingRight(),
                metrics);
        textPaddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bubbleModel.getPaddingBottom(),
                metrics);
        mBitmap = BitmapFactory.decodeResource(getResources(), model.getBubbleBackground());
        if (0 != model.getScale()) {
            mScale = model.getScale();
        }
        float centerX = model.getCenterX();
        float centerY = model.getCenterY();
        if (0 != centerX) {
            mCenterPoint.x = centerX;
        }
        if (0 != centerY) {
            mCenterPoint.y = centerY;
        }
        setText(model.getText(), model.getTipsText());
        
    }

    /**
     * Writes the current text, center and scale into the same model instance and returns it, so
     * setBubbleData must have run first.
     */
    public BubbleModel getBubbleData() {
        bubbleModel.setText(textInputContent);
        bubbleModel.setCenterX(mCenterPoint.x);
        bubbleModel.setCenterY(mCenterPoint.y);
        bubbleModel.setScale(mScale);
        return bubbleModel;
    }
}
