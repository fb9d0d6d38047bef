/*
 * Shows the signed-in user's job application records as a paged list, with pull-to-refresh,
 * load-more and an edit mode for selecting and deleting entries. setupListViewData sends a request
 * to the server and, on the main thread, either replaces the adapter (refresh) or appends a page
 * (load-more). lastufid holds the id of the last loaded record and is sent as the "last" page
 * cursor. flag and the delete bar's visibility track select mode. The delete button opens a
 * confirmation dialog, which calls deleteCollection; a successful delete triggers a full refresh.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import com.syridex.zhaopin.adapters.DeliveryRecordAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CommunicatedListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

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
 * @Explain:投递记录
 */
public class DeliveryRecordActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.list_v)
    ListView mListView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_finish)
    TextView text_finish;
    @BindView(R.id.btn_delete_collection)
    TextView btn_delete_collection;
    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    /**
     * Selected rows copied from the adapter when delete is pressed, then passed to the
     * confirmation dialog and the delete request.
     */
    Map<Integer, Integer> collectionList = new HashMap<>();
    /**
     * Stored coordinates, left empty when the stored latitude is "0"; empty values are not sent
     * with the list request.
     */
    String myLat = "", myLng = "";
    /**
     * Paging cursor: the id of the last record in the latest page, sent as "last" only on
     * load-more; onRefresh and onResume reset it to 0.
     */
    private int lastufid = 0;
    private DeliveryRecordAdapter mWorkAdapter;
    private int selectedCount;
    private ProgressDialog progressDialog;
    private ProgressDialog mProgressDialog;
    private boolean isShowDialog = false;//是否显示加载中对话框
    private boolean isRefresh = true;//是否需要刷新数据
    private int page = 1;
    private String last_id;
    private List<CommunicatedListModel.ResultsBean> results;
    private ListView list_dialog;
    private String eid;
    private String identity;
    /**
     * True while select mode is on; item taps then toggle selection instead of opening a job
     * detail.
     */
    private boolean flag;
    private Dialog dialog;
    private boolean isCompany;
    private int positionid = 0;
    /**
     * Filter position returned by the filter screen and sent back to it the next time it opens.
     */
    private int position = 0;
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();


    /**
     * Order matters: ButterKnife.bind must run before initAnimation touches animationView;
     * getBeforeData and bindViewListeners must run before the first load, because they fill
     * myLat/myLng and eid, which the request sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_record);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        getBeforeData();
        bindViewListeners();
        identity = SyridexUtil.checkUserRole(this);
        //设置进度条的主题色，如果不设置则全部为默认的黑白渐变
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        setupListViewData(0);
    }

    /**
     * 联网状态
     */
    private void setNoNetShow(int isNetAvail, int isShow) {
        if (isShow == View.VISIBLE) {
            if (isNetAvail == 0) {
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
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("topic", "onStart");
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Marks that the user left the screen; onActivityResult sets it back to true.
        isRefresh = false;
        Log.e("wanmei", "onUserLeaveHint");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("topic", "onResume");
        // Clears the cursor, so a type 1 load that onLoad has not prepared sends no "last"
        // parameter.
        lastufid = 0;
        Log.e("song", "当前显示出来的item" + mListView.getChildCount() + "\nposition-->" + mListView.getFirstVisiblePosition());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("topic", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("topic", "onDestroy");
    }

    /**
     * A stored latitude of "0" is taken as unknown: both fields stay empty. The longitude is only
     * read when the latitude is usable.
     */
    private void getBeforeData() {
        getIntent().getExtras();
        if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
            myLat = SyridexPreferenceManager.getInstance().getMyLat();
            myLng = SyridexPreferenceManager.getInstance().getMyLng();
        }
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        text_finish.setOnClickListener(this);
        rel_delete_collection.setOnClickListener(this);
        img_back.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        // In select mode a tap toggles that row's selection. Otherwise the job detail opens only
        // if the user status, enterprise status and the job's own status are all 1; if any is not,
        // the tap does nothing.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag) {
                    mWorkAdapter.setSelect(position);
                } else {
                    if (mWorkAdapter == null) {
                        return;
                    }
                    CommunicatedListModel.ResultsBean bean = mWorkAdapter.getmData().get(position);
                    int type = bean.getType();
                    //判断是全职还是兼职
                    if (type == 2) {
                        // Type 2 rows use the part-time job id and status. The detail screen gets
                        // type - 1, so type 2 passes 1 and type 1 passes 0.
                        int id1 = bean.getPartTimeJobId();
                        if (bean.getUserStatus() == 1 && bean.getEnterpriseStatus() == 1 && bean.getPartTimeJob().getStatus() == 1) {
                            SyridexJumpUtils.doJumpToActivityJobDetail(DeliveryRecordActivity.this, id1, "singlePage", type - 1);
                        }

                    } else {
                        int id2 = bean.getJobId();
                        if (bean.getUserStatus() == 1 && bean.getEnterpriseStatus() == 1 && bean.getJob().getStatus() == 1) {
                            SyridexJumpUtils.doJumpToActivityJobDetail(DeliveryRecordActivity.this, id2, "singlePage", type - 1);
                        }
                    }
                }
            }
        });
        // eid is read here and sent as "uid" by every list request, so it must be set before the
        // first setupListViewData call.
        eid = SyridexUtil.getEid(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_refresh:
                setupListViewData(0);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.icon_edit:
                // Toggles select mode: the visibility of the delete bar decides whether flag, the
                // delete bar and the finish button turn on or off.
                if (rel_delete_collection.getVisibility() == View.VISIBLE) {
                    flag = false;
                    rel_delete_collection.setVisibility(View.GONE);
                    text_finish.setVisibility(View.GONE);
                } else {
                    flag = true;
                    rel_delete_collection.setVisibility(View.VISIBLE);
                    text_finish.setVisibility(View.VISIBLE);
                }
                mWorkAdapter.setShowCB(true);
                break;
            case R.id.idcon_shaixuan:
                // Opens the filter popup with request code 201; onActivityResult reads its reply.
                Intent intent = new Intent(this, SelectPicPopupWindow.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("position1", list_position1);
                bundle.putSerializable("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 201);
                break;
            case R.id.text_finish:
                flag = false;
                mWorkAdapter.setShowCB(false);
                rel_delete_collection.setVisibility(View.GONE);
                text_finish.setVisibility(View.GONE);
                break;
            case R.id.rel_delete_collection:
                // 判断长度
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() > 0) {
                    showDialogDeleteCollection(this, isCompany, collectionList, "取消", "确定", eid, 1);
                } else {
                    toast("请选择要删除的关注");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载投递记录列表
     *
     * @param loadType 0 为刷新，1 为加载更多
     *                 没数据时显示EmptyView，请求失败时显示无网络提示
     */
    public void setupListViewData(final int loadType) {
        // A refresh clears the "no more data" baseline that an empty load-more page sets.
        if (loadType == 0)
            mAutoRefresh.setBaseLine(false);
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            setNoNetShow(0, View.GONE);
            final Map<String, String> params = new HashMap<>();
            // The cursor is only sent for load-more with a known last id, so a refresh always
            // starts from the first page.
            if (lastufid != 0 && loadType == 1) {
                params.put("last", String.valueOf(lastufid));
            }
            params.put("uid", eid);
            // Coordinates containing the letter E, as exponent-form doubles print, are left out of
            // the request along with empty ones.
            if (!TextUtils.isEmpty(myLat) && !myLat.contains("E")) {
                params.put("lat", myLat);
            }
            if (!TextUtils.isEmpty(myLng) && !myLng.contains("E")) {
                params.put("lng", myLng);
            }
            // A new dialog is built on each call but only shown when isShowDialog is true, which
            // happens after the filter screen returns a result.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog) {
                mProgressDialog.show();
            }
            // The request runs on the IO scheduler and the response is handled on the main thread,
            // so the callbacks below may touch views.
            RetrofitHelper.getServer()
                    .getResumeMailingList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject jsonObject = new JSONObject(result);
                                // Status -3 leaves for the error page at once. Any status other
                                // than 1 or -3 only clears the loading state.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(DeliveryRecordActivity.this);
                                    return;
                                }
                                // Only status 1 parses the list; isShowDialog is cleared so later
                                // loads run without the blocking dialog.
                                if (jsonObject.optInt("status") == 1) {
                                    isShowDialog = false;
                                    releaseAnimation();
                                    mProgressDialog.dismiss();
                                    Gson gson = new Gson();
                                    if (!TextUtils.isEmpty(result)) {
                                        CommunicatedListModel user = gson.fromJson(result, CommunicatedListModel.class);
                                        results = user.getResults();
                                        if (results != null) {
                                            int size = results.size();
                                            if (size > 0) {
                                                // The last item's id becomes the next cursor, e.g. a
                                                // page with ids 12, 9, 5 sets lastufid to 5.
                                                lastufid = results.get(size - 1).getId();
                                            }
                                            // A refresh replaces the adapter outright; checkboxes
                                            // stay visible if the delete bar is showing, so select
                                            // mode survives the reload.
                                            if (loadType == 0) {
                                                boolean flagx = false;
                                                if (rel_delete_collection.getVisibility() == View.VISIBLE) {
                                                    flagx = true;
                                                }
                                                mWorkAdapter = new DeliveryRecordAdapter(DeliveryRecordActivity.this, results, flagx, loadType);
                                                mListView.setAdapter(mWorkAdapter);
                                                mWorkAdapter.notifyDataSetChanged();
                                                mAutoRefresh.setRefreshing(false);
                                                mAutoRefresh.setLoading(false);
                                                // The empty view shows only when the refresh
                                                // returned zero rows.
                                                if (results.size() > 0) {
                                                    rel_empty.setVisibility(View.GONE);
                                                } else if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                    rel_empty.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                // On load-more an empty page marks the end of the
                                                // list through the baseline; a non-empty page is
                                                // appended to the existing adapter.
                                                if (results.size() == 0) {
                                                    mAutoRefresh.setBaseLine(true);
                                                } else {
                                                    mWorkAdapter.addData(results);
                                                    mWorkAdapter.notifyDataSetChanged();
                                                }
                                                mAutoRefresh.setRefreshing(false);
                                                mAutoRefresh.setLoading(false);
                                            }
                                        } else {
                                            // A response with no results list shows the empty view
                                            // only if nothing is already on screen.
                                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                rel_empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block runs on every path through onNext, including
                                // the status -3 return and parse exceptions, so the spinner, load
                                // state and dialog are always cleared.
                                releaseAnimation();
                                mAutoRefresh.setRefreshing(false);
                                mAutoRefresh.setLoading(false);
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With rows already shown a failure only raises a toast; with nothing
                            // shown the poor-network panel (isNetAvail 1) replaces the list.
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            if (mWorkAdapter != null && mWorkAdapter.getmData() != null && mWorkAdapter.getmData().size() > 0) {
                                toast("请检查网络");
                            } else {
                                setNoNetShow(1, View.VISIBLE);
                            }
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Offline, no request is made; the no-connection panel shows only when no rows are
            // loaded, otherwise a toast.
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
        last_id = null;
        lastufid = 0;
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // After a one-second delay the last shown record's id becomes the cursor for load-more;
        // when the adapter holds no rows, nothing is requested.
        mAutoRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                int size = mWorkAdapter.getmData().size();
                if (size != 0) {
                    last_id = String.valueOf(mWorkAdapter.getmData().get(size - 1).getId());
                    lastufid = mWorkAdapter.getmData().get(size - 1).getId();
                    setupListViewData(1);
                }
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 201:

                if (resultCode == 200) {
                    if (data != null) {
                        isRefresh = true;
                        isShowDialog = true;
                        positionid = data.getIntExtra("positionid", 0);
                        position = data.getIntExtra("position", 0);
                    }


                }


                break;
        }
    }

    /**
     * The title reads the selection count, e.g. 1 gives the single-item question and 3 gives
     * "delete these 3". The back key cannot close the dialog, so the user must pick a button.
     * Confirm starts the delete request and then closes the dialog.
     */
    public void showDialogDeleteCollection(Context context, boolean isCompany, final Map<Integer, Integer> collectionList,
                                           String notLoginText, String gotoLoginText, String uid, final int type) {
        int size = collectionList == null ? 0 : collectionList.size();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false); // 不可以用“返回键”取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_collection);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel); // 取消
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe); // 确定
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login); // 取消
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login); // 确定
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(size == 1 ? "确定要删除这条职位吗？" : "确定要删除这" + size + "个职位吗？");
        text_not_login.setText(notLoginText);
        text_goto_login.setText(gotoLoginText);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCollection(context, collectionList, uid, type);
                dialog.dismiss();
            }
        });
    }


    /**
     * 取消选中的收藏
     *
     * @param context
     * @param collectionList
     * @param uid
     */
    public void deleteCollection(Context context, Map<Integer, Integer> collectionList, String uid, final int type) {
        // The progress dialog is created and shown only when the field is still null; later calls
        // reuse the existing instance.
        if (collectionList == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在删除...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        collectionList.size();
        Map<String, String> params = new HashMap<String, String>();
        // Only selection keys from 0 to 79 are sent, each as an indexed form field: a selection
        // {2:41, 5:77} becomes favoriteIds[2]=41 and favoriteIds[5]=77.
        for (int i = 0; i < 80; i++) {
            if (collectionList.containsKey(i)) {
                Integer id = collectionList.get(i);
                params.put("favoriteIds[" + i + "]", String.valueOf(id));
            }
        }
        // The uid and type fields go with the ids; the delivery record screen passes type 1.
        params.put("uid", uid);
        params.put("type", String.valueOf(type));
        RetrofitHelper.getServer()
                .cancelFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // Status 1 closes the dialog and reloads the list from the first page;
                            // status -3 goes to the error page; other statuses are only logged.
                            if (1 == jsonObject.optInt("status")) {
                                Log.e("song", "取消关注成功");
                                progressDialog.dismiss();
                                setupListViewData(0);

                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(DeliveryRecordActivity.this);
                            } else {
                                Log.e("song", "取消关注失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the progress dialog and leaves the list as it
                        // was.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
