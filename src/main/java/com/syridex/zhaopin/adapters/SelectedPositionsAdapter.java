/*
 * Lists String entries, each row showing the text and a delete icon. Tapping the icon forwards the
 * row's position, stored as the icon's tag at bind time, to an optional OnClickListener through
 * onDeleteClick.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SelectedPositionsAdapter extends SingleBaseAdapter<String> implements View.OnClickListener{

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SelectedPositionsAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, String item) {
        TextView tvPosition = (TextView) holder.getView(R.id.tv_position);
        ImageView imgDelete = (ImageView) holder.getView(R.id.img_delete);
        tvPosition.setText(item);
        // holder.position is read at bind time. The adapter itself is the click listener for every
        // delete icon and reads this tag back in onClick.
        imgDelete.setTag(holder.position);
        imgDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the delete icon id is handled; a click from any other view registered here is
        // ignored.
        switch (v.getId()) {
            case R.id.img_delete:
                // With no listener set, a delete tap does nothing.
                if (onClickListener != null) {
                    onClickListener.onDeleteClick((int) v.getTag());
                }
                break;
        }
    }


    public interface OnClickListener{
        void onDeleteClick(int position);
    }
}
