/*
 * Shows one row per fan profile in a RecyclerView: an avatar cropped to a circle, the name, a
 * video marker, a phone badge, a formatted distance, the expected city, gender, age, experience
 * and education. onCreateViewHolder inflates the row layout, and onBindViewHolder reads the entry
 * at the given position and fills the row, using ViewHolder.getView to look up and cache child
 * views. Clicks on a row reach the adapter's own onClick, which reads the row position from the
 * view tag and forwards it to the OnItemClickListener if one is set. The list is shared with the
 * caller and is changed through updateRes, addRes and clear, each of which redraws the whole list.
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
import com.syridex.zhaopin.models.MyUserFansModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexUserFansAdapter extends RecyclerView.Adapter<SyridexUserFansAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Holds the caller's list itself when one is given, so updateRes, addRes and clear change that
     * same list object; a null argument is replaced with an empty list so the other methods never
     * meet null.
     */
    private ArrayList<MyUserFansModel.DetailsBean> datas;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SyridexUserFansAdapter(Context context, ArrayList<MyUserFansModel.DetailsBean> datas) {
        this.context = context;
        if (datas==null){
            this.datas = new ArrayList<>();
        }else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_fensie,parent,false);

        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every lookup goes through the holder's cache, so findViewById runs once per id per
        // holder even though binding repeats each time a row is recycled.
        View linItem = holder.getView(R.id.lin_item);
        //关注的人的头像
        ImageView imgCompanyHead = (ImageView) holder.getView(R.id.img_company_head);
        View imageVideoPlay = holder.getView(R.id.img_video_play);
        //关注的人的姓名
        TextView tvCompanyName = (TextView) holder.getView(R.id.tv_company_name);
        //关注的人手机认证
        View imgPhone = holder.getView(R.id.img_pubUserPhone);
        //关注的人与我的距离
        TextView tvDistance = (TextView) holder.getView(R.id.tv_position_distance);
        //关注的人的期望城市
        TextView tvCity = (TextView) holder.getView(R.id.tv_com_position_area);
        //关注的人的期望职位1
        TextView tvPosition1 = (TextView) holder.getView(R.id.tv_expect_position1);
        //关注的人的期望职位2
        TextView tvPosition2 = (TextView) holder.getView(R.id.tv_expect_position2);
        //关注的人的性别
        TextView tvSex = (TextView) holder.getView(R.id.tv_company_sex);
        //关注的人的年龄
        TextView tvAge = (TextView) holder.getView(R.id.tv_company_age);
        //关注的人的学历
        TextView tvEducation = (TextView) holder.getView(R.id.tv_company_education);
        //关注的人的经验
        TextView tvExperience = (TextView) holder.getView(R.id.tv_company_experience);

        final MyUserFansModel.DetailsBean fans = getItem(position);
        // With a null entry nothing is set, so a recycled row keeps the previous row's content.
        if (fans!=null) {

            Glide.with(context)
                    .load(fans.getHead())
                    .apply(new RequestOptions().placeholder(R.drawable.img_no_head)
                            .transform(new CircleCrop()))
                    .into(imgCompanyHead);
            // Each visibility is set in both branches because the row may be recycled from an
            // entry with the opposite value.
            if (fans.getVideoCount()>0){
                //有视频
                imageVideoPlay.setVisibility(View.VISIBLE);
            }else {
                imageVideoPlay.setVisibility(View.GONE);
            }
            tvCompanyName.setText(fans.getName());
            //认证了手机才显示
            if (fans.getPubUserPhone()==1){
                imgPhone.setVisibility(View.VISIBLE);
            }else {
                imgPhone.setVisibility(View.GONE);
            }
            String distance = "";
            double distanceDouble = fans.getDistance();
            // Zero or more than 500 km hides the distance; below 1000 it shows whole metres, so
            // 850.7 shows as 850m.
            if (distanceDouble == 0||distanceDouble>500*1000) {
                tvDistance.setVisibility(View.GONE);
            } else if (distanceDouble < 1000) {
                tvDistance.setVisibility(View.VISIBLE);
                distance = ((int) distanceDouble) + "m";
            } else if (distanceDouble >= 1000 && distanceDouble < 10000) {
                tvDistance.setVisibility(View.VISIBLE);
                // Two decimals in km: 2345 becomes 2345 / 1000 * 100 = 234.5, which rounds to 235,
                // divided by 100.0 gives 2.35km.
                distance = Math.round(distanceDouble / 1000 * 100) / 100.0 + "km";
            } else if (distanceDouble >= 10000 && distanceDouble < 100000) {
                tvDistance.setVisibility(View.VISIBLE);
                // One decimal in km: 23456 becomes 234.56, which rounds to 235, giving 23.5km.
                distance = Math.round(distanceDouble / 1000 * 10) / 10.0 + "km";
            } else {
                tvDistance.setVisibility(View.VISIBLE);
                // Whole km from 100 km up: 123456 rounds to 123km.
                distance = Math.round(distanceDouble / 1000) + "km";
            }
            // The dash is appended to whatever was built, including the empty string of the hidden
            // case.
            tvDistance.setText(distance + "-");

            //处理求职者的期望城市
            List<MyUserFansModel.DetailsBean.ResumeExpectRegionsBean> resumeExpectRegions = fans.getResumeExpectRegions();
            // Cleared first so that an empty or null region list doesn't leave a recycled row's
            // city on screen.
            tvCity.setText("");
            if (resumeExpectRegions != null) {
                if (resumeExpectRegions.size() > 0) {
                    int size = resumeExpectRegions.size();
                    // One region shows its district, or the whole-city label when the district is
                    // blank; more than one region shows only the first district followed by an
                    // ellipsis.
                    if (size == 1) {
                        if (TextUtils.isEmpty(resumeExpectRegions.get(0).getDistrictStr())) {
                            tvCity.setText("全市");
                        } else {
                            tvCity.setText(resumeExpectRegions.get(0).getDistrictStr());
                        }
                    } else {
                        tvCity.setText(resumeExpectRegions.get(0).getDistrictStr() + "...");
                    }
                }

            }
            // Gender 0 shows the male label, and every other value shows the female one.
            if (fans.getGender()==0){
                tvSex.setText("男");
            }else {
                tvSex.setText("女");
            }
            tvAge.setText(fans.getAge()+"岁");
            tvExperience.setText(fans.getExpStr()+"经验");
            tvEducation.setText(fans.getDegreeStr());

            // The position stored here is what onClick reads back; the adapter itself is the one
            // listener shared by all rows.
            linItem.setTag(position);
            linItem.setOnClickListener(this);

        }

    }

    public ArrayList<MyUserFansModel.DetailsBean> getData(){
        return datas;
    }
    public MyUserFansModel.DetailsBean getItem(int position){
        return datas.get(position);
    }

    /**
     * Ignores null; otherwise replaces the contents in place and redraws every row.
     */
    public void updateRes(List<MyUserFansModel.DetailsBean> res){
        if (res!=null){
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end of the current list, keeping existing entries, and redraws all rows.
     */
    public void addRes(List<MyUserFansModel.DetailsBean> res){
        if (res!=null){
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lin_item) {
            // The tag is the position written during binding; a click with no listener set does
            // nothing.
            int position = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Caches the result of findViewById per id, including a null result, so a missing id is
         * also looked up only once.
         */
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

}
