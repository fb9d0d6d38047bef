/*
 * Chooses a row layout and view holder for each recent contact in a multi-type list. The
 * constructor registers six view types, each pairing a layout with a holder class. getViewType
 * maps every contact to one of them by session type, by whether the current user is a company, and
 * by a few reserved contact IDs. getItemKey builds each row's key from session type and contact
 * ID, while isShowTop and the callback are only stored for callers to read back.
 */
package com.syridex.zhaopin.yunxin.fromuikit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.holder.TeamRecentViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.List;

public class RecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    private Context context;
    private RecentContactsCallback callback;
    private boolean isShowTop;
    private boolean isCompany;

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data, Context context) {
        super(recyclerView, data);
        this.context = context;
        // Read once here, so getViewType uses this value for the whole life of the adapter, and a
        // change of role needs a new adapter.
        isCompany = SyridexUtil.checkIsCompany(context);
        // Both common types use CommonRecentViewHolder and differ only in layout, so company and
        // user rows share the same binding code.
        addItemType(ViewType.VIEW_TYPE_COMMON_USER, R.layout.nim_recent_contact_list_item_user, CommonRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_COMMON_COMPANY, R.layout.nim_recent_contact_list_item_company, CommonRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_TEAM, R.layout.nim_recent_contact_list_item, TeamRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_HEADER, R.layout.nim_recent_contact_list_item_header, HeaderRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_PUBLIC, R.layout.nim_recent_contact_list_item_public_subscription, PublicRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_AUTO_COMMUNICATE, R.layout.nim_recent_contact_list_item_auto_communicate, AutoCommunicateViewHolder.class);
    }

    @Override
    protected int getViewType(RecentContact item) {
        // Team sessions are checked first, so a team whose ID matches a reserved string still gets
        // the team layout.
        if (item.getSessionType() == SessionTypeEnum.Team) {
            return ViewType.VIEW_TYPE_TEAM;
        } else {
            if (isCompany) {
                if ("syridexHeadertu".equals(item.getContactId())) return ViewType.VIEW_TYPE_HEADER;
                else if ("syridexWechatu".equals(item.getContactId()))
                    return ViewType.VIEW_TYPE_PUBLIC;
                else if ("syridexAutoCommunicate".equals(item.getContactId()))
                    return ViewType.VIEW_TYPE_AUTO_COMMUNICATE;
                else return ViewType.VIEW_TYPE_COMMON_COMPANY;
            } else {
                // Outside company mode only the header and public IDs are reserved, so
                // "syridexAutoCommunicate" falls through to the common user type here.
                if ("syridexHeadertc".equals(item.getContactId())) return ViewType.VIEW_TYPE_HEADER;
                else if ("syridexWechatc".equals(item.getContactId()))
                    return ViewType.VIEW_TYPE_PUBLIC;
            }
            return ViewType.VIEW_TYPE_COMMON_USER;
        }
    }

    interface ViewType {
        int VIEW_TYPE_COMMON_USER = 1;
        int VIEW_TYPE_COMMON_COMPANY = 2;
        int VIEW_TYPE_TEAM = 3;
        int VIEW_TYPE_HEADER = 4;
        int VIEW_TYPE_PUBLIC = 5;
        int VIEW_TYPE_AUTO_COMMUNICATE = 6;
    }

    public boolean isShowTop() {
        return isShowTop;
    }

    public void setShowTop(boolean showTop) {
        isShowTop = showTop;
    }

    @Override
    protected String getItemKey(RecentContact recentContact) {
        // The session-type prefix keeps a team and a one-to-one contact that share an ID, such as
        // "123", from getting the same key.
        return recentContact.getSessionType().getValue() + "_" + recentContact.getContactId();
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
