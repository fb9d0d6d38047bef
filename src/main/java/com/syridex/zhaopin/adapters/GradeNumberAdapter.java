/*
 * Shows a row of grade labels in a RecyclerView, each written as "V" plus the rule's grade. A rule
 * whose grade is at or below the current grade gets the qzdj_gb_hd_s background, and any other
 * rule gets qzdj_gb_hd_n. The adapter holds the rule list passed in and refills it through
 * updateRes, and setGrade sets the threshold used on the next bind. A click on a label reads the
 * position stored in its tag during binding and hands it to the registered OnItemClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.UserGradeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeNumberAdapter extends RecyclerView.Adapter<GradeNumberAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * This is the list object the caller passed, not a copy, so updateRes clears and refills the
     * caller's list as well. A null argument is replaced by an empty list, so getItemCount never
     * sees null.
     */
    private List<UserGradeModel.RuleBean> datas;
    private final LayoutInflater inflater;
    private Context mContext;
    /**
     * Current grade. It is 0 until setGrade is called, so with no call only rules with grade 0 or
     * lower get the reached background.
     */
    private int mGrade;

    public GradeNumberAdapter(Context mContext, List<UserGradeModel.RuleBean> datas) {
        this.mContext = mContext;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        inflater = LayoutInflater.from(mContext);
    }
    /*监听*/
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_grade_number, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        // The position is stored on the label so the shared onClick handler can tell which row was
        // tapped.
        tv_name.setTag(position);
        tv_name.setOnClickListener(this);
        UserGradeModel.RuleBean ruleBean = getItem(position);
        if (ruleBean != null) {
            final int grade = ruleBean.getGrade();
            // Example: with mGrade 3, rules with grades 1, 3 and 5 show reached, reached and not
            // reached.
            if (mGrade >= grade) {
                tv_name.setBackgroundResource(R.drawable.qzdj_gb_hd_s);
            } else {
                tv_name.setBackgroundResource(R.drawable.qzdj_gb_hd_n);
            }
            tv_name.setText("V" + grade);
        }
    }

    public UserGradeModel.RuleBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Only stores the value. Rows already on screen keep their background until they are bound
     * again, for example after updateRes calls notifyDataSetChanged.
     */
    public void setGrade(int mGrade) {
        this.mGrade = mGrade;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void updateRes(List<UserGradeModel.RuleBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
                final int position = (int) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                break;
        }
    }


    /**
     * Caches each looked-up child by id, so findViewById runs once per id per holder. A null
     * lookup result is cached too, because containsKey rather than a null check decides whether to
     * search.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View nowView = null;
            if (mCatchView.containsKey(viewId)) {
                nowView = mCatchView.get(viewId);
            } else {
                nowView = itemView.findViewById(viewId);
                mCatchView.put(viewId, nowView);
            }
            return nowView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
