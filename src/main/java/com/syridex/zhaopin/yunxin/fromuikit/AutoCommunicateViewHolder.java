/*
 * Binds one fixed list row that opens SsbAutoCommunicateActivity through SyridexJumpUtils when
 * tapped. The adapter calls convert first, which saves the row's Context and makes this holder the
 * row's click listener. onClick then uses that saved Context, so a tap can only start the activity
 * after convert has run.
 */
package com.syridex.zhaopin.yunxin.fromuikit;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SsbAutoCommunicateActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

public class AutoCommunicateViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> implements View.OnClickListener {
    private Context context;
    private ProgressDialog progressDialog;
    private String openId;
    private String name;
    private String iconurl;
    private int subscribe;
    private int bind;

    public AutoCommunicateViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        // Kept in a field because onClick receives only the View, and it needs a Context to start
        // the activity.
        context = holder.getContext();
        holder.getView(R.id.rel_auto_communicate).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_auto_communicate:
                SyridexJumpUtils.doJumpToActivity(context, SsbAutoCommunicateActivity.class);
                break;
            default:
                break;
        }
    }

}
