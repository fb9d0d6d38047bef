/*
 * Sizes and spaces the cards of a horizontal gallery. onCreateViewHolder makes each card the
 * list's width minus twice (pagePadding + showLeftCardWidth). onBindViewHolder gives the end cards
 * an outer margin of that same sum so they can reach the middle, and gives the other cards half a
 * pagePadding on each side. Call the setters before cards are created or bound.
 */
package com.syridex.zhaopin.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片画廊的适配器部分: each card is as wide as the list minus room for the neighbours' edges
 * (showLeftCardWidth) and the gaps (pagePadding), so that with {@link CardScaleHelper} the
 * current card sits in the middle and its neighbours peek in at the sides. Sizes are in dp.
 */
public class CardAdapterHelper {

    protected int pagePadding = 15;
    protected int showLeftCardWidth = 15;

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

    /** Sizes a new card from the list's width. */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // E.g. the defaults, 15 + 15 dp at density 2, give 120 px, so a 1080 px list makes 960 px
        // cards.
        int side = SyridexDensityUtil.dip2px(itemView.getContext(), 2 * (pagePadding + showLeftCardWidth));
        // Before layout the list may still be 0 wide, so the screen width is used instead.
        int width = parent.getWidth() > 0 ? parent.getWidth() : SyridexDensityUtil.getScreenWidthSize(itemView.getContext());
        lp.width = Math.max(0, width - side);
        itemView.setLayoutParams(lp);
    }

    /** Margins: the first and last cards leave room to be centred, the others a gap each side. */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int gap = SyridexDensityUtil.dip2px(itemView.getContext(), pagePadding) / 2;
        int edge = SyridexDensityUtil.dip2px(itemView.getContext(), pagePadding + showLeftCardWidth);
        int left = position == 0 ? edge : gap;
        int right = position == itemCount - 1 ? edge : gap;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The params are set only when a margin changes, which avoids a layout request on every
        // bind.
        if (lp.leftMargin != left || lp.rightMargin != right) {
            lp.setMargins(left, lp.topMargin, right, lp.bottomMargin);
            itemView.setLayoutParams(lp);
        }
    }
}
