/*
 * Shows six poster cards for one job, each position with its own layout, filled from whichever
 * data source the caller last supplied through the setData overloads. Each setter only stores its
 * values in fields and calls notifyDataSetChanged, so all six cards rebind from that shared state.
 * onBindViewHolder takes the first source present in a fixed order: company position results, then
 * a JSON detail string, then loose full-time strings, then a part-time list entry and loose
 * part-time strings. It writes into view fields fetched through each holder's lookup cache, and
 * loads the stored bitmap into the QR image with Glide. The constructor sizes the cards from the
 * screen width through a CardAdapterHelper2.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper2;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.HashMap;
import java.util.Map;

public class SSBPosterAdapter extends RecyclerView.Adapter<SSBPosterAdapter.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private CompanyPositionResults positionResults;
    private CardAdapterHelper2 mCardAdapterHelper;
    private Context context;
    /**
     * These view fields are reassigned from the holder at the start of every bind. Between binds
     * they point at the views of the card bound last, so they are only meaningful inside
     * onBindViewHolder.
     */
    TextView tv_company_short_name;
    TextView tv_position_name;
    LinearLayout lin_company_info;
    TextView tv_city;
    TextView tv_experience;
    TextView tv_partjob;
    TextView tv_education;
    TextView tv_salary;
    TextView tv_base_salary;
    TextView tv_phone;
    TextView tv_shadow;
    ImageView img_QR_code;
    private LayoutInflater layoutInflater;
    /**
     * Read together with partJobPosition, which indexes the list returned by getPartTimeJobs().
     */
    private PartTimePositionModel partTimeJobsBean;
    private OnItemClickListener itemClickListener;
    private PartJobDetailModel partJobDetail;
    private JobDetailModel jobDetailModel;
    /**
     * A non-empty value selects the loose full-time branch in onBindViewHolder. That branch runs
     * only when positionResults is null and positionStr is empty.
     */
    private String finalProvince;
    private String city;
    private String district;
    private String finalPositionName;
    private String expString;
    private String get_edu;
    private String di;
    private String gao;
    private String dixin;
    private String phone;
    private String positionStr;
    /**
     * Set by both the eight-string setData and setData(String, String). In the last branch of
     * onBindViewHolder, a non-empty value shows the loose part-time strings.
     */
    private String isPartJob;
    private String shortName;
    private String jobId;
    private String workTime;
    private String jiesuanzhouqi;
    private String salary;
    int partJobPosition;
    String qrUrl;
    /**
     * Every binding branch loads this bitmap into img_QR_code with Glide.
     */
    private Bitmap bitmap;

    public SSBPosterAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The screen width is converted to dp, 244 is subtracted and the rest is halved, then
        // scaled to units of 58. For example, a 360dp screen gives (360 - 244) / 2 = 58 and a1 =
        // 1.0, so the left card width is 24 and the page padding is 34. A 412dp screen gives 84
        // and a1 of about 1.448, which truncates to 34 and 49.
        double psize = (SyridexDensityUtil.px2dip(context, SyridexDensityUtil.getScreenWidthSize(context)) - 244) / 2;
        double a1 = psize / 58;
        mCardAdapterHelper = new CardAdapterHelper2();
        mCardAdapterHelper.setShowLeftCardWidth((int) (a1 * 24));
        mCardAdapterHelper.setPagePadding((int) (a1 * 34));
    }

    /**
     * While non-null this source takes precedence over every other one in onBindViewHolder. The
     * other setters do not clear it, so passing null is the only way to let them show.
     */
    public void setData(CompanyPositionResults data) {
        positionResults = data;
        notifyDataSetChanged();

    }

    /**
     * The stored index picks one entry from data.getPartTimeJobs(). It is shown only when
     * positionResults is null, positionStr is empty and finalProvince is empty.
     */
    public void setData(PartTimePositionModel data, int partJobPosition) {
        partTimeJobsBean = data;
        this.partJobPosition = partJobPosition;
        notifyDataSetChanged();

    }

    /**
     * These strings are shown as passed, with no formatting, in the part-time layout. That happens
     * only when isPartJob is non-empty and no higher-priority source (company results, detail
     * string, finalProvince) is set.
     */
    public void setData(String shortName, String jobId, String finalPositionName, String workTime, String jiesuanzhouqi, String salary, String phone, String isPartJob) {
        this.jobId = jobId;
        this.shortName = shortName;
        this.finalPositionName = finalPositionName;
        this.workTime = workTime;
        this.jiesuanzhouqi = jiesuanzhouqi;
        this.salary = salary;
        this.phone = phone;
        this.isPartJob = isPartJob;
        notifyDataSetChanged();

    }

    /**
     * These values take effect only when finalProvince is non-empty and neither positionResults
     * nor a detail string is set. The education argument is stored as get_edu, and di, gao and
     * dixin are printed as given.
     */
    public void setData(String id, String finalProvinceNam, String cityName, String areaName, String finalPositionName, String expString, String education, String di, String gao, String dixin, String phone) {
        jobId = id;
        this.finalProvince = finalProvinceNam;
        this.city = cityName;
        this.district = areaName;
        this.finalPositionName = finalPositionName;
        this.expString = expString;
        this.get_edu = education;
        this.di = di;
        this.gao = gao;
        this.dixin = dixin;
        this.phone = phone;
        notifyDataSetChanged();

    }


    /**
     * A non-empty isPartJob means the string holds a part-time detail, which is parsed with
     * SyridexGson. Empty or null means a full-time detail, parsed with a plain Gson. Only one
     * model is assigned per call, and the other keeps any earlier value. Both are checked when
     * binding.
     */
    public void setData(String detailString, String isPartJob) {
        positionStr = detailString;
        this.isPartJob = isPartJob;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(isPartJob)) {
            partJobDetail = SyridexGson.fromJson(positionStr, PartJobDetailModel.class);
        } else {
            jobDetailModel = gson.fromJson(positionStr, JobDetailModel.class);
        }
        notifyDataSetChanged();
    }

    public void setDataByte(String qrUrl) {
        this.qrUrl = qrUrl;
        notifyDataSetChanged();
    }

    /**
     * Each call rebinds all six cards, so the QR image is reloaded on every card.
     */
    public void setDataBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public SSBPosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // Because getItemViewType returns the position, this maps position 0 to layout8, 1 to
        // layout2, 2 to layout3, 3 to layout9 and 4 to layout10. Position 5 and any higher type
        // fall through to layout11.
        if (viewType == 0) {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout8, parent, false);
        } else if (viewType == 1) {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout2, parent, false);
        } else if (viewType == 2) {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout3, parent, false);
        } else if (viewType == 3) {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout9, parent, false);
        } else if (viewType == 4) {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout10, parent, false);
        } else {
            itemView = layoutInflater.inflate(R.layout.item_poster_layout11, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SSBPosterAdapter.ViewHolder holder, int position) {
        // Hands the item view, its position and the fixed count of six to the helper set up in the
        // constructor, before any text is filled.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // Each lookup goes through the holder's cache, so findViewById runs once per id per
        // holder.
        tv_company_short_name = (TextView) holder.getView(R.id.tv_company_short_name);
        tv_position_name = (TextView) holder.getView(R.id.tv_position_name);
        lin_company_info = (LinearLayout) holder.getView(R.id.lin_company_info);
        tv_city = (TextView) holder.getView(R.id.tv_city);
        tv_experience = (TextView) holder.getView(R.id.tv_experience);
        tv_partjob = (TextView) holder.getView(R.id.tv_partjob);
        tv_education = (TextView) holder.getView(R.id.tv_education);
        tv_salary = (TextView) holder.getView(R.id.tv_salary);
        tv_base_salary = (TextView) holder.getView(R.id.tv_base_salary);
        tv_phone = (TextView) holder.getView(R.id.tv_phone);
        tv_shadow = (TextView) holder.getView(R.id.tv_shadow);
        img_QR_code = (ImageView) holder.getView(R.id.img_QR_code);
        // The sources are tried in order: positionResults, then a non-empty positionStr, then a
        // non-empty finalProvince, and otherwise the part-time list entry and loose part-time
        // strings. Setters never clear earlier data, so a higher source stays in effect once set.
        if (positionResults != null) {
            // Type 2 is bound as a part-time job: the company info row is hidden, the part-time
            // line is shown, and the salary is shown per unit rather than as a range.
            if (positionResults.getType() == 2) {
                CompanyPositionResults.EnterpriseBean enterpriseBean = positionResults.getEnterprise();
                if (enterpriseBean != null) {
                    String shortName = enterpriseBean.getFullName();
                    tv_company_short_name.setText(shortName);
                    String tempPhone = enterpriseBean.getPhone();
                    String name = enterpriseBean.getName();
                    // Phone precedence: the position's own phone, then the enterprise phone, then
                    // SyridexUtil.getPhone(context). The enterprise name is printed before
                    // whichever one wins.
                    String phone = positionResults.getPhone();
                    if (position == 7) {
                        tv_shadow.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(tempPhone))
                                tv_phone.setText(name + "\n" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + "\n" + tempPhone);
                        } else {
                            tv_phone.setText(name + "\n" + phone);
                        }
                    } else {
                        tv_shadow.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(tempPhone))
                                tv_phone.setText(name + ":" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + ":" + tempPhone);
                        } else {
                            tv_phone.setText(name + ":" + phone);
                        }
                    }

                }
                lin_company_info.setVisibility(View.GONE);
                tv_partjob.setVisibility(View.VISIBLE);
                tv_position_name.setText(positionResults.getJobName());
                int partTimeType = positionResults.getPartTimeType();
                String shortWorkBeginTime = null;
                String shortWorkEndTime = null;
                // If the begin time is null, replace throws before the end time is read, so both
                // stay null. If only the end time is null, the begin time keeps its dotted form.
                // In both cases the exception is printed and binding goes on.
                try {
                    shortWorkBeginTime = positionResults.getShortWorkBeginTime().replace("-", ".");
                    shortWorkEndTime = positionResults.getShortWorkEndTime().replace("-", ".");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int workCycleType = positionResults.getWorkCycleType();
                String workCycleTypeStr = positionResults.getWorkCycleTypeStr();
                String workHoursBegin = positionResults.getWorkHoursBegin();
                String workHoursEnd = positionResults.getWorkHoursEnd();
                String customCycle = positionResults.getCustomCycle();
                // City and district are joined with no separator and passed as the location text
                // for the part-time line.
                String location = positionResults.getWorkCityStr() + positionResults.getWorkDistrictStr();
                // tv_partjob is passed as the target, together with every cycle and hour field
                // read above.
                SyridexUtil.setPartJobWorkTime(tv_partjob, location, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);
                if (position == 7) {
                    SyridexUtil.setPartJobWorkTime(tv_experience, "", workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);
                }
                double salary = positionResults.getSalary();
                // A zero remainder of salary % 1 means a whole number, which is printed without a
                // decimal part. For example, 150.0 shows as 150元/ plus the salary type, while 12.5
                // shows as 12.5元/ plus the type.
                double i = salary % 1;
                if (i == 0)
                    tv_salary.setText((int) salary + "元/" + positionResults.getSalaryTypeStr());
                else
                    tv_salary.setText(salary + "元/" + positionResults.getSalaryTypeStr());
                // The settlement cycle text is wrapped in full-width parentheses.
                tv_base_salary.setText("（" + positionResults.getSettlementCycleStr() + "）");
                Glide.with(context).load(bitmap).into(img_QR_code);
            } else {
                // The full-time variant always hides the shadow text view.
                tv_shadow.setVisibility(View.GONE);
                CompanyPositionResults.EnterpriseBean enterpriseBean = positionResults.getEnterprise();
                if (enterpriseBean != null) {
                    String shortName = enterpriseBean.getFullName();
                    tv_company_short_name.setText(shortName);
                    String tempPhone = enterpriseBean.getPhone();
                    String name = enterpriseBean.getName();
                    String phone = positionResults.getPhone();
                    if (position == 7) {
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(tempPhone))
                                tv_phone.setText(name + "\n" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + "\n" + tempPhone);
                        } else {
                            tv_phone.setText(name + "\n" + phone);
                        }
                    } else {
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(tempPhone))
                                tv_phone.setText(name + ":" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + ":" + tempPhone);
                        } else {
                            tv_phone.setText(name + ":" + phone);
                        }
                    }

                }
                tv_position_name.setText(positionResults.getJobName());
                String workProvinceStr = positionResults.getWorkProvinceStr();
                String workCityStr = positionResults.getWorkCityStr();
                String workDistrictStr = positionResults.getWorkDistrictStr();
                // With an empty district the text is province then city. Otherwise it is city then
                // district, so the province is dropped.
                if (TextUtils.isEmpty(workDistrictStr))
                    tv_city.setText(workProvinceStr + workCityStr);
                else
                    tv_city.setText(workCityStr + workDistrictStr);
                String experienceStr = positionResults.getExperienceStr();
                // An empty value or the literal 不限 both show the fixed 经验不限 label. Any other value
                // is shown as is.
                if (TextUtils.isEmpty(experienceStr) || TextUtils.equals(experienceStr, "不限"))
                    tv_experience.setText("经验不限");
                else
                    tv_experience.setText(experienceStr);
                String educationStr = positionResults.getEducationStr();
                // The same rule as experience, with the fixed 学历不限 label.
                if (TextUtils.isEmpty(educationStr) || TextUtils.equals(educationStr, "不限"))
                    tv_education.setText("学历不限");
                else
                    tv_education.setText(educationStr);
                int salaryMinimum = positionResults.getSalaryMinimum();
                int salaryHighest = positionResults.getSalaryHighest();
                // Minimum and maximum are joined with a hyphen. For example, 5000 and 8000 show as
                // 5000-8000元.
                tv_salary.setText(salaryMinimum + "-" + salaryHighest + "元");
                int baseSalary = positionResults.getBaseSalary();
                // The base salary is shown in full-width parentheses after the 底薪 label.
                tv_base_salary.setText("（底薪：" + baseSalary + "元）");
                positionResults.getId();
                Glide.with(context).load(bitmap).into(img_QR_code);
            }
        } else if (!TextUtils.isEmpty(positionStr)) {
            // jobDetailModel and partJobDetail can both be non-null, since each parse keeps the
            // other model. This block runs first, and the part-time block below overwrites any
            // views both touch.
            if (jobDetailModel != null) {
                JobDetailModel.DetailBean detailBean = jobDetailModel.getDetail();
                if (detailBean != null) {
                    JobDetailModel.DetailBean.EnterpriseBeanXX enterpriseBean = detailBean.getEnterprise();
                    if (enterpriseBean != null) {
                        String shortName = enterpriseBean.getFullName();
                        tv_company_short_name.setText(shortName);
                        String phone = detailBean.getPhone();
                        // The job's own phone is used first, then the enterprise phone. Unlike the
                        // company-results path, there is no fallback to SyridexUtil.getPhone.
                        if (TextUtils.isEmpty(phone))
                            phone = enterpriseBean.getPhone();
                        String name = enterpriseBean.getName();
                        tv_phone.setText(name + ":" + phone);
                        Glide.with(context).load(bitmap).into(img_QR_code);
                    }
                    String jobName = detailBean.getJobName();
                    tv_position_name.setText(jobName);
                    String workProvinceStr = detailBean.getWorkProvinceStr();
                    String workCityStr = detailBean.getWorkCityStr();
                    String workDistrictStr = detailBean.getWorkDistrictStr();
                    if (TextUtils.isEmpty(workDistrictStr))
                        tv_city.setText(workProvinceStr + workCityStr);
                    else
                        tv_city.setText(workCityStr + workDistrictStr);
                    String experienceStr = detailBean.getExperienceStr();
                    if (TextUtils.isEmpty(experienceStr) || TextUtils.equals(experienceStr, "不限"))
                        tv_experience.setText("经验不限");
                    else
                        tv_experience.setText(experienceStr);
                    String educationStr = detailBean.getEducationStr();
                    if (TextUtils.isEmpty(educationStr) || TextUtils.equals(educationStr, "不限"))
                        tv_education.setText("学历不限");
                    else
                        tv_education.setText(educationStr);
                    int salaryMinimum = detailBean.getSalaryMinimum();
                    int salaryHighest = detailBean.getSalaryHighest();
                    tv_salary.setText(salaryMinimum + "-" + salaryHighest + "元");
                    int baseSalary = detailBean.getBaseSalary();
                    // Here the base salary is shown as an amount per month, not in the bracketed
                    // 底薪 form used by the other full-time paths.
                    tv_base_salary.setText(baseSalary + "元/月");
                }
            }

            // Every step sits in one try block. A null anywhere in the getDetail() or
            // getEnterprise() chains stops the rest of the block, the views already set keep their
            // new text, and the exception is printed.
            if (partJobDetail != null) {
                try {
                    lin_company_info.setVisibility(View.GONE);
                    tv_partjob.setVisibility(View.VISIBLE);
                    tv_company_short_name.setText(partJobDetail.getDetail().getEnterprise().getShortName());
                    tv_position_name.setText(partJobDetail.getDetail().getJobName());
                    int partTimeType = partJobDetail.getDetail().getPartTimeType();
                    String shortWorkBeginTime = null;
                    String shortWorkEndTime = null;
                    try {
                        shortWorkBeginTime = partJobDetail.getDetail().getShortWorkBeginTime().replace("-", ".");
                        shortWorkEndTime = partJobDetail.getDetail().getShortWorkEndTime().replace("-", ".");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int workCycleType = partJobDetail.getDetail().getWorkCycleType();
                    String workCycleTypeStr = partJobDetail.getDetail().getWorkCycleTypeStr();
                    String workHoursBegin = partJobDetail.getDetail().getWorkHoursBegin();
                    String workHoursEnd = partJobDetail.getDetail().getWorkHoursEnd();
                    String customCycle = partJobDetail.getDetail().getCustomCycle();
                    String location = partJobDetail.getDetail().getWorkCityStr() + partJobDetail.getDetail().getWorkDistrictStr();
                    SyridexUtil.setPartJobWorkTime(tv_partjob, location, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);

                    double salary = partJobDetail.getDetail().getSalary();
                    double i = salary % 1;
                    if (i == 0)
                        tv_salary.setText((int) salary + "元/" + partJobDetail.getDetail().getSalaryTypeStr());
                    else
                        tv_salary.setText(salary + "元/" + partJobDetail.getDetail().getSalaryTypeStr());
                    tv_base_salary.setText("（" + partJobDetail.getDetail().getSettlementCycleStr() + "）");
                    // The job phone is used first, then the enterprise phone. The name and phone
                    // are joined with a full-width colon.
                    String phone = partJobDetail.getDetail().getPhone();
                    if (TextUtils.isEmpty(phone)){
                        phone = partJobDetail.getDetail().getEnterprise().getPhone();
                    }
                    tv_phone.setText(partJobDetail.getDetail().getEnterprise().getName() + "：" + phone);
                    Glide.with(context).load(bitmap).into(img_QR_code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(finalProvince)) {
            // The company name comes from SyridexUtil, not from setData, and replaces the
            // layout text only when non-empty. The same applies to the position name.
            String shortName = SyridexUtil.getShortName();
            if (!TextUtils.isEmpty(shortName))
                tv_company_short_name.setText(shortName);
            if (!TextUtils.isEmpty(finalPositionName))
                tv_position_name.setText(finalPositionName);
            // A non-empty district gives city plus district. Otherwise province plus city is
            // shown.
            if (!TextUtils.isEmpty(district))
                tv_city.setText(city + district);
            else
                tv_city.setText(finalProvince + city);
            if (!TextUtils.isEmpty(expString) && !TextUtils.equals(expString, "不限"))
                tv_experience.setText(expString);
            else
                tv_experience.setText("经验不限");
            if (!TextUtils.isEmpty(get_edu) && !TextUtils.equals(get_edu, "不限"))
                tv_education.setText(get_edu);
            else
                tv_education.setText("学历不限");
            // The stored strings are concatenated as passed. For example, di 5000, gao 8000 and
            // dixin 3000 show as 5000-8000元 and （底薪：3000元）.
            tv_salary.setText(di + "-" + gao + "元");
            tv_base_salary.setText("（底薪：" + dixin + "元）");
            // The user's name is shown with the passed phone, or with
            // SyridexUtil.getPhone(context) when that phone is empty.
            tv_phone.setText(SyridexUtil.getUserName() + ":" + (TextUtils.isEmpty(phone) ? SyridexUtil.getPhone(context) : phone));
            Glide.with(context).load(bitmap).into(img_QR_code);
        } else {
            // If partJobPosition is out of range for getPartTimeJobs(), or any link in the chain
            // is null, the exception is caught and printed. The views set before it keep their new
            // text.
            if (partTimeJobsBean != null) {
                try {
                    lin_company_info.setVisibility(View.GONE);
                    tv_partjob.setVisibility(View.VISIBLE);
                    tv_company_short_name.setText(partTimeJobsBean.getEnterprise().getShortName());
                    tv_position_name.setText(partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getJobName());
                    int partTimeType = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getPartTimeType();
                    String shortWorkBeginTime = null;
                    String shortWorkEndTime = null;
                    try {
                        shortWorkBeginTime = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getShortWorkBeginTime().replace("-", ".");
                        shortWorkEndTime = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getShortWorkEndTime().replace("-", ".");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int workCycleType = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkCycleType();
                    String workCycleTypeStr = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkCycleTypeStr();
                    String workHoursBegin = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkHoursBegin();
                    String workHoursEnd = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkHoursEnd();
                    String customCycle = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getCustomCycle();
                    // City and district of the selected entry are joined with no separator.
                    String location = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkCityStr() + partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getWorkDistrictStr();
                    SyridexUtil.setPartJobWorkTime(tv_partjob, location, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);

                    // The same whole-number rule as above: a zero remainder drops the decimal
                    // part.
                    double salary = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getSalary();
                    double i = salary % 1;
                    if (i == 0)
                        tv_salary.setText((int) salary + "元/" + partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getSalaryTypeStr());
                    else
                        tv_salary.setText(salary + "元/" + partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getSalaryTypeStr());
                    tv_base_salary.setText("（" + partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getSettlementCycleStr() + "）");
                    // When this phone is empty, the text falls back to
                    // SyridexUtil.getPhone(context). There is no enterprise phone fallback on this
                    // path.
                    String phone = partTimeJobsBean.getPartTimeJobs().get(partJobPosition).getPhone();
                    String name = partTimeJobsBean.getEnterprise().getName();
                    if (position == 7) {
                        tv_shadow.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(phone))
                                tv_phone.setText(name + "\n" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + "\n" + phone);
                        } else {
                            tv_phone.setText(name + "\n" + phone);
                        }
                    } else {
                        tv_shadow.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(phone)) {
                            if (TextUtils.isEmpty(phone))
                                tv_phone.setText(name + ":" + SyridexUtil.getPhone(context));
                            else
                                tv_phone.setText(name + ":" + phone);
                        } else {
                            tv_phone.setText(name + ":" + phone);
                        }
                    }
                    if (position == 7) {
                        SyridexUtil.setPartJobWorkTime(tv_experience, "", workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);
                    }
                    Glide.with(context).load(bitmap).into(img_QR_code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This block runs after the part-time list block in the same branch. When both sources
            // are set, its values win for every view both write.
            if (!TextUtils.isEmpty(isPartJob)) {
                lin_company_info.setVisibility(View.GONE);
                tv_partjob.setVisibility(View.VISIBLE);
                tv_company_short_name.setText(shortName);
                tv_position_name.setText(finalPositionName);
                tv_partjob.setText(workTime);
                // The salary and settlement strings arrive already formatted from the eight-string
                // setData and are shown without change.
                tv_salary.setText(salary);
                tv_base_salary.setText(jiesuanzhouqi);
                Glide.with(context).load(bitmap).into(img_QR_code);
                // The contact name comes from SyridexUtil.getUserName(), not from the
                // enterprise.
                String name = SyridexUtil.getUserName();
                if (position == 7) {
                    tv_shadow.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(workTime)) {
                        String[] split = workTime.split("  ");
                        tv_experience.setText(split[1]);
                    }
                    if (TextUtils.isEmpty(phone)) {
                        if (TextUtils.isEmpty(phone))
                            tv_phone.setText(name + "\n" + SyridexUtil.getPhone(context));
                        else
                            tv_phone.setText(name + "\n" + phone);
                    } else {
                        tv_phone.setText(name + "\n" + phone);
                    }
                } else {
                    tv_shadow.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(phone)) {
                        if (TextUtils.isEmpty(phone))
                            tv_phone.setText(name + ":" + SyridexUtil.getPhone(context));
                        else
                            tv_phone.setText(name + ":" + phone);
                    } else {
                        tv_phone.setText(name + ":" + phone);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, whatever data has been set. Every setter therefore rebinds
        // six cards.
        return 6;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the six cards its own view type. Holders are never
        // recycled between positions, and each position keeps its own layout.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The cache is per holder, keyed by view id.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * A missed lookup is stored as null too: containsKey then returns true, so later calls
         * return null without searching again.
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
