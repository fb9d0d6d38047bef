/*
 * Shows video tiles sized for three across the screen width, each with a cover image over a random
 * placeholder color, a badge view shown only for status 2, and a play count abbreviated in units
 * of ten thousand or hundred million. The tile height is computed once in the constructor from the
 * screen width and applied to every bound row. Tile clicks pass through the adapter's onClick,
 * which reads the tagged position and forwards it to the listener. The data list is changed
 * through updateRes, addRes and clear.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SyridexVideoGridAdapter extends RecyclerView.Adapter<SyridexVideoGridAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Keeps the caller's list itself when one is given, so the update methods change that same
     * object; null becomes an empty list.
     */
    private List<VideoListPLayModel.DetailsBean> datas;
    private LayoutInflater layoutInflater;
    private int width;
    private final int height;
    private OnItemClickListener onItemClickListener;
    public SyridexVideoGridAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas) {
        this.context = context;
        if (datas==null){
            this.datas = new ArrayList<>();
        }else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        // Example: a screen width of 1080 gives (1080 - 6) / 3 = 358, and the height is then 358 *
        // 4 / 3 = 477 with integer division.
        width = (SyridexDensityUtil.getScreenWidthSize(context)-6)/3;
        height = width * 4 / 3;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_video_grid_fragment,parent,false));
    }
    /**
     * Seven placeholder colors; the bound passed to nextInt below must equal this length, or
     * indexing fails or some colors go unused.
     */
    private int[] backgroundIndex= {R.color.bitmap1,R.color.bitmap2,R.color.bitmap3,R.color.bitmap4,R.color.bitmap5,
            R.color.bitmap6, R.color.bitmap7};
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View relItemClick = holder.getView(R.id.rel_item_click);
        ViewGroup.LayoutParams params = relItemClick.getLayoutParams();
        // Only the height is forced, using the value computed once in the constructor; the width
        // comes from the layout.
        params.height=height;
        relItemClick.setLayoutParams(params);
        relItemClick.setTag(position);
        relItemClick.setOnClickListener(this);
        //首页的封面

        ImageView imgVideoCover = (ImageView) holder.getView(R.id.img_video_cover);
        //是否认证
        TextView tvVideoAuth = (TextView) holder.getView(R.id.tv_video_auth);
        //视频播放条数
        TextView tvPlayCount = (TextView) holder.getView(R.id.tv_play_count);
        VideoListPLayModel.DetailsBean resultsBean = getItem(position);
        String photo = resultsBean.getPhoto();
        // A new random color is picked on every bind, so a tile's placeholder color can change
        // each time it is rebound.
        int index = new Random().nextInt(7);
        Glide.with(context).load(photo).apply(new RequestOptions().placeholder(backgroundIndex[index])).into(imgVideoCover);
        // Visibility is set in both branches because a recycled tile may have shown the badge
        // before.
        if (resultsBean.getStatus() == 2) {
            tvVideoAuth.setVisibility(View.VISIBLE);
        } else {
            tvVideoAuth.setVisibility(View.GONE);
        }
        int viewCount = resultsBean.getSeeCount();
        // Zero hides the count; below 10000 the raw number is shown, and larger counts are scaled
        // down to one decimal.
        if (viewCount == 0) {
            tvPlayCount.setVisibility(View.GONE);
        } else {
            tvPlayCount.setVisibility(View.VISIBLE);
            if (viewCount < 10000) {
                tvPlayCount.setText(viewCount + "次播放");
            } else if (viewCount < 100000000) {
                DecimalFormat df = new DecimalFormat("0.0");
                // Example: 15000 gives 15000 / 10000.0 = 1.5, shown with the ten-thousand unit.
                tvPlayCount.setText(df.format(viewCount / 10000.0) + "万次播放");
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                // Example: 250000000 gives 2.5, shown with the hundred-million unit.
                tvPlayCount.setText(df.format(viewCount / 100000000.0) + "亿次播放");
            }
        }

    }

    public List<VideoListPLayModel.DetailsBean> getData(){
        return datas;
    }
    public VideoListPLayModel.DetailsBean getItem(int position){
        return datas.get(position);
    }

    public void updateRes(List<VideoListPLayModel.DetailsBean> res){
        // Ignores null; otherwise replaces the contents in place and redraws every tile.
        if (res!=null){
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoListPLayModel.DetailsBean> res){
        if (res!=null){
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rel_item_click) {
            // The tag is the position written during binding; without a listener the click does
            // nothing.
            int position = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Caches findViewById results per id, including null ones, so each id is searched at most
         * once per holder.
         */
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
}
