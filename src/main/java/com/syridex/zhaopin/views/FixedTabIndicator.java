/*
 * Builds a row of equal-width text tabs from a title array and tracks which one is highlighted.
 * setTitles creates the tabs, highLightPos and resetAll change their colour and arrow, and each
 * tab's click reports its position and whether it equals currentPosition. setTabState gives a tab
 * a new ArrowDrawable each time: red and pointing up when highlighted, grey and pointing down
 * otherwise. currentPosition changes only through setTitles, highLightPos and resetAll, so the
 * isCurrent flag a click reports reflects whatever the caller last set.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Filter bar above the search results: equal-width tabs ("期望区域", "薪资福利", ...) each with a
 * small arrow. The tab whose drop-down is open is highlighted (red, arrow up). A tap reports the
 * tab and whether it was the highlighted one, so the caller can open or close its pop-up.
 */
public class FixedTabIndicator extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean isCurrent);
    }

    private final int normalColor = Color.parseColor("#333333");
    private final int highlightColor = Color.parseColor("#FF4A4A");
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no tab is highlighted, so a click on any tab then reports isCurrent as false.
     */
    private int currentPosition = -1;
    /** 0: job seeker's bar (sort is tab 3), 1: company's bar (sort is tab 2). */
    private int type;

    public FixedTabIndicator(Context context) {
        this(context, null);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * One tab per title, in order; none is highlighted.
     */
    public void setTitles(String[] titles) {
        // The old tabs are removed and the highlight is cleared, since positions now refer to the
        // new titles.
        removeAllViews();
        currentPosition = -1;
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // Width 0 with weight 1 splits the bar evenly; four titles get a quarter each.
            addView(createTab(i, titles[i]), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private TextView createTab(final int position, String title) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        // A single line keeps a long title, such as a chosen option set with setPositionText, from
        // growing the tab.
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setText(title);
        tab.setCompoundDrawablePadding(dp(4));
        setTabState(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured when the tab is built, so it stays the index the tab
                    // had in setTitles.
                    onItemClickListener.onItemClick(tab, position, position == currentPosition);
                }
            }
        });
        return tab;
    }

    private void setTabState(TextView tab, boolean highlighted) {
        int color = highlighted ? highlightColor : normalColor;
        tab.setTextColor(color);
        // A new drawable for each change carries the colour and direction. It is 8dp wide and 5dp
        // high, and the intrinsic-bounds setter sizes it to that.
        ArrowDrawable arrow = new ArrowDrawable(color, highlighted, dp(8), dp(5));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    /**
     * Highlights the tab at {@code position} (its drop-down is open).
     */
    public void highLightPos(int position) {
        // Out-of-range positions get null from getChildAt and are ignored. The tab highlighted
        // before keeps its look; only resetAll clears all tabs.
        View tab = getChildAt(position);
        if (tab instanceof TextView) {
            setTabState((TextView) tab, true);
            currentPosition = position;
        }
    }

    /**
     * Back to no tab highlighted.
     */
    public void resetAll() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, which holds because setTitles adds nothing else.
            setTabState((TextView) getChildAt(i), false);
        }
        currentPosition = -1;
    }

    /**
     * Replaces one tab's title, e.g. with the chosen sort order.
     */
    public void setPositionText(int position, String text) {
        View tab = getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(text);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Small filled triangle, pointing down (closed) or up (open).
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean up;
        private final int width;
        private final int height;

        ArrowDrawable(int color, boolean up, int width, int height) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            this.up = up;
            this.width = width;
            this.height = height;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws within whatever bounds the TextView gave it, here the intrinsic 8×5dp.
            android.graphics.Rect b = getBounds();
            Path path = new Path();
            if (up) {
                // Pointing up, the base runs along the bottom edge and the tip sits at the top
                // centre; the down case mirrors this.
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
            } else {
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the triangle leaves the corners of its bounds empty.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
