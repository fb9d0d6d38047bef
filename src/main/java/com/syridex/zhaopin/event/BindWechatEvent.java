/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.syridex.zhaopin.event;

public class BindWechatEvent {
}
