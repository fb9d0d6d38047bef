/*
 * Binds video detail records into grid cells of a fixed width and height that show a cover, a
 * verified label and a play count ending in "次播放". Both sizes are computed once in the constructor
 * from the screen width minus a 45 dp margin and set on each cell's container during binding. The
 * container's tag carries the bound position, which onClick passes to the registered
 * OnItemClickListener. updateRes, addRes and clear change the backing list in place and refresh
 * the whole grid.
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

public class SyridexVideoGridAdapter3 extends RecyclerView.Adapter<SyridexVideoGridAdapter3.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * A non-null list is kept by reference, so the caller's list is the one these methods modify.
     */
    private List<VideoListPLayModel.DetailsBean> datas;
    private int width;
    private OnItemClickListener onItemClickListener;
    private final int height;
    private LayoutInflater layoutInflater;
    /**
     * One of these seven colours is picked at random as the placeholder on each cover load; the
     * random range 0 to 6 must match the array's length.
     */
    private int[] backgroundIndex = {R.color.bitmap1, R.color.bitmap2, R.color.bitmap3, R.color.bitmap4, R.color.bitmap5, R.color.bitmap6, R.color.bitmap7};

    public SyridexVideoGridAdapter3(Context context, List<VideoListPLayModel.DetailsBean> data) {
        this.context = context;
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }
        layoutInflater = LayoutInflater.from(context);
        //控制每个控件宽度
        width = (SyridexDensityUtil.getScreenWidthSize(context) - SyridexDensityUtil.dip2px(context, 45)) / 3;
        // With a 1080-pixel screen and dip2px(context, 45) returning 135, the width is (1080 -
        // 135) / 3 = 315 and the height is 315 * 4 / 3 = 420.
        height = width * 4 / 3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SyridexVideoGridAdapter3.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SyridexVideoGridAdapter3.ViewHolder(layoutInflater.inflate(R.layout.item_video_grid_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View rel_item_click = holder.getView(R.id.rel_item_click);
        ViewGroup.LayoutParams layoutParams = rel_item_click.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        rel_item_click.setLayoutParams(layoutParams);
        // onClick reads this tag back, so a tap reports the position from the cell's most recent
        // bind.
        rel_item_click.setTag(position);
        rel_item_click.setOnClickListener(this);

        ImageView ivCover = (ImageView) holder.getView(R.id.img_video_cover);
        TextView tvVideoAuth = (TextView) holder.getView(R.id.tv_video_auth);
        TextView tvSeeCount = (TextView) holder.getView(R.id.tv_play_count);

        VideoListPLayModel.DetailsBean dataBean = getItem(position);
        String photo = dataBean.getPhoto();
        Random random = new Random();
        // A new random colour is chosen on every bind, so a rebound cell's placeholder can change.
        int randomNumber = random.nextInt(7);
        Glide.with(context).load(photo).apply(new RequestOptions().placeholder(backgroundIndex[randomNumber])).into(ivCover);
        //认证状态：2=已认证
        int auth = dataBean.getStatus();
        if (auth == 2) {
            tvVideoAuth.setVisibility(View.VISIBLE);
        } else {
            tvVideoAuth.setVisibility(View.GONE);
        }
        //seeCount 观看数
        int seeCount = dataBean.getSeeCount();
        // Zero hides the label. Otherwise the number is followed by "次播放": 9876 gives "9876次播放",
        // 12,345 gives "1.2万次播放" and 150,000,000 gives "1.5亿次播放".
        if (seeCount == 0) {
            tvSeeCount.setVisibility(View.GONE);
        } else {
            tvSeeCount.setVisibility(View.VISIBLE);
            if (seeCount < 10000) {
                tvSeeCount.setText(seeCount + "次播放");
            } else if (seeCount < 100000000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                tvSeeCount.setText(decimalFormat.format((double) seeCount / 10000) + "万次播放");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                tvSeeCount.setText(decimalFormat.format((double) seeCount / 100000000) + "亿次播放");
            }
        }
    }

    public List<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    public VideoListPLayModel.DetailsBean getItem(int pos) {
        return datas.get(pos);
    }

    /**
     * A null list is ignored; any other list replaces the contents entirely.
     */
    public void updateRes(List<VideoListPLayModel.DetailsBean> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoListPLayModel.DetailsBean> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per id; an id that is not found is cached as null, because
         * containsKey decides the lookup.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View rlt;
            if (mCatchView.containsKey(viewId)) rlt = mCatchView.get(viewId);
            else {
                rlt = itemView.findViewById(viewId);
                mCatchView.put(viewId, rlt);
            }
            return rlt;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cell container registers this listener; if no listener is set, the tap is
        // dropped.
        if (v.getId() == R.id.rel_item_click) {
            int pos = (int) v.getTag();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(pos);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
