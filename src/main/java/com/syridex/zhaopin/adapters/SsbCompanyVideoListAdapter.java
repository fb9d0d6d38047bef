/*
 * Shows a company's videos as a grid of equally sized cells. An item whose id is -1 is drawn as an
 * "add video" cell, and every other item as a video cell with a cover image, an approval badge and
 * a play count. getItemViewType picks the layout type from the item id, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sizes the cell's root view and stores the
 * bound position as its tag. onClick reads that tag back and hands it to the registered
 * OnItemClickListener. The list can be replaced, appended to or cleared, and each of these
 * triggers a full refresh.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * 企业视频列表
 *
 */
public class SsbCompanyVideoListAdapter extends RecyclerView.Adapter<SsbCompanyVideoListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Holds the caller's list reference rather than a copy, so updateRes, addRes and clear change
     * the caller's list too. A null argument is replaced by an empty list, so this field is never
     * null.
     */
    private List<VideoListPLayModel.DetailsBean> datas;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private int width; //Item的宽
    private int height; //Item的高
    private int topicPosition;

    /**
     * Placeholder colours for cover images; onBindViewHolder picks one at random, and its range of
     * 0 to 6 matches these seven entries.
     */
    private int[] backgroundIndex = new int[]{R.color.bitmap1, R.color.bitmap2, R.color.bitmap3, R.color.bitmap4,
            R.color.bitmap5, R.color.bitmap6, R.color.bitmap7};

    public SsbCompanyVideoListAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.topicPosition = topicPosition;
        this.layoutInflater = LayoutInflater.from(context);
        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(context);
        // Three cells share the screen width minus 60dp. For example, with a 1080 px screen and
        // dip2px returning 180, the width is (1080 - 180) / 3 = 300 px and the height is 300 * 4 /
        // 3 = 400 px, a 3:4 cell.
        width = (screenWidthSize - SyridexDensityUtil.dip2px(context, 60)) / 3;
        height = width * 4 / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //type为0是添加视频的布局，否则是视频条目的布局
        View view;
        // viewType is the value getItemViewType returned for this position, 0 for the add cell and
        // 1 for a video cell.
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.item_company_video_add, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.item_company_video_grid, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Type 1 is a video cell. Its clickable root is forced to the precomputed width and height
        // so every cell in the grid matches.
        if (holder.getItemViewType() == 1) {
            View rel_item_click = holder.getView(R.id.rel_item_click);
            ViewGroup.LayoutParams layoutParams = rel_item_click.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            rel_item_click.setLayoutParams(layoutParams);
            // The position stored here is the index at bind time; onClick passes it to the
            // listener unchanged.
            rel_item_click.setTag(position);
            rel_item_click.setOnClickListener(this);

            ImageView img_video_cover = (ImageView) holder.getView(R.id.img_video_cover);  //视频缩略图
            TextView tv_video_auth = (TextView) holder.getView(R.id.tv_video_auth);  //认证
            TextView tv_play_count = (TextView) holder.getView(R.id.tv_play_count);  //播放次数

            final VideoListPLayModel.DetailsBean detailsBean = getItem(position);
            final String coverImg = detailsBean.getPhoto();

            // A new Random is made on every bind, so the placeholder colour can differ each time a
            // cell is rebound.
            int index = new Random().nextInt(7);  //0-6
            RequestOptions req = new RequestOptions()
                    .placeholder(backgroundIndex[index]);
            Glide.with(context).load(coverImg).apply(req).into(img_video_cover);

            int status = detailsBean.getStatus();
            if (status == 2) {  //视频认证通过
                tv_video_auth.setVisibility(View.VISIBLE);
            } else {
                tv_video_auth.setVisibility(View.GONE);
            }

            // A count of zero hides the label. Counts below 10000 are shown as is, for example
            // 9999 gives "9999次播放". Counts from 10000 up are divided by 10000 and given one
            // decimal, for example 12345 gives "1.2万次播放". Counts from 100000000 up are divided by
            // 100000000, for example 150000000 gives "1.5亿次播放".
            int seeCount = detailsBean.getSeeCount();
            //播放次数
            if (0 == seeCount) {
                tv_play_count.setVisibility(View.GONE);
            } else {
                tv_play_count.setVisibility(View.VISIBLE);
                if (seeCount < 10000) { //1万
                    tv_play_count.setText(seeCount + "次播放");
                } else if (seeCount < 100000000) {  //1亿
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    double count = seeCount / (double) 10000;
                    String format = decimalFormat.format(count);  //format 返回的是字符串
                    tv_play_count.setText(format + "万次播放");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    double count = seeCount / (double) 100000000;
                    String format = decimalFormat.format(count);
                    tv_play_count.setText(format + "亿次播放");
                }
            }
        } else {
            // The add-video cell gets the same size, tag and click handling as a video cell, so it
            // lines up in the grid and reports its own position when tapped.
            RelativeLayout rel_record_video = (RelativeLayout) holder.getView(R.id.rel_record_video);
            ViewGroup.LayoutParams layoutParams = rel_record_video.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            rel_record_video.setLayoutParams(layoutParams);
            rel_record_video.setTag(position);
            rel_record_video.setOnClickListener(this);
        }
    }

    public List<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Callers here only pass
     * bound positions.
     */
    public VideoListPLayModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * A null argument is ignored. Otherwise the current contents are replaced and the whole list
     * is redrawn.
     */
    public void updateRes(List<VideoListPLayModel.DetailsBean> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoListPLayModel.DetailsBean> data) {
        if (data != null) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches each child view by id, so findViewById runs only once per id for each holder. Because
     * of the containsKey check, a null lookup result is cached as well.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //ViewHolder 缓存View
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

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

    /**
     * RecyclerView calls this before onCreateViewHolder, so the item id decides which layout a
     * position gets.
     */
    @Override
    public int getItemViewType(int position) {
        //id为-1 --> type为0
        return getItem(position).getId() == -1 ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the two cell roots carry a position tag. The cast unboxes the Integer set in
        // onBindViewHolder.
        if (id == R.id.rel_item_click || id == R.id.rel_record_video) {
            int tag = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(tag);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Clicks made while no listener is set are dropped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
