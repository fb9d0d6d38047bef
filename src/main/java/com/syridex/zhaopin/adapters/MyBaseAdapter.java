/*
 * Holds the context and row list for adapters that write their own getView, and answers count,
 * item and id from that list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of small list/grid adapters: keeps the context and the rows (T) of one kind of adapter
 * view (Q). Subclasses write getView.
 */
public abstract class MyBaseAdapter<T, Q extends View> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never asked for a position.
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
