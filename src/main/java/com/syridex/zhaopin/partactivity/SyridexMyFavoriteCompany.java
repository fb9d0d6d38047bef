/*
 * Shows the user's list of favourited companies, loaded page by page from the server into a list
 * with pull-to-refresh and load-more. A first-page load (loadType 0) comes from onResume,
 * pull-to-refresh, the retry button or a finished deletion, and replaces the adapter. onLoad
 * instead sends the last item's fid as the lastufid cursor and appends the next page (loadType 1).
 * A manage mode, held in flag and shown by rel_delete_collection, lets rows be selected and
 * deleted through a confirmation dialog that posts their favourite ids. A filter screen started
 * with request 201 supplies positionid, and a list response with status -1 makes getNumber store
 * an entry of keys, chosen by a server index, in SyridexConstants.CURRENTKEY.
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
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexCompanyCollectionAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the click, refresh and load listener for its own views, and all three roles lead into
 * setupListViewData.
 */
public class SyridexMyFavoriteCompany extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {


    @BindView(R.id.list_v)
    ListView mListView;
    /**
     * Visible exactly while manage mode is on; onClick and the page-load path read its visibility
     * to pick the mode and to decide whether a new adapter shows checkboxes.
     */
    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.idcon_shaixuan)
    ImageView idcon_shaixuan;
    @BindView(R.id.icon_edit)
    ImageView icon_edit;
    @BindView(R.id.text_finish)
    TextView text_finish;
    @BindView(R.id.btn_delete_collection)
    TextView btn_delete_collection;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;

    @BindView(R.id.btn_refresh)
    TextView btn_refresh;

    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    /**
     * Drives both the pull-to-refresh spinner and the load-more footer; every finished request
     * clears both flags on it.
     */
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;

    @BindView(R.id.btn_goto)
    TextView btn_goto;
    /**
     * Stays null until a page load succeeds with non-null results; a loadType 0 load replaces it
     * and a loadType 1 load appends to it.
     */
    private SyridexCompanyCollectionAdapter mWorkAdapter;

    /**
     * True in manage mode, where a tap toggles a row's selection instead of opening the company
     * page.
     */
    private boolean flag;
    /**
     * Maps a slot index to a favourite id; deleteCollection sends only the keys 0 to 79.
     */
    Map<Integer, Integer> collectionList = new HashMap<Integer, Integer>();
    /**
     * Used only for deletion, and built and shown only while it is still null, so later deletions
     * reuse the same instance.
     */
    private ProgressDialog progressDialog; //请稍候对话框

    private ListView list_dialog;
    private List<SyridexTalentInofModel.Results> results;
    private Dialog dialog;
    private boolean isCompany; // 判断用户是不是企业号

    /**
     * Stays empty unless the stored latitude is something other than "0"; empty values are left
     * out of the request.
     */
    String myLat = "";
    String myLng = "";
    private String head;
    private String identity;
    private String last_id;
    /**
     * Filter id returned by the filter screen; 0 means no filter, and then no positionid parameter
     * is sent.
     */
    private int positionid = 0;
    /**
     * Sent to the filter screen as its "position" extra and updated from that screen's result.
     */
    private int position = 0;
    /**
     * Set only by a filter result, so the spinner dialog shows just for the reload that follows; a
     * status-1 response clears it.
     */
    private boolean isShowDialog = false;

    /**
     * Rebuilt for every list request, so each request's callbacks dismiss the dialog that request
     * created.
     */
    private ProgressDialog mProgressDialog;
    private String eid;
    /**
     * Paging cursor, the fid of the last row shown; 0 means the first page, and onRefresh and
     * onResume reset it to 0.
     */
    private int lastufid = 0;
    /**
     * getNumber stores the entry at the index the server returns, so only indexes 0 to 9 can be
     * used.
     */
    private String[] keys = {"KEY_PLACEHOLDER_0", "KEY_PLACEHOLDER_1", "KEY_PLACEHOLDER_2",
            "KEY_PLACEHOLDER_3", "KEY_PLACEHOLDER_4", "KEY_PLACEHOLDER_5",
            "KEY_PLACEHOLDER_6", "KEY_PLACEHOLDER_7", "KEY_PLACEHOLDER_8", "KEY_PLACEHOLDER_9"};
    /**
     * True at start and after a filter result; onUserLeaveHint clears it, so onResume reloads only
     * while it is true.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_my_favorite_company);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The loading animation plays until the first request ends in releaseAnimation.
        initAnimation();
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        // Runs before onResume's first load, so the stored coordinates are ready for that request.
        getBeforeData();
        // Also sets eid, which every later list and delete request sends as uid.
        bindViewListeners();
        identity = SyridexUtil.checkUserRole(this);
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        // Refresh gestures lead to onRefresh and load-more to onLoad.
        mAutoRefresh.setOnLoadListener(this);
    }


    /**
     * 无网络显示的布局
     */
    private void setNoNetShow(int type, int visibility) {
        // Any visibility other than View.VISIBLE hides the layout. type 0 shows the no-connection
        // text and any other type the request-failed text.
        if (visibility == View.VISIBLE) {
            if (type == 0) {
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
     * 初始化动画
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The animation is loaded from the app's assets, with its images taken from the folder set
        // here.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * 释放动画
     */
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the full-screen loading layout as well; every end of a load, success, error or no
        // network, calls this method.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    private void getBeforeData() {
        getIntent().getExtras();
        // A stored latitude of "0" counts as having no location, and then both coordinates stay
        // empty.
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
        // Each row click depends on manage mode, so the listener reads flag at click time rather
        // than when it is bound.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 管理模式下点击为选中条目，否则打开详情
                if (flag) {
                    // In manage mode the adapter keeps the selection; getSelected reads it later
                    // when rows are deleted.
                    mWorkAdapter.setSelect(position);
                } else {
                    // Guards against clicks that arrive before any data has loaded.
                    if (mWorkAdapter.getmData() != null && mWorkAdapter.getmData().size() != 0) {
                        int uid = mWorkAdapter.getmData().get(position).getUid();
                        // Opens the company's detail page by its uid.
                        SyridexJumpUtils.doJumpToActivityResume(SyridexMyFavoriteCompany.this, uid, 0, "singlePage");
                    }
                }
            }
        });
        // Read here, after the views are bound, because the long-click handler below and every
        // request rely on it.
        eid = SyridexUtil.getEid(this);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh single-entry map under key 0, so deleteCollection sends just
                // favoriteIds[0] and earlier selections are not sent with it.
                collectionList = new HashMap<Integer, Integer>();
                collectionList.put(0, mWorkAdapter.getmData().get(position).getFid());
                // Type 1 is passed through as the "type" parameter of the cancel request.
                showDialogDeleteCollection(SyridexMyFavoriteCompany.this, isCompany, collectionList, "取消", "确定", eid, 1);
                return true;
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
                // Retry loads the first page; setupListViewData sends lastufid only when loadType
                // is 1, so the stale cursor does no harm here.
                setupListViewData(0);
                break;
            case R.id.idcon_shaixuan://筛选
                // Request code 201 is matched in onActivityResult, which takes the chosen
                // positionid from the result.
                Intent intent = new Intent(this, SelectPicPopupWindow.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 201);
                break;
            case R.id.icon_edit://管理
                // Before the first successful load there is no adapter, so the manage button does
                // nothing.
                if (mWorkAdapter == null) {
                    break;
                }
                // The visibility of the delete bar tells which way manage mode is switching.
                if (rel_delete_collection.getVisibility() == View.VISIBLE) {
                    flag = false;
                    rel_delete_collection.setVisibility(View.GONE);
                    text_finish.setVisibility(View.GONE);
                    idcon_shaixuan.setVisibility(View.VISIBLE);
                    icon_edit.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                    rel_delete_collection.setVisibility(View.VISIBLE);
                    text_finish.setVisibility(View.VISIBLE);
                    idcon_shaixuan.setVisibility(View.GONE);
                    icon_edit.setVisibility(View.GONE);
                }
                mWorkAdapter.setShowCB(true);
                break;
            case R.id.text_finish: // 完成
                // Leaves manage mode and hides the checkboxes again, with the toolbar icons
                // swapped back.
                flag = false;
                mWorkAdapter.setShowCB(false);
                rel_delete_collection.setVisibility(View.GONE);
                text_finish.setVisibility(View.GONE);
                idcon_shaixuan.setVisibility(View.VISIBLE);
                icon_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_delete_collection: // 删除简历
                // Uses the adapter's selection map as it is; its keys become the favoriteIds[]
                // indexes.
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() > 0) {
                    showDialogDeleteCollection(SyridexMyFavoriteCompany.this, isCompany, collectionList, "取消", "确定", eid, 1);
                } else {
                    toast("请选择要删除的关注");
                }
                break;
            case R.id.btn_goto:
                // The tab event is posted before the main activity starts, so a subscriber can
                // switch to TAB_HOME.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the value from the latest onNext; onComplete reads it, so it is shared across requests
     * and keeps its old value if a later request gets none.
     */
    SyridexTalentInofModel syridexTalentInofModelOut;


    /**
     * 初始页面listview数据
     */
    private void setupListViewData(int loadType) {
        // The baseline is set when a load-more returns an empty page; a first-page load clears it
        // so loading more works again.
        if (loadType == 0) {
            mAutoRefresh.setBaseLine(false);
        }
        if (SyridexNetUtils.isNetworkAvailable(SyridexMyFavoriteCompany.this)) {
            // Hides any earlier no-network page before the request goes out.
            setNoNetShow(0, View.GONE);
            rel_seek_no_data.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            // The cursor is sent only on load-more: a refresh while lastufid is 57 sends no
            // lastufid and gets the first page.
            if (lastufid != 0 && loadType == 1) {
                map.put("lastufid", String.valueOf(lastufid));
            }
            map.put("uid", eid);
            // The request always sends the user id and type "3".
            map.put("type", "3");
            // Coordinates that contain an upper-case E are left out of the request, as empty ones
            // are.
            if (!TextUtils.isEmpty(myLat) && !myLat.contains("E")) {
                map.put("lat", myLat);
            }
            if (!TextUtils.isEmpty(myLng) && !myLng.contains("E")) {
                map.put("lng", myLng);
            }
            if (positionid > 0) {
                map.put("positionid", String.valueOf(positionid));
            }
            mProgressDialog = new ProgressDialog(SyridexMyFavoriteCompany.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            // The dialog is built every time but shown only for a reload that follows a filter
            // result.
            if (isShowDialog) {
                mProgressDialog.show();
            }
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they can touch views.
            RetrofitHelper.getServer().getEnterpriseFavorites(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexTalentInofModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexTalentInofModel resultBean) {
                            // Only stores the model; all handling waits for onComplete.
                            syridexTalentInofModelOut = resultBean;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With rows already shown a toast is enough; with nothing shown, the
                            // full request-failed page (type 1) appears instead.
                            if (mWorkAdapter != null && mWorkAdapter.getmData() != null && mWorkAdapter.getmData().size() > 0) {
                                toast("请检查网络~");
                            } else {
                                rel_seek_no_data.setVisibility(View.GONE);
                                setNoNetShow(1, View.VISIBLE);
                            }
                            // Every indicator is reset, whether or not data was on screen.
                            mProgressDialog.dismiss();
                            mAutoRefresh.setRefreshing(false);
                            mAutoRefresh.setLoading(false);
                            releaseAnimation();
                        }

                        @Override
                        public void onComplete() {
                            try {
                                if (syridexTalentInofModelOut != null) {
                                    final int status = syridexTalentInofModelOut.getStatus();
                                    // The status goes to the shared login check before this screen
                                    // handles it.
                                    SyridexUtil.checkLoginIsSuccess(status, SyridexMyFavoriteCompany.this);
                                    if (status == 1) {
                                        isShowDialog = false;
                                        releaseAnimation();
                                        mProgressDialog.dismiss();
                                        results = syridexTalentInofModelOut.getResults();
                                        if (results != null) {
                                            // A first page replaces the adapter, and showCb keeps
                                            // the checkboxes if manage mode is still on.
                                            if (loadType == 0) {
                                                boolean showCb = rel_delete_collection.getVisibility() == View.VISIBLE;
                                                mWorkAdapter = new SyridexCompanyCollectionAdapter(SyridexMyFavoriteCompany.this, results, showCb, loadType);
                                                mListView.setAdapter(mWorkAdapter);
                                                mWorkAdapter.notifyDataSetChanged();
                                                mAutoRefresh.setRefreshing(false);
                                                mAutoRefresh.setLoading(false);
                                                if (results.size() > 0) {
                                                    rel_seek_no_data.setVisibility(View.GONE);
                                                } else {
                                                    // The adapter was just rebuilt from the empty
                                                    // results, so this check shows the empty-list view.
                                                    if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                // An empty load-more page marks the end of the list
                                                // and adds nothing to the adapter.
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
                                            // Null results show the empty view only when no rows
                                            // are on screen.
                                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else if (status == -1) {
                                        // Status -1 leads to getNumber, which refreshes the
                                        // current key; the list is not reloaded afterwards here.
                                        getNumber();
                                    }
                                    // Runs for every non-null model whatever its status, so the
                                    // indicators and dialog always close.
                                    mAutoRefresh.setRefreshing(false);
                                    mAutoRefresh.setLoading(false);
                                    mProgressDialog.dismiss();
                                    releaseAnimation();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else {
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            // Without network, the full no-connection page (type 0) shows only when the list is
            // empty; otherwise a toast is shown.
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0) {
                setNoNetShow(0, View.VISIBLE);
            } else {
                toast("请检查网络~");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clearing both cursors makes the next request ask for the first page.
        last_id = null;
        lastufid = 0;
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // The load-more request is delayed by 1000 ms after the load gesture.
        mAutoRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                int length = mWorkAdapter.getmData().size();
                // With no rows there is no cursor, so no request is made.
                if (length != 0) {
                    last_id = String.valueOf(mWorkAdapter.getmData().get(length - 1).getId());
                    // The last row's fid becomes the cursor: if the last row's fid is 812, the
                    // next request sends lastufid=812.
                    lastufid = mWorkAdapter.getmData().get(length - 1).getFid();
                    setupListViewData(1);
                }
            }
        }, 1000);
    }

    private void getNumber() {
        // Without network, nothing is requested and the key is left unchanged.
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
                            String result = null;
                            try {
                                // The body is read once as a string and parsed as JSON.
                                result = responseBody.string();
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt returns 0 when status is missing, so only an explicit -3
                                // opens the error page.
                                int status = jsonObject.optInt("status");
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexMyFavoriteCompany.this);
                                    return;
                                }
                                // getInt throws if status is missing or not a number; the catch
                                // below then swallows it.
                                int succeed = jsonObject.getInt("status");
                                if (succeed == 1) {
                                    int index = jsonObject.getInt("index");
                                    // An index outside 0 to 9 throws
                                    // ArrayIndexOutOfBoundsException, which is caught below, and
                                    // CURRENTKEY keeps its previous value.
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
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // After this runs, the next onResume skips its reload, until a filter result sets
        // isRefresh again.
        isRefresh = false;
        Log.e("favorite_log", "onUserLeaveHint");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cursor is reset on every resume, so any reload from here starts at the first page.
        lastufid = 0;
        Log.e("favorite_log", "onResume");
        // Android delivers onActivityResult before onResume, so a filter result sets isRefresh in
        // time for this check.
        if (isRefresh) {
            setupListViewData(0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            // Only result code 200 with data applies the filter; missing extras default to 0,
            // which means no filter.
            if (resultCode == 200) {
                if (data != null) {
                    isRefresh = true;
                    isShowDialog = true;
                    positionid = data.getIntExtra("positionid", 0);
                    position = data.getIntExtra("position", 0);
                }
            }
        }
    }

    public void showDialogDeleteCollection(final Context context, boolean isCompany, final Map<Integer, Integer> collectionId, String cancel, String confirm, final String uid, final int type) {
        // A null map counts as zero selected items.
        int size = collectionId == null ? 0 : collectionId.size();
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // Not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Set after show(), so this layout replaces the default AlertDialog content that show()
        // installs.
        window.setContentView(R.layout.dialog_delete_collection);


        //取消
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        //确定
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        //提示文字
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);


        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);

        // One item gets the singular text; any other size is put into the message, e.g. 3 gives
        // "确定要删除这3份简历吗？".
        if (size == 1) {
            text_state_title.setText("确定要删除这份简历吗？");
        } else {
            text_state_title.setText("确定要删除这" + size + "份简历吗？");
        }

        text_not_login.setText(cancel);
        text_goto_login.setText(confirm);

        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; its outcome is handled in
                // deleteCollection's callbacks.
                deleteCollection(context, collectionId, uid, type);
                dialog.dismiss();
            }
        });

    }

    public void deleteCollection(final Context context, Map<Integer, Integer> collectionId, final String uid, final int type) {
        if (collectionId == null) {
            return;
        }
        // The progress dialog is shown only when it is first created.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SyridexMyFavoriteCompany.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在删除...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        collectionId.size();
        Map<String, String> params = new HashMap<>();
        // Sends only keys 0 to 79: a selection {0:15, 4:22} becomes favoriteIds[0]=15 and
        // favoriteIds[4]=22, and larger keys are not sent.
        for (int i = 0; i < 80; i++) {
            if (collectionId.containsKey(i)) {
                params.put("favoriteIds[" + i + "]", String.valueOf(collectionId.get(i)));
            }
        }
        params.put("uid", uid);
        params.put("type", String.valueOf(type));

        RetrofitHelper.getServer().cancelFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // On success the dialog closes and the first page reloads, so deleted
                            // rows leave the list.
                            if (1 == jsonObject.optInt("status")) {
                                Log.e("cancel_log", "取消关注成功");
                                progressDialog.dismiss();
                                setupListViewData(0);
                            } else if (-3 == jsonObject.optInt("status")) {
                                SyridexUtil.errorPage(SyridexMyFavoriteCompany.this);
                            } else {
                                Log.e("cancel_log", "取消关注失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure closes the dialog without showing the user a message.
                        progressDialog.dismiss();
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


    }
}
