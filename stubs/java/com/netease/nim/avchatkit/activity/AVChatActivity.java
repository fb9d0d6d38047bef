// Stand-in for the NetEase AVChatKit (a source module, never published): audio/video calls need the
// real-time media SDK and a device, which this build does not have, so a call reports that it
// cannot start.
package com.netease.nim.avchatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.netease.nim.avchatkit.AVChatKit;

/** Call screen: there is no call to show, so it says so and closes. */
public class AVChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, AVChatKit.CANNOT_CALL, Toast.LENGTH_SHORT).show();
        finish();
    }
}
