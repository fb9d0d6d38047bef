/*
 * Shrinks image files for storage. resizeImage copies a source under 100 KB unchanged; otherwise
 * it decodes the source downsampled toward a target size and passes the bitmap to compressImage.
 * compressImage lowers JPEG quality in steps until the encoded data is at most 100 KB. It then
 * decodes that data back into a bitmap and hands it to saveImage, which writes it to the output
 * path at quality 30. Every method logs its progress and prints exceptions rather than throwing
 * them.
 */
package com.syridex.zhaopin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;


/**
 * 图片压缩工具类，通过图片的大小，进行压缩。
 *
 */

public class ImageUtil {


    /**
     * 根据bitmap对象进行质量压缩并存储图像
     */
    public static Bitmap compressImage(Bitmap bitmap, String outPath) {
        // Declared outside the try so the finally block can close it; it stays null if the stream
        // is never opened.
        InputStream isBm = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // The quality-100 pass serves to measure and log the starting size, and the loop below
        // tests this same buffer first.
        int baosLength = baos.toByteArray().length;
        Log.i("wan", "图片初始大小是" + baosLength / 1024);

        // The loop tries qualities 80, 70 and so on down to 0, at most nine passes, stopping once
        // the size in whole KB is 100 or less. Example: 150 KB at quality 100, 120 KB at 80 and 90
        // KB at 70 stops after two passes. Data already at 100 KB or less is kept at quality 100.
        options = 80;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // Without the reset each pass would append to the earlier JPEG, and the size test
            // would only grow.
            baos.reset();//重置baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        Log.i("wan", "图片大小大于100kb,进行压缩---现在大小为" + baos.toByteArray().length / 1024 + "画质是" + options);
        Log.i("wan", "压缩后大小是----" + baos.toByteArray().length / 1024 + "kb");
        Bitmap bitmap2 = null;
        try {
            // The chosen JPEG bytes are decoded back so the returned bitmap carries the quality
            // loss. If decoding yields null, the byte-count log throws, the catch prints it,
            // nothing is saved and null is returned.
            isBm = new ByteArrayInputStream(baos.toByteArray());
            Log.i("wan", "isBm的大小是" + isBm.available());
            bitmap2 = BitmapFactory.decodeStream(isBm);
            Log.i("wan", "压缩完后 bitmap大小是" + bitmap2.getByteCount());
            // saveImage re-encodes at quality 30, so the file on disk is produced from this
            // decoded bitmap, not from the bytes measured above.
            saveImage(bitmap2, outPath);
            Log.i("wan", "保存图片的路径是" + outPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (isBm != null)
                try {
                    isBm.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return bitmap2;
    }


    //核心代码，修改图片大小
    public static Bitmap resizeImage(String srcPath, String outPath, int newWidth, int newHeight) {
        //源文件图片
        File earlyOutFile = new File(srcPath);
        Log.i("wan", "传入的文件大小是" + earlyOutFile.length() / 1024);
        // Sizes are whole kilobytes by integer division, so a 102399-byte file counts as 99 KB and
        // is copied unchanged.
        if (earlyOutFile.length() / 1024 < 100) {
            Log.i("wan", "小于100kb不进行压缩");
            copyFile(srcPath, outPath);
            // The original is decoded in full here, with no sampling; this returns null if the
            // file cannot be decoded.
            return BitmapFactory.decodeFile(srcPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //只读取大小。不加载到内存
        // This bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int inSampleSize = 1;
        options.inSampleSize = inSampleSize;
        // For landscape sources each side is divided by the swapped target (width by newHeight),
        // which turns the target box to match the source. Example: 4000x3000 with newWidth 720 and
        // newHeight 1280 gives 4000/1280 = 3 and 3000/720 = 4, averaged to 3. Square images or any
        // zero size skip both branches and keep a sample size of 1.
        if (w > h && w != 0 && h != 0 && newWidth != 0 && newHeight != 0) {
            int sampleSizeW = w / newHeight;
            int sampleSizeH = h / newWidth;
            inSampleSize = (sampleSizeW + sampleSizeH) / 2;
            Log.d("wan", "sampleSize = " + inSampleSize);
            options.inSampleSize = inSampleSize;
        } else if (w < h && w != 0 && h != 0 && newWidth != 0 && newHeight != 0) {
            int sampleSizeW = w / newWidth;
            int sampleSizeH = h / newHeight;
            inSampleSize = (sampleSizeW + sampleSizeH) / 2;
            Log.d("wan", "sampleSize = " + inSampleSize);
            options.inSampleSize = inSampleSize;
        }
        // Turning bounds-only mode off is required, or decodeFile would again return only the
        // dimensions.
        options.inJustDecodeBounds = false;
        Bitmap tagBitmap = BitmapFactory.decodeFile(srcPath, options);
        // A null decode skips compression, so nothing is written to outPath and null is returned.
        tagBitmap = tagBitmap == null ? null : compressImage(tagBitmap, outPath);  //开启质量压缩
        return tagBitmap;
    }

    /**
     * Bitmap bitmap 对象存储成图片在本地
     *
     * @param targetPath 目标路径
     */
    public static void saveImage(Bitmap bitmap, String targetPath) { //目标路径
        // Any existing file at the target is removed first; the stream below then creates it anew.
        File file = new File(targetPath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            try {
                // Quality 30 is applied on top of any earlier compression. A failure here is
                // swallowed so the stream is still flushed and closed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);//存储也要压缩
                Log.i("wan", "最后生成的文件大小是" + file.length() / 1024);
            } catch (Exception e) {
                // 压缩失败时忽略，仍然关闭文件
            }
            out.flush();
            out.close();
            Log.i("wan", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here covers the case where flush or the first close threw.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件复制
     *
     * @param targetPath 目标路径
     */
    public static void copyFile(String srcPath, String targetPath) { //目标路径
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File file = new File(srcPath);
            // 源文件不存在时不创建目标文件
            if (file.exists()) {
                in = new FileInputStream(srcPath);
                // The target is created or truncated only after the source is known to exist.
                out = new FileOutputStream(targetPath);
                byte[] buffer = new byte[1444];
                int len = 0;
                // read returns -1 at end of file. Only the len bytes actually read are written,
                // since the last chunk is usually partial.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // This is logged even when the source was missing and nothing was copied.
            Log.i("wan", "复制成功");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("wan", "复制失败" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
