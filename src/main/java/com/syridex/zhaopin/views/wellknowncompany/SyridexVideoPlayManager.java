/*
 * Keeps one lazily created MediaPlayer set to the music stream, which every caller shares through
 * getInstance. A new video follows the player's state machine: reset, setDataUrl, setDisplay,
 * setOnPreparedListener, prepareAsyn, then start from the prepared callback. Calls out of order
 * raise IllegalStateException, which these wrappers catch and only print. start and pause are
 * static and act on the shared instance.
 */
package com.syridex.zhaopin.views.wellknowncompany;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one MediaPlayer shared by all video cells of a list: only one video plays at a time.
 * {@link #playPosition} and {@link #currentPlayingUrl} tell which list item owns the player now.
 */
public class SyridexVideoPlayManager {

    /** List position of the item that last claimed the player (-1: none). */
    public static int playPosition = -1;
    /** Address of the video that last claimed the player. */
    public static String currentPlayingUrl;

    /**
     * Created on first getInstance; the synchronized method stops two threads from each creating a
     * player.
     */
    private static SyridexVideoPlayManager instance;

    private MediaPlayer player;

    private SyridexVideoPlayManager() {
        player = new MediaPlayer();
        // The stream type is set once, while the player is still idle.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public static synchronized SyridexVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new SyridexVideoPlayManager();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * Back to the idle state, ready for a new video.
     */
    public void reset() {
        // Required before setDataUrl when the player already holds a source; otherwise
        // setDataSource throws, and setDataUrl only prints the error.
        player.reset();
    }

    /**
     * Failures are only printed. The player then has no source, so prepareAsyn fails too and the
     * prepared listener never fires.
     */
    public void setDataUrl(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /**
     * Prepares in the background; the prepared listener is told when playback can start.
     */
    public void prepareAsyn() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public static void start() {
        try {
            getInstance().player.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The isPlaying check skips pause when nothing is playing; pausing from the wrong state would
     * throw.
     */
    public static void pause() {
        try {
            if (getInstance().player.isPlaying()) {
                getInstance().player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
