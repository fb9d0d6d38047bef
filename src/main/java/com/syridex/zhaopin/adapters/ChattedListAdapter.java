/*
 * Shows the list of contacts already chatted with: a circle-cropped avatar, the name, a relative
 * time since the last chat and, depending on status fields, either profile details with the job
 * discussed or a single status message. Tapping a row's content view passes its position to the
 * listener, when one is set. Rows carry their position in a tag, so removeItem also rebinds the
 * rows after the removed one to keep those tags current.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.syridex.zhaopin.models.ChattedListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChattedListAdapter extends RecyclerView.Adapter<ChattedListAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflate;
    /**
     * The list given to the constructor is kept, not copied, so updateRes, addRes, clear and
     * removeItem change the caller's list too.
     */
    private List<ChattedListModel.DetailBean> conditions;
    private Context context;

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;
    private int position;
    private RecyclerView mRecyclerView;

    public ChattedListAdapter(Context context, List<ChattedListModel.DetailBean> conditions, RecyclerView mRecyclerView) {
        this.context = context;
        if (conditions != null) {
            this.conditions = conditions;
        } else {
            this.conditions = new ArrayList<>();
        }
        inflate = LayoutInflater.from(context);
        this.mRecyclerView = mRecyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate1 = inflate.inflate(R.layout.item_chatted_list, parent, false);
        return new ViewHolder(inflate1);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        View relContent = holder.getView(R.id.rel_content);
        // The tag holds the bind-time position that onClick reports.
        relContent.setTag(position);
        relContent.setOnClickListener(this);

        //头像
         ImageView  imgHead = (ImageView) holder.getView(R.id.img_head);

        //名字
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        //时间
        TextView timeTv = (TextView) holder.getView(R.id.tv_time);

        //性别和年龄的布局
         View  linSex = holder.getView(R.id.lin_sex);


                //性别
                TextView tvSex = (TextView) holder.getView(R.id.tv_sex);
                //年龄
                TextView tvAge = (TextView) holder.getView(R.id.tv_age);
                //学历
                TextView tvEducation = (TextView) holder.getView(R.id.tv_education);
                //经验
                TextView tvExperience = (TextView) holder.getView(R.id.tv_experience);


        //职位布局
         View  linPosition = holder.getView(R.id.lin_position);
        //职位
        TextView tvPosition = (TextView) holder.getView(R.id.tv_position);
        //异常
        TextView tvError = (TextView) holder.getView(R.id.tv_error);

        ChattedListModel.DetailBean chattedModelDetailBean = getItem(position);
        if(chattedModelDetailBean != null){
            //设置头像
            RequestOptions options = new RequestOptions().transform(new CircleCrop())
                    .placeholder(R.drawable.img_no_head);
            // Glide shows the default head image while the picture loads.
            Glide.with(context).load(chattedModelDetailBean.getUserHead()).apply(options).into(imgHead);


            //设置名字
            tvName.setText(chattedModelDetailBean.getUserName());


            // An empty time leaves the time view as it was.
            String date = chattedModelDetailBean.getChatLastTime();
            if(!TextUtils.isEmpty(date)){
                //设置时间

                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date nowDate = new java.util.Date(System.currentTimeMillis());
                String nowDateStr = fmt.format(nowDate);
                try {
                    Date lastDate = fmt.parse(date);
                    // Now is formatted and parsed back with the same minute-precision pattern, so
                    // both dates are cut to the minute before being compared.
                    Date nowDate1 = fmt.parse(nowDateStr);
                    int i = SyridexUtil.differentDays(lastDate, nowDate1);
                    long nowMiao = nowDate1.getTime();
                    long lastMiao = lastDate.getTime();
                    // l is the gap in seconds. Under an hour gives the "just now" text, and a last
                    // time later than now also lands there because l is negative.
                    long l = (nowMiao - lastMiao) / 1000;
                    if (l < 3600) {
                        timeTv.setText("刚刚");
                    } else if (i == 0) {
                        // On day difference 0 the hours are truncated; for example, 10:00 to 12:30
                        // gives 9000 seconds, and 9000/60/60 is 2.
                        timeTv.setText(l / 60 / 60 + "小时前");
                    } else if (i == 1) {
                        timeTv.setText("昨天");
                    } else if (i == 2) {
                        timeTv.setText("前天");
                    } else if (i>2 && i <= 30) {
                        timeTv.setText(i + "天前");
                    } else if (i <= 60) {
                        timeTv.setText("1个月前");
                    }else if (i <= 90) {
                        timeTv.setText("2个月前");
                    } else {
                        timeTv.setText("3个月前");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Only user status 1 goes on to check workStatus. A workStatus other than 1, 2 or 3
            // changes no visibility and no text.
            if(chattedModelDetailBean.getUserStatus() == 1){
                int workStatus = chattedModelDetailBean.getWorkStatus();
                if(workStatus == 1){
                    linSex.setVisibility(View.VISIBLE);
                    tvSex.setText(chattedModelDetailBean.getGenderStr());
                    tvAge.setText(chattedModelDetailBean.getAge() +"岁");

                    tvEducation.setText(chattedModelDetailBean.getDegreeStr());


                    //社会身份和从业日期
                     //1学生时 社会身份的值 1在校生 2已毕业
                    if(chattedModelDetailBean.getType() == 0 || chattedModelDetailBean.getSocialIdentity() == 0){

                        // With type 0 or social identity 0, the experience text is shown only when
                        // it is non-empty; otherwise the view keeps its earlier text.
                        if(!TextUtils.isEmpty(chattedModelDetailBean.getExpStr())){
                            tvExperience.setText(chattedModelDetailBean.getExpStr());
                        }

                    }else if(chattedModelDetailBean.getType() == 1){
                        if(chattedModelDetailBean.getSocialIdentity() == 1){
                            tvExperience.setText("在校生");
                        }else if(chattedModelDetailBean.getSocialIdentity() == 2){
                            tvExperience.setText("已毕业");
                        }
                    }



                    // Job delete flag 0 shows the job name. Any other value hides the job layout
                    // and shows a notice instead.
                    if(chattedModelDetailBean.getJobDelFlag() == 0){
                        linPosition.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        tvPosition.setText(chattedModelDetailBean.getJobName());
                    }else {
                        linPosition.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("沟通职位已删除");
                    }
                }else if(workStatus == 2){
                    // Workstatus 2 and 3 hide the profile and job layouts and show a status
                    // message in the error view.
                    linSex.setVisibility(View.GONE);
                    linPosition.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("该求职者简历状态异常");
                }else if(workStatus == 3){
                    linSex.setVisibility(View.GONE);
                    linPosition.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("该求职者已找到工作");
                }
            }else {
                // Any user status other than 1 shows the same message as workStatus 2.
                linSex.setVisibility(View.GONE);
                linPosition.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("该求职者简历状态异常");
            }
        }
    }




    public ChattedListModel.DetailBean getItem(int position){
        return conditions.get(position);
    }

    @Override
    public int getItemCount() {
        return conditions != null ? conditions.size() : 0;
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced in place and every row is
     * redrawn.
     */
    public void updateRes(List<ChattedListModel.DetailBean> list){
        if(list != null){
            conditions.clear();
            conditions.addAll(list);
            notifyDataSetChanged();
        }
    }
    public void addRes(List<ChattedListModel.DetailBean> list){
        if(list != null){
            conditions.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        conditions.clear();
        notifyDataSetChanged();
    }

    /**
     * removePosition must be a valid index; otherwise List.remove throws before any notification
     * is sent.
     */
    public void removeItem(int removePosition){
        conditions.remove(removePosition);
        // The later rows are rebound too, so the positions stored in their tags move up with them.
        notifyItemRemoved(removePosition);
        notifyItemRangeChanged(removePosition, conditions.size() - removePosition);
    }

    public interface  OnItemClicklistener{
         void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        // Only the row's content view is registered, and a missing listener makes the tap do
        // nothing.
        if(v.getId() == R.id.rel_content){
          if(onItemClicklistener != null){
              int tag = (int) v.getTag();
              onItemClicklistener.onItemClick(tag);
          }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer ,View> mCacheView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCacheView = new HashMap<>();
        }

        /**
         * Each id is looked up once per holder and then served from the map, a null result
         * included.
         */
        public View getView(int id){
            View view;
            if(mCacheView.containsKey(id)){
                view = mCacheView.get(id);
            }else {
                view = itemView.findViewById(id);
                mCacheView.put(id,view);
            }
            return view;
        }
    }

}
