/*
 * Shows a company video page with a header (avatar and full name), counter rows for fans,
 * attention, praise and comments with red new-item badges, and a vertical list of topics that each
 * carry their videos. onCreate binds the views, registers with EventBus and loads the header once
 * through getEnterpriseUserInfo. setUpListViewData fetches the topic list and counts on every
 * onResume and again on each VideoListPLayModelEvent. It moves topics with videos to the front and
 * inserts a record placeholder (id -1) into short video lists. It also rebuilds the aligned
 * topicName/topicId lists that onItemClickInfo passes to SsbCompanyVideosInfoActivity. A tap on an
 * item opens either the recorder or the play list, depending on whether the tapped entry is that
 * placeholder.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.adapters.SsbCompanyTopicVideoAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公司视频页面
 */


public class SsbCompanyVideosActivity extends SyridexBaseActivity implements
        SsbCompanyTopicVideoAdapter.OnItemClickListener{

    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.img_top_share2)
    ImageView img_top_share2;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.img_company_head)
    ImageView img_company_head;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;
    @BindView(R.id.lin_praise)
    RelativeLayout lin_praise;
    @BindView(R.id.lin_fans)
    RelativeLayout lin_fans;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_attention)
    RelativeLayout lin_attention;
    @BindView(R.id.tv_title_line)
    TextView tv_title_line;
    /**
     * Red badges for new praise, comments, fans and attention; reSize sizes each one and shows or
     * hides it from its count.
     */
    @BindView(R.id.tv_new_dianzan)
    TextView tv_new_dianzan;
    @BindView(R.id.tv_new_pinglun)
    TextView tv_new_pinglun;
    @BindView(R.id.tv_new_fensi)
    TextView tv_new_fensi;
    @BindView(R.id.tv_new_guanzhu)
    TextView tv_new_guanzhu;
    @BindView(R.id.rl_pinglun)
    RelativeLayout rl_pinglun;
    @BindView(R.id.tv_pinglun_count)
    TextView tv_pinglun_count;

    private SsbCompanyTopicVideoAdapter topicVideoAdapter;
    /**
     * Set in initLayoutViews from SyridexUtil.getEid and sent with both requests and to the play
     * list screen.
     */
    private String uid;

    /**
     * Topic names and ids kept index-aligned with the list last given to the adapter; they are
     * rebuilt only when the server returns at least one topic, otherwise the previous contents
     * stay.
     */
    ArrayList<String> topicName = new ArrayList<>();
    ArrayList<Integer> topicId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_company_videos);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Registration lets a VideoListPLayModelEvent posted while this screen exists trigger a
        // list reload through onEvent.
        EventBus.getDefault().register(this);
        initAnimation();
        // initLayoutViews must run before setupCompanyInfo because it sets uid, which the header
        // request sends.
        initLayoutViews();
        bindViewListeners();

        setupCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads topics and counts on every return to the screen, including the first one right
        // after onCreate, so the list reflects changes made in screens opened from here.
        setUpListViewData();
    }

    @Override
    protected void initAnimation() {
        // Loads the Lottie composition data.json with its images from the peter/ assets folder and
        // loops it until releaseAnimation stops it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        // Hides the loading overlay and stops the loop; only the header request's onNext and
        // onError call this, so the overlay stays until that request ends, whatever the list
        // request does.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void initLayoutViews() {
        tv_title_line.setVisibility(View.VISIBLE);
        text_top_title2.setText("企业视频");
        img_top_share2.setVisibility(View.GONE);
        uid = SyridexUtil.getEid(this);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_list.setLayoutManager(layoutManager);
        // The adapter starts with no data; updateRes later supplies the reordered topics.
        topicVideoAdapter = new SsbCompanyTopicVideoAdapter(this, null);
        recycler_list.setAdapter(topicVideoAdapter);
        // This activity receives the adapter's item callbacks: onItemClick, onItemClickInfo and
        // the others below.
        topicVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void bindViewListeners() {
        // All five views share onClick, which dispatches on the view id.
        img_title_backup2.setOnClickListener(this);
        lin_fans.setOnClickListener(this);
        lin_attention.setOnClickListener(this);
        lin_praise.setOnClickListener(this);
        rl_pinglun.setOnClickListener(this);
    }

    /**
     * Fetches the header profile with uid sent as both uid and euid. On no == 1 it loads the
     * avatar and full name, and no == -3 opens SyridexUtil.errorPage. Any other code only hides
     * the loading overlay.
     */
    private void setupCompanyInfo() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("euid", uid);
        params.put("type", "2");
        params.put("toType", "2");
        RetrofitHelper.getServer().getEnterpriseUserInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyVideoUserInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyVideoUserInfoModel myVideoUserInfoModel) {
                // The overlay is hidden before the null and code checks, so it disappears even for
                // an empty or unsuccessful response.
                releaseAnimation();

                if (myVideoUserInfoModel == null) {
                    return;
                }

                int no = myVideoUserInfoModel.getNo();
                if (no == 1) {
                    MyVideoUserInfoModel.DetailBean detail = myVideoUserInfoModel.getDetail();
                    if (detail == null) {
                        return;
                    }

                    String head = detail.getHead();
                    final String fullName = detail.getFullName();
                    int fansCount = myVideoUserInfoModel.getFansCount();
                    int attentionCount = myVideoUserInfoModel.getAttentionCount();
                    int praise = myVideoUserInfoModel.getPraise();

                    //头像
                    RequestOptions options=new RequestOptions()
                            .placeholder(R.drawable.img_no_head);
                    // img_no_head is shown while the avatar URL loads.
                    Glide.with(getApplicationContext())
                            .load(head)
                            .apply(options)
                            .into(img_company_head);

                    tv_company_name.setText(fullName);

                } else if (no == -3) {
                    SyridexUtil.errorPage(SsbCompanyVideosActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a toast and still hides the overlay.
                toast("请检查网络");
                releaseAnimation();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //数量不大于0时隐藏提示，超过99显示99+
    void reSize(TextView textView, int type) {
        // Posts through runOnUiThread, which runs at once when already on the main thread, as it
        // is from the Rx observer. Width grows with the count: 7 gives a 15x15 dp circle, 42 a 26
        // dp-wide pill, and 150 shows 99+ in a 36 dp pill; 0 or a negative count hides the badge.
        runOnUiThread(() -> {
            // The cast needs the badge's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();

            if (type > 0) {
                textView.setVisibility(View.VISIBLE);
                if (type < 10) {
                    textView.setText(type + "");
                    params.height = SyridexDensityUtil.dip2px(this, 15);
                    params.width = SyridexDensityUtil.dip2px(this, 15);
                    textView.setBackgroundResource(R.drawable.syridex_circle_red);
                } else if (type < 100) {
                    textView.setText(type + "");
                    params.height = SyridexDensityUtil.dip2px(this, 15);
                    params.width = SyridexDensityUtil.dip2px(this, 26);
                    textView.setBackgroundResource(R.drawable.circle_red_8dp);
                } else {
                    textView.setText("99+");
                    params.height = SyridexDensityUtil.dip2px(this, 15);
                    params.width = SyridexDensityUtil.dip2px(this, 36);
                    textView.setBackgroundResource(R.drawable.circle_red_8dp);
                }
                // Reassigning the edited params requests a new layout; changing height and width
                // on the object alone would not resize the view.
                textView.setLayoutParams(params);
            } else {
                textView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the topic list with uid and SyridexUtil.getEnterpriseId(). Only no == 1 changes the
     * screen, and errors are dropped, so the previous list, badges and counts stay in place.
     */
    private void setUpListViewData() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("eid", SyridexUtil.getEnterpriseId());
        params.put("type", "2");
        RetrofitHelper.getServer().getMyEnterpriseVideos(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyTopicVideosModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CompanyTopicVideosModel companyTopicVideosModel) {
                if (companyTopicVideosModel == null) {
                    return;
                }

                int no = companyTopicVideosModel.getNo();
                if (no == 1) {
                    int newPraiseCount = companyTopicVideosModel.getNewPraiseCount();
                    int newCommentCount = companyTopicVideosModel.getNewCommentCount();
                    int newAttentionCount = companyTopicVideosModel.getNewAttentionCount();
                    int newFansCount = companyTopicVideosModel.getNewFansCount();
                    // The badges are updated even when the topic list below is empty.
                    reSize(tv_new_dianzan, newPraiseCount);
                    reSize(tv_new_pinglun, newCommentCount);
                    reSize(tv_new_fensi, newFansCount);
                    reSize(tv_new_guanzhu, newAttentionCount);

                    List<CompanyTopicVideosModel.DetailsBean> detailsBeans = companyTopicVideosModel.getDetails();
                    // An empty or missing details list leaves the adapter and topicName/topicId
                    // untouched.
                    if (detailsBeans != null && detailsBeans.size() > 0) {
                        int len = detailsBeans.size();

                        topicName.clear();
                        topicId.clear();

                        int index = 0;
                        // Stable in-place partition: index counts the video topics placed so far.
                        // A topic with videos is taken out at i and reinserted at index (index <=
                        // i), which keeps later items at their positions, so i+1 still reads the
                        // next unseen topic. Example: [A empty, B videos, C id -1 empty, D videos]
                        // becomes [B, D, A], with topicName B, D, A.
                        for (int i = 0; i < len; i++) {
                            CompanyTopicVideosModel.DetailsBean detailsBean = detailsBeans.get(i);
                            List<VideoListPLayModel.DetailsBean> videoList = detailsBean.getVideoList();
                            if (videoList != null && videoList.size() > 0) {
                                // A topic whose id is not -1 and that has fewer than six videos
                                // gets a placeholder with id -1 at the front, which onItemClick
                                // treats as the record entry; 5 videos become 6 entries, while 6
                                // videos stay 6.
                                if (detailsBean.getId() != -1 && videoList.size() < 6) {
                                    // The placeholder is built from an empty Parcel.obtain() and
                                    // only its id is set.
                                    VideoListPLayModel.DetailsBean videosPublishedBean = new VideoListPLayModel.DetailsBean(Parcel.obtain());
                                    videosPublishedBean.setId(-1);
                                    videoList.add(0, videosPublishedBean);
                                }

                                //有视频的话题移到列表前面
                                detailsBeans.remove(i);
                                detailsBeans.add(index, detailsBean);

                                //添加话题
                                topicName.add(index, detailsBean.getName());
                                topicId.add(index, detailsBean.getId());

                                index++;
                            } else {
                                if (detailsBean.getId() != -1) {
                                    //添加话题
                                    topicName.add(detailsBean.getName());
                                    topicId.add(detailsBean.getId());
                                } else {
                                    // A video-less entry with id -1 is dropped; i-- and len-- make
                                    // the next pass read the element that slid into slot i.
                                    detailsBeans.remove(i--);
                                    len--;
                                }
                            }
                        }
                        // The adapter gets the same list object that was just reordered.
                        topicVideoAdapter.updateRes(detailsBeans);
                    }

                    int commentCount = companyTopicVideosModel.getCommentCount();
                    int fansCount = companyTopicVideosModel.getFansCount();
                    int attentionCount = companyTopicVideosModel.getAttentionCount();
                    int praiseCount = companyTopicVideosModel.getPraiseCount();
                    // Totals are shown as plain numbers, without the 99+ cap used for the badges.
                    tv_pinglun_count.setText(String.valueOf(commentCount));
                    tv_fans_count.setText(String.valueOf(fansCount));
                    tv_attention_count.setText(String.valueOf(attentionCount));
                    tv_praise_count.setText(String.valueOf(praiseCount));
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
    public void onClick(View v) {
        // Each counter row opens its own list screen; the back arrow closes this one.
        switch (v.getId()) {
            case R.id.img_title_backup2://左上角返回
                finish();
                break;

            case R.id.lin_fans:
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyFansActivity.class);
                break;

            case R.id.lin_attention:
                SyridexJumpUtils.doJumpToActivity(this, SyridexMyAttentionActivity.class);
                break;

            case R.id.lin_praise:
                SyridexJumpUtils.doJumpToActivity(this, SyridexComPraiseListActivity.class);
                break;

            case R.id.rl_pinglun:
                SyridexJumpUtils.doJumpToActivity(this, SyridexCommentActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, int position2) {
        // position picks the topic row; position2 picks the entry within that topic's videoList,
        // placeholder included.
        CompanyTopicVideosModel.DetailsBean detailsBean = topicVideoAdapter.getItem(position);

        if (detailsBean != null) {
            List<VideoListPLayModel.DetailsBean> videoList = detailsBean.getVideoList();

            ArrayList<VideoListPLayModel.DetailsBean> videoList2 = new ArrayList<>();
            videoList2.addAll(videoList);

            if (videoList != null && videoList.size() > 0) {
                //带有录制图标，跳录制页面
                if (videoList.get(position2).getId() == -1) {
                    startVideoRecordActivity("", detailsBean.getId(), detailsBean.getName());
                } else {
                    // The list handed on must not contain the placeholder, so it is dropped from
                    // the copy and position2 is shifted back. With the placeholder plus v1..v3,
                    // tapping v2 (position2 = 2) sends three videos and passPosition 1.
                    if (videoList.get(0).getId() == -1) {
                        videoList2.remove(0);
                        position2--;
                    }

                    Intent intent = new Intent(this, SyridexVideoPlayListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("videoList", videoList2);
                    bundle.putInt("passPosition", position2);
                    bundle.putString("uid", uid);
                    bundle.putInt("topicId", detailsBean.getId());
                    // The player receives paging values size 6 and pageIndex 1 along with the
                    // topic id and fromType myCompanyVideo.
                    bundle.putInt("size", 6);
                    bundle.putInt("pageIndex", 1);
                    bundle.putString("fromType", "myCompanyVideo");

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onItemClickInfo(int position) {
        // Opens the tabbed topic pager. It receives the aligned topicName/topicId lists built in
        // setUpListViewData, the tapped position unchanged as the tab to select, and a uid read
        // again from SyridexUtil.getEid.
        Intent intent = new Intent(this, SsbCompanyVideosInfoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("topicName", topicName);
        bundle.putIntegerArrayList("topicId", topicId);
        bundle.putInt("position", position);
        bundle.putString("uid", SyridexUtil.getEid(this));
        bundle.putString("origin", "myCompanyVideo");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClickRecord(int position) {
        // Opens the same recorder as a placeholder tap in onItemClick, using the row's topic id
        // and name.
        CompanyTopicVideosModel.DetailsBean detailsBean = topicVideoAdapter.getItem(position);
        if (detailsBean != null) {
            startVideoRecordActivity("", detailsBean.getId(), detailsBean.getName());
        }
    }

    @Override
    public void onItemClickReminderList(int position) {
        SyridexJumpUtils.doJumpToActivity(this, SsbVideoReminderListActivity.class);
    }

    @Override
    public void onItemClickTopicList(int position) {
        int topicId = topicVideoAdapter.getItem(position).getId();
        // Only the topic id is passed, under the topicId extra.
        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        startActivity(intent);
    }

    /**
     * Launches TCVideoRecordActivity with its record_config_* settings plus the topic to attach;
     * both callers here pass an empty type.
     */
    private void startVideoRecordActivity(String type, int topicId, String topic) {
        // 启动视频录制
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        // 设置视频的最小时长3s，即:3 * 1000
        intent.putExtra("record_config_min_duration", 3 * 1000);
        // 设置视频的最大时长15s，即:15 * 1000
        intent.putExtra("record_config_max_duration", 15 * 1000);
        // 设置预录的宽高比例
        intent.putExtra("record_config_aspect_ratio", 0);
        // 设置视频清晰度
        intent.putExtra("record_config_recommend_quality", 1);
        // 设置home键的方向
        intent.putExtra("record_config_home_orientation", 1);
        // 设置录制完成后是否进入编辑模式
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", type);
        // origin is always sent empty from this screen; topicId and topic come from the tapped
        // row.
        intent.putExtra("origin", "");
        intent.putExtra("topicId", topicId);
        intent.putExtra("topic", topic);
        startActivity(intent);
    }

    /**
     * Any VideoListPLayModelEvent triggers a fresh list request; under EventBus's default mode the
     * handler runs on the posting thread, and observeOn still delivers the results on the main
     * thread.
     */
    @Subscribe
    public void onEvent(VideoListPLayModelEvent event) {
        setUpListViewData();
    }

    @Override
    public void onItemClickRemind(int position) {
    }
}
