/*
 * Shows a profile header for either a job seeker or an enterprise account, above an embedded child
 * fragment that lists that account's videos. onViewCreated runs four steps in a fixed order.
 * getBeforeData reads the optional video argument, initLayoutViews decides whose profile it is and
 * mounts the list, bindViewListeners wires the title fade and the clicks, and setUpUserInfoData
 * fetches the profile and fills the views. The follow state in isAttention is shared by the
 * initial load, the follow and unfollow requests, and the EventBus handler that keeps other
 * screens showing the same user in step.
 */
package com.syridex.zhaopin.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.AttentionTogetherUpdataEvent;
import com.syridex.zhaopin.event.ChangeCurrentPageEvent;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel2;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexGuanzhuCActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  我的视频 、 个人主页
 **/
public class SyridexMyVideoHomePageFragment extends SyridexBaseFragment implements OnLoadMoreListener, View.OnClickListener {

    /**
     * Set to true in onResume. setUserVisibleHint checks it so that appbar_layout is touched only
     * after ButterKnife has bound it, because the hint can arrive before the view exists.
     */
    private boolean isLoadView;

    private static final String TAG = "SyridexMyVideoHomePageFragment";

    /**
     * Its offset listener fades tv_title in as the header collapses.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Gets a click listener only when the page is not showing a job seeker's video.
     */
    @BindView(R.id.tv_video_record)
    TextView tv_video_record;

    @BindView(R.id.img_head_background)
    ImageView img_head_background;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;

    // 当前条目没有视频
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;
    @BindView(R.id.tv_video_count)
    TextView tv_video_count;

    /**
     * The fans, attention and praise rows are clickable only outside job-seeker video mode.
     */
    @BindView(R.id.lin_fans)
    LinearLayout lin_fans;
    @BindView(R.id.lin_attention)
    LinearLayout lin_attention;
    @BindView(R.id.lin_praise)
    LinearLayout lin_praise;

    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;

    /**
     * Shown only for enterprise profiles. The job-seeker branch hides it and shows
     * rel_people_base_info instead.
     */
    @BindView(R.id.tv_company_full_name)
    TextView tv_company_full_name;

    @BindView(R.id.tv_name_position_title)
    TextView tv_name_position_title;
    @BindView(R.id.img_head)
    ImageView img_head;

    /**
     * Each time the page becomes visible after the view has loaded, installs a fresh drag callback
     * on the app bar's behavior, replacing any earlier one. The cast assumes appbar_layout sits in
     * a CoordinatorLayout and uses an AppBarLayout.Behavior.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoadView) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbar_layout.getLayoutParams()).getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    // Reads the flag at each drag, so direct dragging of the app bar follows
                    // isCanScroll's current value, which starts out false.
                    return isCanScroll;
                }
            });
        }
    }

    @BindView(R.id.rel_people_base_info)
    RelativeLayout rel_people_base_info;

    // 固定信息
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_age)
    TextView tv_company_age;
    @BindView(R.id.tv_company_experience)
    TextView tv_company_experience;
    @BindView(R.id.tv_company_education)
    TextView tv_company_education;
    @BindView(R.id.tv_company_sex)
    TextView tv_company_sex;

    /**
     * Follow or unfollow button. It becomes visible only when a job seeker's profile other than
     * the viewer's own is loaded.
     */
    @BindView(R.id.lin_attention_btn)
    LinearLayout lin_attention_btn;
    @BindView(R.id.img_attention)
    ImageView img_attention;
    @BindView(R.id.tv_attention)
    TextView tv_attention;

    /**
     * Logged-in account id as a string. initLayoutViews parses it with Integer.parseInt, so a
     * non-numeric value throws there.
     */
    private String eid;               // 用户ID
    /**
     * Passed to the child list: "myVideo2" for the viewer's own videos, "jobUser" for another job
     * seeker's.
     */
    private String fromType;         //  视频来源

    /**
     * The only reader is the drag callback installed in setUserVisibleHint.
     */
    private boolean isCanScroll = false;       // 是否相应滚动事件

    /**
     * Stays 0 when no "videoDetail" argument is given, so a bare fragment falls into the
     * enterprise or own-profile path everywhere.
     */
    private int videoPlayType;     // 1 用户视频，其他为企业视频

