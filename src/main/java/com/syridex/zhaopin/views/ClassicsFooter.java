/*
 * Shows the load-more state of a SmartRefreshLayout list as a line of text and a spinner. The
 * layout drives it through three calls: onStateChanged while the user drags and loads, onFinish
 * when a load ends, and setNoMoreData when the list has no more pages. The noMoreData flag is the
 * shared state. While it is true, state changes are ignored and the no-more text stays until
 * setNoMoreData(false) puts back the pull-up text.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Pull-up footer of the SmartRefreshLayout lists: a line of text that tells the load state
 * ("上拉加载更多", "释放立即加载", "正在加载...", "没有更多数据了"), with a small spinner while loading.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final TextView titleText;
    private final ProgressBar progressBar;
    /**
     * Set only by setNoMoreData; while true it freezes the text against drag states and finish
     * results.
     */
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Keeps the footer at least 50dp tall even though it holds a single line of text.
        setMinimumHeight(dp(50));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressParams = new LayoutParams(dp(18), dp(18));
        progressParams.rightMargin = dp(8);
        // The spinner starts hidden; only the Loading and LoadReleased states show it.
        progressBar.setVisibility(GONE);
        addView(progressBar, progressParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("上拉加载更多");
        addView(titleText);
    }

    private int dp(float dp) {
        // Converts dp to pixels for this screen's density and truncates the result, e.g. 18dp at
        // density 3 gives 54.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Text colour, as a colour resource id.
     */
    public ClassicsFooter setAccentColorId(int colorId) {
        titleText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        // Returns the footer so the call can be chained with setPrimaryColor.
        return this;
    }

    /**
     * Background colour, as a colour value.
     */
    public ClassicsFooter setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Once there is no more data the no-more text must stay, so drag states no longer change
        // it.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                titleText.setText("上拉加载更多");
                break;
            // Only the text changes here; the spinner keeps whatever visibility the previous state
            // left.
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
            case LoadReleased:
                progressBar.setVisibility(VISIBLE);
                titleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        if (!noMoreData) {
            titleText.setText(success ? "加载完成" : "加载失败");
        }
        // 0 asks the layout for no extra delay before it takes the footer back.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            progressBar.setVisibility(GONE);
            titleText.setText("没有更多数据了");
        } else {
            // Clearing the flag restores the pull-up text but leaves the spinner as it is.
            titleText.setText("上拉加载更多");
        }
        // Returning true tells the layout this footer shows the no-more state itself.
        return true;
    }
}
