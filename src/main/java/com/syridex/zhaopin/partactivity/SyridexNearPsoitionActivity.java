/*
 * Shows a pull-to-refresh list of nearby job postings when the user role is the job-seeker role
 * (type 0), or of candidate resumes for any other role (type 1). The list is narrowed by location,
 * channel and expected or posted positions, and for type 0 also by salary, welfare, experience,
 * industry and company size. onCreate binds views, builds the adapters and listeners, then either
 * starts the permission and GPS check or loads the first page. A location fix from SSBLocation and
 * an address picked in SyridexChangeAddressActivity both feed lat, lng and cityAddress back into
 * setupListViewDate(0). setupListViewDate builds the request from those fields and the committed
 * filter fields, calls the server through RetrofitHelper, fills or appends to the adapter, and
 * switches from matching to non-matching results when a page comes back empty. The popup lists are
 * edited in place, but the fields the loader reads change only on confirm, a position pick, a chip
 * removal or a reset.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.FiltrateAdapter;
import com.syridex.zhaopin.adapters.MoreChoiceShowAdapter;
import com.syridex.zhaopin.adapters.MoreScreenAdapter;
import com.syridex.zhaopin.adapters.SyridexTalentInofAdapter2;
import com.syridex.zhaopin.adapters.SyridexWorkNewAdapterNear;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.models.SyridexIndustryModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.syridex.zhaopin.views.MyPopupWindow;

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
 * Registered as the list-item, pull-to-refresh, load-more and chip-click listener. The
 * single-argument onItemClick removes a filter chip, while the AdapterView one opens a detail
 * page.
 */
