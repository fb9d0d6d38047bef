/*
 * Backs a list of a company's released positions with single-row highlighting. setRed records the
 * chosen index and calls notifyDataSetChanged. getView then paints that row red with a visible
 * check icon, and resets every other row to black with the icon hidden. Recycled row views carry
 * their child views in a holder stored as the tag.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * Same layout and highlighting as SyridexCollectionRightAdapter, but for company releases: row
 * k (k ≥ 1) shows results.get(k - 1).getPosition1(), and row 0 is the fixed "all" row.
 */
public class SyridexCollectionRightAdapterCompany extends BaseAdapter {

    /**
     * Held by reference. A null list shows no rows at all, not even the fixed first row, while an
     * empty list shows only that row.
     */
    List<SyridexCompanyReleaseModel.ResultsBean> results;
    private Context context;
    private ViewHolder holder;
    private boolean isCompany;


    public SyridexCollectionRightAdapterCompany(Context context, List<SyridexCompanyReleaseModel.ResultsBean> results, boolean isCompany) {
        this.context = context;
        this.results = results;
        this.isCompany = isCompany;
    }

    @Override
    public int getCount() {
        // Row 0 is the "all positions" entry, followed by one row per result
        return results != null ? results.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * Defaults to 0, so the fixed first row starts highlighted. Calling setRed with an index past
     * the last row leaves every row unhighlighted.
     */
    private int redPosition = 0;

    public void setRed(int position) {
        this.redPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated only when there is nothing to recycle. Otherwise the holder stored as
        // the view's tag supplies the children, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collection, null);
            holder = new ViewHolder();
            holder.text_job_name = (CheckBox) convertView.findViewById(R.id.text_job_name);
            holder.icon_selected = (ImageView) convertView.findViewById(R.id.icon_selected);
            holder.rel_item_position = (RelativeLayout) convertView.findViewById(R.id.rel_item_position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every path resets the text, icon visibility and color because a recycled view may still
        // show another row's highlight.
        if (position == redPosition) {
            if (position == 0) {
                holder.text_job_name.setText("全部关注职位");
            } else {
                holder.text_job_name.setText(results.get(position - 1).getPosition1());
            }

            holder.icon_selected.setVisibility(View.VISIBLE);

            holder.text_job_name.setTextColor(context.getResources().getColor(R.color.bg_red));

        } else {

            holder.icon_selected.setVisibility(View.GONE);
            if (position == 0) {
                holder.text_job_name.setText("全部关注职位");
            } else {
                holder.text_job_name.setText(results.get(position - 1).getPosition1());
            }

            holder.text_job_name.setTextColor(context.getResources().getColor(R.color.text_black_close));
        }

        return convertView;
    }

    class ViewHolder {
        CheckBox text_job_name;
        ImageView icon_selected;
        RelativeLayout rel_item_position;
    }


}
