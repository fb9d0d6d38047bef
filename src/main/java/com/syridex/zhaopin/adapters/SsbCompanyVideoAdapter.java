/*
 * Fills a topic's nested three-column grid with at most six cells. Each cell shows a video cover,
 * a label when the status is 2 and a formatted play count; an item with id -1 becomes an add-video
 * cell instead. Cell width and height are worked out once in the constructor from the screen
 * width. Every click goes through onClick, which reports the topic row given at construction
 * together with the cell position to one OnItemClickListener.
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

public class SsbCompanyVideoAdapter extends RecyclerView.Adapter<SsbCompanyVideoAdapter.ViewHolder> implements View.OnClickListener
{

    private Context context;
    private List<VideoListPLayModel.DetailsBean> datas;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Row position of the owning topic in the outer list, fixed for this adapter and sent back
     * with every click.
     */
    private int topicPosition;
    private int width;
    private int height;

    /**
     * Placeholder colors. One of the seven is picked at random on each bind, so a cell's
     * placeholder color can change when it is rebound.
     */
    private int[] backgroundIndex = {R.color.bitmap1,R.color.bitmap2,R.color.bitmap3,R.color.bitmap4,R.color.bitmap5,R.color.bitmap6,R.color.bitmap7};

    public SsbCompanyVideoAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas,int topicPosition){
        this.context = context;
        if(datas == null){
            this.datas = new ArrayList<>();
        }else{
            this.datas = datas;
        }
        this.topicPosition = topicPosition;
        layoutInflater = LayoutInflater.from(context);
        // Cells are a third of the screen width less 60 dp, with a 3:4 width to height ratio. For
        // example, with a 1080 pixel screen and 180 pixels for 60 dp, the width is 300 and the
        // height is 400.
        int screenWidth = SyridexDensityUtil.getScreenWidthSize(context)-SyridexDensityUtil.dip2px(context,60);
        width = screenWidth/3;
        height = width*4/3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        if(viewType == 0){
            view = layoutInflater.inflate(R.layout.item_company_video_add, parent, false);
        }else{
            view = layoutInflater.inflate(R.layout.item_company_video_grid, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Type 1 is a video cell; the else branch is the add-video cell, sized the same way.
        if(holder.getItemViewType() == 1){
            View relItemClick = holder.getView(R.id.rel_item_click);
            ViewGroup.LayoutParams layoutParams = relItemClick.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            relItemClick.setLayoutParams(layoutParams);
            relItemClick.setTag(position);
            relItemClick.setOnClickListener(this);
            ImageView imgVideoCover = (ImageView) holder.getView(R.id.img_video_cover);
            TextView tvVideoAuth = (TextView) holder.getView(R.id.tv_video_auth);
            TextView tvPlayCount = (TextView) holder.getView(R.id.tv_play_count);

            VideoListPLayModel.DetailsBean item = getItem(position);
            String path = item.getPhoto();
            // nextInt(7) returns 0 to 6, which matches the length of backgroundIndex.
            int index = new Random().nextInt(7);
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(backgroundIndex[index])).into(imgVideoCover);
            int status = item.getStatus();
            if(status == 2){
                tvVideoAuth.setVisibility(View.VISIBLE);
            }else{
                tvVideoAuth.setVisibility(View.GONE);
            }
            int seeCount = item.getSeeCount();
            // A count of zero hides the text. Below 10000 the raw number is shown; below 100000000
            // it is divided by 10000 to one decimal; above that it is divided by 100000000. So
            // 12345 shows as 1.2 and 150000000 as 1.5, each followed by its unit text.
            if(seeCount == 0){
                tvPlayCount.setVisibility(View.GONE);
            }else{
                tvPlayCount.setVisibility(View.VISIBLE);
                if(seeCount < 10000){
                    tvPlayCount.setText(seeCount+"次播放");
                }else if(seeCount < 100000000){
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    tvPlayCount.setText(decimalFormat.format((double) seeCount / 10000) + "万次播放");
                }else{
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    tvPlayCount.setText(decimalFormat.format((double) seeCount / 100000000) + "亿次播放");
                }
            }
        }else{
            RelativeLayout relRecordVideo = (RelativeLayout) holder.getView(R.id.rel_record_video);
            ViewGroup.LayoutParams layoutParams = relRecordVideo.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            relRecordVideo.setLayoutParams(layoutParams);
            relRecordVideo.setTag(position);
            relRecordVideo.setOnClickListener(this);
        }
    }

    public List<VideoListPLayModel.DetailsBean> getData(){
        return datas;
    }

    public VideoListPLayModel.DetailsBean getItem(int position){
        return datas.get(position);
    }

    public void updateRes(List<VideoListPLayModel.DetailsBean> list){
        if(list != null){
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends but redraws everything. Because getItemCount caps the count at six, items beyond the
     * sixth are kept but never shown.
     */
    public void addRes(List<VideoListPLayModel.DetailsBean> list){
        if(list != null){
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Shows no more than six cells, which is two full rows of three; with eight videos only
        // the first six appear.
        return datas.size()<=6 ? datas.size() : 6;
    }

    @Override
    public int getItemViewType(int position) {
        VideoListPLayModel.DetailsBean item = getItem(position);
        // An id of -1 marks the add-video entry, which uses the add layout; all other items are
        // video cells.
        if(item.getId() == -1){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Same per-holder view cache as the outer adapter, keyed by view id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mCatchView = new HashMap<Integer, View>();
        }

        public View getView(int id)
        {
            View v;
            if (mCatchView.containsKey(id))
            {
                v = mCatchView.get(id);
            } else
            {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }

            return v;
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int topicPosition, int videoPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_item_click:
            case R.id.rel_record_video:
                // Both cell types store their position as the tag at bind time, so the cast to int
                // holds for either id.
                int position = (int) view.getTag();
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(topicPosition,position);
                }
                break;
        }
    }
}
