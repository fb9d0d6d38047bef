/*
 * Declares only a nested ResultsBean that has no fields or methods.
 */
package com.syridex.zhaopin.models;

public class CallListModel {

    public static class ResultsBean {
    }
}
