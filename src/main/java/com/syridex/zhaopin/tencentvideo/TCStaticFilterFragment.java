package com.syridex.zhaopin.tencentvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.syridex.zhaopin.partactivity.R;
import com.tencent.ugc.TXVideoEditer;

/**
 * 滤镜: the filter list (无 and the eight colour filters). A choice is set on the editor and its
 * position kept in TCStaticFilterViewInfoManager.
 */
public class TCStaticFilterFragment extends BaseEditFragment {

    private static final String[] NAMES = {"无", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};
    private static final int[] FILTERS = {0, R.drawable.filter_langman, R.drawable.filter_qingxin,
            R.drawable.filter_weimei, R.drawable.filter_fennen, R.drawable.filter_huaijiu,
            R.drawable.filter_landiao, R.drawable.filter_qingliang, R.drawable.filter_rixi};

    private final TextView[] mItems = new TextView[NAMES.length];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseFilter(position);
                }
            });
            mItems[i] = item;
            row.addView(item);
        }
        scroll.addView(row);
        showChoice();
        return scroll;
    }

    private void chooseFilter(int position) {
        Bitmap filter = position == 0 ? null : BitmapFactory.decodeResource(getResources(), FILTERS[position]);
        TXVideoEditer editer = TCVideoEditerWrapper.getInstance().getEditer();
        if (editer != null) {
            editer.setFilter(filter);
        }
        TCStaticFilterViewInfoManager.getInstance().setCurrentPosition(position);
        showChoice();
    }

    private void showChoice() {
        int current = TCStaticFilterViewInfoManager.getInstance().getCurrentPosition();
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setTextColor(i == current ? 0xFFFB6749 : Color.WHITE);
        }
    }
}
