/*
 * Downloads an app package in the background and hands it to the system installer, as a started
 * service that nothing binds to. onStartCommand reads the package address from the "download_url"
 * extra and starts one worker thread. That thread calls download, which saves the body to a fixed
 * file, and then install, which opens that file in the installer. The downloading flag keeps a
 * second start from running a second download. Toasts and the final stopSelf are posted to the
 * main looper through mainHandler, so they run on the main thread even though the work runs on the
 * worker.
 */
package com.syridex.zhaopin.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本: downloads the package named by the "download_url" extra (the address the server's
 * checkAPPVersion answer gives) into the app's external files, then opens the system installer on
 * it and stops.
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    /**
     * Bound to the main looper so the worker thread can post toasts and stopSelf onto the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set while a worker thread runs and cleared in that thread's finally block, whether the
     * download succeeds or fails, so a later start can download again.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a service with a null intent. A null intent and a missing or
        // empty extra both end in stopSelf(startId) below.
        final String url = intent == null ? null : intent.getStringExtra("download_url");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A start that arrives during a download is ignored and does not stop the service. The
        // running thread's stopSelf() later ends the service for every start it received.
        if (downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        toast("正在后台下载新版本");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(url);
                    install(apk);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + e);
                    toast("下载失败，请稍后重试");
                } finally {
                    // Cleared before the service stops, so a start delivered after this point
                    // begins a new download.
                    downloading = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopSelf();
                        }
                    });
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String url) throws IOException {
        // Uses the app-specific external directory when there is one. getExternalFilesDir returns
        // null when shared storage is unavailable, so the fallback is a directory under internal
        // files.
        File dir = getExternalFilesDir("update");
        if (dir == null) {
            dir = new File(getFilesDir(), "update");
        }
        dir.mkdirs();
        // The file name is fixed, so each download overwrites the previous package.
        File apk = new File(dir, "zhaopin.apk");
        Request request = new Request.Builder().url(url).build();
        try (Response response = DataManager.genericClient().build().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns end of stream. try-with-resources
                // closes both streams and the response even when a write fails.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
        return apk;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file: address can't be handed to another app, so the installer reads
        // the package through the app's FileProvider (res/xml/update_paths.xml).
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because a Service has no task of its own. The read grant is what
        // lets the installer open the content uri made by FileProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // no installer took the package; it stays saved for the user to open
            Log.e(TAG, "install: " + e + " (file saved at " + apk + ")");
            toast("新版本已下载到 " + apk.getPath());
        }
    }

    private void toast(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
