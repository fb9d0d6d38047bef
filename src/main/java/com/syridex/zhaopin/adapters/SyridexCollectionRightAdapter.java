/*
 * Feeds a list view with one fixed first row followed by one row per collected result, and
 * highlights one row at a time. setRed stores the chosen index and triggers a redraw. getView then
 * compares each position with that index to choose the icon and the text color. Rows reuse
 * inflated views through a holder stored as the view's tag.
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

import com.syridex.zhaopin.models.CollectionUserModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexCollectionRightAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear after the
     * next notifyDataSetChanged.
     */
    List<CollectionUserModel.ResultsBean> results;
    private Context context;
    /**
     * Overwritten on every getView call, so it only refers to the row being bound at that moment.
     */
    private ViewHolder holder;
    private boolean isCompany;
    private Map<Integer, Boolean> map = new HashMap<>();

    public SyridexCollectionRightAdapter(Context context, List<CollectionUserModel.ResultsBean> results, boolean isCompany) {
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
     * Index of the highlighted row. Starting at 0 means the fixed first row is highlighted until
     * setRed is called. An index of getCount() or more highlights nothing.
     */
    private int redPosition = 0;

    public void setRed(int position) {
        this.redPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means layout_* attributes on the item layout's root are not
        // applied.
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
        // Both branches set the text, icon visibility and color because convertView may come from
        // a row in the other state. For example, with redPosition 2 and three results, row 2 shows
        // results.get(1) in red with the icon, while rows 0, 1 and 3 are reset to black without
        // it.
        if (position == redPosition) {
            if (position == 0) {
                holder.text_job_name.setText("全部关注职位");
            } else {
                holder.text_job_name.setText(results.get(position - 1).getName());
            }

            holder.icon_selected.setVisibility(View.VISIBLE);

            holder.text_job_name.setTextColor(context.getResources().getColor(R.color.bg_red));

        } else {

            holder.icon_selected.setVisibility(View.GONE);
            if (position == 0) {
                holder.text_job_name.setText("全部关注职位");
            } else {
                holder.text_job_name.setText(results.get(position - 1).getName());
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
