/*
 * Runs a horizontal RecyclerView carousel of server-supplied banner entries, with one radio-button
 * dot per entry and an automatic advance every four seconds driven by a self-reposting Handler
 * message. initDatas requests the entries, and on success it resets the adapter and scroll
 * position, rebuilds the dots and starts the timer when more than one entry arrives. A scroll
 * listener pauses the timer while the user drags and restarts it afterwards; when scrolling
 * settles it resyncs mCurrentPosition and the checked dot. The host can pause or resume cycling
 * through upDataScoller, and tapping an entry opens SyridexBannerActivity with that entry's
 * address.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.adapters.SSBBannerAdapter;
import com.syridex.zhaopin.models.Banner;
import com.syridex.zhaopin.models.BannerResult;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.CardScaleHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SSBBannerView extends FrameLayout implements SSBBannerAdapter.OnItemClickListener {
    private static final String TAG = "SSBBannerView";
    /**
     * Message code for every pending auto-advance; removeMessages and hasMessages use it to cancel
     * or detect the scheduled step.
     */
    private static final int UPDATA_PAGER = 100;
    /**
     * Milliseconds between automatic advances.
     */
    private static final int DELAY_TIME = 4000;
    private RecyclerView recycler_banner;
    /**
     * Adapter position the timer scrolls to next. The idle handler reduces it modulo the entry
     * count to pick a dot, so it may run past the number of entries.
     */
    private int mCurrentPosition;
    private RadioGroup banner_dot0;
    private LinearLayoutManager linearLayoutManager;
    private SSBBannerAdapter bannerAdapter;
    private Handler handler;
    private RelativeLayout rel_banner_dot;
    private Context context;
    /**
     * Kept from initDatas so that onItemClick can choose the analytics event: 0 logs the employee
     * event, and any other value logs the enterprise one.
     */
    private int type;
    private CardScaleHelper mCardScaleHelper;
    private OnBannerScollerListener bannerScollerListener;
    public void setOnBannerScollerListener(OnBannerScollerListener bannerScollerListener){
        this.bannerScollerListener=bannerScollerListener;
    }

    public SSBBannerView(@NonNull Context context) {
        this(context, null);
    }

    public SSBBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSBBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this);
        initView();
        bindListener();
        // Handler(Callback) binds to the looper of the constructing thread, so the view must be
        // built on the main thread. Each message advances one step and reposts itself, so a single
        // send keeps the carousel cycling until removeMessages cancels it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 更新当前滚动的View位置
                mCurrentPosition++;
                // mCurrentPosition is an int, so this holds only when the increment lands exactly
                // on Integer.MAX_VALUE. The carousel then jumps back to the first item without
                // animation and checks dot id 0.
                if (mCurrentPosition >= Integer.MAX_VALUE) {
                    mCurrentPosition = 0;
                    recycler_banner.scrollToPosition(mCurrentPosition);
                    banner_dot0.check(0);
                } else {
                    // A jump is used when the target is far from what is on screen. For example,
                    // first visible 3 with target 7 gives a distance of 4, so it jumps. From first
                    // visible 0 to target 1 the distance is 1, so it animates one card.
                    if (Math.abs(linearLayoutManager.findFirstCompletelyVisibleItemPosition() - mCurrentPosition) > 1) {
                        recycler_banner.scrollToPosition(mCurrentPosition);
                    } else {
                        recycler_banner.smoothScrollToPosition(mCurrentPosition);
                    }
                }
                handler.sendEmptyMessageDelayed(UPDATA_PAGER, DELAY_TIME);
                return false;
            }
        });
    }

    private void initView() {
        recycler_banner = findViewById(R.id.recycler_banner);
        rel_banner_dot = findViewById(R.id.rel_banner_dot);
        banner_dot0 = findViewById(R.id.banner_dot0);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_banner.setLayoutManager(linearLayoutManager);
        bannerAdapter = new SSBBannerAdapter(context,null);
        recycler_banner.setAdapter(bannerAdapter);
        mCardScaleHelper =new CardScaleHelper();
        mCardScaleHelper.setScale(1f);
        mCardScaleHelper.attachToRecyclerView(recycler_banner);
    }

    private void bindListener() {
        recycler_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the last reported state was dragging, so that the timer is re-posted
            // once per drag, on the first non-dragging state that follows it.
            private int nowState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change is forwarded to the host before the local timer handling.
                if(bannerScollerListener!=null){
                    bannerScollerListener.onBannerScoller(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //滑动
                    //滑动时，销毁所有handler回调，以防出现bug
                    handler.removeMessages(UPDATA_PAGER);
                    nowState = RecyclerView.SCROLL_STATE_DRAGGING;
                } else if (nowState == RecyclerView.SCROLL_STATE_DRAGGING) {//停止滑动
                    //停止滑动时，重新加入定时消息
                    handler.sendEmptyMessageDelayed(UPDATA_PAGER, DELAY_TIME);
                    nowState = newState;
                }
                // On idle the position is resynced from what the user actually sees. For example,
                // first fully visible item 7 with 3 entries gives dot 1. The child-count check
                // skips dot indices that do not exist in the current dot row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当滑动停止时
                    int firstPostion = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    List<BannerResult> bannerResults=bannerAdapter.getData();
                    mCurrentPosition=firstPostion;
                    int dotIndex = firstPostion % bannerResults.size();
                    if (dotIndex<banner_dot0.getChildCount()){
                        banner_dot0.check(dotIndex);
                    }
                }

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        bannerAdapter.setOnItemClickListener(this);
    }
    /**
     * The server's "type" parameter is one more than the stored type, so type 0 is sent as "1".
     * city and uid are added only when they are non-empty.
     */
    public void  initDatas(int type,String city,String uid) {
        this.type=type;
        OkRequestParams params = new OkRequestParams();
        params.put("type", String.valueOf(type+1));
        if (!TextUtils.isEmpty(city)){
            params.put("city",city);
        }
        if (!TextUtils.isEmpty(uid)){
            params.put("uid",uid);
        }
        RetrofitHelper.getServer()
                .getCustomBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Banner rep) {
                        if (rep != null) {
                            // Only status 1 updates the banner and status -3 opens the error page;
                            // any other status, a null response, or onError leaves the view as it
                            // was.
                            if (rep.getStatus()==1) {
                                List<BannerResult> resultList =rep.getResults();
                                bannerAdapter.updateRes(resultList);
                                // Any pending advance is dropped before the list is reset to
                                // position 0.
                                handler.removeMessages(UPDATA_PAGER);
                                recycler_banner.scrollToPosition(0);
                                mCurrentPosition = 0;
                                if (resultList != null) {
                                    if (resultList.size() == 0) {
                                        SSBBannerView.this.setVisibility(GONE);
                                    } else {
                                        // A single entry is shown with its dot row hidden and no
                                        // timer posted; upDataScoller also refuses to start
                                        // cycling for one item or fewer.
                                        if (resultList.size() > 1) {
                                            SSBBannerView.this.setVisibility(VISIBLE);
                                            int count = resultList.size();
                                            banner_dot0.removeAllViews();
                                            banner_dot0.clearCheck();
                                            for (int i = 0; i< count; i++) {
                                                RadioButton rd = new RadioButton(context);
                                                // The dot id equals its index, so check(i) elsewhere
                                                // selects the i-th dot directly.
                                                rd.setId(i);
                                                // The first dot keeps default layout params and the
                                                // rest get a 5dp left margin, so margins appear only
                                                // between dots.
                                                if (i!=0){
                                                    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    lp.leftMargin =SyridexDensityUtil.dip2px(context,5);
                                                    rd.setLayoutParams(lp);
                                                }
                                                // The standard radio circle is removed, so the
                                                // checked and unchecked look comes only from the
                                                // banner_point background.
                                                rd.setButtonDrawable(null);
                                                rd.setBackgroundResource(R.drawable.banner_point);
                                                banner_dot0.addView(rd);
                                            }
                                            banner_dot0.check(0);
                                            handler.sendEmptyMessageDelayed(UPDATA_PAGER, DELAY_TIME);
                                        } else {
                                            SSBBannerView.this.setVisibility(VISIBLE);
                                            rel_banner_dot.setVisibility(GONE);
                                        }
                                    }
                                } else {
                                    SSBBannerView.this.setVisibility(GONE);
                                }
                            }else if (rep.getStatus()==-3){
                                SyridexUtil.errorPage(context);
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
     * With true, an advance is scheduled only when none is pending and the adapter holds more than
     * one item, which avoids starting a second self-reposting chain. With false, any pending
     * advance is cancelled.
     */
    public  void upDataScoller(boolean inEbale){
        if(inEbale){
            if(handler!=null) {
                if (!handler.hasMessages(UPDATA_PAGER)&&bannerAdapter.getItemCount()>1) {
                    handler.sendEmptyMessageDelayed(UPDATA_PAGER, DELAY_TIME);
                }
            }
        }else{
            handler.removeMessages(UPDATA_PAGER);
        }

    }
    @Override
    public void onItemClick(int head) {
        BannerResult bannerResult=bannerAdapter.getItem(head);
        if(type==0){
            MobclickAgent.onEvent(context,"employee_home_banner");
        }else {
            MobclickAgent.onEvent(context,"enterprise_home_banner");
        }
        Intent intent = new Intent(context,SyridexBannerActivity.class);
        intent.putExtra("url",bannerResult.getAddr());
        intent.putExtra("flag","show");
        context.startActivity(intent);
    }

    /**
     * Gives each item mSpace pixels of right spacing and a fixed 2 pixels above and below. As a
     * non-static inner class, each instance holds a reference to its SSBBannerView.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;
        public SpaceItemDecoration(int space) {
            this.mSpace=space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            outRect.bottom = 2;
            outRect.top = 2;
        }
    }
    /**
     * Receives the raw RecyclerView scroll-state constants (idle, dragging, settling) exactly as
     * the scroll listener gets them.
     */
    public interface OnBannerScollerListener{
        public void onBannerScoller(int state);
    }
}
