// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers: decode files, write a video's first frame as a thumbnail. */
public class BitmapDecoder {

    public static Bitmap decodeSampled(String path, int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (width > 0 && height > 0 && o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** writes a frame of videoPath as JPEG to thumbPath; false when no frame can be read or written */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null || !new File(videoPath).exists()) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return frame != null && saveBitmap(frame, thumbPath);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
