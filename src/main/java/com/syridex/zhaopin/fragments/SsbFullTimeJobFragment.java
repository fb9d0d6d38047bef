/*
 * Shows the home full-time list in one of two modes, fixed once in initLayoutViews: job postings
 * for a job seeker, or candidate resumes for a company account. Callbacks from the position tab
 * bar, region popup, filter popup, sort radio group and city picker each update fields on this
 * fragment and then call setupListViewData(0). That method builds an OkRequestParams from those
 * fields, calls the server through Retrofit and RxJava, and fills the adapter for the active mode.
 * Scrolling near the end calls onLoadMore, which requests the next page with setupListViewData(1)
 * using the cursors last and rbLast. EventBus carries back-to-top visibility out of this fragment
 * and carries the current list and request into the detail screens as sticky events. EventBus and
 * the broadcast receiver are registered in onCreateView and onViewCreated and are both released in
 * onDestroy.
 */
package com.syridex.zhaopin.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.syridex.zhaopin.adapters.SyridexCompanyListAdapter;
import com.syridex.zhaopin.adapters.SyridexUserListAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.DoubleClickHomeListEvent;
import com.syridex.zhaopin.event.HomeListGoToTopEvent;
import com.syridex.zhaopin.event.HomePositionEmptyEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.event.PropPayAddDetailEvent;
import com.syridex.zhaopin.event.SearchIsVisibleEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.DefaultCity;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCitySelectActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.partactivity.SsbCompanySeeResumeActivity;
import com.syridex.zhaopin.partactivity.SsbIntelligenceRecommendListActivity;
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
import com.syridex.zhaopin.views.SingleChoicePopupWindow;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//全职工作 岗位列表fragment
public class SsbFullTimeJobFragment extends Fragment implements OnRefreshListener,
        OnLoadMoreListener, SyridexUserListAdapter.OnItemClickListener, SyridexCompanyListAdapter.OnItemClickListener, SSBScreenBoxPositionView.OnItemClickListener,
        SingleChoicePopupWindow.OnItemClickListener, View.OnClickListener, CityChoicePopupWindow.OnItemClickListener, MoreChoiceHomePagePopupWindow.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "SsbFullTimeJobFragment";
    //推荐 最新 距离
    private String[] userDataType = {"uat", "jup", "distance"};
    /**
     * Indexed by orderBy and sent as the "refresh" value for orderBy 0 or 1; the array above plays
     * the same role for the job-seeker side. orderBy 2 takes a separate branch that sends
     * "orderBy" instead, so the third entry of either array is not read by setupListViewData.
     */
    private String[] companyDataType = {"uat", "rup", "distance"};
    /**
     * Company-side paging state. It is reset to -1 on every reload and then replaced by the value
     * in each successful company response; it is put into the request only while it differs from
     * -1.
     */
    private int specialStatus;// -1：不传该参数
    /**
     * Set to "match" on every company reload and then overwritten by the server's value after each
     * successful response. It is put into every company request, including when it is null.
     */
    private String matchType;
    /**
     * Company-side value echoed back to the server: it is cleared on reload, taken from each
     * successful response, and sent only when non-empty.
     */
    private String specialResumeIds;
    /**
     * Regions chosen in CityChoicePopupWindow. The job-seeker request sends the upParam of every
     * entry as an indexed array, while the company request sends only the first entry's content;
     * it is cleared whenever the city changes.
     */
    private List<ScreenCondition> districtDatas;
    /**
     * Filter groups from MoreChoiceHomePagePopupWindow. Each group's name picks the request key in
     * setupListViewData, and each option's isChoice flag marks it as selected.
     */
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas;
    /**
     * Read once in initLayoutViews. It decides which adapter exists, which request branch runs and
     * which cached city is used, so nearly every method depends on it staying the same for the
     * fragment's life.
     */
    private boolean isCompany;//是否是企业端
    private SyridexUserListAdapter mWorkAdapter;
    private SyridexCompanyListAdapter mTalentAdapter;
    /**
     * Holds the negation of the flag passed to setUserVisibleHint, so the checks written as
     * !isVisibleToUser elsewhere run while the page is visible. With the default false, those
     * checks also pass before any hint arrives.
     */
    private boolean isVisibleToUser;
    private String eid;//用户id
    private String lat;
    private String lng;
    /**
     * Job-seeker endpoint. Each reload sets it to WORKNFOTWO, and it moves to WORKNFONOTTWO when
     * the first endpoint returns no results; paging continues on whichever endpoint is current.
     */
    private String mUrl;//用户接口地址
    /**
     * Paging cursor taken from the server. It is reset to 0 on reload and replaced only when a
     * response carries a non-zero value, so a zero in a response keeps the previous cursor.
     */
    private int last;//列表分页参数
    private int rbLast;//企业端列表分页参数
    /**
     * Parameters of the most recent request, stored before the call is sent so that the
     * detail-screen events in onListItemClick can carry the same query.
     */
    private OkRequestParams params;//保存数据
    /**
     * Set by onLoadMore and cleared in both response handlers and in the offline branch. It stops
     * the scroll listener from starting overlapping page requests.
     */
    private boolean isLoading;
    /**
     * Set once a page request returns empty while the list already holds items. onLoadMore then
     * ignores further calls until setupListViewData(0) clears it.
     */
    private boolean isNoMoreData;
    public List<SyridexCompanyReleaseModel.ResultsBean> list_position;//职位数据
    /**
     * Time of the previous pull-to-refresh in milliseconds. onRefresh compares it with the current
     * time to choose between a full reload and a local shuffle.
     */
    private long refreshTime;//刷新时间间隔
    private LinearLayoutManager linearLayoutManager;//布局管理器
    /**
     * Last back-to-top state posted over EventBus. The scroll listener posts only when this
     * changes, so the event is not repeated on every scroll frame.
     */
    private boolean isShowTop;//回到顶部按钮是否显示
    /**
     * Selected tab in list_position. It is clamped back to 0 in the company request when the list
     * has shrunk below it.
     */
    private int companyPositionIndex;
    private String cityAddress;//城市
    /**
     * Also the index into userDataType and companyDataType for the values 0 and 1.
     */
    private int orderBy = 0;//0：推荐，1：最新，2：附近
    /**
     * Selected tab in resumeExpectPositions. Index 0 combined with a positionId1 of 0 means every
     * expected position is sent.
     */
    private int resumeExpectPositionsIndex;
    private List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
    private MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Created on the first release attempt that has neither job quota nor props, then reused for
     * later attempts.
     */
    private BuyPropCardDialog buyPropCardDialog;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.rel_no_position)
    RelativeLayout rel_no_position;//无职位布局
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    @BindView(R.id.ssb_banner)
    SSBBannerView ssb_banner;
    @BindView(R.id.ssb_screen_box)
    SSBScreenBoxPositionView ssb_screen_box;//职位切换栏
    @BindView(R.id.recycler_home_list)
    RecyclerView recycler_home_list;//列表布局
    @BindView(R.id.rel_sift_condition)
    RelativeLayout rel_sift_condition;
    @BindView(R.id.tv_release_position_title)
    TextView tv_release_position_title;//发布职位
    @BindView(R.id.tv_release_position_tips1)
    TextView tv_release_position_tips1;
    @BindView(R.id.tv_release_position_tips2)
    TextView tv_release_position_tips2;
    @BindView(R.id.btn_release_position)
    TextView btn_release_position;//发布职位按钮
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;//重新加载
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;//无网布局
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;//暂无结果
    @BindView(R.id.rel_city_condition)
    RelativeLayout rel_city_condition;//城市
    @BindView(R.id.tv_sift_condition)
    TextView tv_sift_condition;
    @BindView(R.id.img_sift_condition)
    ImageView img_sift_condition;
    @BindView(R.id.tv_city_condition_num)
    TextView tv_city_condition_num;//已选区域数量
    @BindView(R.id.tv_city_condition)
    TextView tv_city_condition;
    @BindView(R.id.img_city_condition)
    ImageView img_city_condition;
    @BindView(R.id.btn_choice_job)
    TextView btn_choice_job;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rb_distance)
    RadioButton rb_distance;
    @BindView(R.id.rg_sift_rule)
    RadioGroup rg_sift_rule;
    @BindView(R.id.btn_choice_recommend_job)
    TextView btn_choice_recommend_job;
    @BindView(R.id.include_sift)
    View include_sift;
    @BindView(R.id.lin_job_empty)
    LinearLayout lin_job_empty;
    private CityChoicePopupWindow cityChoicePopupWindow;
    private MoreChoiceHomePagePopupWindow choiceHomePagePopupWindow;


    /**
     * 创建fragment，城市通过bundle传入
     *
     * @param city 城市
     * @return
     */
    public static SsbFullTimeJobFragment newInstance(String city) {
        // The city goes into the arguments Bundle rather than a field, so onCreate can read it
        // back under the "city" key when the system recreates the fragment.
        SsbFullTimeJobFragment fragmentOne = new SsbFullTimeJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The inverse is stored on purpose: the other methods test !isVisibleToUser to mean that
        // the page is shown.
        this.isVisibleToUser = !isVisibleToUser;
        // Only a page becoming visible re-posts its own back-to-top state; a page being hidden
        // posts nothing here.
        if (isVisibleToUser) {
            //通知回到顶部按钮的显示状态
            EventBus.getDefault().post(new HomeListGoToTopEvent(isShowTop));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * @param inflater           布局填充器
     * @param container          父布局
     * @param savedInstanceState
     * @return 加载布局，绑定黄油刀框架，注册EventBus
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Butter Knife binds every @BindView field to this inflated layout, so the views must not
        // be touched before this point.
        View view = inflater.inflate(R.layout.ssb_full_time_job_fragment, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again for the same instance when its view
        // is recreated, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * @param savedInstanceState 存到bundle的值
     *                           1、获取地址
     *                           描述：
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This city is only a starting value; initLayoutViews replaces it with a cached city
        // whenever one is stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.cityAddress = bundle.getString("city");
        }
    }

    /**
     * 上下文被创建后
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 描述：onCreateView执行完毕后 1、注册动态广播 2、初始化界面 3、绑定控件监听
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLayoutViews must run before bindViewListener, because the scroll listener added
        // there reads linearLayoutManager and the adapter that initLayoutViews creates.
        registerBroadcast();
        initLayoutViews();
        bindViewListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner's auto scroll, which onPause stops.
        ssb_banner.upDataScoller(true);
        // Shows or hides the "no connection" overlay on every return to the page, whether or not a
        // request is running.
        if (SyridexNetUtils.isNetworkAvailable(getContext())) {
            setNoNetShow(0, View.GONE);
        } else {
            setNoNetShow(0, View.VISIBLE);
        }
        // Because the field holds the inverse hint, this posts only while the page is the visible
        // one, which keeps a hidden page from overriding the shared back-to-top button.
        if (!isVisibleToUser) {
            EventBus.getDefault().post(new HomeListGoToTopEvent(isShowTop));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ssb_banner.upDataScoller(false);
        // A visible page hides the back-to-top button when it pauses; onResume restores the stored
        // isShowTop state.
        if (!isVisibleToUser) {
            EventBus.getDefault().post(new HomeListGoToTopEvent(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getContext() is the same context that registerBroadcast used, so the receiver is
        // unregistered where it was registered. The field is cleared so a later registerBroadcast
        // would create a new receiver.
        EventBus.getDefault().unregister(this);
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Handles the three local actions added in registerBroadcast. Each branch clears a cached list
     * in SyridexPreferenceManager and then re-initialises the tab bar for the matching side.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("action_enterprise_job_updated", action)) {
                //企业职位选择更新
                if (SyridexUtil.checkLogin(context)) {
                    SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                    ssb_screen_box.initCompanyPositionData();
                } else {
                    SyridexUtil.errorPage(getContext());
                }
            } else if (TextUtils.equals("action_enterprise_job_position_updated", action)) {
                //企业职位详情更新
                SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(null);
                ssb_screen_box.initCompanyPositionData();
            } else if (TextUtils.equals("action_expected_job_position_updated", action)) {
                //期望职位更新
                SyridexPreferenceManager.getInstance().setUserAllExpextJobs(null);
                ssb_screen_box.initUserPositionData();
            }
        }
    }

    /**
     * 注册动态广播 1、action_enterprise_job_updated 2、action_enterprise_job_position_updated  3、action_expected_job_position_updated
     */
    void registerBroadcast() {
        // The filter is rebuilt on each call, but a receiver is registered only while the field is
        // null, so repeated calls keep the first registration.
        IntentFilter mIntentFilter = null;
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("action_enterprise_job_updated");
        mIntentFilter.addAction("action_enterprise_job_position_updated");
        mIntentFilter.addAction("action_expected_job_position_updated");
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new MyBroadcastReceiver();
            //注册广播
            getContext().registerReceiver(mBroadcastReceiver, mIntentFilter);
        }
    }

    /**
     * 1、是否是企业端
     * 2、初始化城市并加载bannerView的数据
     * 3、设置下拉刷新的刷新头部样式
     * 4、添加上下拉刷新监听器
     * 5、线性管理recyclerView的管理
     * 6、加载对应的adapter
     * 7、初始化职位切换栏
     */
    private void initLayoutViews() {
        // The account type and user id are read once per view creation. Later logins or role
        // changes are not seen until the view is created again.
        isCompany = SyridexUtil.checkIsCompany(getContext());
        eid = SyridexUtil.getEid(getContext());
        lat = SyridexPreferenceManager.getInstance().getMyLat();
        lng = SyridexPreferenceManager.getInstance().getMyLng();
        // When either stored coordinate is the string "0", both are replaced by the values from
        // SSBLocation, converted to strings.
        if (TextUtils.equals(lat, "0") || TextUtils.equals(lng, "0")) {
            lat = SSBLocation.getInstance().getLatitude() + "";
            lng = SSBLocation.getInstance().getLongitude() + "";
        }
        //城市初始化
        if (!isCompany) {
            String cityLocation = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
            if (!TextUtils.isEmpty(cityLocation)) {
                tv_city_condition.setText(cityLocation);
                cityAddress = cityLocation;
            } else {
                // getDefaultLocation answers asynchronously, so until it returns cityAddress keeps
                // the value from the arguments, and the banner call below uses that value.
                getDefaultLocation();
            }
        } else {
            String cityCompany = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
            if (!TextUtils.isEmpty(cityCompany)) {
                tv_city_condition.setText(cityCompany);
                cityAddress = cityCompany;
            } else {
                String cityLocation = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                if (!TextUtils.isEmpty(cityLocation)) {
                    tv_city_condition.setText(cityLocation);
                    cityAddress = cityLocation;
                } else {
                    cityAddress = "青岛市";
                    tv_city_condition.setText(cityAddress);
                }
            }
        }
        // The first argument is 1 for a company and 0 for a job seeker. An empty city falls back
        // to "青岛市" for the banner only; cityAddress itself is not changed.
        ssb_banner.initDatas(isCompany ? 1 : 0, TextUtils.isEmpty(cityAddress) ? "青岛市" : cityAddress, eid);
        //下拉刷新
        MaterialHeader header = (MaterialHeader) swipe_refresh.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        // Lets the footer follow the list content once no more data is reported, instead of
        // staying pinned at the bottom.
        swipe_refresh.setEnableFooterFollowWhenNoMoreData(true);
        //添加上拉 下拉
        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);//布局管理器
        recycler_home_list.setLayoutManager(linearLayoutManager);
        // Only the adapter for the current side is created. The other stays null, and every later
        // use checks isCompany before touching an adapter.
        if (!isCompany) {
            mWorkAdapter = new SyridexUserListAdapter(getContext(), null);
            //设置条目点击事件
            mWorkAdapter.setOnItemClickListener(this);
            recycler_home_list.setAdapter(mWorkAdapter);
        } else {
            mTalentAdapter = new SyridexCompanyListAdapter(getContext(), null);
            //设置条目点击事件
            mTalentAdapter.setOnItemClickListener(this);
            recycler_home_list.setAdapter(mTalentAdapter);
        }
        //ssb_screen_box处理事件
        ssb_screen_box.setOnItemClickListener(this);
        // No list request is made here. setupListViewData(0) is reached later from the tab,
        // region, filter, sort and city callbacks and from pull-to-refresh.
        if (!isCompany) {
            ssb_screen_box.initUserPositionData();
        } else {
            ssb_screen_box.initCompanyPositionData();
        }
    }

    /**
     * 绑定控件添加点击事件
     */
    private void bindViewListener() {
        rg_sift_rule.setOnCheckedChangeListener(this);
        rel_city_condition.setOnClickListener(this);
        rel_sift_condition.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        btn_release_position.setOnClickListener(this);
        btn_choice_job.setOnClickListener(this);
        btn_choice_recommend_job.setOnClickListener(this);
        // The listener handles two jobs on each scroll: the back-to-top button and prefetching the
        // next page before the user reaches the end.
        recycler_home_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //显示回到顶部按钮
                if (linearLayoutManager.findFirstVisibleItemPosition() > 5) {
                    if (!isShowTop) {
                        EventBus.getDefault().post(new HomeListGoToTopEvent(true));
                        isShowTop = true;
                    }
                } else {
                    if (isShowTop) {
                        EventBus.getDefault().post(new HomeListGoToTopEvent(false));
                        isShowTop = false;
                    }
                }
                //上拉加载更多
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = 1;
                if (!isCompany) {
                    totalItemCount = mWorkAdapter.getItemCount();
                } else {
                    totalItemCount = mTalentAdapter.getItemCount();
                }
                if (totalItemCount <= 12) {//加载不足一页
                    if ((totalItemCount - lastVisiblePosition) <= 5) {
                        // Passing null is acceptable because onLoadMore does not use its argument.
                        // Its isLoading and isNoMoreData guards absorb the repeated calls made on
                        // every scroll frame.
                        onLoadMore(null);
                    }
                    return;
                }
                // 滑动到接近底部时加载更多
                if ((totalItemCount - lastVisiblePosition) <= 9) {
                    onLoadMore(null);
                }
            }
        });
    }

    /**
     * 默认选择当前城市
     */
    private void getDefaultLocation() {
        // Asks the server for the user's expected regions and uses the first result's city as the
        // default job-seeker city.
        OkRequestParams params = new OkRequestParams();
        // The uid is added only for a non-empty eid; without it the request carries no user id.
        if (!TextUtils.isEmpty(eid)) {
            params.put("uid", eid);
        }
        RetrofitHelper.getServer().getExpectRegions(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultCity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DefaultCity model) {
                if (model == null) {
                    return;
                }
                // This runs before the results check, so a status handled by the login check is
                // still processed even when results are empty.
                SyridexUtil.checkLoginIsSuccess(model.getStatus(), getActivity());
                // With no results the label, cityAddress and the stored preference are all left
                // unchanged.
                if (model != null && model.getResults() != null && model.getResults().size() > 0) {
                    String cityStr = model.getResults().get(0).getCityStr();
                    if (!TextUtils.isEmpty(cityStr)) {
                        tv_city_condition.setText(cityStr);
                        cityAddress = cityStr;
                    } else {
                        tv_city_condition.setText("青岛市");
                        cityAddress = "青岛市";
                    }
                    // Stored as the location city, so the next initLayoutViews takes that branch
                    // and skips this request.
                    SyridexPreferenceCityManager.getInstance().setCityNameLocation(cityAddress);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows "青岛市" and uses it for later queries, but nothing is
                // stored in preferences, so the lookup runs again next time.
                tv_city_condition.setText("青岛市");
                cityAddress = "青岛市";
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param type 加载的方式 0：重新加载 1：加载更多
     *             描述:1、如果加载类型为0 ，则重置分页状态   2、按用户端或企业端组装参数并请求列表
     */
    private void setupListViewData(final int type) {
        // Type 0 starts over: both cursors and the no-more-data flag are reset, the footer is
        // re-armed and the refresh animation starts before any request is built.
        if (type == 0) {
            last = 0;
            rbLast = 0;
            isNoMoreData = false;
            swipe_refresh.resetNoMoreData();
            swipe_refresh.setEnableLoadMore(true);
            // Only the header animation starts here; onRefresh is not called again, so no second
            // request is triggered.
            swipe_refresh.autoRefreshAnimationOnly();
            if (!isCompany) {//用户端
                // Each reload starts from the first job endpoint. The empty-result fallback below
                // may move it to the second.
                mUrl = SyridexInterfaceUrl.WORKNFOTWO;
            } else {
                // Company paging state returns to its start values; the next successful response
                // overwrites all three.
                matchType = "match";
                specialResumeIds = null;
                specialStatus = -1;
            }
        }
        // Without a network connection no request is built. The offline branch at the end closes
        // the loading animations and shows the overlay.
        if (SyridexNetUtils.isNetworkAvailable(getContext())) {
            if (!isCompany) {
                //用户端
                OkRequestParams params = new OkRequestParams();
                params.put("uid", eid);
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.equals("0", lat) && !TextUtils.equals(lng, "0") && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                    params.put("lat", lat);
                    params.put("lng", lng);
                }
                // The key "infix" is sent with itself as its value on both sides.
                params.put("infix", "infix");
                // The job-seeker side sends the cursor only when paging. The company side below
                // sends it whenever it is non-zero, which after a reload is never the case.
                if (type == 1) {//底部刷新
                    params.put("last", String.valueOf(last));
                }
                //期望职位  第一个为全部职位
                if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
                    // Same "all positions" rule as on the company side. When the first expected
                    // position has positionId1 0 and is selected, the positions between it and the
                    // trailing 随便看看 (9999) tab are sent as indexed arrays.
                    if (resumeExpectPositionsIndex == 0 && resumeExpectPositions.get(0).getPositionId1() == 0) {
                        int size = resumeExpectPositions.size();
                        // Example: four entries where index 0 has positionId1 0 and index 3 is the
                        // trailing tab; i runs 1 and 2, giving positionIds1[0], positionIds1[1],
                        // positionIds[0] and positionIds[1].
                        for (int i = 1; i < size - 1; i++) {
                            params.put("positionIds1[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId1()));
                            params.put("positionIds[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId()));
                        }
                    } else {
                        // Any other selection sends just the chosen entry at array index 0. The
                        // index comes from the tab bar and is not clamped on this side.
                        params.put("positionIds1[" + 0 + "]", String.valueOf(resumeExpectPositions.get(resumeExpectPositionsIndex).getPositionId1()));
                        params.put("positionIds[" + 0 + "]", String.valueOf(resumeExpectPositions.get(resumeExpectPositionsIndex).getPositionId()));
                    }
                }
                // Sent under "workCity" here; the company side sends the same city under
                // "cityStr".
                if (cityAddress != null) {
                    params.put("workCity", cityAddress);
                }
                //区域
                if (districtDatas != null && districtDatas.size() > 0) {
                    int size = districtDatas.size();
                    // The array index follows the list position, so skipping an empty upParam
                    // leaves a gap. For example, entries 0 and 2 with values produce
                    // workDistrictCodes[0] and workDistrictCodes[2].
                    for (int i = 0; i < size; i++) {
                        String upParam = districtDatas.get(i).getUpParam();
                        if (!TextUtils.isEmpty(upParam)) {
                            params.put("workDistrictCodes[" + i + "]", upParam);
                        }
                    }
                }
                //排序
                if (orderBy == 2) {
                    params.put("orderBy", "2");
                } else {
                    params.put("refresh", userDataType[orderBy]);
                }
                //筛选条件
                if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                    int size = moreChoiceDatas.size();
                    for (int i = 0; i < size; i++) {
                        SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                        String name = siftMoreChoiceModelDemo.getName();
                        List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
                        String paramsData = setParamsData(screenConditionList);
                        if (TextUtils.isEmpty(paramsData)) {
                            continue;
                        }
                        switch (name) {
                            case "视频筛选"://视频筛选
                                params.put("existVideo", paramsData);
                                break;
                            case "预计到手":
                                params.put("salary", paramsData);
                                break;
                            case "底薪":
                                params.put("baseSalary", paramsData);
                                break;
                            case "经验要求":
                                // Example: an experience group with three options where options 0
                                // and 2 are chosen sends experiences[0] and experiences[2]; with
                                // only one option it sends experience as a single value.
                                int size1 = screenConditionList.size();
                                if (size1 == 1) {
                                    params.put("experience", paramsData);
                                } else {
                                    for (int i1 = 0; i1 < size1; i1++) {
                                        ScreenCondition screenCondition = screenConditionList.get(i1);
                                        if (screenCondition.isChoice()) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam)) {
                                                params.put("experiences[" + i1 + "]", upParam);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "学历要求":
                                int size2 = screenConditionList.size();
                                if (size2 == 1) {
                                    params.put("degree", paramsData);
                                } else {
                                    for (int i1 = 0; i1 < size2; i1++) {
                                        ScreenCondition screenCondition = screenConditionList.get(i1);
                                        if (screenCondition.isChoice()) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam)) {
                                                params.put("degrees[" + i1 + "]", upParam);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "企业规模":
                                int size3 = screenConditionList.size();
                                if (size3 == 1) {
                                    params.put("scale", paramsData);
                                } else {
                                    for (int i1 = 0; i1 < size3; i1++) {
                                        ScreenCondition screenCondition = screenConditionList.get(i1);
                                        if (screenCondition.isChoice()) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam)) {
                                                params.put("scales[" + i1 + "]", upParam);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "福利":
                                int size4 = screenConditionList.size();
                                // This group always uses the indexed form, whatever its size.
                                for (int i1 = 0; i1 < size4; i1++) {
                                    ScreenCondition screenCondition = screenConditionList.get(i1);
                                    if (screenCondition.isChoice()) {
                                        String upParam = screenCondition.getUpParam();
                                        if (!TextUtils.isEmpty(upParam)) {
                                            params.put("commodities[" + i1 + "]", upParam);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                // Stored before the call so that a tap during loading already passes this query to
                // the details screen.
                this.params = params;
                RetrofitHelper.getServer().getUserHomepageList(mUrl, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexWorkListRootModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexWorkListRootModel model) {
                        if (model == null) {
                            return;
                        }
                        int status = model.getStatus();
                        // The loading states are cleared for any non-null response, including ones
                        // with a status other than 1, so the refresh header and footer never stay
                        // spinning.
                        SyridexUtil.checkLoginIsSuccess(status, getContext());
                        //页面展示样式
                        setNoNetShow(0, View.GONE);
                        isLoading = false;
                        swipe_refresh.finishLoadMore();
                        swipe_refresh.finishRefresh(500);
                        if (status == 1) {
                            int last1 = model.getLast();
                            // A zero cursor keeps the previous value, so the next page continues
                            // from the last non-zero position.
                            if (last1 != 0) {
                                last = last1;
                            }
                            List<SyridexWorkListRootModel.ResultsBean> results = model.getResults();
                            if (results == null || results.size() == 0) {
                                // The second endpoint is the final source: an empty page ends
                                // paging when items are already shown, and otherwise shows the
                                // no-result view and disables load more.
                                if (mUrl.equals(SyridexInterfaceUrl.WORKNFONOTTWO)) {
                                    if (mWorkAdapter.getItemCount() > 0) {
                                        swipe_refresh.finishLoadMoreWithNoMoreData();
                                        isNoMoreData = true;
                                    } else {
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                        swipe_refresh.setEnableLoadMore(false);
                                    }
                                } else {
                                    // On a reload the old rows are cleared now, because the
                                    // follow-up request uses type 1 and appends its rows.
                                    if (type == 0) {
                                        mWorkAdapter.clear();
                                    }
                                    //切换到第二个接口继续加载
                                    mUrl = SyridexInterfaceUrl.WORKNFONOTTWO;
                                    // A type 1 call keeps the cursor and skips the reset block, so
                                    // the second endpoint receives the "last" value returned by
                                    // the first one.
                                    setupListViewData(1);
                                }
                            } else {
                                //清除无数据样式
                                rel_seek_no_data.setVisibility(View.GONE);
                                if (type == 0) {
                                    //刷新数据时替换数据
                                    mWorkAdapter.updateRes(results);
                                } else {
                                    mWorkAdapter.addRes(results);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipe_refresh.finishLoadMore();
                        swipe_refresh.finishRefresh(500);
                        isLoading = false;
                        // An empty list gets the full-screen "weak network" overlay; a list that
                        // already has rows keeps them and shows only a toast.
                        if (mWorkAdapter.getItemCount() == 0) {
                            setNoNetShow(1, View.VISIBLE);
                        } else {
                            ToastUtil.showCenter(getContext(), "请检查网络~");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                OkRequestParams params = new OkRequestParams();
                params.put("uid", eid);
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.equals("0", lat) && !TextUtils.equals(lng, "0") && !TextUtils.equals("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                    params.put("lat", lat);
                    params.put("lng", lng);
                }
                // After a reload both cursors are 0, so the first company page is sent without
                // them.
                if (last != 0) {
                    params.put("last", String.valueOf(last));
                }
                if (rbLast != 0) {
                    params.put("rbLast", String.valueOf(rbLast));
                }
                if (!TextUtils.isEmpty(specialResumeIds)) {
                    params.put("specialResumeIds", specialResumeIds);
                }
                // specialStatus -1 means the parameter is left out, as the field's own comment
                // states.
                if (specialStatus != -1) {
                    params.put("specialStatus", String.valueOf(specialStatus));
                }
                params.put("matchType", matchType);
                params.put("infix", "infix");
                //职位  第一个为全部职位
                if (list_position != null && list_position.size() > 0) {
                    // Unlike the job-seeker side, this loop runs to the last entry. For example,
                    // three entries send the ids from indices 1 and 2 as arrays [0] and [1].
                    if (companyPositionIndex == 0 && list_position.get(0).getPositionId1() == 0) {
                        int size = list_position.size();
                        for (int i = 1; i < size; i++) {
                            params.put("positionIds1[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId1()));
                            params.put("positionIds[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId()));
                        }
                    } else {
                        // Guards against a stale index when the position list has shrunk since the
                        // tab was chosen.
                        if (companyPositionIndex >= list_position.size()) {
                            companyPositionIndex = 0;
                        }
                        params.put("positionIds1[" + 0 + "]", String.valueOf(list_position.get(companyPositionIndex).getPositionId1()));
                        params.put("positionIds[" + 0 + "]", String.valueOf(list_position.get(companyPositionIndex).getPositionId()));
                    }
                }
                if (cityAddress != null) {
                    params.put("cityStr", cityAddress);
                }
                //区域
                if (districtDatas != null && districtDatas.size() > 0) {
                    // Only the first region is used, through its content rather than its upParam.
                    // The adapter receives the same text, or "" when no region is chosen.
                    String districtStr = districtDatas.get(0).getContent();
                    if (!TextUtils.isEmpty(districtStr)) {
                        params.put("districtStr", districtStr);
                    }
                    mTalentAdapter.setAreaData(districtStr);
                } else {
                    mTalentAdapter.setAreaData("");
                }
                //排序
                if (orderBy == 2) {
                    // Distance sort on the company side sends orderBy=1, not 2 as on the
                    // job-seeker side.
                    params.put("orderBy", "1");
                } else {
                    params.put("refresh", companyDataType[orderBy]);
                }
                //筛选条件
                if (moreChoiceDatas != null && moreChoiceDatas.size() > 0) {
                    // Company groups use different keys from the job-seeker side. The "视频筛选" entry
                    // and a single-option "学历要求" are put even when setParamsData returns an empty
                    // string.
                    int size = moreChoiceDatas.size();
                    for (int i = 0; i < size; i++) {
                        SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = moreChoiceDatas.get(i);
                        String name = siftMoreChoiceModelDemo.getName();
                        List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
                        switch (name) {
                            case "视频筛选"://视频筛选
                                params.put("existVideo", setParamsData(screenConditionList));
                                break;
                            case "工作经验":
                                int size1 = screenConditionList.size();
                                if (size1 == 1) {
                                    String paramsData = setParamsData(screenConditionList);
                                    if (!TextUtils.isEmpty(paramsData)) {
                                        //"0"和"11"使用experience参数，其余使用expRange
                                        if (TextUtils.equals(paramsData, "0") || TextUtils.equals(paramsData, "11")) {
                                            params.put("experience", paramsData);
                                        } else {
                                            params.put("expRange", paramsData);
                                        }
                                    }
                                } else {
                                    for (int i1 = 0; i1 < size1; i1++) {
                                        ScreenCondition screenCondition = screenConditionList.get(i1);
                                        if (screenCondition.isChoice()) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam)) {
                                                params.put("experiences[" + i1 + "]", upParam);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "性别":
                                // Gender and age are single values; only the selected option's
                                // upParam is sent.
                                String paramsData1 = setParamsData(screenConditionList);
                                if (!TextUtils.isEmpty(paramsData1)) {
                                    params.put("gender", paramsData1);
                                }
                                break;
                            case "年龄":
                                String paramsData = setParamsData(screenConditionList);
                                if (!TextUtils.isEmpty(paramsData)) {
                                    params.put("age", paramsData);
                                }
                                break;
                            case "学历要求":
                                int size2 = screenConditionList.size();
                                if (size2 == 1) {
                                    params.put("degree", setParamsData(screenConditionList));
                                } else {
                                    for (int i1 = 0; i1 < size2; i1++) {
                                        ScreenCondition screenCondition = screenConditionList.get(i1);
                                        if (screenCondition.isChoice()) {
                                            String upParam = screenCondition.getUpParam();
                                            if (!TextUtils.isEmpty(upParam)) {
                                                params.put("degrees[" + i1 + "]", upParam);
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                // Stored for the CompanySeeResumeEvent posted in onListItemClick.
                this.params = params;
                RetrofitHelper.getServer().getCompanyHomepageList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexTalentInofModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexTalentInofModel model) {
                        if (model == null) {
                            return;
                        }
                        int status = model.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, getContext());
                        swipe_refresh.finishLoadMore();
                        swipe_refresh.finishRefresh(500);
                        isLoading = false;
                        setNoNetShow(0, View.GONE);
                        if (status == 1) {
                            // On status 1 every piece of paging state is refreshed from the
                            // response. The two cursors keep their old values when a zero is
                            // returned; the other three are replaced unconditionally.
                            int last1 = model.getLast();
                            if (last1 != 0) {
                                last = last1;
                            }
                            int rbLastIndex = model.getRbLast();
                            if (rbLastIndex != 0) {
                                rbLast = rbLastIndex;
                            }
                            specialResumeIds = model.getSpecialResumeIds();
                            specialStatus = model.getSpecialStatus();
                            matchType = model.getMatchType();
                            List<SyridexTalentInofModel.Results> results = model.getResults();
                            if (results == null || results.size() == 0) {
                                // An empty reload clears the list and shows the no-result view. An
                                // empty page ends paging if rows exist and otherwise shows the
                                // same empty state.
                                if (type == 0) {
                                    mTalentAdapter.clear();
                                    rel_seek_no_data.setVisibility(View.VISIBLE);
                                    swipe_refresh.setEnableLoadMore(false);
                                } else {
                                    if (mTalentAdapter.getData().size() > 0) {
                                        swipe_refresh.finishLoadMoreWithNoMoreData();
                                        isNoMoreData = true;
                                    } else {
                                        rel_seek_no_data.setVisibility(View.VISIBLE);
                                        swipe_refresh.setEnableLoadMore(false);
                                    }
                                }
                            } else {
                                rel_seek_no_data.setVisibility(View.GONE);
                                if (type == 0) {
                                    mTalentAdapter.updateRes(results);
                                } else {
                                    mTalentAdapter.addRes(results);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipe_refresh.finishLoadMore();
                        swipe_refresh.finishRefresh(500);
                        isLoading = false;
                        // Checks getData() rather than getItemCount(), matching the other company
                        // checks.
                        if (mTalentAdapter.getData().size() == 0) {
                            setNoNetShow(1, View.VISIBLE);
                        } else {
                            ToastUtil.showCenter(getContext(), "请检查网络~");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else {
            // isLoading is cleared because onLoadMore set it before calling here; otherwise later
            // page requests would stay blocked.
            isLoading = false;
            swipe_refresh.finishRefresh(500);
            swipe_refresh.finishLoadMore();
            setNoNetShow(0, View.VISIBLE);
        }
    }

    /**
     * Returns the upParam of the first option marked chosen, or "" when none is chosen or the list
     * is empty. For example, options [unchosen, chosen "3", chosen "5"] give "3".
     */
    private String setParamsData(List<ScreenCondition> screenConditionList) {
        int size = screenConditionList.size();
        for (int i = 0; i < size; i++) {
            ScreenCondition screenCondition = screenConditionList.get(i);
            if (screenCondition.isChoice()) {
                return screenCondition.getUpParam();
            }
        }
        return "";
    }

    /**
     * 无网络页面 0为网络无链接  1为网络不给力
     *
     * @param type       ;0为网络无链接  1为网络不给力
     * @param visibility 为View.VISIBLE时显示，其余隐藏
     */
    private void setNoNetShow(int type, int visibility) {
        // Any visibility other than View.VISIBLE hides the overlay with GONE. The type only
        // selects the two texts when the overlay is shown.
        if (visibility != View.VISIBLE) {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        } else {
            if (type == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(visibility);
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The first pull compares against a refreshTime of 0, so it always reloads. Example: pulls
        // at 10 000 ms and 11 500 ms differ by 1 500 ms, so the second one shuffles instead.
        long curTime = System.currentTimeMillis();
        long timeInterval = (curTime - refreshTime);
        // The time is stored on every pull, so a run of pulls less than 2 seconds apart keeps
        // shuffling and never reaches the server.
        refreshTime = curTime;
        if (timeInterval < 2000/* 刷新时间间隔小于2秒*/) {
            //快速刷新
            if (orderBy == 2) {
                swipe_refresh.finishRefresh(500);
                swipe_refresh.finishLoadMore();
            } else {
                setupListViewDataRandom();
            }
        } else {//正常刷新 重头刷新
            setupListViewData(0);
        }
        // The banner reloads on every pull, even a shuffle. Unlike the other banner calls, the
        // city is passed without the "青岛市" fallback.
        ssb_banner.initDatas(isCompany ? 1 : 0, cityAddress, eid);
    }

    /**
     * 随机显示数据
     */
    private void setupListViewDataRandom() {
        // Shuffles only the rows already loaded; the cursors and the stored params stay unchanged.
        if (!isCompany) {
            List<SyridexWorkListRootModel.ResultsBean> results = mWorkAdapter.getData();
            if (results != null && results.size() > 0) {
                List<SyridexWorkListRootModel.ResultsBean> resultsBeans = SyridexUtil.randomList(results);
                mWorkAdapter.updateRes(resultsBeans);
            }
        } else {
            List<SyridexTalentInofModel.Results> results = mTalentAdapter.getData();
            if (results != null && results.size() > 0) {
                List<SyridexTalentInofModel.Results> resultsBeans = SyridexUtil.randomList(results);
                mTalentAdapter.updateRes(resultsBeans);
            }
        }
        swipe_refresh.finishRefresh(500);
        // Reapplies the no-more-data footer state when it is known, so the footer still shows the
        // end of the list after the refresh finishes.
        if (isNoMoreData) {
            swipe_refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isLoading) {
            return;
        }
        if (isNoMoreData) {
            return;
        }
        // The flag is set before the request and cleared in the response and error handlers, or
        // here when no request runs.
        isLoading = true;
        if (!isCompany) {
            // Paging starts only when rows are already shown; an empty list waits for a reload
            // instead.
            if (mWorkAdapter.getData().size() != 0) {
                setupListViewData(1);
                return;
            }
        } else {
            if (mTalentAdapter.getData().size() != 0) {
                setupListViewData(1);
                return;
            }
        }
        // Reached only when no request was started, so the flag is released here and the footer
        // stops loading.
        isLoading = false;
        swipe_refresh.finishLoadMore();
    }

    /**
     * 控件点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_release_position:
                // Only a company acts on this button. enterpriseCompleted picks the branch: 2
                // shows a frozen notice, 1 checks verification state, and any other value opens
                // the release prompt.
                if (isCompany) {
                    //发布职位  检验当前企业状态
                    int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(getContext());
                    String authmsgState = SyridexUtil.getAuthmsgState(getContext());
                    if (enterpriseCompleted == 2) {//企业已冻结
                        ToastUtil.showCenter(getContext(), "当前企业已被冻结，请联系客服解冻");
                    } else if (enterpriseCompleted == 1) {
                        if (!TextUtils.isEmpty(authmsgState)) {
                            // States "1" and "3" allow release, "2" and "4" ask for verification,
                            // and "5" reports that the review is pending; any other value does
                            // nothing.
                            if (authmsgState.equals("1") || authmsgState.equals("3")) {
                                // The button text decides the action. onTabSelectedCompany sets
                                // "管理职位" when there are no open positions, and the release flow
                                // otherwise.
                                if (TextUtils.equals(btn_release_position.getText(), "管理职位")) {
                                    SyridexJumpUtils.doJumpToActivity(getContext(), PositionManagementActivity.class);
                                } else {
                                    int releaseJobCount = SyridexPreferenceManager.getInstance().getReleaseJobCount();
                                    int releasePropCount = SyridexPreferenceManager.getInstance().getReleasePropCount();
                                    int releaseJobServiceLife = SyridexPreferenceManager.getInstance().getReleaseJobServiceLife();
                                    // A positive count or -1 opens position selection with request
                                    // code 32. A count of 0 with props left spends a prop;
                                    // anything else shows the buy dialog.
                                    if (releaseJobCount > 0 || releaseJobCount == -1) {
                                        Intent intent = new Intent(getContext(), SyridexHaveDoneActivity.class);
                                        intent.putExtra("selectModel", 1);
                                        intent.putExtra("title", "选择职位");
                                        intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                                        startActivityForResult(intent, 32);
                                    } else if (releaseJobCount == 0 && releasePropCount > 0) {
                                        SyridexUtil.releaseJobByProp(getContext(), 1, releaseJobServiceLife, releasePropCount);
                                    } else {
                                        if (buyPropCardDialog == null) {
                                            buyPropCardDialog = new BuyPropCardDialog(getContext(), R.style.dialog, 4);
                                        }
                                        buyPropCardDialog.show();
                                    }
                                }
                            } else if (authmsgState.equals("2") || authmsgState.equals("4")) {//需要企业认证
                                SyridexUtil.showUnPassed(getContext(), SyridexCompanyCheckTwoActivity.class, "发布职位需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgState.equals("5")) {
                                ToastUtil.showCenter(getContext(), "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    } else {
                        SyridexUtil.showReleasePositionNew(getContext(), SyridexHaveDoneActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }
                }
                break;
            case R.id.rel_sift_condition://筛选
                // Created once and then given the current filters on each open, so the selections
                // shown match moreChoiceDatas.
                if (choiceHomePagePopupWindow == null) {
                    choiceHomePagePopupWindow = new MoreChoiceHomePagePopupWindow(getContext(), isCompany ? 2 : 1);
                    choiceHomePagePopupWindow.setOnItemClickListener(this);
                }
                choiceHomePagePopupWindow.updataDatas(moreChoiceDatas);
                choiceHomePagePopupWindow.showAtLocation(getView(), Gravity.START, 0, 0);
                break;
            case R.id.btn_refresh:
                // Retry reloads the banner and the tab bar. The list request follows from the tab
                // callbacks rather than from here.
                ssb_banner.initDatas(isCompany ? 1 : 0, TextUtils.isEmpty(cityAddress) ? "青岛市" : cityAddress, eid);
                if (!isCompany) {
                    ssb_screen_box.initUserPositionData();
                } else {
                    ssb_screen_box.initCompanyPositionData();
                }
                break;
            case R.id.btn_choice_recommend_job:
                SyridexJumpUtils.doJumpToActivity(getContext(), SsbIntelligenceRecommendListActivity.class);
                break;
            case R.id.btn_choice_job:
                Intent intent = new Intent(getContext(), SyridexHaveDoneActivity.class);
                Bundle bundle = new Bundle();
                // Opens the same activity as the position picker, here with type 1 and the user's
                // resume id, to edit expected positions.
                bundle.putString("resumeId", SyridexUtil.getResumeId(getContext()));
                bundle.putInt("type", 1);
                bundle.putString("title", "我想做");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rel_city_condition:
                // Built once with the city at that time. Later city changes reach it through
                // updataCityData in onActivityResult.
                if (cityChoicePopupWindow == null) {
                    cityChoicePopupWindow = new CityChoicePopupWindow(getContext(), !isCompany, cityAddress);
                    cityChoicePopupWindow.setOnItemClickListener(this);
                }
                cityChoicePopupWindow.updataDatas(districtDatas);
                cityChoicePopupWindow.showAtLocation(getView(), Gravity.START, 0, 0);
                break;
        }
    }

    /**
     * 描述：item点击事件
     *
     */
    @Override
    public void onListItemClick(int position) {
        // Rapid repeated taps are dropped before any event is posted.
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        if (!isCompany) {
            if (mWorkAdapter == null || mWorkAdapter.getItemCount() == 0) {
                return;
            }
            // The sticky event hands over the whole list, request, cursor and endpoint. It is
            // posted before startActivity so it is already present when the new screen registers.
            JobDetailsEvent infoEvent = new JobDetailsEvent();
            infoEvent.setPosition(position);
            infoEvent.setResults(mWorkAdapter.getData());
            infoEvent.setParams(params);
            infoEvent.setLast(last);
            infoEvent.setUrl(mUrl);
            infoEvent.setFrom("homePage");
            EventBus.getDefault().postSticky(infoEvent);
            Intent intent = new Intent(getContext(), SsbJobDetailsActivity.class);
            startActivity(intent);
        } else {
            // The company branch checks no adapter state. It also passes the company paging fields
            // and the stored enterprise job id.
            SyridexUtil.updataYouMeng(getContext(), "enterprise_resume_info");
            int enterpriseJobId = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
            CompanySeeResumeEvent resumeEvent = new CompanySeeResumeEvent();
            resumeEvent.setPosition(position);
            resumeEvent.setResults(mTalentAdapter.getData());
            resumeEvent.setParams(params);
            resumeEvent.setLast(last);
            resumeEvent.setRbLast(rbLast);
            resumeEvent.setMatchType(matchType);
            resumeEvent.setJobId(enterpriseJobId);
            resumeEvent.setFrom("homePage");
            resumeEvent.setSpecialResumeIds(specialResumeIds);
            resumeEvent.setSpecialStatus(specialStatus);
            EventBus.getDefault().postSticky(resumeEvent);
            Intent intent = new Intent(getContext(), SsbCompanySeeResumeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 描述：视频点击事件
     *
     */
    @Override
    public void onListItemVideoClick(int position) {
        Intent intent = new Intent(getContext(), SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();
        // The video list is passed as null with fixed paging values. The id sent as "enterpriseId"
        // comes from the row's eid on the job-seeker side and from uid on the company side.
        bundle.putParcelableArrayList("videoList", null);
        bundle.putInt("passPosition", 0);
        bundle.putInt("pageIndex", 1);
        bundle.putInt("loadType", 0);
        if (!isCompany) {
            bundle.putInt("enterpriseId", mWorkAdapter.getItem(position).getEid());
            bundle.putString("fromType", "positionInfo");
        } else {
            bundle.putInt("enterpriseId", mTalentAdapter.getItem(position).getUid());
            bundle.putString("fromType", "positionInfoCom");
        }
        bundle.putString("origin", "list");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onTabSelectedUser(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions, int position) {
        // -1 from the tab bar shows the "weak network" overlay and leaves the current list and
        // flags untouched.
        if (position == -1) {
            setNoNetShow(1, View.VISIBLE);
            return;
        }
        this.resumeExpectPositions = resumeExpectPositions;
        resumeExpectPositionsIndex = position;
        // A single entry with positionId1 9999 is the empty state. Scroll flags of 0 pin the app
        // bar, refresh and paging are disabled, the filter bar is hidden and the list is cleared.
        if (resumeExpectPositions != null && resumeExpectPositions.size() == 1 && resumeExpectPositions.get(0).getPositionId1() == 9999) {
            //positionId1为9999时显示空职位页面，固定顶部布局
            int childCount = appbar_layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = appbar_layout.getChildAt(i);
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.setScrollFlags(0);
            }
            HomePositionEmptyEvent event = new HomePositionEmptyEvent();
            event.setIsFullEmpty(1);
            EventBus.getDefault().post(event);
            swipe_refresh.setEnableRefresh(false);
            swipe_refresh.setEnableLoadMore(false);
            lin_job_empty.setVisibility(View.VISIBLE);
            include_sift.setVisibility(View.GONE);
            mWorkAdapter.clear();
            EventBus.getDefault().post(new SearchIsVisibleEvent(false));
        } else {
            // Restores the scroll behaviour by child index: child 0 scrolls away, child 1 scrolls
            // and re-enters at once, child 2 collapses and re-enters collapsed first, and any
            // further child stays fixed.
            int childCount = appbar_layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = appbar_layout.getChildAt(i);
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                int flag = 0;
                if (i == 0) {
                    flag = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL;
                } else if (i == 1) {
                    flag = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
                } else if (i == 2) {
                    flag = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED;
                }
                layoutParams.setScrollFlags(flag);
            }
            HomePositionEmptyEvent event = new HomePositionEmptyEvent();
            event.setIsFullEmpty(2);
            EventBus.getDefault().post(event);
            swipe_refresh.setEnableRefresh(true);
            swipe_refresh.setEnableLoadMore(true);
            lin_job_empty.setVisibility(View.GONE);
            include_sift.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new SearchIsVisibleEvent(true));
            // The reload runs after the flags and views are restored, so a list coming back from
            // the empty state refreshes with paging enabled again.
            setupListViewData(0);
        }
    }

    @Override
    public void onTabSelectedCompany(List<SyridexCompanyReleaseModel.ResultsBean> list_position, int position) {
        // -1 from the tab bar shows the "weak network" overlay without changing the selection.
        if (position == -1) {
            setNoNetShow(1, View.VISIBLE);
        } else {
            companyPositionIndex = position;
            rel_no_position.setVisibility(View.GONE);
            if (list_position != null) {
                //有职位数据
                this.list_position = list_position;
                if (list_position.size() > 0) {
                    // Stores the selected position's positionId1 through setJobIdChannel; the size
                    // check skips this for an empty list, but the reload below still runs.
                    SyridexPreferenceManager.getInstance().setJobIdChannel(list_position.get(position).getPositionId1());
                }
                setupListViewData(0);
            } else {
                rel_no_position.setVisibility(View.VISIBLE);
                // When the list is null, position 0 shows the "no open positions" panel with a
                // manage button, and any other position shows the first-release prompt.
                if (position == 0) {// 无在招职位
                    tv_release_position_title.setText("当前没有在招职位哦");
                    tv_release_position_tips1.setText("上线职位招揽更多人才吧！");
                    tv_release_position_tips2.setVisibility(View.GONE);
                    btn_release_position.setText("管理职位");
                } else {// 发布职位
                    tv_release_position_title.setText("快点发布第一个职位");
                    tv_release_position_tips1.setText("寻找心仪的求职者吧！");
                    tv_release_position_tips2.setVisibility(View.VISIBLE);
                    tv_release_position_tips2.setText("发布后班币+50");
                    btn_release_position.setText("立即发布");
                }
            }
        }
    }

    /**
     * 描述：区域选择回调
     *
     */
    @Override
    public void onItemClick(List<ScreenCondition> results) {
        districtDatas = results;
        // The region button reflects the number of selected regions; an empty or null result
        // restores the plain style.
        if (districtDatas != null && districtDatas.size() > 0) {
            setCityBackground(true, districtDatas.size());
        } else {
            setCityBackground(false, 0);
        }
        // The list jumps to the top before reloading, so the new first page is not shown scrolled.
        recycler_home_list.scrollToPosition(0);
        setupListViewData(0);
    }

    private void setCityBackground(boolean isShow, int size) {
        if (isShow) {
            rel_city_condition.setBackgroundResource(R.drawable.back_sift_condition2);
            tv_city_condition.setTextColor(getResources().getColor(R.color.bg_red2));
            // The count is appended after a middle dot; for example, three regions show "·3".
            tv_city_condition_num.setText("·" + size);
            tv_city_condition_num.setVisibility(View.VISIBLE);
            img_city_condition.setImageResource(R.drawable.home_icon_jt_s);
        } else {
            rel_city_condition.setBackgroundResource(R.drawable.back_sift_condition1);
            tv_city_condition.setTextColor(getResources().getColor(R.color.color_22));
            tv_city_condition_num.setVisibility(View.GONE);
            img_city_condition.setImageResource(R.drawable.home_icon_jt_n);
        }
    }

    /**
     * 描述：切换城市
     *
     */
    @Override
    public void onSwitchCity() {
        Intent cityIntent = new Intent(getContext(), SyridexCitySelectActivity.class);
        // Request code 0 is matched in onActivityResult together with result code 0.
        startActivityForResult(cityIntent, 0);
        // The transition is set on getActivity().getParent(), so the host activity must be
        // embedded in a parent activity.
        getActivity().getParent().overridePendingTransition(
                R.anim.base_slide_bottom_in,
                R.anim.base_slide_stay);
    }

    /**
     * 描述：双击首页列表时回到顶部
     *
     */
    @Subscribe
    public void onEvent(DoubleClickHomeListEvent event) {
        // Only the page that is currently visible scrolls to the top and expands the app bar when
        // this event is broadcast.
        if (!isVisibleToUser) {
            linearLayoutManager.scrollToPosition(0);
            appbar_layout.setExpanded(true, true);
        }
    }

    @Subscribe
    public void onEvent(PropPayAddDetailEvent event) {
        if (event != null) {
            // Any non-null event writes the fixed values (-2, 1, -2) through setReleaseJobInfo.
            SyridexPreferenceManager.getInstance().setReleaseJobInfo(-2, 1, -2);
        }
    }

    @Override
    public void onItemClickEditPosition() {
    }

    /**
     * 描述：筛选条件回调
     *
     */
    @Override
    public void onSiftItemClick(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> moreChoiceDatas) {
        // A null list is stored but triggers no style update and no reload.
        this.moreChoiceDatas = moreChoiceDatas;
        if (this.moreChoiceDatas != null) {
            // Counts every chosen option with a value, across all groups; for example, two in one
            // group and one in another show "筛选·3".
            int countSize = 0;
            int size = this.moreChoiceDatas.size();
            for (int i = 0; i < size; i++) {
                List<ScreenCondition> screenConditions = this.moreChoiceDatas.get(i).getScreenConditionList();
                if (screenConditions != null && screenConditions.size() > 0) {
                    int size1 = screenConditions.size();
                    for (int i1 = 0; i1 < size1; i1++) {
                        ScreenCondition screenCondition = screenConditions.get(i1);
                        if (screenCondition.isChoice()) {
                            String upParam = screenCondition.getUpParam();
                            if (!TextUtils.isEmpty(upParam)) {
                                countSize++;
                            }
                        }
                    }
                }
            }
            if (countSize > 0) {
                rel_sift_condition.setBackgroundResource(R.drawable.back_sift_condition2);
                tv_sift_condition.setTextColor(getResources().getColor(R.color.bg_red2));
                tv_sift_condition.setText("筛选·" + countSize);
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change in the radio group triggers a full reload with the new sort after the fonts
        // are updated.
        switch (checkedId) {
            case R.id.rb_recommend:
                orderBy = 0;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_new:
                orderBy = 1;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_distance:
                orderBy = 2;
                rb_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb_distance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
        setupListViewData(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before the city check, so share callbacks work
        // for any request code.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 0 and a non-null intent is treated as a city choice;
        // request 32 from the release flow is not handled here.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            String returnCity = data.getStringExtra("city");
            // Choosing the same city does nothing. A new city clears the regions, updates the
            // popup, saves it for the current side, and reloads the banner and the list.
            if (!TextUtils.equals(returnCity, cityAddress)) {
                cityAddress = returnCity;
                setCityBackground(false, 0);
                districtDatas = null;
                if (cityChoicePopupWindow == null) {
                    cityChoicePopupWindow = new CityChoicePopupWindow(getContext(), !isCompany, cityAddress);
                    cityChoicePopupWindow.setOnItemClickListener(this);
                }
                cityChoicePopupWindow.updataCityData(cityAddress);
                if (isCompany) {
                    SyridexPreferenceCityManager.getInstance().setCityNameCompany(returnCity);
                } else {
                    SyridexPreferenceCityManager.getInstance().setCityNameLocation(returnCity);
                }
                tv_city_condition.setText(cityAddress);
                ssb_banner.initDatas(isCompany ? 1 : 0, TextUtils.isEmpty(cityAddress) ? "青岛市" : cityAddress, eid);
                setupListViewData(0);
            }
        }
    }

    /**
     * 滑动时对齐到顶部
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        /**
         * Snaps the target row to the start edge instead of the nearest edge on both axes. It is
         * meant for use with a smooth scroll, where the target row should end up at the top.
         */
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
}
