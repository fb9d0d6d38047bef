/*
 * Base for RecyclerView adapters in which subclasses supply only row creation and binding;
 * onBindViewHolder stores each row's position as its view tag and routes taps through onClick to
 * the one registered OnItemClickListener. Either listener interface can be registered; the onClick
 * form is wrapped into an OnItemClickListener, and whichever is set last replaces the other.
 */
package com.syridex.zhaopin.tencentvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView 适配器基类: subclasses create and bind their rows in onCreateVH / onBindVH; a tap on
 * a row goes to onClick, which tells the OnItemClickListener the row's position.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The same row tap, in the form some screens implement (onClick). */
    public interface onItemClick {
        void onClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemClickListener(final onItemClick listener) {
        // Null clears the listener instead of wrapping a null that would throw on the first tap.
        mItemClickListener = listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onClick(view, position);
            }
        };
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The tag is refreshed on every bind because recycled views move between positions; a view
        // rebound from row 5 to row 2 then reports 2.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecyclerAdapter.this.onClick(v);
            }
        });
        onBindVH(holder, position);
    }

    /** A tap on a row (its view carries its position as tag). */
    public void onClick(View v) {
        // Views whose tag is not an Integer, such as views never bound here, are ignored.
        if (mItemClickListener != null && v.getTag() instanceof Integer) {
            mItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
