/*
 * A FrameLayout that shows a TabLayout of positions plus an edit icon and a screening area,
 * working in job-seeker or company mode as decided once at construction. Data comes from the
 * SyridexPreferenceManager cache when present, otherwise from a RetrofitHelper request run on the
 * io scheduler and delivered on the main thread. The result lands in one of the two public lists,
 * and initTabData then builds one tab per entry so tab index and list index match. Selecting a tab
 * writes that entry into preferences through positionSaveToPref and forwards the list and index to
 * OnItemClickListener. Clicks on the edit icon and screening area are also forwarded, and the edit
 * icon opens a screen that depends on mode and account state.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SSBScreenBoxView extends FrameLayout implements View.OnClickListener{

    /**
     * Kept for preference lookups, toasts, network checks and starting activities from the click
     * handlers.
     */
    private Context context;
    private TabLayout tab_position;
    private ImageView img_edit_position;
    private RelativeLayout rel_screen_choice;

    /**
     * Tab source in job-seeker mode: tab i shows entry i, so this list must be rebuilt before
     * initTabData(0) and not changed without rebuilding the tabs.
     */
    public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions1 = new ArrayList<>();//用户的期望职位
    /**
     * Tab source in company mode, with the same one-tab-per-entry rule as the job-seeker list.
     */
    public List<SyridexCompanyReleaseModel.ResultsBean> list_position = new ArrayList<>();//企业的发布职位

    /**
     * lists, lists1, listsId and listsId1 are parallel lists refilled on each edit click, holding
     * position, position1, positionId and positionId1 of the same entry at the same index.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> lists1 = new ArrayList<>();

    private ArrayList<Integer> listsId = new ArrayList<>();
    private ArrayList<Integer> listsId1 = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * Read once in the constructor; tab selection and the edit click both branch on it, so a later
     * change of account type is not seen by this instance.
     */
    private boolean isCompany;

    /**
     * Inflating with this as root attaches the layout's children to this frame; initView must
     * follow it because findViewById needs those children, and bindViewListener needs the views
     * initView found.
     */
    public SSBScreenBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        isCompany = SyridexUtil.checkIsCompany(context);

        LayoutInflater.from(context).inflate(R.layout.layout_screen_box_view, this);

        initView();
        bindViewListener();
    }

    public SSBScreenBoxView(@NonNull Context context) {
        this(context, null);
    }

    public SSBScreenBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * tab的点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initView() {
        tab_position = findViewById(R.id.tab_position);
        img_edit_position = findViewById(R.id.img_edit_position);
        rel_screen_choice = findViewById(R.id.rel_screen_choice);
    }

    /**
     * 用户--->TabLayout数据填充，如果缓存不存在则需要请求网络
     */
    public void initUserPositionData() {

        // A cached resume with at least one expected position is used directly, with no network
        // request.
        SyridexMyResumeModel allExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();

        if(allExpectJobs != null && allExpectJobs.getDetail() != null && allExpectJobs.getDetail().getResumeExpectPositions() != null
                && allExpectJobs.getDetail().getResumeExpectPositions().size() > 0){
            // Cleared first so repeated calls do not stack old entries in front of new ones.
            resumeExpectPositions1.clear();

            List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = allExpectJobs.getDetail().getResumeExpectPositions();

            resumeExpectPositions1.addAll(resumeExpectPositions);

            // Example: cached [A, B] with A's positionId1 not 9999 gives ["全部期望", A, B, "不限"];
            // cached [A] gives [A, "不限"]. If the first cached entry already carries positionId1
            // 9999, no entries are added and only its position1 is set to "随便看看".
            if(resumeExpectPositions.get(0).getPositionId1() != 9999){
                // Marker beans are built through their Parcel constructor with a freshly obtained
                // Parcel and then filled by setters.
                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean all_expect = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                all_expect.setPosition("全部期望");
                all_expect.setPosition1("全部期望");

                //添加“全部期望”（放在最前面）和“不限”（放在最后）
                SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean positionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                positionsBean.setPosition("不限");
                positionsBean.setPosition1("随便看看");
                positionsBean.setPositionId(9900);
                // 9999 in positionId1 is the value the check above and the edit click use to
                // recognise this appended entry.
                positionsBean.setPositionId1(9999);

                // Only the cached entries are in the list at this point, so more than one means at
                // least two real positions and the leading "全部期望" tab is added.
                if(resumeExpectPositions1.size() > 1){
                    resumeExpectPositions1.add(0, all_expect);
                    resumeExpectPositions1.add(positionsBean);
                }else{
                    resumeExpectPositions1.add(positionsBean);
                }
            }else{
                resumeExpectPositions1.get(0).setPosition1("随便看看");
            }

            initTabData(0);
        }else{
            // With no usable cache the list is only refreshed over the network; without a
            // connection a toast is shown and the current tabs stay as they are.
            if (SyridexNetUtils.isNetworkAvailable(context)) {

                String resume_id = SyridexUtil.getResumeId(context);
                OkRequestParams params = new OkRequestParams();
                params.put("id", resume_id);

                // The request runs on the io scheduler and its callbacks on the main thread
                // because they rebuild tabs; onError does nothing, so a failed request leaves the
                // list and tabs unchanged.
                RetrofitHelper.getServer().getResumeInfo(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexMyResumeModel>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SyridexMyResumeModel resume) {
                                if (resume == null) return;

                                int status = resume.getStatus();

                                // Every status is passed to checkLoginIsSuccess before the branch
                                // below; any status other than 1 changes nothing in this view.
                                SyridexUtil.checkLoginIsSuccess(status, context);

                                if (status == 1) {
                                    // Cleared whenever the status is 1, so an empty result
                                    // replaces the old positions instead of keeping them.
                                    resumeExpectPositions1.clear();

                                    if(resume != null && resume.getDetail() != null && resume.getDetail().getResumeExpectPositions() != null
                                            && resume.getDetail().getResumeExpectPositions().size() > 0){

                                        // Only a non-empty result is cached, so an empty one leads
                                        // to a new request on the next call.
                                        SyridexPreferenceManager.getInstance().setUserAllExpextJobs(resume);

                                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean all_expect = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                        all_expect.setPosition("全部期望");
                                        all_expect.setPosition1("全部期望");

                                        //添加“全部期望”（放在最前面）和“不限”（放在最后）
                                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean positionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                        positionsBean.setPosition("不限");
                                        positionsBean.setPosition1("随便看看");
                                        positionsBean.setPositionId(9900);
                                        positionsBean.setPositionId1(9999);

                                        resumeExpectPositions1.addAll(resume.getDetail().getResumeExpectPositions());

                                        // Same marker rule as the cached path; markers are not yet
                                        // in the list, so the size check below counts only the
                                        // server's entries.
                                        if(resume.getDetail().getResumeExpectPositions().get(0).getPositionId1() != 9999){
                                            if(resumeExpectPositions1.size() > 1){
                                                resumeExpectPositions1.add(0, all_expect);
                                                resumeExpectPositions1.add(positionsBean);
                                            }else{
                                                resumeExpectPositions1.add(positionsBean);
                                            }
                                        }else{
                                            resumeExpectPositions1.get(0).setPosition1("随便看看");
                                        }

                                    }else{
                                        // No expected positions on the server: the tab bar shows a
                                        // single "随便看看" tab backed by a 9999 entry.
                                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean positionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
                                        positionsBean.setPosition("不限");
                                        positionsBean.setPosition1("随便看看");
                                        positionsBean.setPositionId(9900);
                                        positionsBean.setPositionId1(9999);

                                        resumeExpectPositions1.add(positionsBean);
                                    }

                                    initTabData(0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }else{
                ToastUtil.showCenter(context, "请检查网络");
            }
        }
    }

    /**
     * 用户企业--->TabLayout数据填充
     * @param type type 填充的哪个tab
     */
    private void initTabData(int type){
        // Type 0 uses the job-seeker list with position1 as tab text; any other value uses
        // list_position with the job name as tab text.
        if(type == 0){
            int size = resumeExpectPositions1.size();
            // All tabs are removed before rebuilding so tabs match entries one to one; adding the
            // first tab to an empty TabLayout selects it, which fires onTabSelected for index 0
            // and, when a listener is set, writes entry 0 into preferences.
            tab_position.removeAllTabs();

            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = tab_position.newTab();
                tab.setText(resumeExpectPositions1.get(i).getPosition1());
                tab_position.addTab(tab);
            }
        }else {

            int size = list_position.size();

            tab_position.removeAllTabs();

            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = tab_position.newTab();
                tab.setText(list_position.get(i).getJobName());
                tab_position.addTab(tab);
            }
        }
    }

    /**
     * 企业--->TabLayout数据填充
     */
    public void initCompanyPositionData(){

        // Company cache; when it holds jobs, tabs are built from it without a request.
        SyridexCompanyReleaseModel allJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();

        if(allJobs != null && allJobs.getResults() != null && allJobs.getResults().size() > 0){
            list_position.clear();

            // Example: three cached jobs give tabs ["全部在招", J1, J2, J3]; a single job gives just
            // [J1] with no header entry.
            if(allJobs.getResults().size() > 1){

                SyridexCompanyReleaseModel.ResultsBean results = new SyridexCompanyReleaseModel.ResultsBean(Parcel.obtain());
                results.setJobName("全部在招");
                results.setPosition("全部在招");

                list_position.add(results);
                list_position.addAll(allJobs.getResults());
            }else{

                list_position.addAll(allJobs.getResults());
            }

            //企业默认第一次的position
            positionSaveToPref("全部在招", "全部在招", 0);

            // A single job replaces the defaults just written with its own position, position1 and
            // id; otherwise the "全部在招" values with id 0 are written again.
            if(allJobs.getResults().size() == 1){
                positionSaveToPref(allJobs.getResults().get(0).getPosition(), allJobs.getResults().get(0).getPosition1(), allJobs.getResults().get(0).getId());//直接置换默认的position
            }else{
                positionSaveToPref("全部在招", "全部在招", 0);
            }

            initTabData(1);
        }else{
            // Fetching also needs a non-empty eid; with an empty eid nothing happens and no toast
            // is shown.
            if (SyridexNetUtils.isNetworkAvailable(context)) {
                String eid = SyridexUtil.getEid(context);
                if(!TextUtils.isEmpty(eid)){
                    getCompanyPosition(eid);
                }
            }else{
                ToastUtil.showCenter(context, "请检查网络");
            }
        }
    }

    /**
     * 获取企业发布的职位
     */
    private void getCompanyPosition(String eid){

        // Fetches the company's released positions by eid; onError does nothing, so a failure
        // keeps the current tabs.
        RetrofitHelper.getServer().getReleasePositions(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyReleaseModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexCompanyReleaseModel positions) {
                        if (positions == null) return;

                        int status = positions.getStatus();

                        SyridexUtil.checkLoginIsSuccess(status, context);

                        if (status == 1) {
                            // A non-empty result follows the same header rule as the cached path,
                            // is cached, updates the preferences and rebuilds the tabs.
                            if(positions != null && positions.getResults() != null && positions.getResults().size() > 0){
                                list_position.clear();

                                if(positions.getResults().size() > 1){
                                    SyridexCompanyReleaseModel.ResultsBean results = new SyridexCompanyReleaseModel.ResultsBean(Parcel.obtain());
                                    results.setJobName("全部在招");
                                    results.setPosition("全部在招");

                                    list_position.add(results);
                                    list_position.addAll(positions.getResults());
                                }else{
                                    list_position.addAll(positions.getResults());
                                }

                                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(positions);//保存到本地

                                if(positions.getResults().size() == 1){
                                    positionSaveToPref(positions.getResults().get(0).getPosition(), positions.getResults().get(0).getPosition1(), positions.getResults().get(0).getId());
                                }else{
                                    positionSaveToPref("全部在招", "全部在招", 0);
                                }

                                initTabData(1);
                            }else{


                                // Storing null clears the cache, so the next call fetches again.
                                // list_position is cleared too, so initTabData(1) leaves no tabs.
                                list_position.clear();
                                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);

                                //TabLayout填充数据
                                initTabData(1);

                                //通知全部在招
                                int allJobCount = SyridexUtil.getAllJobCount();

                                if(allJobCount > 0){
                                    // onItemClickListener is called here without a null check, so
                                    // setOnItemClickListener must run before an empty response can
                                    // arrive.
                                    onItemClickListener.onTabSelectedCompany(null, 0);
                                }else{
                                    onItemClickListener.onTabSelectedCompany(null, 1);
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

    /**
     * 保存到SP中
     * @param position 职位缩写
     * @param position1 职位详情
     * @param id id
     */
    private void positionSaveToPref(String position, String position1, int id){

        // The position argument is written under both the job-position and job-name keys,
        // position1 and id under their own keys; all four change together on every call.
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition(position);
        SyridexPreferenceManager.getInstance().setEnterpriseJobName(position);//默认显示全部在招，以后切换需要跟这两个字段
        SyridexPreferenceManager.getInstance().setEnterpriseJobId(id);
        SyridexPreferenceManager.getInstance().setEnterpriseJobPosition1(position1);
    }

    private void bindViewListener() {
        img_edit_position.setOnClickListener(this);
        rel_screen_choice.setOnClickListener(this);

        // With no listener set, selection neither writes preferences nor notifies anyone.
        tab_position.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(onItemClickListener != null){
                    // Valid as an index into the mode's list because initTabData builds one tab
                    // per entry from that same list.
                    int position = tab.getPosition();

                    if(isCompany){
                        SyridexCompanyReleaseModel.ResultsBean bean = list_position.get(position);
                        // Preferences are written before the listener runs, so reads inside the
                        // callback already see the new entry.
                        positionSaveToPref(bean.getPosition(), bean.getPosition1(), bean.getId());
                        // The listener receives this view's own list, not a copy, so it changes
                        // whenever the view rebuilds its tabs.
                        onItemClickListener.onTabSelectedCompany(list_position, position);
                    }else{
                        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean bean = resumeExpectPositions1.get(position);
                        // Job-seeker selections are also stored through positionSaveToPref, using
                        // the entry's position, position1 and id.
                        positionSaveToPref(bean.getPosition(), bean.getPosition1(), bean.getId());
                        onItemClickListener.onTabSelectedUser(resumeExpectPositions1, position);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_edit_position:
                // The listener is notified first, and the mode-specific navigation below runs
                // whether or not a listener is set.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickEditPosition();
                }

                if(isCompany){
                    // completed 2 shows the frozen toast, 1 goes on to authState, and any other
                    // value shows the release-position dialog. For authState, "1" or "3" opens
                    // position management, "2" or "4" prompts for certification, "5" shows the
                    // pending toast, and empty or other values do nothing.
                    int completed = SyridexUtil.getEnterpriseCompleted(context);
                    String authState = SyridexUtil.getAuthmsgState(context);

                    if(completed == 2){
                        ToastUtil.showCenter(context, "当前企业已被冻结，请联系客服解冻");
                    }else if(completed == 1){
                        if(!TextUtils.isEmpty(authState)){
                            if(authState.equals("1") || authState.equals("3")){
                                SyridexJumpUtils.doJumpToActivity(context, PositionManagementActivity.class);
                            }else if(authState.equals("2") || authState.equals("4")){
                                SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "管理职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            }else if(authState.equals("5")){
                                ToastUtil.showCenter(context, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    }else{
                        SyridexUtil.showReleasePositionNew(context, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                }else{
                    // All four parallel lists are cleared so each click sends only the current
                    // entries.
                    lists.clear();
                    lists1.clear();
                    listsId.clear();
                    listsId1.clear();

                    // Entries with positionId1 0 are skipped; with more than one entry, 9999
                    // entries are skipped too. Example: positionId1 values 0, 12, 15, 9999 send
                    // only the 12 and 15 entries, while a lone 9999 entry is sent.
                    int size = resumeExpectPositions1.size();
                    for (int i = 0; i < size; i++) {
                        if (!(resumeExpectPositions1.get(i).getPositionId1() == 0)) {
                            if(size > 1){
                                if (!(resumeExpectPositions1.get(i).getPositionId1() == 9999)) {
                                    lists.add(resumeExpectPositions1.get(i).getPosition());
                                    lists1.add(resumeExpectPositions1.get(i).getPosition1());
                                    listsId.add(resumeExpectPositions1.get(i).getPositionId());
                                    listsId1.add(resumeExpectPositions1.get(i).getPositionId1());
                                }
                            }else{
                                lists.add(resumeExpectPositions1.get(i).getPosition());
                                lists1.add(resumeExpectPositions1.get(i).getPosition1());
                                listsId.add(resumeExpectPositions1.get(i).getPositionId());
                                listsId1.add(resumeExpectPositions1.get(i).getPositionId1());
                            }
                        }
                    }

                    // The bundle keys and values must match what SyridexHaveDoneActivity
                    // reads.
                    Intent intent = new Intent(context, SyridexHaveDoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("resumeId", SyridexUtil.getResumeId(context));
                    bundle.putInt("type", 1);
                    bundle.putString("title", "我想做");
                    bundle.putStringArrayList("pos", lists);
                    bundle.putStringArrayList("pos1", lists1);
                    bundle.putIntegerArrayList("posId", listsId);
                    bundle.putIntegerArrayList("posId1", listsId1);

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;

            case R.id.rel_screen_choice:
                // The screening area only forwards the click; nothing happens without a listener.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickScreen();
                }
                break;
        }
    }

    /**
     * Callbacks this view uses to report tab selection and clicks on the edit icon and screening
     * area.
     */
    public interface OnItemClickListener{

        /**
         * tab点击事件
         * @param data 数据源
         * @param position 选中哪个tab
         */
        void onTabSelectedUser(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> data, int position);

        /**
         * tab点击事件
         * @param data 数据源
         * @param position 选中哪个tab
         */
        void onTabSelectedCompany(List<SyridexCompanyReleaseModel.ResultsBean> data, int position);

        /**
         * 工具箱  筛选点击事件
         */
        void onItemClickScreen();

        /**
         * 编辑按钮点击事件
         */
        void onItemClickEditPosition();
    }
}
