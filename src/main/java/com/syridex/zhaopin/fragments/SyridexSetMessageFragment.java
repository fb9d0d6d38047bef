/*
 * Inflates a fixed message-settings layout and contains no other logic.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.partactivity.R;

public class SyridexSetMessageFragment extends SyridexBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root params are not applied and the view is not
        // attached here.
        return inflater.inflate(R.layout.fragment_set_message, null);
    }
}
