package com.syridex.zhaopin.tencentvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 编辑用工具: 按尺寸解码图片, 生成输出视频路径.
 */
public class TCEditerUtil {

    private static final String OUTPUT_DIR_NAME = "TXUGC";

    /**
     * Decodes the image at path, scaled down by a power of two so that it is no smaller than
     * reqWidth x reqHeight where possible. Null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 生成视频输出路径: &lt;external storage&gt;/TXUGC/TXVideo_&lt;time&gt;.mp4, the folder created. */
    public static String generateVideoPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), OUTPUT_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        return new File(dir, "TXVideo_" + time + ".mp4").getAbsolutePath();
    }
}
