/*
 * Adapts a list of hot-position results to rows of a caller-given layout; binding a row only sets
 * the text view R.id.want_item to the result's name.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexHotPositionModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 热门职位适配
 */
public class SyridexHotPositionAdapter extends SingleBaseAdapter<SyridexHotPositionModel.ResultsBean> {
    public SyridexHotPositionAdapter(Context context, List<SyridexHotPositionModel.ResultsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, SyridexHotPositionModel.ResultsBean bean) {
        ((TextView) holder.getView(R.id.want_item)).setText(bean.getName());
    }
}
