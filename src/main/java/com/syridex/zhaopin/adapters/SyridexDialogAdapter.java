/*
 * Lists dialog options from a string array whose first element is the title. Row 0 is styled as a
 * larger orange title with a close icon that dismisses the given Dialog. The other rows are
 * smaller grey options without the icon. Recycled rows are restyled on every bind because the same
 * view can move between title and option positions.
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

/**
 * 对话框选项的适配器，第一项为标题
 */
public class SyridexDialogAdapter extends SyridexBaseAdapter {
    /**
     * Element 0 is shown as the title, so the options start at index 1.
     */
    private String[] items;
    private ViewHolder holder;
    private Dialog dialog;

    public SyridexDialogAdapter(Context context, String[] items, Dialog dialog) {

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
        // The title is one of the items, e.g. {title, a, b} gives 3 rows.
        return items.length;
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
        holder.txt_dialog_title.setText(items[i]);
        // Both branches set visibility, size and color, so a recycled view never keeps the title
        // style on an option row or the reverse.
        if (i == 0) {
            holder.img_close_dialog.setVisibility(View.VISIBLE);
            holder.txt_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.txt_dialog_title.setTextColor(Color.parseColor("#FB6749"));
        } else {
            holder.img_close_dialog.setVisibility(View.GONE);
            holder.txt_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.txt_dialog_title.setTextColor(Color.parseColor("#333333"));
        }
        // The listener is attached on every bind, but the icon is visible only on row 0, so only
        // the title row can dismiss the dialog.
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
