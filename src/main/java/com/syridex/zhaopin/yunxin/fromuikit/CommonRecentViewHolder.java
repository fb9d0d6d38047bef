/*
 * The adapter calls convert for each conversation row. It looks the contact up through the IM
 * kit's user-info provider and fills the head image, name, last message, time and unread badge. It
 * also sets a click listener that opens a P2P session. formatTime picks the time or the date
 * depending on whether the message is from today.
 */
package com.syridex.zhaopin.yunxin.fromuikit;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Row of an ordinary conversation (job seeker or company side): head image, name, last message,
 * time and unread badge. A tap opens the chat.
 */
public class CommonRecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {

    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, final RecentContact data, int position, boolean isScrolling) {
        final Context context = holder.getContext();
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvMessage = holder.getView(R.id.tv_message);
        TextView tvDateTime = holder.getView(R.id.tv_date_time);
        TextView unreadNumberTip = holder.getView(R.id.unread_number_tip);

        // The provider can return null, for example when the user is not cached; the name then
        // falls back to the contact id.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(data.getContactId());
        String name = userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : data.getContactId();
        tvNickname.setText(name);
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        // Both branches set the image, so a recycled row never keeps the previous contact's head.
        // Glide crops the avatar to a circle and shows the default head while it loads.
        if (TextUtils.isEmpty(avatar)) {
            imgHead.setImageResource(R.drawable.icon_default_head);
        } else {
            Glide.with(context).load(avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head))
                    .into(imgHead);
        }

        // Custom messages have no text of their own; they show as "[消息]" unless they carry one.
        String content = data.getContent();
        if (TextUtils.isEmpty(content) && data.getMsgType() != MsgTypeEnum.text) {
            content = "[消息]";
        }
        // MoonUtil replaces emoji codes in the text with bottom-aligned image spans and sets the
        // result on tvMessage.
        MoonUtil.identifyFaceExpression(context, tvMessage, content, ImageSpan.ALIGN_BOTTOM);

        tvDateTime.setText(formatTime(data.getTime()));

        int unread = data.getUnreadCount();
        if (unread > 0) {
            unreadNumberTip.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge; 150 shows as "99+".
            unreadNumberTip.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            unreadNumberTip.setVisibility(View.GONE);
        }

        // A new listener on every bind captures this row's data, so a recycled view opens the
        // right contact.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.startP2PSession(context, data.getContactId());
            }
        });
    }

    /**
     * Today's messages show the time, older ones the date.
     */
    private static String formatTime(long time) {
        // Compares year and day of year in the device's time zone. A message at 23:50 yesterday
        // shows as month-day, while one from this morning shows as HH:mm. A new formatter is made
        // on each call, so no instance is shared between threads.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(time));
    }
}
