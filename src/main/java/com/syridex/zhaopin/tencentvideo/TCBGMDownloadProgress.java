/*
 * Downloads one song over HttpURLConnection on its own thread into a bgm folder, writing to a
 * .part file and renaming it to the final .mp3 only after the whole body is read. Progress,
 * success and failure are posted through mMainHandler, so the listener's callbacks run on the main
 * thread. Name, list position and URL are fixed at construction, so each song needs its own
 * instance.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 背景音乐下载: fetches one song from its URL into the music folder on a background thread and
 * reports progress and the outcome (on the main thread) to the listener given to start.
 */
public class TCBGMDownloadProgress {

    public interface Downloadlistener {
        /** @param tag the position given to the constructor */
        void onDownloadSuccess(String filePath, String tag);

        void onDownloadProgress(int percent);

        void onDownloadFail(String errMessage);
    }

    private final String mSongName;
    private final int mPosition;
    private final String mUrl;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TCBGMDownloadProgress(String songName, int position, String url) {
        mSongName = songName;
        mPosition = position;
        mUrl = url;
    }

    /**
     * Returns at once; each call starts a separate thread, so calling twice downloads the same
     * song twice.
     */
    public void start(final Downloadlistener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "TCBGMDownload").start();
    }

    private static File musicFolder() {
        Context context = VideoUtil.getContext();
        // Uses the app's external files folder when VideoUtil has a context and storage is
        // available, otherwise a TXUGC folder on external storage.
        File base = context != null ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = new File(Environment.getExternalStorageDirectory(), "TXUGC");
        }
        return new File(base, "bgm");
    }

    private void download(final Downloadlistener listener) {
        File folder = musicFolder();
        folder.mkdirs();
        // Characters not allowed in file names, such as / or :, become underscores, so "A/B" is
        // saved as "A_B.mp3".
        final File target = new File(folder, mSongName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp3");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            int code = connection.getResponseCode();
            // Any status from 200 to 299 passes; 404 / 100 is 4, so it fails.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            // getContentLength is -1 when the length is unknown, and then no progress is reported.
            long total = connection.getContentLength();
            long received = 0;
            int lastPercent = -1;
            File partial = new File(folder, target.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    received += n;
                    if (total > 0) {
                        // For example, 3,000 of 12,000 bytes gives 25; long arithmetic keeps
                        // received * 100 from overflowing.
                        final int percent = (int) (received * 100 / total);
                        // Posts only when the whole percent changes, so there are at most about
                        // 101 posts instead of one per buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloadProgress(percent);
                                }
                            });
                        }
                    }
                }
            }
            // The .mp3 name is given only to a complete body, so an interrupted transfer leaves
            // just the .part file.
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move " + partial + " to " + target);
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The list position goes back as text in the tag argument.
                    listener.onDownloadSuccess(target.getAbsolutePath(), String.valueOf(mPosition));
                }
            });
        } catch (final IOException e) {
            // MalformedURLException is an IOException, so a bad URL is also reported through
            // onDownloadFail.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFail("下载失败: " + e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
