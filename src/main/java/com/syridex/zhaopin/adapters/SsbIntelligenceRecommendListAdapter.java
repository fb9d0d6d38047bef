/*
 * Fills each row of a SingleBaseAdapter list of recommendation entries: the head image is loaded
 * with Glide, the name goes to the title and the intro goes to the content text.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.models.IntelligenceRecommendModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 智能推荐列表
 */
public class SsbIntelligenceRecommendListAdapter extends SingleBaseAdapter<IntelligenceRecommendModel.MyTradeCatalogsBean> {

    /**
     * Kept for Glide, which needs a context to start each image load.
     */
    private Context mContext;

    public SsbIntelligenceRecommendListAdapter(Context context, List<IntelligenceRecommendModel.MyTradeCatalogsBean> datas, int layoutId) {
        super(context, datas, layoutId);

        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, IntelligenceRecommendModel.MyTradeCatalogsBean data) {
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);

        if (data != null) {
            String head1 = data.getHead1();
            Glide.with(mContext).load(head1).into(img_head);

            tv_title.setText(data.getName());
            tv_content.setText(data.getIntro());
        }
    }
}
