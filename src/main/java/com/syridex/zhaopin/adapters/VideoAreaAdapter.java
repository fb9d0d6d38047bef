/*
 * Binds each video-area result to a SyridexVideoViewList player, with a thumbnail, a circular
 * company logo, the company short name and a line listing its open positions. Tapping the company
 * block opens SyridexCompanyDetailNewActivity. The intent carries the latitude and longitude
 * stored in SyridexPreferenceManager and the item's enterprise id.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexVideoAreaModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.views.SyridexVideoViewList;

import java.util.List;

/**
 * 视频区域适配器
 */

public class VideoAreaAdapter extends SingleBaseAdapter<SyridexVideoAreaModel.ResultsBean> {
    private static final String TAG = "VideoAreaAdapter";
    private final Context mContext;

    /**
     * The list is a raw List handed straight to SingleBaseAdapter, so the element type is not
     * checked here.
     */
    public VideoAreaAdapter(Context context, List list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.mContext = context;

    }

    @Override
    protected void bindData(ViewHolder holder, final SyridexVideoAreaModel.ResultsBean item) {

        SyridexVideoViewList jcVideoPlayerStandard = (SyridexVideoViewList) holder.getView(R.id.video_player_my);
        //企业信息
        RelativeLayout rel_company_info = (RelativeLayout) holder.getView(R.id.rel_company_info);
        ImageView img_company_icon = (ImageView) holder.getView(R.id.img_company_icon);
        TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
        TextView tv_company_position = (TextView) holder.getView(R.id.tv_company_position);
        if (item != null)
        {
            //视频
            jcVideoPlayerStandard.setUp(item.getVideo(),
                    1, "", Double.valueOf(item.getTimes()));
            jcVideoPlayerStandard.positionInList = holder.position;
            // 初始化缩略图
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_video_default))
                    .into(jcVideoPlayerStandard.thumbImageView);
            // These are static JZVideoPlayer fields, so each bind sets the orientation for every
            // player in the app.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//设置横屏方向
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//设置正常的竖屏方向
            //企业信息
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(R.drawable.img_no_head);
            RequestOptions apply = RequestOptions.bitmapTransform(new CircleCrop());
            // With no enterprise, Glide gets a null model and the logo is not loaded from the
            // item.
            Glide.with(mContext).load(item.getEnterprise() == null ? null : item.getEnterprise().getHead()).apply(apply).into(img_company_icon);
            // Without an enterprise, the name and positions text views keep whatever text they
            // held before.
            if (item.getEnterprise() != null){
                tv_company_name.setText(item.getEnterprise().getShortName());
                List<String> jobNames = item.getEnterprise().getJobNames();
                if (jobNames != null){
                    StringBuilder builder = new StringBuilder();
                    // Joins the names with "、" and puts none after the last. Example:
                    // ["A","B","C"] gives "A、B、C", and an empty list leaves only the "在招职位："
                    // prefix.
                    for (int i = 0;i<jobNames.size();i++){
                        if (i == jobNames.size()-1){
                            builder.append(jobNames.get(i));
                        }else {
                            builder.append(jobNames.get(i)+"、");
                        }
                    }
                    tv_company_position.setText("在招职位："+builder.toString());
                }

            }
        }
        // The listener is set even for a null item, so the null check inside onClick keeps it from
        // starting the activity.
        rel_company_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (item == null) return;
                Intent intent = new Intent(mContext, SyridexCompanyDetailNewActivity.class);
                // The detail screen receives the extras "lat_my", "lng_my" and "enterpriseId"
                // under these exact keys.
                intent.putExtra("lat_my",SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng_my",SyridexPreferenceManager.getInstance().getMyLng());
                intent.putExtra("enterpriseId",item.getEnterpriseId());
                Log.e(TAG, "onClick: "+item.getEnterpriseId());
                mContext.startActivity(intent);
            }
        });

    }
}
