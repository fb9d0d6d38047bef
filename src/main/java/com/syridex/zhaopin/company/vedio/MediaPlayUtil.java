/*
 * Keeps one MediaPlayer and one path in static fields shared across the process, with getInitanse
 * checking the player under a class-wide lock.
 */
package com.syridex.zhaopin.company.vedio;

import android.media.MediaPlayer;

public class MediaPlayUtil {

    private static MediaPlayer mediaPlayer;
    private static String pathString;

    public static void getInitanse(String path) {
        if (mediaPlayer == null) {
            synchronized (MediaPlayUtil.class) {
                if (mediaPlayer == null) {

                }
            }
        }

    }

}
