/*
 * Shows the credits explanation text, picking the company or the personal wording each time the
 * view is created. The inflated view is kept in a field and reused, so it is detached from any old
 * parent before it is returned.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 积分
 */

public class SyridexCreditsDescriptionFragment extends Fragment {

    /**
     * Built once and reused across view recreations; only the text is reset on each call.
     */
    private View rootView;
    private TextView text_credit_content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_credits_decription,null);
            text_credit_content = (TextView) rootView.findViewById(R.id.text_credit_content);
        }
        // A reused rootView may still sit in the previous container, and adding a view that
        // already has a parent throws, so it is removed first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent!=null){
            parent.removeView(rootView);
        }

        //判断是否是企业账号、若是、则修改相关文案
        if (SyridexUtil.checkIsCompany(getActivity())){
            // Runs on every onCreateView, so a change of account type shows up the next time the
            // view is created.
            text_credit_content.setText(getString(R.string.credits_content_company));
        } else {
            text_credit_content.setText(getString(R.string.credits_content_user));
        }
        return rootView;
    }
}
