/*
 * Binds each ScreenCondition into a row holding a checkbox labelled with its content and a check
 * image. The choice flag drives both: when chosen, the box is ticked and the image shown, and
 * otherwise they are cleared and hidden. List handling comes from SingleBaseAdapter, which
 * receives the context, data and layout id.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class FiltrateAdapter extends SingleBaseAdapter<ScreenCondition> {

    private Context context;

    public FiltrateAdapter(Context context, List<ScreenCondition> dataSet, int layoutResourId) {
        super(context, dataSet, layoutResourId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ScreenCondition data) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_scree);
        ImageView img_check = (ImageView) holder.getView(R.id.img_item_check);
        checkBox.setText(data.getContent());
        // Both branches set the state, so the row shows only this item's choice whatever the views
        // held before.
        if (data.isChoice()) {
            checkBox.setChecked(true);
            img_check.setVisibility(View.VISIBLE);
        } else {
            checkBox.setChecked(false);
            img_check.setVisibility(View.GONE);
        }
    }
}
