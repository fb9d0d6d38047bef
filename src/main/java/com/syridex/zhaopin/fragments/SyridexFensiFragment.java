/*
 * Shows a pull-to-refresh, paged list of the current user's favorites fetched with
 * getEnterpriseFavorites, lets the user select entries and delete them in bulk through
 * cancelFavorite, and shows no-network, weak-network or empty placeholders as needed. Every load
 * goes through setupListViewData: mode 0 replaces the adapter with a fresh FensiAdapter, and mode
 * 1 appends a page that starts after lastufid, which onLoad takes from the last loaded item. The
 * request parameters come from shared fields: eid and the stored coordinates are set in
 * onCreateView, and positionid comes from the result of the picker started by gotoW. ShowCB
 * switches the list into selection mode; item taps then toggle selection, and the delete bar hands
 * the adapter's selected map to a confirm dialog and then to deleteCollection, which reloads in
 * mode 0 on success.
 */
package com.syridex.zhaopin.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.FensiAdapter;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SelectPicPopupWindow;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered as its own refresh and load-more listener in bindListener; the onClick override is
 * empty, so button clicks are handled by the ButterKnife method onViewClicked instead.
 */
public class SyridexFensiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, View.OnClickListener {

    private String head;
    private boolean isCompany;
    private String eid;
    private View rootView;
    Unbinder unbinder;

