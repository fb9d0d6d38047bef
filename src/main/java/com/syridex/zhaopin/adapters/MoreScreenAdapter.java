/*
 * Binds each ScreenCondition in a SingleBaseAdapter row to a checkbox, using its content as the
 * label and its choice flag as the checked state.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class MoreScreenAdapter extends SingleBaseAdapter<ScreenCondition> {


    public MoreScreenAdapter(Context context, List<ScreenCondition> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The checked state is set both ways so that a reused row never keeps an earlier item's tick.
     */
    @Override
    protected void bindData(ViewHolder holder, ScreenCondition item) {

        CheckBox cb_more_choice = (CheckBox) holder.getView(R.id.cb_more_choice);

        cb_more_choice.setText(item.getContent());

        if (item.isChoice()){
            cb_more_choice.setChecked(true);
        }else{
            cb_more_choice.setChecked(false);

        }
    }
}
