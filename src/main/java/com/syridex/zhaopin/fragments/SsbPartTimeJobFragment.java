/*
 * Shows the home list of part-time jobs for a job seeker or, when the stored account is a company,
 * a list of part-time résumés, and queries the server again whenever the sort order, district
 * filter, extra filters, city or selected position changes. Setup runs in onViewCreated: a
 * broadcast receiver is registered, initLayoutViews works out the account type, coordinates and
 * city and builds the matching adapter, and bindViewListener wires up clicks and infinite scroll.
 * Every list query goes through setupListViewData, which rebuilds the request from the shared
 * filter fields and either replaces the rows (operate 0) or appends the next page keyed by lastId
 * (operate 1). The flags isLoading and isNoMoreData gate paging. The last params and lastId travel
 * in sticky EventBus events to the detail screens.
 */
package com.syridex.zhaopin.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SsbCompanyPartTimeJobListAdapter;
import com.syridex.zhaopin.adapters.SsbUserPartTimeJobListAdapter;
import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.DoubleClickHomeListEvent;
import com.syridex.zhaopin.event.HomeListGoToTopEvent;
import com.syridex.zhaopin.event.HomePositionEmptyEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.event.PropPayAddDetailEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.DefaultCity;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SelectPartJobActivity;
import com.syridex.zhaopin.partactivity.SyridexChangePartTimeJobResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexCitySelectActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.partactivity.SsbCompanySeeResumeActivity;
import com.syridex.zhaopin.partactivity.SsbJobDetailsActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CityChoicePopupWindow;
import com.syridex.zhaopin.views.MaterialHeader;
import com.syridex.zhaopin.views.MoreChoiceHomePagePopupWindow;
import com.syridex.zhaopin.views.SSBBannerView;
import com.syridex.zhaopin.views.SSBScreenBoxPositionView;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SsbPartTimeJobFragment extends Fragment implements OnRefreshListener,
        OnLoadMoreListener, SsbUserPartTimeJobListAdapter.OnItemClickListener
        , View.OnClickListener, SsbCompanyPartTimeJobListAdapter.OnItemClickListener
        , SSBScreenBoxPositionView.OnItemClickPartListener, RadioGroup.OnCheckedChangeListener
        , MoreChoiceHomePagePopupWindow.OnItemClickListener, CityChoicePopupWindow.OnItemClickListener {

    public static final String TAG = "SsbPartTimeJobFragment";

    /**
     * Sort keys sent as the sort parameter, indexed by orderBy as set in onCheckedChanged (0
     * recommend, 1 newest, 2 distance); the seeker and company arrays differ only in the middle
     * key, so orderBy must stay within 0 to 2 for both.
     */
    private String[] userDataType = new String[]{"uat", "jup", "distance"};
    private String[] companyDataType = new String[]{"uat", "jct", "distance"};

    /**
     * Holds the negation of the last visibility hint, as stored by setUserVisibleHint, so the
     * checks on !isVisibleToUser in onResume, onPause and the double-click handler run when the
     * last hint was true; it starts false, so those checks also pass before any hint arrives.
     */
    private boolean isVisibleToUser;
    /**
     * Whether the back-to-top button was last requested to be shown; the scroll listener posts an
     * event only when this value flips, and visibility changes post the stored value again so the
     * host matches this list.
     */
    private boolean isShowTop;

    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    @BindView(R.id.ssb_banner)
    SSBBannerView ssb_banner;
    @BindView(R.id.recycler_home_list)
    RecyclerView recycler_home_list;
    @BindView(R.id.rg_sift_rule)
    RadioGroup rg_sift_rule;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rb_distance)
    RadioButton rb_distance;

    @BindView(R.id.tv_city_condition)
    TextView tv_city_condition;
    @BindView(R.id.img_city_condition)
    ImageView img_city_condition;
    @BindView(R.id.rel_city_condition)
    RelativeLayout rel_city_condition;
    @BindView(R.id.tv_city_condition_num)
    TextView tv_city_condition_num;

    @BindView(R.id.tv_sift_condition)
    TextView tv_sift_condition;
    @BindView(R.id.img_sift_condition)
    ImageView img_sift_condition;
    @BindView(R.id.rel_sift_condition)
    RelativeLayout rel_sift_condition;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    @BindView(R.id.btn_choice_part_time_job)
    TextView btn_choice_part_time_job;
    @BindView(R.id.btn_release_position)
    TextView btn_release_position;
    @BindView(R.id.lin_part_time_job_empty)
    LinearLayout lin_part_time_job_empty;
    @BindView(R.id.rel_no_position)
    RelativeLayout rel_no_position;
    @BindView(R.id.ssb_screen_box)
    SSBScreenBoxPositionView ssb_screen_box;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;


    /**
     * City name used for banner and list queries; it comes from the argument first and is then
     * replaced by initLayoutViews, by getDefaultLocation's response or by the city picker result,
     * and it may stay null until one of those runs.
     */
    private String cityAddress;
    /**
     * Value from SyridexUtil.getEid, sent as userId in list queries and as uid in the region
     * request when not empty.
     */
    private String eid;
    /**
     * Coordinates kept as strings; list queries send them only when neither is empty, "0" or the
     * literal 4.9E-324, otherwise the server gets no lat and lng at all.
     */
    private String lat;
    private String lng;

    /**
     * Set once a load-more page comes back empty while rows already exist; it blocks further
     * onLoadMore calls until a full reload (operate 0) clears it, and it restores the no-more
     * footer after a shuffle refresh.
     */
    private boolean isNoMoreData;
    /**
     * True from the start of setupListViewData until its response or error arrives; onLoadMore
     * returns early while it is set, so the scroll listener, which fires on every scroll step,
     * cannot start a second page request for the same cursor.
     */
    private boolean isLoading;

    /**
     * Index into userDataType and companyDataType; the value 2 (distance) also turns the quick
     * second pull-to-refresh into a no-op instead of a shuffle.
     */
    private int orderBy;
    /**
     * Paging cursor returned by the server with each page; a full reload resets it to 0, and it is
     * sent as lastId only for load-more requests.
     */
    private int lastId;
    /**
     * Last request built by setupListViewData; it is handed with lastId to the detail screens so
     * they can fetch further pages with the same filters and sort.
     */
    private OkRequestParams params;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Time of the previous pull-to-refresh in milliseconds, compared against the next pull to
     * detect two pulls less than 2000 ms apart.
     */
    private long refreshTime;

    private SsbCompanyPartTimeJobListAdapter companyPartTimeJobListAdapter;
    private SsbUserPartTimeJobListAdapter userPartTimeJobListAdapter;

    /**
     * Selected position tab on each side. For the seeker, index 0 sends every expected position id
     * and other indices send none; for the company, index 0 sends no jobId and other indices send
     * that position's id.
     */
    private int userPosition;
    private int companyPosition;
    /**
     * Data delivered by the screen box callbacks: userPositions fills positionIds,
     * companyPositions supplies jobId, and the expected regions build the district summary for the
     * change-résumé screen.
     */
    private List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> userPositions;
    private List<ReleasePartTimeJobsModel.ResultsBean> companyPositions;
    private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;
    /**
     * Districts chosen in the city popup; null or empty means the whole city. A change of city
     * resets it to null so old districts are never sent with a new city.
     */
    private List<ScreenCondition> districtDatas;
    /**
     * Decided once in initLayoutViews; only the adapter for this account type is created, so the
     * other adapter field stays null and every access to an adapter first branches on this flag.
     */
    private boolean isCompany;

    /**
     * Created and registered at most once, in registerBroadcast.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Popups and the purchase dialog are created lazily on first use and reused afterwards, so
     * their construction arguments are fixed at that first use.
     */
    private MoreChoiceHomePagePopupWindow choiceHomePagePopupWindow;
    private CityChoicePopupWindow cityChoicePopupWindow;
    private BuyPropCardDialog buyPropCardDialog;

    /**
     * The city argument is read in onCreate, but initLayoutViews usually replaces it with a stored
     * or fetched city.
     */
    public static SsbPartTimeJobFragment newInstance(String city) {
        SsbPartTimeJobFragment fragment = new SsbPartTimeJobFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the inverted hint and, when the fragment becomes visible, posts the current
     * back-to-top state so the host shows or hides that button for this list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = !isVisibleToUser;
        if (isVisibleToUser) {
            EventBus.getDefault().post(new HomeListGoToTopEvent(isShowTop));
        }
    }

    /**
     * hide:true view:false
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views with ButterKnife, then registers with EventBus only if not yet
        // registered; a view can be rebuilt while the fragment instance survives, and
        // unregistering happens only in onDestroy, so registering again unchecked would make
        // EventBus throw.
        View view = inflater.inflate(R.layout.ssb_part_time_job_fragment, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is built without newInstance; cityAddress then
        // stays null until initLayoutViews sets it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityAddress = bundle.getString("city");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order of these steps matters: initLayoutViews creates linearLayoutManager and the
        // adapter that the scroll listener added in bindViewListener reads, so binding the
        // listeners first could let a scroll reach null fields.
        super.onViewCreated(view, savedInstanceState);

        registerBroadcast();
        initLayoutViews();
        bindViewListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts banner scrolling, shows the no-connection panel (type 0) when offline or hides
        // it otherwise, and posts the back-to-top state again when the inverted visibility flag
        // allows it.
        ssb_banner.upDataScoller(true);
        if (SyridexNetUtils.isNetworkAvailable(getContext())) {
            setNoNetShow(0, View.GONE);
        } else {
            setNoNetShow(0, View.VISIBLE);
        }
        if (!isVisibleToUser) {
            EventBus.getDefault().post(new HomeListGoToTopEvent(isShowTop));
        }
    }

    @Override
    public void onPause() {
        // Stops banner scrolling and, under the same inverted visibility check, asks the host to
        // hide the back-to-top button while this screen is not in front.
        super.onPause();
        ssb_banner.upDataScoller(false);
        if (!isVisibleToUser) {
            //去掉首页回到顶部按钮
            EventBus.getDefault().post(new HomeListGoToTopEvent(false));
        }
    }

    /**
     * Listens for the seeker and company update actions handled by MyBroadcastReceiver; the null
     * check means a second onViewCreated does not register another receiver, even though the
     * filter is built again each time.
     */
    void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_part_time_job_update");
        intentFilter.addAction("company_part_time_job_update");
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new MyBroadcastReceiver();
            getContext().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Works out the account type, the coordinates and the city, then builds the banner, the
     * refresh header and the adapter for this account type. No list query starts here;
     * setupListViewData runs later from the screen box tab callbacks and the other filter
     * handlers.
     */
    private void initLayoutViews() {
        isCompany = SyridexUtil.checkIsCompany(getContext());
        eid = SyridexUtil.getEid(getContext());

        lat = SyridexPreferenceManager.getInstance().getMyLat();
        lng = SyridexPreferenceManager.getInstance().getMyLng();

        // A stored "0" coordinate counts as unknown, so both values are then taken from the live
        // location singleton instead.
        if (TextUtils.equals(lat, "0") || TextUtils.equals(lng, "0")) {
            lat = String.valueOf(SSBLocation.getInstance().getLatitude());
            lng = String.valueOf(SSBLocation.getInstance().getLongitude());
        }

        // City fallbacks run in order. A seeker uses the part-time city, then the located city,
        // then the server's expected region via getDefaultLocation. A company uses its part-time
        // city, then its company city, then the located city, then the fixed default city string.
        if (!isCompany) {
            String partCityNameLocation = SyridexPreferenceCityManager.getInstance().getPartCityNameLocation();
            if (!TextUtils.isEmpty(partCityNameLocation)) {
                tv_city_condition.setText(partCityNameLocation);
                cityAddress = partCityNameLocation;
            } else {
                String cityNameLocation = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                if (!TextUtils.isEmpty(cityNameLocation)) {
                    tv_city_condition.setText(cityNameLocation);
                    cityAddress = cityNameLocation;
                } else {
                    // Asynchronous: cityAddress keeps its earlier value, possibly null, until the
                    // response arrives, so the banner just below may be built with the default
                    // city.
                    getDefaultLocation();
                }
            }
        } else {
            String partCityNameCompany = SyridexPreferenceCityManager.getInstance().getPartCityNameCompany();
            if (!TextUtils.isEmpty(partCityNameCompany)) {
                tv_city_condition.setText(partCityNameCompany);
                cityAddress = partCityNameCompany;
            } else {
                String cityNameCompany = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
                if (!TextUtils.isEmpty(cityNameCompany)) {
                    tv_city_condition.setText(cityNameCompany);
                    cityAddress = cityNameCompany;
                } else {
                    String cityNameLocation = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                    if (!TextUtils.isEmpty(cityNameLocation)) {
                        tv_city_condition.setText(cityNameLocation);
                        cityAddress = cityNameLocation;
                    } else {
                        cityAddress = "青岛市";
                        tv_city_condition.setText(cityAddress);
                    }
                }
            }
        }

        // Banner mode 1 means company and 0 means seeker; an empty city falls back to the default
        // city string, and the same fallback is repeated wherever the banner is rebuilt.
        ssb_banner.initDatas(isCompany ? 1 : 0, !TextUtils.isEmpty(cityAddress) ? cityAddress : "青岛市", eid);

        //刷新
        MaterialHeader header = (MaterialHeader) swipe_refresh.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

        // Keeps the footer following the content once finishLoadMoreWithNoMoreData marks the end
        // of the list; both paging triggers are routed to this fragment.
        swipe_refresh.setEnableFooterFollowWhenNoMoreData(true);
        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setOnLoadMoreListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_home_list.setLayoutManager(linearLayoutManager);
        ssb_screen_box.setOnItemClickPartListener(this);
        // Both adapters start with null data and get rows only from the responses in
        // setupListViewData; the screen box is told which kind of position data to load for this
        // account type.
        if (isCompany) {
            companyPartTimeJobListAdapter = new SsbCompanyPartTimeJobListAdapter(getContext(), null);
            companyPartTimeJobListAdapter.setOnItemClickListener(this);
            ssb_screen_box.initCompanyPartTimeJobData();
            recycler_home_list.setAdapter(companyPartTimeJobListAdapter);
        } else {
            userPartTimeJobListAdapter = new SsbUserPartTimeJobListAdapter(getContext(), null);
            userPartTimeJobListAdapter.setOnItemClickListener(this);
            ssb_screen_box.initUserPartTimeJobData();
            recycler_home_list.setAdapter(userPartTimeJobListAdapter);
        }
    }

    private void bindViewListener() {
        // Every click target routes to onClick and the sort radio group routes to
        // onCheckedChanged; the scroll listener handles back-to-top and prefetch.
        rg_sift_rule.setOnCheckedChangeListener(this);
        rel_city_condition.setOnClickListener(this);
        rel_sift_condition.setOnClickListener(this);
        btn_choice_part_time_job.setOnClickListener(this);
        btn_release_position.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        recycler_home_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Back-to-top shows once the first visible row index passes 5 and hides again at 5
                // or below, and an event is posted only when isShowTop actually changes.
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                if (first > 5) {
                    if (!isShowTop) {
                        //显示回到顶部按钮
                        EventBus.getDefault().post(new HomeListGoToTopEvent(true));
                        isShowTop = true;
                    }
                } else {
                    if (isShowTop) {
                        //去掉首页回到顶部按钮
                        EventBus.getDefault().post(new HomeListGoToTopEvent(false));
                        isShowTop = false;
                    }
                }
                //向下滚动
                int last = linearLayoutManager.findLastVisibleItemPosition();
                int size = 0;
                if (isCompany) {
                    size = companyPartTimeJobListAdapter.getItemCount();
                } else {
                    size = userPartTimeJobListAdapter.getItemCount();
                }
                if (size <= 15) {
                    if (size - last <= 8) {
                        onLoadMore(null);
                    }
                } else {
                    if (size - last <= 12) {
                        onLoadMore(null);
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the user's expected regions and takes the first result's city, using the
     * default city when that city string is empty. Only a non-empty result list updates the label
     * and saves the seeker's part-time city; an empty list changes nothing, and an error sets the
     * default city on screen without saving it.
     */
    private void getDefaultLocation() {
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(eid)) {
            params.put("uid", eid);
        }
        RetrofitHelper.getServer().getExpectRegions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DefaultCity defaultCity) {
                        if (defaultCity == null) return;
                        SyridexUtil.checkLoginIsSuccess(defaultCity.getStatus(), getActivity());
                        if (defaultCity != null) {
                            if (defaultCity.getResults() != null && defaultCity.getResults().size() > 0) {
                                String cityStr = defaultCity.getResults().get(0).getCityStr();
                                if (!TextUtils.isEmpty(cityStr)) {
                                    tv_city_condition.setText(cityStr);
                                    cityAddress = cityStr;
                                } else {
                                    tv_city_condition.setText("青岛市");
                                    cityAddress = "青岛市";
                                }
                                SyridexPreferenceCityManager.getInstance().setPartCityNameLocation(cityAddress);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_city_condition.setText("青岛市");
                        cityAddress = "青岛市";
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onTabSelectedUser(List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumePositions, List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions, int currentPosition) {
        // -1 shows the poor-network panel (type 1) instead of loading. Any other index stores the
        // positions, regions and tab, sets the app bar scroll flags, reports whether positions
        // exist, unhides the filter box and reloads the list from the first page.
        if (currentPosition != -1) {
            this.userPositions = partTimeResumePositions;
            this.userPosition = currentPosition;
            this.partTimeResumeExpectRegions = partTimeResumeExpectRegions;
            //设置列表滑动flags
            int childCount = appbar_layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = appbar_layout.getChildAt(i);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
                if (i == 0) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                } else if (i == 1) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                } else if (i == 2) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
                } else {
                    params.setScrollFlags(0);
                }
            }
            HomePositionEmptyEvent event = new HomePositionEmptyEvent();
            // Posts 1 when the seeker has no expected positions and 2 otherwise; the list must not
            // be null here, because its size is read directly.
            event.setIsPartEmpty(partTimeResumePositions.size() == 0 ? 1 : 2);
            EventBus.getDefault().post(event);

            swipe_refresh.setEnableRefresh(true);
            swipe_refresh.setEnableLoadMore(true);
            lin_part_time_job_empty.setVisibility(View.GONE);
            ssb_screen_box.setVisibility(View.VISIBLE);
            setupListViewData(0);
        } else {
            setNoNetShow(1, View.VISIBLE);
        }
    }

    @Override
    public void onTabSelectedCompany(List<ReleasePartTimeJobsModel.ResultsBean> partTimeReleaseResume, int currentPosition) {
        // -1 shows the poor-network panel (type 1). A null list shows the no-position panel, whose
        // button text is set to manage positions when the index is 0 and to publish otherwise;
        // onClick later chooses its action by comparing that text.
        if (currentPosition == -1) {
            setNoNetShow(1, View.VISIBLE);
        } else {
            companyPosition = currentPosition;
            rel_no_position.setVisibility(View.GONE);
            if (partTimeReleaseResume != null) {
                this.companyPositions = partTimeReleaseResume;
                if (partTimeReleaseResume.size() > 0) {
                    // currentPosition has to be a valid index into a non-empty list, since get is
                    // called without a range check; the selected position's second-level id and id
                    // are saved to preferences before the reload.
                    int positionSecond = partTimeReleaseResume.get(currentPosition).getPositionSecond();
                    SyridexPreferenceManager.getInstance().setPartTimeChannelJobId(positionSecond);

                    int id = partTimeReleaseResume.get(currentPosition).getId();
                    SyridexPreferenceManager.getInstance().setPartTimeJobId(id);
                }
                setupListViewData(0);
            } else {
                rel_no_position.setVisibility(View.VISIBLE);
                if (currentPosition == 0) {
                    btn_release_position.setText("管理职位");
                } else {
                    btn_release_position.setText("立即发布");
                }
            }
        }
    }

    /**
     * operate 0 is a full reload: it clears the end-of-list state, starts the refresh animation
     * and resets lastId to 0 before the request is built. operate 1 appends the next page by
     * sending lastId. Both branches build new params from cityAddress, coordinates, the selected
     * position, districtDatas, moreChoiceDatas and orderBy, keep them in the params field, and
     * call the endpoint for the account type.
     */
    private void setupListViewData(final int operate) {
        isLoading = true;
        if (operate == 0) {
            isNoMoreData = false;
            swipe_refresh.resetNoMoreData();
            swipe_refresh.setEnableLoadMore(true);
            swipe_refresh.autoRefreshAnimationOnly();
            lastId = 0;
        }

        // The company side queries résumés by cityStr and sends only the first chosen district's
        // content string, while the seeker side sends every district code.
        if (isCompany) {
            OkRequestParams params = new OkRequestParams();
            params.put("userId", eid);
            params.put("cityStr", cityAddress);
            //当get不到定位时，不传经纬度
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) &&
                    !TextUtils.equals("0", lat) && !TextUtils.equals(lng, "0")
                    && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                params.put("lat", lat);
                params.put("lng", lng);
            }
            if (operate == 1) {
                params.put("lastId", String.valueOf(lastId));
            }
            // Position index 0 sends no jobId, so results are not limited to one position; other
            // indices send that position's id only when the index is inside companyPositions.
            if (companyPosition != 0) {
                if (companyPositions != null && companyPositions.size() > 0) {
                    if (companyPosition < companyPositions.size()) {
                        int id = companyPositions.get(companyPosition).getId();
                        params.put("jobId", String.valueOf(id));
                    }
                }
            }

            if (districtDatas != null && districtDatas.size() > 0) {
                String content = districtDatas.get(0).getContent();
                if (!TextUtils.isEmpty(content)) {
                    params.put("districtStr", content);
                }
            }

            // Each filter group is matched by its display name, and names not listed add nothing.
            // Single-choice groups use setParamsData, which yields the first chosen upParam. The
            // degree group sends every chosen value under the option's own index, so choosing
            // options 0 and 2 gives degrees[0] and degrees[2] with no degrees[1].
            if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                int choiceSize = moreChoiceDatas.size();
                for (int i = 0; i < choiceSize; i++) {
                    SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                    if (siftMoreChoiceModelDemo == null)
                        continue;

                    String name = siftMoreChoiceModelDemo.getName();
                    List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();

                    switch (name) {
                        case "性别":
                            String sex = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(sex)) {
                                params.put("gender", sex);
                            }
                            break;
                        case "身份":
                            String identity = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(identity)) {
                                params.put("socialIdentity", identity);
                            }
                            break;
                        case "年龄":
                            String age = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(age)) {
                                params.put("ageStr", age);
                            }
                            break;
                        case "学历":
                            int scSize3 = screenConditionList.size();
                            for (int i3 = 0; i3 < scSize3; i3++) {
                                ScreenCondition screenCondition = screenConditionList.get(i3);
                                boolean choice = screenCondition.isChoice();
                                if (choice) {
                                    String upParam = screenCondition.getUpParam();
                                    if (!TextUtils.isEmpty(upParam)) {
                                        params.put("degrees[" + i3 + "]", upParam);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
            // orderBy selects the sort key; it must be 0, 1 or 2 to stay inside companyDataType.
            params.put("sort", companyDataType[orderBy]);

            this.params = params;
            RetrofitHelper.getServer().getPartTimeJobResumes(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SsbCompanyPartTimeJobListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SsbCompanyPartTimeJobListModel model) {
                            // Loading state and both refresh indicators are cleared before the
                            // model is checked, so a null model still ends the spinner. Only a
                            // model whose no equals 1 changes anything: lastId moves on and the
                            // rows are replaced for operate 0 or appended for operate 1.
                            isLoading = false;
                            swipe_refresh.finishRefresh(500);
                            swipe_refresh.finishLoadMore();
                            if (model == null)
                                return;

                            if (model.getNo() == 1) {
                                setNoNetShow(0, View.GONE);
                                lastId = model.getLastId();
                                List<SsbCompanyPartTimeJobListModel.ResultsBean> results = model.getResults();
                                if (results != null && results.size() > 0) {
                                    rel_seek_no_data.setVisibility(View.GONE);
                                    if (operate == 0) {
                                        companyPartTimeJobListAdapter.updateRes(results);
                                    } else {
                                        companyPartTimeJobListAdapter.addRes(results);
                                    }
                                } else {
                                    // An empty page on a full reload clears the list and shows the
                                    // empty panel. On load-more with rows present it sets
                                    // isNoMoreData and applies the footer's no-more state 500 ms
                                    // later through a Handler; with no rows it shows the empty
                                    // panel.
                                    if (operate == 0) {
                                        companyPartTimeJobListAdapter.clear();
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        if (companyPartTimeJobListAdapter.getItemCount() > 0) {
                                            isNoMoreData = true;
                                            new Handler().postDelayed(() -> swipe_refresh.finishLoadMoreWithNoMoreData(), 500);
                                        } else {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The full-screen poor-network panel appears only when there are no
                            // rows to keep; otherwise a toast reports the failure and the existing
                            // rows stay on screen.
                            swipe_refresh.finishRefresh(500);
                            swipe_refresh.finishLoadMore();
                            isLoading = false;
                            if (companyPartTimeJobListAdapter.getItemCount() == 0) {
                                setNoNetShow(1, View.VISIBLE);
                            } else {
                                ToastUtil.showCenter(getContext(), "请检查网络");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The seeker side queries jobs by workCityStr and uses the same coordinate rule and
            // lastId paging as the company side.
            OkRequestParams params = new OkRequestParams();
            params.put("userId", eid);
            params.put("workCityStr", cityAddress);
            //当get不到定位时，不传经纬度
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) &&
                    !TextUtils.equals("0", lat) && !TextUtils.equals(lng, "0")
                    && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                params.put("lat", lat);
                params.put("lng", lng);
            }
            if (operate == 1) {
                params.put("lastId", String.valueOf(lastId));
            }

            // Tab 0 sends every expected position's second-level id as positionIds[i], in list
            // order; any other tab sends no position filter at all.
            if (userPosition == 0) {
                if (userPositions != null && userPositions.size() > 0) {
                    int psSize = userPositions.size();
                    for (int i = 0; i < psSize; i++) {
                        params.put("positionIds[" + i + "]", String.valueOf(userPositions.get(i).getPositionSecond()));
                    }
                }
            }
            // Each district with a non-empty upParam is sent as workDistrictCodes[i], where i is
            // the index in districtDatas, so a skipped entry leaves a gap in the indices.
            if (districtDatas != null && districtDatas.size() > 0) {
                int workDistrictSize = districtDatas.size();
                for (int i = 0; i < workDistrictSize; i++) {
                    String upParam = districtDatas.get(i).getUpParam();
                    if (!TextUtils.isEmpty(upParam)) {
                        params.put("workDistrictCodes[" + i + "]", upParam);
                    }
                }
            }

            //更多数据处理
            if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                int choiceSize = moreChoiceDatas.size();
                for (int i = 0; i < choiceSize; i++) {
                    SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                    if (siftMoreChoiceModelDemo == null)
                        continue;

                    String name = siftMoreChoiceModelDemo.getName();
                    List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();

                    // Group names here differ from the company side. Single-choice groups use
                    // setParamsData. The multi-choice groups behind workCycleTypeCodes,
                    // settlementCycleList and degreeList send each chosen option under its
                    // position in the group; choosing options 1 and 3 gives keys [1] and [3].
                    switch (name) {
                        case "身份要求":
                            String identity = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(identity)) {
                                params.put("identity", identity);
                            }
                            break;
                        case "性别要求":
                            String sex = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(sex)) {
                                params.put("sex", sex);
                            }
                            break;
                        case "工作时间":
                            int scSize = screenConditionList.size();
                            for (int j = 0; j < scSize; j++) {
                                ScreenCondition screenCondition = screenConditionList.get(j);
                                boolean choice = screenCondition.isChoice();
                                if (choice) {
                                    String upParam = screenCondition.getUpParam();
                                    if (!TextUtils.isEmpty(upParam)) {
                                        params.put("workCycleTypeCodes[" + j + "]", upParam);
                                    }
                                }
                            }
                            break;
                        case "结算方式":
                            int scSize2 = screenConditionList.size();
                            for (int j2 = 0; j2 < scSize2; j2++) {
                                ScreenCondition screenCondition = screenConditionList.get(j2);
                                boolean choice = screenCondition.isChoice();
                                if (choice) {
                                    String upParam = screenCondition.getUpParam();
                                    if (!TextUtils.isEmpty(upParam)) {
                                        params.put("settlementCycleList[" + j2 + "]", upParam);
                                    }
                                }
                            }
                            break;
                        case "学历要求":
                            int scSize3 = screenConditionList.size();
                            for (int i3 = 0; i3 < scSize3; i3++) {
                                ScreenCondition screenCondition = screenConditionList.get(i3);
                                boolean choice = screenCondition.isChoice();
                                if (choice) {
                                    String upParam = screenCondition.getUpParam();
                                    if (!TextUtils.isEmpty(upParam)) {
                                        params.put("degreeList[" + i3 + "]", upParam);
                                    }
                                }
                            }
                            break;
                        case "健康证":
                            String healthCertificate = setParamsData(screenConditionList);
                            if (!TextUtils.isEmpty(healthCertificate)) {
                                params.put("healthCertificate", healthCertificate);
                            }
                            break;
                    }
                }
            }
            // orderBy selects the seeker sort key and must stay within userDataType.
            params.put("sort", userDataType[orderBy]);

            this.params = params;
            RetrofitHelper.getServer().getPartTimeJobList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SsbUserPartTimeJobListModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SsbUserPartTimeJobListModel model) {
                            // Handled like the company response: indicators close first, a no
                            // value of 1 moves lastId on and replaces or appends rows, and an
                            // empty load-more page with rows present marks the end with the
                            // delayed footer update.
                            isLoading = false;
                            swipe_refresh.finishRefresh(500);
                            swipe_refresh.finishLoadMore();
                            if (model == null)
                                return;

                            if (model.getNo() == 1) {
                                setNoNetShow(0, View.GONE);
                                lastId = model.getLastId();
                                List<SsbUserPartTimeJobListModel.ResultsBean> results = model.getResults();

                                if (results != null && results.size() > 0) {
                                    rel_seek_no_data.setVisibility(View.GONE);
                                    if (operate == 0) {
                                        userPartTimeJobListAdapter.updateRes(results);
                                    } else {
                                        userPartTimeJobListAdapter.addRes(results);
                                    }
                                } else {
                                    if (operate == 0) {
                                        userPartTimeJobListAdapter.clear();
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        if (userPartTimeJobListAdapter.getItemCount() > 0) {
                                            new Handler().postDelayed(() -> swipe_refresh.finishLoadMoreWithNoMoreData(), 500);
                                            isNoMoreData = true;
                                        } else {
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As on the company side, the poor-network panel appears only when the
                            // list is empty; otherwise a toast is shown and the rows are kept.
                            isLoading = false;
                            swipe_refresh.finishRefresh(500);
                            swipe_refresh.finishLoadMore();
                            if (userPartTimeJobListAdapter.getItemCount() == 0) {
                                setNoNetShow(1, View.VISIBLE);
                            } else {
                                ToastUtil.showCenter(getContext(), "请检查网络");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns the upParam of the first chosen condition, or an empty string when the list is empty
     * or nothing is chosen; later choices in the same group are ignored, so it fits single-choice
     * groups. The list itself must not be null, because its size is read first.
     */
    private String setParamsData(List<ScreenCondition> screenConditionList) {
        int scSize2 = screenConditionList.size();
        String identity = "";
        for (int j2 = 0; j2 < scSize2; j2++) {
            ScreenCondition screenCondition = screenConditionList.get(j2);
            boolean choice = screenCondition.isChoice();
            if (choice) {
                return screenCondition.getUpParam();
            }
        }
        return identity;
    }

    /**
     * Any visibility other than VISIBLE hides the panel. Type 0 shows the no-connection texts used
     * by onResume, and any other type shows the poor-network texts used after failed loads and -1
     * tab callbacks.
     */
    private void setNoNetShow(int type, int visible) {
        if (visible != View.VISIBLE) {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        } else {
            if (type == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A second pull within 2000 ms of the previous one does not reach the server: it shuffles
        // the loaded rows, or under distance sort only closes the indicators. Pulls at t=0 and
        // t=1500 give a period of 1500 and a shuffle; a pull at t=4000 gives 2500 and a full
        // reload. The first pull compares against 0 and always reloads.
        long newTime = System.currentTimeMillis();
        long period = newTime - refreshTime;
        refreshTime = newTime;
        if (period < 2000) {
            if (orderBy == 2) {
                swipe_refresh.finishRefresh(500);
                swipe_refresh.finishLoadMore();
            } else {
                setupListViewDataRandom();
            }
        } else {
            setupListViewData(0);
        }
    }

    /**
     * Replaces the adapter rows with SyridexUtil.randomList of the current rows when there are
     * any, closes the refresh indicator, and sets the no-more footer again when the end had
     * already been reached.
     */
    private void setupListViewDataRandom() {
        if (!isCompany) {
            List<SsbUserPartTimeJobListModel.ResultsBean> data = userPartTimeJobListAdapter.getData();
            if (data != null && data.size() > 0) {
                List<SsbUserPartTimeJobListModel.ResultsBean> listBean = SyridexUtil.randomList(data);
                userPartTimeJobListAdapter.updateRes(listBean);
            }
        } else {
            List<SsbCompanyPartTimeJobListModel.ResultsBean> data = companyPartTimeJobListAdapter.getData();
            if (data != null && data.size() > 0) {
                List<SsbCompanyPartTimeJobListModel.ResultsBean> listBean = SyridexUtil.randomList(data);
                companyPartTimeJobListAdapter.updateRes(listBean);
            }
        }
        swipe_refresh.finishRefresh(500);
        if (isNoMoreData) {
            swipe_refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Called both by the refresh layout and, with null, by the scroll listener; the argument
        // is never read. Returns early while a request is in flight or after the end of the list
        // was reached.
        if (isLoading || isNoMoreData)
            return;
        setupListViewData(1);
    }

    @Override
    public void onListItemClick(int position) {
        // Fast double taps are ignored. The detail screen gets its data through a sticky event
        // posted before startActivity: the current rows, the tapped index, the last params and
        // lastId, so it can keep paging with the same filters. The seeker side also needs a
        // non-empty adapter before it posts anything.
        if (SyridexUtil.isFastDoubleClick())
            return;
        if (!isCompany) {
            if (userPartTimeJobListAdapter == null || userPartTimeJobListAdapter.getItemCount() == 0)
                return;
            JobDetailsEvent jobDetailsEvent = new JobDetailsEvent();
            jobDetailsEvent.setPosition(position);
            jobDetailsEvent.setUserResultsBean(userPartTimeJobListAdapter.getData());
            jobDetailsEvent.setParams(params);
            jobDetailsEvent.setLast(lastId);
            jobDetailsEvent.setFrom("homePage");
            jobDetailsEvent.setFullPartFlag(1);
            EventBus.getDefault().postSticky(jobDetailsEvent);
            startActivity(new Intent(getContext(), SsbJobDetailsActivity.class));
        } else {
            // The company side also attaches the part-time job id saved in preferences by
            // onTabSelectedCompany.
            SyridexUtil.updataYouMeng(getContext(), "enterprise_resume_info");
            int id = SyridexPreferenceManager.getInstance().getPartTimeJobId();
            CompanySeeResumeEvent event = new CompanySeeResumeEvent();
            event.setPosition(position);
            event.setResultsBeans(companyPartTimeJobListAdapter.getData());
            event.setParams(params);
            event.setLast(lastId);
            event.setJobId(id);
            event.setFrom("homePage");
            event.setFullPartFlag(1);
            EventBus.getDefault().postSticky(event);
            startActivity(new Intent(getContext(), SsbCompanySeeResumeActivity.class));
        }
    }

    @Override
    public void onListItemVideoClick(int position) {
        // Opens the video and homepage screen for the tapped row, always at pass position 0 and
        // page 1. The seeker side sends the row's enterpriseId, and the company side sends the
        // row's userId under the same enterpriseId key, with a different fromType.
        Intent intent = new Intent(getContext(), SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("videoList", null);
        bundle.putInt("passPosition", 0);
        bundle.putInt("pageIndex", 1);
        bundle.putInt("loadType", 0);
        if (!isCompany) {
            int enterpriseId = userPartTimeJobListAdapter.getItem(position).getEnterpriseId();
            bundle.putInt("enterpriseId", enterpriseId);
            bundle.putString("fromType", "positionInfo");
        } else {
            int userId = companyPartTimeJobListAdapter.getItem(position).getUserId();
            bundle.putInt("enterpriseId", userId);
            bundle.putString("fromType", "positionInfoCom");
        }
        bundle.putString("origin", "list");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choice_part_time_job://更换兼职简历
                Intent intent1 = new Intent(getContext(), SyridexChangePartTimeJobResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("resume", SyridexUtil.getPartTimeResumeId());
                // Builds a summary such as city（A、B） from the expected regions, using the first
                // region's city. Any region with an empty district stops the loop and uses the
                // whole-city label instead; otherwise districts A and B give "A、B、", and the
                // trailing separator is cut to leave "A、B".
                if (partTimeResumeExpectRegions != null && partTimeResumeExpectRegions.size() > 0) {
                    String city = partTimeResumeExpectRegions.get(0).getCityStr();
                    int size = partTimeResumeExpectRegions.size();
                    String district = "";
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.isEmpty(partTimeResumeExpectRegions.get(i).getDistrictStr())) {
                            district = "全市";
                            break;
                        } else {
                            district += (partTimeResumeExpectRegions.get(i).getDistrictStr() + "、");
                        }
                    }
                    if (!TextUtils.equals("全市", district)) {
                        district = district.substring(0, district.length() - 1);
                    }
                    bundle.putString("district", city + "（" + district + "）");
                    bundle.putParcelableArrayList("ResumeExpectRegions", (ArrayList) partTimeResumeExpectRegions);
                }
                bundle.putStringArrayList("pos", new ArrayList<>());
                bundle.putStringArrayList("pos1", new ArrayList<>());
                bundle.putIntegerArrayList("posId", new ArrayList<>());
                bundle.putIntegerArrayList("posId1", new ArrayList<>());
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.btn_release_position://发布职位
                // Only companies act on this button. Completion status 2 shows the frozen-account
                // toast, status 1 goes on to the authentication state, and any other value opens
                // the prompt to finish the company profile.
                if (isCompany) {//公司端
                    //判断当前企业状态
                    int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(getContext());
                    String authmsgState = SyridexUtil.getAuthmsgState(getContext());
                    if (enterpriseCompleted == 2) {
                        ToastUtil.showCenter(getContext(), "当前企业已被冻结，请联系客服解冻");
                    } else if (enterpriseCompleted == 1) {
                        //企业数据完善，判断企业认证状态---位置
                        if (!TextUtils.isEmpty(authmsgState)) {
                            // Auth states 1 and 3 may publish or manage; 2 and 4 open the prompt
                            // that leads to SyridexCompanyCheckTwoActivity; 5 shows the
                            // pending-review toast; any other state, or an empty one, does
                            // nothing.
                            switch (authmsgState) {
                                case "1":
                                case "3":
                                    String text = btn_release_position.getText().toString();
                                    // The button text set in onTabSelectedCompany decides whether
                                    // this opens position management or starts publishing.
                                    if (TextUtils.equals(text, "管理职位")) {
                                        SyridexJumpUtils.doJumpToActivity(getContext(), PositionManagementActivity.class);
                                    } else {
                                        //根据特殊状态的企业发布提示
                                        int releaseJobCount = SyridexPreferenceManager.getInstance().getReleaseJobCount();
                                        int propCount = SyridexPreferenceManager.getInstance().getReleasePropCount();
                                        int serviceLife = SyridexPreferenceManager.getInstance().getReleaseJobServiceLife();
                                        // A positive release count, or -1, opens the job-type
                                        // picker with request code 32. A count of 0 with props
                                        // left calls releaseJobByProp. Any other case, such as a
                                        // count of 0 with no props or -2, shows the purchase
                                        // dialog, which is created once and reused.
                                        if (releaseJobCount > 0 || releaseJobCount == -1) {
                                            Intent intent = new Intent(getContext(), SelectPartJobActivity.class);
                                            intent.putExtra("selectModel", 1);
                                            intent.putExtra("title", "兼职职位类型");
                                            intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                                            startActivityForResult(intent, 32);
                                        } else {
                                            if (releaseJobCount == 0 && propCount > 0) {
                                                SyridexUtil.releaseJobByProp(getContext(), 2, serviceLife, propCount);
                                            } else {
                                                //购买发布数量
                                                if (buyPropCardDialog == null) {
                                                    buyPropCardDialog = new BuyPropCardDialog(getContext(), R.style.dialog, 4);
                                                }
                                                buyPropCardDialog.show();
                                            }
                                        }
                                    }
                                    break;
                                case "2":
                                case "4":
                                    SyridexUtil.showUnPassed(getContext(), SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                                    break;
                                case "5":
                                    ToastUtil.showCenter(getContext(), "您提交的企业认证正在审核，请耐心等待");
                                    break;
                            }
                        }
                    } else {
                        //展示完成企业信息填写对话框
                        SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                }
                break;
            case R.id.btn_refresh:
                // Retry after an error: rebuilds the banner with the same city fallback and asks
                // the screen box to load its position data again; no list request is made here
                // directly.
                ssb_banner.initDatas(isCompany ? 1 : 0, TextUtils.isEmpty(cityAddress) ? "青岛市" : cityAddress, eid);
                if (isCompany) {
                    ssb_screen_box.initCompanyPartTimeJobData();
                } else {
                    ssb_screen_box.initUserPartTimeJobData();
                }
                break;
            case R.id.rel_sift_condition://筛选框
                // Created once, with mode 4 for a company and 3 for a seeker; each opening passes
                // the current moreChoiceDatas so the popup shows the choices in force.
                if (choiceHomePagePopupWindow == null) {
                    choiceHomePagePopupWindow = new MoreChoiceHomePagePopupWindow(getContext(), isCompany ? 4 : 3);
                    choiceHomePagePopupWindow.setOnItemClickListener(this);
                }
                choiceHomePagePopupWindow.updataDatas(moreChoiceDatas);
                choiceHomePagePopupWindow.showAtLocation(getView(), Gravity.START, 0, 0);
                break;
            case R.id.rel_city_condition://地址
                // Created once with the account side and the city at that moment; later city
                // changes reach it through updataCityData in onActivityResult, and the current
                // districts are passed on each opening.
                if (cityChoicePopupWindow == null) {
                    cityChoicePopupWindow = new CityChoicePopupWindow(getContext(), !isCompany, cityAddress);
                    cityChoicePopupWindow.setOnItemClickListener(this);
                }
                cityChoicePopupWindow.updataDatas(districtDatas);
                cityChoicePopupWindow.showAtLocation(getView(), Gravity.START, 0, 0);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Bolds the checked sort option and stores its index in orderBy. An unknown id leaves
        // orderBy as it was, yet the list still reloads from the first page after any change.
        switch (checkedId) {
            case R.id.rb_recommend://推荐
                orderBy = 0;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_new://最新
                orderBy = 1;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_distance://距离
                orderBy = 2;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                break;
        }
        setupListViewData(0);
    }

    /**
     * Extra filter groups returned by the filter popup; setupListViewData turns each group's
     * chosen conditions into request keys, and a null value sends no extra filters.
     */
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas;

    /**
     * 更多筛选条件
     *
     * @param moreChoiceDatas
     */
    @Override
    public void onSiftItemClick(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas) {
        // Counts chosen conditions with a non-empty upParam across every group for the badge,
        // skipping groups with no conditions. One choice in one group plus two in another shows a
        // count of 3, and 0 restores the plain style. A null list is stored but triggers neither a
        // badge change nor a reload.
        this.moreChoiceDatas = moreChoiceDatas;
        if (this.moreChoiceDatas != null) {
            int totalConditionSize = 0;
            int groupSize = this.moreChoiceDatas.size();
            for (int i = 0; i < groupSize; i++) {
                SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = this.moreChoiceDatas.get(i);
                List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
                if (screenConditionList == null || screenConditionList.size() <= 0)
                    continue;
                int scSize = screenConditionList.size();
                for (int j = 0; j < scSize; j++) {
                    ScreenCondition screenCondition = screenConditionList.get(j);
                    boolean choice = screenCondition.isChoice();
                    //只要有选中的筛选，并且upParam不能为空，才增加条件数
                    if (choice) {
                        String upParam = screenCondition.getUpParam();
                        if (!TextUtils.isEmpty(upParam)) {
                            totalConditionSize++;
                        }
                    }
                }
            }
            if (totalConditionSize > 0) {
                rel_sift_condition.setBackgroundResource(R.drawable.back_sift_condition2);
                tv_sift_condition.setTextColor(getResources().getColor(R.color.bg_red2));
                tv_sift_condition.setText("筛选·" + totalConditionSize);
                img_sift_condition.setImageResource(R.drawable.home_icon_jt_s);
            } else {
                rel_sift_condition.setBackgroundResource(R.drawable.back_sift_condition1);
                tv_sift_condition.setTextColor(getResources().getColor(R.color.color_22));
                tv_sift_condition.setText("筛选");
                img_sift_condition.setImageResource(R.drawable.home_icon_jt_n);
            }
            recycler_home_list.scrollToPosition(0);
            setupListViewData(0);
        }
    }

    /**
     * 更多地址item点击选中
     *
     * @param districtDatas
     */
    @Override
    public void onItemClick(List<ScreenCondition> districtDatas) {
        // Stores the chosen districts, shows their count next to the city name or removes the
        // highlight when none are chosen, then scrolls to the top and reloads from the first page.
        this.districtDatas = districtDatas;
        if (this.districtDatas != null && this.districtDatas.size() > 0) {
            setCityBackground(true, this.districtDatas.size());
        } else {
            setCityBackground(false, 0);
        }
        recycler_home_list.scrollToPosition(0);
        setupListViewData(0);
    }

    /**
     * Switches the city filter between the highlighted style with a ·count suffix and the normal
     * style, whose count label is hidden.
     */
    private void setCityBackground(boolean isUpdate, int districtSize) {
        if (isUpdate) {
            rel_city_condition.setBackgroundResource(R.drawable.back_sift_condition2);
            tv_city_condition.setTextColor(getResources().getColor(R.color.bg_red2));
            tv_city_condition_num.setText("·" + districtSize);
            tv_city_condition_num.setVisibility(View.VISIBLE);
            img_city_condition.setImageResource(R.drawable.home_icon_jt_s);
        } else {
            rel_city_condition.setBackgroundResource(R.drawable.back_sift_condition1);
            tv_city_condition.setTextColor(getResources().getColor(R.color.color_22));
            tv_city_condition_num.setVisibility(View.GONE);
            img_city_condition.setImageResource(R.drawable.home_icon_jt_n);
        }
    }

    @Override
    public void onItemClickEditPosition() {

    }

    @Override
    public void onSwitchCity() {
        // Opens the city picker with request code 0, which onActivityResult matches. The
        // transition is set on the host activity's parent, so that parent must exist or this call
        // fails.
        startActivityForResult(new Intent(getContext(), SyridexCitySelectActivity.class), 0);
        getActivity().getParent().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 0 is handled, and only when the returned city differs
        // from the current one. Districts then reset, the city popup is created if needed and told
        // the new city, the city is saved for the account type, and the label, banner and list are
        // reloaded.
        if (requestCode == 0 && resultCode == 0) {
            if (data == null)
                return;
            String cityResult = data.getStringExtra("city");
            // TextUtils.equals accepts nulls, so a missing city extra counts as a change when a
            // city is set; cityAddress becomes null and the banner falls back to the default city.
            if (!TextUtils.equals(cityResult, cityAddress)) {
                cityAddress = cityResult;
                districtDatas = null;
                setCityBackground(false, 0);

                if (cityChoicePopupWindow == null) {
                    cityChoicePopupWindow = new CityChoicePopupWindow(getContext(), true, cityAddress);
                    cityChoicePopupWindow.setOnItemClickListener(this);
                }
                cityChoicePopupWindow.updataCityData(cityAddress);

                if (isCompany) {
                    SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityResult);
                } else {
                    SyridexPreferenceCityManager.getInstance().setPartCityNameLocation(cityResult);
                }
                tv_city_condition.setText(cityAddress);
                ssb_banner.initDatas(isCompany ? 1 : 0, TextUtils.isEmpty(cityAddress) ? "青岛市" : cityAddress, eid);
                setupListViewData(0);
            }
        }
    }

    /**
     * 双击，列表返回到顶端
     */
    @Subscribe
    public void onEvent(DoubleClickHomeListEvent event) {
        // Scrolls the list to the first row and expands the app bar, under the same inverted
        // visibility check used in onResume.
        if (!isVisibleToUser) {
            linearLayoutManager.scrollToPosition(0);
            appbar_layout.setExpanded(true, true);
        }
    }

    /**
     * Any PropPayAddDetailEvent overwrites the stored release info through setReleaseJobInfo; the
     * counts that onClick later reads for publishing come from these stored values.
     */
    @Subscribe
    public void onEvent(PropPayAddDetailEvent event) {
        if (event != null) {
            SyridexPreferenceManager.getInstance().setReleaseJobInfo(-2, 1, -2);
        }
    }

    /**
     * Acts only on the update action that matches the account type. The seeker action reloads the
     * screen box's position data. The company action first clears the stored job list with
     * setAllPartTimeJobs(null), then reloads.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("user_part_time_job_update", action)) {
                if (!isCompany) {
                    ssb_screen_box.initUserPartTimeJobData();
                }
            } else if (TextUtils.equals("company_part_time_job_update", action)) {
                if (isCompany) {
                    SyridexPreferenceManager.getInstance().setAllPartTimeJobs(null);
                    ssb_screen_box.initCompanyPartTimeJobData();
                }
            }
        }
    }

    /**
     * Smooth scroller that lines the target row up with the start of the list on both axes,
     * instead of scrolling only as far as needed to bring it into view.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
