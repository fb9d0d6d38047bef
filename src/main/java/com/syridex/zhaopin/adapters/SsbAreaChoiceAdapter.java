/*
 * Lists area entries for a city area choice screen, showing each name in red with a chosen image
 * when its isChoice flag is set. The adapter keeps the list it was given, or an empty one for
 * null. updateRes, addRes and clear change that list in place and then refresh every row. Taps on
 * a row's rel_item view come back to this adapter, which reads the row position from the view's
 * tag and passes it to the OnItemClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbAreaChoiceAdapter extends RecyclerView.Adapter<SsbAreaChoiceAdapter.ViewHolder>
        implements View.OnClickListener {
    private ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> datas;
    private LayoutInflater layoutInflater;
    private int color_6;
    private int color_red;

    private OnItemClickListener onItemClickListener;

    public SsbAreaChoiceAdapter(Context context, ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> datas) {
        // The empty list lets updateRes, addRes and clear work without null checks. A non-null
        // list is shared with the caller, not copied.
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        // Both colors are resolved once here instead of on every bind.
        color_6 = context.getResources().getColor(R.color.text);
        color_red = context.getResources().getColor(R.color.bg_red);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_city_area_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View rel = holder.getView(R.id.rel_item);
        TextView tv_city_name = (TextView) holder.getView(R.id.tv_city_name);
        ImageView img_choice = (ImageView) holder.getView(R.id.img_choice);

        SyridexCityModel.DetailBean.CitylistBean.CBean.ABean data = getItem(position);
        // A null entry leaves the row's views as they were last bound.
        if (data != null) {
            tv_city_name.setText(data.getS());
            if (data.isChoice()) {
                tv_city_name.setTextColor(color_red);
                img_choice.setImageResource(R.drawable.img_city_choice);
            } else {
                tv_city_name.setTextColor(color_6);
                img_choice.setImageResource(R.drawable.img_city_unchoice);
            }
            // The tag is the position at bind time. Every data change in this adapter calls
            // notifyDataSetChanged, which rebinds the rows, so the tag stays in step with the
            // list.
            rel.setTag(position);
            rel.setOnClickListener(this);
        }
    }

    public ArrayList<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> getData() {
        // Returns the live list, so changes made through it show only after a notify call.
        return datas;
    }

    public SyridexCityModel.DetailBean.CitylistBean.CBean.ABean getItem(int position) {
        return datas.get(position);
    }

    public void updateRes(List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> res) {
        // A null argument is ignored and keeps the current rows; an empty list clears them.
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only rel_item views are given this listener, and the check keeps any other view from
        // reading a tag.
        if (id == R.id.rel_item) {
            int pos = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemAreaClick(pos);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches views by resource id, so findViewById runs once per id per holder. An id that is
         * not found caches null and is not looked up again.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int resId) {
            View view = null;
            if (mCatchView.containsKey(resId)) {
                view = mCatchView.get(resId);
            } else {
                view = itemView.findViewById(resId);
                mCatchView.put(resId, view);
            }
            return view;
        }
    }

    public interface OnItemClickListener {
        void onItemAreaClick(int pos);
    }
}
