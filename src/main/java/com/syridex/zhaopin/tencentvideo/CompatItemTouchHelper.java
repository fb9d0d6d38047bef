/*
 * Keeps its own reference to the callback it passes to ItemTouchHelper, so callers can read it
 * back through getCallback.
 */
package com.syridex.zhaopin.tencentvideo;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CompatItemTouchHelper extends ItemTouchHelper {
    private Callback mTouchCallback;
    public CompatItemTouchHelper(Callback callback) {
        super(callback);
        mTouchCallback = callback;
    }
    public Callback getCallback() {
        return mTouchCallback;
    }
}
