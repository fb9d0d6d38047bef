/*
 * ViewGroup that places visible children in rows, wrapping to a new row when the next child plus
 * its margins would exceed the width inside the padding. onMeasure and onLayout apply the same
 * wrapping rule, and both are capped by lineLimit(). Measuring stops counting at the first child
 * that would open a row past the cap, and layout collapses that child and all later ones to zero
 * size. Children need MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: children are laid out left to right and wrap to a new line when a line is full
 * (标签、福利). setMaxLines limits the number of lines; children beyond it are not shown.
 */
public class SyridexFlowlayoutUtils extends ViewGroup {

    /**
     * Integer.MAX_VALUE means no limit; zero or negative input to setMaxLines is mapped back to
     * it.
     */
    private int maxLines = Integer.MAX_VALUE;

    public SyridexFlowlayoutUtils(Context context) {
        super(context);
    }

    public SyridexFlowlayoutUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyridexFlowlayoutUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        // The line count changes which children are shown, so a new measure pass is needed.
        requestLayout();
    }

    /** Lines allowed; a single-line subclass answers 1. */
    protected int lineLimit() {
        return maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width, a row never wraps.
        int available = (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize)
                - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec with no width marked as used, so
            // a child's size does not depend on the room left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check gives a child wider than the row a line of its own instead
            // of wrapping it repeatedly. Example: with 300 available and children 120, 120 and 120
            // wide, the third child wraps to a second line.
            if (lineWidth > 0 && lineWidth + cw > available) {
                if (lines >= lineLimit()) {
                    // Children from here on add no width or height.
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY uses the given width. AT_MOST takes the widest row plus padding, capped at the
        // given size. UNSPECIFIED takes the widest row plus padding.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int measuredHeight = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as in onMeasure, with x measured from the left padding.
            if (!hideRest && x > getPaddingLeft() && x - getPaddingLeft() + cw > available) {
                if (lines >= lineLimit()) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hideRest) {
                // Hidden children are laid out at zero size so nothing of them shows.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
