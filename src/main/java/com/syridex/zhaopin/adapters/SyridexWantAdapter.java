/*
 * Shows a list of strings as tag-style rows and highlights at most one row: the one whose position
 * equals the stored selection. setSeclection stores that position along with a mode value, and
 * getView compares each row against them to choose its background and text colour.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 求职意向adapter
 */
public class SyridexWantAdapter extends SyridexBaseAdapter {

    private List<String> mList;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setSeclection is called.
     */
    private int clickTemp = -1;
    /**
     * Mode for the selected row: 2 draws it in the unselected style, and any other value draws it
     * highlighted.
     */
    private int mClear = 1;
    private ViewHolder holder;

    /**
     * 初始化
     */
    public SyridexWantAdapter(Context mContext, List<String> mList, int clear) {
        this.mContext = mContext;
        this.mList = mList;
        this.mClear = clear;
    }

    /**
     * 设置选中的位置
     */
    public void setSeclection(int position, int clear) {
        this.clickTemp = position;
        this.mClear = clear;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first inflation the holder is stored as the view's tag and later read back. Every
        // branch below resets both the background and the text colour, so a reused row drops its
        // earlier style.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.syridex_item_want, null);
            holder = new ViewHolder();
            holder.tvPosition = (TextView) convertView.findViewById(R.id.want_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (clickTemp == position) {
            if (mClear == 2) {
                holder.tvPosition.setBackgroundResource(R.drawable.bg_biaoqian_position2);
                holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.text_black_close));
            } else {
                holder.tvPosition.setBackgroundResource(R.drawable.bg_biaoqian_position3);//选中状态
                holder.tvPosition.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.white));
            }
        } else {
            //选中不是本身 未选中状态
            holder.tvPosition.setBackgroundResource(R.drawable.bg_biaoqian_position2);
            holder.tvPosition.setTextColor(mContext.getResources().getColor(R.color.text_black_close));
        }
        holder.tvPosition.setText(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView tvPosition;
    }

}
