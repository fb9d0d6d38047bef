/*
 * RecyclerView adapter that shows each ResultsBean as a CheckBox labelled with its name, checked
 * when isChoice is true. Clicking a box reports its index, read from the box's tag, to
 * OnItemClickListener. The adapter never writes isChoice itself, so the bean keeps its value until
 * someone else changes it, and the next bind resets the box from the bean. The list from the
 * constructor is shared, and the update methods mutate it in place.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexPositionChoiceAdapter extends RecyclerView.Adapter<SyridexPositionChoiceAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private List<SyridexGetPositionModel.ResultsBean> datas;
    private RecyclerView mRecyclerView, mRecyclerView2;

    private Context context;

    //region OnItemClickListener点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 创建一个OnItemClickListener接口
    public interface OnItemClickListener {
        void onItemClickPosition(int position);
    }

    /**
     * onClick calls this listener without a null check, so it must be set before any box is
     * tapped.
     */
    private OnItemClickListener onItemClickListener;
    //endregion

    public SyridexPositionChoiceAdapter(Context context, List<SyridexGetPositionModel.ResultsBean> list, RecyclerView recyclerView) {
        this.context = context;
        // A null list becomes an empty ArrayList; otherwise the given list is kept by reference,
        // not copied.
        if (list != null) {
            datas = list;
        } else {
            datas = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        mRecyclerView = recyclerView;
    }

    //item的布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_more_choice_position, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_more_choice);

        SyridexGetPositionModel.ResultsBean data = datas.get(position);
        cb.setText(data.getName());
        // The checked state always comes from the bean, so a tap that toggles the box visually is
        // undone on rebind unless isChoice was updated.
        cb.setChecked(data.isChoice());
        // The tag and click listener go on the CheckBox itself, and the adapter is the single
        // listener for all rows.
        cb.setTag(position);
        cb.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<SyridexGetPositionModel.ResultsBean> getDatas() {
        return datas;
    }

    //更新view
    public void updateRes(List<SyridexGetPositionModel.ResultsBean> list) {
        // datas is emptied before list is added, so passing the same list object leaves the
        // adapter empty. A null list is ignored.
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<SyridexGetPositionModel.ResultsBean> list) {
        if (list != null) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * position must be within 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void addResPosition(SyridexGetPositionModel.ResultsBean data, int position) {
        if (data != null) {
            this.datas.add(position, data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one bean at the end; null is ignored and nothing is redrawn.
     */
    public void addResSingle(SyridexGetPositionModel.ResultsBean data) {
        if (data != null) {
            this.datas.add(data);
            notifyDataSetChanged();
        }
    }

    //定义一个类，存储绑定的view
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches each looked-up child view by id. Ids not present in the row are cached as null.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View v = null;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the Integer tag written in onBindViewHolder; that index is all the listener
        // receives.
        int position = (int) v.getTag();
        onItemClickListener.onItemClickPosition(position);
    }
}
