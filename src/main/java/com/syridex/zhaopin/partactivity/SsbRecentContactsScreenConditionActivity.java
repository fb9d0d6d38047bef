/*
 * Builds the filter screen for recent chat contacts and hands the chosen filters to
 * SsbRecentContactsScreenResultsActivity. initConditionData turns three groups into
 * SiftMoreChoiceModelDemo entries for ChatConditionChoiceAdapter: the first group comes from job
 * lists cached in SyridexPreferenceManager, the other two from the fixed label and code arrays. In
 * every group the first entry is the pre-selected 不限 option, and resetAdapterDate relies on this
 * when it selects index 0 again. Confirming copies only the selected entries of each group into a
 * new model and sends it as Gson JSON in the screenCondition extra.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.ChatConditionChoiceAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近聊天记录 （求职端或企业端）筛选条件页面
 */
public class SsbRecentContactsScreenConditionActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.img_top_share2)
    ImageView img_top_share2;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Holds the groups; reset and confirm read and change its data list directly.
     */
    private ChatConditionChoiceAdapter adapter;

    /**
     * The order of these titles must match the outer order of the two arrays below, since
     * initConditionData indexes all three with the same i.
     */
    private String[] conditionTitle = {"沟通职位", "人才标记", "其他"};
    /**
     * conditionContent and condition run in parallel: each label's filter code sits at the same
     * index. For example, 待面试 in group 1 maps to "3" and 只看未读 in group 2 maps to "1". Group 0 is
     * empty in both arrays because its entries come from cached job lists.
     */
    private String[][] conditionContent = {{}, {"不限", "待跟进", "待面试", "待入职", "已找到工作", "不合适", "已入职", "未标记"}, {"不限", "只看未读"}};
    private String[][] condition = {{}, {"0", "2", "3", "4", "1", "5", "6", "-1"}, {"0", "1"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_recent_contacts_screen_condition);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Views are set up before the data is loaded, because the loading step needs the adapter
        // created in initLayoutViews.
        initLayoutViews();
        bindViewListeners();
        initConditionData();
    }

    @Override
    public void initLayoutViews() {
        text_top_title2.setText("筛选求职者");
        img_top_share2.setVisibility(View.GONE);

        LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(ll);
        // Created without data; initConditionData supplies the groups through updateRes.
        adapter = new ChatConditionChoiceAdapter(this, null);
        recycler_list.setAdapter(adapter);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup2.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Builds one group per title. Each group holds ScreenCondition entries whose content is the
     * label shown and whose upParam is the value passed on.
     */
    private void initConditionData() {
        SiftMoreChoiceModel model = new SiftMoreChoiceModel();
        ArrayList<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> modelDemos = new ArrayList<>();
        for (int i = 0; i < conditionTitle.length; i++) {
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo demo = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            demo.setName(conditionTitle[i]);
            demo.setMoreChoice(true);
            ArrayList<ScreenCondition> conditions = new ArrayList<>();
            //沟通职位
            if (i == 0) {
                // Group 0 always begins with 不限 ("0") selected on each of the three paths below:
                // the j == 0 step in the loop, or the two else branches when no company jobs are
                // cached.
                SyridexCompanyReleaseModel allModel = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
                if (allModel != null) {
                    List<SyridexCompanyReleaseModel.ResultsBean> results = allModel.getResults();
                    if (results != null && results.size() > 0) {
                        int size = results.size();
                        for (int j = 0; j < size; j++) {
                            if (j == 0) {
                                //不限默认选中
                                ScreenCondition condition = new ScreenCondition();
                                condition.setContent("不限");
                                condition.setUpParam("0");
                                condition.setChoice(true);
                                conditions.add(condition);
                            }
                            SyridexCompanyReleaseModel.ResultsBean bean = results.get(j);
                            ScreenCondition condition = new ScreenCondition();
                            condition.setContent(bean.getPosition1());
                            // The position name itself is used as the filter value; String.valueOf
                            // turns a null name into the text "null".
                            condition.setUpParam(String.valueOf(bean.getPosition1()));
                            condition.setChoice(false);
                            conditions.add(condition);
                        }
                    } else {
                        //不限默认选中
                        ScreenCondition condition = new ScreenCondition();
                        condition.setContent("不限");
                        condition.setUpParam("0");
                        condition.setChoice(true);
                        conditions.add(condition);
                    }
                } else {
                    //不限默认选中
                    ScreenCondition condition = new ScreenCondition();
                    condition.setContent("不限");
                    condition.setUpParam("0");
                    condition.setChoice(true);
                    conditions.add(condition);
                }
                // Part-time jobs are added unselected after the company jobs, with no second 不限
                // entry; when no company jobs are cached, they follow the lone 不限 entry.
                ReleasePartTimeJobsModel jobsModel = SyridexPreferenceManager.getInstance().getAllPartTimeJobs();
                if (jobsModel != null) {
                    List<ReleasePartTimeJobsModel.ResultsBean> results = jobsModel.getResults();
                    if (results != null && results.size() > 0) {
                        int size = results.size();
                        for (int j = 0; j < size; j++) {
                            ReleasePartTimeJobsModel.ResultsBean bean = results.get(j);
                            ScreenCondition condition = new ScreenCondition();
                            condition.setContent(bean.getPositionSecondName());
                            condition.setUpParam(String.valueOf(bean.getPositionSecondName()));
                            condition.setChoice(false);
                            conditions.add(condition);
                        }
                    }
                }

            } else {
                // In the fixed groups the first label, 不限, starts selected. For example, group 2
                // yields 不限/"0" selected and 只看未读/"1" not selected.
                for (int j = 0; j < conditionContent[i].length; j++) {
                    ScreenCondition condition = new ScreenCondition();
                    condition.setContent(conditionContent[i][j]);
                    condition.setUpParam(this.condition[i][j]);
                    if (j == 0) {
                        condition.setChoice(true);
                    } else {
                        condition.setChoice(false);
                    }
                    conditions.add(condition);
                }
            }
            demo.setScreenConditionList(conditions);
            modelDemos.add(demo);
        }
        model.setSiftMoreChoiceModelDemoList(modelDemos);
        adapter.updateRes(model.getSiftMoreChoiceModelDemoList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup2:
                finish();
                break;
            case R.id.tv_reset:
                resetAdapterDate();
                break;
            case R.id.tv_sure:
                sureAdapterData();
                break;
        }
    }

    /**
     * Restores the default by selecting index 0 of each group and clearing the rest, changing the
     * adapter's entries in place. This gives 不限 because every group is built with it first.
     */
    private void resetAdapterDate() {
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            List<ScreenCondition> screenConditionList = data.get(i).getScreenConditionList();
            int size1 = screenConditionList.size();
            for (int j = 0; j < size1; j++) {
                if (j == 0) {
                    screenConditionList.get(j).setChoice(true);
                } else {
                    screenConditionList.get(j).setChoice(false);
                }
            }
        }
        // Needed because the entries were changed without going through the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the name and the selected entries of each group into a new model. A group with
     * nothing selected is still sent, with an empty list, so the receiver sees all three groups in
     * their order.
     */
    private void sureAdapterData() {
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data = adapter.getData();
        SiftMoreChoiceModel model = new SiftMoreChoiceModel();
        ArrayList<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> modelDemos = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo demo = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            List<ScreenCondition> screenConditionList = data.get(i).getScreenConditionList();
            ArrayList<ScreenCondition> conditions = new ArrayList<>();
            int size1 = screenConditionList.size();
            for (int j = 0; j < size1; j++) {
                ScreenCondition screenCondition = screenConditionList.get(j);
                if (screenCondition.isChoice()) {
                    conditions.add(screenCondition);
                }
            }
            demo.setName(data.get(i).getName());
            demo.setScreenConditionList(conditions);
            modelDemos.add(demo);
        }
        model.setSiftMoreChoiceModelDemoList(modelDemos);

        Intent intent = new Intent(this, SsbRecentContactsScreenResultsActivity.class);
        String json = new Gson().toJson(model);
        intent.putExtra("screenCondition", json);
        // This screen stays open after the results screen starts.
        startActivity(intent);
    }
}
