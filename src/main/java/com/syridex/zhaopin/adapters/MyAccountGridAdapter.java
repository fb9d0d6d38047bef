/*
 * Fills a grid with score products, each cell showing the product name and its present price
 * followed by "元". One cell, at selectorPosition, gets the red background and the rest get the
 * grey one. changeState moves that selection and redraws every cell, so the highlight follows the
 * last position passed in.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.models.EnterpriseScoreModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class MyAccountGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Scratch holder, reassigned on every getView call; it holds no state between calls.
     */
    private ViewHolder viewHolder;
    /**
     * Defaults to 0, so the first cell is highlighted before changeState is ever called.
     */
    private int selectorPosition;
    List<EnterpriseScoreModel.ScoreProductListBean> list;

    public MyAccountGridAdapter(Context context, List<EnterpriseScoreModel.ScoreProductListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.i("-----getCount", list.size() + "");
        int size = 0;
        try {
            size = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell inflates its layout once and keeps its views in a ViewHolder tag; a reused
        // cell reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_mine_score, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            viewHolder.tv_score_money = (TextView) convertView.findViewById(R.id.tv_score_money);
            viewHolder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(list.get(position).getProductName())) {

            viewHolder.tv_score.setText(list.get(position).getProductName());
        }

        viewHolder.tv_score_money.setText(list.get(position).getPresentPrice() + "元");

        // Exactly one position matches selectorPosition, and every other cell is reset to grey so
        // reused cells drop an old highlight.
        if (selectorPosition == position) {
            viewHolder.ll_bg.setBackgroundResource(R.drawable.bg_circle_red);
        } else {
            viewHolder.ll_bg.setBackgroundResource(R.drawable.bg_circle_red_hui);
        }

        return convertView;
    }

    /**
     * Stores the new selection and redraws all cells, since both the old and the new highlighted
     * cell must change.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_score;
        TextView tv_score_money;
        LinearLayout ll_bg;
    }
}
