/*
 * Contract for applying a mode to an item view held by a RecyclerView.
 */
package com.syridex.zhaopin.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface ItemViewMode {

    void applyToView(View targetView, RecyclerView parent);//应用到视图上
}
