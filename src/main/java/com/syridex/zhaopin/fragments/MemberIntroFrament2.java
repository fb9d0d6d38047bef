/*
 * Fills the member intro card with the user's circular avatar, a greeting built from the user name
 * and a fixed promo line, all in views bound by ButterKnife. The inflated view is cached in a
 * field, so a later onCreateView reuses it and only rebinds and refills it. onDestroyView must
 * unbind so that the binding drops its view references.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 会员介绍的第二页（铂金会员），与第一页（黄金会员，MemberIntroFrament）同一布局。
 */
@SuppressLint("InflateParams")
public class MemberIntroFrament2 extends SyridexBaseFragment {
    private View view;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_zhong)
    RelativeLayout rlZhong;
    @BindView(R.id.tv_xiaoguo)
    TextView tvXiaoguo;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with a null parent, so the container's layout params are ignored; the
            // class-level SuppressLint covers this.
            view = inflater.inflate(R.layout.fragment_member_vp, null);
        }
        // Rebinding on every call is needed even for the cached view, because onDestroyView
        // cleared the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Glide ties the request to the activity's lifecycle, and circleCrop rounds the avatar.
        Glide.with(getActivity()).load(SyridexUtil.getUserHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
        tvName.setText("亲爱的 " + SyridexUtil.getUserName());
        tvXiaoguo.setText("开通铂金会员，享受更多招聘特权");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
