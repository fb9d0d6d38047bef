/*
 * Plain data and constants for one short-video publish: the caller fills a TXPublishParam, hears
 * byte progress and then a TXPublishResult through ITXVideoPublishListener, and compares retCode
 * with the PUBLISH_RESULT_ constants.
 */
package com.syridex.zhaopin.tencentvideo;

/**
 * 短视频发布的参数、结果和回调 (used with TXUGCPublish).
 */
public class TXUGCPublishTypeDef {

    /** 发布成功. */
    public static final int PUBLISH_RESULT_OK = 0;
    /** 参数错误: 视频文件为空或不存在. */
    public static final int PUBLISH_RESULT_PARAM_ERROR = 1;
    /** 上传失败: 网络或服务器出错. */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 2;

    /**
     * Input for one publish; an empty videoPath or one naming no file corresponds to
     * PUBLISH_RESULT_PARAM_ERROR.
     */
    public static class TXPublishParam {
        /** 上传签名 (from the app server). */
        public String signature;
        /** 视频文件路径, 必填. */
        public String videoPath;
        /** 封面图片路径, 可为空. */
        public String coverPath;
        /** 视频名称 (the title). */
        public String fileName;
    }

    public static class TXPublishResult {
        /** PUBLISH_RESULT_OK on success. */
        public int retCode;
        public String descMsg;
        /** The id the server gave the uploaded video. */
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        /** Bytes sent so far of all the bytes to send (video and cover). */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /**
         * Receives the final result; check retCode before relying on videoId or the URLs.
         */
        void onPublishComplete(TXPublishResult result);
    }
}
