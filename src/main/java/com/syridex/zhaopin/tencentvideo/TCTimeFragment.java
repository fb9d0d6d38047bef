package com.syridex.zhaopin.tencentvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 时间特效: 无, 倒放, 反复, 慢动作. The choice (with the current time of the progress strip as its
 * start) is kept in TCTimeViewInfoManager; 倒放 also marks the session reversed in
 * TCVideoEditerWrapper, which the editing screen's play button follows.
 */
public class TCTimeFragment extends BaseEditFragment {

    private static final String[] NAMES = {"无", "倒放", "反复", "慢动作"};
    private static final int[] EFFECTS = {TCTimeViewInfoManager.NONE_EFFECT, TCTimeViewInfoManager.REVERSE_EFFECT,
            TCTimeViewInfoManager.REPEAT_EFFECT, TCTimeViewInfoManager.SPEED_EFFECT};

    private final TextView[] mItems = new TextView[NAMES.length];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            final int effect = EFFECTS[i];
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseEffect(effect);
                }
            });
            mItems[i] = item;
            root.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        showChoice();
        return root;
    }

    private void chooseEffect(int effect) {
        long start = effect == TCTimeViewInfoManager.NONE_EFFECT ? 0 : TCVideoEffectActivity.currentTimeOf(getActivity());
        TCTimeViewInfoManager.getInstance().setCurrentEffect(effect, start);
        TCVideoEditerWrapper.getInstance().setReverse(effect == TCTimeViewInfoManager.REVERSE_EFFECT);
        showChoice();
    }

    private void showChoice() {
        int current = TCTimeViewInfoManager.getInstance().getCurrentEffect();
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setTextColor(EFFECTS[i] == current ? 0xFFFB6749 : Color.WHITE);
        }
    }
}
