package com.syridex.zhaopin.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one job's details in two modes picked by flag: 0 fills the views from positionModel, and
 * any other value fills them from partJobDetailModel. Nothing is filled when the chosen model or
 * its detail is null.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    private int flag;
    @BindView(R.id.flu_yaoqiu)
    SyridexFlowlayoutUtils flu_yaoqiu;
    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;
    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    private boolean isVisibleToUser;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    private String jobName;
    @BindView(R.id.layout_position_details_pull_down1)
    FrameLayout layout_position_details_pull_down1;
    @BindView(R.id.lin_buzhu)
    LinearLayout lin_buzhu;
    @BindView(R.id.lin_gongling)
    LinearLayout lin_gongling;
    @BindView(R.id.lin_guojiefei)
    LinearLayout lin_guojiefei;
    @BindView(R.id.lin_high_points)
    LinearLayout lin_high_points;
    @BindView(R.id.lin_jiaban)
    LinearLayout lin_jiabanl;
    @BindView(R.id.lin_jixiao)
    LinearLayout lin_jixiao;
    @BindView(R.id.lin_qita)
    LinearLayout lin_qita;
    @BindView(R.id.lin_quanqin)
    LinearLayout lin_quanqin;
    @BindView(R.id.lin_ticheng)
    LinearLayout lin_ticheng;
    @BindView(R.id.lin_work_address)
    LinearLayout lin_work_address;
    @BindView(R.id.lin_yujidaoshou)
    LinearLayout lin_yujidaoshou;
    private OnFragmentInteractionListener mListener;
    private PartJobDetailModel partJobDetailModel;
    private JobDetailModel positionModel;
    @BindView(R.id.rel_company_logo)
    RelativeLayout rel_company_logo;
    @BindView(R.id.rel_hangye_guimo)
    LinearLayout rel_hangye_guimo;
    @BindView(R.id.tv_base_money)
    TextView tv_base_money;
    @BindView(R.id.tv_city_more)
    TextView tv_city_more;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.tv_company_guimo)
    TextView tv_company_guimo;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_position_detail_address_content)
    TextView tv_position_detail_address_content;
    @BindView(R.id.tv_position_detail_address_title)
    TextView tv_position_detail_address_title;
    @BindView(R.id.tv_position_share)
    TextView tv_position_share;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_work_details_base_salary)
    TextView tv_work_details_base_salary;
    @BindView(R.id.tv_work_details_city)
    TextView tv_work_details_city;
    @BindView(R.id.tv_work_details_city2)
    TextView tv_work_details_city2;
    @BindView(R.id.tv_work_details_commission)
    TextView tv_work_details_commission;

    /***
     *  详细内容
     */
    private void setData() {
        // These two calls run before the flag and null checks, so they run in both modes and even
        // when no model is set.
        addVideo();
        addPhoto2();
        if (flag == 0) {
            if (null != positionModel) {
                if (null != positionModel.getDetail()) {
                    JobDetailModel.DetailBean detail = positionModel.getDetail();

                    JobDetailModel.DetailBean bean = positionModel.getDetail();
                    String provinceStr = bean.getWorkCityStr();
                    String cityStr = bean.getWorkDistrictStr();
                    String street = bean.getStreet();
                    String doorplate = bean.getDoorplate();

                    // Builds the title from work city, district and street, adding "-" after each
                    // of the first two and skipping empty parts. When all three are empty the
                    // title keeps its previous text.
                    StringBuffer buffer = new StringBuffer();
                    if (!TextUtils.isEmpty(provinceStr)) {
                        buffer.append(provinceStr).append("-");
                    }
                    if (!TextUtils.isEmpty(cityStr)) {
                        buffer.append(cityStr).append("-");
                    }
                    if (!TextUtils.isEmpty(street)) {
                        buffer.append(street);
                    }
                    String address = buffer.toString();
                    if (!TextUtils.isEmpty(address))
                        tv_position_detail_address_title.setText(address);
                    // The doorplate goes on its own line, and that line is hidden when there is no
                    // doorplate.
                    if (!TextUtils.isEmpty(doorplate)) {
                        tv_position_detail_address_content.setVisibility(View.VISIBLE);
                        tv_position_detail_address_content.setText(doorplate);
                    } else {
                        tv_position_detail_address_content.setVisibility(View.GONE);
                    }

                    initRouteSearch();

                    jobName = positionModel.getDetail().getJobName();
                    tv_work_details_name.setText(jobName);

                    /*判读当前页面是否在顶端，如果是则设置*/
                    if (null != mListener && isVisibleToUser) {
                        mListener.onTitleSetName(jobName);
                    }

                    tv_work_details_exp.setText(positionModel.getDetail().getExperienceStr());
                    tv_work_details_degree.setText(positionModel.getDetail().getEducationStr());
                    String workCityStr;
                    // Only null is tested here, not empty. With no district, province and city are
                    // joined without a separator (province "P" and city "C" give "PC"); otherwise
                    // city and district are joined.
                    if (positionModel.getDetail().getWorkDistrictStr() == null) {
                        workCityStr = positionModel.getDetail().getWorkProvinceStr() + positionModel.getDetail().getWorkCityStr();
                    } else {
                        workCityStr = positionModel.getDetail().getWorkCityStr() + positionModel.getDetail().getWorkDistrictStr();
                    }
                    tv_work_details_city.setText(workCityStr);
                    tv_city_more.setText(workCityStr);
                    // This text replaces the one set just above, so tv_city_more ends up as the
                    // work city joined with experience and education by " | ".
                    tv_city_more.setText(workCityStr + " | " + positionModel.getDetail().getExperienceStr() + " | " + positionModel.getDetail().getEducationStr());
                    // The same base salary is shown twice with different suffixes: 3000 gives
                    // "3000元/月" here and "3000元" below.
                    tv_work_details_base_salary.setText(positionModel.getDetail().getBaseSalary() + "元/月");
                    tv_base_money.setText(positionModel.getDetail().getBaseSalary() + "元");


                    if (!TextUtils.isEmpty(positionModel.getDetail().getSubsidies())) {
                        lin_buzhu.setVisibility(View.VISIBLE);
                        tv_work_details_subsidies.setText(positionModel.getDetail().getSubsidies());
                    } else {
                        lin_buzhu.setVisibility(View.GONE);
                    }
                    // getEnterprise() is dereferenced without a check, so this branch needs a
                    // non-null enterprise.
                    String head = detail.getEnterprise().getHead();
                    // Both views get a circle-cropped head, and only img_user_photo has the
                    // default placeholder. When head is empty neither view is touched and both
                    // keep what they showed before.
                    if (!TextUtils.isEmpty(head)) {
                        Glide.with(getContext()).load(positionModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head)).into(img_user_photo);
                        /*头像合并*/
                        Glide.with(getContext()).load(positionModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(iv_head);
                    }
                    String name = detail.getEnterprise().getName();
                    if (!TextUtils.isEmpty(name)) {
                        txt_username.setText(name);
                    }
                    String enterprisePosition = detail.getEnterprise().getEnterprisePosition();
                    if (!TextUtils.isEmpty(enterprisePosition)) {
                        tv_position.setText(enterprisePosition);
                        tv_position_share.setText(enterprisePosition);
                    }
                    // Each of province, city and district is cut to its first 3 characters, and
                    // each part after the first is prefixed with "-". For example, province
                    // "ABCDE" and city "FG" give "ABC-FG". The row is hidden when nothing is
                    // found.
                    String hometown = "";
                    String userProvinceStr=detail.getUserProvinceStr();
                    if (!TextUtils.isEmpty(userProvinceStr)) {
                        if (userProvinceStr.length() > 3) {
                            hometown = detail.getUserProvinceStr().substring(0,3);
                        } else {
                            hometown = detail.getUserProvinceStr();
                        }
                    }
                    String userCityStr=detail.getUserCityStr();
                    if (!TextUtils.isEmpty(userCityStr)) {
                        if (userCityStr.length() > 3) {
                            hometown = hometown + "-" + detail.getUserCityStr().substring(0,3);
                        } else {
                            hometown = hometown + "-" + detail.getUserCityStr();
                        }
                    }
                    String userDistrictStr=detail.getUserDistrictStr();
                    if (!TextUtils.isEmpty(userDistrictStr)) {
                        if (userDistrictStr.length() > 3) {
                            hometown = hometown + "-" + detail.getUserDistrictStr().substring(0,3);
                        } else {
                            hometown = hometown + "-" + detail.getUserDistrictStr();
                        }
                    }

                    if (!TextUtils.isEmpty(hometown)) {
                        tv_hometown.setText("家乡：" + hometown);
                        tv_hometown.setVisibility(View.VISIBLE);
                    } else {
                        tv_hometown.setVisibility(View.GONE);
                    }

                    // The range is built as "min-max元", for example "3000-5000元", and shared by
                    // both salary views.
                    String str = detail.getSalaryMinimum() + "-" + detail.getSalaryHighest() + "元";
                    tv_work_details_salary_title2.setText(str);
                    tv_money.setText(str);


                    String logo = detail.getEnterprise().getLogo();
                    if (!TextUtils.isEmpty(logo)) {
                        rel_company_logo.setVisibility(View.VISIBLE);
                        Glide.with(this).load(logo).into(img_company_logo);
                    } else {
                        rel_company_logo.setVisibility(View.GONE);
                    }
                    String fullName = detail.getEnterprise().getFullName();
                    if (!TextUtils.isEmpty(fullName)) {
                        tv_com_name.setText(fullName);
                        tv_company_name.setText(fullName);
                    }

                    String guimo = detail.getEnterprise().getScaleStr();
                    String hangye = detail.getEnterprise().getIndustryStr();
                    // The scale/industry row is hidden only when both values are empty. The
                    // divider view_line shows only when both are present, and each text is set
                    // only when its own value is non-empty.
                    if (TextUtils.isEmpty(guimo) && TextUtils.isEmpty(hangye)) {
                        rel_hangye_guimo.setVisibility(View.GONE);
                    } else {
                        rel_hangye_guimo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(guimo) && !TextUtils.isEmpty(hangye)) {
                            view_line.setVisibility(View.VISIBLE);
                        } else {
                            view_line.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(guimo)) {
                            tv_company_guimo.setText(detail.getEnterprise().getScaleStr());
                        }
                        if (!TextUtils.isEmpty(hangye)) {
                            tv_hangye.setText(detail.getEnterprise().getIndustryStr());
                        }
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem1())) {
                        lin_jixiao.setVisibility(View.VISIBLE);
                        tv_work_details_jixiao.setText(positionModel.getDetail().getIncomeItem1());
                    } else {
                        lin_jixiao.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem2())) {
                        lin_jiabanl.setVisibility(View.VISIBLE);
                        tv_work_details_jiaban.setText(positionModel.getDetail().getIncomeItem2());
                    } else {
                        lin_jiabanl.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem3())) {
                        lin_guojiefei.setVisibility(View.VISIBLE);
                        tv_work_details_guojie.setText(positionModel.getDetail().getIncomeItem3());
                    } else {
                        lin_guojiefei.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getIncomeItem4())) {
                        lin_gongling.setVisibility(View.VISIBLE);
                        tv_work_details_gongling.setText(positionModel.getDetail().getIncomeItem4());
                    } else {
                        lin_gongling.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getFullTime())) {
                        lin_quanqin.setVisibility(View.VISIBLE);
                        tv_work_details_quanqin.setText(positionModel.getDetail().getFullTime());
                    } else {
                        lin_quanqin.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(positionModel.getDetail().getOther())) {
                        lin_qita.setVisibility(View.VISIBLE);
                        String other = positionModel.getDetail().getOther();
                        // Every "&" in the other-income text is shown as ":", so "a&b" displays as
                        // "a:b".
                        other = other.replace("&", ":");
                        tv_work_details_other.setText(other);
                    } else {
                        lin_qita.setVisibility(View.GONE);
                    }
                    // lin_ticheng is only ever hidden in this method and is never set back to
                    // visible.
                    if (!TextUtils.isEmpty(positionModel.getDetail().getCommission())) {
                        tv_work_details_commission.setText(positionModel.getDetail().getCommission());
                    } else {
                        lin_ticheng.setVisibility(View.GONE);
                    }
                    // Only the minimum is tested. A minimum of 0 hides the expected-income row
                    // whatever the maximum is.
                    if (positionModel.getDetail().getSalaryMinimum() != 0)
                        tv_work_details_salary.setText(positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元");
                    else
                        lin_yujidaoshou.setVisibility(View.GONE);
                    // The highlights row is only made visible here. An empty value leaves its
                    // visibility as it was.
                    if (!TextUtils.isEmpty(positionModel.getDetail().getHighlights())) {
                        lin_high_points.setVisibility(View.VISIBLE);
                        tv_work_details_highlights.setText(positionModel.getDetail().getHighlights());
                    }
                    tv_work_details_description.setSingleLine(false);
                    tv_work_details_description.setText(positionModel.getDetail().getDescription());
                    // The line count is only known after layout, so the check is posted to run
                    // after the view has been measured. Up to 30 lines stay in full; longer text
                    // is cut to 10 lines with an ellipsis and the pull-down bar is shown.
                    tv_work_details_description.post(() -> {
                        //如果岗位描述超过30行就折叠
                        if (tv_work_details_description.getLineCount() <= 30) {
                            layout_position_details_pull_down1.setVisibility(View.GONE);
                        } else {
                            layout_position_details_pull_down1.setVisibility(View.VISIBLE);
                            tv_work_details_description.setEllipsize(TextUtils.TruncateAt.END);
                            tv_work_details_description.setLines(10);
                        }
                    });
                }
            }
        } else {
            if (null != partJobDetailModel && null != partJobDetailModel.getDetail()) {
                int partTimeType = partJobDetailModel.getDetail().getPartTimeType();
                // Type 0 shows the short-term date range with "-" inside each date turned into
                // ".", and the two dates are joined by "-". Both dates must be non-null for type
                // 0. Type 1 shows a fixed text, and any other type leaves tv_date unchanged.
                switch (partTimeType){
                    case 0:
                        String start = partJobDetailModel.getDetail().getShortWorkBeginTime().replace("-", ".");
                        String end = partJobDetailModel.getDetail().getShortWorkEndTime().replace("-", ".");
                        tv_date.setText(start+"-"+end);
                        break;
                    case 1:
                        tv_date.setText("长期可做");
                        break;
                }
                //兼职模式
                int workCycleType = partJobDetailModel.getDetail().getWorkCycleType();
                String workCycleTypeStr = partJobDetailModel.getDetail().getWorkCycleTypeStr();
                String workHoursBegin = partJobDetailModel.getDetail().getWorkHoursBegin();
                String workHoursEnd = partJobDetailModel.getDetail().getWorkHoursEnd();
                String customCycle = partJobDetailModel.getDetail().getCustomCycle();
                //兼职该日期
                String shortWorkBeginTime = partJobDetailModel.getDetail().getShortWorkBeginTime();
                String shortWorkEndTime = partJobDetailModel.getDetail().getShortWorkEndTime();
                SyridexUtil.setPartJobWorkTimeJobDetail(tv_time, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);

                // Tags are collected in a fixed order: age, sex, identity, degree, health
                // certificate. Any code outside the listed cases adds no tag.
                List<String> list = new ArrayList<>();
                //要求年龄
                int ageMinimum = partJobDetailModel.getDetail().getAgeMinimum();
                int ageHighest = partJobDetailModel.getDetail().getAgeHighest();
                // The age tag is added when either bound is non-zero, so minimum 0 and maximum 35
                // give "0-35岁".
                if (ageMinimum != 0 || ageHighest != 0) {
                    list.add(ageMinimum+"-" + ageHighest+ "岁");
                }
                //要求性别
                int sex = partJobDetailModel.getDetail().getSex();
                // Only 1 and 2 add a tag. 0 and any other value add nothing.
                if (sex != 0) {
                    switch (sex) {
                        case 1:
                            list.add("男生");
                            break;
                        case 2:
                            list.add("女生");
                            break;
                    }
                }
                //要求学生身份identity
                int identity = partJobDetailModel.getDetail().getIdentity();
                if (identity != 0) {
                    switch (identity) {
                        case 1:
                            //在校生
                            list.add("在校生");
                            break;
                        case 2:
                            //已毕业
                            list.add("已毕业");
                            break;
                    }
                }
                //要求学历
                switch (partJobDetailModel.getDetail().getDegree()) {
                    case 1:
                        //初中及以下
                        list.add("初中及以下");
                        break;
                    case 2:
                        //高中
                        list.add("高中");
                        break;
                    case 3:
                        //中专/技校
                        list.add("中专/技校");
                        break;
                    case 4:
                        //大专
                        list.add("大专");
                        break;
                    case 5:
                        //本科
                        list.add("本科");
                        break;
                    case 6:
                        //硕士及以上
                        list.add("硕士及以上");
                        break;
                }
                // Only value 1 adds the health-certificate tag.
                int healthCertificate = partJobDetailModel.getDetail().getHealthCertificate();
                if (healthCertificate!=0){
                    switch (healthCertificate){
                        case 1:
                            //需要健康证
                            list.add("需要健康证");
                            break;
                    }
                }
                //工作地点
                String workDistrictStr = partJobDetailModel.getDetail().getWorkDistrictStr();
                // A district of "全国" hides the address row. Any other non-empty district shows
                // province, city, district and street joined with no separator, and hides the
                // doorplate line. An empty district shows the row without setting its title here.
                if (!TextUtils.isEmpty(workDistrictStr)){
                    if (TextUtils.equals("全国", workDistrictStr)){
                        lin_work_address.setVisibility(View.GONE);
                    }else {
                        lin_work_address.setVisibility(View.VISIBLE);
                        String province = partJobDetailModel.getDetail().getWorkProvinceStr();
                        String city = partJobDetailModel.getDetail().getWorkCityStr();
                        String district = partJobDetailModel.getDetail().getWorkDistrictStr();
                        String street = partJobDetailModel.getDetail().getStreet();
                        String address = province+city+district+(TextUtils.isEmpty(street)? "":street);
                        tv_position_detail_address_title.setText(address);
                        tv_position_detail_address_content.setVisibility(View.GONE);
                    }
                }else {
                    lin_work_address.setVisibility(View.VISIBLE);
                }
                // Clear old chips first so that running setData again rebuilds the requirement
                // tags instead of adding duplicates after them.
                flu_yaoqiu.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    // Inflate with attachToRoot false: the chip is added by hand on the next
                    // lines, and with true inflate would return the flow layout itself, so the
                    // cast to TextView would fail.
                    TextView apply = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, flu_yaoqiu, false);
                    apply.setText(list.get(i));
                    flu_yaoqiu.addView(apply);
                }
                //结算薪资
                double salary = partJobDetailModel.getDetail().getSalary();
                int a;

                // A whole-number salary is printed without a decimal part: 150.0 with unit 天 and
                // cycle X gives "150元/天-X", while 150.5 gives "150.5元/天-X". A salary of 0 or below
                // takes the double branch, so 0 prints as "0.0元".
                if (salary % 1 == 0) {
                    a = (int) salary;
                } else {
                    a = 0;
                }
                //薪资单位 比如500元/天,这里指的是月、天、小时;
                String salaryTypeStr = partJobDetailModel.getDetail().getSalaryTypeStr();
                //结算周期的单位
                String settlementCycleStr = partJobDetailModel.getDetail().getSettlementCycleStr();
                if (a > 0) {
                    tv_work_details_salary_title22.setText(a + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                } else {
                    tv_work_details_salary_title22.setText(salary + "元/" + salaryTypeStr + "-" + settlementCycleStr);
                }
                jobName = partJobDetailModel.getDetail().getJobName();
                tv_work_details_name2.setText(jobName);
                // City and district are concatenated before the test, so "全国可做" appears only when
                // the two together spell exactly "全国".
                String workCity = partJobDetailModel.getDetail().getWorkCityStr() + partJobDetailModel.getDetail().getWorkDistrictStr();
                if (TextUtils.equals("全国", workCity)){
                    tv_work_details_city2.setText("全国可做");
                }else {
                    tv_work_details_city2.setText(workCity);
                }
                PartJobDetailModel.DetailBean detail = partJobDetailModel.getDetail();

                initRouteSearch();
                // The job name is read again and written to both name views, tv_work_details_name2
                // above and tv_work_details_name here.
                jobName = partJobDetailModel.getDetail().getJobName();
                tv_work_details_name.setText(jobName);

                /*判读当前页面是否在顶端，如果是则设置*/
                if (null != mListener && isVisibleToUser) {
                    mListener.onTitleSetName(jobName);
                }
                String head = detail.getEnterprise().getHead();
                if (!TextUtils.isEmpty(head)) {
                    Glide.with(getContext()).load(partJobDetailModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head)).into(img_user_photo);
                    /*头像合并*/
                    Glide.with(getContext()).load(partJobDetailModel.getDetail().getEnterprise().getHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(iv_head);
                }
                String name = detail.getEnterprise().getName();
                if (!TextUtils.isEmpty(name)) {
                    txt_username.setText(name);
                }
                String enterprisePosition = detail.getEnterprise().getEnterprisePosition();
                if (!TextUtils.isEmpty(enterprisePosition)) {
                    tv_position.setText(enterprisePosition);
                    tv_position_share.setText(enterprisePosition);
                }
                String hometown = "";
                // Here hometown comes from detail.getUser(), which must be non-null, while the
                // full-time branch reads the same fields directly from the detail.
                String userProvinceStr=detail.getUser().getUserProvinceStr();
                if (!TextUtils.isEmpty(userProvinceStr)) {
                    if (userProvinceStr.length() > 3) {
                        hometown = detail.getUser().getUserProvinceStr().substring(0,3);
                    } else {
                        hometown = detail.getUser().getUserProvinceStr();
                    }
                }
                String userCityStr=detail.getUser().getUserCityStr();
                if (!TextUtils.isEmpty(userCityStr)) {
                    if (userCityStr.length() > 3) {
                        hometown = hometown + "-" + detail.getUser().getUserCityStr().substring(0,3);
                    } else {
                        hometown = hometown + "-" + detail.getUser().getUserCityStr();
                    }
                }
                String userDistrictStr=detail.getUser().getUserDistrictStr();
                if (!TextUtils.isEmpty(userDistrictStr)) {
                    if (userDistrictStr.length() > 3) {
                        hometown = hometown + "-" + detail.getUser().getUserDistrictStr().substring(0,3);
                    } else {
                        hometown = hometown + "-" + detail.getUser().getUserDistrictStr();
                    }
                }

                if (!TextUtils.isEmpty(hometown)) {
                    tv_hometown.setText("家乡：" + hometown);
                    tv_hometown.setVisibility(View.VISIBLE);
                } else {
                    tv_hometown.setVisibility(View.GONE);
                }


                // The logo block is shown only when a logo URL is present and is hidden otherwise.
                String logo = detail.getEnterprise().getLogo();
                if (!TextUtils.isEmpty(logo)) {
                    rel_company_logo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(logo).into(img_company_logo);
                } else {
                    rel_company_logo.setVisibility(View.GONE);
                }
                String fullName = detail.getEnterprise().getFullName();
                if (!TextUtils.isEmpty(fullName)) {
                    tv_com_name.setText(fullName);
                    tv_company_name.setText(fullName);
                }

                String guimo = detail.getEnterprise().getScaleStr();
                String hangye = detail.getEnterprise().getIndustryStr();
                if (TextUtils.isEmpty(guimo) && TextUtils.isEmpty(hangye)) {
                    rel_hangye_guimo.setVisibility(View.GONE);
                } else {
                    rel_hangye_guimo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(guimo) && !TextUtils.isEmpty(hangye)) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(guimo)) {
                        tv_company_guimo.setText(detail.getEnterprise().getScaleStr());
                    }
                    if (!TextUtils.isEmpty(hangye)) {
                        tv_hangye.setText(detail.getEnterprise().getIndustryStr());
                    }
                }


                tv_work_details_description.setSingleLine(false);
                tv_work_details_description.setText(partJobDetailModel.getDetail().getDescription());
                // Same collapse rule as the full-time branch: more than 30 laid-out lines are cut
                // to 10 with an ellipsis and the pull-down bar is shown.
                tv_work_details_description.post(() -> {
                    //如果岗位描述超过30行就折叠
                    if (tv_work_details_description.getLineCount() <= 30) {
                        layout_position_details_pull_down1.setVisibility(View.GONE);
                    } else {
                        layout_position_details_pull_down1.setVisibility(View.VISIBLE);
                        tv_work_details_description.setEllipsize(TextUtils.TruncateAt.END);
                        tv_work_details_description.setLines(10);
                    }
                });
            }
        }
    }
}
