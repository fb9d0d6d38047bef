/*
 * Renders the centred notice shown when a video interview invitation is declined, and records that
 * outcome for the session. bindContentView chooses the wording by direction, then repeats the time
 * check and save of the accepted-invitation holder, passing status code 2 where that one passes 3.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexChatDbUtils;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgViewHolderVideoInterviewRefused extends MsgViewHolderBase {
    private TextView tv_chatcontent;

    public MsgViewHolderVideoInterviewRefused(BaseMultiItemFetchLoadAdapter adapter) {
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
        if(isReceivedMessage()){
            tv_chatcontent.setText("对方暂时不方便视频面试，您可以继续沟通");
        }else{
            tv_chatcontent.setText("已委婉告知对方您暂时不方便进行视频面试");
        }

        // 标记视频面试为已拒绝
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date(message.getTime());
        // Received messages compare against getVideoInterviewTime and write the first group of
        // saveVideoInterviewStatus arguments; sent messages use getVideoInterviewByTime and the
        // second group, with -1 and null in the slots they leave unset.
        String date = isReceivedMessage() ? SyridexChatDbUtils.getVideoInterviewTime(message.getSessionId()):SyridexChatDbUtils.getVideoInterviewByTime(message.getSessionId());
        try {
            // A message older than the stored time is skipped; a null or unparsable stored time
            // throws, is printed by the catch blocks, and no status is written.
            if (currentDate.compareTo(simpleDateFormat.parse(date)) >= 0){
                if(isReceivedMessage()){
                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), false, 2, simpleDateFormat.format(currentDate), -1, null);
                }else{
                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), null, -1, null, 2, simpleDateFormat.format(currentDate));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
