/*
 * Lets the user pick which of the employer's currently recruiting jobs to link, then hands the
 * choice back to the caller. getOnlineJobs fetches the job list into a RelatedJobAdapter and, 100
 * ms after filling it, re-ticks the ids passed in through the "selectedJobId" extra. Row taps and
 * the select-all row keep several pieces of state in step: selectedCount, the id-to-type map
 * mapDataInside, and the lists selectedJobArr and selectedJobId, which are rebuilt from that map.
 * tv_done returns the selection with result code 103. A pull to refresh or any return from another
 * activity calls setupListViewData(0), which runs getOnlineJobs again once its own request
 * succeeds with a non-null list.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.RelatedJobAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.DeliveryModelC;
import com.syridex.zhaopin.models.PosterPositionsModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 关联的职位
 */

public class RelatedJobActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Paging cursor sent as "last" only when non-zero; setupListViewData resets it to 0 for type
     * 0.
     */
    private int dataId;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.list_v)
    ListView mListView;
    private ProgressDialog mProgressDialog;
    /**
     * Gates showing mProgressDialog in setupListViewData; it is set back to false after a response
     * with no == 1.
     */
    private boolean isShowDialog = false;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;
    private List<DeliveryModelC.DetailsBean> results;
    private RelatedJobAdapter mWorkAdapter;
    @BindView(R.id.tv_null_tip)
    TextView tv_null_tip;
    /**
     * Last model delivered to getOnlineJobs' onNext and read in its onComplete; it is not cleared
     * between loads.
     */
    PosterPositionsModel posterPositionsModelOut;
    private List<CompanyPositionResults> details;
    /**
     * Value of the "flag" intent extra, sent as "jid" only when it is positive.
     */
    private int jid = 0;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.rl_select_all)
    RelativeLayout rl_select_all;

    /**
     * Selected jobs as "(type-id)" strings, rebuilt from mapDataInside after each change; its size
     * is returned as "relatedJobCounts".
     */
    private List<String> selectedJobArr = new ArrayList<>();
    /**
     * Selected job ids as strings; it starts from the caller's comma list and is rebuilt from
     * mapDataInside on row taps and select-all.
     */
    private List<String> selectedJobId = new ArrayList<>();
    /**
     * Job id, as a string, mapped to its type for every ticked row; because it is keyed by id,
     * ticking the same job twice keeps only one entry.
     */
    private Map<String, Integer> mapDataInside = new HashMap<>();
    /**
     * Number of ticked rows, compared with the adapter's size to decide the select-all checkbox;
     * row taps never take it below 0.
     */
    private int selectedCount;
    private String enterpriseVideoJobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_related_job);
        Eyes.setStatusBarLightMode(this);
        // Views must be bound before initAnimation and bindViewListeners touch them.
        ButterKnife.bind(this);
        initAnimation();
        // getBeforeData runs before getOnlineJobs so that the delayed restore step finds the
        // caller's ids in selectedJobId.
        getBeforeData();
        bindViewListeners();
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        // jid is read only by setupListViewData, which runs on refresh or on return from another
        // activity.
        jid = getIntent().getIntExtra("flag", 0);
        getOnlineJobs();
    }

    /**
     * Plays the looping Lottie loading animation from the asset "data.json", with its images under
     * "peter/"; releaseAnimation stops it.
     */
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Hides the loading panel and stops the animation; both requests call it on their success and
     * failure paths.
     */
    protected void releaseAnimation() {
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the caller's earlier choice, a comma-separated id list such as "7, 15"; the pieces
     * keep their spaces and are trimmed later when parsed. With no extra or an empty one,
     * selectedJobId stays the empty list from its initializer.
     */
    private void getBeforeData() {
        String beforeSelectedJobId = getIntent().getStringExtra("selectedJobId");
        if (!TextUtils.isEmpty(beforeSelectedJobId)) {
            selectedJobId = new ArrayList<String>(Arrays.asList(beforeSelectedJobId.split(",")));
        }
    }

    /***
     * 获取正在招聘的职位列表
     */
    private void getOnlineJobs() {
        // Loads the jobs currently being recruited for, using the id from SyridexUtil.getEid.
        RetrofitHelper.getServer()
                .getMyOnLineJobsV2(SyridexUtil.getEid(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PosterPositionsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PosterPositionsModel o) {
                        posterPositionsModelOut = o;
                        // A new adapter with null data replaces any previous one, so the rows are
                        // gone until onComplete calls setData.
                        mWorkAdapter = new RelatedJobAdapter(RelatedJobActivity.this, null);
                        mListView.setAdapter(mWorkAdapter);
                        mWorkAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        // Only a model with no == 1 and non-empty details fills the list; no == 1
                        // with an empty list shows rel_empty, any other no toasts the server
                        // message, and a null model does nothing further.
                        releaseAnimation();
                        if (posterPositionsModelOut != null) {
                            if (posterPositionsModelOut.getNo() == 1) {
                                details = posterPositionsModelOut.getDetails();
                                if (details != null && details.size() > 0) {
                                    rel_empty.setVisibility(View.GONE);
                                    mWorkAdapter.setData(details);
                                    mWorkAdapter.notifyDataSetChanged();

                                    // The ticks are applied 100 ms later through a Handler on the
                                    // main thread, after setData and notifyDataSetChanged have
                                    // run; updataView is passed mListView for each matched row.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Select-all is checked only when the caller passed
                                            // exactly as many ids as there are jobs, for example 3
                                            // ids against 3 jobs.
                                            if (selectedJobId.size() == details.size()) {
                                                cb_select_all.setChecked(true);
                                            } else {
                                                cb_select_all.setChecked(false);
                                            }

                                            if (selectedJobId.size() > 0) {
                                                for (int i = 0; i < selectedJobId.size(); i++) {
                                                    for (int j = 0; j < details.size(); j++) {
                                                        // Each caller id is trimmed before parseInt, which
                                                        // is what lets the "7, 15" form written by tv_done
                                                        // be read back; a non-numeric piece throws
                                                        // NumberFormatException.
                                                        if (Integer.parseInt(selectedJobId.get(i).trim()) == details.get(j).getId()) {
                                                            mWorkAdapter.updataView(j, mListView, true);
                                                            // selectedCount grows once for each matching pair,
                                                            // so an id that appears twice in the extra is
                                                            // counted twice.
                                                            selectedCount++;
                                                            mapDataInside.put("" + mWorkAdapter.getmData().get(j).getId(), mWorkAdapter.getmData().get(j).getType());
                                                            // selectedJobArr is rebuilt from the whole map after
                                                            // each match, while selectedJobId keeps the caller's
                                                            // list unchanged.
                                                            selectedJobArr.clear();
                                                            Iterator<Map.Entry<String, Integer>> iterator = mapDataInside.entrySet().iterator();
                                                            while (iterator.hasNext()) {
                                                                Map.Entry<String, Integer> entry = iterator.next();
                                                                selectedJobArr.add("(" + entry.getValue() + "-" + entry.getKey() + ")");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }, 100);
                                } else {
                                    rel_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                String msg = posterPositionsModelOut.getMsg();
                                toast(msg);
                            }
                        }
                    }
                });
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_back.setOnClickListener(this);
        tv_done.setOnClickListener(this);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.ck_select);
            // isSelect inverts the checkbox before updataView runs; the branch below is chosen by
            // the checkbox as read after updataView.
            boolean isSelect = !checkBox.isChecked();
            mWorkAdapter.updataView(position, mListView, isSelect);

            if (checkBox.isChecked()) {
                selectedCount++;
                mapDataInside.put("" + mWorkAdapter.getmData().get(position).getId(), mWorkAdapter.getmData().get(position).getType());
            } else {
                // Unticking decrements only while the count is positive, keeping selectedCount at
                // 0 or above, and drops this row's id from the map; any untick also clears
                // select-all.
                if (selectedCount > 0) {
                    selectedCount--;
                    if (mapDataInside.size() > 0 && mapDataInside.containsKey("" + mWorkAdapter.getmData().get(position).getId())) {
                        mapDataInside.remove("" + mWorkAdapter.getmData().get(position).getId());
                    }
                }
                cb_select_all.setChecked(false);
            }

            int totalCount = mWorkAdapter.getmData().size();
            // Select-all turns on when every row is counted, for example 4 ticked out of 4; the
            // selectedCount > 0 test keeps an empty list from matching 0 == 0.
            if (selectedCount > 0 && totalCount == selectedCount) {
                cb_select_all.setChecked(true);
            }
            // Both lists are rebuilt from the map; HashMap iteration order is unspecified, so they
            // follow neither tap order nor list order.
            selectedJobArr.clear();
            selectedJobId.clear();
            Iterator<Map.Entry<String, Integer>> iterator = mapDataInside.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                selectedJobArr.add("(" + entry.getValue() + "-" + entry.getKey() + ")");
                selectedJobId.add(entry.getKey());
            }
        });

        rl_select_all.setOnClickListener((view) -> {
            // The tap flips cb_select_all itself and then makes every row match the new state.
            boolean checked = cb_select_all.isChecked();
            if (checked) {
                cb_select_all.setChecked(false);
                selectedCount = 0;
                if (mWorkAdapter != null) {
                    int totalCount = mWorkAdapter.getmData().size();
                    for (int i = 0; i < totalCount; i++) {
                        mWorkAdapter.setSelect(i);
                        mWorkAdapter.updataView(i, mListView, false);

                        if (mapDataInside.size() > 0 && mapDataInside.containsKey("" + mWorkAdapter.getmData().get(i).getId())) {
                            mapDataInside.remove("" + mWorkAdapter.getmData().get(i).getId());
                        }
                    }

                    // On deselect, both lists are cleared outright rather than rebuilt from the
                    // map.
                    selectedJobArr.clear();
                    selectedJobId.clear();
                }
            } else {
                cb_select_all.setChecked(true);
                if (mWorkAdapter != null) {
                    int totalCount = mWorkAdapter.getmData().size();
                    // selectedCount is set to the row count, so a later single untick leaves it
                    // one below the total and clears select-all.
                    selectedCount = totalCount;

                    for (int i = 0; i < totalCount; i++) {
                        mWorkAdapter.setSelect(i);
                        mWorkAdapter.updataView(i, mListView, true);
                        mapDataInside.put("" + mWorkAdapter.getmData().get(i).getId(), mWorkAdapter.getmData().get(i).getType());
                    }

                    selectedJobArr.clear();
                    selectedJobId.clear();

                    // Rebuilt from the map, the lists hold every row plus any ids still in the map
                    // from earlier taps.
                    Iterator<Map.Entry<String, Integer>> iterator = mapDataInside.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> entry = iterator.next();
                        selectedJobArr.add("(" + entry.getValue() + "-" + entry.getKey() + ")");
                        selectedJobId.add(entry.getKey());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done:
                // Returns the selection with result code 103. With the map {"7"→1, "15"→2},
                // enterpriseVideoJobs is "[(1-7), (2-15)]" in map order, selectedJobId is "7, 15"
                // once the brackets are stripped, and relatedJobCounts is 2.
                Intent mIntent = new Intent();
                mIntent.putExtra("enterpriseVideoJobs", selectedJobArr.toString());
                mIntent.putExtra("selectedJobId", selectedJobId.toString().replace("[", "").replace("]", ""));
                mIntent.putExtra("relatedJobCounts", selectedJobArr.size());
                setResult(103, mIntent);
                finish();
                break;

        }
    }

    /***
     * 获得网络数据设置列表
     */
    public void setupListViewData(final int type) {
        // Type 0 means start over: the baseline marker is cleared and dataId is reset, so no
        // "last" cursor is sent; any other type pages on from dataId.
        if (type == 0) {
            mAutoRefresh.setBaseLine(false);
        }
        // Without a network, both refresh indicators and the loading panel stop and rel_empty is
        // hidden; no request is made.
        if (!SyridexNetUtils.isNetworkAvailable(RelatedJobActivity.this)) {
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_empty.setVisibility(View.GONE);
        } else {
            Map<String, String> map = new HashMap<>();
            if (type == 0) {
                dataId = 0;
            }
            if (dataId != 0)
                map.put("last", String.valueOf(dataId));
            map.put("uid", SyridexUtil.getEid(this));
            if (jid > 0)
                map.put("jid", "" + jid);
            // A new ProgressDialog is created on every call but shown only while isShowDialog is
            // true; onError and the no == 1 path dismiss it.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog)
                mProgressDialog.show();
            RetrofitHelper
                    .getServer()
                    .getResumeMailingResults(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                JSONObject object = new JSONObject(string);
                                // For no == -3, control passes to SyridexUtil.errorPage and the
                                // rest is skipped; a no other than -3 or 1 changes nothing here.
                                if (object.optInt("no") == -3) {
                                    SyridexUtil.errorPage(RelatedJobActivity.this);
                                    return;
                                }
                                if (object.optInt("no") == 1) {
                                    isShowDialog = false;
                                    releaseAnimation();
                                    mProgressDialog.dismiss();
                                    Gson mGson = new Gson();
                                    if (!TextUtils.isEmpty(string)) {
                                        // Gson parses the same response text a second time, this
                                        // time into DeliveryModelC; a null details list ends
                                        // handling with the indicators untouched.
                                        DeliveryModelC DeliveryModel = mGson.fromJson(string, DeliveryModelC.class);
                                        results = DeliveryModel.getDetails();
                                        if (results != null) {
                                            // For type 0, a fresh empty adapter replaces the old
                                            // one, the online jobs are loaded into the list again
                                            // with the current ticks, which getOnlineJobs counts
                                            // from 0, and both indicators stop. The empty panel is
                                            // hidden only when results is non-empty.
                                            if (type == 0) {
                                                mWorkAdapter = new RelatedJobAdapter(RelatedJobActivity.this, null);
                                                mListView.setAdapter(mWorkAdapter);
                                                mWorkAdapter.notifyDataSetChanged();
                                                selectedCount = 0;
                                                getOnlineJobs();
                                                mAutoRefresh.setRefreshing(false);
                                                mAutoRefresh.setLoading(false);

                                                if (results.size() > 0) {
                                                    rel_empty.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // For paging calls, an empty page sets the baseline
                                                // marker, and both indicators stop either way.
                                                if (results.size() == 0) {
                                                    mAutoRefresh.setBaseLine(true);
                                                }
                                                mAutoRefresh.setRefreshing(false);
                                                mAutoRefresh.setLoading(false);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Read, JSON and Gson failures are only printed, so the indicators
                                // and the dialog stay as they were.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed request, the loading panel, both indicators and the
                            // dialog are all stopped.
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always restarts from the first page.
        setupListViewData(0);
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity triggers a refresh, whatever the request code or
        // result code.
        setupListViewData(0);
    }
}
