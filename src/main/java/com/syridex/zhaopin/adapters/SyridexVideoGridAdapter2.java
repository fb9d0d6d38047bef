/*
 * Binds a list of video detail records into grid cells that show a cover image, a verified label,
 * a formatted view count and, in ranked mode, a medal icon on the first three cells. The
 * constructor computes the cell height once from the screen width. onBindViewHolder applies that
 * height to each cell's clickable container and stores the position as its tag. Taps go to the
 * adapter's own onClick, which forwards the position to the registered OnItemClickListener.
 * updateRes, addRes and clear change the backing list in place and refresh the grid; updateRes
 * also sets the ranked-mode flag that binding reads.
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

public class SyridexVideoGridAdapter2 extends RecyclerView.Adapter<SyridexVideoGridAdapter2.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * A non-null list is kept by reference, so updateRes, addRes and clear modify the caller's own
     * list.
     */
    private List<VideoListPLayModel.DetailsBean> datas;
    private int width;
    private OnItemClickListener onItemClickListener;
    private final int height;
    private LayoutInflater layoutInflater;
    /**
     * Seven placeholder colours; each cover load picks one at random, so the random range 0 to 6
     * must match this array's length.
     */
    private int[] backgroundIndex = {R.color.bitmap1, R.color.bitmap2, R.color.bitmap3, R.color.bitmap4, R.color.bitmap5, R.color.bitmap6, R.color.bitmap7};
    /**
     * Ranked mode. Only updateRes changes it, and while it is true the first three positions get
     * medal icons.
     */
    private boolean isRemen;

    public SyridexVideoGridAdapter2(Context context, List<VideoListPLayModel.DetailsBean> data) {
        this.context = context;
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }
        layoutInflater = LayoutInflater.from(context);
        //控制每个控件宽度
        width = (SyridexDensityUtil.getScreenWidthSize(context) - 6) / 3;
        // Cells fit three to a row at a 3:4 width-to-height ratio. On a 1080-pixel screen, (1080 -
        // 6) / 3 = 358, and 358 * 4 / 3 = 477 after integer division.
        height = width * 4 / 3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SyridexVideoGridAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SyridexVideoGridAdapter2.ViewHolder(layoutInflater.inflate(R.layout.item_video_grid_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View view = holder.getView(R.id.rel_item_click);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        // The tag holds the position from this bind, and onClick reads it back, so a tap reports
        // the position the cell had when it was last bound.
        view.setTag(position);
        view.setOnClickListener(this);

        ImageView ivCover = (ImageView) holder.getView(R.id.img_video_cover);
        TextView tvVideoAuth = (TextView) holder.getView(R.id.tv_video_auth);
        TextView tvSeeCount = (TextView) holder.getView(R.id.tv_play_count);
        ImageView ivpaiming = (ImageView) holder.getView(R.id.iv_paiming);

        VideoListPLayModel.DetailsBean dataBean = getItem(position);
        String photo = dataBean.getPhoto();
        Random random = new Random();
        // A new random colour is chosen on every bind, so the same cell can show a different
        // placeholder when it is rebound.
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
        // Zero hides the count; below 10,000 the raw number is shown, so 9876 stays "9876".
        if (seeCount == 0) {
            tvSeeCount.setVisibility(View.GONE);
        } else {
            tvSeeCount.setVisibility(View.VISIBLE);
            if (seeCount < 10000) {
                tvSeeCount.setText(seeCount + "");
            } else if (seeCount < 100000000) {
                // Counts are shown in units of ten thousand with one decimal: 12,345 / 10,000 =
                // 1.2345, which formats as "1.2万".
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                tvSeeCount.setText(decimalFormat.format((double) seeCount / 10000) + "万");
            } else {
                // Counts are shown in units of a hundred million: 150,000,000 gives "1.5亿".
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                tvSeeCount.setText(decimalFormat.format((double) seeCount / 100000000) + "亿");
            }
        }
        // Every branch sets the badge visibility, so a reused cell that showed a medal does not
        // keep it at another position.
        if (isRemen) {
            switch (position) {
                case 0:
                    ivpaiming.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_first).into(ivpaiming);
                    break;
                case 1:
                    ivpaiming.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_second).into(ivpaiming);
                    break;
                case 2:
                    ivpaiming.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_third).into(ivpaiming);
                    break;
                default:
                    ivpaiming.setVisibility(View.GONE);
                    break;

            }
        } else {
            ivpaiming.setVisibility(View.GONE);
        }
    }

    public List<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    public VideoListPLayModel.DetailsBean getItem(int pos) {
        return datas.get(pos);
    }

    /**
     * The contents are replaced and refreshed only for a non-null list, but the ranked flag is set
     * in every case. A full refresh rebinds on the next layout pass, so the flag set after
     * notifyDataSetChanged still applies to those binds.
     */
    public void updateRes(List<VideoListPLayModel.DetailsBean> res, boolean b) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
        isRemen = b;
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
         * Caches findViewById results per id for this holder. An id that is not found is cached as
         * null as well, because containsKey is checked rather than the stored value.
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
        // Only the cell container is given this listener, so taps from bound cells pass the id
        // check; if no listener is set, the tap is dropped.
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
