/*
 * ListView adapter that shows each evaluation item in pingjiaRootModel.getResults() as a CheckBox
 * tag. The box's checked state and style are read from the item's selected flag on each bind, and
 * user toggles write back to that flag. So the model, not the views, holds the selection, and
 * recycled rows redraw correctly from it. One ViewHolder field is reused across getView calls.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.syridex.zhaopin.models.SyridexPingjiaResultsModel2;
import com.syridex.zhaopin.models.SyridexPingjiaRootModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.List;

public class SyridexPinglunFuliAdapter extends BaseAdapter {

    private SyridexPingjiaRootModel pingjiaRootModel;//存储所有的评价项目

    private List<String> selectedWeal = new ArrayList<>();
    private Context context;


    public SyridexPinglunFuliAdapter(Context context, SyridexPingjiaRootModel pingjiaRootModel) {
        this.context = context;
        this.pingjiaRootModel = pingjiaRootModel;
    }

    @Override
    public int getCount() {
        // getResults() must be non-null. The row count is its size, so an empty list shows no
        // rows.
        return pingjiaRootModel.getResults().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the view's tag. A recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pingfen_fuli, null);
            holder = new ViewHolder();
            holder.text_pingfen = (CheckBox) convertView.findViewById(R.id.text_pingfen);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every element of getResults() must be a SyridexPingjiaResultsModel2, or this cast
        // fails. The check listener below is replaced on every bind, so its captured position
        // matches the row now shown.
        holder.text_pingfen.setText(pingjiaRootModel.getResults().get(position).getName());
        // The old listener is removed before setChecked. Otherwise setChecked on a recycled box
        // would fire the previous row's listener and write this state into another item.
        holder.text_pingfen.setOnCheckedChangeListener(null);
        boolean checked = pingjiaRootModel.getResults().get(position).getSelected();
        holder.text_pingfen.setChecked(checked);
        // The same two styles are applied in onCheckedChanged. Checked gives the fuli_select
        // background and white text; unchecked gives biaoqian_comment_shape and #999999 text.
        if (checked) {
            holder.text_pingfen.setBackgroundResource(R.drawable.fuli_select);
            holder.text_pingfen.setTextColor(Color.WHITE);
        } else {
            holder.text_pingfen.setBackgroundResource(R.drawable.biaoqian_comment_shape);
            holder.text_pingfen.setTextColor(Color.parseColor("#999999"));
        }

        // 选中状态变化时切换样式并记录到对应的评价项目
        holder.text_pingfen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setBackgroundResource(R.drawable.fuli_select);
                    buttonView.setTextColor(Color.WHITE);
                    // Logs the row index with a suffix, e.g. row 3 checked logs "3y" and unchecked
                    // logs "3n".
                    Log.e("song", position + "y");
                    pingjiaRootModel.getResults().get(position).setSelected(true);
                } else {
                    buttonView.setBackgroundResource(R.drawable.biaoqian_comment_shape);
                    buttonView.setTextColor(Color.parseColor("#999999"));
                    Log.e("song", position + "n");
                    pingjiaRootModel.getResults().get(position).setSelected(false);
                }
            }
        });
        return convertView;
    }

    /**
     * Reassigned on every getView call, so its value only describes the row being bound at that
     * moment.
     */
    private ViewHolder holder;

    /**
     * Holds the row's single CheckBox so findViewById runs once per inflated view.
     */
    class ViewHolder {//list_item 中的组件
        private CheckBox text_pingfen;

        public ViewHolder() {
            super();
        }
    }
}
