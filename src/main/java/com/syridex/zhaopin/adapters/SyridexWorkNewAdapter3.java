/*
 * Fills one job-listing row from a results record: optional company video covers, job title, base
 * and range salary, district with distance, a row of tags and the company's full name. The tags
 * are rebuilt on each bind in a fixed order. First comes an activity tag based on the hiring
 * side's last login time, then a high-base-salary tag, then the company's welfare items. Welfare
 * items that match the user's saved welfare preferences are moved to the front and flagged. The
 * saved preferences are read as JSON through SyridexPreferenceManager on every bind.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.List;

public class SyridexWorkNewAdapter3 extends SingleBaseAdapter<SyridexWorkListRootModel.ResultsBean> {

    private Context context;

    public SyridexWorkNewAdapter3(Context context, List<SyridexWorkListRootModel.ResultsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, SyridexWorkListRootModel.ResultsBean item) {
        View rel_video_show = holder.getView(R.id.rel_video_show);
        View card_video_cover1 = holder.getView(R.id.card_video_cover1);
        View card_video_cover2 = holder.getView(R.id.card_video_cover2);
        View card_video_cover3 = holder.getView(R.id.card_video_cover3);

        ImageView img_video_cover3 = (ImageView) holder.getView(R.id.img_video_cover3);
        ImageView img_video_cover2 = (ImageView) holder.getView(R.id.img_video_cover2);
        ImageView img_video_cover1 = (ImageView) holder.getView(R.id.img_video_cover1);

        TextView tv_position_name = (TextView) holder.getView(R.id.tv_position_name);
        TextView tv_position_money = (TextView) holder.getView(R.id.tv_position_money);
        TextView tv_distance = (TextView) holder.getView(R.id.tv_city_distance);
        TextView tv_base_salary = (TextView) holder.getView(R.id.tv_salary_base);
        SyridexFlowlayoutLineUtils flow = (SyridexFlowlayoutLineUtils) holder.getView(R.id.flow_item_label);
        TextView tv_company_short_name = (TextView) holder.getView(R.id.tv_company_short_name);

        //企业信息
        SyridexWorkListRootModel.ResultsBean.EnterpriseBean enterprise = item.getEnterprise();
        //企业是否有视频，1有
        int authVideo = item.getEnterprise().getAuthVideo();
        // Covers appear only when authVideo is 1 and the photo list is non-empty; otherwise the
        // whole video area is hidden.
        if (authVideo == 1) {
            rel_video_show.setVisibility(View.VISIBLE);
            List<String> photoList = item.getEnterprise().getPhotoList();
            if (photoList != null && photoList.size() > 0) {
                int size = photoList.size();
                // Only the first three photos are used; each index reveals its card, and any
                // further entries are ignored.
                for (int i = 0; i < size; i++) {
                    String media = photoList.get(i);
                    if (i == 0) {
                        card_video_cover1.setVisibility(View.VISIBLE);
                        loadVideoCover(media, img_video_cover3);
                    } else if (i == 1) {
                        card_video_cover2.setVisibility(View.VISIBLE);
                        loadVideoCover(media, img_video_cover2);
                    } else if (i == 2) {
                        card_video_cover3.setVisibility(View.VISIBLE);
                        loadVideoCover(media, img_video_cover1);
                    }
                }
                // Cards beyond the list size are hidden explicitly, so two photos leave card three
                // hidden. The first card is always shown in this branch because the list has at
                // least one entry.
                if (size < 3) {
                    card_video_cover3.setVisibility(View.GONE);
                }
                if (size < 2) {
                    card_video_cover2.setVisibility(View.GONE);
                }
            } else {
                rel_video_show.setVisibility(View.GONE);
            }
        } else {
            rel_video_show.setVisibility(View.GONE);
        }

        //岗位名称
        tv_position_name.setText(item.getJobName());
        tv_base_salary.setText(item.getBaseSalary() + "元");//底薪
        tv_position_money.setText(item.getSalaryMinimum() + "-" + item.getSalaryHighest() + "元/月");//薪资
        String distance = SyridexUtil.getShowDistance(item.getDistance());//距离
        String cityname = item.getWorkDistrictStr();
        // With no distance string only the district is shown; otherwise the district and distance
        // are joined by a dash.
        if (TextUtils.isEmpty(distance)) {
            tv_distance.setText(cityname);
        } else {
            tv_distance.setText(cityname + "-" + distance);
        }

        flow.removeAllViews();// 去掉之前添加的view
        LayoutInflater mInflater = LayoutInflater.from(context);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted and parsed back, so both dates go through the same pattern
        // and lose their milliseconds before subtraction.
        String format2 = format.format(new Date(System.currentTimeMillis()));
        try {
            Date parse = format.parse(enterprise.getHiringLastLoginTime());
            Date date = format.parse(format2);
            // HiringLastLoginTime 活跃时间
            long between = (date.getTime() - parse.getTime()) / 1000;//除以1000是为了转换成秒
            // The gap is in seconds. A gap under 10,800 and above zero is tagged "当前在线". Any other
            // gap under 259,200, zero or negative included, is tagged "刚刚活跃". Larger gaps get no
            // activity tag. For example, a login five hours ago gives 18,000 seconds and "刚刚活跃".
            if (between < 10800 && between > 0) {
                TextView tv1 = (TextView) mInflater.inflate(R.layout.biaoqian_tv_huoyue2, flow, false);
                tv1.setText("当前在线");
                flow.addView(tv1);
            } else if (between < 3 * 24 * 3600) {//three_day
                TextView tv2 = (TextView) mInflater.inflate(R.layout.biaoqian_tv_huoyue2, flow, false);
                tv2.setText("刚刚活跃");
                flow.addView(tv2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Added after any activity tag, so it comes right after that tag in the row.
        if (item.getBaseSalaryFlag() == 1) {
            TextView tv2 = (TextView) mInflater.inflate(R.layout.biaoqian_tv_huoyue2, flow, false);
            tv2.setText("底薪高");
            flow.addView(tv2);
        }

        //福利列表
        List<SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean> enterpriseCommodities = enterprise.getEnterpriseCommodities();
        if (enterpriseCommodities != null) {
            //匹配判断福利列表个人信息
            List<CommodityModel.ResultsBean> commoditylist = new ArrayList<>();
            // The saved preferences are parsed as JSON on each bind. An empty string leaves the
            // match list empty, and a null results list skips the matching step.
            String commodityUser = SyridexPreferenceManager.getInstance().getCommodityUser();
            if (!TextUtils.isEmpty(commodityUser)) {
                CommodityModel commodityModel = SyridexGson.fromJson(commodityUser, CommodityModel.class);
                commoditylist = commodityModel.getResults();
            }
            if (commoditylist != null && commoditylist.size() > 0) {
                //福利列表排序，把同类项放到最前边
                int commodityTypeSize = commoditylist.size();
                // j marks the end of the matched block at the front. For each saved preference in
                // order, the first welfare item with the same name is flagged, removed and
                // reinserted at j. For example, preferences [A, C] and items [B, C, A] first give
                // [A, B, C], then C moves to index 1, giving [A, C, B].
                int j = 0;
                for (int i = 0; i < commodityTypeSize; i++) {
                    // The size is re-read for each preference; a remove followed by a reinsert
                    // leaves it unchanged.
                    int jobcity = enterpriseCommodities.size();
                    for (int n = 0; n < jobcity; n++) {
                        if (TextUtils.equals(commoditylist.get(i).getCommodityStr(), enterpriseCommodities.get(n).getName())) {
                            SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean jobTypeBean = enterpriseCommodities.get(n);
                            jobTypeBean.setSame(true);
                            enterpriseCommodities.remove(n);
                            enterpriseCommodities.add(j, jobTypeBean);
                            j++;
                            // Stops at the first match, so one preference moves at most one item.
                            break;
                        }
                    }
                }
            }

            // Welfare tags are appended after the activity and salary tags, in the reordered
            // sequence.
            int fuliSize = enterpriseCommodities.size();
            for (int i = 0; i < fuliSize; i++) {
                TextView tv3;
                if (enterpriseCommodities.get(i).isSame()) {
                    tv3 = (TextView) mInflater.inflate(R.layout.biaoqian_tv_fuli2, flow, false);
                } else {
                    tv3 = (TextView) mInflater.inflate(R.layout.biaoqian_tv_fuli2, flow, false);
                }
                tv3.setText(enterpriseCommodities.get(i).getName());
                flow.addView(tv3);
            }
        }

        String name = enterprise.getFullName();
        enterprise.getEnterprisePosition();
        enterprise.getName();
        // An empty full name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(name)) {
            tv_company_short_name.setText(name);
        }
    }

    /**
     * Loads a cover centre-cropped, with corners rounded by 5 dp converted through dip2px.
     */
    private void loadVideoCover(String url, ImageView imgCover) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(context, 5)))).into(imgCover);
    }

}
