/*
 * A fragment that shows the second page of a resume template. It inflates a fixed layout and binds
 * five views. It styles them by the template name in its arguments, then fills one list with work
 * experience and another with honours from a serialized resume model. The "name" and
 * "myResumeModel" arguments are read in onCreateView, and the styling must come after binding
 * because it touches bound views. onDestroyView releases the bindings, and the asynchronous
 * background load checks for that before writing.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

@SuppressLint("InflateParams")
public class ResumeModel3SecFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_exp)
    ListView lvExp;
    @BindView(R.id.lv_reward)
    ListView lvReward;
    @BindView(R.id.ll_resume1)
    LinearLayout llResume1;
    @BindView(R.id.tip_exp)
    TextView tipExp;
    @BindView(R.id.tip_honer)
    TextView tipHoner;


    /**
     * The template name from the arguments. It selects the styling in controlView() and is passed
     * to both adapters.
     */
    private String name;
    SyridexMyResumeModelNew2 myResumeModel;
    SyridexMyResumeModelNew2.DetailBean data;
    /**
     * The inflated root is kept across view recreation, so a later onCreateView returns the same
     * hierarchy instead of inflating it again.
     */
    private View view;
    List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> dataList;
    WorkExperienceAdapter experienceAdapter;
    List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> honorsBeanList;
    ResumeModelHonerAdapter resumeModelHonerAdapter;
    /**
     * The binder from the latest ButterKnife.bind call; it is replaced on each onCreateView and
     * used in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.vp_resume_model_sec3, null);
        }
        // Binding runs on every onCreateView, including when the cached view is reused, because
        // onDestroyView nulled the fields of the previous binding.
        unbinder = ButterKnife.bind(this, view);
        name = getArguments().getString("name");
        // name must be read before this call, since controlView() switches on it.
        controlView();
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        // With no model or no detail, both headings and lists keep the visibility given by the
        // layout.
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            data = myResumeModel.getDetail();
            // A null or empty experience list hides only the heading; the experience ListView
            // stays visible with no adapter.
            if (data.getResumeWorkExperiences() != null && data.getResumeWorkExperiences().size() > 0) {
                tipExp.setVisibility(View.VISIBLE);
                dataList = data.getResumeWorkExperiences();
                experienceAdapter = new WorkExperienceAdapter(getActivity(), dataList, name, "two");
                lvExp.setAdapter(experienceAdapter);
            } else {
                tipExp.setVisibility(View.GONE);
            }

            // When there are no honours, both the heading and the list are hidden, unlike in the
            // experience section.
            if (data.getResumeHonors() != null && data.getResumeHonors().size() > 0) {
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

    // Applies the background and title colour of the chosen template
    private void controlView() {
        // A name matching none of the cases leaves the layout's own background and heading colours
        // in place.
        switch (name) {//梦想天空模板，时尚撞色模板，彩色流体渐变模板，简约高端模板，炫酷热情模板
            case "梦想天空模板":
                show(R.drawable.bg_resume_three_21, Color.parseColor("#e63146"), R.drawable.bg_circle_b8a, R.drawable.circle_resume_black, Color.parseColor("#000000"), Color.parseColor("#000000"));
                break;
            case "时尚撞色模板":
                show(R.drawable.bg_resume_three_51, Color.parseColor("#e63146"), R.drawable.bg_circle_6ea, R.drawable.circle_resume, Color.parseColor("#f4b940"), Color.parseColor("#000000"));
                break;
            case "彩色流体渐变模板":
                show(R.drawable.bg_resume_three_31, Color.parseColor("#e63146"), R.drawable.bg_circle_855, R.drawable.circle_resume, Color.parseColor("#f4b940"), Color.parseColor("#ffffff"));
                break;
            case "简约高端模板":
                show(R.drawable.bg_resume_three_1, Color.parseColor("#d59445"), R.drawable.bg_circle_191, R.drawable.circle_resume, Color.parseColor("#ea8746"), Color.parseColor("#ffffff"));
                break;
            case "炫酷热情模板":
                show(R.drawable.bg_resume_three_41, Color.parseColor("#000000"), R.drawable.bg_circle_3d3, R.drawable.circle_resume_59b, Color.parseColor("#59b783"), Color.parseColor("#ffffff"));
                break;

        }
    }

    /**
     * temp is loaded as a drawable and set as the background of llResume1 once it is ready, while
     * color1 is applied to both section headings at once.
     */
    private void show(final int temp, int color1, final int b, int b1, int color2, int color3) {
        Glide.with(getActivity()).load(temp).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The load finishes asynchronously, possibly after onDestroyView has unbound and
                // nulled llResume1, so in that case the callback skips setting the background.
                if (llResume1 != null) {
                    llResume1.setBackground(resource);
                }
            }
        });
        tipExp.setTextColor(color1);
        tipHoner.setTextColor(color1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the binder created in the matching onCreateView.
        unbinder.unbind();
    }
}
