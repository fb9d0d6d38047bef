/*
 * Binds each self-view result to a list-mode video player in its item layout. The player gets the
 * video source, the duration, and the enterprise's head image and short name, and the photo
 * becomes its thumbnail. The player also gets its list position. Every bind also sets the player
 * library's fullscreen and normal orientations.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.pm.ActivityInfo;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.EnterpriseSeeYourselfModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.SyridexVideoViewListMe;

import java.util.List;

public class VideoAreaSeeYourSelfAdapter extends SingleBaseAdapter<EnterpriseSeeYourselfModel.ResultsBean> {

    private Context mContext;

    public VideoAreaSeeYourSelfAdapter(Context context, List<EnterpriseSeeYourselfModel.ResultsBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, EnterpriseSeeYourselfModel.ResultsBean resultsBean) {
       // The player is looked up even for a null item, but it is only configured when the item
       // exists, so a null entry leaves the recycled view as it was.
       final SyridexVideoViewListMe videoPlayer = (SyridexVideoViewListMe) holder.getView(R.id.video_player_my);
        if (resultsBean != null) {
            // The title is passed as an empty string, and a missing enterprise passes null for
            // both the head image and the short name instead of failing.
            videoPlayer.setUp(resultsBean.getVideo(),
                    JZVideoPlayer.SCREEN_WINDOW_LIST,
                    "",
                    resultsBean.getTimes(),
                    resultsBean.getEnterprise() == null ? null : resultsBean.getEnterprise().getHead(),
                    resultsBean.getEnterprise() == null ? null : resultsBean.getEnterprise().getShortName());

            // Gives the player a 4:3 width-to-height ratio.
            videoPlayer.widthRatio = 4;
            videoPlayer.heightRatio = 3;

            Glide.with(mContext).load(resultsBean.getPhoto()).apply(new RequestOptions().placeholder(R.drawable.icon_video_default)).into(videoPlayer.thumbImageView);
            videoPlayer.positionInList = holder.position;

            //全屏时横屏，正常时竖屏
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // These are static fields, so each bind sets them for every JZVideoPlayer in the app,
            // not only this row.
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

    }
}
