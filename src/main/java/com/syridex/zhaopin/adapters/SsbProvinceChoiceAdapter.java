/*
 * Lists the province-level entries of a city picker, showing each entry's getP() text. Entries
 * marked as chosen are coloured red and the rest use the normal text colour. The selection flag
 * lives in each data bean, and the adapter only reads it, so the caller must update the flags and
 * refresh the list to move the highlight. Tapping a row passes its bound position to
 * OnItemClickListener.onItemProvinceClick.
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
 * 选择城市第一列表
 *
 */
public class SsbProvinceChoiceAdapter extends RecyclerView.Adapter<SsbProvinceChoiceAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater layoutInflater;
    /**
     * Both colours are resolved once here, so binding does not look up resources for every row.
     */
    private int color_6;
    private int color_red;

    /**
     * Holds the caller's list by reference; it is replaced with an empty list when null is passed.
     */
    private ArrayList<SyridexCityModel.DetailBean.CitylistBean> datas;

    private OnItemClickListener onItemClickListener;

    public SsbProvinceChoiceAdapter(Context context, ArrayList<SyridexCityModel.DetailBean.CitylistBean> datas) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.layoutInflater = LayoutInflater.from(context);

        color_6 = context.getResources().getColor(R.color.text);
        color_red = context.getResources().getColor(R.color.bg_red);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = layoutInflater.inflate(R.layout.item_city_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View rel_item = holder.getView(R.id.rel_item);
        TextView tv_city_name = (TextView) holder.getView(R.id.tv_city_name); ///城市名

        SyridexCityModel.DetailBean.CitylistBean data = getItem(position);
        // For a null entry, no text, colour, tag or click listener is set, so a recycled row keeps
        // its earlier values.
        if (data != null) {
            String cityName = data.getP();
            tv_city_name.setText(cityName);

            // The highlight comes straight from the bean's flag, so it changes only after the flag
            // is updated and the row is rebound.
            boolean choice = data.isChoice();
            if (choice) {
                tv_city_name.setTextColor(color_red);
            } else {
                tv_city_name.setTextColor(color_6);
            }
            // The position tag and click listener are set on the row container, not on the text,
            // so the whole row is tappable.
            rel_item.setTag(position);
            rel_item.setOnClickListener(this);
        }
    }

    public ArrayList<SyridexCityModel.DetailBean.CitylistBean> getData() {
        return datas;
    }

    public SyridexCityModel.DetailBean.CitylistBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Copies the given entries into the held list instead of swapping the reference; a null
     * argument is ignored.
     */
    public void updateRes(List<SyridexCityModel.DetailBean.CitylistBean> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<SyridexCityModel.DetailBean.CitylistBean> data) {
        if (data != null) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list and redraws, leaving an empty picker.
     */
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
        // The id check means only the row container, which carries a position tag, triggers the
        // callback.
        int id = v.getId();
        if (id == R.id.rel_item) {
            int tag = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemProvinceClick(tag);
            }
        }
    }

    /**
     * Receives the tapped row's position; the implementation can read the entry with getItem.
     */
    public interface OnItemClickListener {
        void onItemProvinceClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //ViewHolder 缓存View
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up each view id once per holder and then serves it from the cache; a missing view
         * is cached as null.
         */
        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }
}
