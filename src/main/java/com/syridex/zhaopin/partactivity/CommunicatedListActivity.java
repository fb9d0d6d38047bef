/*
 * Shows the user's communication list as a paged list with pull-to-refresh and load-more, and lets
 * the user delete selected entries after a confirmation dialog. onCreate binds the views, reads
 * the saved coordinates, wires the listeners and then calls setupListViewData(0) for the first
 * page. onRefresh and onLoad both go through setupListViewData and share pageIndex: a refresh
 * resets it to 1, and load-more increments it first. A refresh response replaces the adapter,
 * while a load-more response appends to it. A successful deletion reloads page one.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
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
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.adapters.DeliveryRecordAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.CommunicatedListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexGson;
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
 * Implements both listener interfaces so the refresh layout calls onRefresh for pull-down and
 * onLoad for reaching the list end directly on this activity.
 */
public class CommunicatedListActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    AutoRefreshLayout.OnLoadListener {

  //沟通列表
  @BindView(R.id.list_v) ListView mListView;
  @BindView(R.id.rel_seek_no_data) LinearLayout rel_seek_no_data;//暂无数据
  //编辑状态文字显示
  @BindView(R.id.text_finish) TextView text_finish;
  @BindView(R.id.rel_delete_collection) LinearLayout rel_delete_collection;//删除按排
  @BindView(R.id.icon_edit) ImageView icon_edit;//编辑按钮
  @BindView(R.id.idcon_shaixuan) ImageView idcon_shaixuan;//筛选逻辑
  @BindView(R.id.img_back) ImageView img_back;
  //动画
  @BindView(R.id.lin_loading) LinearLayout lin_loading;
  @BindView(R.id.animation_view) LottieAnimationView animationView;
  private DeliveryRecordAdapter mWorkAdapter;

  //下拉刷新
  @BindView(R.id.refresh_lay) AutoRefreshLayout mAutoRefresh;
  @BindView(R.id.rel_img_fragment_no_data) RelativeLayout rel_img_fragment_no_data;//无网络提示
  @BindView(R.id.tv_fragment_no_data) TextView tv_fragment_no_data;//无网络提示
  @BindView(R.id.tv_fragment_no_data2) TextView tv_fragment_no_data2;//无网络提示
  @BindView(R.id.btn_delete_collection) TextView btn_delete_collection;//删除
  @BindView(R.id.btn_refresh) TextView btn_refresh;//刷新

