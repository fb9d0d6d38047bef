/*
 * Builds a column of fixed-height text rows inside a ScrollView, padding the items with blank rows
 * so the first and last items can sit in the middle. A finger lift starts a polling runnable that
 * waits until scrolling stops, then snaps to the nearest row and notifies the listener if the
 * selection changed. Scroll position and selected index are tied by scrollY = selectedIndex *
 * itemHeight. Row colours follow the row nearest the middle while scrolling. Call setOffset before
 * setItems, since setItems builds the blank rows and onMeasure sizes the view from offset.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text picker used by the choice dialogs. It shows the selected item in the middle with
 * {@code offset} rows above and below it, snaps to a row when a fling ends and then reports the
 * selected row to its {@link OnWheelViewListener}.
 * <p>
 * Indexes are item indexes (0 = first item), except for {@link #setSelectedIndex(int)}, which
 * counts the {@code offset} blank rows at the top as well.
 */
public class WheelView extends ScrollView {

    /**
     * Receives the item the wheel came to rest on.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int ROW_HEIGHT_DP = 40;
    private static final int CHECK_DELAY_MS = 50;

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    /**
     * -1 means no pending selection; setItems uses a non-negative value once and then clears it.
     */
    private int pendingSelectedIndex = -1;
    /**
     * 40 dp in pixels. Example: 120 px at density 3.
     */
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    private final int normalColor = Color.parseColor("#BBBBBB");
    private final int selectedColor = Color.parseColor("#333333");

    private int lastScrollY;
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            // Flings keep moving after the finger lifts, so this re-checks every 50 ms until two
            // readings match.
            if (scrollY != lastScrollY) {
                // Still moving: look again shortly.
                lastScrollY = scrollY;
                postDelayed(this, CHECK_DELAY_MS);
                return;
            }
            snapToNearest();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        // The only child of the ScrollView; it holds the blank rows and item rows in order.
        addView(views);
    }

    /**
     * Number of rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    /**
     * Replaces the items. The selection stays where it was (within the new list), unless
     * {@link #setSelectedIndex(int)} was called before, which then takes effect.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        views.removeAllViews();
        // Blank rows above and below mean that scrollY 0 puts item 0 in the middle, and the
        // largest scroll puts the last item there.
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        if (pendingSelectedIndex >= 0) {
            // Converts a row index to an item index. Example: offset 1 and setSelectedIndex(3)
            // select item 2.
            selectedIndex = pendingSelectedIndex - offset;
            pendingSelectedIndex = -1;
        }
        // Keeps an old selection in range for the new list. Example: index 7 on a 3-item list
        // becomes 2.
        selectedIndex = clamp(selectedIndex);
        requestLayout();
        scrollToSelected();
    }

    /**
     * Selection for the next {@link #setItems(List)}, counted in rows including the
     * {@code offset} blank rows at the top (so {@code offset} itself means the first item).
     */
    public void setSelectedIndex(int index) {
        this.pendingSelectedIndex = index;
    }

    /**
     * Moves the wheel to the item at {@code position}.
     */
    public void setSeletion(int position) {
        // Takes an item index, unlike setSelectedIndex, and does not call the listener.
        selectedIndex = clamp(position);
        scrollToSelected();
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /**
     * The selected item, or an empty string while the wheel has no items.
     */
    public String getSeletedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    private int clamp(int index) {
        // Empty lists and negative indexes both map to 0, so selectedIndex is never negative.
        if (items.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, items.size() - 1);
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(normalColor);
        return row;
    }

    private void scrollToSelected() {
        // Item i sits in the middle at scrollY = i * itemHeight. Example: item 4 with 120 px rows
        // gives 480.
        final int target = selectedIndex * itemHeight;
        refreshItemColors(selectedIndex);
        // Posted so the scroll runs after the requested layout; before that the content may be too
        // short and the scroll would be limited.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, target);
            }
        });
    }

    private void refreshItemColors(int centerIndex) {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView row = (TextView) views.getChildAt(i);
            // Child i shows item i - offset; blank rows never match a valid index.
            row.setTextColor(i - offset == centerIndex ? selectedColor : normalColor);
        }
    }

    private void snapToNearest() {
        if (items.isEmpty()) {
            return;
        }
        // Nearest row by rounding. Example: scrollY 530 with 120 px rows is 4.42, which rounds to
        // item 4, so the wheel settles at 480.
        int index = clamp(Math.round(getScrollY() / (float) itemHeight));
        smoothScrollTo(0, index * itemHeight);
        refreshItemColors(index);
        // The listener fires only when the snapped item differs from the previous selection.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly the rows shown: the selected one and offset rows on each side.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolours on every scroll step so the highlight follows the row currently nearest the
        // middle.
        refreshItemColors(clamp(Math.round(t / (float) itemHeight)));
    }

    @Override
    public void fling(int velocityY) {
        // Slower flings, so a flick moves a few rows rather than the whole list.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Takes a starting reading and restarts polling; removing pending checks first keeps
            // only one poll running.
            lastScrollY = getScrollY();
            removeCallbacks(scrollCheck);
            postDelayed(scrollCheck, CHECK_DELAY_MS);
        }
        return handled;
    }
}
