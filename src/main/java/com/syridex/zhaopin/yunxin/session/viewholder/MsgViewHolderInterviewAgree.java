/*
 * Shows an interview-acceptance chat message as a centred notice whose bracketed menu path is a
 * blue link, and records the acceptance locally each time it is bound. bindContentView picks the
 * sent or received wording and attaches TextClickSpan. It then compares the message time with the
 * time stored in SyridexPreferenceManager for this session, user and role. Only a message at or
 * after that stored time saves the interview and phone states, stores its own time, and posts
 * SaveExchangeInterviewStateEvent.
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
import com.syridex.zhaopin.event.SaveExchangeInterviewStateEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderInterviewAgree extends MsgViewHolderBase {
    private TextView tv_chatcontent;
    public MsgViewHolderInterviewAgree(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void bindContentView() {
        SpannableString agreeString;
        int highLightIndex1,highLightIndex2;
        // The span covers the whole 【…】 segment, brackets included: index 12 up to exclusive 21
        // (nine characters) in the received text, and 11 to 20 in the sent text, which is one
        // character shorter before the bracket.
        if (isReceivedMessage()) {
            agreeString = new SpannableString("对方已同意参加面试，可在【我的-面试沟通】中查看");
            highLightIndex1 = 12;
            highLightIndex2 = highLightIndex1+9;
        }else {
            agreeString = new SpannableString("您已同意参加面试，可在【我的-面试沟通】中查看");
            highLightIndex1 = 11;
            highLightIndex2 = highLightIndex1 + 9;
        }

        agreeString.setSpan(new TextClickSpan(), highLightIndex1,highLightIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeString.setSpan(new ForegroundColorSpan(Color.parseColor("#438dff")), highLightIndex1,highLightIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
        tv_chatcontent.setText(agreeString);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(message.getTime());
        // The role key is "2" for a company account and "1" otherwise, and the saves below use the
        // same keys.
        String time = SyridexPreferenceManager.getInstance().getTimeByNameFromSP(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1");
        Date date2 = null;
        try {
            date2 = sdf.parse(time);
            // A same or newer message wins, so rebinding an older message while scrolling cannot
            // overwrite state saved by a later one. A stored time that does not match the pattern
            // throws ParseException, and nothing is saved.
            if (date.compareTo(date2) >= 0) {
                SyridexPreferenceManager.getInstance().saveExchangedInterview(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1", String.valueOf(false), String.valueOf(true), "3", sdf.format(date));
                SyridexPreferenceManager.getInstance().saveExchangedPhone(message.getSessionId(), null, SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1", "3", null);
                EventBus.getDefault().post(new SaveExchangeInterviewStateEvent());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    class TextClickSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Tapping the highlighted path posts GotoMyInterviewEvent for whichever EventBus
            // subscriber handles it.
            EventBus.getDefault().post(new GotoMyInterviewEvent());
        }

        @Override
        public void updateDrawState (TextPaint ds){
            super.updateDrawState(ds);
            // Keeps the span's colour but drops the default link underline.
            ds.setUnderlineText(false);
        }
    }
    /**
     * This override and the next two show the message as a centred line with no bubble or avatar.
     */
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
    protected int getContentResId() {
        return R.layout.nim_agree_invitation_sent;
    }
}
