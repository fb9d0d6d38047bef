/*
 * Shows one row per job in a RecyclerView and reports taps back through OnItemClickListener. The
 * adapter holds the job list, binds each row's name and communicate counts, and colours the row
 * grey or dark by the job's communicate status. Each clickable view stores its position as a tag,
 * and the adapter itself is the click listener, so onClick reads that tag to tell the callback
 * which job was tapped. The ViewHolder caches child views so repeated binds on a recycled holder
 * skip findViewById.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.models.AutoCommunicateModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 自动沟通适配器
 */
public class SsbAutoCommunicateAdapter extends RecyclerView.Adapter<SsbAutoCommunicateAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Never null after construction; when the caller passes a list, this field holds that same
     * list, so updateRes, addRes and clear change the caller's list too.
     */
    private ArrayList<AutoCommunicateModel.JobListBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * Resolved once in the constructor: color_3 styles jobs whose status is non-zero and color_c
     * styles jobs whose status is 0.
     */
    private final int color_3;
    private final int color_c;

    /**
     * onItemClick fires for a tap on the whole row, onItemUpdataClick for a tap on the start/pause
     * button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemUpdataClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SsbAutoCommunicateAdapter(Context context, ArrayList<AutoCommunicateModel.JobListBean> datas) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        color_3 = context.getResources().getColor(R.color.text3);
        color_c = context.getResources().getColor(R.color.line_about);
    }

    @NonNull
    @Override
    public SsbAutoCommunicateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_auto_communicate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SsbAutoCommunicateAdapter.ViewHolder holder, int position) {
        View relItem = holder.getView(R.id.rel_item);
        TextView tvPositionName = (TextView) holder.getView(R.id.tv_position_name);
        TextView tvIsCommunicate = (TextView) holder.getView(R.id.tv_is_communicate);
        TextView tvTodayCommunicate = (TextView) holder.getView(R.id.tv_today_communicate);
        TextView tvTodayCommunicateNum = (TextView) holder.getView(R.id.tv_today_communicate_num);
        TextView tvAllCommunicate = (TextView) holder.getView(R.id.tv_all_communicate);
        TextView tvAllCommunicateNum = (TextView) holder.getView(R.id.tv_all_communicate_num);
        TextView tvGoCommunicate = (TextView) holder.getView(R.id.tv_go_communicate);
        AutoCommunicateModel.JobListBean item = getItem(position);
        if (item != null) {
            tvPositionName.setText(item.getJobName());
            tvTodayCommunicateNum.setText(String.valueOf(item.getCommunicateNumToday()));
            tvAllCommunicateNum.setText(String.valueOf(item.getCommunicateCount()));
            // Status 0 greys every text, hides the communicating marker and labels the button
            // "start communicating"; any other value uses the dark colour, shows the marker and
            // labels it "pause communicating". Both branches set every field because a recycled
            // holder keeps the previous row's styling.
            if (item.getCommunicateStatus() == 0) {
                tvPositionName.setTextColor(color_c);
                tvIsCommunicate.setVisibility(View.GONE);
                tvTodayCommunicate.setTextColor(color_c);
                tvTodayCommunicateNum.setTextColor(color_c);
                tvAllCommunicate.setTextColor(color_c);
                tvAllCommunicateNum.setTextColor(color_c);
                tvGoCommunicate.setText("开启沟通");
            } else {
                tvPositionName.setTextColor(color_3);
                tvIsCommunicate.setVisibility(View.VISIBLE);
                tvTodayCommunicate.setTextColor(color_3);
                tvTodayCommunicateNum.setTextColor(color_3);
                tvAllCommunicate.setTextColor(color_3);
                tvAllCommunicateNum.setTextColor(color_3);
                tvGoCommunicate.setText("暂停沟通");
            }
            // The tags carry the bind-time position for onClick; setOnClickListener also makes the
            // button clickable again after onClick disabled it.
            relItem.setTag(position);
            relItem.setOnClickListener(this);
            tvGoCommunicate.setTag(position);
            tvGoCommunicate.setOnClickListener(this);
        }
    }

    public ArrayList<AutoCommunicateModel.JobListBean> getData() {
        return datas;
    }

    public AutoCommunicateModel.JobListBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the contents in place, so the adapter keeps the same list object; a null argument
     * leaves the data and views unchanged.
     */
    public void updateRes(List<AutoCommunicateModel.JobListBean> list) {
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<AutoCommunicateModel.JobListBean> list) {
        if (list != null) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_item:
                // The tag was set to an int in onBindViewHolder, so the cast unboxes it.
                int position = (int) view.getTag();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
                break;
            case R.id.tv_go_communicate:
                position = (int) view.getTag();
                if (onItemClickListener != null) {
                    // Disables the button until its row is bound again, which blocks repeat taps
                    // while the status change is pending; this only happens when a listener exists
                    // to handle the tap.
                    view.setClickable(false);
                    onItemClickListener.onItemUpdataClick(position);
                }
                break;
            default:
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up each child once and caches the result by view id, including a null from
         * findViewById, for the lifetime of the holder.
         */
        public View getView(int viewId) {
            View view;
            if (mCatchView.containsKey(viewId)) {
                view = mCatchView.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mCatchView.put(viewId, view);
            }
            return view;
        }
    }
}
