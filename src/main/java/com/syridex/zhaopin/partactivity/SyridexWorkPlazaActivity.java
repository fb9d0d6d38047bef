/*
 * Runs the home list screen for two roles: a job seeker sees job postings and a company sees
 * candidate resumes, chosen once in initViewBase and kept in type as 0 or 1. onCreate sets up the
 * views, EventBus, a broadcast receiver, the city label, the theme pager, the list adapter for the
 * role, scroll paging and location, in that order. Filter changes from the position tabs, the city
 * and district popup, the more-choice popup, the filter chips and broadcasts are stored in fields,
 * then reload through setupListViewData(0), either directly or through a pull-to-refresh.
 * setupListViewData builds one request from all of those fields, and setupListViewData(1) appends
 * the next page using the cursors last and rbLast kept from earlier replies. onResume asks the
 * server for the daily login result, which can show an activity dialog, a daily score page or a
 * reward dialog.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.BannerAdapter2;
import com.syridex.zhaopin.adapters.MoreChoiceShowAdapter;
import com.syridex.zhaopin.adapters.SyridexCompanyListAdapter;
import com.syridex.zhaopin.adapters.SyridexUserListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.DismissEvent;
import com.syridex.zhaopin.event.DoubleClickHomeListEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.event.SurprisePackageGetEvent;
import com.syridex.zhaopin.fragments.SyridexBannerFragment;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.DefaultCity;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexBannerResults;
import com.syridex.zhaopin.models.SyridexBannerWelfare;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CityChoicePopupWindow;
import com.syridex.zhaopin.views.MaterialHeader;
import com.syridex.zhaopin.views.MoreChoiceHomePagePopupWindow;
import com.syridex.zhaopin.views.SSBBannerView;
import com.syridex.zhaopin.views.SSBScreenBoxView;
import com.syridex.zhaopin.views.dialog.OperateActivityDialog;
import com.syridex.zhaopin.views.dialog.SurprisePackageDialog;
import com.syridex.zhaopin.views.dialog.SurprisePackageGetDialog;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * One object receives the callbacks from the screen box, both popups, the list adapter the role
 * uses, the filter chip adapter, location and the refresh layout. Each callback below changes the
 * shared filter fields and starts its own reload. There are two onItemClick overloads: the List
 * one carries district choices and the int one removes a filter chip.
 */
