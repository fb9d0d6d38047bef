/*
 * Shows one topic's videos in a three-column grid, fetched twelve per page through a single
 * request method that both pull-to-refresh and load-more call. A refresh (type 0) resets to page 1
 * and replaces the adapter contents, while a load-more (type 1) appends to them. For company
 * accounts on a real topic, a placeholder item with id -1 is put first as a record-video tile. An
 * empty result shows a panel of users waiting for videos. An EventBus subscription lets other
 * screens push a new list for the same topic, and taps open the recorder, the reminder list, the
 * topic page or the player.
 */
package com.syridex.zhaopin.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.adapters.SsbCompanyVideoListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.VideoListPLayModelEvent;
import com.syridex.zhaopin.models.TopicVideoListModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoPlayListActivity;
import com.syridex.zhaopin.partactivity.SsbVideoReminderListActivity;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description：企业话题视频列表
 */
public class SsbCompanyVideoListFragment extends SyridexBaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, SsbCompanyVideoListAdapter.OnItemClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate, so each argument is read back under the key
     * it was stored with.
     */
    private static final String ARG_PARAM1 = "topicId";
    private static final String ARG_PARAM2 = "topicName";
    private static final String ARG_PARAM3 = "uid";
    private static final String ARG_PARAM4 = "origin";

    @BindView(R.id.refresh_video)
    SmartRefreshLayout refresh_video;
    @BindView(R.id.recycler_video_list)
    RecyclerView recycler_video_list;
    @BindView(R.id.rel_video_empty)
    RelativeLayout rel_video_empty;
    @BindView(R.id.lin_reminder_head)
    LinearLayout lin_reminder_head;
    @BindView(R.id.tv_reminder_num)
    TextView tv_reminder_num;
    @BindView(R.id.tv_video_record)
    TextView tv_video_record;
    @BindView(R.id.tv_video_see_other)
    TextView tv_video_see_other;

    private int topicId;
    private String topicName;
    private String uid;

    private String origin;


    /**
     * Page requested next. It starts at 1, is reset to 1 by a refresh, is raised by onLoadMore
     * before the request and is lowered again if a load-more fails.
     */
    private int pageIndex = 1;
    private SsbCompanyVideoListAdapter companyVideoAdapter;
    /**
     * Set in initView, before the first request. It picks currentType "2" or "1" and decides
     * whether the record tile is added.
     */
    private boolean isCompany;
    /**
     * Last model from the server, kept even when its status is not 1. onEvent reuses it to build
     * the empty notice.
     */
    private TopicVideoListModel topicVideoListModel;


    private OnFragmentInteractionListener mListener;

    public SsbCompanyVideoListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores all four values as arguments rather than fields, so they are read back in onCreate
     * and come back if the system recreates the fragment.
     */
    public static SsbCompanyVideoListFragment newInstance(int topicId, String topicName, String uid, String origin) {
        SsbCompanyVideoListFragment fragment = new SsbCompanyVideoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, topicId);
        args.putString(ARG_PARAM2, topicName);
        args.putString(ARG_PARAM3, uid);
        args.putString(ARG_PARAM4, origin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicId = getArguments().getInt(ARG_PARAM1);
            topicName = getArguments().getString(ARG_PARAM2);
            uid = getArguments().getString(ARG_PARAM3);
            origin = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ssb_company_video_list, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view's life, not the fragment's, because onEvent touches
        // views. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView sets isCompany and creates the adapter, and setupListViewData
        // reads both.
        initView();
        bindViewListener();
        setupListViewData(0);
    }

    private void initView() {
        isCompany = SyridexUtil.checkIsCompany(getContext());

        MaterialHeader header = (MaterialHeader) refresh_video.getRefreshHeader();
        header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        // Keeps the footer under the last item once setNoMoreData(true) has been called, instead
        // of hiding it.
        refresh_video.setEnableFooterFollowWhenNoMoreData(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recycler_video_list.setLayoutManager(layoutManager);
        companyVideoAdapter = new SsbCompanyVideoListAdapter(getActivity(),null);
        recycler_video_list.setAdapter(companyVideoAdapter);
        // The adapter is built with no data. The first successful response fills it through
        // updateRes.
        companyVideoAdapter.setOnItemClickListener(this);

        int margin = SyridexDensityUtil.dip2px(getContext(), 15);
        // The same 15dp value is used for the right gap and the bottom gap, so columns and rows
        // are spaced evenly.
        recycler_video_list.addItemDecoration(new SpaceItemDecoration(margin,margin));
    }

    private void bindViewListener() {
        refresh_video.setOnRefreshListener(this);
        refresh_video.setOnLoadMoreListener(this);

        tv_video_record.setOnClickListener(this);
        lin_reminder_head.setOnClickListener(this);
        tv_video_see_other.setOnClickListener(this);
    }

    /**
     * type 0 means refresh and any other value means load-more. The caller changes pageIndex for
     * load-more before calling, so this method only resets it for a refresh.
     */
    private void setupListViewData(final int type) {
        if (type == 0) {
            pageIndex = 1;
        }

        OkRequestParams postParams = new OkRequestParams();
        postParams.put("uid", uid);
        postParams.put("currentUid", SyridexUtil.getEid(getContext()));
        postParams.put("currentType", isCompany ? "2" : "1");
        // The topic filter is sent only for positive ids. With 0 or a negative id the request has
        // no topicId, and only uid, the viewer and type go to the server.
        if (topicId > 0){
            postParams.put("topicId", String.valueOf(topicId));
        }
        postParams.put("type", "2");
        postParams.put("p", String.valueOf(pageIndex));
        // Page size 12 must match the "size" extra passed to the player in onItemClick.
        postParams.put("size", "12");

        RetrofitHelper.getServer().getMyTopicVideos(postParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicVideoListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicVideoListModel model) {
                        // Both spinners are stopped before any early return, so a null body or a
                        // non-1 status still ends the refresh or load-more animation.
                        refresh_video.finishRefresh();
                        refresh_video.finishLoadMore();
                        if (model == null){
                            return;
                        }

                        topicVideoListModel = model;

                        // Only status 1 is treated as success. Any other status leaves the grid
                        // and empty panel unchanged, though the model is already stored above.
                        if (model.getNo() != 1) {
                            return;
                        }

                        List<VideoListPLayModel.DetailsBean> list = model.getList();
                        if (list != null && list.size() > 0) {
                            rel_video_empty.setVisibility(View.GONE);
                            // On a refresh the list replaces everything, and the record tile goes
                            // at index 0 so it takes the first grid cell. On a load-more the page
                            // is appended without a tile.
                            if (type == 0) {
                                //只有企业身份才可以展示拍摄视频入口
                                if (isCompany && topicId != -1){
                                    //默认第一条加入视频录制与他人视频查看
                                    VideoListPLayModel.DetailsBean tempBean = new VideoListPLayModel.DetailsBean(Parcel.obtain());
                                    tempBean.setId(-1);
                                    list.add(0,tempBean);
                                }
                                companyVideoAdapter.updateRes(list);
                            } else {
                                companyVideoAdapter.addRes(list);
                            }
                        } else if (companyVideoAdapter.getItemCount() == 0){
                                setEmptyNotice(model);
                        } else {
                            refresh_video.setNoMoreData(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_video.finishRefresh();
                        refresh_video.finishLoadMore();
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. A failed refresh keeps page 1.
                        if (type != 0) {
                            pageIndex--;
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the empty panel from the model: avatars of waiting users, a count sentence with the
     * number coloured, and an underlined link to other people's videos.
     */
    private void setEmptyNotice(TopicVideoListModel model){
        rel_video_empty.setVisibility(View.VISIBLE);

        //有无期待用户
        List<String> headList = model.getNoticeUserHead();
        int wantUserCount = model.getNoticeUserHeadCount();
        // When the count is 0 or less, both the avatar row and the count text are hidden.
        if (wantUserCount > 0){
            lin_reminder_head.setVisibility(View.VISIBLE);
            tv_reminder_num.setVisibility(View.VISIBLE);

            // The server may send fewer avatars than the count. Only the avatars actually sent are
            // drawn, and an ellipsis icon stands in for the rest.
            int realHead = headList.size();
            // Cleared first, because this can run again after a refresh or an event and would
            // otherwise add avatars twice.
            lin_reminder_head.removeAllViews();

            // One 35dp square LayoutParams with a 5dp right margin is shared by every avatar and
            // by the ellipsis.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SyridexDensityUtil.dip2px(getContext(), 35), SyridexDensityUtil.dip2px(getContext(), 35));
            params.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 5), 0);
            for (int i = 0; i < realHead; i++){
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);

                Glide.with(getContext()).load(headList.get(i)).apply(new RequestOptions().circleCrop()).into(imageView);
                lin_reminder_head.addView(imageView);
            }

            //头像富文本展示
            String headStr = "已有" + wantUserCount + "人期待看到您的" + topicName;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(headStr);
            int color = Color.parseColor("#FB6749");
            // The number starts right after the two-character prefix "已有", at index 2. For a count
            // of 12 the span covers indexes 2 to 4, exactly the two digits.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 2, 2 + String.valueOf(wantUserCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_reminder_num.setText(spannableStringBuilder);

            //最后一个是头像省略图标
            if (wantUserCount > realHead){
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);

                Glide.with(getContext()).load(R.drawable.img_reminder_ellipsis).apply(new RequestOptions().circleCrop()).into(imageView);
                lin_reminder_head.addView(imageView);
            }
        } else {
            lin_reminder_head.setVisibility(View.GONE);
            tv_reminder_num.setVisibility(View.GONE);
        }

        SpannableStringBuilder spanString = new SpannableStringBuilder("看看别人怎么拍");
        // The text has seven characters, so 0 to 7 underlines all of it.
        spanString.setSpan(new UnderlineSpan(), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_video_see_other.setText(spanString);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setupListViewData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request. The error handler lowers it again if the request fails.
        pageIndex++;
        setupListViewData(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_video_record:
                // An empty type is passed to the recorder, the same as the record tile does in
                // onItemClick.
                startVideoRecordActivity("");
                break;
            case R.id.lin_reminder_head:
                SyridexJumpUtils.doJumpToActivity(getActivity(), SsbVideoReminderListActivity.class);
                break;
            case R.id.tv_video_see_other:
                Intent topicIntent = new Intent(getActivity(), TopicDetailActivity.class);
                topicIntent.putExtra("topicId", topicId);
                startActivity(topicIntent);
                break;
        }
    }

    private void startVideoRecordActivity(final String type) {
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);  // 启动视频录制
        // Durations are in milliseconds, so a recording must last between 3 and 15 seconds.
        intent.putExtra("record_config_min_duration", 3*1000);        // 设置最小录制时长
        intent.putExtra("record_config_max_duration", 15*1000);       // 设置最大录制时长
        intent.putExtra("record_config_aspect_ratio", 0);   // 设置视频比例
        intent.putExtra("record_config_recommend_quality", 1);   // 设置视频分辨率
        intent.putExtra("record_config_home_orientation", 1);  // 设置Home键位置
        intent.putExtra("record_config_go_editer", true);  // 设置录制完成后直接进入编辑页面
        intent.putExtra("topicId", topicId);  // 设置话题
        intent.putExtra("topic", topicName);  // 设置话题
        intent.putExtra("type", type);  // 设置录制类型
        intent.putExtra("origin", "");
        startActivity(intent);
    }

    /**
     * The tapped position is an adapter position, which counts the record tile if one is shown.
     */
    @Override
    public void onItemClick(int position) {
        VideoListPLayModel.DetailsBean detailsBean = companyVideoAdapter.getItem(position);
        ArrayList<VideoListPLayModel.DetailsBean> videoList = new ArrayList<>();
        // A copy of the adapter data is made, so removing the tile below does not change what the
        // grid shows.
        videoList.addAll(companyVideoAdapter.getData());
        if (detailsBean != null) {
            if (detailsBean.getId() == -1){
                startVideoRecordActivity("");
            } else {
                //过滤列表第一位为空位的情况
                if (companyVideoAdapter.getItem(0).getId() == -1){
                    videoList.remove(0);
                    position -= 1;
                }

                Intent intent = new Intent(getActivity(),
                        SyridexVideoPlayListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("videoList",
                        videoList);//传入整个列表
                bundle.putInt("passPosition", position);//第几个被点击

                bundle.putString("uid", uid);
                bundle.putInt("topicId", topicId);
                bundle.putInt("size", 12);//每页个数
                // Sends the current page, page size and topic, so the player gets the paging state
                // that produced the list.
                bundle.putInt("pageIndex", pageIndex);
                bundle.putString("fromType", origin);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onEvent(VideoListPLayModelEvent event){
        // Events for other topics are ignored. A non-empty list replaces the grid the same way a
        // refresh does, including the record tile.
        if (event != null && event.getTopicId() == topicId){
            List<VideoListPLayModel.DetailsBean> list = event.getDetail();
            if (list != null && list.size() > 0) {
                rel_video_empty.setVisibility(View.GONE);
                //只有企业身份才可以展示拍摄视频入口
                if (isCompany && topicId != -1){
                    //默认第一条加入视频录制与他人视频查看
                    VideoListPLayModel.DetailsBean tempBean = new VideoListPLayModel.DetailsBean(Parcel.obtain());
                    tempBean.setId(-1);
                    list.add(0,tempBean);
                }
                companyVideoAdapter.updateRes(list);
            }else if (topicVideoListModel != null){
                companyVideoAdapter.updateRes(list);
                setEmptyNotice(topicVideoListModel);
            }
        }
    }


    /**
     * Spacing for the three-column grid. Every item gets a bottom gap, and every item except the
     * third in each row gets a right gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance,int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            //每行第三个不设置右边距
            if (parent.getChildAdapterPosition(view) % 3 != 2){
                outRect.right = rightDistance;
            } else {
                outRect.right = 0;
            }

            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
