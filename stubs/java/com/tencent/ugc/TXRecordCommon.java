// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import android.os.Bundle;

/** Recording constants, configs, result and listener. */
public class TXRecordCommon {
    public static final int VIDEO_QUALITY_LOW = 0;
    public static final int VIDEO_QUALITY_MEDIUM = 1;
    public static final int VIDEO_QUALITY_HIGH = 2;

    public static final int VIDEO_RESOLUTION_360_640 = 0;
    public static final int VIDEO_RESOLUTION_540_960 = 1;
    public static final int VIDEO_RESOLUTION_720_1280 = 2;
    public static final int VIDEO_RESOLUTION_1080_1920 = 3;

    public static final int VIDEO_ASPECT_RATIO_9_16 = 0;
    public static final int VIDEO_ASPECT_RATIO_3_4 = 1;
    public static final int VIDEO_ASPECT_RATIO_1_1 = 2;

    public static final int RECORD_SPEED_SLOWEST = 0;
    public static final int RECORD_SPEED_SLOW = 1;
    public static final int RECORD_SPEED_NORMAL = 2;
    public static final int RECORD_SPEED_FAST = 3;
    public static final int RECORD_SPEED_FASTEST = 4;

    /** onRecordEvent: a part ended (pause) */
    public static final int EVT_ID_PAUSE = 1;
    public static final int EVT_CAMERA_CANNOT_USE = 3;
    public static final int EVT_MIC_CANNOT_USE = 4;
    public static final String EVT_PARAM_PART_DURATION = "EVT_PARAM_PART_DURATION";

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_OK_LESS_THAN_MINDURATION = 1;
    public static final int RECORD_RESULT_OK_REACHED_MAXDURATION = 2;
    public static final int RECORD_RESULT_FAILED = -1;

    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int START_RECORD_ERR_VIDEO_PATH_IS_EMPTY = -2;
    public static final int START_RECORD_ERR_NOT_INIT = -4;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    /** preset recording settings; durations in ms */
    public static class TXUGCSimpleConfig {
        public int videoQuality = VIDEO_QUALITY_MEDIUM;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public boolean isFront = true;
        public boolean touchFocus;
        public boolean needEdit = true;
    }

    /** custom recording settings; durations in ms */
    public static class TXUGCCustomConfig {
        public int videoResolution = VIDEO_RESOLUTION_540_960;
        public int videoBitrate = 6500;
        public int videoFps = 20;
        public int videoGop = 3;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public boolean isFront = true;
        public boolean touchFocus;
        public boolean needEdit = true;
    }
}
