// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

/** Editing constants and value classes. */
public class TXVideoEditConstants {
    public static final int PREVIEW_RENDER_MODE_FILL_SCREEN = 1;
    public static final int PREVIEW_RENDER_MODE_FILL_EDGE = 2;

    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;
    public static final int VIDEO_COMPRESSED_1080P = 4;

    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode = PREVIEW_RENDER_MODE_FILL_EDGE;
    }

    public static class TXVideoInfo {
        public Bitmap coverImage;
        /** ms */
        public long duration;
        public long fileSize;
        public float fps;
        public int bitrate;
        public int width;
        public int height;
        public int audioSampleRate;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
