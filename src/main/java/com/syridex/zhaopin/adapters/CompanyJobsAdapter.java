/*
 * Shows up to six of a company's jobs in a RecyclerView, each with its name and salary range, and
 * reports taps to a listener by position. The constructor trims the list. onBindViewHolder formats
 * the salary and stores the position on the clickable area, and onClick reads that position back
 * for the listener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexWellKnownCompanyModel2;
import com.syridex.zhaopin.partactivity.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyJobsAdapter extends RecyclerView.Adapter<CompanyJobsAdapter.JobsViewHolder> implements View.OnClickListener {

    private List<SyridexWellKnownCompanyModel2.ResultsBean.EnterpriseBean.JobsBean> mDatas;
    private Context mContext;
    private RecyclerView mRecyclerView;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public CompanyJobsAdapter(Context context, List<SyridexWellKnownCompanyModel2.ResultsBean.EnterpriseBean.JobsBean> datas, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // A null list becomes an empty one. More than six jobs are copied into a new list holding
        // only the first six. Six or fewer use the given list itself, so this adapter shares it
        // with the caller.
        if (datas != null) {
            if (datas.size() > 6) {
                mDatas = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    mDatas.add(datas.get(i));
                }
            } else {
                mDatas = datas;
            }
        } else {
            mDatas = new ArrayList<>();
        }

    }

    @Override
    public JobsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wellknown_jobs, parent, false);
        return new JobsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JobsViewHolder holder, int position) {
        RelativeLayout rel_click = (RelativeLayout) holder.getView(R.id.rel_click);
        // The tag carries the position into onClick, because this adapter is the single listener
        // for every row.
        rel_click.setTag(position);
        rel_click.setOnClickListener(this);

        TextView tv_name = (TextView) holder.getView(R.id.tv_job_name);
        TextView tv_money = (TextView) holder.getView(R.id.tv_job_pay);
        tv_name.setText(mDatas.get(position).getJobName());
        int salaryMinimum = mDatas.get(position).getSalaryMinimum();
        int salaryHighest = mDatas.get(position).getSalaryHighest();
        DecimalFormat salaryFormat = new DecimalFormat("##0.00 ");
        // If either bound is above 10000, both are shown in units of ten thousand. A minimum of
        // 8000 and a maximum of 12000 give "0.80 -1.20 万元", because the pattern keeps two decimals
        // and adds a trailing space. A maximum of exactly 10000 still shows plainly, as in
        // "5000-10000元".
        if (salaryMinimum > 10000 || salaryHighest > 10000) { //薪水超过1万时以万元显示
            tv_money.setText(salaryFormat.format(salaryMinimum / 10000.0) + "-" + salaryFormat.format(salaryHighest / 10000.0) + "万元");
        } else {
            tv_money.setText(salaryMinimum + "-" + salaryHighest + "元");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * setOnItemClickListener must be called before any tap, or the listener call throws.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        mOnItemClickListener.onItemClick(position);
    }

    public class JobsViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCacheView = new HashMap<>();

        public JobsViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each lookup by id, including a null result, so each id is searched at most once
         * per holder.
         */
        public View getView(int viewId) {
            if (mCacheView.containsKey(viewId)) {
                return mCacheView.get(viewId);
            }
            View view = itemView.findViewById(viewId);
            mCacheView.put(viewId, view);
            return view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
