/*
 * A horizontal picker of effect thumbnails, drawn from drawable resource ids with an optional
 * title for each. One position is marked as selected by showing an overlay image on it.
 * setCurrentSelectedPos moves that mark, and updateData replaces both the images and the titles.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.tencentvideo.BaseRecyclerAdapter;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.List;

public class MeiyanAdapter extends BaseRecyclerAdapter<MeiyanAdapter.ViewHolder> implements View.OnClickListener {

    private List<Integer> mFilterList;
    private Context context;
    /**
     * Starts at 0, so the first item shows the selected overlay until another position is set.
     */
    private int mCurrentSelectedPos;
    protected OnItemClickListener mOnItemClickListener;
    private String[] title;

    public MeiyanAdapter(Context context, List<Integer> filterList, String[] title) {
        this.context = context;
        this.mFilterList = filterList;
        this.title = title;
    }

    public void updateData(List<Integer> filterList, String[] title) {
        this.mFilterList = filterList;
        this.title = title;
        notifyDataSetChanged();
    }


    /**
     * Both the old and the new position are rebound so the old one loses its overlay. For example,
     * moving from 2 to 5 rebinds items 2 and 5 only.
     */
    public void setCurrentSelectedPos(int pos) {
        int preSelectedPos = mCurrentSelectedPos;
        mCurrentSelectedPos = pos;
        notifyItemChanged(preSelectedPos);
        notifyItemChanged(mCurrentSelectedPos);
    }

    @Override
    public MeiyanAdapter.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meiyan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindVH(MeiyanAdapter.ViewHolder holder, int position) {
        // Titles are read by position, so when an array is given it must have at least as many
        // entries as the image list.
        if (title != null && title.length > 0) {
            holder.title.setText(title[position]);
            ViewGroup.LayoutParams layoutParams = holder.ivLogo.getLayoutParams();
            // The thumbnail is forced to 50dp square whatever the layout says, on both branches.
            layoutParams.height = SyridexDensityUtil.dip2px(context, 50);
            layoutParams.width = SyridexDensityUtil.dip2px(context, 50);
            holder.ivLogo.setLayoutParams(layoutParams);
            if (mCurrentSelectedPos == position) {
                holder.ivLogoout.setVisibility(View.VISIBLE);
            } else {
                holder.ivLogoout.setVisibility(View.GONE);
            }
        } else {
            // With no titles, each cell shows empty text, but the selected overlay still follows
            // mCurrentSelectedPos.
            holder.title.setText("");
            ViewGroup.LayoutParams layoutParams = holder.ivLogo.getLayoutParams();
            layoutParams.height = SyridexDensityUtil.dip2px(context, 50);
            layoutParams.width = SyridexDensityUtil.dip2px(context, 50);
            holder.ivLogo.setLayoutParams(layoutParams);
            holder.ivLogoout.setVisibility(View.GONE);
            if (mCurrentSelectedPos == position) {
                holder.ivLogoout.setVisibility(View.VISIBLE);
            } else {
                holder.ivLogoout.setVisibility(View.GONE);
            }
        }
        // The resource id is center-cropped first and then rounded with 8dp corners. This order
        // makes the corners apply to the cropped image and not to the original bounds.
        Glide.with(context)
                .load(mFilterList.get(position))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(context, 8))))
                .into(holder.ivLogo);
    }

    @Override
    public int getItemCount() {
        // The number of cells follows the image list; the title array does not affect it.
        return mFilterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo, ivLogoout, ivLogoout2;
        TextView title;


        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_meiyan_title);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_meiyan_logo);
            ivLogoout = (ImageView) itemView.findViewById(R.id.iv_meiyan_logo_out);
            ivLogoout2 = (ImageView) itemView.findViewById(R.id.iv_meiyan_logo_out2);
        }

    }
}
