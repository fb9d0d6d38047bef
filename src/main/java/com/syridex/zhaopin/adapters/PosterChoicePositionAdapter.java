/*
 * Binds CompanyPositionResults to rows that show the job name, a salary line and a checkbox
 * mirroring each item's check flag. Each row's rel_click view carries its position as a tag and
 * sends clicks to this adapter. The adapter passes that position on to the OnItemClickListener if
 * one is set. The checkbox only displays isCheck, so changing a selection means updating the model
 * and rebinding, for instance through updateRes.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterChoicePositionAdapter extends RecyclerView.Adapter<PosterChoicePositionAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * This is the caller's own list when one is given. getData exposes it, so outside changes
     * appear at the next notify.
     */
    private List<CompanyPositionResults> datas;
    private OnItemClickListener itemClickListener;
    public PosterChoicePositionAdapter(Context context, List<CompanyPositionResults> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;

        }
        layoutInflater = LayoutInflater.from(context);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_poster_choice_position, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(PosterChoicePositionAdapter.ViewHolder holder, int position) {
        View relClick = holder.getView(R.id.rel_click);
        // The position is stored at bind time and read back in onClick, so a row rebound at a new
        // position reports the new one.
        relClick.setTag(position);
        relClick.setOnClickListener(this);
        TextView tv_position_name = (TextView) holder.getView(R.id.tv_position_name);//职位
        TextView tv_position_salary = (TextView) holder.getView(R.id.tv_position_salary);//职位月薪
        CheckBox cb_position = (CheckBox) holder.getView(R.id.cb_position);//职位是否被选中
        CompanyPositionResults item = getItem(position);
        if(item != null){
            String jobName = item.getJobName();
            int salaryMinimum = item.getSalaryMinimum();
            int salaryHighest = item.getSalaryHighest();
            boolean check = item.isCheck();
            tv_position_name.setText(jobName);
            double salary = item.getSalary();
            // sa holds the salary as an int only when it has no fraction: 80.0 gives sa 80, while
            // 12.5 leaves sa at 0 and the double is printed.
            int sa = 0;
            if (salary % 1 == 0) {
                sa = (int) salary;
            }
            // Type 2 shows one rate with the salary-type and settlement-cycle texts. Every other
            // type shows the range, for example 3000 and 5000 give "3000-5000元".
            if (item.getType() == 2) {
                String salaryTypeStr = item.getSalaryTypeStr();
                String settlementCycleStr = item.getSettlementCycleStr();
                if (sa > 0) {
                    tv_position_salary.setText(sa + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                } else {
                    // A whole salary of 0 also lands here and prints as "0.0".
                    tv_position_salary.setText(salary + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                }
            } else {
                tv_position_salary.setText(salaryMinimum + "-" + salaryHighest + "元");
            }
            cb_position.setChecked(check);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    public List<CompanyPositionResults> getData() {
        return this.datas;
    }

    public CompanyPositionResults getItem(int position) {
        // The modulo wraps positions past the end: with 3 items, position 4 maps to index 1.
        int key = position % datas.size();
        return datas.get(key);
    }

    /**
     * Replaces the contents in place, so a list passed to the constructor is cleared and refilled
     * as well.
     */
    public void updateRes(List<CompanyPositionResults> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    public void addRes(List<CompanyPositionResults> list) {
        if (list != null) {
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        // Clicks are ignored until a listener is set.
        if(itemClickListener != null){
            itemClickListener.onItemClick(tag);
        }
    }
}
