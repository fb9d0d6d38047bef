/*
 * Extends RecyclerView with a centre search and hooks into layout and scrolling. After every
 * layout and every scroll step, applyViewMode re-tags each child as centre or not and hands it to
 * the ItemViewMode. When scrolling goes idle with centre force on, smoothScrollToView moves the
 * nearest child to the middle; that causes more scroll steps, and so more tagging, until the child
 * is centred. The orientation comes from the layout manager, and any manager that is not a
 * LinearLayoutManager counts as horizontal.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.syridex.zhaopin.partactivity.R;

/**
 * RecyclerView strip whose middle item is the current one (the grade strip). Every child is
 * tagged with whether it sits in the centre (tag R.string.tag_is_center) and passed to the
 * {@link ItemViewMode}, which e.g. scales items by their distance from the centre. With centre
 * force on, the strip settles with the nearest item exactly in the middle, and the first and last
 * items can reach the middle too.
 */
public class CircleRecyclerView extends RecyclerView {

    /**
     * Scroll events of the strip.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(int newState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrolled(int dx, int dy);
    }

    /**
     * May be null; children are still tagged without it.
     */
    private ItemViewMode mViewMode;
    private boolean mNeedCenterForce;
    private boolean mNeedLoop;
    private OnScrollListener mOnScrollListener;
    /**
     * Set after the first layout that has children, so the centring padding is worked out from
     * that first child alone.
     */
    private boolean paddingSet;

    public CircleRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CircleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets children draw inside the padding added in onLayout, so items stay visible as they
        // scroll into the padded ends.
        setClipToPadding(false);
    }

    public void setViewMode(ItemViewMode mode) {
        this.mViewMode = mode;
    }

    /**
     * true: after a scroll the nearest item is brought to the centre.
     */
    public void setNeedCenterForce(boolean needCenterForce) {
        this.mNeedCenterForce = needCenterForce;
    }

    /**
     * true: the strip may run on past its ends; false keeps item positions equal to adapter
     * positions.
     */
    public void setNeedLoop(boolean needLoop) {
        this.mNeedLoop = needLoop;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    private boolean isHorizontal() {
        LayoutManager lm = getLayoutManager();
        // A null layout manager, or one that is not linear, counts as horizontal.
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private int centerOf(View child) {
        // Integer centre along the scroll axis, in the strip's own coordinates.
        return isHorizontal() ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
    }

    private int parentCenter() {
        return isHorizontal() ? getWidth() / 2 : getHeight() / 2;
    }

    /**
     * The child nearest to the middle of the strip, null when it has none.
     */
    public View findViewAtCenter() {
        View nearest = null;
        // Starts at the largest int so the first child always wins; with no children the result is
        // null.
        int best = Integer.MAX_VALUE;
        int center = parentCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(centerOf(child) - center);
            // Only a strictly smaller distance replaces the current best, so on a tie the earlier
            // child is kept.
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /**
     * Scrolls smoothly until {@code view} sits in the middle. null is ignored.
     */
    public void smoothScrollToView(View view) {
        if (view == null) {
            return;
        }
        // Example: middle at 540 and child centre at 700 give a delta of 160, so
        // smoothScrollBy(160, 0) brings the child to the middle.
        int delta = centerOf(view) - parentCenter();
        // An item already centred causes no scroll, which ends the cycle of idle, centre and idle.
        if (delta == 0) {
            return;
        }
        if (isHorizontal()) {
            smoothScrollBy(delta, 0);
        } else {
            smoothScrollBy(0, delta);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mNeedCenterForce && !paddingSet && getChildCount() > 0) {
            // Half the free space on both ends, so the first and last items can reach the centre.
            View first = getChildAt(0);
            if (isHorizontal()) {
                // Example: a width of 1080 and a first child 200 wide give 440 px of padding on
                // each side, so the first item can sit at 440..640, centred on 540.
                int pad = Math.max(0, (getWidth() - first.getWidth()) / 2);
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            } else {
                int pad = Math.max(0, (getHeight() - first.getHeight()) / 2);
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
            }
            // Never reset, so later size changes keep the first padding.
            paddingSet = true;
        }
        // Runs on every layout so that new or rebound children get their tag and view mode.
        applyViewMode();
    }

    private void applyViewMode() {
        View center = findViewAtCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The tag is a Boolean keyed by a string resource id; when there are children, exactly
            // one of them is tagged true.
            child.setTag(R.string.tag_is_center, child == center);
            if (mViewMode != null) {
                mViewMode.applyToView(child, this);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Re-tagged on every scroll step so the centre tag and any scaling follow the motion.
        applyViewMode();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mNeedCenterForce) {
            // The smooth scroll started here ends in another idle state; by then the delta is 0
            // and no further scroll starts.
            smoothScrollToView(findViewAtCenter());
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
