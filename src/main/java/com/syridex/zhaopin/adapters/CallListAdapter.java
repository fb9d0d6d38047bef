/*
 * Shows one call-request row per result by inflating the given layout through SingleBaseAdapter,
 * which keeps and replaces the list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;

import com.syridex.zhaopin.models.CallListModel;

import java.util.List;

/**
 * Rows of the call-request list of the interview screens, one per CallListModel result in the
 * given row layout. No field of a call record is read anywhere in the app, so a row shows its
 * layout as it is.
 */
public class CallListAdapter extends SingleBaseAdapter<CallListModel.ResultsBean> {

    public CallListAdapter(Context context, List<CallListModel.ResultsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Left empty, so each row shows its layout as inflated and nothing depends on the item.
     */
    @Override
    protected void bindData(ViewHolder holder, CallListModel.ResultsBean item) {
    }
}
