/*
 * Runs a two-page tabbed screen with a search bar and a top prompt banner. The banner asks the
 * user to show a full-time or part-time resume, or to turn on location. Location data comes from
 * the SSBLocation singleton, whose callbacks set isLocationSuccess. initTopView is the one place
 * that picks the banner and stores its kind in topViewType; it runs on resume, on page change, on
 * location results, on HomePositionEmptyEvent and after a successful resume request. A banner
 * button click acts on topViewType, and the EventBus handlers receive events only between
 * registration in onCreate and unregistration in onDestroy.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.MainWorkPlazaTabPagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.event.HomePositionEmptyEvent;
import com.syridex.zhaopin.event.JumpToSettingActivityEvent;
import com.syridex.zhaopin.event.RequsetLocationPermissionEvent;
import com.syridex.zhaopin.event.SearchIsVisibleEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.MainVideoTab;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip2;
import com.syridex.zhaopin.views.dialog.GuagualeDialog;
import com.syridex.zhaopin.views.dialog.OperateActivityDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SyridexWorkPlazaNewActivity extends SyridexBaseFragmentActivity implements SSBLocation.OnLocationResultListener {

    @BindView(R.id.tabs_main_workplaza)
    PagerSlidingTabStrip2 tabs_main_workplaza;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;


    @BindView(R.id.rel_top_prompt)
    RelativeLayout rel_top_prompt;
    @BindView(R.id.tv_top_prompt)
    TextView tv_top_prompt;
    @BindView(R.id.btn_top_prompt)
    TextView btn_top_prompt;
    @BindView(R.id.img_close)
    ImageView img_close;


    @BindView(R.id.vp_main_video)
    ViewPager vp_main_video;

    private String locationCity;
    private double latitude;
    private double longitude;
    private String lowerPopUpLink;
    private MainWorkPlazaTabPagerAdapter pagerAdapter;
    private String eid;
    private boolean isCompany;
    private GuagualeDialog surprisePackageDialog;
    private int lowerPopUpId;
    private OperateActivityDialog operateActivityDialog;
    /**
     * Starts true, so no location banner appears until onLocationError reports a failure.
     */
    private boolean isLocationSuccess = true;
    /**
     * Set when the GPS settings screen is opened from the banner; onResume then restarts location
     * once and clears it.
     */
    private boolean isJumpToSetting;
    /**
     * Only permission results carrying this request code are handled in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_LOCATION = 1000;
    /**
     * Both resume flags start false, so the resume banners stay off until a HomePositionEmptyEvent
     * turns them on.
     */
    private boolean isFullShow;
    private boolean isPartShow;
    /**
     * 0 means no banner, 1 the full-time resume prompt, 2 the part-time resume prompt and 3 the
     * location prompt; the banner button click reads it.
     */
    private int topViewType;
    /**
     * The last value from SearchIsVisibleEvent, used for job seekers when page 1 is selected.
     */
    private boolean searchIsVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws, and views must be
        // bound before initViewBase and bindListener use them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_syridex_work_plaza_new);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViewBase();
        bindListener();
        // Runs last, after the views exist, because a location callback calls initTopView, which
        // reads the pager and banner views.
        initLocation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set only after the GPS settings screen was opened, so location restarts once on return.
        if (isJumpToSetting) {
            SSBLocation.getInstance().startLocation();
            isJumpToSetting = false;
        }
        // Runs on every resume, so the banner reflects resume state or a close time changed while
        // the screen was away.
        initTopView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initViewBase() {
        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);
        pagerAdapter = new MainWorkPlazaTabPagerAdapter(getSupportFragmentManager(), this);
        // The offscreen limit equals the number of MainVideoTab values, so every page stays
        // created while the user switches tabs.
        vp_main_video.setOffscreenPageLimit(MainVideoTab.values().length);
        vp_main_video.setAdapter(pagerAdapter);
        tabs_main_workplaza.setViewPager(vp_main_video);
        vp_main_video.setCurrentItem(0);
        // Search starts hidden because page 0 is shown first and the page listener is attached
        // only later, in bindListener.
        rel_search.setVisibility(View.GONE);
    }

    @Override
    public void bindListener() {
        rel_search.setOnClickListener(this);
        btn_top_prompt.setOnClickListener(this);
        img_close.setOnClickListener(this);
        tabs_main_workplaza.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 1 companies always get the search bar, and job seekers get it only if
                // the last SearchIsVisibleEvent said visible; any other page hides it with a
                // slide-out animation.
                if (position == 1) {
                    if (isCompany) {
                        rel_search.setAnimation(AnimationUtils.makeInAnimation(SyridexWorkPlazaNewActivity.this, false));
                        rel_search.setVisibility(View.VISIBLE);
                    } else {
                        if (searchIsVisible) {
                            rel_search.setAnimation(AnimationUtils.makeInAnimation(SyridexWorkPlazaNewActivity.this, false));
                            rel_search.setVisibility(View.VISIBLE);
                        } else {
                            rel_search.setVisibility(View.GONE);
                        }
                    }

                } else {
                    rel_search.setAnimation(AnimationUtils.makeOutAnimation(SyridexWorkPlazaNewActivity.this, true));
                    rel_search.setVisibility(View.GONE);
                }
                // Banner types 1 and 2 depend on the current page, so the choice is made again
                // after each switch.
                initTopView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Cached city and coordinates come from the singleton, and a new fix starts only when no city
     * is cached; the listener is registered first so a fresh result reaches this activity.
     */
    private void initLocation() {
        locationCity = SSBLocation.getInstance().getCity();
        latitude = SSBLocation.getInstance().getLatitude();
        longitude = SSBLocation.getInstance().getLongitude();

        SSBLocation.getInstance().setOnLocationResultListener(this);
        if (TextUtils.isEmpty(locationCity)) {
            SSBLocation.getInstance().startLocation();
        }
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        isLocationSuccess = true;
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
        // A success sets isLocationSuccess back to true, so a location banner (type 3) gives way
        // to a resume prompt or to no banner.
        initTopView();
    }

    @Override
    public void onLocationError() {
        isLocationSuccess = false;
        initTopView();
    }

    /**
     * Job seekers are checked in order: full-time prompt on page 1, part-time prompt on page 0,
     * then location. For example, on page 0 with isPartShow true, a closed part-time resume and a
     * failed location, the result is type 2, not 3. Companies see only the location prompt. Within
     * the hide window after closing, nothing is touched, so the banner and topViewType keep their
     * previous values.
     */
    private void initTopView() {
        long lastSetTime = SyridexPreferenceManager.getInstance().getHomeTopCloseTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The prompt stays hidden for seven days after it was closed
        if (currentTimeMillis - lastSetTime > 604800000L) {
            if (!isCompany) {
                if (vp_main_video.getCurrentItem() == 1 && isFullShow && !SyridexUtil.getResumeIsOpen()) {
                    topViewType = 1;
                    rel_top_prompt.setVisibility(View.VISIBLE);
                    tv_top_prompt.setText("展示全职简历，让好机会主动找上门");
                    btn_top_prompt.setText("立即展示");
                } else if (vp_main_video.getCurrentItem() == 0 && isPartShow && !SyridexUtil.getPartTimeResumeIsOpen()) {
                    topViewType = 2;
                    rel_top_prompt.setVisibility(View.VISIBLE);
                    tv_top_prompt.setText("展示兼职简历，让好机会主动找上门");
                    btn_top_prompt.setText("立即展示");
                } else if (!isLocationSuccess) {
                    topViewType = 3;
                    rel_top_prompt.setVisibility(View.VISIBLE);
                    tv_top_prompt.setText(getResources().getString(R.string.workplaze_location_position));
                    btn_top_prompt.setText("立即开启");
                } else {
                    topViewType = 0;
                    rel_top_prompt.setVisibility(View.GONE);
                }
            } else {
                if (!isLocationSuccess) {
                    topViewType = 3;
                    rel_top_prompt.setVisibility(View.VISIBLE);
                    tv_top_prompt.setText(getResources().getString(R.string.workplaze_location_company));
                    btn_top_prompt.setText("立即开启");
                } else {
                    topViewType = 0;
                    rel_top_prompt.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_main_city_location:
                Intent intent = new Intent(this, SyridexCitySelectActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.rel_search:
                clickSearch();
                break;
            case R.id.btn_top_prompt:
                // The action depends on the banner kind last chosen by initTopView; type 0 does
                // nothing.
                if (topViewType == 1) {
                    //全职
                    openResume();
                } else if (topViewType == 2) {
                    openPartTimeResume();
                } else if (topViewType == 3) {
                    // Both fine and coarse location must be granted; otherwise
                    // RequsetLocationPermissionEvent is posted instead of asking for permission
                    // here.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        //判断是否开启了GPS
                        if (!SyridexGpsUtils.gPSIsOPen(this)) {
                            // On return from settings, onResume sees this flag and restarts
                            // location.
                            isJumpToSetting = true;
                            Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(mIntent);
                        } else {
                            SSBLocation.getInstance().startLocation();
                        }
                    } else {
                        EventBus.getDefault().post(new RequsetLocationPermissionEvent());
                    }
                }
                break;
            case R.id.img_close:
                // The stored time starts the hide window that initTopView checks before changing
                // the banner.
                rel_top_prompt.setVisibility(View.GONE);
                long lastSetTime = System.currentTimeMillis();
                SyridexPreferenceManager.getInstance().setHomeTopCloseTime(lastSetTime);
                break;
        }
    }

    /**
     * For job seekers, the "default" extra is the position1 of the first expected position in the
     * cached resume, added only when every link in that chain is non-null and the list is not
     * empty. The analytics event name differs for job seekers and companies.
     */
    private void clickSearch() {
        Intent intent = new Intent(this, SyridexSearchActivity.class);
        if (!isCompany) {
            SyridexMyResumeModel userAllExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
            if (userAllExpectJobs != null && userAllExpectJobs.getDetail() != null && userAllExpectJobs.getDetail().getResumeExpectPositions() != null && userAllExpectJobs.getDetail().getResumeExpectPositions().size() > 0) {
                intent.putExtra("default", userAllExpectJobs.getDetail().getResumeExpectPositions().get(0).getPosition1());
            }
            MobclickAgent.onEvent(SyridexWorkPlazaNewActivity.this, "employee_home_search");
        } else {
            MobclickAgent.onEvent(SyridexWorkPlazaNewActivity.this, "enterprise_home_search");
        }
        startActivity(intent);
    }

    /**
     * Sends workStatus 1 with the resume id and eid. Status 1 marks spare13 as "1" in local user
     * data and re-runs initTopView, so the full-time prompt is no longer chosen. Any other status
     * toasts the server message if one is present.
     */
    private void openResume() {
        OkRequestParams params = new OkRequestParams();
        params.put("workStatus", "1");
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", eid);
        RetrofitHelper.getServer().updateResumeInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                JSONObject jsonObject = null;
                try {
                    String string = responseBody.string();
                    jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("status") == 1) {
                        SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq("1"));
                        toast("简历展示成功");
                        initTopView();
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.optString("msg")))
                            toast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked outside the try, so status -3 opens the error page even if a later step
                // in the try threw; it is skipped only when parsing failed and jsonObject is still
                // null.
                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                    SyridexUtil.errorPage(SyridexWorkPlazaNewActivity.this);
                }
            }

            // Network failures end here without any message to the user.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Success is judged by the "no" field, not "status"; a value of 1 marks spare19 as "1" and
     * refreshes the banner. Any other value shows nothing, while status -3 still opens the error
     * page.
     */
    private void openPartTimeResume() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getPartTimeResumeId());
        params.put("type", "2");
        RetrofitHelper.getServer().editJobWorkStatus(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                JSONObject jsonObject = null;
                try {
                    String string = responseBody.string();
                    jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("no") == 1) {
                        ToastUtil.show(SyridexWorkPlazaNewActivity.this, "简历展示成功");
                        SyridexUtil.updateSingleUserData(UserData_Table.spare19.eq("1"));
                        initTopView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject != null && jsonObject.optInt("status") == -3) {
                    SyridexUtil.errorPage(SyridexWorkPlazaNewActivity.this);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission state is re-read rather than taken from grantResults. For the location
        // request, unless both location permissions are held, the app's system details page opens.
        if (requestCode == MY_PERMISSIONS_LOCATION) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                SSBLocation.getInstance().startLocation();
            } else {
                goToSettingActivity();
            }
        }
    }


    @Subscribe
    public void onEvent(JumpToSettingActivityEvent event) {
        // Opens the app's system details page, as goToSettingActivity does.
        goToSettingActivity();
    }

    /**
     * Each count is read the same way: 0 leaves the flag unchanged, 1 turns its prompt off and any
     * other value turns it on. For example, isFullEmpty 2 with isPartEmpty 0 sets isFullShow true
     * and leaves isPartShow as it was.
     */
    @Subscribe
    public void onEvent(HomePositionEmptyEvent event) {
        if (event != null) {
            int isFullEmpty = event.getIsFullEmpty();
            if (isFullEmpty != 0) {
                if (isFullEmpty == 1) {
                    isFullShow = false;
                } else {
                    isFullShow = true;
                }
            }
            int isPartEmpty = event.getIsPartEmpty();
            if (isPartEmpty != 0) {
                if (isPartEmpty == 1) {
                    isPartShow = false;
                } else {
                    isPartShow = true;
                }
            }
            initTopView();
        }
    }

    @Subscribe
    public void onEvent(SearchIsVisibleEvent event) {
        if (event != null) {
            // The flag is stored on every event, so page 1 can use it on later selection. The
            // visibility changes immediately only while page 1 is showing for a job seeker.
            searchIsVisible = event.isVisible();
            if (vp_main_video.getCurrentItem() == 1 && !isCompany)
                rel_search.setVisibility(searchIsVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Opens the system details page for this package, where location permissions can be changed by
     * hand.
     */
    private void goToSettingActivity() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; after this point no events reach the handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Umeng share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
