/*
 * Holds the server base address, the default-avatar and QR-directory paths built from it, and
 * mutable static flags that any class can read or write. SERVER_URL comes from a system property,
 * with a fallback. DEFAULT_HEAD, QRSAVEURL and the page URLs of SyridexInterfaceUrl are built
 * once, when their classes initialize. So a later change to SERVER_URL does not reach them. The
 * flags are plain static fields with no synchronization.
 */
package com.syridex.zhaopin.constants;

import android.os.Environment;

/**
 * 全局常量与运行时标志.
 */
public class SyridexConstants {

    /**
     * 服务器地址 (以 "/" 结尾). Set with the system property {@code syridex.server}; the API paths
     * of {@link SyridexInterfaceUrl} and the H5 pages are resolved against it.
     */
    public static String SERVER_URL = System.getProperty("syridex.server", "http://127.0.0.1:8080/");

    /** 当前加密密钥 (common/getSecretIndex.do 返回的 index 选出). */
    public static String CURRENTKEY = "shangshabannetwork";

    /** 默认头像. */
    public static final String[] DEFAULT_HEAD = {
            SERVER_URL + "h5/images/default_head_0.png",
            SERVER_URL + "h5/images/default_head_1.png",
            SERVER_URL + "h5/images/default_head_2.png",
            SERVER_URL + "h5/images/default_head_3.png",
            SERVER_URL + "h5/images/default_head_4.png"
    };

    /** 二维码图片保存目录. */
    public static final String QRSAVEURL = externalStoragePath() + "/";

    /** 客服微信号. */
    public static final String WECHAT_KEFU = "zhaopin_kefu";

    /** 上传配置已取到. */
    public static boolean OSSFLAG = false;
    /** 是否已选择全部职位. */
    public static boolean isAllPosition = false;
    /** 当前在线 (前台). */
    public static boolean isOnline = false;
    /** X5 内核是否加载成功. */
    public static boolean isX5Load = false;
    /** 非WIFI下是否允许播放视频. */
    public static boolean isAgreePlayWithoutWIFI = false;
    /** 是否绑定微信: 1 是. */
    public static int isBind = 0;
    /** 是否关注公众号: 1 是. */
    public static int isSubscribe = 0;
    /** 当前用户昵称. */
    public static String USERNAME = "";

    /** The shared storage directory; outside a device (a JVM without storage) the temp directory. */
    private static String externalStoragePath() {
        // Environment is asked first; on a device this gives the shared storage path.
        try {
            return Environment.getExternalStorageDirectory().getPath();
        } catch (RuntimeException e) {
            // Any runtime exception from Environment lands here. QRSAVEURL then appends "/" to
            // whichever path this method returned.
            return System.getProperty("java.io.tmpdir");
        }
    }
}
