/*
 * Shows a list of ScreenCondition entries, each with a check box and a framed marker whose
 * background and tick image follow isChoice at bind time. A tap anywhere on the row's outer layout
 * sends the row position to the registered listener; the adapter itself never changes isChoice, so
 * the look changes only when the data changes and the adapter is notified.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityConditionChoiceAdapter extends RecyclerView.Adapter<CityConditionChoiceAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list given to the constructor is kept, not copied, so updateRes and addRes change the
     * caller's list too.
     */
    private List<ScreenCondition> data;



    public CityConditionChoiceAdapter(Context context, List<ScreenCondition> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  itemView = inflater.inflate(R.layout.item_ppw_city_choice,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        RelativeLayout relSelectItem = (RelativeLayout) holder.getView(R.id.rel_select_item);
        CheckBox cbCondition = (CheckBox) holder.getView(R.id.cb_condition_choice);

        RelativeLayout relSelect = (RelativeLayout) holder.getView(R.id.rel_select);
        ImageView imgSelect = (ImageView) holder.getView(R.id.img_select);

        // The position is stored on the outer row layout, the view that receives the click, not on
        // the check box.
        relSelectItem.setTag(position);
        cbCondition.setText(data.get(position).getContent());
        boolean choice = data.get(position).isChoice();
        cbCondition.setChecked(choice);
        // Both branches set both the frame and the image. The tick is cleared for unselected rows,
        // so a recycled row never keeps the previous row's tick.
        if(choice){
            relSelect.setBackgroundResource(R.drawable.drawable_ff521a_1dp);
            imgSelect.setImageResource(R.drawable.add_icon_cb_s);
        }else {
            relSelect.setBackgroundResource(R.drawable.drawable_cccccc_1dp);
            imgSelect.setImageDrawable(null);
        }
        relSelectItem.setOnClickListener(this);
    }

    public List<ScreenCondition> getData() {
        return data;
    }

    public ScreenCondition getItem(int position){
        return data.get(position);
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced in place and every row is
     * redrawn.
     */
    public void updateRes(List<ScreenCondition> list){
        if(list != null){
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }
    public void addRes(List<ScreenCondition> list){
        if(list != null){
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }






    public class ViewHolder extends RecyclerView.ViewHolder{

        private Map<Integer, View> mCatchView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCatchView = new HashMap();
        }
        /**
         * Each id is looked up once per holder and then served from the map, a null result
         * included.
         */
        public View getView(int id){
            View  view = null;
            if (mCatchView.containsKey(id)){
                view = mCatchView.get(id);
            }else {
                view = itemView.findViewById(id);
                mCatchView.put(id,view);
            }
            return view;
        }
    }


    @Override
    public void onClick(View v) {
        // setOnItemClickListener must be called before rows can be tapped, because the listener is
        // called without a null check.
        if(v.getId() == R.id.rel_select_item){
            int tag = (int) v.getTag();
            mOnItemClickListener.onItemClick(tag);
        }
    }

}
