/*
 * Shows the centred prompt asking the sender side to mark the candidate after a video interview,
 * with a 立即标记 button that posts VideoInvitationFinishMarkEvent on the EventBus. On the receiving
 * side the row is collapsed instead, so only the sender sees it or can tap it.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.VideoInvitationFinishMarkEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderVideoInterviewMark extends MsgViewHolderBase {
    TextView tv_start;

    public MsgViewHolderVideoInterviewMark(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_video_interview_mark;
    }

    @Override
    protected void inflateContentView() {
        // Received copies are hidden by setting rel_chat_item to GONE and its size to 0 by 0,
        // leaving no gap in the list.
        if(isReceivedMessage()){
            rel_chat_item.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = rel_chat_item.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            rel_chat_item.setLayoutParams(layoutParams);
        }else{
            TextView tv_content = (TextView) findViewById(R.id.tv_content);
            tv_start = (TextView) findViewById(R.id.tv_start);

            tv_content.setText("面试情况如何？快来标记一下求职者吧！");
            tv_start.setText("立即标记");
        }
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
        // tv_start is only looked up in the sent branch of inflateContentView, so the listener is
        // attached only there.
        if(!isReceivedMessage()){
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoInvitationFinishMarkEvent videoInvitationEvent = new VideoInvitationFinishMarkEvent();
                    EventBus.getDefault().post(videoInvitationEvent);
                }
            });
        }
    }
}
