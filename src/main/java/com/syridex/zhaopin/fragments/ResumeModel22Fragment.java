/*
 * First page of a resume template preview, showing the user's personal details, expectations,
 * self-evaluation and highest education. onCreateView inflates the layout once and binds the
 * widgets through ButterKnife. It then reads the template name and the serialized resume from the
 * arguments and fills each section in turn. A section whose data is missing is hidden with
 * View.GONE. Expected positions and benefits are joined into one string and split over two text
 * lines when longer than 13 characters. onDestroyView releases the bindings.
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
 * Suppresses the lint warning raised by inflating the layout with a null parent.
 */
@SuppressLint("InflateParams")
public class ResumeModel22Fragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    //自定义布局
    private View view;

    //解绑
    Unbinder unbinder;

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
    //接受的数据
    SyridexMyResumeModelNew2 myResumeModel;
    //用户数据
    SyridexMyResumeModelNew2.DetailBean data;
    //选择的模板
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once and cached in view, so a recreated fragment view reuses
        // it and is rebound below.
        if (view == null) {
            //防止layout重新加载
            view = inflater.inflate(R.layout.vp_resume_model22, null);
        }
        //绑定解绑
        unbinder = ButterKnife.bind(this, view);
        //获取传过来的模板
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        // If the resume or its detail is absent, every widget keeps its layout defaults.
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            data = myResumeModel.getDetail();
            //头像、姓名、性别
            if (!TextUtils.isEmpty(data.getHead())) {//头像
                // Glide loads the photo asynchronously and crops it to a circle; with no photo URL
                // the layout's default image stays.
                Glide.with(getActivity()).load(data.getHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
            }
            tvName.setText(data.getName());//姓名
            // Gender 0 shows 男; every other value shows 女.
            tvSex.setText("性别：" + (data.getGender() == 0 ? "男" : "女"));//性别
            tvAge.setText("年龄：" + data.getAge() + "岁");//年龄
            tvXueli.setText("学历：" + data.getDegreeStr());//学历
            tvExp.setText("工作经验：" + data.getExpStr());//经验
            //家乡
            if (TextUtils.isEmpty(data.getUserProvinceStr()) && TextUtils.isEmpty(data.getUserCityStr())) {
                ll_hometown.setVisibility(View.GONE);
            } else {
                ll_hometown.setVisibility(View.VISIBLE);
                tvHometown.setText("家乡：" + data.getUserProvinceStr() + data.getUserCityStr());//家乡
            }
            //期望城市
            if (data.getResumeExpectRegions() == null || data.getResumeExpectRegions().isEmpty() || TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getProvinceStr()) || TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getCityStr())) {
                llCity.setVisibility(View.GONE);
            } else {
                llCity.setVisibility(View.VISIBLE);
                // Only the first expected region is shown, and only when the list is non-empty and
                // that region has both a province and a city; the two are joined directly.
                tvCity.setText(data.getResumeExpectRegions().get(0).getProvinceStr() + data.getResumeExpectRegions().get(0).getCityStr());
            }
            //期望职位
            if (data.getResumeExpectPositions() != null && data.getResumeExpectPositions().size() > 0) {
                llYixiangPosition.setVisibility(View.VISIBLE);
                int size = data.getResumeExpectPositions().size();
                String str = "";
                for (int i = 0; i < size; i++) {
                    // Each position is followed by 、, so the trailing separator is cut off on the
                    // next line.
                    str += data.getResumeExpectPositions().get(i).getPosition1() + "、";
                }
                str = str.substring(0, str.length() - 1);
                // Long strings are split by hand: three five-character positions give 5+1+5+1+5 =
                // 17 characters, so tvPosition1 shows the first 13 and tvPosition2 the remaining
                // 4; at 13 or fewer the second line is hidden.
                if (str.length() > 13) {
                    tvPosition2.setVisibility(View.VISIBLE);
                    tvPosition1.setText(str.substring(0, 13));
                    tvPosition2.setText(str.substring(13));
                } else {
                    tvPosition2.setVisibility(View.GONE);
                    tvPosition1.setText(str);
                }
            } else {
                llYixiangPosition.setVisibility(View.GONE);
            }
            //期望福利
            if (data.getResumeExpectCommodities() != null && data.getResumeExpectCommodities().size() > 0) {
                llFuli.setVisibility(View.VISIBLE);
                int size = data.getResumeExpectCommodities().size();
                String str = "";
                for (int i = 0; i < size; i++) {
                    str += data.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
                }
                // The custom benefit from getExpect is appended after the listed ones, and only
                // when that list is non-empty, since this block is skipped otherwise.
                if (!TextUtils.isEmpty(data.getExpect())) {//自定义福利
                    str += data.getExpect() + "、";
                }
                //去掉末尾的分隔符
                str = str.substring(0, str.length() - 1);
                // Same 13-character split as the positions above.
                if (str.length() > 13) {
                    tvFuli2.setVisibility(View.VISIBLE);
                    tvFuli1.setText(str.substring(0, 13));
                    tvFuli2.setText(str.substring(13));
                } else {
                    tvFuli2.setVisibility(View.GONE);
                    tvFuli1.setText(str);
                }
            } else {
                llFuli.setVisibility(View.GONE);
            }
            //期望薪资
            if (data.getExpectSalaryHigh() > 0 && data.getExpectSalaryMin() > 0) {
                // The salary row needs both bounds above zero; with min 3000 and high 5000 it
                // reads 3000-5000元.
                llSalary.setVisibility(View.VISIBLE);
                tvSalary.setText(data.getExpectSalaryMin() + "-" + data.getExpectSalaryHigh() + "元");
            } else {
                llSalary.setVisibility(View.GONE);
            }
            //自我评价
            if (!TextUtils.isEmpty(data.getHighlights())) {
                // With no self-evaluation the text view keeps whatever text the layout gives it.
                tvPingjia.setText(data.getHighlights());
            }
            //最高学位
            if (!TextUtils.isEmpty(data.getSchoolName())) {
                llEdu.setVisibility(View.VISIBLE);
                tvSchool.setText(data.getSchoolName());
                // Dates are cut to their first four characters, so 2015-09-01 becomes 2015;
                // Math.min keeps shorter strings whole, and an empty date gives an empty side, so
                // two empty dates show just —.
                String start = TextUtils.isEmpty(data.getEduStartDate()) ? "" : data.getEduStartDate().substring(0, Math.min(4, data.getEduStartDate().length()));
                String end = TextUtils.isEmpty(data.getEduFinishDate()) ? "" : data.getEduFinishDate().substring(0, Math.min(4, data.getEduFinishDate().length()));
                tvTime.setText(start + "—" + end);
                if (!TextUtils.isEmpty(data.getSpecialty())) {
                    tvMajor.setText(data.getSpecialty());
                }
            } else {
                llEdu.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    //解绑数据
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound widget field; a second call throws IllegalStateException, and the
        // cached view is rebound on the next onCreateView.
        unbinder.unbind();
    }
}
