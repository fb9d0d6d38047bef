/*
 * Shows the signed-in user's paged list of followed entries from a remote endpoint, with
 * pull-to-refresh, load-more paging and batch deletion of selected rows. onCreate binds the views,
 * wires the listeners and calls setupListViewData(0). onRefresh and onLoad call the same method
 * with type 0 or 1, and both share the page counter, which a failed load-more rolls back. The
 * delete button takes the adapter's selection map, confirms it through showDialogDeleteCollection,
 * and deleteCollection posts the ids and reloads page one on success. Replies are handled on the
 * main thread, where they drive the spinners, the loading animation and the no-data and no-network
 * panels.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexGuanzhuUAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.GuanzhuU;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The activity is both the refresh listener and the load listener of mAutoRefresh, so a swipe down
 * and a scroll to the end both lead into setupListViewData.
 */
public class SyridexGuanzhuUActivity extends SyridexBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.list_v)
    ListView mListView;
    private SyridexGuanzhuUAdapter mWorkAdapter;
    private boolean isCompany;
    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.btn_delete_collection)
    TextView btn_delete_collection;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * The adapter's current selection replaces this map each time the delete button is tapped. Its
     * keys become the indexes of the favoriteIds[i] parameters in deleteCollection.
     */
    Map<Integer, Integer> collectionList = new HashMap<>();
    String myLat = "";
    String myLng = "";
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    private int lastufid = 0;
    /**
     * positionid and position are filled only from the result of request 201. They default to 0
     * when the extras are missing.
     */
    private int positionid = 0;
    private int position = 0;
    /**
     * Starts false, so the loading dialog in setupListViewData stays hidden until onActivityResult
     * receives request 201 with result 200. From then on, every list load shows it.
     */
    private boolean isShowDialog = false;//是否显示dialog
    private boolean isRefresh = true;

    /**
     * A haverefresh of 0 picks the "cannot connect" texts, used when the device reports no
     * network. Any other value picks the "weak network" texts, used after a failed request. The
     * panel's visibility is set in both branches, but the texts change only when it is shown.
     */
    private void setNoNetShow(int haverefresh, int visiable) {//没有数据和网络时的显示
        if (visiable == View.VISIBLE) {
            if (haverefresh == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(visiable);
        } else {
            rel_img_fragment_no_data.setVisibility(visiable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_my_favority);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView so the views exist, and it must precede initAnimation
        // and the listener setup, which use the bound fields.
        ButterKnife.bind(this);
        initAnimation();//初始化动画
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        // eid holds the current user's id. It is sent as uid in both the list request and the
        // delete request.
        eid = SyridexUtil.getEid(this);
        //初始化事件监听
        bindViewListeners();
        identity = SyridexUtil.checkUserRole(this);
        //设置刷新控件颜色
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        // The adapter starts with null data. The empty-state checks below go through getCount or
        // getmData.
        mWorkAdapter = new SyridexGuanzhuUAdapter(this, null);
        mListView.setAdapter(mWorkAdapter);
        setupListViewData(0);
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The animation loops until releaseAnimation runs. Every outcome of a load calls
        // releaseAnimation, which also hides lin_loading.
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
        // Runs when the user leaves the screen of their own accord and clears isRefresh. Only
        // onActivityResult sets it back to true.
        isRefresh = false;
        Log.e("wanmei", "onUserLeaveHint");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("topic", "onResume");
        lastufid = 0;
        Log.e("song", "当前显示出来的item" + mListView.getChildCount() + "\n" + "position-->" + mListView.getFirstVisiblePosition());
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

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        rel_delete_collection.setOnClickListener(this);
        img_back.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The id passed on is the tapped row's user id, not an id of the row itself. It
                // goes to SyridexEnterpriseHomeVideoActivity as the "eid" extra.
                int id=mWorkAdapter.getItem(position).getUser().getId();
                Intent intent=new Intent(SyridexGuanzhuUActivity.this,SyridexEnterpriseHomeVideoActivity.class);
                intent.putExtra("eid",id);
                startActivity(intent);
            }
        });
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
            case R.id.rel_delete_collection:
                // An empty selection only shows a toast. A non-empty one opens the confirmation
                // with sortflag 1, which becomes the "type" parameter of the delete request.
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() > 0) {
                    showDialogDeleteCollection(this, isCompany, collectionList, "取消", "确定", eid, 1);
                } else {
                    toast("请选择要删除的关注");
                }
                break;
        }
    }

    /**
     * The 1-based page number sent as "p". onLoad increments it before the request, and it drops
     * back when a load-more fails or the device is offline. For example, after page 3 loads, a
     * scroll moves it to 4, and a failed request returns it to 3, so a retry asks for page 4
     * again.
     */
    private int page = 1;
    private String[] keys = {"KEY_PLACEHOLDER_0", "KEY_PLACEHOLDER_1", "KEY_PLACEHOLDER_2", "KEY_PLACEHOLDER_3", "KEY_PLACEHOLDER_4",
            "KEY_PLACEHOLDER_5", "KEY_PLACEHOLDER_6", "KEY_PLACEHOLDER_7", "KEY_PLACEHOLDER_8",
            "KEY_PLACEHOLDER_9"};

    // type 0: 刷新, 1: 加载更多
    public void setupListViewData(final int type) {
        if (type == 0) {
            // Clears the "all loaded" marker set when a page comes back empty, so a refreshed list
            // can page again.
            mAutoRefresh.setBaseLine(false);
            page = 1;
        }
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            rel_seek_no_data.setVisibility(View.GONE);
            setNoNetShow(0, View.GONE);
            Map<String, String> map = new HashMap<>();
            // The request carries uid from eid, the fixed values type 1 and toType 2, and the page
            // number as a string.
            map.put("uid", eid);
            map.put("type", "1");
            map.put("toType", "2");
            map.put("p", page + "");
            // A new dialog is built on every call and replaces mProgressDialog. It is shown only
            // when isShowDialog is true, but it is dismissed in both onNext and onError.
            mProgressDialog = new ProgressDialog(SyridexGuanzhuUActivity.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog) {
                mProgressDialog.show();
            }

            // The request runs on the IO scheduler and the callbacks run on the main thread, so
            // onNext and onError can update views directly.
            RetrofitHelper.getServer()
                    .getResponseBody(SyridexInterfaceUrl.GETUSERATTENTIONLIST, map)
                    .subscribeOn(Schedulers.io())//在子线程执行请求网络
                    .observeOn(AndroidSchedulers.mainThread())//在ui 线程更新数据
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody jsonObject) {
                            // The spinners and the animation stop before parsing. Even an
                            // unreadable reply, or one whose no is not 1, leaves no loading
                            // indicator on screen.
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            releaseAnimation();
                            mProgressDialog.dismiss();
                            try {
                                // string() reads the body and can throw IOException. That
                                // exception is only printed, and the list is left unchanged.
                                GuanzhuU mGuanzhuU = SyridexGson.fromJson(jsonObject.string(), GuanzhuU.class);
                                if (mGuanzhuU != null) {
                                    // Only a no of 1 counts as success. Any other reply changes
                                    // nothing and shows no message.
                                    if (mGuanzhuU.getNo() == 1) {
                                        List<GuanzhuU.DetailsBean> mDetails = mGuanzhuU.getDetails();
                                        if (mDetails != null && mDetails.size() > 0) {
                                            rel_seek_no_data.setVisibility(View.GONE);
                                            // A refresh replaces the adapter's data, and a
                                            // load-more appends to it.
                                            if (type == 0) {
                                                mWorkAdapter.updateData(mDetails);
                                            } else {
                                                mWorkAdapter.addData(mDetails);
                                            }
                                        } else {
                                            // When a page comes back empty, an empty adapter shows
                                            // the no-data panel and a filled one marks the list as
                                            // fully loaded. page is not rolled back here: after an
                                            // empty page 2, the next onLoad asks for page 3.
                                            if (mWorkAdapter.getCount() == 0) {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);//表示没有数据
                                            } else {
                                                mAutoRefresh.setBaseLine(true);//表示全部加载完并且有内容铺满屏幕
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a load-more rolls the page back. A refresh keeps page at 1.
                            if (type == 1) {
                                page--;
                            }
                            releaseAnimation();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            // With nothing shown, the weak-network panel (haverefresh 1) takes the
                            // screen. Otherwise a toast appears and the existing rows stay.
                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter
                                    .getmData().size() <= 0) {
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
            // The offline path does the same cleanup. With an empty list it shows the
            // no-connection texts (haverefresh 0).
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            if (type == 1) {
                page--;
            }
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0) {
                setNoNetShow(0, View.VISIBLE);
            } else {
                toast("请检查网络~");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Besides these two fields, the call with type 0 resets page to 1 and clears the "all
        // loaded" marker.
        last_id = null;
        lastufid = 0;
        setupListViewData(0);
    }


    private String last_id;

    @Override
    public void onLoad() {
        // The page is incremented before the request, and setupListViewData(1) undoes this on
        // failure or when offline.
        page++;
        setupListViewData(1);
    }

    private boolean flag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 with result 200 and non-null data changes state. After that,
        // isShowDialog stays true for the rest of the activity's life.
        if (requestCode == 201 && resultCode == 200) {
            if (data != null) {
                isRefresh = true;
                isShowDialog = true;
                positionid = data.getIntExtra("positionid", 0);
                position = data.getIntExtra("position", 0);
            }
        }
    }


    private Dialog dialog;
    private String eid;
    private String identity;
    private ListView list_dialog;
    private ProgressDialog mProgressDialog;
    private ProgressDialog progressDialog;

    //删除收藏
    public void showDialogDeleteCollection(Context context, final boolean isCompany, final Map<Integer, Integer> collectionId,
                                           String not_login, String goto_login, String uid, final int sortflag) {
        // Builds the confirmation dialog. not_login and goto_login are the labels of the cancel
        // and confirm buttons. uid and sortflag are passed unchanged to deleteCollection.
        final String uid1 = uid;
        int size = 0;
        // A null map counts as size 0. A size of 1 uses the singular wording; for example, 3
        // selected rows give "确定要删除这3个职位吗？".
        if (null == collectionId) {
            size = 0;
        } else {
            size = collectionId.size();
        }
        final int type = sortflag;
        final AlertDialog isToast = new AlertDialog.Builder(context, R.style.dialog).create();
        // Back and outside taps don't close this dialog; only the two buttons dismiss it. The
        // layout is set on the window after show(), and its views are found through that window.
        isToast.setCancelable(false);
        isToast.show();
        Window window = isToast.getWindow();
        window.setContentView(R.layout.dialog_delete_collection);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_refuse = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_agree = (TextView) window.findViewById(R.id.text_goto_login);
        TextView detail = (TextView) window.findViewById(R.id.text_state_title); //提示“确定要删除这条职位吗？”
        String size1;
        if (size == 1) {
            size1 = "确定要删除这条职位吗？";
        } else {
            size1 = "确定要删除这" + size + "个职位吗？";
        }
        detail.setText(size1);

        text_refuse.setText(not_login);
        text_agree.setText(goto_login);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isToast.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the delete request and then dismisses the dialog. Cancel
                // dismisses it without any request.
                deleteCollection(context, collectionId, uid1, type);
                isToast.dismiss();
            }
        });
    }

    //删除关注请求网络
    public void deleteCollection(Context context, final Map<Integer, Integer> collectionIds, String uid, int type) {
        final Map<Integer, Integer> mCollectionIds = collectionIds;
        final String uid1 = uid;
        final int type1 = type;
        // A null map returns at once, with no dialog and no request.
        if (mCollectionIds == null) {
            return;
        } else {

            // The dialog is created and shown only while progressDialog is still null. On later
            // calls the existing instance is reused without show(). It is dismissed on status 1
            // and on error, and left as it is for other statuses.
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("正在删除...");
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
            int count = mCollectionIds.size();
            Map<String, String> map = new HashMap<>();

            // Only map keys 0 to 79 are sent, each as favoriteIds[i] with its mapped value. For
            // example, the map {2→57, 5→91} gives favoriteIds[2]=57 and favoriteIds[5]=91.
            for (int i = 0; i < 80; i++) {
                if (mCollectionIds.containsKey(i)) {
                    map.put("favoriteIds" + "[" + i + "]", String.valueOf(mCollectionIds.get(i)));
                }
            }
            map.put("uid", uid1);
            map.put("type", String.valueOf(type1));

            RetrofitHelper.getServer().cancelFavorite(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody jsonObject) {
                            try {
                                String s = jsonObject.string();
                                JSONObject object = new JSONObject(s);
                                // Status 1 reloads the list from page one. Status -3 hands off to
                                // SyridexUtil.errorPage. Any other status only logs. Errors from
                                // reading or parsing the reply are printed.
                                if (1 == object.optInt("status")) {
                                    Log.e("song", "取消关注成功");
                                    progressDialog.dismiss();
                                    setupListViewData(0);
                                } else if (-3 == object.optInt("status")) {
                                    SyridexUtil.errorPage(SyridexGuanzhuUActivity.this);
                                } else {
                                    Log.e("song", "取消关注失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only closes the dialog. No message is shown and
                            // the list is not reloaded.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }
    }
}