public class SyridexWorkPlazaActivity extends SyridexBaseFragmentActivity implements SSBScreenBoxView.OnItemClickListener, CityChoicePopupWindow.OnItemClickListener, MoreChoiceHomePagePopupWindow.OnItemClickListener, SyridexUserListAdapter.OnItemClickListener, SyridexCompanyListAdapter.OnItemClickListener, MoreChoiceShowAdapter.OnItemClicklistener,
        AMapLocationListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = SyridexWorkPlazaActivity.class.getSimpleName();
    /**
     * Company-side match mode, sent with every company request. A fresh load resets it to "match",
     * each successful reply replaces it with the server's value, and it is passed on to the resume
     * detail screen.
     */
    private String matchType = "match";
    /**
     * Company-side value echoed back to the server. -1 means the parameter is left out, and a
     * fresh load sets it back to -1.
     */
    private int specialStatus = -1;
    @BindView(R.id.tv_workplaze_location)
    TextView tv_workplaze_location;
    /**
     * Prompt strip shared by two messages: location services are off, or (job seeker only) the
     * resume is not shown. The click handler of btn_workplaze_location decides which action
     * applies by checking type and resumeIsOpen.
     */
    @BindView(R.id.rel_workplaza_location)
    RelativeLayout rel_workplaza_location;
    @BindView(R.id.btn_workplaze_location)
    TextView btn_workplaze_location;
    /**
     * Shown for a company when the position tabs report a null list. onTabSelectedCompany sets its
     * texts and button label according to the tab index.
     */
    @BindView(R.id.rel_no_position)
    RelativeLayout rel_no_position;
    @BindView(R.id.tv_release_position_title)
    TextView tv_release_position_title;
    @BindView(R.id.tv_release_position_tips1)
    TextView tv_release_position_tips1;
    @BindView(R.id.tv_release_position_tips2)
    TextView tv_release_position_tips2;
    @BindView(R.id.btn_release_position)
    TextView btn_release_position;
    /**
     * Empty-result state. The reply handlers show it when the list ends up with no rows and hide
     * it as soon as a page with rows arrives.
     */
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;

    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.rel_main_city_location)
    RelativeLayout rel_main_city_location;
    @BindView(R.id.tv_main_city_location)
    TextView tv_main_city_location;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.recycler_home_list)
    RecyclerView recycler_home_list;
    /**
     * Pull-to-refresh and load-more container with this activity as both listeners.
     * setupListViewData and its reply handlers must close the header and footer after each
     * request, otherwise the spinner keeps running.
     */
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    /**
     * No-network or poor-network state whose two texts are chosen in setNoNetShow.
     */
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.ssb_banner)
    SSBBannerView ssb_banner;
    /**
     * Position tab strip. The role decides which data set it loads, and tab selections come back
     * through onTabSelectedUser or onTabSelectedCompany.
     */
    @BindView(R.id.ssb_screen_box)
    SSBScreenBoxView ssb_screen_box;
    /**
     * Horizontal row of the more-choice filters that are in effect. Tapping a chip removes that
     * filter through onItemClick(int).
     */
    @BindView(R.id.screen_choice)
    RecyclerView screen_choice;
    @BindView(R.id.rel_intelligence_recommend)
    RelativeLayout rel_intelligence_recommend;
    @BindView(R.id.tv_more_choice_reset)
    TextView tv_more_choice_reset;
    @BindView(R.id.btn_refresh)
    View btn_refresh;
    @BindView(R.id.rel_screen_choice_condition)
    RelativeLayout rel_screen_choice_condition;
    @BindView(R.id.rel_theme_area)
    RelativeLayout rel_theme_area;
    /**
     * Theme area pager. Each page is a SyridexBannerFragment, and mDotControl holds one
     * RadioButton per page whose view id equals the page index.
     */
    @BindView(R.id.vp_banner)
    ViewPager mHeaderVp;
    @BindView(R.id.banner_dot)
    RadioGroup mDotControl;
    /**
     * Floating image from the daily login reply. A click opens lowerPopUpLink only when a link was
     * received.
     */
    @BindView(R.id.img_lower_pop)
    ImageView img_lower_pop;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    private CityChoicePopupWindow cityChoicePopupWindow;
    private MoreChoiceHomePagePopupWindow choiceHomePagePopupWindow;
    private SyridexUserListAdapter mWorkAdapter;
    private SyridexCompanyListAdapter mTalentAdapter;
    private BannerAdapter2 mBannerAdapter;
    /**
     * 0 for a job seeker and 1 for a company, fixed in initViewBase. Server calls send it as type
     * + 1, that is 1 or 2, and only the adapter for this role is ever created.
     */
    private int type;
    /**
     * Expected-position tabs as handed over by the screen box. setupListViewData treats index 0
     * with positionId1 0 as an "all" tab and skips the last entry.
     */
    public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
    public int resumeExpectPositionsIndex;
    /**
     * Company position tabs. The field keeps the previous list when the callback passes null.
     */
    public List<SyridexCompanyReleaseModel.ResultsBean> list_position;
    private int companyPositionIndex;
    /**
     * Full city name used as the query city and passed to search. Labels show only its first three
     * characters through get3Str. For a job seeker it can stay null until getDefaultLocation
     * replies.
     */
    public String cityAddress;
    /**
     * Districts picked in the city popup. Null or empty means the whole city, and the field is
     * cleared whenever the city changes.
     */
    private List<ScreenCondition> districtDatas;
    /**
     * Set once a load-more reply comes back empty while rows exist. It blocks onLoadMore until the
     * next fresh load clears it.
     */
    private boolean isNoMoreData;
    /**
     * Groups chosen in the more-choice popup, each a name plus its condition list. Null means no
     * extra filters.
     */
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas;
    /**
     * Paging cursor from the last reply. It is overwritten only by non-zero values, so a reply
     * with 0 keeps the previous cursor.
     */
    private int last;
    /**
     * Second company-side paging cursor, handled the same way as last and sent as rbLast.
     */
    private int rbLast;
    /**
     * Job seeker list endpoint. A fresh load sets the primary URL, and an empty primary result
     * switches it to the fallback URL for the rest of that session of paging.
     */
    private String mUrl;
    /**
     * Parameters of the most recent list request. They are handed to the detail screens together
     * with the cursors.
     */
    private OkRequestParams params;
    /**
     * Set from the last row's id before a load-more. The query sends last rather than this id, so
     * here a non-null value only marks that a page cursor applies; a fresh load and the fallback
     * switch set it back to null.
     */
    private String last_id;
    public int previousTotal = 0;// 已经加载的数量
    private boolean isLoading;// 正在加载更多数据..
    /**
     * Id of the signed-in account, read once in initViewBase and sent as uid.
     */
    private String eid;
    LinearLayoutManager linearLayoutManager;
    /**
     * Both fields are copied from preferences only when the stored latitude is not "0", so they
     * keep the last usable fix. They stay null until the first setupListViewData call, and
     * getDailyLoginScore leaves them out while empty.
     */
    private String lat;// 当前定位的纬度数据
    private String lng;// 当前定位的经度数据
    /**
     * Whether the job seeker's resume is shown. It is read in onResume and decides what the prompt
     * button does.
     */
    private boolean resumeIsOpen;
    public String provienceAddress;
    private MoreChoiceShowAdapter mScreenChoiceAdapter;
    /**
     * Time of the previous pull-to-refresh in milliseconds. onRefresh compares it with the current
     * time to tell a fresh fetch from a quick repeat.
     */
    private long refreshTime;
    /**
     * Company-side value returned by each reply and sent back on the next request. A fresh load
     * sets it to null.
     */
    private String specialResumeIds;
    /**
     * Sort choice taken from the "排序方式" filter group. Empty means refresh=uat. The values accepted
     * for refresh differ per role, and any other value becomes an orderBy parameter.
     */
    private String refreshMode;
    /**
     * City reported by the location helper. It is offered in the switch dialog and cleared when
     * the user declines.
     */
    private String locationCity;
    /**
     * Pending IM login. onLoginDone sets it back to null whatever the outcome.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private MyBroadcastReceiver mBroadcastReceiver;
    private OperateActivityDialog operateActivityDialog;
    private SurprisePackageDialog surprisePackageDialog;
    private EveryDayLoginModel.RewardMapBean rewardOneMap;
    private EveryDayLoginModel.RewardMapBean rewardTwoMap;
    /**
     * Set by a SurprisePackageGetEvent with id 0 and consumed in onResume. It is cleared only when
     * the reward dialog is actually shown.
     */
    private boolean isShowSurpriseDialog;
    /**
     * Link and id of the floating image, filled only when the daily login reply has a lower popup
     * of type 1.
     */
    private String lowerPopUpLink;
    private int lowerPopUpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves the @BindView fields from
        // it.
        setContentView(R.layout.activity_syridex_work_plaza);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        registerBroadcast();
        // initViewBase fixes type and the adapters. initThemeArea, bindListener, initLocation and
        // registerObservers all read type, so they must run after it.
        initViewBase();
        initThemeArea();
        bindListener();
        initLocation(0);
        registerObservers();
    }

    /**
     * Listens for three job or position update actions, also sent by openResume in this class. The
     * receiver is unregistered in onDestroy.
     */
    void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_enterprise_job_updated");
        intentFilter.addAction("action_enterprise_job_position_updated");
        intentFilter.addAction("action_expected_job_position_updated");
        mBroadcastReceiver = new MyBroadcastReceiver();
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the daily login reply and its dialogs can come up again each
        // time the screen returns.
        getDailyLoginScore(eid, String.valueOf(type + 1));
        boolean gpsIsOPen = SyridexGpsUtils.gPSIsOPen(this);
        // These locals shadow the lat and lng fields. The fields are refreshed only in
        // setupListViewData.
        String lat = SyridexPreferenceManager.getInstance().getMyLat();
        String lng = SyridexPreferenceManager.getInstance().getMyLng();
        rel_workplaza_location.setVisibility(View.GONE);
        // The whole condition is true exactly when location services are off, whatever the stored
        // latitude. The prompt text then depends on the role.
        if ((!gpsIsOPen || !lat.equals("0")) && !gpsIsOPen) {
            if (type == 1) {// 企业
                tv_workplaze_location.setText(getResources().getString(R.string.workplaze_location_company));
            } else {// 求职
                tv_workplaze_location.setText(getResources().getString(R.string.workplaze_location_position));
            }
            btn_workplaze_location.setText("立即开启");
            rel_workplaza_location.setVisibility(View.VISIBLE);// 恢复位置显示
        }
        // Runs after the location check, so for a job seeker with a hidden resume the resume
        // prompt replaces the location text and button label in the same strip.
        if (type == 0) {
            resumeIsOpen = SyridexUtil.getResumeIsOpen();
            if (!resumeIsOpen) {
                rel_workplaza_location.setVisibility(View.VISIBLE);// 恢复位置显示
                tv_workplaze_location.setText("展示简历，让好机会主动找上门");
                btn_workplaze_location.setText("立即展示");
            }
        }
        // 上传自己的经纬度定位数据
        if (!TextUtils.equals(lat, "0") && !TextUtils.equals(lng, "0")) {
            // Both stored coordinates must differ from "0", which this class treats as having no
            // fix.
            SyridexUtil.uploadLocation(this, SyridexPreferenceManager.getInstance().getMyLng(), SyridexPreferenceManager.getInstance().getMyLat());
        }
        if (cityChoicePopupWindow != null) {
            // The popup's animation style is reapplied 200 ms after resume, and update() is called
            // so the change reaches a window that may already be showing.
            new Handler().postDelayed(() -> {
                cityChoicePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                cityChoicePopupWindow.update();
            }, 200); // 延时200毫秒
        }
        // Banner auto-scroll runs only while the activity is in the foreground; onPause stops it.
        ssb_banner.upDataScoller(true);

        if (isShowSurpriseDialog) {
            // Both reward maps come from an earlier company daily login reply. If either is still
            // null the flag stays set, so a later resume tries again.
            if (rewardOneMap != null && rewardTwoMap != null) {
                SurprisePackageGetDialog surprisePackageGetDialog = new SurprisePackageGetDialog(this, R.style.dialog, rewardOneMap, rewardTwoMap);
                surprisePackageGetDialog.show();
                isShowSurpriseDialog = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ssb_banner.upDataScoller(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered, so that neither EventBus nor the broadcast
        // receiver keeps this destroyed activity.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        // The role is decided here and does not change for the life of the activity.
        if (SyridexUtil.checkIsCompany(this)) {
            type = 1;
        } else {
            type = 0;
        }
        eid = SyridexUtil.getEid(this);
        String defaultCity = "青岛市";
        // Job seeker: the stored location city is used when present; otherwise getDefaultLocation
        // asks the server, so cityAddress stays null until that reply arrives.
        if (type == 0) {
            String city = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
            if (!TextUtils.isEmpty(city)) {// 求职的城市偏好本地不为null
                // The label shows at most three characters of the city; a name of four characters
                // loses its last one, while cityAddress keeps the full name.
                String cityLocation = get3Str(city) + "-全市";
                tv_main_city_location.setText(cityLocation);
                cityAddress = city;
            } else {// 求职的城市偏好本地为null
                getDefaultLocation();
            }
        } else {
            // Company: the company city is tried first, then the job seeker location city, and
            // then the default city.
            String cityName = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
            if (!TextUtils.isEmpty(cityName)) {// 企业的城市切换本地不为null
                String cityNameLocation = get3Str(cityName) + "-全市";
                tv_main_city_location.setText(cityNameLocation);
                cityAddress = cityName;
            } else {// 企业的城市切换本地为null
                String cityNameLocation = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                if (!TextUtils.isEmpty(cityNameLocation)) {// 求职的城市偏好本地不为null
                    String cityLocation = get3Str(cityNameLocation) + "-全市";
                    tv_main_city_location.setText(cityLocation);
                    cityAddress = cityNameLocation;
                } else {// 求职的城市偏好本地为null
                    String cityLocation = defaultCity + "-全市";
                    tv_main_city_location.setText(cityLocation);
                    cityAddress = defaultCity;
                }
            }
        }
        String bannerCity;
        // Covers the job seeker whose city is still being fetched, so the banner never gets a null
        // city here.
        if (!TextUtils.isEmpty(cityAddress)) {
            bannerCity = cityAddress;
        } else {
            bannerCity = defaultCity;
        }
        ssb_banner.initDatas(type, bannerCity, eid);
        // ================设置下拉刷新颜色=================
        MaterialHeader header = (MaterialHeader) swipe_refresh.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        // Lets the footer follow the list when its no-more-data state is shown, matching
        // finishLoadMoreWithNoMoreData in the reply handlers.
        swipe_refresh.setEnableFooterFollowWhenNoMoreData(true);

        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_home_list.setLayoutManager(linearLayoutManager);
        // Only the adapter for this role is created; the other stays null, so code that touches
        // mWorkAdapter or mTalentAdapter must be on the matching type branch.
        if (this.type == 0) {
            mWorkAdapter = new SyridexUserListAdapter(this, null);
            mWorkAdapter.setOnItemClickListener(this);
            recycler_home_list.setAdapter(mWorkAdapter);
        } else {
            mTalentAdapter = new SyridexCompanyListAdapter(this, null);
            mTalentAdapter.setOnItemClickListener(this);
            recycler_home_list.setAdapter(mTalentAdapter);
        }
        ssb_screen_box.setOnItemClickListener(this);
        if (this.type == 0) {
            ssb_screen_box.initUserPositionData();
        } else {
            ssb_screen_box.initCompanyPositionData();
        }
        // This local shadows the linearLayoutManager field. The field keeps the vertical manager
        // of the main list, which the scroll listener and TopSmoothScroller depend on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        screen_choice.setLayoutManager(linearLayoutManager);
        mScreenChoiceAdapter = new MoreChoiceShowAdapter(this, null, screen_choice);
        screen_choice.setAdapter(mScreenChoiceAdapter);
        mScreenChoiceAdapter.setOnItemClicklistener(this);
    }

    private void initThemeArea() {
        // The adapter starts without pages; getBannerData fills it when the reply arrives.
        mBannerAdapter = new BannerAdapter2(getSupportFragmentManager(), null);
        mHeaderVp.setAdapter(mBannerAdapter);
        getBannerData();
    }

    /**
     * Loads the theme area items for the role and lays them out as pages of eight. The company
     * call adds enterpriseId. Errors and replies whose status is not 1 leave the area as it was.
     */
    private void getBannerData() {
        String url;
        String uid = null;
        String role;
        if (type == 0) {// 求职端
            url = SyridexInterfaceUrl.BANNER2;
            role = "job";
        } else {
            url = SyridexInterfaceUrl.BANNERCOMPANY;
            uid = SyridexUtil.getEid(this);
            role = "user";
        }

        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("enterpriseId", uid);
        }
        RetrofitHelper.getServer().getHomepageSpecialArea(role, url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexBannerResults>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexBannerResults homeBannerResutls) {
                        if (homeBannerResutls == null) {
                            return;
                        }
                        int status = homeBannerResutls.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, SyridexWorkPlazaActivity.this);
                        if (status == 1) {
                            final ArrayList<SyridexBannerWelfare> datasList = homeBannerResutls.getResults();
                            if (datasList != null && datasList.size() != 0) {
                                rel_theme_area.setVisibility(View.VISIBLE);
                                // 每页8个，计算页数
                                int pageNums;
                                // Page count is the ceiling of size / 8: 9 items give 9 / 8 + 1 =
                                // 2 pages, and 16 items give exactly 2.
                                if (datasList.size() % 8 == 0) {
                                    pageNums = datasList.size() / 8;
                                } else {
                                    pageNums = datasList.size() / 8 + 1;
                                }
                                // 如果有4个以下，则显示1行
                                if (datasList.size() <= 4) {
                                    ViewGroup.LayoutParams layoutParams = rel_theme_area.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = SyridexDensityUtil.dip2px(SyridexWorkPlazaActivity.this, 120.0f);
                                    rel_theme_area.setLayoutParams(layoutParams);
                                } else {// 4个以上显示2行
                                    ViewGroup.LayoutParams layoutParams = rel_theme_area.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = SyridexDensityUtil.dip2px(SyridexWorkPlazaActivity.this, 230.0f);
                                    rel_theme_area.setLayoutParams(layoutParams);
                                }

                                // 创建fragment的集合
                                List<Fragment> fragments = new ArrayList<Fragment>();
                                // The dots are rebuilt from scratch on each reply, so a reload
                                // does not stack extra dots.
                                mDotControl.removeAllViews();
                                for (int i = 0; i < pageNums; i++) {
                                    SyridexBannerFragment fragment = new SyridexBannerFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", i);
                                    // Every page fragment receives the whole list plus its own
                                    // page index.
                                    bundle.putParcelableArrayList("content", datasList);
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                    RadioButton radioButton = new RadioButton(SyridexWorkPlazaActivity.this);
                                    // View ids equal the page index, which is what lets
                                    // mDotControl.check(0) below select the first dot.
                                    radioButton.setId(i);
                                    // Only dots after the first get a 5 dp left margin, so the row
                                    // has no leading gap.
                                    if (i != 0) {
                                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                        params.leftMargin = SyridexDensityUtil.dip2px(SyridexWorkPlazaActivity.this, 5.0f);
                                        radioButton.setLayoutParams(params);
                                    }
                                    radioButton.setButtonDrawable(null);

                                    radioButton.setBackgroundResource(R.drawable.banner_point);
                                    mDotControl.addView(radioButton);

                                }
                                mDotControl.check(0);// 初始化小圆点

                                // A single page needs no page indicator.
                                if (pageNums > 1) {
                                    mDotControl.setVisibility(View.VISIBLE);
                                } else {
                                    mDotControl.setVisibility(View.GONE);
                                }

                                mBannerAdapter.setDatas(fragments);
                                mBannerAdapter.notifyDataSetChanged();

                                // The first dot and page are selected again because the list may
                                // have replaced an earlier set of pages.
                                RadioButton rb = ((RadioButton) mDotControl
                                        .getChildAt(0));
                                rb.setChecked(true);
                                mHeaderVp.setCurrentItem(0);
                            } else {
                                rel_theme_area.setVisibility(View.GONE);
                            }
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


    @Override
    public void bindListener() {
        super.bindListener();
        rel_main_city_location.setOnClickListener(this);// 城市地址
        rel_search.setOnClickListener(this);
        btn_workplaze_location.setOnClickListener(this);
        tv_more_choice_reset.setOnClickListener(this);
        // Prefetch on scroll. The list must be close to its end, by at most 5 rows when it holds
        // 12 or fewer and by at most 9 rows when it holds more. With 20 rows and last visible
        // index 11, 20 - 11 = 9 starts a load; with 10 rows and last visible index 5, 10 - 5 = 5
        // does too. onScrolled fires often, and the isLoading guard in onLoadMore keeps this to
        // one request at a time. onLoadMore does not use its argument, so null is passed.
        recycler_home_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalDataCount;
                if (type == 0) {
                    totalDataCount = mWorkAdapter.getItemCount();
                } else {
                    totalDataCount = mTalentAdapter.getItemCount();
                }
                // 接近列表底部时预加载下一页
                if (totalDataCount <= 12) {
                    if ((totalDataCount - lastVisibleItem) <= 5) {
                        onLoadMore(null);
                    }
                } else {
                    if ((totalDataCount - lastVisibleItem) <= 9) {
                        onLoadMore(null);
                    }
                }
            }

        });
        btn_refresh.setOnClickListener(this);
        btn_release_position.setOnClickListener(this);
        img_lower_pop.setOnClickListener(this);
        rel_intelligence_recommend.setOnClickListener(this);
    }

    /**
     * Handles pull-to-refresh and autoRefresh. The header is closed by the request handlers, or
     * directly in the short-interval paths. The banner is reloaded for the current city in every
     * case.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 小于2秒触发刷新，则刷新随机数据
        long refreshTime1 = System.currentTimeMillis();
        long charTime = refreshTime1 - refreshTime;
        // refreshTime is updated on every pull, including quick ones. Pulls at 10000 ms and 11500
        // ms differ by 1500 ms, so the second only reshuffles the current rows; a third pull at
        // 14000 ms differs by 2500 ms and fetches again.
        refreshTime = refreshTime1;
        if (charTime < 2000) {
            // In "distance" sort mode a shuffled order would break the sort, so a quick repeat
            // just closes the header and footer.
            if (TextUtils.equals(refreshMode, "distance")) {
                swipe_refresh.finishRefresh();
                swipe_refresh.finishLoadMore();
            } else {
                setupListViewDataRandom();// 下拉刷新
            }
        } else {// 请求数据
            boolean gpsIsOPen = SyridexGpsUtils.gPSIsOPen(this);
            String lat = SyridexPreferenceManager.getInstance().getMyLat();
            if (gpsIsOPen && !lat.equals("0")) {// 当前手机打开位置服务，并且定位成功
                rel_workplaza_location.setVisibility(View.GONE);// 影藏局部定位位置的type
                setupListViewData(0);
            } else if (gpsIsOPen && lat.equals("0")) {// 当前手机打开位置服务，但经纬度是0
                rel_workplaza_location.setVisibility(View.GONE);// 影藏局部定位位置的type
                initLocation(1);
                setupListViewData(0);
            } else if (!gpsIsOPen) {// 当前手机没有打开位置服务
                rel_workplaza_location.setVisibility(View.VISIBLE);// 恢复位置显示
                setupListViewData(0);
            } else {// 当前手机是其他情况下
                setupListViewData(0);
            }
        }
        ssb_banner.initDatas(type, cityAddress, eid);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only one page request runs at a time. isLoading is cleared by the reply, by an error,
        // or at once when the list is empty.
        if (isLoading || isNoMoreData) {
            return;
        }
        isLoading = true;
        // The cursor is taken from the last row of the current list. An empty list has nothing to
        // page from, so the footer is closed right away.
        if (type == 0) {
            int size = mWorkAdapter.getData().size();
            if (size != 0) {
                SyridexWorkListRootModel.ResultsBean resultsBean = mWorkAdapter.getData().get(size - 1);
                last_id = String.valueOf(resultsBean.getId());
                setupListViewData(1);
            } else {
                isLoading = false;
                swipe_refresh.finishLoadMore();
            }
        } else {
            int size = mTalentAdapter.getData().size();
            if (size != 0) {
                SyridexTalentInofModel.Results results = mTalentAdapter.getData().get(size - 1);
                last_id = String.valueOf(results.getId());
                setupListViewData(1);
            } else {
                isLoading = false;
                swipe_refresh.finishLoadMore();
            }
        }
    }

    /**
     * Model 0, run once from onCreate, reads the cached city, registers the success listener and
     * may offer a city switch. Any other model only restarts location and relies on that earlier
     * listener.
     */
    void initLocation(int model) {
        if (model == 0) {
            locationCity = SSBLocation.getInstance().getCity();
            SSBLocation.getInstance().setOnLocationResultListener(new SSBLocation.OnLocationResultListener() {
                @Override
                public void onLocationSuccess(AMapLocation aMapLocation) {// 定位成功
                    // A successful fix triggers autoRefresh, which goes through onRefresh and so
                    // reloads the list with the new coordinates.
                    swipe_refresh.autoRefresh();
                }

                @Override
                public void onLocationError() {
                }
            });

            if (!TextUtils.isEmpty(locationCity)) {
                String cityName;
                if (type == 0) {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                } else {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
                }
                // If a city preference exists and differs from the located city, the user is asked
                // whether to switch. Without a preference the located city is stored silently for
                // the next launch, and the label is not changed here.
                if (!TextUtils.isEmpty(cityName)) {
                    if (!cityName.equals(locationCity)) {
                        String content = "当前定位为" + locationCity + "，是否切换";
                        cancelSubmitDialog(this, content, "取消", "切换");
                    }
                } else {
                    if (type == 0) {
                        SyridexPreferenceCityManager.getInstance().setCityNameLocation(locationCity);
                    } else {
                        SyridexPreferenceCityManager.getInstance().setCityNameCompany(locationCity);
                    }
                }
            }
        } else {
            SSBLocation.getInstance().startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
    }

    /**
     * 加载本地城市地址
     */
    private void getDefaultLocation() {
        // Job seeker fallback when no city is stored. The first returned region gives the city and
        // province; an empty city string falls back to the default city, and the result is saved
        // as the location city preference. An empty result list changes nothing.
        String uid = SyridexUtil.getEid(getApplicationContext());
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(uid))
            params.put("uid", uid);
        RetrofitHelper.getServer().getExpectRegions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DefaultCity defaultCity) {
                        if (defaultCity == null) {
                            return;
                        }
                        SyridexUtil.checkLoginIsSuccess(defaultCity.getStatus(), SyridexWorkPlazaActivity.this);
                        if (defaultCity != null) {
                            if (defaultCity.getResults() != null && defaultCity.getResults().size() > 0) {
                                String string = defaultCity.getResults().get(0).getCityStr();
                                if (!TextUtils.isEmpty(string)) {
                                    String cityName = get3Str(string) + "-全市";
                                    tv_main_city_location.setText(cityName);
                                    SyridexWorkPlazaActivity.this.cityAddress = string;
                                } else {
                                    tv_main_city_location.setText("青岛市-全市");
                                    SyridexWorkPlazaActivity.this.cityAddress = "青岛市";
                                }
                                SyridexPreferenceCityManager.getInstance().setCityNameLocation(SyridexWorkPlazaActivity.this.cityAddress);
                                // The province is kept only for the search screen and is set to
                                // null when the server sends none.
                                string = defaultCity.getResults().get(0).getProvinceStr();
                                if (!TextUtils.isEmpty(string)) {
                                    SyridexWorkPlazaActivity.this.provienceAddress = string;
                                } else {
                                    SyridexWorkPlazaActivity.this.provienceAddress = null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_main_city_location.setText("青岛市-全市");
                        cityAddress = "青岛市";
                        provienceAddress = null;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the first three characters for labels. Null and empty strings come back unchanged,
     * and strings of three or fewer characters are returned as they are, so "abcd" becomes "abc"
     * and "ab" stays "ab".
     */
    public String get3Str(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() > 3) {
            str = str.substring(0, 3);
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.btn_refresh) {
            // Goes through onRefresh, so a tap within 2 seconds of the last refresh reshuffles
            // instead of fetching.
            swipe_refresh.autoRefresh();
        } else if (i == R.id.btn_release_position) {
            // Only companies act on this button. A frozen account gets a toast. A certified
            // account goes on by authmsgState, and any other value, or an empty state, does
            // nothing. An uncertified account is offered the publish flow.
            if (type == 1) {
                int completed = SyridexUtil.getEnterpriseCompleted(this);
                String authmsgState = SyridexUtil.getAuthmsgState(this);
                if (completed == 2) {// 用户被冻结
                    ToastUtil.showCenter(this, "当前企业已被冻结，请联系客服解冻");
                } else {// 未冻结
                    if (completed == 1) {// 已认证
                        if (!TextUtils.isEmpty(authmsgState)) {
                            if (authmsgState.equals("1") || authmsgState.equals("3")) {// 认证成功
                                SyridexJumpUtils.doJumpToActivity(this, PositionManagementActivity.class);
                            } else if (authmsgState.equals("2") || authmsgState.equals("4")) {// 没有提交企业认证或提交失败
                                SyridexUtil.showUnPassed(this, SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgState.equals("5")) {// 认证中
                                ToastUtil.showCenter(this, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    } else {// 未认证
                        SyridexUtil.showReleasePositionNew(this, SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                }
            }
        } else if (i == R.id.btn_workplaze_location) {
            // One button, two actions. A job seeker with a hidden resume makes it visible, and
            // anyone else is sent to the system location settings; the strip is hidden on the
            // assumption that the user turns location on there.
            if (type == 0 && !resumeIsOpen) {// 求职端简历展示没打开
                openResume();
            } else {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));// 打开Settings的位置页面
                rel_workplaza_location.setVisibility(View.GONE);// 影藏局部定位位置的type
            }
        } else if (i == R.id.img_lower_pop) {
            // Without a link from the daily login reply the image is inert. Otherwise the click is
            // reported and the link opens in the in-app page.
            if (TextUtils.isEmpty(lowerPopUpLink)) {
                return;
            }
            clickPopUp(lowerPopUpId);
            Intent intent = new Intent(this, SyridexBannerActivity.class);
            intent.putExtra("url", lowerPopUpLink);
            intent.putExtra("flag", "show");
            startActivity(intent);
        } else if (i == R.id.rel_intelligence_recommend) {
            SyridexJumpUtils.doJumpToActivity(this, SsbIntelligenceRecommendListActivity.class);
        } else if (i == R.id.rel_main_city_location) {
            // Other popups are closed first. The city popup is created once and reused, and each
            // time it is opened it gets the current district choice.
            popupWindowDismiss();
            if (cityChoicePopupWindow == null) {
                cityChoicePopupWindow = new CityChoicePopupWindow(this, true, cityAddress);
                cityChoicePopupWindow.setOnItemClickListener(this);
            }
            cityChoicePopupWindow.updataDatas(districtDatas);
            cityChoicePopupWindow.showAtLocation(rel_title, Gravity.START, 0, 0);
        } else if (i == R.id.rel_search) {
            popupWindowDismiss();
            clickSearch();
        } else if (i == R.id.tv_more_choice_reset) {
            // Clearing the filters hides the chip row and refreshes through onRefresh. refreshMode
            // is left as it was.
            moreChoiceDatas = null;
            rel_screen_choice_condition.setVisibility(View.GONE);
            swipe_refresh.autoRefresh();
        }
    }

    private void clickPopUp(int id) {
        // Fire-and-forget report of a floating image click; the reply and any error are ignored.
        RetrofitHelper.getServer().clickPopup(eid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to show the job seeker's resume (workStatus 1). On status 1 it updates the
     * local user record, toasts and hides the prompt; otherwise it toasts the server message when
     * there is one.
     */
    private void openResume() {
        OkRequestParams params = new OkRequestParams();
        params.put("workStatus", "1");
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", eid);
        RetrofitHelper.getServer().updateResumeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject object = null;
                        try {
                            String string = responseBody.string();
                            object = new JSONObject(string);
                            if (object.optInt("status") == 1) {
                                SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq("1"));
                                toast("简历展示成功");
                                rel_workplaza_location.setVisibility(View.GONE);// 影藏局部定位位置的type
                            } else {
                                if (!TextUtils.isEmpty(object.optString("msg")))
                                    toast(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A body that could not be read or parsed leaves object null and ends here
                        // without a broadcast.
                        if (object == null) {
                            return;
                        }
                        // Status -3 leads to the error page. Any other status sends the
                        // expected-position broadcast, which this activity's own receiver answers
                        // by clearing the cached expected jobs and reloading the tabs.
                        if (object.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexWorkPlazaActivity.this);
                        } else {
                            SyridexUtil.sendBroadcast(SyridexWorkPlazaActivity.this, "action_expected_job_position_updated");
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

    /**
     * 点击搜索
     */
    private void clickSearch() {
        // Passes the current city and province to search. A job seeker also gets the first
        // expected position as the default keyword when the cached resume has one. Each role logs
        // its own analytics event.
        Intent intent = new Intent(this, SyridexSearchActivity.class);
        intent.putExtra("cityAddress", cityAddress);
        intent.putExtra("provienceAddress", provienceAddress);
        if (type == 0) {
            SyridexMyResumeModel allExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
            if (allExpectJobs != null) {
                if (allExpectJobs.getDetail() != null) {
                    if (allExpectJobs.getDetail().getResumeExpectPositions() != null) {
                        if (allExpectJobs.getDetail().getResumeExpectPositions().size() > 0) {
                            String position1 = allExpectJobs.getDetail().getResumeExpectPositions().get(0).getPosition1();
                            intent.putExtra("default", position1);
                        }
                    }
                }
            }
            MobclickAgent.onEvent(this, "employee_home_search");
        } else {
            MobclickAgent.onEvent(this, "enterprise_home_search");
        }
        startActivity(intent);
    }

    @Override
    public void onItemClickScreen() {
        // The more-choice popup is created once with the server role code (type + 1). Each opening
        // gets the current choices, which are null after a reset.
        if (choiceHomePagePopupWindow == null) {
            choiceHomePagePopupWindow = new MoreChoiceHomePagePopupWindow(this, type + 1);
            choiceHomePagePopupWindow.setOnItemClickListener(this);
        }
        choiceHomePagePopupWindow.updataDatas(moreChoiceDatas);
        choiceHomePagePopupWindow.showAsDropDown(rel_title);
    }

    @Override
    public void onItemClickEditPosition() {
    }

    @Override
    public void onTabSelectedUser(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions, int resumeExpectPositionsIndex) {
        this.resumeExpectPositions = resumeExpectPositions;
        this.resumeExpectPositionsIndex = resumeExpectPositionsIndex;
        // The recommendation entry is shown only when there is exactly one tab and its positionId1
        // is 9999; in every other case it is hidden.
        if (resumeExpectPositions != null && resumeExpectPositions.size() == 1) {
            int positionId1 = resumeExpectPositions.get(0).getPositionId1();
            if (positionId1 == 9999) {
                rel_intelligence_recommend.setVisibility(View.VISIBLE);
            } else {
                rel_intelligence_recommend.setVisibility(View.GONE);
            }
        } else {
            rel_intelligence_recommend.setVisibility(View.GONE);
        }
        // Any tab change starts a fresh load with the new selection.
        setupListViewData(0);
    }

    @Override
    public void onTabSelectedCompany(List<SyridexCompanyReleaseModel.ResultsBean> list_position, int companyPositionIndex) {
        // The index is stored before the null check, so setupListViewData can clamp it later if it
        // is out of range.
        this.companyPositionIndex = companyPositionIndex;
        rel_no_position.setVisibility(View.GONE);
        if (list_position != null) {
            this.list_position = list_position;
            if (list_position.size() > 0) {
                // The selected position's positionId1 is saved as the job id channel before the
                // reload.
                int jobId1 = list_position.get(companyPositionIndex).getPositionId1();
                SyridexPreferenceManager.getInstance().setJobIdChannel(jobId1);
            }
            setupListViewData(0);
        } else {
            rel_no_position.setVisibility(View.VISIBLE);
            // With a null list, index 0 shows the manage-positions variant and any other index
            // shows the publish-first-position variant with an extra tip.
            if (companyPositionIndex == 0) {
                tv_release_position_title.setText("当前没有在招职位哦");
                tv_release_position_tips1.setText("上线职位招揽更多人才吧！");
                tv_release_position_tips2.setVisibility(View.GONE);
                btn_release_position.setText("管理职位");
            } else {
                tv_release_position_title.setText("快点发布第一个职位");
                tv_release_position_tips1.setText("寻找心仪的求职者吧！");
                tv_release_position_tips2.setVisibility(View.VISIBLE);
                tv_release_position_tips2.setText("发布后班币+50");
                btn_release_position.setText("立即发布");
            }
        }
    }

    /**
     * Builds and sends one list request from the shared filter fields. loadMore 0 resets paging
     * and replaces the list, and 1 appends using the stored cursors. The job seeker branch can
     * switch to a fallback URL and call itself with 1 when the primary list is empty.
     */
    private void setupListViewData(int loadMore) {
        if (loadMore == 0) {
            // A fresh load forgets every paging state: the cursor flag, no-more-data and the
            // disabled footer.
            last_id = null;
            previousTotal = 0;
            isNoMoreData = false;
            swipe_refresh.resetNoMoreData();
            swipe_refresh.setEnableLoadMore(true);// 恢复上拉状态
            // Shows the header animation for the request that follows.
            swipe_refresh.autoRefreshAnimationOnly();
            if (type == 0) {// 求职端
                // A fresh job seeker load starts at the primary URL. The reply handler may switch
                // to WORKNFONOTTWO when this URL returns no rows.
                mUrl = SyridexInterfaceUrl.WORKNFOTWO;
            } else {// 企业
                // Company-side values echoed from earlier replies start over on a fresh load.
                matchType = "match";
                specialResumeIds = null;
                specialStatus = -1;
            }
        }

        // Without a network the request is skipped, the header and footer are closed and the
        // no-connection state is shown.
        if (!SyridexNetUtils.isNetworkAvailable(this)) {
            swipe_refresh.finishRefresh();
            swipe_refresh.finishLoadMore();
            setNoNetShow(0, View.VISIBLE);
            return;
        }

        String cMyLat = SyridexPreferenceManager.getInstance().getMyLat();
        // Coordinates are refreshed only from a real fix; otherwise the previous values are kept,
        // and they may still be null.
        if (!cMyLat.equals("0")) {
            lat = SyridexPreferenceManager.getInstance().getMyLat();
            lng = SyridexPreferenceManager.getInstance().getMyLng();
        }
        if (type == 0) {// 求职端
            OkRequestParams params = new OkRequestParams();
            params.put("uid", eid);
            // Null coordinates and the string form of Double.MIN_VALUE are left out of the query.
            if (lat != null && lng != null && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                params.put("lat", lat);// 当前用户定位的纬度
                params.put("lng", lng);// 当前用户定位的经度
            }
            params.put("infix", "infix");

            // On load-more the cursor sent is last from the previous reply; last_id only has to be
            // non-null.
            if (loadMore == 1) {
                if (last_id != null) {
                    params.put("last", String.valueOf(last));
                }
            }
            if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
                // 如果选择的是全部则获取全部的数据
                if (resumeExpectPositionsIndex == 0 && resumeExpectPositions.get(0).getPositionId1() == 0) {
                    // For the "all" tab every real position is sent. Index 0, the "all" tab, and
                    // the last entry are skipped: with 5 entries, i runs from 1 to 3 and fills
                    // positionIds1[0..2] and positionIds[0..2].
                    int size = resumeExpectPositions.size();
                    // The last entry is the 随便看看 tab, not an expected position.
                    for (int i = 1; i < size - 1; i++) {
                        params.put("positionIds1[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId1()));
                        params.put("positionIds[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId()));
                    }
                } else {
                    // Any other tab sends just the selected position.
                    params.put("positionIds1[0]", String.valueOf(resumeExpectPositions.get(resumeExpectPositionsIndex).getPositionId1()));
                    params.put("positionIds[0]", String.valueOf(resumeExpectPositions.get(resumeExpectPositionsIndex).getPositionId()));
                }
            }

            if (cityAddress != null) {
                params.put("workCity", cityAddress);// 当前选择的城市
            }

            // District codes keep their list position, so an entry with an empty code leaves a
            // gap, for example workDistrictCodes[0] and workDistrictCodes[2].
            if (districtDatas != null && districtDatas.size() > 0) {
                int size = districtDatas.size();
                for (int i = 0; i < size; i++) {
                    String upParam = districtDatas.get(i).getUpParam();
                    if (!TextUtils.isEmpty(upParam))
                        params.put("workDistrictCodes[" + i + "]", upParam);
                }
            }

            // 刷新模式
            if (TextUtils.isEmpty(refreshMode)) {
                params.put("refresh", "uat");
            } else {
                // Job seeker sort: "uat" and "jup" go as refresh, and any other value, such as
                // "distance", is sent as orderBy=2 instead.
                if (TextUtils.equals(refreshMode, "uat") || TextUtils.equals(refreshMode, "jup")) {
                    params.put("refresh", refreshMode);
                } else {
                    params.put("orderBy", "2");
                }
            }

            // Each chosen group adds its own parameters. setParamsData takes the first chosen
            // entry's code.
            if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                int size = moreChoiceDatas.size();
                for (int i = 0; i < size; i++) {
                    SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                    String name = siftMoreChoiceModelDemo.getName();
                    List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
                    switch (name) {// 更多选择数据
                        case "排序方式":// 没有作用
                            break;
                        case "薪资范围":
                            // Salary and base salary send a single value; an empty code leaves the
                            // parameter out.
                            String salaryPrams = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(salaryPrams))
                                params.put("salary", salaryPrams);
                            break;
                        case "真实底薪":
                            String baseSalary = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(baseSalary))
                                params.put("baseSalary", baseSalary);
                            break;
                        case "学历要求":
                            String degree = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(degree)) {
                                int sizeXl = screenConditionList.size();
                                // Degree, experience and scale send a scalar when the group has
                                // one entry. Otherwise every chosen entry is sent under its own
                                // list index; with entries 1 and 3 chosen out of four, only
                                // degrees[1] and degrees[3] are sent. Nothing is sent when the
                                // first chosen entry has no code.
                                if (sizeXl == 1) {
                                    params.put("degree", degree);
                                } else {
                                    for (int j = 0; j < sizeXl; j++) {
                                        ScreenCondition screenCondition = screenConditionList.get(j);
                                        boolean isChoice = screenCondition.isChoice();
                                        if (isChoice) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam))
                                                params.put("degrees[" + j + "]", upParam);// 根据情况传参
                                        }
                                    }
                                }
                            }
                            break;
                        case "工作经验":
                            String experience = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(experience)) {
                                int sizegzjy = screenConditionList.size();
                                if (sizegzjy == 1) {
                                    params.put("experience", experience);
                                } else {
                                    for (int j = 0; j < sizegzjy; j++) {
                                        ScreenCondition screenCondition = screenConditionList.get(j);
                                        boolean isChoice = screenCondition.isChoice();
                                        if (isChoice) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam))
                                                params.put("experiences[" + j + "]", upParam);// 根据情况传参
                                        }
                                    }
                                }
                            }
                            break;
                        case "企业规模":
                            String gm = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(gm)) {
                                int sizeGm = screenConditionList.size();
                                if (sizeGm == 1) {
                                    params.put("scale", gm);
                                } else {
                                    for (int j = 0; j < sizeGm; j++) {
                                        ScreenCondition screenCondition = screenConditionList.get(j);
                                        boolean isChoice = screenCondition.isChoice();
                                        if (isChoice) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam))
                                                params.put("scales[" + j + "]", upParam);// 根据情况传参
                                        }
                                    }
                                }
                            }
                            break;
                        case "企业福利":
                            // Welfare has no single-value form and sends each chosen code by its
                            // index.
                            int sizefl = screenConditionList.size();
                            for (int j = 0; j < sizefl; j++) {
                                ScreenCondition screenCondition = screenConditionList.get(j);
                                boolean isChoice = screenCondition.isChoice();
                                if (isChoice) {
                                    String upParam = screenCondition.getUpParam();
                                    if (!TextUtils.isEmpty(upParam))
                                        params.put("commodities[" + j + "]", upParam);// 根据情况传参
                                }
                            }
                            break;
                        case "视频筛选":
                            String existVideo = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(existVideo))
                                params.put("existVideo", existVideo);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Kept so the job detail screen receives the exact query that produced the list.
            this.params = params;
            RetrofitHelper.getServer().getUserHomepageList(this.mUrl, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexWorkListRootModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexWorkListRootModel workListRootModel) {
                            if (workListRootModel == null) {
                                return;
                            }
                            int status = workListRootModel.getStatus();
                            SyridexUtil.checkLoginIsSuccess(status, SyridexWorkPlazaActivity.this);
                            // Every non-null reply clears the network state and closes header and
                            // footer. isLoading is also cleared before the status check, so a
                            // failing status still lets paging continue.
                            setNoNetShow(0, View.GONE);
                            isLoading = false;
                            swipe_refresh.finishRefresh();
                            swipe_refresh.finishLoadMore();
                            swipe_refresh.finishRefresh(1000);
                            if (status == 1) {// 成功
                                int last = workListRootModel.getLast();
                                // A reply without a cursor keeps the one from an earlier page.
                                if (last != 0) {
                                    SyridexWorkPlazaActivity.this.last = last;
                                }
                                List<SyridexWorkListRootModel.ResultsBean> results = workListRootModel.getResults();
                                if (results != null && results.size() != 0) {
                                    rel_seek_no_data.setVisibility(View.GONE);
                                    // A fresh result replaces the rows and scrolls smoothly back
                                    // to the first row; a load-more appends.
                                    if (loadMore == 0) {
                                        mWorkAdapter.updateRes(results);
                                        previousTotal = mWorkAdapter.getItemCount();
                                        // TopSmoothScroller lines row 0 up with the top edge, so
                                        // the list lands exactly at its start.
                                        TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(SyridexWorkPlazaActivity.this);
                                        linearSmoothScroller.setTargetPosition(0);
                                        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                                    } else {
                                        mWorkAdapter.addRes(results);
                                    }
                                } else {
                                    // 无岗位数据，然后再请求一次另一个接口
                                    if (mUrl.equals(SyridexInterfaceUrl.WORKNFONOTTWO)) {
                                        // On the fallback URL an empty page is final. With rows
                                        // already shown it marks no more data; with none it shows
                                        // the empty state and turns off load-more.
                                        if (mWorkAdapter.getItemCount() > 0) {
                                            // 没有更多数据显示
                                            swipe_refresh.finishLoadMoreWithNoMoreData();
                                            isNoMoreData = true;
                                        } else {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                            swipe_refresh.setEnableLoadMore(false);// 屏蔽上拉，无数据不可以加载
                                        }
                                    } else {
                                        // The primary URL returned nothing, so the request is
                                        // repeated on the fallback URL. A fresh load clears the
                                        // old rows first.
                                        if (loadMore == 0) {
                                            mWorkAdapter.clear();
                                        }
                                        mUrl = SyridexInterfaceUrl.WORKNFONOTTWO;
                                        last_id = null;
                                        // Calling with 1 keeps the paging reset done above, and
                                        // because last_id is null no cursor is sent, so the
                                        // fallback starts at its first page. mUrl stays on the
                                        // fallback until the next fresh load.
                                        setupListViewData(1);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipe_refresh.finishRefresh();
                            swipe_refresh.finishLoadMore();
                            swipe_refresh.finishRefresh(1000);
                            isLoading = false;
                            // With no rows on screen the poor-network state is shown. With rows
                            // the list stays and only a toast appears.
                            if (mWorkAdapter.getItemCount() == 0) {
                                setNoNetShow(1, View.VISIBLE);
                            } else {
                                toast("请检查网络~");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {// 企业端
            OkRequestParams params = new OkRequestParams();
            params.put("uid", SyridexUtil.getEid(this));
            if (lat != null && lng != null && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                params.put("lat", lat);
                params.put("lng", lng);
            }
            // On load-more each of the two cursors is sent only when an earlier reply set it to
            // non-zero.
            if (loadMore == 1) {
                if (last_id != null) {// 表示加载更多
                    if (last != 0) {// 匹配人才last存在并且不为0
                        params.put("last", String.valueOf(last));
                    }
                    if (rbLast != 0) {// 主动投递rbLast存在并且不为0
                        params.put("rbLast", String.valueOf(rbLast));
                    }
                }
            }
            // Company-side values from the previous reply are echoed back; a fresh load has just
            // reset them.
            if (!TextUtils.isEmpty(specialResumeIds)) {// specialResumeIds存在，表示上一次有数据
                params.put("specialResumeIds", specialResumeIds);
            }
            if (specialStatus != -1) {
                params.put("specialStatus", String.valueOf(specialStatus));
            }
            params.put("matchType", matchType);// 初始为匹配人才
            params.put("infix", "infix");
            if (list_position != null && list_position.size() > 0) {
                // 如果选择的是全部则获取全部的数据
                if (companyPositionIndex == 0 && list_position.get(0).getPositionId1() == 0) {
                    // For the company "all" tab, every entry after index 0 is sent. Unlike the job
                    // seeker tabs there is no trailing entry to skip.
                    int size = list_position.size();
                    for (int i = 1; i < size; i++) {
                        params.put("positionIds1[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId1()));
                        params.put("positionIds[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId()));
                    }
                } else {
                    // A stale index is clamped to the first tab and written back to the field, so
                    // later requests and the tab index agree.
                    if (companyPositionIndex >= list_position.size()) {// 下标越界时回到第一个
                        companyPositionIndex = 0;
                    }
                    params.put("positionIds1[0]", String.valueOf(list_position.get(companyPositionIndex).getPositionId1()));
                    params.put("positionIds[0]", String.valueOf(list_position.get(companyPositionIndex).getPositionId()));
                }
            }

            if (cityAddress != null) {
                params.put("cityStr", cityAddress);
            }

            // Only the first district is sent, by name, and the adapter receives the same text for
            // display; an empty string clears it when no district is chosen.
            if (districtDatas != null && districtDatas.size() > 0) {
                String content = districtDatas.get(0).getContent();
                if (!TextUtils.isEmpty(content)) {
                    params.put("districtStr", content);
                }
                mTalentAdapter.setAreaData(content);
            } else {
                mTalentAdapter.setAreaData("");
            }
            // 刷新模式
            if (TextUtils.isEmpty(refreshMode)) {
                params.put("refresh", "uat");
            } else {
                // Company sort: "uat" and "rup" go as refresh, and any other value is sent as
                // orderBy=1.
                if (TextUtils.equals(refreshMode, "uat") || TextUtils.equals(refreshMode, "rup")) {
                    params.put("refresh", refreshMode);
                } else {
                    params.put("orderBy", "1");
                }
            }
            if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                int size = moreChoiceDatas.size();
                for (int i = 0; i < size; i++) {
                    SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                    String name = siftMoreChoiceModelDemo.getName();
                    List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
                    // This local int shadows the role field inside the loop. It first maps the
                    // group name to a case number and then picks the parameters.
                    int type = -1;
                    switch (name) {// 更多选择数据
                        case "排序方式":// 没有作用
                            type = 0;
                            break;
                        case "视频筛选":
                            type = 1;
                            break;
                        case "工作经验":
                            type = 2;
                            break;
                        case "年龄":
                            type = 3;
                            break;
                        case "学历要求":
                            type = 4;
                            break;
                        case "性别":
                            type = 5;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0:
                            break;
                        case 1:
                            String existVideo = setParamsData(screenConditionList);
                            // Unlike the job seeker branch, existVideo is sent even when no entry
                            // is chosen, with an empty value.
                            params.put("existVideo", existVideo);
                            break;
                        case 2:
                            int sizeExp = screenConditionList.size();
                            if (sizeExp == 1) {
                                String expenrience = setParamsData(screenConditionList);
                                if (!TextUtils.isEmpty(expenrience)) {
                                    // For a one-entry experience group, the values "0" and "11" go
                                    // as experience and any other value goes as expRange.
                                    if (TextUtils.equals(expenrience, "0") || TextUtils.equals(expenrience, "11")) {
                                        params.put("experience", expenrience);
                                    } else {
                                        params.put("expRange", expenrience);
                                    }
                                }
                            } else {
                                for (int j = 0; j < sizeExp; j++) {
                                    ScreenCondition screenCondition = screenConditionList.get(j);
                                    boolean isChoice = screenCondition.isChoice();
                                    if (isChoice) {
                                        String upParam = screenCondition.getUpParam();
                                        if (!TextUtils.isEmpty(upParam))
                                            params.put("experiences[" + j + "]", upParam);// 根据情况传参
                                    }
                                }
                            }
                            break;
                        case 3:
                            String age = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(age)) {
                                params.put("age", age);
                            }
                            break;
                        case 4:
                            int size1 = screenConditionList.size();
                            if (size1 == 1) {
                                String xlyq = setParamsData(screenConditionList);
                                // A one-entry degree group sends its value even when it is empty.
                                params.put("degree", xlyq);
                            } else {
                                for (int j = 0; j < size1; j++) {
                                    ScreenCondition screenCondition = screenConditionList.get(j);
                                    boolean isChoice = screenCondition.isChoice();
                                    if (isChoice) {
                                        String upParam = screenCondition.getUpParam();
                                        if (!TextUtils.isEmpty(upParam))
                                            params.put("degrees[" + j + "]", upParam);// 根据情况传参
                                    }
                                }
                            }
                            break;
                        case 5:
                            String gender = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(gender)) {
                                params.put("gender", gender);
                            }
                            break;
                    }
                }
            }

            this.params = params;
            RetrofitHelper.getServer().getCompanyHomepageList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexTalentInofModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyridexTalentInofModel talentInofModel) {
                            if (talentInofModel == null) {
                                return;
                            }
                            int status = talentInofModel.getStatus();
                            SyridexUtil.checkLoginIsSuccess(status, SyridexWorkPlazaActivity.this);
                            swipe_refresh.finishRefresh();
                            swipe_refresh.finishLoadMore();
                            swipe_refresh.finishRefresh(1000);
                            isLoading = false;
                            setNoNetShow(0, View.GONE);
                            if (status == 1) {
                                int last = talentInofModel.getLast();
                                if (last != 0) {
                                    SyridexWorkPlazaActivity.this.last = last;
                                }
                                int rbLast = talentInofModel.getRbLast();
                                if (rbLast != 0) {
                                    SyridexWorkPlazaActivity.this.rbLast = rbLast;
                                }
                                // The special values and matchType are replaced on every
                                // successful reply, even one with no rows, and are sent back on
                                // the next request.
                                specialResumeIds = talentInofModel.getSpecialResumeIds();
                                specialStatus = talentInofModel.getSpecialStatus();
                                matchType = talentInofModel.getMatchType();
                                List<SyridexTalentInofModel.Results> results = talentInofModel.getResults();
                                if (results != null && results.size() != 0) {
                                    rel_seek_no_data.setVisibility(View.GONE);
                                    if (loadMore == 0) {
                                        mTalentAdapter.updateRes(results);
                                        previousTotal = mTalentAdapter.getItemCount();
                                        TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(SyridexWorkPlazaActivity.this);
                                        linearSmoothScroller.setTargetPosition(0);
                                        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                                    } else {
                                        mTalentAdapter.addRes(results);
                                    }
                                } else {
                                    // A fresh load with no rows clears the list, shows the empty
                                    // state and disables load-more. There is no fallback endpoint
                                    // on the company side.
                                    if (loadMore == 0) {
                                        mTalentAdapter.clear();
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                        swipe_refresh.setEnableLoadMore(false);// 屏蔽上拉，无数据不可以加载
                                    } else {
                                        // An empty load-more page marks the end when rows exist;
                                        // otherwise the empty state is shown.
                                        int size = mTalentAdapter.getData().size();
                                        if (size > 0) {
                                            // 没有更多数据显示
                                            swipe_refresh.finishLoadMoreWithNoMoreData();
                                            isNoMoreData = true;
                                        } else {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                            swipe_refresh.setEnableLoadMore(false);// 屏蔽上拉，无数据不可以加载
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipe_refresh.finishRefresh();
                            swipe_refresh.finishLoadMore();
                            swipe_refresh.finishRefresh(1000);
                            isLoading = false;
                            // Same rule as the job seeker branch: the error state appears only
                            // when no rows are shown.
                            if (mTalentAdapter.getData().size() == 0) {
                                setNoNetShow(1, View.VISIBLE);
                            } else {
                                toast("请检查网络~");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 显示或隐藏无网络提示，isNoNet为0表示无法连接，否则表示网络不佳
     */
    private void setNoNetShow(int isNoNet, int isShow) {
        // Any isShow value other than View.VISIBLE hides the state and ignores isNoNet.
        if (isShow == View.VISIBLE) {
            if (isNoNet == 0) {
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
     * Returns the code of the first chosen entry, or "" when none is chosen. For entries [a
     * unchosen, b chosen with "3", c chosen with "5"] it returns "3". The result is null when the
     * chosen entry has no code.
     */
    private String setParamsData(List<ScreenCondition> screenConditions) {
        String salaryStr = "";
        int size = screenConditions.size();
        for (int i = 0; i < size; i++) {
            ScreenCondition screenCondition = screenConditions.get(i);
            boolean isChoice = screenCondition.isChoice();
            if (isChoice) {
                salaryStr = screenCondition.getUpParam();
                return salaryStr;
            }
        }
        return salaryStr;
    }

    /**
     * 随机刷新
     */
    private void setupListViewDataRandom() {
        // Reorders only the rows already loaded, through SyridexUtil.randomList. No request is
        // sent and the paging cursors are unchanged.
        if (type == 0) {
            List<SyridexWorkListRootModel.ResultsBean> models = mWorkAdapter.getData();
            if (models != null) {
                if (models.size() > 0) {
                    List models2 = SyridexUtil.randomList(models);
                    mWorkAdapter.updateRes(models2);// 直接刷新
                }
            }
        } else {
            List<SyridexTalentInofModel.Results> results = mTalentAdapter.getData();
            if (results != null) {
                if (results.size() > 0) {
                    List results2 = SyridexUtil.randomList(results);
                    mTalentAdapter.updateRes(results2);// 直接刷新
                }
            }
        }
        swipe_refresh.finishRefresh();
        // Puts the footer back into its no-more-data state when the list had already reached its
        // end.
        if (isNoMoreData) {
            swipe_refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onListItemClick(int position) {
        // Quick repeated taps are ignored, so only one detail screen opens.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        if (type == 0) {
            if (mWorkAdapter == null || mWorkAdapter.getItemCount() == 0) {
                return;
            }
            // The event carries the full list, query, cursor and URL. It is posted sticky so that
            // a subscriber registered after startActivity still receives it.
            JobDetailsEvent jobDetailsEvent = new JobDetailsEvent();
            jobDetailsEvent.setPosition(position);
            jobDetailsEvent.setResults(mWorkAdapter.getData());
            jobDetailsEvent.setParams(params);
            jobDetailsEvent.setLast(last);
            jobDetailsEvent.setUrl(mUrl);
            jobDetailsEvent.setFrom("homePage");
            EventBus.getDefault().postSticky(jobDetailsEvent);
            startActivity(new Intent(this, SsbJobDetailsActivity.class));
        } else {// 求职人详情
            SyridexUtil.updataYouMeng(this, "enterprise_resume_info");
            // The company event adds both cursors, the match and special values and the stored
            // enterprise job id, so the resume screen sees the same query state.
            int jobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
            CompanySeeResumeEvent companySeeResumeEvent = new CompanySeeResumeEvent();
            companySeeResumeEvent.setPosition(position);
            companySeeResumeEvent.setResults(mTalentAdapter.getData());
            companySeeResumeEvent.setParams(params);
            companySeeResumeEvent.setLast(last);
            companySeeResumeEvent.setRbLast(rbLast);
            companySeeResumeEvent.setMatchType(matchType);
            companySeeResumeEvent.setJobId(jobId);
            companySeeResumeEvent.setFrom("homePage");
            companySeeResumeEvent.setSpecialResumeIds(specialResumeIds);
            companySeeResumeEvent.setSpecialStatus(specialStatus);
            EventBus.getDefault().postSticky(companySeeResumeEvent);
            Intent intent = new Intent(this, SsbCompanySeeResumeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 查看职位视频
     *
     * @param position
     */
    @Override
    public void onListItemVideoClick(int position) {
        // The bundle holds no video list and starts at position 0, page 1. The clicked row's id
        // goes under "enterpriseId" for both roles: a job seeker sends the posting's eid and a
        // company sends the candidate's uid, told apart by fromType.
        Intent intent = new Intent(this, SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("videoList", null);
        bundle.putInt("passPosition", 0);
        bundle.putInt("pageIndex", 1);
        bundle.putInt("loadType", 0);
        if (type == 0) {
            int eid = mWorkAdapter.getItem(position).getEid();
            bundle.putInt("enterpriseId", eid);
            bundle.putString("fromType", "positionInfo");
        } else {
            int uid = mTalentAdapter.getItem(position).getUid();
            bundle.putInt("enterpriseId", uid);
            bundle.putString("fromType", "positionInfoCom");
        }
        bundle.putString("origin", "list");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(List<ScreenCondition> districtDatas) {
        // District choice from the city popup. The label shows the city, the first district and a
        // suffix when more than one district is chosen, each name cut to three characters. With
        // two districts the label reads city-first district followed by that suffix.
        this.districtDatas = districtDatas;
        if (this.districtDatas != null && this.districtDatas.size() > 0) {
            String province = get3Str(this.districtDatas.get(0).getContent());
            String cityLocation;
            if (this.districtDatas.size() == 1) {
                cityLocation = get3Str(cityAddress) + "-" + province;
            } else {
                cityLocation = get3Str(cityAddress) + "-" + province + "等";
            }
            tv_main_city_location.setText(cityLocation);
        } else {
            tv_main_city_location.setText(get3Str(cityAddress) + "-全市");
        }
        // The list jumps to the top before the fresh load so the new rows are seen from their
        // start.
        recycler_home_list.scrollToPosition(0);
        setupListViewData(0);
    }

    @Override
    public void onSwitchCity() {
        Intent intent = new Intent(this, SyridexCitySelectActivity.class);
        // Request code 0 is handled in onActivityResult, which applies the picked city.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onSiftItemClick(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas) {
        // A null list is stored but nothing else happens; there is no reload and the chips stay as
        // they were.
        this.moreChoiceDatas = moreChoiceDatas;
        if (this.moreChoiceDatas != null) {
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = this.moreChoiceDatas.get(0);
            String name = siftMoreChoiceModelDemo.getName();
            // Only the first group is checked for the sort option, and its first condition's code
            // becomes refreshMode; without a sort group refreshMode keeps its earlier value.
            if (TextUtils.equals(name, "排序方式")) {
                ScreenCondition screenCondition = siftMoreChoiceModelDemo.getScreenConditionList().get(0);
                String upParam = screenCondition.getUpParam();
                refreshMode = upParam;
            }
            recycler_home_list.scrollToPosition(0);
            setupListViewData(0);
            initSiftData();
        }
    }

    private void initSiftData() {

        // Collects the chips to show. A group whose first condition reads "不限" is left out, and
        // any other group adds its whole condition list.
        List<ScreenCondition> datas = new ArrayList<>();
        if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
            int size = moreChoiceDatas.size();
            for (int i = 0; i < size; i++) {
                List<ScreenCondition> screenConditions = moreChoiceDatas.get(i).getScreenConditionList();
                if (screenConditions != null && screenConditions.size() > 0) {
                    if (!TextUtils.equals(screenConditions.get(0).getContent(), "不限")) {
                        datas.addAll(screenConditions);
                    }
                }
            }
        }
        if (datas.size() > 0) {
            rel_screen_choice_condition.setVisibility(View.VISIBLE);
            mScreenChoiceAdapter.updateRes(datas);
        } else {
            rel_screen_choice_condition.setVisibility(View.GONE);
            mScreenChoiceAdapter.updateRes(new ArrayList<>());
        }
    }

    /**
     * screen_choice adapter点击删除item
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Removes one chip and the matching condition from moreChoiceDatas, then reloads. The item
        // is read before removeItem, because the removal shifts the positions.
        ScreenCondition screenCondition = mScreenChoiceAdapter.getItem(position);
        mScreenChoiceAdapter.removeItem(position);
        String title = screenCondition.getTitle();
        if (type == 0) {
            // The group index is fixed per title, so this depends on the popup listing the job
            // seeker groups in this order: sort, video, salary, base salary, experience, degree,
            // scale, welfare.
            switch (title) {
                case "排序方式":
                    removeDatas(screenCondition, moreChoiceDatas.get(0).getScreenConditionList());
                    break;
                case "薪资范围":
                    removeDatas(screenCondition, moreChoiceDatas.get(2).getScreenConditionList());
                    break;
                case "真实底薪":
                    removeDatas(screenCondition, moreChoiceDatas.get(3).getScreenConditionList());
                    break;
                case "学历要求":
                    removeDatas(screenCondition, moreChoiceDatas.get(5).getScreenConditionList());
                    break;
                case "工作经验":
                    removeDatas(screenCondition, moreChoiceDatas.get(4).getScreenConditionList());
                    break;
                case "企业福利":
                    removeDatas(screenCondition, moreChoiceDatas.get(7).getScreenConditionList());
                    break;
                case "企业规模":
                    removeDatas(screenCondition, moreChoiceDatas.get(6).getScreenConditionList());
                    break;
                case "视频筛选":
                    removeDatas(screenCondition, moreChoiceDatas.get(1).getScreenConditionList());
                    break;
            }
        } else {
            // Company groups are matched by position in the order sort, video, experience, age,
            // degree, gender, the same mapping setupListViewData uses.
            int caseType = -1;
            switch (title) {
                case "性别":
                    caseType = 5;
                    break;
                case "视频筛选":
                    caseType = 1;
                    break;
                case "学历要求":
                    caseType = 4;
                    break;
                case "工作经验":
                    caseType = 2;
                    break;
                case "年龄":
                    caseType = 3;
                    break;
                case "排序方式":
                    caseType = 0;
                    break;
            }
            switch (caseType) {
                case 0:
                    removeDatas(screenCondition, moreChoiceDatas.get(0).getScreenConditionList());
                    break;
                case 1:
                    removeDatas(screenCondition, moreChoiceDatas.get(1).getScreenConditionList());
                    break;
                case 2:
                    removeDatas(screenCondition, moreChoiceDatas.get(2).getScreenConditionList());
                    break;
                case 3:
                    removeDatas(screenCondition, moreChoiceDatas.get(3).getScreenConditionList());
                    break;
                case 4:
                    removeDatas(screenCondition, moreChoiceDatas.get(4).getScreenConditionList());
                    break;
                case 5:
                    removeDatas(screenCondition, moreChoiceDatas.get(5).getScreenConditionList());
                    break;
            }
        }
        // Once the last chip is gone, all filters are dropped and the row is hidden. refreshMode
        // is not changed here.
        if (mScreenChoiceAdapter.getItemCount() == 0) {
            rel_screen_choice_condition.setVisibility(View.GONE);
            moreChoiceDatas = null;
        }
        setupListViewData(0);
    }

    /**
     * Removes the first condition whose content equals the chip's content. The break is needed
     * because size was read before the loop and remove shifts later entries, so going on could
     * skip entries or read past the end.
     */
    private void removeDatas(ScreenCondition screenCondition, List<ScreenCondition> screenConditions) {
        int size = screenConditions.size();
        String content1 = screenCondition.getContent();
        for (int i = 0; i < size; i++) {
            ScreenCondition screenCondition2 = screenConditions.get(i);
            String content = screenCondition2.getContent();
            if (TextUtils.equals(content, content1)) {
                screenConditions.remove(i);
                break;
            }
        }
    }

    /**
     * Reloads the position tabs when another screen changes jobs. Clearing the cached job list
     * first makes initCompanyPositionData or initUserPositionData load fresh data.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("action_enterprise_job_updated", action)) {
                // A job update received while logged out closes this screen through the error page
                // instead of reloading.
                if (SyridexUtil.checkLogin(context)) {
                    SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                    ssb_screen_box.initCompanyPositionData();
                } else {
                    SyridexUtil.errorPage(SyridexWorkPlazaActivity.this);
                    finish();
                }
            } else if (TextUtils.equals("action_enterprise_job_position_updated", action)) {
                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                ssb_screen_box.initCompanyPositionData();
            } else if (TextUtils.equals("action_expected_job_position_updated", action)) {
                SyridexPreferenceManager.getInstance().setUserAllExpextJobs(null);
                ssb_screen_box.initUserPositionData();
            }
        }
    }

    @Subscribe
    public void onEvent(DismissEvent event) {
        popupWindowDismiss();
    }

    @Subscribe
    public void onEvent(SurprisePackageGetEvent event) {
        if (event != null) {
            int id = event.getId();
            // Only id 0 marks the reward dialog for the next onResume.
            if (id == 0) {
                isShowSurpriseDialog = true;
            }
        }
    }

    @Subscribe
    public void onEvent(DoubleClickHomeListEvent event) {
        // A double tap elsewhere on the home list starts a fresh load without the two-second
        // shuffle rule of onRefresh.
        setupListViewData(0);
    }

    /**
     * Closes whichever of the two popups is showing; either may still be null.
     */
    public void popupWindowDismiss() {
        if (cityChoicePopupWindow != null && cityChoicePopupWindow.isShowing()) {
            cityChoicePopupWindow.dismiss();
        }

        if (choiceHomePagePopupWindow != null && choiceHomePagePopupWindow.isShowing()) {
            choiceHomePagePopupWindow.dismiss();
        }
    }

    /**
     * 切换定位城市的确认弹出框
     */
    public void cancelSubmitDialog(Context context, String text, String no_login, String goto_login) {
        // Not cancelable, so the user must choose. The custom layout is set on the window after
        // show().
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_submit);
        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_un_login.setText(text);
        text_not_login.setText(no_login);
        text_goto_login.setText(goto_login);
        // Declining only forgets the located city; the stored preference is kept.
        rel_not_login.setOnClickListener(v -> {
            dialog.dismiss();
            locationCity = null;// 清除数据
        });
        // Accepting stores the city for the current role, drops the districts and reloads. This
        // label uses the full city name rather than get3Str.
        rel_goto_login.setOnClickListener(v -> {
            tv_main_city_location.setText(locationCity + "-全市");
            if (type == 0) {
                SyridexPreferenceCityManager.getInstance().setCityNameLocation(locationCity);
            } else {
                SyridexPreferenceCityManager.getInstance().setCityNameCompany(locationCity);
            }
            cityAddress = locationCity;
            districtDatas = null;
            setupListViewData(0);
            dialog.cancel();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // umeng
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only request 0 with result code 0 and a city different from the current one is
                // applied; the same city changes nothing.
                if (resultCode == 0) {
                    if (data != null) {
                        String cityAdd = data.getStringExtra("city");
                        if (!TextUtils.equals(cityAdd, cityAddress)) {// 表示切换
                            cityAddress = cityAdd;
                            String cityName = cityAdd;
                            // The popup may not exist yet if it was never opened, so it is created
                            // here so that it holds the new city.
                            if (cityChoicePopupWindow == null) {
                                cityChoicePopupWindow = new CityChoicePopupWindow(SyridexWorkPlazaActivity.this, true, cityAddress);
                                cityChoicePopupWindow.setOnItemClickListener(this);
                            }
                            cityChoicePopupWindow.updataCityData(cityAddress);
                            if (type == 0) {
                                SyridexPreferenceCityManager.getInstance().setCityNameLocation(cityName);
                            } else {
                                SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityName);
                            }
                            districtDatas = null;// 切换了城市重置区域
                            String cityLocation = get3Str(cityAddress) + "-全市";
                            tv_main_city_location.setText(cityLocation);
                            setupListViewData(0);
                        }
                    }
                }
                break;
        }
    }


    /**
     * 注册云信在线状态监听：被踢下线时跳错误页，需要重新登录时重新登录
     */
    private void registerObservers() {
        // Observing starts only for a logged-in session. The callback checks isLogout again,
        // because it can fire after a logout.
        if (!SyridexSettingActivity.isLogout) {
            if (SyridexUtil.checkLogin(this)) {
                NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
                    if (SyridexSettingActivity.isLogout) {
                        return;
                    }
                    // Being kicked out opens the error page. A state that calls for a new login
                    // marks the app offline and logs in again with the credentials of the current
                    // role.
                    if (code == StatusCode.KICKOUT) {
                        SyridexUtil.errorPage(SyridexWorkPlazaActivity.this);
                    } else if (code.shouldReLogin()) {
                        SyridexConstants.isOnline = false;
                        if (type == 0) {
                            loginYunXin(SyridexUtil.getUserYunxinCount(), SyridexUtil.getUserYunxinPass());
                        } else {
                            loginYunXin(SyridexUtil.getComYunxinCount(), SyridexUtil.getComYunxinPass());
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * 登录云信
     */
    private void loginYunXin(String account, String passWord) {
        // On success the app is marked online and the account is cached and saved. Every outcome
        // ends in onLoginDone, which clears the pending request and the progress dialog.
        LoginInfo loginInfo = new LoginInfo(account, passWord);
        loginRequest = NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                SyridexConstants.isOnline = true;
                Log.e("song", "登录成功->" + param);
                LogUtil.i("song", "login success");
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, passWord);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                if (code == 302 || code == 404) {
                    Log.e(TAG, "登录失败原因->" + R.string.login_failed);
                } else {
                    Log.e(TAG, "登录失败返回的错误码->" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "登录异常->" + R.string.login_exception);
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    // 缓存用户登录信息
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    /**
     * Used after a fresh load. SNAP_TO_START lines the target row up with the list's start edge
     * rather than just bringing it into view.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }


    }

    /**
     * Reports today's login with role code, coordinates when known, app and device details, and
     * receives the popups to show. uid is eid and type is "1" or "2".
     */
    private void getDailyLoginScore(String uid, String type) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("type", type);
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("lng", lng);
        }
        params.put("deviceType", "2");// 安卓
        // 应用版本
        String versionName = SyridexUtil.getVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            params.put("appVersion", versionName);
        }
        // 手机品牌
        String phone = Build.MANUFACTURER;
        // 手机型号
        String phoneModel = Build.MODEL;
        // 手机系统版本
        String phoneSystemModel = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(phone)) {
            params.put("phoneFirm", phone);
        }
        if (!TextUtils.isEmpty(phoneModel)) {
            params.put("phoneVersion", phoneModel);
        }
        if (!TextUtils.isEmpty(phoneSystemModel)) {
            params.put("phoneSystemVersion", phoneSystemModel);
        }
        // 用户设备ID
        params.put("device", SyridexUtil.getAndroid_Id(this));
        // 渠道
        params.put("market", String.valueOf(SyridexUtil.getUmengChannel(this)));
        RetrofitHelper.getServer().everydayLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EveryDayLoginModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(EveryDayLoginModel everyDayLoginModel) {
                        // Replies that arrive while the activity is finishing are dropped, so no
                        // dialog is shown on a closing window.
                        if (SyridexWorkPlazaActivity.this == null || isFinishing()) {
                            return;
                        }
                        if (everyDayLoginModel == null) {
                            return;
                        }

                        int status = everyDayLoginModel.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, SyridexWorkPlazaActivity.this);
                        String hint = everyDayLoginModel.getHint();
                        // The hint is only stored; other screens read it from preferences.
                        if (!TextUtils.isEmpty(hint)) {
                            SyridexPreferenceManager.getInstance().setVideoGuideStr(hint);
                        }
                        EveryDayLoginModel.LowerPopUpBean lowerPopUp = everyDayLoginModel.getLowerPopUp();
                        // Without a lowerPopUp the image keeps its earlier state; a type other
                        // than 1 hides it.
                        if (lowerPopUp != null) {
                            // This local type is the popup kind and shadows the role field, which
                            // is why the role is read below through
                            // SyridexWorkPlazaActivity.this.type.
                            int type = lowerPopUp.getType();
                            if (type == 1) {
                                img_lower_pop.setVisibility(View.VISIBLE);
                                Glide.with(SyridexWorkPlazaActivity.this).load(lowerPopUp.getImage()).into(img_lower_pop);
                                lowerPopUpLink = lowerPopUp.getLink();
                                lowerPopUpId = lowerPopUp.getId();
                            } else {
                                img_lower_pop.setVisibility(View.GONE);
                            }
                        }
                        EveryDayLoginModel.EntryPopUpBean entryPopUp = everyDayLoginModel.getEntryPopUp();
                        // Status 1: an activity popup, if present, wins over the daily reward and
                        // sets the per-role flag to true, so the reward is still owed. Otherwise
                        // the reward is shown now, as the score page for a job seeker or the gift
                        // dialog for a company, and the flag is cleared.
                        if (status == 1) {
                            if (entryPopUp != null && entryPopUp.getType() == 1) {
                                // 运营活动弹窗
                                if (surprisePackageDialog != null && surprisePackageDialog.isShowing()) {
                                    surprisePackageDialog.dismiss();
                                }
                                operateActivityDialog = new OperateActivityDialog(SyridexWorkPlazaActivity.this, R.style.dialog, entryPopUp.getImage(), entryPopUp.getLink(), entryPopUp.getId());
                                operateActivityDialog.show();
                                if (SyridexWorkPlazaActivity.this.type == 0) {
                                    SyridexPreferenceManager.getInstance().setShowUserEveryDay(true);
                                } else {
                                    SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(true);
                                }
                            } else {//不是运营活动弹窗
                                if (SyridexWorkPlazaActivity.this.type == 0) {
                                    Intent intent2 = new Intent(SyridexWorkPlazaActivity.this, SyridexDailyLoginActivity.class);
                                    intent2.putExtra("dailyScore", everyDayLoginModel.getScore());
                                    startActivity(intent2);
                                    SyridexPreferenceManager.getInstance().setShowUserEveryDay(false);
                                } else {
                                    //每日登录弹惊喜大礼包
                                    rewardOneMap = everyDayLoginModel.getRewardOneMap();
                                    rewardTwoMap = everyDayLoginModel.getRewardTwoMap();
                                    // The company reward dialog needs both reward maps. The maps
                                    // are also kept for the follow-up dialog shown in onResume.
                                    if (rewardOneMap != null && rewardTwoMap != null) {
                                        if (operateActivityDialog != null && operateActivityDialog.isShowing()) {
                                            operateActivityDialog.dismiss();
                                        }
                                        surprisePackageDialog = new SurprisePackageDialog(SyridexWorkPlazaActivity.this, R.style.dialog, rewardOneMap, rewardTwoMap);
                                        surprisePackageDialog.show();
                                    }
                                    SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(false);
                                }
                            }
                        } else if (status == 0) {
                            if (entryPopUp != null && entryPopUp.getType() == 1) {
                                // 运营活动弹窗
                                if (surprisePackageDialog != null && surprisePackageDialog.isShowing()) {
                                    surprisePackageDialog.dismiss();
                                }
                                operateActivityDialog = new OperateActivityDialog(SyridexWorkPlazaActivity.this, R.style.dialog, entryPopUp.getImage(), entryPopUp.getLink(), entryPopUp.getId());
                                operateActivityDialog.show();
                            } else {//不是运营活动弹窗
                                if (SyridexWorkPlazaActivity.this.type == 0) {
                                    if (SyridexPreferenceManager.getInstance().getShowUserEveryDay()) {
                                        Intent intent2 = new Intent(SyridexWorkPlazaActivity.this, SyridexDailyLoginActivity.class);
                                        intent2.putExtra("dailyScore", everyDayLoginModel.getScore());
                                        startActivity(intent2);
                                        SyridexPreferenceManager.getInstance().setShowUserEveryDay(false);
                                    }
                                } else {
                                    if (SyridexPreferenceManager.getInstance().getShowCompanyEveryDay()) {
                                        //每日登录弹惊喜大礼包
                                        rewardOneMap = everyDayLoginModel.getRewardOneMap();
                                        rewardTwoMap = everyDayLoginModel.getRewardTwoMap();
                                        if (rewardOneMap != null && rewardTwoMap != null) {
                                            if (operateActivityDialog != null && operateActivityDialog.isShowing()) {
                                                operateActivityDialog.dismiss();
                                            }
                                            surprisePackageDialog = new SurprisePackageDialog(SyridexWorkPlazaActivity.this, R.style.dialog, rewardOneMap, rewardTwoMap);
                                            surprisePackageDialog.show();
                                        }
                                        SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(false);
                                    }
                                }
                            }

                        }

                    }
                });
    }
}
