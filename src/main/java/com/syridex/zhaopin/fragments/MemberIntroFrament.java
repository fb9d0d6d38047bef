/*
 * Shows a membership promotion page with the user's avatar circle-cropped by Glide, a greeting
 * with their name, and a promo line in which one character is enlarged and coloured. The inflated
 * view is cached, while ButterKnife binds it on every onCreateView and unbinds it in
 * onDestroyView.
 */
package com.syridex.zhaopin.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

@SuppressLint("InflateParams")
public class MemberIntroFrament extends SyridexBaseFragment implements AdapterView.OnItemClickListener {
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
    private SpannableStringBuilder builder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The layout is inflated only once; later calls reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_vp, null);
        }
        // The binding is renewed on every call because onDestroyView releases the previous one.
        unbinder = ButterKnife.bind(this, view);
        Glide.with(getActivity()).load(SyridexUtil.getUserHead()).apply(new RequestOptions().circleCrop()).into(ivHead);
        tvName.setText("亲爱的 "+SyridexUtil.getUserName());
        builder = new SpannableStringBuilder("开通月度会员招聘效果可提升3倍");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#bb6800"));
        // Range 13 to 14 covers just the character at index 13 of the promo text, the "3"; both
        // spans use this range, so a text change means updating both.
        builder.setSpan(span, 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体大小 （绝对值,单位：dip）
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
        builder.setSpan(sizeSpan, 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXiaoguo.setText(builder);

        return view;
    }

    /**
     * Item clicks are accepted but have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Both animation hooks are empty here.
     */
    protected void initAnimation() {

    }

    protected void releaseAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
}
