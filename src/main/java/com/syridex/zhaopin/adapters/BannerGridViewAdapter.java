/*
 * Fills each welfare entry of a theme-area grid page into the row layout the caller passes in.
 * SingleBaseAdapter inflates and recycles the cells; this class only sets the icon and the name.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.models.SyridexBannerWelfare;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * One page of the theme-area grid: icon and name of each entry.
 */
public class BannerGridViewAdapter extends SingleBaseAdapter<SyridexBannerWelfare> {

    private final Context context;

    public BannerGridViewAdapter(Context context, List<SyridexBannerWelfare> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, SyridexBannerWelfare item) {
        // The holder caches both views after the first lookup, so rebinding a recycled cell only
        // sets new text and starts a new image load into the same ImageView.
        ImageView imgIcon = (ImageView) holder.getView(R.id.img_banner_welfare);
        TextView tvName = (TextView) holder.getView(R.id.tv_banner_welfare);
        tvName.setText(item.getName());
        Glide.with(context).load(item.getImage()).into(imgIcon);
    }
}
