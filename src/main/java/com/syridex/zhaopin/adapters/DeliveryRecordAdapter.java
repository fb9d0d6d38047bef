/*
 * Binds each CommunicatedListModel.ResultsBean in mData to one list row, with a layout for
 * part-time entries (type 2) and another for all other types. A row is greyed and shows the stop
 * marker unless its user status, enterprise status and job status are all 1. Rows also get a
 * relative date, a distance, up to three cover images loaded through Glide, and a row of labels. A
 * position-keyed selection, shared by setSelect, getSelected and getView, drives an optional
 * checkbox column. The constructor must fill mData before the first bind, and every row is rebuilt
 * by notifyDataSetChanged after any data, selection or checkbox change.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.CommunicatedListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryRecordAdapter extends BaseAdapter {
    private Context context;
    private boolean isOnline;
    private List<CommunicatedListModel.ResultsBean> results;
    /**
     * Holds true for each checked row, keyed by its position in mData; getView only tests whether
     * a key is present to set the checkbox.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Maps each checked position to the record id read by getId() when it was selected; entries
     * are not remapped when mData is later replaced or appended.
     */
    private Map<Integer, Integer> selectedMap = new HashMap<Integer, Integer>();
    private boolean isShowCB;
    /**
     * Backing list for every row; getCount and getView read it, and updateData and addData change
     * its contents in place, so the field itself is never reassigned.
     */
    private List<CommunicatedListModel.ResultsBean> mData = new ArrayList<>();

    public List<CommunicatedListModel.ResultsBean> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // mData is created non-null at construction, so this returns the current size; an empty
        // list gives zero rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * A loadMode of 0 replaces the contents through updateData, which skips a null list; any other
     * value appends through addData. Because mData starts empty, both paths give the same rows for
     * a non-null list.
     */
    public DeliveryRecordAdapter(Context context, List<CommunicatedListModel.ResultsBean> results, boolean isShowCB, int loadMode) {
        this.context = context;
        this.results = results;
        this.isShowCB = isShowCB;
        if (loadMode == 0) {
            updateData(results);
        } else {
            addData(results);
        }
    }

    /**
     * Shows or hides the checkbox column by redrawing every row; the current selection is kept.
     */
    public void setShowCB(boolean showCB) {
        isShowCB = showCB;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the rows already shown and redraws; the new entries take positions after the
     * existing ones.
     */
    public void addData(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows and redraws; a null list is ignored, so the rows shown before stay on
     * screen.
     */
    public void updateData(List list) {
        if (list != null) {
            try {
                mData.clear();
                mData.addAll(list);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles one row. For example, the first call with 3 stores 3 in map and 3 mapped to that
     * record's id in selectedMap, and a second call with 3 removes both. Position must be inside
     * mData when selecting, or mData.get throws.
     */
    public void setSelect(int position) {
        if (map.containsKey(position)) {
            map.remove(position);
            selectedMap.remove(position);
        } else {
            map.put(position, true);
            selectedMap.put(position, mData.get(position).getId());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selectedMap field itself, so selections made after this call also appear in the
     * returned map.
     */
    public Map getSelected() {
        return selectedMap;
    }

    /**
     * Rows are not exposed through getItem or getItemId; getmData gives the backing list.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no view to recycle; its child views are
        // looked up once and cached in a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_record, null);
            holder = new ViewHolder();

            holder.rel_head = convertView.findViewById(R.id.rel_head);
            holder.positionHead = convertView.findViewById(R.id.img_position_head);//公司头像
            holder.indentification = convertView.findViewById(R.id.img_identification);//是否认证标记
            holder.positionName = convertView.findViewById(R.id.tv_position_name);//名称
            holder.positionMoney = convertView.findViewById(R.id.tv_position_money);//工资
            holder.positionDistance = convertView.findViewById(R.id.tv_position_distance);//距离
            holder.positionArea = convertView.findViewById(R.id.tv_com_position_area);//地理位置
            holder.itemLabel = convertView.findViewById(R.id.flow_item_label);//标签
            holder.tv_company_short_name = convertView.findViewById(R.id.tv_company_short_name);//先隐藏 公司名称
            holder.tv_company_short_name2 = convertView.findViewById(R.id.tv_company_short_name2);//公司简称，部分不显示
            holder.tv_company_info = convertView.findViewById(R.id.tv_company_info);
            holder.tv_user_pos = convertView.findViewById(R.id.tv_user_pos);
            holder.tv_job_type = convertView.findViewById(R.id.tv_job_type);
            holder.tv_yuan = convertView.findViewById(R.id.tv_yuan);//元/月
            holder.tv_time = convertView.findViewById(R.id.tv_time);//时间
            holder.tv_partjob_salary = convertView.findViewById(R.id.tv_partjob_salary);//兼职工资
            holder.tv_stop = convertView.findViewById(R.id.tv_stop);//岗位失效标记
            holder.tv_partjob_salary_type = convertView.findViewById(R.id.tv_partjob_salary_type);//结算类型
            holder.ll_partjob_salary = convertView.findViewById(R.id.ll_partjob_salary);//兼职的工资一行
            holder.tv_parjob_time = convertView.findViewById(R.id.tv_parjob_time);//兼职时间


            holder.rel_salary = convertView.findViewById(R.id.rel_salary);//工资部分

            holder.img_video_cover3 = convertView.findViewById(R.id.img_video_cover3);//岗位封面1
            holder.img_video_cover2 = convertView.findViewById(R.id.img_video_cover2);//岗位封面2
            holder.img_video_cover1 = convertView.findViewById(R.id.img_video_cover1);//岗位封面3
            holder.card_video_cover3 = convertView.findViewById(R.id.card_video_cover3);//岗位封面3卡片
            holder.card_video_cover2 = convertView.findViewById(R.id.card_video_cover2);//岗位封面2卡片
            holder.card_video_cover1 = convertView.findViewById(R.id.card_video_cover1);//岗位封面1卡片
            holder.rel_video_show = convertView.findViewById(R.id.rel_video_show);//岗位显示封面部分
            holder.tv_salary_dixin = convertView.findViewById(R.id.tv_salary_dixin);//底薪
            holder.talk = convertView.findViewById(R.id.tv_company_talk);//联系
            holder.check_delete = convertView.findViewById(R.id.check_delete);//删除岗位
            // Stores the holder on the row so a recycled row can skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checkbox state is set on every bind, because a recycled row still carries the
        // checked state of the position it showed before.
        if (map != null && map.containsKey(position)) {
            holder.check_delete.setChecked(true);
        } else {
            holder.check_delete.setChecked(false);
        }
        if (isShowCB) {
            holder.check_delete.setVisibility(View.VISIBLE);
        } else {
            holder.check_delete.setVisibility(View.GONE);
        }

        //设置发布日期
        if (!TextUtils.isEmpty(mData.get(position).getCreateTime())) {
            setTime(position, holder.tv_time, mData.get(position).getCreateTime());
        } else if (!TextUtils.isEmpty(mData.get(position).getChatLastTime())) {
            setTime(position, holder.tv_time, mData.get(position).getChatLastTime());
        }

        CommunicatedListModel.ResultsBean data = mData.get(position);
        // Only 2 takes the part-time path; every other value, including 1, is drawn as full-time.
        final int type = data.getType();//1:全职  2:兼职

        if (type == 2) {//兼职

            // The part-time entry counts as active only when its user status, enterprise status
            // and part-time job status are all 1; a null part-time job counts as stopped.
            if (data.getUserStatus() == 1 && data.getEnterpriseStatus() == 1 && data.getPartTimeJob() != null && data.getPartTimeJob().getStatus() == 1) {
                setViewStatus(holder, false, false);
            } else {
                setViewStatus(holder, true, false);
            }

        } else {
            if (data.getUserStatus() == 1 && data.getEnterpriseStatus() == 1 && data.getJob() != null && data.getJob().getStatus() == 1) {
                setViewStatus(holder, false, true);
            } else {
                setViewStatus(holder, true, true);
            }
        }

        if (type == 2) {//兼职
            // Part-time rows hide the full-time salary block and the label row and show the
            // part-time salary line and work time. The labels are still rebuilt further down, even
            // though they stay hidden here.
            holder.rel_salary.setVisibility(View.GONE);
            holder.itemLabel.setVisibility(View.GONE);
            holder.tv_company_short_name.setVisibility(View.GONE);//先隐藏
            holder.tv_company_short_name2.setVisibility(View.VISIBLE);
            holder.ll_partjob_salary.setVisibility(View.VISIBLE);
            holder.tv_parjob_time.setVisibility(View.VISIBLE);
            CommunicatedListModel.ResultsBean.PartTimeJobBean partTimeJob = data.getPartTimeJob();
            if (partTimeJob != null) {
                String salary = SyridexUtil.trimZero(String.valueOf(partTimeJob.getSalary()));
                String salaryTypeStr = partTimeJob.getSalaryTypeStr();
                String settlementCycleStr = partTimeJob.getSettlementCycleStr();
                // Builds text such as the trimmed salary, then "元/", then the salary-type string;
                // the settlement cycle goes in a separate view on the same line.
                holder.tv_partjob_salary.setText(salary + "元/" + salaryTypeStr);
                holder.tv_partjob_salary_type.setText(settlementCycleStr);

                int partTimeType = partTimeJob.getPartTimeType();//长短单工
                int workCycleType = partTimeJob.getWorkCycleType();//类型
                String workCycleTypeStr = partTimeJob.getWorkCycleTypeStr();
                String workHoursBegin = partTimeJob.getWorkHoursBegin();//开始时间点
                String workHoursEnd = partTimeJob.getWorkHoursEnd();//结束时间点
                String customCycle = partTimeJob.getCustomCycle();
                String shortWorkBeginTime = partTimeJob.getShortWorkBeginTime();
                String shortWorkEndTime = partTimeJob.getShortWorkEndTime();
                // The work-time text is built entirely by SyridexUtil from the cycle type, the
                // part-time type and the hour ranges.
                SyridexUtil.setPartJobWorkTime(holder.tv_parjob_time, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);
            }

            if (data.getPartTimeJob() != null && !TextUtils.isEmpty(data.getPartTimeJob().getJobName())) {
                holder.positionName.setText(data.getPartTimeJob().getJobName());//职位名
                double distance = data.getPartTimeJob().getDistance();
                // getDistance also hides positionArea when the distance is 0 or above 500000. The
                // check below mirrors that test, so a trailing "-" separator is added to the
                // district only when a distance value is shown beside it.
                String distance1 = getDistance(holder.positionArea, distance);
                holder.positionArea.setText(distance1);
                if (distance == 0 || distance > 500000) {
                    holder.positionDistance.setText(data.getPartTimeJob().getWorkDistrictStr());
                } else {
                    holder.positionDistance.setText(data.getPartTimeJob().getWorkDistrictStr() + "-");
                }
            }
        } else {
            // Full-time rows reverse the visibility choices of the part-time branch.
            holder.itemLabel.setVisibility(View.VISIBLE);
            holder.tv_company_short_name2.setVisibility(View.VISIBLE);
            holder.rel_salary.setVisibility(View.VISIBLE);
            holder.ll_partjob_salary.setVisibility(View.GONE);
            holder.tv_parjob_time.setVisibility(View.GONE);

            if (data.getJob() != null) {
                if (!TextUtils.isEmpty(data.getJob().getJobName())) {
                    holder.positionName.setText(data.getJob().getJobName());//职位名
                }

                int baseSalary = data.getJob().getBaseSalary();//底薪
                holder.tv_salary_dixin.setText("底薪：" + baseSalary + "元");

                int salaryMinimum = data.getJob().getSalaryMinimum();//最低工资
                int salaryHighest = data.getJob().getSalaryHighest();//最高工资
                // When both bounds are at most 10000, the raw numbers are shown, as in
                // "3000-8000". Otherwise both are divided by 10000 as doubles, so 8000 and 15000
                // give "0.8-1.5万".
                if (salaryMinimum <= 10000 && salaryHighest <= 10000) {
                    holder.positionMoney.setText(data.getJob().getSalaryMinimum() + "-" + mData.get(position).getJob().getSalaryHighest());
                } else {
                    holder.positionMoney.setText(salaryMinimum / 10000d + "-" + salaryHighest / 10000d + "万");
                }
                double distance = data.getJob().getDistance();
                //显示距离
                String distance1 = getDistance(holder.positionArea, distance);
                holder.positionArea.setText(distance1);
                if (distance == 0 || distance > 500000) {
                    holder.positionDistance.setText(data.getJob().getWorkDistrictStr());
                } else {
                    holder.positionDistance.setText(data.getJob().getWorkDistrictStr() + "-");
                }
            }
        }
        // At most the first three photo URLs are used. Index 0 loads into img_video_cover3 inside
        // card_video_cover1, index 1 into the second pair, and index 2 into img_video_cover1
        // inside card_video_cover3.
        if (data.getEvPhotos() != null && data.getEvPhotos().size() > 0) {
            holder.rel_video_show.setVisibility(View.VISIBLE);
            List<String> evPhotos = data.getEvPhotos();
            if (evPhotos != null && evPhotos.size() > 0) {
                int size = evPhotos.size();
                for (int i = 0; i < size; i++) {
                    String url = evPhotos.get(i);
                    if (i == 0) {
                        holder.card_video_cover1.setVisibility(View.VISIBLE);
                        loadVideoCover(url, holder.img_video_cover3);
                    } else if (i == 1) {
                        holder.card_video_cover2.setVisibility(View.VISIBLE);
                        loadVideoCover(url, holder.img_video_cover2);
                    } else if (i == 2) {
                        holder.card_video_cover3.setVisibility(View.VISIBLE);
                        loadVideoCover(url, holder.img_video_cover1);
                    }
                }
                // The unused cards are hidden explicitly, because a recycled row may still show
                // them from an entry with more photos. Card 1 is always shown here, since size is
                // at least 1.
                if (size < 3) {
                    holder.card_video_cover3.setVisibility(View.GONE);
                }
                if (size < 2) {
                    holder.card_video_cover2.setVisibility(View.GONE);
                }
            } else {
                holder.rel_video_show.setVisibility(View.GONE);
            }
        } else {
            holder.rel_video_show.setVisibility(View.GONE);
        }

        // Labels are cleared first, because a recycled row still holds the labels of its previous
        // entry.
        holder.itemLabel.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        //设置标签
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting the current time and parsing it back trims it to whole seconds, the same
        // precision as the parsed login time.
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));

        try {
            if (!TextUtils.isEmpty(data.getHiringLastLoginTime())) {
                long seconds;
                Date date = sdf.parse(data.getHiringLastLoginTime());
                long nowTime1 = sdf.parse(nowTime).getTime();
                long time = date.getTime();
                // For example, a login two hours ago gives 7200 seconds, under 10800, so the row
                // shows "当前在线". A gap of two days gives 172800 seconds, under 259200, so it shows
                // "刚刚活跃". A zero or negative gap fails the first test and also shows "刚刚活跃".
                seconds = (nowTime1 - time) / 1000;
                //三小时内显示当前在线，三天内显示刚刚活跃
                if (seconds < 60 * 60 * 3 && seconds > 0) {
                    //体现当前在线状态
                    TextView inflate = (TextView) inflater.inflate(R.layout.biaoqian_tv_e8edfe_12dp, holder.itemLabel, false);
                    inflate.setText("当前在线");
                    holder.itemLabel.addView(inflate);
                } else if (seconds < 60 * 60 * 24 * 3) {//活跃标签
                    TextView inflate = (TextView) inflater.inflate(R.layout.biaoqian_tv_e8edfe_12dp, holder.itemLabel, false);
                    inflate.setText("刚刚活跃");
                    holder.itemLabel.addView(inflate);
                }
            }
        } catch (ParseException e) {
            // A login time that does not match yyyy-MM-dd HH:mm:ss adds no activity label; the
            // rest of the row still binds.
            e.printStackTrace();
        }

        //底薪高标签
        if (data.getType() == 1 && data.getJob() != null && data.getJob().getBaseSalaryFlag() == 1) {
            TextView inflate = (TextView) inflater.inflate(R.layout.biaoqian_tv_e8edfe_12dp, holder.itemLabel, false);
            inflate.setText("底薪高");
            holder.itemLabel.addView(inflate);
        }

        //福利待遇列表
        if (data.getCommodityList() != null) {
            // Benefit names that are null are skipped, so they take no label slot.
            List<String> step1 = new ArrayList<>();
            int listSize = data.getCommodityList().size();
            for (int i = 0; i < listSize; i++) {
                if (data.getCommodityList().get(i).getName() != null) {
                    step1.add(data.getCommodityList().get(i).getName());
                }
            }
            //标签最多4个，第5个显示省略号
            int size = step1.size();
            for (int i = 0; i < size; i++) {
                TextView inflate = (TextView) inflater.inflate(R.layout.biaoqian_tv_f8f8f8_12dp, holder.itemLabel, false);
                // The limit counts all children already in itemLabel, including the activity and
                // base-salary labels. For example, with one activity label and five benefits,
                // benefits 1 to 3 take counts 1 to 3. Benefit 4 becomes the ellipsis at count 4,
                // and benefit 5 meets count 5 and stops the loop without being added.
                int i1 = holder.itemLabel.getChildCount();
                if (i1 < 4) {
                    inflate.setText(step1.get(i));
                    inflate.setTextColor(Color.parseColor("#999999"));
                } else if (i1 == 4) {
                    //其他添加省略号
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_welfare_ellipsis);
                    //设置坐标
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    //显示
                    inflate.setCompoundDrawables(drawable, null, null, null);
                    // The ellipsis item keeps only the icon: its background, padding and text are
                    // cleared, so it does not look like a benefit label.
                    inflate.setBackgroundColor(Color.parseColor("#00000000"));
                    inflate.setPadding(0, 0, 0, 0);
                    inflate.setText("");
                } else {
                    break;
                }
                holder.itemLabel.addView(inflate);
            }
        }
        // Both company-name views get the same full name; for part-time rows the first one is
        // hidden earlier in this method.
        String fullName = data.getFullName();
        holder.tv_company_short_name.setText(fullName);
        holder.tv_company_short_name2.setText(fullName);

        return convertView;
    }

    /**
     * Caches the child views of one inflated row; getView fills it once per inflation and reuses
     * it through the view tag.
     */
    class ViewHolder {
        RelativeLayout rel_head;
        ImageView positionHead;
        ImageView indentification;
        TextView positionName;
        TextView positionMoney;
        TextView positionDistance;
        TextView positionArea;
        SyridexFlowlayoutUtils itemLabel;
        TextView tv_company_short_name, tv_company_short_name2;//公司简称
        TextView tv_company_info;//公司简称下面的那一行
        TextView tv_user_pos;
        ImageView img_distance;
        TextView tv_job_type;
        TextView tv_yuan, tv_time;
        TextView tv_partjob_salary;//兼职工资
        TextView tv_partjob_salary_type;//兼职工资类型   跟兼职工资在一行
        TextView tv_stop;
        LinearLayout ll_partjob_salary;//兼职的工资一行
        TextView tv_parjob_time;//兼职时间


        RelativeLayout rel_salary;//工资部分

        ImageView img_video_cover3;//岗位封面1
        ImageView img_video_cover2;//岗位封面2
        ImageView img_video_cover1;//岗位封面3
        CardView card_video_cover3;//岗位封面3卡片
        CardView card_video_cover2;//岗位封面2卡片
        CardView card_video_cover1;//岗位封面1卡片
        FrameLayout rel_video_show;//岗位显示封面部分
        TextView tv_salary_dixin;
        TextView talk;//联系
        CheckBox check_delete;

    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string into relative text based on SyridexUtil.differentDays. A
     * result of 0 gives "HH:mm", 1 gives "昨天 HH:mm", 2 gives "前天 HH:mm" and -1 gives "去年" plus
     * "MM-dd HH:mm". Any other value rewrites "03-15 09:30" as "03月15日 09:30". On a parse failure,
     * the view keeps its previous text and visibility.
     */
    private void setTime(int position, TextView tvCreatTime, String createTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        try {
            Date date = sdf.parse(createTime);
            int diffDay = SyridexUtil.differentDays(date, new Date(System.currentTimeMillis()));
            tvCreatTime.setVisibility(View.VISIBLE);
            if (diffDay == 0) {
                tvCreatTime.setText(format1.format(date));
            } else if (diffDay == 1) {
                tvCreatTime.setText("昨天 " + format1.format(date));
            } else if (diffDay == 2) {
                tvCreatTime.setText("前天 " + format1.format(date));
            } else if (diffDay == -1) {
                tvCreatTime.setText("去年" + format.format(date));
            } else {
                String s = format.format(date);
                // Replace acts on every match, but "MM-dd HH:mm" has exactly one dash and one
                // space, so each replaces once.
                s = s.replace("-", "月");
                s = s.replace(" ", "日 ");
                tvCreatTime.setText(s);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a distance in metres and sets positionArea's visibility to match. For example, 850.7
     * is truncated to "850m", 1234 rounds to "1.23km", 25678 to "25.7km" and 123456 to "123km". A
     * value of 0 or above 500000 hides the view and returns an empty string.
     */
    private String getDistance(TextView positionArea, double distance) {
        String st = "";
        if (distance != 0 && !(distance > 500000)) {
            if (distance < 1000) {
                int i = (int) distance;
                positionArea.setVisibility(View.VISIBLE);
                st = i + "m";
            } else if (distance >= 1000 && distance < 10000) {
                positionArea.setVisibility(View.VISIBLE);
                // Multiplying by 100 before Math.round and dividing by 100 afterwards keeps two
                // decimals; the result is a double, so 2000 prints as "2.0km".
                double v = Math.round((distance / 1000) * 100);
                st = v / 100 + "km";//保留两位小数
            } else if (distance >= 10000 && distance < 100000) {
                positionArea.setVisibility(View.VISIBLE);
                double v = Math.round((distance / 1000) * 10);
                st = v / 10 + "km";//保留一位小数
            } else {
                positionArea.setVisibility(View.VISIBLE);
                long v = Math.round(distance / 1000);//四舍五入直接取整
                st = v + "km";
            }
        } else {//距离为0或者大于500km的不显示
            positionArea.setVisibility(View.GONE);
        }
        return st;
    }
    /**
     * 显示视频封面
     */
    private void loadVideoCover(String path, ImageView imageView) {
        // Center crop runs before the rounded corners, so the 5dp radius, converted to pixels for
        // this context, is cut from the cropped image.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SyridexDensityUtil.dip2px(context, 5)));
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    /**
     * Runs on every bind and sets every colour it touches in both branches, so a recycled row
     * never keeps the greyed or active colours of its previous entry. When isStop is true, the
     * job-type badge is grey whichever type it is; otherwise its colour and background follow
     * isFulltime.
     */
    private void setViewStatus(ViewHolder holder, boolean isStop, boolean isFulltime) {
        if (isStop) {
            holder.positionName.setTextColor(Color.parseColor("#CCCCCC"));//职位名称
            holder.positionDistance.setTextColor(Color.parseColor("#CCCCCC"));//距离
            holder.positionArea.setTextColor(Color.parseColor("#CCCCCC"));//地理位置
            holder.tv_partjob_salary.setTextColor(Color.parseColor("#CCCCCC"));//兼职工资
            holder.tv_partjob_salary_type.setTextColor(Color.parseColor("#CCCCCC"));//兼职工资类型   跟兼职工资在一行
            holder.tv_company_short_name2.setTextColor(Color.parseColor("#CCCCCC"));//公司名称
            holder.tv_parjob_time.setTextColor(Color.parseColor("#CCCCCC"));//兼职时间
            holder.tv_time.setTextColor(Color.parseColor("#CCCCCC"));//时间

            holder.tv_job_type.setBackgroundResource(R.drawable.biaoqian_tv_shape_job_cccccc);
            holder.tv_job_type.setTextColor(Color.parseColor("#CCCCCC"));
            holder.positionMoney.setTextColor(Color.parseColor("#CCCCCC"));//正常工资
            holder.tv_yuan.setTextColor(Color.parseColor("#CCCCCC"));//元/月
            holder.tv_salary_dixin.setTextColor(Color.parseColor("#CCCCCC"));//底薪

            // The stop marker is shown only for entries that failed the status check in getView.
            holder.tv_stop.setVisibility(View.VISIBLE);
            if (isFulltime) {
                holder.tv_job_type.setText("全职");
            } else {
                holder.tv_job_type.setText("兼职");
            }

        } else {
            holder.positionName.setTextColor(Color.parseColor("#222222"));//职位名称
            holder.positionDistance.setTextColor(Color.parseColor("#222222"));//距离
            holder.positionArea.setTextColor(Color.parseColor("#222222"));//地理位置
            holder.tv_partjob_salary.setTextColor(Color.parseColor("#ff521a"));//兼职工资
            holder.tv_partjob_salary_type.setTextColor(Color.parseColor("#ff521a"));//兼职工资类型   跟兼职工资在一行
            holder.tv_company_short_name2.setTextColor(Color.parseColor("#999999"));//公司名称
            holder.tv_parjob_time.setTextColor(Color.parseColor("#999999"));//兼职时间
            holder.tv_time.setTextColor(Color.parseColor("#999999"));//时间

            holder.positionMoney.setTextColor(Color.parseColor("#ff521a"));//正常工资
            holder.tv_yuan.setTextColor(Color.parseColor("#ff521a"));//元/月
            holder.tv_salary_dixin.setTextColor(Color.parseColor("#ff521a"));//底薪

            holder.tv_stop.setVisibility(View.GONE);
            if (isFulltime) {
                holder.tv_job_type.setText("全职");
                holder.tv_job_type.setTextColor(Color.parseColor("#ff521a"));
                holder.tv_job_type.setBackgroundResource(R.drawable.biaoqian_tv_shape_job_ff521a);
            } else {
                holder.tv_job_type.setText("兼职");
                holder.tv_job_type.setTextColor(Color.parseColor("#00c69d"));
                holder.tv_job_type.setBackgroundResource(R.drawable.biaoqian_tv_shape_job_00c69d);
            }
        }
    }
}
