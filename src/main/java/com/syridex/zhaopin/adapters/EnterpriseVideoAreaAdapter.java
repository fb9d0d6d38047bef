/*
 * Fills one list row of a video resume feed from a SingleBaseAdapter template, through bindData.
 * The row's video player gets the video URL, duration and thumbnail, and the player's screen
 * orientations are set as static settings. When the item has a user, the row shows that user's
 * avatar, name, a gender icon and a line built from age, degree and experience. Tapping the info
 * area records a usage event and opens that user's resume.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.EnterpriseSeeUserModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SyridexVideoViewList;

import java.util.List;

public class EnterpriseVideoAreaAdapter extends SingleBaseAdapter<EnterpriseSeeUserModel.ResultsBean> {
    private final Context mContext;
    private static final String TAG = "EnterpriseVideoAreaAdapter";

    /**
     * The list and layout id are passed to SingleBaseAdapter, which supplies the ViewHolder given
     * to bindData.
     */
    public EnterpriseVideoAreaAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final EnterpriseSeeUserModel.ResultsBean model) {
        SyridexVideoViewList jzVideoPlayerStandard = (SyridexVideoViewList) holder.getView(R.id.video_player_my);
        RelativeLayout rel_company_info = (RelativeLayout) holder.getView(R.id.rel_company_info);

        ImageView img_company_icon = (ImageView) holder.getView(R.id.img_company_icon);
        TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
        TextView tv_company_position = (TextView) holder.getView(R.id.tv_company_position);
        ImageView img_sex = (ImageView) holder.getView(R.id.img_sex);
        if (model != null) {
            // The player is set up in list mode with an empty title, and the duration comes from
            // getTimes through Double.valueOf.
            jzVideoPlayerStandard.setUp(model.getVideo(), JZVideoPlayer.SCREEN_WINDOW_LIST, "", Double.valueOf(model.getTimes()));
            Glide.with(mContext).load(model.getPhoto()).apply(new RequestOptions().placeholder(R.drawable.icon_video_default)).into(jzVideoPlayerStandard.thumbImageView);
            // Records the row position on the player so it knows which list item it plays.
            jzVideoPlayerStandard.positionInList = holder.position;
            // These settings are static on JZVideoPlayer, so they apply to every player, not only
            // this row.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            if (model.getUser() != null) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.img_no_head);
                options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(mContext).load(model.getUser().getHead()).apply(options).into(img_company_icon);
                tv_company_name.setText(model.getUser().getName());

                img_sex.setVisibility(View.VISIBLE);
                // Gender 0 shows the male icon; any other value shows the female icon.
                if (model.getUser().getGender() == 0) {
                    img_sex.setBackgroundResource(R.drawable.icon_male);
                } else {
                    img_sex.setBackgroundResource(R.drawable.icon_female);
                }
                // Example: age 25 with degree A and experience B gives "25岁|A|B经验"; without a
                // resume only "25岁|" is shown.
                StringBuilder positionInfor = new StringBuilder();
                positionInfor.append(model.getUser().getAge() + "岁|");
                if (model.getResume() != null) {
                    positionInfor.append(model.getResume().getDegreeStr() + "|");
                    positionInfor.append(model.getResume().getExpStr() + "经验");
                }
                tv_company_position.setText(positionInfor.toString());
            }
        }

        // The listener is set even when model is null, and it reads model only when clicked.
        rel_company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the enterprise_videoResume_info event first, then opens the resume page for
                // the user's uid with 0 and the "singlePage" tag.
                SyridexUtil.updataYouMeng(mContext, "enterprise_videoResume_info");
                //跳转到简历详情
                SyridexJumpUtils.doJumpToActivityResume(mContext,model.getUid(),0,"singlePage");
            }
        });
    }
}
