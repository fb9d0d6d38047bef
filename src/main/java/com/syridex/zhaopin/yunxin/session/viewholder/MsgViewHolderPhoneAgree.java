/*
 * Shows the phone number revealed after an exchange request is agreed, with copy and dial buttons.
 * inflateContentView reads the PhoneAgreeAttachment, fills the text and posts
 * SaveExchangePhoneStateEvent(3). bindContentView only wires the buttons. The number shown and
 * copied is getPhone() for received messages and getOtherPhone() for sent ones.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.CallPhoneEvent;
import com.syridex.zhaopin.event.SaveExchangePhoneStateEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.extension.PhoneAgreeAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderPhoneAgree extends MsgViewHolderBase
{


    private TextView tv_chatcontent;
    private TextView tv_copy_phone;
    private TextView tv_call_phone;

    /**
     * Kept as fields so the copy listener set in bindContentView can use the numbers read during
     * inflateContentView.
     */
    String phone;
    String otherPhone;

    public MsgViewHolderPhoneAgree(BaseMultiItemFetchLoadAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected void inflateContentView()
    {
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        // The copy and dial buttons reuse the refuse and agree view ids, and their labels are
        // replaced below.
        tv_copy_phone = (TextView) findViewById(R.id.tv_refuse_exchange_phone);
        tv_call_phone = (TextView) findViewById(R.id.tv_agree_exchange_phone);
        PhoneAgreeAttachment attachment = (PhoneAgreeAttachment) message.getAttachment();
        phone = attachment.getPhone();
        otherPhone = attachment.getOtherPhone();
        if (isReceivedMessage())
        {
            tv_chatcontent.setText("Ta的手机号：\n" + phone);
        } else
        {
            tv_chatcontent.setText("Ta的手机号：\n" + otherPhone);
        }
        tv_copy_phone.setText("复制");
        tv_call_phone.setText("拨号");

        // 3 = exchange agreed
        EventBus.getDefault().post(new SaveExchangePhoneStateEvent(3));

    }

    @Override
    protected void bindContentView()
    {
        tv_copy_phone.setOnClickListener(view -> {
            // The number is chosen again at tap time, using the same received/sent rule as the
            // displayed text.
            SyridexUtil.copyTexltToClipboard(context, isReceivedMessage() ? phone : otherPhone, "手机号已复制到剪切板");
        });
        // Only a CallPhoneEvent is posted; no number is carried with it.
        tv_call_phone.setOnClickListener(view -> EventBus.getDefault().post(new CallPhoneEvent()));

    }

    @Override
    protected int getContentResId()
    {
        return R.layout.nim_exchange_phone_agree;
    }


    @Override
    protected boolean isMiddleItem()
    {
        return true;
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
