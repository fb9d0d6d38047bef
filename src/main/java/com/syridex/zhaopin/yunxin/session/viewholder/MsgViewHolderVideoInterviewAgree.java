/*
 * Renders the centred, bubble-less line shown once a video interview invitation is accepted, and
 * records that acceptance for the session. bindContentView picks the wording by direction and
 * turns the bracketed 【我的-面试沟通】 part into a blue link whose TextClickSpan posts
 * GotoMyInterviewEvent on the EventBus. It then saves status 3 through SyridexChatDbUtils, but
 * only when the message is not older than the stored time.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.GotoMyInterviewEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexChatDbUtils;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderVideoInterviewAgree extends MsgViewHolderBase{
    private TextView tv_chatcontent;

    public MsgViewHolderVideoInterviewAgree(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_agree_invitation_sent;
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
        SpannableString spannableString = null;
        if(isReceivedMessage()){
            spannableString = new SpannableString("对方已同意您的视频面试邀请，可在【我的-面试沟通】中查看");
        }else{
            spannableString = new SpannableString("您已同意对方的视频面试邀请，可在【我的-面试沟通】中查看");
        }
        // Offsets 16 to 25 cover 【我的-面试沟通】 in both strings: 16 is the opening 【 and the exclusive
        // end 25 is 中, just after the closing 】, so changing either text means recounting these.
        spannableString.setSpan(new TextClickSpan(),16,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#438dff")),16,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
        tv_chatcontent.setText(spannableString);

        // 标记视频面试为已同意
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date(message.getTime());
        // The received branch reads getVideoInterviewTime and the sent branch
        // getVideoInterviewByTime, matching which group of arguments each saveVideoInterviewStatus
        // call below fills.
        String date = isReceivedMessage() ? SyridexChatDbUtils.getVideoInterviewTime(message.getSessionId()):SyridexChatDbUtils.getVideoInterviewByTime(message.getSessionId());
        try {
            // A message stamped 10:05:00 against a stored 10:00:00 writes, one stamped 09:55:00 is
            // skipped; a null or unparsable stored time throws, is printed, and nothing is saved.
            if (currentDate.compareTo(simpleDateFormat.parse(date)) >= 0){
                if(isReceivedMessage()){
                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), false, 3, simpleDateFormat.format(currentDate), -1, null);
                }else{
                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), null, -1, null, 3, simpleDateFormat.format(currentDate));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    class TextClickSpan extends ClickableSpan{
        @Override
        public void onClick(View widget) {
            EventBus.getDefault().post(new GotoMyInterviewEvent());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the colour from the ForegroundColorSpan but drops the default link underline.
            ds.setUnderlineText(false);
        }
    }
}
