/*
 * RecyclerView adapter listing ChildrenBean entries whose type picks the row layout. Type 0 uses
 * item_screen_position1, and any other value uses item_screen_position5. On each bind, isChoice
 * drives the checkbox state and the check-mark image. For type-1 rows it also shows or hides the
 * rel_remind_content block. A tap on a row's RelativeLayout reports its index, taken from the view
 * tag, to OnItemClickListener.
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

import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexPosition1ChoiceAdapter5 extends RecyclerView.Adapter<SyridexPosition1ChoiceAdapter5.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private List<SyridexGetPositionModel.ResultsBean.ChildrenBean> datas;
    private RecyclerView mRecyclerView;

    private Context context;

    //region OnItemClickListener点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 创建一个OnItemClickListener接口
    public interface OnItemClickListener {
        void onItemClickPosition1(int position);
    }

    /**
     * onClick calls this listener without a null check, so it must be set before rows are tapped.
     */
    private OnItemClickListener onItemClickListener;
    //endregion

    public SyridexPosition1ChoiceAdapter5(Context context, List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list,
                                              RecyclerView recyclerView) {
        this.context = context;
        // A null list becomes an empty ArrayList; otherwise the caller's list is shared, so update
        // methods change it too.
        if (list != null) {
            datas = list;
        } else {
            datas = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        mRecyclerView = recyclerView;
    }

    // 1：提醒   0：正常
    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned as-is. RecyclerView uses it to choose the layout and reuses
        // holders only among rows of the same type.
        return datas.get(position).getType();
    }

    //item的布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: type 0 inflates item_screen_position1, while type 1, or any other non-zero
        // type, inflates item_screen_position5.
        View view = viewType == 0 ? mInflater.inflate(R.layout.item_screen_position1, parent, false) :
                mInflater.inflate(R.layout.item_screen_position5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rel_position);
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_item_scree);
        ImageView imagView = (ImageView) holder.getView(R.id.img_item_check);

        SyridexGetPositionModel.ResultsBean.ChildrenBean childrenBean = datas.get(position);
        cb.setText(childrenBean.getName());
        cb.setChecked(childrenBean.isChoice());
        // Example: a type-1 bean with isChoice true shows both the check image and
        // rel_remind_content; with false both are GONE. Type-0 rows never look up
        // rel_remind_content.
        if (childrenBean.isChoice()) {
            imagView.setVisibility(View.VISIBLE);
            if (getItemViewType(position) == 1) {
                holder.getView(R.id.rel_remind_content).setVisibility(View.VISIBLE);
            }
        } else {
            imagView.setVisibility(View.GONE);
            if (getItemViewType(position) == 1) {
                holder.getView(R.id.rel_remind_content).setVisibility(View.GONE);
            }
        }

        // The index is stored as the tag because one adapter-level listener serves every row.
        layout.setTag(position);
        layout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> getDatas() {
        return datas;
    }

    //更新view
    public void updateRes(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        // Clears datas and then copies list in, so list must be a different object from datas.
        // Null is ignored.
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end and redraws everything; null is ignored.
     */
    public void addRes(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        if (list != null) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * position must lie in 0..size, else List.add throws IndexOutOfBoundsException.
     */
    public void addResPosition(SyridexGetPositionModel.ResultsBean.ChildrenBean data, int position) {
        if (data != null) {
            this.datas.add(position, data);
            notifyDataSetChanged();
        }

    }

    //定义一个类，存储绑定的view
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache of child views by id, filled on the first lookup. A missing id is
         * stored and returned as null.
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
        // Unboxes the Integer tag set in onBindViewHolder and forwards it as the row index.
        int position = (int) v.getTag();
        onItemClickListener.onItemClickPosition1(position);
    }
}
