/*
 * Builds one TextView per page of a bound ViewPager inside a horizontal LinearLayout, and draws a
 * grey base line plus a sliding indicator under them. setViewPager registers the inner
 * PageListener and builds the tabs. After that, the pager's scroll callbacks set currentPosition
 * and currentPositionOffset. onDraw reads them to place the indicator, and scrollToChild reads
 * them to keep the tab in view. onPageSelected updates selectedPosition and the text styles. Each
 * callback is then passed on to the listener given to setOnPageChangeListener. Subclasses change
 * the look through the protected style fields in their constructor.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.yunxin.common.ui.viewpager.PagerSlidingTabStrip.OnTabClickListener;

/**
 * Row of tab titles above a ViewPager. The titles come from the pager adapter's page titles, a
 * line under the current tab follows the swipe, and a tap on a tab switches the pager to it. A tap
 * on the tab already shown is passed to the adapter when it implements {@link OnTabClickListener}.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Up to this many tabs share the width equally; more tabs scroll. */
    private static final int EXPAND_MAX_TABS = 5;

    /**
     * Holds only the tab views, in page order, so a child index equals its page index.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();

    /**
     * tabCount comes from the adapter. currentPosition and currentPositionOffset follow the swipe:
     * the left page and the fraction moved towards the next one. selectedPosition changes only
     * when a page is selected, and it drives the text styles.
     */
    protected int tabCount;
    protected int currentPosition;
    private float currentPositionOffset;
    protected int selectedPosition;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int indicatorColor = Color.parseColor("#FF4A4A");
    protected int underlineColor = Color.parseColor("#EEEEEE");
    protected int textColor = Color.parseColor("#666666");
    protected int selectedTextColor = Color.parseColor("#FF4A4A");
    protected int indicatorHeight;
    protected int indicatorPadding;
    private int underlineHeight;
    protected int tabPadding;
    protected float textSizeSp = 15;
    protected float selectedTextSizeSp = 15;
    /**
     * Remembers the last value passed to scrollTo, so repeated scrolls to the same place are
     * skipped.
     */
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to the strip's width so weighted tabs can share
        // it. setWillNotDraw(false) is needed for onDraw to run.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        indicatorPadding = dp(12);
        // dp truncates, so at density 1.5 dp(1) is 1 and half of it is 0. The fallback keeps the
        // base line at least 1 px tall. At density 3 it is also 1 px.
        underlineHeight = dp(1) / 2 > 0 ? dp(1) / 2 : 1;
        tabPadding = dp(12);
        indicatorPaint.setStyle(Paint.Style.FILL);
        underlinePaint.setStyle(Paint.Style.FILL);
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Binds the strip to the pager: builds one tab per page and follows its page changes. The
     * pager must have its adapter already.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing the listener first stops a second setViewPager call from registering it twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * The strip keeps the pager's own listener slot, so callers register here to hear page changes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the adapter's titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // pager is read without a null check, so setViewPager must be called before this method.
        PagerAdapter adapter = pager.getAdapter();
        // tabCount is set before the loop because addTab reads it to choose between weighted and
        // wrapped widths.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab instead of being skipped, which keeps tab indices
            // aligned with pages.
            addTab(i, title == null ? "" : title.toString());
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // The scroll is posted because tab positions are only known after layout.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    protected void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the tab is built. Tabs rebuilt by notifyDataSetChanged
                // get fresh indices.
                onTabClicked(position);
            }
        });
        LinearLayout.LayoutParams params;
        // With 5 tabs or fewer, each tab gets weight 1 and zero width, so they share the strip
        // equally. With 6 or more, each tab wraps its text and the row scrolls.
        if (tabCount <= EXPAND_MAX_TABS) {
            params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        tabsContainer.addView(tab, position, params);
    }

    protected void onTabClicked(int position) {
        if (pager == null) {
            return;
        }
        if (pager.getCurrentItem() == position) {
            if (pager.getAdapter() instanceof OnTabClickListener) {
                ((OnTabClickListener) pager.getAdapter()).onCurrentTabClicked(position);
            }
        } else {
            pager.setCurrentItem(position);
        }
    }

    /**
     * Sets the title of one tab after the tabs exist, e.g. to show a count. Out-of-range indexes
     * are ignored.
     */
    public void updataTabText(int index, String text) {
        if (index < 0 || index >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(index);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(text);
        }
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                boolean selected = i == selectedPosition;
                tab.setTextColor(selected ? selectedTextColor : textColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSizeSp : textSizeSp);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Does nothing before any tabs exist, or when the position has no tab.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // offset is how far the swipe has moved across the current tab, in pixels. For example,
        // tab left 300, offset 50, and dp(52) at density 2 (104) give 246. Position 0 with offset
        // 0 gives 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            // Keeps the previous tab partly visible to the left of the current one.
            newScrollX -= dp(52);
        }
        // Scrolling only when the value changes avoids a scrollTo on every callback with the same
        // value. HorizontalScrollView keeps the value within its scroll range.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor, when there are no tabs, or when currentPosition
        // has no tab yet.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();

        underlinePaint.setColor(underlineColor);
        // The base line spans the whole container width, which goes past the visible part when the
        // row scrolls.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the line slides from the current tab towards the next one.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // For example, offset 0.25 with the current tab at 0 to 100 and the next at 100 to 260
            // gives a line from 25 to 140, before indicatorPadding insets both ends.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight,
                lineRight - indicatorPadding, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the viewport. So while swiping back from page 2
            // to page 1, it already reads 1, with the offset falling from 1 to 0.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the swipe settles, the strip snaps to the page actually shown and drops any
                // partial offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection changes the text styles, so the titles change colour once per page
            // change, not during the drag.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
