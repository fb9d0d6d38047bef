/*
 * Adapts a resume's honor entries to a ListView. Each row shows the time, name and explanation,
 * styled by the template name given to the constructor. getView reuses convertView with the holder
 * kept in its tag. It points the shared holder field at the current row before calling control,
 * which picks colors for the template and applies them through show. That order matters because
 * show writes only through the holder field.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class ResumeModelHonerAdapter extends BaseAdapter {
    private List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> dataList;
    private Context context;
    private ViewHolder holder;
    /**
     * Template name that control switches on. A switch on a null String throws
     * NullPointerException, so it must be non-null whenever a row is built.
     */
    private String name;

    public ResumeModelHonerAdapter(Context context, List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> resumeEducationsList, String name) {
        this.context = context;
        this.dataList = resumeEducationsList;
        this.name = name;

    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Uses the entry's own id. getItem returns null, so callers rely on the id and position.
        return dataList.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_model, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run after holder is assigned above, or the styling would land on the previous row's
        // views.
        control();

        // Empty or null values are written as "" so a reused row does not keep the previous
        // entry's text. Each of the three fields is handled the same way.
        if (!TextUtils.isEmpty(dataList.get(i).getAppGetTime())) {
            holder.tvTime.setText(dataList.get(i).getAppGetTime());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(dataList.get(i).getName())) {
            holder.tvSchool.setText(dataList.get(i).getName());
        } else {
            holder.tvSchool.setText("");
        }

        if (!TextUtils.isEmpty(dataList.get(i).getHonorExplain())) {
            holder.tvMajor.setText(dataList.get(i).getHonorExplain());
        } else {
            holder.tvMajor.setText("");
        }

        return convertView;
    }

    /**
     * 根据不同的模板改变颜色
     */
    private void control() {
        // A name with no matching case changes nothing, so the row keeps the layout's defaults or
        // the colors of the row it was reused from.
        switch (name) {
            case "小清新水彩模板":
                // Black text and a black line with the plain circle. Several other templates below
                // use this same set.
                show(R.drawable.circle_resume_00, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            case "小清新花卉模板":
                show(R.drawable.circle_resume, Color.parseColor("#000000"), Color.parseColor("#fdb52b"));
                break;
            case "时尚渐变模板":
                //白色字体
                show(R.drawable.circle_resume, Color.parseColor("#ffffff"), Color.parseColor("#ffb600"));
                break;
            case "尊贵炫金模板":
                //白色字体
                show(R.drawable.circle_resume_ef9, Color.parseColor("#ffffff"), Color.parseColor("#eb8746"));
                break;
            case "互联网渐变风模板":
                //白色字体
                show(R.drawable.circle_resume_59b, Color.parseColor("#ffffff"), Color.parseColor("#59b783"));
                break;
            case "蓝色简约模板":
                show(R.drawable.circle_resume_00, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            case "手绘简约风模板":
                show(R.drawable.circle_resume_00, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            case "梦想天空模板":
                show(R.drawable.circle_resume_e63, Color.parseColor("#000000"), Color.parseColor("#e63146"));
                break;
            case "时尚撞色模板":
                show(R.drawable.circle_resume_e63, Color.parseColor("#000000"), Color.parseColor("#e63146"));
                break;
            case "彩色流体渐变模板":
                show(R.drawable.circle_resume_e63, Color.parseColor("#000000"), Color.parseColor("#e63146"));
                break;
            case "简约高端模板":
                show(R.drawable.circle_resume, Color.parseColor("#000000"), Color.parseColor("#f4b940"));
                break;
            case "炫酷热情模板":
                show(R.drawable.circle_resume_00, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;

        }
    }

    /**
     * @param drawable 背景
     * @param color    直接设置的颜色
     * @param line     线的颜色
     */
    private void show(int drawable, int color, int line) {
        holder.ivCircle.setBackgroundResource(drawable);
        holder.tvSchool.setTextColor(color);
        holder.tvMajor.setTextColor(color);
        holder.tvTime.setTextColor(color);
        holder.line.setBackgroundColor(line);
    }

    static class ViewHolder {
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.ll_edu)
        LinearLayout llEdu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
