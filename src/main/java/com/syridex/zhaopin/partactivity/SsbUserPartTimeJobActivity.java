/*
 * Lets the user choose expected part-time positions from a grouped list the server returns. Before
 * loading, it ticks whatever the caller passed in. On save it either posts the choices to the
 * server or hands them back to the caller. The four position lists are shared state: the intent
 * extras fill them, the server response reads them to pre-check rows, and saving empties and
 * rebuilds them from the adapter's check flags. At any index i, the four lists describe one
 * choice: first-level id and name, and second-level id and name. Row 0 of the adapter data is
 * always the local "all part-time jobs" row, and the groups from the server follow it.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.UserPartTimeJobAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.UserPartTimeJobModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 期望兼职职位
 */
public class SsbUserPartTimeJobActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    /**
     * A value of 1 makes save post to the server. Any other value returns the lists to the caller
     * through setResult.
     */
    private int flag;
    private UserPartTimeJobAdapter userPartTimeJobAdapter;
    private ArrayList<String> list_position = new ArrayList<>();//职位名称
    /**
     * Second-level position names, kept at the same index as list_position, list_positionId and
     * list_positionId1.
     */
    private ArrayList<String> list_position1 = new ArrayList<>();
    private ArrayList<Integer> list_positionId = new ArrayList<>();//职位 ID
    /**
     * Second-level position ids. Pre-checking matches against these, and saving rebuilds them from
     * the checked items.
     */
    private ArrayList<Integer> list_positionId1 = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_user_part_time_job);
        //新版状态栏
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Order matters. The extras must be read before the request, because its callback reads
        // list_positionId1. The adapter must exist before the callback calls updateRes.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        getUserPartTimeJob();
    }

    private void getBeforeData() {
        Bundle extras = getIntent().getExtras();
        flag = extras.getInt("flag");//0 期望职位   1 兼职信息
        // These keys must match the ones the caller puts in and the ones written back into the
        // result bundle when saving.
        list_position = extras.getStringArrayList("pos");
        list_position1 = extras.getStringArrayList("pos1");
        list_positionId = extras.getIntegerArrayList("posId");
        list_positionId1 = extras.getIntegerArrayList("posId1");
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_title1.setText("期望兼职职位");
        text_top_right1.setText("保存");

        LinearLayoutManager manager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(manager);
        // The adapter starts with no data. Rows appear only when getUserPartTimeJob receives a
        // non-empty group list.
        userPartTimeJobAdapter=new UserPartTimeJobAdapter(this,null,recycler_list);
        recycler_list.setAdapter(userPartTimeJobAdapter);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // Both views are handled in onClick below, after the base class's onClick has run.
        img_title_backup1.setOnClickListener(this);
        text_top_right1.setOnClickListener(this);
    }

    private void getUserPartTimeJob() {
        // The request runs on the io scheduler and the result arrives on the main thread. onError
        // is empty, so a failed request leaves the list empty with no message.
        RetrofitHelper.getServer().getPartTimeJobs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserPartTimeJobModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPartTimeJobModel model) {
                        if (model!=null){
                            List<UserPartTimeJobModel.PartTimeJobsBean> list=model.getPartTimeJobs();
                            if (list!=null && list.size()>0){
                                //第一个pull设置为true
                                if (TextUtils.equals(list.get(0).getGroupName(),"热门职位"))
                                    list.get(0).setPull(true);

                                //添加不限
                                UserPartTimeJobModel.PartTimeJobsBean bean=new UserPartTimeJobModel.PartTimeJobsBean();
                                // Adds a local row with group id 9999 and no job list. The pull
                                // check above runs before this insert, so it tests the server's
                                // first group, not this row.
                                bean.setGroupId(9999);
                                bean.setGroupName("看全部兼职");
                                // This row sits at index 0, which is why both the pre-check loop
                                // and the save loop treat index 0 as the "all" row and start group
                                // handling at 1.
                                list.add(0,bean);

                                // Rows are pre-checked only when the caller passed second-level
                                // ids. Otherwise everything starts unchecked.
                                if (list_positionId1!=null && list_positionId1.size()>0){
                                    //有期望兼职
                                    int size=list.size();
                                    for (int i=0; i<size; i++){
                                        // Row 0 is ticked only when the first passed id equals
                                        // 9999, which is the id that save writes for the "all"
                                        // choice. The comparison unboxes the Integer.
                                        if (i==0){
                                            //选中了全部兼职职位
                                            if (list.get(i).getGroupId()==list_positionId1.get(0)){
                                                list.get(i).setCheck(true);
                                            }
                                            continue;
                                        }

                                        UserPartTimeJobModel.PartTimeJobsBean partTimeJobsBean=list.get(i);
                                        List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> PartTimeJobOfGroupListBeans=partTimeJobsBean.getPartTimeJobOfGroupList();
                                        if (PartTimeJobOfGroupListBeans!=null && PartTimeJobOfGroupListBeans.size()>0){
                                            int size_item=PartTimeJobOfGroupListBeans.size();
                                            int size_check=0;//选择的个数
                                            for (int j=0; j<size_item; j++){
                                                // The variable is named groupId but holds the item's
                                                // second-level id. Each item is compared with every
                                                // passed id, and the break means it is counted at
                                                // most once.
                                                int groupId=PartTimeJobOfGroupListBeans.get(j).getPositionSecond();
                                                for (int k=0; k<list_positionId1.size(); k++){
                                                    if (groupId==list_positionId1.get(k)){
                                                        PartTimeJobOfGroupListBeans.get(j).setCheck(true);
                                                        size_check++;
                                                        break;
                                                    }
                                                }
                                            }
                                            // A group is ticked only when every one of its items
                                            // matched. Example: with 3 items and 2 matches,
                                            // size_check is 2, not 3, so the group stays unticked.
                                            // Groups with no items are never ticked here.
                                            if (size_check==size_item){
                                                //全选
                                                partTimeJobsBean.setCheck(true);
                                            }
                                        }
                                    }
                                }
                                // Reached only for a non-empty server list, so an empty response
                                // leaves the adapter empty.
                                userPartTimeJobAdapter.updateRes(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.img_title_backup1:
                finish();
                break;
            case R.id.text_top_right1:
                // The lists are emptied in place and refilled from the current check flags, so a
                // pre-checked item the user unticked drops out.
                list_position.clear();
                list_position1.clear();
                list_positionId.clear();
                list_positionId1.clear();

                List<UserPartTimeJobModel.PartTimeJobsBean> list=userPartTimeJobAdapter.getData();
                final List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> mlist=new ArrayList<>();
                // If the adapter has no data, this block is skipped entirely: no toast, no save,
                // and the screen stays open.
                if (list!=null && list.size()>0){
                    int size=list.size();
                    for (int i=0; i<size; i++){
                        // A ticked row 0 yields exactly one fixed pair, first-level 9900 "不限" and
                        // second-level 9999 "全部兼职". The break then ignores ticks in every other
                        // group.
                        if (i==0){
                            //全部兼职
                            if (list.get(0).isCheck()){
                                list_positionId.add(9900);
                                list_position.add("不限");
                                list_positionId1.add(9999);
                                list_position1.add("全部兼职");
                                break;
                            }
                            continue;
                        }

                        List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> PartTimeJobOfGroupListBeans=list.get(i).getPartTimeJobOfGroupList();
                        if (PartTimeJobOfGroupListBeans!=null && PartTimeJobOfGroupListBeans.size()>0){
                            int size_item=PartTimeJobOfGroupListBeans.size();
                            // Collects the ticked items from every group into mlist. Two ticked
                            // items in different groups can share a second-level id; the set below
                            // keeps only one.
                            for (int j=0; j<size_item; j++){
                                boolean ischeck=PartTimeJobOfGroupListBeans.get(j).isCheck();
                                if (ischeck){
                                    mlist.add(PartTimeJobOfGroupListBeans.get(j));
                                }
                            }
                        }
                        // Deduplication runs once, after the last row has been collected. If row 0
                        // is the only row and it is unticked, the continue skips this step and the
                        // lists stay empty.
                        if (i==(size-1)){
                            //去重
                            TreeSet<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> sets = new TreeSet<>(new Comparator<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean>() {
                                @Override
                                public int compare(UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean o1, UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean o2) {
                                    // Items with equal second-level ids count as duplicates. The
                                    // set keeps the first one added and sorts by ascending id.
                                    // Example: ids 12, 5, 12 become 5, 12.
                                    return o1.getPositionSecond() - o2.getPositionSecond();
                                }
                            });
                            sets.addAll(mlist);

                            ArrayList<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> arrayList = new ArrayList<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean>(sets);

                            if (arrayList.size()>0){
                                for (int k=0; k<arrayList.size(); k++){
                                    UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean bean=arrayList.get(k);
                                    // Each kept item adds one entry to each of the four lists,
                                    // which keeps them index-aligned.
                                    list_positionId.add(bean.getPositionFirst());
                                    list_position.add(bean.getPositionFirstName());
                                    list_positionId1.add(bean.getPositionSecond());
                                    list_position1.add(bean.getJobName());
                                }
                            }
                        }
                    }

                    // With nothing chosen, a toast asks for a choice and the screen stays open.
                    if (list_positionId1.size()==0){
                        toast("需要选择期望职位来为你精准推荐企业哦");
                        return;
                    }

                    // Posts the choices as indexed form fields. Two choices produce the keys
                    // partTimeResumeExpectPositions[0].… and partTimeResumeExpectPositions[1].…,
                    // each with its first-level and second-level ids and names.
                    if (flag==1){//兼职信息
                        OkRequestParams params=new OkRequestParams();
                        params.put("id", SyridexUtil.getPartTimeResumeId());
                        params.put("uid",SyridexUtil.getEid(this));
                        //兼职期望职位
                        int size_1=list_positionId.size();
                        for (int i=0; i<size_1; i++){
                            params.put(String.format("partTimeResumeExpectPositions[%d].positionFirst",i), String.valueOf(list_positionId.get(i)));
                            params.put(String.format("partTimeResumeExpectPositions[%d].positionFirstName",i), String.valueOf(list_position.get(i)));
                            params.put(String.format("partTimeResumeExpectPositions[%d].positionSecond",i), String.valueOf(list_positionId1.get(i)));
                            params.put(String.format("partTimeResumeExpectPositions[%d].positionSecondName",i), String.valueOf(list_position1.get(i)));
                        }

                        // Status -3 opens the error page. Otherwise, "no" equal to 1 broadcasts
                        // the update and closes the screen. optInt returns 0 when a key is
                        // missing, so a missing "no" takes the failure path, which shows the
                        // sensitive-word prompt if a "words" array exists and the msg text if not.
                        RetrofitHelper.getServer().editPartTimeResume(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResponseBody>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(ResponseBody body) {
                                        try {
                                            String result=body.string();
                                            JSONObject object=new JSONObject(result);
                                            int status=object.optInt("status");
                                            int no=object.optInt("no");
                                            if (status==-3){//帐号异常
                                                SyridexUtil.errorPage(SsbUserPartTimeJobActivity.this);
                                            }else {
                                                if (no==1){
                                                    SyridexUtil.sendBroadcast(SsbUserPartTimeJobActivity.this,"user_part_time_job_update");
                                                    finish();
                                                    // Called after finish so that closing plays the
                                                    // slide-right exit with no enter animation.
                                                    overridePendingTransition(0, R.anim.base_slide_right_out);
                                                }else {
                                                    JSONArray jsonArray=object.optJSONArray("words");
                                                    if (jsonArray!=null){
                                                        SyridexUtil.showSensitivePrompt(SsbUserPartTimeJobActivity.this);
                                                    }else {
                                                        toast(object.optString("msg"));
                                                    }
                                                }
                                            }

                                        } catch (Exception e) {
                                            // A body that cannot be read or parsed is only
                                            // printed, and the screen stays open.
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                });
                    }else {//0  编辑时期望职位列表
                        // Returns the four lists under the same keys getBeforeData reads, with
                        // result code 26, which the caller must check for.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("pos", list_position);
                        bundle.putStringArrayList("pos1", list_position1);
                        bundle.putIntegerArrayList("posId", list_positionId);
                        bundle.putIntegerArrayList("posId1", list_positionId1);
                        intent.putExtras(bundle);
                        setResult(26, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
