package com.syridex.zhaopin.tencentvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 动态特效: a tap on an effect marks it on the clip from the current time of the progress strip
 * for one second (or up to the end of the clip); 撤销 removes the last mark. The marks are kept in
 * TCMotionViewInfoManager.
 */
public class TCMotionFragment extends BaseEditFragment {

    private static final String ARG_FROM = "from";
    private static final long MARK_MS = 1000;
    private static final String[] NAMES = {"灵魂出窍", "分屏", "动感光波", "暗黑幻影", "幻觉"};

    private TextView mTvMarks;

    public TCMotionFragment() {
    }

    /** @param from the screen showing this panel ("effect", "effect2") */
    public TCMotionFragment(String from) {
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView item = text(NAMES[i], pad);
            final int effectType = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMark(effectType);
                }
            });
            row.addView(item);
        }
        scroll.addView(row);
        root.addView(scroll);

        LinearLayout bottom = new LinearLayout(getContext());
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        mTvMarks = text("", pad);
        bottom.addView(mTvMarks, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView undo = text("撤销", pad);
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCMotionViewInfoManager.getInstance().removeLastMarkInfo();
                showMarks();
            }
        });
        bottom.addView(undo);
        root.addView(bottom);
        showMarks();
        return root;
    }

    private TextView text(String value, int pad) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void addMark(int effectType) {
        long start = TCVideoEffectActivity.currentTimeOf(getActivity());
        long end = Math.min(start + MARK_MS, TCVideoEffectActivity.durationOf(getActivity()));
        if (end <= start) {
            return;
        }
        TCMotionViewInfoManager.getInstance().addMarkInfo(new TCMotionViewInfoManager.MarkInfo(effectType, start, end));
        showMarks();
    }

    private void showMarks() {
        mTvMarks.setText(String.format(Locale.CHINA, "已添加 %d 个特效",
                TCMotionViewInfoManager.getInstance().getMarkInfoList().size()));
    }
}
