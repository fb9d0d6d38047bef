/*
 * Shows one company's detail page. onCreate reads the ids passed in the intent, sets up the
 * toolbar menu and a random header image, then requests the company info while a looping loading
 * animation plays. A successful response fills the header, builds the tab pager and writes the job
 * and video counts into the tab titles; later video counts arrive as EventBus events. The toolbar
 * menu either opens a report screen or shows an already-reported dialog, chosen by the reported
 * flag, and it also opens a share dialog whose web and mini-program payloads are built from the
 * loaded detail. The reported flag is set from the response and again from the report screen's
 * result.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.CompanyDetailPagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CompanyDetailCountEvent;
import com.syridex.zhaopin.models.FamousCompanydetailModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexCompanyDetailNewActivity extends SyridexBaseFragmentActivity implements ShareDialog.OnClickShareListener {


    public static final String TAG = SyridexCompanyDetailNewActivity.class.getSimpleName();

    /**
     * Request code for the report screen; onActivityResult matches it before updating reported.
     */
    private static final int REPORTCODE = 1000;
    private String eid;

    private String fullName;

    private String headUrl;

    /**
     * enterpriseId is passed unchanged to the pager adapter. enterpriseId2 starts as the intent
     * value and is sent as the request id, then is replaced by the detail's uid on success, so
     * report and share use that uid.
     */
    private int enterpriseId;
    private int enterpriseId2;
    private String myLat;
    private String myLng;

    /**
     * Last non-null response, kept for building share data; the share dialog is refused while it
     * or its detail is null.
     */
    private FamousCompanydetailModel companyDetailsModelOUt;
    private MenuItem menuItem1;
    private MenuItem menuItem2;
    /**
     * When true, the report menu item shows a dialog instead of opening the report screen.
     */
    private boolean reported;
    private CompanyDetailPagerAdapter pagerAdapter;
    private ShareDialog dialog2;


    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.rel_company_logo)
    CardView rel_company_logo;
    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;
    @BindView(R.id.text_enterprise_name)
    TextView text_enterprise_name;

    @BindView(R.id.lin_hangye_guimo)
    LinearLayout lin_hangye_guimo;
    @BindView(R.id.text_hangye)
    TextView text_hangye;
    @BindView(R.id.text_scale)
    TextView text_scale;

    @BindView(R.id.tabs)
    Toolbar tabs;
    @BindView(R.id.driving_tabs)
    PagerSlidingTabStrip driving_tabs;
    @BindView(R.id.vp_fragment)
    ViewPager vp_fragment;

    @BindView(R.id.ll_job_details_loading)
    LinearLayout ll_job_details_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Share link built in initShareData and sent with each share-channel statistic.
     */
    String url;

    private String shortName;

    private UMWeb web;
    private UMMin umMin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_company_detail_new);

        // On Lollipop and later the layout is drawn behind transparent status and navigation bars,
        // so the header image fills the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before every step below, since they all touch the bound views.
        ButterKnife.bind(this);


        EventBus.getDefault().register(this);

        // Order matters: the ids and coordinates must be read before setupInfo sends them, and the
        // menu items must exist before bindViewListener's offset listener changes their icons.
        getBeforeData();
        initLayoutView();
        bindViewListener();

        setupInfo();

        initAnimation();

    }

    /**
     * Bundle.getInt gives 0 for a missing id; with no extras at all, both ids stay 0.
     */
    private void getBeforeData() {
        Intent intent = getIntent();
        if (null != intent && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            myLat = extras.getString("lat_my");
            myLng = extras.getString("lng_my");
            enterpriseId = extras.getInt("enterpriseId");
            enterpriseId2 = extras.getInt("enterpriseId2");

        }
    }

    /**
     * Runs after getBeforeData, so the coordinates stored in preferences replace any passed in the
     * intent, and these are what setupInfo sends.
     */
    private void initLayoutView() {
        eid = SyridexUtil.getEid(this);
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();


        tabs.inflateMenu(R.menu.company_detail_menu);

        Menu menu = tabs.getMenu();
        // Items are taken by position in the menu (0, then 1); the offset listener and the click
        // handler rely on them.
        menuItem1 = menu.getItem(0);
        menuItem2 = menu.getItem(1);

        Random random = new Random();
        // nextInt(6) returns 0 to 5, one index for each of the six entries in bgResources.
        int randomInt = random.nextInt(6);
        Glide.with(this).load(bgResources[randomInt]).into(iv_bg);

    }

    protected void initAnimation() {

        // Images for the animation are looked up under the peter/ assets folder; the animation
        // loops until releaseAnimation cancels it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();

    }

    protected void releaseAnimation() {

        // Called on a status 1 response or a failed request; other statuses keep the loading
        // animation on screen.
        ll_job_details_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();

    }

    private void bindViewListener() {

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header counts as collapsed 80 px before it is fully scrolled away; e.g. with
                // a total range of 400, scrollRange is 320, so an offset of -100 gives the
                // expanded icons and an offset of -330 gives the collapsed ones.
                int scrollRange = appBarLayout.getTotalScrollRange() - 80;
                if (verticalOffset > -scrollRange) {
                    // isShow records the last state, so the icons are swapped only when the state
                    // changes, not on every offset callback.
                    if (isShow) {
                        isShow = false;
                        tabs.setNavigationIcon(R.drawable.ic_back_fang2);

                        menuItem1.setIcon(R.drawable.btn_report_n2);
                        menuItem2.setIcon(R.drawable.btn_share_n2);


                        Log.e(TAG, "onOffsetChanged: 2");
                    }
                } else if (verticalOffset <= -scrollRange) {
                    if (!isShow) {
                        isShow = true;
                        tabs.setNavigationIcon(R.drawable.ic_back_fang);

                        menuItem1.setIcon(R.drawable.btn_report_n);
                        menuItem2.setIcon(R.drawable.btn_share_n);


                    }
                }
            }
        });

        tabs.setNavigationOnClickListener(view -> {
            finish();
        });

        tabs.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case R.id.action_report:
                    Log.e(TAG, "onMenuItemClick: report");
                    // 已被举报的公司显示弹框，否则跳转到举报页面
                    if (reported) {
                        // A fast repeat tap breaks out of the switch and reaches the final return
                        // false, doing nothing.
                        if (SyridexUtil.isFastDoubleClick()) {
                            break;
                        }
                        showReportedDialog();
                        return false;
                    } else {
                        if (SyridexUtil.isFastDoubleClick()) {
                            break;
                        }
                        Intent reportIntent = new Intent(this, SyridexReportActivity.class);
                        reportIntent.putExtra("id", enterpriseId2);
                        reportIntent.putExtra("jobId", 0);
                        reportIntent.putExtra("from", 3);
                        // The report screen's result comes back to onActivityResult under
                        // REPORTCODE.
                        startActivityForResult(reportIntent, REPORTCODE);
                    }
                    return false;

                case R.id.action_share:
                    Log.e(TAG, "onMenuItemClick: share");
                    SyridexUtil.updataYouMeng(this, "emplayee_famous_share");
                    // The dialog opens only once the company detail has loaded; before that
                    // showPicChoseDialog returns quietly.
                    showPicChoseDialog();

                    return false;
            }


            return false;
        });


    }

    private void setupInfo() {
        //获取企业详情
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(enterpriseId2));
        params.put("uid", eid);

        // Coordinates are sent only when both are non-empty and neither equals "0" or "4.9E-324";
        // otherwise the request goes out without lat and lng.
        if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng) && !TextUtils.equals("4.9E-324", myLat) && !TextUtils.equals("4.9E-324", myLng) && !TextUtils.equals("0", myLat) && !TextUtils.equals("0", myLng)) {
            params.put("lng", myLng);
            params.put("lat", myLat);
        }

        RetrofitHelper.getServer().getEnterpriseInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamousCompanydetailModel>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FamousCompanydetailModel model) {
                        // A null model leaves the loading animation running and changes nothing.
                        if (null == model) {
                            return;
                        }

                        companyDetailsModelOUt = model;

                        int status = model.getStatus();
                        // The login check runs for every status, before the status-specific
                        // handling below.
                        SyridexUtil.checkLoginIsSuccess(status, SyridexCompanyDetailNewActivity.this);
                        // Returns before releaseAnimation, so the loading view stays behind the
                        // review dialog.
                        if (status == 1002) {
                            SyridexUtil.showCompanyVerb(SyridexCompanyDetailNewActivity.this, "上啥班正在对该企业进行审核\r\n暂时不能查看企业信息或聊天哦！", "我知道了");
                            return;
                        }

                        if (status == 1) {
                            //企业数据加载成功，隐藏加载动画并展示数据
                            releaseAnimation();

                            if (model != null && model.getDetail() != null) {

                                FamousCompanydetailModel.DetailBean detail = model.getDetail();
                                //是否被投诉
                                if (detail.getReported() > 0) {
                                    reported = true;
                                }
                                // Replaced before the adapter is built, so the pages, the report
                                // screen and the share link all get the uid.
                                enterpriseId2 = detail.getUid();
                                setEnterpriseData(detail);
                                pagerAdapter = new CompanyDetailPagerAdapter(SyridexCompanyDetailNewActivity.this.getSupportFragmentManager(), SyridexCompanyDetailNewActivity.this, enterpriseId, enterpriseId2);
                                // A limit of 2 keeps up to two pages on each side of the current
                                // one alive when switching tabs.
                                vp_fragment.setOffscreenPageLimit(2);
                                vp_fragment.setAdapter(pagerAdapter);
                                driving_tabs.setViewPager(vp_fragment);
                            }
                            if (model != null) {
                                int count = model.getCount();
                                int partTimeJobCount = model.getPartTimeJobCount();
                                // E.g. 3 full-time and 2 part-time jobs give the tab title
                                // "在招职位(5)".
                                int wholeCount = count + partTimeJobCount;
                                driving_tabs.updataTabText(1, "在招职位(" + wholeCount + ")");

                                int videoCount = model.getVideoCount();
                                driving_tabs.updataTabText(2, "视频(" + videoCount + ")");

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the loading view, but the tabs stay without an
                        // adapter.
                        releaseAnimation();
                        Toast.makeText(SyridexCompanyDetailNewActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Field initializers run when the activity object is constructed, so this array is ready
     * before onCreate uses it.
     */
    private int bgResources[] = {R.drawable.img_bg_1, R.drawable.img_bg_2, R.drawable.img_bg_3, R.drawable.img_bg_4, R.drawable.img_bg_5, R.drawable.img_bg_6};


    /**
     * The industry-and-scale row is hidden only when both strings are empty; otherwise each text
     * is shown or hidden on its own. It also stores the names and head image that the share data
     * needs.
     */
    private void setEnterpriseData(FamousCompanydetailModel.DetailBean detail) {
        //公司名字
        text_enterprise_name.setText(detail.getFullName());

        //公司行业、规模
        String industryStr = detail.getIndustryStr();
        String scaleStr = detail.getScaleStr();

        if (TextUtils.isEmpty(industryStr) && TextUtils.isEmpty(scaleStr)) {
            lin_hangye_guimo.setVisibility(View.GONE);
        } else {
            lin_hangye_guimo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(industryStr)) {
                text_hangye.setVisibility(View.GONE);
            } else {
                text_hangye.setVisibility(View.VISIBLE);
                text_hangye.setText(industryStr);
            }

            if (TextUtils.isEmpty(scaleStr)) {
                text_scale.setVisibility(View.GONE);
            } else {
                text_scale.setVisibility(View.VISIBLE);
                text_scale.setText(scaleStr);
            }

            text_scale.setText(scaleStr);
        }


        shortName = detail.getShortName();
        fullName = detail.getFullName();
        headUrl = detail.getHead();

        String logo = detail.getLogo();

        // An empty logo hides the whole logo card instead of leaving an empty frame.
        if (TextUtils.isEmpty(logo)) {
            rel_company_logo.setVisibility(View.GONE);
        } else {
            rel_company_logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(logo).into(img_company_logo);
        }


    }

    /**
     * shortName is set only by setEnterpriseData, so sharing works only after a successful load;
     * the guard also protects initShareData, which reads getDetail() without checking it.
     */
    private void showPicChoseDialog() {

        if (shortName == null || companyDetailsModelOUt == null || companyDetailsModelOUt.getDetail() == null) {
            return;
        }
        initShareData();
        dialog2 = new ShareDialog(this, R.style.transparentFrameWindowStyle);
        // Both the web link and the mini-program payload are handed to the dialog.
        dialog2.setShareData(this.web);
        dialog2.setShareData(this.umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(this);
        dialog2.show();

    }

    private void initShareData() {
        String webTitle;
        String des;
        UMImage thumb;
        String share_copywriting_company1 = getResources().getString(R.string.share_copywriting_company1);
        String share_copywriting_company2 = getResources().getString(R.string.share_copywriting_company2);
        // String.replace swaps every literal "company" in the resource text for the short name.
        webTitle = share_copywriting_company1.replace("company", shortName);
        des = share_copywriting_company2;

        //分享地址
        String eid = SyridexUtil.ssbEncription(String.valueOf(enterpriseId2));
        url = SyridexInterfaceUrl.SHAREENTERPRISE + eid + "&type=1";

        try {
            // The thumbnail falls back to SHAREURL when there is no head image, and becomes null
            // if building either image throws.
            if (!TextUtils.isEmpty(headUrl)) {
                thumb = new UMImage(this, headUrl);
            } else {
                thumb = new UMImage(this, SyridexInterfaceUrl.SHAREURL);
            }

        } catch (Exception e) {
            e.printStackTrace();
            thumb = null;
        }

        umMin = new UMMin(url);
        //本地截屏
        Bitmap screenShotBitmap = SyridexUtil.getScreenShotBitmap(vp_fragment);
        UMImage image = new UMImage(this, screenShotBitmap);
        umMin.setThumb(image);
        umMin.setTitle(fullName + "公司正在上啥班招聘，快来看看吧");  //小程序标题
        umMin.setDescription("小程序描述");

        // euid stays 0 only if the model is null, which showPicChoseDialog has already ruled out.
        int euid = 0;
        if (companyDetailsModelOUt != null) {
            euid = companyDetailsModelOUt.getDetail().getUid();
        }

        umMin.setPath("pages/enterprise/enterprise?eid=" + companyDetailsModelOUt.getDetail().getId() + "&euid=" + euid + "&page=share");
        umMin.setUserName("YOUR_WX_MINI_PROGRAM_ID");

        UMWeb web = new UMWeb(url);
        web.setTitle(webTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(des);//描述

        this.web = web;

    }


    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    private AlertDialog reportDialog;

    /**
     * A new dialog is built on each call. setContentView runs after show() because the dialog
     * builds its own content the first time it is shown, which would replace a layout set earlier.
     */
    void showReportedDialog() {

        reportDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        reportDialog.show();
        reportDialog.setCancelable(true);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);

        View lr_close = window.findViewById(R.id.lr_close);
        ImageView icon = window.findViewById(R.id.icon_have_reported);
        Glide.with(this).load(R.drawable.ic_reported_resume).into(icon);

        lr_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.cancel();
            }
        });

    }

    /**
     * Overwrites the video tab title set in setupInfo (tab index 2) with the count carried by the
     * event.
     */
    @Subscribe
    public void onEvent(CompanyDetailCountEvent event) {
        int count = event.getCount();
        driving_tabs.updataTabText(2, "视频(" + count + ")");
    }

    /**
     * 在 Activity 中重写 onActivityResult 方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result on to the share SDK so that its callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        //处理我们自己的逻辑
        if (requestCode == REPORTCODE && resultCode == 2000 && data != null) {
            // Changed only for a report result of 2000 that carries data; a missing extra counts
            // as reported.
            reported = data.getBooleanExtra("isReport", true);

        }

    }


    /**
     * Each share-channel callback reports the tap with its own channel number (1 to 4) and the url
     * from initShareData; the other arguments are the same for all four.
     */
    @Override
    public void onWxFriendClick() {
        SyridexUtil.shareStatistics(this, 2, 4, 1, url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(this, 2, 4, 2, url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(this, 2, 4, 3, url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(this, 2, 4, 4, url);
    }


}
