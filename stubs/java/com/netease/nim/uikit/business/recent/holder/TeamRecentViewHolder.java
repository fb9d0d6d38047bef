// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.business.recent.holder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Conversation-list row of a team (group) session: shows the team id and the last message text.
 * The backend stand-in carries P2P sessions only, so such rows do not come up here.
 */
public class TeamRecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {

    public TeamRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        TextView name = holder.getView(R.id.tv_nickname);
        TextView message = holder.getView(R.id.tv_message);
        if (name != null) {
            // This stub shows the raw contact id, unlike the UIKit row, which shows the team's
            // name here.
            name.setText(data.getContactId());
        }
        if (message != null) {
            message.setText(data.getContent());
        }
    }
}
