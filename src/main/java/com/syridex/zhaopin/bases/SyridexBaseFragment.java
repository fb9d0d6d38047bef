/*
 * Base Fragment supplying an empty doActionMethods hook, a click handler that does nothing and a
 * toast that uses the application context.
 */
package com.syridex.zhaopin.bases;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * 所有 Fragment 的基类. Subclasses inflate and bind their own views; doActionMethods is the
 * empty default they extend to start their requests.
 */
public class SyridexBaseFragment extends Fragment implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();

    /** 执行页面的请求与动作. */
    public void doActionMethods() {
    }

    /** 短提示. */
    public void toast(String str) {
        // getContext() is null while the fragment is detached, so a toast called then is dropped
        // instead of throwing.
        if (getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
