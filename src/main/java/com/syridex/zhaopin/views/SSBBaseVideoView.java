/*
 * Extends the jiaozi standard player with an auto-play entry, a mobile-data prompt and a UI reset.
 * autoPlayVideo checks three permission flags and either starts playback or shows the prompt. The
 * prompt's accept button sets all the flags before starting, so later calls start directly.
 * IS_ALLOW_PHONE_DATA is static and shared by every instance.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syridex.zhaopin.constants.SyridexConstants;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Video cell of the app's lists over the jiaozi player. {@link #thumb} is the cover picture the
 * adapters load into. {@link #autoPlayVideo()} starts playback on Wi-Fi at once and on a mobile
 * network only after the user has agreed once to use mobile data ({@link #IS_ALLOW_PHONE_DATA}).
 */
public class SSBBaseVideoView extends JZVideoPlayerStandard {

    /**
     * true once the user has agreed to play videos over mobile data in this run of the app.
     */
    public static boolean IS_ALLOW_PHONE_DATA = false;

    /**
     * Cover picture shown before playback (the player's thumb view).
     */
    public ImageView thumb;

    public SSBBaseVideoView(Context context) {
        super(context);
    }

    public SSBBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // thumb has no initializer because init may run from the player's constructor before this
        // class's field initializers, and an initializer would then reset thumb to null.
        thumb = thumbImageView;
    }

    /**
     * Starts playback without a tap: directly on Wi-Fi or when mobile data was allowed, otherwise
     * after asking.
     */
    public void autoPlayVideo() {
        // Without a data source there is nothing to start.
        if (dataSourceObjects == null) {
            return;
        }
        if (IS_ALLOW_PHONE_DATA || SyridexConstants.isAgreePlayWithoutWIFI || JZUtils.isWifiConnected(getContext())) {
            startVideo();
        } else {
            showWifiDialog();
        }
    }

    /**
     * Asks before playing over mobile data; "继续播放" allows it for the rest of the run.
     */
    @Override
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("当前为非WiFi网络，继续播放将消耗手机流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        IS_ALLOW_PHONE_DATA = true;
                        SyridexConstants.isAgreePlayWithoutWIFI = true;
                        // The player's own WIFI_TIP_DIALOG_SHOWED flag is set too, along with both
                        // app flags.
                        WIFI_TIP_DIALOG_SHOWED = true;
                        startVideo();
                    }
                })
                .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining sets no flag, so the next autoPlayVideo asks again.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Puts the cell back to its idle look (cover and start button, no progress), e.g. when it
     * scrolls out of sight.
     */
    public void restoreUi() {
        // The timer is cancelled first so that no tick writes progress back after the reset.
        cancelProgressTimer();
        changeUiToNormal();
        resetProgressAndTime();
    }
}
