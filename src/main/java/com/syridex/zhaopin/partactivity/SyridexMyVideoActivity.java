/*
 * Shows the signed-in user's video profile page: a header with avatar, name and details, counts of
 * fans, follows, likes and comments with red badges for new ones, and a video list fragment.
 * onCreate binds views, reads eid and isCompany, adds the list fragment, starts a looping loading
 * animation and requests the profile. The company or personal branch picks both the request and
 * the model it is parsed into. Each response runs on the main thread and first hides the loading
 * overlay. onResume reloads the counts and badges every time the page comes back to the front, and
 * the header tiles and record button open other screens through onClick.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.fragments.SyridexHomepageVideoFragment2;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel2;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SyridexMyVideoActivity extends SyridexBaseFragmentActivity implements OnLoadMoreListener{
    private static final String TAG = "SyridexMyVideoActivity";
    /**
     * Set once in initLayoutViews from SyridexUtil.checkIsCompany; it chooses the header layout,
     * the profile request and which record intent is sent.
     */
    private boolean isCompany;
    /**
     * Id of the current user, read in initLayoutViews. It is sent as uid in both requests and
     * parsed to an int for the fragment, so it must hold digits.
     */
    private String eid;
    //顶部区域
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.img_head_background)
    ImageView img_head_background;
    @BindView(R.id.img_record_video)
    ImageView img_record_video;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    //我的关注
    @BindView(R.id.lin_attention)
    RelativeLayout lin_attention;
    @BindView(R.id.lin_fans)
    RelativeLayout lin_fans;
    @BindView(R.id.lin_praise)
    RelativeLayout lin_praise;
    @BindView(R.id.rl_pinglun)
    RelativeLayout rl_pinglun;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    //顶部标题title
    @BindView(R.id.text_top_title)
    TextView text_top_title;

    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;
    @BindView(R.id.tv_pinglun_count)
    TextView tv_pinglun_count;

    //新增的点赞、-评论、-粉丝、-关注
    @BindView(R.id.tv_new_dianzan)
    TextView tv_new_dianzan;
    @BindView(R.id.tv_new_pinglun)
    TextView tv_new_pinglun;
    @BindView(R.id.tv_new_fensi)
    TextView tv_new_fensi;
    @BindView(R.id.tv_new_guanzhu)
    TextView tv_new_guanzhu;

    //视频数量
    @BindView(R.id.tv_video_count)
    TextView tv_video_count;

    //空视频有该区域
    @BindView(R.id.tv_video_record)
    TextView tv_video_record;
    //空视频时显示的区域
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;

    //企业的全称
    @BindView(R.id.tv_company_full_name)
    TextView tv_company_full_name;

    //根据个人的信息来显示
    @BindView(R.id.rel_people_base_info)
    RelativeLayout rel_people_base_info;
    //个人的性别
    @BindView(R.id.tv_company_sex)
    TextView tv_company_sex;
    //个人的年龄
    @BindView(R.id.tv_company_age)
    TextView tv_company_age;
    //个人的教育水平
    @BindView(R.id.tv_company_education)
    TextView tv_company_education;
    //个人的工作经验
    @BindView(R.id.tv_company_experience)
    TextView tv_company_experience;
    //地址
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    //名字与职位
    @BindView(R.id.tv_name_position_title)
    TextView tv_name_position_title;
    /**
     * Loading overlay with the Lottie animation; it stays visible until the first profile response
     * or error calls releaseAnimation.
     */
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;


    /**
     * Its CoordinatorLayout behavior is fetched in onWindowFocusChanged to control dragging, and
     * an offset listener is added in bindViewListeners.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run before any view field is touched, and
        // initLayoutViews sets eid and isCompany before setUpUserInfoData reads them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_syridex_my_video2);

        //注册ButterKnife
        ButterKnife.bind(this);

        //初始化视图
        initLayoutViews();

        //绑定监听器
        bindViewListeners();

        //初始化动画
        initAnimation();

        // Only the header profile is loaded here; counts and badges come from getData in onResume,
        // which also runs right after onCreate.
        setUpUserInfoData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the page, so the counts and badges catch up after the user visits
        // the fans, follows, likes or comments screens.
        getData();
    }
    /**
     * 启动播放动画
     */
    protected void initAnimation() {
        // Asset paths are relative to the app's assets folder; the JSON refers to images in that
        // folder.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }
    /**
     * 隐藏加载区域并停止动画
     */
    protected void releaseAnimation() {
        // Called from both onNext and onError, so the overlay is removed whether the profile
        // request succeeds or fails.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }
    /**
     * 初始化当前的布局界面的元素
     */
    public void initLayoutViews() {
        //初始化title等信息
        text_top_title.setText("我的视频");
        text_top_regist.setVisibility(View.GONE);
        // Must run before the fragment is built below, because its argument is parsed from this
        // value.
        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);
        // Only one of the two header blocks is visible: companies show the full company name,
        // people show gender, age, education and experience.
        if(isCompany){
            tv_company_full_name.setVisibility(View.VISIBLE);
            rel_people_base_info.setVisibility(View.GONE);
        }
        else {
            tv_company_full_name.setVisibility(View.GONE);
            rel_people_base_info.setVisibility(View.VISIBLE);

        }

        SyridexHomepageVideoFragment2 videoFragment = new SyridexHomepageVideoFragment2();
        Bundle bundle = new Bundle();
        // Integer.valueOf throws NumberFormatException if eid is null or not numeric, which would
        // crash onCreate.
        bundle.putInt("euid", Integer.valueOf(eid));
        bundle.putString("fromType", "myVideo2");
        videoFragment.setArguments(bundle);
        // replace removes any fragment already in frame_container, so only one list fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, videoFragment).commit();
    }
    /**
     * 绑定相关元素的监听器
     */
    public void bindViewListeners() {
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Integer division, so ratio stays 0 until the bar has scrolled 428 px; for
                // example an offset of -500 gives 500 / 428 = 1.
                int ratio = -verticalOffset / 428;
            }
        });
        // The activity is the shared click listener; onClick routes each of these ids.
        tv_video_record.setOnClickListener(this);
        rl_pinglun.setOnClickListener(this);
        lin_fans.setOnClickListener(this);
        lin_attention.setOnClickListener(this);
        lin_praise.setOnClickListener(this);
        //录制视频
        img_record_video.setOnClickListener(this);
        img_title_backup.setOnClickListener(this);
    }
    private void setUpUserInfoData() {
        OkRequestParams userInfoParams = new OkRequestParams();
        // uid is always sent. The branch adds the id under euid for companies and under seeId for
        // people, with type and toType both "2" or both "1".
        userInfoParams.put("uid", eid);
        if(isCompany){
            userInfoParams.put("euid", eid);
            userInfoParams.put("type", "2");
            userInfoParams.put("toType", "2");
        }else {
            userInfoParams.put("seeId", eid);
            userInfoParams.put("type", "1");
            userInfoParams.put("toType", "1");
        }
        if(isCompany){
            // The company profile is parsed into MyVideoUserInfoModel. The request runs on the io
            // scheduler and the result is delivered on the main thread, so the views can be set
            // directly.
            RetrofitHelper.getServer().getEnterpriseUserInfo(userInfoParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new  io.reactivex.Observer<MyVideoUserInfoModel>(){
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel myVideoUserInfoModel) {
                            // The overlay is hidden before the status checks, so it also
                            // disappears when no is neither 1 nor -3.
                            releaseAnimation();
                            if(myVideoUserInfoModel != null){
                                int no = myVideoUserInfoModel.getNo();
                                // no is the server status. 1 fills the header and -3 opens the
                                // error page. Any other value only hides the overlay and leaves
                                // the header empty.
                                if(no == 1){
                                    MyVideoUserInfoModel.DetailBean detail = myVideoUserInfoModel.getDetail();
                                    if(detail != null){
                                        String head = detail.getHead();
                                        String name = detail.getName();
                                        String enterprisePosition = detail.getEnterprisePosition();
                                        String fullName = detail.getFullName();
                                        String provinceStr = detail.getProvinceStr();
                                        String cityStr = detail.getCityStr();
                                        String districtStr = detail.getDistrictStr();
                                        int fansCount = myVideoUserInfoModel.getFansCount();
                                        int attentionCount = myVideoUserInfoModel.getAttentionCount();
                                        int praiseCount = myVideoUserInfoModel.getPraise();
                                        int videoCount = myVideoUserInfoModel.getVideoCount();
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.color.color_gray_alpha40);
                                        RequestOptions transformations = RequestOptions
                                                .bitmapTransform(new BlurTransformation(100,1));
                                        // The same head URL feeds two views: here it is heavily
                                        // blurred as the header background, and below it is
                                        // circle-cropped as the avatar.
                                        Glide.with(getApplicationContext()).load(head).apply(transformations).into(img_head_background);

                                        RequestOptions options2 = new RequestOptions()
                                                .placeholder(R.drawable.img_no_head);

                                        RequestOptions transformations2 = RequestOptions
                                                .bitmapTransform(new CircleCrop());
                                        Glide.with(getApplicationContext()).load(head).apply(transformations2).into(img_head);

                                        // Joined as name·position. String concatenation turns a
                                        // null field into the text null.
                                        tv_name_position_title.setText(name+"·"+enterprisePosition);
                                        tv_company_full_name.setText(fullName);

                                        // For the four listed province names the province is
                                        // dropped and only city and district are shown. For
                                        // example, provinceStr "北京" with city A and district B
                                        // gives "A B", and any other province gives "province city
                                        // district".
                                        if (TextUtils.equals(provinceStr,"北京") || TextUtils.equals(provinceStr,"上海") || TextUtils.equals(provinceStr,"天津") || TextUtils.equals(provinceStr,"重庆")){
                                            tv_company_address.setText(cityStr+" "+districtStr);
                                        }
                                        else {
                                            tv_company_address.setText(provinceStr +" "+cityStr+" "+districtStr);

                                        }

                                        // The record button is shown only when the user already
                                        // has at least one video; with 0 it is hidden.
                                        if (videoCount > 0 ){
                                            img_record_video.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            img_record_video.setVisibility(View.GONE);
                                        }

                                    }
                                }else if(no == -3){
                                    // SyridexUtil.errorPage receives this activity, so whatever it
                                    // shows is tied to this page.
                                    SyridexUtil.errorPage(SyridexMyVideoActivity.this);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure, network or parsing, shows the same toast and hides the
                            // overlay; the header keeps its layout defaults.
                            toast("请检查网络");
                            releaseAnimation();

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // The personal profile uses a different endpoint and model, MyVideoUserInfoModel2,
            // whose payload sits under getDetails instead of getDetail.
            RetrofitHelper.getServer().getMyVideoDetails(userInfoParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new  io.reactivex.Observer<MyVideoUserInfoModel2>(){
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel2 myVideoUserInfoModel2) {
                            releaseAnimation();
                            if(myVideoUserInfoModel2 != null){
                                int no = myVideoUserInfoModel2.getNo();
                                if(no == 1){

                                    MyVideoUserInfoModel2.DetailsBean details = myVideoUserInfoModel2.getDetails();
                                    // A success status with no details object hides the overlay
                                    // but leaves every header field unset.
                                    if(details != null){
                                        String head = details.getHead();
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.color.color_gray_alpha40);
                                        RequestOptions transformations = RequestOptions
                                                .bitmapTransform(new BlurTransformation(100,1));
                                        Glide.with(getApplicationContext()).load(head).apply(transformations).into(img_head_background);

                                        RequestOptions options2 = new RequestOptions()
                                                .placeholder(R.drawable.img_no_head);

                                        RequestOptions transformations2 = RequestOptions
                                                .bitmapTransform(new CircleCrop());
                                        Glide.with(getApplicationContext()).load(head).apply(transformations2).into(img_head);


                                        String name = details.getName();
                                        tv_name_position_title.setText(name);
                                        String genderStr = details.getGenderStr();
                                        tv_company_sex.setText(genderStr);
                                        int age = details.getAge();
                                        // The age is shown with the 岁 suffix, for example 25
                                        // becomes "25岁". A missing age arrives as the int default
                                        // from the model.
                                        tv_company_age.setText(age+"岁");
                                        String degreeStr = details.getDegreeStr();
                                        tv_company_education.setText(degreeStr);
                                        String expStr = details.getExpStr();
                                        tv_company_experience.setText(expStr);
                                        String provinceStr = details.getProvinceStr();
                                        String cityStr = details.getCityStr();
                                        // Unlike the company branch, there is no district and no
                                        // special case for the four listed provinces; the text is
                                        // always province, a space, then city.
                                        tv_company_address.setText(provinceStr+" "+cityStr);
                                        int videoCount = details.getVideoCount();
                                        // Same rule as for companies: the record button is visible
                                        // only when videoCount is above 0.
                                        if (videoCount > 0 ){
                                            img_record_video.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            img_record_video.setVisibility(View.GONE);
                                        }


                                    }
                                }else if(no == -3){
                                    SyridexUtil.errorPage(SyridexMyVideoActivity.this);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("请检查网络");
                            releaseAnimation();

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }
    void getData(){
        OkRequestParams params = new OkRequestParams();
        // The page number comes from videoListPage, which onLoadMore advances; the new value is
        // sent on the next getData call.
        params.put("p", String.valueOf(videoListPage));
        params.put("uid", eid);
        RetrofitHelper.getServer()
                .getMyVideoList(SyridexInterfaceUrl.USERVIDEOS,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListPLayModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListPLayModel videoListPLayModel) {
                        // This response fills only the totals and badges; the list itself is shown
                        // by the fragment. Errors are ignored, so the old numbers stay on screen.
                        if (videoListPLayModel != null){
                            int fansCount = videoListPLayModel.getFansCount();
                            int attentionCount = videoListPLayModel.getAttentionCount();
                            int praiseCount = videoListPLayModel.getPraiseCount();
                            int commentCount = videoListPLayModel.getCommentCount();
                            tv_fans_count.setText(String.valueOf(fansCount));
                            tv_attention_count.setText(String.valueOf(attentionCount));
                            tv_praise_count.setText(String.valueOf(praiseCount));
                            // Totals are shown as plain numbers without a cap, while the new-item
                            // badges below are capped at 99+.
                            tv_pinglun_count.setText(String.valueOf(commentCount));



                            int newFansCount = videoListPLayModel.getNewFansCount();
                            int newAttentionCount = videoListPLayModel.getNewAttentionCount();
                            int newCommentCount = videoListPLayModel.getNewCommentCount();
                            int newPraiseCount = videoListPLayModel.getNewPraiseCount();


                            // Each badge is sized from its own new count; a count of 0 hides that
                            // badge.
                            reSize(tv_new_dianzan,newPraiseCount);
                            reSize(tv_new_pinglun,newCommentCount);
                            reSize(tv_new_fensi,newFansCount);
                            reSize(tv_new_guanzhu,newAttentionCount);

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
    void reSize(TextView textView,int count){
        // The response is already on the main thread, and runOnUiThread runs the block at once
        // when called from the UI thread.
        runOnUiThread(() -> {
            // The cast requires the badge's parent to be a RelativeLayout; any other parent layout
            // throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            if (count > 0){
                textView.setVisibility(View.VISIBLE);
                // Width grows with the digits while height stays 15dp. For example, 7 shows "7" in
                // a 15×15dp circle, 42 shows "42" at 26dp wide, and 150 shows "99+" at 36dp wide.
                if (count < 10){
                    textView.setText(""+count);
                    layoutParams.height = SyridexDensityUtil.dip2px(this,15);
                    layoutParams.width = SyridexDensityUtil.dip2px(this,15);
                    textView.setBackgroundResource(R.drawable.syridex_circle_red);
                }
                else if (count < 100){
                    textView.setText(""+count);
                    layoutParams.height = SyridexDensityUtil.dip2px(this,15);
                    layoutParams.width = SyridexDensityUtil.dip2px(this,26);
                    textView.setBackgroundResource(R.drawable.circle_red_8dp);
                }
                else {
                    textView.setText("99+");
                    layoutParams.height = SyridexDensityUtil.dip2px(this,15);
                    layoutParams.width = SyridexDensityUtil.dip2px(this,36);
                    textView.setBackgroundResource(R.drawable.circle_red_8dp);
                }
                // New layout params are applied only for positive counts; the hidden branch leaves
                // the old size in place.
                textView.setLayoutParams(layoutParams);
            }
            else {
                // Zero and negative counts both hide the badge.
                textView.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Every id registered in bindViewListeners is handled here; any other id falls to the
        // empty default.
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.img_record_video:
                // Companies get the intent without type or origin extras, while people get type
                // "2" and an empty origin.
                if(isCompany){
                    startVideoRecordActivity();
                }else {
                    startVideoRecordActivity("2");
                }
                break;
            case R.id.tv_video_record:
                // This only shows a toast and does not open the recorder.
                toast("拍摄视频");
                break;
            case R.id.lin_fans:
                // The four count tiles each open a separate list screen. The counts refresh
                // through getData in onResume when the user comes back.
                SyridexJumpUtils.doJumpToActivity(SyridexMyVideoActivity.this, SyridexMyFansActivity.class);
                break;
            case R.id.lin_attention:
                SyridexJumpUtils.doJumpToActivity(SyridexMyVideoActivity.this, SyridexMyAttentionActivity.class);
                break;
            case R.id.lin_praise:
                SyridexJumpUtils.doJumpToActivity(SyridexMyVideoActivity.this, SyridexComPraiseListActivity.class);
                break;
            case R.id.rl_pinglun:
                SyridexJumpUtils.doJumpToActivity(SyridexMyVideoActivity.this, SyridexCommentActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Recording is limited to 3000 to 15000 ms, and go_editer true is passed to the recorder. The
     * type and origin extras are what set this variant apart from the no-argument one.
     */
    private void startVideoRecordActivity(String type) {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        intent.putExtra("origin", "");

        startActivity(intent);
    }
    /**
     * Takes the same recording settings as the variant above, but does not add type or origin.
     */
    private void startVideoRecordActivity() {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        startActivity(intent);
    }



    /**
     * Spacing for a three-column grid. Every item gets bottomDistance below it, and every item
     * except the last in each row gets rightDistance on its right.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int bottomDistance;
        private int rightDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance){
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            int itemPosition = parent.getChildAdapterPosition(view);
            // Positions 2, 5, 8 and so on end a row and get no right gap. For example, position 4
            // gives 4 % 3 = 1, so it gets rightDistance. A view with no adapter position (-1)
            // gives -1 % 3 = -1, so it is also given rightDistance.
            if (itemPosition % 3 == 2){
                outRect.right = 0;
            }
            else {
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }

    //视频加载的页码
    private int videoListPage = 1;
    /**
     * Only the page counter moves here. The counter is read when getData builds its next request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        videoListPage++;
    }
    /**
     * Read by the app bar's drag callback; while it is false, drags that start on the app bar
     * itself are refused.
     */
    private boolean isCanScroll = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The casts need the app bar to sit directly in a CoordinatorLayout whose behavior is an
        // AppBarLayout.Behavior; otherwise this throws when the window gains or loses focus.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar_layout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Runs on every focus change and replaces the earlier callback each time. Only drags on
        // the bar itself are controlled; scrolling the list can still collapse it.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return isCanScroll;
            }
        });
    }
}
