package com.syridex.zhaopin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.service.DataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 选择 / 拍摄图片并上传.
 * <p>
 * openPhotoAlbum / openCameraCut start the picker or the camera for the owning activity, which
 * hands its onActivityResult here; the picked image is copied to a local file and given back
 * through {@link Callback#onCropResult} (or {@link Callback#onActionImageResult} for the "auth"
 * helper, whose licence photos are not cropped). doOSSSetting uploads a file to the server
 * (POST SERVER_URL + "upload?name=…", the bytes as body, answer {"status":1,"url":"…"}) and
 * reports the file's URL through {@link Callback#onUploadSuccess(String)}.
 */
public class UploadImageHelper {

    private static final String TAG = "UploadImageHelper";
    public static final int REQUEST_ALBUM = 0x3a01;
    public static final int REQUEST_CAMERA = 0x3a02;

    /** 图片选择与上传的结果, all on the main thread. */
    public interface Callback {
        /** 多张图片选好了 (本地路径). */
        default void onResults(List<String> photos) {
        }

        /** 一张图片选好了 (头像、照片). */
        default void onCropResult(Uri uri) {
        }

        /** 一张图片选好了, 未裁剪 (营业执照等). */
        default void onActionImageResult(Uri uri, String path) {
        }

        /** doOSSSetting 上传成功, url 为图片地址. */
        default void onUploadSuccess(String url) {
        }

        /** doOSSSetting 上传成功, with the local path that was uploaded; passes url on by default. */
        default void onUploadSuccess(String path, String url) {
            onUploadSuccess(url);
        }

        /** doOSSSetting2 全部上传成功. */
        default void onUploadSuccess(List<String> urls) {
        }

        /** doOSSSetting2 全部上传成功, urls in the order of paths; passes urls on by default. */
        default void onUploadSuccess(List<String> paths, List<String> urls) {
            onUploadSuccess(urls);
        }

        default void onUploadError(Throwable e) {
        }
    }

    private final Activity activity;
    private final String type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;

    public UploadImageHelper(Activity activity) {
        this(activity, "");
    }

    public UploadImageHelper(Activity activity, String type) {
        this.activity = activity;
        this.type = type == null ? "" : type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 新的临时图片路径 (应用缓存目录). */
    public String genTemPhotoPath() {
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /** 从相册选择. */
    public void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** 拍照. */
    public void openCameraCut() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** The owning activity passes every result here; only the helper's own requests are handled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The multi-photo picker (SyridexTencentPhotosActivity) answers its local paths under "photos".
        if (data.getStringArrayListExtra("photos") != null) {
            if (callback != null) {
                callback.onResults(data.getStringArrayListExtra("photos"));
            }
            return;
        }
        try {
            File file;
            if (requestCode == REQUEST_ALBUM && data.getData() != null) {
                file = copyToLocal(data.getData());
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                file = new File(genTemPhotoPath());
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                return;
            }
            if (callback == null) {
                return;
            }
            Uri uri = Uri.fromFile(file);
            if ("auth".equals(type)) {
                callback.onActionImageResult(uri, file.getPath());
            } else {
                callback.onCropResult(uri);
            }
        } catch (IOException e) {
            Log.e(TAG, "onActivityResult: " + e);
        }
    }

    private File copyToLocal(Uri uri) throws IOException {
        File file = new File(genTemPhotoPath());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }

    /** 上传一张图片; the URL comes back through onUploadSuccess(path, url). */
    public void doOSSSetting(final String path, Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String url = upload(path);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onUploadSuccess(path, url);
                            }
                        }
                    });
                } catch (final Exception e) {
                    postError(e);
                }
            }
        }).start();
    }

    /** 上传多张图片; the URLs come back together through onUploadSuccess(paths, urls). */
    public void doOSSSetting2(final List<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<String> urls = new ArrayList<>();
                    for (String p : paths) {
                        urls.add(upload(p));
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onUploadSuccess(paths, urls);
                            }
                        }
                    });
                } catch (final Exception e) {
                    postError(e);
                }
            }
        }).start();
    }

    private void postError(final Exception e) {
        Log.e(TAG, "upload failed: " + e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUploadError(e);
                }
            }
        });
    }

    /** POST the file's bytes to the server's upload endpoint and answer the stored file's URL. */
    static String upload(String path) throws Exception {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no such file: " + path);
        }
        String url = SyridexConstants.SERVER_URL + "upload?name=" + URLEncoder.encode(file.getName(), "UTF-8");
        OkHttpClient client = DataManager.genericClient().build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload answered HTTP " + response.code());
            }
            JSONObject json = new JSONObject(response.body().string());
            if (json.optInt("status") != 1 || json.optString("url").isEmpty()) {
                throw new IOException("upload refused: " + json.optString("msg"));
            }
            return json.optString("url");
        }
    }
}
