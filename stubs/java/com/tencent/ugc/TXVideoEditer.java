// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor. Preview calls do nothing (no renderer). generateVideo reports progress in steps and then
 * completion, having written the output file: a copy of the source video when one was set,
 * otherwise a small media file describing the picture slideshow.
 */
public class TXVideoEditer {
    private static final long PICTURE_MS = 3000;
    private static final int STEPS = 10;
    private static final long STEP_MS = 50;

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXVideoGenerateListener generateListener;
    private String sourcePath;
    private final List<Bitmap> pictures = new ArrayList<>();
    private long cutStart;
    private long cutEnd;
    private int generation;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the file exists, -1 otherwise */
    public int setVideoPath(String path) {
        if (path == null || !new File(path).exists()) {
            return -1;
        }
        sourcePath = path;
        pictures.clear();
        return 0;
    }

    /** 0 accepted, -1 for no pictures */
    public int setPictureList(List<Bitmap> bitmaps, int fps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return -1;
        }
        pictures.clear();
        pictures.addAll(bitmaps);
        sourcePath = null;
        return 0;
    }

    /** the slideshow's length in ms */
    public long setPictureTransition(int type) {
        return pictures.size() * PICTURE_MS;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void startPlayFromTime(long startMs, long endMs) {
    }

    public void previewAtTime(long timeMs) {
    }

    public void pausePlay() {
    }

    public void resumePlay() {
    }

    public void stopPlay() {
    }

    /**
     * The range is only stored: complete copies the whole source, where the SDK trims the output
     * to this range.
     */
    public void setCutFromTime(long startMs, long endMs) {
        cutStart = startMs;
        cutEnd = endMs;
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setFilter(Bitmap filter) {
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    /**
     * videoCompressed is ignored: the SDK encodes at the chosen resolution, but here the output is
     * the unchanged source or a file with no tracks.
     */
    public void generateVideo(int videoCompressed, final String outputPath) {
        final int mine = ++generation;
        for (int i = 1; i <= STEPS; i++) {
            final float progress = i / (float) STEPS;
            final boolean last = i == STEPS;
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mine != generation) {
                        return;
                    }
                    TXVideoGenerateListener l = generateListener;
                    if (l != null) {
                        l.onGenerateProgress(progress);
                    }
                    if (last) {
                        complete(outputPath, l);
                    }
                }
            }, i * STEP_MS);
        }
    }

    private void complete(String outputPath, TXVideoGenerateListener l) {
        boolean ok;
        if (sourcePath != null) {
            ok = MediaFiles.copy(sourcePath, outputPath);
        } else if (!pictures.isEmpty()) {
            ok = MediaFiles.writeVideo(outputPath, "slideshow of " + pictures.size() + " pictures, "
                    + setPictureTransition(0) + " ms");
        } else {
            ok = false;
        }
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = ok ? TXVideoEditConstants.GENERATE_RESULT_OK : TXVideoEditConstants.GENERATE_RESULT_FAILED;
        result.descMsg = ok ? "视频生成成功" : "视频生成失败";
        if (l != null) {
            l.onGenerateComplete(result);
        }
    }

    /** stops a running generateVideo: no further progress or completion is reported */
    public void cancel() {
        generation++;
    }

    public void release() {
        generation++;
        generateListener = null;
        pictures.clear();
    }
}
