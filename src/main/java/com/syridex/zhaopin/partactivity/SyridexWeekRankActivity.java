/*
 * Dialog-style screen with two actions. The close icon just finishes it. The check button builds
 * two ranking addresses from the stored id, opens them in SyridexWebviewActivity, and then closes
 * itself.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 周荣誉榜的弹窗
 */
public class SyridexWeekRankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature request after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_week_rank);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        ImageView iv_close_rank = (ImageView) findViewById(R.id.iv_close_rank);
        iv_close_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_check_rank = (TextView) findViewById(R.id.tv_check_rank);
        tv_check_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String conciseString = SyridexUtil.getEid(getApplicationContext());
                String encripedString = null;
                if (!TextUtils.isEmpty(conciseString)) {
                    // Only a non-empty id is encoded; otherwise the encoded value is the empty
                    // string.
                    encripedString = SyridexUtil.ssbEncription(conciseString);
                } else {
                    encripedString = "";
                }
                // Both addresses share the base and type=1 and differ only in uid: this one holds
                // the raw id and the next the encoded one, and a null id would appear as the text
                // "null".
                String url = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + conciseString + "&type=1";
                String mencriptedUrl = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + encripedString + "&type=1";
                Intent intent = new Intent(SyridexWeekRankActivity.this, SyridexWebviewActivity.class);
                // No title extra is sent, so the web screen loads encripedUrl and uses it for its
                // same-host link checks.
                intent.putExtra("url", url);
                intent.putExtra("encripedUrl", mencriptedUrl);
                startActivity(intent);
                // Finishing here keeps this dialog off the back stack behind the web page.
                finish();
            }
        });
    }
}
