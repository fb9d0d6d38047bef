// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** What a conversation list tells its host screen, and asks it for (digests of custom messages). */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** text shown for a custom message in the list */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** text shown for a tip message in the list */
    String getDigestOfTipMsg(RecentContact recent);
}
