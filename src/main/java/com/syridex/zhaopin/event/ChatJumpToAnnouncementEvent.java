package com.syridex.zhaopin.event;

/**
 * Description 这个Event是当从点击头像到EnterpriseSeeActivity 再发信息 how are you??  跳转到AnnouncementActivity
 * 的时候发的event 然后关闭ChatActivity  并且重写WebSocketMessageEvent里的EventBus.getDefault().post(new ChatJumpToAnnouncementEvent());
 */

public class ChatJumpToAnnouncementEvent {
}
