/*
 * Shows job postings in a RecyclerView, each row with up to three rounded video cover images, the
 * job name, base and monthly salary range, district and distance, a strip of tag labels and the
 * company name. Binding builds the tag strip in three steps: an activity label from the employer's
 * last login time, a high-base-salary label, and benefit labels reordered so that those matching
 * the user's saved benefits come first. The user's benefits are read from preferences as JSON and
 * parsed on every bind. Row clicks go through the adapter's onClick, which forwards the tagged
 * position to the OnItemClickListener; list changes go through updateRes, addRes and clear.
 */
package com.syridex.zhaopin.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.CommodityModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutLineUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexUserListAdapter extends RecyclerView.Adapter<SyridexUserListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Keeps the caller's list itself when one is given, so the update methods change that same
     * object; null becomes an empty list.
     */
    private List<SyridexWorkListRootModel.ResultsBean> datas;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public SyridexUserListAdapter(Context context, List<SyridexWorkListRootModel.ResultsBean> datas){
        this.mContext = context;
        if (datas==null){
            this.datas = new ArrayList<>();
        }else {
            this.datas = datas;
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fulltime_position_user,parent,false);
        return new ViewHolder(view);
    }

    public List<SyridexWorkListRootModel.ResultsBean> getData(){
        return datas;
    }
    public SyridexWorkListRootModel.ResultsBean getItem(int position){
        return datas.get(position);
    }

    public void updateRes(List<SyridexWorkListRootModel.ResultsBean> res){
        if (res!=null){
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<SyridexWorkListRootModel.ResultsBean> res){
        if (res!=null){
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //view布局
        View viewLinItem = holder.getView(R.id.lin_item);
        // The adapter is the single click listener for all rows, and the tag carries this row's
        // position for onClick to read.
        viewLinItem.setTag(position);
        viewLinItem.setOnClickListener(this);
        SyridexWorkListRootModel.ResultsBean resultBean = datas.get(position);
        //功能播放的父局布局
        View rel_video_show = holder.getView(R.id.rel_video_show);
        //第一层视频局部
        View viewCardViewCover1 = holder.getView(R.id.card_video_cover1);
        //第二层视频局部
        View viewCardViewCover2 = holder.getView(R.id.card_video_cover2);
        //第三层视频局部
        View viewCardViewCover3 = holder.getView(R.id.card_video_cover3);
        //第三层视频
        ImageView imgVideoCover3 = (ImageView) holder.getView(R.id.img_video_cover3);
        //第二层视频
        ImageView imgVideoCover2 = (ImageView) holder.getView(R.id.img_video_cover2);
        //第一层视频
        ImageView imgVideoCover1 = (ImageView) holder.getView(R.id.img_video_cover1);
        //职位的名称
        TextView tvPositionName = (TextView) holder.getView(R.id.tv_position_name);
        //职位的月工资
        TextView tvPositionMoney = (TextView) holder.getView(R.id.tv_position_money);
        //与职位的距离

        TextView tvCityDistance = (TextView) holder.getView(R.id.tv_city_distance);
        //底薪
        TextView tvBase = (TextView) holder.getView(R.id.tv_salary_base);
        //核心tag标签
        SyridexFlowlayoutLineUtils flCoreTag = (SyridexFlowlayoutLineUtils) holder.getView(R.id.flow_item_label);
        //公司的简称
        TextView tvShortName = (TextView) holder.getView(R.id.tv_company_short_name);

        //视频封面最多显示三个，没有封面时隐藏整个视频区域
        SyridexWorkListRootModel.ResultsBean.EnterpriseBean enterprise = resultBean.getEnterprise();
        // Covers show only when the enterprise's video flag is 1 and it has at least one photo;
        // otherwise the whole cover area is hidden.
        if (enterprise.getAuthVideo() == 1) {
            rel_video_show.setVisibility(View.VISIBLE);
            List<String> photoList = resultBean.getEnterprise().getPhotoList();
            if (photoList != null && photoList.size() > 0) {
                int size = photoList.size();
                // Only the first three photos fill the three cards; any later entries are passed
                // over.
                for (int i = 0; i < size; i++) {
                    String photo = photoList.get(i);
                    if (i == 0) {
                        viewCardViewCover1.setVisibility(View.VISIBLE);
                        loadVideoCover(photo, imgVideoCover1);
                    } else if (i == 1) {
                        viewCardViewCover2.setVisibility(View.VISIBLE);
                        loadVideoCover(photo, imgVideoCover2);
                    } else if (i == 2) {
                        viewCardViewCover3.setVisibility(View.VISIBLE);
                        loadVideoCover(photo, imgVideoCover3);
                    }
                }
                // Example: two photos leave cards 1 and 2 visible and hide card 3. This explicit
                // hiding matters because a recycled row may have shown three cards before.
                if (size < 3) {
                    viewCardViewCover3.setVisibility(View.GONE);
                }
                if (size < 2) {
                    viewCardViewCover2.setVisibility(View.GONE);
                }
            } else {
                rel_video_show.setVisibility(View.GONE);
            }
        } else {
            rel_video_show.setVisibility(View.GONE);
        }
        tvPositionName.setText(resultBean.getJobName());
        tvBase.setText("底薪: " + resultBean.getBaseSalary() + "元");
        tvPositionMoney.setText(resultBean.getSalaryMinimum() + "-" + resultBean.getSalaryHighest() + "元/月");
        String distance = SyridexUtil.getShowDistance(resultBean.getDistance());
        String workDistrictStr = resultBean.getWorkDistrictStr();
        // When the utility returns an empty distance, only the district is shown, with no trailing
        // dash.
        if (TextUtils.isEmpty(distance)) {
            tvCityDistance.setText(workDistrictStr);
        } else {
            tvCityDistance.setText(workDistrictStr + "-" + distance);
        }

        // Old tag views are removed first because a recycled row still holds the labels from an
        // earlier bind; tags are then added in order: activity, high base salary, benefits.
        flCoreTag.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//注意月份是MM
        // The current time is formatted and parsed back with the same pattern, so both times lose
        // their milliseconds and are compared at one-second precision.
        String format2 = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if (enterprise != null) {
            try {
                if (!TextUtils.isEmpty(enterprise.getHiringLastLoginTime())) {

                    Date d1 = simpleDateFormat.parse(enterprise.getHiringLastLoginTime());  //从对象中拿到时间
                    Date d2 = simpleDateFormat.parse(format2);    //系统时间
                    long diff = d2.getTime() - d1.getTime();    //系统时间 - 记录时间 得到记录时间和当前系统时间的时间差
                    // Despite its name, this holds the difference in seconds.
                    long days = diff / (1000);      //得到传入时间和当前的的时间差后，将其转换为秒
                    //3小时内显示当前在线，3天内显示刚刚活跃。
                    if (days < 10800 && days > 0) {
                        TextView tv = (TextView) inflater.inflate(R.layout.biaoqian_tv_huoyue2, flCoreTag, false);
                        tv.setText("当前在线");
                        flCoreTag.addView(tv);
                    } else if (days < 3 * 24 * 60 * 60) {
                        TextView tv = (TextView) inflater.inflate(R.layout.biaoqian_tv_huoyue2, flCoreTag, false);
                        tv.setText("刚刚活跃");
                        flCoreTag.addView(tv);
                    }
                }
            } catch (ParseException e) {
                // A login time that doesn't match the pattern only prints the stack trace, and the
                // row gets no activity label.
                e.printStackTrace();
            }

        }
        // A flag of 1 adds the high-base-salary label after any activity label.
        if (resultBean.getBaseSalaryFlag() == 1) {
            TextView tv = (TextView) inflater.inflate(R.layout.biaoqian_tv_huoyue2, flCoreTag, false);
            tv.setText("底薪高");
            flCoreTag.addView(tv);
        }
        List<SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean> enterpriseCommodities = enterprise.getEnterpriseCommodities();
        if (enterpriseCommodities != null) {
            List<CommodityModel.ResultsBean> commodityModels = new ArrayList<CommodityModel.ResultsBean>();
            // The user's own benefit list is stored as JSON in preferences; when it is absent,
            // commodityModels stays empty and no reordering happens.
            String commodityData = SyridexPreferenceManager.getInstance().getCommodityUser();
            if (!TextUtils.isEmpty(commodityData)) {
                CommodityModel commodityModel = SyridexGson.fromJson(commodityData, CommodityModel.class);
                commodityModels = commodityModel.getResults();
            }
            if (commodityModels != null && commodityModels.size() > 0) {
                int sizeCommodity = commodityModels.size();
                int index = 0;
                // Each user benefit, in order, is moved to the next front slot of the enterprise
                // list when its name matches. Example: user [A, B] and enterprise [C, B, A] first
                // gives [A, C, B], then [A, B, C].
                for (int j = 0; j < sizeCommodity; j++) {
                    String commodityStr = commodityModels.get(j).getCommodityStr();
                    int size = enterpriseCommodities.size();
                    for (int z = 0; z < size; z++) {
                        if (TextUtils.equals(commodityStr, enterpriseCommodities.get(z).getName())) {
                            SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean enterpriseCommod = enterpriseCommodities.get(z);
                            // These changes are made to the model's own list, so they persist; on
                            // a later bind the matched items are already at the front and the same
                            // loop leaves the order unchanged.
                            enterpriseCommod.setSame(true);
                            enterpriseCommodities.remove(z);
                            enterpriseCommodities.add(index, enterpriseCommod);
                            index++;
                            break;
                        }
                    }
                }
            }
            int size = enterpriseCommodities.size();
            // Every benefit becomes one tag view, in the list's current order.
            for (int i = 0; i < size; i++) {
                TextView tv;
                if (enterpriseCommodities.get(i).isSame()) {
                    tv = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli2, flCoreTag, false);
                } else
                    tv = (TextView) inflater.inflate(R.layout.biaoqian_tv_fuli2, flCoreTag, false);
                tv.setText(enterpriseCommodities.get(i).getName());
                flCoreTag.addView(tv);
            }
        }
        //设置公司名称
        String enterpriseName = enterprise.getFullName();
        // Set to empty explicitly so a recycled row doesn't keep another company's name.
        if (!TextUtils.isEmpty(enterpriseName)) {
            tvShortName.setText(enterpriseName);
        } else {
            tvShortName.setText("");
        }
    }
    private void loadVideoCover(String url,ImageView imageView){
        // Center-crops first, then rounds the corners by 5dp converted to pixels for this device.
        Glide.with(mContext).load(url).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(SyridexDensityUtil.dip2px(mContext,5)))).into(imageView);
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the row view is registered with this listener; with no listener set the click is
        // dropped.
        if (i == R.id.lin_item) {
            if (onItemClickListener != null) {
                int position = (int) v.getTag();
                onItemClickListener.onListItemClick(position);
            }

        }
    }

    public interface OnItemClickListener {
        void onListItemClick(int position);
        void onListItemVideoClick(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches findViewById results per id, including null ones, so each id is searched at most
         * once per holder.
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