    /**
     * Fid of the last loaded item, where 0 means start from the first page; onLoad sets it and
     * onRefresh resets it, and it is only sent with mode 1 loads.
     */
    private int lastufid = 0;
    /**
     * These stay empty unless the stored latitude differs from "0"; while empty, lat and lng are
     * left out of the request.
     */
    String myLat = "";
    String myLng = "";
    /**
     * positionid filters the list when above 0; position is passed to the picker, and both come
     * back from it in onActivityResult.
     */
    private int positionid = 0;
    private int position = 0;
    private boolean isRefresh = true;
    /**
     * When true, the next load shows the spinner dialog; only a picker result sets it, and a
     * completed load clears it.
     */
    private boolean isShowDialog = false;
    /**
     * Adapter selection map from item key to favorite id, as returned by getSelected; only keys 0
     * to 79 reach the delete request.
     */
    private Map<Integer, Integer> collectionList = new HashMap<>();
    private List<SyridexTalentInofModel.Results> results;
    @BindView(R.id.list_v)
    ListView mListView;
    @BindView(R.id.refresh_lay)
    AutoRefreshLayout mAutoRefresh;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.img_fragment_no_data)
    ImageView imgFragmentNoData;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.img_seek_no_data)
    ImageView imgSeekNoData;
    @BindView(R.id.tv_seek_no_data)
    TextView tvSeekNoData;
    @BindView(R.id.tv_seek_no_data2)
    TextView tvSeekNoData2;
    @BindView(R.id.btn_goto)
    TextView btnGoto;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.btn_delete_collection)
    TextView btnDeleteCollection;
    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    private FensiAdapter mWorkAdapter;
    private ProgressDialog mProgressDialog;
    private ProgressDialog progressDialog;
    /**
     * Written by onNext of the second list subscription and read in its onComplete, so the last
     * received response is what gets rendered.
     */
    SyridexTalentInofModel syridexTalentInofModelOUt;
    /**
     * Holds both list-request subscriptions and is cleared in onDestroyView, so pending list
     * callbacks stop once the view is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used in gotoW; the reload happens only for result code 200 when
        // extras are present.
        if (requestCode == 201) {
            if (resultCode == 200) {
                //刷新页面
                if (data != null) {
                    isRefresh = true;
                    isShowDialog = true;
                    // A positionid above 0 is added to the request map, so the reload is filtered
                    // by the chosen position; missing extras default to 0, which drops the filter.
                    positionid = data.getIntExtra("positionid", 0);
                    position = data.getIntExtra("position", 0);
                    setupListViewData(0);
                }
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so it has to be detached from any
        // previous parent before being returned, since a view that already has a parent cannot be
        // added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fensi, null);
        }
        // Binding runs on every onCreateView because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        eid = SyridexUtil.getEid(getActivity());//第一步先获取当前用户的ID
        // "0" marks that no location is stored; myLat and myLng then stay empty and are left out
        // of requests.
        if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
            myLat = SyridexPreferenceManager.getInstance().getMyLat();
            myLng = SyridexPreferenceManager.getInstance().getMyLng();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        isCompany = SyridexUtil.checkIsCompany(getActivity()); //判断当前用户是否为企业用户
        // Initial full load; mode 0 never sends lastufid, whatever its current value.
        setupListViewData(0);
        bindListener();
        return rootView;
    }


    private void bindListener() {
        mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        mAutoRefresh.setOnRefreshListener(this);
        mAutoRefresh.setOnLoadListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag mirrors the last ShowCB argument: in selection mode a tap toggles the item
                // in the adapter, and otherwise it opens the resume page for the item's uid.
                if (flag) {
                    mWorkAdapter.setSelect(position);
                } else {
                    // Taps are ignored while the adapter holds no rows, since get(position) would
                    // have nothing to return.
                    if (mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() == 0) {
                        return;
                    } else {
                        int tid = mWorkAdapter.getmData().get(position).getUid();
                        SyridexJumpUtils.doJumpToActivityResume(getActivity(), tid, 0, "singlePage");
                    }
                }
            }
        });
    }


    private void setupListViewData(final int loadMode) {
        // Mode 0 reloads from the top, so the end-of-list baseline left by an earlier empty page
        // is cleared; mode 1 keeps it.
        if (loadMode == 0) {
            mAutoRefresh.setBaseLine(false);
        }
        // Without network, no request is made; the offline placeholder appears only if nothing has
        // been loaded yet, and otherwise the current list stays.
        if (SyridexNetUtils.isNetworkAvailable(getActivity())) {
            setNoNetShow(0, View.GONE);
            rel_seek_no_data.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            // Example: after onLoad finds fid 57 on the last row, a mode 1 call sends lastufid=57,
            // while a mode 0 call never sends it, even if the field is non-zero.
            if (lastufid != 0 && loadMode == 1) {
                map.put("lastufid", String.valueOf(lastufid));
            }
            map.put("uid", eid);
            map.put("type", "3");
            // Empty values and values containing an uppercase E are not sent.
            if (!TextUtils.isEmpty(myLat) && !myLat.contains("E")) {
                map.put("lat", myLat);//纬度
            }
            if (!TextUtils.isEmpty(myLng) && !myLng.contains("E")) {
                map.put("lng", myLng);//经度
            }
            if (positionid > 0) {
                map.put("positionid", String.valueOf(positionid));
            }
            // A new dialog is built on every load but shown only when isShowDialog is set; the
            // error path and the completion path both dismiss it.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            if (isShowDialog) {
                mProgressDialog.show();
            }
            // Two subscriptions are made to getEnterpriseFavorites with the same map: this one
            // reacts only to errors, and the one below only to data and completion.
            RetrofitHelper.getServer().getEnterpriseFavorites(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexTalentInofModel>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(SyridexTalentInofModel response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure, the weak-network placeholder (type 1) replaces the list
                            // only when it is empty, so rows that are already loaded stay visible.
                            if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                rel_seek_no_data.setVisibility(View.GONE);
                                setNoNetShow(1, View.VISIBLE);
                            }
                            mAutoRefresh.setRefreshing(false); //设置加载结束
                            mAutoRefresh.setLoading(false);//设置停止加载数据
                            releaseAnimation();
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            RetrofitHelper.getServer().getEnterpriseFavorites(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexTalentInofModel>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(SyridexTalentInofModel response) {
                            syridexTalentInofModelOUt = response;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // The dialog flag is cleared first, so later refreshes and page
                                // loads run without the spinner.
                                isShowDialog = false;
                                releaseAnimation();
                                mProgressDialog.dismiss();
                                if (syridexTalentInofModelOUt != null) {
                                    syridexTalentInofModelOUt.getStatus();
                                    results = syridexTalentInofModelOUt.getResults();
                                    if (results != null) {
                                        // Mode 0 builds a new adapter from this page; mode 1
                                        // appends to the existing one.
                                        if (loadMode == 0) {
                                            // The checkbox state is read from the delete bar's
                                            // visibility, so a reload while in selection mode
                                            // keeps the checkboxes.
                                            boolean showCB = rel_delete_collection.getVisibility() == View.VISIBLE;
                                            mWorkAdapter = new FensiAdapter(getActivity(), results, showCB, loadMode);
                                            mListView.setAdapter(mWorkAdapter);
                                            mWorkAdapter.notifyDataSetChanged();
                                            mAutoRefresh.setRefreshing(false); //设置加载结束
                                            mAutoRefresh.setLoading(false);//设置停止加载数据
                                            // An empty first page shows the empty-state panel,
                                            // whose button leads to the home tab.
                                            if (results.size() > 0) {
                                                rel_seek_no_data.setVisibility(View.GONE);
                                            } else {
                                                if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                    rel_seek_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            // An empty page marks the end with setBaseLine(true),
                                            // which the next mode 0 load clears again.
                                            if (results.size() == 0) {
                                                mAutoRefresh.setBaseLine(true);
                                            } else {
                                                mWorkAdapter.addData(results);
                                                mWorkAdapter.notifyDataSetChanged();
                                            }
                                            mAutoRefresh.setRefreshing(false); //设置加载结束
                                            mAutoRefresh.setLoading(false);//设置停止加载数据
                                        }
                                    } else {
                                        // A response without results shows the empty panel only if
                                        // nothing is listed.
                                        if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            mAutoRefresh.setRefreshing(false); //设置加载结束
            mAutoRefresh.setLoading(false);//设置停止加载数据
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            if (mWorkAdapter == null || mWorkAdapter.getCount() == 0) {
                setNoNetShow(0, View.VISIBLE);//第一次进入页面无网络
            }
        }
    }

    /**
     * Type 0 gives the no-connection texts and any other type the weak-network texts; any show
     * value other than VISIBLE hides the panel and ignores type.
     */
    private void setNoNetShow(int type, int show) {
        if (show == View.VISIBLE) {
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

    //关闭动画，同时设置动画不可见
    protected void releaseAnimation() {
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads the first page in mode 0, starting from no paging
        // position.
        lastufid = 0;
        setupListViewData(0);
    }

    @Override
    public void onLoad() {
        // The page load is delayed by 1000 ms; paging stops early when the adapter holds no rows,
        // since there is no last fid to continue from.
        mAutoRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                int resultSize = mWorkAdapter.getmData().size();
                if (resultSize == 0) {
                    return;
                }
                // Example: with 20 rows whose last fid is 57, the next request asks for the items
                // after lastufid 57.
                lastufid = mWorkAdapter.getmData().get(resultSize - 1).getFid();
                setupListViewData(1);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the list requests before the views are unbound.
        mDisposables.clear();
        unbinder.unbind();
    }


    @OnClick({R.id.btn_goto, R.id.rel_delete_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goto:
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                //跳转到人才
                SyridexJumpUtils.doJumpToActivity(getActivity(), SyridexMainActivity2.class);
                break;
            case R.id.rel_delete_collection:
                // The adapter's selection map replaces collectionList; with nothing selected, a
                // toast is shown instead of the dialog. Type 1 is passed through to the delete
                // request.
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() > 0) {
                    showDialogDeleteCollection(getActivity(), isCompany, collectionList, "取消", "确定", eid, 1);
                } else {
                    Toast.makeText(getActivity(), "请选择要删除的关注", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 创建删除确认弹框
     */
    public void showDialogDeleteCollection(final Context context, boolean isCompany, Map<Integer, Integer> collectionList, String cancelString, String confirmString, final String uid, final int type) {
        final Map<Integer, Integer> list = collectionList;
        int count;
        final Context mContext = context;
        final String eid = uid;
        final int deleteType = type;
        // A null map counts as 0 selections and produces the plural title with 0.
        if (null == collectionList) {
            count = 0;
        } else {
            count = list.size();
        }
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .create();
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is replaced after show(), and the buttons and texts below are looked up
        // in that layout.
        window.setContentView(R.layout.dialog_delete_collection);// 为确认框设置内容
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        String win_title = "";
        // Exactly one selection gets the singular title; any other count, including 0, is written
        // into the plural title, so 3 gives the three-item wording.
        if (count == 1) {
            win_title = "确定要删除这份简历吗？";
        } else {
            win_title = "确定要删除这" + count + "份简历吗？";
        }
        text_state_title.setText(win_title);
        text_not_login.setText(cancelString);
        text_goto_login.setText(confirmString);

        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行批量删除操作
                deleteCollection(mContext, list, eid, deleteType);
                // The delete request is started before the dialog closes; the dialog does not wait
                // for the result.
                dialog.dismiss();
            }
        });
    }

    /**
     * 批量删除收藏
     */
    public void deleteCollection(final Context context, Map<Integer, Integer> collectionList, String uid, int type) {
        // A null map sends nothing and shows no dialog.
        if (collectionList == null) {
            return;
        }
        // The dialog is created and shown only while the field is still null; both a success
        // response and onError dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在删除...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        collectionList.size();
        Map<String, String> params = new HashMap<>();
        // Each selected key k from 0 to 79 becomes a favoriteIds[k] parameter holding its favorite
        // id: {0:12, 3:40} sends favoriteIds[0]=12 and favoriteIds[3]=40, and keys outside 0 to 79
        // are not sent.
        for (int i = 0; i < 80; i++) {
            if (collectionList.containsKey(i)) {
                params.put("favoriteIds[" + i + "]", String.valueOf(collectionList.get(i)));
            }
        }
        params.put("uid", uid);
        params.put("type", String.valueOf(type));
        RetrofitHelper.getServer().cancelFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    private JSONObject jsonObject;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        {
                            try {
                                String json = result.string();
                                jsonObject = new JSONObject(json);
                                // Status 1 reloads the list from the top, -3 hands over to
                                // SyridexUtil.errorPage, and anything else is only logged; a
                                // missing status reads as 0.
                                if (1 == jsonObject.optInt("status")) {
                                    Log.e("song", "取消关注成功");
                                    progressDialog.dismiss();
                                    setupListViewData(0);
                                } else if (-3 == jsonObject.optInt("status")) {
                                    SyridexUtil.errorPage(getActivity());
                                } else {
                                    Log.e("song", "取消关注失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Selection-mode flag, read by the item click listener and written only by ShowCB.
     */
    private boolean flag;

    /**
     * Needs mWorkAdapter to exist, which holds after the first successful load. The delete bar
     * flips on every call whatever the argument, so it matches i only while calls alternate
     * between true and false.
     */
    public void ShowCB(boolean i) {
        mWorkAdapter.setShowCB(i);
        flag = i;
        rel_delete_collection.setVisibility(rel_delete_collection.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    /**
     * Opens the picker with request code 201; its result comes back through onActivityResult,
     * which reloads with the returned positionid.
     */
    public void gotoW() {
        Intent intent = new Intent(getActivity(), SelectPicPopupWindow.class);
        Bundle b_select = new Bundle();
        // position is stored as a Serializable Integer, and onActivityResult reads the returned
        // value back with getIntExtra.
        b_select.putSerializable("position", position);
        intent.putExtras(b_select);
        startActivityForResult(intent, 201);
    }
}
