/*
 * Shows filter groups as rows, each with a title and a flow layout holding one tag per
 * ScreenCondition. A tap on a tag reaches onClick, which reads the group and condition indexes
 * stored on the tag, changes isChoice flags in the shared model list and rebinds that row so the
 * colours follow. Entry 0 of a group works as the "all" entry: after each tap it is switched on
 * when no other entry is selected and off otherwise. onItemMoreClick applies the same rules, with
 * its two indexes in the opposite order. In a multi-choice group getSum caps how many entries may
 * be selected, and 0 means no cap.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatConditionChoiceAdapter extends RecyclerView.Adapter<ChatConditionChoiceAdapter.ViewHolder> implements ConditionChoiceAdapter.OnItemClickListener, View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Each element is one row. The list given to the constructor is kept, not copied, so updateRes
     * and addRes change the caller's list as well.
     */
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data;
    private boolean isSelectAll1;
    private boolean isSelectAll2;
    private SpaceItemDecoration decor ;



    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public ChatConditionChoiceAdapter(Context context, List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data) {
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
        View  itemView = inflater.inflate(R.layout.item_chat_condition,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(getItem(position).getName());
        SyridexFlowlayoutUtils flowLayout = (SyridexFlowlayoutUtils) holder.getView(R.id.flow_conditions);
        // A null group skips the tags but still gets its title set above, through the same getItem
        // call.
        SiftMoreChoiceModel.SiftMoreChoiceModelDemo model = getItem(position);
        if(model != null){
            // Holders are recycled, so the tags of the group this row showed before must be
            // removed; otherwise the new tags would be appended after them.
            flowLayout.removeAllViews();
            final List<ScreenCondition> conditionModels =  model.getScreenConditionList();
            if(conditionModels != null && conditionModels.size() > 0){
                TextView tvCondition = null;
                for(int i = 0,size = conditionModels.size();i < size;i ++){
                    tvCondition = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.biaoqian_tv_item2, flowLayout, false);
                    final ScreenCondition model1 = conditionModels.get(i);
                    tvCondition.setText(model1.getContent());
                    // The look follows only isChoice: red text for a selected entry and the plain
                    // text colour otherwise. Taps change the flag and then rebind, and do not
                    // restyle the view directly.
                    if(model1.isChoice()){
                        tvCondition.setBackgroundResource(R.drawable.biaoqian_tv_shape14);
                        tvCondition.setTextColor(context.getResources().getColor(R.color.bg_red));
                    }else {
                        tvCondition.setBackgroundResource(R.drawable.biaoqian_tv_shape13);
                        tvCondition.setTextColor(context.getResources().getColor(R.color.text));
                    }
                    flowLayout.addView(tvCondition);
                    // Row position and condition index travel on the view so onClick can find the
                    // ScreenCondition; for example, the third tag in row 1 carries 1 and 2.
                    tvCondition.setTag(R.id.tag_first,position);
                    tvCondition.setTag(R.id.tag_second,i);
                    tvCondition.setOnClickListener(this);
                }
            }
        }

    }

    public List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> getData() {
        return data;
    }

    public SiftMoreChoiceModel.SiftMoreChoiceModelDemo getItem(int position){
        return data.get(position);
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced in place and every row is
     * redrawn.
     */
    public void updateRes(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> list){
        if(list != null){
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Appends to the current groups; a null list is ignored.
     */
    public void addRes(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> list){
        if(list != null){
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomMargin) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomMargin;
        }

        /**
         * The column is the layout position mod 4. Column 0 gets space only on its right, column 3
         * only on its left, and columns 1 and 2 on both sides; for example, position 6 is column 2
         * and gets rightDistance on each side. Every item gets bottomDistance below it and nothing
         * above.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            int realPos = position % 4;
            if (realPos == 0){
                outRect.left = 0;
                outRect.right = rightDistance;
            }else if(realPos == 3){
                outRect.left = rightDistance;
                outRect.right = 0;
            }else {
                outRect.right = outRect.left = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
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
         * Each id is looked up with findViewById once per holder and later calls are served from
         * the map. A miss is cached as null too, because containsKey is checked rather than the
         * stored value.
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
    public void onItemClick(int position) {
    }

    @Override
    public void onItemMoreClick(int first, int second) {
        // Here second picks the group and first the condition, the reverse of the tag order used
        // in onClick.
        SiftMoreChoiceModel.SiftMoreChoiceModelDemo model = data.get(second);
        List<ScreenCondition> conditionModels = model.getScreenConditionList();
        if (model.isMoreChoice()) {
            int sum = model.getSum();
            // Choosing entry 0 selects it and clears every other entry of the group.
            if(first == 0){//全部
                for (int i = 0, size = conditionModels.size(); i < size; i++) {
                    if(i == 0){
                        conditionModels.get(0).setChoice(true);
                    }else {
                        conditionModels.get(i).setChoice(false);
                    }
                }
                notifyItemChanged(second);
            }else{
                // Counts selections from index 1 as they were before this tap, leaving out the
                // "all" entry.
                int choiceNum = 0;
                for (int i = 1, size = conditionModels.size(); i < size; i++) {
                    if(conditionModels.get(i).isChoice()){
                        choiceNum ++;
                    }
                }
                boolean isChoiceAll = false;
                for (int i = 1, size = conditionModels.size(); i < size; i++) {
                    if (i == first) {
                        ScreenCondition model1 = conditionModels.get(first);
                        boolean choice = model1.isChoice();
                        if (!choice) {
                            // With a cap, an unselected entry is switched on only below it; for
                            // example, with sum 3 and three entries already on, the tap shows a
                            // toast and changes nothing.
                            if(sum != 0){
                                if (choiceNum >= sum) {
                                    ToastUtil.showCenter(context, "不要贪心 最多选3项哦~");
                                } else {
                                    model1.setChoice(!choice);
                                }
                            }else {
                                model1.setChoice(!choice);
                            }
                        } else {
                            // Switching an entry off is always allowed, whatever the cap.
                            model1.setChoice(!choice);
                        }
                    }
                    // Checked after the toggle, so isChoiceAll ends true when any non-zero entry
                    // is still selected.
                    if(conditionModels.get(i).isChoice()){
                        isChoiceAll = true;
                    }
                }
                if(isChoiceAll){
                    conditionModels.get(0).setChoice(false);
                }else {
                    conditionModels.get(0).setChoice(true);
                }
            notifyItemChanged(second);
            }

        } else {
            // A single-choice group keeps exactly the tapped entry selected, entry 0 included when
            // it is tapped.
            for (int i = 0, size = conditionModels.size(); i < size; i++) {
                if (i == first) {
                    ScreenCondition model1 = conditionModels.get(i);
                    model1.setChoice(true);
                }else {
                    conditionModels.get(i).setChoice(false);
                }
            }
            notifyItemChanged(second);
        }
    }

    /**
     * Counts selected entries from index 1, so the "all" entry is never counted; a list of zero or
     * one entries gives 0.
     */
    private int countChoice(List<ScreenCondition> conditionModels){
        int num = 0;
        for(int i = 1,size = conditionModels.size();i < size;i ++){
            if(conditionModels.get(i).isChoice()){
                num ++;
            }
        }
        return num;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_condition){
            // Both tags were set in onBindViewHolder, as the group position and the index inside
            // the group.
            int firs = (int) v.getTag(R.id.tag_first);
            int second = (int) v.getTag(R.id.tag_second);

           SiftMoreChoiceModel.SiftMoreChoiceModelDemo  model = getItem(firs);
            if(model != null){
                List<ScreenCondition> conditionModels =  model.getScreenConditionList();
                if(conditionModels != null && conditionModels.size() > 0){
                    // Ends true when some non-zero entry is selected after this tap, and decides
                    // entry 0 on the last pass.
                    boolean isChoice = false;
                    for(int i = 0,size = conditionModels.size();i < size;i ++){
                        // Tapping index 0 selects "all" and clears every other entry. Tapping any
                        // other index toggles just that entry within the group's cap, or in a
                        // single-choice group makes it the only selected entry.
                        if(second == 0){
                            final ScreenCondition model1 = conditionModels.get(i);
                            boolean choice = model1.isChoice();
                            if(i == 0){
                                if(!choice){
                                    model1.setChoice(true);
                                }
                            }else {
                                model1.setChoice(false);
                            }

                        }else {
                            final ScreenCondition model1 = conditionModels.get(i);
                            boolean choice = model1.isChoice();
                            if(i == second){
                                // Only a multi-choice group can switch a selected entry off. In a
                                // single-choice group, tapping the selected entry falls through
                                // and keeps it on.
                                if(choice && model.isMoreChoice()){
                                    model1.setChoice(false);
                                }else if(!model.isMoreChoice() || model.getSum() == 0 || countChoice(conditionModels) < model.getSum()){
                                    model1.setChoice(true);
                                    isChoice = true;
                                }else {
                                    ToastUtil.showCenter(context, "不要贪心 最多选3项哦~");
                                }
                            }else {
                                // In a single-choice group every other entry is cleared, entry 0
                                // included. It is set again on the last pass.
                                if(!model.isMoreChoice()){
                                    model1.setChoice(false);
                                }else if(choice){
                                    isChoice = true;
                                }
                            }
                            // Runs once isChoice is final. For example, in a multi-choice group
                            // where only entry 2 is on, tapping it clears it, isChoice stays false
                            // and entry 0 is switched on.
                            if(i == size -1){
                                if(isChoice){
                                    conditionModels.get(0).setChoice(false);
                                }else {
                                    conditionModels.get(0).setChoice(true);
                                }
                            }
                        }
                    }
                }
            }
            // Rebinds only the tapped group so its tags are restyled from the updated flags.
            notifyItemChanged(firs);
        }
    }
}
