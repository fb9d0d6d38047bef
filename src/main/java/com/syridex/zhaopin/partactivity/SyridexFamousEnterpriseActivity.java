/*
 * Lists the well-known companies of one channel in a vertical list, with pull-to-refresh and
 * load-more paging. getFamousEnterpriseData is the single entry point. It is called with 0 at
 * start and on refresh, and with 1 from the scroll listener, and it sends the channel id plus,
 * when paging, the id of the last item seen. Each response is checked for a status code, then
 * parsed into a model. The first non-empty page creates the adapter; later pages replace or extend
 * its data, depending on whether a refresh or a page was requested. The fields famousModel,
 * last_id and flag carry this state between calls.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexFamousAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.SyridexWellKnownCompanyModel2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.EndLessOnScrollListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 知名企业列表
 */
public class SyridexFamousEnterpriseActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first non-empty response creates it.
     */
    private SyridexFamousAdapter famousAdapter;
    /**
     * Only the most recent response, not the accumulated list. Load-more reads its last item.
     */
    private SyridexWellKnownCompanyModel2 famousModel;
    private List<SyridexWellKnownCompanyModel2.ResultsBean> results;
    /**
     * Id of the final item of the latest non-empty page, sent as "last" on the next page request.
     */
    private String last_id;
    /**
     * Channel from the intent, or 0 when absent. It is sent with every request.
     */
    private int mChannelid;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.refresh_lay_video)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler_famous_enterprise)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * False until the adapter exists; chooses between creating the adapter and updating it.
     */
    private boolean flag = false;
    public int type;
    private List<SyridexWellKnownCompanyModel2.ResultsBean> resultsData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_famous_enterprise);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        getFamousEnterpriseData(0);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_title.setText("知名企业");
        text_top_regist.setVisibility(View.GONE);

        mChannelid = getIntent().getIntExtra("channelid",0);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //recyclerview定义LayoutManager
        mLinearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //给recyclerview绑定滚动监听器
        mRecyclerView.addOnScrollListener(new EndLessOnScrollListener(mLinearLayoutManager) {
            // Fires when scrolling nears the end of the list. The work is posted with a 1000 ms
            // delay on the refresh layout, so it runs on the main thread.
            @Override
            public void onLoadMore(int currentPage) {
                mRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Size of the latest page only. If nothing has loaded yet or the last page
                        // was empty, no further page is requested. Example: a page of 10 items
                        // whose last id is 57 sets last_id to "57" and asks for the next page.
                        int size = famousModel != null && famousModel.getResults() != null ? famousModel.getResults().size() : 0;
                        Log.e("上拉加载", "列表数量-->" + size);
                        if (size != 0) {
                            last_id = famousModel.getResults().get(size - 1).getId() + "";
                            getFamousEnterpriseData(1);
                            // Runs right after the request is sent, before its response arrives.
                            // The response handler notifies again once new data is applied.
                            famousAdapter.notifyDataSetChanged();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // The refresh spinner cycles through these four colour resources.
        mRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mRefresh.setOnRefreshListener(this);
        //点击事件
        img_title_backup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_title_backup:
                finish();
                break;
        }
    }

    private void getFamousEnterpriseData(final int last) {
        Map<String, String> map = new HashMap<>();
        // Only a paging call carries "last"; a call with 0 omits it.
        if (last != 0) {
            //分页加载时需要带上last参数
            map.put("last", last_id);
        }
        map.put("channelId",String.valueOf(mChannelid));
        Observable<ResponseBody> observable = RetrofitHelper.getServer().getChannelRes(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The loading view and the refresh spinner are hidden before parsing, so
                        // they stop even when the body cannot be read.
                        lin_loading.setVisibility(View.GONE);
                        mRefresh.setRefreshing(false);
                        String res = "";
                        JSONObject jsonObject = null;
                        // If reading or parsing fails, jsonObject stays null and the response is
                        // dropped without touching the list.
                        try {
                            res = body.string();
                            jsonObject = new JSONObject(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        int status = jsonObject.optInt("status");
                        // Status -3 opens the error page and skips the list update.
                        if (status == -3){
                            SyridexUtil.errorPage(SyridexFamousEnterpriseActivity.this);
                            return;
                        }
                        // famousModel is replaced even when its results are empty, and that is
                        // what stops later load-more calls.
                        famousModel = SyridexGson.fromJson(res, SyridexWellKnownCompanyModel2.class);
                        results = famousModel != null ? famousModel.getResults() : null;

                        // Empty or missing results leave the adapter and last_id unchanged.
                        if (famousModel != null && results != null && results.size() > 0) {
                            int size = famousModel.getResults().size();
                            last_id = famousModel.getResults().get(size - 1).getId() + "";
                            if (!flag) {
                                famousAdapter = new SyridexFamousAdapter(SyridexFamousEnterpriseActivity.this, results);
                                resultsData = famousModel.getResults();
                                mRecyclerView.setAdapter(famousAdapter);
                            } else {
                                // A refresh replaces the adapter's data. A later page is appended
                                // to it (resultsData is the adapter's own list).
                                if (last == 0) {
                                    famousAdapter.updateData(results);
                                }else{
                                    famousAdapter.addData(results);
                                }
                            }
                            // flag turns true only after the adapter exists, so the update branch
                            // never meets a null adapter.
                            famousAdapter.notifyDataSetChanged();
                            flag = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the indicators are cleared; the list keeps its current
                        // data.
                        lin_loading.setVisibility(View.GONE);
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Asks for the first page again. The adapter's data is replaced when that response
        // arrives.
        getFamousEnterpriseData(0);
        if (famousAdapter != null) {
            famousAdapter.notifyDataSetChanged();
        }
        // Stops the spinner at once. onNext or onError stops it again when the request ends.
        mRefresh.setRefreshing(false);
    }
}
