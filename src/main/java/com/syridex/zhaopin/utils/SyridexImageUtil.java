/*
 * Shrinks image files to about 100 KB of JPEG or less. resizeImage copies sources under 100 KB to
 * the save path unchanged. Larger ones are decoded at a reduced sample size and passed to
 * compressImage, which lowers JPEG quality until the encoded bytes fit, decodes them back and
 * calls saveImage to write that bitmap to disk. copyFile is a plain byte copy. Failures are
 * printed and logged, not thrown, so callers see them only as a null bitmap or a missing file.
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

public class SyridexImageUtil {

    /**
     *  质量压缩方法 循环压缩
     */
    public static Bitmap compressImage(Bitmap image, String path) {
        // Re-encodes image as JPEG, lowering quality until the bytes are at most 100 KB or quality 0 was tried, then
        // writes the result to path through saveImage. image must not be null. Returns null if
        // decoding or saving throws, because exceptions are only printed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encoding at quality 100 only measures the starting size. If it is already 100
        // KB or less, the loop is skipped and these bytes are used as they are.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 80;
        Log.i("wan", "图片初始大小是" + baos.toByteArray().length / 1024);
        // Sizes are compared in whole KB by integer division, so 103,000 bytes counts as 100 KB
        // and stops the loop. The qualities tried are 80, 70 and so on down to 0, at most nine
        // passes. After that options is -10 and the loop ends even if the data is still too big.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // options has already been lowered by 10 after the last pass, so the logged quality is 10
        // below the one actually used, or 80 when no pass ran.
        Log.i("wan", "图片大小大于100kb,进行压缩---现在大小为" + baos.toByteArray().length / 1024 + "画质是" + options);

        Log.i("wan", "压缩后大小是----" + baos.toByteArray().length / 1024 + "kb");

        ByteArrayInputStream isBm = null;//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = null;
        try {
            isBm = new ByteArrayInputStream(baos.toByteArray());
            Log.i("wan", "isBm的大小是" + isBm.available());
            // If decoding yields null, getByteCount on the next line throws and the catch swallows
            // it. saveImage is then skipped and the method returns null.
            bitmap = BitmapFactory.decodeStream(isBm);//把ByteArrayInputStream数据生成图片
            Log.i("wan", "压缩完 bitmap大小是" + bitmap.getByteCount());
            // saveImage encodes this decoded bitmap again at quality 30, so the file on disk is
            // not the byte array measured above.
            saveImage(bitmap,path);

            Log.i("wan", "保存图片的路径是" + path);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (isBm != null) {
                    isBm.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 图片按比例大小压缩方法
     *
     * @param srcPath
     * @return
     */

    public static Bitmap resizeImage(String srcPath,String savePath, int reqWidth, int reqHeight) {
        File file = new File(srcPath);
        Log.i("wan","传入的文件大小是"+file.length()/1024  );
        int size=100;
        // Size is checked in whole KB, so a file of 102,399 bytes (99 KB) is copied untouched and
        // returned at full resolution. A missing file has length 0 and also lands here; copyFile
        // then writes nothing and decodeFile returns null.
        if (file.length() / 1024 < size) {
            Log.i("wan","小于100kb不进行压缩");
            copyFile(srcPath,savePath);
            return BitmapFactory.decodeFile(srcPath);
        } else {

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight, which the scale calculation needs.
            opts.inJustDecodeBounds = true;

            //这里不占用存储空间
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
            int srcWidth = opts.outWidth;
            int srcHeight = opts.outHeight;

            opts.inDither = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inSampleSize = 1;

            // For a landscape source the requested sizes are swapped, so the longer source side is
            // divided by reqHeight. Example: 4000x3000 with req 720x1280 gives 4000/1280 = 3 and
            // 3000/720 = 4, so the sample size is (3+4)/2 = 3. Square sources and any zero
            // dimension keep sample size 1. A result of 0, from a source smaller than requested,
            // is treated as 1 by the decoder.
            if (srcWidth > srcHeight && srcWidth != 0 && srcHeight != 0 && reqWidth != 0 && reqHeight != 0) {
                int widthScale = srcWidth / reqHeight;
                int heightScale = srcHeight / reqWidth;
                opts.inSampleSize = (widthScale + heightScale) / 2;
                Log.d("wan", "sampleSize = " + opts.inSampleSize);
            } else if (srcWidth < srcHeight && srcWidth != 0 && srcHeight != 0 && reqWidth != 0 && reqHeight != 0) {
                int widthScale = srcWidth / reqWidth;
                int heightScale = srcHeight / reqHeight;
                opts.inSampleSize = (widthScale + heightScale) / 2;
                Log.d("wan", "sampleSize = " + opts.inSampleSize);
            }

            //产生了缩放后的 Bitmap 对象，这样就不会额外消耗过多的内存
            opts.inJustDecodeBounds = false;
            // inJustDecodeBounds must be cleared before this second decode, or it would again
            // return null without pixels.
            bitmap = BitmapFactory.decodeFile(srcPath, opts);
            return bitmap == null ? null : SyridexImageUtil.compressImage(bitmap,savePath);

        }

    }


    /**
     * 保存图片
     *
     * @param bm
     * @param path
     */
    public static void saveImage(Bitmap bm, String path) {
        File f = new File(path);
        // Any existing file at path is removed before writing. A directory or unwritable location
        // makes the FileOutputStream constructor throw FileNotFoundException, which is only
        // printed.
        if (f.exists()) {
            f.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);

            try {
                // Quality is fixed at 30, whatever quality compressImage reached. A failure while
                // encoding is ignored, so the stream is still flushed and closed, which can leave
                // an empty or partial file.
                bm.compress(Bitmap.CompressFormat.JPEG, 30, out);
                Log.i("wan", "最后生成的文件大小是" + f.length() / 1024);
            } catch (Exception e) {
                //压缩失败时忽略，仍然关闭文件
            }

            out.flush();
            out.close();
            Log.i("wan", "已经保存");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public static void copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {

            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                // An existing file at newPath is overwritten. The output is created only when the
                // source exists, so a missing source leaves newPath untouched, and the success
                // message is still logged.
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                // read returns how many bytes it filled, up to 1444, so only that many are
                // written; the final chunk is usually shorter.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
            }
            Log.i("wan", "复制成功");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("wan", "复制失败" + e.getMessage());

        } finally {
            // Each stream is closed in its own try, so a failing close on the output does not stop
            // the input from being closed.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
