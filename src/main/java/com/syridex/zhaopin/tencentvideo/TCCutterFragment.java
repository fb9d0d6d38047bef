package com.syridex.zhaopin.tencentvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.ugc.TXVideoEditer;

import java.util.Locale;

/**
 * 视频裁剪: two sliders choose the start and the end of the part of the clip to keep (at least one
 * second). The range goes to TCVideoEditerWrapper and the editor; when a slider is let go, the
 * editing screen plays the chosen part.
 */
public class TCCutterFragment extends Fragment {

    private static final long MIN_DURATION_MS = 1000;

    private long mDuration;
    private SeekBar mStartBar;
    private SeekBar mEndBar;
    private TextView mTvTip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TCVideoEditerWrapper wrapper = TCVideoEditerWrapper.getInstance();
        mDuration = wrapper.getTXVideoInfo() != null ? wrapper.getTXVideoInfo().duration : 0;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mTvTip = new TextView(getContext());
        mTvTip.setTextColor(Color.WHITE);
        root.addView(mTvTip);
        mStartBar = new SeekBar(getContext());
        mEndBar = new SeekBar(getContext());
        int max = (int) Math.min(Integer.MAX_VALUE, mDuration);
        mStartBar.setMax(max);
        mEndBar.setMax(max);
        mStartBar.setProgress((int) wrapper.getCutterStartTime());
        mEndBar.setProgress((int) (wrapper.getCutterEndTime() > 0 ? wrapper.getCutterEndTime() : mDuration));
        root.addView(mStartBar);
        root.addView(mEndBar);

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    keepMinimum(seekBar == mStartBar);
                    applyRange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getActivity() instanceof TCVideoEditerActivity) {
                    TCVideoEditerActivity activity = (TCVideoEditerActivity) getActivity();
                    activity.stopPlay();
                    activity.startPlay(mStartBar.getProgress(), mEndBar.getProgress());
                }
            }
        };
        mStartBar.setOnSeekBarChangeListener(listener);
        mEndBar.setOnSeekBarChangeListener(listener);
        showTip();
        return root;
    }

    /** Keeps the end at least MIN_DURATION_MS after the start (or the whole clip if shorter). */
    private void keepMinimum(boolean startMoved) {
        long gap = Math.min(MIN_DURATION_MS, mDuration);
        if (mEndBar.getProgress() - mStartBar.getProgress() < gap) {
            if (startMoved) {
                mStartBar.setProgress((int) Math.max(0, mEndBar.getProgress() - gap));
            } else {
                mEndBar.setProgress((int) Math.min(mDuration, mStartBar.getProgress() + gap));
            }
        }
    }

    private void applyRange() {
        long start = mStartBar.getProgress();
        long end = mEndBar.getProgress();
        TCVideoEditerWrapper.getInstance().setCutterStartTime(start, end);
        TXVideoEditer editer = TCVideoEditerWrapper.getInstance().getEditer();
        if (editer != null) {
            editer.setCutFromTime(start, end);
        }
        showTip();
    }

    private void showTip() {
        long chosen = mEndBar.getProgress() - mStartBar.getProgress();
        mTvTip.setText(String.format(Locale.CHINA, "已选取 %.1f 秒", chosen / 1000f));
    }
}
