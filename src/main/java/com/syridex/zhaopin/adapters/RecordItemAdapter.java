/*
 * Shows VideoRecordChoice items as a list of CheckBoxes, each labelled with the item's name and
 * checked from its isCheck flag. A click reads the row position from the checkbox tag and passes
 * it to the OnItemClickListener. That listener is called without a check, so it must be set before
 * the first click. The click only reports the position, and the state shown at the next bind comes
 * from the model, so the listener must update isCheck for a change to last.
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

public class RecordItemAdapter extends RecyclerView.Adapter<RecordItemAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list when one is given, otherwise a new empty one. updateRes and addRes change
     * it in place.
     */
    private List<VideoRecordChoice> datas;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private int type;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public RecordItemAdapter(Context context, List<VideoRecordChoice> datas, RecyclerView mRecyclerView, int type) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList();
        }

        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = mRecyclerView;
        this.type = type;
    }


    @Override
    public RecordItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recycler_record, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecordItemAdapter.ViewHolder holder, int position) {
        CheckBox checkBaseInfo = (CheckBox) holder.getView(R.id.cb_video_record_baseinfo);

        // The tag and the listener are reset on every bind, so a recycled checkbox reports its
        // current position.
        checkBaseInfo.setTag(position);
        checkBaseInfo.setOnClickListener(this);
        checkBaseInfo.setText(datas.get(position).getName());
        // Overrides whatever state the recycled box had, keeping the display in step with the
        // model.
        checkBaseInfo.setChecked(getItem(position).isCheck());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id; an id that is not found is cached as null.
         */
        private Map<Integer, View> mCatchView = new HashMap();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

    public VideoRecordChoice getItem(int position) {
        // There is no range check, so the position must be below getItemCount().
        return datas.get(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void updateRes(List<VideoRecordChoice> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoRecordChoice> list) {
        // A null list is ignored. Otherwise the items are appended and every row is redrawn.
        if (list != null) {
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Log.e("周期4", "onClick: ");
        mOnItemClickListener.onItemClick(position);
    }

}
