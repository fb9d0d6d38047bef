/*
 * Binds each ScreenCondition as a checkbox labelled with its content and ticked exactly when the
 * condition's choice flag is set. It has only the checkbox, with no check image. List handling
 * comes from SingleBaseAdapter with the given layout.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class FiltrateTitleAdapter extends SingleBaseAdapter<ScreenCondition> {

    private Context context;

    public FiltrateTitleAdapter(Context context, List<ScreenCondition> dataSet, int layoutResourId) {
        super(context, dataSet, layoutResourId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ScreenCondition data) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_scree);
        checkBox.setText(data.getContent());
        // Both branches set the checked state, so an earlier item's tick never stays on the view.
        if (data.isChoice()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
