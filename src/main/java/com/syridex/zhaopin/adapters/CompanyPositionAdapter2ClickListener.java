/*
 * Click listener that captures one list row's position and schedule values when the row is bound,
 * so a tap reports the values from binding time. Its only job is to pass those captured values,
 * plus the tapped view, to the adapter's handleGetViewClick, which does all of the work.
 */
package com.syridex.zhaopin.adapters;

import android.view.View;

public final class CompanyPositionAdapter2ClickListener implements View.OnClickListener {
    private final CompanyPositionAdapter2 adapter;
    private final int position;
    private final int partTimeType;
    private final int workCycleType;
    private final String workHoursBegin;
    private final String workHoursEnd;
    private final String customCycle;
    private final String shortWorkBeginTime;
    private final String shortWorkEndTime;

    public CompanyPositionAdapter2ClickListener(CompanyPositionAdapter2 adapter, int position, int partTimeType, int workCycleType, String workHoursBegin, String workHoursEnd, String customCycle, String shortWorkBeginTime, String shortWorkEndTime) {
        this.adapter = adapter;
        this.position = position;
        this.partTimeType = partTimeType;
        this.workCycleType = workCycleType;
        this.workHoursBegin = workHoursBegin;
        this.workHoursEnd = workHoursEnd;
        this.customCycle = customCycle;
        this.shortWorkBeginTime = shortWorkBeginTime;
        this.shortWorkEndTime = shortWorkEndTime;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order, with the clicked view appended last.
        this.adapter.handleGetViewClick(this.position, this.partTimeType, this.workCycleType, this.workHoursBegin, this.workHoursEnd, this.customCycle, this.shortWorkBeginTime, this.shortWorkEndTime, view);
    }
}
