/*
 * Shows the second page of a resume: the work-experience list and the honors list, both read from
 * the resume model passed in the fragment's arguments. onCreateView inflates the layout once and
 * keeps it, binds the views with ButterKnife, and then fills each list through its adapter. A
 * section whose list is null or empty is hidden instead. The experience adapter gets the style key
 * "oneBlack". onDestroyView releases the bindings made in onCreateView.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syridex.zhaopin.adapters.ResumeModelHonerAdapter;
import com.syridex.zhaopin.adapters.WorkExperienceAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * The layout is inflated with a null parent below, and this suppresses the lint warning about
 * that.
 */
@SuppressLint("InflateParams")
public class ResumeModel22SecFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_exp)
    ListView lvExp;
    @BindView(R.id.lv_reward)
    ListView lvReward;
    @BindView(R.id.ll_resume1)
    LinearLayout llResume1;
    /**
     * Holds the bindings returned by ButterKnife.bind in onCreateView; onDestroyView needs it to
     * clear them.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_honer)
    LinearLayout ll_honer;
    @BindView(R.id.ll_exp)
    LinearLayout ll_exp;
    /**
     * The root view is cached in the fragment, so a later onCreateView returns the same tree
     * instead of inflating a new one.
     */
    private View view;
    private String name;
    SyridexMyResumeModelNew2 myResumeModel;
    SyridexMyResumeModelNew2.DetailBean data;
    List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> dataList;
    WorkExperienceAdapter experienceAdapter;
    List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> honorsBeanList;
    ResumeModelHonerAdapter resumeModelHonerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // With no parent, the fragment manager attaches the returned view itself. The XML
            // root's layout params are not resolved against a container here.
            view = inflater.inflate(R.layout.vp_resume_model_sec22, null);
        }
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry "name" and "myResumeModel". getArguments returns null when no
        // bundle was set, and this line then throws.
        name = getArguments().getString("name");
        myResumeModel = (SyridexMyResumeModelNew2) getArguments().getSerializable("myResumeModel");
        // Without a detail bean neither section is touched, so both keep the visibility set in the
        // layout.
        if (myResumeModel != null && myResumeModel.getDetail() != null) {
            data = myResumeModel.getDetail();
            /**
             * 工作经验
             */
            if (data.getResumeWorkExperiences() != null && data.getResumeWorkExperiences().size() > 0) {
                ll_exp.setVisibility(View.VISIBLE);
                dataList = data.getResumeWorkExperiences();
                // The name and the style key are passed to the adapter, which builds the rows from
                // dataList.
                experienceAdapter = new WorkExperienceAdapter(getActivity(), dataList, name,"oneBlack");
                lvExp.setAdapter(experienceAdapter);
            } else {
                ll_exp.setVisibility(View.GONE);
            }
            /**
             * 荣获奖项
             */
            if (data.getResumeHonors() != null && data.getResumeHonors().size() > 0) {
                ll_honer.setVisibility(View.VISIBLE);
                // The container and the list are both hidden or shown together for honors, while
                // experience toggles only its container.
                lvReward.setVisibility(View.VISIBLE);
                honorsBeanList = data.getResumeHonors();
                resumeModelHonerAdapter = new ResumeModelHonerAdapter(getActivity(), honorsBeanList, name);
                lvReward.setAdapter(resumeModelHonerAdapter);
            } else {
                ll_honer.setVisibility(View.GONE);
                lvReward.setVisibility(View.GONE);
            }

        }
        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The next onCreateView binds them again on the cached view.
        unbinder.unbind();
    }
}
