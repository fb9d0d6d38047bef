/*
 * Displays a centred, bubble-less notice whose text comes from the message's remote extension,
 * reusing the exchange-phone layout.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.util.Map;

public class MsgViewHolderVideoInterviewOvertime extends MsgViewHolderBase {
    private TextView tv_chatcontent;

    public MsgViewHolderVideoInterviewOvertime(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_exchange_phone_sent;
    }

    @Override
    protected void inflateContentView() {
        tv_chatcontent = (TextView)view.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected void bindContentView() {
        // The receiver reads key msg2 and the sender key msg, so one message shows different
        // wording to each side; each value is cast to String, and a missing key sets null text.
        Map<String, Object> map = message.getRemoteExtension();
        if(isReceivedMessage()){
            String msg = (String) map.get("msg2");
            tv_chatcontent.setText(msg);
        }else{
            String msg = (String) map.get("msg");
            tv_chatcontent.setText(msg);
        }
    }
}
