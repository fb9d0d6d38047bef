/*
 * Shows video cover images as cards in a RecyclerView from one of two lists. VideoListPLayModel
 * items are used when that list has entries, and otherwise the job detail's enterprise VideosBean
 * items are used. getItemCount and onBindViewHolder apply the same priority, so the row count and
 * the source of each photo come from the same list. Each card's position is stored as its tag and
 * passed to OnItemClickListener on click. updateRes, updateRes2 and addRes change the lists and
 * redraw every row.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailVideoAdapter extends RecyclerView.Adapter<JobDetailVideoAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<VideoListPLayModel.DetailsBean> datas;
    private CardAdapterHelper mCardAdapterHelper;
    /**
     * Secondary source, read only while datas is empty. Like datas, it is the caller's list when
     * one is given, so the update methods clear and refill that list.
     */
    private List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean> datas2 = new ArrayList<>();

    public JobDetailVideoAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas, List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean> datas2) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        if (datas2 == null) {
            this.datas2 = new ArrayList<>();
        } else {
            this.datas2 = datas2;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    /*监听*/
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public JobDetailVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_job_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JobDetailVideoAdapter.ViewHolder viewHolder, int position) {
        ImageView image = (ImageView) viewHolder.getView(R.id.img_background);
        // As in getItemCount, datas2 is used only when datas is empty.
        if (datas != null && datas.size() > 0) {
            // Glide shows banner_dafault until the photo arrives.
            Glide.with(context).load(getItem(position).getPhoto()).apply(new RequestOptions().placeholder(R.drawable.banner_dafault)).into(image);
        } else if (datas2 != null && datas2.size() > 0) {
            Glide.with(context).load(getItem(position, true).getPhoto()).apply(new RequestOptions().placeholder(R.drawable.banner_dafault)).into(image);
        }

        View card_banner = viewHolder.getView(R.id.card_banner);
        card_banner.setTag(position);
        card_banner.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Example: with 2 items in datas and 5 in datas2, the count is 2 and datas2 is ignored.
        // With datas empty, the count is 5.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        if (datas2 != null && datas2.size() > 0) {
            return datas2.size();
        }
        return 0;
    }

    public List<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    public List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean> getDataPart() {
        return datas2;
    }

    public VideoListPLayModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * The boolean only selects this overload for datas2; its value is not read.
     */
    public PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean getItem(int position, boolean part) {
        return datas2.get(position);
    }

    public void updateRes(List<VideoListPLayModel.DetailsBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Refills datas2, whose rows appear only while datas is empty.
     */
    public void updateRes2(List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean> list) {
        if (list != null) {
            datas2.clear();
            datas2.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the primary list only. Once datas goes from empty to non-empty, every row
     * switches from datas2 to datas.
     */
    public void addRes(List<VideoListPLayModel.DetailsBean> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up each child id once per holder and keeps the result, even a null one, for later
         * calls.
         */
        public View getView(int viewId) {
            View nowView = null;
            if (mCatchView.containsKey(viewId)) {
                nowView = mCatchView.get(viewId);
            } else {
                nowView = itemView.findViewById(viewId);
                mCatchView.put(viewId, nowView);
            }
            return nowView;
        }
    }


    @Override
    public void onClick(View v) {
        // There is no id check here, so every view given this listener must carry an Integer tag.
        // onBindViewHolder sets that tag on card_banner.
        final int position = (int) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