public class SyridexNearPsoitionActivity extends SyridexBaseActivity implements
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener,
        MoreChoiceShowAdapter.OnItemClicklistener {

    @BindView(R.id.tv_workplaza_title)
    TextView tv_workplaza_title;
    @BindView(R.id.refresh_lay_video)
    AutoRefreshLayout mRefresh;

    @BindView(R.id.list_video)
    ListView list_video;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * 0 for the job-seeker role and 1 otherwise. It is set only in initViewData and decides the
     * adapter, the request path and whether the more-filters apply.
     */
    public int type;
    private String mTitle;
    /**
     * Expected positions from the extras. getWantedJob may insert an all-positions entry at index
     * 0, and positionNum indexes this list when type 0 requests are built.
     */
    private ArrayList<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
    private List<SyridexWorkListRootModel.ResultsBean> results;
    private String positionAddress;
    private String cityAddress;
    private String provienceAddress;
    @BindView(R.id.include_sift)
    View include_sift;

    /**
     * The filter tab CheckBoxes also record whether their popup is open: a tap on an unchecked tab
     * opens it, and a tap on a checked tab closes everything.
     */
    @BindView(R.id.filtrate_position)
    CheckBox filtrate_position;
    @BindView(R.id.filtrate_more)
    CheckBox filtrate_more;
    @BindView(R.id.filtrate_position_triangle)
    CheckBox filtrate_position_triangle;
    @BindView(R.id.filtrate_more_triangle)
    CheckBox filtrate_more_triangle;
    /**
     * 筛选pop
     */
    private MyPopupWindow popupWindowSingle;
    private MyPopupWindow popupWindowDouble;
    private ListView mMoreConditionLv;
    private ListView mMoreConditionLv2;
    /**
     * Row of screenPositionList that is checked when the list is built: 1 if an all-positions
     * entry was prepended, else 0.
     */
    private int positionChoiceId;
    private FiltrateAdapter mScreenAdapter;
    private int positionPositionId;
    private MoreScreenAdapter mMoreScreenAdapter;
    /**
     * Left-column categories of the more-filters popup: salary, welfare, experience, industry and
     * company size. userMoreChoice2 holds the right-column options for each category at the same
     * index. The welfare and industry rows are empty here and are filled from the server in
     * getMoreChoiceData. Option index 0 is the unrestricted choice in every row.
     */
    private String[] userMoreChoice1 = new String[]{"薪资", "福利", "经验", "行业", "企业规模"};
    // 经验: 0,不限,1,应届生,2,1年以内,3,1-3年,4,3-5年,5,5-10年,6,10年以上
    private String[][] userMoreChoice2 = new String[][]{
            {"不限", "0-2000", "2001-4000", "4001-6000", "6001-8000", "8001-10000", "10000-+"},
            {},
            {"不限", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"},
            {},
            {"不限", "0-20人", "20-99人", "100-499人", "500-999人", "1000人以上"}};

    /**
     * Right-column option lists, one per category index, built once in getMoreChoiceData. The
     * popup, restoreChoice and clearMoreChoice all share them, and the selection lives in each
     * ScreenCondition's choice flag.
     */
    private ArrayList<List<ScreenCondition>> mUserCondition1;
    /**
     * Left-column category rows. The row marked chosen shows which category's options are on the
     * right.
     */
    private ArrayList<ScreenCondition> mUserCondition2;
    private List<Integer> userCommodities = new ArrayList<Integer>();    //存用户所选福利
    /**
     * Tells clearMoreChoice whether to reset the committed user* fields too (true) or only the
     * checkmarks (false).
     */
    private boolean isClear;
    private int userSalary;//用户所选薪资
    private int userExperience;//用户所选经验
    private int userIndustry;//用户所选行业
    private int userScale;//用户所选企业规模
    /**
     * Category index currently shown in the more-filters right column. The right-column click
     * handler reads it to know which list it edits, and it returns to 0 when that popup closes.
     */
    private int position;
    /**
     * Committed non-default choices, shown as removable chips. Each one carries its category i and
     * option j, so removing a chip can undo exactly that choice.
     */
    private List<ScreenCondition> getmMoreConditionChoice = new ArrayList<>();
    /**
     * Index of the chosen expected or posted position. With an all-positions entry at index 0, the
     * value 0 selects all positions.
     */
    private int positionNum;
    public SyridexTalentInofAdapter2 mTalentAdapter;
    public SyridexWorkNewAdapterNear mWorkAdapter;
    /**
     * Type 1 request path: BANNERCOMPANYINFO by default, or MATCHPOSITION and NOMATCHPOSITION in
     * "fabu" mode.
     */
    private String mCompanyUrl;
    private MoreChoiceShowAdapter mScreenChoiceAdapter;
    /**
     * Mode string from the extras. "fabu" makes type 1 fall back by switching the request path,
     * and sends uid instead of matchType.
     */
    private String mOptType;
    private int mChannelid;
    /**
     * Either "match" or "nomatch". A refresh starts at "match", and an empty matching page flips
     * it to "nomatch" for a follow-up request.
     */
    private String matchType;
    /**
     * A non-null value means the next request continues the list. Type 1 sends it as the last
     * parameter, while type 0 uses it only as the signal to send the server-given last value. Each
     * fresh load clears it.
     */
    private String last_id;
    private String head;
    private String mPosition;
    private String mPosition1;
    /**
     * Position ids from the extras. For type 1, a non-zero value is sent directly and
     * list_position is then skipped.
     */
    private int mPositionId;
    private int mPositionId1;
    private int mJobId;
    /**
     * Empty-result view inside the list header. addHeader assigns it, because the header is
     * inflated separately from the bound layout.
     */
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;

    /**
     * 条件筛选
     */
    @BindView(R.id.screen_choice)
    RecyclerView screen_choice;
    @BindView(R.id.rel_screen_choice)
    RelativeLayout rel_screen_choice;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.tv_more_choice_reset)
    TextView tv_more_choice_reset;
    @BindView(R.id.rel_more)
    RelativeLayout rel_more;
    @BindView(R.id.rel_position)
    RelativeLayout rel_position;
    @BindView(R.id.tv_open_location)
    TextView tv_open_location;
    @BindView(R.id.rel_no_location)
    RelativeLayout rel_no_location;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;


    /**
     * Time of the last refresh pull, accepted or not, starting at onCreate. onRefresh ignores
     * pulls that come less than two seconds after it.
     */
    private long timeMillis;

    /**
     * The order of these calls matters. Views are bound before initViewData uses them, and
     * setupListener registers the location callback before judgeLocation may start a location
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_near_position);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        initViewData();
        setupListener();
        lat = SyridexPreferenceManager.getInstance().getMyLat();
        lng = SyridexPreferenceManager.getInstance().getMyLng();
        // A stored latitude of "0" or "4.9E-324" (the text form of Double.MIN_VALUE) is treated as
        // having no usable fix, so the permission and GPS check runs first. Any other value loads
        // the list right away.
        if (TextUtils.equals(lat, "0") || TextUtils.equals(lat, "4.9E-324")) {
            judgeLocation();
        } else {
            initLocation();
        }
        // Starts the refresh debounce window, so a pull within two seconds of opening the screen
        // is ignored.
        timeMillis = System.currentTimeMillis();
    }

    private View rel_add_top;
    private TextView tv_location_address;
    /**
     * Welfare items from the server. Welfare option j corresponds to entry j - 1, because an
     * unrestricted option sits at index 0.
     */
    private List<SyridexGetCommodityModel.ResultsBean> commodityList;
    /**
     * Industries from the server, offset by one against the industry options in the same way as
     * commodityList.
     */
    private List<SyridexIndustryModel.Results> industryList;
    /**
     * Paging value returned by the type 0 list response and sent back as last on the next
     * load-more.
     */
    private int last;
    private SyridexMyResumeModel myResumeModel;
    private ArrayList<SyridexCompanyReleaseModel.ResultsBean> list_position;
    /**
     * Holds the commodity response between onNext and onComplete of that request.
     */
    SyridexGetCommodityModel syridexGetCommodityModelOut;

    /**
     * type 0 shows the no-network text; any other value shows the request-failed text. Only isShow
     * == View.VISIBLE shows the panel; callers pass View.GONE to hide it.
     */
    private void setNoNetShow(int type, int isShow) {
        if (isShow == View.VISIBLE) {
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
     * Chooses between showing the no-location panel, asking for permission and starting a location
     * fix. A successful fix arrives through the listener set in setupListener, which reloads the
     * list.
     */
    private void judgeLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, the user has already refused once. Instead of
            // asking again, the panel is shown and isJurisdiction is cleared, so the open-location
            // button leads to the app settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                    .ACCESS_COARSE_LOCATION)) {
                isJurisdiction = false;
                rel_no_location.setVisibility(View.VISIBLE);
                releaseAnimation();
                return;
            } else {
                // Asks for coarse and fine location together; the answer lands in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        } else {
            isJurisdiction = true;
            boolean gpsIsOPen = SyridexGpsUtils.gPSIsOPen(this);
            // If permission is granted but GPS is off, the panel is shown and its button opens the
            // system location settings instead.
            if (gpsIsOPen) {
                SSBLocation.getInstance().startLocation();
            } else {
                rel_no_location.setVisibility(View.VISIBLE);
                releaseAnimation();
            }
        }
    }

    /**
     * Starts the looping Lottie loading animation from the bundled assets. releaseAnimation stops
     * it and hides its container.
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Called after every load outcome, success or failure, to hide lin_loading and stop the
     * animation.
     */
    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Request code for the location permission prompt. onRequestPermissionsResult does not compare
     * it and rechecks the permission directly.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    /**
     * Coordinates kept as strings. Type 0 requests leave them out when they are null, empty or
     * "4.9E-324".
     */
    String lat = null;
    String lng = null;
    /**
     * Set once an address has been picked. After that, loads keep lat and lng from the pick
     * instead of reading the stored values.
     */
    private boolean isSelect;
    /**
     * Whether coarse location was granted when last checked. It decides which settings screen
     * tv_open_location opens.
     */
    private boolean isJurisdiction = true;

    /**
     * Picks the list mode, reads the extras, sets the title and header, installs the adapter for
     * the mode and prepares the position filter. getIntent().getExtras() must be non-null, because
     * it is read without a check.
     */
    private void initViewData() {
        // When checkUserRole returns "来找活" the screen uses type 0 (job listings). Any other role
        // gives type 1 (resume listings) with a type 1 request path.
        if (SyridexUtil.checkUserRole(this).equals("来找活")) {
            type = 0;
        } else {
            type = 1;
            if (TextUtils.equals(mOptType, "fabu")) {
                mCompanyUrl = SyridexInterfaceUrl.MATCHPOSITION;
            } else {
                mCompanyUrl = SyridexInterfaceUrl.BANNERCOMPANYINFO;
            }
        }
        Bundle bundle = getIntent().getExtras();

        mChannelid = bundle.getInt("channelid");
        mTitle = bundle.getString("title");
        mOptType = bundle.getString("optType");
        mPosition = bundle.getString("position");
        mPosition1 = bundle.getString("position1");
        mPositionId = bundle.getInt("positionId", 0);
        mPositionId1 = bundle.getInt("positionId1", 0);
        mJobId = bundle.getInt("jobId");
        // Both position lists arrive as parcelable extras. resumeExpectPositions must be
        // non-empty, because getWantedJob reads its first entry.
        resumeExpectPositions = bundle.getParcelableArrayList("resumeExpectPosition");
        list_position = bundle.getParcelableArrayList("list_position");

        provienceAddress = bundle.getString("provienceAddress");
        cityAddress = bundle.getString("cityAddress");
        positionAddress = bundle.getString("positionAddress");
        String myLocationAddress = SyridexPreferenceManager.getInstance().getMyLocationAddress();
        String city = SyridexPreferenceManager.getInstance().getCity();
        if (TextUtils.isEmpty(city)) {
            cityAddress = city;
        }
        // Without a title extra, the secondary position name is used as the title.
        if (mTitle != null) {

            tv_workplaza_title.setText(mTitle);
        } else {
            tv_workplaza_title.setText(mPosition1);
        }
        matchType = "match";

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false);
        screen_choice.setLayoutManager(manager);
        mScreenChoiceAdapter = new MoreChoiceShowAdapter(this, null, screen_choice);
        screen_choice.setAdapter(mScreenChoiceAdapter);
        mScreenChoiceAdapter.setOnItemClicklistener(this);

        // addHeader creates tv_location_address. It must therefore run before the address text is
        // set below and before setupListener attaches the header click.
        addHeader();
        tv_location_address.setText(myLocationAddress);
        // Only the adapter for the current mode is created. Later handlers use mWorkAdapter for
        // type 0 and mTalentAdapter for type 1.
        if (type == 0) {
            mWorkAdapter = new SyridexWorkNewAdapterNear(this, null, R.layout.item_workplaza_listview5);
            list_video.setAdapter(mWorkAdapter);
        } else if (type == 1) {
            mTalentAdapter = new SyridexTalentInofAdapter2(this, null, R.layout.item_company_home_page);
            list_video.setAdapter(mTalentAdapter);
        }
        // Prepares the position filter rows before either popup can be opened.
        getWantedJob();
    }

    /**
     * Inflates the location header, using list_video as parent only for its layout params.
     * addHeaderView makes the header row 0, which is why item clicks subtract one.
     */
    private void addHeader() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_near_position_list_header, list_video, false);
        tv_location_address = headView.findViewById(R.id.tv_location_address);
        rel_add_top = headView.findViewById(R.id.rel_add_top);
        rel_seek_no_data = headView.findViewById(R.id.rel_seek_no_data2);
        list_video.addHeaderView(headView);
    }

    /**
     * If SSBLocation already holds at least one fix, its city and address replace the stored ones
     * before the first load. Both branches then load page one.
     */
    private void initLocation() {
        if (SSBLocation.getInstance().getLocationCount() > 0) {
            cityAddress = SSBLocation.getInstance().getCity();
            tv_location_address.setText(SSBLocation.getInstance().getAddress());
            setupListViewDate(0);
        } else {
            setupListViewDate(0);
        }

    }

    /**
     * method 0 reloads from the start and replaces the adapter data. method 1 appends the next
     * page, and the empty-match fallback also uses it to add non-matching results under a cleared
     * list. Without a network, no request is made.
     */
    private void setupListViewDate(final int method) {
        // Clears the empty and end-of-list markers left by a previous load, so this response can
        // set them again.
        mRefresh.setEmpty(false);
        if (rel_seek_no_data.getVisibility() == View.VISIBLE) {
            rel_seek_no_data.setVisibility(View.GONE);
        }
        // A fresh load forgets the paging cursor and goes back to matching results.
        if (method == 0) {
            last_id = null;
            mRefresh.setRefreshing(true);
            mRefresh.setBaseLine(false);
            if (type == 0) {
                matchType = "match";
            } else {
                if (TextUtils.equals(mOptType, "fabu")) {
                    // In "fabu" mode the empty-result fallback changes mCompanyUrl to
                    // NOMATCHPOSITION, so every refresh sets the matching path again.
                    mCompanyUrl = SyridexInterfaceUrl.MATCHPOSITION;
                } else {
                    matchType = "match";
                }
            }
        }

        if (SyridexNetUtils.isNetworkAvailable(this)) {
            // After an address is picked in SyridexChangeAddressActivity, isSelect keeps that
            // pick instead of reloading the stored location.
            if (!isSelect) {
                lat = SyridexPreferenceManager.getInstance().getMyLat();
                lng = SyridexPreferenceManager.getInstance().getMyLng();
            }
            // Hides any earlier no-network panel before the request is sent.
            setNoNetShow(0, View.GONE);
            if (type == 0) {
                // 求职者获取附近职位

                Map<String, String> params = new HashMap<>();
                // Coordinates are sent only when both are present and neither equals "4.9E-324";
                // otherwise the request carries no position.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.equals
                        ("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                    params.put("lat", lat);
                    params.put("lng", lng);
                }
                // Load-more sends the last value from the previous response. Here last_id only
                // signals that an earlier page exists.
                if (method == 1 && last_id != null) {
                    params.put("last", String.valueOf(last));
                }
                params.put("infix", "infix");
                if (mChannelid != 0) {
                    params.put("channelId", String.valueOf(mChannelid));
                }
                // cityAddress can come from the extras, a location fix or an address pick; null
                // leaves the city out.
                if (cityAddress != null) {
                    params.put("workCity", cityAddress);
                }
                params.put("matchType", matchType);
                // userSalary is an option index, but the range text itself is sent: index 2 sends
                // "2001-4000". Index 0 (unrestricted) sends nothing.
                if (userSalary != 0) {
                    params.put("salary", userMoreChoice2[0][userSalary]);
                }
                // userCommodities holds option indices, with 0 being the prepended unrestricted
                // entry, so index j maps to commodityList.get(j - 1). One choice goes out as
                // commodity and several as commodities[0], commodities[1] and so on. For example,
                // indices [2, 5] send the ids of commodityList entries 1 and 4.
                int size = userCommodities.size();
                if (size != 0) {
                    if (size == 1) {
                        params.put("commodity", String.valueOf(commodityList.get(userCommodities.get(0) - 1).getId()));
                    } else if (size > 1) {
                        for (int i = 0; i < size; i++) {
                            Log.e(TAG, "setupListViewData: " + commodityList.get(userCommodities.get(i) - 1).getId());
                            params.put("commodities[" + i + "]", String.valueOf(commodityList.get(userCommodities.get(i) - 1).getId()));
                        }
                    }
                }
                // Sends the option index minus one: picking the fourth option (index 3) sends "2".
                if (userExperience != 0) {
                    params.put("experience", String.valueOf(userExperience - 1));
                }
                if (userIndustry != 0) {
                    // Uses the same offset as welfare: option index j maps to industryList.get(j -
                    // 1).
                    params.put("industry", String.valueOf(industryList.get(userIndustry - 1).getId()));
                }
                // Company size goes out as the raw option index, for example "2" for the third
                // option.
                if (userScale != 0) {
                    params.put("scale", String.valueOf(userScale));
                }

                // Position filter. When positionNum is 0 and the first entry's positionId1 is 0
                // (the all-positions row), entries in the loop range below, starting at index 1,
                // go out as pairs positionIds1[k]/positionIds[k] with k = index - 1. Otherwise
                // only the chosen entry goes out, at index 0.
                if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
                    if (positionNum == 0 && resumeExpectPositions.get(0).getPositionId1() == 0) {
                        {
                            int size1 = resumeExpectPositions.size();
                            for (int i = 1; i < size1 - 1; i++) {
                                params.put("positionIds1[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId1()));
                                params.put("positionIds[" + (i - 1) + "]", String.valueOf(resumeExpectPositions.get(i).getPositionId()));
                            }
                        }
                    } else {
                        params.put("positionIds1[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId1()));
                        params.put("positionIds[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId()));
                    }
                }

                // The server call runs on the io scheduler and its result is handled on the main
                // thread, so the handlers below can touch views.
                RetrofitHelper.getServer().getChannel(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexWorkListRootModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SyridexWorkListRootModel syridexWorkListRootModelOut) {
                                if (syridexWorkListRootModelOut == null) {
                                    return;
                                }
                                int status = syridexWorkListRootModelOut.getStatus();
                                // checkLoginIsSuccess sees the status first. Only status 1 updates
                                // the list; any other status leaves the list as it is.
                                SyridexUtil.checkLoginIsSuccess(status, SyridexNearPsoitionActivity.this);
                                if (status == 1) {
                                    results = syridexWorkListRootModelOut.getResults();
                                    // Saved for the next load-more request.
                                    last = syridexWorkListRootModelOut.getLast();
                                    rel_no_location.setVisibility(View.GONE);
                                    releaseAnimation();
                                    mRefresh.setLoading(false);
                                    mRefresh.setRefreshing(false);
                                    // A non-empty page replaces the list on refresh and is
                                    // appended on load-more.
                                    if (results != null && results.size() > 0) {
                                        if (method == 0) {
                                            mWorkAdapter.updateData(results);
                                        } else {
                                            mWorkAdapter.addData(results);
                                        }
                                    } else {
                                        // An empty page after the non-matching fallback marks the
                                        // end of the list when rows are already shown, and shows
                                        // the empty view when there are none.
                                        if (matchType.equals("nomatch")) {
                                            if (mWorkAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            // An empty matching page triggers the fallback. A
                                            // refresh first clears the old rows, then the request
                                            // repeats as method 1 with "nomatch". For example, a
                                            // refresh that finds no matches clears the list, and
                                            // the follow-up request appends nearby non-matching
                                            // jobs. Because last_id is still null after a refresh,
                                            // that follow-up carries no last value.
                                            if (method == 0) {
                                                mWorkAdapter.clear();
                                            }
                                            matchType = "nomatch";
                                            setupListViewDate(1);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If the request fails while the list is empty, the request-failed
                                // panel appears. If rows are already shown, only a toast appears
                                // and the list stays.
                                releaseAnimation();
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                if (mWorkAdapter.getCount() == 0) {
                                    setNoNetShow(1, View.VISIBLE);
                                } else {
                                    toast("请检查网络~");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Type 1 request: resumes for the given position near the same location.
                Map<String, String> map = new HashMap<>();
                // Here only null and "4.9E-324" are filtered out, not empty strings.
                if (lat != null && lng != null && !TextUtils.equals
                        ("4.9E-324", lat) && !TextUtils.equals("4.9E-324", lng)) {
                    map.put("lat", lat);
                    map.put("lng", lng);
                }
                // Type 1 sends the id of the last shown row as the paging cursor.
                if (last_id != null) {
                    map.put("last", last_id);
                    Log.e("筛选", "setupListViewData:     ");
                }
                if (mChannelid != 0) {
                    map.put("channelId", String.valueOf(mChannelid));
                }
                // Position ids from the extras take precedence; the list_position filter is used
                // only when both are 0.
                if (mPositionId != 0) {
                    map.put("positionIds[0]", String.valueOf(mPositionId));
                }
                if (mPositionId1 != 0) {
                    map.put("positionIds1[0]", String.valueOf(mPositionId1));
                }
                if (mPositionId == 0 && mPositionId1 == 0) {
                    if (list_position != null && list_position.size() > 0) {
                        // Same rule as type 0. With positionNum 0 and the first entry's
                        // positionId1 at 0, every later entry goes out as a pair. For example,
                        // three entries send entries 1 and 2 as positionIds1[0]/positionIds[0] and
                        // positionIds1[1]/positionIds[1].
                        if (positionNum == 0 && list_position.get(0).getPositionId1() == 0) {
                            int size1 = list_position.size();
                            for (int i = 1; i < size1; i++) {
                                map.put("positionIds1[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId1()));
                                map.put("positionIds[" + (i - 1) + "]", String.valueOf(list_position.get(i).getPositionId()));
                            }
                        } else {
                            map.put("positionIds1[0]", String.valueOf(list_position.get(positionNum).getPositionId1()));
                            map.put("positionIds[0]", String.valueOf(list_position.get(positionNum).getPositionId()));
                        }
                    }
                }

                if (cityAddress != null) {
                    map.put("cityStr", cityAddress);
                }
                // "fabu" mode identifies the requester by uid and leaves matching to the request
                // path. Other modes send matchType.
                if (!TextUtils.equals(mOptType, "fabu")) {
                    map.put("matchType", matchType);
                } else {
                    map.put("uid", SyridexUtil.getEid(this));
                }
                RetrofitHelper.getServer().getResponseBody(mCompanyUrl, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                // The body is read as text once, then parsed twice: as a
                                // JSONObject for the status, and with Gson into the model. A read
                                // or parse failure leaves jsonObject null.
                                JSONObject jsonObject = null;
                                String string = "";
                                try {
                                    string = body.string();
                                    jsonObject = new JSONObject(string);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // For an unreadable response, the spinners stop, and the failure
                                // panel appears only if the list is empty.
                                if (jsonObject == null) {
                                    releaseAnimation();
                                    mRefresh.setRefreshing(false);
                                    mRefresh.setLoading(false);
                                    if (mTalentAdapter.getCount() == 0) {
                                        setNoNetShow(1, View.VISIBLE);
                                    }
                                    return;
                                }
                                int status = jsonObject.optInt("status");

                                // Status -3 hands off to SyridexUtil.errorPage and skips the list
                                // update.
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexNearPsoitionActivity.this);
                                    return;
                                }

                                SyridexTalentInofModel syridexTalentInofModel = new Gson().fromJson(string, SyridexTalentInofModel.class);
                                List<SyridexTalentInofModel.Results> syridexCompanyTalentListModelOut = syridexTalentInofModel.getResults();
                                releaseAnimation();
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                // A non-empty page sets the next request back to matching results
                                // before its rows are added.
                                if (syridexCompanyTalentListModelOut != null && syridexCompanyTalentListModelOut.size() > 0) {
                                    if (TextUtils.equals(mOptType, "fabu")) {
                                        mCompanyUrl = SyridexInterfaceUrl.MATCHPOSITION;
                                    } else {
                                        matchType = "match";
                                    }
                                    if (method == 0) {
                                        mTalentAdapter.updateData(syridexCompanyTalentListModelOut);
                                    } else {
                                        mTalentAdapter.addData(syridexCompanyTalentListModelOut);
                                    }
                                } else {
                                    // "fabu" mode falls back by request path. An empty
                                    // MATCHPOSITION page switches to NOMATCHPOSITION and appends.
                                    // An empty NOMATCHPOSITION page ends the list, or shows the
                                    // empty view if there are no rows.
                                    if (TextUtils.equals(mOptType, "fabu")) {
                                        if (mCompanyUrl.equals(SyridexInterfaceUrl.NOMATCHPOSITION)) {
                                            if (mTalentAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            if (method == 0) {
                                                mTalentAdapter.clear();
                                            }
                                            mCompanyUrl = SyridexInterfaceUrl.NOMATCHPOSITION;
                                            setupListViewDate(1);
                                        }
                                    } else {
                                        // Other modes fall back through matchType in the same way
                                        // as the type 0 handler.
                                        if (matchType.equals("nomatch")) {
                                            if (mTalentAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            if (method == 0) {
                                                mTalentAdapter.clear();
                                            }
                                            matchType = "nomatch";
                                            setupListViewDate(1);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                releaseAnimation();
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                if (mTalentAdapter.getCount() == 0) {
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
        } else {
            // With no network, the spinners and the loading animation stop. For type 0, the
            // no-network panel appears if the list is empty, and a toast appears otherwise.
            mRefresh.setRefreshing(false);
            mRefresh.setLoading(false);
            rel_no_location.setVisibility(View.GONE);
            releaseAnimation();
            if (type == 0) {
                if (mWorkAdapter.getCount() == 0) {
                    setNoNetShow(0, View.VISIBLE);
                } else {
                    toast("请检查网络");
                }
            }
        }

    }


    /**
     * Wires refresh, load-more, clicks and the location callback. View clicks registered with this
     * activity are handled in onClick.
     */
    private void setupListener() {
        mRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        list_video.setOnItemClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadListener(this);
        image_back.setOnClickListener(this);
        rel_add_top.setOnClickListener(this);
        rel_position.setOnClickListener(this);
        rel_more.setOnClickListener(this);
        tv_more_choice_reset.setOnClickListener(this);
        tv_open_location.setOnClickListener(this);
        // The retry button on the no-network panel reloads page one.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupListViewDate(0);
            }
        });
        // A location fix replaces the city and the header address and reloads from page one.
        // Location errors are ignored.
        SSBLocation.getInstance().setOnLocationResultListener(new SSBLocation.OnLocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                cityAddress = SSBLocation.getInstance().getCity();
                tv_location_address.setText(SSBLocation.getInstance().getAddress());
                setupListViewDate(0);
            }

            @Override
            public void onLocationError() {

            }
        });
    }

    /**
     * Opens the job detail (type 0) or the resume (type 1) for the tapped row. Taps are debounced
     * with isFastDoubleClick, and exceptions from the lookup are caught and logged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SyridexUtil.isFastDoubleClick()) return;
        if (type == 0) {
            try {
                if (mWorkAdapter.getCount() == 0) {
                    return;
                }
                // Position 0 is the location header, so tapping it opens nothing.
                if (position > 0) {
                    SyridexJumpUtils.doJumpToActivityJobDetail(this, mWorkAdapter.getItem(position - 1).getId(), "singlePage");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Records an event through updataYouMeng for the "resume" and "yingjiesheng" modes
                // before opening the resume.
                if (mOptType.equals("resume")) {
                    SyridexUtil.updataYouMeng(this, "enterprise_near_resumeInfo");
                } else if (mOptType.equals("yingjiesheng")) {
                    SyridexUtil.updataYouMeng(this, "enterprise_graduate_resumeInfo");
                }

                if (mTalentAdapter.getCount() == 0) {
                    return;
                }
                // 列表带有头部视图，位置需减一
                if (position > 0) {
                    SyridexJumpUtils.doJumpToActivityResume(this, mTalentAdapter.getItem(position - 1).getUid(), 0, "singlePage");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * A pull less than 2000 ms after the previous one stops the spinner without loading. For
     * example, a pull 1500 ms after opening is ignored, and timeMillis moves to that pull, so the
     * next pull must wait another two seconds.
     */
    @Override
    public void onRefresh() {
        last_id = null;
        long currentTimeMillis = System.currentTimeMillis();
        long l = currentTimeMillis - timeMillis;
        timeMillis = currentTimeMillis;
        if (l < 2000) {
            mRefresh.setRefreshing(false);
            return;
        }

        setupListViewDate(0);
    }

    /**
     * Shuffles the rows already loaded for the current mode with SyridexUtil.randomList and
     * redisplays them without a request.
     */
    private void getSeekResultsRandom() {
        mRefresh.setRefreshing(false);
        if (type == 0) {
            List<SyridexWorkListRootModel.ResultsBean> mData = mWorkAdapter.getmData();
            if (mData != null && mData.size() > 0) {
                List<SyridexWorkListRootModel.ResultsBean> finalWorks = SyridexUtil.randomList(mData);
                mWorkAdapter.updateData(finalWorks);
            }
        } else {
            List<SyridexTalentInofModel.Results> mData = mTalentAdapter.getmData();
            if (mData != null && mData.size() > 0) {
                List<SyridexTalentInofModel.Results> finalWorks = SyridexUtil.randomList(mData);
                mTalentAdapter.updateData(finalWorks);
            }
        }
    }

    /**
     * Waits one second, then stores the last row's id in last_id and loads the next page. With no
     * rows, nothing is requested.
     */
    @Override
    public void onLoad() {
        mRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    int count = mWorkAdapter.getmData().size();
                    Log.e("上拉加载", "列表数量-->" + count);
                    if (count != 0) {
                        last_id = String.valueOf(mWorkAdapter.getmData().get(count - 1).getId());
                        setupListViewDate(1);
                    }
                } else {
                    int count = mTalentAdapter.getmData().size();
                    Log.e("上拉加载", "列表数量-->" + count);
                    if (count != 0) {
                        last_id = String.valueOf(mTalentAdapter.getmData().get(count - 1).getId());
                        setupListViewDate(1);
                    }
                }

            }
        }, 1000);
    }

    /**
     * Handles the header, the filter tabs, the chip reset link and the location button registered
     * in setupListener.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Opens the address picker for a result; onActivityResult matches request code 28.
            case R.id.rel_add_top:
                intent = new Intent(this, SyridexChangeAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", SyridexUtil.getEid(SyridexNearPsoitionActivity.this));
                bundle.putInt("type", 0);
                bundle.putString("name", "企业地址");
                intent.putExtras(bundle);
                startActivityForResult(intent, 28);
                break;

            case R.id.rel_more:
                // An unchecked tab opens the more-filters popup after closing the position popup;
                // a checked tab closes everything.
                if (!filtrate_more.isChecked()) {
                    setScreenFalse();
                    filtrate_more.setChecked(true);
                    filtrate_more_triangle.setChecked(true);
                    if (popupWindowSingle != null && popupWindowSingle.isShowing()) {
                        popupWindowSingle.dismiss();
                    }
                    // The order matters. The option lists are built first, then the popup (which
                    // creates the adapters), then restoreChoice copies the committed choices back
                    // onto the lists.
                    getMoreChoiceData();
                    showPopWindowDouble();
                    restoreChoice();
                    Log.e(TAG, "onItemClick =======");
                    // The popup opens on the salary category: its options go to the right list,
                    // and only the first left row is marked.
                    if (type == 0) {
                        mScreenAdapter.updateData(mUserCondition1.get(0));
                        int size1 = mUserCondition2.size();
                        for (int i = 0; i < size1; i++) {
                            if (i == 0) {
                                mUserCondition2.get(i).setChoice(true);
                            } else {
                                mUserCondition2.get(i).setChoice(false);
                            }
                        }
                        mMoreScreenAdapter.updateData(mUserCondition2);
                    }
                    popupWindowDouble.showAsDropDown(include_sift);

                } else {
                    setScreenFalse();
                }

                break;
            case R.id.rel_position:
                // Same toggle pattern for the position popup.
                if (!filtrate_position.isChecked()) {
                    setScreenFalse();
                    filtrate_position.setChecked(true);
                    filtrate_position_triangle.setChecked(true);
                    if (popupWindowDouble != null && popupWindowDouble.isShowing()) {
                        popupWindowDouble.dismiss();
                    }
                    showPopWindowSingle();
                    // mScreenAdapter is shared by both popups, so the position rows must be loaded
                    // into it each time this popup opens.
                    mScreenAdapter.updateData(screenPositionList);
                    popupWindowSingle.showAsDropDown(include_sift);

                } else {
                    setScreenFalse();
                }

                break;
            // Reset link on the chip bar: drops every chip, clears the committed filters (isClear
            // true) and reloads.
            case R.id.tv_more_choice_reset:
                getmMoreConditionChoice.clear();
                isClear = true;
                clearMoreChoice();
                rel_screen_choice.setVisibility(View.GONE);
                setupListViewDate(0);
                break;
            // If permission was refused, the app's settings page opens. Otherwise the system
            // location settings open, which covers the GPS-off case.
            case R.id.tv_open_location:
                if (!isJurisdiction) {
                    getAppDetailSettingIntent(this);
                } else {
                    intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Makes the popup checkmarks match the committed filters, so changes left unconfirmed in an
     * earlier opening are discarded. For example, a committed salary index 3 and welfare [2, 5]
     * leave salary option 3 and welfare options 2 and 5 checked, and every other option unchecked.
     */
    public void restoreChoice() {
        if (type == 0) {
            if (mUserCondition1 != null) {
                // 矫正下来框
                int size = mUserCondition1.size();
                for (int i = 0; i < size; i++) {
                    int size1 = mUserCondition1.get(i).size();
                    for (int j = 0; j < size1; j++) {
                        mUserCondition1.get(i).get(j).setChoice(false);
                    }
                }
                // The welfare and industry rows stay empty until their server responses arrive;
                // continue skips them in that case.
                for (int i = 0; i < size; i++) {
                    switch (i) {
                        case 0:
                            mUserCondition1.get(i).get(userSalary).setChoice(true);
                            break;

                        case 1:
                            if (mUserCondition1.get(i).size() == 0) {
                                continue;
                            }
                            int size1 = userCommodities.size();
                            if (size1 == 0) {
                                mUserCondition1.get(i).get(0).setChoice(true);
                            } else {
                                for (int j = 0; j < size1; j++) {
                                    // With no welfare committed, the unrestricted option is
                                    // checked; otherwise each stored index is checked.
                                    mUserCondition1.get(i).get(userCommodities.get(j)).setChoice(true);
                                }
                            }
                            break;
                        case 2:
                            mUserCondition1.get(i).get(userExperience).setChoice(true);
                            break;
                        case 3:
                            if (mUserCondition1.get(i).size() == 0) {
                                continue;
                            }
                            mUserCondition1.get(i).get(userIndustry).setChoice(true);
                            break;
                        case 4:
                            mUserCondition1.get(i).get(userScale).setChoice(true);
                            break;

                    }
                }
            }
        }
    }

    /**
     * Prepends an all-positions entry unless the first expected position already has positionId1
     * 9999. When it prepends, the filter starts on the first real entry (index 1); otherwise it
     * starts on entry 0 and the tab reads 全部职位.
     */
    private void getWantedJob() {
        SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean positionsBean = new SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean(Parcel.obtain());
        positionsBean.setPosition("全部职位");
        positionsBean.setPosition1("全部职位");
        if (resumeExpectPositions.get(0).getPositionId1() != 9999) {
            resumeExpectPositions.add(0, positionsBean);
            positionChoiceId = 1;
            positionNum = 1;
        } else {
            positionChoiceId = 0;
            positionNum = 0;
            filtrate_position.setText("全部职位");
        }
        getPositionData();
    }

    /**
     * 获取职位筛选数据
     */
    private List<ScreenCondition> screenPositionList = new ArrayList<>();

    /**
     * Builds the single-choice position rows from resumeExpectPositions, checking the row at
     * positionChoiceId. For type 1 the list stays empty.
     */
    private void getPositionData() {
        if (type == 0) {
            screenPositionList.clear();
            int size = resumeExpectPositions.size();
            for (int i = 0; i < size; i++) {
                ScreenCondition bean = new ScreenCondition();
                bean.setContent(resumeExpectPositions.get(i).getPosition1());
                if (positionChoiceId == i) {
                    bean.setChoice(true);
                } else {
                    bean.setChoice(false);
                }
                screenPositionList.add(bean);
            }
        }
    }

    /**
     * 获取更多筛选默认数据
     */
    private void getMoreChoiceData() {
        // Only type 0 has these filters. Both lists are built once and kept, so choices survive
        // reopening the popup.
        if (type == 0) {
            if (mUserCondition2 == null) {
                mUserCondition2 = new ArrayList<>();
                int length = userMoreChoice1.length;
                for (int i = 0; i < length; i++) {
                    ScreenCondition bean = new ScreenCondition();
                    bean.setContent(userMoreChoice1[i]);
                    if (i == 0) {
                        bean.setChoice(true);
                    } else {
                        bean.setChoice(false);
                    }
                    mUserCondition2.add(bean);
                }
            }
            if (mUserCondition1 == null) {
                mUserCondition1 = new ArrayList<>();
                int length = userMoreChoice2.length;
                for (int i = 0; i < length; i++) {
                    ArrayList<ScreenCondition> beens = new ArrayList<>();
                    int length1 = userMoreChoice2[i].length;
                    // Salary rows get display text. The first reads 不限, the last reads 10000元/月以上,
                    // and the rest append 元/月 to the range, for example "2001-4000元/月". The
                    // request still sends the raw userMoreChoice2 text.
                    if (i == 0) {
                        for (int j = 0; j < length1; j++) {
                            ScreenCondition bean = new ScreenCondition();
                            if (j == length1 - 1) {
                                bean.setContent("10000元/月以上");
                            } else if (j == 0) {
                                bean.setContent("不限");
                            } else {
                                bean.setContent(userMoreChoice2[i][j] + "元/月");
                            }
                            if (j == 0) {
                                bean.setChoice(true);
                            } else {
                                bean.setChoice(false);
                            }
                            beens.add(bean);
                        }
                    } else {
                        for (int j = 0; j < length1; j++) {
                            ScreenCondition bean = new ScreenCondition();
                            bean.setContent(userMoreChoice2[i][j]);
                            if (j == 0) {
                                bean.setChoice(true);
                            } else {
                                bean.setChoice(false);
                            }
                            beens.add(bean);
                        }
                    }
                    mUserCondition1.add(beens);
                }
                // Welfare options are fetched asynchronously. Until onComplete replaces index 1,
                // that row is the empty list from userMoreChoice2.
                RetrofitHelper.getServer().getCommodities()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexGetCommodityModel>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }


                            @Override
                            public void onNext(SyridexGetCommodityModel syridexGetCommodityModel) {
                                syridexGetCommodityModelOut = syridexGetCommodityModel;
                            }


                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // If onError fires, onComplete does not run and the welfare row
                                // stays empty. The unrestricted entry is inserted at index 0,
                                // which is why welfare choices map to commodityList.get(j - 1).
                                if (syridexGetCommodityModelOut != null) {
                                    int status = syridexGetCommodityModelOut.getStatus();
                                    SyridexUtil.checkLoginIsSuccess(status, SyridexNearPsoitionActivity.this);
                                    commodityList = syridexGetCommodityModelOut.getResults();
                                    ArrayList<ScreenCondition> commodity = new ArrayList<>();
                                    int size = commodityList.size();
                                    for (int i = 0; i < size; i++) {
                                        ScreenCondition bean = new ScreenCondition();
                                        bean.setContent(commodityList.get(i).getName());
                                        bean.setChoice(false);
                                        commodity.add(bean);
                                    }
                                    ScreenCondition surePosition = new ScreenCondition();
                                    surePosition.setContent("不限");
                                    surePosition.setChoice(true);
                                    commodity.add(0, surePosition);
                                    mUserCondition1.set(1, commodity);
                                }
                            }
                        });
                // 获取行业
                OkRequestParams okRequestParams = new OkRequestParams();
                okRequestParams.put("version", "100");

                // Industry options arrive the same way into index 3, with an unrestricted entry at
                // 0. A parse failure or status -3 leaves that row empty.
                RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETINDUSTRY, okRequestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                JSONObject jsonObject = null;
                                String string = "";
                                try {
                                    string = body.string();
                                    jsonObject = new JSONObject(string);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (jsonObject == null) {
                                    return;
                                }
                                int status = jsonObject.optInt("status");
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexNearPsoitionActivity.this);
                                    return;
                                }
                                SyridexIndustryModel syridexIndustryModel = new Gson().fromJson(string, SyridexIndustryModel.class);
                                industryList = syridexIndustryModel.getResults();

                                ArrayList<ScreenCondition> industry = new ArrayList<>();
                                int size = industryList.size();
                                for (int i = 0; i < size; i++) {
                                    ScreenCondition bean = new ScreenCondition();
                                    bean.setContent(industryList.get(i).getName());
                                    bean.setChoice(false);
                                    industry.add(bean);
                                }
                                ScreenCondition surePosition = new ScreenCondition();
                                surePosition.setContent("不限");
                                surePosition.setChoice(true);
                                industry.add(0, surePosition);
                                mUserCondition1.set(3, industry);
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
    }


    /**
     * 单项筛选弹窗
     */

    private void showPopWindowSingle() {
        // Built once on first use and then reused; its click, touch and dismiss handlers are
        // attached only at that point.
        if (popupWindowSingle == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate_single, null);
            popupWindowSingle = new MyPopupWindow(contentView, SyridexDensityUtil.getScreenWidthSize(this), ViewGroup
                    .LayoutParams.MATCH_PARENT);
            popupWindowSingle.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
            popupWindowSingle.setFocusable(false);
            popupWindowSingle.setTouchable(true);
            popupWindowSingle.setOutsideTouchable(false);
            contentView.findViewById(R.id.image_popup_not_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowSingle.dismiss();
                }
            });
            ListView listView = contentView.findViewById(R.id.list_filtrate_single);
            // Creates the shared adapter if the more-filters popup has not created it yet.
            if (mScreenAdapter == null) {
                mScreenAdapter = new FiltrateAdapter(this, null, R.layout.item_screen);
            }
            listView.setAdapter(mScreenAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //职位
                    int count = mScreenAdapter.getmData().size();
                    // Single-select: every row is unchecked, then only the tapped one is checked.
                    for (int i = 0; i < count; i++) {
                        mScreenAdapter.getmData().get(i).setChoice(false);
                    }
                    mScreenAdapter.getmData().get(position).setChoice(true);
                    mScreenAdapter.notifyDataSetChanged();
                    // The pick is committed only while the position tab is checked. positionNum
                    // indexes the same list that setupListViewDate reads.
                    if (filtrate_position.isChecked()) {
                        positionNum = position;
                        filtrate_position.setText(mScreenAdapter.getItem(position).getContent());
                    }
                    popupWindowSingle.dismiss();
                    setScreenFalse();
                    // A new position starts over from page one.
                    last_id = null;
                    setupListViewDate(0);
                }
            });
            // An ACTION_OUTSIDE touch closes the popup; returning false lets the event continue.
            popupWindowSingle.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.e(TAG, "setTouchInterceptor: ");
                        popupWindowSingle.dismiss();
                        return false;
                    }
                    return false;
                }
            });
            // However the popup closes, the tabs are unchecked and the chip bar comes back if
            // chips exist.
            popupWindowSingle.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getmMoreConditionChoice.size() != 0) {
                        rel_screen_choice.setVisibility(View.VISIBLE);
                    }
                    setScreenFalse();
                }
            });
        }
    }

    /**
     * 获取更多筛选栏
     */

    private void showPopWindowDouble() {
        // Two-column more-filters popup, built once: categories on the left, the active category's
        // options on the right, plus clear and confirm buttons.
        if (popupWindowDouble == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate_double, null);
            popupWindowDouble = new MyPopupWindow(contentView, SyridexDensityUtil.getScreenWidthSize(this), SyridexDensityUtil
                    .getScreenHeightSize(this));
            popupWindowDouble.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
            popupWindowDouble.setFocusable(false);
            popupWindowDouble.setTouchable(true);
            popupWindowDouble.setOutsideTouchable(false);
            contentView.findViewById(R.id.image_popup_not_date2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowDouble.dismiss();
                }
            });
            mMoreConditionLv = contentView.findViewById(R.id.lv_more_condition);
            mMoreScreenAdapter = new MoreScreenAdapter(this, null, R.layout.item_more_choice1);
            mMoreConditionLv.setAdapter(mMoreScreenAdapter);
            mMoreConditionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Remembers the active category so the right-column handler edits the matching
                    // list, then marks that category and shows its options through the shared
                    // adapter.
                    SyridexNearPsoitionActivity.this.position = position;
                    if (type == 0) {

                        int count = mUserCondition2.size();
                        Log.e(TAG, "onItemClick: " + count);
                        for (int i = 0; i < count; i++) {
                            mUserCondition2.get(i).setChoice(false);
                            Log.e(TAG, "onItemClick:=== " + mUserCondition2.get(i).isChoice());


                        }
                        mUserCondition2.get(position).setChoice(true);
                        for (int i = 0; i < count; i++) {
                            Log.e(TAG, "onItemClick:--- " + i + mUserCondition2.get(i).isChoice());


                        }
                        mMoreScreenAdapter.updateData(mUserCondition2);
                        mScreenAdapter.updateData(mUserCondition1.get(position));


                    }
                }
            });
            mMoreConditionLv2 = contentView.findViewById(R.id.lv_more_details);
            if (mScreenAdapter == null) {
                mScreenAdapter = new FiltrateAdapter(this, null, R.layout.item_screen);
            }
            mMoreConditionLv2.setAdapter(mScreenAdapter);
            mMoreConditionLv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (type == 0) {
                        // Welfare (category 1) is multi-select with at most three picks; the other
                        // categories are single-select.
                        if (SyridexNearPsoitionActivity.this.position == 1) {
                            int size = mUserCondition1.get(1).size();
                            if (position != 0) {
                                // positionLenght counts the options checked before this tap,
                                // including the unrestricted entry.
                                int positionLenght = 0;
                                for (int i = 0; i < size; i++) {
                                    if (mUserCondition1.get(1).get(i).isChoice()) {
                                        positionLenght++;
                                    }
                                }
                                // Tapping a checked option unchecks it, and if it was the only
                                // one, the unrestricted entry is checked again. Tapping an
                                // unchecked option when three are already checked shows the limit
                                // toast; otherwise the unrestricted entry is unchecked and the
                                // tapped option checked. Example: with unrestricted checked (count
                                // 1), tap 2 gives [2], tap 4 gives [2,4], tap 5 gives [2,4,5], and
                                // tap 6 finds count 3, shows the toast and changes nothing.
                                for (int i = 0; i < size; i++) {
                                    if (i == position && mUserCondition1.get(1).get(i).isChoice()) {
                                        mUserCondition1.get(1).get(i).setChoice(false);
                                        if (positionLenght <= 1) {
                                            mUserCondition1.get(1).get(0).setChoice(true);
                                        }
                                        break;
                                    }
                                    if (i == position && !mUserCondition1.get(1).get(i).isChoice()) {
                                        if (positionLenght >= 3) {
                                            View contentView = LayoutInflater.from(SyridexNearPsoitionActivity.this).inflate(R
                                                    .layout.toast_more_choice, null);
                                            Toast toast = new Toast(SyridexNearPsoitionActivity.this);
                                            toast.setDuration(Toast.LENGTH_SHORT);
                                            toast.setView(contentView);
                                            toast.setGravity(Gravity.TOP, 0, 0);
                                            toast.show();
                                        } else {
                                            mUserCondition1.get(1).get(0).setChoice(false);
                                            mUserCondition1.get(1).get(i).setChoice(true);
                                            break;
                                        }

                                    }
                                }
                            } else {
                                // Tapping the unrestricted entry clears every welfare pick.
                                for (int i = 0; i < size; i++) {
                                    mUserCondition1.get(1).get(i).setChoice(false);
                                }
                                mUserCondition1.get(1).get(0).setChoice(true);
                            }
                            mScreenAdapter.updateData(mUserCondition1.get(1));
                        } else {
                            // Single-select: only the tapped option stays checked in the active
                            // category.
                            int length = mUserCondition1.get(SyridexNearPsoitionActivity.this.position).size();
                            for (int i = 0; i < length; i++) {
                                mUserCondition1.get(SyridexNearPsoitionActivity.this.position).get(i).setChoice(false);
                            }
                            mUserCondition1.get(SyridexNearPsoitionActivity.this.position).get(position).setChoice(true);
                            mScreenAdapter.updateData(mUserCondition1.get(SyridexNearPsoitionActivity.this.position));
                        }
                    }
                }
            });
            TextView tv_more_clear = contentView.findViewById(R.id.tv_more_clear);
            tv_more_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear inside the popup resets only the checkmarks (isClear false). Committed
                    // filters and chips stay until confirm is pressed.
                    isClear = false;
                    clearMoreChoice();
                    mScreenAdapter.notifyDataSetChanged();
                }
            });
            TextView tv_more_sure = contentView.findViewById(R.id.tv_more_sure);
            tv_more_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm rebuilds the chip list and the committed filter fields from the
                    // checkmarks, then reloads page one.
                    last_id = null;
                    getmMoreConditionChoice.clear();

                    if (type == 0) {
                        userCommodities.clear();
                        int size = mUserCondition1.size();
                        for (int i = 0; i < size; i++) {
                            int size1 = mUserCondition1.get(i).size();
                            for (int j = 0; j < size1; j++) {
                                if (mUserCondition1.get(i).get(j).isChoice()) {

                                    // Index 0 is the unrestricted option, so it sets its field to
                                    // 0 without adding a chip. Each chip records its i and j so it
                                    // can be removed later.
                                    if (j != 0) {
                                        mUserCondition1.get(i).get(j).setI(i);
                                        mUserCondition1.get(i).get(j).setJ(j);
                                        getmMoreConditionChoice.add(mUserCondition1.get(i).get(j));
                                    }
                                    switch (i) {
                                        case 0:
                                            userSalary = j;
                                            break;
                                        case 1:
                                            // Welfare stores only real picks, so an empty
                                            // userCommodities means unrestricted.
                                            if (j != 0) {
                                                userCommodities.add(j);
                                            }
                                            break;
                                        case 2:
                                            userExperience = j;
                                            break;
                                        case 3:
                                            userIndustry = j;
                                            break;
                                        case 4:
                                            userScale = j;
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    // If nothing beyond the defaults was picked, the committed filters are reset
                    // and the chip bar is hidden.
                    if (getmMoreConditionChoice.size() != 0) {
                        rel_screen_choice.setVisibility(View.VISIBLE);
                        mScreenChoiceAdapter.updateRes(getmMoreConditionChoice);
                    } else {
                        isClear = true;
                        clearMoreChoice();
                        rel_screen_choice.setVisibility(View.GONE);
                    }
                    setupListViewDate(0);
                    setScreenFalse();
                    popupWindowDouble.dismiss();


                }
            });

            popupWindowDouble.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the active category to salary, matching the column the rel_more
                    // handler shows on the next opening.
                    SyridexNearPsoitionActivity.this.position = 0;
                    if (getmMoreConditionChoice.size() != 0) {
                        rel_screen_choice.setVisibility(View.VISIBLE);
                    }
                    setScreenFalse();
                }
            });
        }
    }

    /**
     * Unchecks both tabs and their arrows and closes whichever popup is showing.
     */
    private void setScreenFalse() {
        filtrate_position.setChecked(false);
        filtrate_position_triangle.setChecked(false);
        filtrate_more.setChecked(false);
        filtrate_more_triangle.setChecked(false);
        if (popupWindowSingle != null && popupWindowSingle.isShowing()) {
            popupWindowSingle.dismiss();
        }
        if (popupWindowDouble != null && popupWindowDouble.isShowing()) {
            popupWindowDouble.dismiss();
        }

    }

    /**
     * With isClear true, the committed salary, welfare, experience, industry and size fields are
     * reset as well. Either way, every category's checkmark goes back to option 0.
     */
    public void clearMoreChoice() {
        if (type == 0) {
            if (isClear) {
                userSalary = 0;
                userCommodities.clear();
                userExperience = 0;
                userIndustry = 0;
                userScale = 0;
            }
            if (mUserCondition1 != null) {
                try {
                    int size = mUserCondition1.size();
                    for (int i = 0; i < size; i++) {
                        int size1 = mUserCondition1.get(i).size();
                        for (int j = 0; j < size1; j++) {

                            if (j == 0) {
                                mUserCondition1.get(i).get(j).setChoice(true);
                            } else {
                                mUserCondition1.get(i).get(j).setChoice(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Repeats the location check on return, for example after permission is granted or GPS
            // is turned on in settings, while lat is still "0" or "4.9E-324".
            if (TextUtils.equals(lat, "0") || TextUtils.equals(lat, "4.9E-324")) {
                judgeLocation();
            }
            // Uploads the stored coordinates through SyridexUtil.uploadLocation whenever both are
            // non-empty; exceptions are caught and logged.
            if (!TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLng()) && !TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLat())) {
                SyridexUtil.uploadLocation(this, SyridexPreferenceManager.getInstance().getMyLng(), SyridexPreferenceManager.getInstance().getMyLat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // In "fabu" mode, the stored job id channel is reset to 0 on leaving the screen.
        if (TextUtils.equals(mOptType, "fabu")) {
            SyridexPreferenceManager.getInstance().setJobIdChannel(0);
        }
    }

    /**
     * Removes a chip. The i and j stored at confirm locate its option, which is unchecked and its
     * committed field reset, and then page one reloads.
     */
    @Override
    public void onItemClick(int position) {
        int i = mScreenChoiceAdapter.getItem(position).getI();
        int j = mScreenChoiceAdapter.getItem(position).getJ();

        // The chip adapter and the chip list hold the same items in the same order, so one index
        // removes the entry from both.
        mScreenChoiceAdapter.removeItem(position);
        getmMoreConditionChoice.remove(position);
        if (type == 0) {
            mUserCondition1.get(i).get(j).setChoice(false);
            switch (i) {
                case 0:
                    userSalary = 0;
                    break;
                case 1:
                    // Boxing j makes this List.remove(Object), which removes the welfare index by
                    // value; remove(int) would remove by position instead.
                    userCommodities.remove(new Integer(j));
                    break;
                case 2:
                    userExperience = 0;
                    break;
                case 3:
                    userIndustry = 0;
                    break;
                case 4:
                    userScale = 0;
                    break;
            }


        }
        // Removing the last chip resets all filters, as the reset link does.
        if (getmMoreConditionChoice.size() == 0) {
            rel_screen_choice.setVisibility(View.GONE);
            isClear = true;
            clearMoreChoice();

        }
        last_id = null;
        setupListViewDate(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an address-picker result with RESULT_ADDRESS is used. lat, lng and cityAddress take
        // the picked values, and isSelect stops later loads from overwriting them with stored
        // values.
        if (requestCode == 28 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
            Intent intents = getIntent();
            if (intents != null) {
                String provinceStr = data.getStringExtra("provinceStr");
                cityAddress = data.getStringExtra("cityStr");
                String districtStr = data.getStringExtra("districtStr");
                String street = data.getStringExtra("street");
                String address = data.getStringExtra("address");
                lng = data.getStringExtra("lng");
                lat = data.getStringExtra("lat");
                // The header shows the province, city, district, street and detail joined
                // together.
                tv_location_address.setText(provinceStr + cityAddress + districtStr + street + address);
                isSelect = true;
                setupListViewDate(0);

            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Neither the request code nor grantResults is consulted. The coarse permission is
        // rechecked, and the same branches as judgeLocation follow.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            isJurisdiction = false;
            rel_no_location.setVisibility(View.VISIBLE);
            releaseAnimation();
            return;
        } else {
            isJurisdiction = true;
            boolean gpsIsOPen = SyridexGpsUtils.gPSIsOPen(this);
            if (gpsIsOPen) {
                SSBLocation.getInstance().startLocation();
            } else {
                rel_no_location.setVisibility(View.VISIBLE);
                releaseAnimation();
            }

        }


    }

    /**
     * Opens a permissions screen. It first tries the launch intent of either of two fixed package
     * names, if installed, and otherwise opens this app's details page in the system settings.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent;
        Intent hwIntent;
        Intent oppoIntent;
        hwIntent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (hwIntent != null) {
            context.startActivity(hwIntent);
            return;
        }
        oppoIntent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (oppoIntent != null) {
            context.startActivity(oppoIntent);
            return;
        }
        localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD on, the standard app-details action is used; older versions open the
        // InstalledAppDetails activity by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
