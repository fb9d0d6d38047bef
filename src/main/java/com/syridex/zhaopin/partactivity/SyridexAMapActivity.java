/*
 * Shows a route map from the user's position to a company location passed in the launching Intent,
 * and can hand navigation off to an installed map app or a web page. onCreate reads the extras,
 * then initLayoutViews places the destination marker and enables the location layer, which makes
 * the map call activate and start locating. The first good fix in onLocationChanged stores the
 * start point, stops location updates and fires one asynchronous route search per mode. Each
 * search callback caches its result, writes the first path's duration into that mode's label, and
 * redraws the route if that mode is selected. The flags isDrive, isBus and isWalk hold the
 * selected mode and are shared by the click handlers, the search callbacks and the
 * external-navigation intents.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.map.AMapUtil;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.views.dialog.ChoiceMapDialog;
import com.syridex.zhaopin.views.route.BusRouteOverlay;
import com.syridex.zhaopin.views.route.DrivingRouteOverLay;
import com.syridex.zhaopin.views.route.WalkRouteOverlaySSB;
import com.taobao.accs.ACCSManager;

import java.util.List;

/**
 * The activity receives route-search results, acts as the map's location source, receives location
 * fixes and handles the map-choice dialog, so every map event lands in this one object.
 */
public class SyridexAMapActivity extends SyridexBaseActivity implements RouteSearch.OnRouteSearchListener, LocationSource
        , AMapLocationListener, ChoiceMapDialog.OnClickSetListener {
    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.btn_review_resume)
    TextView btn_review_resume;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_drive)
    TextView tv_drive;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    /**
     * Selected travel mode, at most one true. It is set from the clickIndex extra, switched by
     * clickDrive, clickBus and clickWalk, and cleared when the selected tab is tapped again. All
     * false means no mode is chosen, which the external-navigation builders treat as driving.
     */
    private boolean isDrive, isBus, isWalk;
    @BindView(R.id.tv_walk)
    TextView tv_walk;
    @BindView(R.id.img_bus)
    ImageView img_bus;
    @BindView(R.id.img_walk)
    ImageView img_walk;
    @BindView(R.id.img_drive)
    ImageView img_drive;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.lin_drive)
    LinearLayout lin_drive;
    @BindView(R.id.lin_bus)
    LinearLayout lin_bus;
    @BindView(R.id.lin_walk)
    LinearLayout lin_walk;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_again_record)
    TextView tv_again_record;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    /**
     * Created on first need in onClick and reused for later taps.
     */
    private ChoiceMapDialog choiceMapDialog;
    private AMap aMap;
    /**
     * Each cached result stays null until its callback receives a non-empty path list; the click
     * methods draw a route only when the matching field is set.
     */
    private BusRouteResult mBusRouteResult; // 公交模式查询结果
    private WalkRouteResult mWalkRouteResult; // 步行模式查询结果
    private DriveRouteResult mDriveRouteResult; // 驾车模式查询结果
    /**
     * Null until both lat_my and lng_my extras are non-empty or a location fix arrives;
     * searchRouteResult returns early while it is null.
     */
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint = null;//终点
    /**
     * Route type codes passed to searchRouteResult to choose which query class is built.
     */
    private final int ROUTE_TYPE_BUS = 1;
    private final int ROUTE_TYPE_DRIVE = 2;
    private final int ROUTE_TYPE_WALK = 3;
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * City used by the bus query; it is overwritten with the city of the first location fix before
     * any search runs.
     */
    private String mCurrentCityName = "青岛";
    /**
     * Boxed so that null can mean the extras were absent; the company coordinates are primitives,
     * and Bundle.getDouble yields 0.0 for a missing key.
     */
    private Double lat_my, lng_my;
    private double lng_company, lat_company;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_amap);
        Eyes2.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The MapView must get the saved state before getMap is used; map.onDestroy in onDestroy
        // closes this lifecycle.
        map.onCreate(savedInstanceState);
        // Must run first: initLayoutViews reads the coordinates parsed here, and bindViewListeners
        // uses aMap and mRouteSearch, which initLayoutViews creates.
        getBeforeData();
        //1.初始化数据  2.设置view监听
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * The user's coordinates arrive as strings and are parsed only when both are non-empty, so a
     * single missing value leaves both null. clickIndex 1, 2 or 3 preselects drive, bus or walk;
     * any other value selects no mode, and the preselected route appears once its search callback
     * arrives.
     */
    private void getBeforeData() {

        Bundle bundToLocationMap = getIntent().getExtras();
        lng_company = bundToLocationMap.getDouble("lng_company");
        lat_company = bundToLocationMap.getDouble("lat_company");
        if (!TextUtils.isEmpty(bundToLocationMap.getString("lat_my")) && !TextUtils.isEmpty(bundToLocationMap.getString("lng_my"))) {
            lat_my = Double.valueOf(bundToLocationMap.getString("lat_my"));
            lng_my = Double.valueOf(bundToLocationMap.getString("lng_my"));
        }
        String c_name = bundToLocationMap.getString("c_name");
        String c_address = bundToLocationMap.getString("c_address");
        int clickIndex = bundToLocationMap.getInt("clickIndex");
        text_top_title2.setText(c_name);
        tv_location.setText(c_address);
        if (clickIndex == 1) {
            isDrive = true;
        } else if (clickIndex == 2) {
            isBus = true;
        } else if (clickIndex == 3) {
            isWalk = true;
        }


    }

    @Override
    public void initLayoutViews() {
        tv_again_record.setVisibility(View.GONE);

        if (aMap == null) {
            aMap = map.getMap();
        }
        MyLocationStyle myLocationStyle1;// 定位小蓝点
        myLocationStyle1 = new MyLocationStyle();
        myLocationStyle1.showMyLocation(false);// 设置不显示小蓝点
        myLocationStyle1.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle1);// 设置定位小蓝点的Style
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // bindViewListeners attaches this activity as the search listener, so it must run after
        // this line.
        mRouteSearch = new RouteSearch(this);
        // With coordinates from the extras, a start point exists before any fix; onLocationChanged
        // later replaces it.
        if (lat_my != null && lng_my != null) {
            mStartPoint = new LatLonPoint(lat_my, lng_my);
        }
        mEndPoint = new LatLonPoint(lat_company, lng_company);
        aMap.addMarker((new MarkerOptions()).position(AMapUtil.convertToLatLng(mEndPoint))
                .visible(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.overlay_location)));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(mEndPoint), 18));
    }

    @Override
    public void bindViewListeners() {
        // While a finger is on the map, the enclosing ScrollView is told not to intercept, so
        // drags pan the map instead of scrolling the page; ACTION_UP gives the ScrollView
        // interception back.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                } else {
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
        // The activity itself is the click listener, and onClick dispatches by view id.
        img_title_backup2.setOnClickListener(this);
        mRouteSearch.setRouteSearchListener(this);
        lin_drive.setOnClickListener(this);
        lin_bus.setOnClickListener(this);
        lin_walk.setOnClickListener(this);
        btn_review_resume.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup2:
                finish();
                break;
            case R.id.lin_drive://驾车模式
                if (isDrive) {
                    // clear removes every overlay, including the start and destination markers, so
                    // addMarks draws them again.
                    aMap.clear();
                    addMarks();
                    img_drive.setImageResource(R.drawable.img_amap_drive_unchoice);
                    isDrive = false;
                    tv_drive.setTextColor(Color.parseColor("#333333"));
                } else {
                    clickDrive();
                }
                break;
            case R.id.lin_bus://公交模式
                if (isBus) {
                    aMap.clear();
                    addMarks();
                    img_bus.setImageResource(R.drawable.img_amap_bus_unchoice);
                    isBus = false;
                    tv_bus.setTextColor(Color.parseColor("#333333"));
                } else {
                    clickBus();
                }
                break;
            case R.id.lin_walk://步行模式
                if (isWalk) {
                    aMap.clear();
                    addMarks();
                    img_walk.setImageResource(R.drawable.img_amap_walk_unchoice);
                    tv_walk.setTextColor(Color.parseColor("#333333"));
                    isWalk = false;
                } else {
                    clickWalk();
                }
                break;
            // Navigation preference: a chooser dialog when both map apps are installed, the one
            // installed app otherwise, and a web navigation URL opened by ACTION_VIEW when neither
            // is installed.
            case R.id.btn_review_resume:
                try {
                    boolean flagGaoDe = isInstallApk(SyridexAMapActivity.this, "com.autonavi.minimap");
                    boolean flagBaiDu = isInstallApk(SyridexAMapActivity.this, "com.baidu.BaiduMap");

                    if (flagGaoDe && flagBaiDu) {//两者都安装才会弹出提示框
                        if (choiceMapDialog == null) {
                            choiceMapDialog = new ChoiceMapDialog(SyridexAMapActivity.this, R.style.dialog);
                            choiceMapDialog.setOnClickSetListener(this);
                        }
                        choiceMapDialog.show();
                        break;
                    } else if (flagGaoDe) {
                        startGaoDeMap();
                        break;
                    } else if (flagBaiDu) {
                        startBaiDuMap();
                        break;
                    } else {
                        // The web mode string defaults to car, which also covers no selected mode.
                        String type = "car";
                        if (isBus) {
                            type = "bus";
                        } else if (isWalk) {
                            type = "walk";
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // This URL gives each point as longitude then latitude, the reverse of the
                        // order used in the app URIs below.
                        intent.setData(Uri.parse("http://uri.amap.com/navigation?from=" + mStartPoint.getLongitude() + "," + mStartPoint.getLatitude() + "&to="
                                + mEndPoint.getLongitude() + "," + mEndPoint.getLatitude() + "&mode=" + type + "&src=nyx_super"));
                        startActivity(intent);
                        break;
                    }


                } catch (Exception e) {

                }
                break;

        }
    }

    /**
     * Dialog callbacks; they route the user's choice to the same launchers used when only one app
     * is installed.
     */
    @Override
    public void onGaoDeClick() {
        startGaoDeMap();
    }

    @Override
    public void onBaiDuClick() {
        startBaiDuMap();
    }

    /**
     * Builds a direction intent for the Baidu map app with the destination given latitude first
     * and declared as gcj02 coordinates. Bus maps to transit, walk to walking, and anything else,
     * including no selection, to driving.
     */
    private void startBaiDuMap() {
        Intent intent = new Intent();

        if (isBus) {
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + mEndPoint.getLatitude()
                    + "," + mEndPoint.getLongitude() + "&coord_type=gcj02&mode=transit&sy=3&index=0&target=1&src=andr.baidu.openAPIdemo"));
        } else if (isWalk) {
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + mEndPoint.getLatitude()
                    + "," + mEndPoint.getLongitude() + "&coord_type=gcj02&mode=walking&src=andr.baidu.openAPIdemo"));
        } else {
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + mEndPoint.getLatitude()
                    + "," + mEndPoint.getLongitude() + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo"));
        }
        startActivity(intent);
    }

    /**
     * The t parameter is 0 for drive, 1 for bus and 2 for walk; with no mode selected it stays 0.
     * dname takes the address text shown in tv_location.
     */
    private void startGaoDeMap() {
        Intent intent = new Intent();
        //t 路线用车方式: 0:驾车, 1:公交, 2:步行
        int type = 0;
        if (isBus) {
            type = 1;
        } else if (isWalk) {
            type = 2;
        }
        intent.setData(Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat="
                + mEndPoint.getLatitude() + "&dlon=" + mEndPoint.getLongitude()
                + "&dname=" + tv_location.getText().toString() + "&dev=0&t=" + type));
        startActivity(intent);
    }

    /**
     * 判断手机中是否安装了对应的软件
     *
     * @param context  上下文
     * @param packname 要判断的应用的包名
     */
    public static boolean isInstallApk(Context context, String packname) {
        // Scans the installed package list for an exact package-name match; an empty list yields
        // false.
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = installedPackages.get(i);
            if (info.packageName.equals(packname)) {
                return true;
            }
        }
        return false;
    }

    //添加起点和终点marker
    public void addMarks() {
        if (mStartPoint != null) {
            aMap.addMarker((new MarkerOptions())
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.mlocation)));
            aMap.addCircle((new CircleOptions())
                    .center(AMapUtil.convertToLatLng(mStartPoint)).radius(500)
                    .fillColor(Color.argb(100, 0, 0, 180)).strokeWidth(0));
        }

        aMap.addMarker((new MarkerOptions()).position(AMapUtil.convertToLatLng(mEndPoint))
                .visible(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.overlay_location)));
    }

    /**
     * 开始搜索路径规划方案
     *
     * @param routeType 路线类型：公交、驾车或步行
     * @param mode      路线查询模式
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            ToastUtil.show(this, "起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show(this, "终点未设置");
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_BUS) {
            // When called from onLocationChanged, mCurrentCityName already holds the fix's city,
            // because it is assigned before the searches run.
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode, mCurrentCityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == ROUTE_TYPE_DRIVE) {
            // No waypoints and no avoid areas; the avoid-road argument is an empty string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == ROUTE_TYPE_WALK) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // One dialog instance is built once and reused, so repeated calls restyle and reshow it.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // Null-safe, so it can be called before the dialog was ever shown.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mBusRouteResult = result;

                    // The duration is cast to int before formatting; the variable name dis does
                    // not mean distance.
                    int dis = (int) mBusRouteResult.getPaths().get(0).getDuration();
                    String dur = AMapUtil.getFriendlyTime(dis);
                    tv_bus.setText(dur);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(ACCSManager.mContext, R.string.no_result);
                    tv_bus.setText("暂无");
                }


                // When the path list is empty nothing is cached, so clickBus only updates the
                // styling.
                if (isBus) {
                    clickBus();
                }
            } else {
                ToastUtil.show(ACCSManager.mContext, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * 点击了公交模式
     */
    private void clickBus() {
        img_drive.setImageResource(R.drawable.img_amap_drive_unchoice);
        tv_drive.setTextColor(Color.parseColor("#333333"));
        img_bus.setImageResource(R.drawable.img_amap_bus_choice);
        tv_bus.setTextColor(Color.parseColor("#FB6749"));
        img_walk.setImageResource(R.drawable.img_amap_walk_unchoice);
        tv_walk.setTextColor(Color.parseColor("#333333"));
        isDrive = false;
        isBus = true;
        isWalk = false;
        if (mBusRouteResult != null) {
            aMap.clear();// 清理地图上的所有覆盖物
            BusPath busPath = mBusRouteResult.getPaths().get(0);
            BusRouteOverlay routeOverlay = new BusRouteOverlay(this, aMap, busPath, mBusRouteResult.getStartPos(), mBusRouteResult.getTargetPos());
            routeOverlay.setNodeIconVisibility(true);//是否用图标展示公交路线节点
            routeOverlay.removeFromMap();
            routeOverlay.addToMap();
            routeOverlay.zoomToSpan();
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;

                    int dis = (int) mDriveRouteResult.getPaths().get(0).getDuration();
                    String time = AMapUtil.getFriendlyTime(dis);
                    tv_drive.setText(time);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(SyridexAMapActivity.this, R.string.no_result);
                }
                if (isDrive) {
                    clickDrive();
                }

            } else {
                ToastUtil.show(SyridexAMapActivity.this, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * 点击了驾车模式
     */
    private void clickDrive() {
        img_drive.setImageResource(R.drawable.img_amap_drive_choice);
        tv_drive.setTextColor(Color.parseColor("#FB6749"));
        img_bus.setImageResource(R.drawable.img_amap_bus_unchoice);
        tv_bus.setTextColor(Color.parseColor("#333333"));
        img_walk.setImageResource(R.drawable.img_amap_walk_unchoice);
        tv_walk.setTextColor(Color.parseColor("#333333"));
        isDrive = true;
        isBus = false;
        isWalk = false;
        if (mDriveRouteResult != null) {
            aMap.clear();// 清理地图上的所有覆盖物
            DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
            DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                    this, aMap, drivePath,
                    mDriveRouteResult.getStartPos(),
                    mDriveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(true);//是否用图标展示驾车路线节点
            drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();//添加dirverRouteline到地图中
            drivingRouteOverlay.zoomToSpan();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;

                    int dis = (int) mWalkRouteResult.getPaths().get(0).getDuration();
                    String time = AMapUtil.getFriendlyTime(dis);
                    tv_walk.setText(time);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(ACCSManager.mContext, R.string.no_result);
                }

                if (isWalk) {
                    clickWalk();
                }
            } else {
                ToastUtil.show(ACCSManager.mContext, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * 点击了步行模式
     */
    private void clickWalk() {
        tv_drive.setTextColor(Color.parseColor("#333333"));
        img_bus.setImageResource(R.drawable.img_amap_bus_unchoice);
        tv_bus.setTextColor(Color.parseColor("#333333"));
        img_walk.setImageResource(R.drawable.img_amap_walk_choice);
        tv_walk.setTextColor(Color.parseColor("#FB6749"));
        isDrive = false;
        isBus = false;
        isWalk = true;
        if (mWalkRouteResult != null) {
            aMap.clear();// 清理地图上的所有覆盖物
            WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
            WalkRouteOverlaySSB walkRouteOverlay = new WalkRouteOverlaySSB(
                    SyridexAMapActivity.this, aMap, walkPath,
                    mWalkRouteResult.getStartPos(),
                    mWalkRouteResult.getTargetPos());
            walkRouteOverlay.setNodeIconVisibility(true);
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
            img_drive.setImageResource(R.drawable.img_amap_drive_unchoice);
        }
    }


    /**
     * searchRouteResult never sends a ride query, so this callback has nothing to handle.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(amapLocation);// 将定位结果交给地图
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            mCurrentCityName = amapLocation.getCity();
            mStartPoint = new LatLonPoint(latitude, longitude);
            // 添加起点及其圆形区域
            aMap.addMarker((new MarkerOptions())
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.mlocation)));
            aMap.addCircle((new CircleOptions())
                    .center(AMapUtil.convertToLatLng(mStartPoint))
                    .radius(100).fillColor(Color.argb(100, 0, 0, 180))
                    .strokeWidth(0));
            // Stopping after the first good fix makes the route searches below run once per
            // activation.
            mlocationClient.stopLocation();
            searchRouteResult(ROUTE_TYPE_DRIVE, 0);// 查询开车方式路线
            searchRouteResult(ROUTE_TYPE_BUS, 0);// 查询公交方式路线
            searchRouteResult(ROUTE_TYPE_WALK, 0);// 查询步行方式路线
            // Straight-line distance between the two points, not the length of any route.
            float distance = AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(mStartPoint), AMapUtil.convertToLatLng(mEndPoint));
            // Both branches truncate: 850.6 m shows 850m, and 2750 m gives 2750 / 1000 = 2.75,
            // shown as 2km.
            if (distance < 1000) {
                tv_distance.setText("距离：" + (int) (distance) + "m");
            } else {
                tv_distance.setText("距离：" + (int) (distance / 1000) + "km");
            }
        }
    }

    /**
     * Owned by this activity; created in activate and released in deactivate or onDestroy.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Supplied by the map in activate and set to null in deactivate and onDestroy.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created in initLayoutViews; its listener is set in bindViewListeners.
     */
    private RouteSearch mRouteSearch;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        map.onDestroy();
    }

}
