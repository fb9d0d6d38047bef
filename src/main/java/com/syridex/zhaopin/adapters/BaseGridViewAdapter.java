/*
 * Feeds a GridView from a fixed array of eight drawable ids. Each cell is built in code as a
 * square ImageView, and Glide loads the picture into it with a circular crop.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;

/**
 * Grid of the eight default head pictures to choose from: positions 0–3 are the women's heads 1–4,
 * positions 4–7 the men's heads 1–4 (the order the choosers map a tapped position to a head URL).
 */
public class BaseGridViewAdapter extends BaseAdapter {

    private static final int[] HEADS = {
            R.drawable.enp_v1_women1, R.drawable.enp_v1_women2, R.drawable.enp_v1_women3, R.drawable.enp_v1_women4,
            R.drawable.enp_v1_men1, R.drawable.enp_v1_men2, R.drawable.enp_v1_men3, R.drawable.enp_v1_men4
    };

    private final Context context;

    public BaseGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return HEADS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id boxed as an Integer, not a view or a URL.
        return HEADS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled cell is reused only when it is already an ImageView; otherwise a new one is
        // built and sized.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            // 60 dp converted to pixels: at a density of 2.0 the cell is 120 by 120 px.
            // AbsListView.LayoutParams is used because the cell's parent is the grid.
            int size = (int) (60 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load(HEADS[position]).apply(RequestOptions.circleCropTransform()).into(imageView);
        return imageView;
    }
}
