/*
 * Shows a centred reminder whose text is the msg value from the message's remote extension, plus a
 * button that posts VideoInvitationEvent(true) on the EventBus; the Think holder posts the same
 * event with false.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.VideoInvitationEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderVideoInterviewRemind extends MsgViewHolderBase {
    private View tv_start;
    private TextView tv_chatcontent;

    public MsgViewHolderVideoInterviewRemind(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_video_interview_remind;
    }

    @Override
    protected void inflateContentView() {
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_start = findViewById(R.id.tv_start);
        // The text is set during inflation rather than binding, taken from the msg key and cast to
        // String; a missing key gives null text.
        Map<String, Object> map = message.getRemoteExtension();
        String content = (String) map.get("msg");
        tv_content.setText(content);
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
    protected void bindContentView(){
        // Each bind installs a fresh listener, replacing any earlier one on tv_start.
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoInvitationEvent videoInvitationEvent = new VideoInvitationEvent(true);
                EventBus.getDefault().post(videoInvitationEvent);
            }
        });
    }
}
