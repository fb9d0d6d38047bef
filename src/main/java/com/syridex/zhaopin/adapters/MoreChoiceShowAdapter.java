/*
 * Shows the currently chosen filter conditions as labels in a RecyclerView, with some titles
 * adding a prefix before the value. The list given to the constructor is kept by reference and
 * changed in place by updateRes, addRes, clear and removeItem. A click on any item is turned into
 * its adapter position through the RecyclerView passed in.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreChoiceShowAdapter extends RecyclerView.Adapter<MoreChoiceShowAdapter.ViewHolder> implements View.OnClickListener {

    private List<ScreenCondition> conditions;
    private LayoutInflater inflate;
    private int position;
    private RecyclerView mRecyclerView;

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {

        /**
         * 当item被点击时执行
         *
         * @param position
         */
        void onItemClick(int position);

    }


    public MoreChoiceShowAdapter(Context context, List<ScreenCondition> conditions, RecyclerView mRecyclerView) {
        if (conditions != null) {
            // A null list is replaced with a new empty list, so the other methods never check for
            // null.
            this.conditions = conditions;
        } else {
            this.conditions = new ArrayList<>();
        }

        inflate = LayoutInflater.from(context);
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public MoreChoiceShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate.inflate(R.layout.item_more_choice_recyclerview, parent, false);
        // The adapter itself is the click listener for every item and works out the position when
        // the click happens.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_more_choice);

        String tx = "";
        // "预计到手" and "底薪" get a labelled prefix before the content. "年龄" with content "自定义" shows
        // the upParam value after its prefix instead of the content. Any other title shows only
        // the content, with an empty prefix.
        if (TextUtils.equals(getItem(position).getTitle(),"预计到手")){
            tx="预计到手：";
        }else if (TextUtils.equals(getItem(position).getTitle(),"底薪")){
            tx="底薪：";
        }else if (TextUtils.equals(getItem(position).getTitle(),"年龄")&&TextUtils.equals(getItem(position).getContent(),"自定义")){
            tx="年龄：";
            textView.setText(tx + getItem(position).getUpParam());
            return;
        }
        textView.setText(tx + getItem(position).getContent());
    }

    public ScreenCondition getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public int getItemCount() {
        return conditions != null ? conditions.size() : 0;
    }

    public void updateRes(List<ScreenCondition> list) {
        // A null list is ignored. Otherwise the list is cleared and refilled in place, which also
        // changes the list the caller passed in.
        if (list != null) {
            this.conditions.clear();
            this.conditions.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void addRes(List<ScreenCondition> list) {
        if (list != null) {
            this.conditions.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        this.conditions.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 移除指定的item
     *
     * @param position
     */
    public void removeItem(int position) {
        this.conditions.remove(position);
        // Only the removed slot is announced, so positions already bound after it are not rebound
        // by this call.
        notifyItemRemoved(position);
    }


    @Override
    public void onClick(View v) {
        //得到点击的view的位置
        int childPosition = mRecyclerView.getChildAdapterPosition(v);
        if (onItemClicklistener != null && childPosition >= 0) {
            onItemClicklistener.onItemClick(childPosition);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches view lookups by resource id, so each id is searched with findViewById only once
         * per holder. A null result is cached too.
         */
        private Map<Integer, View> mCacheView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int resId) {
            View view;
            if (mCacheView.containsKey(resId)) {
                view = mCacheView.get(resId);
            } else {
                view = itemView.findViewById(resId);
                mCacheView.put(resId, view);
            }
            return view;
        }
    }
}
