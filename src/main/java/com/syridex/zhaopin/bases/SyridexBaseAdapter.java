package com.syridex.zhaopin.bases;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * ListView 适配器基类. Subclasses keep their own data and answer getCount / getView.
 */
public abstract class SyridexBaseAdapter extends BaseAdapter {

    protected Context context;

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
