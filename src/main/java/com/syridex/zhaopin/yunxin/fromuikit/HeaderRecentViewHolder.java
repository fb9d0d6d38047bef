/*
 * Fills a header row with three counters and sends a tap on each counter area to its own list
 * screen. convert reads the contact's content as three space-separated numbers, in the order fans,
 * praise, comment. It shows each count only when it is above zero and makes this holder the click
 * listener for all three areas. onClick then uses the Context saved during convert to open the
 * matching activity.
 */
package com.syridex.zhaopin.yunxin.fromuikit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexComPraiseListActivity;
import com.syridex.zhaopin.partactivity.SyridexCommentActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFansActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

public class HeaderRecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> implements View.OnClickListener {
    private Context context;

    public HeaderRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        context = holder.getContext();
        String content = data.getContent();
        // Content such as "3 0 12" splits into ["3","0","12"]. With fewer than three tokens, a
        // later index throws ArrayIndexOutOfBoundsException, and a token that is not an integer
        // makes Integer.valueOf throw NumberFormatException.
        String[] s = content.split(" ");
        Integer fans = Integer.valueOf(s[0]);
        Integer praise = Integer.valueOf(s[1]);
        Integer comment = Integer.valueOf(s[2]);
        View rel_f = holder.getView(R.id.rel_fans);
        View rel_p = holder.getView(R.id.rel_praise);
        View rel_c = holder.getView(R.id.rel_comment);
        TextView f_p = (TextView) holder.getView(R.id.tv_fans_count);
        TextView p_p = (TextView) holder.getView(R.id.tv_praise_count);
        TextView c_p = (TextView) holder.getView(R.id.tv_comment_count);
        // The parsed number only decides visibility, while the badge shows the raw token. With "3
        // 0 12", fans shows "3", praise is hidden and comment shows "12". GONE rather than
        // INVISIBLE lets the layout take back the hidden badge's space.
        if (fans > 0) {
            f_p.setVisibility(View.VISIBLE);
            f_p.setText(s[0]);
        } else {
            f_p.setVisibility(View.GONE);
        }
        if (praise > 0) {
            p_p.setVisibility(View.VISIBLE);
            p_p.setText(s[1]);
        } else {
            p_p.setVisibility(View.GONE);
        }
        if (comment > 0) {
            c_p.setVisibility(View.VISIBLE);
            c_p.setText(s[2]);
        } else {
            c_p.setVisibility(View.GONE);
        }
        rel_f.setOnClickListener(this);
        rel_p.setOnClickListener(this);
        rel_c.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_fans:
                SyridexJumpUtils.doJumpToActivity(context, SyridexMyFansActivity.class);
                break;
            case R.id.rel_praise:
                SyridexJumpUtils.doJumpToActivity(context, SyridexComPraiseListActivity.class);
                break;
            case R.id.rel_comment:
                SyridexJumpUtils.doJumpToActivity(context, SyridexCommentActivity.class);
                break;
            default:
                break;
        }
    }
}
