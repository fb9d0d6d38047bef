/*
 * A FrameLayout that shows a horizontal RecyclerView banner of video demo cards with a row of
 * radio-button dots beneath it, and keeps the checked dot matched to the first fully visible card
 * whenever scrolling stops. The constructor inflates the layout, then initView builds the layout
 * manager, adapter, spacing and card scale helper, and bindListener attaches the scroll listener;
 * bindListener relies on the objects initView creates, so that order matters. The owner calls
 * initDatas to fetch the records; the result arrives on the main thread in VideoDemoObserver,
 * which fills the adapter, rebuilds the dots and shows or hides the view. Every scroll state
 * change is also passed to an optional listener.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.adapters.SsbHuanjingAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.RecordVideoDemoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.CardScaleHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class SsbHuanjingVideoView extends FrameLayout implements SsbHuanjingAdapter.OnItemClickListener {
    private static final String TAG = "SsbHuanjingVideoView";
    private static final int DELAY_TIME = 4000;
    private static final int UPDATA_PAGER = 100;
    private int type;
    private RecyclerView recycler_banner;
    private LinearLayoutManager linearLayoutManager;
    private SsbHuanjingAdapter bannerAdapter;
    private Context context;
    private RelativeLayout rel_banner_dot;
    private RadioGroup banner_dot0;

    public SsbHuanjingVideoView(@NonNull Context context) {
        this(context,null);
    }

    public SsbHuanjingVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SsbHuanjingVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the inflated children directly to this view, which is
        // what lets initView find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_huanjing_view,this);
        initView();
        bindListener();
    }

    /**
     * Set to the first completely visible item when scrolling goes idle, and reset to 0 whenever
     * new data is loaded.
     */
    private int mCurrentPosition;
    private CardScaleHelper mCardScaleHelper;
    private OnBannerScollerListener bannerScollerListener;

    public void setOnBannerScollerListener(OnBannerScollerListener bannerScollerListener) {
        this.bannerScollerListener = bannerScollerListener;
    }

    /**
     * The value passed in is the raw RecyclerView scroll state (idle, dragging or settling), not
     * an item position.
     */
    public interface OnBannerScollerListener {
        void onBannerScoller(int position);
    }

    private void initView() {

        recycler_banner = (RecyclerView) findViewById(R.id.recycler_banner);
        rel_banner_dot = (RelativeLayout) findViewById(R.id.rel_banner_dot);
        banner_dot0 = (RadioGroup) findViewById(R.id.banner_dot0);
        linearLayoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        recycler_banner.setLayoutManager(linearLayoutManager);

        // Starts with no data; the list is supplied later through updateRes once the request
        // succeeds.
        bannerAdapter = new SsbHuanjingAdapter(context, null);
        recycler_banner.setAdapter(bannerAdapter);

        // The 10 is used as raw pixels, with no dp conversion.
        recycler_banner.addItemDecoration(new SpaceItemDecoration(10));

        //设置卡片缩放
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setScale(1f);
        //绑定recyclerView
        mCardScaleHelper.attachToRecyclerView(recycler_banner);
    }

    /**
     * Adds a right gap and 2 px above and below each card; the left offset is left at zero, so the
     * first card sits flush with the start.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace = 10;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //设置item的右间隔和上下间隔
            outRect.right = mSpace;
            outRect.bottom = 2;
            outRect.top = 2;
        }
    }

    private void bindListener() {
        recycler_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Becomes DRAGGING when a drag begins and then takes whichever state follows the drag.
            private int nowState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged: "+newState );
                // The listener is told about every state change before the dot is updated.
                if (bannerScollerListener != null) {
                    bannerScollerListener.onBannerScoller(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    nowState = RecyclerView.SCROLL_STATE_DRAGGING;
                } else if (nowState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    nowState = newState;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动
                    int RollItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();   //第一个完全可见的item的位置
                    List<RecordVideoDemoModel.ResultsBean> data = bannerAdapter.getData();
                    mCurrentPosition = RollItem;
                    int currentIndex = 0;
                    int size = data.size();
                    // Guards against division by zero on an empty list; with 5 records and a first
                    // visible item of 7, the checked dot is 7 % 5 = 2.
                    if (size != 0) {
                        currentIndex = RollItem % size;
                    }
                    // Dot ids equal their index, so check selects the dot at that position; the
                    // bound check skips the call when there are fewer dots, as when only one
                    // record exists and no dots are built.
                    if (currentIndex<banner_dot0.getChildCount())
                        banner_dot0.check(currentIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        bannerAdapter.setOnItemClickListener(this);
    }

    class VideoDemoObserver implements Observer<ResponseBody> {


        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody value) {
            try {
                // string() reads the whole body and can throw IOException, which the catch below
                // handles.
                RecordVideoDemoModel recordVideoDemoModel = SyridexGson.fromJson(value.string(), RecordVideoDemoModel.class);
                if (recordVideoDemoModel != null) {
                    int status = recordVideoDemoModel.getStatus();
                    // Status 1 updates the banner, and -3 opens the error page; any other status
                    // leaves the view as it was.
                    if (status==1) {
                        List<RecordVideoDemoModel.ResultsBean> results = recordVideoDemoModel.getResults();
                        // The adapter gets the list even when it is null, then the banner jumps
                        // back to the first card so that it matches dot 0.
                        bannerAdapter.updateRes(results);
                        recycler_banner.scrollToPosition(0);
                        mCurrentPosition = 0;
                        if (results != null && results.size() != 0) {
                            // More than one record builds one dot per record; exactly one shows
                            // the banner but hides the dot row; none hides the whole view.
                            if (results.size() > 1) {
                                setVisibility(VISIBLE);
                                int size = results.size();
                                // Old dots are removed and the selection cleared first, so
                                // repeated loads do not pile up dots or keep a stale check.
                                banner_dot0.removeAllViews();
                                banner_dot0.clearCheck();
                                for (int i = 0; i < size; i++) {
                                    RadioButton button = new RadioButton(context);
                                    // The id equals the index, which is how check(i) here and
                                    // check(currentIndex) in the scroll listener map a card index
                                    // to its dot.
                                    button.setId(i);
                                    // Only dots after the first get a left margin, a 5 dp gap
                                    // converted to pixels, so the row has no leading space.
                                    if (i != 0) {
                                        RadioGroup.LayoutParams params =
                                                new RadioGroup.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        params.leftMargin = SyridexDensityUtil.dip2px(context, 5f);
                                        button.setLayoutParams(params);
                                    }
                                    // Removing the radio circle leaves the background drawable as
                                    // the dot's only visible shape.
                                    button.setButtonDrawable(null);
                                    button.setBackgroundResource(R.drawable.huanjing_video_point);

                                    banner_dot0.addView(button);
                                }
                                banner_dot0.check(0);
                            } else {
                                setVisibility(VISIBLE);
                                rel_banner_dot.setVisibility(GONE);
                            }
                        }
                        else {
                            setVisibility(GONE);
                        }
                    } else if (status == -3) {
                        SyridexUtil.errorPage(context);
                    }
                }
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
    }

    /**
     * Sends type "2" and version "3.0". The request runs on an IO thread, and the observer runs on
     * the main thread because it changes views.
     */
    public void initDatas() {
        OkRequestParams params = new OkRequestParams();
        params.put("type","2");
        params.put("version","3.0");
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETVIDEODEMO,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoDemoObserver());
    }

    @Override
    public void onItemClick(int position) {

    }
}
