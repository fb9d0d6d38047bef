/*
 * Renders one resume inside a fragment. onCreateView inflates a single layout and binds its views,
 * then styles them from the template name in the arguments, then fills them from a serialized
 * resume model, also taken from the arguments. controlView turns the template name into an index
 * and hands show one set of background, color and drawable values. The data step sets each
 * section's text and hides a section when its source fields are empty. Binding must come before
 * styling because show writes to the bound fields. saveAsPdf passes the bound root layout to a
 * listener the caller supplies.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

/**
 * The lint suppression covers the inflate call in onCreateView, which passes a null parent.
 */
@SuppressLint("InflateParams")
public class ResumeModel1Fragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {


    /**
     * Each bound field is assigned by the generated binding class when ButterKnife.bind runs, and
     * unbind sets it back to null.
     */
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
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_qiuzhi_yx)
    TextView tvQiuzhiYx;
    @BindView(R.id.tv_zwpj)
    TextView tvZwpj;
    @BindView(R.id.tv_jyjl)
    TextView tvJyjl;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    /**
     * This id is read from a different R class than every other field, so the layout needs a view
     * carrying that id.
     */
    @BindView(com.netease.nim.uikit.R.id.line)
    TextView line;
    @BindView(R.id.tip_yxzw)
    TextView tipYxzw;
    @BindView(R.id.tip_city)
    TextView tipCity;
    @BindView(R.id.tip_qwfl)
    TextView tipQwfl;
    @BindView(R.id.tip_salary)
    TextView tipSalary;
    @BindView(R.id.ll_hometown)
    LinearLayout ll_hometown;
    /**
     * The inflated root is cached so a later onCreateView call reuses it instead of inflating
     * again; it is rebound each time.
     */
    private View view;
    /**
     * Resume read from the "myResumeModel" argument; only its detail part feeds the views.
     */
    SyridexMyResumeModelNew2 myResumeModel;
    SyridexMyResumeModelNew2.DetailBean data;
    Unbinder unbinder;
    /**
     * Template name from the "name" argument, which selects the styling in controlView.
     */
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.vp_resume_model, null);
        }
        // Binding has to happen before controlView, because show writes to the bound views;
        // onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);

        // The arguments must carry the template name before the view is created, since controlView
        // switches on it directly.
        name = getArguments().getString("name");
        controlView();


        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        // Without a model or its detail, only the template styling is applied and every text view
        // keeps its layout default.
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            data = myResumeModel.getDetail();
            if (!TextUtils.isEmpty(data.getHead())) {
                // The head image is loaded and cropped to a circle only when a head value is
                // present; otherwise ivHead keeps the layout's image.
                Glide.with(getActivity()).load(data.getHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
            }
            tvName.setText(data.getName());
            // A gender of 0 gets the first label and any other value gets the second.
            tvSex.setText("性别：" + (data.getGender() == 0 ? "男" : "女"));
            tvAge.setText("年龄：" + data.getAge() + "岁");
            tvXueli.setText("学历：" + data.getDegreeStr());
            tvExp.setText("工作经验：" + data.getExpStr());

            //家乡
            if (TextUtils.isEmpty(data.getUserProvinceStr()) && TextUtils.isEmpty(data.getUserCityStr())) {
                // The hometown row is hidden only when both province and city are empty; if just
                // one is set, the row is shown with that part.
                ll_hometown.setVisibility(View.GONE);
            } else {
                ll_hometown.setVisibility(View.VISIBLE);
                tvHometown.setText("家乡：" + data.getUserProvinceStr() + data.getUserCityStr());
            }


            // Only the first expected region is shown, and only when both its province and its
            // city are non-empty; they are joined with no separator.
            if (data.getResumeExpectRegions() != null && data.getResumeExpectRegions().size() > 0 && !TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getProvinceStr()) && !TextUtils.isEmpty(data.getResumeExpectRegions().get(0).getCityStr())) {

                llCity.setVisibility(View.VISIBLE);
                tvCity.setText(data.getResumeExpectRegions().get(0).getProvinceStr() + data.getResumeExpectRegions().get(0).getCityStr());
            } else {
                llCity.setVisibility(View.GONE);
            }

            if (data.getResumeExpectPositions() != null && data.getResumeExpectPositions().size() > 0) {


                llYixiangPosition.setVisibility(View.VISIBLE);
                // Every position is followed by the 、 separator, and the trailing one is cut off
                // below. Because size is above zero the string has at least one character, so the
                // cut stays in range. Example: "A" and "B" give "A、B、", then "A、B".
                int size = data.getResumeExpectPositions().size();
                String content = "";
                for (int i = 0; i < size; i++) {
                    content += data.getResumeExpectPositions().get(i).getPosition1() + "、";
                }
                content = content.substring(0, content.length() - 1);
                // Text longer than 13 characters is split across two rows: the first 13 characters
                // go to tvPosition1 and the rest to tvPosition2, which is hidden otherwise.
                // Example: a 20-character list puts 13 in the first row and 7 in the second.
                if (content.length() > 13) {
                    tvPosition2.setVisibility(View.VISIBLE);
                    tvPosition1.setText(content.substring(0, 13));
                    tvPosition2.setText(content.substring(13));
                } else {
                    tvPosition2.setVisibility(View.GONE);
                    tvPosition1.setText(content);
                }
            } else {
                llYixiangPosition.setVisibility(View.GONE);
            }


            /*
             * 期望福利是否有没有
             * */
            if (data.getResumeExpectCommodities() != null && data.getResumeExpectCommodities().size() > 0) {
                llFuli.setVisibility(View.VISIBLE);
                int size = data.getResumeExpectCommodities().size();
                String content = "";
                for (int i = 0; i < size; i++) {
                    content += data.getResumeExpectCommodities().get(i).getCommodityStr() + "、";
                }
                // The free-text expectation is added as one more item with its own separator, so
                // the single trailing-separator cut below still applies.
                if (!TextUtils.isEmpty(data.getExpect())) {
                    content = content + data.getExpect() + "、";
                }
                content = content.substring(0, content.length() - 1);
                // Same 13-character split as for positions, this time across the two benefit rows.
                if (content.length() > 13) {
                    tvFuli2.setVisibility(View.VISIBLE);
                    tvFuli1.setText(content.substring(0, 13));
                    tvFuli2.setText(content.substring(13));
                } else {
                    tvFuli2.setVisibility(View.GONE);
                    tvFuli1.setText(content);
                }
            } else {
                llFuli.setVisibility(View.GONE);
            }

            /*
             * 期望薪水是否有没有
             * */
            if (data.getExpectSalaryHigh() > 0 && data.getExpectSalaryMin() > 0) {

                // The salary row needs both bounds above zero, otherwise it is hidden. Example:
                // min 3000 and high 5000 show "3000-5000" followed by the currency unit.
                llSalary.setVisibility(View.VISIBLE);
                tvSalary.setText(data.getExpectSalaryMin() + "-" + data.getExpectSalaryHigh() + "元");
            } else {
                llSalary.setVisibility(View.GONE);
            }

            /*
             * 个人评价是否有没有
             * */
            if (!TextUtils.isEmpty(data.getHighlights())) {
                // This section is never hidden; with no highlights the text view keeps whatever
                // the layout set.
                tvPingjia.setText(data.getHighlights());
            }

            /*
             * 教育经历是否有没有
             * */
            if (!TextUtils.isEmpty(data.getSchoolName())) {
                // The education row is shown only when a school name is present.
                llEdu.setVisibility(View.VISIBLE);
                tvSchool.setText(data.getSchoolName());
                // Only the first four characters of each date are kept as the year, and a null
                // date becomes empty. Math.min keeps shorter dates in range. Example: a date
                // starting "2015-09" gives "2015".
                String start_year = data.getEduStartDate() == null ? "" : data.getEduStartDate().substring(0, Math.min(4, data.getEduStartDate().length()));
                String finish_year = data.getEduFinishDate() == null ? "" : data.getEduFinishDate().substring(0, Math.min(4, data.getEduFinishDate().length()));
                tvTime.setText(start_year + "—" + finish_year);
                if (!TextUtils.isEmpty(data.getSpecialty())) {
                    // With no specialty, tvMajor keeps its layout text.
                    tvMajor.setText(data.getSpecialty());
                }
            } else {
                llEdu.setVisibility(View.GONE);
            }
        }


        return view;
    }

    /**
     * Maps the template name to an index from 0 to 4 and applies that template. An unknown name
     * leaves type at -1, so nothing is restyled and the layout's defaults remain.
     */
    private void controlView() {
        int type = -1;
        switch (name) {
            case "小清新水彩模板":
                type = 0;
                break;
            case "小清新花卉模板":
                type = 1;
                break;
            case "时尚渐变模板":
                type = 2;
                break;
            case "尊贵炫金模板":
                type = 3;
                break;
            case "互联网渐变风模板":
                type = 4;
                break;
            default:
                break;
        }
        // Each case passes, in order: the background for the whole resume, the section heading
        // color, the background for the value text views, the circle drawable, the divider color
        // and the text color.
        switch (type) {
            case 0:
                /**
                 * 水彩模板
                 * */
                show(R.drawable.bg_resume_one11,
                        Color.parseColor("#3542b0"),
                        R.drawable.bg_circle_b8a,
                        R.drawable.circle_resume_black,
                        Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            case 1:
                /**
                 * 花卉模板
                 * */
                show(R.drawable.bg_resume1, Color.parseColor("#000000"),
                        R.drawable.bg_circle_6ea,
                        R.drawable.circle_resume, Color.parseColor("#f4b940"), Color.parseColor("#000000"));
                break;
            case 2:
                /**
                 * 时尚模板
                 * */
                show(R.drawable.bg_resume_one21,
                        Color.parseColor("#ff8400"),
                        R.drawable.bg_circle_855,
                        R.drawable.circle_resume,
                        Color.parseColor("#f4b940"), Color.parseColor("#ffffff"));
                break;
            case 3:
                /**
                 * 尊贵模板
                 * */
                show(R.drawable.bg_resume_one31,
                        Color.parseColor("#ff8400"),
                        R.drawable.bg_circle_191,
                        R.drawable.circle_resume,
                        Color.parseColor("#ea8746"), Color.parseColor("#ffffff"));
                break;
            case 4:
                /**
                 * 互联网渐变风模板
                 * */
                show(R.drawable.bg_resume_one41,
                        Color.parseColor("#58c1f6"),
                        R.drawable.bg_circle_3d3,
                        R.drawable.circle_resume_59b,
                        Color.parseColor("#59b783"), Color.parseColor("#ffffff"));
                break;
            default:
                break;
        }
    }

    /**
     * Applies one template's look. The resume background loads asynchronously and is set in
     * onResourceReady, so it can appear after the colors, which take effect at once.
     */
    private void show(int llResumeRes, int haveSetColor, int titleRes, int circleRes, int lineColor, int tipColor) {
        // Kept in a final local so the callback uses the layout bound at this moment rather than
        // reading the field when the image arrives.
        final LinearLayout resumeLayout = llResume1;
        Glide.with(getActivity()).load(llResumeRes).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resumeLayout.setBackground(resource);
            }
        });
        // The four section headings share the accent color.
        tvBaseInfo.setTextColor(haveSetColor);
        tvQiuzhiYx.setTextColor(haveSetColor);
        tvZwpj.setTextColor(haveSetColor);
        tvJyjl.setTextColor(haveSetColor);

        // Value rows share one background drawable, so positions, city, benefits and salary look
        // alike.
        tvPosition1.setBackgroundResource(titleRes);
        tvPosition2.setBackgroundResource(titleRes);
        tvCity.setBackgroundResource(titleRes);
        tvFuli1.setBackgroundResource(titleRes);
        tvFuli2.setBackgroundResource(titleRes);
        tvSalary.setBackgroundResource(titleRes);
        ivCircle.setBackgroundResource(circleRes);
        line.setBackgroundColor(lineColor);

        // Every value text and row label takes the template's text color.
        tvName.setTextColor(tipColor);
        tvSex.setTextColor(tipColor);
        tvAge.setTextColor(tipColor);
        tvXueli.setTextColor(tipColor);
        tvExp.setTextColor(tipColor);
        tvHometown.setTextColor(tipColor);
        tvPosition1.setTextColor(tipColor);
        tvPosition2.setTextColor(tipColor);
        tvCity.setTextColor(tipColor);
        tvFuli1.setTextColor(tipColor);
        tvFuli2.setTextColor(tipColor);
        tvSalary.setTextColor(tipColor);
        tvPingjia.setTextColor(tipColor);
        tvTime.setTextColor(tipColor);
        tvSchool.setTextColor(tipColor);
        tvMajor.setTextColor(tipColor);

        tipYxzw.setTextColor(tipColor);
        tipCity.setTextColor(tipColor);
        tipQwfl.setTextColor(tipColor);
        tipSalary.setTextColor(tipColor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared; the cached root view is kept for the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Call only while the view is bound, since unbind sets llResume1 to null.
     */
    public void saveAsPdf(OnFragmentInteractionListener listener) {
        listener.onFragmentInteraction(llResume1);
    }

    /**
     * Implemented by the caller of saveAsPdf, which receives the root resume layout.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(LinearLayout llResume);
    }
}
