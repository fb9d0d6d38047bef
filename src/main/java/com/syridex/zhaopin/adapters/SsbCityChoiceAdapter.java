/*
 * Lists cities in a RecyclerView, highlights the chosen ones and reports taps through
 * OnItemClickListener. Each row shows the city's getN() text, coloured red when isChoice() is true
 * and in the normal text colour otherwise. The row stores its position as a tag so onClick can
 * pass it to onItemCityClick. updateRes, addRes and clear edit the list in place, and each one
 * then refreshes the whole list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 城市选择适配器
 */
public class SsbCityChoiceAdapter extends RecyclerView.Adapter<SsbCityChoiceAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * Resolved once in the constructor so that binding does not look up resources for each row.
     */
    private int color_6, color_red;

    public interface OnItemClickListener {
        void onItemCityClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes an empty one; otherwise the caller's list is kept and changed in place
     * by later updates.
     */
    public SsbCityChoiceAdapter(Context context, ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean> datas) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        color_6 = context.getResources().getColor(R.color.text);
        color_red = context.getResources().getColor(R.color.bg_red);
    }

    @NonNull
    @Override
    public SsbCityChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_city_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SsbCityChoiceAdapter.ViewHolder holder, int position) {
        View relItem = holder.getView(R.id.rel_item);
        TextView tvCityName = (TextView) holder.getView(R.id.tv_city_name);
        SyridexCityModel.DetailBean.CitylistBean.CBean item = getItem(position);
        if (item != null) {
            tvCityName.setText(item.getN());
            // Both colours are set explicitly because a recycled holder keeps the last colour it
            // was given.
            if (item.isChoice()) tvCityName.setTextColor(color_red);
            else tvCityName.setTextColor(color_6);
            relItem.setTag(position);
            relItem.setOnClickListener(this);
        }
    }

    public ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean> getData() {
        return datas;
    }

    public SyridexCityModel.DetailBean.CitylistBean.CBean getItem(int position) {
        return datas.get(position);
    }

    public void updateRes(List<SyridexCityModel.DetailBean.CitylistBean.CBean> list) {
        if (list != null) {
            // Copies first so that passing the adapter's own list, for example from getData(),
            // survives the clear below; without the copy the list would be emptied before addAll
            // read it.
            List<SyridexCityModel.DetailBean.CitylistBean.CBean> copy = new ArrayList<>(list);
            this.datas.clear();
            this.datas.addAll(copy);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<SyridexCityModel.DetailBean.CitylistBean.CBean> list) {
        if (list != null) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_item:
                // The tag holds the position from the most recent bind, stored as an Integer.
                int position = (int) view.getTag();
                if (onItemClickListener != null)
                    onItemClickListener.onItemCityClick(position);
                break;
            default:
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The first call for each id runs findViewById and caches the result, so later binds on
         * this holder reuse it.
         */
        public View getView(int viewId) {
            View view;
            if (mCatchView.containsKey(viewId)) {
                view = mCatchView.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mCatchView.put(viewId, view);
            }
            return view;
        }
    }
}
