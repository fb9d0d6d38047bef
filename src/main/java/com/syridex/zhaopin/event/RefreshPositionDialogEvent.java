package com.syridex.zhaopin.event;

public class RefreshPositionDialogEvent {

    private android.view.View view;
    private boolean partTimeJob;

    public android.view.View getView() {
        return view;
    }

    public boolean isPartTimeJob() {
        return partTimeJob;
    }

    public static class View {
    }
}
