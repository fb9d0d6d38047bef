/*
 * Shows the same recommendation entries in a RecyclerView: each row gets a head image with a
 * default-head placeholder, a name and an intro. The holder caches child views by id, and
 * updateRes swaps the whole list and redraws it.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.IntelligenceRecommendModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能推荐列表
 */
public class SsbIntelligenceRecommendListAdapter2 extends RecyclerView.Adapter<SsbIntelligenceRecommendListAdapter2.ViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept by reference and never null; updateRes clears and refills this
     * same list.
     */
    private List<IntelligenceRecommendModel.MyTradeCatalogsBean> datas;

    public SsbIntelligenceRecommendListAdapter2(Context context, List<IntelligenceRecommendModel.MyTradeCatalogsBean> datas) {
        this.mContext = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SsbIntelligenceRecommendListAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_intelligence_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SsbIntelligenceRecommendListAdapter2.ViewHolder holder, int position) {
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);

        // A null entry is skipped, so a recycled row keeps the image and text from its previous
        // bind.
        IntelligenceRecommendModel.MyTradeCatalogsBean data = datas.get(position);
        if (data != null) {
            String head1 = data.getHead1();

            // The placeholder shows while the head image loads.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_head);

            Glide.with(mContext).load(head1).apply(options).into(img_head);

            tv_title.setText(data.getName());
            tv_content.setText(data.getIntro());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches child views by id, so each findViewById runs once per holder; null results are cached
     * too.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //ViewHolder 缓存View
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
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

    /**
     * A null argument is ignored. Otherwise the contents are replaced in place and every row is
     * rebound.
     */
    public void updateRes(List<IntelligenceRecommendModel.MyTradeCatalogsBean> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }
}
