/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.syridex.zhaopin.event;

public class ViewPagerIsCanScrollEvent {
}
