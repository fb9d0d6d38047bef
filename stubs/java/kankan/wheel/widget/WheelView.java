/*
 * Stand-in for kankan.wheel.widget.WheelView (the android-wheel picker is not served here).
 * A vertical picker: shows visibleItems rows of its adapter's item views with the current item in
 * the middle row (marked by two lines); dragging or flinging scrolls it, and it settles on the
 * item nearest the middle. Every change of the current item - by scrolling or setCurrentItem -
 * is reported to the changing listeners with the old and the new index.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends ViewGroup {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /** Pixels the items are moved down from where currentItem sits in the middle row. */
    private int scrollOffset;
    private int itemHeight;

    /** Row of each child view relative to the middle row, in child order. */
    private final List<Integer> childRows = new ArrayList<>();
    /** Whether each child view is an empty-row view (before the first or after the last item). */
    private final List<Boolean> childEmpty = new ArrayList<>();
    private final LinkedList<View> recycledItems = new LinkedList<>();
    private final LinkedList<View> recycledEmpty = new LinkedList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Scroller scroller;
    private int lastScrollerY;
    /** True while the scroller moves scrollOffset back to 0 (not a fling). */
    private boolean offsetAnimation;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
            rebuildItems(true);
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        offsetAnimation = false;
        scrollOffset = 0;
        clampCurrentItem();
        rebuildItems(true);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // A count below 1 is raised to 1 here, while android-wheel stores the count as given.
        visibleItems = Math.max(1, count);
        rebuildItems(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes item index the current one (reporting the change at once); animated lets the items
     * glide into place instead of jumping.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Indices outside the items are clamped here to the first or last item. The android-wheel
        // WheelView, when it is not cyclic, ignores such an index and keeps the current item.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem && scrollOffset == 0) {
            return;
        }
        scroller.forceFinished(true);
        offsetAnimation = false;
        // Here the change is reported to the listeners once, before the glide. In android-wheel an
        // animated jump scrolls the wheel, and the current item changes as the scroll passes the
        // rows.
        if (animated && itemHeight > 0) {
            // The new item becomes current at once; the items then glide from where they stood.
            scrollOffset += (index - currentItem) * itemHeight;
            changeCurrentItem(index);
            rebuildItems(false);
            animateOffsetToZero(400);
        } else {
            scrollOffset = 0;
            changeCurrentItem(index);
            rebuildItems(false);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void clampCurrentItem() {
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        if (currentItem < 0) {
            currentItem = 0;
        }
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    // ---- item views --------------------------------------------------------------------------

    /**
     * Puts the item views of the rows in sight (plus one above and one below) into the wheel.
     * The adapter is asked again for every row, so it may restyle the current item.
     */
    private void rebuildItems(boolean relayout) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            (childEmpty.get(i) ? recycledEmpty : recycledItems).add(child);
        }
        removeAllViewsInLayout();
        childRows.clear();
        childEmpty.clear();
        if (viewAdapter != null) {
            int half = visibleItems / 2 + 1;
            // While the items are moved away from the middle, the rows moved into sight are built too.
            int extra = itemHeight > 0 ? Math.abs(scrollOffset) / itemHeight + 1 : 0;
            int first = currentItem - half - (scrollOffset > 0 ? extra : 0);
            int last = currentItem + half + (scrollOffset < 0 ? extra : 0);
            int count = getItemsCount();
            for (int index = first; index <= last; index++) {
                View view;
                boolean empty = index < 0 || index >= count;
                if (!empty) {
                    view = viewAdapter.getItem(index, recycledItems.poll(), this);
                } else {
                    view = viewAdapter.getEmptyItem(recycledEmpty.poll(), this);
                }
                if (view == null) {
                    continue;
                }
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                }
                addViewInLayout(view, -1, lp, true);
                childRows.add(index - currentItem);
                childEmpty.add(empty);
            }
        }
        if (relayout) {
            requestLayout();
        } else {
            measureItems(getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            layoutItems();
        }
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void measureItems(int contentWidth) {
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthSpec, heightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        if (tallest > 0) {
            itemHeight = tallest;
        } else if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int contentWidth;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            int widest = 0;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(unspecified, unspecified);
                widest = Math.max(widest, child.getMeasuredWidth());
            }
            contentWidth = widest;
        } else {
            contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        }
        measureItems(contentWidth);
        int width = widthMode == MeasureSpec.UNSPECIFIED
                ? contentWidth + getPaddingLeft() + getPaddingRight() : widthSize;
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    private void layoutItems() {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int middleTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int top = middleTop + childRows.get(i) * itemHeight + scrollOffset;
            getChildAt(i).layout(left, top, right, top + itemHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        int middleTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        // Two plain lines mark the middle row in this stub. Android-wheel instead draws a centre
        // drawable and shaded gradients at the top and bottom.
        canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
        canvas.drawLine(0, middleTop + itemHeight, getWidth(), middleTop + itemHeight, linePaint);
    }

    // ---- scrolling ---------------------------------------------------------------------------

    /** Moves the items by dy pixels (down is positive), stepping the current item as rows pass the middle. */
    private void scrollItemsBy(int dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        scrollOffset += dy;
        int newItem = currentItem;
        while (scrollOffset > itemHeight / 2 && newItem > 0) {
            newItem--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2 && newItem < count - 1) {
            newItem++;
            scrollOffset += itemHeight;
        }
        // Past the first or last item the wheel stops.
        if (newItem == 0 && scrollOffset > 0) {
            scrollOffset = Math.min(scrollOffset, itemHeight / 2);
        }
        if (newItem == count - 1 && scrollOffset < 0) {
            scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
        }
        if (newItem != currentItem) {
            changeCurrentItem(newItem);
            rebuildItems(false);
        } else {
            layoutItems();
            invalidate();
        }
    }

    /** Scrolls the current item back into the middle row. */
    private void settle() {
        if (scrollOffset != 0) {
            animateOffsetToZero(200);
        }
    }

    private void animateOffsetToZero(int duration) {
        offsetAnimation = true;
        scroller.startScroll(0, scrollOffset, 0, -scrollOffset, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        if (offsetAnimation) {
            scrollOffset = scroller.getCurrY();
            layoutItems();
            if (scroller.isFinished()) {
                offsetAnimation = false;
                scrollOffset = 0;
                rebuildItems(false);
            } else {
                postInvalidateOnAnimation();
            }
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollerY;
        lastScrollerY = y;
        if (delta != 0) {
            scrollItemsBy(-delta);
        }
        if (scroller.isFinished()) {
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                offsetAnimation = false;
                lastTouchY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastTouchY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollItemsBy((int) dy);
                    lastTouchY = event.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    offsetAnimation = false;
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else if (!dragging && itemHeight > 0) {
                    // A tap on a row above or below the middle moves to that row.
                    int middleTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
                    int rows = (int) Math.floor((event.getY() - middleTop) / itemHeight);
                    if (rows != 0) {
                        // Here a tap on another row moves the wheel to that row. Android-wheel
                        // does not move; it reports the tapped item to its clicking listeners.
                        setCurrentItem(currentItem + rows, true);
                    }
                } else {
                    settle();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }
}
