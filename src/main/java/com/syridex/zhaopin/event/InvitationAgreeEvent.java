/*
 * An empty marker event whose type alone is the signal.
 */
package com.syridex.zhaopin.event;

public class InvitationAgreeEvent {
}
