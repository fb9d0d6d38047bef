/*
 * Shows the first page of a resume: photo, name, gender, age, degree, experience, hometown,
 * expected city, positions, benefits, salary, a self-description and school details, all read from
 * the resume model in the fragment's arguments. onCreateView inflates the layout once, binds the
 * views with ButterKnife and calls initView. setUserVisibleHint calls initView again each time the
 * fragment becomes visible, so the views are refilled from the same arguments. Each optional
 * section is either filled and made VISIBLE or hidden with GONE.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

/**
 * The layout is inflated with a null parent, and this annotation silences the lint warning for it.
 */
@SuppressLint("InflateParams")
public class ResumeModel2Fragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_position1)
    TextView tvPosition1;
    @BindView(R.id.tv_position2)
    TextView tvPosition2;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_fuli1)
    TextView tvFuli1;
    @BindView(R.id.tv_fuli2)
    TextView tvFuli2;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.lv_edu)
    ListView lvEdu;
    @BindView(R.id.ll_resume1)
    LinearLayout llResume1;
    @BindView(R.id.ll_yixiang_position)
    LinearLayout llYixiangPosition;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_fuli)
    LinearLayout llFuli;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.ll_edu)
    LinearLayout llEdu;
    @BindView(R.id.ll_hometown)
    LinearLayout ll_hometown;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * The cached root is reused by every later onCreateView on this instance.
     */
    private View view;
    private String name;
    SyridexMyResumeModelNew2 myResumeModel;
    SyridexMyResumeModelNew2.DetailBean data;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.vp_resume_model2, null);
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Reads the arguments again on every call and overwrites the views. All filling is inside one
     * try, so the first exception stops the remaining fields from being set, and it is only
     * printed.
     */
    void initView() {
        name = getArguments().getString("name");
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            try {
                data = myResumeModel.getDetail();
                if (!TextUtils.isEmpty(data.getHead())) {
                    // The photo is loaded asynchronously and cropped to a circle. When the URL is
                    // empty, ivHead keeps whatever image the layout gives it.
                    Glide.with(getActivity()).load(data.getHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
                }
                tvName.setText(data.getName());
                // A gender of 0 shows male, and any other value shows female.
                tvSex.setText("性别：" + (data.getGender() == 0 ? "男" : "女"));
                tvAge.setText("年龄：" + data.getAge() + "岁");
                tvXueli.setText("学历：" + data.getDegreeStr());
                tvExp.setText("工作经验：" + data.getExpStr());
                // The hometown row is hidden only when both province and city are empty. Otherwise
                // the two are joined with no separator.
                if (TextUtils.isEmpty(data.getUserProvinceStr()) && TextUtils.isEmpty(data.getUserCityStr())) {
                    ll_hometown.setVisibility(View.GONE);
                } else {
                    ll_hometown.setVisibility(View.VISIBLE);
                    tvHometown.setText("家乡：" + data.getUserProvinceStr() + data.getUserCityStr());
                }
                // Only the first expected region is shown, and both its province and city must be
                // non-empty; a list whose first entry lacks either hides the row.
                if (data.getResumeExpectRegions() != null && data.getResumeExpectRegions().size() > 0&& !TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getProvinceStr())&& !TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getCityStr())) {
                    llCity.setVisibility(View.VISIBLE);
                    tvCity.setText(data.getResumeExpectRegions().get(0).getProvinceStr() + data.getResumeExpectRegions().get(0).getCityStr());
                } else {
                    llCity.setVisibility(View.GONE);
                }
                //意向职位
                if (data.getResumeExpectPositions() != null && data.getResumeExpectPositions().size() > 0) {
                    llYixiangPosition.setVisibility(View.VISIBLE);
                    int count = data.getResumeExpectPositions().size();
                    String position = "";
                    // Every position is followed by "、", so the text always ends with one
                    // separator, which the substring below removes: "A", "B" gives "A、B、" and then
                    // "A、B".
                    for (int i = 0; i < count; i++) {
                        position = position + data.getResumeExpectPositions().get(i).getPosition1() + "、";
                    }
                    String positionText = position.substring(0, position.length() - 1);
                    // Text longer than 13 characters is split over two lines. For 20 characters,
                    // tvPosition1 gets the first 13 and tvPosition2 the last 7; otherwise the
                    // second line is hidden.
                    if (positionText.length() > 13) {
                        tvPosition2.setVisibility(View.VISIBLE);
                        tvPosition1.setText(positionText.substring(0, 13));
                        tvPosition2.setText(positionText.substring(13));
                    } else {
                        tvPosition2.setVisibility(View.GONE);
                        tvPosition1.setText(positionText);
                    }
                } else {
                    llYixiangPosition.setVisibility(View.GONE);
                }
                //期望福利
                if (data.getResumeExpectCommodities() != null && data.getResumeExpectCommodities().size() > 0) {
                    llFuli.setVisibility(View.VISIBLE);
                    //福利
                    int count = data.getResumeExpectCommodities().size();
                    String fuli = "";
                    for (int i = 0; i < count; i++) {
                        fuli = fuli + data.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
                    }

                    // The free-text expectation is appended with the same separator, so the single
                    // trailing separator is still the one removed below.
                    if (!TextUtils.isEmpty(data.getExpect())) {
                        fuli = fuli + data.getExpect() + "、";
                    }
                    String fuliText = fuli.substring(0, fuli.length() - 1);
                    // This uses the same 13-character split as the positions.
                    if (fuliText.length() > 13) {
                        tvFuli2.setVisibility(View.VISIBLE);
                        tvFuli1.setText(fuliText.substring(0, 13));
                        tvFuli2.setText(fuliText.substring(13));
                    } else {
                        tvFuli2.setVisibility(View.GONE);
                        tvFuli1.setText(fuliText);
                    }
                } else {
                    llFuli.setVisibility(View.GONE);
                }
                //工资
                if (data.getExpectSalaryHigh() > 0 && data.getExpectSalaryMin() > 0) {
                    llSalary.setVisibility(View.VISIBLE);
                    tvSalary.setText(data.getExpectSalaryMin() + "-" + data.getExpectSalaryHigh() + "元");
                } else {
                    llSalary.setVisibility(View.GONE);
                }
                //评价
                if (!TextUtils.isEmpty(data.getHighlights())) tvPingjia.setText(data.getHighlights());
                //学校信息
                if (!TextUtils.isEmpty(data.getSchoolName())) {
                    llEdu.setVisibility(View.VISIBLE);
                    tvSchool.setText(data.getSchoolName());
                    // The first four characters of each date are shown as the start and end years.
                    // A null date, or one shorter than four characters, throws into the catch
                    // below.
                    String time1 = data.getEduStartDate().substring(0, 4);
                    String time2 = data.getEduFinishDate().substring(0, 4);
                    tvTime.setText(time1 + "—" + time2);

                    // An empty major leaves tvMajor as it was.
                    if (!TextUtils.isEmpty(data.getSpecialty())) tvMajor.setText(data.getSpecialty());
                } else {
                    llEdu.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, it refills from its arguments.
        if (isVisibleToUser) {
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
