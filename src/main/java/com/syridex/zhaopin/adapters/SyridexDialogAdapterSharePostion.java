/*
 * Works like the plain dialog option adapter, with the same layout and styling. Here the title row
 * is the fixed text "选择职位", and the list holds only the position names, so each data index is one
 * less than its row index. The close icon on the title row dismisses the given Dialog.
 */
package com.syridex.zhaopin.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 选择职位对话框的适配器，第一项为标题
 */
public class SyridexDialogAdapterSharePostion extends SyridexBaseAdapter {
    /**
     * Holds only the position names; the title is not part of this list.
     */
    private List<String> items;
    private ViewHolder holder;
    private Dialog dialog;

    public SyridexDialogAdapterSharePostion(Context context, List<String> items, Dialog dialog) {

        this.context = context;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getCount() {
        // One extra row for the title, e.g. 3 positions give 4 rows.
        return items.size() + 1;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dialog_camera, null);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.txt_dialog_title = (TextView) view.findViewById(R.id.txt_dialog_title);
            holder.img_close_dialog = (ImageView) view.findViewById(R.id.img_close_dialog);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (i == 0) {
            holder.txt_dialog_title.setText("选择职位");
        } else {
            // Rows after the title map to index i - 1, so row 1 shows items.get(0).
            holder.txt_dialog_title.setText(items.get(i - 1));
        }
        // Styling is set in both branches so recycled views switch cleanly between the title and
        // option looks.
        if (i == 0) {
            holder.img_close_dialog.setVisibility(View.VISIBLE);
            holder.txt_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.txt_dialog_title.setTextColor(Color.parseColor("#FB6749"));
        } else {
            holder.img_close_dialog.setVisibility(View.GONE);
            holder.txt_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.txt_dialog_title.setTextColor(Color.parseColor("#333333"));
        }
        // Only row 0 shows the icon, so only the title row can dismiss the dialog.
        holder.img_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return view;
    }


    class ViewHolder {
        private TextView txt_dialog_title;
        private ImageView img_close_dialog;
    }
}
