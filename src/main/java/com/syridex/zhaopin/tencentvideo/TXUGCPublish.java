package com.syridex.zhaopin.tencentvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.syridex.zhaopin.constants.SyridexConstants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 短视频发布: uploads the video (and its cover) to the app server's upload endpoint —
 * POST &lt;server&gt;upload?name=&lt;file name&gt; with the raw file as body, answered with
 * {"status":1,"url":"..."} — on a background thread, and reports the bytes sent and the outcome
 * to its listener on the main thread.
 */
public class TXUGCPublish {
    private static final String TAG = "TXUGCPublish";
    private static final int BUFFER_SIZE = 16 * 1024;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;

    /**
     * @param customKey 用户自定义标识 (the upload endpoint needs none)
     */
    public TXUGCPublish(Context context, String customKey) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /**
     * 开始发布. Returns 0 when the upload started; otherwise PUBLISH_RESULT_PARAM_ERROR, which is
     * also reported to the listener.
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        final File video = param == null || TextUtils.isEmpty(param.videoPath) ? null : new File(param.videoPath);
        if (video == null || !video.isFile()) {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
            result.descMsg = "视频文件不存在: " + (param == null ? null : param.videoPath);
            postComplete(result);
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        final File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(video, cover != null && cover.isFile() ? cover : null, param.fileName);
            }
        }, "TXUGCPublish").start();
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    private void upload(File video, File cover, String title) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        long total = video.length() + (cover != null ? cover.length() : 0);
        try {
            String videoUrl = uploadFile(video, 0, total);
            result.videoURL = videoUrl;
            result.videoId = Uri.parse(videoUrl).getLastPathSegment();
            if (cover != null) {
                result.coverURL = uploadFile(cover, video.length(), total);
            }
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
            result.descMsg = "发布成功" + (TextUtils.isEmpty(title) ? "" : ": " + title);
        } catch (Exception e) {
            Log.e(TAG, "upload failed", e);
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
            result.descMsg = e.toString();
        }
        postComplete(result);
    }

    /** Sends one file; bytesBefore of total were sent before it. Returns the file's URL. */
    private String uploadFile(File file, long bytesBefore, long total) throws IOException {
        String url = SyridexConstants.SERVER_URL + "upload?name=" + Uri.encode(file.getName());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            byte[] buffer = new byte[BUFFER_SIZE];
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    postProgress(bytesBefore + sent, total);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("upload of " + file.getName() + " answered HTTP " + code);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            JSONObject json = new JSONObject(body);
            String fileUrl = json.optString("url");
            if (json.optInt("status") != 1 || TextUtils.isEmpty(fileUrl)) {
                throw new IOException("upload of " + file.getName() + " refused: " + body);
            }
            return fileUrl;
        } catch (org.json.JSONException e) {
            throw new IOException("upload of " + file.getName() + " gave no JSON answer", e);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private void postProgress(final long uploadBytes, final long totalBytes) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPublishProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    private void postComplete(final TXUGCPublishTypeDef.TXPublishResult result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPublishComplete(result);
                }
            }
        });
    }

    /**
     * 获取视频封面: a frame of the video saved as a JPEG in the cache folder, or, when no frame can
     * be read, the cover the recorder wrote beside the video (same name, .jpg). Null when neither
     * exists.
     */
    public String getVideoThumb(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Log.w(TAG, "no frame in " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame != null) {
            String name = new File(videoPath).getName();
            int dot = name.lastIndexOf('.');
            File thumb = new File(mContext.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_thumb.jpg");
            if (writeJpeg(frame, thumb)) {
                return thumb.getAbsolutePath();
            }
        }
        int dot = videoPath.lastIndexOf('.');
        File recorded = new File((dot > 0 ? videoPath.substring(0, dot) : videoPath) + ".jpg");
        return recorded.isFile() ? recorded.getAbsolutePath() : null;
    }

    /** 保存封面图片: the bitmap as a JPEG in the cache folder; its path, or null. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, file) ? file.getAbsolutePath() : null;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
    }
}
