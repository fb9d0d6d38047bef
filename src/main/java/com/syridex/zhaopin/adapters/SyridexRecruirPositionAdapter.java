/*
 * Binds job postings as cards whose content depends on the posting type. Type 2 is shown as
 * part-time, with a salary per unit and cycle and a work-time line built from the date range, work
 * cycle and hours. Any other type is shown as full-time, with a salary range, base salary,
 * experience and education. Each card also shows the enterprise's round avatar, name and position,
 * and whether rows respond to taps is fixed once at construction from SyridexUtil.checkIsCompany.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.RecruitPositionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位大厅企业类型
 */
public class SyridexRecruirPositionAdapter extends RecyclerView.Adapter<SyridexRecruirPositionAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private ArrayList<RecruitPositionModel.DetailsBean> datas;
    private SyridexRecruirPositionAdapter.OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    private int [] backgroundIndex = new int[]{R.color.bitmap1,R.color.bitmap2,R.color.bitmap3,R.color.bitmap4,R.color.bitmap5,R.color.bitmap6,R.color.bitmap7};
    private int width;
    /**
     * Set once in the constructor, so it stays the same for the adapter's lifetime; when it is
     * true, this adapter gives rows no click listener.
     */
    private final boolean isCompany;

    public void setOnItemClickListener(SyridexRecruirPositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept, not copied, so updateRes, addRes and clear also change the caller's list;
     * null becomes an empty list.
     */
    public SyridexRecruirPositionAdapter(Context context, ArrayList<RecruitPositionModel.DetailsBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(context);
        width = (screenWidthSize-30) / 2;
        isCompany = SyridexUtil.checkIsCompany(context);
    }

    @Override
    public SyridexRecruirPositionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_position_ohter_work3, parent, false);
        return new SyridexRecruirPositionAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SyridexRecruirPositionAdapter.ViewHolder holder, int position) {
        // The tag and listener are set again on each bind so a recycled row reports its current
        // position.
        if (!isCompany){
            RelativeLayout rl_related_other_work = (RelativeLayout) holder.getView(R.id.rl_related_other_work);
            rl_related_other_work.setTag(position);
            rl_related_other_work.setOnClickListener(this);
        }

        TextView tv_other_position_name = (TextView) holder.getView(R.id.tv_other_position_name);
        TextView tv_other_position_money = (TextView) holder.getView(R.id.tv_other_position_money);
        TextView tv_education = (TextView) holder.getView(R.id.tv_education);
        TextView tv_experience = (TextView) holder.getView(R.id.tv_experience);
        TextView tv_base_salary = (TextView) holder.getView(R.id.tv_base_salary);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
        TextView tv_position = (TextView) holder.getView(R.id.tv_position);
        TextView tv_job_type = (TextView) holder.getView(R.id.tv_job_type);
        TextView tip_yuan = (TextView) holder.getView(R.id.tip_yuan);

        // getItem uses ArrayList.get, so position must be below getItemCount.
        RecruitPositionModel.DetailsBean item = getItem(position);
        tv_other_position_name.setText(item.getPosition1());
        tv_experience.setText(item.getExperienceStr());

        // Enterprise head, name and position are set when an enterprise is present, and reset otherwise.
        if (item.getEnterprise()!=null){
            RecruitPositionModel.DetailsBean.EnterpriseBean enterprise = item.getEnterprise();
            String head = enterprise.getHead();
            Glide.with(context).load(head).apply(new RequestOptions().placeholder(R.drawable.img_no_head ).transforms(new CircleCrop())).into(iv_head);
            tv_user_name.setText(enterprise.getName());
            tv_position.setText(enterprise.getEnterprisePosition());
        }else {
            Glide.with(context).clear(iv_head);
            iv_head.setImageResource(R.drawable.img_no_head);
            tv_user_name.setText("");
            tv_position.setText("");
        }

        // Type 2 hides the yuan tip and the experience, and the full-time branch makes them
        // visible again, so a recycled card always ends up with the visibility of its own type.
        if(item.getType() == 2){
            tip_yuan.setVisibility(View.GONE);
            tv_experience.setVisibility(View.GONE);
            tv_job_type.setText("兼职");
            tv_base_salary.setText(item.getSettlementCycleStr());
            double salaryD = item.getSalary();
            // A whole salary prints without decimals, so 50.0 gives "50元/...". A fractional one
            // such as 50.5 gives salaryInt 0 and prints the double, "50.5元/...". A salary of 0.0
            // also falls to the double branch and shows "0.0".
            int salaryInt = salaryD%1==0? (int)salaryD : 0;
            if(salaryInt>0){
                tv_other_position_money.setText(salaryInt + "元/"+item.getSalaryTypeStr()+"-"+item.getSettlementCycleStr());
            }else {
                tv_other_position_money.setText(salaryD + "元/"+item.getSalaryTypeStr()+"-"+item.getSettlementCycleStr());
            }

            String settlementCycleStr = item.getSettlementCycleStr();
            int partTimeType = item.getPartTimeType();
            int workCycleType = item.getWorkCycleType();
            String workHoursBegin = item.getWorkHoursBegin();
            String workHoursEnd = item.getWorkHoursEnd();
            String workCycleTypeStr = item.getWorkCycleTypeStr();
            String shortWorkBeginTime = item.getShortWorkBeginTime();
            String shortWorkEndTime = item.getShortWorkEndTime();
            String customCycle = item.getCustomCycle();
            String workTime;
            // partTimeType 0 puts the date range before the work time; any other value shows only
            // the cycle and hours. In this branch shortWorkBeginTime and shortWorkEndTime must be
            // non-null and start with a four-digit year, or substring and parseInt throw.
            if (partTimeType == 0) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                String beginYear = shortWorkBeginTime.substring(0, 4);
                String endYear = shortWorkEndTime.substring(0, 4);
                // When both dates fall in the current year, the year is dropped: a value shaped
                // like yyyy-MM-dd loses its first five characters and its dashes become dots,
                // giving MM.dd.
                if (currentYear == Integer.parseInt(beginYear)&&currentYear==Integer.parseInt(endYear)) {
                    int start = shortWorkBeginTime.length();
                    int end = shortWorkEndTime.length();
                    String s = shortWorkBeginTime.substring(5, start).replace("-", ".");
                    String s2 = shortWorkEndTime.substring(5, end).replace("-", ".");
                    // When both hours equal "25:00", the hours are left out. Cycle type 0 then
                    // shows "随时可做", types 1 and 2 show workCycleTypeStr, type 3 shows customCycle
                    // if it is set, and anything else gives an empty line.
                    if (TextUtils.equals("25:00",workHoursBegin)&&TextUtils.equals("25:00",workHoursEnd)){
                        if (workCycleType==0){
                            workTime = s + "～" + s2 + "  随时可做";
                        }else if (workCycleType==1||workCycleType==2){
                            workTime = s + "～" + s2 + "  "+workCycleTypeStr;
                        }else if (workCycleType==3&&!TextUtils.isEmpty(customCycle)){
                            workTime = s + "～" + s2 + "  "+customCycle;
                        }else {
                            workTime = "";
                        }
                    }else {
                        // With hours present, type 3 needs a customCycle or the line is empty;
                        // every other cycle type uses workCycleTypeStr followed by "begin-end".
                        if (workCycleType==3){
                            if (!TextUtils.isEmpty(customCycle)) {
                                workTime = s + "～" + s2 + "  "+customCycle+"  "+workHoursBegin + "-" + workHoursEnd;
                            }else {
                                workTime = "";
                            }
                        }else {
                            workTime = s + "～" + s2 + "  "+workCycleTypeStr+"  "+workHoursBegin + "-" + workHoursEnd;
                        }
                    }
                }else {
                    // When the dates are in other years, the full dates are kept with dots and
                    // joined by ～, and the same cycle and hours rules follow.
                    String s = shortWorkBeginTime.replace("-", ".") + "～" + shortWorkEndTime.replace("-", ".")+"  ";
                    if (TextUtils.equals("25:00",workHoursBegin)&&TextUtils.equals("25:00",workHoursEnd)){
                        if (workCycleType==0){
                            workTime = s + "  随时可做";
                        }else if (workCycleType==1||workCycleType==2){
                            workTime = s + "  "+workCycleTypeStr;
                        }else if (workCycleType==3&&!TextUtils.isEmpty(customCycle)){
                            workTime = s + "  "+customCycle;
                        }else {
                            workTime = "";
                        }
                    }else {
                        if (workCycleType==3){
                            if (!TextUtils.isEmpty(customCycle)) {
                                workTime = s + "  "+customCycle+"  "+workHoursBegin + "-" + workHoursEnd;
                            }else {
                                workTime = "";
                            }
                        }else {
                            workTime = s+ "  "+workCycleTypeStr+"  "+workHoursBegin + "-" + workHoursEnd;
                        }
                    }
                }
            }else {
                // Without a date range only the cycle and hours remain: cycle type 1 with hours
                // 09:00 and 18:00 gives workCycleTypeStr followed by "  09:00-18:00".
                if (TextUtils.equals("25:00",workHoursBegin)&&TextUtils.equals("25:00",workHoursEnd)){
                    if (workCycleType==0){
                        workTime = "随时可做";
                    }else if (workCycleType==1||workCycleType==2){
                        workTime =  workCycleTypeStr;
                    }else if (workCycleType==3&&!TextUtils.isEmpty(customCycle)){
                        workTime =  customCycle;
                    }else {
                        workTime = "";
                    }
                }else {
                    if (workCycleType==3){
                        if (!TextUtils.isEmpty(customCycle)) {
                            workTime = customCycle+"  "+workHoursBegin + "-" + workHoursEnd;
                        }else {
                            workTime = "";
                        }
                    }else {
                        workTime = workCycleTypeStr+"  "+workHoursBegin + "-" + workHoursEnd;
                    }
                }
            }
            // The part-time card shows the work-time line in tv_education, which the full-time
            // branch fills with the education text.
            tv_education.setText(workTime);
        }else {
            // The full-time branch sets the job type, base salary, salary range and education on
            // every bind, overwriting whatever a part-time bind left in these views.
            tip_yuan.setVisibility(View.VISIBLE);
            tv_experience.setVisibility(View.VISIBLE);
            tv_job_type.setText("全职");
            tv_base_salary.setText("底薪：" + item.getBaseSalary() + "元");
            tv_other_position_money.setText(item.getSalaryMinimum() + "-" + item.getSalaryHighest());
            tv_education.setText(item.getEducationStr());
        }
    }

    public ArrayList<RecruitPositionModel.DetailsBean> getData() {
        return datas;
    }

    public RecruitPositionModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }


    public void updateRes(List<RecruitPositionModel.DetailsBean> res) {
        if (res != null) {
            datas.clear();
            datas.addAll(res);
            SyridexRecruirPositionAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Appends and redraws every row; a null list is ignored.
     */
    public void addRes(List<RecruitPositionModel.DetailsBean> res) {
        if (res != null) {
            datas.addAll(res);
            SyridexRecruirPositionAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Empties the caller's list as well, since it is the same object, and redraws.
     */
    public void clear() {
        datas.clear();
        SyridexRecruirPositionAdapter.this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The id is checked because only rl_related_other_work is registered; its tag holds the
     * position set at bind time.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_related_other_work) {
            Integer position = (Integer) view.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
        }

        /**
         * Caches findViewById results per id; a missing id is cached as null because containsKey
         * is checked rather than the value.
         */
        public View getView(int id) {
            View v;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
