/*
 * Shows recorded-video guide examples as rounded thumbnails, and tapping one opens the preview
 * screen with that item's video URL, photo URL and the source tag "ssbguide". Each holder also
 * holds an embedded video view whose extra views are hidden on every bind.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.RecordVideoDemoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SsbVideoPreviewActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.views.SyridexVideoViewInfo2;

import java.util.List;

public class VideoGuideAdapter extends RecyclerView.Adapter<VideoGuideAdapter.ViewHolder> {


    Context context;
    /**
     * Kept exactly as passed in; a null list yields zero items.
     */
    List<RecordVideoDemoModel.ResultsBean> results;
    /**
     * Overwritten on every bind with the most recently bound item's URLs. The click handler reads
     * from results instead, so each row opens its own video.
     */
    String videoUrl;
    String videoPhotoUrl;

    public VideoGuideAdapter(Context context, List<RecordVideoDemoModel.ResultsBean> results) {

        this.context = context;
        this.results = results;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the item root's XML layout
        // params.
        View view = View.inflate(parent.getContext(), R.layout.item_video_guide, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        videoUrl = results.get(position).getVideo();
        videoPhotoUrl = results.get(position).getPhoto();

        // Rounds the thumbnail corners by 5dp and sizes the image to 90x121dp, each converted to
        // pixels for the device density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SyridexDensityUtil.dip2px(context, 5))).override(SyridexDensityUtil.dip2px(context, 90), SyridexDensityUtil.dip2px(context, 121));
        Glide.with(context)
                .load(videoPhotoUrl)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .apply(options)
                .into(holder.iv_first_photo);

        holder.videoView.hideViews();

        // The listener captures the position from this bind, so it opens whichever item sat at
        // that position when the row was last bound.
        holder.iv_first_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SsbVideoPreviewActivity.class);
                intent.putExtra("videoUrl", results.get(position).getVideo());
                intent.putExtra("videoPhotoUrl", results.get(position).getPhoto());
                intent.putExtra("fromTag", "ssbguide");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SyridexVideoViewInfo2 videoView;
        private final ImageView iv_first_photo;

        public ViewHolder(View itemView) {
            super(itemView);


            iv_first_photo = itemView.findViewById(R.id.iv_first_photo);
            videoView = itemView.findViewById(R.id.video_my_resume);
        }
    }
}
