/*
 * Shows a profile page with videos for the user whose id comes in the intent, with a header of
 * profile data, a follow toggle, and a video area. onCreate reads the intent extras first. It then
 * picks the video area's layout from videoPlayType, wires the listeners, and loads the profile
 * from one of two endpoints, again chosen by videoPlayType. The viewed id (eid), videoPlayType and
 * the viewer's role (isCompany) are shared by every request builder. isAttention holds the follow
 * state: the profile load sets it, the follow and unfollow responses flip it, and onClick reads it
 * to choose which request to send.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.VideoListHomepagePagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.fragments.SyridexHomePageFragment;
import com.syridex.zhaopin.fragments.SyridexHomepageVideoFragment;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose click handling is shared with the base class: bound views call back into onClick,
 * which delegates to super first and then handles the back and follow views.
 */
public class SyridexEnterpriseHomeVideoActivity extends SyridexBaseFragmentActivity {

    private static final String TAG = SyridexHomePageFragment.class.getSimpleName();

    @BindView(R.id.rel_people_base_info)
    RelativeLayout rel_people_base_info;

    @BindView(R.id.img_head_background)
    ImageView img_head_background;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name_position_title)
    TextView tv_name_position_title;
    @BindView(R.id.tv_company_sex)
    TextView tv_company_sex;
    @BindView(R.id.tv_company_age)
    TextView tv_company_age;
    @BindView(R.id.tv_company_education)
    TextView tv_company_education;
    @BindView(R.id.tv_company_experience)
    TextView tv_company_experience;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_full_name)
    TextView tv_company_full_name;

    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;

    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.img_attention)
    ImageView img_attention;
    @BindView(R.id.lin_attention)
    LinearLayout lin_attention;

    @BindView(R.id.frame_container)
    FrameLayout frame_container;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_video_count)
    TextView tv_video_count;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    /**
     * Follow state of the viewer toward the viewed user: 0 means not followed and any other value
     * is treated as followed by onClick and the header styling.
     */
    private int isAttention;


    /**
     * Read from the intent, default 0. Value 2 selects the tabbed pager, 1 selects the personal
     * detail endpoint, and the value is also sent as toType in every request.
     */
    private int videoPlayType;
    /**
     * Id of the profile being viewed, not of the viewer; the viewer's id always comes from
     * SyridexUtil.getEid. Defaults to 0 when the extra is missing.
     */
    private int eid;
    /**
     * Role of the viewer, set in initView; setupUserInfo and both follow requests read it, so it
     * must be filled before they run.
     */
    private boolean isCompany;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_play_list_homepage);
        Eyes2.setStatusBarLightMode(this);
        // Binding has to follow setContentView, since the views must exist in the inflated layout,
        // and precede every method below that touches a bound field.
        ButterKnife.bind(this);
        // Extras are read before initView and setupUserInfo because both branch on videoPlayType
        // and pass eid on.
        getBeforeData();
        initView();
        bindViewListener();
        setupUserInfo();
    }

    private void getBeforeData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, so videoPlayType 0 takes the single-fragment branch here
            // and the enterprise endpoint in setupUserInfo.
            eid = intent.getIntExtra("eid", 0);
            videoPlayType = intent.getIntExtra("videoPlayType", 0);
        }
    }

    private void initView() {
        isCompany = SyridexUtil.checkIsCompany(this);

        // Value 2 shows the tab strip and pager and hides the plain video count and fragment
        // container; the adapter receives eid so its pages load content for the viewed user.
        if (videoPlayType == 2){
            tabStrip_video_position.setVisibility(View.VISIBLE);
            vp_video_position.setVisibility(View.VISIBLE);
            tv_video_count.setVisibility(View.GONE);
            frame_container.setVisibility(View.GONE);

            pagerAdapter = new VideoListHomepagePagerAdapter(getSupportFragmentManager(), SyridexEnterpriseHomeVideoActivity.this, eid);
            vp_video_position.setAdapter(pagerAdapter);
            tabStrip_video_position.setViewPager(vp_video_position);
        }else {
            // Any value other than 2 shows one video list fragment in frame_container instead of
            // the tabs.
            tabStrip_video_position.setVisibility(View.GONE);
            vp_video_position.setVisibility(View.GONE);

            tv_video_count.setVisibility(View.VISIBLE);
            frame_container.setVisibility(View.VISIBLE);
            SyridexHomepageVideoFragment homepageVideoFragment = new SyridexHomepageVideoFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the viewed id under the key "euid", plus a fixed fromType of
            // "jobUser".
            bundle.putInt("euid", eid);
            bundle.putString("fromType", "jobUser");
            homepageVideoFragment.setArguments(bundle);
            // replace swaps out whatever fragment the container already holds, so only one video
            // list is ever attached here.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, homepageVideoFragment).commit();

        }

    }

    private void bindViewListener() {
        // The activity itself is the listener; onClick tells the back and follow views apart by
        // id.
        img_back.setOnClickListener(this);

        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and goes negative as it collapses.
                // Negating it and dividing by 428 in integer arithmetic gives, for example, 0 for
                // an offset of -214 and 1 for -428.
                int toAlphaAll = -verticalOffset / (428);
                tv_title.setAlpha(toAlphaAll);
            }
        });

        lin_attention.setOnClickListener(this);
    }

    private void setupUserInfo() {
        OkRequestParams okRequestParams = new OkRequestParams();
        // For type 1 the viewer's id goes under seeId and the viewed id under uid. Otherwise the
        // viewed id goes under euid and the viewer's id under uid.
        if (videoPlayType == 1) {
            okRequestParams.put("seeId", SyridexUtil.getEid(this));                  // 发送人ID
            okRequestParams.put("uid", String.valueOf(eid));     // 视频用户ID
        } else {
            okRequestParams.put("euid", String.valueOf(eid));    // 视频用户ID
            okRequestParams.put("uid", SyridexUtil.getEid(this));           // 发送人ID
        }
        okRequestParams.put("type", isCompany ? "2" : "1");                    // type 1-求职者 2-企业
        // Tells the server which kind of profile is being requested, using the same value that
        // picked the endpoint below.
        okRequestParams.put("toType", String.valueOf(videoPlayType));
        // 获取人员基本信息
        if (videoPlayType == 1) {
            // Type 1 fetches personal details. The request runs on the io scheduler and results
            // arrive on the main thread, so onNext can update views directly.
            RetrofitHelper.getServer().getMyVideoDetails(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoUserInfoModel2>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport or parse failure only shows a network hint; the header
                            // keeps its layout defaults.
                            toast("请检查网络");
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel2 myVideoUserInfoModel) {
                            // The personal layout hides the company name line and shows the block
                            // for gender, age, education and experience.
                            tv_company_full_name.setVisibility(View.GONE);
                            rel_people_base_info.setVisibility(View.VISIBLE);

                            if (myVideoUserInfoModel != null) {
                                int no = myVideoUserInfoModel.getNo();
                                // Only code 1 fills the header; -3 hands off to
                                // SyridexUtil.errorPage, and any other code leaves the views
                                // unchanged.
                                if (no == 1) {
                                    MyVideoUserInfoModel2.DetailsBean detailBean = myVideoUserInfoModel.getDetails();
                                    if (detailBean != null) {
                                        String userHead = detailBean.getHead();

                                        RequestOptions options2 = new RequestOptions().placeholder(R.color.color_gray_alpha40);
                                        // The same head image is drawn twice: heavily blurred
                                        // behind the header and circle-cropped as the avatar.
                                        RequestOptions options3 = RequestOptions.bitmapTransform(new BlurTransformation(100, 1));
                                        Glide.with(getApplicationContext())
                                                .load(userHead)
                                                .apply(options3)
                                                .into(img_head_background);

                                        RequestOptions options4 = new RequestOptions().placeholder(R.drawable.img_no_head);
                                        RequestOptions options5 = RequestOptions.bitmapTransform(new CircleCrop());
                                        Glide.with(getApplicationContext())
                                                .load(userHead)
                                                .apply(options5)
                                                .into(img_head);

                                        String userName = detailBean.getName();
                                        tv_name_position_title.setText(userName);
                                        tv_title.setText(userName);
                                        String genderStr = detailBean.getGenderStr();
                                        tv_company_sex.setText(genderStr);

                                        int age = detailBean.getAge();
                                        // Age gets a unit suffix, so an age of 25 shows as "25岁".
                                        tv_company_age.setText(age + "岁");

                                        String degreeStr = detailBean.getDegreeStr();
                                        tv_company_education.setText(degreeStr);

                                        String expStr = detailBean.getExpStr();
                                        tv_company_experience.setText(expStr);

                                        String provinceStr = detailBean.getProvinceStr();
                                        String cityStr = detailBean.getCityStr();
                                        // Province and city are joined by a single space with no
                                        // district, unlike the enterprise branch below.
                                        tv_company_address.setText(provinceStr + " " + cityStr);

                                        tv_fans_count.setText(String.valueOf(detailBean.getFansCount()));
                                        tv_attention_count.setText(String.valueOf(detailBean.getAttentionCount()));
                                        tv_praise_count.setText(String.valueOf(detailBean.getPraiseCount()));

                                        int videoCount = detailBean.getVideoCount();
                                        // The count is wrapped in full-width parentheses, so 3
                                        // videos show as "视频（3）". The label is made visible again
                                        // because it serves as this layout's video header.
                                        tv_video_count.setText("视频（" + videoCount + "）");
                                        tv_video_count.setVisibility(View.VISIBLE);

                                        // In this response the follow flag sits inside the details
                                        // object, while the enterprise response carries it at the
                                        // top level.
                                        isAttention = detailBean.getIsAttention();
                                        if (isAttention == 0) {//0,1  未关注，已关注
                                            img_attention.setVisibility(View.VISIBLE);
                                            tv_attention.setText("关注");
                                            lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
                                        } else {
                                            img_attention.setVisibility(View.GONE);
                                            tv_attention.setText("已关注");
                                            lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
                                        }

                                    }

                                } else if (no == -3) {
                                    SyridexUtil.errorPage(SyridexEnterpriseHomeVideoActivity.this);
                                }

                            }

                        }
                    });
        } else {
            // Every type other than 1, including the default 0, loads an enterprise user's profile
            // into MyVideoUserInfoModel.
            RetrofitHelper.getServer().getEnterpriseUserInfo(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoUserInfoModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("请检查网络");
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel myVideoUserInfoModel) {
                            // Skips all view updates once the activity is finishing, which
                            // includes the Glide loads tied to this activity.
                            if (isFinishing()) {
                                return;
                            }

                            // The enterprise layout is the reverse of the personal one: the
                            // company full name is shown and the personal info block is hidden.
                            tv_company_full_name.setVisibility(View.VISIBLE);
                            rel_people_base_info.setVisibility(View.GONE);
                            if (myVideoUserInfoModel != null) {
                                int no = myVideoUserInfoModel.getNo();
                                if (no == 1) {
                                    MyVideoUserInfoModel.DetailBean detailBean = myVideoUserInfoModel.getDetail();
                                    if (detailBean != null) {
                                        String userHead = detailBean.getHead();
                                        String userName = detailBean.getName();
                                        String enterprisePosition = detailBean.getEnterprisePosition();
                                        String fullName = detailBean.getFullName();
                                        String provinceStr = detailBean.getProvinceStr();
                                        String cityStr = detailBean.getCityStr();
                                        String districtStr = detailBean.getDistrictStr();

                                        // The follow flag and all counts are read from the
                                        // top-level model, not from the detail object.
                                        isAttention = myVideoUserInfoModel.getIsAttention();

                                        int fansCount = myVideoUserInfoModel.getFansCount();
                                        int plus = myVideoUserInfoModel.getAttentionCount();
                                        int praise = myVideoUserInfoModel.getPraise();
                                        int videoCount = myVideoUserInfoModel.getVideoCount();
                                        int jobCount = myVideoUserInfoModel.getJobCount();
                                        int partTimeJobCount = myVideoUserInfoModel.getPartTimeJobCount();
                                        // Tab 0 shows the video count. Tab 1 shows full-time plus
                                        // part-time openings, so 4 jobs and 2 part-time jobs give
                                        // "在招职位(6)".
                                        tabStrip_video_position.updataTabText(0, "作品(" + videoCount + ")");
                                        tabStrip_video_position.updataTabText(1, "在招职位(" + (jobCount + partTimeJobCount) + ")");

                                        RequestOptions options2 = new RequestOptions().placeholder(R.color.color_gray_alpha40);
                                        RequestOptions options3 = RequestOptions.bitmapTransform(new BlurTransformation(100, 1));
                                        Glide.with(SyridexEnterpriseHomeVideoActivity.this)
                                                .load(userHead)
                                                .apply(options3)
                                                .into(img_head_background);

                                        RequestOptions options4 = new RequestOptions().placeholder(R.drawable.img_no_head);
                                        RequestOptions options5 = RequestOptions.bitmapTransform(new CircleCrop());
                                        Glide.with(SyridexEnterpriseHomeVideoActivity.this)
                                                .load(userHead)
                                                .apply(options5)
                                                .into(img_head);

                                        // Name and position are joined by a middle dot and used
                                        // both in the header and in the collapsing title.
                                        tv_name_position_title.setText(userName + "·" + enterprisePosition);
                                        tv_title.setText(userName + "·" + enterprisePosition);

                                        tv_company_full_name.setText(fullName);

                                        // An empty province, or one of the four listed
                                        // municipalities, is left out, so "上海" shows only city and
                                        // district. Any other province is shown before them.
                                        if (TextUtils.isEmpty(provinceStr) || TextUtils.equals(provinceStr, "北京")
                                                || TextUtils.equals(provinceStr, "上海") || TextUtils.equals(provinceStr, "天津")
                                                || TextUtils.equals(provinceStr, "重庆")) {
                                            tv_company_address.setText(cityStr + " " + districtStr);
                                        } else {
                                            tv_company_address.setText(provinceStr + " " + cityStr + " " + districtStr);
                                        }

                                        // Same styling as the personal branch: the plus icon and
                                        // "关注" when not followed, no icon and "已关注" otherwise.
                                        if (isAttention == 0) {//0,1  未关注，已关注
                                            img_attention.setVisibility(View.VISIBLE);
                                            tv_attention.setText("关注");
                                            lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
                                        } else {
                                            img_attention.setVisibility(View.GONE);
                                            tv_attention.setText("已关注");
                                            lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
                                        }

                                        // The counters are written last, after the header text,
                                        // from the values captured above.
                                        tv_fans_count.setText(String.valueOf(fansCount));
                                        tv_attention_count.setText(String.valueOf(plus));
                                        tv_praise_count.setText(String.valueOf(praise));
                                    }

                                } else if (no == -3) {
                                    SyridexUtil.errorPage(SyridexEnterpriseHomeVideoActivity.this);
                                }
                            }

                        }
                    });
        }
    }



    @Override
    public void onClick(View v) {
        // The base class handles the click first; the cases below only add the back and follow
        // actions.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.lin_attention:
                // The request sent depends on the current state. State changes only when a
                // response succeeds, so a tap while a request is still pending sends the same kind
                // of request again.
                if (isAttention == 0) {
                    goToGuanzhu();
                } else {
                    cancelGuanzhu();
                }
                break;
        }
    }


    /**
     * Declared down here but still bound by the ButterKnife.bind call in onCreate, so it is filled
     * before initView reads it.
     */
    @BindView(R.id.tabStrip_video_position)
    PagerSlidingTabStrip tabStrip_video_position;
    @BindView(R.id.vp_video_position)
    ViewPager vp_video_position;

    /**
     * Created only when videoPlayType is 2; it stays null in the single-fragment layout.
     */
    private VideoListHomepagePagerAdapter pagerAdapter;


    private void goToGuanzhu() {
        // Parameters mirror the profile request: the viewer is the source, with a role taken from
        // isCompany, and the viewed user is the target, with videoPlayType as its kind.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("fromType", isCompany ? "2" : "1");                  // 关注人身份 1-个人 2-企业
        okRequestParams.put("fromUId", SyridexUtil.getEid(this));  // 关注人ID
        okRequestParams.put("toType", String.valueOf(videoPlayType));                       // 被关注人身份 1-个人 2-企业
        okRequestParams.put("toUId", "" + eid);                     // 被关注人ID
        RetrofitHelper.getServer().userAttention(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // Errors are ignored, so a failed follow leaves both isAttention and the button as
            // they were.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseBody s) {
                try {
                    // The body is read into a string once; a read failure lands in the IOException
                    // branch.
                    String string = s.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // optInt returns 0 when "no" is absent or not numeric, so only an explicit 1
                    // counts as success.
                    int no = jsonObject.optInt("no");
                    if (no == 1) {
                        // On success the state and the button switch together to "followed",
                        // keeping onClick's next choice consistent with what is shown.
                        isAttention = 1;
                        img_attention.setVisibility(View.GONE);
                        tv_attention.setText("已关注");
                        lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
                    }
                } catch (JSONException e) {
                    // Parse and read failures are only printed, leaving the follow state
                    // unchanged.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void cancelGuanzhu() {
        // Same parameters as goToGuanzhu, so the server can match the relation to remove; only the
        // endpoint differs.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("fromType", isCompany ? "2" : "1");                  // 关注人身份 1-个人 2-企业
        okRequestParams.put("fromUId", SyridexUtil.getEid(this));  // 关注人ID
        okRequestParams.put("toType", String.valueOf(videoPlayType));                       // 被关注人身份 1-个人 2-企业
        okRequestParams.put("toUId", "" + eid);                     // 被关注人ID
        RetrofitHelper.getServer().cancelUserAttention(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // As with following, a failed request leaves the current state and button untouched.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseBody s) {
                try {
                    String string = s.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // A missing or non-numeric code reads as 0, so the relation is treated as
                    // removed only on an explicit 1.
                    int no = jsonObject.optInt("no");
                    if (no == 1) {
                        // Resets to 0 and restores the plus icon, "关注" text and unfollowed
                        // background, so the next tap sends a follow request.
                        isAttention = 0;
                        img_attention.setVisibility(View.VISIBLE);
                        tv_attention.setText("关注");
                        lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
                    }
                } catch (JSONException e) {
                    // Errors here are only printed too; the button keeps showing "已关注".
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
