/*
 * Immutable carrier of a page number, set once in the constructor and read through getCurrentPage.
 */
package com.syridex.zhaopin.event;

public class ChangeCurrentPageEvent {

    private int currentPage;

    public ChangeCurrentPageEvent(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
