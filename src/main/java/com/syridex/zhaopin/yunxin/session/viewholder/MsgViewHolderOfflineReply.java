/*
 * Renders an offline-reply message from its OfflineReplyAttachment. getContentResId picks the
 * received or sent layout, inflateContentView looks up the two text views, and bindContentView
 * fills them on each bind. Only sent messages show a settings line, and tapping it posts
 * GoToOfflineReplyEvent on the default EventBus.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.GoToOfflineReplyEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.session.extension.OfflineReplyAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderOfflineReply extends MsgViewHolderBase
{
    private TextView tv_say_hello_content;
    private TextView tv_sayhello_set;

    /**
     * Reassigned from the current message on every bind, so it always belongs to the most recently
     * bound message.
     */
    private OfflineReplyAttachment attachment;

    public MsgViewHolderOfflineReply(BaseMultiItemFetchLoadAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected int getContentResId()
    {
        if (isReceivedMessage())
        {
            return R.layout.nim_sayhello_recevied;
        } else
        {
            return R.layout.nim_sayhello;
        }
    }

    @Override
    protected void inflateContentView()
    {
        tv_say_hello_content = view.findViewById(R.id.tv_say_hello_content);
        tv_sayhello_set = view.findViewById(R.id.tv_sayhello_set);
    }

    @Override
    protected void bindContentView()
    {
        // The cast requires that this holder is only bound to messages carrying an
        // OfflineReplyAttachment; any other attachment throws ClassCastException here.
        attachment = (OfflineReplyAttachment) message.getAttachment();
        tv_say_hello_content.setText(attachment.getSayHello());
        // Both branches set visibility because holders are recycled: a line hidden for a received
        // message must be shown again when the holder is reused for a sent one.
        if (isReceivedMessage())
        {
            tv_sayhello_set.setVisibility(View.GONE);
        } else
        {
            tv_sayhello_set.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString("以上为离线回复  点击进行设置");
        // Indices 9 to 15 (end exclusive) cover the last six characters of the 15-character
        // string, after the spaces at 7 and 8, so only the tap prompt is coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#006bc2")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sayhello_set.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sayhello_set.setText(spannableString);
        // The listener sits on the whole TextView, so a tap anywhere on it posts the event, not
        // only a tap on the coloured part.
        tv_sayhello_set.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                EventBus.getDefault().post(new GoToOfflineReplyEvent());
            }
        });

    }

    @Override
    protected int leftBackground()
    {
        return 0;
    }

    @Override
    protected int rightBackground()
    {
        return 0;
    }
}
