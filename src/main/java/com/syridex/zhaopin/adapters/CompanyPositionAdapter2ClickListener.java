package com.syridex.zhaopin.adapters;

import android.view.View;

/**
 * Click listener that keeps a fixed set of row values. When clicked, it passes them to the
 * adapter.
 */
public final class CompanyPositionAdapter2ClickListener implements View.OnClickListener {
    private final CompanyPositionAdapter2 adapter;
    private final int firstInt;
    private final int secondInt;
    private final int thirdInt;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;
    private final String fifthText;

    public CompanyPositionAdapter2ClickListener(CompanyPositionAdapter2 adapter, int firstInt, int secondInt, int thirdInt, String firstText, String secondText, String thirdText, String fourthText, String fifthText) {
        this.adapter = adapter;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void onClick(View view) {
        // Passes the values as they were given at construction, with the clicked view as the last
        // argument.
        this.adapter.handleGetViewClick(this.firstInt, this.secondInt, this.thirdInt, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, view);
    }
}
