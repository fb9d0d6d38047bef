/*
 * Turns a list of strings that the caller owns into grid cells built in code, each a centred
 * single-line TextView on a tag background. It keeps no state beyond the list it was handed.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * Grid of ready-made job titles ("经理", "店长", ...) on the change-my-position screen; each cell is
 * one title as a rounded tag.
 */
public class CompanyMyPositionAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public CompanyMyPositionAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem and getView are only reached for positions
        // below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            // Each cell takes the full column width and is 32 dp tall, e.g. 96 px at density 3.0;
            // setSingleLine keeps a long title from making the cell taller.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setBackgroundResource(R.drawable.bg_position_tag);
        }
        // The text is set on every call, whether the view is new or recycled, so a reused cell
        // never shows an old title.
        tv.setText(list.get(position));
        return tv;
    }
}
