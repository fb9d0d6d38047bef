/*
 * Finds and downloads background music for recording. It scans the device audio library for mp3
 * tracks and fetches remote tracks through TCBGMDownloadProgress, storing each downloaded file
 * path in default shared preferences keyed by song name. One lazily created instance holds the
 * resolver, the preferences and a single optional listener. downloadBgmInfo reports the duration
 * and formatted time, or the failure, to that listener, while downloadBgmInfos only fills the path
 * cache for songs not yet stored. timeParse turns milliseconds into minutes:seconds text.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.basic.log.TXCLog;

import java.util.ArrayList;

/**
 * 加载背景音乐的管理类
 */
public class TCBGMRecordManager {
    private static final String TAG = "TCBGMRecordManager";

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static TCBGMRecordManager      sInstance;
    private final  ContentResolver         mContentResolver;
    private final  Context                 mContext;
    private        LoadBgmListener         mLoadBgmListener;
    private        SharedPreferences       mPrefs;

    private TCBGMRecordManager(Context context) {
        // Preferences come from VideoUtil.getContext() rather than from the context argument; only
        // the application context is kept, so the instance does not hold the caller's activity.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(VideoUtil.getContext());
        mContext = context.getApplicationContext();
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    public static TCBGMRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TCBGMRecordManager(context);
        }
        return sInstance;
    }

    /**
     * The field is read when a download callback fires, so the listener set last receives pending
     * results; with null, results are dropped.
     */
    public void setOnLoadBgmListener(LoadBgmListener loadBgmListener) {
        mLoadBgmListener = loadBgmListener;
    }

    /**
     * 从媒体库中查询本地的 mp3 背景音乐
     * @return 时长大于 0 的 mp3 音乐列表
     */
    public ArrayList<TCBGMInfo> getAllMusic() {
        ArrayList<TCBGMInfo> mp3Infos = new ArrayList<>();
        // Any exception during the scan is swallowed and the tracks gathered so far are returned.
        try {
            String[] cursor_cols = { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION };
            Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor_cols, null, null, null);
            // The query may yield no cursor; the empty list is returned then.
            if (cursor == null) return mp3Infos;
            if (cursor.moveToFirst()) {
                do {
                    TCBGMInfo mp3Info = new TCBGMInfo();
                    mp3Info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                    // Rows with zero or negative duration are skipped before the path is read, and
                    // the path suffix check is case sensitive, so a ".MP3" file is left out.
                    if (mp3Info.getDuration() > 0) {
                        mp3Info.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        if (mp3Info.getPath().endsWith(".mp3")) {
                            mp3Info.setSongName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                            mp3Info.setSingerName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                            mp3Info.setFormatDuration(TCUtils.duration(mp3Info.getDuration()));
                            Log.i(TAG, "getAllMusic: info = " + mp3Info.toString());
                            mp3Infos.add(mp3Info);
                        }
                    }
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e) {
        }
        return mp3Infos;
    }

    /**
     * Names and URLs are paired by index, so songUrls must be at least as long as songNames; the
     * listener is not notified by this batch path.
     */
    public void downloadBgmInfos(final String[] songNames, final String[] songUrls) {
        int songCount = songNames.length;
        for (int i = 0; i < songCount; i++) {
            final String songName = songNames[i];
            String filePath = this.mPrefs.getString(songName, "");
            // An empty default marks a song never downloaded; songs with a stored path are not
            // fetched again.
            if (TextUtils.isEmpty(filePath)) {
                // Position 0 is passed for every song in the batch.
                new TCBGMDownloadProgress(songName, 0, songUrls[i]).start(new TCBGMDownloadProgress.Downloadlistener() {
                    public void onDownloadSuccess(String path, String tag) {
                        TXCLog.i(TAG, "onDownloadSuccess, filePath = " + path);
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(path);
                        mPrefs.edit().putString(songName, path).apply();
                    }

                    public void onDownloadProgress(int percent) {
                        TXCLog.i(TAG, "downloadBgmInfo, progress = " + percent);
                    }

                    public void onDownloadFail(String errMessage) {
                    }
                });
            }
        }
    }

    /**
     * The position given here returns as the id argument of onDownloadSuccess and is forwarded to
     * the listener.
     */
    public void downloadBgmInfo(final String songName, int position, String songUrl) {
        new TCBGMDownloadProgress(songName, position, songUrl).start(new TCBGMDownloadProgress.Downloadlistener() {
            public void onDownloadSuccess(String filePath, String id) {
                TXCLog.i(TAG, "onDownloadSuccess, filePath = " + filePath);
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(filePath);
                // The duration is read as a millisecond string for timeParse.
                long songDuration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // For example, 185400 ms gives minute 3 and 5400 ms, which rounds to 5 seconds, so
                // "03:05".
                String formatDuration = timeParse(songDuration);
                if (mLoadBgmListener != null) {
                    mLoadBgmListener.onBgmDownloadSuccess(filePath, id, songDuration, formatDuration);
                }
                // The path is cached only after the listener has been told, so a later
                // downloadBgmInfos call skips this song.
                mPrefs.edit().putString(songName, filePath).apply();
            }

            public void onDownloadProgress(int percent) {
                TXCLog.i(TAG, "downloadBgmInfo, progress = " + percent);
            }

            // Nothing is written to preferences on failure, so a later batch call will try the
            // song again.
            public void onDownloadFail(String errMessage) {
                if (mLoadBgmListener != null) {
                    mLoadBgmListener.onDownloadFail(errMessage);
                }
            }
        });
    }

    public static String timeParse(long duration) {
        long minute = duration / 60000;
        // Seconds are rounded to the nearest whole second, while minutes are truncated by integer
        // division.
        long seconds = Math.round((duration % 60000) / 1000.0f);
        String time = "";
        if (minute < 10) {
            time = time + "0";
        }
        String time2 = time + minute + ":";
        if (seconds < 10) {
            time2 = time2 + "0";
        }
        return time2 + seconds;
    }

    /**
     * onBgmList and onDownloadProgress are not called by this class; only success and failure are
     * delivered from downloadBgmInfo.
     */
    public interface LoadBgmListener {
        void onBgmDownloadSuccess(String filePath, String id, long songDuration, String formatDuration);

        void onBgmList(ArrayList<TCBGMInfo> bgmList);

        void onDownloadFail(String errMessage);

        void onDownloadProgress(int percent);

    }
}
