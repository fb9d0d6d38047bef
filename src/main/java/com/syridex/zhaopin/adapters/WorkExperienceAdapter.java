/*
 * Fills a ListView with work-experience entries from a resume, one row per entry showing company,
 * position, date range and work content. getView inflates or recycles a row and stores its
 * ViewHolder in the shared holder field. control() then recolors that holder according to the
 * resume template name, before the row's text is cleared and refilled. The template name and flag
 * are fixed at construction, so every row gets the same styling.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class WorkExperienceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing entries; may be null, which getCount reports as an empty list.
     */
    private List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> dataList;
    /**
     * Resume template name that control() matches against its cases; must be non-null because
     * switching on a null String throws.
     */
    private String name;
    /**
     * Holder of the row currently being bound; getView sets it before calling control(), which
     * reads this field instead of taking a parameter.
     */
    private ViewHolder holder;
    /**
     * Layout selector checked in getView; must be non-null for the same reason as name.
     */
    private String flag;

    public WorkExperienceAdapter(Context context, List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> dataList, String name, String flag) {
        this.context = context;
        this.dataList = dataList;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null, so entries are reached only through dataList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the entry's own id rather than the position; dataList must be non-null here.
        return dataList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and
        // given a holder through its tag.
        if (convertView == null) {
            // Every value of flag, "two" included, inflates the same row layout.
            switch (flag) {
                case "two":
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_model_sec, null);
                    break;
                default:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_model_sec, null);
                    break;
            }
            // Constructing the holder binds its view fields through ButterKnife; the tag lets a
            // recycled row reuse it without new lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must follow the holder assignment above, because control() styles whichever holder the
        // field points to.
        control();

        // Clearing all four texts first stops a recycled row from keeping the previous entry's
        // values when this entry's field is empty.
        holder.tvCompany.setText("");
        holder.tvPosition.setText("");
        holder.tvTime.setText("");
        holder.tvContent.setText("");

        // Company and position are set only when non-empty, leaving the cleared text otherwise.
        if (!TextUtils.isEmpty(dataList.get(position).getEnterpriseName()))
            holder.tvCompany.setText(dataList.get(position).getEnterpriseName());
        if (!TextUtils.isEmpty(dataList.get(position).getPositionName()))
            holder.tvPosition.setText(dataList.get(position).getPositionName());

        // Time is shown only when both dates are non-empty; otherwise it stays blank.
        if (!TextUtils.isEmpty(dataList.get(position).getStartDate())
                && !TextUtils.isEmpty(dataList.get(position).getFinishDate())) {
            // Keeps the first seven characters, e.g. "2018-03-15" gives "2018-03"; each date needs
            // at least seven characters or substring throws.
            String startDateS = dataList.get(position).getStartDate().substring(0, 7);
            String finishDateS = dataList.get(position).getFinishDate().substring(0, 7);
            // A finish date containing 1970-11-11 is rendered with the 至今 suffix instead of a
            // month: start "2016-05-20" becomes "2016-05-至今"; any other finish, e.g. "2018-03-01",
            // gives "2016-05-2018-03".
            if (dataList.get(position).getFinishDate().contains("1970-11-11")) {
                holder.tvTime.setText(startDateS + "-至今");
            } else {
                holder.tvTime.setText(startDateS + "-" + finishDateS);
            }
        }

        // Content gets a fixed label and a line break before the text, and stays empty when the
        // entry has none.
        if (!TextUtils.isEmpty(dataList.get(position).getWorkContent()))
            holder.tvContent.setText("工作内容：\n" + dataList.get(position).getWorkContent());

        return convertView;
    }

    /**
     * Colors the bullet image, divider and four texts for the chosen template: the first three
     * cases use white text, the rest black, each with its own divider color and bullet drawable.
     * Because it only sets values, a name matching no case leaves whatever styling the row already
     * had, including any left by an earlier bind.
     */
    private void control() {
        switch (name) {
            case "尊贵炫金模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_ef9);
                holder.tvCompany.setTextColor(Color.parseColor("#ffffff"));
                holder.tvPosition.setTextColor(Color.parseColor("#ffffff"));
                holder.tvTime.setTextColor(Color.parseColor("#ffffff"));
                holder.tvContent.setTextColor(Color.parseColor("#ffffff"));
                holder.line.setBackgroundColor(Color.parseColor("#eb8746"));
                break;
            case "互联网渐变风模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_59b);
                holder.tvCompany.setTextColor(Color.parseColor("#ffffff"));
                holder.tvPosition.setTextColor(Color.parseColor("#ffffff"));
                holder.tvTime.setTextColor(Color.parseColor("#ffffff"));
                holder.tvContent.setTextColor(Color.parseColor("#ffffff"));
                holder.line.setBackgroundColor(Color.parseColor("#59b783"));
                break;
            case "时尚渐变模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume);
                holder.tvCompany.setTextColor(Color.parseColor("#ffffff"));
                holder.tvPosition.setTextColor(Color.parseColor("#ffffff"));
                holder.tvTime.setTextColor(Color.parseColor("#ffffff"));
                holder.tvContent.setTextColor(Color.parseColor("#ffffff"));
                holder.line.setBackgroundColor(Color.parseColor("#ffb600"));
                break;
            case "梦想天空模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_e63);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#e63146"));
                break;
            case "时尚撞色模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_e63);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#e63146"));
                break;
            case "彩色流体渐变模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_e63);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#e63146"));
                break;
            case "蓝色简约模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_00);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case "手绘简约风模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_00);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case "小清新花卉模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#fdb52b"));
                break;
            case "简约高端模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#f4b940"));
                break;
            case "炫酷热情模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_00);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case "小清新水彩模板":
                holder.ivCircle.setBackgroundResource(R.drawable.circle_resume_00);
                holder.tvCompany.setTextColor(Color.parseColor("#000000"));
                holder.tvPosition.setTextColor(Color.parseColor("#000000"));
                holder.tvTime.setTextColor(Color.parseColor("#000000"));
                holder.tvContent.setTextColor(Color.parseColor("#000000"));
                holder.line.setBackgroundColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Fields are filled by the generated ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind, so they are non-null only after construction; ivCircle and line are styled
     * by control(), the text views by both control() and getView.
     */
    static class ViewHolder {
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @BindView(com.netease.nim.uikit.R.id.line)
        TextView line;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
