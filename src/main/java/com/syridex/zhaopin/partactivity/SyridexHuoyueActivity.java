/*
 * Loads a list of user entries from the server for the current user, shows it in a ListView
 * through SyridexCompanyCollectionAdapter, and lets the user select entries and delete them.
 * onCreate reads the stored coordinates and user id, then calls setupListViewData. That method
 * posts uid plus optional lat and lng and, on a status 1 answer, parses the JSON into
 * SyridexTalentInofModel results. A status -1 answer makes getNumber fetch an index that picks
 * SyridexConstants.CURRENTKEY from keys. The flag field, kept in step with the delete bar, decides
 * whether a row tap selects the row or opens that user's resume. The confirm dialog hands the
 * selection to deleteCollection.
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
import com.syridex.zhaopin.adapters.SyridexCompanyCollectionAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.service.RetrofitHelper;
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
 * onLoad is empty and onRefresh only resets last_id and lastufid, so neither listener callback
 * sends a request by itself.
 */
public class SyridexHuoyueActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.list_v)
    ListView mListView;

    @BindView(R.id.rel_delete_collection)
    LinearLayout rel_delete_collection;
    @BindView(R.id.btn_delete_collection)
    TextView btn_delete_collection;


    //加载和没有数据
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
    TextView btn_refresh;

    //表示没有完成的蒙板
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.btn_goto)
    TextView btn_goto;

    /**
     * Set in bindViewListeners and sent as uid by both the list request and the delete request, so
     * bindViewListeners has to run before setupListViewData, as onCreate does.
     */
    private String eid;

    private SyridexCompanyCollectionAdapter mWorkAdapter;
    /**
     * Holds the page parsed from the latest status 1 answer and is replaced by each one; it may be
     * null when the answer has no results.
     */
    private List<SyridexTalentInofModel.Results> results;

    private Dialog dialog;
    private ListView list_dialog;


    private String last_id;//最后的ID
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();

    /**
     * Filled from the adapter's getSelected when the delete bar is tapped; deleteCollection looks
     * its keys up as 0 to 79 and sends the values as favorite ids.
     */
    Map<Integer, Integer> collectionList = new HashMap<>();
    private int selectedCount;

    private ProgressDialog progressDialog;
    private ProgressDialog mProgressDialog;

    /**
     * Read from preferences by getBeforeData before the first request; a value that is empty,
     * equals "0" or contains "E" is left out of the request map.
     */
    String myLat = "";
    String myLng = "";
    private String head;
    private String identity;
    /**
     * True while the delete bar is shown, so row taps call setSelect instead of opening a resume;
     * icon_edit toggles it and text_finish clears it.
     */
    private boolean flag;
    private boolean isCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoyue);
        ButterKnife.bind(this);
        // Starts the looping loading animation before any request. releaseAnimation hides it on
        // any answer but -3, on a failed request, or when there is no network.
        initAnimation();

        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        // Must come before setupListViewData, which reads myLat and myLng when it builds the
        // request.
        getBeforeData();
        bindViewListeners();
        identity = SyridexUtil.checkUserRole(this);
        // An arg of 0 builds a fresh adapter from the first answer instead of appending to one
        // that does not exist yet.
        setupListViewData(0);
    }

    //无网络时显示
    private void setNoNetShow(int isType, int visibility) {
        // A visibility of View.VISIBLE shows the error view. An isType of 0 picks the "no
        // connection" text, and any other value picks the "weak network" text used after a failed
        // request.
        if (visibility == View.VISIBLE) {
            if (isType == 0) {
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
        // The animation is loaded from the assets folder "peter/" with data.json and loops, so it
        // keeps playing until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading container as well as stopping the animation, so the list or an error
        // view shows through.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    private void getBeforeData() {
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        rel_delete_collection.setOnClickListener(this);
        img_back.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        btn_goto.setOnClickListener(this);
        // In select mode the tap toggles the row through setSelect; otherwise it reads the row's
        // uid from the adapter data and opens that resume with the "singlePage" tag, returning
        // early when the adapter holds no rows.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag) {
                    mWorkAdapter.setSelect(position);
                } else {
                    if (mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() == 0)
                        return;
                    int uid = mWorkAdapter.getmData().get(position).getUid();
                    SyridexJumpUtils.doJumpToActivityResume(SyridexHuoyueActivity.this, uid, 0, "singlePage");
                }
            }
        });
        eid = SyridexUtil.getEid(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens SelectPicPopupWindow with request code 201, passing list_position1 and the
            // current position; onActivityResult picks up the answer only for result code 200.
            case R.id.idcon_shaixuan:
                Intent intent = new Intent(this, SelectPicPopupWindow.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("position1", list_position1);
                bundle.putSerializable("position", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 201);
                break;
            case R.id.icon_edit:

                // flag follows the delete bar's visibility, so the branch taken decides whether
                // later row taps select or open.
                if (rel_delete_collection.getVisibility() == View.VISIBLE) {
                    flag = false;
                    rel_delete_collection.setVisibility(View.GONE);
                } else {
                    flag = true;
                    rel_delete_collection.setVisibility(View.VISIBLE);
                }
                mWorkAdapter.setShowCB(true);
                break;
            case R.id.text_finish:
                flag = false;
                mWorkAdapter.setShowCB(false);
                rel_delete_collection.setVisibility(View.GONE);
                break;
            case R.id.rel_delete_collection:
                // The adapter's selection replaces collectionList; an empty map only shows a
                // toast, otherwise the confirm dialog opens with delete type 1.
                collectionList = mWorkAdapter.getSelected();
                if (collectionList.size() > 0) {
                    showDialogDeleteCollection(this, isCompany, collectionList, "取消", "确定", eid, 1);
                } else
                    toast("请选择要删除的关注");
                break;
            case R.id.btn_goto:
                // Posts a SelectTabEvent with TAB_HOME, then starts SyridexMainActivity2.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                SyridexJumpUtils.doJumpToActivity(SyridexHuoyueActivity.this, SyridexMainActivity2.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Retries a full reload with arg 0, which rebuilds the adapter.
                setupListViewData(0);
                break;
            default:
                break;
        }
    }

    /**
     * False at first, so the first load shows only the animation; onActivityResult sets it true
     * and a status 1 answer sets it back to false.
     */
    private boolean isShowDialog = false;
    /**
     * Reset to 0 by onRefresh and onResume.
     */
    private int lastufid = 0;
    private int positionid = 0;
    /**
     * Taken from the filter result and passed back to SelectPicPopupWindow on the next open.
     */
    private int position = 0;
    /**
     * Looked up by the "index" value from getNumber; with ten entries only indexes 0 to 9 select a
     * key, and any other value throws inside the try there, which only prints the error.
     */
    private String[] keys = {"shangshabannetwork", "shang1sha2ban3net4work", "shang4sha3ban2net1work", "shangshabannetteck", "shang1sha2ban3net4teck", "shang4sha3ban2net1teck", "qingdaoshangshaban", "qing1dao2shang3sha4ban", "qing4dao3shang2sha1ban", "qingdaoshangshabantec"};

    /**
     * An arg of 0 replaces the adapter with the answer's results; any other arg appends a nonempty
     * page to the adapter already in place.
     */
    private void setupListViewData(final int arg) {

        if (SyridexNetUtils.isNetworkAvailable(this)) {
            // Any visibility other than View.VISIBLE hides the error view.
            setNoNetShow(0, View.GONE);
            rel_seek_no_data.setVisibility(View.GONE);
        } else {
            releaseAnimation();
            rel_seek_no_data.setVisibility(View.GONE);
            // Without network, a list that already has rows keeps them and gets a toast; an empty
            // list gets the full "no connection" error view.
            if (mWorkAdapter != null && mWorkAdapter.getCount() != 0) {
                toast("请检查网络~");
            } else {
                setNoNetShow(0, View.VISIBLE);
            }
            return;
        }
        // Example: myLat "36.07" is sent, while "0" or "3.1E-5" are dropped because of the "0" and
        // "E" checks, so the server gets uid alone.
        Map<String, String> map = new HashMap<>();
        map.put("uid", eid);
        if (!TextUtils.isEmpty(myLat) && !myLat.contains("E") && !myLat.equals("0")) {
            map.put("lat", myLat);
        }
        if (!TextUtils.isEmpty(myLng) && !myLng.contains("E") && !myLng.equals("0")) {
            map.put("lng", myLng);
        }

        // A new dialog is made on every call and shown only when isShowDialog is set, so plain
        // loads rely on the animation instead.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        if (isShowDialog)
            mProgressDialog.show();

        // The request runs on an io thread and the callbacks run on the main thread, which lets
        // them change views directly.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETNEWLYREGISTEREDUSER, map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once here and the same string feeds both the status
                            // check and Gson.
                            String jsonStr = responseBody.string();
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // Status -3 opens the error page and stops here. Status 1 renders the
                            // list. Status -1 fetches a new key index through getNumber. Every
                            // status other than -3 ends the loading animation and dialog.
                            if (jsonObj.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexHuoyueActivity.this);
                                return;
                            }
                            if (jsonObj.optInt("status") == 1) {
                                // Cleared so later plain reloads do not show the dialog again
                                // until another filter result sets it.
                                isShowDialog = false;
                                releaseAnimation();
                                mProgressDialog.dismiss();
                                Gson gson = new Gson();
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    SyridexTalentInofModel talentInofModel = gson.fromJson(jsonStr, SyridexTalentInofModel.class);
                                    results = talentInofModel.getResults();
                                    if (results != null) {
                                        // showCB copies the delete bar's visibility, so a reload
                                        // while in edit mode keeps the check boxes on the new
                                        // adapter.
                                        if (arg == 0) {
                                            boolean showCB = false;
                                            if (rel_delete_collection.getVisibility() == View.VISIBLE) {
                                                showCB = true;
                                            } else {
                                                showCB = false;
                                            }
                                            mWorkAdapter = new SyridexCompanyCollectionAdapter(SyridexHuoyueActivity.this, results, showCB, arg);
                                            mListView.setAdapter(mWorkAdapter);
                                            mWorkAdapter.notifyDataSetChanged();
                                            // Since the adapter was just built from results, the
                                            // else branch shows the overlay exactly when the
                                            // answer had no rows.
                                            if (results.size() > 0) {
                                                rel_seek_no_data.setVisibility(View.GONE);
                                            } else if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                            }
                                        } else if (results.size() != 0) {
                                            mWorkAdapter.addData(results);
                                            mWorkAdapter.notifyDataSetChanged();
                                        }
                                    } else if (mWorkAdapter == null || mWorkAdapter.getmData() == null || mWorkAdapter.getmData().size() <= 0) {
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (jsonObj.optInt("status") == -1) {
                                getNumber();
                            }
                            // Covers status -1 and any other status besides -3; for status 1 these
                            // calls repeat the ones above.
                            releaseAnimation();
                            mProgressDialog.dismiss();

                        } catch (
                                Exception e
                                )

                        {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request keeps rows already shown and gives a toast; with no
                        // rows it hides the overlay and shows the weak-network error view with
                        // type 1.
                        if (mWorkAdapter != null && mWorkAdapter.getmData() != null && mWorkAdapter.getmData().size() > 0) {
                            toast("请检查网络~");
                        } else {
                            rel_seek_no_data.setVisibility(View.GONE);
                            setNoNetShow(1, View.VISIBLE);
                        }
                        releaseAnimation();
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onRefresh() {
        last_id = null;
        lastufid = 0;

    }

    //获取动态数字
    private void getNumber() {
        // Sends nothing without network; errors from the request are ignored and the list is not
        // reloaded here.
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
                                           int index;
                                           String jsonStr = responseBody.string();
                                           JSONObject jsonObj = new JSONObject(jsonStr);
                                           if (jsonObj.optInt("status") == -3) {
                                               SyridexUtil.errorPage(SyridexHuoyueActivity.this);
                                               return;
                                           }
                                           // getInt throws a JSONException when "status" or
                                           // "index" is missing, which the catch prints; a status
                                           // other than 1 leaves CURRENTKEY unchanged.
                                           if (jsonObj.getInt("status") == 1) {
                                               index = jsonObj.getInt("index");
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
                               }

                    );
        }

    }

    /**
     * Cleared in onUserLeaveHint and set again when a filter result arrives.
     */
    private boolean isRefresh = true;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        isRefresh = false;
        Log.e("wanmei", "onUserLeaveHint");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets lastufid to 0.
        lastufid = 0;
        Log.e("wanmei", "onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 with result 200 and non-null data is used; missing extras fall back to
        // 0.
        if (requestCode == 201 && resultCode == 200) {
            if (data != null) {
                isRefresh = true;
                isShowDialog = true;
                positionid = data.getIntExtra("positionid", 0);
                position = data.getIntExtra("position", 0);
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so only its two buttons close it; size counts the
     * selected entries and is 0 for a null map.
     */
    public void showDialogDeleteCollection(final Context context, boolean iscompany, final Map<Integer, Integer> collectionList, String cancel, String confirm, final String eid, final int type) {
        int size = 0;
        if (collectionList == null)
            size = 0;
        else
            size = collectionList.size();
        final Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_collection);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);

        // Example: one selected entry gives the singular question; three give the text with 3 in
        // it.
        text_state_title.setText(size == 1 ? "确定要删除这份简历吗？" : "确定要删除这" + size + "份简历吗？");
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
                // deleteCollection only starts the request, so the dialog closes at once without
                // waiting for the answer.
                deleteCollection(context, collectionList, eid, type);
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns at once for a null map; the progress dialog is created and shown only while the
     * field is still null.
     */
    public void deleteCollection(final Context context, Map<Integer, Integer> collection,
                                 final String eid, final int type) {

        if (collection == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SyridexHuoyueActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在删除...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        // Example: a selection {2: 15, 5: 40} becomes favoriteIds[2]=15 and favoriteIds[5]=40, and
        // keys outside 0 to 79 are not sent.
        for (int i = 0; i < 80; i++) {
            if (collection.containsKey(i)) {
                map.put("favoriteIds[" + i + "]", collection.get(i) + "");
            }
        }
        map.put("uid", eid);
        // type comes from the caller; the delete bar passes 1.
        map.put("type", String.valueOf(type));
        RetrofitHelper.getServer().cancelFavorite(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String jsonStr = responseBody.string();
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // Status 1 closes the progress dialog, status -3 opens the error page,
                            // and any other status is only logged.
                            if (1 == jsonObj.optInt("status")) {
                                Log.e("song", "取消关注成功");
                                progressDialog.dismiss();
                            } else if (-3 == jsonObj.optInt("status")) {
                                SyridexUtil.errorPage(SyridexHuoyueActivity.this);
                            } else {
                                Log.e("song", "取消关注失败");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the progress dialog.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
