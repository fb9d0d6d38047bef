/*
 * Handles a subscription row whose content carries two dash-separated flags, bind and then
 * subscribe, and decides on a tap whether to ask for account binding or to show the follow dialog.
 * convert parses the flags into fields and registers the click listener. onClick reads those
 * fields, so each tap acts on the values from the latest convert.
 */
package com.syridex.zhaopin.yunxin.fromuikit;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.event.BindWechatEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.dialog.AttentionWechatPublicDialog;

import org.greenrobot.eventbus.EventBus;

public class PublicRecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> implements View.OnClickListener {
    private Context context;
    private ProgressDialog progressDialog;
    private String openId;
    private String name;
    private String iconurl;
    private int subscribe;
    private int bind;

    public PublicRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        context = holder.getContext();
        // For content "1-0", bind becomes 1 and subscribe 0. Content with no dash throws
        // ArrayIndexOutOfBoundsException on s[1].
        String[] s = data.getContent().split("-");
        bind = Integer.parseInt(s[0]);
        subscribe = Integer.parseInt(s[1]);
        holder.getView(R.id.rel_public_subscription).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_public_subscription:
                // A bind of 0 posts BindWechatEvent whatever subscribe holds. With bind nonzero,
                // "1-0" opens AttentionWechatPublicDialog and "1-1" does nothing.
                if (bind == 0) {
                    EventBus.getDefault().post(new BindWechatEvent());

                } else {
                    if (subscribe == 0) {
                        new AttentionWechatPublicDialog(context, R.style.dialog).show();
                    }
                }

                break;
            default:
                break;
        }
    }

}
