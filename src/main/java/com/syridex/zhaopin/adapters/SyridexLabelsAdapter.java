/*
 * Shows labels as checkboxes whose checked state follows each model's isChoice flag. New labels go
 * in before the list's last entry, which keeps that entry at the end, and the list is trimmed when
 * six labels are reached; type picks which saved label string addOneData checks.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.SyridexLabelsChoiceModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

import java.util.List;

/**
 * 功  能（标签编辑页面）
 */
public class SyridexLabelsAdapter extends SingleBaseAdapter<SyridexLabelsChoiceModel> {
    private Context mContext;
    /**
     * type
     * 0 代表我的亮点
     * 1代表我的期望
     */
    private int type;

    public SyridexLabelsAdapter(Context context, List<SyridexLabelsChoiceModel> data, int layoutId,int type) {
        super(context, data, layoutId);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Needs at least one entry in the list. Example: size 3 gives item 2; six labels added at
     * index 2 push the old last entry to index 8, which is item+6 and is removed.
     */
    @Override
    public void addData(List<SyridexLabelsChoiceModel> data){
        int item = getmData().size()-1;
        getmData().addAll(item,data);
        if(data.size()==6){
            getmData().remove(item+6);
        }
        notifyDataSetChanged();
    }
    /**
     * The saved string (highlights when type is 0, expectations otherwise) is split on spaces; at
     * exactly six parts the old last entry, now at item+1, is removed.
     */
    public void addOneData(SyridexLabelsChoiceModel choiceModel){
        int item = getmData().size()-1;
        getmData().add(item,choiceModel);
        String mLiangdian;
        if(type==0){
            mLiangdian = SyridexPreferenceManager.getInstance().getMyLiangDian();
        }else{
           mLiangdian =  SyridexPreferenceManager.getInstance().getMyExpect();
        }

        if(mLiangdian!=null && mLiangdian.split(" ").length==6){

            getmData().remove(item+1);
        }
        notifyDataSetChanged();
    }


    @Override
    public void updateData(List<SyridexLabelsChoiceModel> data){
        try {
            if(data!=null){
                getmData().clear();
                getmData().addAll(data);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void bindData(ViewHolder holder, SyridexLabelsChoiceModel bean) {
        CheckBox cbLabels = (CheckBox) holder.getView(R.id.cb_labels);
        cbLabels.setText(bean.getName());
        if(bean.isChoice()){
            cbLabels.setChecked(true);
        }else{
            cbLabels.setChecked(false);
        }



    }
}
