/*
 * Renders a greeting message from its SayHelloAttachment. getContentResId picks the received or
 * sent layout, inflateContentView finds the content and settings views, and bindContentView fills
 * them on every bind. The settings line appears only on sent messages, and tapping it posts
 * GoToSayHelloEvent on the default EventBus.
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
import com.syridex.zhaopin.event.GoToSayHelloEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.session.extension.SayHelloAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderSayHello extends MsgViewHolderBase
{
    private TextView tv_say_hello_content;
    private TextView tv_sayhello_set;

    /**
     * Reassigned on each bind, so it always reflects the message currently shown.
     */
    private SayHelloAttachment attachment;

    public MsgViewHolderSayHello(BaseMultiItemFetchLoadAdapter adapter)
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
        // Only messages carrying a SayHelloAttachment may reach this holder; any other attachment
        // fails this cast with ClassCastException.
        attachment = (SayHelloAttachment) message.getAttachment();
        tv_say_hello_content.setText(attachment.getSayHello());
        // Visibility is set in both branches because a recycled holder may still carry the state
        // from a message of the other direction.
        if (isReceivedMessage())
        {
            tv_sayhello_set.setVisibility(View.GONE);
        } else
        {
            tv_sayhello_set.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString("以上为打招呼语句  点击进行设置");
        // The string has 16 characters with spaces at 8 and 9, so the range 10 to 16 (end
        // exclusive) colours just the six-character tap prompt.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#006bc2")), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sayhello_set.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sayhello_set.setText(spannableString);
        // Tapping anywhere on the TextView posts the event, not only the coloured range.
        tv_sayhello_set.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                EventBus.getDefault().post(new GoToSayHelloEvent());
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
