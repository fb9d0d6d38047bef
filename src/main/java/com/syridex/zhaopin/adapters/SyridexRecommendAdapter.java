/*
 * Binds a list of video entries into cards about half the screen wide. Each card gets a cover
 * image sized from the entry's aspect ratio, a random placeholder colour, a subtitle built from
 * the play count (and, for types other than 1, the distance), and the uploader's round avatar with
 * name and title. The adapter works on the caller's own list, which updateRes, addRes and clear
 * change in place before telling RecyclerView what changed. Taps reach the host through
 * OnItemClickListener: onBindViewHolder stores the row's position as the click view's tag, and
 * onClick reads it back.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ShadowDrawableUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 推荐视频列表
 */
public class SyridexRecommendAdapter extends RecyclerView.Adapter<SyridexRecommendAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Type 1 shows only the play count; any other value adds a location icon and a distance prefix
     * in onBindViewHolder.
     */
    private int type;
    private ArrayList<VideoListPLayModel.DetailsBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * Seven colour resources used as cover placeholders; onBindViewHolder picks one with
     * nextInt(7), so the index 0–6 always fits this array.
     */
    private int [] backgroundIndex = new int[]{R.color.bitmap1,R.color.bitmap2,R.color.bitmap3,R.color.bitmap4,R.color.bitmap5,R.color.bitmap6,R.color.bitmap7};
    /**
     * Cover width in pixels, half of the screen width after taking 30 off: a 1080-wide screen
     * gives (1080-30)/2 = 525. Every cover height is derived from it.
     */
    private int width;
    /**
     * Location icon, loaded only when type is 2; the non-1 branch of onBindViewHolder draws it
     * beside the play count.
     */
    private Drawable drawableImage;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The given list is kept, not copied, so later updateRes, addRes and clear also change the
     * caller's list; null becomes a new empty list so the other methods never see null.
     */
    public SyridexRecommendAdapter(Context context, ArrayList<VideoListPLayModel.DetailsBean> datas, int type) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(context);
        width = (screenWidthSize-30) / 2;
        this.type = type;
        if (type == 2){
            drawableImage = context.getResources().getDrawable(R.drawable.img_video_bottom_location);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_main_recommend_list_fragment, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is tagged again on every bind, because a recycled view still carries the
        // tag of the item it showed before; onClick reads it back.
        View rel_item_click = holder.getView(R.id.rel_item_click);
        rel_item_click.setTag(position);
        rel_item_click.setOnClickListener(this);

        RelativeLayout rel_video = (RelativeLayout) holder.getView(R.id.rel_video);
        ShadowDrawableUtil.setShadowDrawable(rel_video, ShadowDrawableUtil.TypeEnum.All);

        ImageView img_video = (ImageView) holder.getView(R.id.img_video);
        TextView tv_play_count = (TextView) holder.getView(R.id.tv_play_count);
        TextView tv_video_describe = (TextView) holder.getView(R.id.tv_video_describe);
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        TextView tv_name_position_title = (TextView) holder.getView(R.id.tv_name_position_title);

        VideoListPLayModel.DetailsBean item = getItem(position);
        // 设置图片宽高
        String photo = item.getPhoto();
        String videoRatio = item.getVideoRatio();
        ViewGroup.LayoutParams layoutParams = img_video.getLayoutParams();
        // A ratio "m:n" sets the cover height for width w. When m/n >= 0.75 the height keeps the
        // ratio (n*w/m), so "16:9" at w=525 gives 9*525/16 = 295. Taller ratios such as "9:16"
        // (0.5625) are limited to four thirds of the width, 525*4/3 = 700. Without a usable ratio
        // the height is three quarters of the width, 525*3/4 = 393.
        if (!TextUtils.isEmpty(videoRatio) && videoRatio.contains(":")) {
            String[] split = videoRatio.split(":");
            double m = Double.parseDouble(split[0]);
            double n = Double.parseDouble(split[1]);
            double mn = m / n;
            if (mn >= 0.75) {
                layoutParams.height = (int) (n * width / m);
            } else {
                layoutParams.height = width * 4 / 3;
            }
        } else {
            layoutParams.height = width * 3 / 4;
        }
        img_video.setLayoutParams(layoutParams);

        // A new random colour is drawn on each bind, so a rebound row may show a different
        // placeholder each time.
        int indexPlaceholder = new Random().nextInt(7);

        // A query suffix is appended to the photo URL before loading, and DiskCacheStrategy.ALL
        // keeps both the source and the decoded image in Glide's disk cache.
        Glide.with(context).load(photo+"?x-oss-process=image/resize,p_50").apply(new RequestOptions().placeholder(backgroundIndex[indexPlaceholder]).
                        diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(img_video);

        // When getCountStr returns an empty string, the play-count part is left out of the
        // subtitle.
        String seeCountStr = SyridexUtil.getCountStr(item.getSeeCount());
        if (type == 1){
            if (TextUtils.isEmpty(seeCountStr)) {
                tv_play_count.setVisibility(View.GONE);
            } else {
                tv_play_count.setText(seeCountStr + "次播放");
                tv_play_count.setVisibility(View.VISIBLE);
            }
        }else {
            // setCompoundDrawables draws nothing until the drawable has bounds, so they are set to
            // its intrinsic size first.
            drawableImage.setBounds(0, 0, drawableImage.getIntrinsicWidth(), drawableImage.getIntrinsicHeight());
            tv_play_count.setCompoundDrawables(drawableImage, null, null, null);
            double distance = item.getDistance();
            String distanceStr = "";
            // A distance of 0 or above 20000 leaves the text empty. Below 1000 it shows whole
            // metres (500.7 gives "500m"). From 1000 up to 10000 it shows kilometres to two
            // decimals, e.g. 1234.5 gives round(123.45) = 123, so "1.23km". From 10000 it shows
            // one decimal, e.g. 15000 gives "15.0km".
            if (distance != 0&&distance <= 20000){
                if (distance < 1000) {
                     distanceStr = (int)distance + "m";
                }
                else if (distance>=1000&&distance<10000){
                    distanceStr = Math.round(distance/1000*100)/100.0+"km";
                }else if (distance>=10000&&distance<100000){
                    distanceStr = Math.round(distance/1000*10)/10.0+"km";
                }else {
                    distanceStr = Math.round(distance/1000)+"km";
                }
            }
            // There are four outcomes: hidden, count only, distance only, or "distance · count".
            // Every shown case sets VISIBLE again, because an earlier bind of this recycled view
            // may have hidden it.
            if(TextUtils.isEmpty(distanceStr)){
                if(TextUtils.isEmpty(seeCountStr)){
                    tv_play_count.setVisibility(View.GONE);
                }else {
                    tv_play_count.setVisibility(View.VISIBLE);
                    tv_play_count.setText(seeCountStr + "次播放");
                }
            }else {
                if(TextUtils.isEmpty(seeCountStr)){
                    tv_play_count.setVisibility(View.VISIBLE);
                    tv_play_count.setText(distanceStr);
                }else {
                    tv_play_count.setVisibility(View.VISIBLE);
                    tv_play_count.setText(distanceStr + " · " + seeCountStr + "次播放");
                }
            }
        }

        VideoListPLayModel.DetailsBean.UserBean user = item.getUser();
        // Without a user, the avatar request is cleared and the default image and an empty title
        // are set, so a recycled row does not keep the previous uploader.
        if (user != null) {
            String head = user.getHead();
            Glide.with(context).load(head).apply(new RequestOptions().placeholder(R.drawable.img_no_head ).transform(new CircleCrop())).into(img_head);


            String enterprisePosition = user.getEnterprisePosition();
            // The title is the name followed by "· position", or the name alone when the position
            // is empty.
            tv_name_position_title.setText(user.getName() + (!TextUtils.isEmpty(enterprisePosition) ? "· " + enterprisePosition : ""));
        } else {
            Glide.with(context).clear(img_head);
            img_head.setImageResource(R.drawable.img_no_head);
            tv_name_position_title.setText("");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ArrayList<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    public VideoListPLayModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the content in place; a null list leaves the data and the views untouched.
     */
    public void updateRes(List<VideoListPLayModel.DetailsBean> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            SyridexRecommendAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Appends and notifies only the new range: with 10 rows and 5 added, the range starts at 15-5
     * = 10 with a count of 5.
     */
    public void addRes(List<VideoListPLayModel.DetailsBean> res) {
        if (res != null) {
            datas.addAll(res);
            SyridexRecommendAdapter.this.notifyItemRangeInserted(datas.size() - res.size(), res.size());
        }
    }

    public void clear() {
        datas.clear();
        SyridexRecommendAdapter.this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Only the row click target is registered here; with no listener set, the tap is ignored.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rel_item_click) {
            Integer position = (Integer) view.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
        }

        /**
         * Caches findViewById results per id so repeated binds skip the lookup; an id that is not
         * found is cached as null too, since containsKey is checked rather than the value.
         */
        public View getView(int id) {
            View v;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }
    }
}
