package com.syridex.zhaopin.event;

public class OnlinePositionDialogEvent {

    private android.view.View view;
    private boolean partTimeJob;

    public android.view.View getView() {
        return view;
    }

    public void setView(android.view.View view) {
        this.view = view;
    }

    public boolean isPartTimeJob() {
        return partTimeJob;
    }

    public void setPartTimeJob(boolean partTimeJob) {
        this.partTimeJob = partTimeJob;
    }

    public static class View {
    }
}
