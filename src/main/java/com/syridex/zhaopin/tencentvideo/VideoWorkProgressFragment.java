/*
 * Progress dialog built in code: an untitled window with a transparent background around a rounded
 * panel holding a percentage text, a 0..100 horizontal bar and a cancel text. setProgress and
 * setOnClickStopListener may be called before the view exists; they store the value and
 * onCreateView replays it. After onDestroyView the view references are cleared, so later calls
 * only update the stored state.
 */
package com.syridex.zhaopin.tencentvideo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 视频合成/上传进度对话框: a progress bar with the percentage and a stop button whose click goes
 * to the listener set with setOnClickStopListener.
 */
public class VideoWorkProgressFragment extends DialogFragment {

    private int mProgress;
    private View.OnClickListener mStopListener;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private TextView mTvStop;

    public void setOnClickStopListener(View.OnClickListener listener) {
        mStopListener = listener;
        if (mTvStop != null) {
            mTvStop.setOnClickListener(listener);
            // The cancel text is hidden while no listener is set, so it never shows without an
            // action.
            mTvStop.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        }
    }

    /** 0 到 100. */
    public void setProgress(int progress) {
        // Clamped: 130 shows 100% and -5 shows 0%.
        mProgress = Math.max(0, Math.min(100, progress));
        // mProgressBar stands as the check that the views exist; it and mTvProgress are created in
        // the same onCreateView and cleared together.
        if (mProgressBar != null) {
            mProgressBar.setProgress(mProgress);
            mTvProgress.setText("视频处理中 " + mProgress + "%");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog's content is set, so this is done
        // here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // Only the rounded panel is visible; the window behind it is transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // 20 dp, also used for the cancel text's spacing.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        mTvProgress = new TextView(getContext());
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(14);
        root.addView(mTvProgress);

        // The horizontal style makes a determinate bar; without it ProgressBar draws a spinner.
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams((int) (200 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = (int) (12 * density);
        root.addView(mProgressBar, barParams);

        mTvStop = new TextView(getContext());
        mTvStop.setText("取消");
        mTvStop.setTextColor(Color.WHITE);
        mTvStop.setTextSize(14);
        mTvStop.setPadding(pad, pad / 2, pad, 0);
        root.addView(mTvStop);

        // Replays state set before the view existed.
        setProgress(mProgress);
        setOnClickStopListener(mStopListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the views gone, setProgress and setOnClickStopListener skip the UI until
        // onCreateView runs again.
        mProgressBar = null;
        mTvProgress = null;
        mTvStop = null;
    }
}
