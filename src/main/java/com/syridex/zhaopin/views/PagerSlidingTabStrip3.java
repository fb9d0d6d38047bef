/*
 * Builds a row of tappable TextViews from a list of strings and keeps one of them selected.
 * setTitles rebuilds the row and selects index 0. Each tab's click handler sets selectedPosition,
 * recolours the texts, scrolls the tab towards the centre and calls the listener. onDraw reads
 * selectedPosition to draw the line under the selected tab, which is why updateTabStyles ends with
 * invalidate.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Scrollable row of position titles without a pager. Tapping a title marks it as current (red
 * text and a line under it) and reports its index.
 */
public class PagerSlidingTabStrip3 extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClickItem(int pos);
    }

    private final LinearLayout tabsContainer;
    private OnTabClickListener onTabClickListener;
    /**
     * An index into tabsContainer's children, read by both onDraw and updateTabStyles.
     */
    private int selectedPosition;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor = Color.parseColor("#666666");
    private final int selectedTextColor = Color.parseColor("#FF4A4A");

    public PagerSlidingTabStrip3(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container wraps its tabs, but fill viewport stretches it to at least the strip's
        // width.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Replaces the tabs with one per title, in list order; the first becomes current and is
     * reported as tapped, so the list it filters loads at once.
     */
    public void setTitles(List<String> titles) {
        tabsContainer.removeAllViews();
        // Reset before the tabs are added, so no stale index from a longer list survives.
        selectedPosition = 0;
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                addTab(i, titles.get(i));
            }
        }
        updateTabStyles();
        scrollTo(0, 0);
        // A null or empty list leaves an empty row and calls no one. The listener must be set
        // before this call to hear the first selection.
        if (onTabClickListener != null && tabsContainer.getChildCount() > 0) {
            onTabClickListener.onTabClickItem(0);
        }
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the tab is created and matches its index in the list
                // passed to setTitles.
                selectedPosition = position;
                updateTabStyles();
                scrollToTab(position);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClickItem(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        // addTab is the only source of children, so every child is a TextView and the cast holds.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        // For example, a strip 400 wide with a tab at 500 that is 100 wide gives a target of 500 −
        // 150 = 350, which puts the tab mid-strip.
        if (tab != null) {
            // Centres the tapped tab where the row allows.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no tab, such as after an empty list, so
        // nothing is drawn.
        View tab = tabsContainer.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        int inset = dp(12);
        // The line is 2 dp tall at the bottom edge and inset 12 dp from both sides of the tab,
        // matching the tab's text padding.
        canvas.drawRect(tab.getLeft() + inset, getHeight() - dp(2), tab.getRight() - inset, getHeight(), indicatorPaint);
    }
}
