/*
 * Attaches a PagerSnapHelper to a RecyclerView so that scrolling settles with one card in the
 * middle, and follows its scrolling. Each scroll step rescales the visible cards' height by their
 * distance from the middle. Each time scrolling stops, the snapped card's adapter position becomes
 * currentItemPos, and onCurrentItemChanged tells listeners when it differs.
 */
package com.syridex.zhaopin.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 卡片画廊的滚动部分: the list snaps one card at a time into the middle, and cards away from the
 * middle shrink to {@code scale} of their height. getCurrentItemPos is the card in the middle;
 * the OnScrollListener hears of each new one.
 */
public class CardScaleHelper {

    public interface OnScrollListener {
        void onScrollTo(int position);
    }

    /**
     * Null until attachToRecyclerView.
     */
    protected RecyclerView recyclerView;
    protected int pagePadding = 15;
    protected int showLeftCardWidth = 15;
    protected float scale = 0.9f;
    /**
     * Starts at 0, so the first card counts as current before any scroll; set it to match an
     * initial scrollToPosition, or a later stop on that card is not reported.
     */
    private int currentItemPos;
    private OnScrollListener onScrollListener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

    /** Height of the side cards relative to the middle one (1 = no shrinking). */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        // Every call adds a further scroll listener to the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the idle state counts, so cards passed during a fling don't reach the
                // listener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrent();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                applyScale();
            }
        });
        // Posted so the first scaling runs after layout, when cards have widths; before that
        // applyScale skips them all.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                applyScale();
            }
        });
    }

    private void updateCurrent() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        View snap = snapHelper.findSnapView(lm);
        if (snap == null) {
            return;
        }
        int pos = lm.getPosition(snap);
        // Only a changed position is reported, so settling back on the same card is silent.
        if (pos != RecyclerView.NO_POSITION && pos != currentItemPos) {
            currentItemPos = pos;
            onCurrentItemChanged(pos);
        }
    }

    /** A new card came to the middle. */
    protected void onCurrentItemChanged(int position) {
        if (onScrollListener != null) {
            onScrollListener.onScrollTo(position);
        }
    }

    private void applyScale() {
        // A scale of 1 or more turns scaling off and leaves the cards as they are.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || scale >= 1f) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from the middle in card widths, capped at 1: with scale 0.9, a card half a
            // width away gets 1 - 0.1 x 0.5 = 0.95 of its height, and a card a full width or more
            // away gets 0.9.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            // Only the height is scaled; the width keeps the spacing from the adapter helper.
            child.setScaleY(1f - (1f - scale) * fraction);
        }
    }
}
