/*
 * Binds each user video result to a SyridexVideoViewListMe player. It passes the video, its times
 * value and the user's head and name, which are null when the result has no user. It also records
 * the list position and loads the thumbnail with Glide behind a default placeholder. A null item
 * leaves the view as it was bound before.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.pm.ActivityInfo;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.UserSeeUserVideoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.SyridexVideoViewListMe;

import java.util.List;

public class UserVideoAreaSeeYourSelfAdapter extends SingleBaseAdapter<UserSeeUserVideoModel.ResultsBean>
{
    private Context mContext;

    public UserVideoAreaSeeYourSelfAdapter(Context context, List<UserSeeUserVideoModel.ResultsBean> list, int mLayoutId)
    {
        super(context, list, mLayoutId);
        this.mContext = context;

    }
    @Override
    protected void bindData(ViewHolder holder, UserSeeUserVideoModel.ResultsBean item)
    {
        SyridexVideoViewListMe jcVideoPlayerStandard_my = (SyridexVideoViewListMe) holder.getView(R.id.video_player_my);
        if (item != null)
        {
            jcVideoPlayerStandard_my.setUp(item.getVideo()
                    , 1, "", item.getTimes(),item.getUser() == null?null:item.getUser().getHead(),item.getUser() == null?null:item.getUser().getName());
            jcVideoPlayerStandard_my.positionInList = holder.position;
            // These are static JZVideoPlayer fields, so setting them on each bind changes the
            // orientation used by every player, not just this row.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//设置横屏方向
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//设置正常的竖屏方向
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_video_default))
                    .into(jcVideoPlayerStandard_my.thumbImageView);
        }
    }
}