  private ListView list_dialog;
  /**
   * True while the delete bar is visible; item clicks open job details only when it is false.
   */
  private boolean flag;//判断是否是点击了编辑按钮
  private ProgressDialog progressDialog;
  private ArrayList<String> list_position = new ArrayList<String>();
  private ArrayList<String> list_position1 = new ArrayList<String>();
  /**
   * Maps a key to a favorite id; deleteCollection sends each entry as favoriteIds[key]=id, and the
   * delete bar opens the dialog only when this map is non-empty.
   */
  Map<Integer, Integer> collectionList = new HashMap<Integer, Integer>();
  /**
   * myLat and myLng stay empty unless a saved latitude other than "0" exists, and empty values are
   * left out of the request.
   */
  String myLat = "";//纬度
  String myLng = "";//经度
  /**
   * Holds the id of the last row in the most recent response, and is reset to 0 on resume and on
   * refresh.
   */
  private int lastufid = 0;
  private int positionid = 0;//最新标签
  /**
   * Sent to the filter popup under "position" and overwritten from its result.
   */
  private int position = 0;//最新标签1
  private ProgressDialog mProgressDialog;
  /**
   * Set by a filter result so the next load shows the spinner dialog; a successful response sets
   * it back to false.
   */
  private boolean isShowDialog = false;
  /**
   * One-based page number sent as "p".
   */
  private int pageIndex = 1;
  private boolean isRefresh = true;
  private boolean isCompany;//true 企业 false个人
  private List<CommunicatedListModel.ResultsBean> results;
  private String eid;
  private String identity;
  private String last_id;
  /**
   * ButterKnife.bind must run before initAnimation and the listener wiring, since both touch bound
   * views, and the listeners are attached before the first request is sent.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_communication);
    Eyes.setStatusBarLightMode(this);
    ButterKnife.bind(this);
    initAnimation();
    isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
    getBeforeData();
    bindViewListeners();
    //获取身份
    identity = SyridexUtil.checkUserRole(this);
    //刷新框架
    mAutoRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
    mAutoRefresh.setOnRefreshListener(this);
    mAutoRefresh.setOnLoadListener(this);
    //请求网络
    setupListViewData(0);

  }

  //无网络显示
  private void setNoNetShow(int errorType, int state) {
    // Callers pass View constants as state. VISIBLE shows the panel, and any other value such as
    // GONE hides it. errorType 0 gives the no-connection text, and any other value gives the
    // weak-network text.
    if (state == View.VISIBLE) {//无网络~
      if (errorType == 0) {//没有网络
        tv_fragment_no_data.setText("网络无法连接");
        tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
      } else {
        tv_fragment_no_data.setText("你的手机网络不太给力");
        tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
      }
      rel_img_fragment_no_data.setVisibility(View.VISIBLE);//无数据
    } else {//有网络
      rel_img_fragment_no_data.setVisibility(View.GONE);
    }
  }

  //动画
  @Override protected void initAnimation() {
    super.initAnimation();
    // Loads the animation from the assets folder and loops it until releaseAnimation hides
    // lin_loading and cancels it.
    animationView.setImageAssetsFolder("peter/");
    animationView.setAnimation("data.json");
    animationView.loop(true);
    animationView.playAnimation();
  }

  //停止动画
  @Override protected void releaseAnimation() {
    super.releaseAnimation();
    lin_loading.setVisibility(View.GONE);
    animationView.cancelAnimation();
    animationView.clearAnimation();
  }

  @Override protected void onStart() {
    super.onStart();
    Log.e("topic", "onStart");
  }

  @Override protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    // onUserLeaveHint runs when the user leaves by their own action, such as pressing home, so
    // only that path clears isRefresh.
    isRefresh = false;//不刷新
    Log.e("wanmei", "onUserLeaveHint");
  }

  @Override protected void onResume() {
    super.onResume();
    Log.e("topic", "onResume");
    // Clears the last-row id each time the activity returns to the foreground.
    lastufid = 0;
    Log.e("song", "当前显示出来的item"+mListView.getChildCount()+ "\n" +"position-->"+mListView.getFirstVisiblePosition());
  }

  @Override protected void onPause() {
    super.onPause();
    Log.e("topic", "onPause");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.e("topic", "onDestroy");
  }
  //获取头部数据
  private void getBeforeData() {
    Intent it = getIntent();
    Bundle bundle = it.getExtras();
    //本地纬度和经度
    if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
      myLat = SyridexPreferenceManager.getInstance().getMyLat();
      myLng = SyridexPreferenceManager.getInstance().getMyLng();
    }
  }

  public void bindViewListeners() {
    super.bindViewListeners();
    idcon_shaixuan.setOnClickListener(this);
    icon_edit.setOnClickListener(this);
    text_finish.setOnClickListener(this);
    rel_delete_collection.setOnClickListener(this);
    img_back.setOnClickListener(this);
    btn_refresh.setOnClickListener(this);
    // Ignored in edit mode or before the first adapter exists. Type 2 counts as part-time and any
    // other type as full-time. Details open only when the user, enterprise and job statuses are
    // all 1, and type-1 is passed, so part-time sends 1 and type 1 sends 0.
    mListView.setOnItemClickListener((adapterView, view, i, l) -> {
      if(!flag && mWorkAdapter != null){
        CommunicatedListModel.ResultsBean resultsBean=mWorkAdapter.getmData().get(i);
        int type=resultsBean.getType();//2兼职
        if(type==2){
          int partTimeJobId=resultsBean.getPartTimeJobId();
          if(resultsBean.getUserStatus()==1&&resultsBean.getEnterpriseStatus()==1&&resultsBean.getPartTimeJob().getStatus()==1){
            SyridexJumpUtils.doJumpToActivityJobDetail(this,partTimeJobId,"singlePage",type-1);

          }
        }else{//全职
          int jobId=resultsBean.getJobId();
          if(resultsBean.getUserStatus()==1&&resultsBean.getEnterpriseStatus()==1&&resultsBean.getJob().getStatus()==1){
            SyridexJumpUtils.doJumpToActivityJobDetail(this,jobId,"singlePage",type-1);
          }
        }
      }
    });
    // Cached here and later passed as uid to the deletion request.
    eid = SyridexUtil.getEid(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_goto://去首页
        // The tab event is posted before the main activity starts, so it opens on the home tab.
        EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
        SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
        break;
      case R.id.btn_refresh:
        setupListViewData(0);
        break;
      case R.id.icon_edit:
        // Toggles the delete bar and flag together, so row clicks pause while the bar is shown.
        if (rel_delete_collection.getVisibility() == View.VISIBLE) {
          flag = false;
          rel_delete_collection.setVisibility(View.GONE);
        } else {
          flag = true;
          rel_delete_collection.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.idcon_shaixuan:
        // Opens the filter popup with request code 201 and the current selection; onActivityResult
        // reads what it returns.
        Intent intent_dialog = new Intent(this, SelectPicPopupWindow.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("position1", list_position1);
        bundle.putSerializable("position", position);
        intent_dialog.putExtras(bundle);
        startActivityForResult(intent_dialog, 201);
        break;
      case R.id.text_finish:
        flag = false;
        rel_delete_collection.setVisibility(View.GONE);
        break;
      case R.id.img_back:
        finish();
        break;
      case R.id.rel_delete_collection:
        // Type 1 is passed as the deletion type.
        if (collectionList.size() > 0) {
          showDialogDeleteCollection(this, isCompany, collectionList, "取消", "确定", eid, 1);//默认是关注
        } else {
          toast("请选择要删除的关注");
        }
        break;
    }
  }
  // 加载列表数据，0 为刷新，其它为加载更多
  public void setupListViewData(int loadType) {

    // A refresh clears the end-of-list marker that an empty load-more page sets, so loading more
    // works again.
    if (loadType == 0) {
      mAutoRefresh.setBaseLine(false);
    }
    //判断网络
    if (SyridexNetUtils.isNetworkAvailable(CommunicatedListActivity.this)) {
      rel_seek_no_data.setVisibility(View.GONE);
      setNoNetShow(0, View.GONE);
    } else {
      mAutoRefresh.setRefreshing(false);
      mAutoRefresh.setLoading(false);
      releaseAnimation();
      rel_seek_no_data.setVisibility(View.GONE);
      if (mWorkAdapter != null && mWorkAdapter.getCount() != 0) {
        toast("请检查网络~");
      } else {
        //无网络~
        setNoNetShow(0, View.VISIBLE);
      }
      return;
    }

    Map<String,String> params = new HashMap<String, String>();

    // The uid parameter comes from getEid called with null, not from the cached eid.
    String uid = SyridexUtil.getEid(null);
    params.put("uid",uid );
    // For example, the first load sends p=1, and after two onLoad calls p=3.
    if (loadType == 0) {
      pageIndex=1;
    }
    params.put("p", pageIndex+ "");
    // Coordinates are sent only when non-empty and free of "E", which keeps out
    // scientific-notation strings such as "1.0E-5".
    if(!TextUtils.isEmpty(myLat)&&!myLat.contains("E")){
      params.put("lat",myLat);
    }
    if(!TextUtils.isEmpty(myLng)&&!myLng.contains("E")){
      params.put("lng",myLng);
    }
    // A new spinner dialog is built on every call but shown only when isShowDialog is set; the
    // success, failure and error paths each dismiss it.
    mProgressDialog = new ProgressDialog(CommunicatedListActivity.this);
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    mProgressDialog.setMessage("正在加载...");
    mProgressDialog.setCancelable(true);
    if(isShowDialog){
      mProgressDialog.show();
    }
    // The request runs on the IO scheduler and results are delivered on the main thread, so the
    // callbacks can update views.
    RetrofitHelper.getServer().getUserChatList(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(ResponseBody responseBody) {
            try {
              String  data = responseBody.string();
              final JSONObject respObj = new JSONObject(data);
              // The "no" field chooses the path: -3 opens the error page and leaves the spinners
              // and dialog as they are, 1 is success, and any other value stops the spinners and
              // dismisses the dialog.
              if (-3 == respObj.optInt("no")) {
                SyridexUtil.errorPage(CommunicatedListActivity.this);
              } else if(1==respObj.optInt("no")){
                isShowDialog=false;
                releaseAnimation();
                mProgressDialog.dismiss();
                Gson gson = new Gson();
                if(!TextUtils.isEmpty(data)){
                  CommunicatedListModel communicatedListModel=SyridexGson.fromJson(data,CommunicatedListModel.class);
                  results=communicatedListModel.getResults();
                  if(results!=null){
                    int size =results.size();
                    if(size>0){
                      lastufid= results.get(size-1).getId();
                    }
                    // A refresh builds a new adapter from this page and passes whether the delete
                    // bar is showing, so the rows open in the matching mode.
                    if (loadType == 0) {
                      boolean isShow = rel_delete_collection.getVisibility() == View.VISIBLE ? true:false;
                      mWorkAdapter = new DeliveryRecordAdapter(CommunicatedListActivity.this, results,isShow,loadType);
                      mListView.setAdapter(mWorkAdapter);
                      mWorkAdapter.notifyDataSetChanged();
                      mAutoRefresh.setRefreshing(false);
                      mAutoRefresh.setLoading(false);
                      if(results.size()>0){
                        rel_seek_no_data.setVisibility(View.GONE);
                      }else{
                        // The adapter was just built from the same empty results, so this check
                        // shows the empty-state view.
                        if(mWorkAdapter==null||mWorkAdapter.getmData()==null||mWorkAdapter.getmData().size()<=0){
                          rel_seek_no_data.setVisibility(View.VISIBLE);
                        }
                      }
                    } else {
                      // During load-more, an empty page marks the end of the list through
                      // setBaseLine(true); otherwise the rows are appended to the existing
                      // adapter.
                      if(results.size()==0){
                        mAutoRefresh.setBaseLine(true);
                      }else{
                        mWorkAdapter.addData(results);
                        mWorkAdapter.notifyDataSetChanged();
                      }
                      mAutoRefresh.setRefreshing(false);
                      mAutoRefresh.setLoading(false);
                    }
                  }else{
                    // When results is null, the empty view appears only if no rows exist yet, and
                    // the spinners are not stopped here.
                    if(mWorkAdapter==null||mWorkAdapter.getmData()==null||mWorkAdapter.getmData().size()<=0){
                      rel_seek_no_data.setVisibility(View.VISIBLE);
                    }
                  }

                }
              } else {
                releaseAnimation();
                mAutoRefresh.setRefreshing(false);
                mAutoRefresh.setLoading(false);
                mProgressDialog.dismiss();
              }
            }catch (Exception e){
              e.printStackTrace();
            }
          }

          // If rows are already shown, a toast appears; otherwise the weak-network panel is shown,
          // since errorType 1 selects that text.
          @Override public void onError(Throwable e) {
            releaseAnimation();
            mAutoRefresh.setRefreshing(false);
            mAutoRefresh.setLoading(false);
            if(mWorkAdapter!=null&&mWorkAdapter.getmData()!=null&&mWorkAdapter.getmData().size()>0){
              toast("请检查网络");
            }else{
              setNoNetShow(1, View.VISIBLE);
            }
            mProgressDialog.dismiss();
          }

          @Override public void onComplete() {

          }
        });
  }
  /**
   * 刷新监听。
   */
  @Override
  public void onRefresh() {
    // Clears the paging markers before page one is reloaded.
    last_id=null;
    lastufid=0;
    setupListViewData(0);
  }
  /**
   * 加载监听。
   */
  @Override
  public void onLoad() {
    // Waits 1000 ms before reading the adapter, and loads only when it holds rows. For example,
    // with 20 rows, last_id becomes the id of row 19 and pageIndex goes from 1 to 2 before
    // setupListViewData(1).
    mAutoRefresh.postDelayed(new Runnable() {
      @Override
      public void run() {
        int size=mWorkAdapter.getmData().size();
        if(size!=0){
          last_id=mWorkAdapter.getmData().get(size-1).getId()+"";
          pageIndex++;
          setupListViewData(1);
        }
      }
    }, 1000);
  }


  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 201:
        // Only result code 200 with data updates the filter state, and the next load shows the
        // dialog; no reload starts here.
        if (resultCode == 200) {
          if (data != null) {
            isRefresh=true;
            isShowDialog = true;
            positionid = data.getIntExtra("positionid", 0);
            position = data.getIntExtra("position", 0);
          }
        }
        break;
    }
  }

  /**
   * 显示删除收藏的弹窗
   */
  public void showDialogDeleteCollection(final Context context, boolean isCompanyi, Map<Integer, Integer> collectionId, String content1, String content2, final String uid, final int type) {
    String title = "";
    // A null map counts as zero selected entries.
    int count = collectionId==null ? 0 : collectionId.size();

    // The dialog is shown before getWindow().setContentView, and that call replaces the default
    // content with the custom layout, so the views are found through the window.
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
    dialog.setCancelable(false);
    dialog.show();
    Window window = dialog.getWindow();
    window.setContentView(R.layout.dialog_delete_collection);

    //删除关注
    RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);// 取消
    RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);// 确定
    TextView text_not_login = window.findViewById(R.id.text_not_login);// 取消文字
    TextView text_goto_login = window.findViewById(R.id.text_goto_login);// 确定文字
    TextView text_state_title = window.findViewById(R.id.text_state_title);// 标题

    // A count of 1 gives the singular title; for example, 3 gives "确定要删除这3个职位吗？".
    title = count == 1 ? "确定要删除这条职位吗？" : "确定要删除这" + count + "个职位吗？";
    text_state_title.setText(title);
    text_not_login.setText(content1);
    text_goto_login.setText(content2);
    rel_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });

    rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        //删除
        deleteCollection(context,collectionId, uid,type);
        dialog.dismiss();
      }
    });
  }

  /**
   * 删除或取消关注
   */
  public void deleteCollection(final Context context,Map<Integer, Integer> collectionId, final String uid,final int type) {
    if(collectionId==null){
      return;
    }
    // The spinner dialog is created and shown only while the field is null.
    if(progressDialog==null){
      progressDialog = new ProgressDialog(this);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage("正在删除...");
      progressDialog.setCancelable(true);
      progressDialog.show();
    }
    int count = collectionId.size();
    Map<String,String> params = new HashMap<String, String>();
    // Only keys 0 to 79 are checked, and each key k found becomes favoriteIds[k]; for example,
    // {2:15} sends favoriteIds[2]=15.
    for (int i = 0; i < 80; i++) {
      if (collectionId.containsKey(i)) {
        params.put("favoriteIds"+ "[" + i + "]", String.valueOf(collectionId.get(i)));
      }
    }
    params.put("uid",uid);
    params.put("type", String.valueOf(type));
    RetrofitHelper.getServer().cancelFavorite(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(ResponseBody responseBody) {
            try{
              String data = responseBody.string();
              final JSONObject respObj = new JSONObject(data);
              // This response uses "status" rather than "no". A value of 1 dismisses the spinner
              // and reloads page one, -3 opens the error page, and any other value is only logged.
              int status = respObj.optInt("status");
              if (1 == status) {
                Log.e("song","取消关注成功");
                progressDialog.dismiss();
                setupListViewData(0);
              }else if(-3 == respObj.optInt("status")){
                SyridexUtil.errorPage(CommunicatedListActivity.this);
              }else{
                Log.e("song","取消关注失败");
              }
            }catch (Exception e){
              e.printStackTrace();
            }
          }

          // A failed request only dismisses the spinner, so the selection and the list stay as
          // they were.
          @Override public void onError(Throwable e) {
            progressDialog.dismiss();
          }

          @Override public void onComplete() {

          }
        });
  }
}
