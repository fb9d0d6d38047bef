/*
 * Shows the auto-communicate setting: one switch for the whole feature and, while it is on, a list
 * of jobs that each have their own toggle. onResume loads the current state for the user id read
 * in initLayoutViews. The reply sets the switch without firing its listener, then shows either the
 * job list or the no-position hint. Flipping the switch or an item's toggle posts an update
 * through updataCommunicateStatus, and a reply with no == 1 reloads the list so the screen is
 * redrawn from the server's state. initLayoutViews must run before bindViewListeners, because the
 * latter registers on the adapter the former creates.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SsbAutoCommunicateAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.AutoCommunicateModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 自动沟通设置
public class SsbAutoCommunicateActivity extends SyridexBaseActivity
        implements SsbAutoCommunicateAdapter.OnItemClickListener{

    @BindView(R.id.img_title_backup2)   ImageView img_title_backup2;    // 返回按钮
    @BindView(R.id.text_top_title2)     TextView text_top_title2;       // 顶部标题信息
    @BindView(R.id.img_top_share2)      ImageView img_top_share2;       // 顶部分享图标
    @BindView(R.id.img_auto_communicate) ImageView img_auto_communicate; // 自动沟通提示信息
    @BindView(R.id.switch_auto_communicate) SwitchButton switch_auto_communicate;// 自动沟通开关
    @BindView(R.id.view_line)           View view_line;                 // 间距线
    @BindView(R.id.recycler_list)       RecyclerView recycler_list;     // 内容列表
    @BindView(R.id.rel_no_position)     RelativeLayout rel_no_position; // 没有职位提示
    @BindView(R.id.tv_see_position)     TextView tv_see_position;       // 查看职位
    private SsbAutoCommunicateAdapter autoCommunicateAdapter;           // 适配器
    /**
     * Read once in initLayoutViews and sent as userId in both the load and the update request.
     */
    private String eid;                                                 // 用户ID
    /**
     * Cleared by the first load that reports success in either state, so the prompt dialog appears
     * at most once, and only if that first load finds the feature off.
     */
    private boolean isFirst = true;                                     // 是否第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_auto_communicate);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView and precede initLayoutViews, since the annotated
        // fields stay null until bound.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens opened from here, such as
        // position management.
        setupListViewData();
    }

    @Override
    public void initLayoutViews() {
        text_top_title2.setText("自动沟通设置");
        img_top_share2.setVisibility(View.GONE);
        eid = SyridexUtil.getEid(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        recycler_list.setLayoutManager(linearLayoutManager);
        // Starts with no data; updateRes fills it once a load reports the feature on with jobs.
        autoCommunicateAdapter = new SsbAutoCommunicateAdapter(this,null);
        recycler_list.setAdapter(autoCommunicateAdapter);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup2.setOnClickListener(this);
        img_auto_communicate.setOnClickListener(this);
        tv_see_position.setOnClickListener(this);
        autoCommunicateAdapter.setOnItemClickListener(this);
        // Fires only on user toggles here, because the load path sets the switch with
        // setCheckedImmediatelyNoEvent; otherwise each load would post another update.
        switch_auto_communicate.setOnCheckedChangeListener((view, checked) -> {
            // false : 关
            if(checked){
                // jid 0 means no job fields are sent, so only the overall status changes.
                updataCommunicateStatus(1,0,0);
            }else {
                // Views are hidden at once instead of waiting for the reply; they come back only
                // when a later load reports the feature on.
                recycler_list.setVisibility(View.GONE);
                rel_no_position.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                updataCommunicateStatus(0,0,0);
            }
        });
    }

    // 设置列表数据
    private void setupListViewData() {
        // Errors are ignored, so a failed load leaves every view as it was.
        RetrofitHelper.getServer().getJobAutomaticCommunicate(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoCommunicateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AutoCommunicateModel model) {
                        if(model == null){
                            return;
                        }
                        // Any reply other than no == 1 leaves the screen unchanged.
                        if(model.getNo() == 1){
                            if(model.getStatus() == 0){ // 自动沟通为关闭状态
                                // Setting the switch without an event stops the server's state
                                // from being posted straight back as an update.
                                switch_auto_communicate.setCheckedImmediatelyNoEvent(false);
                                recycler_list.setVisibility(View.GONE);
                                rel_no_position.setVisibility(View.GONE);
                                view_line.setVisibility(View.GONE);
                                if(isFirst){
                                    // 显示自动沟通提示
                                    SyridexUtil.showAutoCommunicatePromptDialog(SsbAutoCommunicateActivity.this);
                                }
                                isFirst = false;
                            }else { // 自动沟通为开启
                                isFirst = false;
                                switch_auto_communicate.setCheckedImmediatelyNoEvent(true);
                                view_line.setVisibility(View.VISIBLE);

                                List<AutoCommunicateModel.JobListBean> jobList = model.getJobList();
                                // A null or empty job list shows the no-position hint, whose link
                                // opens position management.
                                if(jobList != null && jobList.size() > 0){
                                    recycler_list.setVisibility(View.VISIBLE);
                                    rel_no_position.setVisibility(View.GONE);
                                    // Replaces the adapter's items with the reply's list.
                                    autoCommunicateAdapter.updateRes(jobList);
                                }else { // 没有数据显示提示
                                    recycler_list.setVisibility(View.GONE);
                                    rel_no_position.setVisibility(View.VISIBLE);
                                }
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


    // 自动沟通状态设置
    private void updataCommunicateStatus(int status,int jid,int jstatus){
        // Builds form params with userId and status, and adds jobId and jobStatus only for a
        // non-zero jid. Example: toggling job 12 whose communicateStatus is 0 sends status=1,
        // jobId=12, jobStatus=1.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("userId",eid);
        okRequestParams.put("status",String.valueOf(status));
        if(jid != 0){
            okRequestParams.put("jobId",String.valueOf(jid));
            okRequestParams.put("jobStatus",String.valueOf(jstatus));
        }
        RetrofitHelper.getServer().updateCommunicateStatus(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseBody body) {
                        if(body != null){
                            try {
                                // string() reads the whole body, which is then parsed as a JSON
                                // object.
                                String res = body.string();
                                JSONObject jsonObject = new JSONObject(res);
                                int no = jsonObject.optInt("no");
                                // Only no == 1 reloads; any other value leaves the switch where
                                // the user put it, even if the server kept the old state.
                                if(no == 1){
                                    setupListViewData();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures are ignored, with no reload and no rollback of the switch.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ids not listed are handled only by super.onClick.
        switch (view.getId()){
            case R.id.img_title_backup2: // 返回按钮
                finish();
                break;
            case R.id.img_auto_communicate: // 显示自动沟通提示
                SyridexUtil.showAutoCommunicatePromptDialog(this);
                break;
            case R.id.tv_see_position: // 查看职位
                SyridexJumpUtils.doJumpToActivity(this,PositionManagementActivity.class);
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        // getItem may return null, in which case the click does nothing.
        AutoCommunicateModel.JobListBean item = autoCommunicateAdapter.getItem(position);
        if(item != null){
            int id = item.getId();
            Intent intent = new Intent(this, SyridexCompanyPositionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("item_id",id);
            bundle.putString("hide","hide");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemUpdataClick(int position) {
        AutoCommunicateModel.JobListBean item = autoCommunicateAdapter.getItem(position);
        if(item != null){
            int communicateStatus = item.getCommunicateStatus();
            // Flips the item's state: 0 becomes 1 and any other value becomes 0, while status 1
            // keeps the whole feature on.
            updataCommunicateStatus(1,item.getId(),communicateStatus == 0 ? 1 : 0);
        }

    }
}
