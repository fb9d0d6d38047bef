/*
 * Carries a user id; create is a static shortcut for the constructor.
 */
package com.syridex.zhaopin.event;

public class LoginEvent {

    private int uid;

    public LoginEvent(int uid) {
        this.uid = uid;
    }

    public static LoginEvent create(int uid) {
        return new LoginEvent(uid);
    }
}
