/*
 * Plain holder for one song's name, singer, local path and length, kept both in milliseconds and
 * as preformatted text; fields start null or 0 and change only through the setters.
 */
package com.syridex.zhaopin.tencentvideo;

/**
 * 背景音乐信息: one song that can be put under the video.
 */
public class TCBGMInfo {

    private String songName;
    private String singerName;
    private String path;
    private long duration;
    /**
     * Set by whoever builds the object; nothing here derives it from duration, so the two can
     * disagree if only one is set.
     */
    private String formatDuration;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    /** 本地文件路径. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 时长(ms). */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** 时长, "分:秒". */
    public String getFormatDuration() {
        return formatDuration;
    }

    public void setFormatDuration(String formatDuration) {
        this.formatDuration = formatDuration;
    }

    /**
     * Lists every field, for logging.
     */
    @Override
    public String toString() {
        return "TCBGMInfo{songName='" + songName + "', singerName='" + singerName + "', path='" + path
                + "', duration=" + duration + ", formatDuration='" + formatDuration + "'}";
    }
}
