/*
 * Base activity for the IM screens; it adds fragment switching and a finishing-or-destroyed check.
 */
package com.syridex.zhaopin.yunxin;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.syridex.zhaopin.partactivity.R;

/**
 * 云信界面的 Activity 基类。
 */
public abstract class UI extends AppCompatActivity {

    /**
     * Shows the fragment in the layout's R.id.container, replacing whatever was there.
     */
    public Fragment switchFragmentContent(Fragment fragment) {
        // The layout must contain R.id.container. commitAllowingStateLoss does not throw after the
        // state is saved, but the replacement can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
        return fragment;
    }

    /**
     * True once the activity is finishing or destroyed; nothing should be added to it then.
     */
    public boolean isDestroyedCompatible() {
        // isDestroyed needs API level 17 or higher.
        return isFinishing() || isDestroyed();
    }
}
