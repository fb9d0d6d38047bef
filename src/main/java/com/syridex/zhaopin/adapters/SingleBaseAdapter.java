/*
 * Gives ListView adapters a private list of rows and a single row layout. getView inflates the
 * layout once per recycled row, attaches a ViewHolder as its tag, records the position and passes
 * holder and item to the subclass's bindData. updateData, addData and clear change that list and
 * then notify the view, so the view redraws after each change.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for lists whose rows all use one layout. Subclasses only bind one item to the
 * row's ViewHolder; the list itself (replace, append, clear) is kept here.
 */
public abstract class SingleBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> mData;
    private int layoutId;

    /**
     * @param datas    first rows; null starts with an empty list
     * @param layoutId row layout
     */
    public SingleBaseAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        // The rows are copied into a list the adapter owns, so later changes to the caller's list
        // don't reach the view.
        this.mData = new ArrayList<>();
        if (datas != null) {
            mData.addAll(datas);
        }
        this.layoutId = layoutId;
    }

    /**
     * Returns the live internal list. Changing it directly skips notifyDataSetChanged, so the view
     * only sees the change at the next notify.
     */
    public List<T> getmData() {
        return mData;
    }

    /**
     * Replaces all rows; a null list is ignored.
     */
    public void updateData(List<T> data) {
        if (data != null) {
            // Because the rows are cleared before the copy, the argument must be a different list
            // from getmData(); otherwise the rows end up empty.
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows after the current ones; a null list is ignored.
     */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the layout's own root
            // LayoutParams apply.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row index is updated on every bind, so a recycled row reports the item it shows now.
        holder.position = position;
        bindData(holder, getItem(position));
        return convertView;
    }

    /**
     * Fills one row with its item.
     */
    protected abstract void bindData(ViewHolder holder, T item);

    /**
     * Row holder: finds each child view once and keeps it.
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;
        /**
         * Index of the item this row currently shows.
         */
        public int position;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * The row's child with this id, typed as the caller's variable.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is searched with findViewById only on the first request; later calls return
            // the cached view, so repeated binds of one row cost one search per id.
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the type of the caller's variable decides V, so asking for the wrong
            // view type fails with a ClassCastException at the assignment.
            return (V) view;
        }
    }
}
