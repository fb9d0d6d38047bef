// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Adapter with several kinds of rows: each view type registered with addItemType has its layout
 * and its RecyclerViewHolder class; every row gets its own RecyclerViewHolder instance, made
 * through the holder class's one-argument constructor that accepts this adapter.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> viewHolderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, viewHolderClass);
    }

    /** the registered view type of item */
    protected abstract int getViewType(T item);

    /** a key naming item (e.g. for stable identity) */
    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        int id = layouts.get(viewType, 0);
        if (id == 0) {
            throw new IllegalStateException("view type " + viewType + " was not registered with addItemType");
        }
        return id;
    }

    @Override
    protected void onViewHolderCreated(K holder, int viewType) {
        holder.setRowBinder(newRowBinder(holderClasses.get(viewType)));
    }

    private RecyclerViewHolder newRowBinder(Class<? extends RecyclerViewHolder> clazz) {
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    c.setAccessible(true);
                    return (RecyclerViewHolder) c.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make " + clazz.getName(), e);
                }
            }
        }
        throw new IllegalStateException(clazz.getName() + " has no constructor taking " + getClass().getName());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        RecyclerViewHolder binder = (RecyclerViewHolder) holder.getRowBinder();
        if (binder != null) {
            binder.convert(holder, item, position, isScrolling);
        }
    }
}
