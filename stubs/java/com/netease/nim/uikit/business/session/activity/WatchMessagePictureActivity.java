// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Full-screen view of a picture message; a tap closes it. */
public class WatchMessagePictureActivity extends Activity {
    static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        String source = sourceOf(message);
        if (source != null) {
            Glide.with(this).load(source).into(image);
        }
    }

    /** the local file when it is on this device, else the url */
    static String sourceOf(IMMessage message) {
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            return null;
        }
        FileAttachment a = (FileAttachment) message.getAttachment();
        return a.getPath() != null ? a.getPath() : a.getUrl();
    }
}
