/*
 * Fieldless event; its type is the only information it conveys.
 */
package com.syridex.zhaopin.event;

public class UsePropCallPhoneEvent {
}
