/*
 * Keeps a single Callback set through setCallback; neither the constructor nor onDestroy runs any
 * code.
 */
package com.syridex.zhaopin.utils;

import android.app.Activity;

public class SyridexPostDataHelper {
    private Callback callback;

    public SyridexPostDataHelper(Activity context) {

    }




    public interface Callback {
        void onSucess();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void onDestroy() {
    }
}
