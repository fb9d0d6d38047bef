/*
 * Shows a job's videos either as a horizontally paging carousel with a row of radio-button dots,
 * or as a single card sized to the video's aspect ratio. Callers feed data through initDatas,
 * which rebuilds the dots, sizes the view and hands the list to the adapter. The scroll listener
 * then keeps the checked dot in step with the card that settles in view, and it forwards raw
 * scroll states to an optional listener. Tapping a card opens the video activity with the whole
 * list and the tapped index.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.adapters.JobDetailVideoAdapter;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.utils.CardScaleHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.List;

public class JobDetailVideoView extends FrameLayout implements JobDetailVideoAdapter.OnItemClickListener {
    private static final int UPDATA_PAGER = 100;
    private static final String TAG = JobDetailVideoView.class.getSimpleName();
    private static final int DELAY_TIME = 4000;
    private Context context;
    private View view;
    private RecyclerView recycler_banner;
    private JobDetailVideoAdapter bannerAdapter;
    private CardScaleHelper mCardScaleHelper;
    private LinearLayoutManager linearLayoutManager;
    private RelativeLayout rel_banner_dot;
    private RadioGroup banner_dot0;
    private int type;
    private int mCurrentPosition;//当前滚到的位置

    public JobDetailVideoView(@NonNull Context context) {
        this(context, null);
    }

    public JobDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame, then sets up views before listeners, since bindListener
     * uses the adapter and layout manager that initView creates.
     */
    public JobDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view= LayoutInflater.from(context).inflate(R.layout.layout_job_view,this);
        initView();
        bindListener();

    }

    /**
     * Optional; while it is null, scroll states are not forwarded.
     */
    private OnBannerScollerListener bannerScollerListener;

    public interface OnBannerScollerListener{

        /**
         * Receives each RecyclerView scroll state value (idle, dragging, settling) as it changes.
         */
        void onBannerScoller(int state);

    }

    public void setOnBannerScollerListener( OnBannerScollerListener bannerScollerListener){

        this.bannerScollerListener=bannerScollerListener;

    }

    private void initView() {
        recycler_banner = findViewById(R.id.recycler_banner);
        rel_banner_dot = findViewById(R.id.rel_banner_dot);
        banner_dot0 = findViewById(R.id.banner_dot0);
        // Horizontal layout; it is read again on idle to find which card is showing.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_banner.setLayoutManager(linearLayoutManager);
        bannerAdapter = new JobDetailVideoAdapter(context, null, null);
        recycler_banner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(this);
        // With zero spacing, the cards sit edge to edge.
        recycler_banner.addItemDecoration(new SpaceItemDecoration(0));
        // The snap helper settles each fling on one card, so on idle the first completely visible
        // item is the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(recycler_banner);

    }

    private void bindListener() {

        recycler_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            public int nowState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged: "+newState );
                // Forwarded before any local handling, for every state including idle.
                if (bannerScollerListener!=null){
                    bannerScollerListener.onBannerScoller(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    nowState = RecyclerView.SCROLL_STATE_DRAGGING;
                } else if (nowState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    nowState = newState;
                }
                // The snapped card is only fully visible once scrolling stops, so the dot is
                // updated here and not in onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                    List<VideoListPLayModel.DetailsBean> mDatas = bannerAdapter.getData();
                    mCurrentPosition = firstVisibleItemPosition;

                    int size = mDatas.size();
                    if (size != 0) {
                        // Dot ids run from 0 to size-1 (set in initDatas), so check(position)
                        // selects the dot whose id equals the card index; for example, card 2 of 3
                        // checks dot id 2.
                        int position = mCurrentPosition % size;

                        // Skips the check when there are fewer dots than the index, for example
                        // after a single-item load where no dots were built.
                        if (position < banner_dot0.getChildCount()) {
                            banner_dot0.check(position);
                        }
                    }
                }
            }
        });
        bannerAdapter.setOnItemClickListener(this);
    }

    public void initDatas(List<VideoListPLayModel.DetailsBean> datas) {
        // Returns to the first card so that the old scroll offset does not carry over to the new
        // list.
        recycler_banner.scrollToPosition(0);
        mCurrentPosition = 0;
        if (datas != null && datas.size() != 0) {//有数据的时候
            // Several videos: one radio button per item, with its id equal to its index so the
            // scroll listener can check it by position.
            if (datas.size() > 1) {
                setVisibility(VISIBLE);
                int size = datas.size();
                banner_dot0.removeAllViews();
                banner_dot0.clearCheck();
                for (int i = 0; i < size; i++) {
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setId(i);
                    // Every dot except the first gets a 5dp left margin, which spaces them without
                    // a leading gap.
                    if (i != 0) {
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = SyridexDensityUtil.dip2px(context, 5);
                        radioButton.setLayoutParams(layoutParams);
                    }
                    // Without a button drawable, the background resource alone draws the dot.
                    radioButton.setButtonDrawable(null);
                    radioButton.setBackgroundResource(R.drawable.huanjing_video_point);
                    banner_dot0.addView(radioButton);
                }
                banner_dot0.check(0);
            } else {
                setVisibility(VISIBLE);

                // videoRatio is read as "width:height"; splitting on the colon gives the two
                // numbers.
                String videoRatio = datas.get(0).getVideoRatio();
                //默认是4:3
                double width = 4;
                double height = 3;
                if (!TextUtils.isEmpty(videoRatio)) {
                    String[] split = videoRatio.split(":");
                    String widthStr = split[0];
                    String heightStr = split[1];
                    width = Double.valueOf(widthStr);
                    height = Double.valueOf(heightStr);

                    if ((width / height) < 0.75) {//比3:4更窄时按3:4显示
                        height = 4;
                        width = 3;
                    }


                }

                // view is this frame itself, because inflating with a root and attaching returns
                // that root, so this sets the whole widget's height.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Height is screen width times height over width. On a 1080px screen, 16:9 gives
                // 607 and the default 4:3 gives 810, while 9:16 is first clamped to 3:4 and gives
                // 1440.
                layoutParams.height = (int) (((double) SyridexDensityUtil.getScreenWidthSize(context)) * height / width);
                view.setLayoutParams(layoutParams);

                // A single card needs no page dots.
                rel_banner_dot.setVisibility(GONE);
            }
        } else {
            // Null or empty data hides the widget entirely.
            setVisibility(GONE);
        }

        // Runs in every branch, null included, so the adapter always holds the list from the
        // latest call.
        bannerAdapter.updateRes(datas);

    }

    /**
     * 点击图片的时候
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, SyridexVideoAndHomepageActivity.class);
        Bundle bundle = new Bundle();

        // The adapter's list is cast to ArrayList so it can travel as a parcelable list extra;
        // passPosition tells the opened screen which video to start on.
        bundle.putParcelableArrayList("videoList", (ArrayList) (bannerAdapter.getData()));
        bundle.putInt("passPosition", position);
        bundle.putInt("pageIndex", 1);
        bundle.putInt("loadType", 0);
        // fromType depends on whether the user is checked as a company account.
        bundle.putString("fromType", SyridexUtil.checkIsCompany(context) ? "positionInfoCom" : "positionInfo");
        intent.putExtras(bundle);

        context.startActivity(intent);


    }

    /**
     * Adds mSpace pixels to the right of each item and nothing on the other sides.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            outRect.bottom = 0;
            outRect.left = 0;
            outRect.top = 0;
        }

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

    }
}
