/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x, not
 * served here). It is the served kernel's RefreshHeader, so the kernel's SmartRefreshLayout takes
 * a view implementing it as its header. Every hook has a default, so a plain View subclass can
 * implement it and override only the hooks it draws with (onMoving, onStartAnimator, onFinish,
 * onStateChanged, setPrimaryColors ...).
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {

    /** The header is the implementing view itself. */
    @NonNull
    @Override
    default View getView() {
        return (View) this;
    }

    /** The header moves down with the content. */
    @NonNull
    @Override
    default SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    default void setPrimaryColors(int... colors) {
    }

    @Override
    default void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    default void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    default void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Milliseconds the header stays after the refresh ends (0: closes at once). */
    @Override
    default int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    default boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    default void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
