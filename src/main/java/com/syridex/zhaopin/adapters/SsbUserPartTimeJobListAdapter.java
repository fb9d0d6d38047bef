/*
 * Binds part-time job records into RecyclerView rows. Each row shows the title, a salary line, the
 * settlement cycle, up to three enterprise photo thumbnails, a work-time line and a location and
 * distance line. Work-time text and distance formatting are delegated to SyridexUtil. Photos are
 * loaded with Glide using a centre crop and 5dp rounded corners. The list can be replaced,
 * appended to or cleared, each of which redraws every row, and a tap on a row is passed to an
 * OnItemClickListener with the bound position.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能： 求职者兼职职位列表适配器<br/>
 */
public class SsbUserPartTimeJobListAdapter extends RecyclerView.Adapter<SsbUserPartTimeJobListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * When the caller passes a list, the adapter keeps that same list, so updateRes, addRes and
     * clear also change the caller's list.
     */
    private List<SsbUserPartTimeJobListModel.ResultsBean> datas;
    private Context mContext;
    /**
     * Read once from SyridexUtil when the adapter is constructed.
     */
    private String eid;

    public SsbUserPartTimeJobListAdapter(Context context, List<SsbUserPartTimeJobListModel.ResultsBean> data) {
        mContext = context;
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }

        eid = SyridexUtil.getEid(context);
    }

    /**
     * Optional; row taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies layout parameters, and false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_part_time_job_listview2, parent,false);
        return new ViewHolder(view);
    }

    public List<SsbUserPartTimeJobListModel.ResultsBean> getData() {
        return datas;
    }

    public SsbUserPartTimeJobListModel.ResultsBean getItem(int position){
        return datas.get(position);
    }

    // 刷新数据
    public void updateRes(List<SsbUserPartTimeJobListModel.ResultsBean> resList) {
        if (resList != null) {
            datas.clear();
            datas.addAll(resList);
            notifyDataSetChanged();
        }
    }

    // 添加数据
    public void addRes(List<SsbUserPartTimeJobListModel.ResultsBean> resList) {
        if (resList != null) {
            datas.addAll(resList);
            // Unlike a range insert, this rebinds every row after an append.
            notifyDataSetChanged();
        }
    }

    // 清空数据
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View lin_item = holder.getView(R.id.lin_item);
        // Set before the item null check, so every row carries its bound position and click
        // handler.
        lin_item.setTag(position);
        lin_item.setOnClickListener(this);

        TextView tv_position_name = (TextView) holder.getView(R.id.tv_position_name);
        TextView tv_salary1 = (TextView) holder.getView(R.id.tv_salary1);
        TextView tv_salary2 = (TextView) holder.getView(R.id.tv_salary2);

        TextView tv_part_time_job_time =   (TextView) holder.getView(R.id.tv_part_time_job_time);
        TextView tv_city_distance =   (TextView) holder.getView(R.id.tv_city_distance);

        // 视频封面
        View rel_video_show = holder.getView(R.id.rel_video_show);
        View card_video_cover1 = holder.getView(R.id.card_video_cover1);
        View card_video_cover2 = holder.getView(R.id.card_video_cover2);
        View card_video_cover3 = holder.getView(R.id.card_video_cover3);
        ImageView img_video_cover1 = (ImageView) holder.getView(R.id.img_video_cover1);
        ImageView img_video_cover2 = (ImageView) holder.getView(R.id.img_video_cover2);
        ImageView img_video_cover3 = (ImageView) holder.getView(R.id.img_video_cover3);

        SsbUserPartTimeJobListModel.ResultsBean resultsBean = getItem(position);
        if (resultsBean != null) {
            String jobName = resultsBean.getJobName();
            // 职位名称
            tv_position_name.setText(jobName);

            // 薪资
            String salary_type_name = SyridexUtil.trimZero(String.valueOf(resultsBean.getSalary())) + "元/" + resultsBean.getSalaryTypeStr();
            tv_salary1.setText(salary_type_name);

            tv_salary2.setText(resultsBean.getSettlementCycleStr());

            SsbUserPartTimeJobListModel.ResultsBean.EnterpriseBean enterprise = resultsBean.getEnterprise();
            // When there is no enterprise, the photo block keeps whatever visibility the recycled
            // row already had.
            if (enterprise != null) {
                // 视频封面
                List<String> videoPicList = enterprise.getPhotoList();

                // The photo block is shown only when the enterprise has at least one photo URL.
                if (videoPicList != null && videoPicList.size() > 0) {
                    rel_video_show.setVisibility(View.VISIBLE);

                    int size = videoPicList.size();
                    // Only the first three URLs are used. The first is loaded into
                    // img_video_cover3 and the third into img_video_cover1, while the cards are
                    // made visible in order 1, 2, 3.
                    for (int i = 0; i < size; i++) {
                        String videoPicStr = videoPicList.get(i);
                        if (i == 0) {
                            card_video_cover1.setVisibility(View.VISIBLE);
                            loadVideoCover(videoPicStr, img_video_cover3);
                        } else if (i == 1) {
                            card_video_cover2.setVisibility(View.VISIBLE);
                            loadVideoCover(videoPicStr, img_video_cover2);
                        } else if (i == 2) {
                            card_video_cover3.setVisibility(View.VISIBLE);
                            loadVideoCover(videoPicStr, img_video_cover1);
                        }
                    }

                    // Cards beyond the photo count are hidden; for example, two photos leave cards
                    // 1 and 2 visible and card 3 gone. Shown cards were set visible above, so they
                    // reappear on recycled rows.
                    if (size < 3) {
                        card_video_cover3.setVisibility(View.GONE);
                    }

                    if (size < 2) {
                        card_video_cover2.setVisibility(View.GONE);
                    }

                } else {
                    rel_video_show.setVisibility(View.GONE);
                }
            }

            int partTimeType = resultsBean.getPartTimeType();
            int workCycleType = resultsBean.getWorkCycleType();
            String workCycleTypeStr = resultsBean.getWorkCycleTypeStr();
            String customCycle = resultsBean.getCustomCycle();
            String workHoursBegin = resultsBean.getWorkHoursBegin();
            String workHoursEnd = resultsBean.getWorkHoursEnd();

            // All the time fields go to SyridexUtil.setPartJobWorkTime, which writes the text into
            // tv_part_time_job_time.
            SyridexUtil.setPartJobWorkTime(tv_part_time_job_time,workCycleType,partTimeType,
                    resultsBean.getShortWorkBeginTime(),resultsBean.getShortWorkEndTime(),
                    workHoursBegin,workHoursEnd,workCycleTypeStr,customCycle);

            String distance = SyridexUtil.getShowDistance(resultsBean.getDistance());

            String workDistrictStr = resultsBean.getWorkDistrictStr();
            // Nationwide jobs show "全国可做" and no distance. Otherwise "-" and the distance are
            // added after the district only when SyridexUtil returns a non-empty distance.
            if (TextUtils.equals(workDistrictStr, "全国")){
                tv_city_distance.setText("全国可做");
            } else {
                if (TextUtils.isEmpty(distance)){
                    tv_city_distance.setText(workDistrictStr);
                } else {
                    tv_city_distance.setText(workDistrictStr + "-" + distance);
                }
            }
        }
    }

    private void loadVideoCover(String videoPicStr,ImageView image){
        // dip2px turns 5dp into pixels for the device. CenterCrop runs before RoundedCorners, so
        // the corners are rounded on the cropped image.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(mContext, 5.0f)));

        Glide.with(mContext).load(videoPicStr).apply(options).into(image);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_item:
                if (onItemClickListener != null) {
                    // Unboxes the Integer position set as the tag in onBindViewHolder.
                    int position = (int) v.getTag();
                    onItemClickListener.onListItemClick(position);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only onListItemClick is called from this adapter.
     */
    public interface OnItemClickListener {
        void onListItemClick(int position);

        void onListItemVideoClick(int position);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per holder, keyed by view id. An id that is not found is
         * cached as null too, because containsKey is checked rather than the value.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int res) {
            View view = null;

            if (!mCatchView.containsKey(res)) {
                view = itemView.findViewById(res);
                mCatchView.put(res, view);
            } else {
                view = mCatchView.get(res);
            }

            return view;
        }
    }
}
