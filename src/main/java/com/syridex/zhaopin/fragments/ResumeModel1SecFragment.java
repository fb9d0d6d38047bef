/*
 * Second page of a resume template preview: it lists the user's work experiences and honors in two
 * ListViews and restyles the page for the chosen template. onCreateView inflates the layout once
 * and keeps it in view. It then binds the widgets through ButterKnife and reads the template name
 * and the serialized resume from the arguments. controlView picks the background and heading
 * color, and the lists are filled through adapters. Background images arrive from Glide
 * asynchronously, so their callbacks can run after onDestroyView has unbound the widgets and set
 * them to null.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.adapters.ResumeModelHonerAdapter;
import com.syridex.zhaopin.adapters.WorkExperienceAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * Suppresses the lint warning raised by inflating the layout with a null parent in onCreateView.
 */
@SuppressLint("InflateParams")
public class ResumeModel1SecFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    //自定义布局
    private View view;

    //解绑
    Unbinder unbinder;

    @BindView(R.id.lv_exp)
    ListView lvExp;
    @BindView(R.id.lv_reward)
    ListView lvReward;
    @BindView(R.id.ll_resume1)
    LinearLayout llResume1;
    @BindView(R.id.tip_exp)
    TextView tipExp;//工作经验
    @BindView(R.id.tip_honer)
    TextView tipHoner;//荣誉奖励
    //接受的数据
    SyridexMyResumeModelNew2 myResumeModel;
    //用户数据
    SyridexMyResumeModelNew2.DetailBean data;
    //选择的模板
    private String name;

    /**
     * Work experiences of the resume, handed to experienceAdapter; set only when the list is
     * non-empty.
     */
    List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> dataList;
    /**
     * Honor entries handed to resumeModelHonerAdapter; likewise set only when the list is
     * non-empty.
     */
    List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> honorsBeanList;
    ResumeModelHonerAdapter resumeModelHonerAdapter;

    //工作经历
    WorkExperienceAdapter experienceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is cached in a field, so when the fragment's view is recreated the
        // same View is reused and only the bindings are redone.
        if (view == null) {
            //防止layout重新加载
            view = inflater.inflate(R.layout.vp_resume_model_sec, null);
        }
        //绑定解绑
        unbinder = ButterKnife.bind(this, view);
        //获取传过来的模板
        Bundle bundle = getArguments();
        // Precondition: arguments must be set and hold a non-null "name", because controlView
        // switches on it and a switch on a null String throws NullPointerException.
        name = bundle.getString("name");
        //修改界面
        controlView();

        // The resume arrives as a Serializable under "myResumeModel"; if it or its detail is
        // absent, no adapter is set and the headings keep their layout defaults.
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            data = myResumeModel.getDetail();

            //工作经验
            if (data.getResumeWorkExperiences() != null && data.getResumeWorkExperiences().size() > 0) {
                // A non-empty experience list shows its heading and fills lvExp; a null or empty
                // list hides the heading.
                tipExp.setVisibility(View.VISIBLE);
                dataList = data.getResumeWorkExperiences();
                experienceAdapter = new WorkExperienceAdapter(getActivity(), dataList, name, "two");
                lvExp.setAdapter(experienceAdapter);
            } else {
                tipExp.setVisibility(View.GONE);
            }
            //荣誉奖励
            if (data.getResumeHonors() != null && data.getResumeHonors().size() > 0) {
                // Honors show both the heading and the list together, and hide both when the list
                // is null or empty.
                tipHoner.setVisibility(View.VISIBLE);
                lvReward.setVisibility(View.VISIBLE);
                honorsBeanList = data.getResumeHonors();
                resumeModelHonerAdapter = new ResumeModelHonerAdapter(getActivity(), honorsBeanList, name);
                lvReward.setAdapter(resumeModelHonerAdapter);
            } else {
                tipHoner.setVisibility(View.GONE);
                lvReward.setVisibility(View.GONE);
            }
        }
        return view;
    }

    //修改界面
    private void controlView() {
        //动态设置背景
        int flag = -1;
        // Maps the template name to an index; any unlisted name leaves flag at -1, which matches
        // no case below, so the layout's own background and colors stay.
        switch (name) {
            case "小清新水彩模板":
                flag = 0;
                break;
            case "小清新花卉模板":
                flag = 1;
                break;
            case "时尚渐变模板":
                flag = 2;
                break;
            case "尊贵炫金模板":
                flag = 3;
                break;
            case "互联网渐变风模板":
                flag = 4;
                break;
        }
        switch (flag) {
            case 0:
                show(R.drawable.bg_resume_one12, Color.parseColor("#3542b0"), R.drawable.bg_circle_b8a,
                        R.drawable.circle_resume_black, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            // This template does not go through show: it loads its background the same way but
            // sets both headings to black directly.
            case 1:
                Glide.with(getActivity()).load(R.drawable.bg_resume12).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The view may have been unbound by the time Glide delivers the image, in
                        // which case the field is null and the result is dropped.
                        if (llResume1 != null) {
                            llResume1.setBackground(resource);
                        }
                    }
                });
                tipExp.setTextColor(Color.parseColor("#000000"));
                tipHoner.setTextColor(Color.parseColor("#000000"));
                break;
            case 2:
                show(R.drawable.bg_resume_one22, Color.parseColor("#ff8400"), R.drawable.bg_circle_855,
                        R.drawable.circle_resume, Color.parseColor("#f4b940"), Color.parseColor("#ffffff"));
                break;
            case 3:
                show(R.drawable.bg_resume_one32, Color.parseColor("#ff8400"), R.drawable.bg_circle_191,
                        R.drawable.circle_resume, Color.parseColor("#ea8746"), Color.parseColor("#ffffff"));
                break;
            case 4:
                show(R.drawable.bg_resume_one42, Color.parseColor("#58c1f6"), R.drawable.bg_circle_3d3,
                        R.drawable.circle_resume_59b, Color.parseColor("#59b783"), Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * 动态显示模板
     *
     * @param bgUrl      背景图
     * @param tvColor    文字颜色
     * @param bgCircle   白色圆背景
     * @param imgUrl     圆头像
     * @param topColor   导航栏颜色
     * @param topTvColor 导航栏文字颜色
     */
    private void show(int bgUrl, int tvColor, int bgCircle, int imgUrl, int topColor, int topTvColor) {
        // Glide loads the drawable and calls back later; the heading colors below are set at once,
        // before the background appears.
        Glide.with(getActivity()).load(bgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (llResume1 != null) {
                    llResume1.setBackground(resource);
                }
            }
        });

        tipExp.setTextColor(tvColor);
        tipHoner.setTextColor(tvColor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    //解绑数据
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound widget fields; the cached view survives, so the next onCreateView binds
        // it again. Calling unbind twice throws IllegalStateException.
        unbinder.unbind();
    }
}
