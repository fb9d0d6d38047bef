package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.AgreeExchangeWeChatEvent;
import com.syridex.zhaopin.event.RefuseWeChatEvent;
import com.syridex.zhaopin.event.SaveExchangeWeChatEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerForWechat;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.extension.WechatAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderWechat extends MsgViewHolderBase{
    private TextView tv_refuse_exchange_phone;
    private TextView tv_agree_exchange_phone;
    private TextView tv_chatcontent;
    private TextView tv_chatcontent2;
    private WechatAttachment attachment;
    private TextView tv_already_agree;
    private String weChat;

    public MsgViewHolderWechat(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The layout depends on direction, so the lookups in inflateContentView must match the
        // layout chosen here.
        if(isReceivedMessage()){
            return R.layout.nim_exchange_phone;
        }else{
            return R.layout.nim_exchange_phone_sent;
        }
    }

    @Override
    protected void inflateContentView() {
        // This assumes the attachment is a WechatAttachment; any other type throws
        // ClassCastException.
        weChat = ((WechatAttachment) message.getAttachment()).getWeChat();

        if(isReceivedMessage()){
            ImageView img_icon = (ImageView) findViewById(R.id.img_icon);
            img_icon.setImageResource(R.drawable.icon_exchange_wechat_send);
            tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
            tv_chatcontent.setText("我想要交换您的微信，您是否同意");
        }else{
            // This uses the same id as tv_chatcontent but a separate field, for the sent layout.
            tv_chatcontent2 = (TextView) findViewById(R.id.tv_chatcontent);
            tv_chatcontent2.setText("交换微信请求已发出");
        }

        // These are looked up in both directions, but only the received branch of bindContentView
        // uses them.
        tv_refuse_exchange_phone = (TextView) findViewById(R.id.tv_refuse_exchange_phone);
        tv_agree_exchange_phone = (TextView) findViewById(R.id.tv_agree_exchange_phone);
        tv_already_agree = (TextView) findViewById(R.id.tv_already_agree);

        // This is posted on every inflate, with an empty id.
        EventBus.getDefault().post(new SaveExchangeWeChatEvent("", "0"));
    }

    @Override
    protected boolean isMiddleItem() {
        // Sent requests show as a centered notice; received ones show as a normal row with the
        // agree/refuse buttons.
        return !isReceivedMessage();
    }

    @Override
    protected void bindContentView(){
        if(isReceivedMessage()){
            // The status is read once per bind and captured by the click listeners. A change after
            // binding is not seen until the row is bound again. It is keyed by the sender account
            // as a string.
            final String status = SyridexPreferenceManagerForWechat.getInstance().getWeChatStateByNameFromSP(""+message.getFromAccount());
            tv_agree_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any status other than "2", including empty, posts the agree event. Only "2"
                    // opens the copy dialog with this message's id.
                    if(TextUtils.isEmpty(status) || !TextUtils.equals(status,"2")){  // 之前不存在已经同意
                        AgreeExchangeWeChatEvent agreeExchangePhoneEvent = new AgreeExchangeWeChatEvent(weChat);
                        EventBus.getDefault().post(agreeExchangePhoneEvent);
                    }else{
                        SyridexUtil.showCopyWeChatDialog(context, "对方微信号："+weChat, "取消", "复制", weChat);
                    }
                }
            });

            tv_refuse_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefuseWeChatEvent refusePhoneEvent = new RefuseWeChatEvent();
                    EventBus.getDefault().post(refusePhoneEvent);
                    // These changes must stay in step with the status "1" branch below, which
                    // restores the same refused look when the row is bound again.
                    tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));
                    tv_refuse_exchange_phone.setClickable(false);
                    tv_refuse_exchange_phone.setText("已拒绝");
                    tv_already_agree.setVisibility(View.GONE);
                }
            });

            // Status "1" shows the refused state and "2" shows the agreed label. Any other value
            // leaves the views as inflated.
            if(!TextUtils.isEmpty(status)){
                if(TextUtils.equals(status,"1")){
                    tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));
                    tv_refuse_exchange_phone.setClickable(false);
                    tv_refuse_exchange_phone.setText("已拒绝");
                    tv_already_agree.setVisibility(View.GONE);
                }else if(TextUtils.equals(status,"2")){
                    tv_already_agree.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
