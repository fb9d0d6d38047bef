/*
 * Shows a single image loaded from a URL in a zoomable view, with a back label that closes the
 * screen.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.ZoomImageView;

/**
 * 查看大图
 */
public class SyridexBigImageActivity extends AppCompatActivity {
    private ZoomImageView img_big_image;
    private RelativeLayout rel_big_image;
    private TextView text_back;
    private String url_license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_big_image);
        rel_big_image = (RelativeLayout) findViewById(R.id.rel_big_image);
        text_back = (TextView) findViewById(R.id.text_back);
        img_big_image = (ZoomImageView) findViewById(R.id.img_big_image);

        // The image URL arrives in the "flag" extra.
        url_license = getIntent().getStringExtra("flag");
        // A fresh ZoomImageView with MATRIX scaling receives the image and is appended to
        // rel_big_image after loading starts.
        ZoomImageView zoomImageView = new ZoomImageView(this);
        zoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // With an empty or missing URL nothing is loaded, but the empty view is still added. The
        // request fits the image to the view's center and caches both the source and the decoded
        // data on disk.
        if (!TextUtils.isEmpty(url_license)) {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                    .load(url_license)
                    .apply(options)
                    .into(zoomImageView);
        }
        rel_big_image.addView(zoomImageView);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only finishes the activity, with no result.
                finish();
            }
        });
    }
}
