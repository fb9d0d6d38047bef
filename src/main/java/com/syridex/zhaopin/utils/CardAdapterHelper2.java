/*
 * CardAdapterHelper's sizing with pagePadding 0: cards touch, and only showLeftCardWidth leaves
 * room at the sides.
 */
package com.syridex.zhaopin.utils;

/**
 * 卡片画廊的适配器部分, for the galleries driven by {@link CardScaleHelper2} / {@link CardScaleHelper3}
 * (share posters, quick answers); sizes as {@link CardAdapterHelper}, with no gap by default.
 */
public class CardAdapterHelper2 extends CardAdapterHelper {

    public CardAdapterHelper2() {
        pagePadding = 0;
    }
}
