package com.syridex.zhaopin.tencentvideo;

import java.util.Locale;

/**
 * 时间格式化工具.
 */
public class TCUtils {

    /** 毫秒转为 "分:秒", e.g. 65400 gives "01:05". */
    public static String duration(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
