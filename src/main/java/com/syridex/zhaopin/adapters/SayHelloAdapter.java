/*
 * Binds each SayHelloModel to a row of the given layout. Each row shows the model's content text
 * beside a CheckBox whose checked state mirrors the item's isChoose flag.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SayHelloAdapter extends SingleBaseAdapter<SayHelloModelList.SayHelloModel> {

    private Context mContext;

    public SayHelloAdapter(Context context, List<SayHelloModelList.SayHelloModel> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, SayHelloModelList.SayHelloModel item) {
        CheckBox cbSayHello = (CheckBox) holder.getView(R.id.cb_say_hello);
        TextView tvSayHelloContent = (TextView) holder.getView(R.id.tv_say_hello_content);
        // The checked state is set from the model on every bind, so a reused row does not keep the
        // previous item's state.
        cbSayHello.setChecked(item.isChoose());
        tvSayHelloContent.setText(item.getContent());
    }
}
