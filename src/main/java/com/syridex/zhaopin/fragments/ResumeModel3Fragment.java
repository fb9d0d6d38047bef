/*
 * Shows one resume in a fragment whose backgrounds, icons and accent color depend on a template
 * name passed in the arguments. onCreateView inflates the layout on its first call and binds the
 * views. It then applies the template through controlView and show, and fills the text views from
 * the serialized resume detail, hiding each optional row whose data is missing. saveAsPdf hands
 * the root resume layout to a caller-supplied listener, and onDestroyView releases the view
 * bindings made in onCreateView.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

@SuppressLint("InflateParams")
public class ResumeModel3Fragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Inflated only once per fragment instance and reused when the view is recreated, so each
     * later bind points at the same widgets.
     */
    private View view;
    /**
     * Template name read from the "name" argument; controlView switches on it to pick the styling.
     */
    private String name;
    /**
     * Resume read from the "myResumeModel" argument; data holds its detail and is read only when
     * both are non-null.
     */
    SyridexMyResumeModelNew2 myResumeModel;
    SyridexMyResumeModelNew2.DetailBean data;
    @BindView(R.id.ll_resume1)
    LinearLayout llResume1;
    @BindView(R.id.tip_qwfl)
    TextView tipQwfl;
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
    @BindView(R.id.tip_city)
    TextView tipCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tip_salary)
    TextView tipSalary;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tip_yxzw)
    TextView tipYxzw;
    @BindView(R.id.tv_qiuzhi_yx)
    TextView tvQiuzhiYx;
    @BindView(R.id.tv_zwpj)
    TextView tvZwpj;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_yixiang_position)
    LinearLayout llYixiangPosition;
    @BindView(R.id.ll_fuli)
    LinearLayout llFuli;
    @BindView(R.id.tv_fuli1)
    TextView tvFuli1;
    @BindView(R.id.tv_fuli2)
    TextView tvFuli2;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.tv_jyjl)
    TextView tvJyjl;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.ll_edu)
    LinearLayout llEdu;
    @BindView(R.id.lv_edu)
    ListView lvEdu;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.rl_zwpj)
    RelativeLayout rlZwpj;
    @BindView(R.id.rl_qiuzhi_yx)
    RelativeLayout rlQiuzhiYx;
    @BindView(R.id.rl_jyjl)
    RelativeLayout rlJyjl;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    /**
     * Bound with an id from a different R class than the other views in this fragment.
     */
    @BindView(com.netease.nim.uikit.R.id.line)
    TextView line;
    /**
     * Set by ButterKnife.bind on every onCreateView and released in onDestroyView, so each bind
     * has a matching unbind.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R. layout.vp_resume_model3, null);
        }
        // Binding must come before controlView and the field filling below, because both write to
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The arguments must be non-null here. A missing "name" leaves name null, and the string
        // switch in controlView then throws a NullPointerException.
        name = getArguments().getString("name");
        controlView();
        // Without a resume, or with a null detail, the view keeps only the template styling and
        // the layout's default texts.
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        if (myResumeModel != null) {
            if (myResumeModel.getDetail() != null) {
                data = myResumeModel.getDetail();
                // The head image loads only when the head value is non-empty, and it is cropped to
                // a circle before being shown in ivHead.
                if(!TextUtils.isEmpty(data.getHead())){
                    Glide.with(getActivity()).load(data.getHead())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivHead);
                }
                tvName.setText(data.getName());
                // A gender of 0 shows the first label, and any other value shows the second.
                tvSex.setText("性别：" + (data.getGender() == 0 ? "男" : "女"));
                tvAge.setText("年龄：" + data.getAge() + "岁");
                tvXueli.setText("学历：" + data.getDegreeStr());
                tvExp.setText("工作经验：" + data.getExpStr());
                // The hometown row shows if either the province or the city is non-empty, with
                // both parts joined without a separator.
                if (!TextUtils.isEmpty(data.getUserProvinceStr()) || !TextUtils.isEmpty(data.getUserCityStr())) {
                    llHometown.setVisibility(View.VISIBLE);
                    tvHometown.setText("家乡：" + data.getUserProvinceStr() + data.getUserCityStr());
                } else {
                    llHometown.setVisibility(View.GONE);
                }
                // Only the first expected region is used, and only when it has both a province and
                // a city; otherwise the row is hidden.
                if (data.getResumeExpectRegions() != null && data.getResumeExpectRegions().size() > 0
                        && !TextUtils.isEmpty(data.getResumeExpectRegions()
                        .get(0).getProvinceStr()) && !TextUtils.isEmpty(data.getResumeExpectRegions()
                        .get(0).getCityStr())) {
                    llCity.setVisibility(View.VISIBLE);
                    tvCity.setText(data.getResumeExpectRegions().get(0).getProvinceStr() + data
                            .getResumeExpectRegions()
                            .get(0)
                            .getCityStr());
                } else {
                    llCity.setVisibility(View.GONE);
                }
                if (data.getResumeExpectPositions() != null && data.getResumeExpectPositions().size() > 0) {
                    llYixiangPosition.setVisibility(View.VISIBLE);
                    // Joins every expected position's first name, adding a separator after each,
                    // then cuts off the trailing separator. For positions A and B the loop builds
                    // A、B、 and the substring leaves A、B.
                    int length = data.getResumeExpectPositions().size();
                    String title = "";
                    for (int i = 0; i < length; i++) {
                        title = title + data.getResumeExpectPositions().get(i).getPosition1() + "、";
                    }
                    title = title.substring(0, title.length() - 1);
                    // A title longer than 13 characters is split across two lines. For a
                    // 20-character title, tvPosition1 gets characters 0 to 12 and tvPosition2 gets
                    // characters 13 to 19. tvPosition2 is hidden otherwise.
                    if(title.length()>13){
                        tvPosition2.setVisibility(View.VISIBLE);
                        tvPosition1.setText(title.substring(0,13));
                        tvPosition2.setText(title.substring(13));
                    }else{
                        tvPosition2.setVisibility(View.GONE);
                        tvPosition1.setText(title);
                    }
                } else {
                    llYixiangPosition.setVisibility(View.GONE);
                }
                // The benefits row appears only when there is at least one expected commodity; the
                // free-text expectation alone does not make it show.
                if (data.getResumeExpectCommodities() != null && data.getResumeExpectCommodities().size() > 0) {
                    llFuli.setVisibility(View.VISIBLE);
                    int length = data.getResumeExpectCommodities().size();
                    String title = "";
                    for (int i = 0; i < length; i++) {
                        title = title + data.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
                    }
                    // When present, the free-text expectation is appended as one more item before
                    // the trailing separator is cut, so it always comes last.
                    if (!TextUtils.isEmpty(data.getExpect())) {
                        title = title + data.getExpect() + "、";
                    }
                    title = title.substring(0, title.length() - 1);
                    // Uses the same 13-character split as the position title, with tvFuli2 hidden
                    // when everything fits on one line.
                    if(title.length()>13){
                        tvFuli2.setVisibility(View.VISIBLE);
                        tvFuli1.setText(title.substring(0,13));
                        tvFuli2.setText(title.substring(13));
                    }else{
                        tvFuli2.setVisibility(View.GONE);
                        tvFuli1.setText(title);
                    }
                } else {
                    llFuli.setVisibility(View.GONE);
                }
                // The salary row shows only when both bounds are positive. With min 3000 and high
                // 5000 it reads 3000-5000 followed by the unit.
                if (data.getExpectSalaryHigh() > 0 && data.getExpectSalaryMin() > 0) {
                    llSalary.setVisibility(View.VISIBLE);
                    tvSalary.setText(data.getExpectSalaryMin() + "-" + data.getExpectSalaryHigh() + "元");
                } else {
                    llSalary.setVisibility(View.GONE);
                }
                // When the highlights are empty, tvPingjia keeps the text the layout gives it.
                if (!TextUtils.isEmpty(data.getHighlights())) {
                    tvPingjia.setText(data.getHighlights());
                }
                // The school name alone decides whether the education block shows; the dates and
                // specialty are filled only inside it.
                if (!TextUtils.isEmpty(data.getSchoolName())) {
                    llEdu.setVisibility(View.VISIBLE);
                    tvSchool.setText(data.getSchoolName());
                    // Only the first four characters of each date are shown; a missing date
                    // shows as empty.
                    String eduStartDate = data.getEduStartDate() == null ? "" : data.getEduStartDate().substring(0, Math.min(4, data.getEduStartDate().length()));
                    String eduFinishDate = data.getEduFinishDate() == null ? "" : data.getEduFinishDate().substring(0, Math.min(4, data.getEduFinishDate().length()));
                    // Start and end are joined with a dash, so 2015-09-01 and 2019-06-30 show as
                    // 2015—2019.
                    tvTime.setText(eduStartDate + "—" + eduFinishDate);
                    // When the specialty is empty, tvMajor keeps its layout text.
                    if (!TextUtils.isEmpty(data.getSpecialty())) {
                        tvMajor.setText(data.getSpecialty());
                    }
                } else {
                    llEdu.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    /**
     * 根据简历名字不同展示不同模板
     */
    private void controlView() {
        // Stays -1 for a name that matches none of the five templates, so the second switch then
        // applies no styling and the layout defaults remain.
        int model=-1;
        switch (name){
            case "梦想天空模板":
                model=0;
                break;
            case "时尚撞色模板":
                model=1;
                break;
            case "彩色流体渐变模板":
                model=2;
                break;
            case "简约高端模板":
                model=3;
                break;
            case "炫酷热情模板":
                model=4;
                break;
        }
        // Each template passes a background drawable, four section header backgrounds, a circle
        // drawable and an accent color parsed from a hex string. The first three templates differ
        // only in their background image; the fourth and fifth each use their own icon set and
        // color.
        switch (model){
            case 0:
                show(R.drawable.bg_resume_three_21,R.drawable.ic_jbxx_red,R.drawable.ic_zwpj_red,
                        R.drawable.ic_zwpj_red, R.drawable.ic_zwpj_red, R.drawable.circle_resume_e63, Color.parseColor("#e63146"));
                break;
            case 1:
                show(R.drawable.bg_resume_three_51,R.drawable.ic_jbxx_red,R.drawable.ic_zwpj_red,
                        R.drawable.ic_zwpj_red, R.drawable.ic_zwpj_red,R.drawable.circle_resume_e63, Color.parseColor("#e63146"));
                break;
            case 2:
                show(R.drawable.bg_resume_three_31,R.drawable.ic_jbxx_red,R.drawable.ic_zwpj_red,
                        R.drawable.ic_zwpj_red, R.drawable.ic_zwpj_red,R.drawable.circle_resume_e63, Color.parseColor("#e63146"));
                break;
            case 3:
                show(R.drawable.bg_resume_three_1,R.drawable.ic_jbxx_king,R.drawable.ic_zwpj_king,
                        R.drawable.ic_zwpj_king, R.drawable.ic_zwpj_king, R.drawable.circle_resume, Color.parseColor("#d59445"));
                break;
            case 4:
                show(R.drawable.bg_resume_three_41,R.drawable.ic_jbxx_black,R.drawable.ic_zwjs_black,
                        R.drawable.ic_qzyx_black, R.drawable.ic_jyjl_black, R.drawable.circle_resume_00, Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * 展示传入的页面
     */
    private void show(int bg, int jbxx, int zwjs, int qzyx, int jyjl, int circle, int color ) {
        // The background loads asynchronously into a target, and llResume1 is null-checked because
        // the callback can run after onDestroyView has unbound the views.
        Glide.with(getActivity()).load(bg).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (llResume1 != null) {
                    llResume1.setBackground(resource);
                }
            }
        });
        // These calls run synchronously, so show needs bound views and must not be called before
        // ButterKnife.bind.
        rlBaseInfo.setBackgroundResource(jbxx);
        rlZwpj.setBackgroundResource(zwjs);
        rlQiuzhiYx.setBackgroundResource(qzyx);
        rlJyjl.setBackgroundResource(jyjl);
        ivCircle.setBackgroundResource(circle);
        // The same accent color is applied to the divider line and to all four section titles
        // below.
        line.setBackgroundColor(color);
        tvBaseInfo.setTextColor(color);
        tvQiuzhiYx.setTextColor(color);
        tvZwpj.setTextColor(color);
        tvJyjl.setTextColor(color);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from the latest onCreateView, so this releases exactly the bindings made
        // for the view being destroyed.
        unbinder.unbind();
    }

    /**
     * Passes llResume1, as currently bound, to the listener. The listener must be non-null, and it
     * receives whatever llResume1 holds at that moment.
     */
    public void saveAsPdf(OnFragmentInteractionListener listener) {

        listener.onFragmentInteraction(llResume1);

    }

    /**
     * Implemented by the caller of saveAsPdf to receive the root resume layout.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(LinearLayout layout);
    }
}
