/*
 * Feeds a RecyclerView with job postings from a list of RecruitPositionModel.DetailsBean, adding
 * one footer row after the last posting whenever the list is non-empty. getItemCount and
 * getItemViewType agree on the layout: positions 0 to size-1 are postings (type 0) and position
 * size is the footer (type 1). onBindViewHolder fills only posting rows. It builds part-time text
 * when getType() is 2 and full-time text otherwise, and tags each row's clickable area with its
 * position so onClick can report it to the registered OnItemClickListener. updateRes, addRes and
 * clear change the list in place and refresh the whole view.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.RecruitPositionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexEnterpriseOnlinePositionAdapter extends RecyclerView.Adapter<SyridexEnterpriseOnlinePositionAdapter.ViewHolder> implements View.OnClickListener{

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the caller's list itself, not a copy, so the adapter and the caller share additions
     * and removals; it is never null after construction because a null argument is replaced by an
     * empty list.
     */
    private ArrayList<RecruitPositionModel.DetailsBean> datas;

    private int width;
    private int []backgroundIndex = new int[]{
            R.color.bitmap1, R.color.bitmap2, R.color.bitmap3, R.color.bitmap4,
            R.color.bitmap5, R.color.bitmap6, R.color.bitmap7};
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public SyridexEnterpriseOnlinePositionAdapter(Context context , ArrayList<RecruitPositionModel.DetailsBean> datas){
        this.context = context;
        if(datas==null){
            this.datas = new ArrayList<RecruitPositionModel.DetailsBean>();
        }else{
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);

        width = (SyridexDensityUtil.getScreenWidthSize(context)-30)/2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 is a posting row and any other type gets the footer layout; the type comes from
        // getItemViewType.
        if(viewType == 0){
            view = layoutInflater.inflate(R.layout.item_position_ohter_work3, parent, false);
        }else{
            view = layoutInflater.inflate(R.layout.listview_footer_baseline2, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Footer rows get no binding and are shown as inflated.
        if(getItemViewType(position) == 0){
            View rl_related_other_work = holder.getView(R.id.rl_related_other_work);
            // onClick reads this position back from the tag; because the tag is reset on every
            // bind, a recycled row always reports its current position.
            rl_related_other_work.setTag(position);
            rl_related_other_work.setOnClickListener(this);

            TextView tv_other_position_name = (TextView) holder.getView(R.id.tv_other_position_name);
            TextView tv_other_position_money = (TextView) holder.getView(R.id.tv_other_position_money);
            TextView tv_education = (TextView) holder.getView(R.id.tv_education);//学历
            TextView tv_experience = (TextView) holder.getView(R.id.tv_experience);//工作经验
            TextView tv_base_salary = (TextView)holder.getView(R.id.tv_base_salary);
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
            TextView tv_position = (TextView) holder.getView(R.id.tv_position);
            ImageView img_ismarry = (ImageView) holder.getView(R.id.img_ismarry);
            TextView tv_job_type = (TextView) holder.getView(R.id.tv_job_type);
            TextView tip_yuan = (TextView) holder.getView(R.id.tip_yuan);

            RecruitPositionModel.DetailsBean detailsBean =getItem(position);
            if(detailsBean.isMatch()){
                img_ismarry.setVisibility(View.VISIBLE);
            }else{
                img_ismarry.setVisibility(View.GONE);
            }

                tv_other_position_name.setText(detailsBean.getPosition1());
                tv_experience.setText(detailsBean.getExperienceStr());
            // Both branches set all three enterprise views, so a recycled row never keeps the head
            // image or names from an earlier posting; clear cancels any pending Glide load into
            // iv_head before the placeholder is set.
            if(detailsBean.getEnterprise()!=null){
                RecruitPositionModel.DetailsBean.EnterpriseBean enterpriseBean=detailsBean.getEnterprise();
                String headUrl = enterpriseBean.getHead();
                Glide.with(context).load(headUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_no_head)
                                .transforms(new CircleCrop()))
                        .into(iv_head);
                tv_user_name.setText(enterpriseBean.getName());
                tv_position.setText(enterpriseBean.getEnterprisePosition());
            }else {
                Glide.with(context).clear(iv_head);
                iv_head.setImageResource(R.drawable.img_no_head);
                tv_user_name.setText("");
                tv_position.setText("");
            }

            // Type 2 is shown as part-time: the yuan tip and experience are hidden, and
            // tv_education is reused for the work schedule text built below.
            if (detailsBean.getType()==2){
                tip_yuan.setVisibility(View.GONE);
                tv_experience.setVisibility(View.GONE);
                tv_job_type.setText("兼职");
                //工资
                tv_base_salary.setText(detailsBean.getSettlementCycleStr());
                double salary= detailsBean.getSalary();
                int salaryInt = 0;
                // salaryInt is set only when salary has no fractional part, so 150.0 prints as
                // 150元/... while 12.5 leaves salaryInt at 0 and prints 12.5元/...; a salary of 0.0
                // also takes the second branch and prints 0.0.
                if (salary % 1.0 == 0) {
                    salaryInt = (int) salary;
                }

                if(salaryInt>0){
                    tv_other_position_money.setText(salaryInt+"元/"+detailsBean.getSalaryTypeStr()+"-"+detailsBean.getSettlementCycleStr());
                }else{
                    tv_other_position_money.setText(salary+"元/"+detailsBean.getSalaryTypeStr()+"-"+detailsBean.getSettlementCycleStr());
                }
                String setd = detailsBean.getSettlementCycleStr();

                //工作时间段
        int partTimeType = detailsBean.getPartTimeType(); //兼职类型，0为短期，其他为长期
        int workCycleType = detailsBean.getWorkCycleType(); //0为随时可做
        String workHoursBegin = detailsBean.getWorkHoursBegin(); //兼职开始时间
        String workHoursEnd = detailsBean.getWorkHoursEnd(); //兼职结束时间
        String workCycleTypeStr =detailsBean.getWorkCycleTypeStr();//周期类型
        String shortWorkBeginTime = detailsBean.getShortWorkBeginTime();//时间段--开始日期
        String shortWorkEndTime =detailsBean.getShortWorkEndTime();//时间段--结束日期
        String customCycle = detailsBean.getCustomCycle();//周期
        //兼职时间部分
        if (0 == partTimeType){//短期
            Calendar calendar = Calendar.getInstance();
            int year =calendar.get(Calendar.YEAR);
            // Both date strings are expected to start with a four-digit year; a shorter string
            // makes substring throw StringIndexOutOfBoundsException and a non-numeric one makes
            // parseInt throw NumberFormatException.
            String shortWorkBeginTime_ = shortWorkBeginTime.substring(0,4);
            String shortWorkEndTime_ = shortWorkEndTime.substring(0,4);
            // When both dates fall in the current calendar year the year is dropped: substring(5)
            // removes the year and its separator, so a YYYY-MM-DD value becomes MM.DD after the
            // dash replacement.
            if (year==Integer.parseInt(shortWorkBeginTime_)&&year==Integer.parseInt(shortWorkEndTime_)){
                int shortWorkBeginTimeLength =shortWorkBeginTime.length();
                int shortWorkEndTimeLength =shortWorkEndTime.length();
                shortWorkBeginTime = shortWorkBeginTime.substring(5,shortWorkBeginTimeLength);
                shortWorkEndTime =shortWorkEndTime.substring(5,shortWorkEndTimeLength);
                shortWorkBeginTime=shortWorkBeginTime.replace("-",".");
                shortWorkEndTime  = shortWorkEndTime.replace("-",".");
                // Begin and end both equal to "25:00" is the case where no hour range is appended;
                // otherwise the text ends with begin-end hours.
                if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                    // workCycleType 0 shows the fixed 随时可做 label, 1 and 2 show workCycleTypeStr, 3
                    // shows the custom cycle if it is non-empty, and any other value, or type 3
                    // with an empty custom cycle, clears the schedule text.
                    if (workCycleType == 0) {
                        customCycle = shortWorkBeginTime + "～" + shortWorkEndTime + "  随时可做" ;
                    } else if (workCycleType == 1 || workCycleType == 2) {
                        customCycle = shortWorkBeginTime + "～" + shortWorkEndTime + "  " +workCycleTypeStr ;
                    } else if ((workCycleType == 3) && (!TextUtils.isEmpty(customCycle))) {
                        customCycle =shortWorkBeginTime + "～" + shortWorkEndTime +"  "+customCycle;
                    } else {
                        customCycle = "";
                    }
                } else {
                    // With hours present, every type except 3 uses workCycleTypeStr, so types
                    // outside 0 to 3 are not cleared here as they are in the branch above.
                    if (workCycleType != 3) {
                        customCycle = shortWorkBeginTime + "～" + shortWorkEndTime + "  " + workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                    } else if (!TextUtils.isEmpty(customCycle)) {
                        customCycle = shortWorkBeginTime + "～" + shortWorkEndTime + "  " + customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                    } else {
                        customCycle = "";
                    }

                }
            }else{
                // Dates from another year keep their full form with dashes turned to dots;
                // shortWorkBeginTime now holds the whole range plus two trailing spaces, so the
                // branches below add two more spaces before the cycle text.
                shortWorkBeginTime=shortWorkBeginTime.replace("-",".")+"～"+shortWorkEndTime.replace("-",".")+"  ";
                if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                    if (workCycleType == 0) {
                        customCycle = shortWorkBeginTime+ "  随时可做" ;
                    } else if (workCycleType == 1 || workCycleType == 2) {
                        customCycle = shortWorkBeginTime+ "  " +workCycleTypeStr ;
                    } else if ((workCycleType == 3) && (!TextUtils.isEmpty(customCycle))) {
                        customCycle =shortWorkBeginTime +"  "+customCycle;
                    } else {
                        customCycle = "";
                    }
                } else {
                    if (workCycleType != 3) {
                        customCycle = shortWorkBeginTime+ "  " + workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                    } else if (!TextUtils.isEmpty(customCycle)) {
                        customCycle = shortWorkBeginTime +"  "+customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                    } else {
                        customCycle = "";
                    }
                }
            }
        }else{//长期
            // Long-term rows show only the cycle and hours; type 3 with a non-empty custom cycle
            // keeps customCycle as fetched from the bean.
            if (TextUtils.equals("25:00", workHoursBegin) && TextUtils.equals("25:00", workHoursEnd)) {
                if (workCycleType == 0) {
                    customCycle = "随时可做";
                } else if (workCycleType == 1 || workCycleType == 2) {
                    customCycle = workCycleTypeStr;
                } else if ((workCycleType == 3) && (!TextUtils.isEmpty(customCycle))) {
                    // 自定义周期保持原值
                }else{
                    customCycle = "";
                }
            } else {
                if (workCycleType != 3) {
                    customCycle = workCycleTypeStr + "  " + workHoursBegin + "-" + workHoursEnd;
                } else if (!TextUtils.isEmpty(customCycle)) {
                    customCycle = customCycle + "  " + workHoursBegin + "-" + workHoursEnd;
                } else {
                    customCycle = "";
                }
            }
        }
        tv_education.setText(customCycle);
            }else{
                // Full-time rows show the base salary, a min-max range and the education text, and
                // they make visible again the views that a part-time bind may have hidden on this
                // recycled row.
                tip_yuan.setVisibility(View.VISIBLE);
                tv_experience.setVisibility(View.VISIBLE);
                tv_job_type.setText("全职");
                tv_base_salary.setText("底薪："+detailsBean.getBaseSalary()+"元");
                tv_other_position_money.setText(detailsBean.getSalaryMinimum()+"-"+detailsBean.getSalaryHighest());
                tv_education.setText(detailsBean.getEducationStr());
            }
         }
    }

    public ArrayList<RecruitPositionModel.DetailsBean> getData(){
        return this.datas ;
    }

    public RecruitPositionModel.DetailsBean getItem(int index){
        return this.datas.get(index);
    }
    /**
     * Copies the argument before clearing, so passing the adapter's own list (as returned by
     * getData) refills it instead of emptying it; a null argument leaves the data and the view
     * untouched.
     */
    public void updateRes(List<RecruitPositionModel.DetailsBean> datas) {
        if (datas != null) {
            List<RecruitPositionModel.DetailsBean> copy = new ArrayList<RecruitPositionModel.DetailsBean>(datas);
            this.datas.clear();
            this.datas.addAll(copy);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the shared list and redraws every row; null is ignored.
     */
    public void addRes(List<RecruitPositionModel.DetailsBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Once the list is cleared, getItemCount returns 0, so the footer disappears as well.
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list of n postings gives n + 1 rows, the last being the footer; an empty list gives 0,
        // so a lone footer is never shown.
        return datas != null && datas.size() != 0 ? datas.size() + 1 :0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the extra row that getItemCount adds.
        if (position == datas.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Caches findViewById results by id for the life of this holder, so each view is looked up
         * once per inflated row; an id that is not found caches null as well.
         */
        private Map<Integer, View> mCatchView = new HashMap<Integer, View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View v = null;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }

    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_related_other_work){
            // The tag was set in onBindViewHolder to the row's adapter position, so the listener
            // receives an index into getData().
            int index = (Integer)(v.getTag());
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(index);
            }
        }
    }

    public  interface OnItemClickListener{
        public void onItemClick(int index);
    }
}
