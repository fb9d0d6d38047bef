/*
 * Shows a list of strings as fixed-height RecyclerView rows and reports which string was tapped.
 * Every row view gets this adapter as its click handler. Binding stores the row's string as the
 * view tag, and onClick reads that tag back and passes it to the listener set through
 * setOnItemClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * Function: 学历 选择列表ADAPTER
 */
public class SimplerItemAdapter extends RecyclerView.Adapter<SimplerItemAdapter.SimpleItemViewHolder> implements View.OnClickListener {
    private List<String> items;
    Context mContext;

    public SimplerItemAdapter(Context mContext, List<String> items) {
        super();
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public SimpleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edu_choise_item_data, parent, false);
        // One listener object serves every row, so the tapped row is identified only by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new SimpleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleItemViewHolder holder, int position) {
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getWidth();  //获取屏幕宽
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // LayoutParams heights are in pixels, so every row is 130 px tall whatever the screen
        // density.
        layoutParams.height = 130;
        holder.itemView.setLayoutParams(layoutParams);
        holder.textView.setText(items.get(position));
        // onClick casts this tag back to String, so it must stay a String.
        holder.itemView.setTag(items.get(position));
    }
    /**
     * Converts dp to px by scaling with screen density and adding 0.5 before truncation. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28, and 40 dp at density 3.0 gives 120.
     */
    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, taps are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (String) (view.getTag()));
        }

    }

    public static interface OnRecyclerViewItemClickListener{
        void onItemClick(View view , String data);
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    protected static final class SimpleItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.edu_choise_data_item);
        }
        protected TextView textView;
    }
}
