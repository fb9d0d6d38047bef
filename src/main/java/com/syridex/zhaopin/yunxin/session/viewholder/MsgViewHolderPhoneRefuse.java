/*
 * Shows a refused phone-exchange notice, worded for the side that sees it. It records the refusal
 * by posting SaveExchangePhoneStateEvent(2) on the default EventBus. All the work happens in
 * inflateContentView, and bindContentView is empty.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.SaveExchangePhoneStateEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderPhoneRefuse extends MsgViewHolderBase
{


    private TextView tv_chatcontent;

    public MsgViewHolderPhoneRefuse(BaseMultiItemFetchLoadAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected void inflateContentView()
    {
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        // For a received message the other side refused; for a sent one, this user did.
        if (isReceivedMessage()){
            tv_chatcontent.setText("对方拒绝了您的交换电话请求");
        }else {
            tv_chatcontent.setText("您拒绝了对方的交换电话请求");

        }
        // 2 = exchange refused
        EventBus.getDefault().post(new SaveExchangePhoneStateEvent(2));

    }

    @Override
    protected void bindContentView()
    {

    }

    @Override
    protected int getContentResId()
    {
        // Reuses the sent-request layout, but only its tv_chatcontent view is looked up here.
        return R.layout.nim_exchange_phone_sent;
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
