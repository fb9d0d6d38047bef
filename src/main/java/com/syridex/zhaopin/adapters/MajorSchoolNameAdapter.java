/*
 * A list adapter for name suggestions in which the part of each name matching a search condition
 * is shown in an accent color. The caller replaces the list with updateListView and sets the text
 * to highlight with setData. getView reuses each row's holder through the view tag.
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

import com.syridex.zhaopin.models.MajorSchoolModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.MyTextView;

import java.util.List;

public class MajorSchoolNameAdapter extends BaseAdapter {

    private List<MajorSchoolModel.ResultBean> matchDataList;
    private String condition;
    private Context context;
    /**
     * One holder field is shared by all rows and is reassigned on each getView, so it only holds
     * the row being bound at that moment.
     */
    private ViewHolder holder;

    public MajorSchoolNameAdapter(Context context, List<MajorSchoolModel.ResultBean> matchDataList) {
        this.context = context;
        this.matchDataList = matchDataList;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return matchDataList == null ? 0 : matchDataList.size();
    }

    @Override
    public MajorSchoolModel.ResultBean getItem(int position) {
        return matchDataList.get(position);
    }

    public void setData(String condition) {
        // The condition is only stored. Rows pick it up the next time they are bound, so call it
        // before updateListView for the change to show.
        this.condition = condition;
    }

    public void updateListView(List<MajorSchoolModel.ResultBean> matchDataList) {
        this.matchDataList = matchDataList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_corporate_name, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            holder.mtvCorporateName = (MyTextView) view.findViewById(R.id.mtv_corporate_name);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (matchDataList != null && matchDataList.size() > 0) {
            // The row's name is drawn with the characters matching the condition in the accent
            // color; the final empty string is passed through unchanged.
            holder.mtvCorporateName.setSpecifiedTextsColor2(matchDataList.get(i).getName(), condition, Color.parseColor("#FB6749"), "");
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.mtv_corporate_name)
        MyTextView mtvCorporateName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
