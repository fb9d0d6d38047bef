/*
 * Renders the centred card that reveals the other party's WeChat ID once an exchange is agreed,
 * and lets the user copy it. inflateContentView reads both IDs from the WechatAgreeAttachment,
 * shows the one for the other side and posts SaveExchangeWeChatEvent with it. bindContentView
 * posts AfterAgreeWeChat and wires the copy button to the same ID.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.AfterAgreeWeChat;
import com.syridex.zhaopin.event.SaveExchangeWeChatEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.extension.WechatAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderWechatAgree extends MsgViewHolderBase{
    private TextView tv_copy_wechat;
    private TextView tv_chatcontent;
    private TextView tv_chatcontent2;
    private WechatAttachment attachment;
    private TextView background;
    private String weChat;
    private TextView text_copy;
    private String otherWeChat;

    public MsgViewHolderWechatAgree(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_exchange_wechat_agree;
    }


    @Override
    protected void inflateContentView() {
        ImageView img_icon = (ImageView) findViewById(R.id.img_icon);
        img_icon.setImageResource(R.drawable.icon_exchange_wechat_send);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        tv_copy_wechat = (TextView) findViewById(R.id.tv_copy_wechat);

        // The cast requires the message's attachment to be a WechatAgreeAttachment; any other type
        // throws ClassCastException.
        WechatAgreeAttachment attachment = (WechatAgreeAttachment) message.getAttachment();
        weChat = attachment.getWeChat();
        otherWeChat = attachment.getOtherWeChat();

        // A received message shows weChat and a sent one shows otherWeChat; if the chosen ID is
        // empty the layout's default text stays and no SaveExchangeWeChatEvent is posted.
        if(isReceivedMessage()){
            if(!TextUtils.isEmpty(weChat)){
                tv_chatcontent.setText("Ta的微信号：\n"+weChat);
                // 传递微信号
                EventBus.getDefault().post(new SaveExchangeWeChatEvent(weChat, "2"));
            }
        }else{
            if(!TextUtils.isEmpty(otherWeChat)){
                tv_chatcontent.setText("Ta的微信号：\n"+otherWeChat);
                // 传递微信号
                EventBus.getDefault().post(new SaveExchangeWeChatEvent(otherWeChat, "2"));
            }
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView(){
        // Posted on every bind, not once per message, so subscribers may receive it repeatedly for
        // the same card.
        EventBus.getDefault().post(new AfterAgreeWeChat());
        tv_copy_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same field that inflateContentView displayed, chosen again by
                // isReceivedMessage at tap time.
                SyridexUtil.copyTexltToClipboard(context, isReceivedMessage()?weChat:otherWeChat, "微信号已复制到剪贴板");
            }
        });
    }
}
