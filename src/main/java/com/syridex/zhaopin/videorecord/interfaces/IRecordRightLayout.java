/*
 * Contract for the right-hand tool column: the host registers the listener that fits the screen's
 * mode, recording or editing, and pushes flash and countdown state back so the items can show it.
 */
package com.syridex.zhaopin.videorecord.interfaces;

/**
 * Tool column on the right of the recording and editing screens.
 */
public interface IRecordRightLayout {

    /**
     * Recording mode: camera, beauty, flash and countdown items.
     */
    void setOnItemClickListener(OnItemClickListener listener);

    /**
     * Editing mode: beauty, cover and music items.
     */
    void setOnItemClickListener2(OnItemClickListener2 listener);

    void setLampEnable(boolean enable);

    /**
     * 0: flash unavailable, 1: flash on, 2: flash off.
     */
    void setLampIconResource(int lampState);

    void setCountDownResource(boolean isCountDown);

    /**
     * Recording-mode items, one method per tap.
     */
    interface OnItemClickListener {
        void onSwitchCamera();

        void onShowBeautyPanel();

        void onSwitchLamp();

        void onCountDown();
    }

    /**
     * Editing-mode items; onShowBeautyPanel also appears in the recording listener, so a host
     * using both modes implements it twice.
     */
    interface OnItemClickListener2 {
        void onShowBeautyPanel();

        void onEditVideoCover();

        void onShowMusicPanel();
    }
}
