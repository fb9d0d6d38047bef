/*
 * Feeds a ListView with company search results, one MyTextView row per
 * SearchEnterpriseModel.ResultsBean. Each result's full name is passed to setSpecifiedTextsColor2
 * together with the current condition and the colour #FB6749. setData only stores the condition
 * and does not redraw, so a new condition appears on the next getView. updateListView swaps in a
 * new result list and refreshes. getItem returns the full name rather than the bean, so callers
 * get the string that is shown.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.SearchEnterpriseModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.MyTextView;

import java.util.List;

/**
 * Description:<企业名称adapter>
 */

public class CorporateNameAdapter2 extends BaseAdapter {

    private Context                             context;
    private List<SearchEnterpriseModel.ResultsBean> matchDataList;
    private ViewHolder                          holder;
    private String                              condition;

    public CorporateNameAdapter2(Context context, List<SearchEnterpriseModel.ResultsBean> matchDataList) {
        this.context = context;
        this.matchDataList = matchDataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so updateListView(null) clears the rows instead of failing.
        return matchDataList == null ? 0 : matchDataList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the display string, not the ResultsBean. Code that needs the bean itself must
        // index the list it supplied.
        return matchDataList.get(position).getFullName();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setData(String condition) {
        this.condition = condition;
    }

    /**
     * Keeps the given list by reference, with no copy. Later changes to that list appear on the
     * next redraw.
     */
    public void updateListView(List<SearchEnterpriseModel.ResultsBean> lists) {
        this.matchDataList = lists;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_corporate_name, null, false);
            // Reassigned on every getView call. It is meaningful only within the current call.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.mtvCorporateName = convertView.findViewById(R.id.mtv_corporate_name);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are filled only when the list has items. With a null or empty list, getCount
        // already returns 0.
        if (matchDataList != null && matchDataList.size() > 0) {
            holder.mtvCorporateName.setSpecifiedTextsColor2(matchDataList.get(position).getFullName(), condition, Color.parseColor("#FB6749"), "");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.mtv_corporate_name)
        MyTextView mtvCorporateName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
