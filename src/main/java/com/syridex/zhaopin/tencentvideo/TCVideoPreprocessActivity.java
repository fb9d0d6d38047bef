package com.syridex.zhaopin.tencentvideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ugc.TXVideoEditConstants;

import java.io.File;

/**
 * 视频预处理: reads the length and size of the video to edit (key_video_editer_path) and takes
 * its thumbnails, starts a new editing session with them in TCVideoEditerWrapper, then opens the
 * editing screen with the same extras. A video whose frames cannot be read gets its cover
 * (coverpath) as thumbnail and size.
 */
public class TCVideoPreprocessActivity extends FragmentActivity {
    private static final String TAG = "TCVideoPreprocess";
    private static final int THUMBNAIL_COUNT = 10;

    private volatile boolean mDestroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.addView(new ProgressBar(this));
        TextView tip = new TextView(this);
        tip.setText("视频预处理中...");
        tip.setTextColor(Color.WHITE);
        root.addView(tip);
        setContentView(root);

        final String videoPath = getIntent().getStringExtra("key_video_editer_path");
        final String coverPath = getIntent().getStringExtra("coverpath");
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).isFile()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        TCVideoEditerWrapper wrapper = TCVideoEditerWrapper.getInstance();
        wrapper.clear();
        wrapper.setVideoPath(videoPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TXVideoEditConstants.TXVideoInfo info = readVideo(videoPath, coverPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed) {
                            startEditer(info);
                        }
                    }
                });
            }
        }, "TCVideoPreprocess").start();
    }

    /** Length, size and thumbnails of the video; the thumbnails go to the wrapper. */
    private TXVideoEditConstants.TXVideoInfo readVideo(String videoPath, String coverPath) {
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.fileSize = new File(videoPath).length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            info.duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            for (int i = 0; i < THUMBNAIL_COUNT && info.duration > 0; i++) {
                long timeMs = info.duration * i / THUMBNAIL_COUNT;
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    TCVideoEditerWrapper.getInstance().addThumbnailBitmap(timeMs, frame);
                    if (info.coverImage == null) {
                        info.coverImage = frame;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (info.coverImage == null && !TextUtils.isEmpty(coverPath)) {
            Bitmap cover = BitmapFactory.decodeFile(coverPath);
            if (cover != null) {
                info.coverImage = cover;
                TCVideoEditerWrapper.getInstance().addThumbnailBitmap(0, cover);
                if (info.width == 0 || info.height == 0) {
                    info.width = cover.getWidth();
                    info.height = cover.getHeight();
                }
            }
        }
        return info;
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void startEditer(TXVideoEditConstants.TXVideoInfo info) {
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(info);
        Intent intent = new Intent(this, TCVideoEditerActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }
}
