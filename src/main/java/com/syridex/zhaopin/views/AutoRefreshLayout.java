/*
 * Finds the first ListView among its descendants, at layout or when a footer is first needed,
 * makes itself that list's scroll listener, and drives one footer view whose text and spinner
 * switch between loading and end of data. The flags isLoading, isBaseLine and isEmpty are shared
 * between the setters, which pick the footer, and onScroll, which checks canLoad before starting a
 * load. The caller has to call setLoading(false) after every load, since no other path here clears
 * isLoading. When isVideoList is set, scrolling also asks JZVideoPlayer to release players that
 * scrolled out of view.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

/**
 * Pull-down refresh (from SwipeRefreshLayout) plus load-more for the ListView inside it: when
 * the list is scrolled to its last row, a "加载中..." footer appears and the
 * {@link OnLoadListener} is called. The caller ends loading with setLoading(false); setBaseLine(true)
 * marks the end of the data (a "没有更多了" footer, no more loads) and setEmpty(true) an empty list
 * (no footer, no loads).
 */
public class AutoRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Found once and then kept; it is only looked up while still null.
     */
    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private boolean isBaseLine;
    private boolean isEmpty;
    private boolean isVideoList;

    private LinearLayout footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    /**
     * Tracks whether footerView is attached, so it is never added twice or removed when absent.
     */
    private boolean footerAdded;

    public AutoRefreshLayout(Context context) {
        this(context, null);
    }

    public AutoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    private void initFooter(Context context) {
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        int padding = dp(12);
        footerView.setPadding(0, padding, 0, padding);
        // AbsListView.LayoutParams, because the footer is added to the list as a row.
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(18), dp(18));
        progressParams.rightMargin = dp(8);
        footerView.addView(footerProgress, progressParams);
        footerText = new TextView(context);
        footerText.setTextColor(Color.parseColor("#999999"));
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerView.addView(footerText);
    }

    private int dp(float dp) {
        // applyDimension returns a float and the cast truncates; for example, 12 dp at density 1.5
        // gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            mListView = findListView(this);
            // Setting the listener replaces any scroll listener the list already had, since a
            // ListView keeps only one.
            if (mListView != null) {
                mListView.setOnScrollListener(this);
            }
        }
    }

    /**
     * Depth-first in child order, so it returns the first ListView it meets, which need not be the
     * shallowest.
     */
    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        // The list may sit inside another container, so ask the list itself.
        if (mListView != null && mListView.getVisibility() == VISIBLE) {
            // While the list can still scroll up, pull-to-refresh does not start.
            return mListView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mOnLoadListener = listener;
    }

    /**
     * Shows or removes the loading footer. Ending a load clears the flag that blocks the next one.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (loading) {
            footerProgress.setVisibility(VISIBLE);
            footerText.setText("加载中...");
            showFooter();
        } else if (isBaseLine && !isEmpty) {
            showBaseLineFooter();
        } else {
            hideFooter();
        }
    }

    /**
     * true: all data is shown; the list ends with "没有更多了" and load-more stops. false lifts it.
     */
    public void setBaseLine(boolean baseLine) {
        isBaseLine = baseLine;
        // Example: setBaseLine(true) on a list with rows shows 没有更多了, while on an empty list
        // nothing is shown.
        if (baseLine && !isEmpty) {
            showBaseLineFooter();
        } else if (!isLoading) {
            hideFooter();
        }
    }

    /**
     * true: the list has no rows; no footer is shown and load-more stops. false lifts it.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
        if (empty) {
            hideFooter();
        } else if (isBaseLine) {
            showBaseLineFooter();
        }
    }

    /**
     * true: the rows hold video players, which are released once scrolled out of sight.
     */
    public void setIsVideoList(boolean videoList) {
        this.isVideoList = videoList;
    }

    private void showBaseLineFooter() {
        footerProgress.setVisibility(GONE);
        footerText.setText("没有更多了");
        showFooter();
    }

    private void showFooter() {
        // The setters may run before the first layout, so the list is looked up here as well.
        if (mListView == null) {
            mListView = findListView(this);
            if (mListView != null) {
                mListView.setOnScrollListener(this);
            }
        }
        if (mListView != null && !footerAdded) {
            // Added as a row that cannot be selected, with no data object.
            mListView.addFooterView(footerView, null, false);
            footerAdded = true;
        }
    }

    private void hideFooter() {
        if (mListView != null && footerAdded) {
            mListView.removeFooterView(footerView);
            footerAdded = false;
        }
    }

    private boolean canLoad() {
        // A pull-to-refresh in progress also blocks load-more, so the two never start together.
        return mOnLoadListener != null && !isLoading && !isBaseLine && !isEmpty && !isRefreshing();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isVideoList) {
            JZVideoPlayer.onScrollReleaseAllVideos(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Loads when the last row is in view and the list is longer than one screen.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && view.canScrollVertically(-1) && canLoad()) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }
}
