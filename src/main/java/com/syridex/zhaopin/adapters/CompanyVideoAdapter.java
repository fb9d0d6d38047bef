/*
 * Shows a RecyclerView list of company video entries. Each row loads the cover photo with a colour
 * placeholder picked at random, shows or hides a first-video marker, and loads the poster's head
 * image with a circle crop beside a name line. The adapter is itself the click listener for every
 * row. It stores the bound position as the row's tag and hands it to the registered
 * OnItemClickListener. The list passed in is kept by reference, so updateRes, addRes and clear
 * change the caller's list in place and then redraw the whole list.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 公司视频适配器
 */

public class CompanyVideoAdapter extends RecyclerView.Adapter<CompanyVideoAdapter.ViewHolder> implements View.OnClickListener {

    private Context                             context;
    private LayoutInflater                      layoutInflater;
    private List<VideoListPLayModel.DetailsBean> datas;

    private       OnItemClickListener onItemClickListener;
    /**
     * Seven placeholder colours, indexed by random.nextInt(7), which returns 0 to 6. Adding or
     * removing a colour means changing that bound to match the array length.
     */
    private final int[]               backgroundIndex = {
            R.color.bitmap1,
            R.color.bitmap2,
            R.color.bitmap3,
            R.color.bitmap4,
            R.color.bitmap5,
            R.color.bitmap6,
            R.color.bitmap7
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * A null list is swapped for an empty ArrayList so that later calls never meet null. A
     * non-null list is stored as given, not copied.
     */
    public CompanyVideoAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_company_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoListPLayModel.DetailsBean detailsBean = getItem(position);
        if (detailsBean != null) {
            // The tag holds the position as of this bind, and onClick reads it back. Because
            // notifyDataSetChanged rebinds every row, the tag follows the list after each update.
            holder.lin_item.setTag(position);
            holder.lin_item.setOnClickListener(this);
            // A fresh Random on every bind, so the same row can get a different placeholder colour
            // each time it is rebound.
            Random random = new Random();
            int backgroundPicture = random.nextInt(7);
            RequestOptions mRequestOptions = new RequestOptions().placeholder(backgroundIndex[backgroundPicture]);
            Glide.with(context).load(detailsBean.getPhoto()).apply(mRequestOptions).into(holder.iv_photo_first);
            // Both branches are needed because holders are reused. A value of 0 hides the marker
            // and any other value shows it.
            if(detailsBean.getFirst()==0){
                holder.img_cover_video_first.setVisibility(View.GONE);
            }else{
                holder.img_cover_video_first.setVisibility(View.VISIBLE);
            }
            VideoListPLayModel.DetailsBean.UserBean user = detailsBean.getUser();
            // The head image and name line are set only when a user is present.
            if(user!=null){
                Glide.with(context).load(user.getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(holder.iv_head);
                // A quit value of 2 greys the text and appends the left-company suffix. Any other
                // value uses dark text and the position, so name "A" with position "B" gives "A·
                // B".
                if(user.getQuit()==2){
                    //2：已离职
                    holder.tv_name.setTextColor(Color.parseColor("#aaaaaa"));
                    holder.tv_name.setText(user.getName()+"· 已离职");
                }else{
                    holder.tv_name.setTextColor(Color.parseColor("#333333"));
                    holder.tv_name.setText(user.getName()+"· "+user.getEnterprisePosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 获取数据
     */
    public List<VideoListPLayModel.DetailsBean> getData() {
        return datas;
    }

    /**
     * 获取数据  position
     *
     * @param position 位置
     */
    public VideoListPLayModel.DetailsBean getItem(int position) {
        // Indexes the list directly, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return datas.get(position);
    }

    /**
     * 更新数据
     */
    public void updateRes(List<VideoListPLayModel.DetailsBean> res) {
        // A null argument is ignored. Otherwise the contents are cleared before the new items are
        // appended.
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多item数据
     */
    public void addRes(List<VideoListPLayModel.DetailsBean> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除数据
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取列表元素数量
     */
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View view) {
        // Only the row container carries this listener. The callback is skipped when no listener
        // has been set.
        if (view.getId() == R.id.lin_item) {
            int pos = (int) view.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        }
    }

    /**
     * Looks up the five row views once, when the holder is created, so binding does no further
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_photo_first, img_cover_video_first,iv_head;
        private LinearLayout lin_item;
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            lin_item = itemView.findViewById(R.id.lin_item);
            iv_photo_first = itemView.findViewById(R.id.iv_photo_first);
            img_cover_video_first =itemView.findViewById(R.id.img_cover_video_first);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
