/*
 * Lists screening conditions in a RecyclerView. Each row has a checkbox labeled with the
 * ScreenCondition's content and a check mark image shown only for chosen conditions. Binding tags
 * each row's clickable layout with its position, and onClick reads that tag and reports the
 * position to OnItemClickListener. Tapping does not change a condition's choice here; rows change
 * only after the data is changed and the adapter is refreshed, for example through updateRes.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListConditionChoiceAdapter extends RecyclerView.Adapter<ListConditionChoiceAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list when one is given, so updateRes and addRes modify that list. A null
     * argument becomes an empty list, so data is never null.
     */
    private List<ScreenCondition> data;

    public ListConditionChoiceAdapter(Context context, List<ScreenCondition> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    /*初始化监听*/

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ListConditionChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListConditionChoiceAdapter.ViewHolder holder, int position) {
        RelativeLayout rel_click = (RelativeLayout) holder.getView(R.id.rel_click);
        rel_click.setTag(position);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_scree);
        ImageView img_item_check = (ImageView) holder.getView(R.id.img_item_check);
        ScreenCondition screenCondition = data.get(position);
        checkBox.setText(screenCondition.getContent());
        // Both branches set the checkbox and the image, so a recycled row never keeps the previous
        // condition's state.
        if (screenCondition.isChoice()) {
            checkBox.setChecked(true);
            img_item_check.setVisibility(View.VISIBLE);
        } else {
            checkBox.setChecked(false);
            img_item_check.setVisibility(View.GONE);
        }
        rel_click.setOnClickListener(this);
    }

    /**
     * Returns the live list, not a copy. Changes made through it show only after a notify call on
     * the adapter.
     */
    public List<ScreenCondition> getData() {
        return data;
    }

    public ScreenCondition getItem(int position) {
        return data.get(position);
    }

    public void updateRes(List<ScreenCondition> list) {
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows, then redraws all rows rather than only the inserted range.
     */
    public void addRes(List<ScreenCondition> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_click:
                int position = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Searches for each child id once per holder and keeps the result, null included, because
         * containsKey decides whether to search again.
         */
        public View getView(int viewId) {
            View nowView = null;
            if (mCatchView.containsKey(viewId)) {
                nowView = mCatchView.get(viewId);

            } else {
                nowView = itemView.findViewById(viewId);
                mCatchView.put(viewId, nowView);
            }
            return nowView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
