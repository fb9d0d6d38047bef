/*
 * Shows first-level job categories as rows, each with its name on a checkbox and a check mark that
 * is visible only for selected entries. Selection lives in each bean's isSelect, so the host
 * changes the beans and refreshes the adapter to move the mark. A tap passes the row's position,
 * read from the tag set at bind time, to OnItemClickListener. The list passed in is kept, not
 * copied, and updateRes, addRes and addResPosition change it in place.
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

import com.syridex.zhaopin.models.RecommendPositionModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位推荐1级界面
 */
public class SyridexRecommendPosition1ChoiceAdapter extends RecyclerView.Adapter<SyridexRecommendPosition1ChoiceAdapter.ViewHolder> implements View.OnClickListener {


    private Context context;
    private List<RecommendPositionModel.RecommendPositionBean> datas;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickRecommendPosition1(int position);
    }

    /**
     * Null data becomes an empty list, so the other methods can use datas without checking for
     * null.
     */
    public SyridexRecommendPosition1ChoiceAdapter(Context context, List<RecommendPositionModel.RecommendPositionBean> datas, RecyclerView mRecyclerView) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_screen_position1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RelativeLayout rel_position = (RelativeLayout) holder.getView(R.id.rel_position);
        CheckBox cb_item_scree = (CheckBox) holder.getView(R.id.cb_item_scree);
        ImageView img_item_check = (ImageView) holder.getView(R.id.img_item_check);

        RecommendPositionModel.RecommendPositionBean recommendPositionBean = datas.get(position);
        cb_item_scree.setText(recommendPositionBean.getName());
        // On every bind, both the checkbox state and the check mark follow isSelect, so a recycled
        // row never keeps the previous row's selection.
        cb_item_scree.setChecked(recommendPositionBean.isSelect());

        if (recommendPositionBean.isSelect()){
            img_item_check.setVisibility(View.VISIBLE);
        }else {
            img_item_check.setVisibility(View.GONE);
        }

        // The tag carries the bound position for onClick.
        rel_position.setTag(position);
        rel_position.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<RecommendPositionModel.RecommendPositionBean> getDatas() {
        return datas;
    }

    /**
     * A null argument leaves the list untouched; otherwise the content is replaced and every row
     * is redrawn.
     */
    public void updateRes(List<RecommendPositionModel.RecommendPositionBean> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            SyridexRecommendPosition1ChoiceAdapter.this.notifyDataSetChanged();
        }
    }

    public void addRes(List<RecommendPositionModel.RecommendPositionBean> res) {
        if (res != null) {
            datas.addAll(res);
            SyridexRecommendPosition1ChoiceAdapter.this.notifyDataSetChanged();
        }
    }
    /**
     * Position must lie between 0 and the current size, or ArrayList.add throws. The second
     * notification rebinds every row from position to the end so their tags get the shifted
     * positions: with 5 rows and an insert at 2, the list holds 6 and rows 2 to 5 (count 6-2 = 4)
     * are rebound.
     */
    public void addResPosition(RecommendPositionModel.RecommendPositionBean res,int position) {
        if (res != null) {
            datas.add(position,res);
            SyridexRecommendPosition1ChoiceAdapter.this.notifyItemInserted(position);
            SyridexRecommendPosition1ChoiceAdapter.this.notifyItemRangeChanged(position, datas.size() - position);
        }
    }
    /**
     * Only rel_position views register this listener, so the tag is always the Integer set in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View view) {
        Integer position = (Integer) view.getTag();
        onItemClickListener.onItemClickRecommendPosition1(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
        }

        /**
         * Caches findViewById results per id; a missing id is cached as null because containsKey
         * is checked rather than the value.
         */
        public View getView(int id) {
            View v;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }
    }
}
