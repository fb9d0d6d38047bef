/*
 * Renders an automatic greeting in the chat list, choosing the received or sent layout by message
 * direction. The greeting text comes from the message's remote extension map, under "msg" for
 * received messages and "msg2" for sent ones. Sent greetings also show a hint line with a tinted
 * tail that opens the auto-communicate settings screen when tapped.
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
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SsbAutoCommunicateActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.util.Map;

public class MsgViewHolderAutoCommunicateByServer extends MsgViewHolderBase {
    private TextView tv_chatcontent;
    private TextView tv_sayhello_set;

    public MsgViewHolderAutoCommunicateByServer(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Both layouts must use the same view ids, because inflateContentView looks them up by one
        // set of ids whichever layout was chosen.
        if( isReceivedMessage() ){
            return R.layout.nim_sayhello_recevied;
        }
        return R.layout.nim_sayhello;
    }

    @Override
    protected void inflateContentView() {
        tv_chatcontent = (TextView) view.findViewById(R.id.tv_say_hello_content);
        tv_sayhello_set = (TextView) view.findViewById(R.id.tv_sayhello_set);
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
    protected void bindContentView() {
        // The map and the keyed entry must be present, and the value must be a String, or the cast
        // throws ClassCastException.
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if( isReceivedMessage() ){  //我接受的招呼语 - 设置按钮隐藏
            tv_sayhello_set.setVisibility(View.GONE);
            String  msg = (String) remoteExtension.get("msg");
            tv_chatcontent.setText(msg);
        }else{  //我发出去的招呼语 - 设置按钮显示
            tv_sayhello_set.setVisibility(View.VISIBLE);
            String msg2 = (String) remoteExtension.get("msg2");
            tv_chatcontent.setText(msg2);
        }


        String sset_hint = "小班自动为您网罗优质人才  点击进行设置";
        SpannableString  spannableString = new SpannableString(sset_hint);
        // Indices 14 to 20 (end exclusive) are the last six characters of the 20-character hint,
        // after the two spaces, so only the tap-to-set phrase turns blue.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#006bc2")),14,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sayhello_set.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sayhello_set.setText(spannableString);


        //跳转自动沟通设置页
        tv_sayhello_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyridexJumpUtils.doJumpToActivity(context, SsbAutoCommunicateActivity.class);
            }
        });
    }

}
