/*
 * ArrayAdapter for MyPoi items that shows each point's title and snippet, and marks the selected
 * point with a visible icon and a different name color. Rows are inflated once, and their child
 * views are cached in a ViewHolder kept as the row's tag, so recycled rows skip findViewById.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.models.MyPoi;
import com.syridex.zhaopin.partactivity.R;

public class SyridexAMapAdapter extends ArrayAdapter<MyPoi> {

    /**
     * Holds only the holder for the row currently being bound; each getView call overwrites it
     * before using it.
     */
    private ViewHolder holder;

    public SyridexAMapAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own rows and never uses
        // ArrayAdapter's default view.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_address_list, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name_address);
            holder.addressTv = (TextView) convertView.findViewById(R.id.tv_location_address);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_location_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyPoi poi = getItem(position);
        holder.nameTv.setText(poi.getmPoiItem().getTitle());
        holder.addressTv.setText(poi.getmPoiItem().getSnippet());

        // Both branches set visibility and color, because a recycled row may still carry the
        // previous item's selected styling. INVISIBLE keeps the icon's space, so unselected rows
        // stay aligned with the selected one.
        if (poi.isSelected()) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.nameTv.setTextColor(Color.parseColor("#FB6749"));
        } else {
            holder.ivSelected.setVisibility(View.INVISIBLE);
            holder.nameTv.setTextColor(Color.parseColor("#666666"));
        }



        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView addressTv;
        ImageView ivSelected;
    }
}
