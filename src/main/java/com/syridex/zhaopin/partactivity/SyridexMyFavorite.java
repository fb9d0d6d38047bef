/*
 * Shows the current user's saved full-time and part-time job entries in a list, fetched from
 * getUserFavorites with pull-to-refresh and load-more paging. setupListViewData is the one loading
 * path: load type 0 builds a new adapter from scratch, and load type 1 appends a page that starts
 * after lastufid, the id of the last row shown. A filter screen started with request code 201
 * returns a positionid that is added to every later request. The edit icon turns on a checkbox
 * mode, and the rows picked there feed the delete dialog, then deleteCollection, then a full
 * reload. The loading animation, the empty panel and the network error panel share the screen, and
 * the load path and its callbacks switch them on and off.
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
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.SelectTabEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的关注页面
 */
public class SyridexMyFavorite extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {

    @BindView(R.id.list_v)
    ListView mListView;
    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.btn_delete_collection)
    TextView btn_delete_collection;
    @BindView(R.id.idcon_shaixuan)
    ImageView idcon_shaixuan;
    @BindView(R.id.icon_edit)
    ImageView icon_edit;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_finish)
    TextView text_finish;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.btn_goto)
    TextView btn_goto;
    /**
     * Spinner used only while deleting. It is built and shown only the first time deleteCollection
     * runs, and later calls reuse it.
     */
    private ProgressDialog progressDialog;
    private DeliveryRecordAdapter mWorkAdapter;
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();
    private boolean isCompany;
    Map<Integer, Integer> collectionList = new HashMap<>();
    String myLat = "";
    String myLng = "";
    /**
     * Spinner for list loads. A new one is made on every setupListViewData call, but it is shown
     * only when isShowDialog is true.
     */
    private ProgressDialog mProgressDialog;
    private String last_id;
    /**
     * Id of the last row received, sent as lastufid on load-more requests. A value of 0 means no
     * paging cursor, so the request starts from the first page.
     */
    private int lastufid = 0;
    /**
     * Filter value returned by the filter screen. It is added to requests only when it is above 0,
     * so the default 0 means no filter.
     */
    private int positionid = 0;
    /**
     * Filter screen's selected index, handed back to that screen as "position" so it can reopen on
     * the same choice.
     */
    private int position = 0;
    /**
     * Set only after a filter result so that the reload it starts shows the spinner. The first
     * successful response clears it again.
     */
    private boolean isShowDialog = false;
    private String identity;
    /**
     * Filled in bindViewListeners and sent as uid by every list request. It must be set before the
     * first setupListViewData call.
     */
    private String eid;
    /**
     * Edit mode flag. When true, a row click toggles its checkbox instead of opening the job
     * detail.
     */
    private boolean flag;
    private int selectedCount;
    private boolean isRefresh = true;
    private Dialog dialog;

    private String[] keys = {"KEY_PLACEHOLDER_0", "KEY_PLACEHOLDER_1", "KEY_PLACEHOLDER_2", "KEY_PLACEHOLDER_3",
            "KEY_PLACEHOLDER_4", "KEY_PLACEHOLDER_5", "KEY_PLACEHOLDER_6", "KEY_PLACEHOLDER_7", "KEY_PLACEHOLDER_8", "KEY_PLACEHOLDER_9"};
    private ListView list_dialog;
    /**
     * Holds only the most recent page from the server, not the whole list. The full list lives in
     * the adapter.
     */
    private List<CommunicatedListModel.ResultsBean> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_my_favority_user);
        Eyes.setStatusBarLightMode(SyridexMyFavorite.this);
        // Binding has to come before initAnimation and bindViewListeners, because both use the
        // injected views.
        ButterKnife.bind(SyridexMyFavorite.this);
        initAnimation();
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        // Reads the intent extras and the stored coordinates before the first request, which sends
        // lat and lng.
        getBeforeData();
        // Also sets eid, which setupListViewData below needs for its uid parameter.
        bindViewListeners();
        identity = SyridexUtil.checkUserRole(SyridexMyFavorite.this);
        //ListView设置下拉和加载更多
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        // First load, done as a full rebuild (type 0). The Lottie animation started above keeps
        // playing until a response or an error calls releaseAnimation.
        setupListViewData(0);
    }

    /**
     * 数据请求失败显示
     */
    private void setNoNetShow(int errorType, int flag) {
        // The parameter flag shadows the edit-mode field. Here it only chooses between showing the
        // panel (VISIBLE) and hiding it. errorType 0 means no connection was found before sending,
        // and any other value means the request failed.
        if (flag == View.VISIBLE) {
            if (errorType == 0) {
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

    /**
     * Plays the bundled loading animation in a loop. It stops only when releaseAnimation hides
     * lin_loading.
     */
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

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
        isRefresh = false;
        Log.e("wanmei", "onUserLeaveHint");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("topic", "onResume");
        // Clearing the cursor here does not break paging, because onLoad reads the last id again
        // from the adapter before each load-more request.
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

    private void getBeforeData() {
        // Expects the launching intent to carry extras. "pos1" is later passed on to the filter
        // screen.
        Bundle bundle = getIntent().getExtras();
        list_position = bundle.getStringArrayList("pos");
        list_position1 = bundle.getStringArrayList("pos1");
        // A stored latitude of "0" means no location. In that case myLat and myLng stay empty and
        // setupListViewData leaves them out of the request.
        if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
            myLat = SyridexPreferenceManager.getInstance().getMyLat();
            myLng = SyridexPreferenceManager.getInstance().getMyLng();
        }
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        idcon_shaixuan.setOnClickListener(this);
        icon_edit.setOnClickListener(this);
        text_finish.setOnClickListener(this);
        rel_delete_collection.setOnClickListener(this);
        img_back.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        btn_goto.setOnClickListener(this);

        // In normal mode a row opens its detail only when the user status, enterprise status and
        // job status are all 1. Type 2 uses the part-time job's id and status, and any other type
        // uses the full-time job's. The last argument is type - 1, so type 2 passes 1 and type 1
        // passes 0.
        mListView.setOnItemClickListener((parent, view, position1, id) -> {
            if (flag) {
                mWorkAdapter.setSelect(position1);
            } else {
                // The adapter exists only after a successful full load, so a click before that
                // does nothing.
                if (mWorkAdapter == null) return;
                CommunicatedListModel.ResultsBean bean = mWorkAdapter.getmData().get(position1);
                int type = bean.getType();
                if (type == 2) {
                    int id1 = bean.getPartTimeJobId();
                    //跳转到兼职
                    if (bean.getUserStatus() == 1 && bean.getEnterpriseStatus() == 1 && bean.getPartTimeJob().getStatus() == 1) {
                        SyridexJumpUtils.doJumpToActivityJobDetail(SyridexMyFavorite.this, id1, "singlePage", type - 1);
                    }
                } else {
                    int id2 = bean.getJobId();
                    //跳转到职位详情
                    if (bean.getUserStatus() == 1 && bean.getEnterpriseStatus() == 1 && bean.getJob().getStatus() == 1) {
                        SyridexJumpUtils.doJumpToActivityJobDetail(SyridexMyFavorite.this, id2, "singlePage", type - 1);
                    }
                }
            }
        });

        eid = SyridexUtil.getEid(SyridexMyFavorite.this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_refresh:
                setupListViewData(0);
                break;
            case R.id.idcon_shaixuan:
                //自定义弹出框
                Intent intent = new Intent(SyridexMyFavorite.this, SelectPicPopupWindow.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("position1", list_position1);
                bundle1.putSerializable("position", position);
                intent.putExtras(bundle1);
                startActivityForResult(intent, 201);
                break;
            // Edit mode needs a loaded adapter, because the checkboxes are drawn by it.
            case R.id.icon_edit:
                if (mWorkAdapter == null) {
                    break;
                }
                flag = true;
                mWorkAdapter.setShowCB(flag);
                text_finish.setVisibility(View.VISIBLE);
                break;
            case R.id.text_finish:
                flag = false;
                mWorkAdapter.setShowCB(flag);
                break;
            case R.id.rel_delete_collection:
                if (mWorkAdapter == null) {
                    break;
                }
                // The selection map comes from the adapter. deleteCollection uses its keys as
                // request array indexes and its values as the favorite ids.
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() <= 0) {
                    toast("请选择要删除的关注");
                } else {
                    showDialogDeleteCollection(SyridexMyFavorite.this, isCompany, collectionList, "取消", "确定", eid, 1);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_goto:
                // Posts an event asking for the home tab, then starts the main activity.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                //跳转到首页
                SyridexJumpUtils.doJumpToActivity(SyridexMyFavorite.this, SyridexMainActivity2.class);
                break;
        }
    }


    /**
     * load_type 0 rebuilds the list, and pull-to-refresh, retry, the filter and a delete all use
     * it. load_type 1 appends rows after lastufid. A full load first sets setBaseLine(false), and
     * an append that returns no rows sets it to true.
     */
    public void setupListViewData(int load_type) {
        if (load_type == 0)
            mAutoRefresh.setBaseLine(false);
        if (SyridexNetUtils.isNetworkAvailable(SyridexMyFavorite.this)) {
            rel_seek_no_data.setVisibility(View.GONE);
            setNoNetShow(0, View.GONE);
            Map<String, String> params = new HashMap<>();
            // The cursor is sent only for appends. A full load always asks for the first page,
            // even if lastufid is still set.
            if (lastufid != 0 && load_type == 1) {
                params.put("lastufid", String.valueOf(lastufid));
            }
            params.put("uid", eid);
            params.put("type", "1");//获取收藏类型
            // Coordinates that are empty or contain an uppercase "E" are left out of the request,
            // each one checked on its own.
            if (!TextUtils.isEmpty(myLat) && !myLat.contains("E"))
                params.put("lat", myLat);
            if (!TextUtils.isEmpty(myLng) && !myLng.contains("E"))
                params.put("lng", myLng);
            if (positionid > 0)
                params.put("positionid", String.valueOf(positionid));
            mProgressDialog = new ProgressDialog(SyridexMyFavorite.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog)
                mProgressDialog.show();
            RetrofitHelper.getServer().getUserFavorites(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                String result = body.string();
                                JSONObject object = new JSONObject(result);
                                int status1 = object.optInt("no");
                                // A "no" value of -3 sends the user to the error page and returns
                                // at once. The animation and the spinner are left as they are.
                                if (status1 == -3) {
                                    SyridexUtil.errorPage(SyridexMyFavorite.this);
                                    return;
                                }
                                isShowDialog = false;
                                releaseAnimation();
                                mProgressDialog.dismiss();
                                Gson gson = new Gson();
                                // The response is read once as a string, so the same text is used
                                // both for the status check above and for the Gson parse.
                                if (!TextUtils.isEmpty(result)) {
                                    //使用Gson解析json格式的数据
                                    CommunicatedListModel model = gson.fromJson(result, CommunicatedListModel.class);
                                    results = model.getResults();
                                    if (results != null) {
                                        int size = results.size();
                                        // Each page moves the cursor to its last row. For example,
                                        // a page whose rows have ids 40, 37 and 31 leaves lastufid
                                        // at 31.
                                        if (size > 0)
                                            lastufid = results.get(size - 1).getId();
                                        if (load_type == 0) {
                                            // The new adapter starts in checkbox mode only if the
                                            // delete bar is currently visible.
                                            boolean show = rel_delete_collection.getVisibility() == View.VISIBLE;
                                            mWorkAdapter = new DeliveryRecordAdapter(SyridexMyFavorite.this, results, show, load_type);
                                            mListView.setAdapter(mWorkAdapter);
                                            mWorkAdapter.notifyDataSetChanged();
                                            //下拉刷新完毕
                                            mAutoRefresh.setRefreshing(false);
                                            mAutoRefresh.setLoading(false);
                                            //隐藏无内容显示区域
                                            if (results.size() > 0) {
                                                rel_seek_no_data.setVisibility(View.GONE);
                                            } else {
                                                // The adapter was just built from an empty result,
                                                // so this check always finds no data and shows the
                                                // empty panel.
                                                if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                    rel_seek_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            if (results.size() == 0) {
                                                // An empty append leaves the existing rows alone. It
                                                // only sets setBaseLine(true).
                                                mAutoRefresh.setBaseLine(true);
                                            } else {
                                                mWorkAdapter.addData(results);
                                                mWorkAdapter.notifyDataSetChanged();
                                            }
                                            //加载更多完毕
                                            mAutoRefresh.setRefreshing(false);
                                            mAutoRefresh.setLoading(false);
                                        }
                                    } else {
                                        mAutoRefresh.setRefreshing(false);
                                        mAutoRefresh.setLoading(false);
                                        // A response with no results field shows the empty panel
                                        // only if nothing is listed yet. Rows already on screen
                                        // stay.
                                        if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            releaseAnimation();
                            //下拉刷新完毕
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            // If rows are already listed, a failed request only shows a toast. The
                            // full-screen error panel (type 1) appears only when the list is
                            // empty.
                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0)
                                setNoNetShow(1, View.VISIBLE);
                            else
                                toast("请检查网络");
                            mProgressDialog.dismiss();
                        }
                    });
        } else {
            //下拉刷新完毕
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0)
                setNoNetShow(0, View.VISIBLE);
            else
                toast("请检查网络~");
        }
    }

    @Override
    public void onRefresh() {
        // Both cursors are cleared so that the rebuild starts from the first page.
        last_id = null;
        lastufid = 0;
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // Waits one second, then takes the cursor from the adapter's last row. With an adapter
        // holding zero rows, no request is sent.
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

    /**
     * 获取当前密钥的索引
     */
    private void getNumber() {
        if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            RetrofitHelper.getServer().getSecretIndex()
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
                                JSONObject jo = new JSONObject(result);
                                if (jo.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexMyFavorite.this);
                                    return;
                                }
                                if (jo.getInt("status") == 1) {
                                    int index = jo.getInt("index");
                                    SyridexConstants.CURRENTKEY = keys[index];
                                }
                            } catch (Exception e) {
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
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 with result 200 applies the filter. Its positionid is sent only when it
        // is above 0. isShowDialog makes the reload started here show the spinner.
        if (requestCode == 201 && resultCode == 200 && data != null) {
            isRefresh = true;
            isShowDialog = true;
            positionid = data.getIntExtra("positionid", 0);
            position = data.getIntExtra("position", 0);
            setupListViewData(0);
        }
    }


    /*
     * 显示弹出对话框
     */
    public void showDialogDeleteCollection(final Context context, boolean isCompany, final Map<Integer, Integer> collectionId, String str1, String str2, final String uid, final int type) {
        // A null map counts as zero selected rows. The title uses the one-row wording only for
        // exactly one row. For example, 3 selected rows give "确定要删除这3个职位吗？".
        int size = collectionId == null ? 0 : collectionId.size();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // The dialog cannot be dismissed with the back key, so it closes only through one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show(), because AlertDialog puts in its own layout when it
        // is first shown, and that would replace a view set earlier.
        window.setContentView(R.layout.dialog_delete_collection);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(size == 1 ? "确定要删除这条职位吗？" : "确定要删除这" + size + "个职位吗？");
        text_not_login.setText(str1);
        text_goto_login.setText(str2);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is started before the dialog is dismissed. Its result comes
                // back later through deleteCollection's observer.
                deleteCollection(context, collectionId, uid, type);
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除收藏数据
     */
    public void deleteCollection(Context context, Map<Integer, Integer> collectionId, String uid, int type) {
        if (collectionId == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SyridexMyFavorite.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在删除...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        int size = collectionId.size();
        Map<String, String> map = new HashMap<>();
        // Only map keys 0 through 79 are copied. Each becomes favoriteIds[i] with the stored id as
        // its value. For example, a selection {2=115, 5=230} sends favoriteIds[2]=115 and
        // favoriteIds[5]=230.
        for (int i = 0; i < 80; i++) {
            if (collectionId.containsKey(i))
                map.put("favoriteIds[" + i + "]", String.valueOf(collectionId.get(i)));
        }
        // The caller passes eid as uid, and type 1 from the delete button.
        map.put("uid", uid);
        map.put("type", String.valueOf(type));
        RetrofitHelper.getServer().cancelFavorite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String result = body.string();
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // After a successful delete the list is rebuilt with load type 0, so
                            // the removed rows disappear and the paging cursor starts over.
                            if (1 == status) {
                                Log.e("song", "取消关注成功");
                                progressDialog.dismiss();
                                //刷新列表数据
                                setupListViewData(0);
                            } else if (-3 == object.optInt("status")) {
                                SyridexUtil.errorPage(SyridexMyFavorite.this);
                                return;
                            } else {
                                Log.e("song", "取消关注失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request failure the spinner is closed, and the list and selection
                        // stay as they were.
                        progressDialog.dismiss();
                    }
                });
    }
}
