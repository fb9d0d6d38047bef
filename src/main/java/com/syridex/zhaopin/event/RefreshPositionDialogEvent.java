package com.syridex.zhaopin.event;

import android.view.View;

/**
 * Read-only carrier of a View and a part-time flag, both exposed through getters.
 */
public class RefreshPositionDialogEvent {

    private View view;
    private boolean partTimeJob;

    public View getView() {
        return view;
    }

    public boolean isPartTimeJob() {
        return partTimeJob;
    }
}
