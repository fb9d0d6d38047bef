/*
 * Shows a list of VideoRecordChoice entries in a RecyclerView, one check box per row. Rows are
 * inflated from a layout, and each holder caches the views it finds by id. Each bind sets the
 * box's text, checked state, enabled state and background from the entry, and stores the row
 * position as the box's tag. Clicks go through the adapter's own onClick to the listener set with
 * setOnItemClickListener. updateRes replaces the contents and addRes appends to them; both refresh
 * the whole list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.VideoRecordChoice;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordModifyItemAdapter extends RecyclerView.Adapter<RecordModifyItemAdapter.ViewHolder> implements View.OnClickListener {

    private List<VideoRecordChoice> datas;
    private LayoutInflater mInflater;

    private RecyclerView mRecyclerView;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public RecordModifyItemAdapter(Context mContext, List<VideoRecordChoice> datas
            , RecyclerView mRecyclerView) {
        // A null list becomes an empty ArrayList so that getItemCount and addRes still work. A
        // non-null list is kept by reference, so updateRes and addRes also change the caller's
        // list.
        if (datas != null) {
            this.datas = datas;
        } else this.datas = new ArrayList<>();

        this.mInflater = LayoutInflater.from(mContext);
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public RecordModifyItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View view = mInflater.inflate(R.layout.item_recycler_record_modify, parent, false);
        RecordModifyItemAdapter.ViewHolder holder = new RecordModifyItemAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecordModifyItemAdapter.ViewHolder holder, int position) {

        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_video_record_baseinfo);
        // The tag carries the position from the most recent bind, and onClick reads it back. The
        // adapter itself is the listener for every row, so the tag is how a click finds its row.
        checkBox.setTag(position);
        checkBox.setOnClickListener(this);
        checkBox.setText(datas.get(position).getName());
        checkBox.setChecked(getItem(position).isCheck());
        // When isClick is true the box is disabled and gets the click background. When it is false
        // the box is enabled and gets the selector background.
        checkBox.setEnabled(!datas.get(position).isClick());
        if (datas.get(position).isClick()) {
            checkBox.setBackgroundResource(R.drawable.video_record_modify_click);
        } else {
            checkBox.setBackgroundResource(R.drawable.video_record_button_selecter);
        }

    }

    public VideoRecordChoice getItem(int i) {
        return datas.get(i);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null list is ignored. Otherwise the current entries are cleared before the new ones are
     * copied in, and every row is rebound.
     */
    public void updateRes(List<VideoRecordChoice> res) {
        if (res != null) {
            this.datas.clear();
            this.datas.addAll(res);
            this.notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoRecordChoice> res) {
        if (this.datas != null && res != null) {
            this.datas.addAll(res);
            this.notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Maps a view id to the view found in this row. findViewById runs only once per id, and a
         * null result is cached as well.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);


        }

        public View getView(int id) {
            View v;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = this.itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }

    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position set in onBindViewHolder. The listener is called without a
        // null check, so it must be set before any row can be clicked.
        int position = (Integer) v.getTag();
        Log.e("周期4", "onClick: ");
        mOnItemClickListener.onItemClick(position);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
