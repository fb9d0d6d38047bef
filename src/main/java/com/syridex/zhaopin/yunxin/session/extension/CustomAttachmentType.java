package com.syridex.zhaopin.yunxin.session.extension;

/**
 * 自定义消息子类型
 */

public interface CustomAttachmentType {
    /**
     * 贴图
     */
    int Sticker = 3;
    /**
     * 阅后即焚
     */
    int SnapChat = 2;
    /**
     * 猜拳
     */
    int Guess = 1;
    /**
     * 白板
     */
    int RTS = 4;
    /**
     * 索要电话
     */
    int PHONE = 5;
    /**
     * 同意交换电话
     */
    int PHONEAGREE = 6;
    /**
     * 拒绝交换电话
     */
    int PHONEREFUSED = 7;
    /**
     * 索要微信
     */
    int WECHAT = 8;
    /**
     * 同意交换微信
     */
    int WECHATAGREE = 9;
    /**
     * 拒绝交换微信
     */
    int WECHATREFUSED = 10;
    /**
     * 发送面试邀请
     */
    int INTERVIEW = 11;
    /**
     * 同意面试邀请
     */
    int INTERVIEWAGREE = 12;
    /**
     * 拒绝面试邀请
     */
    int INTERVIEWREFUSED = 13;
    /**
     * 打招呼
     */
    int SAYHELLO = 14;
    /**
     * 离线回复
     */
    int OFFLINEREPLY = 15;
    /**
     * 发送视频面试邀请
     */
    int VideoInterview = 17;
    /**
     * 同意面试邀请
     */
    int AgreeVideoInterview = 18;
    /**
     * 拒绝面试邀请
     */
    int RefusedVideoInterview = 19;
    /**
     * 视频面试超时
     */
    int VideoInterviewOvertime = 20;
    /**
     * 视频面试邀请提醒
     */
    int VideoInterviewStart = 21;
    /**
     * 视频面试-您可以请求视频面试
     */
    int YouCanVideoInterview = 22;
    /**
     * 视频面试标记
     */
    int VideoInterviewMark = 23;
    /**
     * 发送简历
     */
    int SendResume = 24;
    /**
     * 自动沟通
     */
    int AutoCommunicateByServer = 25;
    /**
     * 给自己的头标识
     */
    int HEADER = 1000;
    /**
     * 自动沟通
     */
    int AUTOCOMMUNICATE = 1001;
    /**
     * 诈骗消息举报
     */
    int FRAUDREPORT = 1002;

}
