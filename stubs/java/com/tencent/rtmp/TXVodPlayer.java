// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

/**
 * On-demand player without a renderer: it reads the source's length and reports the player
 * events (prepared, begin, end after that length; file-not-found for a missing file).
 */
public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private boolean playing;
    private boolean loop;
    private long durationMs;
    private long startedAt;
    private long positionMs;
    private final Runnable ender = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (loop) {
                startedAt = android.os.SystemClock.uptimeMillis();
                positionMs = 0;
                main.postDelayed(this, Math.max(durationMs, 1));
                return;
            }
            playing = false;
            positionMs = durationMs;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, null);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * The view is only kept and nothing is ever drawn into it, whereas the SDK renders the video
     * into the view set here.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * The flag is ignored here, so startPlay always starts at once; in the SDK, turning autoplay
     * off only loads the source and waits for resume.
     */
    public void setAutoPlay(boolean autoPlay) {
    }

    /**
     * Nothing is decoded or played here: the end event is only timed from the length read from the
     * metadata. A source that is not an absolute path is accepted without checking that it exists.
     */
    public int startPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty() || (url.startsWith("/") && !new File(url).exists())) {
            event(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, "文件不存在");
            return -1;
        }
        durationMs = readDuration(url);
        playing = true;
        positionMs = 0;
        startedAt = android.os.SystemClock.uptimeMillis();
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, null);
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
        main.postDelayed(ender, durationMs);
        return 0;
    }

    private static long readDuration(String url) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(url);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void event(final int id, final String msg) {
        final ITXVodPlayListener l = listener;
        if (l == null) {
            return;
        }
        final Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        if (msg != null) {
            b.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onPlayEvent(TXVodPlayer.this, id, b);
            }
        });
    }

    public void pause() {
        if (playing) {
            positionMs += android.os.SystemClock.uptimeMillis() - startedAt;
            playing = false;
            main.removeCallbacks(ender);
        }
    }

    public void resume() {
        if (!playing && durationMs > positionMs) {
            playing = true;
            startedAt = android.os.SystemClock.uptimeMillis();
            main.postDelayed(ender, durationMs - positionMs);
        }
    }

    public void seek(int seconds) {
        positionMs = Math.min(durationMs, Math.max(0, seconds * 1000L));
        if (playing) {
            main.removeCallbacks(ender);
            startedAt = android.os.SystemClock.uptimeMillis();
            main.postDelayed(ender, durationMs - positionMs);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        main.removeCallbacks(ender);
        return 0;
    }
}
