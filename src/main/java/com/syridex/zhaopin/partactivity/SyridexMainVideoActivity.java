/*
 * Shows a tabbed pager of video pages and, on each resume, reports a daily login to the server,
 * then chooses from the reply which popups to show. initLayoutViews caches the role (company or
 * not), eid and location once, and getDailyLoginScore reads those cached fields on every onResume.
 * The reply sets lowerPopUpId and lowerPopUpLink, which onClick later uses either to open a banner
 * page or to remember a closed bottom popup for the current role. EventBus events switch the tab
 * or show a share popup; registration in onCreate is paired with unregistration in onDestroy.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MainVideoTabPagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.JumpToTuijianEvent;
import com.syridex.zhaopin.event.SelectVideoTabEvent;
import com.syridex.zhaopin.event.ShowShareVideoPWEvent;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.models.MainVideoTab;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip2;
import com.syridex.zhaopin.views.UpLoadVideoSharePopupWindow;
import com.syridex.zhaopin.views.dialog.GuagualeDialog;
import com.syridex.zhaopin.views.dialog.OperateActivityDialog;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own page-change listener, but its three page callbacks have empty bodies, so
 * page changes run no code here.
 */
public class SyridexMainVideoActivity extends SyridexBaseFragmentActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.tabs_main_video)
    PagerSlidingTabStrip2 tabs_main_video;
    @BindView(R.id.vp_main_video)
    ViewPager vp_main_video;
    @BindView(R.id.rel_lower_pop)
    RelativeLayout rel_lower_pop;
    @BindView(R.id.img_lower_pop)
    ImageView img_lower_pop;
    @BindView(R.id.img_lower_pop_close)
    ImageView img_lower_pop_close;
    private MainVideoTabPagerAdapter pagerAdapter;
    /**
     * Chooses the login type sent to the server ("2" company, "1" otherwise) and which role's
     * preference keys are read and written.
     */
    private boolean isCompany;
    private String eid;
    /**
     * Read once in initLayoutViews; a value of 0.0 is treated as no fix and left out of the login
     * request.
     */
    private double latitude,longitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_main_video);
        // Must come before initLayoutViews and bindViewListeners, which use the bound view fields.
        ButterKnife.bind(this);
        // Enables the @Subscribe methods below.
        EventBus.getDefault().register(this);
        initLayoutViews();
        bindViewListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so returning to this screen sends the
        // request again and can show the popups again; eid is already set because onCreate runs
        // before the first onResume.
        getDailyLoginScore(eid,isCompany ? "2" : "1");

    }

    public void initLayoutViews() {

        isCompany = SyridexUtil.checkIsCompany(this);
        eid = SyridexUtil.getEid(this);
        latitude = SSBLocation.getInstance().getLatitude();
        longitude = SSBLocation.getInstance().getLongitude();

        pagerAdapter = new MainVideoTabPagerAdapter(getSupportFragmentManager(), this);
        // Keeps as many pages alive off-screen as there are MainVideoTab values, so no tab
        // fragment is torn down when the user switches tabs.
        vp_main_video.setOffscreenPageLimit(MainVideoTab.values().length);
        vp_main_video.setAdapter(pagerAdapter);
        tabs_main_video.setViewPager(vp_main_video);

    }

    @Subscribe
    public void onEvent(SelectVideoTabEvent event) {
        // The event's tab id is used directly as the page index.
        vp_main_video.setCurrentItem(event.getmTabId());
    }
    public void bindViewListeners() {
        vp_main_video.addOnPageChangeListener(this);
        // Both clicks go to the onClick override below, which first calls the base class handler.
        img_lower_pop.setOnClickListener(this);
        img_lower_pop_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_lower_pop_close:
                // Hides the bottom popup and stores its id for the current role; a later reply
                // carrying the same id then keeps it hidden (see the check in onNext).
                rel_lower_pop.setVisibility(View.GONE);
                if(isCompany){
                    SyridexPreferenceManager.getInstance().setLowerPopIdCompany(lowerPopUpId);
                }else {
                    SyridexPreferenceManager.getInstance().setLowerPopIdUser(lowerPopUpId);
                }
                break;
            case R.id.img_lower_pop:
                // The link is set only when a reply makes the popup visible, so a tap before that,
                // or with an empty link, does nothing.
                if(TextUtils.isEmpty(lowerPopUpLink)) return;
                // Reports the click without waiting for the reply, then opens the link in
                // SyridexBannerActivity.
                clickPopUp(lowerPopUpId);
                Intent lowerPopIntent = new Intent(this, SyridexBannerActivity.class);
                lowerPopIntent.putExtra("url", lowerPopUpLink);
                lowerPopIntent.putExtra("flag", "show");
                startActivity(lowerPopIntent);
                break;
        }
    }

    private void clickPopUp(int lowerPopUpId) {
        // The request runs on the io scheduler and calls back on the main thread; every callback
        // is empty, so the reply and any error are ignored.
        RetrofitHelper.getServer().clickPopup(eid,lowerPopUpId).subscribeOn(Schedulers.io())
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

    @Subscribe
    public void onEvent(JumpToTuijianEvent event) {
        if (event != null) {
            int tabId = event.getmTabId();
            vp_main_video.setCurrentItem(tabId);
        }
    }

    private UpLoadVideoSharePopupWindow upLoadVideoSharePopupWindow;

    @Subscribe
    public void onEvent(ShowShareVideoPWEvent event) {
        if (event != null) {
            String img = event.getImgUrl();
            int videoId = event.getVideoId();
            String fullName = event.getFullName();
            String headFrame = event.getHeadUrl();
            int type = event.getVideoPlayType();
            // One popup window is created on the first event and reused; setShareData replaces the
            // previous event's data.
            if (upLoadVideoSharePopupWindow == null) {
                upLoadVideoSharePopupWindow = new UpLoadVideoSharePopupWindow(this);
            }
            upLoadVideoSharePopupWindow.setShareData(img, videoId, fullName, headFrame, type);
            upLoadVideoSharePopupWindow.showAtLocation(rel_title, Gravity.TOP, 0, 0);
            // Closes the popup 3000 ms after it is shown, using a Handler created on the thread
            // that delivered the event.
            new Handler().postDelayed(() -> upLoadVideoSharePopupWindow.dismiss(),3000);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the form parameters for the daily login call and handles the reply: it stores the
     * hint, sets up the bottom popup and picks between the entry dialog and the GuagualeDialog.
     */
    private void getDailyLoginScore(String uid, String type) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("type", type);

        // For example, latitude 0.0 sends no "lat" key, while 31.2 sends "lat"="31.2".
        if (latitude != 0.0) {
            params.put("lat", String.valueOf(latitude));
        }
        if (longitude != 0.0) {
            params.put("lng", String.valueOf(longitude));
        }
        params.put("deviceType", "2");
        String version = SyridexUtil.getVersionName(this);
        if (!TextUtils.isEmpty(version)) {
            params.put("appVersion", version);
        }
        String phoneFirm = Build.MANUFACTURER;
        String phoneModel = Build.MODEL;
        String phoneVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(phoneFirm)) {
            params.put("phoneFirm", phoneFirm);
        }
        if (!TextUtils.isEmpty(phoneModel)) {
            // The device model goes under the key "phoneVersion"; the OS release goes under
            // "phoneSystemVersion".
            params.put("phoneVersion", phoneModel);
        }
        if (!TextUtils.isEmpty(phoneVersion)) {
            params.put("phoneSystemVersion", phoneVersion);
        }
        params.put("device", SyridexUtil.getAndroid_Id(this));
        params.put("market", String.valueOf(SyridexUtil.getUmengChannel(this)));

        RetrofitHelper.getServer().everydayLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EveryDayLoginModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EveryDayLoginModel everyDayLoginModel) {
                        // Returns before touching any view if the activity is finishing or the
                        // reply is null.
                        if (SyridexMainVideoActivity.this == null || SyridexMainVideoActivity.this.isFinishing() || everyDayLoginModel == null) {
                            return;
                        }
                        int status = everyDayLoginModel.getStatus();
                        // The same status value also picks the dialog branch below: 1, 0, or any
                        // other value, in which case no dialog is shown.
                        SyridexUtil.checkLoginIsSuccess(status, SyridexMainVideoActivity.this);
                        String videoGuideStr = everyDayLoginModel.getHint();
                        // An empty hint keeps whatever text was stored before for the role.
                        if (!TextUtils.isEmpty(videoGuideStr)) {
                            if (isCompany) {
                                SyridexPreferenceManager.getInstance().setVideoGuideStr(videoGuideStr);
                            } else {
                                SyridexPreferenceManager.getInstance().setUserVideoGuideStr(videoGuideStr);
                            }
                        }
                        EveryDayLoginModel.LowerPopUpBean lowerPopUp = everyDayLoginModel.getLowerPopUp();
                        // A null bottom popup leaves the banner's visibility unchanged.
                        if(lowerPopUp!=null){
                            // Only type 1 can be shown, and only if its id differs from the one
                            // stored when the user closed it. Example: stored 5, reply 5, so it
                            // stays hidden; reply 6, so it is shown with its image and link. The
                            // id is kept even when the popup is hidden.
                            if(lowerPopUp.getType() == 1){
                                lowerPopUpId = lowerPopUp.getId();
                                int savedLoerPopUpId = isCompany?SyridexPreferenceManager.getInstance().getLowerPopIdCompany():SyridexPreferenceManager.getInstance().getLowerPopIdUser();
                                if(savedLoerPopUpId!=lowerPopUpId){
                                    rel_lower_pop.setVisibility(View.VISIBLE);
                                    Glide.with(SyridexMainVideoActivity.this).load(lowerPopUp.getImage()).into(img_lower_pop);
                                    lowerPopUpLink=lowerPopUp.getLink();
                                }else{
                                    rel_lower_pop.setVisibility(View.GONE);
                                }

                            }else{
                                rel_lower_pop.setVisibility(View.GONE);
                            }

                        }

                        EveryDayLoginModel.EntryPopUpBean entryPopUp = everyDayLoginModel.getEntryPopUp();
                        // With status 1, an entry popup of type 1 takes priority: the other dialog
                        // is closed, a new OperateActivityDialog is shown and the role's every-day
                        // flag is set to true. Otherwise the GuagualeDialog is shown (only when
                        // isX5Load is set) and the flag is set to false.
                        if(status == 1){
                            if (entryPopUp != null && entryPopUp.getType() == 1) {
                                if (surprisePackageDialog != null && surprisePackageDialog.isShowing()) {
                                    surprisePackageDialog.dismiss();
                                }
                                operateActivityDialog = new OperateActivityDialog(SyridexMainVideoActivity.this,R.style.dialog,entryPopUp.getImage(),entryPopUp.getLink(),entryPopUp.getId());
                                operateActivityDialog.show();
                                if(!isCompany){
                                    SyridexPreferenceManager.getInstance().setShowUserEveryDay(true);
                                }else {
                                    SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(true);
                                }
                            } else {
                                if(!isCompany){
                                    if (SyridexConstants.isX5Load) {
                                        // The dialog is built only once, so it keeps the getGgl
                                        // and getShareGGL data from the reply that first created
                                        // it.
                                        if (surprisePackageDialog == null) {
                                            surprisePackageDialog = new GuagualeDialog(SyridexMainVideoActivity.this, R.style.dialog, null, null,everyDayLoginModel.getGgl(),everyDayLoginModel.getShareGGL());
                                        }
                                        surprisePackageDialog.show();
                                    }
                                    SyridexPreferenceManager.getInstance().setShowUserEveryDay(false);
                                } else {
                                    if (operateActivityDialog != null && operateActivityDialog.isShowing()) {
                                        operateActivityDialog.dismiss();
                                    }
                                    if (SyridexConstants.isX5Load) {
                                        if (surprisePackageDialog == null) {
                                            surprisePackageDialog = new GuagualeDialog(SyridexMainVideoActivity.this, R.style.dialog, null, null,everyDayLoginModel.getGgl(),everyDayLoginModel.getShareGGL());
                                        }
                                        surprisePackageDialog.show();
                                    }
                                    SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(false);
                                }
                            }
                        }else if(status == 0){
                            if (entryPopUp != null && entryPopUp.getType() == 1) {
                                if (surprisePackageDialog != null && surprisePackageDialog.isShowing()) {
                                    surprisePackageDialog.dismiss();
                                }
                                operateActivityDialog = new OperateActivityDialog(SyridexMainVideoActivity.this,R.style.dialog,entryPopUp.getImage(),entryPopUp.getLink(),entryPopUp.getId());
                                operateActivityDialog.show();
                            } else {
                                if(!isCompany){
                                    if(SyridexPreferenceManager.getInstance().getShowUserEveryDay()){
                                        // The user flag is cleared before the isX5Load check, so
                                        // it is cleared even when no dialog is shown.
                                        SyridexPreferenceManager.getInstance().setShowUserEveryDay(false);
                                        if (SyridexConstants.isX5Load) {
                                            if (surprisePackageDialog == null) {
                                                surprisePackageDialog = new GuagualeDialog(SyridexMainVideoActivity.this, R.style.dialog, null, null,everyDayLoginModel.getGgl(),everyDayLoginModel.getShareGGL());
                                            }
                                            surprisePackageDialog.show();
                                        }
                                    }
                                }else{
                                    if(SyridexPreferenceManager.getInstance().getShowCompanyEveryDay()){
                                        if (operateActivityDialog != null && operateActivityDialog.isShowing()) {
                                            operateActivityDialog.dismiss();
                                        }
                                        if (SyridexConstants.isX5Load) {
                                            // Unlike the other branches, a new dialog is built
                                            // each time here with the current reply's data,
                                            // replacing the field.
                                            surprisePackageDialog = new GuagualeDialog(SyridexMainVideoActivity.this, R.style.dialog, null, null,everyDayLoginModel.getGgl(),everyDayLoginModel.getShareGGL());
                                            surprisePackageDialog.show();
                                        }
                                        SyridexPreferenceManager.getInstance().setShowCompanyEveryDay(false);
                                    }
                                }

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
    /**
     * Stays 0 until a reply with a type 1 bottom popup arrives; the close handler stores it as is.
     */
    private int lowerPopUpId;
    private String lowerPopUpLink;
    /**
     * Shared across replies so that one dialog can be closed when the other kind is shown.
     */
    private GuagualeDialog surprisePackageDialog;
    private OperateActivityDialog operateActivityDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share or login flows started through that
        // library get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
