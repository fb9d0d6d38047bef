/*
 * Shows a paged list of resume-delivery records fetched from a server, with pull-to-refresh,
 * load-more, an empty state and a no-network panel. onCreate binds views, starts the loading
 * animation, registers listeners and requests the first page with flag 0. Refresh, the retry
 * button and any returned activity result also reload with flag 0, while onLoad stores the last
 * record's dataId and requests the next page with flag 1. The request runs on an IO thread and its
 * result is handled on the main thread, where flag 0 replaces the adapter and flag 1 appends to
 * it. The fields eid, jid, dataId and isShowDialog carry state between these calls and shape each
 * request.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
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
import com.syridex.zhaopin.adapters.DeliveryRecordAdapterC;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.DeliveryModelC;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DeliveryRecordCActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.list_v)
    ListView mListView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;//刷新
    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;
    @BindView(R.id.tv_null_tip)
    TextView tv_null_tip;
    @BindView(R.id.tv_add_position)
    TextView tv_add_position;
    /**
     * Sent as the "uid" request parameter; it is read in bindViewListeners, which onCreate runs
     * before the first request.
     */
    private String eid;
    /**
     * Created anew on every successful flag-0 response and appended to by flag-1 responses; null
     * until the first such response.
     */
    private DeliveryRecordAdapterC mWorkAdapter;
    /**
     * Holds only the details of the most recent response, not the whole list.
     */
    private List<DeliveryModelC.DetailsBean> results;
    /**
     * Paging cursor: 0 means first page, so no "last" parameter is sent; onLoad sets it to the
     * last listed record's dataId, and any flag-0 load resets it to 0.
     */
    private int dataId;
    /**
     * Decides whether the progress dialog is shown for a request; a successful response sets it
     * back to false.
     */
    private boolean isShowDialog = false;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the "flag" intent extra; when positive the request is narrowed with a "jid"
     * parameter, while the default 0 sends no filter.
     */
    private int jid = 0; //职位id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_recordc);
        Eyes.setStatusBarLightMode(this);
        // Must come before initAnimation, bindViewListeners and the first load, since all of them
        // use the bound views.
        ButterKnife.bind(this);
        initAnimation();
        getBeforeData();
        bindViewListeners();
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        // Read after the listeners are bound but before setupListViewData, the only method that
        // sends it.
        jid = getIntent().getIntExtra("flag", 0);
        setupListViewData(0);
    }


    /**
     * flag 0 picks the no-connection texts and any other flag the poor-network texts; a goneStatus
     * other than VISIBLE just hides the panel and ignores flag.
     */
    private void setNoNetShow(int flag, int goneStatus) {
        if (goneStatus == View.VISIBLE) {
            if (flag == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Lottie loads data.json from assets with its images under peter/, and loops until
        // releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hiding the loading container reveals the list or a status panel; this runs on a
        // successful response, on error and when offline.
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

    private void getBeforeData() {
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_back.setOnClickListener(this);
        tv_add_position.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            //仅当 workStatus 为 1 时才跳转到简历页
            int workStatus = mWorkAdapter.getItem(position).getWorkStatus();
            if (workStatus == 1) {
                DeliveryModelC.DetailsBean detailsBean = mWorkAdapter.getItem(position);
                // This local jid belongs to the clicked record and shadows the field; the last
                // argument passed is 0 when the record has a positive jid and 1 otherwise.
                int jid = detailsBean.getJid();
                SyridexJumpUtils.doJumpToActivityResume(DeliveryRecordCActivity.this, detailsBean.getId(), 0,
                        "singlePage", jid > 0 ? 0 : 1);
            }
        });
        // The user id is read here, so this method must run before any call to setupListViewData.
        eid = SyridexUtil.getEid(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_refresh:
                setupListViewData(0);
                break;
            case R.id.tv_add_position:
                // The branch depends on the button text that setupListViewData writes in the empty
                // state: "发布职位" opens PostJobTypeActivity with request code 1, and any other text
                // opens PositionManagementActivity; onActivityResult reloads the list after the
                // posting screen returns.
                if (TextUtils.equals("发布职位", tv_add_position.getText().toString())) {
                    Intent intent = new Intent(this, PostJobTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("releaseJobCount", 1);
                    bundle.putInt("releasePartTimeJobCount", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    SyridexJumpUtils.doJumpToActivity(this, PositionManagementActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载列表
     */
    public void setupListViewData(final int flag) {
        // flag 0 is a fresh load and any other flag loads the next page; clearing the baseline
        // removes an end-of-list mark left by earlier paging.
        if (flag == 0) {
            mAutoRefresh.setBaseLine(false);
        }
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            setNoNetShow(0, View.GONE);
            Map<String, String> map = new HashMap<>();
            if (flag == 0) {
                dataId = 0;
            }
            // For example, after onLoad sets dataId to 57 the map gets last=57, whereas a flag-0
            // call has just reset it to 0 and omits the key.
            if (dataId != 0) {
                map.put("last", String.valueOf(dataId));
            }
            map.put("uid", eid);
            if (jid > 0) {
                map.put("jid", jid + "");
            }
            // Each call builds a new dialog that replaces the field; it is shown only when
            // isShowDialog is true and is dismissed on a "no" of 1 or on error.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog) {
                mProgressDialog.show();
            }
            RetrofitHelper.getServer()
                    .getResumeMailingResults(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String jsonStr = value.string();
                                JSONObject jo = new JSONObject(jsonStr);
                                // The "no" status field decides the outcome: -3 opens the error
                                // page, 1 is success, and any other value falls through without
                                // touching the list.
                                if (jo.optInt("no") == -3) {
                                    SyridexUtil.errorPage(DeliveryRecordCActivity.this);
                                } else {
                                    if (jo.optInt("no") == 1) {
                                        isShowDialog = false;
                                        releaseAnimation();
                                        mProgressDialog.dismiss();
                                        Gson gson = new Gson();
                                        if (!TextUtils.isEmpty(jsonStr)) {
                                            DeliveryModelC bean = gson.fromJson(jsonStr, DeliveryModelC.class);
                                            results = bean.getDetails();
                                            // A null details list means no records came back; the
                                            // empty view is shown only if the adapter holds
                                            // nothing, so items already listed stay visible.
                                            if (results != null) {
                                                if (flag == 0) {
                                                    // flag is 0 on this branch, so the adapter always
                                                    // receives 0; the new adapter replaces any earlier
                                                    // one and discards pages loaded before it.
                                                    mWorkAdapter = new DeliveryRecordAdapterC(DeliveryRecordCActivity.this, results, flag);
                                                    mListView.setAdapter(mWorkAdapter);
                                                    mWorkAdapter.notifyDataSetChanged();
                                                    mAutoRefresh.setRefreshing(false);
                                                    mAutoRefresh.setLoading(false);

                                                    if (results.size() > 0) {
                                                        rel_empty.setVisibility(View.GONE);
                                                    } else {
                                                        // Right after a new adapter is built from an empty
                                                        // page this condition holds; the tip then depends on
                                                        // the job counts, so having any full-time or
                                                        // part-time job gives "前往刷新" and having none gives
                                                        // "发布职位", which onClick reads to choose its target.
                                                        if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                            rel_empty.setVisibility(View.VISIBLE);
                                                            if (SyridexUtil.getAllJobCount() > 0 || SyridexUtil.getAllPartTimeJobCount() > 0) {
                                                                tv_null_tip.setText("您的职位还没有收到简历哦~\n赶紧去刷新下职位吧");
                                                                tv_add_position.setText("前往刷新");
                                                            } else {
                                                                tv_null_tip.setText("您还没有发布职位哦~\n快去发布您的第一个职位吧");
                                                                tv_add_position.setText("发布职位");
                                                            }
                                                        }
                                                    }
                                                } else { //上拉加载
                                                    // An empty page marks the end of the list through
                                                    // the baseline; a non-empty page is appended to the
                                                    // current adapter.
                                                    if (results.size() == 0) {
                                                        mAutoRefresh.setBaseLine(true);
                                                    } else {
                                                        mWorkAdapter.addData(results);
                                                        mWorkAdapter.notifyDataSetChanged();
                                                    }
                                                    mAutoRefresh.setRefreshing(false);
                                                    mAutoRefresh.setLoading(false);
                                                }
                                            } else {// 没有更多记录
                                                if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                    rel_empty.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With nothing listed the full poor-network panel (flag 1) appears;
                            // otherwise a toast is shown and the existing items stay on screen.
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                setNoNetShow(1, View.VISIBLE);
                            } else {
                                toast("请检查网络");
                            }
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Offline path: it stops both indicators and hides the empty view so it cannot overlap
            // the no-connection panel, which appears (flag 0) only when the list is empty.
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_empty.setVisibility(View.GONE);
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0) {
                setNoNetShow(0, View.VISIBLE);
            } else {
                toast("请检查网络~");
            }
        }
    }

    @Override
    public void onRefresh() {
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // The cursor is the last item's dataId; for example, with 20 items it comes from index 19,
        // and with 0 items no request is made.
        int count = mWorkAdapter.getmData().size();
        if (count != 0) {
            dataId = mWorkAdapter.getmData().get(count - 1).getDataId();
            setupListViewData(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page for any request or result code, for example after a job was
        // posted.
        setupListViewData(0);

    }
}
