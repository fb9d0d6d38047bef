/*
 * Abstract BaseAdapter that leaves data, count and views to subclasses and supplies a null item,
 * position ids and a toast helper.
 */
package com.syridex.zhaopin.bases;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Toast;

/**
 * ListView 适配器基类. Subclasses keep their own data and answer getCount / getView.
 */
public abstract class SyridexBaseAdapter extends BaseAdapter {

    protected Context context;

    /** 短提示. */
    public void toast(String str) {
        // context is never set here; until a subclass sets it, toast does nothing.
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
