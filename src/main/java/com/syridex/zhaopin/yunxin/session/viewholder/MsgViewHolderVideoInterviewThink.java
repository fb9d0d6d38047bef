/*
 * Shows a fixed centred suggestion to try a video interview, reusing the interview-mark layout
 * with its own texts, and posts VideoInvitationEvent(false) on the EventBus when the 视频面试 button
 * is tapped; the Remind holder posts the same event with true.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.VideoInvitationEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderVideoInterviewThink extends MsgViewHolderBase {
    private TextView tv_start;
    private TextView tv_chatcontent;

    public MsgViewHolderVideoInterviewThink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_video_interview_mark;
    }

    @Override
    protected void inflateContentView() {
        // Both texts are fixed here, so unlike the Mark holder that shares this layout, nothing
        // depends on message direction or content.
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_start = (TextView) findViewById(R.id.tv_start);

        tv_content.setText("聊的不错？可以考虑视频面试一下哦，再也不用担心对方爽约啦！");
        tv_start.setText("视频面试");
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
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoInvitationEvent videoInvitationEvent = new VideoInvitationEvent(false);
                EventBus.getDefault().post(videoInvitationEvent);
            }
        });
    }
}