    /**
     * Parcelable taken from the arguments; it may be null. It is dereferenced unchecked only on
     * paths reachable when videoPlayType is 1, which requires it to be present.
     */
    private VideoListPLayModel.DetailsBean videoDetail;

    /**
     * Starts as the viewer's own id and is replaced by the video owner's uid in job-seeker video
     * mode. It is sent to the child list and to both profile endpoints.
     */
    private int euid;  // 被查看人 Id

    // 分页页码
    private int videoListPage = 1;
    /**
     * Chooses "2" (enterprise) or "1" (job seeker) for the type and fromType request parameters.
     */
    private boolean isCompany;

    /**
     * Registration is guarded because EventBus throws when one subscriber registers twice.
     * Unregistering happens only in onDestroy, so the fragment can create a new view while it is
     * still registered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_syridex_my_video, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * The order matters. getBeforeData sets videoPlayType and videoDetail, and the three later
     * steps branch on them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        setUpUserInfoData();
    }

    /**
     * Without arguments, or without a "videoDetail" entry, videoPlayType keeps its default of 0.
     */
    private void getBeforeData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoDetail = bundle.getParcelable("videoDetail");
        }
        if (videoDetail != null) {
            videoPlayType = videoDetail.getVideoPlayType();
        }
    }

    /**
     * Marks the view as ready for the drag setup in setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoadView = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pairs with the registration in onCreateView; after this no AttentionTogetherUpdataEvent
     * reaches the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Decides whose videos to show and mounts the list. With eid "1024" and no video detail, euid
     * is 1024 and fromType is "myVideo2". For a job-seeker video whose uid is 77, euid becomes 77
     * and fromType "jobUser". replace() puts the new child in place of any fragment already in
     * frame_container.
     */
    public void initLayoutViews() {
        eid = SyridexUtil.getEid(getContext());
        isCompany = SyridexUtil.checkIsCompany(getContext());
        fromType = "myVideo2";
        euid = Integer.parseInt(eid);
        //控制加载状态
        lin_loading.setVisibility(View.GONE);
        // In this mode videoDetail is non-null, because videoPlayType can only be 1 when
        // getBeforeData found it.
        if (videoPlayType == 1) {
            euid = videoDetail.getUid();
            fromType = "jobUser";
        }
        SyridexHomepageVideoFragment syridexHomepageVideoFragment = new SyridexHomepageVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("euid", euid);
        bundle.putString("fromType", fromType);
        syridexHomepageVideoFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_container, syridexHomepageVideoFragment).commit();
    }

    /**
     * Besides the title fade, registers clicks according to mode: the back button always, the
     * follow button only for job-seeker videos, and the record and count rows otherwise.
     */
    public void bindViewListeners() {
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so it is negated to get a distance in pixels.
                int i = -verticalOffset;

                // 标题随折叠程度渐显
                float ali = i / 428f;
                // The fade scales linearly over 428 pixels. An offset of -214 gives an alpha of
                // 0.5, and -428 gives 1.0.
                tv_title.setAlpha(ali);

            }
        });

        rel_finish.setOnClickListener(this);

        // 1 用户视频，其他为企业视频
        if(videoPlayType != 1){
            // Record and counts rows are for the own or enterprise page.
            tv_video_record.setOnClickListener(this);

            // 粉丝列表
            lin_fans.setOnClickListener(this);

            // 关注列表
            lin_attention.setOnClickListener(this);

            // 点赞列表
            lin_praise.setOnClickListener(this);
        }else{
            // Only a job seeker's video page gets the follow toggle.
            lin_attention_btn.setOnClickListener(this);
        }
    }


    // 设置个人信息数据
    private void setUpUserInfoData() {
        OkRequestParams okRequestParams = new OkRequestParams();

        // type    查看人  1：我是求职者，2：我是企业
        // toType  被查看人  1：用户视频，2：企业视频

        if (videoPlayType == 1) {
            // Job-seeker mode sends the viewer as seeId and the profile owner as uid. The other
            // mode sends the viewer as uid and the owner as euid. Example: viewer 1024 watching
            // user 77 gives seeId=1024 and uid=77.
            okRequestParams.put("seeId", eid);
            okRequestParams.put("uid", String.valueOf(euid));
        } else {
            // 视频个人信息接口是用户id uid
            okRequestParams.put("uid", eid);
            okRequestParams.put("euid", String.valueOf(euid));
        }

        okRequestParams.put("type", isCompany ? "2" : "1");
        okRequestParams.put("toType", videoPlayType == 1 ? "1" : "2");

        // Each mode has its own endpoint and model: getMyVideoDetails returns
        // MyVideoUserInfoModel2, and getEnterpriseUserInfo returns MyVideoUserInfoModel. Both run
        // on the io scheduler and deliver on the main thread, so the view updates are safe to make
        // on the UI thread.
        if (videoPlayType == 1) {
            RetrofitHelper.getServer().getMyVideoDetails(okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoUserInfoModel2>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel2 userModel) {
                            // Drops the result if the hosting activity is gone. isDestroyed exists
                            // only from API 17, so older devices skip this check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (getActivity() == null || getActivity().isDestroyed()) {
                                    return;
                                }
                            }
                            if (userModel != null) {
                                int no = userModel.getNo();
                                // A no of 1 means success and fills the view. -3 opens the error
                                // page, and any other code leaves the views as they are.
                                if (no == 1) {
                                    rel_people_base_info.setVisibility(View.VISIBLE);
                                    tv_company_full_name.setVisibility(View.GONE);
                                    MyVideoUserInfoModel2.DetailsBean details = userModel.getDetails();
                                    if (details != null) {
                                        // 个人信息
                                        if (!TextUtils.equals(eid, String.valueOf(euid))) {
                                            // eid is compared as a string with euid, so the button
                                            // appears only for another user's profile, for example
                                            // eid "1024" against euid 77.
                                            lin_attention_btn.setVisibility(View.VISIBLE);

                                            // 是否关注
                                            isAttention = details.getIsAttention();
                                            // 0 means not yet following; any other value is
                                            // treated as following.
                                            if (isAttention == 0) {
                                                img_attention.setVisibility(View.VISIBLE);
                                                tv_attention.setText("关注");
                                                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip);
                                            } else {
                                                img_attention.setVisibility(View.GONE);
                                                tv_attention.setText("已关注");
                                                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip2);
                                            }
                                        }


                                        String headPhoto = details.getHead();
                                        RequestOptions requestOptionsye = new RequestOptions().placeholder(com.netease.nim.avchatkit.R.color.color_gray_alpha40);
                                        // The blurred header background and the circular avatar
                                        // come from the same head photo URL. The blur uses radius
                                        // 100 and sampling 1.
                                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(100, 1));
                                        Glide.with(getContext()).load(headPhoto).apply(requestOptions).into(img_head_background);


                                        RequestOptions reo = new RequestOptions().placeholder(R.drawable.img_no_head);
                                        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                                        Glide.with(getContext()).load(headPhoto).apply(options).into(img_head);

                                        // 名字
                                        String name = details.getName();
                                        tv_name_position_title.setText(name);

                                        // 个人名字
                                        tv_title.setText(name);

                                        // 性别
                                        String gender = details.getGenderStr();
                                        tv_company_sex.setText(gender);
                                        // 年龄
                                        int age = details.getAge();
                                        // Age is shown with the 岁 suffix; a missing age shows as
                                        // 0岁.
                                        tv_company_age.setText(age + "岁");
                                        // 学历
                                        String degree = details.getDegreeStr();
                                        tv_company_education.setText(degree);
                                        // 经验
                                        String exp = details.getExpStr();
                                        tv_company_experience.setText(exp);

                                        // 地址
                                        String province = details.getProvinceStr();
                                        String city = details.getCityStr();

                                        // Province and city are joined by a space, with no special
                                        // case for municipalities, unlike the enterprise branch.
                                        tv_company_address.setText(province + " " + city);

                                        // 粉丝数
                                        tv_fans_count.setText(String.valueOf(details.getFansCount()));

                                        // 关注数
                                        tv_attention_count.setText(String.valueOf(details.getAttentionCount()));

                                        // 点赞数
                                        tv_praise_count.setText(String.valueOf(details.getPraiseCount()));


                                        int videoCount = details.getVideoCount();
                                        // The video count label appears only for a positive count,
                                        // for example 视频（3）.
                                        if (videoCount > 0) {
                                            tv_video_count.setText("视频（" + videoCount + "）");
                                            tv_video_count.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_video_count.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (no == -3) {
                                    SyridexUtil.errorPage(getActivity());
                                }
                            }
                        }

                        // A failure only shows a toast; the views keep whatever they showed
                        // before.
                        @Override
                        public void onError(Throwable e) {
                            // 加载数据失败
                            toast("请检查网络");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // 查看企业信息
            RetrofitHelper.getServer().getEnterpriseUserInfo(okRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyVideoUserInfoModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyVideoUserInfoModel userModel) {
                            // This branch checks for a detached fragment by testing getContext,
                            // rather than the activity's destroyed state.
                            if (getContext() == null) {
                                return;
                            }
                            if (userModel != null) {
                                int no = userModel.getNo();
                                if (no == 1) {
                                    rel_people_base_info.setVisibility(View.GONE);
                                    tv_company_full_name.setVisibility(View.VISIBLE);
                                    MyVideoUserInfoModel.DetailBean details = userModel.getDetail();
                                    if (details != null) {
                                        String headPhoto = details.getHead();
                                        String name = details.getName();
                                        String enterprisePosition = details.getEnterprisePosition();
                                        String fullName = details.getFullName();

                                        String province = details.getProvinceStr();
                                        String city = details.getCityStr();
                                        String district = details.getDistrictStr();

                                        // Counts are read from the top-level model, not from the
                                        // detail object as in the job-seeker branch.
                                        int fansCount = userModel.getFansCount();
                                        // 关注数
                                        int attentionCount = userModel.getAttentionCount();

                                        int praise = userModel.getPraise();

                                        int videoCount = userModel.getVideoCount();

                                        RequestOptions requestOptionsye = new RequestOptions()
                                                .placeholder(com.netease.nim.avchatkit.R.color.color_gray_alpha40);
                                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(100, 1));
                                        Glide.with(getContext()).load(headPhoto).apply(requestOptions).into(img_head_background);

                                        RequestOptions reo = new RequestOptions()
                                                .placeholder(R.drawable.img_no_head);
                                        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                                        Glide.with(getContext()).load(headPhoto).apply(options).into(img_head);

                                        // Name and position are joined with a middle dot in both
                                        // the header and the collapsed title.
                                        tv_name_position_title.setText(name + "·" + enterprisePosition);
                                        tv_title.setText(name + "·" + enterprisePosition);

                                        tv_company_full_name.setText(fullName);
                                        // For 北京, 上海, 天津 and 重庆 the province is left out and only
                                        // city and district are shown. Other provinces show all
                                        // three parts, separated by spaces.
                                        if (TextUtils.equals(province, "北京") || TextUtils.equals(province, "上海") || TextUtils.equals(province, "天津") || TextUtils.equals(province, "重庆")) {
                                            tv_company_address.setText(city + " " + district);
                                        } else {
                                            tv_company_address.setText(province + " " + city + " " + district);
                                        }

                                        tv_fans_count.setText(String.valueOf(fansCount));
                                        tv_attention_count.setText(String.valueOf(attentionCount));
                                        tv_praise_count.setText(String.valueOf(praise));
                                        // A count of exactly 0 hides the label; any other value
                                        // shows it.
                                        if (videoCount == 0) {
                                            tv_video_count.setVisibility(View.GONE);
                                        } else {
                                            tv_video_count.setText("视频（" + videoCount + "）");
                                            tv_video_count.setVisibility(View.VISIBLE);
                                        }

                                    }


                                } else if (no == -3) {
                                    SyridexUtil.errorPage(getActivity());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 加载数据失败
                            toast("请检查网络");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 0 means not following, and any other value means following. It is written by the profile
     * load, by successful follow and unfollow replies, and by onEvent. onClick reads it to choose
     * which request to send.
     */
    private int isAttention;

    /**
     * rel_finish posts ChangeCurrentPageEvent(0) for whoever listens. The fans and attention rows
     * open the same activity and differ only in the flag text passed along.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_finish:
                EventBus.getDefault().post(new ChangeCurrentPageEvent(0));
                break;
            case R.id.tv_video_record:
                toast("拍摄视频");
                break;
            case R.id.lin_fans:
                SyridexJumpUtils.doJumpToActivityFlag(getActivity(), SyridexGuanzhuCActivity.class, "我的粉丝");
                break;
            case R.id.lin_attention:
                SyridexJumpUtils.doJumpToActivityFlag(getActivity(), SyridexGuanzhuCActivity.class, "我的关注");
                break;
            case R.id.lin_attention_btn:

                // Picks the request from the current state. The state and button change only when
                // the server replies with no == 1.
                if (isAttention == 0) {
                    // 去关注
                    goToGuanzhu();
                } else {
                    // 取消关注
                    cancelGuanzhu();
                }
                break;
        }
    }

    /**
     * Sends a follow request from the viewer to the video's owner. toUId is taken from
     * videoDetail, so this is reachable only in job-seeker video mode, where that object exists.
     */
    private void goToGuanzhu(){
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("fromType", isCompany ? "2" : "1");  // 要关注别人的 发起人
        okRequestParams.put("fromUId", SyridexUtil.getEid(getContext()));
        okRequestParams.put("toType", videoPlayType == 1 ? "1" : "2");  // 要关注别人的 toType
        okRequestParams.put("toUId", "" + videoDetail.getUid());
        RetrofitHelper.getServer().userAttention(okRequestParams).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole response body at once; the body cannot be
                            // read a second time.
                            String string = body.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                // 关注成功
                                isAttention = 1;
                                // Updates the local state and button first, then broadcasts, so
                                // other screens showing the same uid can switch too. This fragment
                                // also receives its own event, and onEvent reapplies the same
                                // state.
                                img_attention.setVisibility(View.GONE);
                                tv_attention.setText("已关注");
                                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip2);
                                EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetail.getUid()));
                            }
                        } catch (JSONException e) {
                            // A malformed or unreadable reply is only logged, and the button stays
                            // as it was.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network error is ignored without a message, and the button keeps its
                    // previous state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors goToGuanzhu but targets euid. In job-seeker video mode, initLayoutViews set euid to
     * the same videoDetail uid.
     */
    private void cancelGuanzhu(){
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("fromType", isCompany ? "2" : "1");  // 要关注别人的 发起人
        okRequestParams.put("fromUId", SyridexUtil.getEid(getContext()));
        okRequestParams.put("toType", videoPlayType == 1 ? "1" : "2");  // 要关注别人的 toType
        // The target id is built by string concatenation, so a uid of 77 is sent as "77".
        okRequestParams.put("toUId", "" + euid);
        RetrofitHelper.getServer().cancelUserAttention(okRequestParams).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String string = body.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                // 取消关注成功
                                isAttention = 0;
                                img_attention.setVisibility(View.VISIBLE);
                                tv_attention.setText("关注");
                                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip);
                                // Broadcasts the unfollow with isAttention 0, so listeners for the
                                // same uid show 关注 again.
                                EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetail.getUid()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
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
     * Only advances the page counter; no request is made here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        ++videoListPage;
    }

    /**
     * Has no thread mode, so it runs on the posting thread; the posts in this class come from
     * main-thread observers. Events for any other uid, or arriving when videoDetail is null, are
     * ignored.
     */
    @Subscribe
    public void onEvent(AttentionTogetherUpdataEvent attention) {
        if(videoDetail != null && attention.getEuid() == videoDetail.getUid()) {
            isAttention = attention.getIsAttention();
            if (isAttention == 0) {
                img_attention.setVisibility(View.VISIBLE);
                tv_attention.setText("关注");
                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip);
            } else {
                img_attention.setVisibility(View.GONE);
                tv_attention.setText("已关注");
                lin_attention_btn.setBackgroundResource(R.drawable.bg_privacy_tip2);
            }
        }
    }

    /**
     * 自定义间距，每行三列
     **/
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing for a three-column grid: every cell gets a bottom gap, and every column except
         * the last gets a right gap.
         */
        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        /**
         * The column is the adapter position modulo 3. Position 5 gives 2, the last column, so it
         * gets no right gap; position 4 gives 1 and gets rightDistance. A view with no adapter
         * position (-1) gives -1 and so gets the right gap.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;

            int childCount = parent.getChildAdapterPosition(view);

            if (childCount % 3 == 2) {
                outRect.right = 0;
            } else {
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            // Left and top are always 0, so the grid's outer left and top edges get no spacing.
            outRect.bottom = bottomDistance;
        }
    }
}
