// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

/**
 * Recorder. Preview and effects do nothing (no camera here). A recording runs on the clock: it
 * reports progress every 100 ms, each pause closes a part (a small file in the parts folder), and
 * stopRecord (or reaching the maximum length) writes the video and cover files and reports
 * onRecordComplete on the main thread.
 */
public class TXUGCRecord {
    private static final long TICK_MS = 100;
    private static TXUGCRecord instance;

    /** per-frame hook for custom video processing (never called: no frames here) */
    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private boolean previewing;
    private int minDuration = 5000;
    private int maxDuration = 60000;
    private int width = 540;
    private int height = 960;
    private int aspectRatio = TXRecordCommon.VIDEO_ASPECT_RATIO_9_16;
    private boolean recording;
    private boolean paused;
    private long partStart;
    private String videoPath;
    private String partFolder;
    private String coverPath;
    private boolean torch;
    private int zoom;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording || paused) {
                return;
            }
            long total = currentDuration();
            if (listener != null) {
                listener.onRecordProgress(total);
            }
            if (total >= maxDuration) {
                finish(TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION);
                return;
            }
            main.postDelayed(this, TICK_MS);
        }
    };

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
    }

    public void startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        minDuration = config.minDuration;
        maxDuration = config.maxDuration;
        int[] size = config.videoQuality == TXRecordCommon.VIDEO_QUALITY_HIGH ? new int[]{720, 1280}
                : config.videoQuality == TXRecordCommon.VIDEO_QUALITY_LOW ? new int[]{360, 640} : new int[]{540, 960};
        width = size[0];
        height = size[1];
        previewing = true;
    }

    public void startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        minDuration = config.minDuration;
        maxDuration = config.maxDuration;
        switch (config.videoResolution) {
            case TXRecordCommon.VIDEO_RESOLUTION_360_640:
                width = 360;
                height = 640;
                break;
            case TXRecordCommon.VIDEO_RESOLUTION_720_1280:
                width = 720;
                height = 1280;
                break;
            case TXRecordCommon.VIDEO_RESOLUTION_1080_1920:
                width = 1080;
                height = 1920;
                break;
            default:
                width = 540;
                height = 960;
        }
        previewing = true;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    /** 0 started; -1 already recording; -2 no video path; -4 no preview */
    public int startRecord(String videoPath, String partFolder, String coverPath) {
        if (recording) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        if (videoPath == null || videoPath.isEmpty()) {
            return TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY;
        }
        if (!previewing) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        this.videoPath = videoPath;
        this.partFolder = partFolder;
        this.coverPath = coverPath;
        recording = true;
        paused = false;
        partStart = SystemClock.uptimeMillis();
        main.postDelayed(ticker, TICK_MS);
        return TXRecordCommon.START_RECORD_OK;
    }

    private long currentDuration() {
        long running = recording && !paused ? SystemClock.uptimeMillis() - partStart : 0;
        return partsManager.getDuration() + running;
    }

    /** closes the running part */
    public int pauseRecord() {
        if (!recording || paused) {
            return -1;
        }
        paused = true;
        main.removeCallbacks(ticker);
        closePart();
        return 0;
    }

    private void closePart() {
        int duration = (int) Math.max(0, Math.min(SystemClock.uptimeMillis() - partStart, maxDuration - partsManager.getDuration()));
        String folder = partFolder != null ? partFolder : new File(videoPath).getParent();
        String part = new File(folder, "part_" + System.currentTimeMillis() + "_" + partsManager.getPartsPathList().size() + ".mp4").getPath();
        MediaFiles.writeVideo(part, "part " + duration + " ms");
        partsManager.addPart(part, duration);
        if (listener != null) {
            Bundle b = new Bundle();
            b.putInt(TXRecordCommon.EVT_PARAM_PART_DURATION, duration);
            listener.onRecordEvent(TXRecordCommon.EVT_ID_PAUSE, b);
        }
    }

    /** 0 resumed; -4 no preview; -1 nothing to resume */
    public int resumeRecord() {
        if (!previewing) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        if (!recording || !paused) {
            return -1;
        }
        paused = false;
        partStart = SystemClock.uptimeMillis();
        main.postDelayed(ticker, TICK_MS);
        return 0;
    }

    /** ends the recording; the result arrives through onRecordComplete */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        finish(-100);
        return 0;
    }

    private void finish(int forcedCode) {
        main.removeCallbacks(ticker);
        if (!paused) {
            closePart();
        }
        recording = false;
        paused = false;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        int total = partsManager.getDuration();
        if (partsManager.getPartsPathList().isEmpty()) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = "没有录制内容";
        } else if (MediaFiles.writeVideo(videoPath, "recorded " + total + " ms, " + width + "x" + height
                + ", " + partsManager.getPartsPathList().size() + " parts")) {
            result.retCode = forcedCode >= 0 ? forcedCode
                    : total < minDuration ? TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION : TXRecordCommon.RECORD_RESULT_OK;
            result.descMsg = "录制成功";
            result.videoPath = videoPath;
            // The cover is a plain dark grey JPEG at a quarter of the video size, not a frame of
            // the recording as the SDK writes.
            if (coverPath != null && MediaFiles.writeCover(coverPath, width / 4, height / 4)) {
                result.coverPath = coverPath;
            }
        } else {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = "视频文件写入失败";
        }
        final TXRecordCommon.ITXVideoRecordListener l = listener;
        if (l != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onRecordComplete(result);
                }
            });
        }
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void release() {
        main.removeCallbacks(ticker);
        recording = false;
        paused = false;
        previewing = false;
    }

    // ------------------------------------------------ camera and effects: no camera here

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    /**
     * The speed is ignored: parts are timed by the clock whatever the setting, while the SDK
     * records faster or slower footage.
     */
    public void setRecordSpeed(int speed) {
    }

    /**
     * No camera is switched here; the result only tells whether a preview was started.
     */
    public boolean switchCamera(boolean front) {
        return previewing;
    }

    public boolean toggleTorch(boolean on) {
        torch = on && previewing;
        return previewing;
    }

    /**
     * Always 0 here, while the SDK returns the camera's own zoom limit; setZoom below only stores
     * the value and reports failure.
     */
    public int getMaxZoom() {
        return 0;
    }

    public boolean setZoom(int value) {
        zoom = value;
        return false;
    }

    public void setBeautyDepth(int style, int beauty, int white, int ruddy) {
    }

    public void setBeautyStyle(int style) {
    }

    public void setFilter(Bitmap filter) {
    }

    public void setSpecialRatio(float ratio) {
    }

    public void setEyeScaleLevel(float level) {
    }

    public void setFaceScaleLevel(float level) {
    }

    public void setFaceVLevel(int level) {
    }

    public void setFaceShortLevel(int level) {
    }

    public void setChinLevel(int level) {
    }

    public void setNoseSlimLevel(int level) {
    }

    public void setMotionTmpl(String path) {
    }

    public boolean setGreenScreenFile(String path, boolean loop) {
        return path != null && new File(path).exists();
    }

    // ------------------------------------------------ background music: only its length is read

    /** the length of the music file in ms (0 when unreadable) */
    public int setBGM(String path) {
        return getMusicDuration(path);
    }

    public int getMusicDuration(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * These report success without playing anything, where the SDK plays the music and mixes it
     * into the recording.
     */
    public boolean playBGMFromTime(int startMs, int endMs) {
        return true;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    public boolean setBGMVolume(float volume) {
        return true;
    }

    public boolean setMicVolume(float volume) {
        return true;
    }
}
