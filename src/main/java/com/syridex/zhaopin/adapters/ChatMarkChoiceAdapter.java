/*
 * Shows a flat list of ScreenCondition entries as check boxes whose checked state is taken from
 * isChoice at each bind. A tap sends the row position to the registered listener; the adapter
 * itself never changes isChoice, so a box keeps the toggle made by the platform on tap only until
 * the row is rebound.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMarkChoiceAdapter extends RecyclerView.Adapter<ChatMarkChoiceAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list given to the constructor is kept, not copied, so updateRes and addRes change the
     * caller's list too.
     */
    private List<ScreenCondition> data;
    private boolean isSelectAll;



    public ChatMarkChoiceAdapter(Context context, List<ScreenCondition> data) {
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
        View  itemView = inflater.inflate(R.layout.item_ppw_chat_mark,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        CheckBox cbCondition = (CheckBox) holder.getView(R.id.cb_condition_choice);
        // The position is stored on the box at bind time so onClick can report which row was
        // tapped.
        cbCondition.setTag(position);
        cbCondition.setText(data.get(position).getContent());
        // Setting the checked state on every bind resets recycled boxes to the model value.
        cbCondition.setChecked(data.get(position).isChoice());
        cbCondition.setOnClickListener(this);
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


    /**
     * setOnItemClickListener must be called before any box can be tapped, because the listener is
     * called without a null check.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cb_condition_choice){
            int tag = (int) v.getTag();
            mOnItemClickListener.onItemClick(tag);
        }
    }
}
